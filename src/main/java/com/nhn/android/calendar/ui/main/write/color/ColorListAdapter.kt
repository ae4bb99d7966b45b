/*
 * A RecyclerView adapter for a list of CategoryColor entries that runs in one of two modes, fixed
 * when it is built. In selection mode a tapped row goes to the click listener, and the row whose
 * colorId equals selectedColorId is shown bold with a check image. In edit mode each row has an
 * editable name, a pencil and a drag handle. Renames and drags change the shared CategoryColor
 * objects in place and call the changed listener. Dragging works only after attachToRecyclerView,
 * and ColorOverlappingDecoration makes edit-mode rows overlap.
 */
package com.nhn.android.calendar.ui.main.write.color

import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.db.model.CategoryColor
import com.nhn.android.calendar.support.extensions.inflate
import com.nhn.android.calendar.support.extensions.setBoldOrNormal
import com.nhn.android.calendar.support.extensions.setVisible
import com.nhn.android.calendar.support.theme.AppThemeColorSupport
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.support.util.ThemeResourceUtils
import com.nhn.android.calendar.ui.views.OvalView

/**
 * editMode decides, once per view holder in its init block, which listeners are wired;
 * selectedColorId defaults to 0 and matters only outside edit mode.
 */
class ColorListAdapter @JvmOverloads constructor(
    private val editMode: Boolean,
    private var selectedColorId: Int = 0
) : RecyclerView.Adapter<ColorListAdapter.ColorListViewHolder>() {

    /**
     * Created on first use, either in attachToRecyclerView or when a drag starts. Drags are
     * vertical only, and the swipe flags are 0, so swiping never triggers.
     */
    private val touchHelper by lazy {
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            0
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val adapter = recyclerView.adapter as ColorListAdapter
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                // The backing list is reordered before notifyItemMoved, so the data already
                // matches the row the animation shows at each position. A long drag reaches here
                // once per row crossed.
                adapter.moveItem(fromPosition, toPosition)
                adapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            // Long-press dragging is off, so a drag starts only from the reorder handle's long
            // click in initReorderingFeature.
            override fun isLongPressDragEnabled(): Boolean {
                return false
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                when (actionState) {
                    ItemTouchHelper.ACTION_STATE_IDLE -> {
                        // The reordering flag separates the end of a real drag from other idle
                        // transitions. After a drag every item is renumbered from 1, so [A, B, C]
                        // gets orders 1, 2, 3.
                        if (isReordering()) {
                            colorItems.forEachIndexed { index, categoryColor ->
                                @Suppress("MagicNumber")
                                categoryColor.setColorOrder(index + 1)
                            }
                            setReordering(false)
                        }
                    }

                    ItemTouchHelper.ACTION_STATE_DRAG -> {
                        // Marks the drag in progress, then lifts the held row with shadow
                        // drawables and 80% alpha; clearView undoes this.
                        setReordering(true)
                        viewHolder?.itemView?.let {
                            it.findViewById<View>(R.id.aboveShadow).background =
                                ThemeResourceUtils.getDrawableFromView(
                                    it.findViewById<View>(R.id.aboveShadow),
                                    R.drawable.shape_above_shadow
                                )
                            it.findViewById<View>(R.id.belowShadow).background =
                                ThemeResourceUtils.getDrawableFromView(
                                    it.findViewById<View>(R.id.belowShadow),
                                    R.drawable.shape_below_shadow
                                )
                            it.findViewById<ConstraintLayout>(R.id.colorItemLayout).alpha =
                                ResourceUtils.getTypedValue(R.dimen.alpha_80).float
                        }
                    }
                }
            }

            // Runs when the drag interaction ends; it removes the shadows and restores full alpha,
            // undoing the drag-start styling.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                viewHolder.itemView.apply {
                    findViewById<View>(R.id.aboveShadow).background = null
                    findViewById<View>(R.id.belowShadow).background = null
                    findViewById<ConstraintLayout>(R.id.colorItemLayout).alpha =
                        ResourceUtils.getTypedValue(R.dimen.alpha_100).float
                }
            }
        })
    }
    /**
     * Holds the list passed to setColorItems, not a copy, so drags and renames change the caller's
     * list and objects.
     */
    private var colorItems: ArrayList<CategoryColor> = ArrayList()
    private var reordering: Boolean = false
    /**
     * Both listeners default to no-op lambdas, so they can be invoked without a null check before
     * anything is set.
     */
    private var colorItemClickListener: ((CategoryColor) -> Unit) = {}
    private var colorItemChangedListener: (() -> Unit) = {}

    fun setColorItems(items: ArrayList<CategoryColor>) {
        this.colorItems = items
        notifyDataSetChanged()
    }

    fun setReordering(c: Boolean) {
        this.reordering = c
    }

    fun setItemChangedListener(e: () -> Unit) {
        this.colorItemChangedListener = e
    }

    fun setItemClickListener(d: (CategoryColor) -> Unit) {
        this.colorItemClickListener = d
    }

    /**
     * Rebinds every row so the bold text and check mark move to the new selection.
     */
    fun setSelectedColorId(selectedColorCodeId: Int) {
        selectedColorId = selectedColorCodeId
        notifyDataSetChanged()
    }

    fun isReordering(): Boolean {
        return reordering
    }

    fun getItemChangedListener(): (() -> Unit) {
        return colorItemChangedListener
    }

    fun getColorItemList(): List<CategoryColor> {
        return colorItems
    }

    fun getItemClickListener(): ((CategoryColor) -> Unit) {
        return colorItemClickListener
    }

    fun getColorItems(): ArrayList<CategoryColor> {
        return colorItems
    }

    /**
     * Linear search that returns the first index with a matching colorId. An id not in the list
     * also yields 0, which cannot be told apart from a match in the first row.
     */
    fun getPositionOfColor(colorId: Int): Int {
        colorItems.forEachIndexed { index, colorItem ->
            if (colorItem.colorId == colorId) {
                return index
            }
        }
        return 0
    }

    fun getSelectedColorId(): Int {
        return selectedColorId
    }

    override fun getItemCount(): Int {
        return colorItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorListViewHolder {
        return ColorListViewHolder(parent.inflate(R.layout.item_color_list))
    }

    override fun onBindViewHolder(holder: ColorListViewHolder, position: Int) {
        if (!isValidPosition(position)) {
            return
        }

        // The holder is flagged not recyclable, so it is not put back in the recycled pool for
        // reuse.
        holder.setIsRecyclable(false)
        holder.bind(getColorAt(position))
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        touchHelper.attachToRecyclerView(recyclerView)
    }

    private fun getColorAt(position: Int): CategoryColor {
        return colorItems[position]
    }

    private fun isSelectedColor(item: CategoryColor): Boolean {
        return selectedColorId == item.colorId
    }

    /**
     * Item 이동 후 순서 갱신
     */
    private fun moveItem(from: Int, to: Int) {
        // Shifts the items between the two positions one place toward from, then puts the moved
        // item at to and renumbers the shifted ones. Example: [A, B, C, D] with from=3, to=1 gives
        // [A, D, B, C] with orders D=2, B=3, C=4, and A is left unchanged. Forward, [A, B, C] with
        // from=0, to=2 gives [B, C, A] with orders 1, 2, 3.
        val move = colorItems[from]
        if (from > to) {
            for (step in from - 1 downTo to) {
                colorItems[step + 1] = colorItems[step]
                colorItems[step + 1].setColorOrder(step + 2)
            }
        } else {
            for (step in from + 1..to) {
                colorItems[step - 1] = colorItems[step]
                colorItems[step - 1].setColorOrder(step)
            }
        }
        colorItems[to] = move
        colorItems[to].setColorOrder(to + 1)

        // Fires for every single-step move, not once per drag.
        colorItemChangedListener.invoke()
    }

    /**
     * Filters out RecyclerView.NO_POSITION (-1), which adapterPosition returns while a layout
     * change is pending.
     */
    private fun isValidPosition(position: Int) = position >= 0 && position < colorItems.size

    inner class ColorListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Listeners are set once, when the holder is created; bind only updates the content, so
         * the handlers read adapterPosition when they run.
         */
        init {
            if (editMode) {
                initEditMode(itemView)
            } else {
                initDefaultClick(itemView)
            }
        }

        private fun initEditMode(itemView: View) {
            initHideKeyboardOnClick(itemView)
            initEditModeVisibility(itemView)
            initReorderingFeature(itemView)
            initPencilImage(itemView)
            initColorNameEditText(itemView)
        }

        private fun initDefaultClick(itemView: View) {
            initItemClickListener(itemView)
        }

        private fun initItemClickListener(itemView: View) {
            itemView.setOnClickListener {
                // The position is read at click time and checked, because it can be -1 while the
                // adapter is changing.
                if (isValidPosition(adapterPosition)) {
                    getItemClickListener().invoke(getColorAt(adapterPosition))
                }
            }
        }

        private fun initColorNameEditText(itemView: View) {
            val nameEditText = itemView.findViewById<EditText>(R.id.editTextColorName)
            // Names are cut off at COLOR_NAME_MAX_LENGTH (10) characters as they are typed.
            nameEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(COLOR_NAME_MAX_LENGTH))
            // The pencil is dimmed to 30% while the name field has focus and goes back to full
            // alpha when it loses focus.
            nameEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    itemView.findViewById<ImageView>(R.id.imageColorEditPencil).alpha =
                        ResourceUtils.getTypedValue(R.dimen.alpha_30).float
                } else {
                    itemView.findViewById<ImageView>(R.id.imageColorEditPencil).alpha =
                        ResourceUtils.getTypedValue(R.dimen.alpha_100).float
                }
            }
            // Done hides the keyboard and consumes the action. Any other action returns false, so
            // the default editor handling still runs.
            nameEditText.setOnEditorActionListener { v, actionId, _ ->
                return@setOnEditorActionListener when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        SoftKeyBoardUtils.hideKeyboard(v)
                        true
                    }
                    else -> false
                }
            }
            nameEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val colorName = s.toString()
                    if (!isValidPosition(adapterPosition)) {
                        return
                    }
                    // The setText in bind also triggers this watcher, but then the text equals the
                    // stored name and no change is reported. Only an actual edit calls the
                    // listener, which runs before the new name is stored.
                    if (colorItems[adapterPosition].getColorNameValue() != colorName) {
                        colorItemChangedListener.invoke()
                    }
                    colorItems[adapterPosition].setColorName(colorName)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        }

        /**
         * Tapping the row outside its controls hides the keyboard; in edit mode rows do not report
         * clicks.
         */
        private fun initHideKeyboardOnClick(itemView: View) {
            itemView.setOnClickListener {
                SoftKeyBoardUtils.hideKeyboard(itemView.rootView)
            }
        }

        private fun initPencilImage(itemView: View) {
            itemView.findViewById<ImageView>(R.id.imageColorEditPencil).setOnClickListener {
                val editText = itemView.findViewById<EditText>(R.id.editTextColorName)
                SoftKeyBoardUtils.showKeyboard(editText)
                // Puts the cursor after the existing text, so typing appends to the name.
                editText.setSelection(editText.text.toString().length)
            }
        }

        private fun initReorderingFeature(itemView: View) {
            // A plain tap on the handle only hides the keyboard; a drag needs a long press.
            itemView.findViewById<ImageView>(R.id.imageColorEditReorder).setOnClickListener {
                SoftKeyBoardUtils.hideKeyboard(itemView.rootView)
            }
            itemView.findViewById<ImageView>(R.id.imageColorEditReorder)
                .setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View?): Boolean {
                        SoftKeyBoardUtils.hideKeyboard(itemView.rootView)
                        // Starts the drag by hand, since isLongPressDragEnabled is false, and
                        // relies on the lazy helper from attachToRecyclerView.
                        getItemTouchHelper().startDrag(this@ColorListViewHolder)
                        return true
                    }
                })
        }

        /**
         * Edit mode replaces the static name and check mark with editGroup and shows the shadow
         * views. Their backgrounds are set only while a row is dragged.
         */
        private fun initEditModeVisibility(itemView: View) {
            itemView.findViewById<View>(R.id.aboveShadow).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.belowShadow).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.textColorName).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.imageColorSelected).visibility = View.GONE
            itemView.findViewById<Group>(R.id.editGroup).visibility = View.VISIBLE
        }

        fun bind(item: CategoryColor) {
            val colorCode = AppThemeColorSupport.getInstance().getColor(item.colorId)
            // System colors get a transparent fill with the color_none_list drawable behind it.
            // Other colors are filled with the theme color looked up by colorId.
            if (item.isSystemColor) {
                itemView.findViewById<OvalView>(R.id.ovalViewColor).run {
                    setColor(Color.TRANSPARENT)
                    background = ThemeResourceUtils.getDrawableFromView(itemView, R.drawable.color_none_list)
                }
            } else {
                itemView.findViewById<OvalView>(R.id.ovalViewColor).setColor(colorCode)
            }

            if (editMode) {
                itemView.findViewById<EditText>(R.id.editTextColorName).setText(item.getColorNameValue())
            } else {
                // Only the row matching selectedColorId is bold and shows the check image; each
                // other row is reset to normal, so nothing stale carries over when the selection
                // changes.
                val isSelected = isSelectedColor(item)
                itemView.findViewById<TextView>(R.id.textColorName).run {
                    text = item.getColorNameValue()
                    setBoldOrNormal(isSelected)
                }
                itemView.findViewById<ImageView>(R.id.imageColorSelected).setVisible(isSelected)
            }
        }
    }

    private fun getItemTouchHelper(): ItemTouchHelper {
        return touchHelper
    }

    companion object {
        const val COLOR_NAME_MAX_LENGTH = 10
    }

    /**
     * Applies only when the RecyclerView's adapter is a ColorListAdapter, because of the cast. In
     * edit mode, top and bottom both get minus the overlap height, so neighbouring rows overlap;
     * in selection mode the offsets stay as the superclass set them.
     */
    class ColorOverlappingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            (parent.adapter as ColorListAdapter).let {
                if (it.editMode) {
                    outRect.bottom = -ResourceUtils.getDimension(R.dimen.item_color_edit_overlapping_height).toInt()
                    outRect.top = outRect.bottom
                }
            }
        }
    }
}
