/* Stand-in for the aggregation host that loads the channel adapter (the host itself cannot be had). */
package com.dordavex.rh.adapter;

import java.util.HashMap;

public interface IHelperAdapter {

	HashMap<String, Object> getInitMap(HashMap<String, Object> params);

	HashMap<String, Object> getLoginMap(HashMap<String, Object> params);

	HashMap<String, Object> getPayMap(HashMap<String, Object> params);
}
