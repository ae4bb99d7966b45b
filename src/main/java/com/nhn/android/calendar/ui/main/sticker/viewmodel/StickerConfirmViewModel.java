/*
 * Drives the sticker confirm screen. loadStickerDetail uses a BaseViewModel loader to build the
 * sticker with its bookmark flag and the selected date as short text. createEventFromSticker saves
 * a new sticker event for the selected date on a work scheduler and delivers it through eventData,
 * and postStickerWriteCompleted then announces the result on the event bus. Both paths read the
 * selected date from the CalendarTime singleton, so they use whatever date is selected when they
 * run.
 */
package com.nhn.android.calendar.ui.main.sticker.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.bo.StickerBookmarkBO;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeFilter;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.ui.UiUpdater;
import com.nhn.android.calendar.ui.base.BaseViewModel;
import com.nhn.android.calendar.ui.main.sticker.StickerEvent;
import com.nhn.android.calendar.ui.main.write.EventCreator;
import com.nhn.android.calendar.ui.main.write.EventDbUpdater;

import io.reactivex.processors.PublishProcessor;

import javax.inject.Inject;

import timber.log.Timber;

public class StickerConfirmViewModel extends BaseViewModel {

    public enum ACTION {
        FINISH_WITH_ANIMATION
    }

    /**
     * A snapshot for the screen: bookmarked and dateText are read when it is built and do not
     * follow later changes.
     */
    public static class StickerEventDetail {
        NeoSticker sticker;
        boolean bookmarked;
        String dateText;

        public StickerEventDetail(NeoSticker sticker, boolean bookmarked, String dateText) {
            this.sticker = sticker;
            this.bookmarked = bookmarked;
            this.dateText = dateText;
        }

        public String getDateText() {
            return dateText;
        }

        public NeoSticker getSticker() {
            return sticker;
        }

        public boolean getBookmarked() {
            return bookmarked;
        }
    }

    /**
     * The three LiveData holders are handed out as mutable objects; within this class, checked is
     * written only by setChecked.
     */
    private final MutableLiveData<StickerEventDetail> stickerDetail = new MutableLiveData<>();
    private final MutableLiveData<Event> eventData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> checked = new MutableLiveData<>();



    /**
     * No replay: FINISH_WITH_ANIMATION reaches only the observers that are active when
     * finishWithAnimation runs.
     */
    private final PublishProcessor<ACTION> actionProcessor = PublishProcessor.create();

    private final EventDbUpdater eventDbUpdater;
    private final StickerBookmarkBO bookmarkBO;

    @Inject
    public StickerConfirmViewModel(EventDbUpdater eventDbUpdater, StickerBookmarkBO bookmarkBO) {
        this.eventDbUpdater = eventDbUpdater;
        this.bookmarkBO = bookmarkBO;
    }

    @Nullable
    private Event createEvent(String stickerId, String name) {
        // parseInt throws NumberFormatException on a non-numeric id, while a numeric id that
        // StickerManager does not know yields null.
        NeoSticker sticker = StickerManager.getInstance().getSticker(Integer.parseInt(stickerId));
        if (sticker == null) {
            return null;
        }

        // A selected date outside SupportDateTime's range also yields null, before anything is
        // saved.
        if (SupportDateTime.isOutOfRange(CalendarTime.getInstance().getSelectedDatetime())) {
            return null;
        }

        EventData eventData = EventCreator.createStickerEventData(sticker, name);

        // save runs with no existing event, EditType.NEW and false. Its return value becomes the
        // event's id, and that id drives the refresh on the next line.
        eventData.getEvent().eventId = eventDbUpdater.save(null, eventData, EditType.NEW, false);
        UiUpdater.refreshDayAndEvents(eventData.getEvent().eventId, CalendarTime.getInstance().getSelectedDatetime().clone());

        return eventData.getEvent();
    }

    private StickerEventDetail buildStickerDetail(NeoSticker sticker) {
        Datetime datetime = CalendarTime.getInstance().getSelectedDatetime();
        // The bookmark state is read from the BO at build time, so a later bookmark change shows
        // only after another loadStickerDetail.
        boolean bookmarked = bookmarkBO.isBookmarked(Integer.parseInt(sticker.getStickerId()));

        return new StickerEventDetail(sticker, bookmarked, DatetimeFilter.formatShortDate(datetime));

    }

    public void loadStickerDetail(NeoSticker sticker) {
        // Runs buildStickerDetailInternal through the base loader into stickerDetail, with errors
        // sent to the Timber reference.
        loadToLiveDataWithError(() -> buildStickerDetailInternal(sticker), stickerDetail, Timber::c);
    }

    public void finishWithAnimation() {
        actionProcessor.onNext(ACTION.FINISH_WITH_ANIMATION);
    }

    public LiveData<ACTION> getActionEvents() {
        return LiveDataReactiveStreams.fromPublisher(actionProcessor);
    }

    /**
     * This wrapper and buildStickerDetailInternal only delegate, adding a throws Exception clause
     * for the loader lambdas.
     */
    private Event createEventInternal(String stickerId, String name) throws Exception {
            return createEvent(stickerId, name);
    }

    private StickerEventDetail buildStickerDetailInternal(NeoSticker sticker) throws Exception {
        return buildStickerDetail(sticker);
    }

    public MutableLiveData<Event> getEventData() {
        return eventData;
    }

    public MutableLiveData<Boolean> getChecked() {
        return checked;
    }

    public MutableLiveData<StickerEventDetail> getStickerDetail() {
        return stickerDetail;
    }

    public void createEventFromSticker(String stickerId, String name) {
        // createEvent returns null when the sticker is unknown or the date is out of range, and
        // that null is what the loader receives for eventData.
        loadWithWorkScheduler(() -> createEventInternal(stickerId, name), eventData, Timber::c);
    }

    public void setChecked(boolean isChecked) {
        checked.p(isChecked);
    }

    public void postStickerWriteCompleted(Event event, boolean isUnify) {
        // Only posts StickerWriteCompleted with the event and the isUnify flag; no state in this
        // view model changes.
        EventBusProvider.post(new StickerEvent.StickerWriteCompleted(event, isUnify));
    }
}
