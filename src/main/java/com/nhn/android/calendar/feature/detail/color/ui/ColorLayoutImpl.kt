/*
 * Renders a color picker screen with two switchable views of the same colors, a five-column
 * palette grid and a vertical list, and turns clicks into ColorLayoutEvent calls on the current
 * listener. The owner pushes a whole ColorLayoutState through setState, which replaces both
 * adapters' colors and selection, applies the adapter options and then switches tabs. The tab
 * currently shown is read back from which recycler is visible, not from a stored field. When a tab
 * is first shown and its scrolled flag is still false, the selected color is smoothly scrolled
 * into the centre and ListScrolled is reported.
 */
package com.nhn.android.calendar.feature.detail.color.ui

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.ui.extension.hide
import com.nhn.android.calendar.core.mobile.ui.extension.show
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.databinding.FragmentScheduleDetailColorBinding
import com.nhn.android.calendar.databinding.LayoutDetailToolbarBinding
import com.nhn.android.calendar.legacy.ui.color.ColorListAdapter
import com.nhn.android.calendar.legacy.ui.color.ColorPaletteAdapter
import com.nhn.android.calendar.legacy.ui.color.ColorPaletteAdapter.ColorPaletteAdapterOptions
import com.nhn.android.calendar.legacy.ui.databinding.SwitchableColorChoiceLayoutBinding
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

