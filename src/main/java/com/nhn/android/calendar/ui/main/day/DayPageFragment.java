/*
 * Shows one day's page: a list of that day's non-annual events plus an optional briefing card,
 * placed under a header view that lives in the activity. onViewCreated binds the views, builds the
 * adapter and its swipe handler, links the list to the activity's nested scroll container and
 * finds the header there. Presenter callbacks then fill the adapter and call updateViewVisibility,
 * which toggles the list, the empty view and the bottom line and then recomputes the header space.
 * Event-bus subscriptions, active from onCreate to onDestroy, react to refreshes, sync, weather,
 * settings, header and coach-mark events.
 */
package com.nhn.android.calendar.ui.main.day;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.briefing.Briefing;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.model.File;
import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.support.weather.WeatherLoadCompletedEvent;
import com.nhn.android.calendar.ui.coachmark.CoachMarkFinishEvent;
import com.nhn.android.calendar.ui.coachmark.CoachMarkManager;
import com.nhn.android.calendar.ui.common.ActivityStartSupport;
import com.nhn.android.calendar.ui.common.InAppBrowser;
import com.nhn.android.calendar.ui.main.MainActivity;
import com.nhn.android.calendar.ui.main.MainNdsScreen;
import com.nhn.android.calendar.ui.main.ScheduleViewTypeUtils;
import com.nhn.android.calendar.ui.main.dual.event.DualViewEvent;
import com.nhn.android.calendar.ui.main.month.event.MonthViewEvent;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.setting.SettingEvents;
import com.nhn.android.calendar.ui.viewer.ImageViewerActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DayPageFragment extends BaseDayPageFragment implements DayPageAdapter.UserAction {

    @BindView(R.id.day_recycler_view)
    DayRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindDimen(R.dimen.day_header_padding)
    int headerPadding;
    @BindView(R.id.recycler_view_bottom_line)
    View recyclerViewBottomLine;

    private DayPageAdapter pageAdapter;
    private DayHeaderView headerView;
    DayNestedScrollView nestedScrollView;

    /**
     * The date key goes into the argument bundle built by the base class, so the framework
     * restores it when it re-creates the fragment.
     */
    static DayPageFragment newInstance(int datetimeKey) {
        final DayPageFragment fragment = new DayPageFragment();
        final Bundle args = BaseDayPageFragment.newArguments(datetimeKey);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onEventsLoaded(List<UIEventResource> resources) {
        // Annual entries are dropped by the presenter before the remaining list reaches
        // onEventsLoaded2.
        presenter.loadEventsExcludingAnnual(resources, this::onEventsLoaded2);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Results arrive in onBriefingLoaded, which writes into pageAdapter, created earlier in
        // onViewCreated.
        presenter.loadBriefing(this::onBriefingLoaded);
    }

    @Override
    public void onBriefingClicked(Briefing briefing) {
        Nds.sendEvent(MainNdsScreen.getDualOrDayScreen()
              , NdsEvents.Category.VIEW
              , NdsEvents.Action.BRIEF_TAP
        );

        if (briefing.isTodo()) {
            handleBriefingAction(briefing);
        } else if (briefing.hasAnniversaryResource()) {
            ActivityStartSupport.openEventForResource(this, briefing.getAnniversaryResource());
        } else if (!StringUtils.isEmpty(briefing.getUrl())) {
            showDialog(InAppBrowser.newInstance(
                    briefing.getUrl(),
                    R.string.today_brief_schedule_inapp_link_title
            ));
        }
    }

    private void updateHeaderLayout() {
        // In dual view both values equal the bottom panel height, so calculateHeaderOffset yields
        // 0. In day-only view dayViewTop stays 0 and the whole panel height is spread as offset.
        int dualViewMidTop = DisplayUtils.getBottomPanelHeight(getActivity());
        int dayViewTop = 0;

        if (ScheduleViewTypeUtils.isDualViewActive()) {
            dayViewTop = dualViewMidTop;
        }

        layoutHeader(dualViewMidTop, dayViewTop);
    }

    private void layoutHeader(int dualViewMidTop, int dayViewTop) {
        // Nothing is laid out until onViewCreated has created the adapter and found the header
        // view.
        if (headerView == null || pageAdapter == null) {
            return;
        }

        int headerHeight = headerView.calculateHeaderHeight(dualViewMidTop, dayViewTop)
                + calculateHeaderOffset(dualViewMidTop, dayViewTop);

        // With nothing to list, the adapter reserves no header row and the empty view takes the
        // header height as top padding instead. For example, a height of 120 gives an adapter
        // header of 0 and a padding of 120.
        if (!pageAdapter.hasBriefing() && !pageAdapter.hasEvents()) {
            pageAdapter.setHeaderHeight(0);
            ViewUtils.setPaddingTop(emptyView, headerHeight);

            return;
        }

        // The padding is reset so the empty view does not add to the header space the list now
        // reserves.
        pageAdapter.setHeaderHeight(headerHeight);
        ViewUtils.setPaddingTop(emptyView, 0);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stays registered for the whole fragment lifetime, matching the unregister in onDestroy.
        EventBusProvider.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.day_page_fragment, container, false);
    }

    private void onBriefingLoaded(final Briefing entity) {
        // The briefing is stored before the visibility and coach-mark checks because both read
        // pageAdapter.hasBriefing().
        pageAdapter.setBriefing(entity);

        updateViewVisibility();
        showCoachMarkIfNeeded();
    }

    private void onEventsLoaded2(List<UIEventResource> eventResources) throws Exception {
        // Any Exception from filling the adapter or refreshing views is caught here, so none
        // leaves this method despite the throws clause.
        try {
            pageAdapter.setEvents(eventResources);

            updateViewVisibility();
        } catch (Exception e) {
            // ignore
        }
    }

    private void showCoachMarkIfNeeded() {
        // All four must hold: the fragment is attached, a briefing exists, the presenter finds the
        // coach mark applicable, and a hosting MainActivity is not showing its location dialog.
        if (isAdded()
                && pageAdapter.hasBriefing()
                && presenter.isCoachMarkNeeded()
                && !isMainScreenShowing()) {
            CoachMarkManager.showCoachMarkIfNeeded(CoachMarkManager.CoachMark.BRIEFING, getChildFragmentManager());
        }
    }

    private void handleBriefingAction(Briefing briefing) {
        if (!briefing.isTodo()) {
            return;
        }

        if (briefing.isMultipleTodo()) {
            ActivityStartSupport.openTodoList(DayPageFragment.this);
        } else {
            ActivityStartSupport.openEventForResource(DayPageFragment.this, briefing.getTodoResource());
        }
    }

    private void updateViewVisibility() {
        // For example, with a briefing but no events, the list stays visible and the bottom line
        // is gone. The empty view follows the adapter's own isEventListEmpty.
        ViewUtils.setVisibleOrGone(emptyView, pageAdapter.isEventListEmpty());
        ViewUtils.setVisibleOrGone(recyclerView, pageAdapter.hasEvents() || pageAdapter.hasBriefing());
        ViewUtils.setVisibleOrGone(recyclerViewBottomLine, pageAdapter.hasEvents());

        // The header runs last because layoutHeader reads the same adapter state to choose between
        // list header height and empty-view padding.
        updateHeaderLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBusProvider.unregister(this);
    }

    @Override
    public void onImageItemClicked(List<File> images, String itemId) {
        final Context context = getContext();
        // getContext() is null while the fragment is detached, and the click is dropped then.
        if (context == null) {
            return;
        }

        // The images are copied into an ArrayList for the intent factory.
        startActivity(ImageViewerActivity.createIntent(context, new ArrayList<>(images), itemId));
    }

    @Override
    public void onItemClicked(UIEventResource resource) {
        ActivityStartSupport.openEventForResource(DayPageFragment.this, resource);

        Nds.sendEvent(MainNdsScreen.getDualOrDayScreen()
              , NdsEvents.Category.VIEW
              , NdsEvents.Action.SELECT_EVENT
        );
    }

    @Override
    public void onTodoCheckChanged(TodoUIResource todoUIResource, boolean isChecked) {
        presenter.updateTodoCheck(todoUIResource);

        Nds.sendEvent(MainNdsScreen.getDualOrDayScreen()
              , NdsEvents.Category.VIEW
              , isChecked ? NdsEvents.Action.TASK_CHECK : NdsEvents.Action.TASK_UNCHECK
        );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before the setup steps use them. findHeaderView comes last because
        // it needs nestedScrollView from setupNestedScroll and pageAdapter from setupRecyclerView.
        bindButterKnife(this, view);

        setupRecyclerView();
        setupNestedScroll();
        findHeaderView();
    }

    @Subscribe
    public void onCoachMarkFinished(CoachMarkFinishEvent event) {
        // The briefing coach mark is retried when the dual coach mark closes, since
        // isCoachMarkNeeded requires the dual mark to have been shown.
        if (event.getCoachMark() == CoachMarkManager.CoachMark.DUAL) {
            showCoachMarkIfNeeded();
        }
    }

    @Subscribe
    public void onDateSelected(MonthViewEvent.DateSelectedEvent event) {
        // Only a selected date equal to this page's datetime, from the base class, stops this
        // page's loading.
        if (event.getDateTime().isEqualTo(datetime, true)) {
            stopLoading();
        }
    }

    @Subscribe
    public void onPhotoVisibleChanged(SettingEvents.DayViewPhotoVisibleChanged event) {
        // Rebinds every row so the changed photo setting shows; the data itself is unchanged.
        pageAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onDualViewTypeChanged(DualViewEvent.DualViewTypeChanged event) {
        if (recyclerView != null) {
            // Returns the list to its first row whenever the dual view type changes.
            recyclerView.scrollToPosition(0);
        }
    }

    @Subscribe
    public void onHeaderViewChanged(DayViewEvent.HeaderViewChangeEvent event) {
        // Geometry carried by the event is used in place of the values updateHeaderLayout derives
        // from the bottom panel.
        layoutHeader(event.getDualViewMidTop(), event.getDayViewTop());
    }

    @Subscribe
    public void onLocationAgreementClosed(CalendarEvents.LocationAgreementDialogCloseEvent event) {
        if (pageAdapter.hasBriefing()) {
            showCoachMarkIfNeeded();
        }
    }

    @Subscribe
    public void onUiRefresh(CalendarEvents.UiRefreshEvent event) {
        // The selected key changes only when the event carries a time, but loading stops in either
        // case.
        if (event.hasTimeMillis()) {
            pageAdapter.setSelectedKey(event.getTimeMillis());
        }

        stopLoading();
    }
    @Subscribe
    public void onSyncEnd(CalendarEvents.SyncEnd event) {
        startLoading();
    }

    @Subscribe
    public void onWeatherLoaded(WeatherLoadCompletedEvent event) {
        pageAdapter.notifyDataSetChanged();
    }

    private boolean isMainScreenShowing() {
        // Any other host has no location dialog to check, so the answer is false.
        if (!(getActivity() instanceof MainActivity)) {
            return false;
        }

        return ((MainActivity) getActivity()).isLocationDialogShown();
    }

    private int calculateHeaderOffset(int dualViewMidTop, int dayViewTop) {
        // Integer division. For example, with dualViewMidTop 600, headerPadding 48 and dayViewTop
        // 0, the count is 12 and the offset is 600/12 = 50. A mid top below one padding gives a
        // count of 0 and an offset of 0, with no division.
        final int visibleHeaderCount = dualViewMidTop / headerPadding;
        if (visibleHeaderCount == 0) {
            return 0;
        }

        return dualViewMidTop > dayViewTop
                ? (dualViewMidTop - dayViewTop) / visibleHeaderCount
                : 0;
    }

    private void setupNestedScroll() {
        if (getActivity() == null) {
            return;
        }

        // The container is looked up in the activity layout, not in this fragment's view.
        nestedScrollView = getActivity().findViewById(R.id.dayCalendarContainer);
        // The list reports through this callback whether the container may scroll vertically.
        recyclerView.setNestedScrollListener(nestedScrollView::setCanScrollVertically);
    }

    private void setupRecyclerView() {
        // Glide is tied to this fragment, so image requests follow its lifecycle.
        pageAdapter = new DayPageAdapter(this, Glide.with(this));

        final DayViewLayoutManager layoutManager = new DayViewLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(pageAdapter);

        // Nested scrolling is off; the hand-off to the container goes only through the listener
        // set in setupNestedScroll.
        recyclerView.setNestedScrollingEnabled(false);

        // swipe to dismiss
        final ItemTouchHelper.SimpleCallback touchHelperCallback =
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                    // drag not supported.
                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        return false;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder holder, int swipeDir) {
                        // Swipe is allowed only on rows other than day list items and the empty
                        // footer, and any swipe clears the briefing. It also records that today's
                        // briefing is skipped.
                        pageAdapter.clearBriefing();
                        presenter.resetSettings();

                        NdsEvents.Screen parentScreenType = MainNdsScreen.getDualOrDayScreen();
                        // No BRIEF_DELETE event is sent when the parent screen is EVENT_TIME_VIEW.
                        if (parentScreenType == NdsEvents.Screen.EVENT_TIME_VIEW) {
                            return;
                        }

                        Nds.sendEvent(parentScreenType, NdsEvents.Category.VIEW, NdsEvents.Action.BRIEF_DELETE);
                    }

                    @Override
                    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                        // Returning 0 disables swiping for this row; other rows get LEFT and RIGHT
                        // from the callback constructor.
                        if (viewHolder instanceof DayPageAdapter.DayListViewHolder) {
                            return 0;
                        }
                        if (viewHolder instanceof DayPageAdapter.EmptyFooterViewHolder) {
                            return 0;
                        }

                        return super.getSwipeDirs(recyclerView, viewHolder);
                    }
                };

        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void findHeaderView() {
        // nestedScrollView must already be set by setupNestedScroll. The first
        // updateViewVisibility then applies the state of the still-empty adapter.
        headerView = (DayHeaderView) nestedScrollView.findViewById(R.id.day_view_header);

        updateViewVisibility();
    }
}
