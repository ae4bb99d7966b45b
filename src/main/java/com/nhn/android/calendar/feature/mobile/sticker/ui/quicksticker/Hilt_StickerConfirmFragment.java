/*
 * Gives StickerConfirmFragment a Hilt-aware context and injects its fields on attach.
 * ensureContextWrapper builds one component wrapper around the host context, getContext and the
 * layout inflater expose that wrapper, and injectMembers runs the fragment injector once.
 */
package com.nhn.android.calendar.feature.mobile.sticker.ui.quicksticker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.nhn.android.calendar.legacy.ui.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_StickerConfirmFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean contextFixEnabled;

  private boolean injected = false;

  /**
   * The Context overload of Fragment.onAttach may itself call the Activity overload, so both paths
   * can run; the null check in ensureContextWrapper and the injected flag keep each step to a
   * single run.
   */
  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to a different activity, which would leave the wrapper and injected
    // fields bound to the old one; a retained fragment reattached after activity recreation fails
    // here.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the flag read when the wrapper was built is true;
    // otherwise it builds the wrapper if needed and returns it.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a component wrapper, so views inflated for this fragment see the
    // Hilt context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void injectMembers() {
    if (!injected) {
      injected = true;
      StickerConfirmFragment_GeneratedInjector injector = ((StickerConfirmFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      StickerConfirmFragment stickerConfirmFragment = (StickerConfirmFragment) UnsafeCasts.unsafeCast(this);
      injector.injectStickerConfirmFragment(stickerConfirmFragment);
    }
  }
}
