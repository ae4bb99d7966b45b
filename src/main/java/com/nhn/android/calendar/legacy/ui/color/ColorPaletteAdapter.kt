/*
 * Shows a grid of category colors in a RecyclerView, either as a selectable palette or, in edit
 * mode, as ovals whose names the user can type. setColors reorders the input by colorId, and
 * onBindViewHolder passes each item to the holder's bind, which picks a drawable from the current
 * options. Bind also reads the shared selectedColor, selectedColors, usedColors and enabled state.
 * Each holder picks its click and margin setup from the options only when it is created, so
 * setOptions rebinds items but does not redo the listeners of holders that already exist. Clicks
 * and name edits reach callers through the onColorClick and onNameChanged callbacks.
 */
package com.nhn.android.calendar.legacy.ui.color

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.TextKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.ui.extension.setPadding
import com.nhn.android.calendar.core.mobile.ui.theme.CategoryColorUtils
import com.nhn.android.calendar.legacy.ui.R
import com.nhn.android.calendar.legacy.ui.databinding.ItemColorGridBinding
import com.nhn.android.calendar.legacy.ui.drawable.ColorOvalShapeDrawable
import com.nhn.android.calendar.legacy.ui.drawable.ColorRoundedSquareDrawable
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

class ColorPaletteAdapter : RecyclerView.Adapter<ColorPaletteAdapter.ColorGridViewHolder>() {

    companion object {
        const val COLUMN_COUNT = 5

        @JvmStatic
        @JvmOverloads
        fun getRecyclerViewWidthWhenPaletteForm(
            screenWidth: Int = DisplayUtils.getScreenWidth(),
        ): Float {
            // Five columns are fitted into the screen width plus one grid width, split into six
            // parts, and the result is capped at the maximum palette width; e.g. a screen of 1080
            // and a grid width of 60 give 1140 * 5 / 6 = 950.
            val widthFromScreen = (screenWidth + ResourceUtils.getDimension(R.dimen.color_grid_width)) * COLUMN_COUNT / (COLUMN_COUNT + 1)
            val maxWidth = ResourceUtils.getDimension(R.dimen.color_palette_max_width)
            return if (widthFromScreen > maxWidth) maxWidth else widthFromScreen
        }
    }

    /*
        Position에 있는 ViewHolder가 Bind할 colorId. 해당 viewHolder가 갖고있으면 colorGrid를 셀렉트된것처럼 보여줍니다.
     */
    private var selectedColor: Int = 0

    /*
        Multi Select 시 사용되는 selectedColor
     */
    private var selectedColors: HashSet<Int> = HashSet()

    /*
        이 색상들이 있는 아이템은 colorGrid가 하이라이트된 상태로 표시됩니다.
     */
    private var usedColors: HashSet<Int> = HashSet()

    /**
     * Defaults to palette mode with names shown, single select and not opened from search, until
     * setOptions replaces it.
     */
    private var options: ColorPaletteAdapterOptions = ColorPaletteAdapterOptions(false)

    private var colors: ArrayList<CategoryColor> = arrayListOf()

    /**
     * Stays a no-op until setOnColorClick is called, so clicks before that do nothing.
     */
    private var onColorClick: (color: CategoryColor) -> Unit = ::ignoreColorClick

    private var onNameChanged: () -> Unit = ::emptyAction

    /**
     * Only affects drawing together with search mode; see shouldDisableSelection.
     */
    private var enabled: Boolean = true

    private fun emptyAction() {
    }

    private fun ignoreColorClick(categoryColor: CategoryColor) {
    }

