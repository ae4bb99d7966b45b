/*
 * Turns touches on a RecyclerView into item click and long-click callbacks that receive the child
 * view and its layout position. Each event seen in onInterceptTouchEvent is fed to a
 * GestureDetector. A long press sets isLongPressed, so the rest of that gesture is intercepted and
 * goes to onTouchEvent, which clears the flag on up or cancel. This stops a click from firing
 * after a long press.
 */
package com.nhn.android.calendar.ui.common;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewItemClickListener implements RecyclerView.OnItemTouchListener{

    private ItemClickListener itemClickListener;
    private GestureDetector gestureDetector;
    /**
     * This flag is set on the gesture thread by onLongPress and cleared by onTouchEvent.
     */
    private boolean isLongPressed;

    public RecyclerViewItemClickListener(Context context, final RecyclerView recyclerView, ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if(childView != null && itemClickListener != null) {
                    itemClickListener.onLongClick(childView, recyclerView.getChildLayoutPosition(childView));
                    isLongPressed = true;
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Claiming the stream makes the RecyclerView send further events to onTouchEvent instead
        // of here.
        if (isLongPressed) {
            return true;
        }

        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

        // The detector returns true only for the event that completes a tap, so onClick fires once
        // per tap. The interceptor still returns false, so scrolling and child views behave
        // normally.
        if (childView != null && itemClickListener != null && gestureDetector.onTouchEvent(motionEvent)) {
            itemClickListener.onClick(childView, recyclerView.getChildLayoutPosition(childView));
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Clearing the flag on down, up and cancel means every new gesture starts unblocked.
        int eventCode = e.getAction();
        if (eventCode == MotionEvent.ACTION_DOWN) {
            isLongPressed = false;
        } else if (eventCode == MotionEvent.ACTION_UP || eventCode == MotionEvent.ACTION_CANCEL) {
            isLongPressed = false;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {}

    public interface ItemClickListener {

        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
