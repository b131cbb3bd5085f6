package com.startapp.android.publish;

import android.content.Context;

/** Stand-in for the StartApp ad SDK's setup (see StartAppAd): it registers nothing and shows no ad. */
public class StartAppSDK {

	/**
	 * All four arguments, including both ids, are ignored.
	 */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}

}
