/*
 * Runs a screen for editing category colors, shown either as a five-column palette grid or as a
 * vertical list, with CategoryColorViewModel holding the state. onCreate sets up bindings, click
 * listeners, the toolbar and both adapters, then observes the view model and asks it to load
 * colors, so each loaded list reaches both adapters. Edits in either adapter call startLoading,
 * and isLoading then shows the done item, while isSaving picks which recycler is visible. Done
 * checks the network, then passes the list adapter's colorList to updateColors and finishes with
 * RESULT_OK from its callback; the navigation icon finishes with RESULT_CANCELED.
 */
package com.nhn.android.calendar.feature.mobile.setting.color.ui

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.ui.extension.applyInsetsAsPadding
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.color.logic.CategoryColorViewModel
import com.nhn.android.calendar.feature.mobile.setting.databinding.ActivitySettingColorBinding
import com.nhn.android.calendar.legacy.ui.base.ToolbarControllerImpl
import com.nhn.android.calendar.legacy.ui.color.ColorListAdapter
import com.nhn.android.calendar.legacy.ui.color.ColorPaletteAdapter
import com.nhn.android.calendar.legacy.ui.databinding.SwitchableColorChoiceLayoutBinding
import com.nhn.android.calendar.legacy.ui.databinding.ToolbarLayoutBinding
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import dagger.hilt.android.AndroidEntryPoint

/**
 * The activity is its own click listener, so the container and both switch buttons all go through
 * the single onClick below.
 */
