/*
 * Wraps the host context so it can supply this fragment's Hilt component, and injects the
 * fragment's members a single time. Either onAttach overload builds the wrapper and then injects.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and a later attach reuses the
 * first wrapper.
 */
package com.nhn.android.calendar.feature.search.ui.filter;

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

/**
 * Base fragment that gives SearchColorFilterFragment a component-aware context and injects it once on
 * attach.
 */
public abstract class Hilt_SearchColorFilterFragment extends BaseFragment {
   /**
    * Built once from the host context and never replaced after that.
    */
   private ContextWrapper componentContext;

   private boolean contextFixApplied;

   private boolean injected = false;
   /**
    * super.onAttach(context) can itself reach onAttach(Activity), so both paths run for one
    * attach. The null check and the injected flag keep the work to once.
    */
   @Override
   @CallSuper
   public void onAttach(Context context) {
     super.onAttach(context);
     ensureContextWrapper();
     injectMembers();
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
     super.onAttach(activity);
     ContextWrapper wrapper = componentContext;
     // On a repeat attach, the cached wrapper must belong to this same activity, or the check
     // throws with the message below.
     Preconditions.checkState(
         wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
         "onAttach called multiple times with different Context! "
         + "Hilt Fragments should not be retained.");
     ensureContextWrapper();
     injectMembers();
   }

   private void ensureContextWrapper() {
     if (componentContext == null) {
       componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
       contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
     }
   }

   @Override
   public Context getContext() {
     // With no host context, this returns null only while the stored flag is false. Otherwise the
     // cached wrapper comes back, even after detach.
     if (super.getContext() == null && !contextFixApplied) {
       return null;
     } else {
       ensureContextWrapper();
       return componentContext;
     }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
     LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
     return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   protected void injectMembers() {
    if (!injected) {
      // The flag is set before the injector call, so a repeated or failing attach never injects a
      // second time.
      injected = true;
      ((SearchColorFilterFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectSearchColorFilterFragment(UnsafeCasts.<SearchColorFilterFragment>unsafeCast(this));
    }
  }
}
