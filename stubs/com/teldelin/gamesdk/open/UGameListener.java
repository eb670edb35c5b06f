/* Stand-in for the channel SDK (sign-in and billing service, not rebuilt here): the answer callback. */
package com.teldelin.gamesdk.open;

public interface UGameListener<T> {

	void callback(int rspCode, T data, String sessionToken);
}
