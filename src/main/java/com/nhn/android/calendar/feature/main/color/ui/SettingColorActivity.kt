/*
 * Lets the user pick colors in one of two switchable views, a five-column palette grid or a
 * vertical list, and save the choice. The view model holds the state. It loads colors that are
 * pushed into both adapters, decides which tab is shown and decides whether Done is visible. The
 * activity forwards tab clicks and selection changes from either adapter to the view model, then
 * reflects the resulting LiveData values. Done saves the colors selected in the list adapter and
 * finishes with RESULT_OK. The toolbar cancel icon finishes with RESULT_CANCELED. In onCreate, the
 * recycler views must be built before the observers are registered, because the observers call the
 * lateinit adapters.
 */
package com.nhn.android.calendar.feature.main.color.ui

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ActivitySettingColorBinding
import databinding.SwitchableColorChoiceLayoutBinding
import databinding.ToolbarLayoutBinding
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ContextUtils
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.feature.base.ui.BaseActivity2
import com.nhn.android.calendar.feature.base.ui.ToolbarBuilder
import com.nhn.android.calendar.feature.dialog.ui.DialogBuilder
import com.nhn.android.calendar.support.util.ViewUtils
import com.nhn.android.calendar.support.viewmodel.injectViewModel
import viewmodel.SettingColorViewModel

class SettingColorActivity : BaseActivity2(), View.OnClickListener {
    private lateinit var binding: ActivitySettingColorBinding
    private lateinit var switchableColorChoiceLayoutBinding: SwitchableColorChoiceLayoutBinding
    private lateinit var toolbarLayoutBinding: ToolbarLayoutBinding
    /**
     * Both adapters get the same color items from the view model, and only one of their recyclers
     * is visible at a time.
     */
    private lateinit var colorPaletteAdapter: ColorPaletteAdapter
    private lateinit var colorListAdapter: ColorListAdapter
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Null until onCreateOptionsMenu runs. Both that method and the isDoneVisible observer set its
     * visibility.
     */
    private var doneMenuItem: MenuItem? = null

    private val viewModel by injectViewModel<SettingColorViewModel>()
    /**
     * Created with the activity and added once, to the list recycler only, in setupRecyclerViews.
     */
    private val listItemDecoration = ColorListAdapter.ItemDecoration()

