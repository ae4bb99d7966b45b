/*
 * Drives the drawer view. It supplies the user name, profile, calendar list and invitee count, and
 * it writes calendar visibility and two settings. Dependencies are injected at the end of the
 * constructor. The calendar list and invitee count are computed through Single.fromCallable with
 * scheduler composers, and their subscriptions go into one CompositeDisposable that dispose
 * clears. The profile arrives through a Retrofit callback, and each write is followed by
 * UiUpdater.update.
 */
package com.nhn.android.calendar.ui.main.drawer;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.api.profile.NaverProfile;
import com.nhn.android.calendar.api.profile.ProfileApi;
import com.nhn.android.calendar.common.auth.Account;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.support.dagger.AppInjector;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.reative.composer.SimpleWorkSchedulerComposer;
import com.nhn.android.calendar.support.reative.composer.WorkSchedulerComposer;
import com.nhn.android.calendar.ui.UiUpdater;
import com.nhn.android.calendar.ui.main.ShowInviteeCountEvent;
import com.squareup.otto.Bus;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DrawerPresenter {

	@Inject
	public Settings settings;

	@Inject
	public Account account;

	@Inject
	public Bus bus;

	@Inject
	public ProfileApi profileApi;

	/**
	 * Compared with the profile response message; any other message makes no view call.
	 */
	private static final String SUCCESS = "Success";

	private DrawerContracts.View view;

	private CalendarBO calendarBO;
	private ScheduleBO scheduleBO;
	private CalendarLoader calendarLoader;

	private CompositeDisposable disposables = new CompositeDisposable();

	public DrawerPresenter(@NonNull DrawerContracts.View view) {
		this.view = view;
		calendarBO = new CalendarBO();
		scheduleBO = new ScheduleBO();
		calendarLoader = new CalendarLoader();

		// Injected fields stay null until this line, so the constructor uses none of them before
		// it.
		AppInjector.getComponent().inject(this);
	}

	private int getInviteeCount() {
		ArrayList<Calendar> visibleCalendarList = calendarBO.getVisibleCalendarList();
		// Passes only the visible calendars to the count.
		return scheduleBO.getInviteeCount(visibleCalendarList);
	}

	private void loadProfile() {
		profileApi.getProfile().enqueue(new Callback<NaverProfile>() {
			@Override
			public void onResponse(@NonNull Call<NaverProfile> call,
					@NonNull Response<NaverProfile> response) {
				NaverProfile profile = response.body();
				// A null body or a message other than SUCCESS shows nothing, while a network
				// failure shows a null profile.
				if (profile != null && StringUtils.equals(profile.getMessage(), SUCCESS)) {
					view.showProfile(profile.getResponse());
				}
			}

			@Override
			public void onFailure(@NonNull Call<NaverProfile> call,
					@NonNull Throwable t) {
				view.showProfile(null);
			}
		});
	}

	private void loadUserName() {
		String userName = settings.getString(Settings.USER_NAME);
		// A blank stored name falls back to the login id.
		userName = StringUtils.isBlank(userName) ? account.getLoginId() : userName;
		view.showUserName(userName);
	}

	private boolean hasLogin() {
		// A non-empty login id alone counts as logged in.
		return StringUtils.isNotEmpty(account.getLoginId()) || account.isLoggedIn();
	}

	private void notifyInviteeCount(int inviteeCount) {
		view.showInviteeCount(inviteeCount);
		// The same count goes to the view and, through the event bus, to other listeners.
		EventBusProvider.post(new ShowInviteeCountEvent(inviteeCount));
	}

	public void dispose() {
		// Subscriptions added after this are disposed at once by CompositeDisposable.
		disposables.dispose();
	}

	public int getInviteeLimit() {
		return settings.getInviteeLimit();
	}

	@NonNull
	public NdsEvents.Action getNdsAction(CalendarUiModel uiData) {
		if (uiData.isTodo()) {
			return NdsEvents.Action.ON_OFF_TASK;
		}
		return uiData.getCalendar().timeTable ? NdsEvents.Action.ON_OFF_TIME_TABLE : NdsEvents.Action.ON_OFF_CALENDER;
	}

	@NonNull
	public NdsEvents.Category getNdsCategory(CalendarUiModel uiData) {
		// External is tested first, so an external calendar counts as Google even when it is
		// subscribed.
		if (uiData.isExternal()) {
			return NdsEvents.Category.LIST_GOOGLE;
		}
		return (uiData.isSubscribed()) || uiData.isPublic() ?
				NdsEvents.Category.LIST_PUBLIC : NdsEvents.Category.LIST_MY;
	}

	public String getEmail() {
		return account.getEmail();
	}

	public String getLoginId() {
		return account.getLoginId();
	}

	public boolean isAtLimit(int inviteeCount) {
		// Reaching the limit counts, e.g. a limit of 50 and a count of 50 gives true.
		return inviteeCount >= getInviteeLimit();
	}

	/**
	 * On success the view gets the list; errors are only logged.
	 */
	public void loadCalendarList() {
		disposables.add(
				Single.fromCallable(calendarLoader::loadCalendarList)
						.compose(new WorkSchedulerComposer<>())
						.subscribe(
								view::showCalendarList,
								Timber::e
						)
		);
	}

	public void loadInviteeCount() {
		// Without a login, nothing is loaded and no call reaches the view.
		if (!hasLogin()) {
			return;
		}
		disposables.add(
				Single.fromCallable(this::getInviteeCount)
						.compose(new SimpleWorkSchedulerComposer<>())
						.subscribe(this::notifyInviteeCount)
		);
	}

	public void refresh() {
		// The user name comes straight from settings, and the profile comes later from the
		// callback.
		loadUserName();
		loadProfile();
	}

	public void setCalendarVisible(CalendarUiModel uiData, boolean visible) {
		calendarLoader.updateVisible(uiData, visible);
		UiUpdater.update();
	}

	public void applyFirstSetting(boolean first) {
		settings.setFirstSetting(first);
		UiUpdater.update();
	}

	public void applySecondSetting(boolean second) {
		settings.setSecondSetting(second);
		UiUpdater.update();
	}
}
