package com.evmetix.ganeshaaarti.exit;

public class AppHelper {

	/** The ad network's published test interstitial unit. */
	public static String admob_interstial_ad_unit = "ca-app-pub-3940256099942544/1033173712";
}
