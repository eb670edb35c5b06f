/*
 * Drives the activity lifecycle hooks of one IAdapterImpl on two Robolectric activities. It checks
 * that repeated calls in the same state are logged only once under the "blend" tag, and that the
 * SDK float view follows the signed-in user across destroy, resume and new intents. Float views
 * are counted with UserAdapterTest.floatButtons, and login() signs in on the first activity and
 * ignores the answer.
 */
package com.dordavex.rh.channel.newrh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.dordavex.rh.adapter.IActivityAdapter;
import com.dordavex.rh.adapter.IAdapter;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActivityAdapterTest {

	private final Activity first = Robolectric.buildActivity(Activity.class).setup().get();
	private final Activity second = Robolectric.buildActivity(Activity.class).setup().get();
	private final IAdapter host = new IAdapterImpl();
	private final IActivityAdapter lifecycle = host.getIActivityAdapter();

	private void login() {
		host.getIUserAdapter().login(first, info -> { });
	}

	@Test
	public void repeatedResumeOrPauseActsOnce() {
		// The log is shared by the whole run, so it is cleared first; of the four calls, only one
		// "onResume" and one "onPause" may then appear.
		ShadowLog.clear();

		lifecycle.onResume(first);
		lifecycle.onResume(first);
		lifecycle.onPause(first);
		lifecycle.onPause(first);

		List<String> seen = ShadowLog.getLogsForTag("blend").stream()
				.map(log -> log.msg).collect(Collectors.toList());
		assertEquals(List.of("onResume", "onPause"), seen);
	}

	@Test
	public void afterOnDestroyAResumeRecreatesTheFloatViewForALoggedInUser() {
		login();

		lifecycle.onDestroy(first);
		assertEquals(0, UserAdapterTest.floatButtons(first).size());
		// The view is rebuilt on the second activity although the login happened on the first, so
		// the sign-in outlives the activity it started on.
		lifecycle.onResume(second);

		assertEquals(1, UserAdapterTest.floatButtons(second).size());
	}

	@Test
	public void aResumeShowsNoFloatViewWithoutALoggedInUser() {
		lifecycle.onResume(second);

		assertEquals(0, UserAdapterTest.floatButtons(second).size());
	}

	@Test
	public void onNewIntentReplacesTheFloatViewWithoutPilingUp() {
		login();

		lifecycle.onNewIntent(new Intent());
		// A count of one after onNewIntent and onResume means the old float view was replaced, not
		// added to.
		lifecycle.onResume(first);

		assertEquals(1, UserAdapterTest.floatButtons(first).size());
	}
}
