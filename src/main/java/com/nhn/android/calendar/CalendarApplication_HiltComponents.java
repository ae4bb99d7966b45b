/*
 * Declares the Dagger component tree Hilt uses to inject the app: one root singleton component
 * plus child components for retained activity state, ViewModels, activities, fragments, views,
 * views inside fragments and services. Each parent installs a small module that names its child in
 * subcomponents and binds the child's builder to a base builder type. The parent then exposes that
 * builder through an entry point interface, so Hilt's runtime managers can build the child. A
 * child sees every binding of its ancestors, never the reverse, and can only be built from a live
 * parent, so components are created top down.
 */
package com.nhn.android.calendar;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.nhn.android.calendar.briefing.HabitBriefing;
import com.nhn.android.calendar.briefing.HiltWrapper_AnniversaryBriefingEntryPoint;
import com.nhn.android.calendar.common.auth.AuthFailResultView_GeneratedInjector;
import com.nhn.android.calendar.common.auth.Generated_com_nhn_android_calendar_common_auth_AuthFailResultViewScreenModule;
import com.nhn.android.calendar.common.auth.Generated_com_nhn_android_calendar_common_auth_NoAuthUseServiceResultViewScreenModule;
import com.nhn.android.calendar.common.auth.HiltWrapper_NaverAccount_NaverAccountEntryPoint;
import com.nhn.android.calendar.common.auth.NoAuthUseServiceResultView_GeneratedInjector;
import com.nhn.android.calendar.common.navercontacts.NaverContacts;
import com.nhn.android.calendar.common.receiver.CalendarBootReceiver;
import com.nhn.android.calendar.common.receiver.HiltWrapper_TimeZoneChangedReceiver_TimeZoneChangedReceiverEntryPoint;
import com.nhn.android.calendar.common.urlscheme.HiltWrapper_CalendarDelegatorPresenter_CalendarDelegatorPresenterEntryPoint;
import com.nhn.android.calendar.common.urlscheme.HiltWrapper_ExternalAppLinkHandlerEntryPoint;
import com.nhn.android.calendar.common.urlscheme.HiltWrapper_ScheduleWriteSchemeEntryLatchEntryPoint;
import com.nhn.android.calendar.core.common.di.CommonModule;
import com.nhn.android.calendar.core.common.di.CoroutinesDispatchersModule;
import com.nhn.android.calendar.core.common.di.CoroutinesScopesModule;
import com.nhn.android.calendar.core.domain.di.DomainModule;
import com.nhn.android.calendar.core.keybox.di.HiltWrapper_KeyboxModule;
import com.nhn.android.calendar.core.mobile.appicon.AppIconQaEntryPoint;
import com.nhn.android.calendar.core.mobile.appicon.di.AppIconModule;
import com.nhn.android.calendar.core.mobile.appstate.AppDateHolder;
import com.nhn.android.calendar.core.mobile.appstate.AppStateModule;
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandlerEntryPoint;
import com.nhn.android.calendar.core.mobile.auth.HiltWrapper_AuthHelper_AuthHelperEntryPoint;
import com.nhn.android.calendar.core.mobile.auth.LoginSupportEntryPoint;
import com.nhn.android.calendar.core.mobile.caldav.di.CaldavModule;
import com.nhn.android.calendar.core.mobile.common.di.DeviceClockModule;
import com.nhn.android.calendar.core.mobile.config.di.ConfigModule;
import com.nhn.android.calendar.core.mobile.data.di.CookieHostGuardModule;
import com.nhn.android.calendar.core.mobile.data.di.DataModule;
import com.nhn.android.calendar.core.mobile.data.di.HiltWrapper_AlbumDataModule;
import com.nhn.android.calendar.core.mobile.data.util.MonthResourceCacheHolder;
import com.nhn.android.calendar.core.mobile.database.DatabaseFactoryEntryPoint;
import com.nhn.android.calendar.core.mobile.database.UserDbVersionUpgrade;
import com.nhn.android.calendar.core.mobile.database.di.DatabaseModule;
import com.nhn.android.calendar.core.mobile.database.login.LoginConfigurationDAO;
import com.nhn.android.calendar.core.mobile.database.sqlite.UserContentRepositoryEntryPoint;
import com.nhn.android.calendar.core.mobile.datastore.DataStoreModule;
import com.nhn.android.calendar.core.mobile.domain.album.di.AlbumConfigModule;
import com.nhn.android.calendar.core.mobile.domain.repeat.EventUiResourceCreatorEntryPoint;
import com.nhn.android.calendar.core.mobile.domain.repeat.RepeatEventDateTimeUtils;
import com.nhn.android.calendar.core.mobile.file.di.FileModule;
import com.nhn.android.calendar.core.mobile.initialize.CalendarTime;
import com.nhn.android.calendar.core.mobile.log.MobileNeloLogger;
import com.nhn.android.calendar.core.mobile.navigation.core.di.ActivityRegistryModule;
import com.nhn.android.calendar.core.mobile.navigation.navigator.Generated_com_nhn_android_calendar_core_mobile_navigation_navigator_CalendarNavigatorModule;
import com.nhn.android.calendar.core.mobile.network.api.weather.WeatherApiClient;
import com.nhn.android.calendar.core.mobile.network.di.NetworkModule;
import com.nhn.android.calendar.core.mobile.noti.CalendarNotificationReceiver_GeneratedInjector;
import com.nhn.android.calendar.core.mobile.noti.NotificationClearReceiver_GeneratedInjector;
import com.nhn.android.calendar.core.mobile.noti.NotificationIntentActivity_GeneratedInjector;
import com.nhn.android.calendar.core.mobile.noti.local.diary.DiaryNotification;
import com.nhn.android.calendar.core.mobile.noti.local.schedule.HiltWrapper_NotificationWorkerEntryPoint;
import com.nhn.android.calendar.core.mobile.noti.sync.SyncNotiController;
import com.nhn.android.calendar.core.mobile.seasonaltheme.SeasonalThemeQaEntryPoint;
import com.nhn.android.calendar.core.mobile.seasonaltheme.di.SeasonalThemeModule;
import com.nhn.android.calendar.core.mobile.splash.SplashQaEntryPoint;
import com.nhn.android.calendar.core.mobile.splash.di.SplashModule;
import com.nhn.android.calendar.core.mobile.splash.symbol.SplashSymbolEntryPoint;
import com.nhn.android.calendar.core.mobile.start.alert.flow.di.StartAlertFlowModule;
import com.nhn.android.calendar.core.mobile.sticker.HiltWrapper_StickerRequestManager_StickerRequestManagerEntryPoint;
import com.nhn.android.calendar.core.mobile.sticker.StickerDbUpdater;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.event.HiltWrapper_ICalendarEventManagerEntryPoint;
import com.nhn.android.calendar.core.mobile.theme.di.ThemeModule;
import com.nhn.android.calendar.core.mobile.transfer.di.MobileTransferModule;
import com.nhn.android.calendar.core.mobile.ui.theme.SkinThemeStateEntryPoint;
import com.nhn.android.calendar.core.mobile.uilogic.viewmodel.ContentViewModel_HiltModules;
import com.nhn.android.calendar.core.mobile.widget.core.di.HiltWrapper_WidgetProviderRegistryModule;
import com.nhn.android.calendar.core.network.di.CookieHostGuardOptionalModule;
import com.nhn.android.calendar.core.security.SecurityModule;
import com.nhn.android.calendar.core.transfer.di.SerializationModule;
import com.nhn.android.calendar.core.transfer.di.TransferModule;
import com.nhn.android.calendar.core.transfer.di.WearableClientModule;
import com.nhn.android.calendar.db.di.LegacyDbModule;
import com.nhn.android.calendar.di.ComponentModule;
import com.nhn.android.calendar.di.EventModule;
import com.nhn.android.calendar.fcm.FcmService;
import com.nhn.android.calendar.fcm.di.NotiModule;
import com.nhn.android.calendar.feature.anniversary.ui.Generated_com_nhn_android_calendar_feature_anniversary_ui_AnniversaryActivityScreenModule;
import com.nhn.android.calendar.feature.calendar.dialog.logic.CalendarParticipateDialogViewModel_HiltModules;
import com.nhn.android.calendar.feature.calendar.dialog.ui.CalendarParticipateDialogFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.common.di.DiaryImageSelectTrackerModule;
import com.nhn.android.calendar.feature.common.di.SearchResultActionsModule;
import com.nhn.android.calendar.feature.detail.album.logic.AlbumNudgeViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatMainViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.anniversary.logic.AnniversaryRepeatViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.anniversary.ui.repeat.AnniversaryRepeatFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.detail.base.logic.ScheduleDetailViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.base.ui.Generated_com_nhn_android_calendar_feature_detail_base_ui_ScheduleDetailActivityScreenModule;
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.detail.calendar.logic.CalendarListViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.calendar.ui.CalendarListFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.detail.color.logic.ColorFragmentModule;
import com.nhn.android.calendar.feature.detail.color.logic.ColorViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.color.ui.ColorFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.detail.date.logic.DateTimeViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.invitee.logic.InviteeEditViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.invitee.ui.InviteeFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.detail.memo.logic.MemoViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.place.logic.PlaceSearchViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.place.ui.PlaceSearchFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.detail.recommend.logic.RecommendEventViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEventFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.detail.reminder.logic.ReminderFragmentModule;
import com.nhn.android.calendar.feature.detail.reminder.logic.ReminderViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.reminder.ui.ReminderFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.detail.repeat.logic.RepeatEndViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.repeat.logic.RepeatFragmentModule;
import com.nhn.android.calendar.feature.detail.repeat.logic.RepeatMessageViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.repeat.logic.RepeatViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatEndFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.detail.repeat.ui.RepeatFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.detail.respond.logic.RespondInviteeViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.share.logic.ShareViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.share.ui.ShareFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.detail.sticker.ui.StickerActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.detail.timezone.logic.TimeZoneViewModel_HiltModules;
import com.nhn.android.calendar.feature.detail.timezone.ui.TimeZoneFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.dialog.ui.ProfileDialogFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.invitation.ui.Generated_com_nhn_android_calendar_feature_invitation_ui_InvitationListActivityScreenModule;
import com.nhn.android.calendar.feature.invitation.ui.InvitationListActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.main.MainViewModel_HiltModules;
import com.nhn.android.calendar.feature.main.ScheduleMainViewModel_HiltModules;
import com.nhn.android.calendar.feature.main.base.ui.AIScheduleWriteResultProcessor;
import com.nhn.android.calendar.feature.main.base.ui.Generated_com_nhn_android_calendar_feature_main_base_ui_MainActivityScreenModule;
import com.nhn.android.calendar.feature.main.base.ui.HiltWrapper_MainDecorationEntryPoint;
import com.nhn.android.calendar.feature.main.base.ui.MainActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.main.base.ui.ScheduleMainFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.main.day.DayMainViewModel_HiltModules;
import com.nhn.android.calendar.feature.main.day.logic.DayViewModel_HiltModules;
import com.nhn.android.calendar.feature.main.day.ui.BaseDayViewFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.main.day.ui.DayViewFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.main.day.ui.DayViewMainFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.main.day.ui.time.TimeViewFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.main.day.ui.time.TimeViewPageFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.main.drawer.logic.DrawerViewModel_HiltModules;
import com.nhn.android.calendar.feature.main.drawer.ui.DrawerFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.main.dual.ui.DualViewMainFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.main.fab.logic.FABViewModel_HiltModules;
import com.nhn.android.calendar.feature.main.fab.ui.FABDialogFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.main.month.logic.MonthCalendarViewModel_HiltModules;
import com.nhn.android.calendar.feature.main.month.logic.MonthScheduleLoaderEngine;
import com.nhn.android.calendar.feature.main.month.ui.MonthViewFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.ai.write.AIScheduleWriteActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.ai.write.Generated_com_nhn_android_calendar_feature_mobile_ai_write_AIScheduleWriteActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.ai.write.common.di.AIWriteModule;
import com.nhn.android.calendar.feature.mobile.ai.write.common.logic.AIScheduleWriteViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.ai.write.common.utils.BottomSheetEventDispatcherFactory;
import com.nhn.android.calendar.feature.mobile.ai.write.common.utils.CalendarNavigatorFactory;
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.AIScheduleConfirmViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIScheduleInputViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.di.AIInputModule;
import com.nhn.android.calendar.feature.mobile.album.attach.logic.AlbumAttachViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.album.feed.full.logic.FullAlbumFeedViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.album.feed.month.logic.MonthAlbumFeedViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.album.logic.AlbumCalendarViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.album.logic.PhotoAlbumViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.album.month.logic.PhotoAlbumMonthPageViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.album.month.ui.PhotoAlbumMonthPageFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.album.onboarding.logic.AlbumOnboardingViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.album.ui.Generated_com_nhn_android_calendar_feature_mobile_album_ui_PhotoAlbumActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.album.ui.PhotoAlbumActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.PhotoViewerViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.album.viewer.ui.PhotoViewerActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.CalendarDetailViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.calendar.detail.ui.CalendarDetailActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.calendar.detail.ui.Generated_com_nhn_android_calendar_feature_mobile_calendar_detail_ui_CalendarDetailActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.calendar.list.ui.CalendarListActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.calendar.list.ui.Generated_com_nhn_android_calendar_feature_mobile_calendar_list_ui_CalendarListActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.coachmark.logic.ScheduleCoachMarkViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.coachmark.ui.BriefingCoachMarkFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.coachmark.ui.HiltWrapper_CoachMarkManagerEntryPoint;
import com.nhn.android.calendar.feature.mobile.coachmark.ui.HiltWrapper_GuideManagerEntryPoint;
import com.nhn.android.calendar.feature.mobile.coachmark.ui.ScheduleCoachMarkFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.diary.calendar.detail.logic.DiaryCalendareDetailViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.diary.calendar.detail.ui.DiaryCalendarDetailActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.diary.calendar.detail.ui.Generated_com_nhn_android_calendar_feature_mobile_diary_calendar_detail_ui_DiaryCalendarDetailActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.diary.detail.logic.DiaryDetailViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.DiaryDetailActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.Generated_com_nhn_android_calendar_feature_mobile_diary_detail_ui_DiaryDetailActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.diary.home.DiaryImageSelectTrackerEntryPoint;
import com.nhn.android.calendar.feature.mobile.diary.home.common.logic.DiaryHomeViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.diary.home.common.ui.DiaryHomeActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.diary.home.common.ui.Generated_com_nhn_android_calendar_feature_mobile_diary_home_common_ui_DiaryHomeActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.diary.home.list.logic.DiaryFeedViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.diary.home.month.logic.DiaryMonthViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.file.document.logic.FileAttachmentViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.file.image.camera.logic.CameraViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.file.image.picker.ui.ImagePickerActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.file.image.viewer.ui.ImageViewerActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.file.upload.logic.FileUploadViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.habit.calendar.detail.logic.HabitCalendarDetailViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.habit.calendar.detail.ui.Generated_com_nhn_android_calendar_feature_mobile_habit_calendar_detail_ui_HabitCalendarDetailActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.habit.calendar.detail.ui.HabitCalendarDetailActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.habit.detail.logic.HabitDetailViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.habit.detail.ui.Generated_com_nhn_android_calendar_feature_mobile_habit_detail_ui_HabitActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.habit.detail.ui.HabitActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.habit.detail.ui.HabitDetailFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.habit.detail.ui.HabitPreviewFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.habit.report.logic.HabitReportViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.habit.report.ui.HabitReportActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.habit.template.logic.HabitTemplateViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.habit.template.ui.HabitTemplateFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.inappbrowser.logic.InAppBrowserViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.inappbrowser.ui.Generated_com_nhn_android_calendar_feature_mobile_inappbrowser_ui_InAppBrowserActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.inappbrowser.ui.InAppBrowserActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.migration.logic.CategoryColorMigration;
import com.nhn.android.calendar.feature.mobile.migration.logic.MigrationViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.migration.ui.MigrationFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.month.logic.MonthViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.month.ui.MonthComposeFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.naver.friends.logic.NaverFriendsViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.naver.friends.ui.NaverFriendsActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.account.logic.HiltWrapper_GoogleSignInAuthenticator_GoogleSignInAuthenticatorEntryPoint;
import com.nhn.android.calendar.feature.mobile.setting.account.logic.HiltWrapper_SettingCalendarAccountPresenter_SettingCalendarAccountPresenterEntryPoint;
import com.nhn.android.calendar.feature.mobile.setting.account.logic.SettingImportEventViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.setting.account.ui.Generated_com_nhn_android_calendar_feature_mobile_setting_account_ui_ExternalAccountAuthFailActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.setting.account.ui.SettingCalendarAccountFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.account.ui.SettingImportEventFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.base.logic.HiltWrapper_SettingPresenter_SettingPresenterInterface;
import com.nhn.android.calendar.feature.mobile.setting.base.logic.SettingViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.setting.base.ui.Generated_com_nhn_android_calendar_feature_mobile_setting_base_ui_SettingActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingCustomerServiceFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingLegalAgreementFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingMainFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingProgramInfoFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.color.logic.CategoryColorViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.setting.color.ui.SettingColorActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.color.ui.SettingColorManagementFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.CommonEventEditCustomViewTestActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.DummyDiaryOptions;
import com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.FcmNotificationTestActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.HiltWrapper_CalendarSantaPromotionQaOptions_CalendarSantaPromotionQaEntryPoint;
import com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.HiltWrapper_DeveloperOptions_DeveloperOptionsEntryPoint;
import com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.NetworkErrorSimulationActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.ThemeInstallErrorSimulationActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.devicephoto.logic.SettingDevicePhotoLinkViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.setting.devicephoto.ui.SettingDevicePhotoLinkFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.displaytime.logic.HiltWrapper_SettingDisplayTimeViewPresenter_SettingDisplayTimeViewEntryPoint;
import com.nhn.android.calendar.feature.mobile.setting.legalnotice.logic.SettingLegalNoticeViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.setting.legalnotice.ui.Generated_com_nhn_android_calendar_feature_mobile_setting_legalnotice_ui_SettingLegalNoticeActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.setting.legalnotice.ui.SettingLegalNoticeActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.pep.logic.SettingPepViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.setting.pep.ui.SettingPepFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.senderror.logic.SettingSendErrorViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.setting.senderror.ui.Generated_com_nhn_android_calendar_feature_mobile_setting_senderror_ui_SendErrorActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.setting.senderror.ui.SendErrorActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.theme.logic.ThemeSettingViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.setting.theme.ui.ThemeSettingFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.setting.timezone.ui.SettingTimeZoneFixFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.sticker.StickerListFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.sticker.StickerMainFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerBookmarkViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerCategoryViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerConfirmViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerListViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.sticker.ui.quicksticker.Generated_com_nhn_android_calendar_feature_mobile_sticker_ui_quicksticker_QuickStickerActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.sticker.ui.quicksticker.QuickStickerActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.sticker.ui.quicksticker.StickerConfirmFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic.TimetableCalendarDetailViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.Generated_com_nhn_android_calendar_feature_mobile_timetable_calendar_detail_ui_TimetableCalendarDetailActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.TimetableCalendarDetailActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.timetable.logic.HiltWrapper_TimetableViewPresenter_TimetableViewPresenterEntryPoint;
import com.nhn.android.calendar.feature.mobile.timetable.logic.TimetableSupport;
import com.nhn.android.calendar.feature.mobile.timetable.logic.TimetableTopBarViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.timetable.ui.Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimeTableSenderActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.timetable.ui.Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimetableActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.timetable.ui.TimeTableSenderActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.timetable.ui.TimetableFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.timetable.ui.TimetableIntroFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.timetable.ui.picker.TimetablePickerFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic.TodoDetailViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.Generated_com_nhn_android_calendar_feature_mobile_todo_calendar_detail_ui_TodoCalendarDetailActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.TodoCalendarDetailActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.todo.home.ui.Generated_com_nhn_android_calendar_feature_mobile_todo_home_ui_TodoHomeActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoHomeActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.mobile.todo.write.logic.TodoRepetitionViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.todo.write.logic.TodoWriteViewModel_HiltModules;
import com.nhn.android.calendar.feature.mobile.todo.write.ui.Generated_com_nhn_android_calendar_feature_mobile_todo_write_ui_TodoWriteActivityScreenModule;
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.month.logic.MonthViewModule;
import com.nhn.android.calendar.feature.search.logic.SearchFilterViewModel_HiltModules;
import com.nhn.android.calendar.feature.search.ui.SearchActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.search.ui.SearchResultFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.search.ui.filter.SearchCalendarFilterFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.search.ui.filter.SearchColorFilterFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.search.ui.filter.SearchFilterFragment_GeneratedInjector;
import com.nhn.android.calendar.feature.todo.common.logic.TodoUtilsEntryPoint;
import com.nhn.android.calendar.feature.widget.logic.util.HiltWrapper_ImageCalendarOpenEventSender_Dependencies;
import com.nhn.android.calendar.feature.widget.logic.worker.WidgetHabitToggleWorker;
import com.nhn.android.calendar.feature.write.ui.Generated_com_nhn_android_calendar_feature_write_ui_WriteSubjectActivityScreenModule;
import com.nhn.android.calendar.feature.write.ui.Generated_com_nhn_android_calendar_feature_write_ui_WriteTimetableActivityScreenModule;
import com.nhn.android.calendar.feature.write.ui.WriteSubjectActivity_GeneratedInjector;
import com.nhn.android.calendar.feature.write.ui.WriteTimetableActivity_GeneratedInjector;
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp;
import com.nhn.android.calendar.legacy.annualevent.AnnualEventUpdateTask;
import com.nhn.android.calendar.legacy.annualevent.di.AnnualEventModule;
import com.nhn.android.calendar.legacy.database.bo.CalendarBOEntryPoint;
import com.nhn.android.calendar.legacy.database.bo.HiltWrapper_Settings_SettingsEntryPoint;
import com.nhn.android.calendar.legacy.database.container.TodoCalendarContainerEntryPoint;
import com.nhn.android.calendar.legacy.database.di.LegacyDatabaseModule;
import com.nhn.android.calendar.legacy.event.EventBusProvider;
import com.nhn.android.calendar.legacy.event.UiUpdater;
import com.nhn.android.calendar.legacy.location.CalendarLocationManager;
import com.nhn.android.calendar.legacy.location.LocationCodeLoader;
import com.nhn.android.calendar.legacy.location.NaverAgreementManager;
import com.nhn.android.calendar.legacy.location.WeatherApp;
import com.nhn.android.calendar.legacy.ui.EditorStartController;
import com.nhn.android.calendar.legacy.ui.base.BaseActivity_GeneratedInjector;
import com.nhn.android.calendar.legacy.ui.base.BaseFragment_GeneratedInjector;
import com.nhn.android.calendar.legacy.ui.task.HiltWrapper_SyncProgressTask_SyncProgressTaskEntryPoint;
import com.nhn.android.calendar.legacy.ui.theme.AppThemeSupportEntryPoint;
import com.nhn.android.calendar.support.dagger.AppModule;
import com.nhn.android.calendar.support.dagger.AuthModule;
import com.nhn.android.calendar.support.noti.NotificationCenter;
import com.nhn.android.calendar.ui.widget.WidgetBroadcastMulticaster_GeneratedInjector;
import com.nhn.android.calendar.ui.widget.config.WidgetConfigurationViewModel_HiltModules;
import com.nhn.android.calendar.ui.widget.imagecalendar.HiltWrapper_WidgetThemeEntryPoint;
import com.nhn.android.calendar.ui.widget.quick.QuickAddRemoteViews;
import com.nhn.android.calendar.work.di.WorkerModule;
import com.nhn.android.calendar.work.mobile.sync.HiltWrapper_SyncWorker_SyncWorkerEntryPoint;
import com.nhn.android.calendar.work.mobile.sync.SyncManagerEntryPoint;
import com.nhn.android.calendar.work.mobile.sync.di.SyncModule;
import com.nhn.android.calendar.work.mobile.sync.flow.HiltWrapper_ExternalAccountSync_ExternalAccountSyncEntryPoint;
import com.nhn.android.calendar.work.mobile.sync.flow.HiltWrapper_InternalAccountSync_InternalAccountSyncEntryPoint;
import com.nhn.android.calendar.work.mobile.sync.flow.HiltWrapper_ProcessSync_ProcessSyncEntryPoint;
import com.nhn.android.calendar.work.mobile.sync.flow.categorycolor.CategoryColorSyncFlow;
import com.nhn.android.calendar.work.mobile.sync.flow.changelog.HiltWrapper_EventChangeLogSyncEntryPoint;
import com.nhn.android.calendar.work.mobile.sync.flow.localuploadfile.LocalUploadFileDeleteSyncFlow;
import com.nhn.android.calendar.work.mobile.sync.flow.principal.PrincipalUpdaterEntryPoint;
import com.nhn.android.calendar.work.mobile.theme.di.ThemeWorkModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Serves only as a namespace: the component types nest inside it as static members, so Dagger and
 * Hilt refer to them by names such as CalendarApplication_HiltComponents.SingletonC. Nesting lets
 * the builder modules stay package-private, with no public modifier, while the components that
 * list them can still reach them through this shared outer class. Renaming or moving a nested type
 * changes the name that other code refers to, so every reference must move with it. Nothing here
 * holds state. All injected objects live in the component implementations that Dagger builds from
 * these declarations.
 */
