/*
 * Displays category colors in two modes. In read-only mode, tapping a row reports that color
 * through onColorClick, and the row matching selectedColorId shows its selected state. In edit
 * mode, each row offers a name field and a drag handle. Renames and drag moves write directly into
 * the CategoryColor objects held in colors and call onColorsChanged. Row reordering works only
 * after attachTo has attached the lazily built ItemTouchHelper to the RecyclerView.
 */
package com.nhn.android.calendar.legacy.ui.color

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.ui.extension.applySelectedState
import com.nhn.android.calendar.core.mobile.ui.extension.setVisible
import com.nhn.android.calendar.legacy.ui.R
import com.nhn.android.calendar.legacy.ui.databinding.ItemColorListBinding
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

internal class ColorListAdapter : RecyclerView.Adapter<ColorListAdapter.ColorListViewHolder>() {

    /**
     * The old row must be located before field is overwritten, so both rows get rebound. Example:
     * with ids [3, 7, 9], changing 7 to 9 notifies position 1 and then position 2. Ids missing
     * from colors are simply not notified, and only the first match counts.
     */
    var selectedColorId = 0
        set(value) {
            if (field != value) {
                var prev = -1
                for (i in colors.indices) {
                    if (colors[i].colorId == field) {
                        prev = i
                        break
                    }
                }
                field = value
                if (prev != -1) {
                    notifyItemChanged(prev)
                }
                var now = -1
                for (j in colors.indices) {
                    if (colors[j].colorId == field) {
                        now = j
                        break
                    }
                }
                if (now != -1) {
                    notifyItemChanged(now)
                }
            }
        }

    /**
     * Each row changes its widgets and the overlap decoration depends on this flag, so the whole
     * list is refreshed.
     */
    var editMode = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Becomes true when a drag starts and is cleared in the idle state after renumbering, so idle
     * transitions without a drag leave colorOrder alone.
     */
    var dragging: Boolean = false

    /**
     * The != check is structural ArrayList equality. Assigning a different list with equal
     * contents neither replaces the stored reference nor refreshes the view.
     */
    var colors = ArrayList<CategoryColor>()
        @SuppressLint("NotifyDataSetChanged")
        set(items) {
            if (field != items) {
                field = items
                notifyDataSetChanged()
            }
        }
    var onColorClick: (CategoryColor) -> Unit = {}
    var onColorsChanged: () -> Unit = {}

    /**
     * Exposes the same live list that renames and moves mutate, not a copy.
     */
    val colorList: List<CategoryColor>
        get() = colors

