/*
 * Holds a title, text, optional link URL and optional button title, all set once through chained
 * constructors, and joins them into one plain string in toString().
 */
package com.nhn.android.calendar.support.connect.message;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * 전송하기 위한 메시지 정보
 */
public class Message {

    private String title;
    private String text;
    private String linkUrl;
    private String buttonTitle;

    /**
     * The shorter constructors pass null for the missing link URL and button title.
     */
    public Message(String title, String text) {
        this(title, text, null);
    }

    public Message(String title, String text, @Nullable String linkUrl) {
        this(title, text, linkUrl, null);
    }

    public Message(String title, String text, @Nullable String linkUrl, @Nullable String buttonTitle) {
        this.title = title;
        this.text = text;
        this.linkUrl = linkUrl;
        this.buttonTitle = buttonTitle;
    }

    @Nullable
    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    @Nullable
    public String getLinkUrl() {
        return linkUrl;
    }

    @Override
    public String toString() {
        // Each part is skipped when it is null or empty. A title "Lunch", text "Noon" and no link
        // give "[Lunch] Noon". A link adds two newlines and the URL after the text.
        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(title)) {
            builder.append("[");
            builder.append(title);
            builder.append("] ");
        }

        if (!TextUtils.isEmpty(text)) {
            builder.append(text);
        }

        if (!TextUtils.isEmpty(linkUrl)) {
            builder.append("\n\n");
            builder.append(linkUrl);
        }

        return builder.toString();
    }
}
