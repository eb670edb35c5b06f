/* Stand-in for the aggregation host that loads the channel adapter (the host itself cannot be had). */
package com.dordavex.rh.adapter;

public interface IAdapter {

	String[] getRHID();

	IActivityAdapter getIActivityAdapter();

	IApplicationAdapter getIApplicationAdapter();

	IHelperAdapter getIHelperAdapter();

	IPayAdapter getIPayAdapter();

	ISdkAdapter getISdkAdapter();

	IUserAdapter getIUserAdapter();
}
