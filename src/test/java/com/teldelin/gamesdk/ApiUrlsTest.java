/*
 * Checks ApiUrls, the SDK's static link table. init derives every public static link from baseUrl,
 * and replacePlaceholders turns each {NAME} placeholder into a name=value pair. The values come
 * from the signed-in user, the game, the SDK version and the device's Android id.
 */
package com.teldelin.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import com.dordavex.rh.channel.newrh.IAdapterImpl;
import com.dordavex.rh.entity.RHUserInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiUrlsTest {

	@Test
	public void initBuildsEveryLinkFromTheBaseUrl() throws Exception {
		// baseUrl is static and shared, so the test sets it itself instead of relying on an
		// earlier init.
		ApiUrls.baseUrl = "https://sdk.test/api/";

		ApiUrls.init();

		assertEquals("https://sdk.test/api/order/payCenter", ApiUrls.payCenterUrl);
		assertEquals("https://sdk.test/api/log/onLineTime", ApiUrls.onlineTimeUrl);
		// Reflection visits every public static field, and any link that is empty or just the bare
		// base fails with its field name as the message.
		for (Field field : ApiUrls.class.getFields()) {
			if (Modifier.isStatic(field.getModifiers()) && !field.getName().equals("baseUrl")) {
				String link = (String) field.get(null);
				assertTrue(field.getName(), link.startsWith("https://sdk.test/api/")
						&& link.length() > "https://sdk.test/api/".length());
			}
		}
	}

	@Test
	public void placeholdersAreFilledFromTheSdksState() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
		List<RHUserInfo> users = new ArrayList<>();
		// The login gives the SDK a current user, whose token fills {LOGIN_TOKEN}.
		new IAdapterImpl().getIUserAdapter().login(activity, users::add);

		String url = ApiUrls.replacePlaceholders(activity, "p?{LOGIN_TOKEN}&{GAME_ID}&{VERSION}&{DEVICE_NUMBER}");

		assertEquals("p?login_token=" + users.get(0).getToken() + "&game_id=602&version="
				+ Game602SDK.getInstance().getSDKVersion() + "&device_number=device-7", url);
	}

	@Test
	public void anEmptyUrlGivesAnEmptyString() {
		// Null and empty input both give "", and the null activity is not touched on that path.
		assertEquals("", ApiUrls.replacePlaceholders(null, null));
		assertEquals("", ApiUrls.replacePlaceholders(null, ""));
	}
}
