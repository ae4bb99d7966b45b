/*
 * ViewPager2 adapter that creates one StickerListFragment page per sticker category and hands each
 * page the category id, the start route and the current keyword. Item ids are category ids parsed
 * as longs, so FragmentStateAdapter can match saved pages to categories after setCategories swaps
 * the list.
 */
package com.nhn.android.calendar.feature.mobile.sticker;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse;

import java.util.List;

public class StickerPagerAdapter extends FragmentStateAdapter {
    private StickerStartRoute startRoute;
    private List<NeoStickerCategoryResponse> categories;
    private String keyword;

    StickerPagerAdapter(Fragment fragment, StickerStartRoute startRoute) {
        super(fragment);
        this.startRoute = startRoute;
    }

    /**
     * Null or non-numeric ids map to -1, which containsItem always rejects. For example, "12"
     * gives 12 and "abc" gives -1.
     */
    private static long parseCategoryId(NeoStickerCategoryResponse category) {
        String categoryId = category.getCategoryId();
        if (categoryId == null) {
            return -1L;
        } else {
            try {
                return Long.parseLong(categoryId);
            } catch (NumberFormatException e) {
                return -1L;
            }
        }
    }

    void setCategories(List<NeoStickerCategoryResponse> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    /**
     * Nothing is notified here, so only pages created afterwards receive the new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemCount() {
        // The count is one less than the list size, so the last category gets no page. For
        // example, 5 categories give 4 pages.
        return categories == null ? 0 : categories.size() - 1;
    }

    @Override
    public long getItemId(int position) {
        // Positions outside the paged range return -1, the same as ids that cannot be parsed.
        if (categories == null || position < 0 || position >= getItemCount()) {
            return -1L;
        }
        return parseCategoryId(categories.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        if (itemId == -1L) {
            return false;
        }
        int count = getItemCount();
        // A linear scan over every page, so each call costs O(n) parses.
        for (int i = 0; i < count; i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The keyword is read when the page is created, not later.
        return StickerListFragment.newInstance(categories.get(position).getCategoryId(), startRoute, keyword);
    }
}
