package com.nhn.android.calendar.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.write.WriteType;

public class EditDialogFragment extends DialogFragment implements DialogInterface.OnDismissListener {
    public static final String TAG = "EditDialogFragment";
    private static final String ARG_TYPE = "type";
    private static final String ARG_CONTENT = "content";
    private static final String ARG_TITLE = "title";
    private static final String ARG_HINT = "hint";
    private static final String ARG_WRITE_TYPE = "writeType";
    private Type type;
    private EditText editText;
    private OnContentListener contentListener;
    private EditDialogDismissListener dismissListener;
    private WriteType writeType = WriteType.EVENT;
    /**
     * This is not kept in the arguments, so it only shows if set before onCreateView; an empty
     * value leaves the sub title view hidden.
     */
    private String subTitle = "";

    /**
     * Each constant fixes the default title, the visible line count, and a maxLength where 0 means
     * no limit. It also fixes the toast shown for empty input, where -1 allows saving an empty
     * string.
     */
    public enum Type {
        NEW_COLOR_GROUP(R.string.color_group_new_dialog_title, 1, 10),
        MODIFY_COLOR_GROUP(R.string.color_group_edit_dialog_title, 1, 10),
        MODIFY_TODO_MEMO(R.string.modify_desc, 6, 0),
        NEW_TODO_GROUP(R.string.todo_new_group_name, 1, 13),
        MODIFY_TODO_GROUP(R.string.todo_modify_group_name, 1, 13),
        NEW_CALENDAR(R.string.new_calendar_create, 1, 0, R.string.require_content_calendar),
        FAST_WRITE(R.string.write_schedule, 1, 0, -1),
        INVITE_REJECT(R.string.invitation_reject, 1, 0, -1);
        private final int titleResId;
        private final int lineCount;
        private final int maxLength;
        private final int emptyAlertResId;

        /**
         * The three-argument form uses the generic require_content message as the empty-input
         * alert.
         */
        Type(int titleResId, int lineCount, int maxLength) {
            this(titleResId, lineCount, maxLength, R.string.require_content);
        }

        public int getTitleResId() {
            return titleResId;
        }

        Type(int titleResId, int lineCount, int maxLength, int emptyAlertResId) {
            this.titleResId = titleResId;
            this.lineCount = lineCount;
            this.maxLength = maxLength;
            this.emptyAlertResId = emptyAlertResId;
        }
    }

    public interface OnContentListener {
        public void onSave(String content);
    }

    public interface EditDialogDismissListener {
        public void onDismiss();
    }

    /**
     * Serves both the OK and the cancel button, and only OK saves. contentListener must be set
     * before OK is tapped, since it is called without a check.
     */
    private View.OnClickListener okClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.ok) {
                String value = editText.getText().toString().trim();

                // For example, FAST_WRITE has -1, so blank input is saved as an empty string;
                // NEW_COLOR_GROUP shows its toast and the dialog stays open.
                if (TextUtils.isEmpty(value) && type.emptyAlertResId > -1) {
                    AppToast.showToast(type.emptyAlertResId, Toast.LENGTH_LONG);
                    return;
                }

                contentListener.onSave(value);
            }

            // Runs 100 ms later on the current thread's looper for both buttons, closing the
            // keyboard before dismissing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideSoftKeyboard();
                    dismiss();
                }
            }, 100l);
        }
    };

    /**
     * Posted 100 ms later so the field is laid out before the keyboard is requested; the activity
     * check covers a fragment detached in the meantime.
     */
    private void showSoftKeyboard() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                final InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        }, 100l);
    }

    /**
     * Returns quietly when there is no field or no activity, since either may be gone by the time
     * the delayed dismiss runs.
     */
    private void hideSoftKeyboard() {
        if (editText == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static EditDialogFragment create(Type type, String content, String title, String hint) {
        return createWithWriteType(WriteType.EVENT, type, content, title, hint);
    }

    /**
     * Blank content, title or hint are left out of the bundle, so onCreateView falls back to the
     * type's title and shows no hint or preset text.
     */
    public static EditDialogFragment createWithWriteType(WriteType writeType, Type type, String content, String title,
            String hint) {
        EditDialogFragment fragment = new EditDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_TYPE, type);
        args.putSerializable(ARG_WRITE_TYPE, writeType);

        if (!TextUtils.isEmpty(content)) {
            args.putString(ARG_CONTENT, content);
        }

        if (!TextUtils.isEmpty(title)) {
            args.putString(ARG_TITLE, title);
        }

        if (!TextUtils.isEmpty(hint)) {
            args.putString(ARG_HINT, hint);
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.alertex_theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = (Type)getArguments().getSerializable(ARG_TYPE);
        writeType = (WriteType)getArguments().getSerializable(ARG_WRITE_TYPE);

        View view = inflater.inflate(R.layout.edit_dialog, container, false);

        TextView titleView = (TextView)view.findViewById(R.id.dialog_title);

        if (!TextUtils.isEmpty(getArguments().getString(ARG_TITLE))) {
            titleView.setText(getArguments().getString(ARG_TITLE));
        } else {
            titleView.setText(type.titleResId);
        }

        if (!TextUtils.isEmpty(subTitle)) {
            TextView subTitleView = (TextView)view.findViewById(R.id.dialog_sub_title);
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(View.VISIBLE);
        }

        EditText todoEditText = (EditText)view.findViewById(R.id.dialog_edit_todo);
        EditText eventEditText = (EditText)view.findViewById(R.id.dialog_edit_event);

        if (writeType == WriteType.TODO) {
            eventEditText.setVisibility(View.GONE);
            editText = todoEditText;
            editText.setVisibility(View.VISIBLE);
        } else {
            todoEditText.setVisibility(View.GONE);
            editText = eventEditText;
            editText.setVisibility(View.VISIBLE);
        }

        // A single line also turns on single-line mode; more lines, such as the six of
        // MODIFY_TODO_MEMO, keep the text aligned to the top.
        editText.setLines(type.lineCount);
        if (type.lineCount == 1) {
            editText.setSingleLine();
        } else {
            editText.setGravity(Gravity.TOP);
        }

        // For example, NEW_TODO_GROUP caps input at 13 characters, while a type with 0 gets no
        // filter.
        if (type.maxLength > 0) {
            editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(type.maxLength)});
        }

        if (!TextUtils.isEmpty(getArguments().getString(ARG_HINT))) {
            editText.setHint(getArguments().getString(ARG_HINT));
        }

        // Placing the cursor after the preset text lets the user keep typing at its end.
        if (getArguments().get(ARG_CONTENT) != null) {
            editText.setText((String)getArguments().get(ARG_CONTENT));
            editText.setSelection(editText.getText().length());
        }

        view.findViewById(R.id.ok).setOnClickListener(okClickListener);
        view.findViewById(R.id.cancel).setOnClickListener(okClickListener);

        showSoftKeyboard();

        return view;
    }

    /**
     * Forwards to the optional dismiss listener after the framework handling, whichever way the
     * dialog closed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setDismissListener(EditDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setContentListener(OnContentListener contentListener) {
        this.contentListener = contentListener;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
