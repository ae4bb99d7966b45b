/*
 * A login button panel that inflates four provider slots and a "more" toggle, fills each slot from
 * IdpConstants.IDP_TYPES, and launches the chosen provider's token activity with request code 600.
 * Both constructors call bindViews first, because every later step reads the arrays and views it
 * fills. Only the attribute-set constructor wires the more button. That button shows or hides the
 * second row through the shared expanded flag. A slot tap is mapped to a type and passed to
 * startIdpLogin, which first checks the account limit. The host context must be an Activity
 * because the launch casts it.
 */
package com.naver.login.core.idp;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.R;
import com.nhn.android.login.proguard.IdpConstants;
import com.nhn.android.login.proguard.IdpLimitChecker;
import com.nhn.android.login.proguard.IdpProvider;
import com.nhn.android.login.ui.dialog.NLoginTabletDialog;

public class NidIDPContainer extends LinearLayout implements View.OnClickListener {
    private static final String TAG = NidIDPContainer.class.getSimpleName();
    /**
     * Fixed at four slots to match the four layout ids bound in bindViews; an IDP_COUNT above 4
     * would index past these arrays in setupIdpButtons.
     */
    private RelativeLayout[] idpLayouts = new RelativeLayout[4];
    private TextView[] idpTitles = new TextView[4];
    private ImageView[] idpImages = new ImageView[4];
    private LinearLayout secondContainer;
    private LinearLayout moreLayout;
    private ImageView moreArrow;
    private Context context;

    /**
     * True while the second row is visible; only the more button changes it.
     */
    private boolean expanded = false;

    public NidIDPContainer(Context context) {
        super(context);
        bindViews(context);
        // This constructor skips setupMoreButton, so the more button gets no click listener on
        // this path.
        setupIdpButtons();
    }

    public NidIDPContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);
        setupMoreButton();
        setupIdpButtons();
    }

    private void setupIdpButtons(){
        // Slots below IDP_COUNT are made visible, clickable and styled from IDP_TYPES[i]; later
        // slots keep whatever the layout defines.
        for (int i = 0; i < IdpConstants.IDP_COUNT; i++) {
            enableButton(i);
            setButtonContent(i, IdpConstants.IDP_TYPES[i]);
        }
    }

    private void enableButton(int index) {
        idpLayouts[index].setVisibility(VISIBLE);
        idpLayouts[index].setClickable(true);
        idpLayouts[index].setOnClickListener(this);
    }

    private void setButtonContent(int index, int type) {
        // Only types 1 and 2 get provider art and names; any other type leaves the slot as
        // inflated but still clickable.
        switch (type) {
            case 1: // facebook
                idpLayouts[index].setBackgroundResource(R.drawable.nloginresource_btn_facebook_bg);
                idpImages[index].setImageResource(R.drawable.nloginresource_img_facebook_2x);
                idpTitles[index].setText(R.string.nid_idp_name_facebook);
                break;
            case 2: //line
                idpLayouts[index].setBackgroundResource(R.drawable.nloginresource_btn_line_bg);
                idpImages[index].setImageResource(R.drawable.nloginresource_img_line_2x);
                idpTitles[index].setText(R.string.nid_idp_name_line);
                break;
            default:
                break;
        }
    }


    private void bindViews(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         // With attachToRoot true, inflate returns this container, so the lookups below search its
         // newly added children.
         View view = inflater.inflate(R.layout.nid_view_idp_container, this, true);

        moreLayout = view.findViewById(R.id.nloginresource_bt_snslogin_more);
        moreArrow = view.findViewById(R.id.nloginresource_bt_snslogin_arrow);
        secondContainer = view.findViewById(R.id.nloginresource_idp_second_container);

        idpLayouts[0] = view.findViewById(R.id.nloginresource_idp_first_layout);
        idpLayouts[1] = view.findViewById(R.id.nloginresource_idp_second_layout);
        idpLayouts[2] = view.findViewById(R.id.nloginresource_idp_third_layout);
        idpLayouts[3] = view.findViewById(R.id.nloginresource_idp_fourth_layout);

        idpTitles[0] = view.findViewById(R.id.nloginresource_idp_first_title);
        idpTitles[1] = view.findViewById(R.id.nloginresource_idp_second_title);
        idpTitles[2] = view.findViewById(R.id.nloginresource_idp_third_title);
        idpTitles[3] = view.findViewById(R.id.nloginresource_idp_fourth_title);

        idpImages[0] = view.findViewById(R.id.nloginresource_idp_first_image);
        idpImages[1] = view.findViewById(R.id.nloginresource_idp_second_image);
        idpImages[2] = view.findViewById(R.id.nloginresource_idp_third_image);
        idpImages[3] = view.findViewById(R.id.nloginresource_idp_fourth_image);
    }

    private void setupMoreButton() {
        // With two or fewer providers there is no second row to reveal, so the more button keeps
        // its layout visibility and gets no listener.
        if (IdpConstants.IDP_COUNT <= 2) {
            return;
        }
        moreLayout.setVisibility(VISIBLE);
        moreLayout.setClickable(true);
        moreLayout.setOnClickListener(this);
    }

    private void startIdpLogin(int snsType) {
        if (!IdpLimitChecker.canAddId(context)) {
            // The count 3 is passed as the format argument of the limit message.
            String message = String.format(context.getString(R.string.nloginglobal_simple_add_id_limited_max_num), 3);
            NLoginTabletDialog.showConfirmDlgNoTitleOneBtn(context, message);
            return;
        }
        switch (snsType) {
            case 1:
                // The cast requires an Activity context, and the result for request code 600 goes
                // to that Activity's onActivityResult.
                NLoginGlobalUIManager.startGetTokenActivityForResult((Activity) this.context, IdpProvider.FACEBOOK, 600);
                break;
            case 2:
                NLoginGlobalUIManager.startGetTokenActivityForResult((Activity) this.context, IdpProvider.LINE, 600);
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // -1 survives only for unmatched views, which return before startIdpLogin. Example: a tap
        // on idpLayouts[1] with IDP_TYPES[1] == 2 starts the LINE login.
        int type = -1;
        if (v == idpLayouts[0]) {
            type = IdpConstants.IDP_TYPES[0];
        } else if (v == idpLayouts[1]) {
            type = IdpConstants.IDP_TYPES[1];
        } else if (v == idpLayouts[2]) {
            type = IdpConstants.IDP_TYPES[2];
        } else if (v == idpLayouts[3]) {
            type = IdpConstants.IDP_TYPES[3];
        } else if (v == moreLayout) {
            // The first tap shows the second row and selects the arrow; the next tap hides it with
            // INVISIBLE, so the row still keeps its space in the layout.
            if (!expanded) {
                expanded = true;
                secondContainer.setVisibility(VISIBLE);
                moreArrow.setSelected(true);
            } else {
                expanded = false;
                secondContainer.setVisibility(INVISIBLE);
                moreArrow.setSelected(false);
            }
            return;
        } else {
            return;
        }

        startIdpLogin(type);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Makes the panel itself consume taps on its background instead of letting them pass to
        // views behind it.
        setClickable(true);
    }
}
