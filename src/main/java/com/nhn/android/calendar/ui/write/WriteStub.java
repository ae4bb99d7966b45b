/*
 * Base class for slide-in editor panels ("stubs") on a write screen. A subclass supplies its edit
 * view, its bound event and its value. This class slides the panel in and out and keeps the host
 * screen's buttons, scrolling, keyboard and accessibility in step through the WriteListener
 * callbacks. showStubAt sets the mode to EDIT_INIT, places a hidden panel past the right edge and,
 * through the UI handler, animates it to x 0 before calling the StubListener's editStart. hideStub
 * sets VIEW mode, slides the panel back out, then hides it and reduces the scroll height. The
 * single animator field is shared, so a new show cancels a slide that is still running.
 */
package com.nhn.android.calendar.ui.write;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.permission.PermissionActivity;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.model.type.LunarType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.WriteStubTextWatcher;
import com.nhn.android.calendar.ui.picker.OnPickerChangeListener;
import com.nhn.android.calendar.ui.picker.PickerFragment;
import com.nhn.android.calendar.ui.support.TintUtils;

import java.util.List;

public abstract class WriteStub implements View.OnClickListener, OnWriteStubModeListener {

    /**
     * Duration in milliseconds of both the slide-in and the slide-out animation.
     */
    public static final int ANIMATION_DURATION = 200;

    protected Context context;
    protected AppCompatActivity activity;
    protected WriteListener writeListener;
    protected OnWriteActivityModeListener activityModeListener;
    protected OnStubItemClickListener stubItemClickListener;
    /**
     * Holds the stub's header views: bindHeaderButton sets its button, bindHeaderView binds its
     * views, and refreshHeaderTint paints them with uiColor.
     */
    private WriteStubHeaderSupport headerSupport = new WriteStubHeaderSupport();
    /**
     * Starts as VIEW, becomes EDIT_INIT when the stub is shown, EDIT_CHANGE on the first edit
     * through enterEditChange, and goes back to VIEW when the stub is hidden.
     */
    protected WriteStubMode mode = WriteStubMode.VIEW;
    protected WriteStubTextWatcher textWatcher;
    /**
     * Last started slide, kept so that showStubAt can drop its listeners and cancel it before
     * starting a new one.
     */
    private ValueAnimator animator;
    protected UiColor uiColor;

    public WriteStub(Context context, @NonNull AppCompatActivity activity,
                     WriteListener writeListener, OnWriteActivityModeListener activityModeListener) {
        this.context = context;
        this.activity = activity;
        this.writeListener = writeListener;
        this.activityModeListener = activityModeListener;
        this.uiColor = AppThemeColorSupport.getUiColor(activity, UiColor.defaultValue);
        this.textWatcher = new WriteStubTextWatcher(this, writeListener);
    }

    protected abstract View getEditView();

    protected abstract void bindEvent(EventData event);

    protected abstract boolean isEditable();

    protected abstract Object getStubValue();

    protected void bindHeaderButton(final ImageButton headerDeleteButton) {
        headerSupport.setSettingButton(headerDeleteButton);
    }

    void bindHeaderView(final View rootView) {
        headerSupport.bindViews(rootView);
        refreshHeaderTint();
    }

    /**
     * Only the first change after opening moves EDIT_INIT to EDIT_CHANGE and shows the add button;
     * later calls in EDIT_CHANGE or VIEW do nothing.
     */
    protected void enterEditChange() {
        if (getWriteStubMode() == WriteStubMode.EDIT_INIT) {
            setWriteStubMode(WriteStubMode.EDIT_CHANGE);
            writeListener.setVisibleAddBtn(true);
        }
    }

    /**
     * Empty hooks for subclasses to override; nothing in this class calls them.
     */
    public void onStubHidden() {

    }

    protected void onStubShown() {

    }

    protected void onStubReset() {

    }

