/*
 * Static helpers for inflating, measuring, drawing and adjusting Android views and text. Most
 * setters return early on a null view. The margin setters read the view's current
 * MarginLayoutParams and rewrite all four margins through applyMargins. The keyword helpers find
 * only the first case-sensitive match, wrap it in spans on a SpannableStringBuilder and set the
 * result back on the TextView.
 */
package com.nhn.android.calendar.support.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

public class ViewUtils {
    // 레이아웃을 inflate한다.
    public static View inflateLayout(ViewGroup parent, @LayoutRes int layoutId) {
        // Passing false for attachToRoot lets parent supply the layout params without adding the
        // view to it, so the caller must add it.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    // 뷰를 캔버스 위에 그린다.
    public static void drawViewOnCanvas(Canvas canvas, View view, float x, float y, int width, int height) {
        if (view == null) {
            return;
        }

        // EXACTLY specs force the view to width by height regardless of its own layout params.
        // Laying it out at the origin and then translating the canvas places it at x, y. Save and
        // restore undo the translation for whatever is drawn next.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        canvas.save();
        canvas.translate(x, y);
        view.draw(canvas);
        canvas.restore();
    }

    // 텍스트의 길이를 구함
    public static int measureTextWidth(TextView textView, CharSequence content) {
        // Copies the text size, typeface, density and drawable state from textView so the width
        // matches how the text would render there. The float result is truncated, so 42.8 becomes
        // 42.
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = textView.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(textView.getTextSize());
        textPaint.setTypeface(textView.getTypeface());
        textPaint.drawableState = textView.getDrawableState();
        return (int) textPaint.measureText(content.toString(), 0, content.length());
    }

    // 주어진 좌표 위치에 있는 자식 뷰를 얻는다.
    @Nullable
    public static View findChildAt(ViewGroup group, float x, float y) {
        int len = group.getChildCount();
        Rect r = new Rect();
        for(int i=0; i<len; i++) {
            View child = group.getChildAt(i);
            // getHitRect is in the parent's coordinates, so x and y must be relative to group.
            // Children are checked in index order and the first hit wins, even if a later child
            // overlaps it.
            child.getHitRect(r);
            if(r.contains((int) x, (int) y)) {
                return child;
            }
        }
        return null;
    }

    public static boolean isViewVisible(View view) {
        if(view == null) {
            return false;
        }
        return view.getVisibility() == View.VISIBLE;
    }

    public static void applyBoldSpan(TextView textView, int start, int end) {
        if(textView == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Appending keeps any spans already on the text. start and end must lie within the text or
        // setSpan throws.
        builder.append(textView.getText());
        StyleSpan style = new StyleSpan(Typeface.BOLD);
        builder.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    public static void setTextWithBoldKeyword(TextView textView, CharSequence data, String keyword) {
        if(StringUtils.isEmpty(data)) {
            textView.setText(data);
            return;
        }
        // indexOf matches case-sensitively and returns -1 for a null keyword, which falls back to
        // plain text. Only the first match is bolded, so in "Team meeting" the keyword "meet"
        // spans 5 to 9.
        int start = StringUtils.indexOf(data, keyword);
        if(start == -1) {
            textView.setText(data);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(data);
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(builder);
    }

    public static void setTextWithHighlight(TextView textView, CharSequence data, String keyword, @ColorInt int color) {
        if(StringUtils.isEmpty(data)) {
            textView.setText(data);
            return;
        }
        int start = StringUtils.indexOf(data, keyword);
        if(start == -1) {
            textView.setText(data);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(data);
        // The bold and colour spans cover the same range, which is the first occurrence of keyword
        // only.
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(builder);
    }

    /**
     * Works on the text already shown, so any earlier spans are kept and the bold span is added to
     * them.
     */
    public static void boldKeyword(TextView textView, String keyword) {
        CharSequence data = textView.getText();
        if(StringUtils.isEmpty(data)) {
            return;
        }
        int start = StringUtils.indexOf(data, keyword);
        if(start == -1) {
            return;
        }
        applyBoldSpan(textView, start, start + keyword.length());
    }

    public static void setBold(TextView textView, boolean isBold) {
        if(textView == null) {
            return;
        }
        // A null typeface with a style lets the platform pick a default family in that style,
        // dropping any custom typeface set before.
        textView.setTypeface(null, isBold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public static void setMarginEnd(View view, int marginEnd) {
        if (view == null) { return; }
        // The cast throws ClassCastException if the params are not MarginLayoutParams, and null
        // params fail on the next line.
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        applyMargins(view, params.getMarginStart(), params.topMargin, marginEnd, params.bottomMargin);
    }

    public static void setInvisible(View view, boolean invisible) {
        if (view == null) { return; }
        // INVISIBLE keeps the view's layout space, unlike setVisibleOrGone, which uses GONE.
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    public static void setSize(View view, int width, int height) {
        if (view == null) { return; }
        // The params must already exist. The same object is modified and set back, so the view
        // requests a new layout.
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * The values go to the start, top, end and bottom margins.
     */
    private static void applyMargins(View view, int marginStart, int top, int marginEnd, int bottom) {
        if (view == null) { return; }
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        params.setMarginStart(marginStart);
        params.topMargin = top;
        params.setMarginEnd(marginEnd);
        params.bottomMargin = bottom;
        view.setLayoutParams(params);
    }

    public static void setPaddingAll(View view, int padding) {
        if (view == null) { return; }
        applyPadding(view, padding, padding, padding, padding);
    }

    private static void applyPadding(View view, int paddingStart, int top, int paddingEnd, int bottom) {
        if (view == null) { return; }
        view.setPadding(paddingStart, top, paddingEnd, bottom);
    }

    public static void setMarginStart(View view, int marginStart) {
        if (view == null) { return; }
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        applyMargins(view, marginStart, params.topMargin, params.getMarginEnd(), params.bottomMargin);
    }

    public static void setMarginTop(View view, int marginTop) {
        if (view == null) { return; }
        MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
        applyMargins(view, params.getMarginStart(), marginTop, params.getMarginEnd(), params.bottomMargin);
    }

    public static void setPaddingTop(View view, int top) {
        if (view == null) { return; }
        // Relative padding keeps the current start and end values in right-to-left layouts as
        // well.
        view.setPaddingRelative(view.getPaddingStart(), top, view.getPaddingEnd(), view.getPaddingBottom());
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        if (view == null) { return; }
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The list itself must be non-null; null entries are skipped by setVisibleOrGone.
     */
    public static void setListVisible(List<View> viewList, boolean visible) {
        for (final View view : viewList) {
            setVisibleOrGone(view, visible);
        }
    }

    public static void setArrayVisible(View[] viewList, boolean visible) {
        for (final View view : viewList) {
            setVisibleOrGone(view, visible);
        }
    }

    public static void setLinearWeight(View view, int weight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // A zero width lets the weight alone decide the width in a horizontal LinearLayout. The
        // view must already have LinearLayout params, and no null check is made.
        params.width = 0;
        params.weight = weight;
        view.setLayoutParams(params);
    }
}
