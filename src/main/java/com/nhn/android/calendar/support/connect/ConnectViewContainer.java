/*
 * A FrameLayout holding one inner ViewGroup, which is a new LinearLayout or one inflated from a
 * layout resource, and filled with one ConnectView for each share bit set in the mode. Every
 * addView call made on the container is redirected into the inner layout, and only attachLayout
 * adds the inner layout to the frame itself. The XML constructor reads the mode, shared message
 * fields and per-child size and margins, then attaches the layout and builds the children. The
 * title, content, url and showAs setters are pushed to existing children. The child size, margin
 * and mode setters only change values used by later createChildView or addChildViews calls.
 */
package com.nhn.android.calendar.support.connect;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ResourceUtils;

public class ConnectViewContainer extends FrameLayout {

    /**
     * Bit flags that are combined with OR in the modes attribute. Each bit yields one child of the
     * matching ConnectView type.
     */
    public static final int MODE_MESSAGE = 0x0001;
    public static final int MODE_KAKAO = 0x0002;
    public static final int MODE_FACEBOOK = 0x0004;
    public static final int MODE_LINE = 0x0008;
    public static final int MODE_BAND = 0x0010;
    public static final int MODE_DAUM = 0x0020;

    public static final int MODE_MORE = 0x0040;

    /**
     * Used when the modes attribute is absent, so every target is created, including more.
     */
    private static final int MODE_ALL = MODE_MESSAGE | MODE_KAKAO | MODE_FACEBOOK | MODE_LINE | MODE_BAND | MODE_DAUM | MODE_MORE;

    protected int mode;
    protected int showAs;

    /**
     * Read with getLayoutDimension, so width and height may be the MATCH_PARENT or WRAP_CONTENT
     * constants as well as pixel sizes. They default to WRAP_CONTENT and margins default to 0.
     */
    protected int childWidth;
    protected int childHeight;
    protected int childMarginLeft;
    protected int childMarginTop;
    protected int childMarginRight;
    protected int childMarginBottom;

    protected String title;
    protected String content;
    protected String url;

    protected ViewGroup layout;

    private int headerColor;
    private LayoutInflater layoutInflater;

    /**
     * Leaves mode, showAs, child sizes and margins at 0 and attaches an empty LinearLayout. No
     * ConnectView children are created here.
     */
    public ConnectViewContainer(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
        attachLayout();
    }

