/*
 * Lets the user edit colour groups in either a five-column palette grid or a vertical list, both
 * fed from CategoryColorViewModel. onViewCreated wires the click listeners, builds both adapters,
 * subscribes to the view model's LiveData and asks it to load. Loaded colours go into both
 * adapters, so switching modes only changes which recycler is visible. An item edit calls
 * startLoading, and the resulting isLoading value shows the Done menu item. Done checks the
 * network, sends the list adapter's colours to updateColors and closes the screen through
 * callActivityBackPressed in the completion callback.
 */
package com.nhn.android.calendar.feature.mobile.setting.color.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.color.logic.CategoryColorViewModel
import com.nhn.android.calendar.feature.mobile.setting.databinding.FragmentSettingColorManagementBinding
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.ui.color.ColorListAdapter
import com.nhn.android.calendar.legacy.ui.color.ColorPaletteAdapter
import com.nhn.android.calendar.legacy.ui.databinding.SwitchableColorChoiceLayoutBinding
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import dagger.hilt.android.AndroidEntryPoint

/**
 * 색상 그룹을 팔레트 또는 목록 형태로 편집하는 설정 화면
 */
@AndroidEntryPoint
class SettingColorManagementFragment : Hilt_SettingColorManagementFragment(), View.OnClickListener {

    /**
     * Set in onCreateView, so it is usable only from then on.
     */
    private lateinit var binding: FragmentSettingColorManagementBinding
    private val categoryColorViewModel: CategoryColorViewModel by viewModels()
    /**
     * Child binding that every click, recycler and mode change below goes through.
     */
    private lateinit var switchableColorChoiceLayoutBinding: SwitchableColorChoiceLayoutBinding

    private lateinit var colorPaletteAdapter: ColorPaletteAdapter
    private lateinit var colorListAdapter: ColorListAdapter

    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Null until onCreateOptionsMenu runs. Safe calls mean an isLoading value that arrives before
     * the menu exists changes nothing.
     */
    private var menuDoneItem: MenuItem? = null

    override fun getTitleRes(): Int {
        return R.string.manage_color_group
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_done, menu)

        menuDoneItem = menu.findItem(R.id.menu_done)
        // Hidden until an edit makes isLoading true. The add item from the same menu resource is
        // never shown on this screen.
        menuDoneItem?.isVisible = false

