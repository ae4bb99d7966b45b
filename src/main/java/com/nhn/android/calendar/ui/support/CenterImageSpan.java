/*
 * Draws a drawable resource inline in text and centres it on the font's ascent-to-descent box. It
 * can add extra width after the image and shift it upward. getSize and draw share one drawable
 * through a weak-reference cache. getSize reports the paint's own font metrics, so the image never
 * makes the line taller than its text.
 */
package com.nhn.android.calendar.ui.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class CenterImageSpan extends ImageSpan {

	private WeakReference<Drawable> drawableRef;
	private int verticalOffset;
	private int extraWidth;

	public CenterImageSpan(Context context, int drawableRes) {
		super(context, drawableRes);
	}

	/**
	 * Holds the drawable only weakly, so getSize and draw use one instance while it stays
	 * reachable; once it is collected, getDrawable is called again and the new one is cached.
	 */
	private Drawable getCachedDrawable() {
		Drawable d = (drawableRef != null) ? drawableRef.get() : null;
		if (d == null) {
			d = getDrawable();
			drawableRef = new WeakReference<>(d);
		}
		return d;
	}

	/**
	 * getSize reads extraWidth when the text is measured, so set both values before the span is
	 * laid out.
	 */
	public void setOffsets(int width, int verticalOffset) {
		this.extraWidth = width;
		this.verticalOffset = verticalOffset;
	}

	@Override
	public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
		Drawable b = getCachedDrawable();
		canvas.save();

		// Example: bottom 100, bounds bottom 40, intrinsic height 40, ascent -30 and descent 8
		// give 60 + (40 - 38) / 2 = 61, then minus verticalOffset; the halving truncates toward
		// zero.
		int transY = bottom - b.getBounds().bottom;
		int imageHeight = b.getIntrinsicHeight();
		int fontHeight = paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent;
		transY += (imageHeight - fontHeight) / 2;
		transY -= verticalOffset;

		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();

	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		Drawable cachedDrawable = getCachedDrawable();
		Rect bounds = cachedDrawable.getBounds();

		// Copying the paint's metrics keeps the line height set by the text rather than by the
		// drawable's height.
		if (fm != null) {
			Paint.FontMetricsInt paintFontMetrics = paint.getFontMetricsInt();
			fm.ascent = paintFontMetrics.ascent;
			fm.descent = paintFontMetrics.descent;
			fm.top = paintFontMetrics.top;
			fm.bottom = paintFontMetrics.bottom;
		}

		return bounds.right + extraWidth;
	}
}