@AndroidEntryPoint
class SettingColorActivity :
    Hilt_SettingColorActivity(),
    View.OnClickListener {
    /**
     * Created through viewModels(), so it is tied to this activity; its isLoading and isSaving
     * values control the done item and the view mode.
     */
    private val viewModel: CategoryColorViewModel by viewModels()

    private lateinit var binding: ActivitySettingColorBinding

    private lateinit var switchableColorChoiceLayoutBinding: SwitchableColorChoiceLayoutBinding
    private lateinit var toolbarLayoutBinding: ToolbarLayoutBinding

    /**
     * The adapters and layout managers are set in setupRecyclerViews, and the observers in
     * observeViewModel dereference them.
     */
    private lateinit var colorPaletteAdapter: ColorPaletteAdapter
    private lateinit var colorListAdapter: ColorListAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Nullable because the options menu is created after onCreate; until then, observer updates to
     * it are skipped.
     */
    private var doneMenuItem: MenuItem? = null

    /**
     * Added only to the list recycler, never to the grid.
     */
    private val colorOverlappingDecoration = ColorListAdapter.ColorOverlappingDecoration()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate; the system bar insets are later turned into padding on the
        // root by applyEdgeToEdge.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivitySettingColorBinding.inflate(layoutInflater)
        switchableColorChoiceLayoutBinding = binding.switchableColorChoiceLayout
        toolbarLayoutBinding = binding.toolbarLayout

        setContentView(binding.root)

        // Order matters: the bindings are assigned above, and setupRecyclerViews must run before
        // observeViewModel and loadColors because the observers write into the lateinit adapters.
        setClickListeners()
        setupToolbar()
        setupRecyclerViews()
        observeViewModel()
        loadColors()
        applyEdgeToEdge()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        // The done item starts from the latest isLoading value, hidden if none. Once the menu
        // exists, the isLoading observer controls it; before that, doneMenuItem is null.
        doneMenuItem = menu.findItem(R.id.menu_done)?.apply {
            isVisible = viewModel.isLoading.value == true
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_done) {
            onDoneClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only calls stopLoading; onDoneClicked runs it right before saving.
     */
    private fun clearSelection() {
        viewModel.stopLoading()
    }

    private fun loadColors() {
        viewModel.loadColors()
    }

    private fun observeViewModel() {
        // Both adapters receive the same emitted list, so either view shows the loaded colors when
        // the user switches to it.
        viewModel.categoryColors.observe(this) { colors ->
            colorPaletteAdapter.setColors(colors)
            colorListAdapter.colors = colors
        }
        // Besides toggling done, this refreshes the adapter whose recycler is hidden. For example,
        // renaming in the palette calls startLoading, the list recycler is GONE, so
        // colorListAdapter is redrawn.
        viewModel.isLoading.observe(this) { isLoading ->
            doneMenuItem?.isVisible = isLoading
            if (switchableColorChoiceLayoutBinding.colorListRecycler.visibility == View.GONE) {
                colorListAdapter.notifyDataSetChanged()
            } else {
                colorPaletteAdapter.notifyDataSetChanged()
            }
        }
        // true shows the list and false shows the palette; onClick sets it through beginSaving and
        // endSaving.
        viewModel.isSaving.observe(this) { isSaving ->
            if (isSaving) {
                showColorListView()
            } else {
                showColorPaletteView()
            }
        }
    }

    private fun onDoneClicked() {
        // When offline, only a dialog is shown: nothing is saved, the activity stays open and the
        // done item keeps its state.
        if (NetworkUtils.isNetworkNotConnected(this@SettingColorActivity)) {
            DialogFactory
                .ofActivity(this@SettingColorActivity, 0)
                .createDialogBuilder()
                .setTitle(R.string.disconnect_network_title)
                .setMessage(R.string.disconnect_network_msg_edit_color)
                .setPositiveButton()
                .show()
        } else {
            SoftKeyBoardUtils.hideKeyboard(switchableColorChoiceLayoutBinding.container)
            clearSelection()
            saveColors()
        }
    }

    private fun setClickListeners() {
        // The container matches no branch in onClick, so tapping it only hides the keyboard.
        switchableColorChoiceLayoutBinding.run {
            container.setOnClickListener(this@SettingColorActivity)
            colorSwitchPalette.setOnClickListener(this@SettingColorActivity)
            colorSwitchList.setOnClickListener(this@SettingColorActivity)
        }
    }

    private fun setupRecyclerViews() {
        gridLayoutManager = GridLayoutManager(
            this@SettingColorActivity,
            NUMBER_OF_COLUMNS_OF_COLOR_GRID,
        )
        switchableColorChoiceLayoutBinding.colorGridRecycler.layoutManager = gridLayoutManager
        // The grid width is fixed to the palette width, truncated to an Int by toInt.
        switchableColorChoiceLayoutBinding.colorGridRecycler.layoutParams.width =
            ColorPaletteAdapter.getRecyclerViewWidthWhenPaletteForm().toInt()
        linearLayoutManager = LinearLayoutManager(
            this@SettingColorActivity,
            RecyclerView.VERTICAL,
            false,
        )
        switchableColorChoiceLayoutBinding.colorListRecycler.layoutManager = linearLayoutManager
        // In edit mode, each name change calls startLoading, which makes the done item visible.
        colorPaletteAdapter = ColorPaletteAdapter().apply {
            setOptions(
                ColorPaletteAdapter.ColorPaletteAdapterOptions(
                    editMode = true,
                ),
            )
            setOnNameChanged {
                viewModel.startLoading()
            }
        }
        // attachTo runs before the adapter is set at the end of this method; onColorsChanged calls
        // the same startLoading as the palette.
        colorListAdapter = ColorListAdapter().apply {
            editMode = true
            attachTo(switchableColorChoiceLayoutBinding.colorListRecycler)
            onColorsChanged = {
                viewModel.startLoading()
            }
        }
        switchableColorChoiceLayoutBinding.colorGridRecycler.adapter = colorPaletteAdapter
        switchableColorChoiceLayoutBinding.colorListRecycler.adapter = colorListAdapter
        switchableColorChoiceLayoutBinding.colorListRecycler.addItemDecoration(colorOverlappingDecoration)
    }

    private fun applyEdgeToEdge() {
        binding.root.applyInsetsAsPadding()
    }

    private fun setupToolbar() {
        ToolbarControllerImpl().apply {
            attachTo(this@SettingColorActivity, toolbarLayoutBinding.appBarLayout)
            setNavigationIcon(R.drawable.ic_top_cancel)
            // Cancelling finishes without calling updateColors, so unsaved edits are dropped.
            setNavigationClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            setTitleResWithTint(
                R.string.manage_color_group,
                ThemeResourceUtils.getColor(this@SettingColorActivity, R.color.theme_date),
            )
            setHeight(R.dimen.setting_main_title_text_size)
            setTitleTypeface(Typeface.DEFAULT_BOLD)
            applyStatusBar(
                this@SettingColorActivity,
                ThemeResourceUtils.getColor(this@SettingColorActivity, R.color.greenNeutralBackgroundDefault),
            )
        }
    }

    /**
     * This and showColorPaletteView each set both switch colors and both visibilities, so exactly
     * one recycler is visible afterwards.
     */
    private fun showColorListView() {
        switchableColorChoiceLayoutBinding.run {
            colorSwitchPalette.setTextColor(
                ThemeResourceUtils.getColor(colorSwitchPalette, R.color.theme_color_switch_unselected),
            )
            colorSwitchList.setTextColor(
                ThemeResourceUtils.getColor(colorSwitchList, R.color.theme_color_switch_selected),
            )
            colorGridRecycler.visibility = View.GONE
            colorListRecycler.visibility = View.VISIBLE
        }
    }

    private fun showColorPaletteView() {
        switchableColorChoiceLayoutBinding.run {
            colorSwitchPalette.setTextColor(
                ThemeResourceUtils.getColor(colorSwitchPalette, R.color.theme_color_switch_selected),
            )
            colorSwitchList.setTextColor(
                ThemeResourceUtils.getColor(colorSwitchList, R.color.theme_color_switch_unselected),
            )
            colorGridRecycler.visibility = View.VISIBLE
            colorListRecycler.visibility = View.GONE
        }
    }

    /**
     * Always sends colorListAdapter.colorList, whichever view is showing. The result and finish
     * happen only when the view model invokes the callback, so the activity stays open until then.
     */
    private fun saveColors() {
        viewModel.updateColors(
            categoryColors = colorListAdapter.colorList,
        ) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * A null view is ignored. Every non-null click hides the keyboard before the id is checked.
     */
    override fun onClick(v: View?) {
        v?.let {
            SoftKeyBoardUtils.hideKeyboard(it.rootView)
            when (it.id) {
                R.id.colorSwitchPalette -> {
                    viewModel.endSaving()
                }

                R.id.colorSwitchList -> {
                    viewModel.beginSaving()
                }
            }
        }
    }

    companion object {
        /**
         * Span count for the palette grid in setupRecyclerViews.
         */
        private const val NUMBER_OF_COLUMNS_OF_COLOR_GRID = 5
    }
}
