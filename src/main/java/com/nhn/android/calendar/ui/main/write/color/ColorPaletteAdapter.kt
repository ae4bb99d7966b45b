/*
 * Shows category colors as a RecyclerView grid, either for picking colors (one id, or a set of ids
 * in multi-select mode) or, in edit mode, for renaming them. updateColorItems orders the list so
 * regular colors sit by their color id, then each holder wires its listeners once in init and
 * redraws its cell in bind. Selection lives in selectedColorId, selectedColorIdSet and
 * usedColorIdSet, and their setters redraw the whole grid. In edit mode the typed names are
 * written straight back into colorItems, and itemChangedListener reports the change. In pick mode
 * a tap hands the tapped item to itemClickListener.
 */
package com.nhn.android.calendar.ui.main.write.color

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.TextKeyListener
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.nhn.android.calendar.R
import com.nhn.android.calendar.db.model.CategoryColor
import com.nhn.android.calendar.support.extensions.inflate
import com.nhn.android.calendar.support.extensions.setWidth
import com.nhn.android.calendar.support.theme.AppThemeColorSupport
import com.nhn.android.calendar.support.util.DisplayUtils
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.support.util.ThemeResourceUtils
import com.nhn.android.calendar.ui.setting.ColorOvalShapeDrawable
import com.nhn.android.calendar.ui.setting.ColorRoundedSquareDrawable
import com.nhn.android.calendar.ui.setting.ColorShapeDrawable

