/*
 * The builder setters only record configuration; nothing is created until register, show or showAt
 * reaches open. open adds a full-size layer to the root view and places a freshly built ActionView
 * for each action on an arc above the touch point. Touches on that layer, and on the anchor while
 * it shows, go through handleLayerTouch, which hit-tests the buttons and drives hover, select or
 * dismiss. A non-null layer marks the menu as open, and open, dismiss, select and handleLayerTouch
 * all check it. dismiss runs the out animator and removes the layer after the longest animation it
 * reports.
 */
package com.nhn.android.calendar.core.mobile.ui.quick.actionview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.MenuInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.annotation.ColorInt
import androidx.annotation.MenuRes
import com.nhn.android.calendar.core.mobile.ui.quick.QuickViewTouchPointDelegate
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A menu of round action buttons that opens around a touch point: on a long press of a registered
 * view, or at a given point. Dragging over a button hovers it, lifting the finger on it (or tapping
 * it) selects it, and a tap elsewhere dismisses the menu. The buttons sit on a layer added over the
 * window's content for as long as the menu shows.
 */
class QuickActionView private constructor(private val context: Context) {

    /**
     * Called from select before dismiss, so the menu still counts as showing when it runs.
     */
    fun interface OnActionSelectedListener {
        fun onActionSelected(action: Action, quickActionView: QuickActionView)
    }

    /**
     * Called last in dismiss, once the state is cleared but before the posted removal of the
     * layer.
     */
    fun interface OnDismissListener {
        fun onDismiss(quickActionView: QuickActionView)
    }

    /**
     * Called right after the layer is added, before the in animation, which is posted.
     */
    fun interface OnShowListener {
        fun onShow(quickActionView: QuickActionView)
    }

    /**
     * On a change of hover it is called first with false for the button left, then with true for
     * the button entered.
     */
    fun interface OnActionHoverChangedListener {
        fun onActionHoverChanged(action: Action, quickActionView: QuickActionView, actionView: ActionView, isHovered: Boolean)
    }

    private val actions = mutableListOf<Action>()
    /**
     * Keyed by action id. An action without an entry gets a new Config whose background list is
     * null, so the button colours or primaryColor apply.
     */
    private val actionConfigs = HashMap<Int, Action.Config>()

    @ColorInt
    private var primaryColor: Int = Color.DKGRAY

    @ColorInt
    private var scrimColor: Int = 0x66000000
    private var indicatorDrawable: Drawable? = null
    private var buttonColors: ColorStateList? = null
    private var actionsInAnimator: ActionsInAnimator? = null
    private var actionsOutAnimator: ActionsOutAnimator? = null
    private var onActionSelectedListener: OnActionSelectedListener? = null
    private var onDismissListener: OnDismissListener? = null
    private var onShowListener: OnShowListener? = null
    private var onActionHoverChangedListener: OnActionHoverChangedListener? = null
    private var touchPointDelegate: QuickViewTouchPointDelegate? = null

    /**
     * setShowing can change this flag on its own; the layer field is what the open, dismiss and
     * touch code actually test.
     */
    private var showing = false
    private var layer: FrameLayout? = null
    private var indicatorView: View? = null
    private val actionViews = mutableListOf<ActionView>()
    private var hoveredView: ActionView? = null
    /**
     * Recorded on each ACTION_DOWN of a registered view and read by its long click to place the
     * menu.
     */
    private var lastTouchPoint: Point? = null

    /** The view the menu was opened from; null when opened at a point. */
    var anchorView: View? = null
        private set

    /** Where the menu was opened, in the anchor's coordinates (or the window's, without one). */
    var touchPoint: Point? = null
        private set