public final class CalendarApplication_HiltComponents {
  /**
   * Private and empty, so no instance of the holder can be made and no instance state exists to
   * read or write. Callers never need an instance, because every nested type is static and can be
   * named and implemented without any object of this outer class. A private constructor also stops
   * subclassing from outside, because a subclass constructor would have to call it. As a result,
   * the grouping of components can't be widened through inheritance, and new components must be
   * declared as nested types here instead.
   */
  private CalendarApplication_HiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder. The ViewWithFragmentComponentBuilder base it extends takes
     * the view before build(), so the view itself becomes a binding inside the new component.
     * ViewWithFragmentCBuilderModule binds this nested type to that base type, which lets Hilt
     * code that only knows the base type ask FragmentC for it. Each build() call yields a fresh
     * component. View-scoped objects are therefore shared only among injections through one built
     * instance, never between two views that each built their own component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  @FragmentScoped
  public abstract static class FragmentC implements CalendarParticipateDialogFragment_GeneratedInjector,
      AnniversaryRepeatFragment_GeneratedInjector,
      CalendarListFragment_GeneratedInjector,
      ColorFragment_GeneratedInjector,
      InviteeFragment_GeneratedInjector,
      PlaceSearchFragment_GeneratedInjector,
      RecommendEventFragment_GeneratedInjector,
      ReminderFragment_GeneratedInjector,
      RepeatEndFragment_GeneratedInjector,
      RepeatFragment_GeneratedInjector,
      ShareFragment_GeneratedInjector,
      TimeZoneFragment_GeneratedInjector,
      ProfileDialogFragment_GeneratedInjector,
      ScheduleMainFragment_GeneratedInjector,
      BaseDayViewFragment_GeneratedInjector,
      DayViewFragment_GeneratedInjector,
      DayViewMainFragment_GeneratedInjector,
      TimeViewFragment_GeneratedInjector,
      TimeViewPageFragment_GeneratedInjector,
      DrawerFragment_GeneratedInjector,
      DualViewMainFragment_GeneratedInjector,
      FABDialogFragment_GeneratedInjector,
      MonthViewFragment_GeneratedInjector,
      PhotoAlbumMonthPageFragment_GeneratedInjector,
      BriefingCoachMarkFragment_GeneratedInjector,
      ScheduleCoachMarkFragment_GeneratedInjector,
      HabitDetailFragment_GeneratedInjector,
      HabitPreviewFragment_GeneratedInjector,
      HabitTemplateFragment_GeneratedInjector,
      MigrationFragment_GeneratedInjector,
      MonthComposeFragment_GeneratedInjector,
      SettingCalendarAccountFragment_GeneratedInjector,
      SettingImportEventFragment_GeneratedInjector,
      SettingCustomerServiceFragment_GeneratedInjector,
      SettingLegalAgreementFragment_GeneratedInjector,
      SettingMainFragment_GeneratedInjector,
      SettingProgramInfoFragment_GeneratedInjector,
      SettingColorManagementFragment_GeneratedInjector,
      SettingDevicePhotoLinkFragment_GeneratedInjector,
      SettingPepFragment_GeneratedInjector,
      ThemeSettingFragment_GeneratedInjector,
      SettingTimeZoneFixFragment_GeneratedInjector,
      StickerListFragment_GeneratedInjector,
      StickerMainFragment_GeneratedInjector,
      StickerConfirmFragment_GeneratedInjector,
      TimetableFragment_GeneratedInjector,
      TimetableIntroFragment_GeneratedInjector,
      TimetablePickerFragment_GeneratedInjector,
      SearchResultFragment_GeneratedInjector,
      SearchCalendarFilterFragment_GeneratedInjector,
      SearchColorFilterFragment_GeneratedInjector,
      SearchFilterFragment_GeneratedInjector,
      BaseFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder, and FragmentCBuilderModule binds it to
    // FragmentComponentBuilder inside ActivityC. Hilt's fragment manager takes it from the
    // activity component through FragmentComponentBuilderEntryPoint, passes in the fragment and
    // calls build(), so the fragment instance becomes a binding here. The activity's component
    // must already exist when a fragment is injected, because this builder is only reachable from
    // it. FragmentC also implements DefaultViewModelFactories.FragmentEntryPoint, so the built
    // component also serves when Hilt looks up the fragment's default ViewModel factory.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Extends ViewComponentBuilder, which takes the view before build(). ViewCBuilderModule binds
     * this type to that base inside ActivityC, and ActivityC hands it out through
     * ViewComponentBuilderEntryPoint. The view's activity must therefore already have its
     * component when the view asks for injection. Each build() makes a separate component, so two
     * views never share objects scoped to a view. Both views still share whatever their common
     * activity and the application provide, since those bindings come from the parents.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(modules = {
      AIScheduleConfirmViewModel_HiltModules.BindsModule.class,
      AIScheduleInputViewModel_HiltModules.BindsModule.class,
      AIScheduleWriteViewModel_HiltModules.BindsModule.class,
      AlbumAttachViewModel_HiltModules.BindsModule.class,
      AlbumCalendarViewModel_HiltModules.BindsModule.class,
      AlbumNudgeViewModel_HiltModules.BindsModule.class,
      AlbumOnboardingViewModel_HiltModules.BindsModule.class,
      AnniversaryRepeatMainViewModel_HiltModules.BindsModule.class,
      AnniversaryRepeatViewModel_HiltModules.BindsModule.class,
      CalendarDetailViewModel_HiltModules.BindsModule.class,
      CalendarListViewModel_HiltModules.BindsModule.class,
      com.nhn.android.calendar.feature.mobile.calendar.list.logic.CalendarListViewModel_HiltModules.BindsModule.class,
      CalendarParticipateDialogViewModel_HiltModules.BindsModule.class,
      CameraViewModel_HiltModules.BindsModule.class,
      CategoryColorViewModel_HiltModules.BindsModule.class,
      ColorViewModel_HiltModules.BindsModule.class,
      ContentViewModel_HiltModules.BindsModule.class,
      DateTimeViewModel_HiltModules.BindsModule.class,
      DayMainViewModel_HiltModules.BindsModule.class,
      DayViewModel_HiltModules.BindsModule.class,
      DiaryCalendareDetailViewModel_HiltModules.BindsModule.class,
      DiaryDetailViewModel_HiltModules.BindsModule.class,
      DiaryFeedViewModel_HiltModules.BindsModule.class,
      DiaryHomeViewModel_HiltModules.BindsModule.class,
      DiaryMonthViewModel_HiltModules.BindsModule.class,
      DrawerViewModel_HiltModules.BindsModule.class,
      FABViewModel_HiltModules.BindsModule.class,
      FileAttachmentViewModel_HiltModules.BindsModule.class,
      FileUploadViewModel_HiltModules.BindsModule.class,
      FullAlbumFeedViewModel_HiltModules.BindsModule.class,
      HabitCalendarDetailViewModel_HiltModules.BindsModule.class,
      HabitDetailViewModel_HiltModules.BindsModule.class,
      HabitReportViewModel_HiltModules.BindsModule.class,
      HabitTemplateViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      InAppBrowserViewModel_HiltModules.BindsModule.class,
      InviteeEditViewModel_HiltModules.BindsModule.class,
      MainViewModel_HiltModules.BindsModule.class,
      MemoViewModel_HiltModules.BindsModule.class,
      MigrationViewModel_HiltModules.BindsModule.class,
      MonthAlbumFeedViewModel_HiltModules.BindsModule.class,
      MonthCalendarViewModel_HiltModules.BindsModule.class,
      MonthViewModel_HiltModules.BindsModule.class,
      NaverFriendsViewModel_HiltModules.BindsModule.class,
      PhotoAlbumMonthPageViewModel_HiltModules.BindsModule.class,
      PhotoAlbumViewModel_HiltModules.BindsModule.class,
      PhotoViewerViewModel_HiltModules.BindsModule.class,
      PlaceSearchViewModel_HiltModules.BindsModule.class,
      RecommendEventViewModel_HiltModules.BindsModule.class,
      ReminderViewModel_HiltModules.BindsModule.class,
      RepeatEndViewModel_HiltModules.BindsModule.class,
      RepeatMessageViewModel_HiltModules.BindsModule.class,
      RepeatViewModel_HiltModules.BindsModule.class,
      RespondInviteeViewModel_HiltModules.BindsModule.class,
      ScheduleCoachMarkViewModel_HiltModules.BindsModule.class,
      ScheduleDetailViewModel_HiltModules.BindsModule.class,
      ScheduleMainViewModel_HiltModules.BindsModule.class,
      SearchFilterViewModel_HiltModules.BindsModule.class,
      SettingDevicePhotoLinkViewModel_HiltModules.BindsModule.class,
      SettingImportEventViewModel_HiltModules.BindsModule.class,
      SettingLegalNoticeViewModel_HiltModules.BindsModule.class,
      SettingPepViewModel_HiltModules.BindsModule.class,
      SettingSendErrorViewModel_HiltModules.BindsModule.class,
      SettingViewModel_HiltModules.BindsModule.class,
      ShareViewModel_HiltModules.BindsModule.class,
      StickerBookmarkViewModel_HiltModules.BindsModule.class,
      StickerCategoryViewModel_HiltModules.BindsModule.class,
      StickerConfirmViewModel_HiltModules.BindsModule.class,
      StickerListViewModel_HiltModules.BindsModule.class,
      ThemeSettingViewModel_HiltModules.BindsModule.class,
      TimeZoneViewModel_HiltModules.BindsModule.class,
      TimetableCalendarDetailViewModel_HiltModules.BindsModule.class,
      TimetableTopBarViewModel_HiltModules.BindsModule.class,
      TodoDetailViewModel_HiltModules.BindsModule.class,
      TodoHomeViewModel_HiltModules.BindsModule.class,
      TodoRepetitionViewModel_HiltModules.BindsModule.class,
      TodoWriteViewModel_HiltModules.BindsModule.class,
      WidgetConfigurationViewModel_HiltModules.BindsModule.class
  })
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Extends ViewModelComponentBuilder, which takes the SavedStateHandle and the ViewModel's
    // lifecycle before build(), so both become bindings that any ViewModel in this component can
    // inject. A new component is built for each ViewModel Hilt creates, so objects scoped
    // @ViewModelScoped live as long as that one ViewModel and no longer. ViewModelCBuilderModule
    // binds this builder to its base type inside ActivityRetainedC. Activities and fragments below
    // that component reach the same builder through their parent chain.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for activities, and a child of ActivityRetainedC through ActivityCBuilderModule.
   * Each injector interface it extends adds an inject method for one activity class. It installs
   * the builder modules for FragmentC and ViewC, which makes both its children, and it publishes
   * their builders through FragmentComponentBuilderEntryPoint and ViewComponentBuilderEntryPoint.
   * HiltWrapper_ActivityModule adds activity-level bindings, and the default ViewModel factory
   * modules and entry points let Hilt wrap an activity's ViewModel factory using this component.
   * Other entry points let code that holds the component pull a dependency directly.
   */
  @Subcomponent(modules = {
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
  })
  @ActivityScoped
  public abstract static class ActivityC implements AuthFailResultView_GeneratedInjector,
      NoAuthUseServiceResultView_GeneratedInjector,
      NotificationIntentActivity_GeneratedInjector,
      ScheduleDetailActivity_GeneratedInjector,
      StickerActivity_GeneratedInjector,
      InvitationListActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      AIScheduleWriteActivity_GeneratedInjector,
      BottomSheetEventDispatcherFactory.BottomSheetEventDispatcherEntryPoint,
      PhotoAlbumActivity_GeneratedInjector,
      PhotoViewerActivity_GeneratedInjector,
      CalendarDetailActivity_GeneratedInjector,
      CalendarListActivity_GeneratedInjector,
      DiaryCalendarDetailActivity_GeneratedInjector,
      DiaryDetailActivity_GeneratedInjector,
      DiaryHomeActivity_GeneratedInjector,
      ImagePickerActivity_GeneratedInjector,
      ImageViewerActivity_GeneratedInjector,
      FileUploadActivity_GeneratedInjector,
      HabitCalendarDetailActivity_GeneratedInjector,
      HabitActivity_GeneratedInjector,
      HabitReportActivity_GeneratedInjector,
      InAppBrowserActivity_GeneratedInjector,
      NaverFriendsActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      SettingColorActivity_GeneratedInjector,
      CommonEventEditCustomViewTestActivity_GeneratedInjector,
      FcmNotificationTestActivity_GeneratedInjector,
      NetworkErrorSimulationActivity_GeneratedInjector,
      ThemeInstallErrorSimulationActivity_GeneratedInjector,
      SettingLegalNoticeActivity_GeneratedInjector,
      SendErrorActivity_GeneratedInjector,
      QuickStickerActivity_GeneratedInjector,
      TimetableCalendarDetailActivity_GeneratedInjector,
      TimeTableSenderActivity_GeneratedInjector,
      TodoCalendarDetailActivity_GeneratedInjector,
      TodoHomeActivity_GeneratedInjector,
      TodoWriteActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      WriteSubjectActivity_GeneratedInjector,
      WriteTimetableActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extends ActivityComponentBuilder, which takes the activity instance before build().
    // ActivityCBuilderModule binds it to that base inside ActivityRetainedC, and ActivityRetainedC
    // exposes it through ActivityComponentBuilderEntryPoint. Hilt's activity manager therefore
    // first gets the retained component and then builds this one from it. A configuration change
    // recreates the activity and so builds a new ActivityC, while the retained parent is kept. As
    // a result, @ActivityScoped objects are rebuilt on rotation, but @ActivityRetainedScoped ones
    // are not.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that outlives activity recreation, and a child of SingletonC through
   * ActivityRetainedCBuilderModule. It installs the builder modules for ActivityC and ViewModelC,
   * so both hang below it. Because ViewModelC sits here and not under ActivityC, ViewModels can't
   * receive activity bindings that a rotation would destroy. The KeyModule entries name the
   * ViewModel classes Hilt may create, each paired with a BindsModule in ViewModelC. The lifecycle
   * and SavedStateHandle modules add bindings the retained scope needs, and AIWriteModule adds
   * bindings visible to every activity and ViewModel below.
   */
  @Subcomponent(modules = {
      AIScheduleConfirmViewModel_HiltModules.KeyModule.class,
      AIScheduleInputViewModel_HiltModules.KeyModule.class,
      AIScheduleWriteViewModel_HiltModules.KeyModule.class,
      AIWriteModule.class,
      AlbumAttachViewModel_HiltModules.KeyModule.class,
      AlbumCalendarViewModel_HiltModules.KeyModule.class,
      AlbumNudgeViewModel_HiltModules.KeyModule.class,
      AlbumOnboardingViewModel_HiltModules.KeyModule.class,
      AnniversaryRepeatMainViewModel_HiltModules.KeyModule.class,
      AnniversaryRepeatViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      CalendarDetailViewModel_HiltModules.KeyModule.class,
      CalendarListViewModel_HiltModules.KeyModule.class,
      com.nhn.android.calendar.feature.mobile.calendar.list.logic.CalendarListViewModel_HiltModules.KeyModule.class,
      CalendarParticipateDialogViewModel_HiltModules.KeyModule.class,
      CameraViewModel_HiltModules.KeyModule.class,
      CategoryColorViewModel_HiltModules.KeyModule.class,
      ColorViewModel_HiltModules.KeyModule.class,
      ContentViewModel_HiltModules.KeyModule.class,
      DateTimeViewModel_HiltModules.KeyModule.class,
      DayMainViewModel_HiltModules.KeyModule.class,
      DayViewModel_HiltModules.KeyModule.class,
      DiaryCalendareDetailViewModel_HiltModules.KeyModule.class,
      DiaryDetailViewModel_HiltModules.KeyModule.class,
      DiaryFeedViewModel_HiltModules.KeyModule.class,
      DiaryHomeViewModel_HiltModules.KeyModule.class,
      DiaryMonthViewModel_HiltModules.KeyModule.class,
      DrawerViewModel_HiltModules.KeyModule.class,
      FABViewModel_HiltModules.KeyModule.class,
      FileAttachmentViewModel_HiltModules.KeyModule.class,
      FileUploadViewModel_HiltModules.KeyModule.class,
      FullAlbumFeedViewModel_HiltModules.KeyModule.class,
      HabitCalendarDetailViewModel_HiltModules.KeyModule.class,
      HabitDetailViewModel_HiltModules.KeyModule.class,
      HabitReportViewModel_HiltModules.KeyModule.class,
      HabitTemplateViewModel_HiltModules.KeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      InAppBrowserViewModel_HiltModules.KeyModule.class,
      InviteeEditViewModel_HiltModules.KeyModule.class,
      MainViewModel_HiltModules.KeyModule.class,
      MemoViewModel_HiltModules.KeyModule.class,
      MigrationViewModel_HiltModules.KeyModule.class,
      MonthAlbumFeedViewModel_HiltModules.KeyModule.class,
      MonthCalendarViewModel_HiltModules.KeyModule.class,
      MonthViewModel_HiltModules.KeyModule.class,
      NaverFriendsViewModel_HiltModules.KeyModule.class,
      PhotoAlbumMonthPageViewModel_HiltModules.KeyModule.class,
      PhotoAlbumViewModel_HiltModules.KeyModule.class,
      PhotoViewerViewModel_HiltModules.KeyModule.class,
      PlaceSearchViewModel_HiltModules.KeyModule.class,
      RecommendEventViewModel_HiltModules.KeyModule.class,
      ReminderViewModel_HiltModules.KeyModule.class,
      RepeatEndViewModel_HiltModules.KeyModule.class,
      RepeatMessageViewModel_HiltModules.KeyModule.class,
      RepeatViewModel_HiltModules.KeyModule.class,
      RespondInviteeViewModel_HiltModules.KeyModule.class,
      ScheduleCoachMarkViewModel_HiltModules.KeyModule.class,
      ScheduleDetailViewModel_HiltModules.KeyModule.class,
      ScheduleMainViewModel_HiltModules.KeyModule.class,
      SearchFilterViewModel_HiltModules.KeyModule.class,
      SettingDevicePhotoLinkViewModel_HiltModules.KeyModule.class,
      SettingImportEventViewModel_HiltModules.KeyModule.class,
      SettingLegalNoticeViewModel_HiltModules.KeyModule.class,
      SettingPepViewModel_HiltModules.KeyModule.class,
      SettingSendErrorViewModel_HiltModules.KeyModule.class,
      SettingViewModel_HiltModules.KeyModule.class,
      ShareViewModel_HiltModules.KeyModule.class,
      StickerBookmarkViewModel_HiltModules.KeyModule.class,
      StickerCategoryViewModel_HiltModules.KeyModule.class,
      StickerConfirmViewModel_HiltModules.KeyModule.class,
      StickerListViewModel_HiltModules.KeyModule.class,
      ThemeSettingViewModel_HiltModules.KeyModule.class,
      TimeZoneViewModel_HiltModules.KeyModule.class,
      TimetableCalendarDetailViewModel_HiltModules.KeyModule.class,
      TimetableTopBarViewModel_HiltModules.KeyModule.class,
      TodoDetailViewModel_HiltModules.KeyModule.class,
      TodoHomeViewModel_HiltModules.KeyModule.class,
      TodoRepetitionViewModel_HiltModules.KeyModule.class,
      TodoWriteViewModel_HiltModules.KeyModule.class,
      WidgetConfigurationViewModel_HiltModules.KeyModule.class
  })
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder on the ActivityRetainedComponentBuilder base.
    // ActivityRetainedCBuilderModule binds it inside SingletonC, and SingletonC exposes it through
    // ActivityRetainedComponentBuilderEntryPoint, so each retained component is built from the
    // application component. Hilt keeps one built instance across configuration changes of the
    // same activity and builds another for a new activity. Objects scoped @ActivityRetainedScoped
    // last for that span. Anything an activity or ViewModel needs to survive rotation belongs at
    // this scope rather than in ActivityC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements WearService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Extends ServiceComponentBuilder, which takes the service instance before build(), making the
     * service a binding inside the new component. ServiceCBuilderModule binds this builder in
     * SingletonC, and SingletonC publishes it through ServiceComponentBuilderEntryPoint. Hilt's
     * service manager therefore builds this component straight from the application component.
     * Each build() yields a new component, so two service instances never share service-scoped
     * objects, although both share the same singletons from the parent.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(modules = {
      AIInputModule.class,
      ActivityRegistryModule.class,
      AlbumConfigModule.class,
      AnnualEventModule.class,
      AppIconModule.class,
      AppModule.class,
      AppStateModule.class,
      ApplicationContextModule.class,
      AuthModule.class,
      CaldavModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class,
      ColorFragmentModule.class,
      CommonModule.class,
      ComponentModule.class,
      ConfigModule.class,
      CookieHostGuardModule.class,
      CookieHostGuardOptionalModule.class,
      CoroutinesDispatchersModule.class,
      CoroutinesScopesModule.class,
      DataModule.class,
      com.nhn.android.calendar.data.di.DataModule.class,
      DataStoreModule.class,
      DatabaseModule.class,
      DeviceClockModule.class,
      DiaryImageSelectTrackerModule.class,
      DomainModule.class,
      EventModule.class,
      com.nhn.android.calendar.legacy.event.di.EventModule.class,
      FileModule.class,
      Generated_com_nhn_android_calendar_common_auth_AuthFailResultViewScreenModule.class,
      Generated_com_nhn_android_calendar_common_auth_NoAuthUseServiceResultViewScreenModule.class,
      Generated_com_nhn_android_calendar_core_mobile_navigation_navigator_CalendarNavigatorModule.class,
      Generated_com_nhn_android_calendar_feature_anniversary_ui_AnniversaryActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_detail_base_ui_ScheduleDetailActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_invitation_ui_InvitationListActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_main_base_ui_MainActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_ai_write_AIScheduleWriteActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_album_ui_PhotoAlbumActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_calendar_detail_ui_CalendarDetailActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_calendar_list_ui_CalendarListActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_diary_calendar_detail_ui_DiaryCalendarDetailActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_diary_detail_ui_DiaryDetailActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_diary_home_common_ui_DiaryHomeActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_habit_calendar_detail_ui_HabitCalendarDetailActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_habit_detail_ui_HabitActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_inappbrowser_ui_InAppBrowserActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_setting_account_ui_ExternalAccountAuthFailActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_setting_base_ui_SettingActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_setting_legalnotice_ui_SettingLegalNoticeActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_setting_senderror_ui_SendErrorActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_sticker_ui_quicksticker_QuickStickerActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_timetable_calendar_detail_ui_TimetableCalendarDetailActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimeTableSenderActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_timetable_ui_TimetableActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_todo_calendar_detail_ui_TodoCalendarDetailActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_todo_home_ui_TodoHomeActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_mobile_todo_write_ui_TodoWriteActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_write_ui_WriteSubjectActivityScreenModule.class,
      Generated_com_nhn_android_calendar_feature_write_ui_WriteTimetableActivityScreenModule.class,
      HiltWrapper_AlbumDataModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      HiltWrapper_KeyboxModule.class,
      HiltWrapper_WidgetProviderRegistryModule.class,
      HiltWrapper_WorkerFactoryModule.class,
      LegacyDatabaseModule.class,
      LegacyDbModule.class,
      MobileTransferModule.class,
      MonthViewModule.class,
      NetworkModule.class,
      com.nhn.android.calendar.core.network.di.NetworkModule.class,
      NotiModule.class,
      ReminderFragmentModule.class,
      RepeatFragmentModule.class,
      SearchResultActionsModule.class,
      SeasonalThemeModule.class,
      SecurityModule.class,
      SerializationModule.class,
      SplashModule.class,
      StartAlertFlowModule.class,
      SyncModule.class,
      ThemeModule.class,
      ThemeWorkModule.class,
      TransferModule.class,
      WearableClientModule.class,
      WorkerModule.class
  })
  @Singleton
  public abstract static class SingletonC implements CalendarApplication_GeneratedInjector,
      HiltWrapper_AppComponents_AppComponentsEntryPoint,
      HabitBriefing.HabitBriefingEntryPoint,
      HiltWrapper_AnniversaryBriefingEntryPoint,
      HiltWrapper_NaverAccount_NaverAccountEntryPoint,
      NaverContacts.NaverContactsEntryPoint,
      CalendarBootReceiver.CalendarBootReceiverEntryPoint,
      HiltWrapper_TimeZoneChangedReceiver_TimeZoneChangedReceiverEntryPoint,
      HiltWrapper_CalendarDelegatorPresenter_CalendarDelegatorPresenterEntryPoint,
      HiltWrapper_ExternalAppLinkHandlerEntryPoint,
      HiltWrapper_ScheduleWriteSchemeEntryLatchEntryPoint,
      AppIconQaEntryPoint,
      AppDateHolder.AppDateHolderEntryPoint,
      SelectedCalendarHandlerEntryPoint,
      HiltWrapper_AuthHelper_AuthHelperEntryPoint,
      LoginSupportEntryPoint,
      MonthResourceCacheHolder.MonthResourceCacheHolderEntryPoint,
      DatabaseFactoryEntryPoint,
      UserDbVersionUpgrade.UserDbVersionUpgradeEntryPoint,
      LoginConfigurationDAO.LoginConfigurationDAOEntryPoint,
      UserContentRepositoryEntryPoint,
      EventUiResourceCreatorEntryPoint,
      RepeatEventDateTimeUtils.RepeatEventDateTimeUtilsEntryPoint,
      CalendarTime.CalendarTimeEntryPoint,
      MobileNeloLogger.MobileNeloLoggerEntryPoint,
      WeatherApiClient.WeatherApiClientEntryPoint,
      CalendarNotificationReceiver_GeneratedInjector,
      NotificationClearReceiver_GeneratedInjector,
      DiaryNotification.DiaryNotificationEntryPoint,
      HiltWrapper_NotificationWorkerEntryPoint,
      SyncNotiController.SyncNotiControllerEntryPoint,
      SeasonalThemeQaEntryPoint,
      SplashQaEntryPoint,
      SplashSymbolEntryPoint,
      HiltWrapper_StickerRequestManager_StickerRequestManagerEntryPoint,
      StickerDbUpdater.StickerDbUpdaterEntryPoint,
      HiltWrapper_ICalendarEventManagerEntryPoint,
      SkinThemeStateEntryPoint,
      FcmService.FcmServiceEntryPoint,
      AIScheduleWriteResultProcessor.AIScheduleWriteResultProcessorEntryPoint,
      HiltWrapper_MainDecorationEntryPoint,
      MonthScheduleLoaderEngine.MonthScheduleLoaderEngineEntryPoint,
      CalendarNavigatorFactory.CalendarNavigatorFactoryEntryPoint,
      HiltWrapper_CoachMarkManagerEntryPoint,
      HiltWrapper_GuideManagerEntryPoint,
      DiaryImageSelectTrackerEntryPoint,
      CategoryColorMigration.CategoryColorMigrationEntryPoint,
      HiltWrapper_GoogleSignInAuthenticator_GoogleSignInAuthenticatorEntryPoint,
      HiltWrapper_SettingCalendarAccountPresenter_SettingCalendarAccountPresenterEntryPoint,
      HiltWrapper_SettingPresenter_SettingPresenterInterface,
      DummyDiaryOptions.DummyDiaryEntryPoint,
      HiltWrapper_CalendarSantaPromotionQaOptions_CalendarSantaPromotionQaEntryPoint,
      HiltWrapper_DeveloperOptions_DeveloperOptionsEntryPoint,
      HiltWrapper_SettingDisplayTimeViewPresenter_SettingDisplayTimeViewEntryPoint,
      HiltWrapper_TimetableViewPresenter_TimetableViewPresenterEntryPoint,
      TimetableSupport.TimetableSupportEntryPoint,
      TodoUtilsEntryPoint,
      HiltWrapper_ImageCalendarOpenEventSender_Dependencies,
      WidgetHabitToggleWorker.WidgetHabitToggleWorkerEntryPoint,
      AnnualEventApp.AnnualEventAppEntryPoint,
      AnnualEventUpdateTask.AnnualEventUpdateTaskEntryPoint,
      CalendarBOEntryPoint,
      HiltWrapper_Settings_SettingsEntryPoint,
      TodoCalendarContainerEntryPoint,
      EventBusProvider.EventBusProviderEntryPoint,
      UiUpdater.UiUpdaterEntryPoint,
      CalendarLocationManager.CalendarLocationManagerEntryPoint,
      LocationCodeLoader.LocationCodeLoaderEntryPoint,
      NaverAgreementManager.NaverAgreementManagerEntryPoint,
      WeatherApp.WeatherAppEntryPoint,
      EditorStartController.EditorStartControllerEntryPoint,
      HiltWrapper_SyncProgressTask_SyncProgressTaskEntryPoint,
      AppThemeSupportEntryPoint,
      NotificationCenter.NotificationCenterEntryPoint,
      WidgetBroadcastMulticaster_GeneratedInjector,
      HiltWrapper_WidgetThemeEntryPoint,
      QuickAddRemoteViews.QuickAddRemoteViewsEntryPoint,
      HiltWrapper_SyncWorker_SyncWorkerEntryPoint,
      SyncManagerEntryPoint,
      HiltWrapper_ExternalAccountSync_ExternalAccountSyncEntryPoint,
      HiltWrapper_InternalAccountSync_InternalAccountSyncEntryPoint,
      HiltWrapper_ProcessSync_ProcessSyncEntryPoint,
      CategoryColorSyncFlow.CategoryColorSyncFlowEntryPoint,
      HiltWrapper_EventChangeLogSyncEntryPoint,
      LocalUploadFileDeleteSyncFlow.LocalUploadFileDeleteSyncFlowEntryPoint,
      PrincipalUpdaterEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(
        ViewWithFragmentC.Builder builder);
  }

  @dagger.Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    /**
     * Lets a request for FragmentComponentBuilder in ActivityC return FragmentC.Builder.
     * ActivityC's FragmentComponentBuilderEntryPoint is declared with the base type, so without
     * this binding Dagger would find nothing to satisfy it. Trace: a fragment is injected, Hilt's
     * fragment manager reads the activity component through that entry point, receives this
     * builder, passes the fragment, calls build(), and then calls the fragment's inject method on
     * the resulting FragmentC.
     */
    @Binds
    FragmentComponentBuilder bindFragmentComponentBuilder(FragmentC.Builder builder);
  }

  @dagger.Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    /**
     * Resolves a request for ViewComponentBuilder to ViewC.Builder inside ActivityC.
     * ViewComponentBuilderEntryPoint on ActivityC returns the base type, and this binding is what
     * fills it. Dagger checks that the parameter type extends the return type, which holds because
     * ViewC.Builder extends ViewComponentBuilder. Trace: a view without a fragment asks for
     * injection, Hilt reads the activity component, gets this builder, passes the view and builds
     * a ViewC whose parent is that activity's component.
     */
    @Binds
    ViewComponentBuilder bindViewComponentBuilder(ViewC.Builder builder);
  }

  @dagger.Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    /**
     * Resolves a request for ViewModelComponentBuilder to ViewModelC.Builder in ActivityRetainedC,
     * and through inheritance in every component below it. Hilt's ViewModel factory works with the
     * base type. This binding lets it build a ViewModelC, then read the ViewModel bindings through
     * ViewModelFactoriesEntryPoint on the result. Trace: a screen requests a ViewModel, the
     * factory obtains this builder, passes the SavedStateHandle and lifecycle, builds the
     * component and looks up the requested class among the bindings.
     */
    @Binds
    ViewModelComponentBuilder bindViewModelComponentBuilder(ViewModelC.Builder builder);
  }

  @dagger.Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    /**
     * Resolves a request for ActivityComponentBuilder to ActivityC.Builder inside
     * ActivityRetainedC. ActivityRetainedC's ActivityComponentBuilderEntryPoint is typed with the
     * base builder, and this binding supplies it. Trace: an activity is injected, Hilt's activity
     * manager gets the retained component for that activity, reads this builder through the entry
     * point, passes the activity, calls build(), and finally calls the activity's inject method on
     * the new ActivityC.
     */
    @Binds
    ActivityComponentBuilder bindActivityComponentBuilder(ActivityC.Builder builder);
  }

  @dagger.Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    /**
     * Resolves a request for ActivityRetainedComponentBuilder to ActivityRetainedC.Builder in
     * SingletonC. SingletonC implements the retained-component builder entry point typed with that
     * base type, and this binding satisfies it. Trace: the first injection for an activity makes
     * Hilt read the application component through that entry point, take this builder and build
     * the retained component. Later activity and ViewModel components for that activity are built
     * from it.
     */
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(
        ActivityRetainedC.Builder builder);
  }

  @dagger.Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    /**
     * Resolves a request for ServiceComponentBuilder to ServiceC.Builder in SingletonC.
     * SingletonC's ServiceComponentBuilderEntryPoint is typed with the base builder, so without
     * this binding it would have no source. Trace: a service is injected, Hilt's service manager
     * reads the application component through that entry point, gets this builder, passes the
     * service, calls build(), and then calls the service's inject method on the new ServiceC.
     */
    @Binds
    ServiceComponentBuilder bindServiceComponentBuilder(ServiceC.Builder builder);
  }
}
