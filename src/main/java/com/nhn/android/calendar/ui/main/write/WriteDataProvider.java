/*
 * Keeps one provider per live lifecycle owner, keyed by the owner's simple class name and hash
 * code, e.g. "WriteFragment(12345)", and drops that key when the owner reaches ON_DESTROY.
 * Instances stored through getOrCreate and register sit in a static map, so every provider shares
 * them, one object per class.
 */
package com.nhn.android.calendar.ui.main.write;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class WriteDataProvider {

    private static Map<String, WriteDataProvider> providersByKey = new HashMap<>();
    private static Map<Class<?>, Object> instancesByClass = new HashMap<>();

    public static WriteDataProvider getForOwner(@NonNull LifecycleOwner owner) {
        final String key = owner.getClass().getSimpleName() + "(" + owner.hashCode() + ")";
        if (providersByKey.containsKey(key)) {
            Timber.d("WriteDataProvider : new " + key + " is created.");
            return providersByKey.get(key);
        }

        WriteDataProvider newProvider = new WriteDataProvider();
        providersByKey.put(key, newProvider);
        // Removing the key on destroy stops the map from holding providers for destroyed owners.
        owner.getLifecycle().addObserver(new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                providersByKey.remove(key);
                Timber.d("WriteDataProvider : " + key + " was removed.");
            }
        });

        Timber.d("WriteDataProvider : " + key + " was created.");
        return newProvider;
    }

    @Nullable
    public <T> T getOrCreate(Class<T> clazz) {
        if (instancesByClass.containsKey(clazz)) {
            return (T) instancesByClass.get(clazz);
        }

        try {
            T instance = clazz.newInstance();
            instancesByClass.put(clazz, instance);
            return instance;
        } catch (Throwable e) {
            throw new RuntimeException();
        }
    }

    /**
     * Replaces any entry for the instance's runtime class, so a later getOrCreate of exactly that
     * class returns this object. A subclass instance is stored under the subclass, not under its
     * parent.
     */
    public <T> T register(T instance) {
        if (instancesByClass.containsKey(instance.getClass())) {
            instancesByClass.remove(instance.getClass());
        }

        instancesByClass.put(instance.getClass(), instance);

        return instance;
    }
}