    /**
     * An inner class, so it reads the adapter's options, selection sets and colors list live on
     * every bind and click.
     */
    inner class ColorGridViewHolder(private val binding: ItemColorGridBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The mode is fixed here at creation; a holder built in one mode keeps that mode's
         * listeners if it is reused after the options change.
         */
        init {
            if (options.isEditEnabled) {
                setupEditMode()
            } else {
                setupNormalMode()
            }
        }

        /**
         * Edit mode ignores selection and invalid colors entirely; otherwise an invalid color gets
         * the "none" drawable and every other color gets a filled shape.
         */
        fun bind(item: CategoryColor) {
            if (options.isEditEnabled) {
                bindOvalColor(item)
            } else if (item.isInvalidColor) {
                bindColorNone(item)
                binding.colorGrid.contentDescription =
                    buildAccessibilityDescription(item.colorId)
            } else {
                bindColorDrawable(item)
                binding.colorGrid.contentDescription =
                    buildAccessibilityDescription(item.colorId)
            }
        }

        private fun bindOvalColor(colorData: CategoryColor) {
            val categoryColor =
                AppThemeColorSupport.getCategoryColorSupport()
                    .getCategoryColor(colorData.colorId)

            val oval = ColorOvalShapeDrawable(binding.root).apply {
                this.setFillColor(categoryColor)
            }

            binding.apply {
                colorGrid.background = oval
                colorGridName.setText(colorData.colorName)
                colorGrid.contentDescription =
                    buildAccessibilityDescription(colorData.colorId)
                // An empty name shows only the pencil, and tapping the pencil reveals the name
                // field.
                if (colorData.colorName.isEmpty()) {
                    editPencil.visibility = View.VISIBLE
                    colorGridName.visibility = View.GONE
                } else {
                    editPencil.visibility = View.GONE
                    colorGridName.visibility = View.VISIBLE
                }
            }
        }

        private fun bindColorDrawable(colorData: CategoryColor) {
            val categoryColor =
                AppThemeColorSupport.getCategoryColorSupport()
                    .getCategoryColor(colorData.colorId)

            val colorDrawable = run {
                if (options.isNameVisible) {
                    ColorOvalShapeDrawable(binding.root)
                } else {
                    ColorRoundedSquareDrawable(binding.root)
                }
            }

            colorDrawable.run {
                setFillColor(categoryColor)
                // The highlight covers both selected and used colors, while the selected stroke
                // below marks only selected ones; both are suppressed when shouldDisableSelection
                // is true.
                selected = isColorHighlighted(colorData) && !shouldDisableSelection()

                if (isColorSelected(colorData) && !shouldDisableSelection()) {
                    setStrokeColor(ThemeResourceUtils.getColor(binding.root, R.color.theme_color_selected))
                }
            }
            binding.colorGrid.background = colorDrawable
            // The text is cleared instead of hidden, so a recycled view never keeps a name from an
            // earlier item.
            binding.colorGridText.text = if (options.isNameVisible) {
                colorData.colorName
            } else {
                ""
            }
        }

        private fun bindColorNone(colorData: CategoryColor) {
            val root = binding.root
            // The padding is one column of the palette width; e.g. a width of 950 gives 950 / 5 =
            // 190 px on every side.
            val padding = (getRecyclerViewWidthWhenPaletteForm() / COLUMN_COUNT).toInt()
            root.setPadding(padding)

            val colorNone = run {
                if (options.isNameVisible) {
                    ThemeResourceUtils.getDrawable(root, R.drawable.color_none)
                } else {
                    ThemeResourceUtils.getDrawable(root, R.drawable.color_none_2)
                }
            }

            // A selected "none" cell is fully opaque, and any other is dimmed by the alpha_30
            // dimension; e.g. a value of 0.3 gives 0.3 * 255 = 76.5, which truncates to 76.
            if (isColorSelected(colorData) && !shouldDisableSelection()) {
                colorNone?.alpha = 255
            } else {
                colorNone?.alpha = (ResourceUtils.getTypedValue(R.dimen.alpha_30).float * 255).toInt()
            }

            binding.colorGrid.background = colorNone
            binding.colorGridText.text = colorData.colorName
        }

        private fun isColorSelected(categoryColor: CategoryColor) =
            when {
                options.isMultiSelect -> selectedColors.contains(categoryColor.colorId)
                else -> selectedColor == categoryColor.colorId
            }

        private fun isColorHighlighted(categoryColor: CategoryColor) =
            when {
                options.isMultiSelect -> selectedColors.contains(categoryColor.colorId) || usedColors.contains(categoryColor.colorId)
                else -> selectedColor == categoryColor.colorId || usedColors.contains(categoryColor.colorId)
            }

        /*
            검색 화면에서 열린 경우 enabled 상태이면 selection을 표시하지 않습니다. 나머지는 정상으로 selection합니다.
         */
        private fun shouldDisableSelection() = options.isSearchMode && enabled

        private fun setupNormalMode() {
            applyNameBottomMargin()
            setupSelectClick()
        }

        /**
         * The field is capped at 10 characters and starts read-only; it is editable only while it
         * has focus.
         */
        private fun ColorGridViewHolder.setupNameEditText() {
            binding.colorGridName.apply {
                filters = arrayOf(InputFilter.LengthFilter(10))
                setNameEditable(true)

                // On focus, typing is enabled, the keyboard opens and the cursor moves to the end.
                // On blur, an empty field swaps back to the pencil and the field becomes read-only
                // again.
                setOnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) {
                        (view as EditText).apply {
                            setNameEditable(false)
                            SoftKeyBoardUtils.showKeyboard(view)
                            setSelection(text.toString().length)
                        }
                    } else {
                        (view as EditText).apply {
                            if (text.toString().isEmpty()) {
                                binding.colorGridName.visibility = View.GONE
                                binding.editPencil.visibility = View.VISIBLE
                            }
                            setNameEditable(true)
                        }
                    }
                }

                // Done closes the keyboard and consumes the action; any other action returns false
                // so the default handling still runs.
                setOnEditorActionListener { view, actionId, keyEvent ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        SoftKeyBoardUtils.hideKeyboard(view)
                        return@setOnEditorActionListener true
                    }
                    false
                }

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun afterTextChanged(editable: Editable?) {
                        val newName = editable.toString()
                        // The callback fires only when the text differs from the stored name. When
                        // bindOvalColor sets the stored name itself, the two match and nothing
                        // fires. The new name is then written back into colors, so getColors
                        // returns the edited names.
                        if (colors[this@ColorGridViewHolder.adapterPosition].colorName != newName) {
                            onNameChanged()
                        }
                        colors[this@ColorGridViewHolder.adapterPosition].colorName = newName
                    }
                })
            }
        }

        /**
         * Wires up edit mode: tapping the cell closes the keyboard, the label under the cell is
         * hidden in favour of the editable field, and the pencil and the text field get their
         * listeners.
         */
        private fun setupEditMode() {
            setupItemClick()
            hideNameLabel()
            applyDefaultBottomMargin()
            setupNameEditClick()
            setupNameEditText()
        }

        private fun hideNameLabel() {
            binding.colorGridText.visibility = View.GONE
        }

        /**
         * Palette cells get a smaller bottom gap when names are hidden, because no label sits
         * under them.
         */
        private fun applyNameBottomMargin() {
            ((binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = if (options.isNameVisible) {
                    ResourceUtils.getDimensionPixelSize(R.dimen.color_grid_vertical_gal_margin)
                } else {
                    ResourceUtils.getDimensionPixelSize(R.dimen.color_grid_vertical_gal_margin_when_no_name)
                }
            })
        }

        private fun applyDefaultBottomMargin() {
            ((binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.color_grid_vertical_gal_margin)
            })
        }

        /**
         * Showing the field and opening the keyboard on it gives it focus, and the focus listener
         * then makes it editable.
         */
        private fun setupNameEditClick() {
            binding.editPencil.setOnClickListener {
                it.visibility = View.GONE
                binding.colorGridName.visibility = View.VISIBLE
                SoftKeyBoardUtils.showKeyboard(binding.colorGridName)
            }
        }

        /**
         * Builds the color's description, adds the "selected" word when the color is selected, and
         * wraps the result in the button postfix string.
         */
        private fun buildAccessibilityDescription(colorId: Int): CharSequence {
            val desc = StringBuilder(CategoryColorUtils.getColorDescriptionById(colorId))
            // The "selected" suffix follows selectedColors in multi-select mode, else selectedColor.
            val selected = if (options.isMultiSelect) selectedColors.contains(colorId) else selectedColor == colorId
            if (selected) desc.append(", ").append(ResourceUtils.getString(R.string.accessibility_selected))
            return ResourceUtils.getString(R.string.accessibility_postfix_button, desc)
        }

        /**
         * Passing true removes the key listener and turns on end ellipsis, which makes the field
         * read-only; passing false restores typing without auto-capitalization.
         */
        private fun EditText.setNameEditable(editable: Boolean) {
            if (editable) {
                keyListener = null
                ellipsize = TextUtils.TruncateAt.END
            } else {
                ellipsize = null
                keyListener = TextKeyListener(TextKeyListener.Capitalize.NONE, false)
            }
        }

        private fun setupItemClick() {
            binding.root.setOnClickListener {
                SoftKeyBoardUtils.hideKeyboard(it.rootView)
            }
        }

        /**
         * Clicks are reported only while adapterPosition is inside the list, so a click on a
         * holder with no position is ignored.
         */
        private fun setupSelectClick() {
            binding.root.setOnClickListener {
                if (isPositionValid(adapterPosition)) {
                    val color = getColorAt(adapterPosition)
                    onColorClick(color)
                }
            }
        }
    }

    private fun isPositionValid(position: Int): Boolean = position in 0 until itemCount

    /**
     * Throws for an index out of range, so callers check it with isPositionValid first.
     */
    private fun getColorAt(position: Int) = colors[position]

    override fun onBindViewHolder(holder: ColorGridViewHolder, position: Int) {
        if (!isPositionValid(position)) return
        holder.bind(getColorAt(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorGridViewHolder {
        val binding = ItemColorGridBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ColorGridViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setColors(colors: ArrayList<CategoryColor>) {
        // A valid color at index i lands at index colorId - 1, and an invalid color at the first
        // or last index is put back at that index. Example: [none, c3, c1, c2] is first copied,
        // then filled to [c1, c2, c3, c2]. The surplus last entry is dropped and none is inserted
        // at index 0, giving [none, c1, c2, c3]. The valid ids must fit the list, or the
        // assignment throws.
        if (this.colors != colors) {
            val newList = arrayListOf<CategoryColor>()
            newList.addAll(colors)
            var hasInvalidColorFirst = false
            var hasInvalidColorLast = false
            colors.forEachIndexed { index, categoryColor ->
                // 유효하지 않은 데이터는 기존에 있는 colorId에 넣지 않고, 예외처리합니다.
                when {
                    index == 0 && categoryColor.isInvalidColor -> hasInvalidColorFirst = true
                    index == colors.size - 1 && categoryColor.isInvalidColor -> hasInvalidColorLast = true
                    else -> newList[categoryColor.colorId - 1] = categoryColor
                }
            }
            // 유효하지 않은 색상은 마지막 항목을 지우고 원래 위치(처음 또는 끝)에 넣어줍니다.
            if (hasInvalidColorFirst) {
                // Removes the leftover duplicate at the end before the invalid color is put back
                // at the front.
                newList.removeAt(newList.size - 1)
                newList.add(0, colors[0])
            }
            if (hasInvalidColorLast) {
                newList.removeAt(newList.size - 1)
                // Inserts at the original last index; with [c2, c1, none], the copy becomes [c1,
                // c2, none], is trimmed to [c1, c2] and gets none back at index 2.
                newList.add(colors.size - 1, colors[colors.size - 1])
            }
            this.colors = newList
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEnabled(state: Boolean) {
        // Only redraws when the state actually changes; the value changes drawing only in search
        // mode.
        if (enabled != state) {
            enabled = state
            notifyDataSetChanged()
        }
    }

    fun setOnNameChanged(block: () -> Unit) { this.onNameChanged = block }

    fun setOnColorClick(onColorClick: (color: CategoryColor) -> Unit) {
        this.onColorClick = onColorClick
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setOptions(options: ColorPaletteAdapterOptions) {
        // Uses data class equality, which also compares fromSearchScreen. If the caller changes
        // the instance the adapter already holds and passes it back, the comparison is equal and
        // nothing is redrawn.
        if (this.options != options) {
            this.options = options
            notifyDataSetChanged()
        }
    }

    /*
        이전에 선택된 색상은 선택 해제,
        새로 선택된 색상은 선택 설정
     */
    fun setSelectedColor(selectedColorId: Int) {
        // Looks up the old position before selectedColor is overwritten, so only the old cell and
        // the new cell are redrawn; an id not in the list is simply skipped.
        if (selectedColor == selectedColorId) return
        val beforeSelectedColorPosition = colors.indexOfFirst {
            it.colorId == selectedColor
        }
        selectedColor = selectedColorId
        if (beforeSelectedColorPosition != -1) notifyItemChanged(beforeSelectedColorPosition)

        val newSelectedColorPosition = colors.indexOfFirst {
            it.colorId == selectedColorId
        }
        if (newSelectedColorPosition != -1) notifyItemChanged(newSelectedColorPosition)
    }

    /*
        두 리스트에서 상태가 변경된 컬러의 인덱스를 업데이트 합니다.
     */
    fun setSelectedColors(selectedColorSet: HashSet<Int>) {
        // The xor keeps only colors whose membership changed; e.g. going from {1, 2} to {2, 3}
        // redraws the cells for ids 1 and 3 but not 2.
        val newColorIdSet = colors.filter { color ->
            selectedColors.contains(color.colorId) xor selectedColorSet.contains(color.colorId)
        }.map {
            colors.indexOf(it)
        }
        selectedColors = selectedColorSet
        newColorIdSet.forEach {
            notifyItemChanged(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUsedColors(usedColorSet: HashSet<Int>) {
        // Any cell may gain or lose its highlight here, so every cell is redrawn without checking
        // for changes.
        usedColors = usedColorSet
        notifyDataSetChanged()
    }

    override fun getItemCount() = colors.size

    fun getColors() = colors

    fun getOnNameChanged() = onNameChanged

    fun getOnColorClick() = onColorClick

    /**
     * Returns 0 when the id is missing, which cannot be told apart from a match at the first
     * position.
     */
    fun getPositionOfColor(colorId: Int): Int {
        colors.forEachIndexed { index, colorItem ->
            if (colorItem.colorId == colorId) return index
        }
        return 0
    }

    fun getOptions() = options

    fun getSelectedColor() = selectedColor

    fun getSelectedColors() = selectedColors

    fun getUsedColors() = usedColors

    fun isEnabled() = enabled

    /**
     * isEditEnabled, isMultiSelect and isNameVisible are copied once at construction, while
     * isSearchMode reads fromSearchScreen each time, so only the search flag can change after
     * creation.
     */
    data class ColorPaletteAdapterOptions @JvmOverloads constructor(
        private val editMode: Boolean,
        private val showColorName: Boolean = true,
        private val multiSelectMode: Boolean = false,
        private var fromSearchScreen: Boolean = false,
    ) {
        val isEditEnabled = editMode
        val isSearchMode: Boolean
            get() = fromSearchScreen
        val isMultiSelect = multiSelectMode
        val isNameVisible = showColorName

        fun setFromSearchScreen(state: Boolean) {
            fromSearchScreen = state
        }
    }
}
