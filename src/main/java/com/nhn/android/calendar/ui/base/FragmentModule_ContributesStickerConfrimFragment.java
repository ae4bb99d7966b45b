/*
 * Dagger module that declares a subcomponent for injecting StickerConfirmFragment and binds its
 * builder into the fragment-keyed map of AndroidInjector factories. The subcomponent installs
 * StickerConfirmFragment.Module, so those bindings are available only when this fragment is
 * injected.
 */
package com.nhn.android.calendar.ui.base;

import androidx.fragment.app.Fragment;

import com.nhn.android.calendar.ui.main.sticker.quicksticker.StickerConfirmFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        FragmentModule_ContributesStickerConfrimFragment.StickerConfirmFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributesStickerConfrimFragment {
  private FragmentModule_ContributesStickerConfrimFragment() {}

  /**
   * The IntoMap and FragmentKey pair makes this builder the factory looked up when a
   * StickerConfirmFragment asks to be injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(StickerConfirmFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment>
      bindStickerConfirmFragmentFactory(StickerConfirmFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = {
  StickerConfirmFragment.Module.class
  })
  public interface StickerConfirmFragmentSubcomponent extends AndroidInjector<StickerConfirmFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<StickerConfirmFragment> {}
  }
}
