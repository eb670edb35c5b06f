/*
 * Pays orders through the adapter and reads the pay center page that the SDK opens as an
 * ACTION_VIEW intent on the activity. It checks the page's path, the amount in cents, and the
 * order fields passed as query parameters.
 */
package com.dordavex.rh.channel.newrh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dordavex.rh.adapter.IAdapter;
import com.dordavex7.pay.SjyxPaymentInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayAdapterTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final IAdapter host = new IAdapterImpl();

	@Before
	public void setUp() {
		// Pay builds its page from ApiUrls.payCenterUrl, which SDK init derives from the manifest
		// BASE_URL, so init must run first.
		host.getISdkAdapter().init(activity, "game", null, null, SdkAdapterTest.IGNORED);
	}

	/** Pays the amount and gives the pay center page that the SDK opened. */
	private Uri pay(String amount) {
		SjyxPaymentInfo order = new SjyxPaymentInfo();
		order.setAmount(amount);
		order.setProductname("60 gems");
		order.setBillNo("bill-1");
		order.setExtraInfo("server=3");
		// Pay works with null JSON, role and listener arguments; only the activity and the order
		// feed the page.
		host.getIPayAdapter().pay(activity, null, order, null, null);
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		return page.getData();
	}

	@Test
	public void payOpensThePayCenterWithTheOrderInCents() {
		Uri page = pay("6.00");

		assertEquals("/order/payCenter", page.getPath());
		assertEquals("600", page.getQueryParameter("total_fee"));
		assertEquals("60 gems", page.getQueryParameter("subject"));
		assertEquals("bill-1", page.getQueryParameter("game_sn"));
		assertEquals("server=3", page.getQueryParameter("game_param"));
	}

	@Test
	public void amountsAreRoundedToCents() {
		assertEquals("10", pay("0.1").getQueryParameter("total_fee"));
		// In double arithmetic 0.29 times 100 is 28.999999999999996, so the expected "29" shows
		// that the amount is rounded, not truncated; 0.1 gives 10.
		assertEquals("29", pay("0.29").getQueryParameter("total_fee"));
	}

	@Test
	public void aNonNumericAmountThrows() {
		// The amount is parsed as a number, so text such as "six" fails with
		// NumberFormatException.
		assertThrows(NumberFormatException.class, () -> pay("six"));
	}
}
