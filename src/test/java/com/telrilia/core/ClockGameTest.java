/*
 * Tests the clock in two ways: whole, running inside the wallpaper under Robolectric, and through
 * its static helpers for angles, time text and colours.
 */
package com.telrilia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.telrilia.wallpaper.tornpaperclock.free.Start;

@RunWith(RobolectricTestRunner.class)
public class ClockGameTest {

	@Test
	public void wallpaperDrawsFramesWithEveryPart() {
		Start.startWallpaper();
		Start.drawFrames(1);
		// Frame ids count from 0, so after one frame the id is 0.
		assertEquals(0, Gdx.graphics.getFrameId());
		assertTrue(Assets.fontLoaded);
		assertEquals(64, Assets.secondsHandRegion.getRegionWidth());
		
		Preferences prefs = new ClockPrefs().getPreferences();
		// All four switches are turned on so that render takes every text branch, including the
		// 24-hour time.
		for (String key : new String[] { "PREF_SHOW_DIGITAL_NAME", "PREF_SHOW_CLOCK_NAME", "PREF_SHOW_TIME_FORMAT", "PREF_SHOW_DAY_MONTH" }) {
			prefs.putBoolean(key, true);
		}
		prefs.putString("PREF_CLOCK_FACE", "FF336699").putString("PREF_TIME", "80112233").flush();
		((android.opengl.GLSurfaceView.Renderer) Gdx.graphics).onDrawFrame(null);
		assertEquals(1, Gdx.graphics.getFrameId());
		// The last font colour set is PREF_TIME's. Read as AARRGGBB, "80112233" prints in libGDX's
		// RRGGBBAA form as 11223380.
		assertEquals("11223380", Assets.font.getColor().toString());
	}

	@Test
	public void handsTurnClockwiseFromTwelve() {
		assertEquals(105f, ClockGame.hourAngle(15, 30), 0);
		assertEquals(0f, ClockGame.hourAngle(12, 0), 0);
		assertEquals(180f, ClockGame.minuteAngle(30), 0);
		assertEquals(270f, ClockGame.secondsAngle(45), 0);
	}

	@Test
	public void timeTextIn12And24Hours() {
		assertEquals("12:05 AM", ClockGame.timeText(0, 5, false));
		assertEquals("12:00 PM", ClockGame.timeText(12, 0, false));
		assertEquals("1:07 PM", ClockGame.timeText(13, 7, false));
		assertEquals("00:05", ClockGame.timeText(0, 5, true));
		assertEquals("13:07", ClockGame.timeText(13, 7, true));
	}

	@Test
	public void coloursAreReadAsAarrggbb() {
		assertEquals("11223380", ClockGame.argbToColor("80112233").toString());
		assertEquals("ffffffff", ClockGame.argbToColor("FFFFFFFF").toString());
	}

}
