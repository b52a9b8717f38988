// Stand-in for the U8 framework (outside code no registry serves): a small working replacement
// with the members this project calls.
package com.u8.sdk;

import android.content.Intent;

public interface IActivityCallback {

	void onCreate();

	void onStart();

	void onStop();

	void onPause();

	void onResume();

	void onRestart();

	void onDestroy();

	void onNewIntent(Intent newIntent);

	void onBackPressed();

	void onActivityResult(int requestCode, int resultCode, Intent data);
}
