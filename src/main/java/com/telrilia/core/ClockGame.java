/*
 * Renders an analogue clock on a libGDX batch, with numbers, three hands, an optional name, the
 * digital time and the date. create loads textures, regions and the font into the static fields of
 * Assets, which render and dispose then use, so create must run first and dispose last. Each frame
 * reads colours and switches from the preferences that ClockPrefs hands out, and the time from
 * Calendar. It then draws the background, face, numbers, hands and text in that order, so later
 * parts sit on top. The static helpers turn the time into clockwise degrees and AARRGGBB strings
 * into colours.
 */
package com.telrilia.core;

import java.util.Calendar;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

/**
 * Draws the clock from the "LaserClock" preferences, read again every frame so that a change made
 * on the settings screen shows on the next one.
 */
public class ClockGame extends ApplicationAdapter {

	private final ClockPrefs clockPrefs = new ClockPrefs();
	private SpriteBatch batch;

	@Override
	public void create() {
		
		batch = new SpriteBatch();
		
		Assets.backgroundTexture = Assets.loadTexture("background.png");
		Assets.clockFaceTexture = Assets.loadTexture("clockface.png");
		Assets.hourHandTexture = Assets.loadTexture("hourhand.png");
		Assets.minuteHandTexture = Assets.loadTexture("minutehand.png");
		Assets.secondsHandTexture = Assets.loadTexture("secondshand.png");
		
		Assets.clockFaceRegion = Assets.createRegion(Assets.clockFaceTexture);
		Assets.hourHandRegion = Assets.createRegion(Assets.hourHandTexture);
		Assets.minuteHandRegion = Assets.createRegion(Assets.minuteHandTexture);
		Assets.secondsHandRegion = Assets.createRegion(Assets.secondsHandTexture);
		
		Assets.font = new BitmapFont();
		Assets.fontLoaded = true;
		
		// Runs resize once so the projection and font scale match the screen from the first frame.
		resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		
	}

	@Override
	public void resize(int width, int height) {
		
		batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
		// The scale is the shorter side over 360 and never below 1: 480x800 gives 480 / 360 =
		// 1.33, and 320x480 gives 1.
		Assets.font.getData().setScale(Math.max(1, Math.min(width, height) / 360f));
		
	}

	@Override
	public void render() {
		
		final Preferences prefs = clockPrefs.getPreferences();
		final Calendar now = Calendar.getInstance();
		final float width = Gdx.graphics.getWidth();
		final float height = Gdx.graphics.getHeight();
		// The face takes 80% of the shorter side, so on 480x800 it is 384 pixels square, centred
		// at (240, 400).
		final float size = Math.min(width, height) * 0.8f;
		final float centerX = width / 2;
		final float centerY = height / 2;
		final BitmapFont font = Assets.font;
		
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		
		// A stored colour that is not hex makes argbToColor throw, and the exception leaves
		// render.
		batch.setColor(argbToColor(prefs.getString("PREF_BACKGROUND_COLOR", "FFFFFFFF")));
		batch.draw(Assets.backgroundTexture, 0, 0, width, height);
		batch.setColor(argbToColor(prefs.getString("PREF_CLOCK_FACE", "FFFFFFFF")));
		batch.draw(Assets.clockFaceRegion, centerX - size / 2, centerY - size / 2, size, size);
		
		font.setColor(argbToColor(prefs.getString("PREF_CLOCK_NUMBER_COLOR", "FF000000")));
		for (int number = 1; number <= 12; number++) {
			// Number n sits n * 30 degrees clockwise from 12, and sin gives x while cos gives y.
			// So 3 lands straight right at radius 0.4 * size, and 12 lands straight up.
			double angle = Math.toRadians(number * 30);
			drawText(String.valueOf(number), centerX + size * 0.4f * (float) Math.sin(angle), centerY + size * 0.4f * (float) Math.cos(angle));
		}
		
		int hour = now.get(Calendar.HOUR_OF_DAY);
		int minute = now.get(Calendar.MINUTE);
		int second = now.get(Calendar.SECOND);
		// The hands come after the numbers so they cover them. Their lengths are 0.25, 0.35 and
		// 0.38 of the face size, and their widths shrink from the hour hand to the seconds hand.
		drawHand(Assets.hourHandRegion, clockPrefs.getHourHandColor(), hourAngle(hour, minute), size * 0.04f, size * 0.25f);
		drawHand(Assets.minuteHandRegion, clockPrefs.getMinuteHandColor(), minuteAngle(minute), size * 0.03f, size * 0.35f);
		drawHand(Assets.secondsHandRegion, clockPrefs.getSecondsHandColor(), secondsAngle(second), size * 0.01f, size * 0.38f);
		
		// The name sits one line above the face, the time one line below it and the date two lines
		// below it.
		float lineHeight = font.getLineHeight();
		if (prefs.getBoolean("PREF_SHOW_CLOCK_NAME", true)) {
			font.setColor(argbToColor(clockPrefs.getClockNameColor()));
			drawText(clockPrefs.getClockName(), centerX, centerY + size / 2 + lineHeight);
		}
		
		// The PREF_TIME colour is set before either check, so it colours the date too, even when
		// the digital time is hidden.
		font.setColor(argbToColor(prefs.getString("PREF_TIME", "FF000000")));
		if (prefs.getBoolean("PREF_SHOW_DIGITAL_NAME", true)) {
			// When PREF_SHOW_TIME_FORMAT is true the time is in 24-hour form; its default of false
			// gives 12-hour text with AM or PM.
			drawText(timeText(hour, minute, prefs.getBoolean("PREF_SHOW_TIME_FORMAT", false)), centerX, centerY - size / 2 - lineHeight);
		}
		
		if (prefs.getBoolean("PREF_SHOW_DAY_MONTH", true)) {
			// %1$ reuses the single Calendar argument three times: the weekday name, the day
			// without zero padding, then the month name, in the default locale.
			drawText(String.format("%1$tA %1$te %1$tB", now), centerX, centerY - size / 2 - lineHeight * 2);
		}
		
		batch.end();
		
	}

