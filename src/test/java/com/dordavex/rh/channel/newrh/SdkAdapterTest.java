/*
 * Covers the SDK adapter's splash, init and exit. The splash is looked for as an ImageView child
 * of the window's decor view. Init answers through a listener that records "Success msg" or "fail
 * msg" in answers, and exit shows a confirm dialog whose buttons the tests press through
 * ShadowAlertDialog. Manifest meta-data is edited in place through metaData() before init to steer
 * the orientation and the game id check.
 */
package com.dordavex.rh.channel.newrh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dordavex.rh.adapter.ISdkAdapter;
import com.dordavex.rh.listener.RHInitLisener;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SdkAdapterTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ISdkAdapter sdk = new IAdapterImpl().getISdkAdapter();

	/**
	 * Only direct children of the decor view are scanned; null means no splash is on the window.
	 */
	private ImageView splash() {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		for (int i = 0; i < decor.getChildCount(); i++) {
			View child = decor.getChildAt(i);
			if (child instanceof ImageView) {
				return (ImageView) child;
			}
		}
		return null;
	}

	@Test
	public void splashCoversTheWindowForTwoSecondsThenGoes() {
		assertTrue(sdk.startWelcomanie(activity));

		ImageView splash = splash();
		// A nonzero id proves that the test build ships a drawable named sjcomeon in the
		// activity's package.
		int id = activity.getResources().getIdentifier("sjcomeon", "drawable", activity.getPackageName());
		assertTrue(id != 0);
		assertEquals(id, shadowOf(splash.getBackground()).getCreatedFromResId());
		assertEquals(2000, splash.getAnimation().getDuration());
		// Idling the main looper for exactly the 2000 ms of the animation lets the removal run,
		// after which no ImageView is left.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertNull(splash());
	}

	/** An activity of another package, where the drawable sjcomeon can't be found. */
	public static class OtherPackageActivity extends Activity {
		@Override
		public String getPackageName() {
			// With this package name the lookup of sjcomeon finds nothing, so there is no splash
			// image to show.
			return "com.example.absent";
		}
	}

	@Test
	public void withoutTheSplashDrawableNothingCoversTheWindow() {
		Activity other = Robolectric.buildActivity(OtherPackageActivity.class).setup().get();
		int children = ((ViewGroup) other.getWindow().getDecorView()).getChildCount();

		assertTrue(sdk.startWelcomanie(other));

		// startWelcomanie still answers true, but the decor view keeps its child count, so nothing
		// was added.
		assertEquals(children, ((ViewGroup) other.getWindow().getDecorView()).getChildCount());
	}

	/** An init listener for tests that don't look at the answer. */
	static final RHInitLisener IGNORED = new RHInitLisener() {
		@Override
		public void Success(String msg) {
		}

		@Override
		public void fail(String msg) {
		}
	};

	private final List<String> answers = new ArrayList<>();

	private final RHInitLisener initListener = new RHInitLisener() {
		@Override
		public void Success(String msg) {
			answers.add("Success " + msg);
		}

		@Override
		public void fail(String msg) {
			answers.add("fail " + msg);
		}
	};

	private Bundle metaData() {
		// Robolectric's mutable package info holds the meta-data bundle that init reads, so
		// changes made here show up at the next init.
		return shadowOf(activity.getPackageManager())
				.getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
	}

	@Test
	public void initFromTheShippedManifestSucceedsInPortrait() {
		sdk.init(activity, "game", null, null, initListener);

		// Exactly one answer arrives: Success with the message "success", and the activity
		// requests portrait.
		assertEquals(List.of("Success success"), answers);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}

	@Test
	public void anyOtherOrientationSettingGivesLandscape() {
		// The shipped value 1 gives portrait; 2, like any other value, gives landscape.
		metaData().putInt("Orientation", 2);

		sdk.init(activity, "game", null, null, initListener);

		sdk.init(activity, "game", null, null, initListener);

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
	}

	@Test
	public void initReportsFailWhenTheSdkRefuses() {
		// Without GAME_ID the SDK reports FAIL, which reaches the listener as fail with the
		// message "fail".
		metaData().remove("GAME_ID");

		sdk.init(activity, "game", null, null, initListener);

		assertEquals(List.of("fail fail"), answers);
	}

	@Test
	public void exitCancelledLeavesTheGameRunning() {
		assertTrue(sdk.exit(activity, null));

		// The click handler runs through the main looper, so the looper is idled before checking
		// that the activity is not finishing.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(activity.isFinishing());
	}

	@Test
	@SuppressWarnings("removal")
	public void exitConfirmedFinishesTheActivityAndTheProcess() {
		sdk.exit(activity, null);
		// This manager permits everything except exit, where it throws, so System.exit(0) on the
		// confirm path surfaces as a SecurityException carrying the status instead of stopping the
		// JVM.
		SecurityManager keepAlive = new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		};
		System.setSecurityManager(keepAlive);
		try {
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removed in finally so that later tests run without the manager even when an
			// assertion fails.
			System.setSecurityManager(null);
		}
		// Exit threw before returning, so the activity must already have been finished before the
		// exit call.
		assertTrue(activity.isFinishing());
	}
}
