/*
 * Shows the anniversary list with an empty-state text, a floating add button and a tap-through to
 * the detail screen. Lifecycle order matters: the presenter exists from construction, and onCreate
 * builds the adapter and registers on the event bus. onCreateView binds views and attaches the
 * adapter, and onActivityCreated tints the button from the calendar colors and starts the first
 * fetch. Schedule-changed and sync-end bus events refetch, results arrive in showAnniversary, and
 * onDestroy undoes the registration.
 */
package com.nhn.android.calendar.ui.anniversary;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.common.ActivityStartSupport;
import com.squareup.otto.Subscribe;

import java.util.List;

public class AnniversaryViewFragment extends BaseFragment
        implements AnniversaryContracts.View, AnniversaryContracts.UserAction {

    public static final String FRAGMENT_TAG = "anniversary_view_fragment";
    @BindView(R.id.anniversary_list)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindColor(R.color.anniversary_color)
    int defaultAnniversaryColor;
    @BindDimen(R.dimen.anniversary_top_margin)
    int topMargin;
    @BindDimen(R.dimen.anniversary_bottom_margin)
    int bottomMargin;
    private AnniversaryAdapter adapter;
    /**
     * Created with the fragment, so setPresenter in onCreate and the bus handlers always find a
     * presenter.
     */
    private AnniversaryPresenter presenter = new AnniversaryPresenter(this);
    /**
     * Set by applyCalendarColors and read only for the floating button tint.
     */
    private int themeColor;
    private int themeAccentColor;

    private void createAdapter() {
        adapter = new AnniversaryAdapter(Glide.with(this), this);
    }

    private boolean isListEmpty(List<Anniversary> list) {
        return list == null || list.isEmpty();
    }

    public static Fragment newInstance() {
        return new AnniversaryViewFragment();
    }

    /**
     * With no default calendar the button uses the anniversary color with a white icon; otherwise
     * it takes the pressed and themed colors of that calendar's palette.
     */
    private void applyCalendarColors() {
        Calendar calendar = presenter.getCalendar();
        if (calendar == null) {
            themeColor = defaultAnniversaryColor;
            themeAccentColor = Color.WHITE;
        } else {
            UiColor uiColor = AppThemeColorSupport.getFragmentUiColor(this, calendar.colorId);
            themeColor = uiColor.getPressedColor();
            themeAccentColor = uiColor.getThemedColor();
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new AnniversaryDecoration());
    }

    @Override
    protected NdsEvents.Screen getNdsScreen() {
        return NdsEvents.Screen.ANNIVERSARY;
    }

    @Override
    public void onFabAction() {
        ActivityStartSupport.openAnniversaryWrite(this);
        Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY, NdsEvents.Category.LIST, NdsEvents.Action.ADD);
    }

    /**
     * Every schedule change reloads the whole list instead of patching the adapter; onSyncEnd does
     * the same after a sync.
     */
    @Subscribe
    public void onScheduleChanged(CalendarEvents.ScheduleChanged scheduleChanged) {
        presenter.fetchAnniversaryEventList();
    }

    @Subscribe
    public void onSyncEnd(CalendarEvents.SyncEnd syncEnd) {
        presenter.fetchAnniversaryEventList();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        applyCalendarColors();
        setFabTintWithIcon(themeColor, themeAccentColor);
        // Colors are applied first because setFabTintWithIcon reads themeColor and
        // themeAccentColor.
        presenter.fetchAnniversaryEventList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before onCreateView, where setupRecyclerView attaches it.
        createAdapter();
        setPresenter(presenter);
        setFabEnabled(true);
        // The registration lasts from onCreate to onDestroy, spanning any view recreation in
        // between.
        EventBusProvider.register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.anniversary_view, container, false);
        bindButterKnife(this, view);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.unregister(this);
    }

    @Override
    public void onItemClicked(Anniversary anniversary) {
        // The cast assumes the host is AnniversaryActivity and throws ClassCastException
        // otherwise. A null activity, as after detaching, just ignores the tap.
        AnniversaryActivity activity = (AnniversaryActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.showAnniversaryDetail(anniversary.getEvent().eventId);
        Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY, NdsEvents.Category.LIST, NdsEvents.Action.ANNIVERSARY_TITLE);
    }

    @Override
    public void showAnniversary(List<Anniversary> list) {
        // A null or empty list shows the empty view and hides the list, but the adapter still
        // receives the list as given, null included.
        ViewUtils.setVisibleOrGone(emptyView, isListEmpty(list));
        ViewUtils.setVisibleOrGone(recyclerView, !isListEmpty(list));
        adapter.setItems(list);
    }

    /**
     * Gives the first row a top margin and every row a bottom margin. With topMargin 16 and
     * bottomMargin 8 pixels, row 0 gets 16 above and 8 below, and later rows get only 8 below.
     */
    class AnniversaryDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            float top = 0;
            float bottom = 0;
            if (parent.getChildLayoutPosition(view) == 0) {
                top = topMargin;
            }
            bottom = bottomMargin;
            outRect.set(0, (int) top, 0, (int) bottom);
        }
    }
}
