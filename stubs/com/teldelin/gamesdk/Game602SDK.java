/* Stand-in for the channel SDK (sign-in and billing service, not rebuilt here): its entry point. Signs in
 * local users with fresh tokens, opens the pay center page and never answers paid. */
package com.teldelin.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.teldelin.gamesdk.b.f;
import com.teldelin.gamesdk.open.UGameListener;
import com.teldelin.gamesdk.open.UGameOrientation;
import com.teldelin.gamesdk.open.UGameState;
import com.teldelin.gamesdk.open.UGameSwtichLoginListener;
import com.teldelin.gamesdk.view.FloatView;

import java.util.Map;
import java.util.UUID;

public class Game602SDK {

	private static final Game602SDK INSTANCE = new Game602SDK();

	private String userId;
	private UGameSwtichLoginListener uGameSwtichLoginListener;

	public static Game602SDK getInstance() {
		return INSTANCE;
	}

	/** Applies the orientation, builds the links from the manifest meta-data BASE_URL, and fails without a game id. */
	public void initSDK(Activity activity, String name, UGameOrientation orientation,
			UGameListener<String> listener) {
		activity.setRequestedOrientation(orientation == UGameOrientation.PORTRAIT
				? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		ApiUrls.baseUrl = b_2.meta(activity).getString("BASE_URL");
		ApiUrls.init();
		boolean ok = b_2.d(activity) != null;
		listener.callback(ok ? UGameState.SUCCESS : UGameState.FAIL, name, null);
	}

	/** Signs in a new user with a fresh session token. */
	public void login(Activity activity, boolean flag, UGameListener<String> listener) {
		String newUserId = UUID.randomUUID().toString();
		String token = UUID.randomUUID().toString();
		f.a(activity).a(newUserId, token);
		userId = newUserId;
		listener.callback(UGameState.SUCCESS, newUserId, token);
	}

	public String getUserID() {
		return userId;
	}

	public void setuGameSwtichLoginListener(UGameSwtichLoginListener listener) {
		uGameSwtichLoginListener = listener;
	}

	/** The SDK menu's switch account: signs the user out and tells the game. */
	public void switchAccount() {
		userId = null;
		if (uGameSwtichLoginListener != null) {
			uGameSwtichLoginListener.callSwtick();
		}
	}

	public FloatView createFloat(Activity activity) {
		return new FloatView(activity);
	}

	/** Opens the pay center page for the current user with the order's entries as query parameters. */
	public void pay(Activity activity, Map<String, String> orderInfo) {
		Uri.Builder page = Uri.parse(ApiUrls.replacePlaceholders(activity,
				ApiUrls.payCenterUrl + "?{LOGIN_TOKEN}&{GAME_ID}&{VERSION}&{DEVICE_NUMBER}")).buildUpon();
		for (Map.Entry<String, String> entry : orderInfo.entrySet()) {
			page.appendQueryParameter(entry.getKey(), entry.getValue());
		}
		activity.startActivity(new Intent(Intent.ACTION_VIEW, page.build()));
	}

	/** Asks the player to confirm: SUCCESS on confirm, CANCEL otherwise. */
	public void exitGame(Activity activity, final UGameListener<String> listener) {
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> listener.callback(UGameState.SUCCESS, null, null))
				.setNegativeButton("Cancel", (dialog, which) -> listener.callback(UGameState.CANCEL, null, null))
				.show();
	}

	public void resume(Activity activity) {
	}

	public void pause(Activity activity) {
	}

	public String getSDKVersion() {
		return "stand-in-1.0";
	}
}
