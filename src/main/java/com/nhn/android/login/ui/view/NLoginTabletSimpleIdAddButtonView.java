/*
 * Button row for adding another account. It inflates its layout, tints the plus icon and registers
 * its own onClick as the default handler for the inner button. setOnAddBtnClickListener replaces
 * that handler with the caller's listener. onResume has no effect.
 */
package com.nhn.android.login.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.nhn.android.login.R;

public class NLoginTabletSimpleIdAddButtonView extends LinearLayout implements View.OnClickListener {

    private TextView addText;
    private ImageView plusIcon;

    protected LinearLayout mBtnAddId;

    public NLoginTabletSimpleIdAddButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public NLoginTabletSimpleIdAddButtonView(Context context) {
        super(context);

        initView();
    }

    protected void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.nloginresource_view_btn_login_otherid, this, false);
        addView(view);

        mBtnAddId = (LinearLayout) findViewById(R.id.nloginglobal_simple_id_managing_btn_add_id);
        mBtnAddId.setOnClickListener(this);

        plusIcon = (ImageView) findViewById(R.id.nloginglobal_signin_info_add_id_icon_plus);
        // Context.getDrawable needs API 21. With SRC_IN the icon keeps its shape and alpha but
        // takes the colour from the resource.
        Drawable plusIconDrawable = getContext().getDrawable(R.drawable.nloginresource_img_blt_add_2x);
        plusIconDrawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.simple_id_another_account), PorterDuff.Mode.SRC_IN);
        plusIcon.setImageDrawable(plusIconDrawable);

        addText = (TextView) findViewById(R.id.nloginglobal_signin_info_tv_add_to_simple_id);
    }

    @Override
    public void onClick(View v) {
        // This default toast shows only until setOnAddBtnClickListener installs another listener
        // on mBtnAddId.
        Toast.makeText(getContext(), "setOnAddBtnClickLIstener() 구현 필요!", Toast.LENGTH_SHORT).show();
    }

    public void onResume() {
        // do nothing
    }

    public void setDescriptionText(int textID) {
        // textID must be a string resource id.
        addText.setText(textID);
    }

    public void setOnAddBtnClickListener(OnClickListener listener) {
        // A view holds a single OnClickListener, so this replaces the default handler set in
        // initView.
        mBtnAddId.setOnClickListener(listener);
    }


}
