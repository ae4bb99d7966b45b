package com.nhn.webkit.controller;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Listener called after a web view controller is created.
 */
public interface OnPostCreateListener {
	/**
	 * Receives the newly created controller together with the context and service id it was
	 * created for.
	 */
	void onPostCreate(@NotNull WebViewController controller, @NotNull Context context, @NotNull String serviceId);
}
