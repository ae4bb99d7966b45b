/*
 * Hilt base class for ColorFragment: on attach it wraps the host context in a Hilt component
 * context and injects the fragment's members, and both getContext and the layout inflater hand out
 * that wrapped context so lookups through them reach the fragment component. Both onAttach
 * overloads call ensureContextWrapper and then injectMembers, so the injected flag keeps injection
 * to one pass and the null check keeps one wrapper. componentContext and fragmentContextFix are
 * set together, once, from the context present at first attach, and are kept after that.
 */
package com.nhn.android.calendar.feature.detail.color.ui;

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

public abstract class Hilt_ColorFragment extends ScheduleDetailBaseFragment {
   private ContextWrapper componentContext;
   private boolean fragmentContextFix;
   private boolean injected;

   @Override
   protected void injectMembers() {
      // The platform can call both onAttach overloads for a single attach, so without this flag
      // the fragment would be injected twice.
      if (!this.injected) {
         this.injected = true;
         Object holder = UnsafeCasts.unsafeCast(this);
         Object injector = (ColorFragment_GeneratedInjector)((GeneratedComponentManagerHolder)holder).generatedComponent();
         ColorFragment fragment = UnsafeCasts.unsafeCast(this);
         ((ColorFragment_GeneratedInjector)injector).injectColorFragment(fragment);
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater into a Hilt context wrapper makes views inflated by this fragment see
      // the fragment component instead of the bare activity.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      boolean sameActivity;
      // A wrapper already built for another activity means the fragment was re-attached elsewhere,
      // which the precondition below rejects; a null wrapper counts as the same activity.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectMembers();
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.injectMembers();
   }

   private final void ensureContextWrapper() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Read once, from the first attached context, and kept for every later getContext call.
         this.fragmentContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   // Returns null once detached, unless the get-context fix is disabled.
   @Override
   public Context getContext() {
      if (super.getContext() == null && !this.fragmentContextFix) {
         return null;
      } else {
         // With the fix disabled this branch also runs after detach, returning the wrapper built
         // earlier because componentContext is already set.
         this.ensureContextWrapper();
         return this.componentContext;
      }
   }
}
