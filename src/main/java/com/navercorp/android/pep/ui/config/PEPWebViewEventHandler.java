/*
 * Single callback, onContentClick, which takes a non-null event id string.
 */
package com.navercorp.android.pep.ui.config;

import org.jetbrains.annotations.NotNull;

public interface PEPWebViewEventHandler {

    void onContentClick(@NotNull String eventId);
}
