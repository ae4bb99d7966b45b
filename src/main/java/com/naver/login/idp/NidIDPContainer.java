/*
 * Shows up to four identity-provider login buttons in an inflated layout and starts the provider's
 * token activity when one is tapped. bindViews fills the slot arrays, updateIdpViews reveals and
 * labels the first NidIDPDefine.idpCount slots from NidIDPDefine.idpTypes, and onClick maps a
 * tapped slot back to its type code for startIdpLogin. A more button toggles a second container of
 * slots; only the two-argument constructor wires it, and only when more than two providers are
 * defined.
 */
package com.naver.login.idp;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.naver.login.core.account.NidAccountManager;
import com.nhn.android.login.NLoginGlobalUIManager;
import com.nhn.android.login.R;
import com.nhn.android.login.ui.dialog.NLoginTabletDialog;

public class NidIDPContainer extends LinearLayout implements  View.OnClickListener  {
	private static final String TAG = NidIDPContainer.class.getSimpleName();
	private Context mContext;
	private LinearLayout secondContainer;
	private LinearLayout moreButton;
	private ImageView arrowImage;

	/**
	 * Slot i in these arrays pairs with NidIDPDefine.idpTypes[i]; there are four slots, so
	 * updateIdpViews throws ArrayIndexOutOfBoundsException if idpCount exceeds 4.
	 */
	private RelativeLayout[] idpLayouts = new RelativeLayout[4];
	private TextView[] idpTitles = new TextView[4];
	private ImageView[] idpImages = new ImageView[4];

	/**
	 * True while the second container is shown; each tap on the more button flips it.
	 */
	private boolean expanded = false;

    /**
     * Unlike the two-argument constructor, this one never registers a click listener on the more
     * button.
     */
    public NidIDPContainer(Context context) {
        super(context);
        bindViews(context);
        updateIdpViews();
    }

    public NidIDPContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);
        if (NidIDPDefine.idpCount > 2) {
			moreButton.setVisibility(VISIBLE);
			moreButton.setClickable(true);
			moreButton.setOnClickListener(this);
        }

        updateIdpViews();
    }

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.setClickable(true); // 뒤에 IDP View 에 이벤트 전파하지 않기.
	}

	private void updateIdpViews() {
		// Only the first idpCount slots are touched, and later slots keep their inflated
		// visibility. A type code other than 1 or 2 leaves the slot visible and clickable but with
		// its inflated icon and text.
		for (int i = 0 ; i< NidIDPDefine.idpCount; i++) {
			idpLayouts[i].setVisibility(VISIBLE);
			idpLayouts[i].setClickable(true);
			idpLayouts[i].setOnClickListener(this);
			switch (NidIDPDefine.idpTypes[i]) {
				case 2: // LINE
					idpImages[i].setImageResource(R.drawable.icon_line);
					idpTitles[i].setText(R.string.nid_idp_name_line);
					break;
				case 1: // FACEBOOK
					idpImages[i].setImageResource(R.drawable.icon_facebook);
					idpTitles[i].setText(R.string.nid_idp_name_facebook);
					break;

			}
		}
	}

	private void startIdpLogin(int idpAction) {

		// The account limit check runs before any provider is launched, so when the list is full
		// the user only sees a one-button dialog and the method returns.
		if (!NidAccountManager.isAbleAddingSimpleLoginAccount(mContext)) {
			String msg = String.format(mContext.getString(R.string.nloginglobal_simple_add_id_limited_max_num), 3);
			NLoginTabletDialog.showConfirmDlgNoTitleOneBtn(mContext, msg );
			return;
		}
		switch (idpAction) {
			case 1: // FACEBOOK
				// mContext must be an Activity for these casts; type codes other than 1 and 2
				// launch nothing.
				NLoginGlobalUIManager.startGetTokenActivityForResult((Activity)mContext, IDPType.FACEBOOK, 600);
				break;
			case 2: // LINE
				NLoginGlobalUIManager.startGetTokenActivityForResult((Activity)mContext, IDPType.LINE, 600);
				break;
		}
	}

	private void bindViews(Context context) {
		mContext =  context;
		String infService = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(infService);
		// Inflating with attachToRoot true adds the layout's views to this container and returns
		// the container itself, so the findViewById calls below search its children. bindViews
		// must run before updateIdpViews, which reads these arrays.
		View v = li.inflate(R.layout.nid_view_idp_container, this, true);


		moreButton = (LinearLayout) v.findViewById(R.id.nloginresource_bt_snslogin_more);
		arrowImage = (ImageView) v.findViewById(R.id.nloginresource_bt_snslogin_arrow);
		secondContainer = (LinearLayout) v.findViewById(R.id.nloginresource_idp_second_container);

		idpLayouts[0] = (RelativeLayout) v.findViewById(R.id.nloginresource_idp_first_layout);
		idpLayouts[1] = (RelativeLayout) v.findViewById(R.id.nloginresource_idp_second_layout);
		idpLayouts[2] = (RelativeLayout) v.findViewById(R.id.nloginresource_idp_third_layout);
		idpLayouts[3] = (RelativeLayout) v.findViewById(R.id.nloginresource_idp_fourth_layout);

		idpTitles[0] = (TextView) v.findViewById(R.id.nloginresource_idp_first_title);
		idpTitles[1] = (TextView) v.findViewById(R.id.nloginresource_idp_second_title);
		idpTitles[2] = (TextView) v.findViewById(R.id.nloginresource_idp_third_title);
		idpTitles[3] = (TextView) v.findViewById(R.id.nloginresource_idp_fourth_title);

		idpImages[0] = (ImageView) v.findViewById(R.id.nloginresource_idp_first_image);
		idpImages[1] = (ImageView) v.findViewById(R.id.nloginresource_idp_second_image);
		idpImages[2] = (ImageView) v.findViewById(R.id.nloginresource_idp_third_image);
		idpImages[3] = (ImageView) v.findViewById(R.id.nloginresource_idp_fourth_image);

		
	}


	@Override
	public void onClick(View v) {
		// Views are compared by identity, so a tap on slot i starts login with the type code at
		// idpTypes[i].
		if (v == idpLayouts[0]) {
			startIdpLogin(NidIDPDefine.idpTypes[0]);
		} else if (v == idpLayouts[1]) {
		    startIdpLogin(NidIDPDefine.idpTypes[1]);

		} else if (v == idpLayouts[2]){
            startIdpLogin(NidIDPDefine.idpTypes[2]);
        } else if (v == idpLayouts[3]) {
            startIdpLogin(NidIDPDefine.idpTypes[3]);

        } else if (v == moreButton) {
			if (expanded == false) {
				expanded = true;
				secondContainer.setVisibility(VISIBLE);
				arrowImage.setSelected(true);
			}
			else {
				expanded = false;
				// Collapsing uses INVISIBLE rather than GONE, so the second container keeps its
				// space in the layout.
				secondContainer.setVisibility(INVISIBLE);
				arrowImage.setSelected(false);
			}
		}
	}


}
