/*
 * Registers URI filters, each selected either by a Regex or by a predicate on the Uri.
 */
package com.nhn.webkit.controller;

import android.net.Uri;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public interface WebUriFilter {
	void addUriFilter(@NotNull Regex pattern, @NotNull Function1<? super Uri, Boolean> filter);
	/**
	 * Here the selector is itself a Uri-to-Boolean function rather than a Regex.
	 */
	void addUriFilter(@NotNull Function1<? super Uri, Boolean> pattern, @NotNull Function1<? super Uri, Boolean> filter);
}
