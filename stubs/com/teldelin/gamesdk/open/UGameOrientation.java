/* Stand-in for the channel SDK (sign-in and billing service, not rebuilt here): screen orientations for init. */
package com.teldelin.gamesdk.open;

public enum UGameOrientation {
	LANDSCAPE, PORTRAIT
}
