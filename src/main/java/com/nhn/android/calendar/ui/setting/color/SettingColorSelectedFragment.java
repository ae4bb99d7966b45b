/*
 * Screen for creating or editing a color group, with a name field and a five-column grid of theme
 * colors. onCreate picks the mode from the group-id argument, where -1 means a new group: it loads
 * the stored group or asks the presenter for a draft. onViewCreated then binds views, fills the
 * grid and fills the name field, all of which need colorGroup, so onCreate must run first. Tapping
 * a color makes it the adapter's selected color. The done menu item saves through the presenter,
 * posts ColorCreateOrModifyEvent, hides the keyboard and closes the screen.
 */
package com.nhn.android.calendar.ui.setting.color;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.ColorGroup;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.CategoryColor;
import com.nhn.android.calendar.support.theme.CategoryColorSupport;
import com.nhn.android.calendar.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.ui.common.AppToast;
import com.nhn.android.calendar.ui.setting.ColorOvalShapeDrawable;
import com.nhn.android.calendar.ui.setting.SettingBaseFragment;

import java.util.HashSet;

import org.apache.commons.lang3.StringUtils;

public class SettingColorSelectedFragment extends SettingBaseFragment {
    /**
     * One grid cell per theme color, where the position is the index into the theme's color list.
     * The state is the selected color id (-1 for none) and the set of ids already used by groups.
     */
    public class ColorSelectedAdapter extends RecyclerView.Adapter<ColorSelectedAdapter.ColorSelectedViewHolder> {
        public class ColorSelectedViewHolder extends RecyclerView.ViewHolder {
            @BindView(com.facebook.R.id.image)
            public ImageView imageView;
            private CategoryColorSupport colorSupport;

            public ColorSelectedViewHolder(View itemView) {
                super(itemView);
                this.colorSupport = AppThemeColorSupport.getColorSupport();
                // The click listener reads the holder's adapter position when the click happens,
                // so a recycled holder always resolves the color it currently shows.
                itemView.setOnClickListener(v -> this.onColorClicked(v));
                ButterKnife.bind(this, itemView);
            }

            /**
             * Both the selected color and every used color count as checked. With used ids {3, 7}
             * and selected id 5, the cells for 3, 5 and 7 draw as checked.
             */
            private boolean isColorSelected(CategoryColor categoryColor) {
                return categoryColor.getIdValue() == ColorSelectedAdapter.this.selectedColor
                        || ColorSelectedAdapter.this.usedColors.contains(categoryColor.getIdValue());
            }

            /**
             * Only a non-null color changes the selection. The whole grid is then redrawn so both
             * the old and the new selected cell update.
             */
            private void onColorClicked(View view) {
                CategoryColor categoryColor = this.colorSupport.getColor(this.getAdapterPosition());
                if (categoryColor != null) {
                    ColorSelectedAdapter.this.selectedColor = categoryColor.getIdValue();
                    ColorSelectedAdapter.this.notifyDataSetChanged();
                }
            }

            /**
             * Only the selected color gets the white border. The checked state also covers colors
             * already used by other groups.
             */
            public void bindColor(int position) {
                CategoryColor categoryColor = this.colorSupport.getColor(position);
                ColorOvalShapeDrawable drawable = new ColorOvalShapeDrawable(this.itemView);
                drawable.setColor(categoryColor.getColorValue());
                if (categoryColor.getIdValue() == ColorSelectedAdapter.this.selectedColor) {
                    drawable.setBorderColor(0xFFFFFFFF);
                }
                drawable.setChecked(this.isColorSelected(categoryColor));
                this.imageView.setBackground(drawable);
            }
        }

        private HashSet<Integer> usedColors;
        private int selectedColor;

        public ColorSelectedAdapter() {
            super();
            this.usedColors = new HashSet<>();
            // The adapter starts with no selection and an empty used set until setupRecyclerView
            // supplies the real values.
            this.selectedColor = -1;
        }

        @Override
        public void onBindViewHolder(@NonNull ColorSelectedViewHolder holder, int position) {
            holder.bindColor(position);
        }

