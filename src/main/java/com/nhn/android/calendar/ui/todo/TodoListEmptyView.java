/*
 * Empty-state layout that keeps the height measure spec from its first measure pass and reuses
 * that spec on every later pass, so later sizes the parent offers do not change its height.
 */
package com.nhn.android.calendar.ui.todo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 *
 * 할일 리스트 뷰에서 사용할 EmptyView이다.
 * 최초 오픈시의 높이를 유지하기 위한 처리가 포함되어 있다.
 *
 */
public class TodoListEmptyView extends RelativeLayout {

    private int cachedHeight;

    public TodoListEmptyView(final Context context) {
        super(context);
    }

    public TodoListEmptyView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TodoListEmptyView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The whole spec, mode and size together, is cached; a spec of 0 (unspecified, size 0)
        // leaves the cache empty, so the next pass tries again.
        if (cachedHeight == 0) {
            cachedHeight = heightMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, cachedHeight);
    }
}
