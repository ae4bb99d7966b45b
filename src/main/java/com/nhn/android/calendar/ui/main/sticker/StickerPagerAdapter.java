/*
 * Supplies the sticker pager with one StickerListFragment page per category, creating each with
 * the category id, the quick-sticker flag and the current sticker key. getItemPosition always
 * returns POSITION_NONE, so every data change rebuilds all pages. The adapter also tracks which
 * page fragment is currently primary.
 */
package com.nhn.android.calendar.ui.main.sticker;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nhn.android.calendar.support.sticker.model.NeoStickerCategory;

import java.util.List;

public class StickerPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Null until setCategories runs; until then the pager reports no pages.
     */
    private List<NeoStickerCategory> categories;
    private Fragment currentFragment;
    private boolean createFromQuickSticker;
    private String stickerKey;


    StickerPagerAdapter(FragmentManager fm, boolean createFromQuickSticker) {
        super(fm);

        this.createFromQuickSticker = createFromQuickSticker;
    }

    @Override
    public int getCount() {
        if (categories == null) {
            return 0;
        }

        // One page fewer than there are categories, so the last category gets no page. Example: 6
        // categories give pages 0 to 4, and get(position) never reaches the last entry.
        return categories.size() - 1;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Remembers the page the pager reports as primary, so callers can reach the visible list
        // through getCurrentFragment.
        if (object != getCurrentFragment()) {
            currentFragment = (Fragment)object;
        }

        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return StickerListFragment.newInstance(categories.get(position).getCategoryId(), createFromQuickSticker, stickerKey);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    void setCategories(List<NeoStickerCategory> categories) {
        this.categories = categories;
        // Every item is reported as POSITION_NONE, so this notification drops the existing pages
        // and getItem creates them again.
        notifyDataSetChanged();
    }

    public void setStickerKey(String stickerKey) {
        // Affects only pages created after this call.
        this.stickerKey = stickerKey;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
