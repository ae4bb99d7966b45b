/*
 * Holds four constant setting-name strings and one shared INSTANCE.
 */
package com.nhn.webkit.controller;

import org.jetbrains.annotations.NotNull;

public final class WebSettingKey {
	/**
	 * Being private, this constructor leaves INSTANCE as the only object other code can reach.
	 */
	private WebSettingKey() {}

	@NotNull
	public static final String JAVA_SCRIPT_ENABLED = "javascriptEnabled";
	@NotNull
	public static final String DOM_STORAGE_ENABLED = "domStorageEnabled";
	@NotNull
	public static final String USE_WIDE_VIEWPORT = "useWideViewPort";
	@NotNull
	public static final String LOAD_WITH_OVERVIEW_MODE = "loadWithOverviewMode";
	@NotNull
	public static final WebSettingKey INSTANCE = new WebSettingKey();
}
