/*
 * Records each new instance in the static context, then starts the channel SDK before setting up
 * TopNotificationHelper. Every later callback runs the framework's own handling first and only
 * then calls ThirdFunctions with the same arguments. onDestroy maps to destroySDK, and the result
 * and new-intent calls pass no activity.
 */
package com.dalravex.cossy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalravex.cossy.notification.TopNotificationHelper;
import com.dalravex.cossy.thirdplatform.ThirdFunctions;

/**
 * The activity Android starts: it starts the SDK and hands each lifecycle call on to
 * ThirdFunctions.
 */
public class Venus extends Activity {

	/**
	 * onDestroy does not clear this field, so it keeps pointing at a finished activity until the
	 * next onCreate.
	 */
	public static Venus context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		ThirdFunctions.initSDK(this);
		TopNotificationHelper.init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ThirdFunctions.onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		ThirdFunctions.onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ThirdFunctions.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ThirdFunctions.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ThirdFunctions.onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ThirdFunctions.destroySDK(this);
	}

	@Override
	public void onBackPressed() {
		// The default back handling of Activity finishes the activity before ThirdFunctions hears
		// of the press.
		super.onBackPressed();
		ThirdFunctions.onBackPressed(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ThirdFunctions.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ThirdFunctions.onNewIntent(intent);
	}
}
