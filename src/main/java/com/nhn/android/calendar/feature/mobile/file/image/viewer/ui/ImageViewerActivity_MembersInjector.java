/*
 * Dagger members injector for ImageViewerActivity. It holds one provider for the synchronizer and
 * one for the calendar navigator, and on each injectMembers call it takes a value from each and
 * writes it into the activity. The synchronizer field is declared on BaseActivity, so that write
 * goes through BaseActivity_MembersInjector; the navigator field is set here.
 */
package com.nhn.android.calendar.feature.mobile.file.image.viewer.ui;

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
public final class ImageViewerActivity_MembersInjector implements MembersInjector<ImageViewerActivity> {
  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<CalendarNavigator> calendarNavigatorProvider;

  public ImageViewerActivity_MembersInjector(Provider<Synchronizer> synchronizerProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    this.synchronizerProvider = synchronizerProvider;
    this.calendarNavigatorProvider = calendarNavigatorProvider;
  }

  public static MembersInjector<ImageViewerActivity> create(
      Provider<Synchronizer> synchronizerProvider,
      Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new ImageViewerActivity_MembersInjector(synchronizerProvider, calendarNavigatorProvider);
  }

  /**
   * Wraps javax.inject providers as Dagger providers; the injector it returns behaves the same as
   * one from create.
   */
  public static MembersInjector<ImageViewerActivity> createWithJavaxProviders(
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<CalendarNavigator> calendarNavigatorProvider) {
    return new ImageViewerActivity_MembersInjector(Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(calendarNavigatorProvider));
  }

  /**
   * Static, so the field can be set without an injector instance; the annotation names the exact
   * field it writes, which must stay in step with ImageViewerActivity.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.file.image.viewer.ui.ImageViewerActivity.calendarNavigator")
  public static void injectCalendarNavigator(ImageViewerActivity instance,
      CalendarNavigator calendarNavigator) {
    instance.calendarNavigator = calendarNavigator;
  }

  @Override
  public void injectMembers(ImageViewerActivity instance) {
    // The base-class field is set first, then the subclass field; get() runs on every injection,
    // so an unscoped provider gives each activity its own value.
    BaseActivity_MembersInjector.injectSynchronizer(instance, synchronizerProvider.get());
    injectCalendarNavigator(instance, calendarNavigatorProvider.get());
  }
}
