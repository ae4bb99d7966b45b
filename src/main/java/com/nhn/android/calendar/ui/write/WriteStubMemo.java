package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ArrowKeyMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.TodoData;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;

public class WriteStubMemo extends WriteStub implements StubListener, OnDialogButtonClickListener, ConfirmMovementMethod.OnConfirmResultListener {
    private EditText memoEdit;
    private ImageButton memoRemoveButton;
    private CustomScrollView memoScrollView = null;
    private ViewGroup memoViewLayer = null;
    private String savedMemoText = "";

    private TextWatcher memoTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Shows the remove button only for non-empty text while the row is enabled. Because
        // setMemoText sets savedMemoText before setText, binding text does not count as a change.
        @Override
        public void afterTextChanged(Editable s) {
            memoRemoveButton
                    .setVisibility(!TextUtils.isEmpty(s.toString()) && !isMemoLocked() ? View.VISIBLE : View.GONE);
            if (TextUtils.equals(savedMemoText, s.toString())) {
                return;
            }
            writeListener.setVisibleAddBtn(true);
        }
    };

    WriteStubMemo(
            Context context,
            AppCompatActivity activity,
            WriteListener writeListener,
            OnWriteActivityModeListener modeListener) {
        super(context, activity, writeListener, modeListener);

        initMemoView();
    }

    private void clearMemo() {
        memoEdit.setText("");
    }

    private void resetMemoView() {
        hideStub(memoScrollView);
        initMemoView();
    }

    /**
     * Trimming makes a whitespace-only memo count as empty in getStubValue.
     */
    private String getTrimmedMemo() {
        return memoEdit == null ? "" : memoEdit.getText().toString().trim();
    }

    /**
     * The memoViewLayer check means the stub is inflated and listeners attached only once, while
     * refreshHeaderTint runs on every call.
     */
    private void initMemoView() {
        if (memoViewLayer == null) {
            View view = writeListener.inflateViewStub(R.id.write_memo_view_stub);
            memoViewLayer = view.findViewById(R.id.write_memo_view_layer);
            memoViewLayer.setOnClickListener(this);
            memoEdit = view.findViewById(R.id.write_memo_edit);
            memoEdit.setLinksClickable(true);
            memoEdit.setAutoLinkMask(Linkify.ALL);
            memoEdit.setMovementMethod(ConfirmMovementMethod.create2(this));
            Linkify.addLinks(memoEdit, Linkify.ALL);
            memoEdit.addTextChangedListener(memoTextWatcher);
            memoEdit.setOnClickListener(this);
            memoEdit.setOnFocusChangeListener(this::onMemoFocusChange);
            memoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Settings.getInstance().getDescriptionMaxLength())});
            memoRemoveButton = view.findViewById(R.id.write_memo_edit_remove);
            memoRemoveButton.setOnClickListener(this);
        }

        refreshHeaderTint();
    }

    /**
     * Locked means lockMemo disabled the row; a row not yet inflated counts as unlocked.
     */
    private boolean isMemoLocked() {
        return memoViewLayer != null && !memoViewLayer.isEnabled();
    }

    private void onMemoFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            onStubReset();
        }
    }

    /**
     * The view is re-initialized only for editable calendars in modify mode, but the description
     * is bound in every case.
     */
    protected void bindTodo(TodoData todoData) {
        boolean canEdit = todoData.calendar.isEditable() && writeListener.getEditType() == EditType.MODIFY;

        if (canEdit) {
            initMemoView();
        }

        setMemoText(todoData.todo.description);
    }

    /**
     * A null or empty memo stores "" as the baseline and clears the field.
     */
    protected void setMemoText(String memo) {
        savedMemoText = TextUtils.isEmpty(memo) ? "" : memo;
        if (TextUtils.isEmpty(memo)) {
            memoEdit.setText("");
            return;
        }
        memoEdit.setText(memo);
        initMemoView();
    }

    /**
     * Returns "" when the row is missing, hidden or holds only whitespace.
     */
    @Override
    protected String getStubValue() {
        if (memoViewLayer != null && memoViewLayer.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(getTrimmedMemo())) {
            return getTrimmedMemo();
        }
        return "";
    }

    @Override
    protected ViewGroup getStubView2() {
        return memoScrollView;
    }

    void onTodoChanged(boolean changePostponeEnabled, TodoData todoData) {
        bindTodo(todoData);
    }

    /**
     * Disabling the row makes isMemoLocked true, which stops onClick and keeps the TextWatcher
     * from showing the remove button again.
     */
    void lockMemo() {
        if (memoViewLayer != null) {
            memoViewLayer.setEnabled(false);
            memoRemoveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Focusability decides whether the text can be typed; the keyboard is requested only when
     * enabling.
     */
    void setMemoEditable(boolean editable) {
        memoEdit.setFocusable(editable);
        memoEdit.setFocusableInTouchMode(editable);

        if (editable) {
            writeListener.showKeyboard(memoEdit);
        }
    }

    @Override
    protected void bindEvent(EventData eventData) {
        setMemoText(eventData.getDetail().description);
    }

    /**
     * The saved text is restored in both branches; while the memo scroll view is showing only the
     * add button is hidden, otherwise the base reset runs and the view is reset.
     */
    @Override
    protected void refreshButtons() {
        memoEdit.setText(savedMemoText);
        if (memoScrollView != null && memoScrollView.getVisibility() == View.VISIBLE) {
            writeListener.setVisibleAddBtn(false);
        } else {
            super.refreshButtons();
            resetMemoView();
        }
    }

    @Override
    public void editStart() {
        if (memoScrollView.getVisibility() != View.VISIBLE) {
            writeListener.hideKeyboard();
        } else {
            writeListener.showKeyboard(memoEdit);
        }
    }

    @Override
    protected void enterEditMode() {
        if (memoScrollView != null && memoScrollView.getVisibility() == View.VISIBLE) {
            writeListener.setVisibleAddBtn(false);
        } else {
            super.enterEditMode();
            resetMemoView();
        }
    }

    /**
     * Switches back to plain arrow-key movement, recolors the link spans without underline and
     * makes the field read-only.
     */
    @Override
    public void onCancel() {
        memoEdit.setMovementMethod(ArrowKeyMovementMethod.getInstance());
        int selectedColor = ThemeResourceUtils.getColorFromView(memoEdit, R.color.theme_schedule_name);
        URLSpanNoUnderline.removeUnderline(memoEdit, selectedColor);
        setMemoEditable(false);
    }

    @Override
    public void onClick(View view) {
        if (isMemoLocked()) {
            return;
        }

        int id = view.getId();

        if (writeListener.getScheduleType() != ScheduleType.TODO
                && writeListener.getWriteType() != WriteType.SUBJECT
                && getEditType2() == EditType.MODIFY
                && (id == R.id.write_memo_icon || id == R.id.write_memo_view_layer || id == R.id.write_memo_edit || id == R.id.write_memo_edit_remove)
        ) {
            writeListener.showRepeatDialog(this, view, 0);
            return;
        }

        if (id == R.id.write_memo_edit_remove) {
            clearMemo();
            return;
        }

        if (id == R.id.write_memo_view_layer || id == R.id.write_memo_edit) {
            setMemoEditable(true);
            onStubReset();
            return;
        }
    }

    @Override
    public void onClickDialogItem(View view) {
        onClick(view);
    }

    @Override
    public void onConnect(String url) {
        writeListener.hideKeyboard();
    }

    @Override
    protected void handleBack() {
        super.handleBack();
        onStubReset();
    }

    @Override
    protected void onStubShown() {
        super.onStubShown();
    }

    @Override
    protected void onStubReset() {
        if (writeListener.getWriteType() == WriteType.TODO) {
            Nds.sendEvent(NdsEvents.Screen.TASK_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DESCRIPTION);
        } else if (writeListener.getWriteType() != WriteType.SUBJECT) {
            if (writeListener.getScheduleType() == ScheduleType.ALLDAY
                    || writeListener.getScheduleType() == ScheduleType.GENERAL) {
                Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.DESCRIPTION);
            }
        }
    }

    @Override
    protected boolean isEditable() {
        return true;
    }
}
