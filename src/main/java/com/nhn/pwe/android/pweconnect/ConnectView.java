package com.nhn.pwe.android.pweconnect;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.AppResources;
import com.nhn.pwe.android.common.util.PWEPackageUtil;
import com.nhn.pwe.android.pweconnect.message.DefaultMessageSender;
import com.nhn.pwe.android.pweconnect.message.KakaoMessageSender;
import com.nhn.pwe.android.pweconnect.message.Message;
import com.nhn.pwe.android.pweconnect.message.SMSMessageSender;

/**
 * Connect View 메뉴를 구성하는 하나의 객체. 타입에 따라 자동으로 tap 이벤트를 형성한다.
 */
public class ConnectView extends ImageView {
    /**
     * class 내부에서만 사용되는 Application package name
     */
    private final static String PACKAGE_NAME_KAKAO = "com.kakao.talk";
    private final static String PACKAGE_NAME_FACEBOOK = "com.facebook.katana";
    private final static String PACKAGE_NAME_LINE = "jp.naver.line.android";
    private final static String PACKAGE_NAME_BAND = "com.nhn.android.band";
    private final static String PACKAGE_NAME_MYPEOPLE = "net.daum.android.air";

    /**
     * SHOW_AS 값은 ConnectView에서 버튼을 보여주는 방법을 결정하며 설정할 수 있는 값은 아래와 같다
     * 
     * {@link ConnectView#SHOW_AS_ALYWAYS}<br/>
     * {@link ConnectView#SHOW_AS_IF_INSTALLED}<br/>
     * 
     */

    public static final int SHOW_AS_ALYWAYS = 0;
    /**
     * showAs is read as a plain int from connectViewShowAs, so these values must stay in step with
     * that attribute's values.
     */
    public static final int SHOW_AS_IF_INSTALLED = 1;
    public static final int DEFAULT_SHOW_AS = SHOW_AS_IF_INSTALLED;

    /**
     * TYPE 값은 ConnectView에서 해당 버튼의 유형을 결정 할 때 사용한다. 설정할 수있는 값은 아래과 같다
     * 
     * {@link ConnectView#TYPE_CUSTOM}<br/> {@link ConnectView#TYPE_SMS}<br/>
     * {@link ConnectView#TYPE_KAKAO}<br/> {@link ConnectView#TYPE_FACEBOOK}<br/>
     * {@link ConnectView#TYPE_LINE}<br/> {@link ConnectView#TYPE_BAND}<br/>
     * {@link ConnectView#TYPE_MYPEOPLE}<br/> {@link ConnectView#TYPE_MORE}
     * 
     */
    public static final int TYPE_CUSTOM = 0;
    /**
     * Sequential values 0..7, read as a plain int from connectViewType. Renumbering them changes
     * the meaning of layouts that already set that attribute.
     */
    public static final int TYPE_SMS = TYPE_CUSTOM + 1;
    public static final int TYPE_KAKAO = TYPE_SMS + 1;
    public static final int TYPE_FACEBOOK = TYPE_KAKAO + 1;
    public static final int TYPE_LINE = TYPE_FACEBOOK + 1;
    public static final int TYPE_BAND = TYPE_LINE + 1;
    public static final int TYPE_MYPEOPLE = TYPE_BAND + 1;
    public static final int TYPE_MORE = TYPE_MYPEOPLE + 1;
    public static final int DEFAULT_TYPE = TYPE_CUSTOM;

    protected String content;
    protected String url;
    protected int type;
    protected int showAs;
    protected String title;

    /**
     * This constructor skips init, so there is no icon or click listener until setType or
     * setShowAs is called. Fields keep their zero defaults: TYPE_CUSTOM and SHOW_AS_ALYWAYS, not
     * DEFAULT_SHOW_AS.
     */
    public ConnectView(Context context) {
        super(context);
    }

