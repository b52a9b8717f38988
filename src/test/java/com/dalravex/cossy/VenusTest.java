/*
 * Checks what a started Venus makes available. ThirdFunctions reports the version name and code
 * from the manifest. XDFile copies and counts assets into a temporary folder that JUnit deletes
 * after each test.
 */
package com.dalravex.cossy;

import static org.junit.Assert.assertEquals;

import com.dalravex.cossy.thirdplatform.ThirdFunctions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VenusTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void versionComesFromTheManifest() {
		Started.venus();
		assertEquals("1.0.1", ThirdFunctions.getVersion());
		assertEquals(2, ThirdFunctions.getVersionCode());
	}

	@Test
	public void copiesOneAssetWithOrWithoutThePrefix() throws Exception {
		Started.venus();
		File a = new File(folder.getRoot(), "a");
		File b = new File(folder.getRoot(), "b");
		// The assets/ prefix is optional: both paths name files in the data asset folder.
		XDFile.CopyAsset("assets/data/a.txt", a.getPath());
		XDFile.CopyAsset("data/b.txt", b.getPath());
		assertEquals("hello\n", read(a));
		assertEquals("world\n", read(b));
	}

	@Test
	public void copyingOneAssetLeavesNoFileOpen() throws Exception {
		Started.venus();
		File a = new File(folder.getRoot(), "a");
		XDFile.CopyAsset("data/a.txt", a.getPath());
		// Counts this process's open file descriptors through the Linux /proc file system. The
		// first copy runs before the count, so opens made only once are not counted.
		int open = new File("/proc/self/fd").list().length;
		XDFile.CopyAsset("data/a.txt", a.getPath());
		assertEquals(open, new File("/proc/self/fd").list().length);
	}

	@Test
	public void copiesAndCountsAnAssetFolder() throws Exception {
		Started.venus();
		File to = new File(folder.getRoot(), "copy");
		// Both folder paths end in a slash.
		XDFile.CopyAssets("assets/data/", to.getPath() + "/");
		assertEquals("hello\n", read(new File(to, "a.txt")));
		assertEquals("world\n", read(new File(to, "b.txt")));
		assertEquals(2, XDFile.GetFileCount("data"));
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
