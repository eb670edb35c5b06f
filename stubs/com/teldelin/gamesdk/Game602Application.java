/* Stand-in for the channel SDK (sign-in and billing service, not rebuilt here): the application class. */
package com.teldelin.gamesdk;

import android.app.Application;

public class Game602Application extends Application {
}
