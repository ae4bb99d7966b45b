package com.nhn.android.calendar.ui.main.write.repeat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.TodoData;
import com.nhn.android.calendar.db.model.TodoRepetition;
import com.nhn.android.calendar.model.type.RepeatType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.ui.helper.NToast;
import com.nhn.android.calendar.ui.main.write.WriteBaseFragment;
import com.nhn.android.calendar.ui.main.write.WriteDataProvider;
import com.nhn.android.calendar.ui.main.write.WriteTextWatcher;
import com.nhn.android.calendar.ui.main.write.WriteType;
import com.nhn.android.calendar.ui.picker.DatePickerDialogSupport;
import com.squareup.otto.Subscribe;

@Deprecated
public class RepetitionFragment extends WriteBaseFragment implements RepetitionContract.View {
    /**
     * Argument keys written by newInstance and read back in loadArguments.
     */
    private static final String writeTypeKey = "writeType";
    private static final String writeModeKey = "writeMode";

    @BindView(R.id.repetition_text) TextView repetitionTextView;
    @BindView(R.id.repetition_none) TextView noneRepetitionView;
    @BindView(R.id.repetition_every_day) TextView dayRepetitionView;
    @BindView(R.id.repetition_every_week) TextView weekRepetitionView;
    @BindView(R.id.repetition_every_month) TextView monthRepetitionView;
    @BindView(R.id.repetition_every_year) TextView yearRepetitionView;
    @BindView(R.id.repetition_cycle_layer) android.view.View cycleLayer;
    @BindView(R.id.repetition_cycle_text) TextView cycleTextView;
    @BindView(R.id.repetition_cycle_edit_text) EditText cycleEditableView;
    @BindView(R.id.repetition_end_date_text) TextView endDateTextView;
    @BindView(R.id.repetition_end_date_cancel_button) ImageView endDateCancelButton;
    @BindView(R.id.repetition_end_date_button) Button endDateButton;
    @BindView(R.id.repetition_end_date_layer) android.view.View endDateLayer;

    @BindColor(R.color.gray_24) int gray24Color;
    @BindColor(R.color.gray_99) int gray99Color;

    private RepetitionPresenter presenter;
    private WriteType writeType;
    private TodoData todoData;
    private RepeatType repeatType;

    /**
     * Sets no arguments, so loadArguments works from whatever getArgumentsOrEmpty yields.
     */
    public static RepetitionFragment newInstance() {
        return new RepetitionFragment();
    }

    public static RepetitionFragment newInstance(WriteType writeType, boolean writeMode) {
        RepetitionFragment fragment = newInstance();
        Bundle bundle = new Bundle();
        // The type travels as its ordinal and is turned back with WriteType.get, so both sides
        // depend on the same enum order.
        bundle.putInt(writeTypeKey, writeType.ordinal());
        // Read back into saveMenuVisible.
        bundle.putBoolean(writeModeKey, writeMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order matters: the presenter needs writeType from the arguments, and loadWriteData needs the
     * presenter for its type checks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        loadArguments();
        createPresenter();
        loadWriteData();
    }

    private void registerEventBus() {
        EventBusProvider.register(this);
    }

    private void loadArguments() {
        writeType = WriteType.get(getArgumentsOrEmpty().getInt(writeTypeKey));
        saveMenuVisible = getArgumentsOrEmpty().getBoolean(writeModeKey);
    }

    private void createPresenter() {
        presenter = new RepetitionPresenter(writeType);
    }

    private void loadWriteData() {
        if (getActivity() == null) {
            return;
        }

        if (presenter.isEventWriteType()) {


        } else if (presenter.isTodoWriteType()) {
            todoData = WriteDataProvider.from(getActivity()).getData(TodoData.class);
            presenter.setRepetition(todoData.repetition);
            presenter.loadData();

        } else if (presenter.isAnniversaryWriteType()) {

        }
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_write_repetition, container, false);
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupViews();
    }

    private void setupViews() {
        // The page always opens with "None" shown as chosen, bold and dark, while the other labels
        // are grey.
        updateTypefaces(true, false, false, false, false);
        updateTextColors(gray24Color, gray99Color, gray99Color, gray99Color, gray99Color);

        WriteTextWatcher cycleTextWatcher = new WriteTextWatcher();
        // The watcher's change callback runs onCycleChanged.
        cycleTextWatcher.setTextChangeListener(this::onCycleChanged);
        cycleEditableView.addTextChangedListener(cycleTextWatcher);
    }

    /**
     * Refreshes the summary for the new interval and shows the save menu, since the repetition was
     * edited.
     */
    private void onCycleChanged() {
        updateCycleText();
        showSaveMenu();
    }

