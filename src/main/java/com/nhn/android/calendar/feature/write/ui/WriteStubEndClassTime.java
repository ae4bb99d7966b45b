/*
 * Shows a collapsible list of class numbers for picking the end class of a timetable entry, and
 * reports each pick to an OnTimetableEndClassSelectedListener. The constructor finds the layer and
 * fills the list, then measures the layer's height once after layout. Opening and closing animate
 * the layer between zero and that height. While the list is open, the parent scroll view stops
 * scrolling and stops passing events to children; closing turns both back on. selectedClass is the
 * live choice and pendingClass a saved copy, so closing either keeps the choice (enterEditMode) or
 * rolls back to the copy (updateEditState).
 */
package com.nhn.android.calendar.feature.write.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.feature.control.ui.HeightEvaluator;
import com.nhn.android.calendar.feature.write.ui.adapter.ClassListAdapter;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils;

import java.util.ArrayList;

/**
 * 일정 등록 > 수업 종료: 수업 교시 선택 View
 */
public class WriteStubEndClassTime extends WriteStub<Integer> implements StubListener, AdapterView.OnItemClickListener{

    private ViewGroup editLayer;
    private ListView classListView;

    private ClassListAdapter classAdapter;

    private float anchorX;

    private OnTimetableEndClassSelectedListener selectedListener;

    /**
     * Live end class that is shown and reported; it is -1 until setSelectedClass or a list click
     * sets it, and getStubData returns it as is.
     */
    private int selectedClass = -1;
    /**
     * Copy that applyPendingClass restores into selectedClass; setSelectedClass and
     * stashSelectedClass make it equal to selectedClass.
     */
    private int pendingClass = -1;

    /**
     * Layer height in pixels from the one-time layout pass. It stays -1 until that pass runs, and
     * any value of zero or less makes opening and closing skip the animation.
     */
    private int listHeight = -1;
    private float anchorY = -1;

    public WriteStubEndClassTime(Context context, AppCompatActivity activity, WriteListener listener, OnWriteActivityModeListener editModeListener) {
        super(context, activity, listener, editModeListener);

        initViews();
    }

    /**
     * Undoes the scroll lock set by showEditLayer, then collapses the layer; the collapse ends in
     * hideEditLayer, which reports selectedClass to the listener.
     */
    private void restoreParentScroll(boolean isAnimation) {
        if (this.writeListener != null) {
            this.writeListener.getScrollView().setScrollingEnabled(true);
            this.writeListener.getScrollView().setSendEventToChild(true);
        }

        animateListHeight(isAnimation);
    }

    /**
     * The null guard stops the list and adapter from being built twice, but the height listener is
     * registered on every call.
     */
    private void initViews() {
        if (editLayer == null) {

            View stubView = writeListener.findStubViewById(R.id.write_timetable_end_class_edit_stub);

            editLayer  = (ViewGroup) stubView.findViewById(R.id.write_timetable_end_class_edit_layer);
            classListView = (ListView) editLayer.findViewById(R.id.write_timetable_end_class_list);
            classListView.setOnItemClickListener(this);

            // Class numbers come from an int resource array and are boxed into Object items for
            // the adapter; the first selection is selectedClass, which is still -1 when called
            // from the constructor.
            int[] endClassNumbers = context.getResources().getIntArray(R.array.timetable_class_number);

            ArrayList<Object> endClassList = new ArrayList<>();
            for (int value : endClassNumbers){
                endClassList.add(value);
            }

            classAdapter = new ClassListAdapter(context, endClassList, ClassListAdapter.ClassListType.TYPE_CLASS, selectedClass);
            classListView.setAdapter(classAdapter);
        }

        measureListHeight();
    }

    /**
     * Always notifies the listener first. When listHeight is zero or less, animateListHeight has
     * already set the layer GONE, so only the notification is needed.
     */
    private void hideEditLayer() {
        notifySelectionChanged();
        if (listHeight <= 0) {
            return;
        }
        editLayer.setVisibility(View.GONE);
    }

    private void scrollToSelection() {
        scrollToSelectionNow();
    }

    private void showEditLayer() {
        editLayer.setVisibility(View.VISIBLE);
        refreshAdapterSelection();

        if (this.writeListener != null) {
            this.writeListener.getScrollView().setScrollingEnabled(false);
            this.writeListener.getScrollView().setSendEventToChild(false);
        }
    }

    private void notifySelectionChanged() {
        if (selectedListener != null) {
            selectedListener.onEndClassSelected(selectedClass);
        }
    }

