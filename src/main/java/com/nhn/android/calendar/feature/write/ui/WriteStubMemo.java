package com.nhn.android.calendar.feature.write.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ArrowKeyMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoData;
import com.nhn.android.calendar.core.mobile.model.write.EditType;
import com.nhn.android.calendar.core.mobile.model.write.WriteType;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.mobile.ui.text.ConfirmMovementMethod;
import com.nhn.android.calendar.core.mobile.ui.text.MemoAutoLink;
import com.nhn.android.calendar.core.mobile.ui.text.URLSpanNoUnderline;
import com.nhn.android.calendar.core.mobile.ui.view.CustomScrollView;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.model.db.event.EventData;

public class WriteStubMemo extends WriteStub
        implements StubListener, WriteStub.OnDialogButtonClickListener, ConfirmMovementMethod.OnConfirmResultListener {

    private CustomScrollView scrollView = null;
    private ViewGroup memoLayer = null;
    private EditText memoEdit;
    private ImageButton removeButton;
    /**
     * Baseline for change detection; it stays empty until setMemo stores the loaded memo.
     */
    private String savedMemo = "";
    /**
     * After each change, this shows or hides the remove button and flags an edit change when the
     * text differs from savedMemo. It never clears the flag.
     */
    private TextWatcher textWatcher2 = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            removeButton.setVisibility(
                    (TextUtils.isEmpty(s.toString()) || isLayerDisabled()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.equals(savedMemo, s.toString())) {
                writeListener.setEditChanged(true);
            }
        }
    };

    /**
     * setupMemoView runs right away, so the listener must already be able to find the memo stub
     * view.
     */
    WriteStubMemo(Context context, AppCompatActivity activity, WriteListener writeListener, OnWriteActivityModeListener onActivityModeListener) {
        super(context, activity, writeListener, onActivityModeListener);
        setupMemoView();
    }

    private void clearMemo() {
        memoEdit.setText("");
    }

    /**
     * Hides the scroll view. Because memoLayer is already set, setupMemoView then only re-applies
     * the theme.
     */
    private void hideMemoView() {
        hideWithAnimation(scrollView);
        setupMemoView();
    }


    /**
     * Returns the trimmed text, or an empty string before the EditText is bound.
     */
    private String getMemoText() {
        if (memoEdit == null) {
            return "";
        }
        return memoEdit.getText().toString().trim();
    }

    /**
     * The first call finds and wires the views; every call re-applies the theme.
     */
    private void setupMemoView() {
        if (memoLayer == null) {
            View stubView = writeListener.findStubViewById(R.id.write_memo_view_stub);
            memoLayer = stubView.findViewById(R.id.write_memo_view_layer);
            memoLayer.setOnClickListener(this);

            memoEdit = stubView.findViewById(R.id.write_memo_edit);
            MemoAutoLink.setupAutoLink(memoEdit);
            memoEdit.setMovementMethod(ConfirmMovementMethod.withListener(this));
            memoEdit.addTextChangedListener(textWatcher2);

            memoEdit.setOnClickListener(this);
            memoEdit.setOnFocusChangeListener(this::onMemoFocusChange);
            // Caps the memo at the description limit from Settings.
            memoEdit.setFilters(
                    new InputFilter[]{new InputFilter.LengthFilter(Settings.getInstance().getMaxDescriptionLimit())});

            removeButton = stubView.findViewById(R.id.write_memo_edit_remove);
            removeButton.setOnClickListener(this);
        }
        onThemeChanged();
    }

    /**
     * Counts as enabled until the layer exists; disableLayer is what turns this true.
     */
    private boolean isLayerDisabled() {
        return memoLayer != null && !memoLayer.isEnabled();
    }

    /**
     * Gaining focus counts as editing the description, so it logs through onStubHide.
     */
    private void onMemoFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            onStubHide();
        }
    }

    protected void bindTodo(TodoData todo) {
        if (!todo.calendar.aclRole.isReadOnly() && writeListener.getEditTypeValue() == EditType.MODIFY) {
            setupMemoView();
        }
        setMemo(todo.todo.todoDescription);
    }

    /**
     * The baseline is stored even when the memo is empty or null. In that case the EditText keeps
     * whatever text it had.
     */
    protected void setMemo(String memo) {
        savedMemo = memo;
        if (TextUtils.isEmpty(memo)) {
            return;
        }
        memoEdit.setText(memo);
        setupMemoView();
    }

    void onTodoLoaded(boolean success, TodoData todoData) {
        bindTodo(todoData);
    }

    @Override
    protected String getStubData() {
        // Returns an empty string when the layer is hidden, missing or blank; otherwise it returns
        // the trimmed memo.
        return memoLayer != null && memoLayer.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(getMemoText())
                ? getMemoText() : "";
    }

    @Override
    protected ViewGroup getStubView() {
        return scrollView;
    }

    /**
     * After this, onClick returns early and the text watcher keeps the remove button hidden.
     */
    void disableLayer() {
        if (memoLayer != null) {
            memoLayer.setEnabled(false);
            removeButton.setVisibility(View.GONE);
        }
    }

    /**
     * The keyboard is requested only when enabling editing.
     */
    void setEditable(boolean editable) {
        memoEdit.setFocusable(editable);
        memoEdit.setFocusableInTouchMode(editable);

        if (editable) {
            writeListener.showKeyboard(memoEdit);
        }
    }

    @Override
    public void onStubEvent() {
        if (scrollView == null || scrollView.getVisibility() != View.VISIBLE) {
            writeListener.refresh();
        } else {
            writeListener.showKeyboard(memoEdit);
        }
    }

    @Override
    public void onLinkConfirmed(String link) {
        writeListener.refresh();
    }

    @Override
    protected void bindEventData(EventData eventData) {
        setMemo(eventData.getEventDetail().memoContent);
    }

    /**
     * Restoring savedMemo fires the text watcher, which sees no difference and sets no flag. When
     * the scroll view is visible, the flag is cleared outright instead of closing the stub.
     */
    @Override
    protected void updateEditState() {
        memoEdit.setText(this.savedMemo);
        if (scrollView != null && scrollView.getVisibility() == View.VISIBLE) {
            writeListener.setEditChanged(false);
        } else {
            super.updateEditState();
            hideMemoView();
        }
    }

    @Override
    protected void enterEditMode() {
        if (scrollView != null && scrollView.getVisibility() == View.VISIBLE) {
            writeListener.setEditChanged(false);
        } else {
            super.enterEditMode();
            hideMemoView();
        }
    }

    /**
     * Swapping in ArrowKeyMovementMethod removes the link-confirming movement method. Link colors
     * are then re-applied and editing is turned off.
     */
    @Override
    public void onCancel() {
        memoEdit.setMovementMethod(ArrowKeyMovementMethod.getInstance());
        int linkColor = ThemeResourceUtils.getColor(memoEdit, R.color.theme_schedule_name);
        URLSpanNoUnderline.setLinkColor(memoEdit, linkColor);
        setEditable(false);
    }

    @Override
    public void onClick(final View v) {

        if (isLayerDisabled()) {
            return;
        }

        int id = v.getId();

        if (writeListener.getScheduleType() != ScheduleType.TODO &&
                writeListener.getWriteType() != WriteType.SUBJECT &&
                getEditType() == EditType.MODIFY &&
                (id == R.id.write_memo_icon || id == R.id.write_memo_view_layer || id == R.id.write_memo_edit || id == R.id.write_memo_edit_remove)) {
            writeListener.showDialog(this, v, 0);
            return;
        }

        // Removal is checked before the edit branch, so the remove button only clears the text and
        // does not start editing.
        if (id == R.id.write_memo_edit_remove) {
            clearMemo();
            return;
        }

        if (id == R.id.write_memo_view_layer || id == R.id.write_memo_edit) {
            setEditable(true);
            onStubHide();
        }
    }

    @Override
    public void onClickDialogItem(View v) {
        onClick(v);
    }

    @Override
    protected boolean isCloseable() {
        return true;
    }

    @Override
    protected void onStubConfirm() {
        super.onStubConfirm();

        onStubHide();
    }

    @Override
    protected void onStubShow() {
        super.onStubShow();
    }

    /**
     * This does not hide any view. It only logs a description event for all-day or general
     * schedules outside subject writing.
     */
    @Override
    protected void onStubHide() {
        if (writeListener.getWriteType() != WriteType.SUBJECT && (
                writeListener.getScheduleType() == ScheduleType.ALLDAY || writeListener.getScheduleType() == ScheduleType.GENERAL)) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DESCRIPTION);
        }
    }
}
