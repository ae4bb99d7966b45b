/*
 * Lets the user edit category colors in either a five-column palette grid or a vertical list, both
 * filled from the same view model list. onCreate wires the click listeners, builds the toolbar and
 * both adapters, and only then observes the view model and starts the fetch, because the observers
 * use the lateinit adapters. An item change in either adapter calls showLoading, and the isLoading
 * flag it drives decides whether the done menu item is shown. Done checks the network, calls
 * hideLoading, saves the list adapter's items and finishes with RESULT_OK once the save callback
 * runs, while the navigation icon finishes with RESULT_CANCELED.
 */
package com.nhn.android.calendar.ui.main.write.color

import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.NetworkUtils
import com.nhn.android.calendar.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.support.util.ThemeResourceUtils
import com.nhn.android.calendar.support.viewmodel.viewModels
import com.nhn.android.calendar.ui.base.BaseActivity
import com.nhn.android.calendar.ui.base.ToolbarControllerImpl
import com.nhn.android.calendar.ui.dialog.DialogFactory
import io.reactivex.functions.Consumer

class SettingColorActivity : BaseActivity(), View.OnClickListener {

    /**
     * Obtained through the project's viewModels delegate; it holds the color list plus the
     * isLoading and isDirty flags observed below.
     */
    private val viewModel by viewModels<CategoryColorViewModel>()

    /**
     * These four are assigned only in setUpRecyclerViews, so reading them earlier, for example
     * from an observer registered before that call, throws UninitializedPropertyAccessException.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var colorPaletteAdapter: ColorPaletteAdapter
    private lateinit var colorListAdapter: ColorListAdapter

    /**
     * Added only to the list RecyclerView; the grid gets no decoration.
     */
    private val colorOverlappingDecoration = ColorListAdapter.ColorOverlappingDecoration()

