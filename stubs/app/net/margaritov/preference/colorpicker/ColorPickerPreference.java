package net.margaritov.preference.colorpicker;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * Stand-in for the colour picker library's preference, which is not served under the names the
 * settings screen calls. It has no picker dialog; the library hands a picked colour, an Integer, to
 * the change listener that the settings screen sets.
 */
public class ColorPickerPreference extends Preference {

	/**
	 * Only Preference's own attributes are read; none of the picker library's attributes are
	 * applied from attrs.
	 */
	public ColorPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The library's own setup once the listener is set; the stand-in has nothing to set up. */
	public void a() {
	}

	/** An ARGB colour as "#" and eight hex digits, such as "#ff112233". */
	public static String b(int color) {
		return String.format("#%08x", color);
	}

}
