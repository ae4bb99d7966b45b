/*
 * Fills import list rows with each calendar's name, a color cycled from the theme palette by
 * position, and a check mark shown only on selected rows. Each new list marks its first row
 * selected.
 */
package com.nhn.android.calendar.ui.setting.account;

import com.nhn.android.calendar.support.icalimport.ImportCalendar;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.CategoryColorSupport;
import com.nhn.android.calendar.support.util.ViewUtils;

import java.util.List;

public class SettingImportScheduleAdapter extends SettingBaseImportScheduleAdapter<ImportCalendar> {

    public SettingImportScheduleAdapter(SettingImportScheduleContracts.UserAction userAction) {
        super(userAction);
    }

    @Override
    public void onItemsChanged(List<ImportCalendar> items) {
        select(0);
    }

    @Override
    public void bindItem(ImportCalendar item, ItemViewHolder holder, int position) {
        holder.calendarName.setText(item.getDisplayName());

        CategoryColorSupport categoryColorSupport = AppThemeColorSupport.getInstance();
        // With a palette of 10 colors, position 12 uses palette slot 2, so the colors repeat every
        // palette length.
        int position_ = position % categoryColorSupport.getColorCount();
        int id = categoryColorSupport.getColorId(position_);
        holder.calendarColor.setColor(categoryColorSupport.getColor(id));

        ViewUtils.setGone(holder.check, !isSelected(position));
    }
}
