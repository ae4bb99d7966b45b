/*
 * Runs a simpler color field: a swatch row (colorViewLayer) inflated in the constructor and a grid
 * picker inflated on first use. Tapping the swatch goes through handleBack, which notifies
 * editClickListener, sends analytics and shows the grid. A pick stores the id, updates the
 * adapter, notifies the optional colorSelectedListener and calls enterEditMode, whose resetView
 * hides the grid and recolors the swatch. The back button reaches the same resetView through
 * refreshButtons. The grid also marks the ids that colorBO reports from getCalendarIds.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.CategoryColorBO;
import com.nhn.android.calendar.db.model.CategoryColor;
import com.nhn.android.calendar.db.model.CategoryColorType;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.main.write.color.ColorPaletteAdapter;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.Unit;

public class WriteStubColorGrid extends WriteStub implements StubListener {

    public interface OnColorEditLayerClickedListener {
        void onEditColorClicked();
    }

    public interface OnCategoryColorSelectedListener {

        void onSelected(int colorId, @ColorInt int color);

    }

    private ImageButton backButton;

    private ViewGroup editLayer;

    private ViewGroup colorViewLayer;
    private RecyclerView gridRecyclerView;
    private ColorPaletteAdapter gridAdapter;

    private int selectedColorId;

    private GradientDrawable colorShape;
    private View gridView;

    private OnColorEditLayerClickedListener editClickListener;
    private OnCategoryColorSelectedListener colorSelectedListener;
    private CategoryColorBO colorBO;
    private boolean includeNoColor;

    public WriteStubColorGrid(Context context, AppCompatActivity activity, WriteStub.WriteListener writeListener, boolean includeNoColor, OnWriteActivityModeListener onWriteActivityModeListener,
                              OnColorEditLayerClickedListener onColorEditLayerClickedListener) {
        super(context, activity, writeListener, onWriteActivityModeListener);
        // updateColorGrid runs before includeNoColor and colorBO are set; it uses neither, but
        // buildColorList needs colorBO, so it may only run after construction.
        selectedColorId = CategoryColorType.COLOR_DEFAULT_ID;

        updateColorGrid();

        editClickListener = onColorEditLayerClickedListener;
        this.includeNoColor = includeNoColor;
        colorBO = new CategoryColorBO();
    }

    /**
     * Shared by refreshButtons and enterEditMode: hides the grid and redraws the swatch.
     */
    private void resetView() {
        hideStub(editLayer);
        updateColorGrid();
    }

    /**
     * When includeNoColor is set, appends an "unselected" entry with id 0 and a third argument of
     * size()+1, e.g. 21 after 20 colors.
     */
    private ArrayList<CategoryColor> buildColorList() {
        ArrayList<CategoryColor> colorList = colorBO.getAllCategoryColors();
        if (includeNoColor) {
            colorList.add(
                    new CategoryColor(
                            0,
                            ResourceUtils.getString(R.string.color_unselected),
                            colorList.size() + 1
                    )
            );
        }
        return colorList;
    }

    private HashSet<Integer> getUsedColorIds() {
        return colorBO.getCalendarIds();
    }

    /**
     * Only the first call builds anything; later calls reuse the adapter as it stands.
     */
    private void inflateEditLayer() {
        if (editLayer == null) {
            View baseView = writeListener.inflateViewStub(R.id.write_color_grid_edit_stub);

            editLayer = baseView.findViewById(R.id.write_color_grid_edit_layer);

            backButton = baseView.findViewById(R.id.write_back);
            backButton.setOnClickListener(this);

            setupPalette();
            setupRecyclerView(baseView);

            bindHeaderView(baseView);
        }
    }

    private void updateColorGrid() {
        if (colorViewLayer == null) {
            View baseView = writeListener.inflateViewStub(R.id.write_color_grid_view_stub);

            colorViewLayer = baseView.findViewById(R.id.write_color_grid_view_layer);
            colorViewLayer.setOnClickListener(this);

            gridView = baseView.findViewById(R.id.write_color_grid_view);
            gridView.setVisibility(View.VISIBLE);

            Resources resources = baseView.getResources();
            colorShape = (GradientDrawable) ResourcesCompat.getDrawable(
                    resources, R.drawable.shape_write_color, null
            );
        }

        // Invalid ids leave the swatch with its previous color.
        if (CategoryColorType.isValid(selectedColorId)) {
            colorShape.setColor(AppThemeColorSupport.getInstance().getThemeColor(selectedColorId));
            gridView.setBackground(colorShape);
        }

        refreshHeaderTint();
    }

    private void setupPalette() {
        ArrayList<CategoryColor> colors = buildColorList();
        HashSet<Integer> usedColorIds = getUsedColorIds();

        // The adapter captures selectedColorId as it is at inflation time.
        gridAdapter = new ColorPaletteAdapter(false, false, false, selectedColorId);
        gridAdapter.updateColorItems(colors);
        gridAdapter.setUsedColorIdSet(usedColorIds);
        gridAdapter.setItemClickListener(this::onColorSelected);
    }

    private void setupRecyclerView(View baseView) {
        gridRecyclerView = baseView.findViewById(R.id.write_color_grid);
        // Five columns with no span lookup, so every item takes one cell.
        gridRecyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        gridRecyclerView.getLayoutParams().width = (int) ColorPaletteAdapter.Companion.getPaletteWidth();
        gridRecyclerView.setAdapter(gridAdapter);
    }

    private Unit onColorSelected(CategoryColor color) {
        // The add button reappears only when the pick differs from the current color.
        if (selectedColorId != color.getColorId()) {
            writeListener.setVisibleAddBtn(true);
        }

        selectedColorId = color.getColorId();
        gridAdapter.setSelectedColorId(selectedColorId);

        // The listener is optional here, unlike in WriteStubColor.
        if (colorSelectedListener != null) {
            colorSelectedListener.onSelected(color.getColorId(), color.getThemeColor());
        }

        enterEditMode();

        return Unit.INSTANCE;
    }

    private void sendScreenEvent() {
        if (writeListener.getWriteType() == WriteType.CALENDAR) {
            Nds.sendEvent(NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT, NdsEvents.Category.MENU, NdsEvents.Action.COLOR);
        } else if (writeListener.getWriteType() == WriteType.TODO) {
            Nds.sendEvent(NdsEvents.Screen.MENU_TASK_MANAGEMENT, NdsEvents.Category.MENU, NdsEvents.Action.COLOR);
        }
    }

    /**
     * Redraws the swatch only; the grid adapter is not updated here.
     */
    public void setSelectedColorId(int colorId) {
        this.selectedColorId = colorId;
        updateColorGrid();
    }

    @Override
    public Integer getStubValue() {
        // Returns the selected id whether or not the swatch is visible.
        return selectedColorId;
    }

    public void disableColorView() {
        if (colorViewLayer != null) {
            colorViewLayer.setEnabled(false);
        }
    }

    public void setColorSelectedListener(OnCategoryColorSelectedListener colorSelectedListener) {
        this.colorSelectedListener = colorSelectedListener;
    }

    public void setColorViewVisibility(int visibility) {
        // colorViewLayer is inflated in the constructor, so it is set on any constructed instance.
        colorViewLayer.setVisibility(visibility);
    }

    @Override
    public void refreshButtons() {
        super.refreshButtons();

        resetView();
    }

    @Override
    public void enterEditMode() {
        super.enterEditMode();

        resetView();
    }

    @Override
    public View getStubView2() {
        return editLayer;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.write_color_grid_view_layer) {
            handleBack();
        } else if (id == R.id.write_back) {
            refreshButtons();
        }
    }

    @Override
    protected void handleBack() {
        // Shows the grid at y 0 after notifying editClickListener and sending analytics.
        super.handleBack();

        if (editClickListener != null) {
            editClickListener.onEditColorClicked();
        }

        sendScreenEvent();

        hideKeyboard3();
        inflateEditLayer();
        showStubAt(editLayer, this, 0);
    }

    @Override
    protected void bindEvent(EventData eventData) {
    }

    @Override
    public void editStart() {
    }

    @Override
    protected boolean isEditable() {
        return false;
    }
}
