/* Stand-in for the channel SDK (sign-in and billing service, not rebuilt here): the switch-account callback. */
package com.teldelin.gamesdk.open;

public interface UGameSwtichLoginListener {

	void callSwtick();
}
