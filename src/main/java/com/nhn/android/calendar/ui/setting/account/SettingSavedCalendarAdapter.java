/*
 * Single-selection list of saved calendars: at most one position is selected at a time. When new
 * items arrive, the first calendar with its selected flag set becomes the selection. select clears
 * any previous choice before selecting, and deselect does nothing, so a deselect request leaves
 * the current selection in place.
 */
package com.nhn.android.calendar.ui.setting.account;

import android.view.View;

import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.support.util.ViewUtils;

import java.util.List;

public class SettingSavedCalendarAdapter extends SettingBaseImportScheduleAdapter<Calendar> {
    public SettingSavedCalendarAdapter(SettingImportScheduleContracts.UserAction action) {
        super(action);
    }

    @Override
    public void onItemsChanged(List<Calendar> calendars) {
        // The old selection is cleared first. If no calendar is flagged, the list ends up with
        // nothing selected.
        this.selectedPositions.clear();
        for (int position = 0; position < calendars.size(); position++) {
            if (calendars.get(position).selected) {
                this.select(position);
                break;
            }
        }
    }

    @Override
    public void select(int position) {
        this.selectedPositions.clear();
        super.select(position);
    }

    @Override
    public void bindItem(Calendar calendar, SettingBaseImportScheduleAdapter<Calendar>.ItemViewHolder holder, int position) {
        // Saved calendars show no color swatch. The check mark is visible only on the selected
        // position.
        holder.calendarColor.setVisibility(View.GONE);
        holder.calendarName.setText(calendar.getDisplayName());
        ViewUtils.setGone(holder.check, !this.isSelected(position));
    }

    @Override
    public void deselect(int position) {
    }
}
