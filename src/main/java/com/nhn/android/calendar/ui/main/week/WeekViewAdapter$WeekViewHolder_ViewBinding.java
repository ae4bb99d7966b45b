/*
 * Connects a WeekViewHolder's view fields to the views inside one inflated week list item, and
 * later clears them. The constructor looks up each view by resource id in the source view and
 * assigns it to the holder. unbind drops the holder reference and nulls every field, and each
 * binding can be unbound only once.
 */
package com.nhn.android.calendar.ui.main.week;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhn.android.calendar.R;

public class WeekViewAdapter$WeekViewHolder_ViewBinding implements Unbinder {

    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private WeekViewAdapter.WeekViewHolder holder;

    @UiThread
    public WeekViewAdapter$WeekViewHolder_ViewBinding(WeekViewAdapter.WeekViewHolder holder, View source) {
        this.holder = holder;

        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // source or the view has another type, so the layout must contain all eight ids.
        holder.date = Utils.findRequiredViewAsType(source, R.id.week_view_date, "field 'date'", TextView.class);
        holder.weekDay = Utils.findRequiredViewAsType(source, R.id.week_view_day_of_week, "field 'weekDay'", TextView.class);
        holder.weather = Utils.findRequiredViewAsType(source, R.id.weather_icon, "field 'weather'", ImageView.class);
        holder.weekScheduleView = Utils.findRequiredViewAsType(source, R.id.schedule_row_view, "field 'weekScheduleView'", WeekScheduleView.class);
        holder.bottomSticker = Utils.findRequiredViewAsType(source, R.id.week_view_bottom_sticker, "field 'bottomSticker'", ImageView.class);
        holder.leftTopSticker = Utils.findRequiredViewAsType(source, R.id.week_view_left_top_sticker, "field 'leftTopSticker'", ImageView.class);
        holder.dateRightSticker = Utils.findRequiredViewAsType(source, R.id.week_view_date_right_sticker, "field 'dateRightSticker'", ImageView.class);
        holder.weatherTemperature = Utils.findRequiredViewAsType(source, R.id.weather_temperature, "field 'weatherTemperature'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekViewAdapter.WeekViewHolder holder = this.holder;
        // A second call finds holder null and throws IllegalStateException rather than clearing
        // again.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        // Nulling the fields lets the holder let go of the views of the item it was bound to.
        holder.date = null;
        holder.weekDay = null;
        holder.weather = null;
        holder.weekScheduleView = null;
        holder.bottomSticker = null;
        holder.leftTopSticker = null;
        holder.dateRightSticker = null;
        holder.weatherTemperature = null;
    }
}
