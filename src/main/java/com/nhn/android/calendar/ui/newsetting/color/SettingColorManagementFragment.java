/*
 * Settings screen that lists the color groups. Tapping a row opens the editor for that group, the
 * add menu item opens the editor with no group id, and a delete control asks for confirmation
 * before anything is removed. The list comes from ColorGroupManager. refreshList reloads it after
 * a confirmed delete and whenever a ColorGroupChangedEvent arrives on the bus;
 * SettingColorSelectedFragment posts that event after it saves. The group waiting for deletion is
 * held in selectedGroup between showDeleteDialog and onDialogConfirmed. The inner adapter combines
 * the shared list adapter with a swipe manager, and each row can be swiped only while more than
 * one group exists.
 */
package com.nhn.android.calendar.ui.newsetting.color;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemMangerImpl;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.data.model.ColorGroup;
import com.nhn.android.calendar.support.bus.BusProvider;
import com.nhn.android.calendar.support.color.ColorPalette;
import com.nhn.android.calendar.ui.base.BaseListAdapter;
import com.nhn.android.calendar.ui.dialog.DialogBuilder;
import com.nhn.android.calendar.ui.dialog.callback.DialogCallbacks.DialogResultListener;
import com.nhn.android.calendar.ui.newsetting.SettingBaseFragment;
import com.nhn.android.calendar.ui.views.OvalView;
import com.squareup.otto.Subscribe;

import java.util.List;

public class SettingColorManagementFragment extends SettingBaseFragment implements DialogResultListener {

    /**
     * Request code given to the delete confirmation dialog, so that onDialogConfirmed can tell
     * that dialog's result apart from others.
     */
    private static final int REQUEST_DELETE_COLOR_GROUP = 3333;

    private static final int DEFAULT_SPAN_COUNT = 5;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindDimen(R.dimen.color_grid_item_margin)
    int gridItemMargin;

    /**
     * One adapter for each fragment instance; setupRecyclerView attaches it and fills it, and
     * refreshList replaces its items.
     */
    private ColorGroupArrayAdapter adapter = new ColorGroupArrayAdapter();

    private ColorGroupManager colorGroupManager = new ColorGroupManager();

    /**
     * Group whose deletion is waiting for confirmation. It is set when the dialog opens, because
     * the dialog callbacks only receive the request code.
     */
    private ColorGroup selectedGroup;

    @Override
    protected int getTitleResId() {
        return R.string.manage_color_group;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus registration runs from onCreate to onDestroy rather than over the view's
        // lifetime, so a change posted while the editor is on screen still reaches
        // onColorGroupChanged.
        BusProvider.register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add, menu);

        // adding is only offered while fewer than 14 color groups exist
        MenuItem addItem = menu.findItem(R.id.menu_add);
        if (addItem != null) {
            // The count is read from the adapter, so the result depends on whether
            // setupRecyclerView has already filled it.
            addItem.setVisible(adapter.getItemCount() < 14);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_color_management, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                openColorEditor();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before setupRecyclerView, which uses recyclerView.
        bindViews(this, view);

        setupRecyclerView();
    }

    private void showDeleteDialog(ColorGroup colorGroup) {
        // Stored before the dialog is shown, because onDialogConfirmed only gets the request code
        // and reads the group back from this field.
        selectedGroup = colorGroup;
        DialogBuilder.create(this, REQUEST_DELETE_COLOR_GROUP)
                .withPositiveButton()
                .setTitle(R.string.delete)
                .setMessage(buildDeleteMessage(colorGroup))
                .withNegativeButton()
                .show();
    }

    private CharSequence buildDeleteMessage(ColorGroup colorGroup) {
        // For a group named Work this builds 'Work' followed by a space, the first message line, a
        // newline, and then the second and third lines joined with no separator.
        return new StringBuilder()
                .append("'")
                .append(colorGroup.name)
                .append("' ")
                .append(getString(R.string.color_group_delete_msg_1_line))
                .append("\n")
                .append(getString(R.string.color_group_delete_msg_2_line))
                .append(getString(R.string.color_group_delete_msg_3_line));
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Initial fill; later loads go through refreshList.
        adapter.setItems(colorGroupManager.getColorGroups());
    }

    private void openColorEditor() {
        // Unlike onItemClicked, no group id is passed here, which is the editor's create case.
        showFragment(new SettingColorSelectedFragment());
    }

    private void refreshList() {
        final List<ColorGroup> colorGroups = colorGroupManager.getColorGroups();
        adapter.setItems(colorGroups);

        // Without a menu helper only the list is updated, and the add item's visibility is left
        // unchanged.
        if (getMenuHelper() == null) {
            return;
        }
        // Same threshold as onCreateOptionsMenu, checked again after each change. For example,
        // deleting one group out of 14 leaves 13, so the add item shows again.
        getMenuHelper().setItemVisible(R.id.menu_add, colorGroups.size() < 14);
    }

    @Override
    public void onDialogCancel(int requestCode) {

    }

