/*
 * Holds a widget background rectangle's position, size, color and alpha as mutable values. Only
 * top, color and alpha have setters, and height has no getter, so it is reachable only through the
 * package-private field.
 */
package com.nhn.android.calendar.ui.widget;

public class WidgetBackgroundInfo {
    int left;
    int top;
    int width;
    int height;
    int color;
    float alpha;

    /**
     * The argument order puts alpha before color, which differs from the field order.
     */
    public WidgetBackgroundInfo(int left, int top, int width, int height, float alpha, int color) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.color = color;
        this.alpha = alpha;
    }

    public int getTop() {
        return top;
    }

    public int getLeft() {
        return left;
    }

    public int getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
