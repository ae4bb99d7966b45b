/*
 * Gathers a schedule detail screen's loading, updating, local upload file handling, view model
 * plumbing and event logging into one object by forwarding each interface to its injected helper.
 * It owns three LiveData streams: the shown schedule data, a check result and a saving flag. It
 * also keeps a separate snapshot of the data as loaded. init hands this object back to every
 * helper, so they read and write the same state through it. The logging getters derive their
 * values from the shown data and fall back to defaults while none is loaded.
 */
package com.nhn.android.calendar.feature.detail.base.logic

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.mobile.model.schedule.ScheduleAuthority
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.domain.event.CheckScheduleUiDataUseCase
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailNds
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailNdsImpl
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.legacy.ui.base.ViewModelDelegate
import com.nhn.android.calendar.legacy.ui.base.ViewModelDelegateImpl
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ScheduleDetailViewModelDelegateImpl @Inject internal constructor(
    private val dataLoader: ScheduleDataLoaderImpl,
    private val viewModelDelegate: ViewModelDelegateImpl,
    private val dataUpdater: ScheduleDataUpdaterImpl,
    private val localUploadFileManager: ScheduleLocalUploadFileManagerImpl,
    private val nds: ScheduleDetailNdsImpl,
) : ScheduleDetailViewModelDelegate,
    ScheduleDataLoader by dataLoader,
    ScheduleDataUpdater by dataUpdater,
    ScheduleLocalUploadFileManager by localUploadFileManager,
    ViewModelDelegate by viewModelDelegate,
    ScheduleDetailNds by nds {

    /**
     * The data as loaded, set only through setScheduleUiData and kept apart from uiDataLiveData;
     * the updaters edit the shown data (getScheduleUiData, the LiveData's value) and a save
     * compares the two.
     */
    private var currentScheduleUiData: ScheduleUiData? = null
    override fun getScheduleUiData(): ScheduleUiData? {
        return value()
    }

    override fun getCurrentScheduleUiData(): ScheduleUiData? {
        return currentScheduleUiData
    }

    /**
     * Created with no value, so value(), getScheduleUiData and the getters below return null or
     * their fallbacks until data is posted.
     */
    private val uiDataLiveData: MutableLiveData<ScheduleUiData> = MutableLiveData()
    override fun getScheduleUiDataLiveData(): MutableLiveData<ScheduleUiData> {
        return uiDataLiveData
    }

    private val checkResultLiveData: MutableLiveData<CheckScheduleUiDataUseCase.Result> = MutableLiveData()
    override fun getResultLiveData(): MutableLiveData<CheckScheduleUiDataUseCase.Result> {
        return checkResultLiveData
    }

    /**
     * Starts at false, so an observer sees a not-saving state before any save begins.
     */
    private val processingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    override fun getSavingLiveData(): MutableLiveData<Boolean> {
        return processingLiveData
    }

    /**
     * The null-safe chain yields false when no data, event reference or event is present.
     */
    private fun isAnniversary(): Boolean {
        return value()?.eventDataRef?.event?.scheduleType == ScheduleType.ANNIVERSARY
    }

    /**
     * Each helper receives this instance as its delegate, so its callbacks reach this class's
     * LiveData and snapshot.
     */
    override fun init() {
        dataLoader.bindLoaderDelegate(this)
        dataUpdater.bindDelegate(this)
        localUploadFileManager.attachDelegate(this)
        nds.setProvider(this)
    }

    /**
     * Reads the LiveData's current value synchronously; it can be null before the first post.
     */
    override fun value(): ScheduleUiData? = getScheduleUiDataLiveData().value

    override fun setScheduleUiData(scheduleUiData: ScheduleUiData?) {
        this.currentScheduleUiData = scheduleUiData
    }

    /**
     * An anniversary gives ANNIVERSARY_ADD; any other type, or no data at all, gives EVENT_ADD.
     */
    override fun getScreen(): NdsEvents.Screen {
        return if (isAnniversary()) {
            NdsEvents.Screen.ANNIVERSARY_ADD
        } else {
            NdsEvents.Screen.EVENT_ADD
        }
    }

    override fun getScheduleId(): String {
        return value()?.eventDataRef?.event?.startTimezone
            ?: AppClock.getClock().zone.id
    }

    override fun getScheduleType(): Int {
        return value()?.categoryColor?.colorId ?: 0
    }

    /**
     * Falls back to ScheduleAuthority.DEFAULT when no data or authority is set.
     */
    override fun getAuthority(): ScheduleAuthority {
        return value()?.scheduleAuthority ?: ScheduleAuthority.DEFAULT
    }
}