    @Override
    public void onDialogConfirmed(int requestCode, String returnValue) {
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_DELETE_COLOR_GROUP) {
            // Returns without deleting when no group was recorded by showDeleteDialog.
            if (selectedGroup == null) {
                return;
            }
            colorGroupManager.deleteColorGroup(selectedGroup);
            refreshList();
            // After the list is reloaded, any rows left swiped open are closed so that none stays
            // open over the changed data.
            adapter.closeAllItems();
        }
    }

    @Override
    public void onDialogDismiss(int requestCode) {

    }

    @Subscribe
    public void onColorGroupChanged(ColorGroupChangedEvent colorGroupChangedEvent) {
        refreshList();
    }

    /**
     * List adapter for the color group rows. Swipe state is kept in swipeHelper, and each
     * SwipeItemMangerInterface method here passes its call to swipeHelper unchanged.
     */
    class ColorGroupArrayAdapter extends BaseListAdapter<ColorGroup> implements SwipeAdapterInterface, SwipeItemMangerInterface {
        /**
         * The swipe manager is built with this adapter, which also answers as the
         * SwipeAdapterInterface, for example through getSwipeLayoutResourceId.
         */
        private SwipeItemMangerImpl swipeHelper = new SwipeItemRecyclerMangerImpl(this);

        @Override
        public void closeAllItems() {
            swipeHelper.closeAllItems();
        }

        @Override
        public void a(int position) {
            swipeHelper.a(position);
        }

        @Override
        public void a(SwipeLayout layout) {
            swipeHelper.a(layout);
        }

        @Override
        public void setMode(Attributes.Mode mode) {
            swipeHelper.setMode(mode);
        }

        @Override
        public void setItems(List<ColorGroup> items) {
            super.setItems(items);
        }

        @NonNull
        public ColorGroupArrayAdapter.ColorGroupViewHolder createColorGroupViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ColorGroupViewHolder(inflateItemView(parent, R.layout.color_management_list_item));
        }

        @Override
        public List<Integer> getOpenItems() {
            return swipeHelper.getOpenItems();
        }

        @Override
        public void b(int position) {
            swipeHelper.b(position);
        }

        @Override
        public void b(SwipeLayout layout) {
            swipeHelper.b(layout);
        }

        @Override
        public List<SwipeLayout> getOpenLayouts() {
            return swipeHelper.getOpenLayouts();
        }

        @Override
        public boolean isOpen(int position) {
            return swipeHelper.isOpen(position);
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Every row uses the same child id, so the swipe manager finds the SwipeLayout the
            // same way at each position.
            return R.id.swipe_layout;
        }

        @Override
        public Attributes.Mode getMode() {
            return swipeHelper.getMode();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates ColorGroupViewHolder.
            final ColorGroup colorGroup = getItem(position);
            ((ColorGroupViewHolder) holder).bind(colorGroup);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createColorGroupViewHolder(parent, viewType);
        }

        /**
         * Holder for one group row. ButterKnife.bind fills its fields and ties the color_layout
         * and color_delete clicks to the annotated methods.
         */
        class ColorGroupViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.image)
            OvalView imageView;

            @BindView(R.id.color_name)
            TextView colorName;

            @BindView(R.id.swipe_layout)
            SwipeLayout swipeLayout;

            ColorGroupViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            private void updateSwipeEnabled() {
                // Decided from the adapter's current item count. With one group the count is 1, so
                // swiping is turned off; with two or more it is on.
                swipeLayout.setSwipeEnabled(getItemCount() > 1);
            }

            @OnClick(R.id.color_delete)
            public void onDeleteClicked() {
                // A holder that no longer has an adapter position gets NO_POSITION, which cannot
                // be used as an index into items, so the click is dropped.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // items is the list held by the base adapter; its element at this holder's
                // position is the group the row shows.
                ColorGroup colorGroup = items.get(getAdapterPosition());
                if (colorGroup == null) {
                    return;
                }
                showDeleteDialog(colorGroup);
            }

            @SuppressWarnings("unused")
            @OnClick(R.id.color_layout)
            public void onItemClicked() {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                ColorGroup colorGroup = items.get(getAdapterPosition());
                if (colorGroup == null) {
                    return;
                }

                // Passing the group's id makes the editor load that group in edit mode.
                showFragment(SettingColorSelectedFragment.newInstance(colorGroup.groupId));
            }

            void bind(ColorGroup colorGroup) {
                final ColorPalette colorPalette = ColorPalette.getInstance();
                // The group stores a palette color id; the palette turns it into the color drawn
                // in the oval.
                final int color = colorPalette.getColor(colorGroup.colorId);

                imageView.setColor(color);
                colorName.setText(colorGroup.name);

                // Called on each bind with the holder's current position, because holders are
                // reused across positions.
                swipeHelper.c(itemView, getAdapterPosition());

                // Run on every bind, so a reused row picks up the swipe setting for the current
                // list size.
                updateSwipeEnabled();
            }
        }
    }
}
