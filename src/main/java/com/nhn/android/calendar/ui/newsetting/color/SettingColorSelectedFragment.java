/*
 * Editor screen for one color group, used both to create a group and to edit one. onCreate reads
 * the group id argument: -1 means a fresh group is created through ColorGroupManager, and any
 * other id loads that group and sets edit mode. Once the view exists, a five-column grid shows
 * every palette color with used and selected colors marked, and the name field is prefilled and
 * opened for typing. The done menu item runs saveColorGroup, which checks the name, then updates
 * or adds the group, posts a ColorGroupChangedEvent, and closes the screen. The chosen color lives
 * in the adapter's selectedColorId and changes when a cell is tapped.
 */
package com.nhn.android.calendar.ui.newsetting.color;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.data.model.ColorGroup;
import com.nhn.android.calendar.support.bus.BusProvider;
import com.nhn.android.calendar.support.color.ColorItem;
import com.nhn.android.calendar.support.color.ColorPalette;
import com.nhn.android.calendar.support.util.KeyboardUtils;
import com.nhn.android.calendar.ui.newsetting.ColorCircleDrawable;
import com.nhn.android.calendar.ui.newsetting.SettingBaseFragment;

import java.util.HashSet;

import org.apache.commons.lang3.StringUtils;

public class SettingColorSelectedFragment extends SettingBaseFragment {

