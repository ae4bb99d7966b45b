/*
 * Feeds a RecyclerView with one day's list: a spacer header at position 0, an optional briefing
 * card at position 1, one row per event, and a footer as the last item. Item view types are layout
 * resource ids, so onCreateViewHolder inflates the type directly and onBindViewHolder dispatches
 * on the holder's class. Positions shift with the briefing, so setBriefing, clearBriefing and
 * setEvents each call notifyDataSetChanged to renumber everything. The inner holders read the
 * adapter's events, briefing, selectedKey and headerHeight fields directly and report taps through
 * the UserAction callbacks.
 */
package com.nhn.android.calendar.ui.main.day;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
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
import com.nhn.android.calendar.briefing.Briefing;
import com.nhn.android.calendar.db.model.File;
import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.control.CircleView;
import com.nhn.android.calendar.ui.main.ScheduleViewTypeUtils;
import com.nhn.android.calendar.ui.main.day.file.FileImageLayout;
import com.nhn.android.calendar.ui.main.sticker.StickerAnimationUtils;
import com.nhn.android.calendar.ui.schedule.ScheduleUIResource;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.support.ViewBinder;
import com.nhn.android.calendar.ui.views.TodoCheckedLottieView;

import java.util.ArrayList;
import java.util.List;

public class DayPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Means no event is selected for highlighting; isNotSelected compares event keys against
     * selectedKey.
     */
    private static final int NO_ID = -1;
    /**
     * The briefing, when present, sits right after the header.
     */
    private static final int BRIEFING_POSITION = 1;
    /**
     * Counts the header only; getItemCount adds the footer and the briefing.
     */
    private static final int EXTRA_ITEM_COUNT = 1;

    /**
     * Most recently created header holder, kept so setHeaderHeight can resize it without a rebind.
     */
    private EmptyHeaderViewHolder headerViewHolder;
    /**
     * Key of the event to highlight when its row is next bound; that bind clears it, so the
     * highlight plays once.
     */
    private long selectedKey = NO_ID;
    private UserAction userAction;
    private RequestManager requestManager;
    /**
     * Zero means not set, and EmptyHeaderViewHolder.updateHeight then computes a default and
     * stores it here.
     */
    private int headerHeight;
    private Briefing briefing = null;
    /**
     * Starts empty so counting and binding work before setEvents is called.
     */
    private List<UIEventResource> events = new ArrayList<>();

    DayPageAdapter(@NonNull UserAction userAction, @NonNull RequestManager requestManager) {
        this.userAction = userAction;
        this.requestManager = requestManager;
    }

    private View inflateView(@NonNull ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    // Events plus the header and the footer, plus the briefing when present.
    @Override
    public int getItemCount() {
        // Example: three events with a briefing give 3 + 1 = 4, then 5, then 6, laid out as header
        // 0, briefing 1, events 2 to 4 and footer 5. With no events and no briefing the list is
        // just header and footer.
        int count = events.size() + EXTRA_ITEM_COUNT;
        if (count > 0) {
            count++;
        }
        return briefing != null ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // Order matters: header and briefing are checked before the footer, and any position left
        // over is an event row.
        if (isHeaderPosition(position)) {
            return R.layout.empty_header;
        }
        if (isBriefingPosition(position)) {
            return R.layout.day_view_briefing_item;
        }
        if (isFooterPosition(position)) {
            return R.layout.day_view_footer;
        }
        return R.layout.day_view_list_item;
    }

    /**
     * Example: with a briefing, position 2 maps to event 0; without one, position 1 does. Only
     * event-row positions give an index inside events.
     */
    private int toEventIndex(int position) {
        return briefing == null ?
                position - EXTRA_ITEM_COUNT : position - EXTRA_ITEM_COUNT - 1;
    }

    private boolean isBriefingPosition(int position) {
        return position == BRIEFING_POSITION && briefing != null;
    }

    private boolean isFooterPosition(int position) {
        // The last position moves whenever the briefing or the events change, so it is recomputed
        // from getItemCount on each call.
        return position == getItemCount() - 1;
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    boolean hasEvents() {
        return !isEventListEmpty();
    }

    boolean isEventListEmpty() {
        return events.isEmpty();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type; each branch returns, so only
        // one applies.
        if (holder instanceof EmptyHeaderViewHolder) {
            ((EmptyHeaderViewHolder)holder).updateHeight();
            return;
        }

        // Event rows are the only holders that need the position, translated past the header and
        // the briefing.
        if (holder instanceof DayListViewHolder) {
            ((DayListViewHolder)holder).bind(events.get(toEventIndex(position)));
            return;
        }

        if (holder instanceof BriefingViewHolder) {
            ((BriefingViewHolder)holder).bindBriefing();
            return;
        }

        if (holder instanceof EmptyFooterViewHolder) {
            ((EmptyFooterViewHolder)holder).updateFooter();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each new header holder replaces the stored one, because setHeaderHeight needs a live
        // reference.
        if (R.layout.empty_header == viewType) {
            headerViewHolder = new EmptyHeaderViewHolder(inflateView(parent, viewType));
            return headerViewHolder;
        }
        if (R.layout.day_view_footer == viewType) {
            return new EmptyFooterViewHolder(inflateView(parent, viewType));
        }
        if (R.layout.day_view_briefing_item == viewType) {
            return new BriefingViewHolder(inflateView(parent, viewType));
        }
        // Any type not matched above is treated as an event row.
        return new DayListViewHolder(inflateView(parent, viewType));
    }

    boolean hasBriefing() {
        return briefing != null;
    }

    /**
     * Removing the briefing shifts every event position down by one, hence the full refresh.
     */
    void clearBriefing() {
        briefing = null;
        notifyDataSetChanged();
    }

    /**
     * No refresh is requested; the highlight appears when the matching row is next bound.
     */
    public void setSelectedKey(long selectedKey) {
        this.selectedKey = selectedKey;
    }

    void setBriefing(@NonNull Briefing briefing) {
        this.briefing = briefing;
        // Adding the briefing shifts every event position up by one, hence the full refresh.
        notifyDataSetChanged();
    }

    void setHeaderHeight(int headerHeight) {
        // Before the header holder exists the new height is dropped, and updateHeight later falls
        // back to its computed default.
        if (headerViewHolder == null) {
            return;
        }

        this.headerHeight = headerHeight;
        this.headerViewHolder.updateHeight();
    }

    void setEvents(List<UIEventResource> uiEventResources) {
        // Keeps the caller's list itself, not a copy; the click handlers look events up in it by
        // position.
        this.events = uiEventResources;
        notifyDataSetChanged();
    }

    /**
     * Spacer after the last event that collapses to zero size when there are no events.
     */
    class EmptyFooterViewHolder extends RecyclerView.ViewHolder {

        @BindDimen(R.dimen.day_footer_height)
        int height;
        @BindView(R.id.day_list_footer)
        View footer;

        EmptyFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void updateFooter() {
            // With no events the footer gets zero size and is hidden, so no trailing gap remains.
            if (isEventListEmpty()) {
                ViewUtils.setSize(footer, 0, 0);
                footer.setVisibility(View.GONE);
                return;
            }
            // Otherwise it spans the full width at the footer height dimension.
            ViewUtils.setSize(footer, ViewGroup.LayoutParams.MATCH_PARENT, height);
            footer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Card showing the adapter's briefing; the whole item view is clickable.
     */
    class BriefingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.briefing_image)
        ImageView image;
        @BindView(R.id.briefing_message)
        TextView message;
        @BindDimen(R.dimen.briefing_height)
        int height;

        BriefingViewHolder(View view) {
            super(view);
            // The listener reads the adapter's briefing at click time, not the one shown at bind
            // time.
            view.setOnClickListener(this::handleClick);
            ButterKnife.bind(this, view);
        }

        private void handleClick(View view) {
            userAction.onBriefingClicked(briefing);
        }

        void bindBriefing() {
            boolean hasBriefing = briefing != null;
            // With no briefing the item view is set GONE rather than removed.
            ViewUtils.setVisibleOrGone(itemView, hasBriefing);
            if (hasBriefing) {
                itemView.setBackgroundResource(briefing.getBackgroundResId());
                message.setText(briefing.getContent());
                image.setImageResource(briefing.getRightImageResId());
            }
        }
    }

    /**
     * Spacer at position 0 whose height is set from code; it binds no views.
     */
    class EmptyHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindDimen(R.dimen.dual_day_header_height)
        int dualHeaderHeight;
        @BindDimen(R.dimen.day_header_height)
        int dayHeaderHeight;
        @BindDimen(R.dimen.day_header_padding)
        int headerPadding;

        EmptyHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void updateHeight() {
            // Example: with dual view inactive the default is dayHeaderHeight + headerPadding; the
            // result is written to the adapter's field, so later calls reuse it until
            // setHeaderHeight changes it.
            if (headerHeight == 0) {
                headerHeight = ScheduleViewTypeUtils.isDualViewActive() ?
                        dualHeaderHeight : dayHeaderHeight + headerPadding;
            }

            // The layout params are edited and set again so the view lays out with the new height.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = headerHeight;
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Row for one event: bind pushes all state in, and the click handlers look the event up again
     * by position.
     */
    class DayListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.color_circle_view)
        CircleView colorCircleView;
        @BindView(R.id.current_color_circle_view)
        LottieAnimationView currentColorCircleView;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.sticker)
        ImageView sticker;
        @BindView(R.id.todo_check_view)
        TodoCheckedLottieView todoCheck;
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.invitee_icon)
        ImageView inviteeIcon;
        @BindView(R.id.top_padding)
        View topPadding;
        @BindView(R.id.bottom_padding)
        View bottomPadding;
        @BindView(R.id.content_layout)
        View contentLayout;
        @BindView(R.id.right_layout)
        View rightLayout;
        @BindView(R.id.highlight_view)
        View highlightView;
        @BindView(R.id.file_count)
        TextView fileCount;
        @BindView(R.id.fileImageLayout)
        FileImageLayout imageLayout;
        @BindView(R.id.memo)
        TextView memo;
        @BindColor(R.color.theme_sub_info_alpha_25)
        int grayLineColor;
        @BindColor(R.color.theme_sub_info_alpha_15)
        int faintGrayLineColor;
        @BindDimen(R.dimen.day_view_item_top_margin)
        int topMargin;
        @BindDimen(R.dimen.day_view_first_item_top_margin)
        int firstItemTopMargin;
        @BindDimen(R.dimen.day_view_first_item_top_margin_with_briefing)
        int firstItemTopMarginWithBriefing;
        @BindDimen(R.dimen.day_view_bottom_padding)
        int bottomMargin;

        /**
         * Same value as RecyclerView.NO_POSITION, which getAdapterPosition returns while the
         * holder's position is unknown.
         */
        private static final int NO_POSITION = -1;

        DayListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Gives the image layout the same callbacks that the adapter uses.
            imageLayout.setUserAction(userAction);
        }

        private void clearSelectedKey() {
            // Writes the adapter's field, so no row matches the selection on later binds.
            selectedKey = NO_ID;
        }

        private void hideMemo() {
            ViewUtils.setVisibleOrGone(memo, false);
        }

        private boolean isFirstItem() {
            // The first event row hides its top line in updateTopLine.
            return getEventIndex() == 0;
        }

        private boolean isLastItem() {
            // The second-to-last adapter position is the final event because the footer always
            // follows; for example three events and no briefing give count 5, and the last event
            // is at 3.
            return getAdapterPosition() == getItemCount() - 2;
        }

        private boolean isNotSelected(UIEventResource uiEventResource) {
            return selectedKey != uiEventResource.getKey();
        }

        private void updateBottomLineColor() {
            if (isLastItem()) {
                // The final event's bottom line uses the fainter gray; all others use the normal
                // gray.
                bottomLine.setBackgroundColor(faintGrayLineColor);
                return;
            }

            bottomLine.setBackgroundColor(grayLineColor);
        }

        /**
         * Used when the description is hidden; sets h to 0, and j takes imageLayout's id when that
         * view is visible, otherwise k takes PARENT_ID.
         */
        private void layoutRightWithImage() {
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) rightLayout.getLayoutParams();
            params.h = 0;
            if (imageLayout.getVisibility() == View.GONE) {
                params.j = ConstraintLayout.LayoutParams.UNSET;
                params.k = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                params.j = imageLayout.getId();
                params.k = ConstraintLayout.LayoutParams.UNSET;
            }
            // Constraint edits take effect only after a new layout pass.
            rightLayout.requestLayout();
        }

        private void layoutRightLayout() {
            // Reads visibilities that bindDescription and bindFiles set earlier in bind, so it
            // must run after them.
            if (description.getVisibility() == View.GONE) {
                layoutRightWithImage();
            } else {
                layoutRightBelowTopPadding();
            }

        }

        private void updateTodoCheck(UIEventResource uiEventResource) {
            // Called with the state read before toggleComplete, and with true as the second
            // argument where bindTodoCheck passes false.
            todoCheck.setChecked(uiEventResource.isCompleted(), true);
        }

        private void layoutRightBelowTopPadding() {
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) rightLayout.getLayoutParams();
            // i takes the top padding view's id while h, j and k are cleared.
            params.i = topPadding.getId();
            params.h = ConstraintLayout.LayoutParams.UNSET;
            params.k = ConstraintLayout.LayoutParams.UNSET;
            params.j = ConstraintLayout.LayoutParams.UNSET;
            rightLayout.requestLayout();
        }

        private void updateTopLine() {
            // Hidden on the first event row and shown on every other row.
            ViewUtils.setVisibleOrGone(topLine, !isFirstItem());
        }

        private void bindColor(UIEventResource uiEventResource) {
            ViewBinder.applyCircleAndAnimation(uiEventResource, colorCircleView,
                    currentColorCircleView);
        }

        private void bindContent(UIEventResource uiEventResource) {
            ViewBinder.setScheduleTitle(uiEventResource, content, null);
        }

        private void bindDescription(UIEventResource uiEventResource) {
            ViewBinder.setScheduleTime(uiEventResource, description);
        }

        private void bindFiles(UIEventResource uiEventResource) {
            // Only ScheduleUIResource carries files; other events hide both the count and the
            // images.
            if (uiEventResource instanceof ScheduleUIResource) {
                ArrayList<File> files = ((ScheduleUIResource)uiEventResource).getFiles();
                ViewBinder.setFileCount(uiEventResource, fileCount);
                imageLayout.bindFileList(files);
            } else {
                fileCount.setVisibility(View.GONE);
                imageLayout.setVisibility(View.GONE);
            }
        }

        private void updateInviteeIcon(UIEventResource uiEventResource) {
            // Shown only when isWait is true for the event.
            ViewUtils.setVisibleOrGone(inviteeIcon, uiEventResource.isWait());
        }

        private void bindSticker(UIEventResource uiEventResource) {
            ViewBinder.setStickerImage(requestManager, uiEventResource, sticker);
        }

        private void bindTodoCheck(UIEventResource uiEventResource) {
            if (uiEventResource.getType() == ScheduleType.TODO) {
                UiColor color = AppThemeColorSupport.getUiColor(itemView,
                        uiEventResource.getCategoryColorId());
                todoCheck.setTintColor(color.getPressedColor());
                todoCheck.setChecked(uiEventResource.isCompleted(), false);
            }
            ViewUtils.setVisibleOrGone(todoCheck, uiEventResource.getType() == ScheduleType.TODO);
        }

        private void updateHighlight(UIEventResource uiEventResource) {
            // Rows that are not selected set the highlight GONE, so a recycled holder does not
            // keep it.
            if (isNotSelected(uiEventResource)) {
                highlightView.setVisibility(View.GONE);
            } else {
                // The selected row animates once, because the key is cleared right after the
                // animations start.
                startItemAnimations();
                startHighlightAnimation();
                clearSelectedKey();
            }
        }

        private void startHighlightAnimation() {
            StickerAnimationUtils.fadeOutSlowly(highlightView);
        }

        private void startItemAnimations() {
            // Animations are loaded on each call, and one schedule animation instance runs on both
            // the color circle and the content.
            Animation animation = AnimationUtils.loadAnimation(itemView.getContext(),
                    R.anim.day_view_schedule_animation);
            Animation stickerAnimation = AnimationUtils.loadAnimation(itemView.getContext(),
                    R.anim.day_view_sticker_animation);
            colorCircleView.startAnimation(animation);
            contentLayout.startAnimation(animation);
            sticker.startAnimation(stickerAnimation);
        }

        // Skips the header and, when present, the briefing item.
        int getEventIndex() {
            // Example: with a briefing, adapter position 2 gives 2 - 1 - 1 = 0; a NO_POSITION
            // holder yields a negative index.
            return (hasBriefing() ? getAdapterPosition() - 1 : getAdapterPosition()) - 1;
        }

        void bind(UIEventResource uiEventResource) {
            if (isEventListEmpty()) {
                return;
            }
            // Order matters: description and file views get their visibility before
            // layoutRightLayout reads it.
            updateTopLine();
            bindContent(uiEventResource);
            bindColor(uiEventResource);
            bindSticker(uiEventResource);
            bindDescription(uiEventResource);
            bindTodoCheck(uiEventResource);
            updateBottomLineColor();
            updateInviteeIcon(uiEventResource);
            updateHighlight(uiEventResource);
            bindFiles(uiEventResource);
            layoutRightLayout();
            // The memo view is hidden on every bind.
            hideMemo();
        }

        @OnClick(R.id.day_view_item)
        public void onItemClicked() {
            // Without this check getEventIndex would be negative while the holder's position is
            // unknown.
            if (getAdapterPosition() == NO_POSITION) {
                return;
            }
            // The event is read from the current list at tap time, not taken from the last bind.
            userAction.onItemClicked(events.get(getEventIndex()));
        }

        @OnClick(R.id.todo_check_view)
        public void onTodoCheckClicked() {
            if (getAdapterPosition() == NO_POSITION) {
                return;
            }
            UIEventResource uiEventResource = events.get(getEventIndex());
            if (uiEventResource instanceof TodoUIResource) {
                TodoUIResource todoUIResource = (TodoUIResource) uiEventResource;
                // The check view is updated first, then the model is toggled, the title is
                // restyled, and the listener receives the state after the toggle.
                updateTodoCheck(todoUIResource);
                todoUIResource.toggleComplete();
                ViewBinder.applyCompletedTitle(todoUIResource, content);
                userAction.onTodoCheckChanged(todoUIResource, todoUIResource.isCompleted());
            }
        }
    }

    /**
     * Callbacks the host implements; onImageItemClicked is not called in this file, and the same
     * object is handed to each row's FileImageLayout.
     */
    public interface UserAction {
        void onItemClicked(UIEventResource uiEventResource);

        void onImageItemClicked(List<File> files, String filePath);

        void onBriefingClicked(Briefing briefing);

        void onTodoCheckChanged(TodoUIResource todoUIResource, boolean completed);
    }
}
