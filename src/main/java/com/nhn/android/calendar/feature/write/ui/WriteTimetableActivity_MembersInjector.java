/*
 * Injects three dependencies into a WriteTimetableActivity, drawing each from its own provider on
 * every injectMembers call. It takes two separate Synchronizer providers: one fills the
 * synchronizer field inherited from the base activity, and the other fills the field of the same
 * name declared on WriteTimetableActivity. The widget broadcast manager is assigned between these
 * two. Factory methods accept either Dagger or javax.inject providers.
 */
package com.nhn.android.calendar.feature.write.ui;

import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager;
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
public final class WriteTimetableActivity_MembersInjector implements MembersInjector<WriteTimetableActivity> {
  /**
   * Feeds the base activity's synchronizer field through BaseActivity_MembersInjector.
   */
  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider;

  /**
   * Feeds WriteTimetableActivity's own synchronizer field; it is a separate binding from
   * synchronizerProvider, so the two fields may receive different objects.
   */
  private final Provider<Synchronizer> backupSynchronizerProvider;

  public WriteTimetableActivity_MembersInjector(
      Provider<Synchronizer> synchronizerProvider,
      Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider,
      Provider<Synchronizer> backupSynchronizerProvider) {
    this.synchronizerProvider = synchronizerProvider;
    this.widgetBroadcastManagerProvider = widgetBroadcastManagerProvider;
    this.backupSynchronizerProvider = backupSynchronizerProvider;
  }

  public static MembersInjector<WriteTimetableActivity> create(
      Provider<Synchronizer> synchronizerProvider,
      Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider,
      Provider<Synchronizer> backupSynchronizerProvider) {
    return new WriteTimetableActivity_MembersInjector(synchronizerProvider, widgetBroadcastManagerProvider, backupSynchronizerProvider);
  }

  public static MembersInjector<WriteTimetableActivity> createFromJavaxProviders(
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<WidgetBroadcastManager> widgetBroadcastManagerProvider,
      javax.inject.Provider<Synchronizer> backupSynchronizerProvider) {
    return new WriteTimetableActivity_MembersInjector(Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(widgetBroadcastManagerProvider), Providers.asDaggerProvider(backupSynchronizerProvider));
  }

  @Override
  public void injectMembers(WriteTimetableActivity instance) {
    // Sets the base-class field first, so the inherited member is in place before the subclass
    // fields.
    BaseActivity_MembersInjector.injectSynchronizer(instance, synchronizerProvider.get());
    injectWidgetBroadcastManager(instance, widgetBroadcastManagerProvider.get());
    // This call resolves to this class's static injectSynchronizer, which writes the subclass
    // field, not the base-activity one on the first line.
    injectSynchronizer(instance, backupSynchronizerProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.write.ui.WriteTimetableActivity.widgetBroadcastManager")
  public static void injectWidgetBroadcastManager(WriteTimetableActivity instance,
      WidgetBroadcastManager widgetBroadcastManager) {
    instance.widgetBroadcastManager = widgetBroadcastManager;
  }

  /**
   * Writes only WriteTimetableActivity.synchronizer; the base activity's field of the same name is
   * set separately through BaseActivity_MembersInjector.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.write.ui.WriteTimetableActivity.synchronizer")
  public static void injectSynchronizer(WriteTimetableActivity instance,
      Synchronizer synchronizer) {
    instance.synchronizer = synchronizer;
  }
}