        @Override
        @NonNull
        public ColorSelectedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ColorSelectedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.color_selected_list_item, parent, false));
        }

        /**
         * The given set itself is stored, so later changes to it show up on the next bind.
         */
        public void setUsedColors(HashSet<Integer> usedColors) {
            this.usedColors = usedColors;
        }

        public void setSelectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
        }

        @Override
        public int getItemCount() {
            // The count equals the theme's color count, so each position maps directly to
            // getColor(position).
            return AppThemeColorSupport.getColorSupport().getColorCount();
        }
    }

    private static final String EXTRA_COLOR_GROUP_ID = "colorGroupId";
    private ColorSelectedAdapter colorAdapter;
    private ColorGroup colorGroup;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    /**
     * True only when a group id other than -1 was passed, which decides between update and create
     * on save.
     */
    private boolean isModifying;
    @BindView(R.id.color_name)
    public EditText colorName;
    @BindView(R.id.delete_button)
    public View deleteButton;
    private SettingColorManagementPresenter presenter;
    @BindDimen(R.dimen.color_grid_item_margin)
    public int gridItemMargin;

    public SettingColorSelectedFragment() {
        super();
        this.colorAdapter = new ColorSelectedAdapter();
        this.presenter = new SettingColorManagementPresenter();
    }

    private void initNameField() {
        this.colorName.setText(this.colorGroup.colorGroupName);
        // The name is capped at 10 characters, and the keyboard opens so the user can edit the
        // name right away.
        this.colorName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        SoftKeyBoardUtils.showSoftKeyboard(this.colorName);
    }

    public static SettingColorSelectedFragment newInstance() {
        // -1 is the id that onCreate treats as "create a new group".
        return SettingColorSelectedFragment.newInstanceForGroup(-1);
    }

    public static SettingColorSelectedFragment newInstanceForGroup(long colorGroupId) {
        Bundle args = new Bundle();
        args.putLong(EXTRA_COLOR_GROUP_ID, colorGroupId);
        SettingColorSelectedFragment fragment = new SettingColorSelectedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void saveColorGroup() {
        // A name that is empty or only whitespace shows a toast; nothing is saved and the screen
        // stays open.
        if (StringUtils.isBlank(this.colorName.getText().toString())) {
            AppToast.show(R.string.require_content);
        } else {
            int selectedColor = this.colorAdapter.selectedColor;
            if (this.isModifying) {
                this.presenter.updateColorGroup(selectedColor, this.colorName.getText().toString(), this.colorGroup);
            } else {
                this.presenter.createColorGroup(selectedColor, this.colorName.getText().toString());
            }
            // The event is posted only after the save call, so listeners that reload groups see
            // the new data.
            EventBusProvider.post(new ColorCreateOrModifyEvent());
            SoftKeyBoardUtils.hideSoftKeyboard(this.colorName);
            this.close();
        }
    }

    private void setupRecyclerView() {
        // Colors taken by existing groups are passed in so the grid shows them as checked.
        this.colorAdapter.setUsedColors(this.presenter.getUsedColors());
        this.colorAdapter.setSelectedColor(this.colorGroup.colorGroupColor);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 5);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.addItemDecoration(new GridItemDecoration(this.gridItemMargin));
        this.recyclerView.setAdapter(this.colorAdapter);
    }

    @Override
    public boolean onBackPressed() {
        SoftKeyBoardUtils.hideSoftKeyboard(this.colorName);
        return super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // A missing argument also reads as -1, so the screen then creates a new group.
        long colorId = this.getArgumentsBundle().getLong(EXTRA_COLOR_GROUP_ID, -1);
        if (colorId != -1) {
            this.isModifying = true;
            this.colorGroup = this.presenter.getColorGroup(colorId);
        } else {
            this.colorGroup = this.presenter.newColorGroup();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_done, menu);
        // The done menu also contains an add item, which this screen hides.
        MenuItem menu_add = menu.findItem(R.id.menu_add);
        if (menu_add != null) {
            menu_add.setVisible(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_color_selected, parent, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_done) {
            return super.onOptionsItemSelected(item);
        } else {
            this.saveColorGroup();
            return true;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the next two calls, which use recyclerView and colorName.
        this.bindViews(this, view);
        this.setupRecyclerView();
        this.initNameField();
        // INVISIBLE hides the delete button but keeps its layout space, and this happens in both
        // create and edit mode.
        this.deleteButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getTitleResId() {
        return R.string.manage_color_title;
    }
}
