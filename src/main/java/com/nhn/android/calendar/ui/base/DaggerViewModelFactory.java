/*
 * Creates ViewModel instances for ViewModelProvider from an injected map of ViewModel class to
 * Provider. create tries an exact key match first, then falls back to the first entry whose key is
 * the requested class or a subtype of it. It throws IllegalArgumentException when the map is null
 * or no entry matches.
 */
package com.nhn.android.calendar.ui.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class DaggerViewModelFactory implements ViewModelProvider.Factory {

    @Nullable
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels;

    @Inject
    public DaggerViewModelFactory(
            @Nullable Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels
    ) {
        this.viewModels = viewModels;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // if ViewModel Map is null exception
        if(viewModels == null) {
            throw new IllegalArgumentException("ViewModel Map is null. Check dependencies");
        }

        // An exact lookup only finds the key as it was registered, so asking for a base type of a
        // mapped class misses here and is left to the scan below.
        Provider<ViewModel> viewModelProvider = viewModels.get(modelClass);

        if (viewModelProvider == null) {
            // search for derived classes
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : viewModels.entrySet()) {
                // When several keys are subtypes of modelClass, the first one met in the map's
                // iteration order is used.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    viewModelProvider = entry.getValue();
                    break;
                }
            }
        }

        if (viewModelProvider != null) {
            // create ViewModel
            try {
                return (T) viewModelProvider.get();
            } catch (Exception e) {
                // Any exception raised while the provider builds the ViewModel is rethrown wrapped
                // in an unchecked RuntimeException.
                throw new RuntimeException(e);
            }
        } else {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
    }
}
