package com.dordavex.rh.channel.newrh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dordavex.rh.adapter.IAdapter;
import com.dordavex.rh.entity.RHUserInfo;
import com.teldelin.gamesdk.Game602SDK;
import com.teldelin.gamesdk.b.f;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Test
	public void loginReportsTheSdkSessionTokenAsTokenAndUid() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		IAdapter host = new IAdapterImpl();
		List<RHUserInfo> users = new ArrayList<>();

		host.getIUserAdapter().login(activity, users::add);

		assertEquals(1, users.size());
		RHUserInfo user = users.get(0);
		assertTrue(user.isResult());
		assertEquals("登录成功", user.getMessage());
		String sessionToken = f.a(activity).b(Game602SDK.getInstance().getUserID());
		assertFalse(sessionToken.isEmpty());
		assertEquals(sessionToken, user.getToken());
		assertEquals(sessionToken, user.getUid());
	}
}
