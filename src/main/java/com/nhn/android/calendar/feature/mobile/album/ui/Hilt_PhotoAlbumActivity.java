/*
 * Base activity that performs field injection for PhotoAlbumActivity and manages its saved-state
 * holder. The constructors register a listener that runs inject() once a context is available,
 * which the activity framework fires as onCreate begins. Injection goes through the lazily created
 * ActivityComponentManager. onCreate then fetches the SavedStateHandleHolder from that same
 * manager, and onDestroy clears it.
 */
package com.nhn.android.calendar.feature.mobile.album.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PhotoAlbumActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Together with the lock, volatile ensures the double-checked creation in componentManager()
   * shows other threads a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so the fields are set at most once, even if the listener fires again.
   */
  private boolean injected = false;

  Hilt_PhotoAlbumActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_PhotoAlbumActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check stops two threads
    // that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
    private SavedStateHandleHolder savedStateHandleHolder;
 

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandleHolder() {
       // The holder is fetched only when the Application is a GeneratedComponentManager. Otherwise
       // the field stays null and onDestroy skips clearing it.
       if (getApplication() instanceof GeneratedComponentManager) {
           savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
          // An invalid holder is given the activity's default ViewModel creation extras before it
          // is used.
          if (savedStateHandleHolder.isInvalid()) {
              savedStateHandleHolder.setExtras( getDefaultViewModelCreationExtras());
          }
       }
  }


  protected void inject() {
    if (!injected) {
      injected = true;
      ((PhotoAlbumActivity_GeneratedInjector) generatedComponent()).inject(((PhotoAlbumActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

 
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
