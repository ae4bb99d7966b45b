/*
 * Shows a titled single-selection list dialog with optional OK and cancel buttons. create stores
 * the title and items both in static fields and in the arguments, and onCreateView reads the
 * statics, so every open instance shows the latest values. Tapping a row records the position,
 * redraws the check marks and forwards the tap to the item listener. The dialog then closes right
 * away unless an OnClickDialogListener is set, which also shows the buttons. onStart caps the
 * window size once the first layout is done.
 */
package com.nhn.android.calendar.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.PreferenceUtils;
import com.nhn.android.calendar.ui.write.WriteType;

public class ListDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener, android.view.View.OnClickListener {
    public static final String TAG = "ListDialogFragment";
    private static final String KEY_TITLE_RES_ID = "titleResId";
    private static final String KEY_ITEMS = "items";
    /**
     * For the timetable write type, the row at this position shows a stored preference instead of
     * the current selection.
     */
    private static final int TIME_TABLE_EMPTY_ITEM_INDEX = 2;
    /**
     * These are static, shared by every instance. Whatever the latest create call, or a recreated
     * instance restoring its arguments, stored is what onCreateView shows.
     */
    private static int titleResId;
    private static String[] items;
    /**
     * Unlike the title and items, this is not saved in the arguments, so recreation keeps whatever
     * the last create call set.
     */
    private static WriteType writeType;

    private ListView listView;
    private DialogAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;
    private OnClickDialogListener dialogListener;
    private View buttonContainer;
    private Button okButton;
    private Button cancelButton;

    /**
     * The statics are written immediately, so calling create again before an earlier dialog builds
     * its view changes what that dialog shows.
     */
    public static ListDialogFragment create(WriteType type, int titleResId, String[] itemList) {
        ListDialogFragment dialog = new ListDialogFragment();
        ListDialogFragment.writeType = type;
        ListDialogFragment.titleResId = titleResId;
        ListDialogFragment.items = itemList;
        Bundle args = new Bundle();
        args.putInt(KEY_TITLE_RES_ID, titleResId);
        args.putStringArray(KEY_ITEMS, itemList);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Each button tells the listener first and then dismisses; clicks on other views are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.dialog_list_button_ok:
            if (dialogListener != null) {
                dialogListener.onPositive();
            }
            dismiss();
            break;
        case R.id.dialog_list_button_cancel:
            if (dialogListener != null) {
                dialogListener.onNegative();
            }
            dismiss();
            break;
        }
    }

    /**
     * Serves as the cap for both the width and the height of the window.
     */
    private final float widthRatio = 0.90f;
    /**
     * -1 means no row is checked; set this with setSelectedPosition before the view is made so
     * setSelection can scroll to it.
     */
    private int selectedPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on recreation, when savedInstanceState exists, are the statics refilled from the
        // arguments.
        if (savedInstanceState != null && getArguments() != null) {
            titleResId = getArguments().getInt(KEY_TITLE_RES_ID);
            items = getArguments().getStringArray(KEY_ITEMS);
        }

        setStyle(STYLE_NO_TITLE, R.style.alertex_theme);
    }

    @Override
    @SuppressWarnings("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_list_event, null);

        TextView title = (TextView)view.findViewById(R.id.dialog_title);
        title.setText(titleResId);

        listView = (ListView)view.findViewById(R.id.dialog_list);
        adapter = new DialogAdapter(getActivity(), R.layout.dialog_list_item, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setSelection(selectedPosition);

        buttonContainer = view.findViewById(R.id.dialog_list_button_container);

        okButton = (Button)view.findViewById(R.id.dialog_list_button_ok);
        cancelButton = (Button)view.findViewById(R.id.dialog_list_button_cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // The buttons appear only if a dialog listener was set before this point;
        // setDialogListener handles a later call.
        buttonContainer.setVisibility(dialogListener != null ? View.VISIBLE : View.GONE);

        return view;
    }

    /**
     * itemClickListener must be set before any tap, since it is called without a check. When no
     * dialog listener is set, a single tap both picks a row and closes the dialog.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        refreshAdapter();

        itemClickListener.onItemClick(parent, view, position, id);

        if (dialogListener == null) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // configure pop up window
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so the size is set only once and setLayout cannot
                // trigger it again.
                DisplayUtils.removeGlobalLayoutListener(getView(), this);

                int popupWidth = getDialog().getWindow().getDecorView().getWidth();
                int popupHeight = getDialog().getWindow().getDecorView().getHeight();

                float maxWidth = DisplayUtils.getScreenWidth() * widthRatio;
                float maxHeight = DisplayUtils.getScreenHeight() * widthRatio;

                // For example, a 1080 px wide screen gives a 972 px cap, so a 1000 px decor view
                // is cut to 972 and a 900 px one stays 900.
                popupWidth = popupWidth >= maxWidth ? (int)maxWidth : popupWidth;
                popupHeight = popupHeight >= maxHeight ? (int)maxHeight : popupHeight;

                getDialog().getWindow().setLayout(popupWidth, popupHeight);
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void setDialogListener(OnClickDialogListener dialogListener) {
        // If this is called after onCreateView, the container already exists, so it is made
        // visible here; a null listener never hides it again.
        if (dialogListener != null && buttonContainer != null) {
            buttonContainer.setVisibility(View.VISIBLE);
        }
        this.dialogListener = dialogListener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public class DialogAdapter extends ArrayAdapter<String> {
        private LayoutInflater inflater;
        private int itemLayoutRes;

        public DialogAdapter(Context context, int itemLayoutRes, String[] items) {
            super(context, itemLayoutRes, items);
            inflater = LayoutInflater.from(context);
            this.itemLayoutRes = itemLayoutRes;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DialogViewHolder holder;

            // Recycled rows reuse the holder stored in their tag; new rows inflate the layout and
            // store a holder for next time.
            if (convertView != null) {
                holder = (DialogViewHolder)convertView.getTag();
            } else {
                convertView = inflater.inflate(itemLayoutRes, null);

                holder = new DialogViewHolder();
                holder.checkedText = (CheckedTextView)convertView.findViewById(R.id.dialog_list_item);

                convertView.setTag(holder);
            }
            holder.checkedText.setText(getItem(position));
            holder.checkedText.setChecked(selectedPosition == position);

            // Row 2 of a timetable list reflects the time_table_include_empty_time preference,
            // which is false by default and when the activity is gone or finishing.
            if (writeType == WriteType.TIMETABLE && position == TIME_TABLE_EMPTY_ITEM_INDEX) {

                boolean isEmpty = false;
                Activity activity = getActivity();

                if (activity != null && !activity.isFinishing()) {
                    isEmpty = PreferenceUtils.getBooleanWithDefault(activity, "time_table_include_empty_time", false);
                }

                holder.checkedText.setChecked(isEmpty);
            }

            return convertView;
        }

        public class DialogViewHolder {

            public CheckedTextView checkedText;

        }

    }

}
