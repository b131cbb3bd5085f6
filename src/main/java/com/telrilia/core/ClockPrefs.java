/*
 * Gives lazy access to the libGDX preference store named LaserClock and reads hand colors,
 * clock-name color and clock name from it, with fallbacks for absent keys.
 */
package com.telrilia.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class ClockPrefs {

	private Preferences preferences;

	public final Preferences getPreferences() {
		
		// Created on first use rather than at construction, so Gdx.app must be set before any
		// getter runs.
		if (preferences == null) {
			
			this.preferences = Gdx.app.getPreferences("LaserClock");
			
		}
		
		return preferences;
		
	}
	
	public final String getHourHandColor() {
		
		return getPreferences().getString("PREF_HOUR_HAND", "FFFFFFFF").toUpperCase();
		
	}
	
	public final String getMinuteHandColor() {
		
		return getPreferences().getString("PREF_MINUTE_HAND", "FFFFFFFF").toUpperCase();
		
	}
	
	public final String getSecondsHandColor() {
		
		return getPreferences().getString("PREF_SECONDS_HAND", "FFFFFFFF").toUpperCase();
		
	}
	
	/**
	 * The key ends with a space; the settings screen writes the same spaced key, and both must
	 * match exactly.
	 */
	public final String getClockNameColor() {
		
		return getPreferences().getString("PREF_CLOCK_NAME_COLOR ", "FF000000").toUpperCase();
		
	}
	
	public final String getClockName() {
		
		return getPreferences().getString("PREF_CLOCK_NAME", "Genius");
		
	}
	
}
