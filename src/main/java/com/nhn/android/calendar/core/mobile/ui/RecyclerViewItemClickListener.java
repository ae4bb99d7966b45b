/*
 * Turns touches on RecyclerView children into ItemClickListener calls through a GestureDetector. A
 * long press on a child calls onItemClick with that child's layout position and sets longPressed.
 * From then on onInterceptTouchEvent claims the gesture, and onTouchEvent clears the flag on down,
 * up or cancel. A completed tap on a child calls onItemLongClick.
 */
package com.nhn.android.calendar.core.mobile.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private ItemClickListener itemClickListener;
    /**
     * Shared between the detector callback and both touch methods; while true, no further events
     * reach the detector.
     */
    private boolean longPressed;

    public RecyclerViewItemClickListener(Context context, RecyclerView recyclerView, ItemClickListener listener) {
        this.itemClickListener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes gestureDetector.onTouchEvent report true for the up event
                // of a tap, which is what triggers the onItemLongClick call in
                // onInterceptTouchEvent.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    listener.onItemClick(child, recyclerView.getChildLayoutPosition(child));
                    longPressed = true;
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (longPressed) {
            // Returning true claims the rest of the gesture, so RecyclerView sends its later
            // events to onTouchEvent, where the flag is reset.
            return true;
        }
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The child check short-circuits first, so the detector is fed only events that land on a
        // child.
        if (child != null && itemClickListener != null && gestureDetector.onTouchEvent(e)) {
            itemClickListener.onItemLongClick(child, rv.getChildLayoutPosition(child));
        }
        // Never intercepts here, so children still receive the tap themselves.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Clearing on both down and up/cancel keeps a stale flag from the previous gesture from
        // blocking the next one.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            longPressed = false;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            longPressed = false;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
        // Do nothing.
    }

    public interface ItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
