/*
 * A factory contract that builds an IDPLoginView for a given Android Context.
 */
package com.navercorp.nid.idp;

import android.content.Context;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public interface IDPViewProvider {
    @NotNull
    IDPLoginView createView(@NotNull Context context);
}
