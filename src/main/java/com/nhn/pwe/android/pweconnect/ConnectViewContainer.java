package com.nhn.pwe.android.pweconnect;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nhn.android.calendar.AppResources;

/**
 * A frame holding one inner ViewGroup, with one ConnectView added to it for each bit set in mode.
 * The content, title, url and showAs setters are forwarded to those children.
 */
public class ConnectViewContainer extends FrameLayout {

    /**
     * ConnectViewContainer의 환경을 설정하는 bitmask 값.
     */

    public static final int MODE_SMS = 0x01;
    public static final int MODE_KAKAO = MODE_SMS << 1;
    public static final int MODE_FACEBOOK = MODE_KAKAO << 1;
    public static final int MODE_LINE = MODE_FACEBOOK << 1;
    public static final int MODE_BAND = MODE_LINE << 1;
    public static final int MODE_MYPEOPLE = MODE_BAND << 1;
    public static final int MODE_MORE = MODE_MYPEOPLE << 1;

    /**
     * Equals 0x7F, so a missing mode attribute adds all seven buttons.
     */
    private static final int MODE_MASK = MODE_SMS | MODE_KAKAO | MODE_FACEBOOK | MODE_LINE | MODE_BAND | MODE_MYPEOPLE
            | MODE_MORE;

    protected int mode, showAs, childWidth, childHeight, childMarginLeft, childMarginTop, childMarginRight,
            childMarginBottom;
    protected String title, content, url;

    private LayoutInflater layoutInflater;

    protected ViewGroup layout;

    public ConnectViewContainer(Context context) {
        this(context, null);
    }

    public ConnectViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConnectViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutInflater = LayoutInflater.from(context);

