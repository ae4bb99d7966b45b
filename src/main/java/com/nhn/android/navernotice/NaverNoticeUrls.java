/*
 * Holds store URL prefixes; the detail and app-store ones expect a package name appended, as their
 * trailing comments say.
 */
package com.nhn.android.navernotice;

public class NaverNoticeUrls {

	public static final String MARKET_DETAIL_URL = "http://market.android.com/details?"; // + package name
	public static final String MARKET_SEARCH_URL = "http://market.android.com/search?";
	public static final String APP_STORE_URL = "appstore://store?version=7&action=view&packageName="; // + package name
}