    /**
     * Stays null until onCreateOptionsMenu runs, which is why the isLoading observer uses a safe
     * call.
     */
    private var doneMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_color)
        binding()
        setStatusBarThemeColor()
        setUpToolbar()
        // Must stay ahead of observeViewModel and loadCategoryColors, since both observers touch
        // the adapters created here.
        setUpRecyclerViews()
        observeViewModel()
        loadCategoryColors()
    }

    private fun loadCategoryColors() {
        viewModel.fetchCategoryColors()
    }

    private fun observeViewModel() {
        with(viewModel) {
            // The same list goes to both adapters, so switching forms shows the same colors
            // without another fetch.
            colorListLiveData.observe(this@SettingColorActivity) { categoryColors ->
                colorPaletteAdapter.updateColorItems(categoryColors)
                colorListAdapter.setColorItems(categoryColors)
            }
            // The lambda calls the value edited; true shows the done item and false hides it.
            isLoading.observe(this@SettingColorActivity) { edited ->
                doneMenuItem?.isVisible = edited
                // Refresh the adapter whose view is currently hidden
                if (findViewById<RecyclerView>(R.id.recyclerViewColorList).isGone) {
                    colorListAdapter.notifyDataSetChanged()
                } else {
                    colorPaletteAdapter.notifyDataSetChanged()
                }
            }
            // True shows the list form and false shows the palette form; the click handler decides
            // which value is set.
            isDirty.observe(this@SettingColorActivity) { isListForm ->
                if (isListForm) showColorList() else showColorPalette()
            }
        }
    }

    /**
     * All three views share this activity as their click listener and onClick dispatches by id;
     * the container layout has no branch there, so tapping it only hides the keyboard.
     */
    private fun binding() {
        with(findViewById<ConstraintLayout>(R.id.switchableColorChoiceLayout)) {
            setOnClickListener(this@SettingColorActivity)
        }
        with(findViewById<TextView>(R.id.colorSwitchPalette)) {
            setOnClickListener(this@SettingColorActivity)
        }
        with(findViewById<TextView>(R.id.colorSwitchList)) {
            setOnClickListener(this@SettingColorActivity)
        }
    }

    private fun setUpRecyclerViews() {
        // Five columns, so ten colors fill two rows.
        val gridColumnCount = 5
        gridLayoutManager = GridLayoutManager(this, gridColumnCount)
        findViewById<RecyclerView>(R.id.recyclerViewColorGrid).apply {
            layoutManager = gridLayoutManager
            // The grid width comes from ColorPaletteAdapter.itemWidth, and toInt truncates any
            // fraction.
            layoutParams.width = ColorPaletteAdapter.itemWidth.toInt()
        }

        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerViewColorList).apply {
            layoutManager = linearLayoutManager
        }


        // Both adapters are created editable, and each reports an item change by calling
        // showLoading, which can reveal the done item.
        colorPaletteAdapter = ColorPaletteAdapter(isEditable = true)
        colorPaletteAdapter.setItemChangedListener {
            viewModel.showLoading()
        }

        colorListAdapter = ColorListAdapter(isEditable = true).also {
            // attachToRecyclerView runs before the adapter is assigned to the same RecyclerView
            // further down.
            it.attachToRecyclerView(findViewById(R.id.recyclerViewColorList))
        }
        colorListAdapter.setItemChangedListener {
            viewModel.showLoading()
        }

        findViewById<RecyclerView>(R.id.recyclerViewColorGrid).adapter = colorPaletteAdapter
        findViewById<RecyclerView>(R.id.recyclerViewColorList).adapter = colorListAdapter

        findViewById<RecyclerView>(R.id.recyclerViewColorList).addItemDecoration(colorOverlappingDecoration)
    }

    private fun setUpToolbar() {
        val toolbarController = ToolbarControllerImpl()
        toolbarController.bind(this, findViewById<AppBarLayout>(R.id.toolbar_container))
        toolbarController.setNavigationIcon(R.drawable.ic_top_cancel)
        // Leaves without saving and reports RESULT_CANCELED to the caller.
        toolbarController.setNavigationClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        toolbarController.setCenterTitle(
            R.string.manage_color_group,
            ThemeResourceUtils.getColorFromActivity(this, R.color.theme_date)
        )
        toolbarController.setTitleTextSize(R.dimen.setting_main_title_text_size)
        toolbarController.setTitleTypeface(Typeface.DEFAULT_BOLD)
        toolbarController.setBackgroundColor(
            this,
            ThemeResourceUtils.getColorFromActivity(this, R.color.theme_background)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        doneMenuItem = menu?.findItem(R.id.menu_done)
        // It starts from the latest loading flag, hidden until an item change sets it.
        doneMenuItem?.isVisible = viewModel.isLoading.value == true

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_done) {
            saveColorChanges()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The keyboard is hidden for any clicked view, including ids that match no branch.
     */
    override fun onClick(view: View?) {
        view?.let {
            SoftKeyBoardUtils.hideKeyboard(it.rootView)

            when (it.id) {
                // The palette label calls markDirty and the list label calls markClean; the
                // isDirty observer then picks which form to show.
                R.id.colorSwitchPalette -> {
                    viewModel.markDirty()
                }
                R.id.colorSwitchList -> {
                    viewModel.markClean()
                }
            }
        }
    }

    private fun showColorList() {
        findViewById<TextView>(R.id.colorSwitchPalette).setTextColor(
            ThemeResourceUtils.getColorFromView(findViewById<TextView>(R.id.colorSwitchPalette), R.color.theme_color_switch_unselected)
        )
        findViewById<TextView>(R.id.colorSwitchList).setTextColor(
            ThemeResourceUtils.getColorFromView(findViewById<TextView>(R.id.colorSwitchList), R.color.theme_color_switch_selected)
        )

        findViewById<RecyclerView>(R.id.recyclerViewColorGrid).isGone = true
        findViewById<RecyclerView>(R.id.recyclerViewColorList).isVisible = true
    }

    private fun showColorPalette() {
        findViewById<TextView>(R.id.colorSwitchPalette).setTextColor(
            ThemeResourceUtils.getColorFromView(findViewById<TextView>(R.id.colorSwitchPalette), R.color.theme_color_switch_selected)
        )
        findViewById<TextView>(R.id.colorSwitchList).setTextColor(
            ThemeResourceUtils.getColorFromView(findViewById<TextView>(R.id.colorSwitchList), R.color.theme_color_switch_unselected)
        )

        findViewById<RecyclerView>(R.id.recyclerViewColorGrid).isVisible = true
        findViewById<RecyclerView>(R.id.recyclerViewColorList).isGone = true
    }

    private fun saveColorChanges() {
        // When offline a dialog is shown and nothing is saved or reset, so the edits and the done
        // item stay as they were.
        if (NetworkUtils.isNetworkUnavailable(this)) {
            DialogFactory.ofActivity(this, 0).createBuilder()
                .setTitle(R.string.disconnect_network_title)
                .setMessage(R.string.disconnect_network_msg_edit_color)
                .createDialog()
                .show()
            return
        }

        // hideLoading is called before the submit, so the isLoading observer updates the done item
        // from the new value before the save finishes.
        resetEditedColors()
        submitColors()
    }

    private fun resetEditedColors() {
        viewModel.hideLoading()
    }

    private fun submitColors() {
        // The items always come from colorListAdapter, whichever form is on screen, and RESULT_OK
        // and finish happen only inside the callback, so the screen stays open until the save
        // reports back.
        viewModel.saveCategoryColors(colorListAdapter.getColorItemList(), Consumer<Unit> {
            setResult(RESULT_OK)
            finish()
        })
    }
}
