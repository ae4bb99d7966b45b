/*
 * Base for editor panels of the write screen that slide in over the form: a subclass builds its
 * edit layer, calls show or showAt to slide it in from the right edge, and calls hideWithAnimation
 * to slide it back out and hide it. The stub keeps a WriteStubMode that goes from VIEW to
 * EDIT_INIT on show, to EDIT_CHANGE on the first edit through markEditChanged, and back to VIEW on
 * hide. Most outside effects go through the WriteListener host, which owns the scroll view,
 * toolbar, handler, focus and the edit-changed flag, while OnWriteActivityModeListener carries the
 * activity-wide VIEW or EDIT mode. A single animator field is shared by show and hide, so a new
 * show cancels whatever slide is still running.
 */
package com.nhn.android.calendar.feature.write.ui;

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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.model.write.EditType;
import com.nhn.android.calendar.core.mobile.model.write.WriteType;
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor;
import com.nhn.android.calendar.core.mobile.ui.view.CustomScrollView;
import com.nhn.android.calendar.core.model.date.LunarType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.ui.permission.PermissionActivity;
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport;
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils;
import com.nhn.android.calendar.legacy.ui.util.TintUtils;
import com.nhn.android.calendar.support.util.WriteStubTextWatcher;

import java.util.List;

public abstract class WriteStub<T> implements View.OnClickListener, OnWriteStubModeListener {
    /**
     * Length in milliseconds of both the slide-in and the slide-out animation.
     */
    public static final int DEFAULT_DURATION_MS = 200;
    protected Context context;
    protected AppCompatActivity activity;

    @NonNull
    private WriteStubHeaderSupport headerSupport = new WriteStubHeaderSupport();

    /**
     * Starts as VIEW; showAt sets EDIT_INIT, markEditChanged moves EDIT_INIT to EDIT_CHANGE, and
     * hideWithAnimation sets VIEW again.
     */
    protected WriteStubMode mode = WriteStubMode.VIEW;
    protected WriteListener writeListener;
    protected WriteStubTextWatcher textWatcher;
    protected OnWriteActivityModeListener activityModeListener;
    protected OnStubItemClickListener stubItemClickListener;

    /**
     * Last slide started by slideIn or hideWithAnimation; showAt cancels it so an earlier slide
     * cannot finish after a new one begins.
     */
    private ValueAnimator animator; // stub visibility animator

    protected UiColor uiColor;

    @Override
    public WriteStubMode getMode() {
        return mode;
    }

    @Override
    public void setMode(WriteStubMode mode) {
        this.mode = mode;
    }

    public WriteStub(Context context, @NonNull AppCompatActivity activity, WriteListener writeListener, OnWriteActivityModeListener activityModeListener) {
        this.context = context;
        this.activity = activity;
        this.writeListener = writeListener;
        this.activityModeListener = activityModeListener;
        // Theme colours are read once here; setUiColor replaces them later and runs onThemeChanged
        // again.
        this.uiColor = AppThemeColorSupport.getUiColor(activity, 1);
        this.textWatcher = new WriteStubTextWatcher(this, writeListener);
    }

    protected void onStubShow() {

    }

    protected void onStubHide() {


    }