    private void updateCycleText() {
        // 주기가 0이면 1로 되돌림
        if (TextUtils.equals(cycleEditableView.getText(), "0")) {
            NToast.show(getContext(), R.string.wrong_repeat_alert ,Toast.LENGTH_SHORT);
            cycleEditableView.setText("1");
            // Moving the cursor to the end keeps further typing after the restored digit.
            cycleEditableView.setSelection(cycleEditableView.length());
            updateSingleRepeatText();
            return;
        }

        // Any interval other than empty or "1" gets plural wording with the number; for example,
        // WEEKLY with "3" formats write_repeat_week with 3. Empty text and "1" fall through to the
        // singular wording.
        if (!TextUtils.isEmpty(cycleEditableView.getText())
                && !TextUtils.equals(cycleEditableView.getText(), "1")) {
            // Without a type there is nothing to describe, so the summary is blanked and the hint
            // shows.
            if (repeatType == null) {
                repetitionTextView.setText("");
                repetitionTextView.setHint(getString(R.string.write_todo_repeat_hint));
                return;
            }

            String cycleText = "";
            // The length filters set by the type handlers keep this text to at most three digits.
            int cycle = Integer.parseInt(cycleEditableView.getText().toString());

            switch (repeatType) {
                case DAILY:
                    cycleText = String.format(AppComponents.getString(R.string.write_repeat_day), cycle, "");
                    break;
                case WEEKLY:
                    cycleText = String.format(AppComponents.getString(R.string.write_repeat_week), cycle, "");
                    break;
                case MONTHLY:
                    cycleText = String.format(AppComponents.getString(R.string.write_repeat_month), cycle, "");
                    break;
                case YEARLY:
                    cycleText = String.format(AppComponents.getString(R.string.write_repeat_year), cycle, "");
                    break;
            }

            repetitionTextView.setText(cycleText);
        } else {
            updateSingleRepeatText();
        }
    }

    /**
     * Singular wording for an interval of one, chosen by type. With no type it blanks the text and
     * shows the hint, as updateCycleText does.
     */
    private void updateSingleRepeatText() {
        if (repeatType == null) {
            repetitionTextView.setText("");
            repetitionTextView.setHint(getString(R.string.write_todo_repeat_hint));
            return;
        }

        String cycleText = "";

        switch (repeatType) {
            case DAILY:
                cycleText = String.format(AppComponents.getString(R.string.write_repeat_single_day), "");
                break;
            case WEEKLY:
                cycleText = String.format(AppComponents.getString(R.string.write_repeat_single_week), "");
                break;
            case MONTHLY:
                cycleText = String.format(AppComponents.getString(R.string.write_repeat_single_month), "");
                break;
            case YEARLY:
                cycleText = String.format(AppComponents.getString(R.string.write_repeat_single_year), "");
                break;
        }

        repetitionTextView.setText(cycleText);
    }

    @Override
    public String getTitle() {
        return getString(R.string.repeat);
    }

    @Override
    public void onSave() {
        if (presenter.isEventWriteType()) {


        } else if (presenter.isTodoWriteType()) {
            todoData.setRepetition((TodoRepetition) presenter.getRepetition());
            presenter.setRepetition(todoData.repetition);

        } else if (presenter.isAnniversaryWriteType()) {

        }
    }

    /**
     * Balances the registration in onCreate, so date events stop reaching a destroyed page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.unregister(this);
    }

    /**
     * Each type handler bolds and darkens its own label, greys the other four, stores the type and
     * clears any end date. Choosing none sets no length filter, since setRepeatType hides the
     * interval field.
     */
    @OnClick(R.id.repetition_none)
    public void onNoneRepetitionClick() {
        updateTypefaces(true, false, false, false, false);
        updateTextColors(gray24Color, gray99Color, gray99Color, gray99Color, gray99Color);
        setRepeatType(null);
        hideEndDate();
        showSaveMenu();
    }

    @OnClick(R.id.repetition_every_day)
    public void onDayRepetitionClick() {
        updateTypefaces(false, true, false, false, false);
        updateTextColors(gray99Color, gray24Color, gray99Color, gray99Color, gray99Color);
        setRepeatType(RepeatType.DAILY);
        hideEndDate();
        // Daily intervals allow three digits, up to 999; the weekly, monthly and yearly handlers
        // allow two, up to 99.
        setCycleMaxLength(3);
        showSaveMenu();
    }

    @OnClick(R.id.repetition_every_week)
    public void onWeekRepetitionClick() {
        updateTypefaces(false, false, true, false, false);
        updateTextColors(gray99Color, gray99Color, gray24Color, gray99Color, gray99Color);
        setRepeatType(RepeatType.WEEKLY);
        hideEndDate();
        setCycleMaxLength(2);
        showSaveMenu();
    }

    @OnClick(R.id.repetition_every_month)
    public void onMonthRepetitionClick() {
        updateTypefaces(false, false, false, true, false);
        updateTextColors(gray99Color, gray99Color, gray99Color, gray24Color, gray99Color);
        setRepeatType(RepeatType.MONTHLY);
        hideEndDate();
        setCycleMaxLength(2);
        showSaveMenu();
    }

