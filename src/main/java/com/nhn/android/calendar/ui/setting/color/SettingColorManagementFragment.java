/*
 * Fragment for managing category color groups, shown either as a five-column palette grid or as a
 * vertical list, with both fed the same list from CategoryColorViewModel. The view model's
 * LiveData drives the screen: the color list fills both adapters, isLoading sets whether the Done
 * item is visible, and isDirty picks the tab. Tab clicks call markClean or markDirty instead of
 * switching views directly. Edits in either adapter call showLoading. Done checks the network,
 * then saves the list adapter's items and finishes the fragment when the save callback runs.
 * onCreate prepares the view model and decoration that onViewCreated later relies on.
 */
package com.nhn.android.calendar.ui.setting.color;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.NetworkUtils;
import com.nhn.android.calendar.support.util.SoftKeyBoardUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.main.write.color.CategoryColorViewModel;
import com.nhn.android.calendar.ui.main.write.color.ColorListAdapter;
import com.nhn.android.calendar.ui.main.write.color.ColorPaletteAdapter;
import com.nhn.android.calendar.ui.setting.SettingBaseFragment;

import java.util.ArrayList;

import kotlin.Unit;

public class SettingColorManagementFragment extends SettingBaseFragment implements View.OnClickListener {

    /**
     * View fields are assigned by SettingColorManagementFragment_ViewBinding from the inflated
     * layout and set back to null by its unbind.
     */
    @BindView(R.id.recyclerview_color_grid)
    RecyclerView recyclerViewColorGrid;

    @BindView(R.id.recyclerview_color_list)
    RecyclerView recyclerViewColorList;

    @BindView(R.id.switch_color_palette)
    TextView switchColorPalette;

    @BindView(R.id.switch_color_list)
    TextView switchColorList;

    @BindView(R.id.switchable_color_choice_layout)
    ConstraintLayout switchableColorChoiceLayout;

    /**
     * Pixel size read from resources by the binding constructor.
     */
    @BindDimen(R.dimen.color_grid_item_margin)
    int gridItemMargin;

    private GridLayoutManager gridLayoutManager;

    private LinearLayoutManager linearLayoutManager;

    private ColorPaletteAdapter colorPaletteAdapter;

    private ColorListAdapter colorListAdapter;

    /**
     * Created in onCreate, which runs before onViewCreated attaches it to the list RecyclerView.
     */
    private ColorListAdapter.ColorOverlappingDecoration overlappingDecoration;

    private CategoryColorViewModel viewModel;

