/*
 * Shows the list of recommended events in the event editor, and hides its whole layout when there
 * is nothing to show or a choice is made. It shares an activity-scoped RecommendEventViewModel: it
 * observes the events LiveData to fill the adapter and toggle visibility, and hands a tapped event
 * to the view model's selectedEvent. onViewCreated binds views first, then observes, then builds
 * the RecyclerView. Each close path reports its action through Nds.sendEvent.
 */
package com.nhn.android.calendar.ui.write.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.support.util.ViewUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RecommendEventFragment extends Fragment {

    @BindView(R.id.recommend_event_list)
    RecyclerView recyclerView;

    @BindView(R.id.empty_view)
    View emptyView;

    private RecommendEventViewModel viewModel;

    private RecommendEventAdapter adapter;

    private View rootView;

    /**
     * The adapter gets a Glide request manager tied to this fragment and a listener that routes
     * taps to onEventSelected.
     */
    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecommendEventAdapter(Glide.with(this), createSelectListener());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Without an attached activity, no view model is fetched and viewModel stays null.
     */
    private void observeViewModel() {
        if (getActivity() == null) {
            return;
        }
        // Scoping to the activity gives the editor and this fragment one view model and the same
        // LiveData. The observer follows the activity's lifecycle, not this fragment's view.
        viewModel = ViewModelProviders.of(getActivity()).get(RecommendEventViewModel.class);
        viewModel.getEvents().observe(getActivity(), this::onEventsChanged);
    }

    /**
     * A null list is ignored. An empty list hides the root and a non-empty one shows it; in both
     * cases the adapter receives the list.
     */
    private void onEventsChanged(List<RecommendEvent> recommendEvents) {
        if (recommendEvents == null) {
            return;
        }

        setViewVisible(CollectionUtils.isNotEmpty(recommendEvents));
        adapter.setItems(recommendEvents);
    }

    /**
     * The list is hidden before the chosen event is handed to the shared selectedEvent LiveData.
     */
    private void onEventSelected(RecommendEvent brickEvent) throws Exception {
        setViewVisible(false);
        viewModel.getSelectedEvent().p(brickEvent);
    }

    @NonNull
    private Consumer<RecommendEvent> createSelectListener() {
        return this::onEventSelected;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend_event, container, false);
    }

    /**
     * The adapter exists only if onViewCreated ran, hence the null check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.dispose();
        }
    }

    @OnClick(R.id.empty_view)
    void onEmptyClicked() {
        closeWithAction(NdsEvents.Action.RECOMMEND_EVENT_CLOSE_LAYER);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        ButterKnife.bind(this, view);

        observeViewModel();
        setupRecyclerView();
    }

    /**
     * Does nothing while the root is already gone or when the adapter holds no events. Otherwise
     * it hides the root and reports the given action.
     */
    public void closeIfNotEmpty(NdsEvents.Action action) {
        if (rootView.getVisibility() == View.GONE) {
            return;
        }
        if (adapter.getEventCount() > 0) {
            closeWithAction(action);
        }
    }

    void closeWithAction(NdsEvents.Action action) {
        setViewVisible(false);
        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, action);
    }

    /**
     * Visibility is toggled on the inflated root, so the list and the empty view hide and show
     * together.
     */
    void setViewVisible(boolean visible) {
        ViewUtils.setVisibleOrGone(rootView, visible);
    }
}