    @OnClick(R.id.repetition_every_year)
    public void onYearRepetitionClick() {
        updateTypefaces(false, false, false, false, true);
        updateTextColors(gray99Color, gray99Color, gray99Color, gray99Color, gray24Color);
        setRepeatType(RepeatType.YEARLY);
        hideEndDate();
        setCycleMaxLength(2);
        showSaveMenu();
    }

    private void setCycleMaxLength(int maxLength) {
        // Replaces the whole filter array, so only the latest type's limit applies.
        cycleEditableView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Arguments follow the label order none, day, week, month, year; bold marks the chosen one.
     */
    private void updateTypefaces(boolean isNone, boolean isDay, boolean isWeek, boolean isMonth, boolean isYear) {
        noneRepetitionView.setTypeface(isNone ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        dayRepetitionView.setTypeface(isDay ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        weekRepetitionView.setTypeface(isWeek ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        monthRepetitionView.setTypeface(isMonth ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        yearRepetitionView.setTypeface(isYear ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Same label order as updateTypefaces; callers pass gray24 for the chosen label and gray99 for
     * the rest.
     */
    private void updateTextColors(int none, int day, int week, int month, int year) {
        noneRepetitionView.setTextColor(none);
        dayRepetitionView.setTextColor(day);
        weekRepetitionView.setTextColor(week);
        monthRepetitionView.setTextColor(month);
        yearRepetitionView.setTextColor(year);
    }

    private void setRepeatType(@Nullable RepeatType repeatType) {
        // Stored first because updateCycleText and updateCycleLabel read the field.
        this.repeatType = repeatType;

        if (repeatType == null) {
            // With no type, the keyboard is hidden before the interval field disappears, and
            // updateCycleText then shows the hint.
            SoftKeyBoardUtils.hideKeyboard(cycleEditableView);
            cycleLayer.setVisibility(android.view.View.GONE);
            updateCycleText();
            return;
        }

        cycleLayer.setVisibility(android.view.View.VISIBLE);
        // Every type change restarts the interval at 1, so a value typed for an earlier type is
        // dropped.
        cycleEditableView.setText("1");
        cycleEditableView.setSelection(cycleEditableView.length());
        SoftKeyBoardUtils.showKeyboard(cycleEditableView);
        updateCycleLabel();
        updateCycleText();
    }

    /**
     * Sets the unit label beside the interval field for the current type; null leaves the label
     * unchanged.
     */
    private void updateCycleLabel() {
        if (repeatType == null) {
            return;
        }

        switch (repeatType) {
            case DAILY:
                cycleTextView.setText(getString(R.string.todo_repeat_cycle_day));
                break;
            case WEEKLY:
                cycleTextView.setText(getString(R.string.todo_repeat_cycle_week));
                break;
            case MONTHLY:
                cycleTextView.setText(getString(R.string.todo_repeat_cycle_month));
                break;
            case YEARLY:
                cycleTextView.setText(getString(R.string.todo_repeat_cycle_year));
                break;
        }
    }

    /**
     * Both end-date controls hide the keyboard and open the date picker; the chosen date comes
     * back through onDateSelected.
     */
    @OnClick(R.id.repetition_end_date_button)
    public void onEndDateButtonClick() {
        SoftKeyBoardUtils.hideKeyboard(cycleEditableView);
        DatePickerDialogSupport.show(getFragmentManager());
    }

    @OnClick(R.id.repetition_end_date_text)
    public void onEndDateTextViewClick() {
        SoftKeyBoardUtils.hideKeyboard(cycleEditableView);
        DatePickerDialogSupport.show(getFragmentManager());
    }

    /**
     * Clearing the end date counts as an edit, so the save menu is shown.
     */
    @OnClick(R.id.repetition_end_date_cancel_button)
    public void onEndDateCancelButtonClick() {
        hideEndDate();
        showSaveMenu();
    }

    /**
     * Otto delivers the picker's DateSelectedEvent here because the fragment registered in
     * onCreate; the end-date row then shows the date.
     */
    @Subscribe
    public void onDateSelected(DatePickerDialogSupport.DateSelectedEvent event) {
        showEndDate(event.getDatetime());
        showSaveMenu();
    }

    private void showEndDate(Datetime dateTime) {
        endDateLayer.setVisibility(android.view.View.VISIBLE);
        // Joins the end text string and the date text with one space.
        String endDateText = getString(R.string.write_repeat_end_text) + " " + dateTime.getDateText();
        endDateTextView.setText(endDateText);
    }

    private void hideEndDate() {
        // Only acts when the row is visible, clearing its text before hiding it.
        if (endDateLayer.getVisibility() == android.view.View.VISIBLE) {
            endDateTextView.setText("");
            endDateLayer.setVisibility(android.view.View.GONE);
        }
    }


}
