/*
 * Mutable holder for URL-scheme event data: title, type code, all-day and lunar flags, start and
 * end values, recurrence rule, a begin-time string, scrap link and title, user id, free content
 * and a version. It has only a no-arg constructor with plain getters and setters, so every field
 * keeps Java's default (null, 0 or false) until it is set, and no setter validates or converts its
 * input.
 */
package com.nhn.android.calendar.common.urlscheme;

public class UrlSchemeData {

    private String title;
    /**
     * Any int is accepted; nothing here checks it against a known set of codes.
     */
    private int type;
    private boolean allDay;
    /**
     * Stays 0 until setVersion is called, which differs from UrlScheme.CURRENT_VERSION of 1, so an
     * unset version can be told apart.
     */
    private int version;
    private String description;

    /**
     * Start and end are set independently; neither setter checks that end is at or after start, so
     * callers must keep that order themselves.
     */
    private long startMillis;
    private long endMillis;
    private String rrule;
    /**
     * Separate from startMillis; setting one leaves the other unchanged, so the two can disagree
     * if only one is set.
     */
    private String beginTime;
    private boolean lunar;
    private String scrapLink;
    private String scrapTitle;
    private String userId;
    private String content;

    public UrlSchemeData() {
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public String getDescription() {
        return description;
    }

    public long getEndMillis() {
        return endMillis;
    }

    public String getRrule() {
        return rrule;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getScrapLink() {
        return scrapLink;
    }

    public String getScrapTitle() {
        return scrapTitle;
    }

    public String getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public int getVersion() {
        return version;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public boolean isLunar() {
        return lunar;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndMillis(long endMillis) {
        this.endMillis = endMillis;
    }

    public void setRrule(String rrule) {
        this.rrule = rrule;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setLunar(boolean lunar) {
        this.lunar = lunar;
    }

    public void setScrapLink(String scrapLink) {
        this.scrapLink = scrapLink;
    }

    public void setScrapTitle(String scrapTitle) {
        this.scrapTitle = scrapTitle;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

}
