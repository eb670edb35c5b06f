/*
 * Exercises sign-in through the user adapter. Each answered login adds one RHUserInfo to users, a
 * logout listener counts logouts, and the time between calls decides whether a login signs in, is
 * ignored or logs out. floatButtons is shared with ActivityAdapterTest.
 */
package com.dordavex.rh.channel.newrh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dordavex.rh.adapter.IAdapter;
import com.dordavex.rh.adapter.IUserAdapter;
import com.dordavex.rh.entity.GameRoleInfo;
import com.dordavex.rh.entity.RHUserInfo;
import com.teldelin.gamesdk.Game602SDK;
import com.teldelin.gamesdk.b.f;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
// instrumented, so that the adapter's System.currentTimeMillis follows the test's clock
@Config(instrumentedPackages = "com.dordavex.rh.channel.newrh")
public class UserAdapterTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final IAdapter host = new IAdapterImpl();
	private final IUserAdapter user = host.getIUserAdapter();
	private final List<RHUserInfo> users = new ArrayList<>();
	private int logouts;

	/** The SDK's float buttons on the activity's window. */
	static List<View> floatButtons(Activity activity) {
		ArrayList<View> found = new ArrayList<>();
		// Collects every view in the window whose text contains "SDK"; an empty list means no
		// float view.
		activity.getWindow().getDecorView().findViewsWithText(found, "SDK", View.FIND_VIEWS_WITH_TEXT);
		return found;
	}

	@Before
	public void setUp() {
		user.setLogoutLisenter(() -> logouts++);
	}

	private void login() {
		user.login(activity, users::add);
	}

	@Test
	public void loginReportsTheSdkSessionTokenAsTokenAndUidAndShowsTheFloatView() {
		login();

		assertEquals(1, users.size());
		RHUserInfo info = users.get(0);
		assertTrue(info.isResult());
		assertEquals("登录成功", info.getMessage());
		// The expected value is read back through the SDK's current user id, so both token and uid
		// are tied to one session value.
		String sessionToken = f.a(activity).b(Game602SDK.getInstance().getUserID());
		assertFalse(sessionToken.isEmpty());
		assertEquals(sessionToken, info.getToken());
		assertEquals(sessionToken, info.getUid());
		assertEquals(1, floatButtons(activity).size());
	}

	@Test
	public void aLoginMoreThanThreeSecondsAfterThePreviousCallLogsOut() {
		login();
		// The calls land at 0 ms and 3500 ms; the gap exceeds three seconds, so the second call
		// fires the logout listener instead of reporting a user.
		ShadowSystemClock.advanceBy(Duration.ofMillis(3500));
		login();

		assertEquals(1, logouts);
		assertEquals(1, users.size());

		// After that logout, a login at the same clock time signs in again, so the first call
		// after a logout is not held back by the timing.
		login();
		assertEquals(2, users.size());
	}

	@Test
	public void aLoginWithinThreeSecondsOfThePreviousCallIsIgnored() {
		login();
		ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
		login();
		// measured from the previous call, not from the sign-in
		ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
		// The calls land at 0, 2500 and 5000 ms, and neither later call reports a user or logs
		// out.
		login();

		assertEquals(0, logouts);
		assertEquals(1, users.size());
	}

	@Test
	public void switchAccountFromTheSdkLogsOut() {
		host.getISdkAdapter().init(activity, "game", null, null, SdkAdapterTest.IGNORED);
		login();

		// Tapping the float button signs the user out through the SDK, which gives exactly one
		// logout, and the next login is answered at once.
		floatButtons(activity).get(0).performClick();

		assertEquals(1, logouts);
		login();
		assertEquals(2, users.size());
	}

	@Test
	public void roleInfoIsKept() {
		GameRoleInfo role = new GameRoleInfo();

		user.setGameRoleInfo(activity, role);

		assertSame(role, user.getGameRoleInfo());
	}
}
