/*
 * Lets a timetable entry pick its end class from a list of class numbers read from the
 * timetable_class_number integer array. The list sits in a layer whose height is measured once
 * after the first layout. collapseLayer and expandLayer animate its height between 0 and that
 * value, and skip the animation while it is unmeasured. A tap changes selectedClass at once, while
 * savedClass holds the last confirmed value. enterEditMode saves the current class and
 * refreshButtons reverts to the saved one. Both then collapse the layer, which reports
 * selectedClass to the listener.
 */
package com.nhn.android.calendar.ui.write;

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
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.ui.adapter.ClassListAdapter;
import com.nhn.android.calendar.ui.control.HeightEvaluator;

import java.util.ArrayList;

public class WriteStubEndClassTime extends WriteStub implements StubListener, AdapterView.OnItemClickListener {

    private ViewGroup layerView;

    private ClassListAdapter classAdapter;
    private ListView classListView;

    private OnTimetableEndClassSelectedListener endClassListener;

    /**
     * Class numbers, not list positions; -1 means none chosen, and savedClass is the value
     * refreshButtons restores.
     */
    private int selectedClass = -1;
    private int savedClass = -1;
    /**
     * Stays -1 until measureLayerHeight's first global layout; while it is not positive,
     * animations are skipped.
     */
    private int layerMeasuredHeight = -1;

    private float touchX;
    /**
     * Last touch point recorded by setTouchPosition; showLayer passes it on to expandLayer.
     */
    private float touchY = -1f;

    public WriteStubEndClassTime(Context context, AppCompatActivity activity, WriteListener writeListener,
                                 OnWriteActivityModeListener listener) {
        super(context, activity, writeListener, listener);

        this.initClassList();
    }

    /**
     * Gives scrolling and child event forwarding back to the scroll view before collapsing,
     * undoing what onLayerExpanding switched off.
     */
    private void restoreScrollState(boolean withAnimation) {
        if (this.writeListener != null) {
            this.writeListener.getScrollView().setScrollingEnabled(true);
            this.writeListener.getScrollView().setSendEventToChild(true);
        }


        this.collapseLayer(withAnimation);
    }

    /**
     * Inflation and adapter setup happen only once, because layerView is checked for null. The
     * resource ints are boxed into an Object list for ClassListAdapter.
     */
    private void initClassList() {
        if (this.layerView == null) {
            this.layerView = (ViewGroup) this.writeListener.<View>inflateViewStub(R.id.write_timetable_end_class_edit_stub)
                    .findViewById(R.id.write_timetable_end_class_edit_layer);

            this.classListView = (ListView) this.layerView.findViewById(R.id.write_timetable_end_class_list);
            this.classListView.setOnItemClickListener(this);
            int[] classArray = this.context.getResources().getIntArray(R.array.timetable_class_number);

            ArrayList<Object> classList = new ArrayList<>();
            for (int classIndex : classArray) {
                classList.add(classIndex);
            }

            this.classAdapter = new ClassListAdapter(this.context, classList,
                    ClassListAdapter.ClassListType.TYPE_CLASS, this.selectedClass);

            this.classListView.setAdapter(this.classAdapter);
        }

        this.measureLayerHeight();
    }

    @Override
    public void editStart() {

    }

    /**
     * The listener is told the current class on every collapse, whether it follows a save or a
     * revert.
     */
    private void onLayerCollapsed() {
        this.notifySelectedClass();

        if (this.layerMeasuredHeight <= 0) {
            return;
        }

        this.layerView.setVisibility(View.GONE);
    }

    private void scrollToSelectedClass() {
        this.scrollListToSelection();
    }

    /**
     * Runs at the start of the expand animation: the layer becomes visible and highlights
     * selectedClass. Scrolling and child event forwarding are switched off while the list is open.
     */
    private void onLayerExpanding() {
        this.layerView.setVisibility(View.VISIBLE);

        this.updateAdapterSelection();

        if (this.writeListener != null) {
            this.writeListener.getScrollView().setScrollingEnabled(false);
            this.writeListener.getScrollView().setSendEventToChild(false);
        }
    }

    private void notifySelectedClass() {
        if (this.endClassListener != null) {
            this.endClassListener.onTimetableEndClassSelected(this.selectedClass);
        }
    }

