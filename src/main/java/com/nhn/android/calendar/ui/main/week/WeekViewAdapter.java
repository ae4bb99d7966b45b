/*
 * Supplies the day cells of a week grid: each cell is bound to one date and shows that date's
 * schedules, stickers and weather, and reacts to taps and sticker drags. The grid gets getCount
 * cells from align, creates holders from the week list item layout, and calls bindViewHolder,
 * which turns a cell position into a date through align and the range start. Binding starts
 * asynchronous schedule loads through the presenter. Each pending load is tracked by the day's
 * millis in scheduleDisposables, and all subscriptions go into one CompositeDisposable that every
 * holder shares.
 */
package com.nhn.android.calendar.ui.main.week;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.ui.main.month.event.MonthViewEvent;
import com.nhn.android.calendar.ui.main.sticker.StickerWriteAction;
import com.nhn.android.calendar.ui.main.sticker.StickerWriteDragListener;
import com.nhn.android.calendar.ui.quick.QuickView;
import com.nhn.android.calendar.ui.quick.actionview.QuickActionView;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.support.StickerUiModel;
import com.nhn.android.calendar.ui.support.ViewBinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

class WeekViewAdapter extends WeekGridView.ViewAdapter<Datetime> {

    /**
     * removeScheduleDisposable calls this directly, so it has to be set before any schedule load
     * can complete.
     */
    private OnAsyncCompletedListener listener;

    /**
     * Decides how many cells the grid has and which offset from the range start each cell position
     * maps to.
     */
    private final WeekGridView.Align align;

    /**
     * Cell dates are computed as offsets from this range's start.
     */
    private DatetimeRange dateRange;

    private final WeekContracts.UserAction userAction;

    /**
     * Pending schedule loads keyed by datetime millis; while it is non-empty, some day is still
     * waiting for data.
     */
    private LongSparseArray<Disposable> scheduleDisposables = new LongSparseArray<>();

    private WeekPresenter presenter;

    /**
     * Shared by all holders: schedule and sticker subscriptions are added here and are all
     * disposed together when any holder recycles.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final RequestManager requestManager;

    WeekViewAdapter(
            @NonNull DatetimeRange dateRange,
            @NonNull WeekContracts.UserAction userAction,
            WeekGridView.Align align,
            WeekPresenter presenter,
            RequestManager requestManager
    ) {
        this.align = align;
        this.dateRange = dateRange;
        this.userAction = userAction;
        this.presenter = presenter;
        this.requestManager = requestManager;
    }

    private Datetime getDatetimeAt(int position) {
        // align turns the grid position into an offset, and startPlus applies that offset to the
        // range start; if align maps position 3 to offset 2, the cell shows the start plus 2.
        return dateRange.startPlus(align.getPosition(position));
    }

    @Override
    int getCount() {
        return align.getItemCount();
    }

    @Override
    void bindViewHolder(WeekGridView.ViewHolder holder, int position) {
        ((WeekViewHolder) holder).bind(getDatetimeAt(position));
    }

    @Override
    WeekGridView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return new WeekViewHolder(
                layoutInflater.inflate(R.layout.week_view_list_item, parent, false)
        );
    }

    /**
     * Here updating a holder only recycles it: the quick view registration and the shared
     * subscriptions are dropped, and no new data is bound.
     */
    @Override
    void updateViewHolder(WeekGridView.ViewHolder holder, int position) {
        ((WeekViewHolder) holder).recycle();
    }

    /**
     * One day cell. Taps report its date to userAction, a sticker drag over it starts a sticker
     * write for that date, and it is registered with QuickView for its date on every bind.
     */
    class WeekViewHolder extends WeekGridView.ViewHolder implements StickerWriteAction {

        @BindView(R.id.week_view_date)
        TextView date;

        @BindView(R.id.week_view_day_of_week)
        TextView weekDay;

        @BindView(R.id.weather_icon)
        ImageView weather;

        @BindView(R.id.schedule_row_view)
        WeekScheduleView weekScheduleView;

        @BindView(R.id.week_view_bottom_sticker)
        ImageView bottomSticker;

        @BindView(R.id.week_view_left_top_sticker)
        ImageView leftTopSticker;

        @BindView(R.id.week_view_date_right_sticker)
        ImageView dateRightSticker;

        @BindView(R.id.weather_temperature)
        TextView weatherTemperature;

        WeekViewHolder(View itemView) {
            super(itemView);
            // Both listeners work out the date from getPosition2 when the event fires, so they
            // follow whatever position the holder was last bound to.
            itemView.setOnClickListener(this::onDayClicked);
            itemView.setOnDragListener(new StickerWriteDragListener(this));
            ButterKnife.bind(this, itemView);
        }

        // Left-aligned cells open the quick view below the cell, the others beside it.
        @NonNull
        private Rect getQuickViewRect(View view, WeekGridView.Align align) {
            Rect rect = new Rect();
            int toolbarHeight = ResourceUtils.getDimensionPixelSize2(R.dimen.toolbar_height);
            int weekLineHeight = ResourceUtils.getDimensionPixelSize2(R.dimen.week_view_line_height);
            if (align == WeekGridView.Align.LEFT) {
                rect.top = view.getHeight() + view.getTop() + toolbarHeight + weekLineHeight;
                rect.left = view.getLeft();
                rect.right = view.getRight();
                rect.bottom = view.getHeight() + rect.top + weekLineHeight;
            } else {
                rect.top = view.getTop() + toolbarHeight + weekLineHeight;
                rect.left = view.getLeft() + view.getWidth() + weekLineHeight;
                rect.right = view.getRight() + view.getWidth();
                rect.bottom = view.getHeight() + rect.top + weekLineHeight;
            }

            return rect;
        }

