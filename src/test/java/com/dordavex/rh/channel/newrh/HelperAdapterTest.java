/*
 * Checks that one IAdapterImpl serves as its own SDK, user, pay, activity and helper adapter and
 * answers the RH id "712". It also checks that the application adapter stays the same object
 * across calls and that each helper map call hands back the very map it was given.
 */
package com.dordavex.rh.channel.newrh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import com.dordavex.rh.adapter.IAdapter;
import com.dordavex.rh.adapter.IHelperAdapter;

import java.util.HashMap;

import org.junit.Test;

public class HelperAdapterTest {

	@Test
	public void theAdapterHandsBackItsRolesAndPassesTheHelperMapsThrough() {
		IAdapterImpl adapter = new IAdapterImpl();
		IAdapter host = adapter;
		IHelperAdapter helper = host.getIHelperAdapter();
		HashMap<String, Object> map = new HashMap<>();

		assertArrayEquals(new String[] { "712" }, host.getRHID());
		assertSame(adapter, host.getISdkAdapter());
		assertSame(adapter, host.getIUserAdapter());
		assertSame(adapter, host.getIPayAdapter());
		assertSame(adapter, host.getIActivityAdapter());
		assertSame(adapter, helper);
		// The application adapter is a different object from the adapter, so only its sameness
		// across calls is checked.
		assertSame(host.getIApplicationAdapter(), host.getIApplicationAdapter());
		assertSame(map, helper.getInitMap(map));
		assertSame(map, helper.getLoginMap(map));
		assertSame(map, helper.getPayMap(map));
	}
}