    private fun observeViewModel() {
        // Each emission replaces the data in both adapters, so switching tabs shows the same
        // colors without another load.
        viewModel.getColors().observe(this) { colorItems -> colorPaletteAdapter.setColors(colorItems)
            colorListAdapter.setColors(colorItems) }
        // Refresh the adapter of the tab that is currently hidden
        viewModel.isDoneVisible().observe(this) { showMenuDone -> doneMenuItem?.isVisible = showMenuDone
            // The list recycler is GONE exactly when the palette tab is shown, so its visibility
            // tells which adapter is off screen.
            if (switchableColorChoiceLayoutBinding.colorListRecycler.visibility == View.GONE) colorListAdapter.notifyDataSetChanged() else colorPaletteAdapter.notifyDataSetChanged() }
        // True shows the list tab and false shows the palette tab. Each branch sets both tab text
        // colors and both recycler visibilities.
        viewModel.isColorListTab().observe(this) { colorListTab -> if (colorListTab) showColorListTab() else showColorPaletteTab() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        doneMenuItem = menu.findItem(R.id.menu_done)
        // Done starts from the latest isDoneVisible value, hidden if none. That observer uses ?.
        // because LiveData can emit before this menu exists.
        doneMenuItem?.isVisible = viewModel.isDoneVisible().value == true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_done -> {
                // When offline, only an informational dialog appears. Nothing is saved, the screen
                // stays open, and the item still counts as handled.
                if (NetworkUtils.isDisconnected(this)) {
                    DialogBuilder.create(this, 0)
                        .builder()
                        .setTitle(R.string.disconnect_network_title)
                        .setMessage(R.string.disconnect_network_msg_edit_color)
                        .setOnlyPositiveButton().show()
                } else {
                    ViewUtils.hideKeyboard(switchableColorChoiceLayoutBinding.colorSwitchRoot)
                    // The view model's selection is reset before saving. The colors that are saved
                    // come from colorListAdapter in saveColors.
                    viewModel.resetSelection()
                    saveColors()
                }
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onClick(v: View?) {
        // The keyboard is hidden on every non-null click. A tap on colorSwitchRoot matches no
        // branch below, so it only dismisses the keyboard.
        v?.let { view -> ViewUtils.hideKeyboard(view.rootView)
            when(view.id) {
                R.id.colorSwitchPalette -> viewModel.onPaletteTabClicked()
                R.id.colorSwitchList -> viewModel.onListTabClicked()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingColorBinding.inflate(layoutInflater).also { binding ->
            switchableColorChoiceLayoutBinding = binding.switchableColorChoiceLayout
            toolbarLayoutBinding = binding.toolbarContainer
        }
        setContentView(binding.root)

        // The bindings are already assigned in the also block above. setupRecyclerViews has to
        // precede observeViewModel, since the observers touch the adapters. loadColors comes last,
        // so the first colors reach adapters that are already attached.
        setClickListeners()
        initContentView()
        setupToolbar()
        setupRecyclerViews()
        observeViewModel()
        viewModel.loadColors()
    }

    private fun setClickListeners() {
        switchableColorChoiceLayoutBinding.colorSwitchRoot.setOnClickListener(this)
        switchableColorChoiceLayoutBinding.colorSwitchPalette.setOnClickListener(this)
        switchableColorChoiceLayoutBinding.colorSwitchList.setOnClickListener(this)
    }

    private fun setupRecyclerViews() {
        // The palette uses five columns. Its width comes from ColorPaletteAdapter.calculateWidth,
        // truncated to whole pixels by toInt.
        gridLayoutManager = GridLayoutManager(this, 5)
        switchableColorChoiceLayoutBinding.colorPalette.layoutManager = gridLayoutManager
        switchableColorChoiceLayoutBinding.colorPalette.layoutParams.width = ColorPaletteAdapter.calculateWidth().toInt()

        linearLayoutManager =  LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        switchableColorChoiceLayoutBinding.colorListRecycler.layoutManager = linearLayoutManager

        colorPaletteAdapter = ColorPaletteAdapter().also { adapter ->
            adapter.setConfig(ColorPaletteAdapter.Config(true))
            // Both adapters report selection changes to the same view model method, so a selection
            // made on either tab notifies the view model in the same way.
            adapter.setOnSelectionChanged {
                viewModel.onColorSelected()
            }
        }

        colorListAdapter = ColorListAdapter().also { adapter ->
            adapter.setSelectable(true)
            adapter.attachTo(switchableColorChoiceLayoutBinding.colorListRecycler)
            adapter.setOnSelectionChanged {
                viewModel.onColorSelected()
            }
        }

        switchableColorChoiceLayoutBinding.colorPalette.adapter = colorPaletteAdapter
        switchableColorChoiceLayoutBinding.colorListRecycler.adapter = colorListAdapter
        switchableColorChoiceLayoutBinding.colorListRecycler.addItemDecoration(listItemDecoration)
    }

    private fun setupToolbar() {
        ToolbarBuilder().apply {
            attachTo(this@SettingColorActivity, toolbarLayoutBinding.toolbar)
            setNavigationIcon(R.drawable.ic_top_cancel)
            // Cancel finishes without calling saveColors, so edits made on this screen are not
            // saved by it.
            setNavigationClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            setTitle(R.string.manage_color_group, ContextUtils.getThemeColor(this@SettingColorActivity, R.color.theme_date))
            setTitleTextSize(R.dimen.setting_main_title_text_size)
            setTitleTypeface(Typeface.DEFAULT_BOLD)
            setBackgroundColor(this@SettingColorActivity, ContextUtils.getThemeColor(this@SettingColorActivity, R.color.theme_background))
        }
    }

    private fun showColorListTab() {
        switchableColorChoiceLayoutBinding.colorSwitchPalette.setTextColor(ContextUtils.getThemeColor(switchableColorChoiceLayoutBinding.colorSwitchPalette, R.color.theme_color_switch_unselected))
        switchableColorChoiceLayoutBinding.colorSwitchList.setTextColor(ContextUtils.getThemeColor(switchableColorChoiceLayoutBinding.colorSwitchList, R.color.theme_color_switch_selected))

        switchableColorChoiceLayoutBinding.colorPalette.visibility = View.GONE
        switchableColorChoiceLayoutBinding.colorListRecycler.visibility = View.VISIBLE
    }

    private fun showColorPaletteTab() {
        switchableColorChoiceLayoutBinding.colorSwitchPalette.setTextColor(ContextUtils.getThemeColor(switchableColorChoiceLayoutBinding.colorSwitchPalette, R.color.theme_color_switch_selected))
        switchableColorChoiceLayoutBinding.colorSwitchList.setTextColor(ContextUtils.getThemeColor(switchableColorChoiceLayoutBinding.colorSwitchList, R.color.theme_color_switch_unselected))

        switchableColorChoiceLayoutBinding.colorPalette.visibility = View.VISIBLE
        // GONE rather than INVISIBLE matters here, because the isDoneVisible observer tests
        // colorListRecycler for GONE.
        switchableColorChoiceLayoutBinding.colorListRecycler.visibility = View.GONE
    }

    private fun saveColors() {
        // Only colorListAdapter's selection is passed, whichever tab is showing. The callback
        // ignores its argument, then sets RESULT_OK before finishing.
        viewModel.saveColors(colorListAdapter.selectedColors()) { _ ->
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