    /** Adds one action for each item of the menu resource, in menu order. */
    fun addActions(@MenuRes menuRes: Int): QuickActionView {
        // The PopupMenu only supplies an empty Menu to inflate into; its anchor view is never
        // shown.
        val menu = PopupMenu(context, View(context)).menu
        MenuInflater(context).inflate(menuRes, menu)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // A missing title becomes an empty string, which ActionView then shows if the item has
            // no icon either.
            actions += Action(item.itemId, item.icon, item.title ?: "")
        }
        return this
    }

    fun setPrimaryColor(@ColorInt color: Int): QuickActionView = apply { primaryColor = color }

    fun setScrimColor(@ColorInt color: Int): QuickActionView = apply { scrimColor = color }

    fun setIndicatorDrawable(drawable: Drawable?): QuickActionView = apply { indicatorDrawable = drawable }

    fun setButtonColors(colors: ColorStateList?): QuickActionView = apply { buttonColors = colors }

    /** The config of the action with [actionId]; the others use the button colours. */
    fun setActionConfig(config: Action.Config, actionId: Int): QuickActionView = apply { actionConfigs[actionId] = config }

    fun setActionsInAnimator(animator: ActionsInAnimator?): QuickActionView = apply { actionsInAnimator = animator }

    fun setActionsOutAnimator(animator: ActionsOutAnimator?): QuickActionView = apply { actionsOutAnimator = animator }

    fun setOnActionSelectedListener(listener: OnActionSelectedListener?): QuickActionView = apply { onActionSelectedListener = listener }

    fun setOnDismissListener(listener: OnDismissListener?): QuickActionView = apply { onDismissListener = listener }

    fun setOnShowListener(listener: OnShowListener?): QuickActionView = apply { onShowListener = listener }

    fun setOnActionHoverChangedListener(listener: OnActionHoverChangedListener?): QuickActionView =
        apply { onActionHoverChangedListener = listener }

    fun setTouchPointDelegate(delegate: QuickViewTouchPointDelegate?): QuickActionView = apply { touchPointDelegate = delegate }

    fun isShowing(): Boolean = showing

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    /** Opens the menu on a long press of [view], at the point the press went down. */
    @SuppressLint("ClickableViewAccessibility")
    fun register(view: View): QuickActionView {
        // Returns false so the view still handles the event itself, which is how its long click
        // keeps being detected.
        view.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // The delegate may supply the point; otherwise the rounded event position, in the
                // view's coordinates, is used.
                lastTouchPoint = touchPointDelegate?.getTouchPoint(event) ?: Point(event.x.roundToInt(), event.y.roundToInt())
            }
            // While the menu shows, the press that opened it keeps driving hover and selection.
            if (layer != null) {
                // With fromAnchor set, lifting the opening press outside every button leaves the
                // menu open instead of dismissing it.
                handleLayerTouch(event, fromAnchor = true)
            }
            false
        }
        // Without a recorded ACTION_DOWN, the menu opens at the centre of the view.
        view.setOnLongClickListener { v ->
            show(v, lastTouchPoint ?: Point(v.width / 2, v.height / 2))
            true
        }
        return this
    }

    fun unregister(view: View) {
        view.setOnTouchListener(null)
        view.setOnLongClickListener(null)
        // Setting a long-click listener also makes the view long-clickable, so that flag is
        // cleared here as well.
        view.isLongClickable = false
    }

    /** Opens the menu around [point], given in [view]'s coordinates. */
    fun show(view: View, point: Point) {
        // The window point is the view's position in the window plus the local point: a view at
        // (100, 300) pressed at (20, 40) gives (120, 340).
        val location = IntArray(2)
        view.getLocationInWindow(location)
        anchorView = view
        open(view.rootView, point, Point(location[0] + point.x, location[1] + point.y))
    }

    /** Opens the menu around [point] in the window of this view's activity. */
    fun showAt(point: Point) {
        // Does nothing if the context does not unwrap to an Activity; here the local and window
        // points are the same.
        val root = findActivity(context)?.window?.decorView ?: return
        anchorView = null
        open(root, point, point)
    }

    fun dismiss() {
        // The layer is cleared first, so a second dismiss, a select or a layer touch arriving
        // during the out animation does nothing.
        val currentLayer = layer ?: return
        layer = null
        var duration = 0
        // The duration is the longest of all reported animations; without an out animator it stays
        // 0, and the layer is removed on the next pass of the message queue.
        actionsOutAnimator?.let { animator ->
            val center = touchPointInLayer ?: Point()
            actionViews.forEachIndexed { index, actionView ->
                duration = maxOf(duration, animator.animateActionIn(actionView.action, index, actionView, center))
            }
            indicatorView?.let { duration = maxOf(duration, animator.fadeOutOnClose(it)) }
        }
        // The safe cast tolerates a layer that has already left its parent.
        currentLayer.postDelayed({ (currentLayer.parent as? ViewGroup)?.removeView(currentLayer) }, duration.toLong())
        actionViews.clear()
        indicatorView = null
        hoveredView = null
        showing = false
        onDismissListener?.onDismiss(this)
    }

    /**
     * The window point of the last open, used as the centre the out animator works from.
     */
    private var touchPointInLayer: Point? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun open(root: View, localPoint: Point, windowPoint: Point) {
        // A second open while one is showing is ignored.
        if (layer != null) return
        // If the root is not a ViewGroup, nothing opens and touchPoint keeps its previous value.
        val container = root as? ViewGroup ?: return
        touchPoint = localPoint
        touchPointInLayer = windowPoint

        val newLayer = FrameLayout(context).apply {
            setBackgroundColor(scrimColor)
            isClickable = true
            setOnTouchListener { _, event -> handleLayerTouch(event, fromAnchor = false) }
        }
        indicatorDrawable?.let { drawable ->
            val indicator = ImageView(context).apply { setImageDrawable(drawable) }
            // Drawables without an intrinsic size report -1, so each side is kept at least 1 px;
            // the indicator is centred on the window point.
            val size = maxOf(drawable.intrinsicWidth, 1)
            newLayer.addView(indicator, FrameLayout.LayoutParams(size, maxOf(drawable.intrinsicHeight, 1)).apply {
                leftMargin = windowPoint.x - size / 2
                topMargin = windowPoint.y - maxOf(drawable.intrinsicHeight, 1) / 2
            })
            indicatorView = indicator
        }

        val density = context.resources.displayMetrics.density
        // At density 2, buttons are 96 px and the radius is 160 px.
        val buttonSize = (ACTION_SIZE_DP * density).roundToInt()
        val radius = RADIUS_DP * density
        val count = actions.size
        // Near a side the arc moves in as a whole, so that no button is pushed over its neighbour.
        val reach = (radius * cos(PI / (count + 1))).roundToInt() + buttonSize / 2
        val centerX = if (container.width < 2 * reach) windowPoint.x else windowPoint.x.coerceIn(reach, container.width - reach)
        actions.forEachIndexed { index, action ->
            // The buttons share an arc above the touch point, spread evenly from left to right.
            val angle = if (count == 1) -PI / 2 else -PI + PI * (index + 1) / (count + 1)
            // The offsets give the button's centre; half the size is taken off to reach its
            // top-left corner.
            val x = centerX + (radius * cos(angle)).roundToInt() - buttonSize / 2
            val y = windowPoint.y + (radius * sin(angle)).roundToInt() - buttonSize / 2
            val actionView = ActionView(context, action, actionConfigs[action.id] ?: Action.Config(context), buttonColors, primaryColor)
            actionView.setOnClickListener { select(actionView) }
            newLayer.addView(actionView, FrameLayout.LayoutParams(buttonSize, buttonSize).apply {
                // Keeps each button inside the container; maxOf(0, …) keeps the range valid when
                // the container is smaller than a button.
                leftMargin = x.coerceIn(0, maxOf(0, container.width - buttonSize))
                topMargin = y.coerceIn(0, maxOf(0, container.height - buttonSize))
            })
            actionViews += actionView
        }

        // The layer fills the container, which is the root, so the scrim covers the whole window.
        container.addView(newLayer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layer = newLayer
        showing = true
        onShowListener?.onShow(this)

        // Animated once laid out, when each button's position is known.
        newLayer.post {
            val animator = actionsInAnimator ?: return@post
            indicatorView?.let { animator.fadeInOnOpen(it) }
            actionViews.forEachIndexed { index, actionView -> animator.moveIn(actionView.action, index, actionView, windowPoint) }
        }
    }

    private fun handleLayerTouch(event: MotionEvent, fromAnchor: Boolean): Boolean {
        // Without a layer the event is not handled. The anchor's listener ignores this result in
        // any case and always returns false.
        val currentLayer = layer ?: return false
        // Events of the anchor come in its coordinates; the layer covers the window.
        val location = IntArray(2)
        (if (fromAnchor) anchorView else currentLayer)?.getLocationInWindow(location)
        val layerLocation = IntArray(2)
        currentLayer.getLocationInWindow(layerLocation)
        // Converts to layer coordinates: a move at (10, 5) on an anchor at (100, 300), with the
        // layer at (0, 0), hit-tests at (110, 305).
        val x = event.x.roundToInt() + location[0] - layerLocation[0]
        val y = event.y.roundToInt() + location[1] - layerLocation[1]
        // Hit-tests the buttons' laid-out bounds; if buttons overlap, the first in action order
        // wins.
        val target = actionViews.firstOrNull { view ->
            Rect(view.left, view.top, view.right, view.bottom).contains(x, y)
        }
        when (event.actionMasked) {
            // Moving off every button passes null, which clears the hover.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> hover(target)
            MotionEvent.ACTION_UP -> {
                if (target != null) {
                    select(target)
                } else if (!fromAnchor) {
                    dismiss()
                }
            }
            MotionEvent.ACTION_CANCEL -> hover(null)
        }
        // Every touch on the layer is consumed, so views beneath the scrim never receive it.
        return true
    }

    private fun hover(target: ActionView?) {
        // An identity check, so staying on the same button fires no repeat callbacks.
        if (target === hoveredView) return
        hoveredView?.let { previous ->
            previous.isSelected = false
            onActionHoverChangedListener?.onActionHoverChanged(previous.action, this, previous, false)
        }
        hoveredView = target
        target?.let { view ->
            view.isSelected = true
            onActionHoverChangedListener?.onActionHoverChanged(view.action, this, view, true)
        }
    }

    private fun select(actionView: ActionView) {
        // Ignores clicks that arrive after the menu has been dismissed.
        if (layer == null) return
        onActionSelectedListener?.onActionSelected(actionView.action, this)
        dismiss()
    }

    /**
     * Walks the chain of base contexts until it reaches an Activity, or returns null if the chain
     * ends without one.
     */
    private fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    companion object {
        private const val ACTION_SIZE_DP = 48f
        private const val RADIUS_DP = 80f

        @JvmStatic
        fun make(context: Context): QuickActionView = QuickActionView(context)
    }
}