    /**
     * Stays null until onCreateOptionsMenu runs, and LiveData observers can fire before that, so
     * every use checks for null.
     */
    private MenuItem menuDone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy, so the registration lasts for the fragment's
        // whole life rather than only its view's life.
        registerEventBus();
        initViewModel();
        createOverlappingDecoration();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_color_management,
                container, false);
    }

    @Override
    protected int getTitleResId() {
        return R.string.manage_color_group;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBusProvider.unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        menuInflater.inflate(R.menu.menu_done, menu);

        menuDone = menu.findItem(R.id.menu_done);
        // Done starts hidden; only the isLoading observer makes it visible.
        menuDone.setVisible(false);

        MenuItem menuAdd = menu.findItem(R.id.menu_add);
        // findItem returns null when the inflated menu has no item with that id, so the add item
        // is hidden only if it exists.
        if (menuAdd != null) {
            menuAdd.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_done) {
            return super.onOptionsItemSelected(item);
        }

        onDoneSelected();
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the following steps, which all use the bound fields.
        bindViews(this, view);

        setClickListeners();
        setupRecyclerViews();
        observeViewModel();
        // Fetching comes after the observers are attached, so the loaded list is delivered to
        // updateAdapters.
        loadColorGroups();
    }

    private void onDoneSelected() {
        // When offline, the dialog is shown and nothing is saved. Done stays visible so the user
        // can retry.
        if (NetworkUtils.isNetworkUnavailable(getContext())) {
            DialogFactory.ofFragment(this, 0)
                    .createBuilder()
                    .setTitle(R.string.disconnect_network_title)
                    .setMessage(R.string.disconnect_network_msg_edit_color)
                    .setConfirmButton()
                    .show();
            return;
        }

        // Calls hideLoading before saving, which is the same loading flag that controls Done's
        // visibility.
        clearPendingChanges();
        saveColorGroups();
    }

    private void setClickListeners() {
        switchableColorChoiceLayout.setOnClickListener(this);
        switchColorPalette.setOnClickListener(this);
        switchColorList.setOnClickListener(this);
    }

    private void setupRecyclerViews() {
        // Five columns, and the grid width is fixed to the width the palette adapter computes.
        gridLayoutManager = new GridLayoutManager(requireContext(), 5);
        recyclerViewColorGrid.setLayoutManager(gridLayoutManager);
        recyclerViewColorGrid.getLayoutParams().width = (int) ColorPaletteAdapter.Companion.getGridWidth();

        linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewColorList.setLayoutManager(linearLayoutManager);

        colorPaletteAdapter = new ColorPaletteAdapter(true);
        colorPaletteAdapter.setItemChangedListener(this::onPaletteChanged);

        colorListAdapter = new ColorListAdapter(true);
        colorListAdapter.attachToRecyclerView(recyclerViewColorList);
        colorListAdapter.setItemChangedListener(this::onListChanged);

        recyclerViewColorGrid.setAdapter(colorPaletteAdapter);
        recyclerViewColorList.setAdapter(colorListAdapter);
        // Only the list gets the overlapping decoration; the grid has no decoration added here.
        recyclerViewColorList.addItemDecoration(overlappingDecoration);
    }

    private void observeViewModel() {
        // Observers are bound to the view lifecycle, so a recreated view registers new observers
        // without piling up old ones.
        viewModel.getColorListLiveData().observe(getViewLifecycleOwner(), this::updateAdapters);
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), this::updateMenuVisibility);
        viewModel.getIsDirty().observe(getViewLifecycleOwner(), this::onTabSwitched);
    }

    private void showColorListTab() {
        switchColorPalette.setTextColor(ThemeResourceUtils.getThemeColor(switchColorPalette, R.color.theme_color_switch_unselected));
        switchColorList.setTextColor(ThemeResourceUtils.getThemeColor(switchColorList, R.color.theme_color_switch_selected));

        recyclerViewColorGrid.setVisibility(View.GONE);
        recyclerViewColorList.setVisibility(View.VISIBLE);
    }

    private void showColorPaletteTab() {
        switchColorPalette.setTextColor(ThemeResourceUtils.getThemeColor(switchColorPalette, R.color.theme_color_switch_selected));
        switchColorList.setTextColor(ThemeResourceUtils.getThemeColor(switchColorList, R.color.theme_color_switch_unselected));

        recyclerViewColorGrid.setVisibility(View.VISIBLE);
        recyclerViewColorList.setVisibility(View.GONE);
    }

    private void saveColorGroups() {
        // Only the list adapter's items are sent to saveCategoryColors. onSaveFinished then closes
        // the screen.
        viewModel.saveCategoryColors(colorListAdapter.getColorItemList(), this::onSaveFinished);
    }

    private void clearPendingChanges() {
        viewModel.hideLoading();
    }

    private void loadColorGroups() {
        viewModel.fetchCategoryColors();
    }

    private void registerEventBus() {
        EventBusProvider.register(this);
    }

    private void createOverlappingDecoration() {
        overlappingDecoration = new ColorListAdapter.ColorOverlappingDecoration();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(CategoryColorViewModel.class);
    }

    /**
     * Both adapters receive the same list object from the LiveData.
     */
    private void updateAdapters(ArrayList colorItems) {
        colorPaletteAdapter.updateColorItems(colorItems);
        colorListAdapter.setColorItems(colorItems);
    }

    private void updateMenuVisibility(Boolean isLoading) {
        if (menuDone != null) {
            // Done is visible exactly while isLoading is true.
            menuDone.setVisible(isLoading);
        }

        // Refreshes the adapter of the tab that is currently hidden. For example, while the
        // palette is showing, the list is GONE, so the list adapter is notified.
        if (recyclerViewColorList.getVisibility() == View.GONE) {
            colorListAdapter.notifyDataSetChanged();
        } else {
            colorPaletteAdapter.notifyDataSetChanged();
        }
    }

    private void onTabSwitched(Boolean isDirty) {
        // A true isDirty shows the list tab, and false shows the palette. The flag is only changed
        // through markDirty and markClean in onClick.
        if (isDirty) {
            showColorListTab();
        } else {
            showColorPaletteTab();
        }
    }

    /**
     * Returns Unit.INSTANCE because the adapters take Kotlin function listeners.
     */
    private Unit onPaletteChanged() {
        viewModel.showLoading();
        return Unit.INSTANCE;
    }

    private Unit onListChanged() {
        viewModel.showLoading();
        return Unit.INSTANCE;
    }


    /**
     * Has the signature of a throwing callback. The result passed in is ignored, and the screen is
     * simply finished.
     */
    private void onSaveFinished(Unit previousResult) throws Exception {
        finish();
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden on every click, including a click on the surrounding layout,
        // which triggers nothing else.
        SoftKeyBoardUtils.hideKeyboard(view.getRootView());

        if (view.getId() == R.id.switch_color_palette) {
            viewModel.markClean();
        } else if (view.getId() == R.id.switch_color_list) {
            viewModel.markDirty();
        }
    }

}
