/*
 * Plays the aggregation host on one Robolectric activity and prints each answer. In order, it runs
 * the application hooks, shows the splash, inits the SDK, signs in and sets a role. It then pays
 * two orders, pauses and resumes, switches account from the float view and cancels exit. The order
 * of steps matters: pay needs the links that init builds, and the float view exists only after a
 * login.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.dordavex.rh.adapter.IAdapter;
import com.dordavex.rh.adapter.IApplicationAdapter;
import com.dordavex.rh.channel.newrh.IAdapterImpl;
import com.dordavex.rh.channel.newrh.Utils;
import com.dordavex.rh.entity.GameRoleInfo;
import com.dordavex.rh.listener.RHInitLisener;
import com.dordavex.rh.listener.RHLoginListener;
import com.dordavex7.pay.SjyxPaymentInfo;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Does the aggregation host's part on a game activity and prints what the adapter answers. */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {

	private final IAdapter adapter = new IAdapterImpl();
	private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Login and logout answers share this counter, so one comparison shows that a call produced
	 * neither.
	 */
	private int answers;
	private final RHLoginListener loginListener = user -> {
		answers++;
		System.out.println("login: token " + user.getToken());
	};

	@Test
	public void run() {
		IApplicationAdapter application = adapter.getIApplicationAdapter();
		application.applicationAttachBaseContext(RuntimeEnvironment.getApplication());
		application.onApplicationCreate();
		System.out.println("app label: " + Utils.getAppLabel(game));

		// the device's Android id (the SDK's device number), which Robolectric leaves unset
		Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");

		ViewGroup window = (ViewGroup) game.getWindow().getDecorView();
		int views = window.getChildCount();
		System.out.println("splash: " + adapter.getISdkAdapter().startWelcomanie(game)
				+ ", covering the window: " + (window.getChildCount() > views));
		// Two seconds is the splash animation's length; idling the main looper that long lets the
		// splash be removed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		System.out.println("splash after 2 s removed: " + (window.getChildCount() == views));

		adapter.getISdkAdapter().init(game, "game", null, null, new RHInitLisener() {
			@Override
			public void Success(String msg) {
				System.out.println("init: Success " + msg);
			}

			@Override
			public void fail(String msg) {
				System.out.println("init: fail " + msg);
			}
		});
		System.out.println("orientation: " + (game.getRequestedOrientation()
				== ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? "portrait" : "landscape"));
		adapter.getIUserAdapter().setLogoutLisenter(() -> {
			answers++;
			System.out.println("logout");
		});
		adapter.getIUserAdapter().login(game, loginListener);

		int before = answers;
		// This call comes at the same clock time as the first login, so it falls inside the
		// three-second window and is ignored.
		adapter.getIUserAdapter().login(game, loginListener);
		System.out.println("login again within 3 s: nothing happened: " + (answers == before));

		GameRoleInfo role = new GameRoleInfo();
		role.setRoleName("Hero");
		adapter.getIUserAdapter().setGameRoleInfo(game, role);
		System.out.println("role: " + adapter.getIUserAdapter().getGameRoleInfo().getRoleName());

		pay("6.00", "60 gems", "order-1");
		// In the printed pay center links these amounts appear as 600 and 10 cents.
		pay("0.1", "1 gem", "order-2");

		adapter.getIActivityAdapter().onPause(game);
		adapter.getIActivityAdapter().onResume(game);
		System.out.println("paused and resumed");

		System.out.println("tap on the SDK's float view (switch account):");
		ArrayList<View> floatView = new ArrayList<>();
		game.getWindow().getDecorView().findViewsWithText(floatView, "SDK", View.FIND_VIEWS_WITH_TEXT);
		// The click prints "logout", and the login right after it signs in again and prints a new
		// token.
		floatView.get(0).performClick();
		adapter.getIUserAdapter().login(game, loginListener);

		System.out.println("exit: " + adapter.getISdkAdapter().exit(game, null));
		// Cancelling keeps the game running, so the last line prints false for finishing.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("exit cancelled, game finishing: " + game.isFinishing());
	}

	private void pay(String amount, String product, String billNo) {
		SjyxPaymentInfo order = new SjyxPaymentInfo();
		order.setAmount(amount);
		order.setProductname(product);
		order.setBillNo(billNo);
		order.setExtraInfo("server=1");
		// The role comes back from the user adapter, so it is the "Hero" role set above.
		adapter.getIPayAdapter().pay(game, null, order, adapter.getIUserAdapter().getGameRoleInfo(), null);
		System.out.println("pay " + amount + ": " + shadowOf(game).getNextStartedActivity().getDataString());
	}
}
