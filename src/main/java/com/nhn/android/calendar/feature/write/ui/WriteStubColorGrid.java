/*
 * Drives a color field keyed by a color id: a summary row with a swatch of the current color, and
 * a full-screen edit layer with a five-column palette. ensureGridView inflates the summary row in
 * the constructor and repaints the swatch whenever colorId changes. ensureEditLayer inflates the
 * edit layer on its first open. Picking a color stores its id, notifies selectedListener with the
 * id and its color int, and calls enterEditMode, which hides the layer and repaints the swatch.
 * getStubData returns colorId.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor;
import com.nhn.android.calendar.core.mobile.model.write.WriteType;
import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;
import com.nhn.android.calendar.core.mobile.ui.extension.EdgeToEdgeKt;
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorUtils;
import com.nhn.android.calendar.core.model.category.CategoryColorType;
import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.ui.color.ColorPaletteAdapter;
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.Unit;

public class WriteStubColorGrid extends WriteStub implements StubListener {

    private ViewGroup gridViewLayer;
    private View gridView;
    private GradientDrawable colorDrawable;

    private ViewGroup editLayer;
    private View headerView;
    private ImageButton backButton;

    private RecyclerView colorGrid;
    private ColorPaletteAdapter paletteAdapter;
    private OnCategoryColorSelectedListener selectedListener;
    private OnColorEditLayerClickedListener editLayerClickListener;

    /**
     * Starts at CategoryColorType.COLOR_DEFAULT_ID until setColorId or a palette pick changes it.
     */
    private int colorId = CategoryColorType.COLOR_DEFAULT_ID;

    private CategoryColorBO categoryColorBo;

    /**
     * When true, buildColorList appends an "unselected" entry with id 0 after the stored colors.
     */
    private boolean showUnselected;

    public WriteStubColorGrid(
            final Context context, final AppCompatActivity activity,
            final WriteListener writeListener, boolean showUnselected,
            OnWriteActivityModeListener modeListener,
            OnColorEditLayerClickedListener editLayerClickListener
    ) {
        super(context, activity, writeListener, modeListener);
        // ensureGridView runs before showUnselected and categoryColorBo are assigned, which works
        // because it reads neither of them.
        ensureGridView();
        this.editLayerClickListener = editLayerClickListener;
        this.showUnselected = showUnselected;
        categoryColorBo = new CategoryColorBO();
    }

    @Override
    public void onStubEvent() {
    }

    @Override
    protected void bindEventData(EventData eventData) {
    }

    @Override
    public void updateEditState() {
        super.updateEditState();
        hideEditLayer();
    }

    @Override
    public void enterEditMode() {
        super.enterEditMode();
        hideEditLayer();
    }

    /**
     * The swatch is repainted after hiding, so the row reflects any color chosen in the layer.
     */
    private void hideEditLayer() {
        hideWithAnimation(editLayer);
        ensureGridView();
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();

        if (id == R.id.write_color_grid_view_layer) {
            onStubConfirm();
        } else if (id == R.id.write_back) {
            updateEditState();
        }
    }

    /**
     * Repaints the swatch, but only for a valid id. An invalid id keeps the previous background.
     */
    public void setColorId(int colorId) {
        this.colorId = colorId;
        ensureGridView();
    }

    @Override
    public Integer getStubData() {
        return colorId;
    }

    public void disableGridView() {
        if (gridViewLayer != null) {
            gridViewLayer.setEnabled(false);
        }
    }

    public void setOnColorSelectedListener(OnCategoryColorSelectedListener listener) {
        selectedListener = listener;
    }

    /**
     * The row always exists here, since the constructor inflated it.
     */
    public void setGridVisibility(int visibility) {
        gridViewLayer.setVisibility(visibility);
    }

    public interface OnCategoryColorSelectedListener {
        void onColorIdSelected(int colorId, @ColorInt int res);
    }

    @Override
    public View getStubView() {
        return editLayer;
    }

    @Override
    protected boolean isCloseable() {
        return false;
    }

    /**
     * The optional click listener is told before the layer is built. The layer is then shown at
     * offset 0.
     */
    @Override
    protected void onStubConfirm() {
        super.onStubConfirm();
        if (editLayerClickListener != null) {
            editLayerClickListener.onEditLayerClicked();
        }
        sendMenuEvent();
        clearFocus();
        ensureEditLayer();
        setupEdgeToEdge();
        showAt(editLayer, this, 0);
    }

    /**
     * Only the first call builds the layer. setupPalette must run before setupColorGrid attaches
     * its adapter. Later opens reuse the palette, whose selection changes only in onColorSelected.
     */
    private void ensureEditLayer() {
        if (editLayer == null) {
            View editLayout = writeListener.findStubViewById(R.id.write_color_grid_edit_stub);
            editLayer = editLayout.findViewById(R.id.write_color_grid_edit_layer);

            headerView = editLayout.findViewById(R.id.write_header);
            backButton = (ImageButton) editLayout.findViewById(R.id.write_back);
            backButton.setOnClickListener(this);

            setupPalette();
            setupColorGrid(editLayout);
            attachHeaderView(editLayout);
        }
    }

    private void ensureGridView() {
        if (gridViewLayer == null) {
            View layout = writeListener.findStubViewById(R.id.write_color_grid_view_stub);
            gridViewLayer = (ViewGroup) layout.findViewById(R.id.write_color_grid_view_layer);
            gridViewLayer.setOnClickListener(this);
            // The description is built at query time, so it follows the current colorId. It joins
            // a fixed leading label, the color's description and the "selected" string. The Button
            // class name makes the row announce as a button.
            gridViewLayer.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(
                        @NonNull View host, @NonNull AccessibilityNodeInfo info
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    StringBuilder sb = new StringBuilder();
                    sb.append("캘린더 색상 선택");
                    sb.append(", ");
                    sb.append(CategoryColorUtils.getColorDescriptionById(colorId));
                    sb.append(", ");
                    sb.append(ResourceUtils.getString(R.string.accessibility_selected));
                    info.setContentDescription(sb);
                    info.setClassName(Button.class.getName());
                }
            });

            gridView = layout.findViewById(R.id.write_color_grid_view);
            gridView.setVisibility(View.VISIBLE);

            colorDrawable = (GradientDrawable) ResourcesCompat
                    .getDrawable(layout.getResources(), R.drawable.shape_write_color, null);
        }

        // Invalid ids skip repainting and keep the previous swatch.
        if (CategoryColorType.isValid(colorId)) {
            @ColorInt int colorInt = AppThemeColorSupport.getCategoryColorSupport().getCategoryColor(colorId);
            colorDrawable.setColor(colorInt);
            gridView.setBackground(colorDrawable);
        }

        onThemeChanged();
    }

    private void setupPalette() {
        final ArrayList<CategoryColor> colors = buildColorList();
        // The ids from getCategoryColorIds are handed to the palette as used colors.
        final HashSet<Integer> usedColors = getUsedColorIds();
        paletteAdapter = new ColorPaletteAdapter();
        ColorPaletteAdapter.ColorPaletteAdapterOptions options =
                new ColorPaletteAdapter.ColorPaletteAdapterOptions(false, false, false);
        paletteAdapter.setOptions(options);
        paletteAdapter.setSelectedColor(colorId);
        paletteAdapter.setColors(colors);
        paletteAdapter.setUsedColors(usedColors);
        paletteAdapter.setOnColorClick(this::onColorSelected);
    }

    private ArrayList<CategoryColor> buildColorList() {
        final ArrayList<CategoryColor> colors = categoryColorBo.getAllCategoryColors();
        if (showUnselected) {
            colors.add(new CategoryColor(0, ResourceUtils.getString(R.string.color_unselected), colors.size() + 1));
        }
        return colors;
    }

    private HashSet<Integer> getUsedColorIds() {
        return categoryColorBo.getCategoryColorIds();
    }

    private void setupColorGrid(View stubView) {
        colorGrid = stubView.findViewById(R.id.write_color_grid);
        colorGrid.setLayoutManager(new GridLayoutManager(activity, 5));
        colorGrid.getLayoutParams().width =
                (int) ColorPaletteAdapter.Companion.getRecyclerViewWidthWhenPaletteForm();
        colorGrid.setAdapter(paletteAdapter);
    }

    /**
     * Edits are marked as changed only when the id differs. The assignment inside the call updates
     * colorId before the listener runs. enterEditMode then closes the layer and repaints the
     * swatch.
     */
    private Unit onColorSelected(CategoryColor categoryColor) {
        if (colorId != categoryColor.getColorId()) {
            writeListener.setEditChanged(true);
        }
        paletteAdapter.setSelectedColor(
                colorId = categoryColor.getColorId()
        );
        if (selectedListener != null) {
            selectedListener.onColorIdSelected(
                    categoryColor.getColorId(), CategoryColorUtils.getColorIntByColorId(categoryColor.getColorId())
            );
        }
        enterEditMode();
        return Unit.INSTANCE;
    }


    /**
     * Pads only the header's top by the status bar height, and returns the insets unchanged.
     */
    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets, Insets systemBarsInsets, Insets imeInsets) {
        final int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        headerView.setPadding(headerView.getPaddingLeft(), statusBarHeight, headerView.getPaddingRight(), headerView.getPaddingBottom());
        return insets;
    }

    private void sendMenuEvent() {
        if (writeListener.getWriteType() == WriteType.CALENDAR) {
            Nds.sendEvent(NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT, NdsEvents.Category.MENU, NdsEvents.Action.COLOR);
        } else if (writeListener.getWriteType() == WriteType.TODO) {
            Nds.sendEvent(NdsEvents.Screen.MENU_TASK_MANAGEMENT, NdsEvents.Category.MENU, NdsEvents.Action.COLOR);
        }
    }

    private void setupEdgeToEdge() {
        EdgeToEdgeKt.applyEdgeToEdgeInsets(editLayer, this::applyWindowInsets);
    }

    public interface OnColorEditLayerClickedListener {
        void onEditLayerClicked();
    }

}
