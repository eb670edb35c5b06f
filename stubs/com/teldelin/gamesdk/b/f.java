/* Stand-in for the channel SDK (sign-in and billing service, not rebuilt here): the token store, kept in SharedPreferences. */
package com.teldelin.gamesdk.b;

import android.content.Context;
import android.content.SharedPreferences;

public class f {

	private final SharedPreferences preferences;

	private f(Context context) {
		preferences = context.getSharedPreferences("game602_tokens", Context.MODE_PRIVATE);
	}

	public static f a(Context context) {
		return new f(context);
	}

	/** Keeps the session token of a user. */
	public void a(String userId, String token) {
		preferences.edit().putString(userId, token).apply();
	}

	/** The token kept for a user, "" when none. */
	public String b(String userId) {
		return preferences.getString(userId, "");
	}
}