    public ConnectViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConnectViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutInflater = LayoutInflater.from(context);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ConnectViewContainer);

        try {
            mode = attributes.getInt(R.styleable.ConnectViewContainer_modes, MODE_ALL);
            showAs = attributes.getInt(R.styleable.ConnectViewContainer_showAs, ConnectView.SHOW_AS_ICON_AND_LABEL);

            childWidth = attributes.getLayoutDimension(R.styleable.ConnectViewContainer_childWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            childHeight = attributes.getLayoutDimension(R.styleable.ConnectViewContainer_childHeight, LinearLayout.LayoutParams.WRAP_CONTENT);
            childMarginLeft = attributes.getLayoutDimension(R.styleable.ConnectViewContainer_childMarginLeft, 0);
            childMarginTop = attributes.getLayoutDimension(R.styleable.ConnectViewContainer_childMarginTop, 0);
            childMarginRight = attributes.getLayoutDimension(R.styleable.ConnectViewContainer_childMarginRight, 0);
            childMarginBottom = attributes.getLayoutDimension(R.styleable.ConnectViewContainer_childMarginBottom, 0);

            title = attributes.getString(R.styleable.ConnectViewContainer_title);
            content = attributes.getString(R.styleable.ConnectViewContainer_content);
            url = attributes.getString(R.styleable.ConnectViewContainer_url);

            // -1 marks an absent layout attribute, and setupLayout then creates a LinearLayout.
            // Inflating with a null root means the inflated root's own layout_ attributes are not
            // applied.
            int resourceId = attributes.getResourceId(R.styleable.ConnectViewContainer_layout, -1);
            if (resourceId != -1) {
                layout = (ViewGroup) layoutInflater.inflate(resourceId, null);
            }
        } finally {
            attributes.recycle();
        }

        setupLayout();
    }

    /**
     * Always builds LinearLayout.LayoutParams, whatever ViewGroup type the inner layout is.
     * setType runs before setShowAs, so the hide check in the second call sees both the final type
     * and the final showAs.
     */
    private ConnectView createChildView(int type) {
        LinearLayout.LayoutParams params;
        params = new LinearLayout.LayoutParams(childWidth, childHeight);

        params.setMargins(childMarginLeft, childMarginTop, childMarginRight, childMarginBottom);

        ConnectView child = new ConnectView(getContext());
        child.setType(type);
        child.setShowAs(showAs);
        child.setTitle(title);
        child.setContent(content);
        child.setUrl(url);
        child.setLayoutParams(params);
        child.setContentDescription(getChildDescription(type));

        return child;
    }

    /**
     * The default case covers TYPE_MORE and any unknown type.
     */
    private String getChildDescription(int type) {
        switch (type) {
            case ConnectView.TYPE_SMS:
                return ResourceUtils.getString(R.string.accessibility_share_calendar_message_invitation);
            case ConnectView.TYPE_DAUM:
                return ResourceUtils.getString(R.string.accessibility_share_calendar_mypeople_invitation);
            case ConnectView.TYPE_KAKAO:
                return ResourceUtils.getString(R.string.accessibility_share_calendar_kakao_invitation);
            case ConnectView.TYPE_LINE:
                return ResourceUtils.getString(R.string.accessibility_share_calendar_line_invitation);
            case ConnectView.TYPE_BAND:
                return ResourceUtils.getString(R.string.accessibility_share_calendar_band_invitation);
            case ConnectView.TYPE_FACEBOOK:
                return ResourceUtils.getString(R.string.accessibility_share_calendar_facebook_invitation);
            default:
                return ResourceUtils.getString(R.string.accessibility_share_calendar_message_more);
        }
    }

    /**
     * attachLayout must run first so that layout is non-null and attached before children are
     * added to it.
     */
    private void setupLayout() {
        attachLayout();
        addChildViews();
    }

    /**
     * Children that the inflater adds from XML nested inside this container also go through these
     * overrides and end up in the inner layout.
     */
    @Override
    public void addView(View child) {
        layout.addView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        layout.addView(child, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        layout.addView(child, width, height);
    }

    /**
     * Children are added in a fixed order whatever the bit order. For example, mode 0x42, which is
     * MODE_KAKAO | MODE_MORE, gives a Kakao view followed by a More view. Nothing is added when
     * layout is null.
     */
    protected void addChildViews() {
        if (layout != null) {
            if ((mode & MODE_MESSAGE) == MODE_MESSAGE) {
                layout.addView(createChildView(ConnectView.TYPE_SMS));
            }
            if ((mode & MODE_KAKAO) == MODE_KAKAO) {
                layout.addView(createChildView(ConnectView.TYPE_KAKAO));
            }
            if ((mode & MODE_FACEBOOK) == MODE_FACEBOOK) {
                layout.addView(createChildView(ConnectView.TYPE_FACEBOOK));
            }
            if ((mode & MODE_LINE) == MODE_LINE) {
                layout.addView(createChildView(ConnectView.TYPE_LINE));
            }
            if ((mode & MODE_BAND) == MODE_BAND) {
                layout.addView(createChildView(ConnectView.TYPE_BAND));
            }
            if ((mode & MODE_DAUM) == MODE_DAUM) {
                layout.addView(createChildView(ConnectView.TYPE_DAUM));
            }
            if ((mode & MODE_MORE) == MODE_MORE) {
                layout.addView(createChildView(ConnectView.TYPE_MORE));
            }
        }
    }

    /**
     * When a layout already exists, removeAllViews empties the frame, dropping the previous inner
     * layout, before the current one is added. The frame therefore holds exactly one child.
     */
    protected void attachLayout() {
        if (layout == null) {
            layout = new LinearLayout(getContext());
        } else {
            removeAllViews();
        }

        super.addView(layout);
    }

    /* Getters and Setters */
    public int getChildHeight() {
        return childHeight;
    }

    public int getChildMarginBottom() {
        return childMarginBottom;
    }

    public int getChildMarginLeft() {
        return childMarginLeft;
    }

    public int getChildMarginRight() {
        return childMarginRight;
    }

    public int getChildMarginTop() {
        return childMarginTop;
    }

    public int getChildWidth() {
        return childWidth;
    }

    public String getContent() {
        return content;
    }

    public ViewGroup getLayout() {
        return layout;
    }

    public int getMode() {
        return mode;
    }

    public int getShowAs() {
        return showAs;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Positions the inner layout at the frame's full new size starting from the top-left corner.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        layout.layout(0, 0, w, h);
    }

    /**
     * Size and margin setters affect only children built by later createChildView calls, not
     * existing ones.
     */
    public void setChildHeight(int childHeight) {
        this.childHeight = childHeight;
    }

    public void setChildMarginBottom(int childMarginBottom) {
        this.childMarginBottom = childMarginBottom;
    }

    public void setChildMarginLeft(int childMarginLeft) {
        this.childMarginLeft = childMarginLeft;
    }

    public void setChildMarginRight(int childMarginRight) {
        this.childMarginRight = childMarginRight;
    }

    public void setChildMarginTop(int childMarginTop) {
        this.childMarginTop = childMarginTop;
    }

    public void setChildWidth(int childWidth) {
        this.childWidth = childWidth;
    }

    /**
     * Every child of the inner layout must be a ConnectView, or the cast throws
     * ClassCastException. The same holds for the other pushing setters.
     */
    public void setContent(String content) {
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            ConnectView child = (ConnectView) layout.getChildAt(i);

            child.setContent(content);
        }
        this.content = content;
    }

    public void setHeaderColor(int headerColor) {
        this.headerColor = headerColor;
    }

    /**
     * Swaps the inner layout but does not rebuild ConnectView children, so the new layout holds
     * only what the resource itself defines.
     */
    public void setLayout(int resource) {
        this.layout = (ViewGroup) layoutInflater.inflate(resource, null);
        attachLayout();
    }

    public void setLayout(ViewGroup layout) {
        this.layout = layout;
        attachLayout();
    }

    /**
     * Only stores the mask, because children are created from mode solely in addChildViews.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Each child re-runs its icon and install check with the new value.
     */
    public void setShowAs(int showAs) {
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            ConnectView child = (ConnectView) layout.getChildAt(i);

            child.setShowAs(showAs);
        }

        this.showAs = showAs;
    }

    public void setTitle(String title) {
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            ConnectView child = (ConnectView) layout.getChildAt(i);

            child.setTitle(title);
        }
        this.title = title;
    }

    public void setUrl(String url) {
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            ConnectView child = (ConnectView) layout.getChildAt(i);

            child.setUrl(url);
        }
        this.url = url;
    }
}