    /**
     * Shows the add button unless the activity is in VIEW mode, and switches the header to a
     * cancel button; it does nothing when there is no activity or when either listener is null.
     */
    protected void refreshButtons() {
        if (activity == null) {
            return;
        }

        if (writeListener != null && activityModeListener != null) {
            writeListener.setVisibleAddBtn(activityModeListener.getActivityMode() != OnWriteActivityModeListener.WriteActivityMode.VIEW);
            writeListener.setCancelButton();
        }
    }

    /**
     * Moves the activity from VIEW to EDIT and leaves any other mode as it is, then shows the add
     * button and the cancel button.
     */
    protected void enterEditMode() {
        if (activity == null) {
            return;
        }
        if (activityModeListener != null && activityModeListener.getActivityMode() == OnWriteActivityModeListener.WriteActivityMode.VIEW) {
            activityModeListener.setActivityMode(OnWriteActivityModeListener.WriteActivityMode.EDIT);
        }
        if (writeListener != null) {
            writeListener.setVisibleAddBtn(true);
            writeListener.setCancelButton();
        }
    }

    /**
     * Restores accessibility for the underlying views and turns scrolling back on before the slide
     * starts; unlike refreshButtons, this needs writeListener to be non-null.
     */
    public void hideStub(final View target) {
        setWriteStubMode(WriteStubMode.VIEW);
        setAccessibilityImportance(true);
        hideKeyboard();
        if (writeListener.getScrollView() != null) {
            writeListener.getScrollView().setScrollingEnabled(true);
        }

        // Slide the stub out to the right edge of the screen
        animator = ObjectAnimator.ofFloat(target, "x", new float[]{DisplayUtils.getScreenWidth()});
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The panel is set to GONE only once the slide ends, so it stays visible while it
                // moves.
                target.setVisibility(View.GONE);

                // Posting moves the scroll height change to a later turn of the message queue,
                // after the visibility change has been handled.
                new Handler().post(WriteStub.this::reduceScrollHeight);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        animator.start();
    }

    private void reduceScrollHeight() {
        writeListener.setReduceScrollHeight();
    }

    /**
     * Slides the panel to x 0 and tells the listener that editing may start only after the slide
     * completes.
     */
    private void animateEditStart(ViewGroup target, StubListener listener) {
        animator = ObjectAnimator.ofFloat(target, "x", new float[]{0});
        animator.setDuration(ANIMATION_DURATION);

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.editStart();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        animator.start();
    }

    @Override
    public WriteStubMode getWriteStubMode() {
        return mode;
    }

    public void showStub(ViewGroup target, StubListener listener) {
        showStubAt(target, listener, 0);
    }

    public void showStubAt(ViewGroup target, StubListener listener, float y) {
        setWriteStubMode(WriteStubMode.EDIT_INIT);
        setAccessibilityImportance(false);
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise hide a panel that is being reopened or call editStart for the earlier
        // show.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // Only a panel that is not shown is moved past the right edge and made visible; a panel
        // still on screen, for example halfway through a hide, animates from where it is.
        if (target != null && target.isShown() == false) {
            target.setX(DisplayUtils.getScreenWidth());
            target.setY(0);
            target.setVisibility(View.VISIBLE);
        }
        (writeListener.getUiHandler()).post(() -> {
            animateEditStart(target, listener);
        });
    }

    protected EditType getCurrentEditType() {
        return writeListener.getEditType();
    }

    protected void hideKeyboard() {
        writeListener.hideKeyboard();
    }

