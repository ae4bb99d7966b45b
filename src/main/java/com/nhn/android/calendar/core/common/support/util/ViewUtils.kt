/*
 * Helpers that change Android views in place: show or hide them, bold or colour a substring of
 * their text, set weight, size, margins and padding, inflate a layout, draw a view onto a canvas,
 * measure text width and find the child under a point. The object holds no state, so each call
 * acts only on its arguments. @JvmStatic lets Java callers use these as static methods. Most
 * overloads that take a nullable view return without effect on null.
 */
package com.nhn.android.calendar.core.common.support.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import org.apache.commons.lang3.StringUtils

object ViewUtils {
    @JvmStatic
    fun setBold(tv: TextView?, isBold: Boolean) {
        tv ?: return

        // A null typeface is passed, so only the style argument decides the result.
        tv.setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
    }

    @JvmStatic
    fun setVisibility(view: View?, isVisible: Boolean) {
        view ?: return

        // GONE frees the view's layout space; setInvisibility is the variant that keeps it.
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setBold(tv: TextView, source: CharSequence?, targetText: String) {
        // Null or empty source is still written, so the view is cleared rather than keeping old
        // text.
        if (StringUtils.isEmpty(source)) {
            tv.text = source
            return
        }

        // Only the first occurrence is styled; for source "a b a" and target "a" the index is 0.
        val boldStartIndex = StringUtils.indexOf(source, targetText)
        // With no match the plain source is shown unchanged.
        if (boldStartIndex == -1) {
            tv.text = source
            return
        }

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(source)
        // The span ends at index plus target length; for "Meeting at 10" and target "10" it covers
        // 11 to 13. Exclusive bounds keep text inserted at either edge unstyled.
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            boldStartIndex,
            boldStartIndex + targetText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = spannableStringBuilder
    }

    @JvmStatic
    fun setVisibility(views: Array<View>, isVisible: Boolean) {
        for (view in views) {
            // Each element goes through the nullable single-view overload.
            setVisibility(view, isVisible)
        }
    }

    @JvmStatic
    fun setVisibility(views: List<View?>, isVisible: Boolean) {
        for (view in views) {
            setVisibility(view, isVisible)
        }
    }

    @JvmStatic
    fun setBold(tv: TextView, source: CharSequence?, targetText: String, highlightColor: Int) {
        // Same search and fallbacks as the two-colour-free overload, with a colour span added over
        // the matched range.
        if (StringUtils.isEmpty(source)) {
            tv.text = source
            return
        }

        val boldStartIndex = StringUtils.indexOf(source, targetText)
        if (boldStartIndex == -1) {
            tv.text = source
            return
        }

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(source)
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            boldStartIndex,
            boldStartIndex + targetText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Both spans share bounds, so bold and colour cover exactly the same characters.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(highlightColor),
            boldStartIndex,
            boldStartIndex + targetText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = spannableStringBuilder
    }

    @JvmStatic
    fun setBold(tv: TextView?, start: Int, end: Int) {
        tv ?: return

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(tv.text)
        // Start and end must lie within the current text length, with start not past end, or
        // setSpan throws.
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = spannableStringBuilder
    }

    @JvmStatic
    fun setBold(tv: TextView, targetText: String) {
        // Works on the text already in the view, unlike the overloads that take a source.
        val inputText = tv.text
        if (StringUtils.isEmpty(inputText)) {
            return
        }

        val boldStartIndex = StringUtils.indexOf(inputText, targetText)
        if (boldStartIndex == -1) {
            return
        }

        // For view text "Total 5" and target "5" this bolds 6 to 7; an empty text or no match
        // leaves the view untouched.
        setBold(tv, boldStartIndex, boldStartIndex + targetText.length)
    }

    @JvmStatic
    fun setWeight(view: View, weight: Int) {
        // The cast needs the view's params to be LinearLayout.LayoutParams; any other type throws
        // ClassCastException.
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        layoutParams.apply {
            // Width 0 lets the weight alone share out the remaining horizontal space.
            width = 0
            this.weight = weight.toFloat()
        }

        view.layoutParams = layoutParams
    }

    @JvmStatic
    fun createView(parent: ViewGroup, @LayoutRes resId: Int): View {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot false gives the view the parent's layout params without adding it; the
        // caller must add it.
        return inflater.inflate(resId, parent, false)
    }

    @JvmStatic
    fun drawView(canvas: Canvas, view: View?, x: Float, y: Float, width: Int, height: Int) {
        view ?: return

        // EXACTLY forces the given size regardless of the view's own layout params.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        view.measure(widthSpec, heightSpec);
        // The view is laid out at the origin and placed by translating the canvas instead.
        view.layout(
            0, 0,
            width, height
        );

        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save()
        canvas.translate(x, y)
        view.draw(canvas)
        canvas.restore()
    }

    @JvmStatic
    fun getTextWidth(textView: TextView, text: CharSequence): Int {
        // A fresh paint copies the view's size, typeface and drawable state, so measuring leaves
        // the view's own paint untouched.
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        val scaledDensity = textView.resources.displayMetrics.density
        textPaint.density = scaledDensity
        textPaint.textSize = textView.textSize
        textPaint.typeface = textView.typeface
        textPaint.drawableState = textView.drawableState
        // The float width is truncated, so 42.7 pixels returns 42.
        return textPaint.measureText(text.toString(), 0, text.length).toInt()
    }

    @JvmStatic
    fun getViewByCoordinate(viewGroup: ViewGroup, x: Float, y: Float): View? {
        val childCount = viewGroup.childCount
        val childRect = Rect()

        // Children are tested in index order and the first hit wins, so with overlaps the lowest
        // index is returned. Hit rects are in the parent's coordinates, so x and y must be too;
        // both are truncated to Int.
        for (i in 0 until childCount) {
            val view = viewGroup.getChildAt(i)
            view.getHitRect(childRect)

            if (childRect.contains(x.toInt(), y.toInt())) {
                return view
            }
        }

        return null
    }

    @JvmStatic
    fun isVisible(view: View?): Boolean {
        // Null, INVISIBLE and GONE all count as not visible.
        view ?: return false

        return view.visibility == View.VISIBLE
    }

    @JvmStatic
    fun setEndMargin(view: View?, value: Int) {
        view ?: return

        // The other three margins are read back and rewritten unchanged, so only the end margin
        // changes; the params must be MarginLayoutParams.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val start = layoutParams.marginStart
        val top = layoutParams.topMargin
        val bottom = layoutParams.bottomMargin

        applyMargins(view, start, top, value, bottom)
    }

    @JvmStatic
    fun setInvisibility(view: View?, isInvisible: Boolean) {
        view ?: return

        // INVISIBLE keeps the view's layout space, unlike GONE.
        view.visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
    }

    @JvmStatic
    fun setLayoutParams(view: View?, width: Int, height: Int) {
        view ?: return

        // The view must already carry layout params; reassigning them triggers a new layout pass.
        val layoutParams = view.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    @JvmStatic
    fun setPadding(view: View?, padding: Int) {
        view ?: return

        // The same value goes to all four sides.
        applyPadding(view, padding, padding, padding, padding)
    }

    @JvmStatic
    fun setStartMargin(view: View?, value: Int) {
        view ?: return

        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val top = layoutParams.topMargin
        val end = layoutParams.marginEnd
        val bottom = layoutParams.bottomMargin

        applyMargins(view, value, top, end, bottom)
    }

    @JvmStatic
    fun setTopMargin(view: View?, value: Int) {
        view ?: return

        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val start = layoutParams.marginStart
        val end = layoutParams.marginEnd
        val bottom = layoutParams.bottomMargin

        applyMargins(view, start, value, end, bottom)
    }

    @JvmStatic
    fun setTopPadding(view: View?, value: Int) {
        view ?: return

        // Relative padding keeps the existing start and end padding; only top changes.
        view.setPaddingRelative(
            view.paddingStart,
            value,
            view.paddingEnd,
            view.paddingBottom
        )
    }

    private fun applyMargins(view: View?, start: Int, top: Int, end: Int, bottom: Int) {
        view ?: return

        // All four margins are written together, and reassigning the params makes the view lay out
        // again.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = start
        layoutParams.topMargin = top
        layoutParams.marginEnd = end
        layoutParams.bottomMargin = bottom

        view.layoutParams = layoutParams
    }

    private fun applyPadding(view: View?, start: Int, top: Int, end: Int, bottom: Int) {
        view ?: return

        // The values reach setPadding, which takes left and right rather than start and end.
        view.setPadding(start, top, end, bottom)
    }
}
