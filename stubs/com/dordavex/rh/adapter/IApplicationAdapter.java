/* Stand-in for the aggregation host that loads the channel adapter (the host itself cannot be had). */
package com.dordavex.rh.adapter;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationAdapter {

	void applicationAttachBaseContext(Context base);

	void onApplicationConfigurationChanged(Configuration newConfig);

	void onApplicationCreate();

	void onApplicationLowMemory();

	void onApplicationTerminate();
}