    private val itemTouchHelper by lazy {
        // Up and down are the drag directions and no swipe direction is given. Because long-press
        // dragging is disabled, a drag starts only from the handle's long click.
        val itemTouchCallback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun isLongPressDragEnabled(): Boolean {
                return false
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean {
                // Data is moved before notifyItemMoved, so the list and the displayed rows stay in
                // the same order during the drag.
                val adapter: ColorListAdapter = recyclerView.adapter as ColorListAdapter
                val from = viewHolder.adapterPosition
                val to = target.adapterPosition
                adapter.moveColor(from, to)
                adapter.notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)

                when (actionState) {
                    ItemTouchHelper.ACTION_STATE_DRAG -> {
                        dragging = true
                        val holder = viewHolder as? ColorListViewHolder

                        holder?.binding?.run {
                            aboveShadow.background = ThemeResourceUtils.getDrawable(
                                aboveShadow,
                                R.drawable.shape_above_shadow,
                            )
                            belowShadow.background = ThemeResourceUtils.getDrawable(
                                belowShadow,
                                R.drawable.shape_below_shadow,
                            )
                            // The dragged row is dimmed and given shadows until clearView restores
                            // it.
                            colorItemLayout.alpha = ResourceUtils.getTypedValue(R.dimen.alpha_80).float
                        }
                    }

                    ItemTouchHelper.ACTION_STATE_IDLE -> {
                        // 드래그가 끝나면 현재 순서대로 순서 값을 다시 매긴다.
                        if (dragging) {
                            // Orders are 1-based. Example: after a drag, a list of four colors is
                            // renumbered 1, 2, 3, 4 by index.
                            colors.forEachIndexed { index, it ->
                                it.colorOrder = index + 1
                            }
                            dragging = false
                        }
                    }
                }
            }

            // Runs when the drag ends. It removes the drag shadows and restores full opacity so
            // the row can be reused.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                val holder = viewHolder as? ColorListViewHolder
                holder?.binding?.run {
                    aboveShadow.background = null
                    belowShadow.background = null
                    colorItemLayout.alpha = ResourceUtils.getTypedValue(R.dimen.alpha_100).float
                }
            }
        }

        ItemTouchHelper(itemTouchCallback)
    }

    private fun isSelected(color: CategoryColor): Boolean {
        return selectedColorId == color.colorId
    }

    /**
     * Shifts every item between the two positions by one slot and places the moved item last.
     * Example: [A, B, C, D] moved from 3 to 1 gives temp D; C goes to 3 (order 4), B goes to 2
     * (order 3), then D goes to 1 (order 2), giving [A, D, B, C]. Items outside the range keep
     * their order.
     */
    private fun moveColor(fromPosition: Int, toPosition: Int) {
        val temp = colors[fromPosition]
        // 사이의 항목들을 한 칸씩 밀고 각 항목의 순서 값을 갱신한다.
        if (fromPosition > toPosition) {
            for (j in fromPosition downTo toPosition + 1) {
                colors[j] = colors[j - 1]
                colors[j].colorOrder = j + 1
            }
        } else {
            for (j in fromPosition..toPosition - 1) {
                colors[j] = colors[j + 1]
                colors[j].colorOrder = j + 1
            }
        }

        colors[toPosition] = temp
        colors[toPosition].colorOrder = toPosition + 1

        onColorsChanged.invoke()
    }

    private fun isValidPosition(position: Int) = position in colors.indices

    private fun getColorAt(position: Int) = colors[position]

    /**
     * Returns the lazy helper and builds it on first access.
     */
    private fun getItemTouchHelperOrNull(): ItemTouchHelper {
        return itemTouchHelper
    }

    fun attachTo(recyclerView: RecyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    /**
     * Returns the first index whose colorId matches.
     */
    fun findPositionOfColor(colorId: Int): Int {
        colors.forEachIndexed { index, item ->
            if (item.colorId == colorId) {
                return index
            }
        }

        // 목록에 없으면 0 을 반환한다.
        return 0
    }

    /**
     * Bound holders are marked non-recyclable, so a holder's mode-specific listeners from init
     * stay with it and are not handed to the pool.
     */
    override fun onBindViewHolder(holder: ColorListViewHolder, position: Int) {
        if (!isValidPosition(position)) return
        holder.setIsRecyclable(false)
        holder.bind(getColorAt(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorListViewHolder {
        val dataBinding = ItemColorListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ColorListViewHolder(dataBinding)
    }

    inner class ColorListViewHolder(val binding: ItemColorListBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The mode is read once when the holder is created. bind only fills texts for whichever
         * widgets this mode set up.
         */
        init {
            if (editMode) {
                setupEditMode()
            } else {
                setupReadOnly()
            }
        }

        private fun setupReadOnly() {
            setupReadOnlyClick()
        }

        private fun initColorNameEditText() {
            binding.colorNameEdit.run {
                // Names are capped at 10 characters as typed.
                filters = arrayOf(InputFilter.LengthFilter(10))
                setOnFocusChangeListener { view, hasFocus -> onNameFocusChanged(view, hasFocus) }
                setOnEditorActionListener { view, actionId, event ->
                    onNameEditorAction(view, actionId, event)
                }

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // This also fires when bind calls setText. In that case the text equals the
                    // stored name, so onColorsChanged is not invoked. adapterPosition can be
                    // outside the list while the layout is changing, hence the range check.
                    override fun afterTextChanged(s: Editable?) {
                        val temp = s.toString()
                        if (!isValidPosition(adapterPosition)) {
                            return
                        }
                        if (colors[adapterPosition].colorName != temp) {
                            onColorsChanged.invoke()
                        }
                        colors[adapterPosition].colorName = temp
                    }
                })
            }
        }

        /**
         * The pencil icon is dimmed while the name field has focus and returns to full opacity
         * when focus leaves.
         */
        private fun onNameFocusChanged(view: View?, hasFocus: Boolean) {
            if (hasFocus) {
                binding.colorEditPencil.alpha = ResourceUtils.getTypedValue(R.dimen.alpha_30).float
            } else {
                binding.colorEditPencil.alpha = ResourceUtils.getTypedValue(R.dimen.alpha_100).float
            }
        }

        /**
         * Only the Done action is consumed, after hiding the keyboard. Other actions fall through
         * to the default handling.
         */
        private fun onNameEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            return if (actionId == EditorInfo.IME_ACTION_DONE) {
                SoftKeyBoardUtils.hideKeyboard(view)
                true
            } else {
                false
            }
        }

        private fun setupEditMode() {
            setupRootClick()
            setEditModeVisibility()
            setupHandleListeners()
            setupNameFieldClick()
            initColorNameEditText()
        }

        /**
         * Shadow views are shown but have no background until a drag sets one, so they take space
         * without drawing.
         */
        private fun setEditModeVisibility() {
            binding.aboveShadow.visibility = View.VISIBLE
            binding.belowShadow.visibility = View.VISIBLE
            binding.colorNameText.visibility = View.GONE
            binding.imageColorSelected.visibility = View.GONE
            binding.editGroup.visibility = View.VISIBLE
        }

        private fun setupHandleListeners() {
            binding.colorEditReorder.apply {
                setOnClickListener { view -> hideKeyboardOnClick(view) }
                setOnLongClickListener { view -> onHandleLongClick(this@ColorListAdapter, this@ColorListViewHolder, view) }
            }
        }

        private fun hideKeyboardOnClick(view: View) {
            SoftKeyBoardUtils.hideKeyboard(view.rootView)
        }

        /**
         * Hides the keyboard before dragging, so an open name field doesn't stay in edit while
         * rows move. Returning true consumes the long click.
         */
        private fun onHandleLongClick(
            adapter: ColorListAdapter,
            colorListViewHolder: ColorListViewHolder,
            view: View,
        ): Boolean {
            SoftKeyBoardUtils.hideKeyboard(view.rootView)
            adapter.getItemTouchHelperOrNull().startDrag(colorListViewHolder)
            return true
        }

        private fun setupNameFieldClick() {
            binding.colorEditPencil.setOnClickListener { view -> onNameFieldClick(this@ColorListViewHolder, view) }
        }

        /**
         * Opens the keyboard on the name field and puts the cursor after the last character.
         */
        private fun onNameFieldClick(colorListViewHolder: ColorListViewHolder, view: View) {
            colorListViewHolder.binding.colorNameEdit.apply {
                SoftKeyBoardUtils.showKeyboard(this)
                setSelection(text.toString().length)
            }
        }

        private fun setupRootClick() {
            binding.root.setOnClickListener { view -> hideKeyboardOnRootClick(view) }
        }

        private fun hideKeyboardOnRootClick(view: View) {
            SoftKeyBoardUtils.hideKeyboard(view)
        }

        private fun setupReadOnlyClick() {
            binding.root.setOnClickListener { view -> onReadOnlyItemClick(this@ColorListAdapter, this@ColorListViewHolder, view) }
        }

        /**
         * The position is read at click time rather than bind time, so it reflects any moves made
         * since the row was bound.
         */
        private fun onReadOnlyItemClick(
            adapter: ColorListAdapter,
            colorListViewHolder: ColorListViewHolder,
            view: View,
        ) {
            if (adapter.isValidPosition(colorListViewHolder.adapterPosition)) {
                onColorClick.invoke(adapter.getColorAt(colorListViewHolder.adapterPosition))
            }
        }

        /**
         * Invalid colors draw a transparent oval over the no-color drawable. Otherwise the theme's
         * color for the colorId is used.
         */
        fun bind(item: CategoryColor) {
            val categoryColorSupport = AppThemeColorSupport.getCategoryColorSupport()
            val colorValue = categoryColorSupport.getCategoryColor(item.colorId)
            if (item.isInvalidColor) {
                binding.colorOval.setColor(Color.TRANSPARENT)
                binding.colorOval.background = ThemeResourceUtils.getDrawable(binding.root, R.drawable.color_none_list)
            } else {
                binding.colorOval.setColor(colorValue)
            }

            if (editMode) {
                binding.colorNameEdit.setText(item.colorName)
            } else {
                val selected = isSelected(item)
                binding.colorNameText.text = item.colorName
                binding.colorNameText.applySelectedState(selected)
                binding.imageColorSelected.setVisible(selected)
            }
        }
    }

    /**
     * In edit mode, negative top and bottom offsets make neighboring rows overlap by the
     * configured height. Read-only rows get no offset. The cast assumes the RecyclerView uses this
     * adapter.
     */
    class ColorOverlappingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val adapter = parent.adapter as ColorListAdapter
            if (adapter.editMode) {
                val overlap = -ResourceUtils.getDimension(R.dimen.item_color_edit_overlapping_height).toInt()
                outRect.bottom = overlap
                outRect.top = overlap
            }
        }
    }
}
