/*
 * Dagger module that declares a subcomponent for injecting StickerMainFragment and binds its
 * builder into the fragment-keyed map of AndroidInjector factories. The subcomponent installs
 * StickerMainFragment.Module, so those bindings exist only for this fragment.
 */
package com.nhn.android.calendar.ui.base;

import androidx.fragment.app.Fragment;

import com.nhn.android.calendar.ui.main.sticker.StickerMainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        FragmentModule_ContributesStickerMainFragment.StickerMainFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributesStickerMainFragment {
  private FragmentModule_ContributesStickerMainFragment() {}

  /**
   * The IntoMap and FragmentKey pair makes this builder the factory chosen when a
   * StickerMainFragment is injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(StickerMainFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment>
      bindStickerMainFragmentFactory(StickerMainFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = {
  StickerMainFragment.Module.class
  })
  public interface StickerMainFragmentSubcomponent extends AndroidInjector<StickerMainFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<StickerMainFragment> {}
  }
}
