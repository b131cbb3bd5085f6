/*
 * Settings screen for the wallpaper that builds its entries from an XML resource and copies each
 * change into the libGDX preference store read through ClockPrefs. Checkbox listeners store
 * booleans under PREF_SHOW_* keys, color pickers store uppercase hex text without '#', and a
 * shared-preference listener copies the clock name after any change. Each write is flushed at
 * once. Lifecycle callbacks also forward to an ad object, and a share entry opens a send chooser
 * with a store link.
 */
package com.telrilia.wallpaper.tornpaperclock.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;

import com.telrilia.core.ClockPrefs;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import net.margaritov.preference.colorpicker.ColorPickerPreference;

public class LivewallpaperSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener  {

	/**
	 * Created in onCreate before any listener that uses it is registered, so the listeners never
	 * see it null.
	 */
	private ClockPrefs clockPrefs;
	
	// StartApp
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onResume(){
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	protected void onPause(){
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	public void onBackPressed() {
		// Runs before super, because super finishes the activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		// StartApp
		StartAppSDK.init(this,"YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);    
		StartAppAd.showSplash(this, savedInstanceState); 
		StartAppAd.showSlider(this); 
		
		// Entries must be inflated before the findPreference calls below; a key missing from the
		// XML gives null and the listener setup would then throw.
		addPreferencesFromResource(R.xml.settings);
		
		clockPrefs = new ClockPrefs();
		
		// Undone in onDestroy; while registered, every key change reaches
		// onSharedPreferenceChanged.
		getPreferenceManager()
        	.getSharedPreferences()
        	.registerOnSharedPreferenceChangeListener(this);
		
		Preference mCustomPref = findPreference(getString(R.string.pref_share_me));
		
		mCustomPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// share_link
				try {
					// Builds a plain-text send intent whose body is the recommendation line
					// followed by a store URL ending in this app's package name.
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
					String share_link = "\nLet me recommend you this application\n\n";
					intent.putExtra(Intent.EXTRA_TEXT, share_link + "https://market.android.com/details?id=" + getPackageName() + "\n\n");
					startActivity(Intent.createChooser(intent, "choose one"));
				} catch(Exception e) {
				}
				// Returning false leaves default click handling to the framework; any exception
				// from building or launching the chooser is dropped.
				return false;
			}
			
		});
		
		// The four checkbox listeners share one pattern: log the change, cast newValue to Boolean,
		// write it under a PREF_SHOW_* key, flush, and return true so Android also saves the
		// checkbox state; a non-Boolean value would throw ClassCastException.
		CheckBoxPreference mCheckBoxPref1 =(CheckBoxPreference)getPreferenceManager().findPreference("pref_show_digital_time"); 
        mCheckBoxPref1.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){
               
				@Override
				public boolean onPreferenceChange(Preference preference,Object newValue) { 
                        Log.d("MyApp", "Pref " + preference.getKey() + " changed to " + newValue.toString());
					// The stored key differs from the checkbox key, so readers of this flag must
					// use PREF_SHOW_DIGITAL_NAME.
					clockPrefs.getPreferences().putBoolean("PREF_SHOW_DIGITAL_NAME", (Boolean) newValue);
					clockPrefs.getPreferences().flush();
                	return true;
               }
        }); 
		
        CheckBoxPreference mCheckBoxPref2 =(CheckBoxPreference)getPreferenceManager().findPreference("pref_show_clock_name"); 
        mCheckBoxPref2.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){
               
				@Override
				public boolean onPreferenceChange(Preference preference,Object newValue) { 
                        Log.d("MyApp", "Pref " + preference.getKey() + " changed to " + newValue.toString());
					clockPrefs.getPreferences().putBoolean("PREF_SHOW_CLOCK_NAME", (Boolean) newValue);
						clockPrefs.getPreferences().flush();
                	return true;
               }
        }); 
        
        CheckBoxPreference mCheckBoxPref3 =(CheckBoxPreference)getPreferenceManager().findPreference("pref_show_time_format"); 
        mCheckBoxPref3.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){
               
			@Override
			public boolean onPreferenceChange(Preference preference,Object newValue) { 
                Log.d("MyApp", "Pref " + preference.getKey() + " changed to " + newValue.toString());
					clockPrefs.getPreferences().putBoolean("PREF_SHOW_TIME_FORMAT", (Boolean) newValue);
					clockPrefs.getPreferences().flush();
               	return true;
           }
        });
        
        CheckBoxPreference mCheckBoxPref4 =(CheckBoxPreference)getPreferenceManager().findPreference("pref_show_day_month"); 
        mCheckBoxPref4.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){
               
			@Override
			public boolean onPreferenceChange(Preference preference,Object newValue) { 
                Log.d("MyApp", "Pref " + preference.getKey() + " changed to " + newValue.toString());
					clockPrefs.getPreferences().putBoolean("PREF_SHOW_DAY_MONTH", (Boolean) newValue);
					clockPrefs.getPreferences().flush();
               	return true;
           }
        }); 
        
		// The index picks the store key inside setupColorPreference: 0 face, 1 hour, 2 minute, 3
		// seconds, 5 background, 6 clock-name color, 7 clock numbers.
		setupColorPreference(getString(R.string.pref_clockface), 0);
		setupColorPreference(getString(R.string.pref_hourhand), 1);
		setupColorPreference(getString(R.string.pref_minutehand), 2);
		setupColorPreference(getString(R.string.pref_secondsface), 3);
		setupColorPreference(getString(R.string.pref_background_line), 5);
		setupColorPreference(getString(R.string.pref_display_name), 6);
		setupColorPreference(getString(R.string.pref_clock_number_color), 7);
		
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		
		// Ignores which key changed and re-reads the clock name on every change, falling back to
		// Genius, the same default ClockPrefs.getClockName uses; so a checkbox or color change
		// also rewrites PREF_CLOCK_NAME.
		String text = sharedPreferences.getString(getString(R.string.pref_clock_name) ,"Genius");
		
		clockPrefs.getPreferences().putString("PREF_CLOCK_NAME", text);
		clockPrefs.getPreferences().flush();
		
	}

	@Override
	protected void onDestroy() {
		
		// Pairs with the registration in onCreate so no callbacks arrive after the activity is
		// destroyed.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);

		super.onDestroy();
		
	}
	
	private void setupColorPreference(String key, final int prefIndex) {
		
		// The cast fails if the key names a preference of another type, and an unknown key gives
		// null.
		final ColorPickerPreference prefEdit = (ColorPickerPreference)findPreference(key);

		prefEdit.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				
				// Each branch turns newValue into an Integer through its string form, passes it to
				// ColorPickerPreference.b, uppercases the result and strips '#', then writes and
				// flushes; a value that is not integer text throws NumberFormatException. Only the
				// branch whose index matches runs.
				if(prefIndex == 0){
					clockPrefs.getPreferences().putString("PREF_CLOCK_FACE", ColorPickerPreference.b(Integer.valueOf(String.valueOf(newValue))).toUpperCase() .replace("#", ""));
					clockPrefs.getPreferences().flush();
				}
				
				if(prefIndex == 1){
					// Example: index 1 stores under PREF_HOUR_HAND, the key
					// ClockPrefs.getHourHandColor reads with default FFFFFFFF.
					clockPrefs.getPreferences().putString("PREF_HOUR_HAND", ColorPickerPreference.b(Integer.valueOf(String.valueOf(newValue))).toUpperCase() .replace("#", ""));
					clockPrefs.getPreferences().flush();
				}
				
				if(prefIndex == 2){
					clockPrefs.getPreferences().putString("PREF_MINUTE_HAND", ColorPickerPreference.b(Integer.valueOf(String.valueOf(newValue))).toUpperCase() .replace("#", ""));
					clockPrefs.getPreferences().flush();
				}
				
				if(prefIndex == 3){
					clockPrefs.getPreferences().putString("PREF_SECONDS_HAND", ColorPickerPreference.b(Integer.valueOf(String.valueOf(newValue))).toUpperCase() .replace("#", ""));
					clockPrefs.getPreferences().flush();
				}
				
				if(prefIndex == 4){
					clockPrefs.getPreferences().putString("PREF_TIME", ColorPickerPreference.b(Integer.valueOf(String.valueOf(newValue))).toUpperCase() .replace("#", ""));
					clockPrefs.getPreferences().flush();
				}
				
				if(prefIndex == 5){
					clockPrefs.getPreferences().putString("PREF_BACKGROUND_COLOR", ColorPickerPreference.b(Integer.valueOf(String.valueOf(newValue))).toUpperCase() .replace("#", ""));
					clockPrefs.getPreferences().flush();
				}
				
				if(prefIndex == 6){
					// The trailing space in this key matches the one ClockPrefs.getClockNameColor
					// reads.
					clockPrefs.getPreferences().putString("PREF_CLOCK_NAME_COLOR ", ColorPickerPreference.b(Integer.valueOf(String.valueOf(newValue))).toUpperCase() .replace("#", ""));
					clockPrefs.getPreferences().flush();
				}
				
				if(prefIndex == 7){
					clockPrefs.getPreferences().putString("PREF_CLOCK_NUMBER_COLOR", ColorPickerPreference.b(Integer.valueOf(String.valueOf(newValue))).toUpperCase() .replace("#", ""));
					clockPrefs.getPreferences().flush();
				}
				
				// True lets Android also persist the picked color in its own preferences.
				return true;
				
			}
		});
		
		prefEdit.a();
		
	}

}