    /**
     * Bundle key under which newInstance stores the group id and onCreate reads it back.
     */
    private static final String ARG_COLOR_GROUP_ID = "colorGroupId";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.color_name)
    EditText colorName;

    @BindView(R.id.delete_button)
    View deleteButton;

    @BindDimen(R.dimen.color_grid_item_margin)
    int gridItemMargin;

    private ColorSelectedAdapter adapter = new ColorSelectedAdapter();

    private ColorGroupManager colorGroupManager = new ColorGroupManager();

    private ColorGroup selectedGroup;
    /**
     * True only when onCreate received an id other than -1; saveColorGroup uses it to choose
     * between updating and adding.
     */
    private boolean isEditMode;

    /**
     * newInstance(42) opens group 42 for editing, while newInstance(-1) gives the create case.
     */
    public static SettingColorSelectedFragment newInstance(long groupId) {
        Bundle args = new Bundle();
        args.putLong(ARG_COLOR_GROUP_ID, groupId);

        SettingColorSelectedFragment fragment = new SettingColorSelectedFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Passes -1, the value that onCreate treats as having no existing group.
     */
    public static SettingColorSelectedFragment createNewInstance() {
        return newInstance(-1);
    }

    @Override
    protected int getTitleResId() {
        return R.string.manage_color_title;
    }

    @Override
    public boolean onBackPressed() {
        // The keyboard is closed before the default back handling, because initColorNameInput
        // opened it.
        KeyboardUtils.hideKeyboard(colorName);
        return super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArgs();
        // A missing key falls back to -1, which selects create mode.
        final long colorGroupId = args.getLong(ARG_COLOR_GROUP_ID, -1);

        final ColorGroup colorGroup;

        if (colorGroupId != -1) {
            isEditMode = true;
            // The id must resolve to a group, because the group's name and colorId are read when
            // the view is built.
            colorGroup = colorGroupManager.getColorGroup(colorGroupId);
        } else {
            colorGroup = colorGroupManager.createColorGroup();
        }
        selectedGroup = colorGroup;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_done, menu);

        MenuItem addItem = menu.findItem(R.id.menu_add);
        if (addItem != null) {
            addItem.setVisible(false);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_color_selected, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_done:
                saveColorGroup();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(this, view);

        setupRecyclerView();
        initColorNameInput();

        deleteButton.setVisibility(View.INVISIBLE);
    }

    private void initColorNameInput() {
        colorName.setText(selectedGroup.name);
        // Limits the name typed into the field to 10 characters.
        colorName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        KeyboardUtils.showKeyboard(colorName);
    }

    private void setupRecyclerView() {
        // Colors already taken by groups are marked as used. The starting selection is the group's
        // own colorId, either from the loaded group or from the group that createColorGroup made.
        adapter.setUsedColorIds(colorGroupManager.getUsedColorIds());
        adapter.setSelectedColor(selectedGroup.colorId);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(gridItemMargin));
        recyclerView.setAdapter(adapter);
    }

    private void saveColorGroup() {
        // isBlank counts whitespace-only input such as three spaces as empty. In that case a toast
        // is shown and the editor stays open without saving.
        if (StringUtils.isBlank(colorName.getText().toString())) {
            com.nhn.android.calendar.ui.common.ToastHelper.show(R.string.require_content);
            return;
        }

        if (isEditMode) {
            // Edit mode passes selectedGroup so the manager changes that existing group. Create
            // mode adds a new group from just the chosen color id and the name.
            colorGroupManager.updateColorGroup(adapter.selectedColorId, colorName.getText().toString(), selectedGroup);
        } else {
            colorGroupManager.addColorGroup(adapter.selectedColorId, colorName.getText().toString());
        }

        // Posted after the manager has stored the change, so the listening list screen reloads
        // data that already includes it.
        BusProvider.post(new ColorGroupChangedEvent());
        KeyboardUtils.hideKeyboard(colorName);
        finishFragment();
    }

    /**
     * Adapter for the color grid. It keeps the ids marked as used and the currently chosen id, and
     * it creates one cell for each palette color.
     */
    class ColorSelectedAdapter extends RecyclerView.Adapter {
        /**
         * Replaced as a whole by setUsedColorIds; until then it is an empty set, so no color
         * counts as used.
         */
        private HashSet<Integer> usedColorIds = new HashSet<>();

        /**
         * Holds -1 until setSelectedColor runs or a cell is tapped; saveColorGroup saves this
         * value as the group's color.
         */
        private int selectedColorId = -1;

        @NonNull
        public ColorSelectedViewHolder createSelectedViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ColorSelectedViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.color_selected_list_item, parent, false));
        }

        public void setSelectedColor(int colorId) {
            selectedColorId = colorId;
        }

        public void bindColorItem(@NonNull ColorSelectedViewHolder viewHolder, int position) {
            viewHolder.bind(position);
        }

        public void setUsedColorIds(HashSet<Integer> usedColorIds) {
            this.usedColorIds = usedColorIds;
        }

        @Override
        public int getItemCount() {
            // The grid always shows the whole palette, and used colors are still listed.
            return ColorPalette.getInstance().size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            bindColorItem((ColorSelectedViewHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createSelectedViewHolder(parent, viewType);
        }

        class ColorSelectedViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.image)
            ImageView imageView;

            ColorSelectedViewHolder(View view) {
                super(view);
                // A tap takes the palette item at this cell's position as the new choice and then
                // rebinds every cell, so the old choice loses its border and the new one gains it.
                view.setOnClickListener(clickedView -> {
                    final ColorItem item = ColorPalette.getInstance().getItem(getAdapterPosition());
                    if (item == null) {
                        return;
                    }
                    selectedColorId = item.getId();
                    notifyDataSetChanged();
                });
                ButterKnife.bind(this, view);
            }

            private boolean isUsed(ColorItem item) {
                // The chosen color also counts as used, so the selected cell is drawn in the used
                // state as well.
                return item.getId() == selectedColorId || usedColorIds.contains(item.getId());
            }

            void bind(int position) {
                ColorItem item = ColorPalette.getInstance().getItem(position);
                ColorCircleDrawable background = new ColorCircleDrawable();
                background.setColor(item.getColor());

                // Only the chosen cell gets the white border. For example, with id 3 chosen, the
                // cell with id 3 gets the border and the used state, and any other cell is marked
                // used only if its id is in usedColorIds.
                if (item.getId() == selectedColorId) {
                    background.setBorderColor(Color.WHITE);
                }
                background.setUsed(isUsed(item));

                imageView.setBackground(background);
            }
        }
    }
}
