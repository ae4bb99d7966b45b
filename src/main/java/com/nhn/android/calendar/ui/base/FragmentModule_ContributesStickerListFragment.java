/*
 * Dagger module that declares a subcomponent for injecting StickerListFragment and binds its
 * builder into the fragment-keyed map of AndroidInjector factories. The subcomponent installs
 * StickerListFragment.Module, so those bindings exist only for this fragment.
 */
package com.nhn.android.calendar.ui.base;

import androidx.fragment.app.Fragment;

import com.nhn.android.calendar.ui.main.sticker.StickerListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentModule_ContributesStickerListFragment.StickerListFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributesStickerListFragment {
  private FragmentModule_ContributesStickerListFragment() {}

  /**
   * The IntoMap and FragmentKey pair makes this builder the factory chosen when a
   * StickerListFragment is injected.
   */
  @Binds
  @IntoMap
  @FragmentKey(StickerListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment>
      bindStickerListFragmentFactory(StickerListFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = {
  StickerListFragment.Module.class
  })
  public interface StickerListFragmentSubcomponent extends AndroidInjector<StickerListFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<StickerListFragment> {}
  }
}
