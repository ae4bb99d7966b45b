/*
 * A stub for choosing how an alarm is delivered. A summary row shows the current AlarmActionType,
 * and tapping it inflates an edit panel with four options the first time, then slides the panel
 * in. Choosing an option marks that view selected and reports the type to the
 * OnAlarmActionTypeSelectedListener; through enterEditMode it then slides the panel out and
 * refreshes the summary. The back button does the same through refreshButtons. alarmActionType
 * defaults to POPUP, is read by both layers and is returned as the stub value.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.support.util.ResourceUtils;

public class WriteStubAlarmType extends WriteStub implements StubListener {

    private ViewGroup viewLayer;
    private ViewGroup editLayer;
    private TextView alarmTypeText;
    private ImageButton backButton;
    private AlarmActionType alarmActionType = AlarmActionType.POPUP;
    private OnAlarmActionTypeSelectedListener actionTypeListener;

    /**
     * Index i here matches index i in typeViews; updateTypeSelection maps type_all to MAIL_POPUP,
     * type_popup to POPUP, type_mail to MAIL and type_none to NONE.
     */
    private int[] typeIds = {R.id.type_all, R.id.type_popup, R.id.type_mail, R.id.type_none};

    private View[] typeViews;

    /**
     * Selects the tapped option and deselects the others; tapping type_mail, for example, sets
     * MAIL. actionTypeListener must be set first, or the callback throws NullPointerException.
     */
    private View.OnClickListener typeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            for (View typeView : typeViews) {
                if (view == typeView) {
                    typeView.setSelected(true);
                    if (view.getId() == R.id.type_none) {
                        alarmActionType = AlarmActionType.NONE;
                        actionTypeListener.onAlarmActionSelected(alarmActionType);
                    } else {
                        if (view.getId() == R.id.type_all) {
                            alarmActionType = AlarmActionType.MAIL_POPUP;
                        } else if (view.getId() == R.id.type_popup) {
                            alarmActionType = AlarmActionType.POPUP;
                        } else {
                            alarmActionType = AlarmActionType.MAIL;
                        }
                        actionTypeListener.onAlarmActionSelected(alarmActionType);
                    }
                } else {
                    typeView.setSelected(false);
                }
            }
            // The override of enterEditMode below also hides the panel and refreshes the summary,
            // so any choice closes the panel.
            enterEditMode();
        }
    };

    public WriteStubAlarmType(Context context, AppCompatActivity activity,
                              WriteListener writeListener, OnWriteActivityModeListener activityModeListener) {
        super(context, activity, writeListener, activityModeListener);
        // The summary row is inflated in the constructor, so setAlarmActionType and
        // setViewVisibility can use it right away.
        bindAlarmTypeView();
    }

    /**
     * Tapping the summary row opens the panel and the back button closes it; taps on the edit
     * layer itself match neither id and do nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.write_calendar_alarm_type_view_layer) {
            handleBack();
        } else if (id == R.id.write_back) {
            refreshButtons();
        }
    }

    @Override
    protected View getEditView() {
        return editLayer;
    }

    @Override
    protected boolean isEditable() {
        return false;
    }

    @Override
    protected void bindEvent(EventData event) {
    }

    @Override
    protected Object getStubValue() {
        return alarmActionType;
    }

    @Override
    public void editStart() {
    }

    /**
     * Shared by refreshButtons and enterEditMode: slides the panel out and rewrites the summary
     * text and its content description from the current type.
     */
    private void resetView() {
        hideStub(editLayer);
        bindAlarmTypeView();
    }

    @Override
    protected void refreshButtons() {
        super.refreshButtons();
        resetView();
    }

    @Override
    protected void enterEditMode() {
        super.enterEditMode();
        resetView();
    }

    /**
     * Runs the base back handling (keyboard, hidden add button, header back button), logs an event
     * when the write type is CALENDAR, and then opens the panel; editStart is empty, so nothing
     * more runs once the slide ends.
     */
    @Override
    protected void handleBack() {
        super.handleBack();
        logMenuEvent();
        hideKeyboard();
        inflateEditView();
        showStubAt(editLayer, this, 0);
    }

    /**
     * Inflated only on the first open. Later opens reuse the views with their last selection
     * states instead of recomputing them from alarmActionType.
     */
    private void inflateEditView() {
        if (editLayer == null) {
            View editLayout = writeListener.inflateViewStub(R.id.write_alarm_type_edit_stub);
            editLayer = editLayout.findViewById(R.id.write_alarm_type_edit_layer);
            editLayer.setOnClickListener(this);
            backButton = (ImageButton) editLayout.findViewById(R.id.write_back);
            backButton.setOnClickListener(this);

            typeViews = new View[typeIds.length];
            for (int i = 0; i < typeIds.length; i++) {
                typeViews[i] = editLayout.findViewById(typeIds[i]);
                typeViews[i].setOnClickListener(typeClickListener);
                // Each option is cleared first, so only the one matching the current type ends up
                // selected.
                typeViews[i].setSelected(false);
                updateTypeSelection(i);
            }
            bindHeaderView(editLayout);
        }
    }

    private void bindAlarmTypeView() {
        if (viewLayer == null) {
            View viewLayout = writeListener.inflateViewStub(R.id.write_alarm_type_view_stub);
            viewLayer = (ViewGroup) viewLayout.findViewById(R.id.write_calendar_alarm_type_view_layer);
            viewLayer.setOnClickListener(this);
            alarmTypeText = (TextView) viewLayout.findViewById(R.id.write_alarm_type);
        }
        // The summary shows the type's string resource, and the same text is formatted into the
        // row's description for screen readers.
        alarmTypeText.setText(alarmActionType.getResource());
        String description = ResourceUtils.getFormattedString(R.string.accessibility_select_alarm_type,
                alarmTypeText.getText());
        viewLayer.setContentDescription(description);
    }

    private void logMenuEvent() {
        if (writeListener.getWriteType() == WriteType.CALENDAR) {
            Nds.sendEvent(NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT, NdsEvents.Category.MENU, NdsEvents.Action.ALERT_TYPE);
        }
    }

    private void updateTypeSelection(int i) {
        if (alarmActionType == AlarmActionType.MAIL_POPUP
                && typeIds[i] == R.id.type_all) {
            typeViews[i].setSelected(true);
        } else if (alarmActionType == AlarmActionType.POPUP
                && typeIds[i] == R.id.type_popup) {
            typeViews[i].setSelected(true);
        } else if (alarmActionType == AlarmActionType.MAIL
                && typeIds[i] == R.id.type_mail) {
            typeViews[i].setSelected(true);
        } else if (alarmActionType == AlarmActionType.NONE
                && typeIds[i] == R.id.type_none) {
            typeViews[i].setSelected(true);
        }
    }

    public void setAlarmActionType(AlarmActionType alarmActionType) {
        this.alarmActionType = alarmActionType;
        bindAlarmTypeView();
    }

    public void setActionTypeListener(OnAlarmActionTypeSelectedListener actionTypeListener) {
        this.actionTypeListener = actionTypeListener;
    }

    public void disableViewLayer() {
        if (viewLayer != null) {
            viewLayer.setEnabled(false);
        }
    }

    /**
     * viewLayer is present here because the constructor inflates it.
     */
    public void setViewVisibility(int visibility) {
        viewLayer.setVisibility(visibility);
    }
}
