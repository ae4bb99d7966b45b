/*
 * Link span drawn without underline in one color shared by every instance. setLinkColor stores
 * that color and swaps each URLSpan in a TextView's text for this type over the same range, so all
 * links there use it.
 */
package com.nhn.android.calendar.core.mobile.ui.text;

import android.graphics.Color;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

public class URLSpanNoUnderline extends URLSpan {
    /**
     * Static, so changing it recolors every instance the next time it is drawn.
     */
    private static int linkColor = Color.BLACK;

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    public static void setLinkColor(final TextView view, @ColorInt final int linkColor) {
        URLSpanNoUnderline.linkColor = linkColor;
        CharSequence text = view.getText();
        if (text instanceof Spannable) {
            Spannable spannable = (Spannable) text;
            URLSpan spans[] = spannable.getSpans(0, text.length(), URLSpan.class);
            for (URLSpan span: spans) {
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                spannable.removeSpan(span);
                // Flags 0 is used for the replacement regardless of the removed span's flags.
                spannable.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, 0);
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the default link styling, which the next two lines override.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(linkColor);
    }

    @Override
    public void onClick(final View widget) {

    }
}