	@Override
	public void dispose() {
		
		batch.dispose();
		Assets.font.dispose();
		Assets.fontLoaded = false;
		Assets.backgroundTexture.dispose();
		Assets.clockFaceTexture.dispose();
		Assets.hourHandTexture.dispose();
		Assets.minuteHandTexture.dispose();
		Assets.secondsHandTexture.dispose();
		
	}

	/** Degrees clockwise from 12. */
	static float hourAngle(int hour, int minute) {
		// % binds before *, so 15:30 gives 3 * 30 + 30 * 0.5 = 105. Both 12:00 and 0:00 give 0.
		return hour % 12 * 30 + minute * 0.5f;
	}

	static float minuteAngle(int minute) {
		// Six degrees per minute, and the hand only moves when the minute changes. The hour hand,
		// by contrast, advances half a degree every minute.
		return minute * 6;
	}

	static float secondsAngle(int second) {
		return second * 6;
	}

	static String timeText(int hour, int minute, boolean twentyFourHour) {
		
		if (twentyFourHour) {
			// Zero-pads both fields, so hour 0 and minute 5 give "00:05".
			return String.format("%02d:%02d", hour, minute);
		}
		
		// Hours 0 and 12 both show as 12, and any hour below 12 is AM: 0:05 gives "12:05 AM",
		// while 13:07 gives "1:07 PM".
		return String.format("%d:%02d %s", hour % 12 == 0 ? 12 : hour % 12, minute, hour < 12 ? "AM" : "PM");
		
	}

	/** The preferences hold AARRGGBB hex, while Color.valueOf would read RRGGBBAA. */
	static Color argbToColor(String argb) {
		
		Color color = new Color();
		// The value is parsed as a long because eight digits starting at 8 or above overflow an
		// int. The cast keeps the low 32 bits, so "80112233" becomes alpha 0x80 (about 0.5), red
		// 0x11, green 0x22 and blue 0x33.
		Color.argb8888ToColor(color, (int) Long.parseLong(argb, 16));
		return color;
		
	}

	/** The hand's region points up from the centre before it turns; libGDX turns counter-clockwise. */
	private void drawHand(TextureRegion hand, String color, float angle, float thickness, float length) {
		
		batch.setColor(argbToColor(color));
		// The origin (thickness / 2, 0) is the bottom centre of the region, and it is placed at
		// the screen centre, so the hand pivots there. The angle is negated, so 90 degrees (15
		// minutes) points the hand right.
		batch.draw(hand, Gdx.graphics.getWidth() / 2f - thickness / 2, Gdx.graphics.getHeight() / 2f, thickness / 2, 0, thickness, length, 1, 1, -angle);
		
	}

	/** Centred on x and y. */
	private void drawText(String text, float x, float y) {
		// font.draw treats y as the top of the capitals, so raising y by half the cap height
		// centres the text vertically. A target width of 0 with Align.center centres it on x.
		Assets.font.draw(batch, text, x, y + Assets.font.getCapHeight() / 2, 0, Align.center, false);
	}

}
