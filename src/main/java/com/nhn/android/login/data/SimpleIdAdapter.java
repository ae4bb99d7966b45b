/*
 * Binds each SimpleIdData entry to a list row that shows its masked id, check icons, an
 * only-login-id badge and a delete button. Rows are recycled, so getView sets the visibility, text
 * and colours of the child views on every call instead of relying on the inflated layout. Clicks
 * go to two listeners supplied by the caller, which tell rows apart by view tags of the form
 * login|position and del|position. The managing flag turns on the logged-in check mark and colour,
 * and when allowLoggedInSelection is off it also disables logged-in rows.
 */
package com.nhn.android.login.data;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.naver.login.core.account.NidAccountManager;
import com.nhn.android.login.R;

import java.util.ArrayList;

public class SimpleIdAdapter extends ArrayAdapter<SimpleIdData> {

    private static final String TAG = SimpleIdAdapter.class.getSimpleName();
    private Context context;
    private LayoutInflater inflater;
    /**
     * True for the account-managing screen, where logged-in entries get the checked icon and the
     * highlighted text colour.
     */
    private boolean isManaging;
    /**
     * When false in managing mode, rows of logged-in accounts are disabled and are not given the
     * click listener.
     */
    private boolean allowLoggedInSelection = false;
    private boolean isSimpleLoginShown;
    /**
     * The same listener instances serve all rows; the tags set in getView are their only way to
     * learn the position.
     */
    private View.OnClickListener itemClickListener, deleteClickListener;

    public SimpleIdAdapter(Context context, ArrayList<SimpleIdData> array, boolean isManaging, boolean isAllowClickLoggedIn, boolean isSimpleLogin, View.OnClickListener listener, View.OnClickListener deleteClickListener) {
        super(context, 0, array);

        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isManaging = isManaging;
        this.allowLoggedInSelection = isAllowClickLoggedIn;
        this.itemClickListener = listener;
        this.deleteClickListener = deleteClickListener;
        this.isSimpleLoginShown = isSimpleLogin;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
    	final int sdkVersion = Build.VERSION.SDK_INT;
        // A recycled row is reused as it is and only a null one is inflated, so every state below
        // must be set explicitly.
        View row = v;
        if(v == null) {
            row = inflater.inflate(R.layout.nloginresource_listview_row_simple_id, parent, false);
        }
        // 등록된 ID 목록을 순환하면서 글자들과 삭제키 처리를 담당한다.
        SimpleIdData user = getItem(position);
        // Tag read by itemClickListener: the text before the pipe marks a row click and the number
        // is the adapter position, e.g. login|2 for the third entry.
        row.setTag("login|" + position);
        // A disabled row is not given itemClickListener here; every other row is enabled and gets
        // it.
        if (isManaging && !allowLoggedInSelection && user.isLoggedIn) {
            row.setEnabled(false);
        } else {
            row.setEnabled(true);
            row.setOnClickListener(itemClickListener);
        }

        if(user != null) {
            // 선택이 되지 않았을 때 보여줄 체크 이미지에 대한 설정, 색상 처리를 한다.
            AppCompatImageView icon = (AppCompatImageView) row.findViewById(R.id.nloginglobal_simple_id_default_check_icon);
            // The unchecked icon is drawn on every row; the checked icon is a second view whose
            // visibility is set further down.
            icon.setImageResource(R.drawable.nid_login_simple_id_unchecked);
            icon.setColorFilter(ContextCompat.getColor(context, R.color.simple_id_adapter_default_check), PorterDuff.Mode.SRC_IN);

            // 선택이 되었을 때 보여줄 체크 이미지에 대한 설정, 색상 처리를 한다.
            AppCompatImageView iconManaging = (AppCompatImageView) row.findViewById(R.id.nloginglobal_simple_id_managing_check_icon);
            iconManaging.setImageResource(R.drawable.nid_login_simple_id_checked);
            iconManaging.setColorFilter(ContextCompat.getColor(context, R.color.simple_id_adapter_logged_check), PorterDuff.Mode.SRC_IN);

            // id 텍스트 필드를 연결한다.
            TextView idTextVeiw = (TextView) row.findViewById(R.id.nloginglobal_simple_id_managing_tv_field);

            // 삭제 버튼에 대한 설정을 한다.
            ImageButton deleteButton = (ImageButton) row.findViewById(R.id.nloginglobal_simple_id_managing_btn_delete);
            // del|position tells the shared delete listener which entry was tapped.
            deleteButton.setTag("del|" + position);
            deleteButton.setOnClickListener(deleteClickListener);
            deleteButton.setContentDescription(String.format(context.getResources().getString(R.string.nloginresource_description_textview_delete_id), user.maskedId));
            // The icon is tinted before it is set on the button, so each delete icon uses the
            // adapter's delete colour.
            Drawable icondrawable = context.getDrawable(R.drawable.nloginresource_btn_delete);

            icondrawable.setColorFilter(ContextCompat.getColor(context, R.color.simple_id_adapter_delete_button), PorterDuff.Mode.SRC_IN);
            deleteButton.setImageDrawable(icondrawable);

            // The delete button appears only for ids that NidAccountManager reports as shared
            // login ids.
            if (!NidAccountManager.isSharedLoginId(user.maskedId)) {
                deleteButton.setVisibility(View.GONE);
            } else {
                deleteButton.setVisibility(View.VISIBLE);
            }

            // id 텍스트에 대한 설정을 한다.
            idTextVeiw.setText(user.maskedId);
            idTextVeiw.setContentDescription(String.format(context.getResources().getString(R.string.nloginresource_description_textview_simple_login), user.maskedId));

            RelativeLayout loginIdLayout = (RelativeLayout) row.findViewById(R.id.nloginresource_simple_id_managing_is_onlyloginid);
            // The badge is visible only for entries built with isOnlyLoginId true.
            loginIdLayout.setVisibility(user.isOnlyLoginId ? View.VISIBLE : View.GONE);

            // 일반 상황에서 보여질 id의 색상을 지정한다.
            int colorId_default = 0;

            try {
                // Below API 23 only the one-argument getColor exists; from 23 the overload that
                // takes a Theme is used with null, and any failure falls back to the one-argument
                // call.
                if(sdkVersion < 23) {
                    colorId_default = context.getResources().getColor(R.color.simple_id_adapter_default_id);
                }
                else {
                    colorId_default = context.getResources().getColor(R.color.simple_id_adapter_default_id , null);
                }
            } catch (Exception e) {
                colorId_default = context.getResources().getColor(R.color.simple_id_adapter_default_id);
            }

            // 선택되었을 때 보여질 id의 색상
            int colorId_logged = 0;

            // Same version check as above, for the highlighted id colour.
            try {
                if(sdkVersion < 23) {
                    colorId_logged = context.getResources().getColor(R.color.simple_id_adapter_logged_id);
                }
                else {
                    colorId_logged = context.getResources().getColor(R.color.simple_id_adapter_logged_id, null);
                }
            } catch (Exception e) {
                colorId_logged = context.getResources().getColor(R.color.simple_id_adapter_logged_id);
            }


            // 보여주고자 하는 화면이 매니징 화면이고, id가 선택되었다면 체크 이미지를 보여주고 id 텍스트 색을 바꿔준다.
            if (isManaging && user.isLoggedIn) {
                iconManaging.setVisibility(View.VISIBLE);
                idTextVeiw.setTextColor(colorId_logged);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space reserved in the layout.
                iconManaging.setVisibility(View.INVISIBLE);
                idTextVeiw.setTextColor(colorId_default);
            }
        }

        return row;
    }
}
