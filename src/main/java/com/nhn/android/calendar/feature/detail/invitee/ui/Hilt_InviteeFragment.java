/*
 * Base for InviteeFragment that connects it to Hilt. On attach it wraps the host context in a
 * component-aware ContextWrapper and injects the fragment's members once. getContext and the
 * layout inflater both hand out that wrapped context, so views and lookups reach the fragment's
 * component.
 */
package com.nhn.android.calendar.feature.detail.invitee.ui;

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

public abstract class Hilt_InviteeFragment extends ScheduleDetailBaseFragment {
  private ContextWrapper componentContext;

  private boolean needsContextFix;

  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectMembers();
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;

    // Rejects attaching to a different activity, because the cached wrapper would still point at
    // the first one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectMembers();
  }

  private void ensureContextWrapper() {
    if(componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records whether the context fix is disabled. While the fragment has no host context,
      // getContext uses this flag to decide between returning null and returning the cached
      // wrapper.
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if(super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so that inflated views receive a context wrapper tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void injectMembers() {
    // The injected flag limits injection to once, even though both onAttach overloads call this
    // method.
    if(!injected) {
      injected = true;
      ( ( InviteeFragment_GeneratedInjector ) ( ( GeneratedComponentManagerHolder ) UnsafeCasts.unsafeCast( this ) ).generatedComponent() ).injectInviteeFragment( ( InviteeFragment ) UnsafeCasts.unsafeCast( this ) );
    }
  }
}
