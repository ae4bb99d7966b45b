/*
 * Wires RecommendEventFragment into its Hilt fragment component. Each onAttach overload first
 * builds a context wrapper around the host context, then injects members; injection needs the
 * wrapper to already exist. getContext and the layout inflater both hand out that wrapper. The
 * wrapper and the injected flag are shared state and are never reset here.
 */
package com.nhn.android.calendar.feature.detail.recommend.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecommendEventFragment extends ScheduleDetailBaseFragment {
  /**
   * Built once, by whichever of attach or getContext runs first; any later onAttach(Activity) must
   * come from the same activity.
   */
  private ContextWrapper componentContext;

  private boolean contextFixEnabled;

  /**
   * Set before injecting. androidx onAttach(Context) also calls onAttach(Activity), so without
   * this flag the same attach would inject twice.
   */
  private boolean injected10 = false;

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
    // Throws if the wrapper already belongs to a different activity, which happens when a retained
    // fragment is re-attached to a new host.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached when contextFixEnabled is false. Otherwise it builds the wrapper
    // if needed and returns it.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated through this inflater get a context that resolves to this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void injectMembers() {
    if (!injected10) {
      injected10 = true;
      ((RecommendEventFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectFragment((RecommendEventFragment) UnsafeCasts.unsafeCast(this));
    }
  }

}
