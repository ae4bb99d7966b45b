/*
 * Injects three dependencies into a WriteSubjectActivity: the synchronizer goes to the field
 * declared on its base activity, and the schedule and sticker repositories go straight into its
 * own fields. The injector keeps one provider per dependency, fixed at construction. Each
 * injectMembers call asks every provider for a value and assigns the values in a fixed order,
 * base-activity field first.
 */
package com.nhn.android.calendar.feature.write.ui;

import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository;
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
public final class WriteSubjectActivity_MembersInjector implements MembersInjector<WriteSubjectActivity> {
  /**
   * Supplies the synchronizer for the field that BaseActivity_MembersInjector fills, not a field
   * declared on WriteSubjectActivity itself.
   */
  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<StickerRepository> stickerRepositoryProvider;

  public WriteSubjectActivity_MembersInjector(Provider<Synchronizer> synchronizerProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<StickerRepository> stickerRepositoryProvider) {
    this.synchronizerProvider = synchronizerProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.stickerRepositoryProvider = stickerRepositoryProvider;
  }

  /**
   * Only wraps the given providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<WriteSubjectActivity> create(
      Provider<Synchronizer> synchronizerProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<StickerRepository> stickerRepositoryProvider) {
    return new WriteSubjectActivity_MembersInjector(synchronizerProvider, scheduleRepositoryProvider, stickerRepositoryProvider);
  }

  /**
   * Adapts javax.inject providers into Dagger's own Provider type before building the same
   * injector.
   */
  public static MembersInjector<WriteSubjectActivity> createFromJavaxProviders(
      javax.inject.Provider<Synchronizer> synchronizerProvider,
      javax.inject.Provider<ScheduleRepository> scheduleRepositoryProvider,
      javax.inject.Provider<StickerRepository> stickerRepositoryProvider) {
    return new WriteSubjectActivity_MembersInjector(Providers.asDaggerProvider(synchronizerProvider), Providers.asDaggerProvider(scheduleRepositoryProvider), Providers.asDaggerProvider(stickerRepositoryProvider));
  }

  @Override
  public void injectMembers(WriteSubjectActivity instance) {
    // The inherited base-activity member is assigned before the subclass fields, mirroring
    // superclass-then-subclass injection order.
    BaseActivity_MembersInjector.injectSynchronizer(instance, synchronizerProvider.get());
    // Each get() call may return a new or a shared instance, depending on how the component scopes
    // that binding.
    injectScheduleRepository(instance, scheduleRepositoryProvider.get());
    injectStickerRepository(instance, stickerRepositoryProvider.get());
  }

  /**
   * Static so that generated component code can set this single field without creating an
   * injector; the annotation records which field it writes.
   */
  @InjectedFieldSignature("com.nhn.android.calendar.feature.write.ui.WriteSubjectActivity.scheduleRepository")
  public static void injectScheduleRepository(WriteSubjectActivity instance,
      ScheduleRepository scheduleRepository) {
    instance.scheduleRepository = scheduleRepository;
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.write.ui.WriteSubjectActivity.stickerRepository")
  public static void injectStickerRepository(WriteSubjectActivity instance,
      StickerRepository stickerRepository) {
    instance.stickerRepository = stickerRepository;
  }
}
