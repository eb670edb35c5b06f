/*
 * Bridges the host framework's adapter interfaces to the Game602SDK singleton, with this one
 * object answering every adapter getter except the application adapter, which is created lazily
 * once. init must run first: it reads the manifest orientation, starts the SDK and registers the
 * switch-account callback. login, the switch callback and the activity lifecycle share isLogin and
 * floatView, so the floating view is created after a successful login, recreated on resume when
 * logged in, and destroyed on destroy. pay converts the amount to integer cents, and exit ends the
 * process only when the SDK confirms.
 */
package com.dordavex.rh.channel.newrh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.teldelin.gamesdk.Game602SDK;
import com.teldelin.gamesdk.open.UGameListener;
import com.teldelin.gamesdk.open.UGameOrientation;
import com.teldelin.gamesdk.open.UGameState;
import com.teldelin.gamesdk.open.UGameSwtichLoginListener;
import com.teldelin.gamesdk.view.FloatView;
import com.dordavex.rh.adapter.IActivityAdapter;
import com.dordavex.rh.adapter.IAdapter;
import com.dordavex.rh.adapter.IApplicationAdapter;
import com.dordavex.rh.adapter.IHelperAdapter;
import com.dordavex.rh.adapter.IPayAdapter;
import com.dordavex.rh.adapter.ISdkAdapter;
import com.dordavex.rh.adapter.IUserAdapter;
import com.dordavex.rh.entity.GameRoleInfo;
import com.dordavex.rh.entity.RHUserInfo;
import com.dordavex.rh.listener.RHExitListener;
import com.dordavex.rh.listener.RHInitLisener;
import com.dordavex.rh.listener.RHLoginListener;
import com.dordavex.rh.listener.RHLogoutLisenter;
import com.dordavex.rh.listener.RHPayLisenter;
import com.dordavex7.pay.SjyxPaymentInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class IAdapterImpl implements IAdapter, ISdkAdapter, IActivityAdapter,
		IHelperAdapter, IUserAdapter, IPayAdapter {

	/**
	 * Role data kept by setGameRoleInfo and returned unchanged by getGameRoleInfo; the shown code
	 * does not read it otherwise.
	 */
	GameRoleInfo info = null;
	/**
	 * Set through setLogoutLisenter and used by login and the switch-account callback to report a
	 * logout.
	 */
	RHLogoutLisenter rhLogoutLisenter = null;
	/**
	 * Volatile because the SDK callbacks write it and the lifecycle and login methods read it;
	 * true after a successful SDK login until a logout is reported.
	 */
	private volatile boolean isLogin = false;
	/**
	 * Created on the first successful login, or on resume while logged in, and reused afterwards
	 * until onDestroy clears it.
	 */
	private FloatView floatView;
	private IApplicationAdapterImpl iApplicationAdapterImpl;

	@Override
	public String[] getRHID() {

		return new String[] { "712" };
	}

	@Override
	public IActivityAdapter getIActivityAdapter() {

		return this;
	}

	@Override
	public IApplicationAdapter getIApplicationAdapter() {
		// Lazy creation keeps one application adapter for the life of this object, so repeated
		// calls return the same instance.
		if (iApplicationAdapterImpl == null) {
			iApplicationAdapterImpl = new IApplicationAdapterImpl();
		}
		return iApplicationAdapterImpl;
	}

	@Override
	public IHelperAdapter getIHelperAdapter() {

		return this;
	}

	@Override
	public IPayAdapter getIPayAdapter() {

		return this;
	}

	@Override
	public ISdkAdapter getISdkAdapter() {

		return this;
	}

	@Override
	public IUserAdapter getIUserAdapter() {

		return this;
	}

	@Override
	public void login(final Activity activity, final RHLoginListener listener) {
		Log.i("blend", "login");
		long current = System.currentTimeMillis();
		// The timestamp is updated before the check, so each call restarts the window: with calls
		// at 0, 2000 and 4500 ms while logged in, the gaps are 2000 and 2500, and neither call
		// logs out.
		long offset = current - lastLoginCallTime;
		lastLoginCallTime = current;
		// A repeated login more than 3 seconds later while logged in acts as a logout
		if (isLogin) {
			if (offset > 3000) {
				isLogin = false;
				// This assumes setLogoutLisenter was called before a repeated login; the call
				// still returns afterwards, so no new SDK login starts here.
				rhLogoutLisenter.logoutSuccess();
			}
			return;
		}
		Game602SDK.getInstance().login(activity, true,
				new UGameListener<String>() {

					@Override
					public void callback(int rspCode, String data, String sessionToken) {

						// Only a success code reaches the listener; any other code is dropped and
						// the caller hears nothing.
						if (rspCode == UGameState.SUCCESS) {
							Log.i("blend", "login msg" + data);
							RHUserInfo loginMessage = new RHUserInfo();
							loginMessage.setMessage("登录成功");
							loginMessage.setResult(true);
							loginMessage.setToken(sessionToken);
							// The session token fills both the token and the uid, so callers
							// receive the same value twice.
							loginMessage.setUid(sessionToken);
							if (listener != null) {
								listener.onSuccess(loginMessage);
							}
							// Set only after the listener returns, so a repeated login from inside
							// onSuccess still sees the logged-out state.
							isLogin = true;
							if (floatView == null) {
								floatView = Game602SDK.getInstance()
										.createFloat(activity);
								floatView.initAndShow();
							} else {
								floatView.initAndShow();
							}

						}
					}
				});
	}

	@Override
	public void setLogoutLisenter(RHLogoutLisenter lisenter) {
		Log.i("blend", "setLogoutLisenter");
		this.rhLogoutLisenter = lisenter;
	}

	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo info) {
		Log.i("blend", "setGameRoleInfo");
		this.info = info;
	}

	@Override
	public GameRoleInfo getGameRoleInfo() {

		return this.info;
	}

	@Override
	public void switchUser(Activity activity, String exts) {

		return;
	}

	@Override
	public boolean loginResult(int resultCode, String token, JSONObject data) {
		return false;
	}

	@Override
	public void init(Activity activity, String name, JSONObject pay,
			HashMap<String, Object> resolutionMap,
			final RHInitLisener listener) {
		Log.i("blend", "jw init");
		XmlHelper.getInstance().init(activity);
		int orientationSetting = XmlHelper.getInstance().getXmlInt("Orientation");
		UGameOrientation orientation = UGameOrientation.LANDSCAPE;
		// A missing Orientation key makes getXmlInt return 0, so only an explicit 1 selects
		// portrait and every other value stays landscape.
		if (orientationSetting == 1) {
			orientation = UGameOrientation.PORTRAIT;
		}
		Game602SDK.getInstance().initSDK(activity, "game602", orientation,
				new UGameListener<String>() {

					@Override
					public void callback(int rspCode, String data, String sessionToken) {
						if (rspCode == UGameState.SUCCESS) {
							Log.i("blend", "jw init success");
							// The listener is dereferenced without a check, so callers must pass
							// one.
							listener.Success("success");

						} else {
							listener.fail("fail");
							Log.i("blend", "jw init fail");
						}
					}
				});

		Game602SDK.getInstance().setuGameSwtichLoginListener(
				new UGameSwtichLoginListener() {

					@Override
					public void callSwtick() {
						// With no logout listener set, a switch from the SDK leaves isLogin
						// unchanged.
						if (rhLogoutLisenter != null) {
							isLogin = false;
							rhLogoutLisenter.logoutSuccess();
						}
					}
				});

	}

	@Override
	public boolean exit(final Activity activity, final RHExitListener lisenter) {
		Log.i("blend", "exit");
		// The method returns true at once, and the finish and System.exit happen later in the
		// callback, only on success; any other code leaves the app running.
		Game602SDK.getInstance().exitGame(activity,
				new UGameListener<String>() {

					@Override
					public void callback(int rspCode, String data, String sessionToken) {
						if (rspCode == UGameState.SUCCESS) {
							activity.finish();
							System.exit(0);
						}
					}
				});

		return true;
	}

	@Override
	public void onApplicationInit(Context context) {
		Log.i("blend", "onApplicationInit");

	}

	@Override
	public void applicationDestroy(Context context) {
		Log.i("blend", "applicationDestroy");

	}

	@Override
	public boolean startWelcomanie(Activity activity) {
		Log.i("blend", "startWelcomanie");
		final ViewGroup rootView;
		final ImageView imageView;
		int splashResourceId = activity.getResources().getIdentifier(
				"sjcomeon", "drawable", activity.getPackageName());
		// getIdentifier returns 0 when the drawable is absent, in which case no splash is shown
		// but true is still returned.
		if (splashResourceId != 0) {
			imageView = new ImageView(activity.getApplicationContext());
			// The image is added to the window decor view so that it covers the whole screen,
			// including the content view.
			rootView = (ViewGroup) activity.getWindow().getDecorView();
			imageView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setBackgroundResource(splashResourceId);
			rootView.addView(imageView);
			// Constant alpha: the animation only keeps the splash visible for 2 seconds
			AlphaAnimation splashAnimation = new AlphaAnimation(1.0f, 1.0f);
			splashAnimation.setDuration(2000);
			splashAnimation.setAnimationListener(new AlphaAnimation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					rootView.clearAnimation();
					// Removal on animation end takes the splash off screen after the 2000 ms
					// duration.
					rootView.removeView(imageView);
				}
			});
			imageView.startAnimation(splashAnimation);
		}
		return true;
	}

	@Override
	public void pay(final Activity activity, JSONObject pay,
			SjyxPaymentInfo paymentInfo, GameRoleInfo info,
			RHPayLisenter lisenter) {
		Log.i("blend", "pay");
		// The decimal amount string becomes integer cents, and rounding absorbs float error: "0.1"
		// gives 10.000000000000002, which rounds to 10, and "6.5" gives 650.
		int amount = (int) Math.round(Double.parseDouble(paymentInfo.getAmount()) * 100);
		HashMap<String, String> orderInfo = new HashMap<String, String>();
		orderInfo.put("subject", paymentInfo.getProductname());
		orderInfo.put("total_fee", String.valueOf(amount));
		orderInfo.put("game_sn", paymentInfo.getBillNo());
		orderInfo.put("game_param", paymentInfo.getExtraInfo());
		// The listener is not passed on, so this method reports no pay result through it.
		Game602SDK.getInstance().pay(activity, orderInfo);
	}

	@Override
	public HashMap<String, Object> getInitMap(HashMap<String, Object> params) {

		return params;
	}

	@Override
	public HashMap<String, Object> getLoginMap(HashMap<String, Object> params) {

		return params;
	}

	@Override
	public HashMap<String, Object> getPayMap(HashMap<String, Object> params) {

		return params;
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i("blend", "onNewIntent");
		if (floatView != null) {
			floatView.destory();
		}
		floatView = null;

		if (floatView != null) {
			floatView.initAndShow();
		}
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		Log.i("blend", "onActivityResult");
	}

	@Override
	public void onCreate(Activity activity) {
		Log.i("blend", "onApplicationCreate");
	}

	@Override
	public void onStart(Activity activity) {
		Log.i("blend", "onStart");
	}

	@Override
	public void onResume(Activity activity) {
		// The two flags stop repeated resume calls from creating the float view again or calling
		// the SDK twice; both flags start false, so the first onResume always runs.
		if (!this.isResume) {
			this.isPause = false;
			this.isResume = true;
			Log.i("blend", "onResume");

			// This recreates the float view that onDestroy or onNewIntent cleared while the user
			// is still logged in.
			if (floatView == null && isLogin) {
				floatView = Game602SDK.getInstance().createFloat(activity);
				floatView.initAndShow();
			}

			if (floatView != null) {
				floatView.resume();
			}

			Game602SDK.getInstance().resume(activity);
		}
	}

	@Override
	public void onPause(Activity activity) {
		// Like onResume, this runs once per pause, and a pause before any resume still reaches the
		// SDK because isPause starts false.
		if (!this.isPause) {
			this.isPause = true;
			this.isResume = false;
			Log.i("blend", "onPause");
			Game602SDK.getInstance().pause(activity);
		}
	}

	@Override
	public void onStop(Activity activity) {
		Log.i("blend", "onStop");
	}

	@Override
	public void onDestroy(Activity activity) {

		Log.i("blend", "onDestroy");

		if (floatView != null) {
			floatView.destory();
			floatView = null;
		}
	}

	@Override
	public void onRestart(Activity activity) {
		Log.i("blend", "onRestart");

	}

	boolean isPause;
	boolean isResume;
	/**
	 * Starts at 0, so the first login sees a very large offset; that matters only if isLogin is
	 * already true.
	 */
	long lastLoginCallTime;

}
