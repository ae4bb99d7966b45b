/*
 * Holds one observable Boolean, exposed through getVisible, that callers can read or set. Nothing
 * in the class assigns it, so it starts with no value.
 */
package com.nhn.android.calendar.feature.detail.dday.logic;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class DDayViewModel extends ViewModel {

    public static final int STABLE_BITS = 8;

    @NotNull
    private final MutableLiveData<Boolean> visible = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> getVisible() {
        return visible;
    }
}
