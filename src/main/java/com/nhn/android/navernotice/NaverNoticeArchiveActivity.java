/*
 * Shows the notice archive as a list. On create, the activity registers itself with the archive
 * manager, starts the request and shows a wait dialog. onArchiveLoaded then either fills the list
 * or shows an error alert, and closing that alert closes the screen. The list keeps only visible
 * notices from the first 30 received, and marks as new the ones judged against the time stored on
 * the previous successful load; that time is then replaced with now. Each row's title card toggles
 * a body area, and expandedNotices remembers which notices are open so recycled rows are bound
 * back in the right state.
 */
package com.nhn.android.navernotice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.nhn.android.baseapi.CommonBaseFragmentActivity;
import com.nhn.android.log.Logger;
import com.nhn.android.navernotice.NaverNoticeArchiveManager.CompletedNaverNoticeArchive;
import com.nhn.android.serviceapi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NaverNoticeArchiveActivity extends CommonBaseFragmentActivity implements CompletedNaverNoticeArchive, DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    /**
     * Null whenever no wait dialog is showing, so dismissProgressDialog can be called any number
     * of times.
     */
    private ProgressDialog progressDialog;

    /**
     * Caps how many fetched notices are examined, not how many are shown: hidden notices among the
     * first 30 still use up slots.
     */
    private static final int MAX_ITEMS = 30;

    /**
     * Heights of the plain coloured strips added above and below the list; they are converted to
     * pixels with NaverNoticeUtil.dpToPx.
     */
    private final static float HEADER_HEIGHT_DP = 7;
    private final static float FOOTER_HEIGHT_DP = 4;

    private final static int DIVIDER_COLOR = Color.rgb(220, 220, 221);

    /**
     * Rebuilt on each showNoticeList call, and the same list object is handed to the adapter.
     */
    private List<NaverNoticeData> visibleNotices;

    /**
     * Notices whose body is open. NaverNoticeData does not override equals, so membership here is
     * by object identity.
     */
    private List<NaverNoticeData> expandedNotices;

    private final static int TEXT_COLOR_ENABLED = Color.rgb(46, 46, 46);

    private final static int TEXT_COLOR_DISABLED = Color.rgb(171, 171, 171);

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        // The isFinishing check keeps a second tap during shutdown from calling finish again.
        @Override
        public void onClick(View v) {
            if (!isFinishing()) {
                finish();
            }
        }
    };

    /**
     * If dismiss throws, for example because the dialog's window is already gone, the error is
     * logged and the reference is still dropped, so later calls do nothing.
     */
    private void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            Logger.e("dialog exception:",e.toString());
            progressDialog = null;
        }
    }

    private void setupBackButton() {
        Button back_btn = (Button) findViewById(R.id.naver_notice_title_back_button);
        back_btn.setOnClickListener(backClickListener);
    }

    /**
     * Shows the empty message when there is nothing to list. Otherwise it filters the notices,
     * adds the header and footer strips and sets the adapter; because strips are added on every
     * call, it is called once per screen.
     */
    private void showNoticeList(List<NaverNoticeData> notices) {
        
        this.visibleNotices = new ArrayList<NaverNoticeData>();
        
        TextView textView = (TextView) findViewById(R.id.naver_notice_empty_msg);
        ListView listView = (ListView) findViewById(R.id.naver_notice_listview);

        if ((notices == null) || (notices.size() <= 0)) {
            
            listView.setVisibility(View.GONE);
            
            textView.setText(getResources().getString(R.string.notice_msg_no_items));
            textView.setVisibility(View.VISIBLE);
            return;
        } else {

            textView.setVisibility(View.GONE);
        }

        // Must be read before refreshNoticeBadge stores the current time, so rows are compared
        // against the time of the previous successful load.
        final long referenceTime = NaverNoticeUtil.getNoticeCountUpdateTime(this);

        int count = notices.size();
        // For example, 45 notices give itemCount 30; if 4 of those 30 are not visible, the list
        // shows 26 rows.
        int itemCount = (count > MAX_ITEMS) ? MAX_ITEMS : count;

        for (int i = 0; i < itemCount; i++) {
            NaverNoticeData notice = notices.get(i);
            
            if (notice.isVisible()) {

                this.visibleNotices.add(notice);
            }
        }

        View view = new View(this);
        int height = NaverNoticeUtil.dpToPx(this, HEADER_HEIGHT_DP);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
                height));
        view.setBackgroundColor(DIVIDER_COLOR);

        // Passing false makes the strip non-selectable, so taps on it are ignored.
        listView.addHeaderView(view, null, false);

        view = new View(this);
        height = NaverNoticeUtil.dpToPx(this, FOOTER_HEIGHT_DP);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
                height));
        view.setBackgroundColor(DIVIDER_COLOR);
        listView.addFooterView(view, null, false);

        NoticeListAdapter noticeListAdapter = new NoticeListAdapter(this,
                R.layout.naver_notice_archive_list_item, this.visibleNotices, referenceTime);

        listView.setAdapter(noticeListAdapter);
    }

    /**
     * Stores now as the count update time, then posts a call to the UI thread asking the notice
     * manager to publish its new-notice count.
     */
    private void refreshNoticeBadge() {

        NaverNoticeUtil.saveNoticeCountUpdate(this, Calendar.getInstance().getTime().getTime());

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                
                NaverNoticeManager manager = NaverNoticeManager.getInstance();
                manager.notifyNewNoticeCount();
            }
        });
    }

    /**
     * Cancelling the dialog, for example with the back key, goes to onCancel, which closes the
     * activity.
     */
    private void showProgressDialog() {
        
        this.progressDialog = new ProgressDialog(this);

        this.progressDialog.setMessage(getResources().getString(R.string.notice_msg_please_wait));

        this.progressDialog.setIndeterminate(true);

        this.progressDialog.setOnCancelListener(this);
        this.progressDialog.show();
    }

    /**
     * The listener is registered before the request starts so the result can reach this activity.
     * If anything throws, only a stack trace is printed and no wait dialog appears.
     */
    private void init() {

        CompletedNaverNoticeArchive handler = this;

        try {

            NaverNoticeArchiveManager manager = NaverNoticeArchiveManager.getInstance2();

            manager.setListener(handler);

            manager.requestNotices(this);

            showProgressDialog();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onArchiveLoaded(Long result, List<NaverNoticeData> notices) {

        // The dialog is dismissed before the isFinishing check, so it is also closed when the
        // result arrives during shutdown.
        dismissProgressDialog();

        if (isFinishing())
            return;

        // A non-null list is shown even when it is empty, and the badge time is refreshed in that
        // case too.
        if (notices != null) {
            showNoticeList(notices);
            refreshNoticeBadge();
        } else {
            // result is unboxed to compare with the long codes. A null list with RESULT_SUCCESS or
            // any other code shows no alert and leaves the screen without list content.
            if (result == NaverNoticeArchiveManager.RESULT_NETWORK_ERROR) {
                // The activity is passed as the listener twice; both its onClick and its onCancel
                // finish it, so leaving the alert leaves the screen.
                NaverNoticeUtil.showAlertDialog(getResources().getString(
                        R.string.notice_popup_error_network), this, this);
            } else if (result == NaverNoticeArchiveManager.RESULT_SERVER_ERROR) {
                NaverNoticeUtil.showAlertDialog(getResources().getString(
                        R.string.notice_popup_error_server_api), this, this);
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature must run before any content view is set, so it comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.naver_notice_archive_activity);

        // Created before init starts the request, because bindItem reads this list for every row.
        this.expandedNotices = new ArrayList<NaverNoticeData>();

        setupBackButton();

        init();
    }

    @Override
    protected void onDestroy() {

        if (this.expandedNotices != null) {
            this.expandedNotices.clear();
        }

        // Clears the listener so a later result does not reach this destroyed activity. If the
        // manager already dropped its instance after delivering, getInstance2 creates a fresh one
        // here.
        NaverNoticeArchiveManager.getInstance2().setListener(null);
        dismissProgressDialog();

        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);
        // Restores manager settings through NaverNoticeUtil.readManagerSettings, matching what
        // onSaveInstanceState wrote with writeManagerSettings.
        NaverNoticeUtil.readManagerSettings(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        NaverNoticeUtil.writeManagerSettings(outState);
    }

    /**
     * Binds each notice to a row with a type label, a title, a date and a collapsible body with an
     * optional action button. Because rows are recycled, every bind sets all of these again.
     */
    private class NoticeListAdapter extends BaseAdapter {

        private List<NaverNoticeData> notices;
        private LayoutInflater inflater;
        private int layoutResId;
        private Context context;

        /**
         * The previous badge update time, used by shouldShowNotice to decide which titles get the
         * new icon.
         */
        private long referenceTime;

        private NoticeListAdapter(Context context, int layoutResId,
                List<NaverNoticeData> notices, long referenceTime) {
            this.context = context;
            this.layoutResId = layoutResId;
            this.notices = notices;

            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            this.referenceTime = referenceTime;
        }

        /**
         * Shared by all title cards. It reads the notice and body view stored as tags in bindItem,
         * so the tags must be set before the listener is attached.
         */
        private View.OnClickListener itemClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (view == null)
                    return;

                NaverNoticeData notice = (NaverNoticeData) view
                        .getTag(R.string.key_notice_data);

                ViewGroup bodyView = (ViewGroup) view.getTag(R.string.key_body_view);

                if ((notice == null) || (bodyView == null))
                    return;

                // The checkbox is looked up inside the clicked title card, so it has to be a
                // descendant of that card in the row layout.
                CheckBox checkBox = (CheckBox) view
                        .findViewById(R.id.naver_notice_show_button);

                // The checkbox is flipped in code rather than by its own touch handling, and its
                // new state decides whether the body opens or closes.
                checkBox.setChecked(!checkBox.isChecked());

                boolean expanded = checkBox.isChecked();
                toggleBody(expanded, bodyView, notice);
            }
        };

        /**
         * Fills the body text and configures the shared row button. Every branch sets the button's
         * visibility, so a recycled button never keeps the previous row's state.
         */
        private void bindBody(View v, NaverNoticeData notice) {
            if ((v == null) || (notice == null))
                return;

            int type = notice.getType();

            String summary = null;
            String content = null;
            String detailUrl = null;
            TextView textView = (TextView) v.findViewById(R.id.naver_notice_body_text);

            // Detail-button notices always show a fixed prompt. Other types show the summary, or
            // the content when the summary is empty.
            if (type == NaverNoticeDefine.TYPE_DETAIL_BUTTON) {

                textView.setText(context.getResources().getString(
                        R.string.notice_list_check_details_by_button));

            } else {
                content = notice.getContent();
                summary = notice.getSummary();
                if (!TextUtils.isEmpty(summary)) {
                    textView.setText(summary);
                } else {
                    textView.setText(content);
                }
            }

            Button btn = (Button) v.findViewById(R.id.naver_notice_body_button);

            detailUrl = notice.getDetailUrl();
            // Runs before the type switch, so a notice of any type, including update notices, gets
            // no button when its detail URL is empty or the literal text null in any case.
            if (TextUtils.isEmpty(detailUrl) || "null".equalsIgnoreCase(detailUrl)) {
                btn.setVisibility(View.GONE);
                return;
            }
            switch (type) {
            case NaverNoticeDefine.TYPE_NORMAL: // 1
                // detailUrl is already known to be non-empty here, so showDetail starts as true.
                // Only a closable value of Y hands the decision to NaverNoticeUtil.isNoticeActive.
                boolean showDetail = !TextUtils.isEmpty(detailUrl);

                if (!TextUtils.isEmpty(detailUrl)
                        && ("Y".equalsIgnoreCase(notice.getClosable()))) {
                    showDetail = NaverNoticeUtil
                            .isNoticeActive(notice);
                }

                if (showDetail) {
                    if (!TextUtils.isEmpty(detailUrl)) {
                        bindDetailButton(btn, detailUrl);
                    } else {
                        btn.setTag(null);
                        btn.setVisibility(View.GONE);
                    }
                } else {
                    btn.setTag(null);
                    btn.setVisibility(View.GONE);
                }
                break;
            case NaverNoticeDefine.TYPE_UPDATE: // update
                // When the installed version is already new enough, the button is disabled, greyed
                // and untagged. Otherwise its tag holds the notice, which the click listener
                // passes to handleNoticeClick.
                boolean isLatest = NaverNoticeUtil.isAppVersionAtLeast(context, notice);
                btn.setEnabled(!isLatest);

                if (isLatest) {
                    btn.setText(context.getResources().getString(
                            R.string.notice_list_using_latest_version));
                    btn.setEnabled(false);
                    btn.setTextColor(TEXT_COLOR_DISABLED);
                    btn.setTag(null);
                } else {

                    btn.setText(context.getResources().getString(
                            R.string.notice_list_upadte_latest_version));
                    btn.setEnabled(true);
                    btn.setTextColor(TEXT_COLOR_ENABLED);
                    btn.setTag(notice);

                    btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                        	NaverNoticeData noticeData = (NaverNoticeData) view
                                    .getTag();
                            NaverNoticeUtil.handleNoticeClick(NaverNoticeArchiveActivity.this,
                            		noticeData);
                        }
                    });
                }

                // Update buttons are hidden whenever NaverNoticeManager.debug is set.
                btn.setVisibility(NaverNoticeManager.debug ? View.GONE : View.VISIBLE);

                break;
            // Covers TYPE_EVENT, TYPE_DETAIL_BUTTON and any unknown type. All of them get a
            // show-details button for their URL.
            default:
                if (!TextUtils.isEmpty(detailUrl)) {
                    bindDetailButton(btn, detailUrl);
                } else {
                    btn.setTag(null);
                    btn.setVisibility(View.GONE);
                }
                break;
            }

        }

        /**
         * Keeps expandedNotices in step with the body's visibility. The contains check stops a
         * notice from being added twice when an already open row is bound again.
         */
        private void toggleBody(boolean expanded, ViewGroup bodyView, NaverNoticeData noticeData) {

            if ((bodyView == null) || (noticeData == null))
                return;

            if (expanded) {

                if (!expandedNotices.contains(noticeData)) {
                    expandedNotices.add(noticeData);
                }

                bodyView.setVisibility(View.VISIBLE);
            } else {

                expandedNotices.remove(noticeData);
                bodyView.setVisibility(View.GONE);
            }
        }

        /**
         * Positions past the end of the list and null entries leave the recycled view exactly as
         * it was.
         */
        public void bindItem(View view, int position) {

            if ((notices == null) || (position >= notices.size()))
                return;

            NaverNoticeData notice = notices.get(position);
            
            if((notice == null)) {
            	return;
            }
            
            TextView typeView = (TextView) view.findViewById(R.id.naver_notice_type);

            // getTypeLabel returns null for unknown types, and that case shows an empty label.
            String noticeType = getTypeLabel(notice.getType());
            if (noticeType != null) {
                typeView.setText(noticeType);
            } else {
                typeView.setText("");
            }

            TextView titleView = (TextView) view.findViewById(R.id.naver_notice_title);

            // When the title is empty, buildTitleWithNewBadge returns null, and that null is what
            // the title view receives.
            boolean isNewNotice = NaverNoticeUtil.shouldShowNotice(context, notice,
                    referenceTime);

            if (isNewNotice) {

                SpannableStringBuilder builder = buildTitleWithNewBadge(notice.getTitle());
                titleView.setText(builder);
            } else {
                titleView.setText(notice.getTitle());
            }

            TextView dateView = (TextView) view.findViewById(R.id.naver_notice_date);

            String date = notice.getDate();
            if (date != null) {
                // Every hyphen becomes a dot, so a hyphen-separated date string is shown with
                // dots.
                date = date.replace('-', '.');
                dateView.setText(date);
            } else {
                dateView.setText("");
            }

            bindBody(view, notice);

            // The open state comes from expandedNotices, not from the recycled checkbox, so
            // scrolling keeps each notice's state.
            boolean expanded = expandedNotices.contains(notice);

            CheckBox checkBox = (CheckBox) view.findViewById(R.id.naver_notice_show_button);

            ViewGroup bodyView = (ViewGroup) view.findViewById(R.id.naver_notice_body_area);

            checkBox.setChecked(expanded);

            toggleBody(expanded, bodyView, notice);

            ViewGroup titleView2 = (ViewGroup) view.findViewById(R.id.naver_notice_title_card);
            // The body view and the notice are stored as keyed tags on the title card for
            // itemClickListener to read.
            titleView2.setTag(R.string.key_body_view, view.findViewById(R.id.naver_notice_body_area));
            titleView2.setTag(R.string.key_notice_data, notice);

            titleView2.setOnClickListener(itemClickListener);
        }

        /**
         * Event and detail-button notices share the event label. It returns null when there is no
         * context or the type is not one of the four codes.
         */
        public String getTypeLabel(int type) {

            String label = null;

            if (this.context == null)
                return label;

            Resources r = this.context.getResources();

            switch (type) {

            case NaverNoticeDefine.TYPE_NORMAL:

                label = r.getString(R.string.notice_type_normal);
                break;

            case NaverNoticeDefine.TYPE_UPDATE:

                label = r.getString(R.string.notice_type_update);
                break;

            case NaverNoticeDefine.TYPE_EVENT:

            case NaverNoticeDefine.TYPE_DETAIL_BUTTON:

                label = r.getString(R.string.notice_type_event);

                break;
            default:
                break;
            }

            return label;
        }

        public SpannableStringBuilder buildTitleWithNewBadge(String title) {

            if (TextUtils.isEmpty(title)) {
                return null;
            }

            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(title);

            // Three spaces are appended and the image span covers only the last one (len 3 gives
            // span 2 to 3), so two plain spaces separate the title from the new icon.
            String space = "   ";
            SpannableString spannableString = new SpannableString(space);

            ImageSpan imageSpan = new ImageSpan(context, R.drawable.ic_new4);

            int len = spannableString.length();
            spannableString.setSpan(imageSpan, len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.append(spannableString);

            return spannable;
        }

        /**
         * Resets the text, enabled state and colour because the button may have been left disabled
         * by an update row. The URL is kept in the tag and read back when the button is clicked.
         */
        public void bindDetailButton(Button button, String detailUrl) {

            if ((button == null) || TextUtils.isEmpty(detailUrl))
                return;

            button.setText(context.getResources().getString(R.string.notice_list_show_details));
            button.setEnabled(true);
            button.setTextColor(TEXT_COLOR_ENABLED);
            button.setTag(detailUrl);
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    String detailUrl = (String) view.getTag();
                    NaverNoticeUtil.openLink(NaverNoticeArchiveActivity.this,
                            detailUrl);
                }
            });
            button.setVisibility(View.VISIBLE);
        }

        @Override
        public int getCount() {
            return (notices != null) ? notices.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the notice's title string, not the NaverNoticeData object.
            return notices.get(position).getTitle();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a row only when no recycled view is offered; bindItem then overwrites the row's
         * fields either way.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = null;

            if (convertView == null) {
                view = this.inflater.inflate(layoutResId, parent, false);
            } else {
                view = convertView;
            }

            bindItem(view, position);

            return view;
        }
    }
}
