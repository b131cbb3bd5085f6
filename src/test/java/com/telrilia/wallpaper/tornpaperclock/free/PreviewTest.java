/*
 * Checks that Preview, once set up, asks the system's live wallpaper picker for this app's
 * LiveWallpaper component. It also checks that Preview finishes when that request comes back.
 */
package com.telrilia.wallpaper.tornpaperclock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

	@Test
	public void asksForThisWallpaperAndFinishesOnResult() {
		Preview preview = Robolectric.buildActivity(Preview.class).setup().get();
		Intent request = shadowOf(preview).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, request.getAction());
		assertEquals(new ComponentName("com.telrilia.wallpaper.tornpaperclock.free", LiveWallpaper.class.getName()),
			request.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		// A cancelled result with no data is enough to finish it; Start.start shows the same with
		// RESULT_OK.
		shadowOf(preview).receiveResult(request, Activity.RESULT_CANCELED, null);
		assertTrue(preview.isFinishing());
	}

}
