/*
 * Shows recommended events in a RecyclerView list, with one padding row above the events and one
 * below. Positions are shifted by one: position 0 and the last position use the padding layout,
 * and an event row reads the item at its position minus one. Each event row fills its color
 * circle, highlighted content, time and sticker. It also forwards clicks, as the matching
 * RecommendEvent, to the consumer given at construction. Click subscriptions from all rows collect
 * in one CompositeDisposable, which dispose() ends at once.
 */
package com.nhn.android.calendar.ui.write.recommend;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.jakewharton.rxbinding3.view.RxView;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.CategoryColorSupport;
import com.nhn.android.calendar.support.util.StickerUtils;
import com.nhn.android.calendar.support.util.StringHighlighter;
import com.nhn.android.calendar.ui.base.RecyclerViewArrayAdapter;
import com.nhn.android.calendar.ui.control.CircleView;
import com.nhn.android.calendar.ui.support.StickerImageLoader;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

public class RecommendEventAdapter extends RecyclerViewArrayAdapter<RecommendEvent> {

    private static final int HEADER_COUNT = 1;
    private static final int FOOTER_COUNT = 1;

    /**
     * Layout ids double as view-type values, so onCreateViewHolder inflates directly from the view
     * type.
     */
    private static final int VIEW_TYPE_ITEM = R.layout.recommend_event_list_item;
    private static final int VIEW_TYPE_FOOTER = R.layout.empty_footer;

    /**
     * Shared by all event rows. After dispose(), any subscription added to it is disposed
     * immediately, so rows created later would not report clicks.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private RequestManager glideManager;
    private Consumer<RecommendEvent> clickListener;

    RecommendEventAdapter(RequestManager glideManager, Consumer<RecommendEvent> clickListener) {
        this.glideManager = glideManager;
        this.clickListener = clickListener;
    }

    /**
     * True for the last adapter position. For example, two events give a count of 4, and position
     * 3 is the footer.
     */
    private boolean isFooterPosition(int position) {
        return position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();

        // An empty list stays at zero rows so padding never shows on its own. Otherwise, three
        // events give five positions: 0 is the header, 1 to 3 are events, and 4 is the footer.
        if (itemCount > 0) {
            itemCount += 2; // 상단, 하단 패딩을 위해 header, footer 로 구성한다.
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer share the padding layout type.
        if (isFooterPosition(position) || isHeaderPosition(position)) {
            return VIEW_TYPE_FOOTER;
        }

        return VIEW_TYPE_ITEM;
    }

    void dispose() {
        disposables.dispose();
    }

    /**
     * Number of real events, excluding the two padding rows.
     */
    public int getEventCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Padding holders need no binding. An event at position p is item p - 1 because of the
        // header row.
        if (holder instanceof RecommendEventViewHolder) {
            ((RecommendEventViewHolder) holder).bind(getItem(position - 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The height of a padding row is replaced in PaddingViewHolder, so the inflated layout
        // height does not apply.
        if (viewType == VIEW_TYPE_FOOTER) {
            return new PaddingViewHolder(inflateItemView(parent, viewType));
        }

        return new RecommendEventViewHolder(inflateItemView(parent, viewType));
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    public class RecommendEventViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recommend_event_calendar_color) CircleView calendarColor;
        @BindView(R.id.recommend_event_content) TextView content;
        @BindView(R.id.recommend_event_time) TextView time;
        @BindView(R.id.sticker) ImageView sticker;

        @BindColor(R.color.theme_schedule_name) int highlightColor;

        private CategoryColorSupport categoryColorSupport;

        @SuppressLint("CheckResult")
        RecommendEventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            categoryColorSupport = AppThemeColorSupport.getCategoryColorSupport();

            // Each click maps to the event at the holder's current position and is passed to
            // clickListener. The subscription joins the adapter-wide disposables.
            disposables.add(RxView.clicks(itemView)
                    .map(unit -> toEvent(unit))
                    .subscribe(clickListener));
        }

        private RecommendEvent toEvent(Unit unit) throws Exception {
            // Reads the position at click time rather than at bind time, so the event matches what
            // the row shows even after the list shifts.
            return getItem(getAdapterPosition() - 1);
        }

        private void bindCalendarColor(RecommendEvent recommendEvent) {
            int color = recommendEvent.resolveCalendarColor();
            // The resolved color id is mapped through the theme's category color support to a real
            // color value.
            calendarColor.setCircleColor(categoryColorSupport.getColor(color));
        }

        private void bindContent(RecommendEvent recommendEvent) {
            // Marks the recommend keyword inside the content text with highlightColor.
            CharSequence colorized = StringHighlighter.highlight(
                    recommendEvent.getContent(),
                    recommendEvent.getRecommendKeyword(),
                    highlightColor);
            content.setText(colorized);
        }

        private void bindSticker(RecommendEvent recommendEvent) {
            // Visibility is set on both branches, so a reused row never keeps the previous event's
            // sticker state. A non-empty sticker is loaded through the adapter's Glide manager.
            if (StickerUtils.isEmptySticker(recommendEvent.getStickerId())) {
                sticker.setVisibility(View.GONE);
            } else {
                sticker.setVisibility(View.VISIBLE);
                StickerImageLoader.load(glideManager, sticker, recommendEvent.getStickerId());
            }
        }

        private void bindTime(RecommendEvent recommendEvent) {
            // The time text is formatted by RecommendEventFilter from the whole event.
            time.setText(RecommendEventFilter.formatTime(recommendEvent));
        }

        /**
         * Every part of the row is set on each call, because holders are reused for other events.
         */
        public void bind(RecommendEvent recommendEvent) {
            bindCalendarColor(recommendEvent);
            bindContent(recommendEvent);
            bindTime(recommendEvent);
            bindSticker(recommendEvent);
        }
    }

    class PaddingViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by ButterKnife.bind before the constructor reads it below.
         */
        @BindDimen(R.dimen.recommend_event_top_bottom_padding) int footerHeight;

        PaddingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sets the row height to the padding dimension, and requests a layout pass so the new
            // height takes effect.
            itemView.getLayoutParams().height = footerHeight;
            itemView.requestLayout();
        }
    }
}