    public ConnectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConnectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray arr = context.obtainStyledAttributes(attrs, AppResources.styleable.ConnectView);
        try {
            type = arr.getInt(AppResources.styleable.ConnectView_connectViewType, DEFAULT_TYPE);
            showAs = arr.getInt(AppResources.styleable.ConnectView_connectViewShowAs, DEFAULT_SHOW_AS);
            title = arr.getString(AppResources.styleable.ConnectView_connectViewTitle);
            content = arr.getString(AppResources.styleable.ConnectView_connectViewContent);
            url = arr.getString(AppResources.styleable.ConnectView_connectViewUrl);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            arr.recycle();
        }
        init();

    }

    /**
     * SMS and MORE use bundled drawables, and the other types use the installed app's own icon.
     * This returns null when no package matches or the app is not found, and the caller then keeps
     * the current image.
     */
    private Drawable getAppIcon(int type) {
        Drawable icon = null;
        if (type == TYPE_SMS) {
            icon = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.plan_icon_00, null);
        } else if (type == TYPE_MORE) {
            icon = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.plan_icon_05, null);
        }

        else {
            ApplicationInfo applicationInfo = PWEPackageUtil.findApplicationInfo(getContext(), getPackageName(type));
            if (applicationInfo != null) {
                icon = applicationInfo.loadIcon(getContext().getPackageManager());
            }
        }
        return icon;
    }

    /**
     * 주어진 type에 해당하는 Application 패키지 문자열을 반환한다.
     * 
     * @return Application package name
     */

    private String getPackageName(int type) {
        // Returns null for TYPE_CUSTOM, TYPE_SMS, TYPE_MORE and unknown values.
        String packageName = null;
        switch (type) {
            case TYPE_KAKAO:
                packageName = PACKAGE_NAME_KAKAO;
                break;
            case TYPE_FACEBOOK:
                packageName = PACKAGE_NAME_FACEBOOK;
                break;
            case ConnectView.TYPE_LINE:
                packageName = PACKAGE_NAME_LINE;
                break;
            case ConnectView.TYPE_BAND:
                packageName = PACKAGE_NAME_BAND;
                break;
            case ConnectView.TYPE_MYPEOPLE:
                packageName = PACKAGE_NAME_MYPEOPLE;
                break;
            default:
                break;
        }
        return packageName;
    }

    private void init() {
        loadAppIcon(type);
    }

    /**
     * Only the five app-backed types can be hidden; SMS, MORE and CUSTOM always stay. Visibility
     * is only ever set to GONE here and never back to VISIBLE, so a later setShowAs or setType
     * does not show a button hidden earlier.
     */
    private void loadAppIcon(final int type) {
        if (showAs == SHOW_AS_IF_INSTALLED) {
            switch (type) {
                case TYPE_KAKAO:
                case TYPE_BAND:
                case TYPE_FACEBOOK:
                case TYPE_LINE:
                case TYPE_MYPEOPLE:
                    boolean isInstalled = PWEPackageUtil.isInstalled(getContext(), getPackageName(type));
                    if (!isInstalled) {
                        setVisibility(GONE);
                        return;
                    }
                    break;
                default:
                    break;
            }
        }

        Drawable icon = getAppIcon(type);
        if (icon != null)
            setImageDrawable(icon);

        // The listener captures the type passed in and is replaced on each call. title, content
        // and url are read at tap time, so their setters take effect without reloading.
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                sendMessage(type);
            }

        });
    }

    /**
     * 메시지 보내기 content 반환<br/>
     * 
     * @return. 메시지 content
     */
    public String getContent() {
        return content;
    }

    /**
     * 버튼을 항상 보여줄지, 앱이 설치된 경우에만 보여줄지를 결정하는 값.<br/>
     * 
     * @return. {@link ConnectView#SHOW_AS_ALYWAYS} or
     *          {@link ConnectView#SHOW_AS_IF_INSTALLED}
     */

    public int getShowAs() {
        return showAs;
    }

    /**
     * 메시지 보내기 title 반환<br/>
     * 
     * @return. 메시지 title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Custom in Connect Menu의 type 값을 반환한다.
     * 
     * @return. ConnectView TYPE
     * @see ConnectView#TYPE_CUSTOM
     */
    public int getType() {
        return type;
    }

    /**
     * 메시지 보내기 url 반환<br/>
     * 
     * @return. 메시지 url
     */
    public String getUrl() {
        return url;
    }

    /**
     * SMS and TYPE_KAKAO have their own senders. Every other type goes to DefaultMessageSender
     * with getPackageName(type), which is null for TYPE_CUSTOM and TYPE_MORE.
     */
    public void sendMessage(int type) {
        Context context = getContext();
        switch (type) {
            case TYPE_SMS:
                new SMSMessageSender().send(context, new Message(title, content, url));
                break;
            case TYPE_KAKAO:
                new KakaoMessageSender().send(context, new Message(title, content, url));
                break;
            default:
                new DefaultMessageSender(getPackageName(type)).send(context, new Message(title, content, url));
                break;
        }
    }

    /**
     * 메시지 보내기 content를 설정한다.<br/>
     * 
     * @param content 설정할 content
     */

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 버튼을 항상 보여줄지, 앱이 설치된 경우에만 보여줄지를 결정.<br/>
     * 
     * @param showAs {@link ConnectView#SHOW_AS_ALYWAYS} or
     *            {@link ConnectView#SHOW_AS_IF_INSTALLED}
     */
    public void setShowAs(int showAs) {
        this.showAs = showAs;
        // Reloads the icon and listener for the current type under the new rule.
        loadAppIcon(type);
    }

    /**
     * 메시지 보내기 title을 설정한다.<br/>
     * 
     * @param title. 설정할 title
     */

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Custom in Connect Menu의 type 값을 설정한다.<br/>
     * 
     * @param type ConnectView 타입
     * @see ConnectView#TYPE_CUSTOM
     */
    public void setType(int type) {
        this.type = type;
        // Reloads the icon, installed-app check and listener for the new type.
        loadAppIcon(type);
    }

    /**
     * 메시지 보내기 url을 설정한다.<br/>
     * 
     * @param url 설정할 url
     */

    public void setUrl(String url) {
        this.url = url;
    }

}
