/*
 * Feeds search results into a RecyclerView with sticky year headers. SearchItemList supplies the
 * rows; getItemViewType maps day items to the day row layout and all others to the header layout,
 * and onCreateViewHolder uses that layout id both to pick the holder class and to inflate it. The
 * sticky-header library groups consecutive rows by getHeaderId, which is the item's start year,
 * and draws a StickyHeaderViewHolder for each group. setItems and clearItems replace list and
 * query together and refresh every row; taps go back through SearchContract.UserAction.
 */
package com.nhn.android.calendar.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.RequestManager;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.control.CircleView;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.support.ViewBinder;
import com.nhn.android.calendar.ui.views.TodoCheckedLottieView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Never null: starts as an empty list, setItems takes a non-null one, and clearItems empties
     * the current list in place.
     */
    @NonNull
    private SearchItemList items = new SearchItemList();
    /**
     * Search text handed to the title, description and memo binders; null until setItems or
     * clearItems is first called.
     */
    private String query;
    private final RequestManager requestManager;
    private SearchContract.UserAction userAction;

    /**
     * Row for items that are not day items: shows the item's date and a separator line above it,
     * styled by whether the year changes at this row.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindColor(R.color.theme_line_sub_info_alpha_100)
        int blackLine;

        @BindView(R.id.date)
        TextView date;

        @BindColor(R.color.theme_line_sub_info_alpha_40)
        int grayLine;

        @BindDimen(R.dimen.search_header_top_margin)
        int headerTopMargin;

        @BindView(R.id.search_line)
        View searchLine;

        @BindView(R.id.top_line)
        View topLine;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void updateSearchLine() {
            // Hidden on the first row and shown on all later ones; a holder with no adapter
            // position gets NO_POSITION (-1) from getAdapterPosition, so the line is hidden then
            // too.
            ViewUtils.setVisibleOrGone(this.searchLine, getAdapterPosition() > 0);
        }

        void bind(SearchItem item) {
            this.date.setText(item.getDateText());
            updateSearchLine();
            // needsHeader is true at position 0 or where this item's year differs from the
            // previous item's, so a row that starts a new year gets the 1dp dark line and a
            // same-year row the 0.5dp gray one.
            boolean needsHeader = SearchAdapter.this.items.needsHeader(getAdapterPosition());
            ViewUtils.setVisibleOrGone(this.topLine, getAdapterPosition() > 0);
            // A thicker, darker line marks the start of a new year
            this.topLine.setBackgroundColor(needsHeader ? this.blackLine : this.grayLine);
            // The height is written into the existing LayoutParams object; the cast to int drops
            // any fraction of the pixel value dpToPx returns.
            this.topLine.getLayoutParams().height = (int) DisplayUtils.dpToPx(needsHeader ? 1.0f : 0.5f);
        }
    }

    /**
     * Row for one schedule or to-do: bind fills every sub-view from the UIEventResource and sets
     * spacers and separator lines from the row's position in the whole list.
     */
    class DayListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bottom_line)
        View bottomLine;

        @BindDimen(R.dimen.day_view_bottom_padding)
        int bottomMargin;

        @BindView(R.id.bottom_padding)
        View bottomPadding;

        @BindView(R.id.color_circle_view)
        CircleView colorCircleView;

        @BindView(R.id.content)
        TextView content;

        @BindView(R.id.current_color_circle_view)
        LottieAnimationView currentColorCircleView;

        @BindView(R.id.description)
        TextView description;

        @BindColor(R.color.theme_sub_info_alpha_15)
        int faintGrayLineColor;

        @BindView(R.id.file_count)
        TextView fileCount;

        @BindView(R.id.fileImageLayout)
        View fileImageLayout;

        @BindDimen(R.dimen.day_view_first_item_top_margin)
        int firstItemTopMargin;

        @BindColor(R.color.theme_sub_info_alpha_25)
        int grayLineColor;

        @BindView(R.id.invitee_count)
        TextView inviteeCount;

        @BindView(R.id.memo)
        TextView memo;

        @BindView(R.id.sticker)
        ImageView sticker;

        @BindView(R.id.todo_check_view)
        TodoCheckedLottieView todoCheck;

        @BindView(R.id.top_line)
        View topLine;

        @BindDimen(R.dimen.day_view_item_top_margin)
        int topMargin;

        @BindView(R.id.top_padding)
        View topPadding;

        DayListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private boolean isFirstItem() {
            // First means position 0 in the whole list, not first within a date group.
            return getItemPosition() == 0;
        }

        private boolean isLastItem() {
            // Compared with the adapter's current count, so last-row styling follows the list that
            // setItems last supplied.
            return getAdapterPosition() == SearchAdapter.this.getItemCount() - 1;
        }

        private void updateBottomLine() {
            if (isLastItem()) {
                this.bottomLine.setBackgroundColor(this.faintGrayLineColor);
            } else {
                this.bottomLine.setBackgroundColor(this.grayLineColor);
            }
        }

        private void updatePadding() {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.bottomPadding.getLayoutParams();
            // The bottom spacer height is day_view_bottom_padding on the last row and the item top
            // margin elsewhere; the top spacer is visible only on the very first row.
            layoutParams.height = isLastItem() ? this.bottomMargin : this.topMargin;
            this.bottomPadding.setLayoutParams(layoutParams);
            ViewUtils.setVisibleOrGone(this.topPadding, isFirstItem());
        }

        private void updateTopLine() {
            // Checks the item one position above: the top line shows only when that neighbour is
            // also a day item, so the first day row under a header has no top line.
            SearchItem item = SearchAdapter.this.items.get(getItemPosition() - 1);
            if (item != null) {
                ViewUtils.setVisibleOrGone(this.topLine, item.isDayItem());
            }
        }

        private void bindColor(UIEventResource resource) {
            ViewBinder.applyCircleAndAnimation(resource, this.colorCircleView, this.currentColorCircleView);
        }

        private void bindContent(UIEventResource resource) {
            ViewBinder.setScheduleTitle(resource, this.content, SearchAdapter.this.query);
        }

        private void bindDescription(UIEventResource resource) {
            ViewBinder.setScheduleInfo(resource, this.description, SearchAdapter.this.query, true);
        }

        private void bindFileCount(UIEventResource resource) {
            ViewBinder.setFileCount(resource, this.fileCount);
        }

        private void bindInviteeCount(UIEventResource resource) {
            ViewBinder.setGuestCount(resource, this.inviteeCount);
        }

        private void bindMemo(UIEventResource resource) {
            ViewBinder.setSearchSubtitle(resource, this.memo, SearchAdapter.this.query);
        }

        private void bindSticker(UIEventResource resource) {
            ViewBinder.setStickerImage(SearchAdapter.this.requestManager, resource, this.sticker);
        }

        private void bindTodoCheck(UIEventResource resource) {
            // Only to-do items get the category tint and checked state; for other types the view
            // is simply hidden.
            if (resource.getType() == ScheduleType.TODO) {
                UiColor color = AppThemeColorSupport.getUiColor(this.itemView, resource.getCategoryColorId());
                this.todoCheck.setTintColor(color.getPressedColor());
                this.todoCheck.setChecked(resource.isCompleted(), false);
            }
            ViewUtils.setVisibleOrGone(this.todoCheck, resource.getType() == ScheduleType.TODO);
        }

        int getItemPosition() {
            return getAdapterPosition();
        }

        /**
         * Every sub-view is set again on each bind because holders are recycled across rows; the
         * position-based steps read getAdapterPosition rather than a passed-in position.
         */
        void bind(UIEventResource resource) {
            updatePadding();
            updateTopLine();
            bindContent(resource);
            bindColor(resource);
            bindSticker(resource);
            bindDescription(resource);
            bindMemo(resource);
            bindFileCount(resource);
            bindInviteeCount(resource);
            bindTodoCheck(resource);
            hideFileImageLayout();
            updateBottomLine();
        }

        @OnClick({R.id.day_view_item})
        public void onItemClicked() {
            // Looks the item up by its adapter position at click time, so the reported resource is
            // the one this row shows now.
            SearchAdapter.this.userAction.onItemClicked(SearchAdapter.this.items.get(getAdapterPosition()).getResource());
        }

        @OnClick({R.id.todo_check_view})
        public void onTodoCheckClicked() {
            UIEventResource resource = SearchAdapter.this.items.get(getItemPosition()).getResource();
            if (resource instanceof TodoUIResource) {
                TodoUIResource todoUIResource = (TodoUIResource) resource;
                todoUIResource.toggleComplete();
                ViewBinder.applyCompletedTitle(todoUIResource, this.content);
                SearchAdapter.this.userAction.onTodoCheckChanged(todoUIResource, todoUIResource.isCompleted());
            }
        }

        private void hideFileImageLayout() {
            // Always hidden in search rows, whatever the resource holds; 8 is View.GONE.
            this.fileImageLayout.setVisibility(8);
        }
    }

    /**
     * Year label the sticky-header library draws above each run of rows that share a start year.
     */
    class StickyHeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Pixel margins are worked out from dp values once, when the holder is created.
         */
        float largeTopMargin = DisplayUtils.dpToPx(24.5f);
        float smallTopMargin = DisplayUtils.dpToPx(12.5f);

        @BindView(R.id.year)
        TextView year;

        StickyHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(SearchItem item) {
            this.year.setText(String.valueOf(item.getYear2()));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.year.getLayoutParams();
            // The earliest year gets the smaller top margin
            layoutParams.topMargin = (int) (item.getYear2() == SearchAdapter.this.items.getMinYear() ? this.smallTopMargin : this.largeTopMargin);
            // setLayoutParams makes the view lay itself out again with the changed margin.
            this.year.setLayoutParams(layoutParams);
        }
    }

    /**
     * Both collaborators are held for the adapter's life: the Glide RequestManager loads sticker
     * images and userAction receives taps and to-do toggles.
     */
    SearchAdapter(RequestManager requestManager, SearchContract.UserAction userAction) {
        this.requestManager = requestManager;
        this.userAction = userAction;
    }

    private View inflateView(@NonNull ViewGroup parent, int layout) {
        // Uses the parent's layout params but does not attach, since RecyclerView adds the view
        // itself.
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    void clearItems() {
        this.items.clear();
        // Query becomes an empty string rather than null, so the text binders still get a string.
        this.query = "";
        notifyDataSetChanged();
    }

    void setItems(@NonNull SearchItemList items, String query) {
        // The list is kept by reference, not copied; notifyDataSetChanged rebinds every visible
        // row, which also refreshes first-row and last-row styling.
        this.items = items;
        this.query = query;
        notifyDataSetChanged();
    }

    @Override // com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
    public long getHeaderId(int position) {
        // Rows with the same start year share a header id and so one sticky header; undated items
        // all map to -1.
        return this.items.get(position).getYear2();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Layout ids double as view-type ids, so onCreateViewHolder can inflate the view type
        // directly.
        if (this.items.get(position).isDayItem()) {
            return R.layout.day_view_list_item;
        }
        return R.layout.search_list_header;
    }

    @Override // com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped if the library passes any other holder type.
        if (holder instanceof StickyHeaderViewHolder) {
            ((StickyHeaderViewHolder) holder).bind(this.items.get(position));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Anything other than a HeaderViewHolder is treated as a day row; onCreateViewHolder makes
        // only these two kinds.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(this.items.get(position));
        } else {
            ((DayListViewHolder) holder).bind(this.items.get(position).getResource());
        }
    }

    @Override // com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new StickyHeaderViewHolder(inflateView(parent, R.layout.search_sticky_header));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == R.layout.day_view_list_item) {
            return new DayListViewHolder(inflateView(parent, viewType));
        }
        return new HeaderViewHolder(inflateView(parent, viewType));
    }
}
