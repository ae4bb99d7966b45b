/*
 * Holds the navigation drawer's state as LiveData: the login name, the profile image URL, the
 * count of waiting invitations and the built drawer item list. Field injection in init fills
 * profileApi and appBanner before any method can use them. refresh reads the stored name and
 * starts an asynchronous profile request. fetchCalendarList and loadInviteeCount run their
 * database work on the IO dispatcher and publish results with postValue. The visibility setters
 * write to storage first and then call UiUpdater.refreshAll so other screens redraw.
 */
package com.nhn.android.calendar.ui.main.drawer

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.api.profile.NaverProfile
import com.nhn.android.calendar.api.profile.ProfileApi
import com.nhn.android.calendar.common.banner.AppBanner
import com.nhn.android.calendar.db.bo.CalendarBO
import com.nhn.android.calendar.db.bo.ScheduleBO
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.db.bo.TodoCalendarBO
import com.nhn.android.calendar.support.LoginSupport
import com.nhn.android.calendar.support.dagger.AppInjector
import com.nhn.android.calendar.support.event.EventBusProvider
import com.nhn.android.calendar.ui.UiUpdater
import com.nhn.android.calendar.ui.base.CoroutinesViewModel
import com.nhn.android.calendar.ui.main.ShowInviteeCountEvent
import com.nhn.android.calendar.ui.main.drawer.model.DrawerItem
import com.nhn.android.calendar.ui.main.drawer.model.DrawerItemList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DrawerViewModel @Inject
constructor() : CoroutinesViewModel() {

    @Inject
    lateinit var profileApi: ProfileApi

    @Inject
    lateinit var appBanner: AppBanner
    // Process-wide settings instance; calendarMaxCount and the holiday and lunar toggles read and
    // write through it.
    val settings: Settings = Settings.getInstance()

    private val _loginName = MutableLiveData<String>()
    private val _profileImage = MutableLiveData<String>()
    private val _inviteeCount = MutableLiveData<Int>()

    val calendarList = MutableLiveData<DrawerItemList>()

    val loginNameLiveData: MutableLiveData<String>
        get() = _loginName

    val profileImageLiveData: MutableLiveData<String>
        get() = _profileImage

    val inviteeCountLiveData: MutableLiveData<Int>
        get() = _inviteeCount

    val calendarMaxCount: Int
        get() = settings.calendarMaxCount

    val userId: String
        get() = LoginSupport.getUserId()

    private val scheduleBO: ScheduleBO by lazy { ScheduleBO() }
    private val calendarBO: CalendarBO by lazy { CalendarBO() }
    // Shares the same calendarBO instance that countWaitingEvents uses, rather than creating a
    // second one.
    private val drawerRepository: DrawerRepository by lazy { DrawerRepository(calendarBO, TodoCalendarBO()) }

    init {
        // Must run before profileApi or appBanner is touched, because reading an unset lateinit
        // field throws.
        AppInjector.getComponent().inject(this)
    }

    private fun loadProfile() {
        profileApi.profile.enqueue(object : Callback<NaverProfile> {
            override fun onFailure(call: Call<NaverProfile>, t: Throwable) {
                // On a network failure the image is set to an empty string, so observers still
                // receive a value.
                profileImageLiveData.value = ""
            }

            override fun onResponse(call: Call<NaverProfile>, response: Response<NaverProfile>) {
                response.body()?.let { profile ->
                    if (profile.message == SUCCESS) {
                        profileImageLiveData.value = profile.profileImageUrl
                    }
                }
            }
        })
    }

    private fun loadLoginName() {
        val userName = settings.getSetting(Settings.caldavUserName)
        // Falls back to the login account when no CalDAV user name is stored
        _loginName.value = if (userName.isNullOrBlank()) LoginSupport.instance.effectiveUserId
        else userName
    }

    // Counts as logged in when a current user id exists or when a saved login is present.
    private fun isLoggedIn(): Boolean =
            !LoginSupport.loginUserId.isNullOrEmpty() || LoginSupport.isLoginSaved


    // Runs database queries, so it is only reached from the IO coroutine in loadInviteeCount.
    @WorkerThread
    private fun countWaitingEvents(): Int {
        val calendars = calendarBO.myCalendarList
        return scheduleBO.countWaitingEvents(calendars)
    }

    fun refresh() {
        loadLoginName()
        loadProfile()
    }

    fun setCalendarVisible(calendar: DrawerItem.CalendarItem, isVisible: Boolean) {
        drawerRepository.setCalendarVisible(calendar.calendarId, isVisible, calendar.isNewTodo)
        UiUpdater.refreshAll()
    }

    fun setHolidayVisible(visible: Boolean) {
        settings.setShowHoliday(visible)
        UiUpdater.refreshAll()
    }

    fun setLunarDateVisible(visible: Boolean) {
        settings.setShowLunarOrSolarTerm(visible)
        UiUpdater.refreshAll()
    }

    fun cancelBanner(item: DrawerItem.BannerItem) {
        appBanner.unblockBanner(item.bannerKey)
    }

    fun fetchCalendarList() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is required here because this code runs off the main thread; the banners
            // are converted to BannerItems and handed to the repository.
            calendarList.postValue(drawerRepository.createDrawerItemList(
                    appBanner.loadSideBanners().map {
                        DrawerItem.BannerItem(it.title2, it.imageUrl2, it.linkUrl2, it.isCancelVisible2, it.key2)
                    }.toMutableList()))
        }
    }

    fun loadInviteeCount() {
        // When logged out, nothing is launched and the previous count stays in the LiveData.
        if (isLoggedIn()) {
            viewModelScope.launch(Dispatchers.IO) {
                val eventCount = countWaitingEvents()
                // The same count goes both to event bus subscribers and to LiveData observers.
                EventBusProvider.post(ShowInviteeCountEvent(eventCount))
                _inviteeCount.postValue(eventCount)
            }
        }
    }

    // For example, with a maximum of 50, a count of 49 gives false and a count of 50 gives true.
    fun isCalendarLimitReached(calendarCount: Int) = calendarCount >= calendarMaxCount

    companion object {
        private const val SUCCESS = "Success"
    }

}
