/*
 * Drives the color field of a write screen: a compact summary row that shows the chosen color's
 * swatch and name, and a full-screen edit layer where the user picks a color from a five-column
 * palette grid or a vertical list. Both views are inflated from stubs on first use:
 * updateColorView builds the summary row and ensureEditLayer builds the edit layer. The two
 * adapters share colorList and are kept in step with the selectedColorId field. Opening the layer
 * (onStubConfirm) shows it and later scrolls the active view to center the selected color. Picking
 * a color updates the field, the adapters, colorCodeListener and the summary row, then hides the
 * layer.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.content.Context;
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
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.core.mobile.datastore.ColorSelectViewTypePreference;
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor;
import com.nhn.android.calendar.core.mobile.model.write.EditType;
import com.nhn.android.calendar.core.mobile.model.write.WriteType;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.mobile.ui.extension.EdgeToEdgeKt;
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorUtils;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.ui.color.ColorListAdapter;
import com.nhn.android.calendar.legacy.ui.color.ColorPaletteAdapter;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;

import java.util.ArrayList;

import kotlin.Unit;

public class WriteStubColor extends WriteStub implements StubListener, WriteStub.OnDialogButtonClickListener {

    /**
     * Delay in milliseconds between setting the smooth scroller's target and posting its start in
     * scrollToSelected.
     */
    public static final int DEFAULT_DELAY_MS = 100;

    private ViewGroup colorViewLayer;
    private View gridView;
    private TextView gridTitle;

    private ConstraintLayout colorEditLayer;
    private View headerView;
    private ImageButton backButton;
    private ImageButton settingButton;
    private GradientDrawable colorSwatchDrawable;

    private WriteType writeType;

    private TextView colorName;

    private ColorPaletteAdapter paletteAdapter;
    private ColorListAdapter listAdapter;

    private RecyclerView gridRecyclerView;
    private RecyclerView listRecyclerView;

    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Each flag allows one automatic smooth scroll for its view. consumeFirstScroll clears it, and
     * resetScrollFlags sets both back to true on every open and every refresh.
     */
    private boolean paletteFirstScroll = true;
    private boolean listFirstScroll = true;

    /**
     * Id 0 is the "unselected" entry that buildColorList adds. getStubData reports this value only
     * while the summary row is visible.
     */
    private int selectedColorId = 0;
    private ArrayList<CategoryColor> colorList;

    /**
     * A single scroller is shared by both layout managers, and its target position is reset before
     * each start.
     */
    private RecyclerView.SmoothScroller smoothScroller;
    private LinearLayout colorSwitch;
    private TextView paletteTab;
    private TextView listTab;

    private CategoryColorBO categoryColorBo;
    private ColorSelectViewTypePreference viewTypePreference;

    /**
     * setSelectedColor calls this without a null check, so it has to be set before any color is
     * selected. resetToDefault clears it.
     */
    private OnColorCodeSelectedListener colorCodeListener;

    /**
     * The summary row is inflated here with no swatch shown, through initColorView and
     * updateColorView(null).
     */
    WriteStubColor(final Context context, final AppCompatActivity activity, final WriteListener writeListener,
                   WriteType writeType, OnWriteActivityModeListener modeListener) {
        super(context, activity, writeListener, modeListener);
        this.writeType = writeType;
        categoryColorBo = new CategoryColorBO();
        viewTypePreference = new ColorSelectViewTypePreference(context);
        createSmoothScroller(context);
        initColorView();
    }

    public interface OnColorCodeSelectedListener {
        void onColorCodeSelected(int categoryId, String colorCode);
    }

    @Override
    public void onStubEvent() {
    }

    @Override
    protected void bindEventData(EventData eventData) {
        // An event without a category color leaves selectedColorId and the summary row as they
        // were.
        if (eventData.getEvent().hasNoCategoryColor()) {
            return;
        }

        selectedColorId = eventData.getEvent().categoryColorId;
        // showWithColor builds the edit layer so that the adapters exist before setSelectedColor
        // uses them. The layer itself stays hidden.
        final CategoryColor categoryColor = categoryColorBo.getCategoryColorById(selectedColorId);
        showWithColor(categoryColor);
    }

    /**
     * The adapters are only refreshed if the edit layer was already built. Otherwise setupAdapters
     * picks up the new list later. The scroll flags are reset so the next open scrolls again.
     */
    public void refreshColorList() {
        colorList = buildColorList();
        if (paletteAdapter != null && listAdapter != null) {
            paletteAdapter.setColors(colorList);
            listAdapter.setColors(colorList);
            resetScrollFlags();
        }

        // The summary row is redrawn from the entry whose id matches selectedColorId. If no entry
        // matches, the row is left untouched.
        for (CategoryColor categoryColor : colorList) {
            if (categoryColor.getColorId() == selectedColorId) {
                updateColorView(categoryColor);
                break;
            }
        }
    }

    /**
     * The "unselected" entry with id 0 is placed last for SUBJECT, with third argument
     * colors.size() + 1 (20 colors give 21). For other write types it is inserted first with 0.
     */
    private ArrayList<CategoryColor> buildColorList() {
        final ArrayList<CategoryColor> colors = categoryColorBo.getAllCategoryColors();
        if (writeType == WriteType.SUBJECT) {
            colors.add(new CategoryColor(0, ResourceUtils.getString(R.string.color_unselected), colors.size() + 1));
        } else {
            colors.add(0, new CategoryColor(0, ResourceUtils.getString(R.string.color_unselected), 0));
        }
        return colors;
    }

    @Override
    protected void updateEditState() {
        super.updateEditState();
        hideEditLayer();
    }

    @Override
    protected void enterEditMode() {
        super.enterEditMode();
        hideEditLayer();
    }

    private void hideEditLayer() {
        hideWithAnimation(colorEditLayer);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // For non-subject writes whose edit type is MODIFY, taps on the title icon or the summary
        // row go to writeListener.showDialog with this stub as the button listener, instead of
        // acting directly.
        if (writeListener.getWriteType() != WriteType.SUBJECT
                && getEditType() == EditType.MODIFY
                && (id == R.id.write_color_title_icon || id == R.id.write_color_view_layer)) {
            writeListener.showDialog(this, view, 0);
            return;
        }

        if (id == R.id.write_color_title_icon) {
            writeListener.setEditChanged(false);
            onStubShow();
        } else if (id == R.id.write_color_view_layer) {
            writeListener.setEditChanged(false);
            onStubConfirm();
        } else if (id == R.id.write_back) {
            updateEditState();
        }
    }

    @Override
    public void onClickDialogItem(View view) {
        onClick(view);
    }

    private void initColorView() {
        updateColorView(null);
    }

    /**
     * The first call looks up the summary views and loads the swatch drawable, and later calls
     * reuse them. A null or invalid color shows the grid title in place of the swatch and the
     * name.
     */
    private void updateColorView(CategoryColor color) {
        if (colorViewLayer == null) {
            View layout = writeListener.findStubViewById(R.id.write_color_view_stub);
            colorViewLayer = (ViewGroup) layout.findViewById(R.id.write_color_view_layer);
            colorViewLayer.setOnClickListener(this);

            gridTitle = layout.findViewById(R.id.write_color_grid_title);
            colorName = layout.findViewById(R.id.write_color_name);
            gridView = layout.findViewById(R.id.write_color_grid_view);
            colorSwatchDrawable = (GradientDrawable) ResourcesCompat
                    .getDrawable(layout.getResources(), R.drawable.shape_write_color, null);
        }
        final boolean showSwatch = color != null && !color.isInvalidColor();
        setSwatchVisible(showSwatch);

        if (showSwatch) {
            if (writeType == WriteType.SUBJECT) {
                // For SUBJECT the visible name is blanked, but the content description below still
                // carries the color name.
                colorName.setText("");
            } else {
                colorName.setText(color.getColorName());
            }
            colorName.setContentDescription(ResourceUtils.getString(R.string.accessibility_color_group, color.getColorName()));
            // The same drawable instance is recolored on every call and set again as the swatch
            // background.
            final int colorInt = CategoryColorUtils.getColorIntByColorId(color.getColorId());
            colorSwatchDrawable.setColor(colorInt);
            gridView.setBackground(colorSwatchDrawable);
        }

        onThemeChanged();
    }

    public void disableColorView() {
        if (colorViewLayer != null) {
            colorViewLayer.setEnabled(false);
        }
    }

    void showWithColor(CategoryColor color) {
        ensureEditLayer();
        colorEditLayer.setVisibility(View.GONE);
        setSelectedColor(color);
        // This runs after setSelectedColor, so it overrides the visibility that updateColorView
        // chose, invalid colors included.
        setSwatchVisible(true);
    }

    @Override
    protected Object getStubData() {
        // Returns the chosen id only while the summary row is showing, and 0 otherwise.
        return colorViewLayer != null && colorViewLayer.getVisibility() == View.VISIBLE
                ? selectedColorId
                : 0;
    }

    /**
     * Always makes the row itself visible. It then shows either the name and swatch or the grid
     * title, never both.
     */
    public void setSwatchVisible(boolean visible) {
        if (colorViewLayer == null) {
            return;
        }
        colorViewLayer.setVisibility(View.VISIBLE);
        colorName.setVisibility(visible ? View.VISIBLE : View.GONE);
        gridView.setVisibility(visible ? View.VISIBLE : View.GONE);
        gridTitle.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onStubShow() {
    }

    @Override
    protected void onStubHide() {
        // The first matching branch wins, so subject and timetable writes never reach the
        // schedule-type checks. Other schedule types send no event.
        if (writeListener.getWriteType() == WriteType.SUBJECT) {
            Nds.sendEvent(NdsEvents.Screen.SUBJECT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.COLOR);
        } else if (writeListener.getWriteType() == WriteType.TIMETABLE) {
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.COLOR);
        } else if (writeListener.getScheduleType() == ScheduleType.ANNIVERSARY) {
            Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.COLOR);
        } else if (writeListener.getScheduleType() == ScheduleType.ALLDAY ||
                writeListener.getScheduleType() == ScheduleType.GENERAL) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.CATEGORY);
        }
    }

    @Override
    protected boolean isCloseable() {
        return false;
    }

    @Override
    public void resetToDefault() {
        super.resetToDefault();
        colorCodeListener = null;
    }

    @Override
    protected void onStubConfirm() {
        super.onStubConfirm();
        // onStubHide runs here, when the picker opens, so the color event is logged on each open.
        onStubHide();
        clearFocus();
        ensureEditLayer();
        setupEdgeToEdge();
        // The edit layer is shown at the summary row's vertical position.
        showAt(colorEditLayer, this, colorViewLayer.getY());
        resetScrollFlags();
        // The mode is captured when the task is posted. List mode means the list RecyclerView is
        // visible. The scroll runs 300 ms later, after the layer has been shown.
        final boolean isListMode = listRecyclerView.getVisibility() == View.VISIBLE;
        writeListener.getHandler().postDelayed(() -> scrollToSelectedColor(isListMode), 300);
    }

    @Override
    public ViewGroup getStubView() {
        return colorEditLayer;
    }

    /**
     * The first call inflates and wires the layer. The order matters: setupColorSwitch finds the
     * tabs that showListMode and showPaletteMode use, and setupAdapters must run before
     * setupRecyclerViews attaches the adapters. Later calls only resync both adapters to
     * selectedColorId and reapply the theme.
     */
    private void ensureEditLayer() {
        if (colorEditLayer == null) {
            View editLayout = writeListener.findStubViewById(R.id.write_color_edit_stub);
            colorEditLayer = editLayout.findViewById(R.id.write_color_edit_layer);
            colorEditLayer.setOnClickListener(this);

            headerView = editLayout.findViewById(R.id.write_header);

            backButton = (ImageButton) editLayout.findViewById(R.id.write_back);
            backButton.setOnClickListener(this);

            setupSettingButton(editLayout);

            setupColorSwitch(editLayout);

            setupAdapters();
            setupRecyclerViews();

            applyHeaderButton(settingButton);
            attachHeaderView(editLayout);
        } else {
            paletteAdapter.setSelectedColor(selectedColorId);
            listAdapter.setSelectedColorId(selectedColorId);
            onThemeChanged();
        }

    }

    /**
     * Both adapters receive the same colorList instance, which the grid's span lookup also reads.
     */
    private void setupAdapters() {
        colorList = buildColorList();

        paletteAdapter = new ColorPaletteAdapter();
        ColorPaletteAdapter.ColorPaletteAdapterOptions paletteOptions = new ColorPaletteAdapter.ColorPaletteAdapterOptions(
                false, true, false);
        paletteAdapter.setOptions(paletteOptions);
        paletteAdapter.setSelectedColor(selectedColorId);
        paletteAdapter.setColors(colorList);
        paletteAdapter.setOnColorClick(this::onPaletteColorSelected);

        listAdapter = new ColorListAdapter();
        listAdapter.setEditMode(false);
        listAdapter.setColors(colorList);
        listAdapter.setSelectedColorId(selectedColorId);
        listAdapter.setOnColorClick(this::onListColorSelected);

        // For SUBJECT the palette options are rebuilt with the second flag set to false, copying
        // the other fields from the current options.
        if (writeType == WriteType.SUBJECT) {
            ColorPaletteAdapter.ColorPaletteAdapterOptions previousOptions = paletteAdapter.getOptions();
            paletteAdapter.setOptions(
                    new ColorPaletteAdapter.ColorPaletteAdapterOptions(
                            previousOptions.isEditEnabled(), false, previousOptions.isMultiSelect(),
                            previousOptions.isSearchMode()
                    )
            );
        }
    }

    private void setupRecyclerViews() {
        gridRecyclerView = colorEditLayer.findViewById(R.id.recyclerViewColorGrid);
        listRecyclerView = colorEditLayer.findViewById(R.id.recyclerViewColorList);
        // SUBJECT only adds top padding and chooses no mode, since it has no tabs. Other write
        // types restore the last form saved in viewTypePreference.
        if (writeType == WriteType.SUBJECT) {
            gridRecyclerView.setPadding(0, (int) ResourceUtils.getDimension(R.dimen.color_grid_recycler_view_no_name_top_padding), 0, 0);
        } else if (viewTypePreference.isNeedToShowInListForm()) {
            showListMode();
        } else {
            showPaletteMode();
        }

        // The grid has five columns, so the span lookup's value of 5 makes an entry take a whole
        // row.
        gridLayoutManager = new GridLayoutManager(context, 5);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Invalid-color entries span a full row of 5 cells, and every other entry takes
                // one cell. This reads the colorList field, which refreshColorList keeps current.
                return colorList.get(position).isInvalidColor() ? 5 : 1;
            }
        });
        gridRecyclerView.setLayoutManager(gridLayoutManager);

        // The grid width is fixed to the width the palette adapter reports for palette form.
        gridRecyclerView.getLayoutParams().width =
                (int) ColorPaletteAdapter.Companion.getRecyclerViewWidthWhenPaletteForm();

        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        listRecyclerView.setLayoutManager(linearLayoutManager);

        gridRecyclerView.setAdapter(paletteAdapter);
        listRecyclerView.setAdapter(listAdapter);
    }

    private void setupSettingButton(View layer) {
        settingButton = layer.findViewById(R.id.write_setting);
        if (writeType == WriteType.SUBJECT) {
            settingButton.setVisibility(View.INVISIBLE);
            settingButton.setClickable(false);
        } else {
            settingButton.setOnClickListener(this);
        }
    }

    private void createSmoothScroller(Context context) {
        // The returned shift moves the item's center onto the box's center. With a box of 0 to
        // 1000 and an item at 1200 to 1300, it returns 500 - 1250 = -750.
        smoothScroller = new LinearSmoothScroller(context) {
            // Scrolls so that the target item ends up centered in the list.
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
    }

    private void setupColorSwitch(View editLayout) {
        colorSwitch = editLayout.findViewById(R.id.colorSwitch);
        // For SUBJECT the tab switch and its border are hidden, and the content's top is
        // reconnected to the header's bottom so no gap is left. No tab views are looked up in that
        // case.
        if (writeType == WriteType.SUBJECT) {
            colorSwitch.setVisibility(View.GONE);
            editLayout.findViewById(R.id.colorSwitchTapBottomBorder).setVisibility(View.GONE);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(colorEditLayer);
            constraintSet.connect(R.id.colorChoiceTabContent, ConstraintSet.TOP, R.id.write_header, ConstraintSet.BOTTOM);
            constraintSet.applyTo(colorEditLayer);
        } else {
            paletteTab = colorEditLayer.findViewById(R.id.colorSwitchPalette);
            paletteTab.setOnClickListener(this::onPaletteTabClick);

            listTab = colorEditLayer.findViewById(R.id.colorSwitchList);
            listTab.setOnClickListener(this::onListTabClick);
        }
    }

    /**
     * Returns the flag's previous value and clears it, so it returns true at most once per mode
     * between resets.
     */
    private boolean consumeFirstScroll(boolean isListMode) {
        boolean consumed;
        if (isListMode) {
            consumed = listFirstScroll;
            listFirstScroll = false;
        } else {
            consumed = paletteFirstScroll;
            paletteFirstScroll = false;
        }
        return consumed;
    }

    /**
     * Only completely visible items count as on screen, so a partly visible item still triggers a
     * scroll.
     */
    private boolean needsScroll(int position, boolean isListMode) {
        if (isListMode) {
            return position < linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    || position > linearLayoutManager.findLastCompletelyVisibleItemPosition();
        }
        return position < gridLayoutManager.findFirstCompletelyVisibleItemPosition()
                || position > gridLayoutManager.findLastCompletelyVisibleItemPosition();
    }

    /**
     * Edits are marked as changed only when the id differs. Picking the current color again still
     * closes the layer.
     */
    private Unit onPaletteColorSelected(CategoryColor categoryColor) {
        if (selectedColorId != categoryColor.getColorId()) {
            writeListener.setEditChanged(true);
        }
        applySelectedColor(categoryColor);
        return Unit.INSTANCE;
    }

    private Unit onListColorSelected(CategoryColor categoryColor) {
        if (selectedColorId != categoryColor.getColorId()) {
            writeListener.setEditChanged(true);
        }
        applySelectedColor(categoryColor);
        return Unit.INSTANCE;
    }

    private void onPaletteTabClick(View view) {
        showPaletteMode();
        scrollToSelected(false);
    }

    private void onListTabClick(View view) {
        showListMode();
        scrollToSelected(true);
    }

    private void scrollToSelectedColor(boolean listMode) {
        scrollToSelected(listMode);
    }

    private void startSmoothScroll(LinearLayoutManager linearLayoutManager) {
        linearLayoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Only the header's top padding changes, set to the status bar height. The insets are returned
     * unchanged.
     */
    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets, Insets systemBarsInsets, Insets imeInsets) {
        final int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        headerView.setPadding(headerView.getPaddingLeft(), statusBarHeight, headerView.getPaddingRight(), headerView.getPaddingBottom());
        return insets;
    }

    /**
     * Calls the base enterEditMode directly, skipping this class's override, then hides the layer
     * with animation itself.
     */
    private void applySelectedColor(CategoryColor categoryColor) {
        setSelectedColor(categoryColor);
        super.enterEditMode();
        hideWithAnimation(colorEditLayer);
    }

    private void resetScrollFlags() {
        paletteFirstScroll = true;
        listFirstScroll = true;
    }

    /**
     * SUBJECT never auto-scrolls. The grid manager can be stored as a LinearLayoutManager because
     * GridLayoutManager extends it. A scroll starts only when the item is off screen and this mode
     * has not scrolled since the last reset.
     */
    private void scrollToSelected(boolean listMode) {
        if (writeType == WriteType.SUBJECT) {
            return;
        }
        final int position;
        final LinearLayoutManager layoutManager;
        if (listMode) {
            position = listAdapter.findPositionOfColor(selectedColorId);
            layoutManager = linearLayoutManager;
        } else {
            position = paletteAdapter.getPositionOfColor(selectedColorId);
            layoutManager = gridLayoutManager;
        }

        if (needsScroll(position, listMode)) {
            if (consumeFirstScroll(listMode)) {
                smoothScroller.setTargetPosition(position);
                writeListener.getHandler()
                        .postDelayed(() -> startSmoothScroll(layoutManager), DEFAULT_DELAY_MS);
            }
        }
    }

    /**
     * A null color is ignored. Otherwise the adapters must already exist. The listener receives
     * the id and getColorName() as its second argument.
     */
    private void setSelectedColor(CategoryColor categoryColor) {
        if (categoryColor == null) {
            return;
        }
        selectedColorId = categoryColor.getColorId();
        paletteAdapter.setSelectedColor(selectedColorId);
        listAdapter.setSelectedColorId(selectedColorId);

        colorCodeListener.onColorCodeSelected(selectedColorId, categoryColor.getColorName());
        updateColorView(categoryColor);
    }

    private void setupEdgeToEdge() {
        // This runs on every open and routes inset changes to applyWindowInsets.
        EdgeToEdgeKt.applyEdgeToEdgeInsets(colorEditLayer, this::applyWindowInsets);
    }

    private void showListMode() {
        paletteTab.setTextColor(ThemeResourceUtils.getColor(paletteTab, R.color.theme_color_switch_unselected));
        listTab.setTextColor(ThemeResourceUtils.getColor(listTab, R.color.theme_color_switch_selected));

        listRecyclerView.setVisibility(View.VISIBLE);
        gridRecyclerView.setVisibility(View.GONE);
        // The choice is persisted, so setupRecyclerViews opens in list form next time.
        // showPaletteMode clears it.
        viewTypePreference.enableListFormDisplay();
    }

    private void showPaletteMode() {
        paletteTab.setTextColor(ThemeResourceUtils.getColor(paletteTab, R.color.theme_color_switch_selected));
        listTab.setTextColor(ThemeResourceUtils.getColor(listTab, R.color.theme_color_switch_unselected));

        listRecyclerView.setVisibility(View.GONE);
        gridRecyclerView.setVisibility(View.VISIBLE);
        viewTypePreference.disableListFormDisplay();
    }

    void setColorCodeListener(OnColorCodeSelectedListener colorCodeListener) {
        this.colorCodeListener = colorCodeListener;
    }

}
