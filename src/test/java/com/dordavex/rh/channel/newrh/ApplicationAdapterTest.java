/*
 * Checks that the application hooks of IAdapterImpl land on a Game602Application. The application
 * adapter is itself that application, so it takes the host's Application as its base context and
 * fires callbacks registered on it. Only an Application is accepted as that base context.
 */
package com.dordavex.rh.channel.newrh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import com.dordavex.rh.adapter.IApplicationAdapter;
import com.teldelin.gamesdk.Game602Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationAdapterTest {

	private final IApplicationAdapter adapter = new IAdapterImpl().getIApplicationAdapter();

	@Test
	public void theHostsApplicationHooksReachGame602Application() {
		Application app = RuntimeEnvironment.getApplication();
		// The cast works only because the application adapter object is a Game602Application; the
		// callbacks below are registered on it directly.
		Game602Application sdkApp = (Game602Application) adapter;
		List<Object> seen = new ArrayList<>();
		sdkApp.registerComponentCallbacks(new ComponentCallbacks() {
			@Override
			public void onConfigurationChanged(Configuration newConfig) {
				seen.add(newConfig);
			}

			@Override
			public void onLowMemory() {
				seen.add("low memory");
			}
		});
		Configuration config = new Configuration();

		adapter.applicationAttachBaseContext(app);
		adapter.onApplicationCreate();
		adapter.onApplicationConfigurationChanged(config);
		adapter.onApplicationLowMemory();
		// Terminate fires neither callback, so seen holds exactly the configuration and then the
		// low-memory marker, in call order.
		adapter.onApplicationTerminate();

		assertSame(app, sdkApp.getBaseContext());
		assertEquals(List.of(config, "low memory"), seen);
	}

	@Test
	public void anotherContextThanAnApplicationIsRefused() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();

		// An Activity is a Context but not an Application, so attaching it fails with
		// ClassCastException.
		assertThrows(ClassCastException.class, () -> adapter.applicationAttachBaseContext(activity));
	}
}
