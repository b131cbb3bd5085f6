/*
 * Sends the user to the system live-wallpaper picker and closes once the picker returns. On Jelly
 * Bean and later the intent names the LiveWallpaper component directly; earlier versions open the
 * generic chooser and show a long toast built from three string resources, the middle one being
 * the wallpaper name.
 */
package com.telrilia.wallpaper.tornpaperclock.free;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

public class Preview extends Activity {
	
	@Override
	public void onCreate(Bundle icicle) {
		
		super.onCreate(icicle);
		
		Intent intent = new Intent();
		
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			
			// Jelly Bean & above
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			// Package name plus fully qualified class name together identify the wallpaper service
			// for the picker.
			String pkgName = LiveWallpaper.class.getPackage().getName();
			String clsName = LiveWallpaper.class.getCanonicalName();
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(pkgName, clsName));

		} else {
			// below Jelly Bean
		intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		Resources res = getResources();
		String toastText = res.getString(R.string.picker_toast_prefix)
			+ res.getString(R.string.lwp_name)
			+ res.getString(R.string.picker_toast_suffix);
		Toast.makeText(this, toastText, Toast.LENGTH_LONG).show();
		}
		
		startActivityForResult(intent, 0);
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// Finishes on any result code, including cancel, since the activity sets no content of its
		// own.
		finish();
		
	}
	
}
