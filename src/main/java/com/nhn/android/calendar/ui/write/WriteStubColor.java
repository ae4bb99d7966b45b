/*
 * Runs the color field of a write screen, which has a compact preview row (viewLayer) and a picker
 * (editLayer) holding a palette grid and a list that share one color list. The constructor
 * inflates only the preview. Tapping the preview goes through handleBack, which inflates the
 * picker on first use, shows it and later scrolls to the current color. A pick in either view goes
 * through selectColor and applyColor, which sync both adapters, notify colorSelectedListener,
 * redraw the preview and close the picker. For WriteType.SUBJECT the tabs, setting button and
 * color names are hidden, and the "unselected" entry goes last instead of first.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.CategoryColorBO;
import com.nhn.android.calendar.db.model.CategoryColor;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.ui.main.write.color.ColorListAdapter;
import com.nhn.android.calendar.ui.main.write.color.ColorPaletteAdapter;
import com.nhn.android.calendar.ui.main.write.color.ColorSelectViewTypePreference;

import java.util.ArrayList;

import kotlin.Unit;

public class WriteStubColor extends WriteStub implements StubListener,
        OnDialogButtonClickListener {

    /**
     * Receives the chosen color id and its name value from applyColor.
     */
    public interface OnColorCodeSelectedListener {

        void onCategoryColorSelected(int colorCode, String colorNameValue);

    }

    /**
     * Called from the setting button, which is only clickable when the write type is not SUBJECT.
     */
    public interface OnSettingColorCodeClickedListener {
        void onSettingColorCodeClicked();
    }

    /**
     * Milliseconds between setting the scroll target and starting the smooth scroll, posted on the
     * write screen's UI handler.
     */
    public static final int DELAY_MILLIS = 100;

    /**
     * Picker layer; stays null until the first inflateEditLayer call, so adapters, tabs and
     * recycler views are null before then too.
     */
    private ConstraintLayout editLayer;
    /**
     * Preview layer, inflated in the constructor through updateColorView.
     */
    private ViewGroup viewLayer;
    private TextView colorNameView;
    /**
     * Drawable recolored with the chosen color and set as the swatch background in
     * updateColorView.
     */
    private GradientDrawable colorShape;
    private View gridView;
    private TextView gridTitleView;

    private LinearLayout switchLayout;
    private TextView listPageTab;
    private TextView palettePageTab;
    private RecyclerView paletteRecyclerView;
    private RecyclerView listRecyclerView;

    private ColorPaletteAdapter paletteAdapter;
    private ColorListAdapter listAdapter;
    /**
     * Shared by both adapters and by the grid's span lookup, so positions in the lookup index the
     * same items the palette shows.
     */
    private ArrayList<CategoryColor> colorList;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager listLayoutManager;
    /**
     * One scroller is reused for list and grid; its target position is set right before each
     * posted scroll.
     */
    private RecyclerView.SmoothScroller smoothScroller;

    private OnColorCodeSelectedListener colorSelectedListener;
    private OnSettingColorCodeClickedListener settingClickListener;
    /**
     * One-shot flags, one per view: each allows a single automatic scroll until handleBack or
     * refreshColors sets it back to true.
     */
    private boolean listScrollAllowed = true;
    private boolean paletteScrollAllowed = true;

    /**
     * 0 is the id given to the "unselected" entry in buildColorList and is also what getStubValue
     * returns when the preview is hidden.
     */
    private int selectedColorId = 0;
    private ImageButton backButton;
    private ImageButton settingButton;
    private WriteType writeType;
    private CategoryColorBO colorBO;
    private ColorSelectViewTypePreference viewTypePreference;

    /**
     * initScroller runs first so the scroller exists before any scroll is posted; only the preview
     * is inflated here, the picker waits for inflateEditLayer.
     */
    WriteStubColor(Context context, AppCompatActivity activity, WriteListener writeListener, WriteType writeType, OnWriteActivityModeListener onWriteActivityModeListener) {
        super(context, activity, writeListener, onWriteActivityModeListener);
        this.writeType = writeType;
        this.colorBO = new CategoryColorBO();
        this.viewTypePreference = new ColorSelectViewTypePreference(context);
        initScroller(context);

        initColorView();
    }

    private void initColorView() {
        // Passing null leaves the preview out of preview mode, showing the grid title instead of a
        // swatch.
        updateColorView(null);
    }

    /**
     * On first call, inflates and wires the picker; later calls only resync both adapters with
     * selectedColorId and the header tint. initSwitchTabs must run before initRecyclerViews,
     * because the latter calls showPalette or showColorList, which read the tab views;
     * initAdapters must run before initRecyclerViews, which attaches the adapters.
     */
    private void inflateEditLayer() {
        if (editLayer == null) {
            View baseView = writeListener.inflateViewStub(R.id.write_color_edit_stub);

            editLayer = baseView.findViewById(R.id.write_color_edit_layer);
            editLayer.setOnClickListener(this);

            backButton = baseView.findViewById(R.id.write_back);
            backButton.setOnClickListener(this);

            initSettingButton(baseView);
            initSwitchTabs(baseView);
            initAdapters();
            initRecyclerViews();

            setAccessibilityImportance(settingButton);

            bindHeaderView(baseView);
        } else {
            paletteAdapter.setSelectedColorId(selectedColorId);
            listAdapter.setSelectedColorId(selectedColorId);
            refreshHeaderTint();
        }
    }

    private void initSettingButton(View baseView) {
        settingButton = baseView.findViewById(R.id.write_setting);
        if (writeType == WriteType.SUBJECT) {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            settingButton.setVisibility(View.INVISIBLE);
            settingButton.setClickable(false);
        } else {
            settingButton.setOnClickListener(this);
        }
    }

    private void initSwitchTabs(View baseView) {
        switchLayout = baseView.findViewById(R.id.colorSwitch);
        if (writeType == WriteType.SUBJECT) {
            switchLayout.setVisibility(View.GONE);
            baseView.findViewById(R.id.colorSwitchTapTopBorder).setVisibility(View.GONE);
            baseView.findViewById(R.id.colorSwitchTapBottomBorder).setVisibility(View.GONE);
            // With the tab row gone, the content's top (ConstraintSet.TOP, 3) is reattached to the
            // header's bottom (ConstraintSet.BOTTOM, 4) so no gap is left.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(editLayer);
            constraintSet.connect(R.id.colorChoiceTabContent, 3, R.id.write_header, 4);
            constraintSet.applyTo(editLayer);
        } else {
            palettePageTab = editLayer.findViewById(R.id.color_palette_tab);
            palettePageTab.setOnClickListener(this::onPaletteTabClicked);
            listPageTab = editLayer.findViewById(R.id.color_list_tab);
            listPageTab.setOnClickListener(this::onListTabClicked);
        }
    }

    private void initRecyclerViews() {
        paletteRecyclerView = editLayer.findViewById(R.id.colorRecyclerView);
        listRecyclerView = editLayer.findViewById(R.id.color_list_recycler_view);
        if (writeType == WriteType.SUBJECT) {
            paletteRecyclerView.setPadding(
                    0,
                    (int) ResourceUtils.getDimension(R.dimen.color_grid_recycler_view_no_name_top_padding),
                    0,
                    0
            );
        } else {
            // Restores whichever form, list or palette, was last chosen, as saved by showColorList
            // and showPalette.
            boolean isNeedToShowInListForm = viewTypePreference.isNeedToShowInListForm();
            if (isNeedToShowInListForm) {
                showColorList();
            } else {
                showPalette();
            }
        }

        // Five columns; a system color fills a whole row, every other color one cell. Example: a
        // system color at position 0 sits alone, then positions 1 to 5 share the next row.
        gridLayoutManager = new GridLayoutManager(context, 5);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return colorList.get(position).isSystemColor() ? 5 : 1;
            }
        });
        paletteRecyclerView.setLayoutManager(gridLayoutManager);
        // The grid's width is fixed to the palette width from ColorPaletteAdapter.
        paletteRecyclerView.getLayoutParams().width = (int) ColorPaletteAdapter.Companion.getPaletteWidth();
        listLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        listRecyclerView.setLayoutManager(listLayoutManager);
        paletteRecyclerView.setAdapter(paletteAdapter);
        listRecyclerView.setAdapter(listAdapter);

    }

    private void initScroller(Context context) {

        // Centers the target item in the visible box instead of snapping to an edge. Example: box
        // 0..1000 and item 1200..1300 give boxCenter 500, viewCenter 1250, so the scroll moves the
        // item by -750.
        smoothScroller = new LinearSmoothScroller(context) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                        int snapPreference) {
                int boxCenter = boxStart + (boxEnd - boxStart) / 2;
                int viewCenter = viewStart + (viewEnd - viewStart) / 2;
                return boxCenter - viewCenter;
            }
        };
    }

    private void initAdapters() {
        colorList = buildColorList();

        // Both adapters get the same list instance and start at the current selectedColorId.
        paletteAdapter = new ColorPaletteAdapter(false, true, false, selectedColorId);
        paletteAdapter.updateColorItems(colorList);
        paletteAdapter.setItemClickListener(this::onPaletteColorSelected);
        listAdapter = new ColorListAdapter(false, selectedColorId);
        listAdapter.setColorItems(colorList);
        listAdapter.setItemClickListener(this::onListColorSelected);
        if (writeType == WriteType.SUBJECT) {
            paletteAdapter.setShowColorName(false);
        }
    }

    /**
     * Adds an "unselected" entry with id 0 to the color list from colorBO. SUBJECT appends it with
     * a third argument of size()+1 (21 after 20 colors); other types insert it at index 0 with 0.
     */
    private ArrayList<CategoryColor> buildColorList() {
        ArrayList<CategoryColor> colorList = colorBO.getAllCategoryColors();
        if (writeType == WriteType.SUBJECT) {
            colorList.add(
                    new CategoryColor(
                            0,
                            ResourceUtils.getString(R.string.color_unselected),
                            colorList.size() + 1
                    )
            );
        } else {
            colorList.add(
                    0,
                    new CategoryColor(
                            0,
                            ResourceUtils.getString(R.string.color_unselected),
                            0
                    )
            );
        }
        return colorList;
    }

    /**
     * The add button reappears only when the pick differs from the current color; Unit is returned
     * because the adapter's click listener is a Kotlin function type.
     */
    private Unit onPaletteColorSelected(CategoryColor color) {
        if (selectedColorId != color.getColorId()) {
            writeListener.setVisibleAddBtn(true);
        }

        selectColor(color);

        return Unit.INSTANCE;
    }

    private Unit onListColorSelected(CategoryColor color) {
        if (selectedColorId != color.getColorId()) {
            writeListener.setVisibleAddBtn(true);
        }

        selectColor(color);

        return Unit.INSTANCE;
    }

    /**
     * Switching tabs also scrolls the newly shown view to the selection, but only if that view's
     * one-shot flag is still set.
     */
    private void onPaletteTabClicked(View v) {
        showPalette();
        scrollToSelectedColor(false);
    }

    private void onListTabClicked(View v) {
        showColorList();
        scrollToSelectedColor(true);
    }

    /**
     * Inflates the preview on first call. Preview mode is used only for a non-null, non-system
     * color; then the swatch is recolored, and the name is blanked for SUBJECT while the content
     * description still carries it.
     */
    private void updateColorView(CategoryColor category) {
        boolean isColorSelected;

        if (viewLayer == null) {
            View baseView = writeListener.inflateViewStub(R.id.write_color_view_stub);

            viewLayer = baseView.findViewById(R.id.write_color_view_layer);
            viewLayer.setOnClickListener(this);

            gridTitleView = baseView.findViewById(R.id.write_color_grid_title);
            colorNameView = baseView.findViewById(R.id.write_color_name);

            gridView = baseView.findViewById(R.id.write_color_grid_view);

            Resources resources = baseView.getResources();
            colorShape = (GradientDrawable) ResourcesCompat.getDrawable(
                    resources, R.drawable.shape_write_color, null);
        }

        isColorSelected = category != null && !category.isSystemColor();
        setPreviewMode(isColorSelected);

        if (isColorSelected) {
            if (writeType == WriteType.SUBJECT) {
                colorNameView.setText("");
            } else {
                colorNameView.setText(category.getColorNameValue());
            }
            colorNameView.setContentDescription(ResourceUtils.getFormattedString(R.string.accessibility_color_group, category.getColorNameValue()));
            colorShape.setColor(category.getThemeColor());
            gridView.setBackground(colorShape);
        }

        refreshHeaderTint();
    }

    /**
     * Calls the base enterEditMode directly rather than this class's override, then closes the
     * picker.
     */
    private void selectColor(CategoryColor color) {
        applyColor(color);
        super.enterEditMode();
        hideColorLayer();
    }

    private void resetScrollPermissions() {
        paletteScrollAllowed = true;
        listScrollAllowed = true;
    }

    /**
     * Besides switching visibility and tab colors, saves the palette form to the preference so the
     * next inflation opens on it. It reads the tab views, which exist only for non-SUBJECT types.
     */
    private void showPalette() {
        palettePageTab.setTextColor(
                ThemeResourceUtils.getColorFromView(palettePageTab, R.color.theme_color_switch_selected));
        listPageTab.setTextColor(
                ThemeResourceUtils.getColorFromView(listPageTab, R.color.theme_color_switch_unselected));
        listRecyclerView.setVisibility(View.GONE);
        paletteRecyclerView.setVisibility(View.VISIBLE);
        viewTypePreference.disableListForm();
    }

    /**
     * Inflates the picker first so the adapters exist for applyColor, keeps it hidden, then forces
     * preview mode on even when the color was null or a system color.
     */
    void presentColor(CategoryColor categoryColor) {
        inflateEditLayer();
        editLayer.setVisibility(View.GONE);
        applyColor(categoryColor);
        setPreviewMode(true);
    }

    private void showColorList() {
        palettePageTab.setTextColor(
                ThemeResourceUtils.getColorFromView(palettePageTab, R.color.theme_color_switch_unselected));
        listPageTab.setTextColor(
                ThemeResourceUtils.getColorFromView(listPageTab, R.color.theme_color_switch_selected));
        listRecyclerView.setVisibility(View.VISIBLE);
        paletteRecyclerView.setVisibility(View.GONE);
        viewTypePreference.enableListForm();
    }

    @Override
    public ViewGroup getStubView2() {
        return editLayer;
    }

    @Override
    protected void bindEvent(EventData eventData) {
        // Empty events keep the current color.
        if (eventData.getEvent().isEmpty()) {
            return;
        }

        selectedColorId = eventData.getEvent().colorId;
        // If the lookup yields null, applyColor returns early but presentColor still turns preview
        // mode on.
        CategoryColor calendar = colorBO.getCategoryColorById(selectedColorId);

        presentColor(calendar);
    }

    @Override
    public void editStart() {
    }

    /**
     * Rebuilds the list; the adapters are updated and the scroll flags reset only when the picker
     * has been inflated. The preview is redrawn only if the new list still has an entry with
     * selectedColorId; otherwise it keeps its old look.
     */
    public void refreshColors() {
        ArrayList<CategoryColor> colors = buildColorList();
        colorList = colors;

        if (paletteAdapter != null && listAdapter != null) {
            paletteAdapter.updateColorItems(colors);
            listAdapter.setColorItems(colors);
            resetScrollPermissions();
        }

        for (CategoryColor color : colors) {
            if (color.getColorId() == selectedColorId) {
                updateColorView(color);
                break;
            }
        }
    }

    /**
     * No-op before the preview is inflated; otherwise always shows the layer, with name and swatch
     * in preview mode and the title outside it.
     */
    public void setPreviewMode(boolean preview) {
        if (viewLayer == null) {
            return;
        }
        viewLayer.setVisibility(View.VISIBLE);
        colorNameView.setVisibility(preview ? View.VISIBLE : View.GONE);
        gridView.setVisibility(preview ? View.VISIBLE : View.GONE);
        gridTitleView.setVisibility(preview ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the flag for the given view and clears it, so a second call returns false until
     * resetScrollPermissions.
     */
    private boolean consumeScrollPermission(boolean isList) {
        boolean scrollAllowed;
        if (isList) {
            scrollAllowed = listScrollAllowed;
            listScrollAllowed = false;
        } else {
            scrollAllowed = paletteScrollAllowed;
            paletteScrollAllowed = false;
        }
        return scrollAllowed;
    }

    /**
     * An item counts as out of view unless it is completely visible. Example: selected index 12
     * with items 3 to 9 fully visible gives 12 > 9, so out of view.
     */
    private boolean isOutOfView(int childPosition, boolean isList) {
        if (isList) {
            return childPosition < listLayoutManager.findFirstCompletelyVisibleItemPosition() ||
                    childPosition > listLayoutManager.findLastCompletelyVisibleItemPosition();
        } else {
            return childPosition < gridLayoutManager.findFirstCompletelyVisibleItemPosition() ||
                    childPosition > gridLayoutManager.findLastCompletelyVisibleItemPosition();
        }
    }

    /**
     * The two adapters expose different lookup methods for the position of selectedColorId. The
     * scroll runs only when the item is not fully visible and that view's flag is still set; the
     * target is set now and the scroll starts after DELAY_MILLIS.
     */
    private void scrollToSelectedColor(boolean isList) {
        if (writeType == WriteType.SUBJECT) {
            return;
        }

        int selectedIndex;
        LinearLayoutManager manager;

        if (isList) {
            selectedIndex = listAdapter.getPositionOfColor(selectedColorId);
            manager = listLayoutManager;
        } else {
            selectedIndex = paletteAdapter.findPositionByColorId(selectedColorId);
            manager = gridLayoutManager;
        }

        if (isOutOfView(selectedIndex, isList) && consumeScrollPermission(isList)) {
            smoothScroller.setTargetPosition(selectedIndex);
            writeListener.getUiHandler().postDelayed(() -> startSmoothScroll(manager), DELAY_MILLIS);
        }
    }

    private void startSmoothScroll(LinearLayoutManager manager) {
        manager.startSmoothScroll(smoothScroller);
    }

    /**
     * Ignores null. Both adapters are updated whichever view is visible. colorSelectedListener is
     * called without a null check, so it must be set before a non-null color arrives; onStubHidden
     * clears it.
     */
    private void applyColor(CategoryColor categoryColor) {
        if (categoryColor == null) {
            return;
        }

        selectedColorId = categoryColor.getColorId();

        paletteAdapter.setSelectedColorId(selectedColorId);
        listAdapter.setSelectedColorId(selectedColorId);

        colorSelectedListener.onCategoryColorSelected(selectedColorId,
                categoryColor.getColorNameValue());
        updateColorView(categoryColor);
    }

    @Override
    protected Object getStubValue() {
        // The selected id is reported only while the preview layer is visible; otherwise 0.
        if (viewLayer != null) {
            if (viewLayer.getVisibility() == View.VISIBLE) {
                return selectedColorId;
            }
        }

        return 0;
    }

    void setColorSelectedListener(OnColorCodeSelectedListener listener) {
        colorSelectedListener = listener;
    }

    void setSettingClickListener(OnSettingColorCodeClickedListener settingClickListener) {
        this.settingClickListener = settingClickListener;
    }

    @Override
    protected boolean isEditable() {
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // For non-SUBJECT types in MODIFY mode, taps on the title icon or the preview first show
        // the repeat dialog with this as its listener, whose onClickDialogItem passes the view
        // back into onClick.
        if (writeListener.getWriteType() != WriteType.SUBJECT
                && getEditType2() == EditType.MODIFY
                && (id == R.id.write_color_title_icon || id == R.id.write_color_view_layer)) {
            writeListener.showRepeatDialog(this, view, 0);
            return;
        }

        // onStubShown is empty in this class, so this branch only hides the add button.
        if (id == R.id.write_color_title_icon) {
            writeListener.setVisibleAddBtn(false);
            onStubShown();
        } else if (id == R.id.write_color_view_layer) {
            writeListener.setVisibleAddBtn(false);
            // handleBack is what opens the picker here.
            handleBack();
        } else if (id == R.id.write_back) {
            // refreshButtons closes the picker.
            refreshButtons();
        } else if (id == R.id.write_setting) {
            onSettingClicked();
        }
    }

    @Override
    public void onClickDialogItem(View view) {
        onClick(view);
    }


    @Override
    protected void onStubReset() {
        // Sends one analytics event chosen by write type first, then by schedule type; general and
        // all-day events use the CATEGORY action.
        if (writeListener.getWriteType() == WriteType.SUBJECT) {
            Nds.sendEvent(NdsEvents.Screen.SUBJECT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.COLOR);

        } else if (writeListener.getWriteType() == WriteType.TIMETABLE) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.COLOR);

        } else if (writeListener.getScheduleType() == ScheduleType.ANNIVERSARY) {
            Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.COLOR);

        } else if (writeListener.getScheduleType() == ScheduleType.ALLDAY
                || writeListener.getScheduleType() == ScheduleType.GENERAL) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.CATEGORY);
        }
    }

    private void onSettingClicked() {
        // Requires settingClickListener to be set; onStubHidden clears it.
        settingClickListener.onSettingColorCodeClicked();
    }

    @Override
    protected void handleBack() {
        // Runs base handling, analytics and keyboard hiding, then shows the picker at the
        // preview's Y position.
        super.handleBack();

        onStubReset();
        hideKeyboard3();
        inflateEditLayer();
        showStubAt(editLayer, this, viewLayer.getY());

        // Resets the flags so the scroll posted below is allowed.
        resetScrollPermissions();

        // Which view is visible is read now, before the delayed scroll runs.
        boolean isList = listRecyclerView.getVisibility() == View.VISIBLE;

        writeListener.getUiHandler().postDelayed(
                () -> scrollToSelectedColor(isList),
                1000 * 3 / 10 // 300ms
        );
    }

    private void hideColorLayer() {
        hideStub(editLayer);
    }

    @Override
    protected void onStubShown() {
    }

    @Override
    protected void enterEditMode() {
        super.enterEditMode();

        hideColorLayer();
    }

    @Override
    public void onStubHidden() {
        super.onStubHidden();

        // Both listeners are cleared, so they must be set again before the next selection or
        // setting tap.
        colorSelectedListener = null;
        settingClickListener = null;
    }

    @Override
    protected void refreshButtons() {
        // The picker is hidden after the base refresh.
        super.refreshButtons();

        hideColorLayer();
    }

}
