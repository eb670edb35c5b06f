/*
 * Forwards the host framework's application lifecycle calls to the matching Game602Application
 * superclass methods, so the SDK's own application hooks run when the host calls these adapter
 * methods.
 */
package com.dordavex.rh.channel.newrh;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.teldelin.gamesdk.Game602Application;
import com.dordavex.rh.adapter.IApplicationAdapter;

public class IApplicationAdapterImpl extends Game602Application implements IApplicationAdapter{

	private Application context = null;
	
	@Override
	public void applicationAttachBaseContext(Context base) {
		super.attachBaseContext(base);	
		// The cast requires the base context to be an Application instance; any other Context
		// throws ClassCastException here.
		this.context = (Application) base;
	}

	@Override
	public void onApplicationConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onApplicationCreate() {
		super.onCreate();	
		Log.i("blend","onApplicationCreate");
	}

	@Override
	public void onApplicationLowMemory() {
		super.onLowMemory();		
	}

	@Override
	public void onApplicationTerminate() {
		super.onTerminate();		
	}

}
