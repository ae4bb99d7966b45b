/*
 * A link span drawn without an underline, in a shared color, that ignores clicks. setLinkColor
 * stores the color and replaces every URLSpan in a text view's spannable text with one of these,
 * keeping each span's range and URL.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.graphics.Color;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

/**
 * 일반적인 URLSpan 은 텍스트 하단에 line이 있기 때문에
 * 없는 타입의 URLSpan 을 사용한다.
 */
public class URLSpanNoUnderline extends URLSpan {

    /**
     * Static, so a color set through one text view applies to every span of this type the next
     * time it is drawn.
     */
    private static int linkColor = Color.BLACK;

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    public static void setLinkColor(TextView textView, @ColorInt int color) {
        linkColor = color;

        CharSequence text = textView.getText();
        // If the text is not Spannable, only the shared color changes.
        if (text instanceof Spannable) {
            Spannable s = (Spannable) text;
            // Spans that are already of this type also match, because it extends URLSpan, and are
            // simply replaced again.
            URLSpan[] spans = s.getSpans(0, text.length(), URLSpan.class);
            for (URLSpan span : spans) {
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);
                s.removeSpan(span);
                span = new URLSpanNoUnderline(span.getURL());
                // The replacement gets flags 0, not the removed span's flags.
                s.setSpan(span, start, end, 0);
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        // Set after super so that the underline and link color applied by URLSpan are overridden.
        ds.setColor(linkColor);
    }

    @Override
    public void onClick(View widget) {
        // do nothing
    }
}
