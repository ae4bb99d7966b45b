/*
 * Shows one anniversary event together with its list of date rows. The event id comes from the
 * arguments that newInstance sets. loadEvent asks the presenter for that event,
 * showAnniversaryEvent binds it into the top row and asks for its dates, and
 * showAnniversaryEventDetail hands those dates to the adapter. The fragment reloads on
 * schedule-change and sync-end events from the Otto bus, which it joins in onCreate and leaves in
 * onDestroy. It pops itself off the back stack after a successful edit or when the event is
 * reported removed.
 */
package com.nhn.android.calendar.ui.anniversary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.base.BaseFragment;
import com.nhn.android.calendar.ui.common.ActivityStartSupport;
import com.squareup.otto.Subscribe;

import java.util.List;

public class AnniversaryDetailFragment extends BaseFragment implements AnniversaryDetailContracts.View {

    /**
     * Lets onActivityResult match the edit screen's result to the request started from the modify
     * menu item.
     */
    private static final int REQUEST_MODIFY = 4948;

    /**
     * The presenter is built with this fragment as its view when the fragment object is created,
     * before any lifecycle call.
     */
    private AnniversaryDetailPresenter presenter = new AnniversaryDetailPresenter(this);
    private AnniversaryDetailAdapter detailAdapter = new AnniversaryDetailAdapter();

    private static final String EXTRA_EVENT_ID = "eventId";

    private long eventId;

    @BindView(R.id.anniversary_view_list_row)
    View topItemView;
    @BindView(R.id.rv_anniversary_view_list)
    RecyclerView recyclerView;

    @BindDimen(R.dimen.anniversary_top_item_padding)
    int topItemPadding;

    public AnniversaryDetailFragment() {
    }


    @Override
    protected NdsEvents.Screen getNdsScreen() {
        return NdsEvents.Screen.ANNIVERSARY_DETAIL;
    }

    @Subscribe
    public void onScheduleChanged(CalendarEvents.ScheduleChanged event) {
        loadEvent();
    }

    @Subscribe
    public void onSyncEnd(CalendarEvents.SyncEnd event) {
        loadEvent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the edit screen pops back; a cancelled edit leaves the detail on
        // screen.
        if (requestCode == REQUEST_MODIFY && resultCode == Activity.RESULT_OK) {
            popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPresenter(presenter);
        setHasOptionsMenu(true);

        // Reads back the id that newInstance stored, before any view exists.
        eventId = getFragmentArgs().getLong(EXTRA_EVENT_ID);

        // Pairs with the unregister in onDestroy; Otto delivers to the @Subscribe methods only
        // while the fragment is registered.
        EventBusProvider.register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_anniversary, menu);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.anniversary_deatil_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_anniversary_modify) {
            // The result comes back through onActivityResult, where an OK result closes this
            // detail.
            ActivityStartSupport.openAnniversaryEditForResult(this, eventId, REQUEST_MODIFY);
            Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_DETAIL, NdsEvents.Category.HEADER, NdsEvents.Action.EDIT);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindButterKnife(this, view);

        // The adapter is attached before the first load, so date rows that arrive later land in a
        // list that is already on screen.
        setupRecyclerView();
        loadEvent();
    }

    @Override
    public void showAnniversaryEvent(Anniversary anniversary) {
        // Each call wraps the same top row in a fresh AnniversaryView and passes 0 as the row
        // position.
        AnniversaryView anniversaryView = new AnniversaryView(topItemView);
        ViewUtils.setPaddingTop(topItemView, topItemPadding);
        anniversaryView.bind(anniversary, 0, Glide.with(this));
        // The dates are fetched only after the event itself is shown, which chains the two
        // presenter calls.
        presenter.fetchAnniversaryEventDetail(anniversary);
    }

    @Override
    public void showAnniversaryEventDetail(List<AnniversaryDateInfo> anniversaryDateInfos) {
        detailAdapter.setDateInfos(anniversaryDateInfos);
    }

    @Override
    public void showRemovedMessage() {
        // A removed event closes the detail by popping the back stack.
        popBackStack();
    }

    private void loadEvent() {
        presenter.loadAnniversaryEvent(eventId);
    }

    /**
     * AnniversaryActivity.showDetailFragment calls this; the id travels in the arguments bundle so
     * that onCreate can read it back.
     */
    static AnniversaryDetailFragment newInstance(long eventId) {
        AnniversaryDetailFragment detailFragment = new AnniversaryDetailFragment();
        Bundle args = new Bundle();
        args.putLong(EXTRA_EVENT_ID, eventId);
        detailFragment.setArguments(args);
        return detailFragment;
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(detailAdapter);
    }
}
