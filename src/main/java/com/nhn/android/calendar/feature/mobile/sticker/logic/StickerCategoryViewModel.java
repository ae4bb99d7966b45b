/*
 * Drives the sticker category picker: it loads the category list together with the stored history
 * mode into categoryInfo, turns each tap into a SelectedCategoryDetail pushed through a processor,
 * and controls a one-time confirm tooltip. The history mode lives in StickerPreference and is both
 * read and rewritten by selectCategory, so the order of taps decides whether LATEST_USED or
 * BOOKMARK is stored. A category change is either applied in place through clearCategory or
 * written through StickerManager on the io scheduler.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;

import com.nhn.android.calendar.core.mobile.datastore.StickerPreference;
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse;
import com.nhn.android.calendar.core.mobile.model.sticker.StickerHistoryCategoryType;
import com.nhn.android.calendar.core.mobile.sticker.StickerManager;
import com.nhn.android.calendar.legacy.ui.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@HiltViewModel
public class StickerCategoryViewModel extends BaseViewModel {

    /**
     * Latest category list plus history mode, filled by refreshCategories through
     * loadCategoryInfo.
     */
    @NonNull
    private final MutableLiveData<StickerCategoryInfo> categoryInfo = new MutableLiveData<>();
    /**
     * Whether the tooltip is showing; it stays null until first set, and dismissConfirm treats
     * null like FALSE.
     */
    @NonNull
    private final MutableLiveData<Boolean> confirmVisible = new MutableLiveData<>();
    /**
     * Hot stream of selections that keeps no value, so a selection emitted while nothing is
     * subscribed is lost.
     */
    @NonNull
    private final PublishProcessor<SelectedCategoryDetail> selectedCategory = PublishProcessor.create();
    @NonNull
    private final StickerPreference preference;

    @Inject
    public StickerCategoryViewModel(@NonNull StickerPreference preference) {
        this.preference = preference;
    }

    /**
     * Maps the stored string back to an enum through findBy; setHistoryType writes getKey(), so
     * the two must stay symmetric.
     */
    private StickerHistoryCategoryType getHistoryType() {
        String type = preference.getLastCategoryType();
        return StickerHistoryCategoryType.findBy(type);
    }

    /**
     * Runs on the io thread from buildSaveDisposable; if resetCategory throws, Completable.create
     * ends the stream with that error instead of onComplete.
     */
    private static void saveCategory(NeoStickerCategoryResponse categoryResponse, CompletableEmitter emitter) throws Exception {
        StickerManager.getInstance().resetCategory(categoryResponse);
        emitter.onComplete();
    }

    private void setHistoryType(StickerHistoryCategoryType historyCategoryType) {
        preference.setLastCategoryType(historyCategoryType.getKey());
    }

    /**
     * Lazy: nothing runs until it is subscribed, and then resetCategory executes on Schedulers.io
     * rather than on the caller's thread.
     */
    private Completable buildSaveDisposable(final NeoStickerCategoryResponse categoryResponse) {
        return Completable.create(emitter -> saveCategory(categoryResponse, emitter))
                .subscribeOn(Schedulers.io());
    }

    private void saveCategoryInBackground(final NeoStickerCategoryResponse categoryResponse) {
        // The subscription is registered with the base class through addDisposable.
        addDisposable(buildSaveDisposable(categoryResponse).subscribe());
    }

    /**
     * Only flips in-memory flags, on the calling thread; unlike the save path it never calls
     * resetCategory.
     */
    private void clearCategory(NeoStickerCategoryResponse categoryResponse) {
        categoryResponse.setUpdatedFlag(false);
        StickerManager.getInstance().setHasNewStickerCategory(false);
    }

    private void loadCategoryInfo() {
        loadIntoLiveDataOnError(this::buildCategoryInfo, categoryInfo, Timber::d);
    }

    @NonNull
    @WorkerThread
    private StickerCategoryInfo buildCategoryInfo() {
        List<NeoStickerCategoryResponse> list = StickerManager.getInstance().getCategoriesWithDefaults();
        StickerHistoryCategoryType type = getHistoryType();
        return new StickerCategoryInfo(list, type);
    }

    /**
     * Marks the tooltip as seen only when it is currently visible (value TRUE); a null or FALSE
     * value just hides it.
     */
    public void dismissConfirm() {
        if (Boolean.TRUE.equals(confirmVisible.getValue())) {
            preference.markBookmarkTooltipShown();
        }
        confirmVisible.setValue(Boolean.FALSE);
    }

    /**
     * Only history/bookmark categories change state, and tapping the one already current
     * (newCateId == oldCateId) switches the stored mode. With LATEST_USED stored: the same id
     * stores BOOKMARK and sets regular, while a different id leaves the preference alone and sets
     * historyToggled. With BOOKMARK stored: the same id stores LATEST_USED and sets
     * historyToggled, while a different id sets regular. Any other category emits both flags
     * false.
     */
    public void selectCategory(int newCateId, int resCateId, int oldCateId) {
        boolean historyToggled = false;
        boolean regular = false;
        boolean isNotCurrentCategory = (newCateId != oldCateId);

        // This check takes the id as a String, while isManagementCategory below takes the int.
        if (NeoStickerCategoryResponse.isHistoryAndBookmarkCategory(String.valueOf(resCateId))) {
            StickerHistoryCategoryType type = getHistoryType();
            switch (type) {
                case LATEST_USED:
                    if (!isNotCurrentCategory) {
                        setHistoryType(StickerHistoryCategoryType.BOOKMARK);
                        regular = true;
                    } else {
                        historyToggled = true;
                    }
                    break;
                case BOOKMARK:
                    if (!isNotCurrentCategory) {
                        setHistoryType(StickerHistoryCategoryType.LATEST_USED);
                        historyToggled = true;
                    } else {
                        regular = true;
                    }
                    break;
                default:
                    break;
            }
        }
        selectedCategory.onNext(new SelectedCategoryDetail(newCateId, historyToggled, regular, NeoStickerCategoryResponse.isManagementCategory(resCateId)));
    }

    /**
     * Shows the tooltip only when the stored mode is LATEST_USED and it was never marked shown;
     * otherwise dismissConfirm marks it shown if it was visible. isConfirm false hides it without
     * touching the preference.
     */
    public void updateConfirmState(boolean isConfirm) {
        if (isConfirm) {
            if (getHistoryType() == StickerHistoryCategoryType.LATEST_USED && !preference.isBookmarkTooltipShown()) {
                confirmVisible.setValue(Boolean.TRUE);
            } else {
                dismissConfirm();
            }
        } else {
            confirmVisible.setValue(Boolean.FALSE);
        }
    }

    /**
     * isClear picks between resetting flags in place and saving through StickerManager in the
     * background.
     */
    public void applyCategory(NeoStickerCategoryResponse categoryResponse, boolean isClear) {
        if (isClear) {
            clearCategory(categoryResponse);
        } else {
            saveCategoryInBackground(categoryResponse);
        }
    }

    public void refreshCategories() {
        loadCategoryInfo();
    }

    /**
     * Each call wraps the processor in a new LiveData that subscribes only while it has an active
     * observer, so callers should keep one instance.
     */
    public LiveData<SelectedCategoryDetail> getSelectedCategory() {
        return LiveDataReactiveStreams.fromPublisher(selectedCategory);
    }

    @NonNull
    public MutableLiveData<Boolean> getConfirmVisible() {
        return confirmVisible;
    }

    @NonNull
    public MutableLiveData<StickerCategoryInfo> getCategoryInfo() {
        return categoryInfo;
    }

    /**
     * Outcome of one selectCategory call; historyToggled and regular are never both true, and both
     * are false for non-history categories.
     */
    public static class SelectedCategoryDetail {
        int categoryId;
        boolean historyToggled;
        boolean regular;
        boolean management;

        public SelectedCategoryDetail(int categoryId, boolean historyToggled, boolean regular, boolean management) {
            this.categoryId = categoryId;
            this.historyToggled = historyToggled;
            this.regular = regular;
            this.management = management;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public boolean isRegular() {
            return regular;
        }

        public boolean isHistoryToggled() {
            return historyToggled;
        }

        public boolean isManagement() {
            return management;
        }
    }
}