    /**
     * The layer is made visible just long enough to read its measured height, then set GONE again.
     * The listener removes itself so this runs only once.
     */
    private void measureLayerHeight() {
        this.layerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                WriteStubEndClassTime.this.layerView.setVisibility(View.VISIBLE);
                WriteStubEndClassTime.this.layerMeasuredHeight = WriteStubEndClassTime.this.layerView.getMeasuredHeight();
                WriteStubEndClassTime.this.layerView.setVisibility(View.GONE);
                DisplayUtils.removeGlobalLayoutListener(WriteStubEndClassTime.this.layerView, this);
            }
        });
    }

    /**
     * Posted to the list so the selection is set after pending layout; indexOfValue turns the
     * class number into its adapter position.
     */
    private void scrollListToSelection() {
        this.classListView.post(new Runnable() {
            @Override
            public void run() {
                WriteStubEndClassTime.this.classListView
                        .setSelection(WriteStubEndClassTime.this.classAdapter.indexOfValue(WriteStubEndClassTime.this.selectedClass));
            }
        });
    }

    private void updateAdapterSelection() {
        this.classAdapter.setSelectedItem(this.selectedClass);
    }

    /**
     * Cancel path: the pending pick is dropped in favor of the last saved class.
     */
    public void revertToSavedClass(boolean withAnimation) {
        this.selectedClass = this.savedClass;
        this.restoreScrollState(withAnimation);
    }

    public void saveCurrentClass(boolean withAnimation) {
        this.savedClass = this.selectedClass;
        this.restoreScrollState(withAnimation);
    }

    public void collapseLayer(boolean withAnimation) {
        // HeightEvaluator drives the layer's height from the measured value down to 0 over 300 ms.
        ValueAnimator animator = ValueAnimator.ofObject(new HeightEvaluator(this.layerView), this.layerMeasuredHeight, 0);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                WriteStubEndClassTime.this.onLayerCollapsed();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        // With no measured height there is nothing to animate, so the layer is hidden at once.
        if (this.layerMeasuredHeight <= 0) {
            withAnimation = false;
            this.layerView.setVisibility(View.GONE);
        }

        if (withAnimation) {
            animator.start();
        } else {
            this.onLayerCollapsed();
        }
    }

    /**
     * Mirror of collapseLayer from 0 up to the measured height. Without a measured height, the
     * expand steps run at once with no animation.
     */
    public void expandLayer(float x, float y, boolean withAnimation) {
        ValueAnimator animator = ValueAnimator.ofObject(new HeightEvaluator(this.layerView), 0, this.layerMeasuredHeight);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                WriteStubEndClassTime.this.onLayerExpanding();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                WriteStubEndClassTime.this.scrollToSelectedClass();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

        if (this.layerMeasuredHeight <= 0) {
            withAnimation = false;
        }

        if (withAnimation) {
            animator.start();
        } else {
            this.onLayerExpanding();
            this.scrollToSelectedClass();
        }
    }

    @Override
    protected Integer getStubValue() {
        return this.selectedClass;
    }

    @Override
    public ViewGroup getStubView2() {
        return this.layerView;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void bindEvent(EventData eventData) {
    }

    /**
     * The adapter item at the tapped position is the class number. Tapping the class already
     * selected does nothing. Any other tap marks an edit, updates the highlight and scroll, and
     * notifies the listener at once without collapsing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int classNumber = (Integer) this.classAdapter.getItem(position);
        if (this.selectedClass == classNumber) {
            return;
        }

        this.selectedClass = classNumber;
        this.enterEditChange();

        this.updateAdapterSelection();
        this.scrollListToSelection();

        this.notifySelectedClass();
    }

    public int getLayerHeight() {
        return this.layerMeasuredHeight;
    }

    public boolean isLayerVisible() {
        return this.layerView != null && this.layerView.getVisibility() == View.VISIBLE;
    }

    public void showLayer(boolean withAnimation) {
        this.onStubReset();
        this.hideKeyboard3();
        this.expandLayer(this.touchX, this.touchY, withAnimation);
    }

    /**
     * Setting both fields makes this value the one a later revert returns to.
     */
    public void setSelectedClass(int selectedClass) {
        this.selectedClass = selectedClass;
        this.savedClass = selectedClass;
    }

    public void setEndClassListener(OnTimetableEndClassSelectedListener endClassListener) {
        this.endClassListener = endClassListener;
    }

    public void setTouchX(float touchX) {
        this.touchX = touchX;
    }

    @Override
    public void onStubHidden() {
        super.onStubHidden();
    }

    @Override
    protected boolean isEditable() {
        return false;
    }

    @Override
    protected void onStubShown() {
    }

    /**
     * Also hands the point to the scroll view when a write listener is present.
     */
    public void setTouchPosition(float touchX, float touchY) {
        this.touchX = touchX;
        this.touchY = touchY;

        if (this.writeListener != null) {
            this.writeListener.getScrollView().setTouchPoint(touchX, touchY);
        }
    }

    /**
     * Back reopens the class list with animation instead of leaving the stub.
     */
    @Override
    protected void handleBack() {
        this.showLayer(true);
    }

    @Override
    protected void refreshButtons() {
        this.revertToSavedClass(true);
    }

    @Override
    protected void enterEditMode() {
        this.saveCurrentClass(true);
    }
}