        private void onDayClicked(View view) {
            userAction.onDayClicked(getDatetimeAt(getPosition2()));
        }

        private void onScheduleLoaded(Datetime datetime, List<UIEventResource> resources) throws Exception {
            // Order: sticker loading starts from the fresh resources, the view draws them, and
            // only then is the day's pending entry dropped, which may fire onCompleted.
            subscribeSchedules(resources, datetime);
            weekScheduleView.setSchedules(datetime, resources);
            removeScheduleDisposable(datetime);
        }

        private void onStickerLoaded(StickerUiModel stickerUiModel) throws Exception {
            ViewBinder.bindStickers(requestManager, stickerUiModel, bottomSticker, dateRightSticker, leftTopSticker);
        }

        private void showQuickView(Datetime datetime) {
            View view = getItemView();
            // The delegate captures this bind's datetime, so registering again on each bind keeps
            // the quick view on the current day; recycle unregisters it.
            QuickView.register(view, new QuickView.QuickViewDelegate() {
                @Override
                public Rect createRect(QuickActionView boundedView) {
                    return getQuickViewRect(view, align);
                }

                @Override
                public NdsEvents.Action getAction() {
                    return NdsEvents.Action.SELECT_DAY_LONG;
                }

                @Override
                public Datetime getDatetime(QuickActionView quickActionView) {
                    return datetime;
                }

                @Override
                public NdsEvents.Screen getScreen() {
                    return NdsEvents.Screen.EVENT_WEEKLY_VIEW;
                }
            });
        }

        // Notifies the listener once the last pending day load has finished.
        private void removeScheduleDisposable(Datetime datetime) {
            // A missing key means the load was never tracked (loadSchedules got null) or was
            // already removed, so a day is never counted off twice.
            if (scheduleDisposables.get(datetime.getTimeMillis()) == null) {
                return;
            }

            scheduleDisposables.remove(datetime.getTimeMillis());
            if (!hasScheduleDisposables()) {
                listener.onCompleted();
            }
        }

        private void bindDate(Datetime datetime) {
            // Today gets bold text and the today background. Other days are reset to normal text
            // and the theme background, which a reused holder needs after it has shown today.
            if (Datetime.isSameDay(Datetime.nowLegacy(), datetime)) {
                date.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                weekDay.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                getItemView().setBackgroundResource(R.drawable.week_view_today_background);
            } else {
                date.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                weekDay.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                getItemView().setBackgroundColor(ThemeResourceUtils.getColorFromView(getItemView(), R.color.theme_background));
            }
            ViewBinder.bindDate(datetime, date);
            ViewBinder.bindDayOfWeek(datetime, weekDay);
        }

        private void loadSchedules(Datetime datetime) {
            // A null disposable means no load was started; the day is then not tracked, so it
            // cannot hold back onCompleted.
            Disposable disposable = presenter.loadDayResources(datetime, resources -> onScheduleLoaded(datetime, resources));
            if (disposable != null) {
                compositeDisposable.add(disposable);
                // LongSparseArray.put replaces any earlier entry for the same millis, so two binds
                // of the same instant leave one pending entry.
                scheduleDisposables.put(datetime.getTimeMillis(), disposable);
            }
        }

        private void subscribeSchedules(List<UIEventResource> uiEventResources, Datetime datetime) {
            // Sticker subscriptions go into the shared container but not into scheduleDisposables,
            // so they never delay onCompleted.
            Disposable disposable = presenter.loadStickers(uiEventResources, datetime, uiModel -> onStickerLoaded(uiModel));
            compositeDisposable.add(disposable);
        }

        private void bindWeather(Datetime datetime) {
            ViewBinder.bindWeatherIcon(datetime, weather);
            ViewBinder.bindWeatherTemperature(datetime, weatherTemperature);
            ViewBinder.updateWeatherIcon(datetime, weather);
        }

        void recycle() {
            QuickView.unregister(getItemView());
            // CompositeDisposable.clear disposes every subscription in the adapter-wide container,
            // not only this holder's, and the container stays usable for later adds.
            compositeDisposable.clear();
        }

        public void bind(Datetime datetime) {
            // Order: the date is styled first, then the schedule load starts, then the weather is
            // bound, and finally the quick view is registered for this date.
            bindDate(datetime);
            loadSchedules(datetime);
            bindWeather(datetime);
            showQuickView(datetime);
        }

        @Override
        public void startWriteEvent(float x) {
            // Works out the target day from the current position when a sticker drag starts
            // writing and posts a WriteStickerEvent for it on the event bus; x is not used.
            final Datetime datetime = getDatetimeAt(getPosition2());
            Timber.d("WeekView : %s", datetime);
            EventBusProvider.post(new MonthViewEvent.WriteStickerEvent(datetime));
        }

        /**
         * Left empty, so week cells draw no normal or target state during a sticker drag.
         */
        @Override
        public void drawNormalArea() {

        }

        @Override
        public void drawTargetArea(float x, float y) {

        }
    }

    public boolean hasScheduleDisposables() {
        // True while any tracked day load has not finished.
        return scheduleDisposables.size() > 0;
    }

    public void setOnAsyncCompletedListener(OnAsyncCompletedListener listener) {
        this.listener = listener;
    }

    interface OnAsyncCompletedListener {

        void onCompleted();

    }

}