class ColorPaletteAdapter @JvmOverloads constructor(
    private val editMode: Boolean,
    showColorName: Boolean = true,
    private val multiSelectMode: Boolean = false,
    selectedColorId: Int = 0,
    selectedColorIdSet: HashSet<Int> = HashSet()
) : RecyclerView.Adapter<ColorPaletteAdapter.ColorGridViewHolder>() {

    /**
     * Has no custom setter, so a change reaches only cells bound afterwards. The bottom margin is
     * chosen once, when a holder is created.
     */
    var showColorName: Boolean = showColorName

    /**
     * Read only when multiSelectMode is false; each assignment redraws every cell.
     */
    var selectedColorId: Int = selectedColorId
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read only in multiSelectMode. The setter stores the given set itself, so adding ids to it in
     * place does not redraw anything.
     */
    var selectedColorIdSet: HashSet<Int> = selectedColorIdSet
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Ids here draw as checked in both modes, but they get no selected stroke and no "selected"
     * accessibility suffix.
     */
    var usedColorIdSet: HashSet<Int> = HashSet()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Invoked only in pick mode, from the click listener installed by initItemClickListener.
     */
    var itemClickListener: ((CategoryColor) -> Unit) = {}

    /**
     * Invoked in edit mode whenever a cell's text differs from the name stored in colorItems.
     */
    var itemChangedListener: (() -> Unit) = {}

    /**
     * Callers can read it but not reassign it. updateColorItems replaces the whole list, and the
     * edit-mode text watcher changes names in place.
     */
    var colorItems = ArrayList<CategoryColor>()
        private set

    private fun getColorItem(position: Int): CategoryColor = colorItems[position]

    /**
     * "Checked" also covers used colors. isColorSelected below counts only the current selection.
     */
    private fun isColorChecked(item: CategoryColor): Boolean {
        if (multiSelectMode) {
            return selectedColorIdSet.contains(item.colorId) || usedColorIdSet.contains(item.colorId)
        }
        return selectedColorId == item.colorId || usedColorIdSet.contains(item.colorId)
    }

    private fun isColorSelected(item: CategoryColor): Boolean {
        if (multiSelectMode) {
            return selectedColorIdSet.contains(item.colorId)
        }
        return selectedColorId == item.colorId
    }

    private fun isValidPosition(position: Int): Boolean {
        return position in colorItems.indices
    }

    override fun getItemCount(): Int {
        return colorItems.size
    }

    /**
     * When no item has the id this returns 0, the same value as a real match at the first
     * position.
     */
    fun findPositionByColorId(colorCodeId: Int): Int {
        for (i in 0 until colorItems.size) {
            if (colorItems[i].colorId == colorCodeId) {
                return i
            }
        }
        return 0
    }

    override fun onBindViewHolder(holder: ColorGridViewHolder, position: Int) {
        if (!isValidPosition(position)) return
        // A holder marked this way is not reused for another position, so its EditText and
        // listeners stay with the item they were bound to.
        holder.setIsRecyclable(false)
        holder.bind(getColorItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorGridViewHolder {
        return ColorGridViewHolder(parent.inflate(R.layout.item_color_grid))
    }

    /**
     * Example: items [system, id2, id3, id1]. The copy gets index1=id2, index2=id3 and index0=id1,
     * giving [id1,id2,id3,id1]. The leading system color then drops the stale last slot and is
     * inserted at 0, giving [system,id1,id2,id3].
     */
    fun updateColorItems(items: ArrayList<CategoryColor>) {
        val list = ArrayList<CategoryColor>().apply {
            addAll(items)
        }
        var firstIsDefaultColor = false
        var lastIsDefaultColor = false
        // Regular colors are placed by their color id; a system color at either end keeps that end.
        items.forEachIndexed { idx, item ->
            if (idx == 0 && item.isSystemColor) {
                firstIsDefaultColor = true
            } else if (idx == (items.size - 1) && item.isSystemColor) {
                lastIsDefaultColor = true
            } else {
                // Needs each regular colorId in 1..items.size, or the index is out of range; two
                // items with the same id overwrite each other.
                list[item.colorId - 1] = item
            }
        }
        if (firstIsDefaultColor) {
            // With a leading system color, regular ids fill only slots 0..size-2, so the last slot
            // holds a leftover copy that must go before the insert.
            list.removeLast()
            list.add(0, items[0])
        }
        if (lastIsDefaultColor) {
            // Regular ids again leave the last slot stale. Removing it and inserting the original
            // last item at size-1 puts the system color back at the end, also after the first
            // block has shifted everything right.
            list.removeLast()
            list.add(items.size - 1, items[items.size - 1])
        }

        colorItems = list
        notifyDataSetChanged()
    }

    inner class ColorGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Listeners are attached here once per holder, not in bind, so rebinding never stacks
         * duplicate listeners.
         */
        init {
            if (editMode) {
                initEditView(itemView)
            } else {
                initDefaultView(itemView)
            }
        }

        fun bind(item: CategoryColor) {
            if (editMode) {
                bindEditColorGrid(item)
            } else {
                if (item.isSystemColor) {
                    bindNoColorGrid(item)
                } else {
                    bindColorGrid(item)
                }
                // Pick mode sets the description here; edit mode sets its own in
                // bindEditColorGrid.
                itemView.findViewById<View>(R.id.colorGrid)
                    .contentDescription = buildAccessibilityDescription(item.colorId)
            }
        }

        private fun bindColorGrid(item: CategoryColor) {
            val baseColor = AppThemeColorSupport.getInstance().getColor(item.colorId)
            // Cells with names use an oval, cells without names a rounded square.
            val drawable: ColorShapeDrawable = if (showColorName) {
                ColorOvalShapeDrawable(itemView)
            } else {
                ColorRoundedSquareDrawable(itemView)
            }
            drawable.setBasePaintColor(baseColor)
            drawable.setChecked(isColorChecked(item))
            // Only a real selection gets the theme stroke; a color that is merely used stays
            // checked without it.
            if (isColorSelected(item)) {
                drawable.strokePaintColor = ThemeResourceUtils.getColorFromView(itemView, R.color.theme_color_selected)
            }
            itemView.findViewById<View>(R.id.colorGrid).background = drawable
            if (showColorName) {
                itemView.findViewById<TextView>(R.id.textColorGridName).text = item.colorName
            }
        }

        private fun bindNoColorGrid(item: CategoryColor) {
            val maxWidth = getColorPaletteWidth()
            // The system cell is sized to a fifth of getColorPaletteWidth.
            itemView.setWidth((maxWidth / COLUMN_COUNT).toInt())

            val drawable = if (showColorName) {
                ThemeResourceUtils.getDrawableFromView(itemView, R.drawable.color_none)
            } else {
                ThemeResourceUtils.getDrawableFromView(itemView, R.drawable.color_none_2)
            }
            itemView.findViewById<View>(R.id.colorGrid).background = drawable

            // An unselected system color is dimmed to the alpha_30 value.
            if (!isColorSelected(item)) {
                itemView.findViewById<View>(R.id.colorGrid).alpha = ResourceUtils.getTypedValue(R.dimen.alpha_30).float
            }
            // Unlike bindColorGrid, the name text is set whatever showColorName is.
            itemView.findViewById<TextView>(R.id.textColorGridName).text = item.colorName
        }

        private fun bindEditColorGrid(item: CategoryColor) {
            val baseColor = AppThemeColorSupport.getInstance().getColor(item.colorId)
            val drawable = ColorOvalShapeDrawable(itemView)
            drawable.setBasePaintColor(baseColor)
            itemView.findViewById<View>(R.id.colorGrid).background = drawable
            // setText fires the text watcher, but the text equals the stored name, so
            // itemChangedListener stays quiet.
            itemView.findViewById<EditText>(R.id.editTextColorGridName).setText(item.colorName)
            itemView.findViewById<View>(R.id.colorGrid).contentDescription = buildAccessibilityDescription(item.colorId)

            // An empty name shows the pencil instead of the field.
            if (item.colorName.isEmpty()) {
                itemView.findViewById<ImageView>(R.id.imageColorGridEditPencil).visibility = View.VISIBLE
                itemView.findViewById<EditText>(R.id.editTextColorGridName).visibility = View.GONE
            } else {
                itemView.findViewById<ImageView>(R.id.imageColorGridEditPencil).visibility = View.GONE
                itemView.findViewById<EditText>(R.id.editTextColorGridName).visibility = View.VISIBLE
            }
        }

        private fun initDefaultView(itemView: View) {
            applyBottomMarginByNameMode(itemView)
            initItemClickListener(itemView)
        }

        private fun initColorGridNameEditText(itemView: View) {
            val editText = itemView.findViewById<EditText>(R.id.editTextColorGridName)
            // Names are capped at 10 characters.
            val lengthFilter = InputFilter.LengthFilter(10)
            editText.filters = arrayOf(lengthFilter)
            // The field starts read-only and ellipsized; focus switches it to typing mode and
            // losing focus switches it back.
            applyEditTextMode(editText, true)

            editText.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    if (hasFocus) {
                        val editText = view as EditText
                        applyEditTextMode(editText, false)
                        SoftKeyBoardUtils.showKeyboard(editText)
                        editText.setSelection(editText.text.toString().length)
                    } else {
                        val editText = view as EditText
                        // Leaving an empty field hides it again and brings back the pencil.
                        if (editText.text.toString().isEmpty()) {
                            editText.visibility = View.GONE
                            itemView.findViewById<ImageView>(R.id.imageColorGridEditPencil)
                                .visibility = View.VISIBLE
                        }
                        applyEditTextMode(editText, true)
                    }
                }
            }

            editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    // Done closes the keyboard and consumes the action. Other actions return false
                    // so the default handling runs.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        SoftKeyBoardUtils.hideKeyboard(view)
                        return true
                    }
                    return false
                }
            })

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(editable: Editable?) {
                    val editTextColorName = editable.toString()
                    val originName = colorItems[adapterPosition].colorName
                    // Compares before the write below. Moving the write first would make every
                    // change look unchanged.
                    if (originName != editTextColorName) {
                        itemChangedListener.invoke()
                    }
                    // colorItems keeps the edited names, so callers read the renamed colors from
                    // the adapter.
                    colorItems[adapterPosition].colorName = editTextColorName
                }
            })
        }

        private fun initEditView(itemView: View) {
            // In edit mode a tap on the cell only hides the keyboard; itemClickListener is never
            // wired.
            initHideKeyboardClickListener(itemView)
            hideTextName(itemView)
            applyDefaultBottomMargin(itemView)
            initPencilImage(itemView)
            initColorGridNameEditText(itemView)
        }

        private fun hideTextName(itemView: View) {
            // Edit mode shows names in the EditText, so the static label is hidden.
            itemView.findViewById<TextView>(R.id.textColorGridName).visibility = View.GONE
        }

        private fun applyBottomMarginByNameMode(itemView: View) {
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = if (showColorName) {
                ResourceUtils.getDimensionPixelSize(R.dimen.color_grid_vertical_gal_margin)
            } else {
                ResourceUtils.getDimensionPixelSize(R.dimen.color_grid_vertical_gal_margin_when_no_name)
            }
        }

        private fun applyDefaultBottomMargin(itemView: View) {
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.color_grid_vertical_gal_margin)
        }

        private fun initPencilImage(itemView: View) {
            // Tapping the pencil swaps it for the field and opens the keyboard.
            itemView.findViewById<ImageView>(R.id.imageColorGridEditPencil)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(pencil: View) {
                        pencil.visibility = View.GONE
                        val editText = itemView.findViewById<EditText>(R.id.editTextColorGridName)
                        editText.visibility = View.VISIBLE
                        SoftKeyBoardUtils.showKeyboard(editText)
                    }
                })
        }

        /**
         * The current selection, the id set in multi-select mode or selectedColorId otherwise,
         * decides whether the "selected" suffix is added.
         */
        private fun buildAccessibilityDescription(colorId: Int): CharSequence {
            val description = StringBuilder(AppThemeColorSupport.getInstance().getColorName(colorId))
            val selected = if (multiSelectMode) selectedColorIdSet.contains(colorId) else selectedColorId == colorId
            if (selected) {
                description.append(", ")
                description.append(ResourceUtils.getString(R.string.accessibility_selected))
            }

            // The color name, plus the suffix if selected, is fitted into the button postfix
            // format string.
            return ResourceUtils.getFormattedString(R.string.accessibility_postfix_button, description)
        }

        private fun applyEditTextMode(editText: EditText, needToEllipsize: Boolean) {
            if (needToEllipsize) {
                // A null key listener stops typing while the text is ellipsized. A TextKeyListener
                // without capitalization or auto-text restores typing.
                editText.keyListener = null
                editText.ellipsize = TextUtils.TruncateAt.END
            } else {
                editText.ellipsize = null
                editText.keyListener = TextKeyListener(TextKeyListener.Capitalize.NONE, false)
            }
        }

        private fun initHideKeyboardClickListener(itemView: View) {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Hides the keyboard for the whole window, so tapping any cell ends editing.
                    SoftKeyBoardUtils.hideKeyboard(itemView.rootView)
                }
            })
        }

        private fun initItemClickListener(itemView: View) {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Guards against adapterPosition being out of range, such as -1 while the
                    // holder is not bound to a position.
                    if (isValidPosition(adapterPosition)) {
                        val color = getColorItem(adapterPosition)
                        itemClickListener.invoke(color)
                    }
                }
            })
        }
    }

    companion object {
        const val COLUMN_COUNT = 5

        fun getColorPaletteWidth(): Float {
            // Example: screen 1080 and grid width 120 give (1080+120)*5/6 = 1000, then capped at
            // color_palette_max_width.
            val maxWidth = (DisplayUtils.getScreenWidth() + ResourceUtils.getDimension(R.dimen.color_grid_width)) * 5 / 6
            return maxWidth.coerceAtMost(ResourceUtils.getDimension(R.dimen.color_palette_max_width))
        }
    }
}
