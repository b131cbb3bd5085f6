/*
 * Android live wallpaper service that, when its application is created, starts a ClockGame
 * listener under a default libGDX Android configuration.
 */
package com.telrilia.wallpaper.tornpaperclock.free;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.telrilia.core.ClockGame;

public class LiveWallpaper extends AndroidLiveWallpaperService {
	
	@Override
	public void onCreateApplication() {
		
		super.onCreateApplication();
		
		final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		
		ApplicationListener clockGame = new ClockGame();
		
		// Hands the listener to the libGDX backend, which then drives its lifecycle and rendering.
		initialize(clockGame, config);
		
	}

}