        menu.findItem(R.id.menu_add)?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_done) {
            onDoneSelected()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingColorManagementBinding.inflate(inflater, container, false)
        switchableColorChoiceLayoutBinding = binding.switchableColorChoiceLayout
        // Paired with the unregister call in onDestroy.
        EventBusProvider.register(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupRecyclerViews must create the lateinit adapters before
        // observeViewModel, because the categoryColors observer writes into both adapters as soon
        // as a value is delivered.
        bindClickListeners()
        setupRecyclerViews()
        observeViewModel()
        loadColorGroups()
    }

    /**
     * Runs just before deleteSelectedColors on Done. It calls stopLoading, the counterpart of the
     * startLoading calls made by item edits.
     */
    private fun saveColorChanges() {
        categoryColorViewModel.stopLoading()
    }

    private fun loadColorGroups() {
        categoryColorViewModel.loadColors()
    }

    private fun observeViewModel() {
        categoryColorViewModel.categoryColors.observe(viewLifecycleOwner) { categoryColors ->
            if (categoryColors == null) {
                // A null list is skipped, leaving the adapters with their previous colours.
                return@observe
            }
            // Both adapters get the same list, so either mode shows current data after a switch
            // without another load.
            colorPaletteAdapter.setColors(categoryColors)
            colorListAdapter.colors = categoryColors
        }

        categoryColorViewModel.isLoading.observe(viewLifecycleOwner) { it: Boolean? ->
            refreshColorAdapter(it)
        }

        // isSaving acts as the display mode: true shows the list and false shows the palette.
        // onClick sets it through beginSaving and endSaving.
        categoryColorViewModel.isSaving.observe(viewLifecycleOwner) { isListMode: Boolean ->
            onListModeChanged(isListMode)
        }
    }

    /**
     * Completion callback for updateColors. The Unit argument is ignored, and the screen is left
     * through a back press.
     */
    private fun onDeleteFinished(unit: Unit) {
        callActivityBackPressed()
    }

    private fun refreshColorAdapter(loading: Boolean?) {
        // A null value leaves both the menu and the adapters untouched.
        loading ?: return

        // The Done item follows the value, so it appears once an edit has called startLoading.
        menuDoneItem?.isVisible = loading
        // Only one adapter is notified per call, chosen by whether the list recycler is GONE.
        if (switchableColorChoiceLayoutBinding.colorListRecycler.visibility == visibilityGone) {
            colorListAdapter.notifyDataSetChanged()
        } else {
            colorPaletteAdapter.notifyDataSetChanged()
        }
    }

    private fun onListModeChanged(isListMode: Boolean) {
        if (isListMode) {
            showColorList()
        } else {
            showColorPalette()
        }
    }

    private fun onDoneSelected() {
        // When offline, only a confirmation dialog is shown. The edits stay on screen and nothing
        // is submitted.
        if (NetworkUtils.isNetworkNotConnected(context)) {
            DialogFactory.ofFragment(this, 0)
                .createDialogBuilder()
                .setTitle(R.string.disconnect_network_title)
                .setMessage(R.string.disconnect_network_msg_edit_color)
                .setPositiveConfirm()
                .show()
        } else {
            saveColorChanges()
            deleteSelectedColors()
        }
    }

    private fun bindClickListeners() {
        switchableColorChoiceLayoutBinding.container.setOnClickListener(this)
        switchableColorChoiceLayoutBinding.colorSwitchPalette.setOnClickListener(this)
        switchableColorChoiceLayoutBinding.colorSwitchList.setOnClickListener(this)
    }

    private fun setupRecyclerViews() {
        // Five columns. The grid's width is fixed to the palette width reported by
        // ColorPaletteAdapter rather than taken from the layout.
        gridLayoutManager = GridLayoutManager(requireContext(), 5)
        switchableColorChoiceLayoutBinding.colorGridRecycler.layoutManager = gridLayoutManager
        switchableColorChoiceLayoutBinding.colorGridRecycler.layoutParams.width =
            ColorPaletteAdapter.getRecyclerViewWidthWhenPaletteForm().toInt()

        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        switchableColorChoiceLayoutBinding.colorListRecycler.layoutManager = linearLayoutManager

        colorPaletteAdapter = ColorPaletteAdapter()
        // Both adapters run in edit mode and report edits through callbacks that lead to
        // startLoading.
        colorPaletteAdapter.setOptions(ColorPaletteAdapter.ColorPaletteAdapterOptions(editMode = true))
        colorPaletteAdapter.setOnNameChanged(::onPaletteItemChanged)

        colorListAdapter = ColorListAdapter()
        colorListAdapter.editMode = true
        colorListAdapter.attachTo(switchableColorChoiceLayoutBinding.colorListRecycler)
        colorListAdapter.onColorsChanged = ::onListItemChanged

        switchableColorChoiceLayoutBinding.colorGridRecycler.adapter = colorPaletteAdapter

        switchableColorChoiceLayoutBinding.colorListRecycler.adapter = colorListAdapter
        switchableColorChoiceLayoutBinding.colorListRecycler
            .addItemDecoration(ColorListAdapter.ColorOverlappingDecoration())
    }

    /**
     * Both edit callbacks do the same thing. startLoading makes the Done item visible through the
     * isLoading observer.
     */
    private fun onPaletteItemChanged() {
        categoryColorViewModel.startLoading()
    }

    private fun onListItemChanged() {
        categoryColorViewModel.startLoading()
    }

    /**
     * Highlights the list switch, dims the palette switch and shows only the list recycler.
     * showColorPalette is its mirror image.
     */
    private fun showColorList() {
        switchableColorChoiceLayoutBinding.colorSwitchPalette.setTextColor(
            ThemeResourceUtils.getColor(
                switchableColorChoiceLayoutBinding.colorSwitchPalette,
                R.color.theme_color_switch_unselected
            )
        )

        switchableColorChoiceLayoutBinding.colorSwitchList.setTextColor(
            ThemeResourceUtils.getColor(
                switchableColorChoiceLayoutBinding.colorSwitchList,
                R.color.theme_color_switch_selected
            )
        )

        switchableColorChoiceLayoutBinding.colorGridRecycler.visibility = visibilityGone
        switchableColorChoiceLayoutBinding.colorListRecycler.visibility = View.VISIBLE
    }

    private fun showColorPalette() {
        switchableColorChoiceLayoutBinding.colorSwitchPalette.setTextColor(
            ThemeResourceUtils.getColor(
                switchableColorChoiceLayoutBinding.colorSwitchPalette,
                R.color.theme_color_switch_selected
            )
        )

        switchableColorChoiceLayoutBinding.colorSwitchList.setTextColor(
            ThemeResourceUtils.getColor(
                switchableColorChoiceLayoutBinding.colorSwitchList,
                R.color.theme_color_switch_unselected
            )
        )

        switchableColorChoiceLayoutBinding.colorGridRecycler.visibility = View.VISIBLE
        switchableColorChoiceLayoutBinding.colorListRecycler.visibility = visibilityGone
    }

    private fun deleteSelectedColors() {
        // colorList from the list adapter is submitted whichever mode is on screen.
        // onDeleteFinished is passed as the completion callback.
        categoryColorViewModel.updateColors(colorListAdapter.colorList, ::onDeleteFinished)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the event-bus registration made in onCreateView.
        EventBusProvider.unregister(this)
    }

    override fun onClick(view: View) {
        // The keyboard is hidden first on every click, so a tap on the container, which matches
        // neither switch id, only dismisses the keyboard.
        SoftKeyBoardUtils.hideKeyboard(view.rootView)

        if (view.id == R.id.colorSwitchPalette) {
            // endSaving drives isSaving to the palette mode, and beginSaving in the next branch
            // selects the list.
            categoryColorViewModel.endSaving()
        } else if (view.id == R.id.colorSwitchList) {
            categoryColorViewModel.beginSaving()
        }
    }

    companion object {
        /**
         * Used both for the GONE checks in refreshColorAdapter and for hiding the inactive
         * recycler.
         */
        const val visibilityGone = View.GONE
    }
}
