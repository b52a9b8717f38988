/*
 * Copies files bundled in the app's assets to paths on the device file system, and counts asset
 * files under an asset folder. CopyAsset streams one asset to one file. CopyAssets trims the paths
 * and hands them to copyFileInFolder, which walks the asset tree recursively, creating a directory
 * for each folder. GetFileCount resets the static fileCount_ and lets GetFileCountInternal add to
 * it while it recurses. Every entry point reads the AssetManager from Venus.context, so that
 * context must be set before any call.
 */
package com.dalravex.cossy;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class XDFile {
	public  static void CopyAsset(String pathFrom, String pathTo){
		// AssetManager paths are relative to the assets root, so a leading "assets/" is dropped:
		// "assets/data/a.png" becomes "data/a.png".
		if(pathFrom.startsWith("assets/")){
			pathFrom = pathFrom.substring("assets/".length());
		}
		Log.i("copyAsset", "pathF:"+pathFrom+" pathT:"+pathTo);
        AssetManager assetManager = Venus.context.getAssets();
        
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(pathFrom);
            
            // pathTo is a full file path. Its parent directory is not created here, so
            // FileOutputStream throws an IOException if the parent does not exist.
            File outFile = new File(pathTo);
            
            out = new FileOutputStream(outFile);
            copyFile(in, out);
            
        } catch(IOException e) {
            // Failures are only printed. The caller gets no signal and may be left with a partly
            // written file.
            e.printStackTrace();
        } finally {
            try {
                // Each stream is closed only if it was opened, output first.
                if (out != null) out.close();
                if (in != null) in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
	
	 public static void CopyAssets(String pathFrom, String pathTo) {
	     
	    	if(pathFrom.startsWith("assets/")){
	    		pathFrom = pathFrom.substring("assets/".length());
			}
	    	
	    	// Trailing slashes are trimmed because copyFileInFolder joins with "/": "data/"
	    	// becomes "data", so a child is "data/x.png" and not "data//x.png".
	    	if(pathFrom.endsWith("/"))
	    	{
	    		pathFrom = pathFrom.substring(0,pathFrom.length()-1);
	    	}
	    	
	    	if(pathTo.endsWith("/"))
	    	{
	    		pathTo = pathTo.substring(0,pathTo.length()-1);
	    	}
	    	
	    	Log.i("copyAssets", "pathF:"+pathFrom+" pathT:"+pathTo);
		    copyFileInFolder(pathFrom, pathTo);
	    }
	  
	    
	
    /**
     * Reads into a 1 MiB buffer until read returns -1 at end of stream. Neither stream is closed
     * here; the callers own them.
     */
    private static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024*1024];
        int read;
        while((read = in.read(buffer)) != -1){
          out.write(buffer, 0, read);
        }
    }
    
    
    private static void copyFileInFolder(String pathFrom, String pathTo) {
    	
        // mkdir creates only the last path element, so the parent of pathTo must already exist.
        File outFile = new File(pathTo);
        
        if (!outFile.exists()){
			outFile.mkdir();
		}
    	
        AssetManager assetManager = Venus.context.getAssets();
        String[] files = null;
        try {
            files = assetManager.list(pathFrom);
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        }
        for(String filename : files) {
        	
            InputStream in = null;
            OutputStream out = null;
            
            try {
            	
            	Log.i("CopyAssets", filename);
            	
            	// Names containing a dot are treated as files, others as folders
            	if(filename.indexOf('.') > -1){
            		 in = assetManager.open(pathFrom +"/" + filename);
				} else {
					Log.i("copyAssets", "???????????????" + filename);
					copyFileInFolder(pathFrom+"/"+filename, pathTo+"/"+filename );
					// The recursive call has already copied the subfolder, so the file-copy steps
					// are skipped.
					continue;
				}
               
                outFile = new File(pathTo, filename);
                
                 out = new FileOutputStream(outFile);
                 copyFile(in, out);
                 
                 // On success the streams are closed and set to null, so the finally block does
                 // not close them a second time.
                 in.close();
                 in = null;
                 out.flush();
                 out.close();
                 out = null;
          
            } catch(IOException e) {
                Log.e("tag", "Failed to copy asset file: " + filename, e);
            } finally {
                try {
                    if (out != null) out.close();
                    if (in != null) in.close();
                } catch (IOException e) {
                    Log.e("tag", "Failed to close asset file: " + filename, e);
                }
            }
        }
    }
	
    static final  String Tag = "XDFile";
    /**
     * Holds the result of the latest GetFileCount call. Each call resets it to 0 before counting.
     */
    static int fileCount_ = 0;
    
    public static int GetFileCount(final String subPath){
    	
    	Log.i(Tag, "Call From C Java Static Method getFileCount");
    	fileCount_ =0;
    	GetFileCountInternal(subPath, Venus.context.getAssets());
    	
    	return fileCount_;
    }
    
    /**
     * Counts names with a dot after the first character and recurses into all other names.
     * Example: list("") returns "img", which becomes the path "img"; list("img") returns "a.png",
     * so the count goes up by 1. A name like ".cfg" is treated as a folder.
     */
    private static void GetFileCountInternal(String subPath, AssetManager assetManager)
    { 
    	try {  
    		
            String files[] = assetManager.list(subPath);  
            // An empty listing adds nothing to the count.
            if (files.length > 0) {  
            	
                for (String file : files) {  
                    if(file.indexOf(".") > 0)
                    {
                        Log.i(Tag, file);  
                        fileCount_++;
                    }
                    else
                    {
                    	String newpath = file;
                    	// At the root ("" or "/") the child name is used alone, which avoids a
                    	// leading "/" that the asset manager would not resolve.
                    	if(!subPath.equals("") && !subPath.equals("/"))
                    	{
                    		newpath = subPath + "/" + file;
                    	}
                    	
                    	GetFileCountInternal(newpath, assetManager);
                    }
                }
            }   
        } catch (IOException e) {  
            // An IOException ends the walk of this folder only; counts made so far are kept.
            e.printStackTrace();  
        }  
    
    }

    
}
