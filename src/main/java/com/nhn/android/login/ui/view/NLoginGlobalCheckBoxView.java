/*
 * Combines a check box and its label inside one clickable container. The fields checked and
 * enabled hold the real state, and refreshState copies them to the inner CheckBox and picks the
 * label text style. A click on the container toggles the state while enabled; the checked-change
 * listener fires only when the value really changes. While disabled, the click goes to the
 * listener given to setOnClickListener instead. After each click the container's content
 * description is rebuilt, with wording chosen by allId and the checked state.
 */
package com.nhn.android.login.ui.view;

import android.content.Context;
import android.os.Build;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.login.R;

public class NLoginGlobalCheckBoxView extends LinearLayout implements View.OnClickListener {

    private CheckBox checkBox;
    private TextView textView;
    private LinearLayout container;

    private boolean checked = false;
    private boolean enabled = true;

    /**
     * Chooses between the all-accounts and current-account accessibility strings, and has no other
     * effect.
     */
    private boolean allId = false;

    private Context context;

    /**
     * Called only for container clicks that arrive while the view is disabled.
     */
    private OnClickListener clickListener = null;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = null;

    private String text = "";

    public NLoginGlobalCheckBoxView(Context context) {
        super(context);

        initViews(context);
        // Only this constructor applies the initial state; the XML constructor leaves the inflated
        // defaults until a setter or click calls refreshState.
        refreshState();
    }

    public NLoginGlobalCheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    private void refreshState() {
        int version = Build.VERSION.SDK_INT;
        checkBox.setChecked(checked);
        checkBox.setEnabled(enabled);
        if (enabled) {
            // Below API 23 the label uses the setTextAppearance overload that takes a Context;
            // from API 23 the single-argument overload is used.
            if (version < 23) {
                textView.setTextAppearance(context, checked ? R.style.nloginglobal_signin_font_style_checked
                        : R.style.nloginglobal_signin_font_style_unchecked);
            } else {
                textView.setTextAppearance(checked ? R.style.nloginglobal_signin_font_style_checked
                        : R.style.nloginglobal_signin_font_style_unchecked);
            }
        } else {
            if (version < 23) {
                // A disabled view always gets the disabled unchecked style, even when checked is
                // true.
                textView.setTextAppearance(context, R.style.nloginglobal_signin_font_style_unchecked_disabled);
            } else {
                textView.setTextAppearance(R.style.nloginglobal_signin_font_style_unchecked_disabled);
            }
        }

    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated without attaching it and then added, so it becomes one child of
        // this LinearLayout.
        View view = inflater.inflate(R.layout.nloginresource_view_checkbox_with_textview, this, false);
        addView(view);

        this.container = (LinearLayout) findViewById(R.id.nloginglobal_view_checkbox_with_textview);
        // Clicks are received on the inner container, because setOnClickListener is overridden and
        // never registers a listener on this view itself.
        this.container.setOnClickListener(this);

        this.checkBox = (CheckBox) findViewById(R.id.nloginglobal_view_checkbox_checkbox);
        this.textView = (TextView) findViewById(R.id.nloginglobal_view_checkbox_textview);

    }

    private void setCheckedState(boolean updatedState) {
        // For example, with checked false, setChecked(false) gives no callback and
        // setChecked(true) gives one with true; refreshState runs in both cases.
        boolean changedState = checked != updatedState;
        checked = updatedState;
        if (checkedChangeListener != null && changedState) {
            // The listener runs before refreshState, so the inner CheckBox it receives still shows
            // the previous checked value during the callback.
            checkedChangeListener.onCheckedChanged(checkBox, checked);
        }
        refreshState();
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onClick(View v) {
        // Only the container's clicks are handled here; the accessibility text below is updated
        // for any view that reaches this method.
        if (container == v) {
            if (enabled) {
                setCheckedState(!checked);
            } else {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        }
        // AccessibilityText 설정하는 부분 추가
        setAccessibilityText();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setClickable(true);
    }

    /**
     * 접근성 관련 체크박스 옆에있는 텍스트 설명 붙임.
     *
     */
    public void setAccessibilityText() {
        // The state is read from the inner CheckBox, which matches checked once refreshState has
        // run.
        String customizedString = "";
        // 전체 ID 인경우 또는 아닌 경우를 체크
        if (allId){
            // 체크
            if (checkBox.isChecked()){
                customizedString = context.getString(R.string.nid_logout_dialog_all_id_check_accessibility_checked);
            }
            // 체크 안 함.
            else {
                customizedString =context.getString(R.string.nid_logout_dialog_all_id_check_accessibility_unchecked);
            }

        }
        // 현재 ID 인 경우
        else{
            // 체크
            if (checkBox.isChecked()){
                // The current-account strings are formatted with the id from
                // NLoginManager.getEffectiveId().
                customizedString = String.format(context.getString(R.string.nid_logout_dialog_check_accessibility_checked), NLoginManager.getEffectiveId());
            }
            // 체크 안 함.
            else {
                customizedString = String.format(context.getString(R.string.nid_logout_dialog_check_accessibility_unchecked), NLoginManager.getEffectiveId());

            }
        }
        // The description is set on the container, the view that actually receives the clicks.
        container.setContentDescription(customizedString);
    }

    public void setAllId(boolean isAllId){
        // The description is not rebuilt here, so the change shows only at the next
        // setAccessibilityText call.
        allId = isAllId;
    }


    public void setChecked(boolean checked) {
        // The accessibility text is not updated here; only a click or a direct call to
        // setAccessibilityText changes it.
        setCheckedState(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {

        // super.setEnabled is not called, so only the stored flag and the inner CheckBox change,
        // and the container still takes clicks so they can be forwarded while disabled.
        this.enabled = enabled;
        refreshState();
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener l) {
        this.checkedChangeListener = l;
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // The listener is stored instead of being registered on this view, so it only runs from
        // onClick when the container is tapped while disabled.
        this.clickListener = onClickListener;
    }

    public void setText(Spanned text) {
        textView.setText(text);
    }

    public void setText(final String text) {
        textView.setText(text);
    }
}
