/*
 * Builds ConnectView share buttons inside a replaceable inner layout and keeps their shared text
 * in sync. In the constructor, showAs, title, content and url are only stored, because no inner
 * layout exists yet. setupLayout then attaches the inner layout and adds the children. The addView
 * overrides send every other child into the inner layout. Later setter calls push new values to
 * each existing child before storing them for children created after.
 */
package com.nhn.android.calendar.core.ui.connect

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.core.ui.R

/**
 * Wraps one inner ViewGroup (_layout) and fills it with one ConnectView per bit set in mode. With
 * no XML attributes _layout is an empty LinearLayout.
 */
@StabilityInferred(parameters = 0)
open class ConnectViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    private lateinit var _layout: ViewGroup

    /**
     * Read only by populateChildren, which runs once during construction, so changing mode later
     * adds no children. Without XML attributes it stays 0 and no children are made.
     */
    var mode = 0

    /**
     * Each inner child is cast to ConnectView, so any other view added through addView makes these
     * setters throw ClassCastException. Setting showAs refreshes every child, which can hide or
     * reveal it.
     */
    var showAs = ConnectView.SHOW_AS_NONE
        set(value) {
            if (::_layout.isInitialized) {
                for (i in 0 until _layout.childCount) {
                    val view = _layout.getChildAt(i) as ConnectView
                    view.showAs = value
                }
            }
            field = value
        }

    /**
     * Holds getLayoutDimension results: a pixel size or the negative MATCH_PARENT/WRAP_CONTENT
     * codes. Only children created after a change use them.
     */
    var childWidth: Int = 0

    var childHeight: Int = 0

    var childMarginLeft: Int = 0

    var childMarginTop: Int = 0

    var childMarginRight: Int = 0

    var childMarginBottom: Int = 0

    var title: String? = null
        set(value) {
            if (::_layout.isInitialized) {
                for (i in 0 until _layout.childCount) {
                    val view = _layout.getChildAt(i) as ConnectView
                    view.title = value
                }
            }
            field = value
        }

    var content: String? = null
        set(value) {
            if (::_layout.isInitialized) {
                for (i in 0 until _layout.childCount) {
                    val view = _layout.getChildAt(i) as ConnectView
                    view.content = value
                }
            }
            field = value
        }

    var url: String? = null
        set(value) {
            if (::_layout.isInitialized) {
                for (i in 0 until _layout.childCount) {
                    val view = _layout.getChildAt(i) as ConnectView
                    view.url = value
                }
            }
            field = value
        }

    private var headerColor: Int = 0

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ConnectViewContainer).apply {
                try {
                    mode = getInt(R.styleable.ConnectViewContainer_mode, MODE_DEFAULT)
                    showAs = getInt(R.styleable.ConnectViewContainer_showAs, ConnectView.SHOW_AS_TEXT)
                    childWidth = getLayoutDimension(R.styleable.ConnectViewContainer_childWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                    childHeight = getLayoutDimension(R.styleable.ConnectViewContainer_childHeight, ViewGroup.LayoutParams.WRAP_CONTENT)

                    childMarginLeft = getLayoutDimension(R.styleable.ConnectViewContainer_childMarginLeft, 0)
                    childMarginTop = getLayoutDimension(R.styleable.ConnectViewContainer_childMarginTop, 0)
                    childMarginRight = getLayoutDimension(R.styleable.ConnectViewContainer_childMarginRight, 0)
                    childMarginBottom = getLayoutDimension(R.styleable.ConnectViewContainer_childMarginBottom, 0)

                    title = getString(R.styleable.ConnectViewContainer_title)
                    content = getString(R.styleable.ConnectViewContainer_content)
                    url = getString(R.styleable.ConnectViewContainer_url)

                    // A null parent means the resource's root layout_ attributes are not applied.
                    getResourceId(R.styleable.ConnectViewContainer_layoutResource, -1)
                        .takeIf { res -> res != -1 }
                        ?.let { layoutResId ->
                            _layout = layoutInflater.inflate(layoutResId, null) as ViewGroup
                        }
                } finally {
                    recycle()
                }
            }
        }
        // Runs with or without attrs, so _layout is initialized once construction ends. The
        // addView overrides and onSizeChanged rely on that.
        setupLayout()
    }

    /**
     * Sends children, including XML children inflated inside the container, into _layout.
     * rebuildLayout uses super.addView to attach _layout itself.
     */
    override fun addView(child: View) {
        _layout.addView(child)
    }

    override fun addView(child: View, width: Int, height: Int) {
        _layout.addView(child, width, height)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        _layout.addView(child, params)
    }

    fun getLayout() = _layout

    /**
     * Does not call populateChildren, so the new layout holds only its own views and no
     * ConnectViews built from mode.
     */
    fun setLayout(resId: Int) {
        _layout = layoutInflater.inflate(resId, null) as ViewGroup
        rebuildLayout()
    }

    /**
     * The layout must not already have a parent, since rebuildLayout attaches it with
     * super.addView.
     */
    fun setLayout(layout: ViewGroup) {
        _layout = layout
        rebuildLayout()
    }

    private fun createChildView(type: Int): ConnectView {
        val params = LinearLayout.LayoutParams(childWidth, childHeight)
        params.setMargins(childMarginLeft, childMarginTop, childMarginRight, childMarginBottom)

        // type is set before showAs, so the first refresh only loads the icon. The showAs
        // assignment then refreshes again and may hide the child.
        val childView = ConnectView(context).also {
            it.type = type
            it.showAs = showAs
            it.title = title
            it.content = content
            it.url = url
            it.layoutParams = params
            it.contentDescription = describeChild(type)
        }

        return childView
    }

    private fun describeChild(type: Int): String {
        return when (type) {
            ConnectView.TYPE_SMS -> context.getString(R.string.accessibility_share_calendar_message_invitation)
            ConnectView.TYPE_KAKAO -> context.getString(R.string.accessibility_share_calendar_kakao_invitation)
            ConnectView.TYPE_LINE -> context.getString(R.string.accessibility_share_calendar_line_invitation)
            ConnectView.TYPE_BAND -> context.getString(R.string.accessibility_share_calendar_band_invitation)
            else -> context.getString(R.string.accessibility_share_calendar_message_more)
        }
    }

    private fun setupLayout() {
        rebuildLayout()
        populateChildren()
    }

    // Adds one child per share target whose bit is set in mode
    protected fun populateChildren() {
        // Adds children in a fixed order whatever the bits, e.g. mode 17 (MODE_SMS or MODE_BAND)
        // adds SMS then Band.
        if (::_layout.isInitialized) {
            if (mode and MODE_SMS == MODE_SMS) _layout.addView(createChildView(ConnectView.TYPE_SMS))
            if (mode and MODE_KAKAO == MODE_KAKAO) _layout.addView(createChildView(ConnectView.TYPE_KAKAO))
            if (mode and MODE_LINE == MODE_LINE) _layout.addView(createChildView(ConnectView.TYPE_LINE))
            if (mode and MODE_BAND == MODE_BAND) _layout.addView(createChildView(ConnectView.TYPE_BAND))
            if (mode and MODE_MORE == MODE_MORE) _layout.addView(createChildView(ConnectView.TYPE_MORE))
        }
    }

    /**
     * Otherwise, FrameLayout's removeAllViews detaches the previously attached inner layout, which
     * keeps its own children, before the current _layout is attached.
     */
    fun rebuildLayout() {
        if (!::_layout.isInitialized) {
            _layout = LinearLayout(context)
        } else {
            removeAllViews()
        }

        super.addView(_layout)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        _layout.layout(0, 0, width, height)
    }

    fun setHeaderColor(color: Int) {
        headerColor = color
    }

    /**
     * MODE_DEFAULT is 1 + 2 + 8 + 16 + 64 = 91, so an XML container with no mode gets all five
     * children.
     */
    companion object {
        const val MODE_SMS = (0x1 shl 0)
        const val MODE_KAKAO = (0x1 shl 1)
        const val MODE_LINE = (0x1 shl 3)
        const val MODE_BAND = (0x1 shl 4)
        const val MODE_MORE = (0x1 shl 6)
        private const val MODE_DEFAULT = MODE_SMS or MODE_KAKAO or MODE_LINE or MODE_BAND or MODE_MORE
    }
}
