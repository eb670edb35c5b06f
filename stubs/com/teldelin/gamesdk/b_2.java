/* Stand-in for the channel SDK (sign-in and billing service, not rebuilt here): the game id and the device number. */
package com.teldelin.gamesdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

public class b_2 {

	/** The game id from the manifest meta-data GAME_ID (aapt stores a number as an int); null when absent. */
	public static String d(Context context) {
		Object id = meta(context).get("GAME_ID");
		return id == null ? null : String.valueOf(id);
	}

	/** The app's manifest meta-data, empty when it has none. */
	static Bundle meta(Context context) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			return meta == null ? new Bundle() : meta;
		} catch (PackageManager.NameNotFoundException e) {
			return new Bundle();
		}
	}

	/** The device number: the Android id. */
	public static String a(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