    /**
     * Animates the layer's x from where showAt placed it to 0 and tells stubListener once the
     * slide ends. A cancelled animator still reaches onAnimationEnd, which is why showAt removes
     * the listeners before it cancels.
     */
    private void slideIn(ViewGroup layer, StubListener stubListener) {
        animator = ObjectAnimator.ofFloat(layer, "x", 0);
        animator.setDuration(DEFAULT_DURATION_MS);
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                stubListener.onStubEvent();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Does nothing until a UiColor is present; otherwise it tints the view's background with the
     * plain category colour.
     */
    void tintView(View view) {
        if (uiColor == null) {
            return;
        }

        TintUtils.tintBackground(view, uiColor.getPlainCategoryColor());
    }

    /**
     * Applies to every view the host lists, skipping nulls. 1 is
     * ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES and 4 is
     * IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, so while a stub is open the views behind it
     * and all their descendants are hidden from accessibility services.
     */
    protected void setChildrenAccessible(boolean accessible) {
        for (View child : writeListener.getChildViews()) {
            if (child == null) {
                continue;
            }

            ViewCompat.setImportantForAccessibility(child, accessible ? 1 : 4);
        }
    }

    /**
     * Hook run by setUiColor and attachHeaderView. Overrides must call super and must cope with
     * views that are not bound yet.
     */
    @CallSuper
    protected void onThemeChanged() { }

    public void setUiColor(UiColor uiColor) {
        this.uiColor = uiColor;
        onThemeChanged();
    }

    /**
     * Both helpers do nothing when either the colour or the view is null. The on style is the bold
     * button style and the off style is the toggle text style, each built from the category and
     * white-or-text colours.
     */
    void tintTextOn(TextView textView) {
        if (uiColor != null && textView != null) {
            TintUtils.applyBoldButtonStyle(textView, uiColor.getPlainCategoryColor(), uiColor.getWhiteOrTextColor());
        }
    }

    void tintTextOff(TextView textView) {
        if (uiColor != null && textView != null) {
            TintUtils.applyToggleTextStyle(textView, uiColor.getPlainCategoryColor(), uiColor.getWhiteOrTextColor());
        }
    }

    /**
     * WriteStub edit header color 변경을 위해 사용하는 메소드
     *
     * @param view : 파라미터에 따라 header tint color 변경
     */
    protected void applyHeaderButton(ImageButton view) {
        this.headerSupport.setOptionButton(view);
    }

    abstract protected void bindEventData(EventData eventData);

    /**
     * WriteStub showEditStub 시점에 edit header를 binding하기 위해 사용하는 메소드
     */
    void attachHeaderView(@NonNull View contentView) {
        headerSupport.bindViews(contentView);
        onThemeChanged();
    }

    abstract protected View getStubView();

    abstract protected boolean isCloseable();

    abstract protected T getStubData();

    public void resetToDefault() {

    }

    /**
     * Only the first edit after showAt changes anything: from EDIT_INIT the mode becomes
     * EDIT_CHANGE and the host is told once. In VIEW or EDIT_CHANGE the call is a no-op.
     */
    protected void markEditChanged() {
        if (getMode() == WriteStubMode.EDIT_INIT) {
            setMode(WriteStubMode.EDIT_CHANGE);
            writeListener.setEditChanged(true);
        }
    }

    /**
     * The cast requires the activity to be a PermissionActivity. After focus and the edit-changed
     * flag are cleared, the host is asked to close, unless the focused view is the timetable time
     * layer; in that case the stub stays open.
     */
    protected void onStubConfirm() {
        if (activity != null && !activity.isFinishing()) {
            ((PermissionActivity) activity).dismissSnackbar();
            if (writeListener != null) {
                clearFocus();
                writeListener.setEditChanged(false);
                View view = writeListener.getFocusedView();
                if (view != null && view.getId() == R.id.write_timetable_time_layer) {
                    return;
                }
                writeListener.onCloseRequested();
            }
        }
    }

    /**
     * 편집 중인 내용이 있을 경우 상태를 edit 상태로 변경한다.
     */
    protected void updateEditState() {
        // Needs the activity and both listeners. The edit-changed flag becomes true exactly when
        // the activity-wide mode is anything but VIEW, and the toolbar is then redrawn to match.
        if (activity == null) {
            return;
        }

        if (writeListener != null && activityModeListener != null) {
            writeListener.setEditChanged(activityModeListener.getMode() != OnWriteActivityModeListener.WriteActivityMode.VIEW);
            writeListener.refreshToolbar();
        }
    }

    /**
     * 편집 상태를 edit 상태로 변경한다.
     */
    protected void enterEditMode() {
        // Switches the activity to EDIT only while it is still in VIEW, so repeated confirms do
        // not fire onModeChanged again. The edit-changed flag is then forced to true and the
        // toolbar refreshed.
        if (activity == null) {
            return;
        }

        if (activityModeListener != null && activityModeListener.getMode() == OnWriteActivityModeListener.WriteActivityMode.VIEW) {
            activityModeListener.onModeChanged(OnWriteActivityModeListener.WriteActivityMode.EDIT);
        }

        if (writeListener != null) {
            writeListener.setEditChanged(true);
            writeListener.refreshToolbar();
        }
    }


    /**
     * Mode, accessibility and scrolling are restored before the slide starts, so the views behind
     * are usable during the outward animation.
     */
    public void hideWithAnimation(final View layer) {
        setMode(WriteStubMode.VIEW);
        setChildrenAccessible(true);
        clearFocus();

        if (writeListener.getScrollView() != null) {
            writeListener.getScrollView().setScrollingEnabled(true);
        }

        // Slides x out to the screen width, the same off-screen start position that showAt uses.
        animator = ObjectAnimator.ofFloat(layer, "x", DisplayUtils.getScreenWidth());
        animator.setDuration(DEFAULT_DURATION_MS);
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Setting GONE at the end keeps the off-screen layer from taking clicks or
                // accessibility focus.
                layer.setVisibility(View.GONE);

                // new Handler() binds to the current thread's looper, so onHideFinished runs as a
                // later message after this animation callback has returned.
                new Handler().post(() -> notifyHideFinished());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            private void notifyHideFinished() {
                writeListener.onHideFinished();
            }
        });

