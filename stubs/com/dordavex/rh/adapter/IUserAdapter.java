/* Stand-in for the aggregation host that loads the channel adapter (the host itself cannot be had). */
package com.dordavex.rh.adapter;

import android.app.Activity;

import com.dordavex.rh.entity.GameRoleInfo;
import com.dordavex.rh.listener.RHLoginListener;
import com.dordavex.rh.listener.RHLogoutLisenter;

import org.json.JSONObject;

public interface IUserAdapter {

	void login(Activity activity, RHLoginListener listener);

	void setLogoutLisenter(RHLogoutLisenter lisenter);

	void setGameRoleInfo(Activity activity, GameRoleInfo info);

	GameRoleInfo getGameRoleInfo();

	void switchUser(Activity activity, String exts);

	boolean loginResult(int resultCode, String token, JSONObject data);
}
