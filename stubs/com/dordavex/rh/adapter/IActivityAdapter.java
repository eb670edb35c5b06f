/* Stand-in for the aggregation host that loads the channel adapter (the host itself cannot be had). */
package com.dordavex.rh.adapter;

import android.app.Activity;
import android.content.Intent;

public interface IActivityAdapter {

	void onNewIntent(Intent intent);

	void onActivityResult(Activity paramActivity, int paramInt1, int paramInt2, Intent paramIntent);

	void onCreate(Activity paramActivity);

	void onStart(Activity paramActivity);

	void onResume(Activity paramActivity);

	void onPause(Activity paramActivity);

	void onStop(Activity paramActivity);

	void onDestroy(Activity paramActivity);

	void onRestart(Activity paramActivity);
}