        animator.start();
    }

    /**
     * Same as showAt with topY 0.
     */
    public void show(ViewGroup layer, StubListener listener) {
        showAt(layer, listener, 0f);
    }

    /**
     * Moves the mode to EDIT_INIT and hides the views behind from accessibility. A layer that is
     * not shown is first parked at x = screen width and y = 0 and made visible; a layer already
     * shown slides from its current position. The slide runs as a later message on the host's
     * handler rather than inside this call.
     */
    public void showAt(ViewGroup layer, StubListener listener, float topY) {
        setMode(WriteStubMode.EDIT_INIT);
        setChildrenAccessible(false);

        if (animator != null) {
            // Listeners are dropped before cancel because cancel still delivers onAnimationEnd.
            // Without this, a cancelled hide would set the layer GONE and report onHideFinished
            // right after this show.
            animator.removeAllListeners();
            animator.cancel();
        }

        if (layer != null && !layer.isShown()) {
            layer.setX(DisplayUtils.getScreenWidth());
            layer.setY(0f);
            layer.setVisibility(View.VISIBLE);
        }

        writeListener.getHandler().post(() -> slideIn(layer, listener));
    }

    protected EditType getEditType() {
        return writeListener.getEditTypeValue();
    }

    /**
     * Clearing focus here means asking the host to refresh; confirm and hide both rely on it.
     */
    protected void clearFocus() {
        writeListener.refresh();
    }

    /**
     * Host contract for every stub: it supplies views, fragment managers, lifecycle owners and the
     * handler, and it receives the edit, save, close, cancel and back requests.
     */
    public interface WriteListener {
        int FLAG_NONE = 0;
        int FLAG_ONE = 1;

        int getSelectedPosition();

        ImageView getImageView(int viewId);

        EditType getEditTypeValue();

        void setEditChanged(boolean isChanged);

        void setToolbarTitle(int titleResId);

        void updateMenu();

        void refresh();

        Datetime getStartDatetime();

        void onEditComplete();

        void refreshToolbar();

        void onRefresh();

        float getToolbarHeight();

        CustomScrollView getScrollView();

        void hideKeyboardToView(View view);

        View findChildViewById(int viewId);

        View getFocusedView();

        void showDialog(OnDialogButtonClickListener dialogButtonClickListener, View anchor, int flag);

        float getScrollOffset();

        void setEditType(EditType editType);

        void onCloseRequested();

        void onActionDone();

        View findStubViewById(int stubId);

        LunarType getLunarType();

        LifecycleOwner getLifecycleOwner();

        ViewModelStoreOwner getViewModelOwner();

        void onSaveRequested();

        void onHideFinished();

        Handler getHandler();

        ScheduleType getScheduleType();

        FragmentManager getSupportFragmentManager();

        FragmentManager getChildFragmentManager();

        void onCancelRequested();

        WriteType getWriteType();

        void onBackRequested();

        void onResetRequested();

        void showKeyboard(View focusedView);

        List<View> getChildViews();
    }

    public interface OnStubItemClickListener {
        void onStubItemClicked();
    }

    public interface OnDialogButtonClickListener {
        void onClickDialogItem(View v);
    }

    public interface OnClickTextWatcherListener {
        void onTextChanged(int length);
    }
}
