/*
 * Opens the settings screen with the wallpaper already running, so that Gdx.app is set before
 * getPreferences is called. It checks that each control writes to the "LaserClock" preferences the
 * clock reads, under the control's own key. It also checks that sharing starts a chooser.
 */
package com.telrilia.wallpaper.tornpaperclock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.telrilia.core.ClockPrefs;

@RunWith(RobolectricTestRunner.class)
public class LivewallpaperSettingsTest {

	private LivewallpaperSettings settings;
	private Preferences clock;

	@Before
	public void openWithWallpaperRunning() {
		Start.startWallpaper();
		settings = Robolectric.buildActivity(LivewallpaperSettings.class).setup().get();
		clock = Gdx.app.getPreferences("LaserClock");
	}

	@Test
	public void eachCheckboxWritesItsBoolean() {
		// Each pair maps the settings screen's checkbox key to the clock's key.
		String[][] keys = { { "pref_show_digital_time", "PREF_SHOW_DIGITAL_NAME" }, { "pref_show_clock_name", "PREF_SHOW_CLOCK_NAME" },
			{ "pref_show_time_format", "PREF_SHOW_TIME_FORMAT" }, { "pref_show_day_month", "PREF_SHOW_DAY_MONTH" } };
		for (String[] key : keys) {
			CheckBoxPreference box = (CheckBoxPreference) settings.findPreference(key[0]);
			box.performClick(settings.getPreferenceScreen());
			// The fallback is the opposite of the box's state, so the assertion passes only if the
			// click really wrote the key.
			assertEquals(key[1], box.isChecked(), clock.getBoolean(key[1], !box.isChecked()));
		}
	}

	@Test
	public void eachColourPickLandsUnderItsKey() {
		int[] prefs = { R.string.pref_clockface, R.string.pref_hourhand, R.string.pref_minutehand, R.string.pref_secondsface,
			R.string.pref_background_line, R.string.pref_display_name, R.string.pref_clock_number_color };
		String[] keys = { "PREF_CLOCK_FACE", "PREF_HOUR_HAND", "PREF_MINUTE_HAND", "PREF_SECONDS_HAND", "PREF_BACKGROUND_COLOR",
			"PREF_CLOCK_NAME_COLOR ", "PREF_CLOCK_NUMBER_COLOR" };
		for (int i = 0; i < prefs.length; i++) {
			Preference colour = settings.findPreference(settings.getString(prefs[i]));
			// Each pick is a distinct value, 0xFFAB12C0 plus the index, so a colour landing under
			// the wrong key would show. The listener is called directly because the preference
			// here opens no picker.
			colour.getOnPreferenceChangeListener().onPreferenceChange(colour, 0xFFAB12C0 + i);
		}
		for (int i = 0; i < keys.length; i++) {
			// Colours are stored as eight uppercase hex digits with no '#'; index 3, for example,
			// is expected as FFAB12C3.
			assertEquals(keys[i], "FFAB12C" + i, clock.getString(keys[i]));
		}
		assertEquals("FFAB12C5", new ClockPrefs().getClockNameColor());
	}

	@Test
	public void editedClockNameIsCopied() {
		((EditTextPreference) settings.findPreference(settings.getString(R.string.pref_clock_name))).setText("Mine");
		// The name is read back through a new ClockPrefs, the same way the clock reads it.
		assertEquals("Mine", new ClockPrefs().getClockName());
	}

	@Test
	public void shareStartsChooserWithStoreLink() {
		Preference share = settings.findPreference(settings.getString(R.string.pref_share_me));
		share.performClick(settings.getPreferenceScreen());
		// getNextStartedActivity takes the oldest started intent off Robolectric's queue.
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.telrilia.wallpaper.tornpaperclock.free"));
	}

}