internal class ColorLayoutImpl(
    private val binding: FragmentScheduleDetailColorBinding,
) : ColorLayout {

    private val rootView = binding.root
    private val switchableColorChoiceBinding: SwitchableColorChoiceLayoutBinding = binding.switchableColorChoice
    private val gridLayoutManager: GridLayoutManager
    private val listLayoutManager: LinearLayoutManager
    private val toolbarBinding: LayoutDetailToolbarBinding = binding.toolbarBinding

    private val paletteAdapter: ColorPaletteAdapter
    private val listAdapter: ColorListAdapter
    private var listener: ColorLayout.Listener? = null
    private var selectedUiColor: UiColor? = null

    init {
        // Invalid colors span all 5 columns and so take a full row, while valid colors and
        // out-of-range positions take 1. paletteAdapter is only read when the lookup runs during
        // layout, after init has assigned it.
        gridLayoutManager = GridLayoutManager(rootView.context, 5).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val colors = paletteAdapter.getColors()
                    return if (CollectionUtils.isInvalidCollectionPosition(colors, position) || !colors[position].isInvalidColor) {
                        1
                    } else {
                        5
                    }
                }
            }
        }

        switchableColorChoiceBinding.colorGridRecycler.run {
            layoutManager = gridLayoutManager
        }

        listLayoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.VERTICAL, false).apply {
            switchableColorChoiceBinding.colorListRecycler.layoutManager = this
        }

        paletteAdapter = ColorPaletteAdapter().apply {
            setOnColorClick { color ->
                listener?.onEvent(ColorLayoutEvent.ColorSelect(color))
            }
            switchableColorChoiceBinding.colorGridRecycler.adapter = this
        }

        listAdapter = ColorListAdapter().apply {
            onColorClick = { color ->
                listener?.onEvent(ColorLayoutEvent.ColorSelect(color))
            }
            switchableColorChoiceBinding.colorListRecycler.adapter = this
        }

        bindTabClicks()
        applyGridWidth()
        bindToolbar()
    }

    private fun createSmoothScroller(): RecyclerView.SmoothScroller {
        return object : LinearSmoothScroller(rootView.context) {
            // Scrolls so that the target item ends up centered in the visible area.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                // The result is box centre minus view centre. For example, a box of 0..1000 and a
                // view at 1200..1300 gives 500 - 1250 = -750, which moves the item up by 750 px so
                // its centre lands at 500.
                return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
            }
        }
    }

    /**
     * Only completely visible items count as in view, so a partly clipped item still triggers a
     * scroll.
     */
    private fun isItemOutOfView(position: Int, type: ColorSwitchTapType): Boolean {
        return if (type == ColorSwitchTapType.LIST) {
            position < listLayoutManager.findFirstCompletelyVisibleItemPosition()
                    || position > listLayoutManager.findLastCompletelyVisibleItemPosition()
        } else {
            position < gridLayoutManager.findFirstCompletelyVisibleItemPosition()
                    || position > gridLayoutManager.findLastCompletelyVisibleItemPosition()
        }
    }

    /**
     * Looks up the color's position in the adapter for the given tab and scrolls only if that item
     * is not fully visible.
     */
    private fun scrollToColorItem(type: ColorSwitchTapType, colorId: Int) {
        val position: Int
        val layoutManager: LinearLayoutManager
        if (type == ColorSwitchTapType.LIST) {
            position = listAdapter.findPositionOfColor(colorId)
            layoutManager = listLayoutManager
        } else {
            position = paletteAdapter.getPositionOfColor(colorId)
            layoutManager = gridLayoutManager
        }
        if (isItemOutOfView(position, type)) {
            // Each scroll gets its own scroller, and its target is set now. The scroll itself
            // starts SCROLL_DELAY_MILLIS later on the root view's queue.
            val scroller = createSmoothScroller().apply { targetPosition = position }
            rootView.postDelayed(
                { layoutManager.startSmoothScroll(scroller) },
                SCROLL_DELAY_MILLIS,
            )
        }
        // This is sent whether or not a scroll was needed, so the tab is reported as handled
        // either way.
        listener?.onEvent(ColorLayoutEvent.ListScrolled(type))
    }

    private fun applyGridTopPadding() {
        switchableColorChoiceBinding.colorGridRecycler.setPadding(
            0,
            ResourceUtils.getDimension(R.dimen.color_grid_recycler_view_no_name_top_padding).toInt(),
            0,
            0,
        )
    }

    private fun setSwitchTextColor(view: TextView, selected: Boolean) {
        if (selected) {
            view.setTextColor(
                ThemeResourceUtils.getColor(view, R.color.theme_color_switch_selected),
            )
        } else {
            view.setTextColor(
                ThemeResourceUtils.getColor(view, R.color.theme_color_switch_unselected),
            )
        }
    }

    private fun showListTab() {
        setSwitchTextColor(switchableColorChoiceBinding.colorSwitchPalette, false)
        setSwitchTextColor(switchableColorChoiceBinding.colorSwitchList, true)
        switchableColorChoiceBinding.colorListRecycler.show()
        switchableColorChoiceBinding.colorGridRecycler.hide()
    }

    private fun showPaletteTab() {
        setSwitchTextColor(switchableColorChoiceBinding.colorSwitchPalette, true)
        setSwitchTextColor(switchableColorChoiceBinding.colorSwitchList, false)
        switchableColorChoiceBinding.colorListRecycler.hide()
        switchableColorChoiceBinding.colorGridRecycler.show()
    }

    private fun updateSelectedColorId(colorId: Int) {
        paletteAdapter.setSelectedColor(colorId)
        listAdapter.selectedColorId = colorId
    }

    private fun updateCategoryColors(categoryColors: List<CategoryColor>) {
        // Each adapter gets its own ArrayList copy, so neither shares the state's list or the
        // other adapter's list.
        paletteAdapter.setColors(ArrayList(categoryColors))
        listAdapter.colors = ArrayList(categoryColors)
    }

    private fun applyAdapterOptions(options: ColorPaletteAdapterOptions) {
        // Top padding is only applied when the options actually change and names are hidden.
        // Setting the same options again does not reapply it.
        if (paletteAdapter.getOptions() != options && !options.isNameVisible) {
            applyGridTopPadding()
        }
        paletteAdapter.setOptions(options)
        // The list adapter takes only the edit flag from the palette options.
        listAdapter.editMode = options.isEditEnabled
    }

    private fun applyTapState(state: ColorLayoutState) {
        // Returns early when the requested tab is already visible, so repeated setState calls with
        // the same tab neither redo the tab switch nor scroll again.
        if (getCurrentTapType() == state.colorSwitchTapType) {
            return
        }

        if (state.colorSwitchTapType == ColorSwitchTapType.LIST) {
            showListTab()
            // Once a tab's scrolled flag is true, switching to that tab keeps its current scroll
            // position.
            if (state.listTypeScrolled) {
                return
            }
        } else {
            showPaletteTab()
            if (state.paletteTypeScrolled) {
                return
            }
        }

        // Reached only when the tab changes and it has not been scrolled yet.
        scrollToColorItem(state.colorSwitchTapType, state.selectedCategoryColorId)
    }

    private fun getCurrentTapType(): ColorSwitchTapType {
        return when {
            // The grid is checked first, so PALETTE wins if both recyclers are visible.
            // NOT_INITIALIZED comes back only when neither is visible, and it never equals a
            // requested tab.
            switchableColorChoiceBinding.colorGridRecycler.isVisible -> ColorSwitchTapType.PALETTE
            switchableColorChoiceBinding.colorListRecycler.isVisible -> ColorSwitchTapType.LIST
            else -> ColorSwitchTapType.NOT_INITIALIZED
        }
    }

    private fun applyGridWidth() {
        // The grid width is fixed from the adapter's palette-form width instead of using the
        // parent's width.
        switchableColorChoiceBinding.colorGridRecycler.layoutParams.width =
            ColorPaletteAdapter.getRecyclerViewWidthWhenPaletteForm().toInt()
    }

    /**
     * Tab clicks only emit SwitchTapType. The visible tab changes only when the owner sends a new
     * state back through setState.
     */
    private fun bindTabClicks() {
        switchableColorChoiceBinding.colorSwitchPalette.setOnClickListener {
            listener?.onEvent(
                ColorLayoutEvent.SwitchTapType(ColorSwitchTapType.PALETTE),
            )
        }
        switchableColorChoiceBinding.colorSwitchList.setOnClickListener {
            listener?.onEvent(
                ColorLayoutEvent.SwitchTapType(ColorSwitchTapType.LIST),
            )
        }
    }

    private fun bindToolbar() {
        toolbarBinding.toolBarTitle.text = ResourceUtils.getString(R.string.color)
        toolbarBinding.toolBarUp.setOnClickListener {
            listener?.onEvent(ColorLayoutEvent.UpButtonClick)
        }
        // This toolbar shows the setting button instead of the confirm button.
        toolbarBinding.toolBarConfirm.hide()
        toolbarBinding.toolBarSetting.show()
        toolbarBinding.toolBarSetting.setOnClickListener {
            listener?.onEvent(ColorLayoutEvent.SettingClick)
        }
    }

    override fun getView(): View = rootView

    /**
     * Colors and selection are replaced before applyTapState, so any scroll it starts looks up
     * positions in the new lists.
     */
    override fun setState(colorLayoutState: ColorLayoutState) {
        updateCategoryColors(colorLayoutState.categoryColors)
        updateSelectedColorId(colorLayoutState.selectedCategoryColorId)
        applyAdapterOptions(colorLayoutState.colorAdapterOptions)
        applyTapState(colorLayoutState)
    }

    override fun setListener(listener: ColorLayout.Listener) {
        this.listener = listener
    }

    /**
     * After release, clicks and scroll reports are dropped because every event call goes through
     * the nullable listener. A scroll already posted can still run.
     */
    override fun release() {
        this.listener = null
    }

    companion object {
        /**
         * The scroll starts this many milliseconds after it is posted on the root view.
         */
        private const val SCROLL_DELAY_MILLIS = 500L
    }
}