    /**
     * Returns early while the activity is finishing. Otherwise it hides the keyboard and the add
     * button, and sets the header back button unless the viewer layer is the timetable time layer.
     */
    protected void handleBack() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ((PermissionActivity) activity).dismissSnackbar();
        if (writeListener != null) {
            hideKeyboard();
            writeListener.setVisibleAddBtn(false);
            if (writeListener.getViewerLayer() != null && writeListener.getViewerLayer().getId() == R.id.write_timetable_time_layer) {
                return;
            }
            writeListener.setBackButton();
        }
    }

    @Override
    public void setWriteStubMode(WriteStubMode mode) {
        this.mode = mode;
    }

    /**
     * Tints the background with the pressed colour, and leaves the view unchanged when there is no
     * theme colour.
     */
    void tintView(View view) {
        if (uiColor == null) {
            return;
        }
        TintUtils.tintViewBackground(view, uiColor.getPressedColor());
    }

    // Hides the underlying views from accessibility services while a stub is open
    protected void setAccessibilityImportance(boolean isShown) {
        // showStubAt passes false and hideStub passes true; null entries in the list are skipped.
        List<View> views = writeListener.getAccessibilityNotImportantViews();

        for (View v : views) {
            if (v == null) {
                continue;
            }
            ViewCompat.setImportantForAccessibility(v, isShown ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
                    : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    @CallSuper
    protected void refreshHeaderTint() {
        headerSupport.applyColor(uiColor);
    }

    /**
     * Repaints only the header straight away; text that was tinted earlier through tintTextPrimary
     * or tintTextSecondary keeps its old colours until those are called again.
     */
    public void setThemeColor(UiColor uiColor) {
        this.uiColor = uiColor;
        refreshHeaderTint();
    }

    /**
     * Both text helpers use the pressed and themed colours: the primary helper applies the button
     * text style and the secondary one the plain text style.
     */
    void tintTextPrimary(TextView view) {
        if (uiColor == null || view == null) {
            return;
        }
        TintUtils.applyButtonTextStyle(view, uiColor.getPressedColor(), uiColor.getThemedColor());
    }

    void tintTextSecondary(TextView view) {
        if (uiColor == null || view == null) {
            return;
        }
        TintUtils.applyTextStyle(view, uiColor.getPressedColor(), uiColor.getThemedColor());
    }

    public interface OnClickTextWatcherListener {
        void toggle(int id);
    }

    /**
     * Callbacks a stub uses to reach the host write screen for views, keyboard, header buttons,
     * scrolling, dialogs, pickers and fragment managers.
     */
    public interface WriteListener {
        int REPEAT_DIALOG_TYPE_ALL = 0;
        int REPEAT_DIALOG_TYPE_NOT_THIS = 1;

        void finishAct();

        Datetime getStartDate();

        void setViewerLayerData();

        View getViewerLayer();

        ScheduleType getScheduleType();

        WriteType getWriteType();

        EditType getEditType();

        void setEditType(EditType editType);

        LunarType getLunarType();

        View inflateViewStub(int layoutResId);

        View getStubView(int viewId);

        void onStubAnimationEnd();

        void onStubAnimationStart();

        float getStubPositionY();

        float getContentPositionY();

        int getContentHeight();

        void setBackButton();

        void setCancelButton();

        void setVisibleAddBtn(boolean visible);

        void changeTitle(int stringId);

        void hideKeyboard();

        void hideKeyboardToView(View view);

        void showKeyboard(View view);

        void resetIconPosition();

        void setExpandScrollHeight();

        void setReduceScrollHeight();

        void clearContentFocusChangeListener();

        ImageView getIconView(int iconResId);

        CustomScrollView getScrollView();

        void showRepeatDialog(OnDialogButtonClickListener listener, View view, int dialogType);

        PickerFragment getTimePickerFragment(int type, String tag, Datetime datetime,
                                             OnPickerChangeListener changeListener);

        Handler getUiHandler();

        void checkContactsPermission();

        FragmentManager getWriteActivityFragmentManager();

        FragmentManager getSupportFragmentManager();

        List<View> getAccessibilityNotImportantViews();
    }

    public interface OnDialogButtonClickListener {
        void onClickDialogItem(View v);
    }

    public interface OnStubItemClickListener {
        void onStubItemClick();
    }
}
