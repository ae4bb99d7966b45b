/*
 * Backs the sticker confirm screen: loadEventDetail fills eventDetail with the sticker, its
 * bookmark state and a short label of targetDate, and createEventAsync runs createEvent on a
 * worker and puts the saved Event, or null, into savedEvent. One-off signals such as
 * STICKER_EXPIRED and FINISH_WITH_ANIMATION travel through the actions processor. targetDate is
 * shared by both paths, so setTargetDate must come before the load or create call it should
 * affect.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;

import com.nhn.android.calendar.core.common.support.util.StringUtils;
import com.nhn.android.calendar.core.mobile.appstate.GlobalAppDateHandler;
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository;
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse;
import com.nhn.android.calendar.core.mobile.model.write.EditType;
import com.nhn.android.calendar.core.mobile.sticker.StickerEvent;
import com.nhn.android.calendar.core.mobile.sticker.StickerManager;
import com.nhn.android.calendar.feature.mobile.sticker.R;
import com.nhn.android.calendar.legacy.database.EventDbUpdater;
import com.nhn.android.calendar.legacy.database.bo.StickerBookmarkBO;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.SupportDateTime;
import com.nhn.android.calendar.legacy.event.EventBusProvider;
import com.nhn.android.calendar.legacy.event.UiUpdater;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.ui.base.BaseViewModel;
import com.nhn.android.calendar.legacy.ui.util.DatetimeFilter;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.processors.PublishProcessor;

import javax.inject.Inject;

import timber.log.Timber;

@HiltViewModel
public class StickerConfirmViewModel extends BaseViewModel {

    private final MutableLiveData<StickerEventDetail> eventDetail = new MutableLiveData<>();
    private final MutableLiveData<Event> savedEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> progressVisible = new MutableLiveData<>();
    /**
     * Hot, non-replaying stream; an action sent while getActions has no active observer is
     * dropped.
     */
    private final PublishProcessor<ACTION> actions = PublishProcessor.create();
    private final EventDbUpdater eventDbUpdater;
    private final StickerBookmarkBO bookmarkBo;
    private final StickerRepository stickerRepository;
    private final StickerEventCreator eventCreator;
    private final QuickStickerSavePostAction savePostAction;
    /**
     * Starts from clone() of the latest selected date taken when the view model is built; later
     * changes to the global selection are not followed.
     */
    private Datetime targetDate = GlobalAppDateHandler.getLatestSelectedDatetime().clone();

    @Inject
    public StickerConfirmViewModel(EventDbUpdater eventDbUpdater, StickerBookmarkBO bookmarkBo, StickerRepository stickerRepository, StickerEventCreator eventCreator, QuickStickerSavePostAction savePostAction) {
        this.eventDbUpdater = eventDbUpdater;
        this.bookmarkBo = bookmarkBo;
        this.stickerRepository = stickerRepository;
        this.eventCreator = eventCreator;
        this.savePostAction = savePostAction;
    }

    @Nullable
    private Event createEvent(String stickerId, String memo) {
        final NeoStickerResponse response = StickerManager.getInstance().findSticker(Integer.parseInt(stickerId));
        if (response == null) {
            return null;
        }

        if (SupportDateTime.isNotSupported(targetDate)) {
            return null;
        }

        // When StringUtils.isEmpty reports the memo empty, the content_empty string is used
        // instead, so the event always carries text.
        if (StringUtils.isEmpty(memo)) {
            memo = ResourceUtils.getString(R.string.content_empty);
        }

        final EventData eventData = eventCreator.createEventData(response, memo, targetDate);
        // A true result ends here with STICKER_EXPIRED; a false one removes the id from the
        // repository before the save, so the removal happens even if the save then yields a
        // non-positive id.
        if (stickerRepository.isStickerAvailable(eventData.getEvent().stickerId)) {
            actions.onNext(ACTION.STICKER_EXPIRED);
            return null;
        } else {
            stickerRepository.removeSticker(eventData.getEvent().stickerId);
        }

        // 이벤트 생성
        eventData.getEvent().eventId = eventDbUpdater.save(null, eventData, EditType.NEW, false);
        // A positive id is taken as a stored event and only then does savePostAction run, while
        // the UI refresh below runs in every case.
        if (eventData.getEvent().eventId > 0) {
            savePostAction.onSaved(eventData.getEvent().stickerId);
        }
        UiUpdater.updateWithResetResource(eventData.getEvent().eventId, GlobalAppDateHandler.getLatestSelectedDatetime().clone());
        return eventData.getEvent();
    }

    @NonNull
    private StickerEventDetail buildEventDetail(@NonNull NeoStickerResponse stickerResponse) {
        final boolean bookmarked = bookmarkBo.isBookmarked(Integer.parseInt(stickerResponse.getStickerId()));
        return new StickerEventDetail(stickerResponse, bookmarked, DatetimeFilter.formatShortDate(targetDate));
    }

    /**
     * Forwards to createEvent; used as the worker body in createEventAsync.
     */
    private Event callCreateEvent(String stickerId, String memo) throws Exception {
        return createEvent(stickerId, memo);
    }

    /**
     * Forwards to buildEventDetail; used as the loader body in loadEventDetail.
     */
    private StickerEventDetail buildEventDetailOrThrow(@NonNull NeoStickerResponse stickerResponse) throws Exception {
        return buildEventDetail(stickerResponse);
    }

    public void setTargetDate(Datetime targetDate) {
        this.targetDate = targetDate;
    }

    public void setProgressVisible(boolean visible) {
        progressVisible.setValue(visible);
    }

    /**
     * Posts the write result on the app event bus, with isOnline passed along unchanged.
     */
    public void postWriteCompleted(Event event, boolean isOnline) {
        EventBusProvider.post(new StickerEvent.StickerWriteCompleted(event, isOnline));
    }

    public void loadEventDetail(@NonNull NeoStickerResponse stickerResponse) {
        loadIntoLiveDataOnError(() -> {
            return buildEventDetailOrThrow(stickerResponse);
        }, eventDetail, Timber::d);
    }

    public void finishWithAnimation() {
        this.actions.onNext(ACTION.FINISH_WITH_ANIMATION);
    }

    /**
     * A new LiveData per call, subscribed only while observed; keep one instance per observer.
     */
    public LiveData<ACTION> getActions() {
        return LiveDataReactiveStreams.fromPublisher(actions);
    }

    public MutableLiveData<Event> getSavedEvent() {
        return savedEvent;
    }

    public MutableLiveData<Boolean> getProgressVisible() {
        return progressVisible;
    }

    public MutableLiveData<StickerEventDetail> getEventDetail() {
        return eventDetail;
    }

    /**
     * The result, possibly null, lands in savedEvent; Timber::d is passed for logging.
     */
    public void createEventAsync(String stickerId, String memo) {
        loadIntoLiveDataWithWorker(() -> callCreateEvent(stickerId, memo), savedEvent, Timber::d);
    }

    /**
     * One-shot signals: FINISH_WITH_ANIMATION comes from finishWithAnimation, STICKER_EXPIRED from
     * createEvent.
     */
    public enum ACTION {
        FINISH_WITH_ANIMATION,
        STICKER_EXPIRED,
    }

    /**
     * Payload of eventDetail: the sticker, whether it is bookmarked, and the formatted target
     * date.
     */
    public static class StickerEventDetail {
        NeoStickerResponse response;
        boolean bookmarked;
        String dateLabel;

        public StickerEventDetail(@NonNull NeoStickerResponse response, boolean bookmarked, @NonNull String dateLabel) {
            this.response = response;
            this.bookmarked = bookmarked;
            this.dateLabel = dateLabel;
        }

        public String getDateLabel() {
            return dateLabel;
        }

        public NeoStickerResponse getResponse() {
            return response;
        }

        public boolean isBookmarked() {
            return bookmarked;
        }
    }
}
