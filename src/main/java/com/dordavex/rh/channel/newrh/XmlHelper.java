/*
 * Lazily created singleton that caches the app's manifest meta-data bundle; init must be called
 * before the getters, which otherwise return "" or 0.
 */
package com.dordavex.rh.channel.newrh;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * xml帮助类 AndroidManifest
 *
 */
public class XmlHelper {

	ApplicationInfo info;
	Bundle bundle;
	/**
	 * The holder class creates the instance on first access to getInstance, with class
	 * initialization making that creation happen once.
	 */
	static class Instance{
		public static XmlHelper helper = new XmlHelper();
	}
	
	private XmlHelper(){
		
	}
	
	public static XmlHelper getInstance(){
		return Instance.helper;
	}
	
	public void init(Context context){
		try {
			info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// The bundle is left null when the package lookup fails or the manifest declares no
			// meta-data, which the getters treat as empty.
			bundle = info.metaData;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public String getXmlString(String key){
		// The empty string comes back only when the bundle is absent; a missing key in a present
		// bundle returns null.
		return bundle != null ? bundle.getString(key) : "";
	}
	
	public int getXmlInt(String key){
		// A missing key, or a value stored as another type, also yields 0, so callers cannot tell
		// these cases from a stored 0.
		return bundle != null ? bundle.getInt(key) : 0;
	}
}
