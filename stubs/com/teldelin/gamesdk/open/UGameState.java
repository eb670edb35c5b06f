/* Stand-in for the channel SDK (sign-in and billing service, not rebuilt here): the answer codes. */
package com.teldelin.gamesdk.open;

public class UGameState {

	public static final int SUCCESS = 0;
	/** Init without a game id. */
	public static final int FAIL = 1;
	/** The player declined (exit). */
	public static final int CANCEL = 2;
}