        TypedArray arr = context.obtainStyledAttributes(attrs, AppResources.styleable.ConnectViewContainer);
        try {
            mode = arr.getInt(AppResources.styleable.ConnectViewContainer_connectViewContainerMode, MODE_MASK);
            showAs = arr.getInt(AppResources.styleable.ConnectViewContainer_connectViewContainerShowAs,
                    ConnectView.DEFAULT_SHOW_AS);
            childWidth = arr.getLayoutDimension(AppResources.styleable.ConnectViewContainer_connectViewContainerChildWidth,
                    LayoutParams.WRAP_CONTENT);
            childHeight = arr.getLayoutDimension(AppResources.styleable.ConnectViewContainer_connectViewContainerChildHeight,
                    LayoutParams.WRAP_CONTENT);
            childMarginLeft = arr.getLayoutDimension(
                    AppResources.styleable.ConnectViewContainer_connectViewContainerChildMarginLeft, 0);
            childMarginTop = arr.getLayoutDimension(
                    AppResources.styleable.ConnectViewContainer_connectViewContainerChildMarginTop, 0);
            childMarginRight = arr.getLayoutDimension(
                    AppResources.styleable.ConnectViewContainer_connectViewContainerChildMarginRight, 0);
            childMarginBottom = arr.getLayoutDimension(
                    AppResources.styleable.ConnectViewContainer_connectViewContainerChildMarginBottom, 0);
            title = arr.getString(AppResources.styleable.ConnectViewContainer_connectViewContainerTitle);
            content = arr.getString(AppResources.styleable.ConnectViewContainer_connectViewContainerContent);
            url = arr.getString(AppResources.styleable.ConnectViewContainer_connectViewContainerUrl);
            // -1 means no layout attribute was given, and loadLayout then creates a plain
            // LinearLayout. The layout is inflated with a null parent and attached later through
            // super.addView.
            int layoutId = arr.getResourceId(AppResources.styleable.ConnectViewContainer_connectViewContainerLayout, -1);
            if (layoutId != -1)
                layout = (ViewGroup) layoutInflater.inflate(layoutId, null);
        } finally {
            arr.recycle();
        }
        init();

    }

    private ConnectView createConnectView(int type) {
        // Every button gets the size and margins held at creation time. The child size and margin
        // setters only affect buttons created after the change.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(childWidth, childHeight);
        param.setMargins(childMarginLeft, childMarginTop, childMarginRight, childMarginBottom);
        ConnectView k = new ConnectView(getContext());
        // Both setters run loadAppIcon. Because a fresh ConnectView has showAs 0 (always), setType
        // never hides the button, and the following setShowAs decides whether it is hidden.
        k.setType(type);
        k.setShowAs(showAs);
        k.setTitle(title);
        k.setContent(content);
        k.setUrl(url);
        k.setLayoutParams(param);
        return k;
    }

    /**
     * The layout must exist before loadConnectView, which adds nothing when layout is null.
     */
    private void init() {
        loadLayout();
        loadConnectView();
    }

    /**
     * These overloads route children into the inner layout rather than the frame; only loadLayout
     * attaches to the frame itself. Every constructor runs init, so layout is set before these
     * calls.
     */
    @Override
    public void addView(View child) {
        layout.addView(child);
    }

    @Override
    public void addView(View child, int width, int height) {
        layout.addView(child, width, height);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        layout.addView(child, params);

    }

    /**
     * ConnectViewContainer 구성 요소의 높이를 반환
     * 
     * @return 높이값
     */
    public int getChildHeight() {
        return childHeight;
    }

    /**
     * ConnectViewContainer 구성 요소의 margin - bottom을 반환
     * 
     * @return container에서 child가 배치될 때 아래 쪽 여백
     */

    public int getChildMarginBottom() {
        return childMarginBottom;
    }

    /**
     * ConnectViewContainer 구성 요소의 margin - left를 반환
     * 
     * @return container에서 child가 배치될 때 왼쪽 여백
     */
    public int getChildMarginLeft() {
        return childMarginLeft;
    }

    /**
     * ConnectViewContainer 구성 요소의 margin - right를 반환
     * 
     * @return container에서 child가 배치될 때 오른쪽 여백
     */

    public int getChildMarginRight() {
        return childMarginRight;
    }

    /**
     * ConnectViewContainer 구성 요소의 margin - top을 반환
     * 
     * @return container에서 child가 배치될 때 위에 쪽 여백
     */

    public int getChildMarginTop() {
        return childMarginTop;
    }

    /**
     * ConnectViewContainer 구성 요소의 넓이를 반환
     * 
     * @return 넓이값
     */

    public int getChildWidth() {
        return childWidth;
    }

    /**
     * ConnectViewContainer 구성 요소의 본문 내용을 반환
     * 
     * @return 본문내용
     */

    public String getContent() {
        return content;
    }

    /**
     * ConnectView들을 담는 ViewGroup을 반환
     * 
     * @return ConnectView들이 배치되는 View
     */

    public ViewGroup getLayout() {
        return layout;
    }

    /**
     * ConnectViewContainer의 성격을 결정하는 값을 반환
     * 
     * @return {@link ConnectView}의 구성 rule을 나타내는 bitmask
     * @see ConnectViewContainer#MODE_SMS<br/>
     *      {@link ConnectViewContainer#MODE_KAKAO}<br/>
     *      {@link ConnectViewContainer#MODE_FACEBOOK}<br/>
     *      {@link ConnectViewContainer#MODE_LINE}<br/>
     *      {@link ConnectViewContainer#MODE_BAND}<br/>
     */

    public int getMode() {
        return mode;
    }

    /**
     * ConnectViewContainer 구성 요소가 어떆게 보여질 것이냐를 결정
     * 
     * @return {@link ConnectView#SHOW_AS_ALYWAYS} or
     *         {@link ConnectView#SHOW_AS_IF_INSTALLED}
     */

    public int getShowAs() {
        return showAs;
    }

    /**
     * ConnectViewContainer 구성 요소의 제목을 반환
     * 
     * @return 제목
     */

    public String getTitle() {
        return title;
    }

    /**
     * ConnectViewContainer 구성 요소의 url을 반환
     * 
     * @return url
     */

    public String getUrl() {
        return url;
    }

    /**
     * Buttons are added in fixed bit order whatever order the mode was built in. Nothing removes
     * earlier buttons, so a second call adds duplicates.
     */
    protected void loadConnectView() {
        if (layout != null) {
            if ((mode & MODE_SMS) == MODE_SMS)
                layout.addView(createConnectView(ConnectView.TYPE_SMS));
            if ((mode & MODE_KAKAO) == MODE_KAKAO)
                layout.addView(createConnectView(ConnectView.TYPE_KAKAO));
            if ((mode & MODE_FACEBOOK) == MODE_FACEBOOK)
                layout.addView(createConnectView(ConnectView.TYPE_FACEBOOK));
            if ((mode & MODE_LINE) == MODE_LINE)
                layout.addView(createConnectView(ConnectView.TYPE_LINE));
            if ((mode & MODE_BAND) == MODE_BAND)
                layout.addView(createConnectView(ConnectView.TYPE_BAND));
            if ((mode & MODE_MYPEOPLE) == MODE_MYPEOPLE)
                layout.addView(createConnectView(ConnectView.TYPE_MYPEOPLE));
            if ((mode & MODE_MORE) == MODE_MORE)
                layout.addView(createConnectView(ConnectView.TYPE_MORE));
        }
    }

    /**
     * removeAllViews clears the frame, not the layout, so the frame only ever holds the current
     * inner layout. Buttons in a replaced layout are not carried over to the new one.
     */
    protected void loadLayout() {
        if (layout == null)
            layout = new LinearLayout(getContext());
        else
            removeAllViews();
        super.addView(layout);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stretches the inner layout to the frame's full new size.
        layout.layout(0, 0, w, h);
    }

    public void setChildHeight(int childHeight) {
        this.childHeight = childHeight;
    }

    public void setChildMarginBottom(int childMarginBottom) {
        this.childMarginBottom = childMarginBottom;
    }

    /**
     * ConnectViewContainer 구성 요소의 margin - left를 설정한다.
     */
    public void setChildMarginLeft(int childMarginLeft) {
        this.childMarginLeft = childMarginLeft;
    }

    /**
     * ConnectViewContainer 구성 요소의 margin - right를 설정한다.
     */
    public void setChildMarginRight(int childMarginRight) {
        this.childMarginRight = childMarginRight;
    }

    /**
     * ConnectViewContainer 구성 요소의 margin - top을 설정
     */

    public void setChildMarginTop(int childMarginTop) {
        this.childMarginTop = childMarginTop;
    }

    /**
     * ConnectViewContainer 구성 요소의 넓이를 설정
     */

    public void setChildWidth(int childWidth) {
        this.childWidth = childWidth;
    }

    /**
     * ConnectViewContainer의 본문 내용을 설정. 각 ConnectView의 본문 내용도 함께 변경한다.
     */

    public void setContent(String content) {

        // Every child of layout is cast to ConnectView, so a different view added through addView
        // makes this throw ClassCastException. The same holds for the other forwarding setters.
        for (int i = 0; i < layout.getChildCount(); i++) {
            ((ConnectView) layout.getChildAt(i)).setContent(content);
        }
        this.content = content;
    }

    /**
     * 수동으로 id를 설정하여 ConnectViewContainer의 배열을 설정.
     */

    public void setLayout(int id) {
        // Inflated with a null parent, then attached by loadLayout in place of the previous
        // layout.
        layout = (ViewGroup) layoutInflater.inflate(id, null);
        loadLayout();
    }

    /**
     * 수동으로 ViewGroup를 설정하여 ConnectViewContainer의 배열을 설정.
     */
    public void setLayout(ViewGroup groupView) {
        layout = groupView;
        loadLayout();

    }

    /**
     * ConnectViewContainer의 성격을 결정.
     * 
     * @see ConnectViewContainer#MODE_SMS<br/>
     *      {@link ConnectViewContainer#MODE_KAKAO}<br/>
     *      {@link ConnectViewContainer#MODE_FACEBOOK}<br/>
     *      {@link ConnectViewContainer#MODE_LINE}<br/>
     *      {@link ConnectViewContainer#MODE_BAND}<br/>
     */
    public void setMode(int mode) {
        // Only stores the value; the buttons already added are not rebuilt.
        this.mode = mode;
    }

    /**
     * ConnectViewContainer 구성 요소가 어떆게 보여질 것이냐를 결정. 각 ConnectView의 showAs도 함께
     * 변경
     * 
     * @param showAs. {@link ConnectView#SHOW_AS_ALYWAYS} or
     *            {@link ConnectView#SHOW_AS_IF_INSTALLED}
     */

    public void setShowAs(int showAs) {

        for (int i = 0; i < layout.getChildCount(); i++) {
            ((ConnectView) layout.getChildAt(i)).setShowAs(showAs);
        }
        this.showAs = showAs;
    }

    /**
     * ConnectViewContainer 구성 요소의 제목을 설정. 각 ConnectView의 제목도 함께 변경
     * 
     * @param title 설정할 제목
     */

    public void setTitle(String title) {

        for (int i = 0; i < layout.getChildCount(); i++) {
            ((ConnectView) layout.getChildAt(i)).setTitle(title);
        }
        this.title = title;
    }

    /**
     * ConnectViewContainer 구성 요소의 url을 설정. 각 ConnectView의 url도 함께 변경
     * 
     * @param url 설정할 url
     */

    public void setUrl(String url) {

        for (int i = 0; i < layout.getChildCount(); i++) {
            ((ConnectView) layout.getChildAt(i)).setUrl(url);
        }
        this.url = url;
    }

}
