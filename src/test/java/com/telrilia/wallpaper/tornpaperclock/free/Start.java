/*
 * Plays the system's side of the wallpaper's life by hand. First comes Preview's request, then
 * LiveWallpaper is bound and its engine is taken through creation, surface and visibility. After
 * that, frames are drawn through the libGDX renderer, then the picker's result is delivered and
 * the settings screen opens. The other tests share the two static helpers and call startWallpaper
 * before drawFrames, because drawFrames needs the running wallpaper's Gdx.graphics.
 */
package com.telrilia.wallpaper.tornpaperclock.free;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.Gdx;

/**
 * Starts the app under Robolectric, its Android host, the way Android does: `mvn test -Dtest=Start`.
 * Its name keeps a plain `mvn test` from running it as a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		
		Activity preview = Robolectric.buildActivity(Preview.class).setup().get();
		Intent request = shadowOf(preview).getNextStartedActivity();
		System.out.println("Preview asked for " + request.getAction() + " of "
			+ request.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		
		startWallpaper();
		System.out.println("LiveWallpaper bound, its engine given a 480x800 surface and made visible");
		
		drawFrames(3);
		// Frame ids count from 0, so three frames leave the id at 2; the printed count adds 1.
		System.out.println("Drew " + (Gdx.graphics.getFrameId() + 1) + " frames of the clock through the renderer in Gdx.graphics");
		
		// A RESULT_OK from the picker finishes Preview, just as the cancel does in PreviewTest.
		shadowOf(preview).receiveResult(request, Activity.RESULT_OK, null);
		System.out.println("The picker closed; Preview finished: " + preview.isFinishing());
		
		Robolectric.buildActivity(LivewallpaperSettings.class).setup();
		System.out.println("LivewallpaperSettings opened, as the picker's Settings button does");
		
	}

	/** The system's part: bind the service, give its engine a surface and make it visible. */
	public static WallpaperService.Engine startWallpaper() {
		
		WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaper.class).onCreateEngine();
		// The engine calls follow Android's order: created, surface created, surface sized at
		// 480x800, then visible.
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 480, 800);
		engine.onVisibilityChanged(true);
		return engine;
		
	}

	/**
	 * GLSurfaceView's thread, which cannot draw here, played through the renderer that libGDX set,
	 * with a GL10 that reports OpenGL ES 2.0 and does nothing else (the GPU stand-in's).
	 */
	public static void drawFrames(int frames) {
		
		GLSurfaceView.Renderer renderer = (GLSurfaceView.Renderer) Gdx.graphics;
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0 stand-in" : null);
		// The surface callbacks come before any onDrawFrame, as they would on GLSurfaceView's
		// thread. The 480x800 size matches the engine's surface from startWallpaper.
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, 480, 800);
		for (int frame = 0; frame < frames; frame++) {
			renderer.onDrawFrame(gl);
		}
		
	}

}
