/*
 * An image view for one sharing target: SMS, a messenger app or a "more" entry, chosen by an
 * integer type. With the XML constructor, the type and display mode come from attributes and the
 * icon is set at once. The icon comes from a bundled drawable for SMS and more, and from the
 * installed app's own icon otherwise. When the mode equals SHOW_AS_ICON_AND_LABEL and the target
 * app is not installed, the view is hidden. sendMessage builds a Message from the stored title,
 * content and url and hands it to a sender picked by the type it is given.
 */
package com.nhn.android.calendar.support.connect;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.connect.message.DefaultMessageSender;
import com.nhn.android.calendar.support.connect.message.KakaoMessageSender;
import com.nhn.android.calendar.support.connect.message.Message;
import com.nhn.android.calendar.support.connect.message.SMSMessageSender;
import com.nhn.android.calendar.support.util.PackageUtils;

public class ConnectView extends AppCompatImageView {
    /**
     * Type codes read from the type attribute or setType and passed to resolvePackageName,
     * loadIcon and sendMessage.
     */
    public static final int TYPE_UNDEFINED = 0;
    public static final int TYPE_SMS = 1;
    public static final int TYPE_KAKAO = 2;
    public static final int TYPE_FACEBOOK = 3;
    public static final int TYPE_LINE = 4;
    public static final int TYPE_BAND = 5;
    public static final int TYPE_DAUM = 6;

    public static final int TYPE_MORE = 7;

    /**
     * SHOW_AS_DEFAULT and SHOW_AS_NONE share 0, and SHOW_AS_LABEL and SHOW_AS_ICON_AND_LABEL share
     * 1, so code comparing showAs cannot tell either pair apart.
     */
    public static final int SHOW_AS_DEFAULT = 0;
    public static final int SHOW_AS_NONE = 0;
    public static final int SHOW_AS_LABEL = 1;

    public static final int SHOW_AS_ICON_AND_LABEL = 1;

    private static final String KAKAO_PACKAGE = "com.kakao.talk";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String LINE_PACKAGE = "jp.naver.line.android";
    private static final String BAND_PACKAGE = "com.nhn.android.band";
    private static final String DAUM_PACKAGE = "net.daum.android.air";

    protected int type;
    protected int showAs;
    protected String title;
    protected String content;
    protected String url;

    /**
     * Reads no attributes and does not call refresh. type and showAs stay 0 and no icon is set
     * until setType or setShowAs is called.
     */
    public ConnectView(Context context) {
        super(context);
    }

    public ConnectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConnectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The TypedArray is recycled in the finally block even if a read throws.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ConnectView);

        try {
            type = attributes.getInt(R.styleable.ConnectView_type, TYPE_UNDEFINED);
            showAs = attributes.getInt(R.styleable.ConnectView_showAs, SHOW_AS_ICON_AND_LABEL);

            title = attributes.getString(R.styleable.ConnectView_title);
            content = attributes.getString(R.styleable.ConnectView_content);
            url = attributes.getString(R.styleable.ConnectView_url);
        } finally {
            attributes.recycle();
        }

        refresh();
    }

    /**
     * For app types the icon comes from the package's ApplicationInfo. A null lookup returns null,
     * and updateIcon then keeps whatever drawable is already set.
     */
    private Drawable loadIcon(int type) {
        if (type == TYPE_SMS)
            return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.plan_icon_00, null);
        else if (type == TYPE_MORE)
            return ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_more, null);

        String packageName = resolvePackageName(type);

        ApplicationInfo appInfo = PackageUtils.getApplicationInfo(getContext(), packageName);

        if (appInfo == null)
            return null;

        return appInfo.loadIcon(getContext().getPackageManager());
    }

    /**
     * Returns null for SMS, MORE, UNDEFINED and any unknown code.
     */
    private String resolvePackageName(int type) {
        switch (type) {
            case TYPE_KAKAO:
                return KAKAO_PACKAGE;
            case TYPE_FACEBOOK:
                return FACEBOOK_PACKAGE;
            case TYPE_LINE:
                return LINE_PACKAGE;
            case TYPE_BAND:
                return BAND_PACKAGE;
            case TYPE_DAUM:
                return DAUM_PACKAGE;
        }

        return null;
    }

    private void refresh() {
        updateIcon(this.type);
    }

    /**
     * Hides only app types whose package is missing while showAs is 1. For example, LINE with LINE
     * not installed becomes GONE, and the same LINE with showAs 0 goes to loadIcon. Only the hide
     * branch changes visibility, and the other branch leaves it as it is.
     */
    private void updateIcon(int type) {
        if (this.showAs == SHOW_AS_ICON_AND_LABEL &&
                (type == TYPE_KAKAO ||
                        type == TYPE_FACEBOOK ||
                        type == TYPE_LINE ||
                        type == TYPE_BAND ||
                        type == TYPE_DAUM) &&
                !PackageUtils.isInstalled(getContext(), resolvePackageName(type))) {
            setVisibility(GONE);
        } else {
            Drawable icon = loadIcon(type);

            if (icon != null) {
                setImageDrawable(icon);
            }
        }
    }

    /**
     * Uses the messageType argument rather than this.type. Only the Kakao message carries
     * buttonTitle. Any other type goes to DefaultMessageSender with the package from
     * resolvePackageName, which is null for MORE and UNDEFINED.
     */
    public void sendMessage(int messageType, String buttonTitle) {
        Context context = getContext();

        switch (messageType) {
            case TYPE_SMS:
                new SMSMessageSender().send(context, new Message(this.title, this.content, this.url));
                break;
            case TYPE_KAKAO:
                new KakaoMessageSender().send(context, new Message(this.title, this.content, this.url, buttonTitle));
                break;
            default:
                new DefaultMessageSender(resolvePackageName(messageType)).send(context, new Message(this.title, this.content, this.url));
        }
    }

    /* Getters and Setters */
    public String getContent() {
        return content;
    }

    public int getShowAs() {
        return showAs;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Title, content and url are only stored and are read when sendMessage runs, so changing them
     * does not redraw the view.
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Changing showAs re-runs the install check for the current type.
     */
    public void setShowAs(int showAs) {
        this.showAs = showAs;
        updateIcon(this.type);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Re-runs the icon and visibility logic with the new type.
     */
    public void setType(int type) {
        this.type = type;
        updateIcon(this.type);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
