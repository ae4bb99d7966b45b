package com.nhn.android.calendar.ui.main.write.group;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.TodoData;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.main.write.WriteBaseFragment;
import com.nhn.android.calendar.ui.main.write.WriteDataProvider;
import com.squareup.otto.Subscribe;

@Deprecated
public class GroupFragment extends WriteBaseFragment implements GroupContract.View {


    @BindView(R.id.group_recycler_view)
    RecyclerView groupRecyclerView;

    GroupPresenter presenter;
    GroupRecyclerViewAdapter adapter;

    private TodoData todoData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        loadTodoData();
        createPresenter();
    }

    private void registerEventBus() {
        EventBusProvider.register(this);
    }

    private void loadTodoData() {
        if (getActivity() == null) {
            return;
        }

        todoData = WriteDataProvider.from(getActivity()).getData(TodoData.class);
    }

    private void createPresenter() {
        presenter = new GroupPresenter(this, todoData);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_write_group, container, false);
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        groupRecyclerView.setHasFixedSize(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        groupRecyclerView.setLayoutManager(layoutManager);

        // Relies on the presenter built in onCreate; the adapter keeps the given list and the
        // selected group for row highlighting.
        adapter = new GroupRecyclerViewAdapter(presenter.getTodoGroups(), presenter.getSelectedTodoGroup());
        groupRecyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshGroupRecyclerView() {
        adapter.updateItems(presenter.getTodoGroups(), presenter.getSelectedTodoGroup());
    }

    @Override
    public String getTitle() {
        return getString(R.string.todo_group_text);
    }

    @Override
    public void onSave() {

    }

    @Override
    public void onDestroy() {
        // Balances the registration in onCreate, so a destroyed fragment stops receiving selection
        // events.
        super.onDestroy();
        EventBusProvider.unregister(this);
    }

    /**
     * Otto calls this for each SelectedTodoGroupChanged posted by a row tap; the presenter stores
     * the group and triggers the refresh.
     */
    @Subscribe
    public void onSelectedTodoGroupChanged(GroupEvent.SelectedTodoGroupChanged event) {
        presenter.setSelectedTodoGroup(event.getTodoGroup());
    }

}