    /**
     * Runs once: on the first global layout it forces the layer VISIBLE, copies its measured
     * height into listHeight, hides it again and removes itself. Until then, opening and closing
     * show or hide without animation.
     */
    private void measureListHeight() {

        editLayer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // 정확한 높이를 위해 강제 VISIBLE 후 측정
                        editLayer.setVisibility(android.view.View.VISIBLE);
                        listHeight = editLayer.getMeasuredHeight();
                        editLayer.setVisibility(android.view.View.GONE);
                        DisplayUtils.removeGlobalLayoutListener(editLayer, this);
                    }
                }
        );
    }

    /**
     * Posted to the list so setSelection runs after pending layout; the adapter maps the selected
     * class number to its row position.
     */
    private void scrollToSelectionNow() {
        classListView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        classListView.setSelection(classAdapter.findPosition(selectedClass));
                    }
                }
        );
    }

    private void refreshAdapterSelection() {
        classAdapter.setSelectedItem(selectedClass);
    }

    /**
     * Rollback path: puts back the saved pendingClass and then closes, so the listener receives
     * the restored value.
     */
    public void applyPendingClass(boolean isAnimation) {
        selectedClass = pendingClass;
        restoreParentScroll(isAnimation);
    }

    /**
     * Commit path: saves the current choice as the new rollback point and then closes.
     */
    public void stashSelectedClass(boolean isAnimation) {
        pendingClass = selectedClass;
        restoreParentScroll(isAnimation);
    }

    /**
     * Collapses from listHeight to 0 over 300 ms through HeightEvaluator on editLayer.
     * hideEditLayer runs when the animation ends, or at once when isAnimation is false or no
     * height is known.
     */
    public void animateListHeight(final boolean isAnimation) {

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new HeightEvaluator(editLayer), listHeight, 0);
        valueAnimator.setDuration(300);
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hideEditLayer();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

        // With no measured height there is nothing to animate, so the layer is hidden at once.
        if (listHeight <= 0) {
            editLayer.setVisibility(View.GONE);
        }

        if (isAnimation && listHeight > 0) {
            valueAnimator.start();
        } else {
            hideEditLayer();
        }

    }

    /**
     * Expands from 0 to listHeight over 300 ms; showEditLayer runs when the animation starts and
     * the list scrolls to the selection when it ends. With no measured height the animation is
     * forced off, so both steps run at once.
     */
    public void animateEditLayer(float x, float y, boolean isAnimation) {

        isAnimation = listHeight > 0 ? isAnimation : false;

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new HeightEvaluator(editLayer), 0, listHeight);
        valueAnimator.setDuration(300);
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                showEditLayer();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scrollToSelection();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

        if (isAnimation) {
            valueAnimator.start();
        } else {
            showEditLayer();
            scrollToSelection();
        }
    }

    @Override
    public void onStubEvent() {
        return;
    }

    @Override
    protected void onStubShow() {
        return;
    }

    @Override
    protected void bindEventData(EventData eventData) {
        return;
    }

    @Override
    protected Integer getStubData() {
        return selectedClass;
    }

    @Override
    public ViewGroup getStubView() {
        return editLayer;
    }

    public int getListHeight() {
        return listHeight;
    }

    /**
     * Null-checked so it answers false instead of throwing if the layer was never found.
     */
    public boolean isEditLayerShown() {
        return editLayer != null && editLayer.getVisibility() == View.VISIBLE;
    }

    /**
     * Reached from onStubConfirm: hides the stub, drops focus, then opens the list at the stored
     * anchor.
     */
    public void openEditLayer(boolean isAnimation) {
        onStubHide();
        clearFocus();
        animateEditLayer(anchorX, anchorY, isAnimation);
    }

    /**
     * Sets both values so a later rollback returns to this class and not to an older one.
     */
    public void setSelectedClass(int selectedClass) {
        this.selectedClass = selectedClass;
        this.pendingClass = selectedClass;
    }

    public void setSelectedListener(OnTimetableEndClassSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setAnchorX(float anchorX) {
        this.anchorX = anchorX;
    }

    /**
     * Besides storing the anchor, passes it to the parent scroll view as its touch range.
     */
    public void setAnchorPosition(float x, float y) {
        this.anchorX = x;
        this.anchorY = y;

        if (this.writeListener != null) {
            this.writeListener.getScrollView().setTouchRange(x, y);
        }
    }

    @Override
    public void onClick(View v) {}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem yields a boxed class number. Clicking the row that is already selected returns
        // early, so no edit flag or notification is raised.
        int clicked = (int) classAdapter.getItem(position);
        if (selectedClass == clicked) {
            return;
        }

        // A new pick marks the form as edited, moves the highlight and the scroll position, and
        // reports the value to the listener at once, before the layer closes.
        selectedClass = clicked;
        markEditChanged();
        refreshAdapterSelection();
        scrollToSelectionNow();
        notifySelectionChanged();
    }

    @Override
    protected boolean isCloseable() {
        return false;
    }

    @Override
    public void resetToDefault() {
        super.resetToDefault();
    }

    @Override
    protected void onStubConfirm() {
        openEditLayer(true);
    }

    @Override
    protected void updateEditState() {
        // Closes and rolls back to pendingClass.
        applyPendingClass(true);
    }

    @Override
    protected void enterEditMode() {
        // Closes and keeps the current choice as the new pendingClass.
        stashSelectedClass(true);
    }

}
