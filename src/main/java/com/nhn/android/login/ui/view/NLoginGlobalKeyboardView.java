/*
 * On-screen keyboard control shown under the login fields. Only devices that DeviceUtil reports as
 * Korean get the open and switch buttons; others just show a separate layout. The two bits of
 * keyboardState are toggled by the buttons, and updateKeyboardState redraws texts, images and the
 * arrow from the combined value. Each toggle also sends a click event through NidNClicks.
 */
package com.nhn.android.login.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.login.core.nclicks.NidNClicks;
import com.naver.login.core.util.DeviceUtil;
import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.R;

public class NLoginGlobalKeyboardView extends LinearLayout implements View.OnClickListener {

    private Context     context = null;

    /**
     * Bit set of CurrentKeyboard flags: the open button toggles OPEN_SP and the switch button
     * toggles OPEN_KO, giving values 0x00, 0x01, 0x10 or 0x11.
     */
    private int keyboardState = 0;

    private LinearLayout openButton = null;
    private TextView openText = null;
    private ImageView arrowImage = null;
    private TextView helpText = null;

    private LinearLayout switchButton = null;
    private TextView switchText = null;
    private ImageView koImage = null;
    private ImageView spImage = null;

    /**
     * Flips on every open-button tap, in step with the OPEN_SP bit, and is used only to choose the
     * open or close event code.
     */
    private boolean keyboardOpened = false;


    public NLoginGlobalKeyboardView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public NLoginGlobalKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void updateKeyboardState() {
        // Both images are hidden first, so each case shows at most one of them.
        koImage.setVisibility(View.GONE);
        spImage.setVisibility(View.GONE);

        switch (keyboardState) {
            // 0x00 and a lone OPEN_KO (0x01) look the same: closing from 0x11 leaves 0x01, and the
            // next open returns to 0x11 with the same switch text.
            case CurrentKeyboard.CLOSED:
            case CurrentKeyboard.OPEN_KO:
                switchButton.setVisibility(View.GONE);
                switchText.setText("");
                arrowImage.setSelected(false);
                openText.setText(R.string.nloginresource_signin_keyboard_open);
                break;

            // 0x10: open with the OPEN_KO bit clear.
            case CurrentKeyboard.OPEN_SP:
                switchButton.setVisibility(View.VISIBLE);
                switchText.setText(R.string.nloginresource_signin_keyboard_switch_sp);
                koImage.setVisibility(View.VISIBLE);
                arrowImage.setSelected(true);
                openText.setText(R.string.nloginresource_signin_keyboard_close);
                break;

            // 0x11: both bits set; the expression is a compile-time constant, so it works as a
            // case label.
            case CurrentKeyboard.OPEN_KO | CurrentKeyboard.OPEN_SP:
                switchButton.setVisibility(View.VISIBLE);
                switchText.setText(R.string.nloginresource_signin_keyboard_switch_ko);
                spImage.setVisibility(View.VISIBLE);
                arrowImage.setSelected(true);
                openText.setText(R.string.nloginresource_signin_keyboard_close);
                break;
        }
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.nloginresource_view_keyboard, this, false);
        addView(view);

        // On devices not reported as Korean, the button fields stay null, so no branch in onClick
        // matches and updateKeyboardState is never called.
        if (DeviceUtil.isKorean(context)) {
            LinearLayout koreanLayout = (LinearLayout)findViewById(R.id.nloginresource_keyboard_layout_korean);
            koreanLayout.setVisibility(View.VISIBLE);

            openButton = (LinearLayout)findViewById(R.id.nloginresource_keyboard_bt_open);
            openText = (TextView)findViewById(R.id.nloginresource_keyboard_tv_open);
            arrowImage = (ImageView)findViewById(R.id.nloginresource_keyboard_bt_arrow);

            switchButton = (LinearLayout)findViewById(R.id.nloginresource_keyboard_bt_switch);
            switchText = (TextView)findViewById(R.id.nloginresource_keyboard_tv_switch);

            koImage = (ImageView)findViewById(R.id.nloginresource_keyboard_img_keyboard_ko);
            spImage = (ImageView)findViewById(R.id.nloginresource_keyboard_img_keyboard_sp);

            helpText = (TextView)findViewById(R.id.nloginresource_bt_help_groupid);

            openButton.setOnClickListener(this);
            // The help text is hidden, and only the open and switch buttons are given this view as
            // their listener.
            helpText.setVisibility(View.INVISIBLE);
            switchButton.setOnClickListener(this);
            updateKeyboardState();

        } else {
            LinearLayout nonKoreanLayout = (LinearLayout)findViewById(R.id.nloginresource_keyboard_layout_nonkorean);
            nonKoreanLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (openButton == v) {
            // XOR flips only the OPEN_SP bit, so 0x00 becomes 0x10 and 0x11 becomes 0x01.
            keyboardState ^= CurrentKeyboard.OPEN_SP;

            if (keyboardOpened) {
                keyboardOpened = false;
                NidNClicks.getInstance().send("log.kbdclose");
            } else {
                keyboardOpened = true;
                NidNClicks.getInstance().send("log.kbdopen");
            }

            updateKeyboardState();
        } else if (switchButton == v) {
            // The switch button is visible only while OPEN_SP is set, so this toggles between 0x10
            // and 0x11, and the event sent depends on which value results.
            keyboardState ^= CurrentKeyboard.OPEN_KO;

            if (keyboardState == CurrentKeyboard.OPEN_SP) {
                NidNClicks.getInstance().send("log.character");
            } else if (keyboardState == (CurrentKeyboard.OPEN_KO | CurrentKeyboard.OPEN_SP)) {
                NidNClicks.getInstance().send("log.symbols");
            }

            updateKeyboardState();
        } else if (helpText == v) {
            String url = String.format(getResources().getString(R.string.nid_url_help_groupid), DeviceUtil.getLocale(context));

            NLoginGlobalUIManager.startWebviewActivity(context, url, false);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * OPEN_KO (0x01) and OPEN_SP (0x10) are separate bits, so they can be combined with | and
     * flipped with ^ independently.
     */
    class CurrentKeyboard {
        public static final int CLOSED = 0x0;
        public static final int OPEN_KO = 0x01;
        public static final int OPEN_SP = 0x10;
    }

}
