/*
 * Fills a photo viewer activity's injectable fields from two providers. injectMembers first sets
 * the synchronizer through the base activity's injector and then sets the navigator field
 * directly. Each provider is read on every injectMembers call, so each injection gets whatever
 * instance the provider returns at that moment.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.ui;

import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator;
import com.nhn.android.calendar.legacy.ui.base.BaseActivity_MembersInjector;
import com.nhn.android.calendar.work.mobile.sync.Synchronizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PhotoViewerActivity_MembersInjector implements MembersInjector<PhotoViewerActivity> {
   private final Provider<Synchronizer> synchronizerProvider;
   private final Provider<CalendarNavigator> navigatorProvider;

   public PhotoViewerActivity_MembersInjector(Provider<Synchronizer> synchronizerProvider, Provider<CalendarNavigator> navigatorProvider) {
      this.synchronizerProvider = synchronizerProvider;
      this.navigatorProvider = navigatorProvider;
   }

   public static MembersInjector<PhotoViewerActivity> create(Provider<Synchronizer> synchronizerProvider, Provider<CalendarNavigator> navigatorProvider) {
      return new PhotoViewerActivity_MembersInjector(synchronizerProvider, navigatorProvider);
   }

   /**
    * Adapts javax.inject providers to Dagger's Provider type, so both creation methods build the
    * same kind of injector.
    */
   public static MembersInjector<PhotoViewerActivity> createFromJavaxProviders(javax.inject.Provider<Synchronizer> synchronizerProvider, javax.inject.Provider<CalendarNavigator> navigatorProvider) {
      return new PhotoViewerActivity_MembersInjector(Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(navigatorProvider));
   }

   @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.album.viewer.ui.PhotoViewerActivity.navigator")
   public static void injectNavigator(PhotoViewerActivity instance, CalendarNavigator navigator) {
      // Writes the field directly, so the navigator field must stay non-private and keep the name
      // recorded in the signature annotation.
      instance.navigator = navigator;
   }

   @Override
   public void injectMembers(PhotoViewerActivity instance) {
      // The base-class field is filled before the subclass field, so superclass members are ready
      // first.
      BaseActivity_MembersInjector.injectSynchronizer(instance, this.synchronizerProvider.get());
      injectNavigator(instance, this.navigatorProvider.get());
   }
}
