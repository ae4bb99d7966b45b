/*
 * Handles sticker categories for the picker. loadCategories fetches the category list from the
 * StickerManager singleton into the categories LiveData, updateCategory either clears a category's
 * flags or marks it read in the background, and selectCategory publishes the tapped position.
 * BaseViewModel helpers run the loading, with a Timber method reference as the error handler.
 */
package com.nhn.android.calendar.ui.main.sticker.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;

import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;
import com.nhn.android.calendar.ui.base.BaseViewModel;

import io.reactivex.Completable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class StickerCategoryViewModel extends BaseViewModel {
    /**
     * A non-static inner class, so each instance holds a reference to the view model.
     */
    public class SelectedCategoryDetail {
        int index;
        /**
         * Set from NeoStickerCategory.isSpecialCategory for the category id, not from any toggle
         * state.
         */
        boolean selected;

        public SelectedCategoryDetail(int index, boolean selected) {
            this.index = index;
            this.selected = selected;
        }

        public int getIndex() {
            return index;
        }

        public boolean getSelected() {
            return selected;
        }
    }

    @NonNull
    private final MutableLiveData<List<NeoStickerCategory>> categories = new MutableLiveData<>();
    @NonNull
    private final PublishProcessor<SelectedCategoryDetail> selectedCategories = PublishProcessor.create();

    private void enableCategory(NeoStickerCategory neoStickerCategory) {
        // Whatever B0 returns is passed to addDisposable, which keeps it with BaseViewModel's
        // other subscriptions.
        addDisposable(saveCategoryAsync(neoStickerCategory).B0());
    }

    private void disableCategory(NeoStickerCategory neoStickerCategory) {
        // Only clears flags: the category is marked not updated and StickerManager's app-wide
        // new-category flag is reset, and markCategoryRead is not called.
        neoStickerCategory.setUpdated(false);
        StickerManager.getInstance().setHasNewCategories(false);
    }

    private void requestCategories() {
        // Runs fetchCategoryList through the base helper, which fills categories and passes
        // failures to the Timber reference.
        loadToLiveDataWithError(this::fetchCategoryList, categories, Timber::c);
    }

    /**
     * Reads from StickerManager synchronously and must not run on the main thread; the loader in
     * requestCategories is its only caller here.
     */
    @NonNull
    @WorkerThread
    private List<NeoStickerCategory> fetchCategoryList() {
        return StickerManager.getInstance().getCategoryList();
    }

    private Completable saveCategoryAsync(NeoStickerCategory category) {
        // The lambda marks the category read and then signals completion; if markCategoryRead
        // throws, onComplete is never reached.
        return Completable.v(emitter -> {
                    StickerManager.getInstance().markCategoryRead(category);
                    emitter.onComplete();
                })
                .F0(Schedulers.io());
    }

    public void updateCategory(NeoStickerCategory category, boolean enabled) {
        if (enabled) {
            disableCategory(category);
            return;
        }

        enableCategory(category);
    }

    public void loadCategories() {
        requestCategories();
    }

    @NonNull
    public MutableLiveData<List<NeoStickerCategory>> getCategories() {
        return categories;
    }

    public LiveData<SelectedCategoryDetail> getSelectedCategory() {
        return LiveDataReactiveStreams.fromPublisher(selectedCategories);
    }

    /**
     * position is the list index, and categoryId only decides the selected flag: a special
     * category id yields selected true.
     */
    public void selectCategory(int position, int categoryId) {
        selectedCategories.onNext(new SelectedCategoryDetail(position, NeoStickerCategory.isSpecialCategory(categoryId)));
    }
}
