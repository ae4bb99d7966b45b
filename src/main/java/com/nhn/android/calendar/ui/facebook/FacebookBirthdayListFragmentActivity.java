/*
 * Lets the user pick friends from a list passed in through the intent and saves each picked
 * friend's birthday as a yearly repeating anniversary. onCreate builds the list header and
 * buttons, then showFriends groups the friends by the initial from NameIndexUtil into a sorted,
 * always-expanded list and enables saving. The selected flag on each FacebookFriend is the shared
 * state: row checkboxes show it, select-all rewrites it, and saving reads it. Saving runs in
 * SaveBirthdaysTask: the calendar id lookup and each save happen off the UI thread, and on success
 * the activity requests a sync, broadcasts an anniversary update and finishes.
 */
package com.nhn.android.calendar.ui.facebook;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.BaseActivity;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.auth.AuthManager;
import com.nhn.android.calendar.broadcast.BroadcastActions;
import com.nhn.android.calendar.constants.AlarmTime;
import com.nhn.android.calendar.constants.AlarmType;
import com.nhn.android.calendar.constants.EventCategory;
import com.nhn.android.calendar.constants.RepeatType;
import com.nhn.android.calendar.constants.RepeatUnit;
import com.nhn.android.calendar.dao.FacebookFriendDao;
import com.nhn.android.calendar.data.CalendarData;
import com.nhn.android.calendar.data.CalendarDataManager;
import com.nhn.android.calendar.data.EventReader;
import com.nhn.android.calendar.date.CalendarDate;
import com.nhn.android.calendar.model.entity.Anniversary;
import com.nhn.android.calendar.model.entity.EventItem;
import com.nhn.android.calendar.model.entity.EventMeta;
import com.nhn.android.calendar.model.entity.EventSaveRequest;
import com.nhn.android.calendar.model.entity.Reminder;
import com.nhn.android.calendar.model.entity.RepeatRule;
import com.nhn.android.calendar.sync.CalendarSyncManager;
import com.nhn.android.calendar.sync.SaveMode;
import com.nhn.android.calendar.task.AsyncTaskBase;
import com.nhn.android.calendar.ui.common.ToastUtil;
import com.nhn.android.calendar.util.BitmapCache;
import com.nhn.android.calendar.util.ListUtil;
import com.nhn.android.calendar.util.PrefUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public class FacebookBirthdayListFragmentActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private ExpandableListView listView;
    private FriendListAdapter adapter;

    private View backButton;
    private View selectAllContainer;
    /**
     * Package-private so click handlers can flip it and read its new state.
     */
    CheckBox selectAllCheck;
    private View saveButton;

    private CalendarDataManager calendarManager = new CalendarDataManager();

    /**
     * Package-private so the inner task and the activity share this dialog and its dismissal in
     * onDestroy and onSaveFinished.
     */
    SaveBirthdaysTask saveTask;
    ProgressDialog progressDialog;

    /**
     * Serves the grouped friends: group positions index into the sorted groupNames, and each name
     * looks up its friends in friendsByGroup. Both collections are the ones built by showFriends
     * and are read directly, not copied here.
     */
    class FriendListAdapter extends BaseExpandableListAdapter {

        class ChildViewHolder {
            View container;
            NetworkImageView pictureView;
            TextView nameView;
            CheckBox checkBox;
        }

        private ArrayList<String> groupNames;
        private HashMap<String, ArrayList<FacebookFriend>> friendsByGroup;

        private LayoutInflater inflater;
        private ImageLoader imageLoader;

        public FriendListAdapter(Context context, ArrayList<String> groupNames,
                HashMap<String, ArrayList<FacebookFriend>> groupedFriendsVector) {
            this.groupNames = groupNames;
            this.friendsByGroup = groupedFriendsVector;

            inflater = LayoutInflater.from(context);
            RequestQueue requestQueue = AppContext.getRequestQueue();
            imageLoader = new ImageLoader(requestQueue, new BitmapCache());
        }

        private void expandGroup2(int groupPosition, ViewGroup parent) {
            ((ExpandableListView) parent).expandGroup(groupPosition);
        }

        /**
         * Sets the selected flag on every friend in every group and redraws, because getChildView
         * takes each checkbox state from that flag.
         */
        private void setAllChecked(boolean isChecked) {
            Collection<ArrayList<FacebookFriend>> entrySet = friendsByGroup.values();

            for (ArrayList<FacebookFriend> friends : entrySet) {
                for (FacebookFriend friend : friends) {
                    friend.selected = isChecked;
                }
            }

            notifyDataSetChanged();
        }

        /**
         * Returns true for an empty map, since no friend is found unselected.
         */
        final boolean isAllChecked() {

            Collection<ArrayList<FacebookFriend>> entrySet = friendsByGroup.values();

            for (ArrayList<FacebookFriend> friends : entrySet) {
                for (FacebookFriend friend : friends) {
                    if (!friend.selected) {
                        return false;
                    }
                }
            }

            return true;
        }

        /**
         * Returns null when the group name has no friends or an empty list; otherwise
         * childPosition must be within that group's list.
         */
        public FacebookFriend getFriend(int groupPosition, int childPosition) {
            String groupName = groupNames.get(groupPosition);
            ArrayList<FacebookFriend> friends = friendsByGroup.get(groupName);

            if (friends == null || friends.isEmpty()) {
                return null;
            }

            return friends.get(childPosition);
        }

        public String getGroupName(int groupPosition) {
            return groupNames.get(groupPosition);
        }

        public HashMap<String, ArrayList<FacebookFriend>> getFriendsByGroup() {
            return friendsByGroup;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getFriend(groupPosition, childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Group and child ids are all 0, consistent with hasStableIds returning false.
            return 0;
        }

        /**
         * Reuses a recycled row when given one, reading its ChildViewHolder from the view tag; a
         * new row is inflated and its holder stored in the tag for later reuse.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                ViewGroup parent) {

            ChildViewHolder viewHolder;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.facebook_friend_list_child, null);

                viewHolder = new ChildViewHolder();
                viewHolder.container = convertView.findViewById(R.id.friend_list_child_container);
                viewHolder.pictureView = (NetworkImageView) convertView.findViewById(R.id.friend_picture);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.friend_name);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.friend_check);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChildViewHolder) convertView.getTag();
            }

            FacebookFriend friend = getFriend(groupPosition, childPosition);

            viewHolder.pictureView.setImageUrl(friend.pictureUrl, imageLoader);
            viewHolder.nameView.setText(friend.name);
            // A fresh listener is set on each bind so a recycled row always acts on the friend it
            // now shows.
            viewHolder.container.setOnClickListener(new FriendRowClickListener(this, viewHolder, friend));
            viewHolder.checkBox.setChecked(friend.selected);

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            int count = 0;

            // Returns 0 when there are no groups at all or the named group has no friends.
            if (friendsByGroup == null || friendsByGroup.isEmpty()) {
                return count;
            }
            String groupName = groupNames.get(groupPosition);
            ArrayList<FacebookFriend> friends = friendsByGroup.get(groupName);

            if (friends == null || friends.isEmpty()) {
                return count;
            }

            return friends.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupName(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groupNames.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            TextView groupView;

            if (convertView == null) {
                groupView = (TextView) inflater.inflate(R.layout.facebook_friend_list_group, parent, false);
            } else {
                groupView = (TextView) convertView;
            }

            groupView.setText(getGroupName(groupPosition));
            // Every group is expanded when its header is drawn, so the list always shows all
            // friends without the user opening groups.
            expandGroup2(groupPosition, parent);

            return groupView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {

        int clickedId = v.getId();

        if (clickedId == saveButton.getId()) {
            startSave();
        } else if (clickedId == selectAllContainer.getId()) {
            // Toggles the header checkbox first, then pushes its new state to every friend, so
            // both always agree after a tap.
            selectAllCheck.setChecked(!selectAllCheck.isChecked());
            adapter.setAllChecked(selectAllCheck.isChecked());
        } else if (clickedId == backButton.getId()) {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook_friend_list);

        listView = (ExpandableListView) findViewById(R.id.facebook_friend_list);
        View headerView = getLayoutInflater().inflate(R.layout.facebook_friend_list_header, null);

        headerView.setOnClickListener(this);

        selectAllContainer = headerView.findViewById(R.id.friend_all_check_container);
        selectAllContainer.setOnClickListener(this);

        selectAllCheck = (CheckBox) headerView.findViewById(R.id.friend_all_check);

        listView.addHeaderView(headerView);
        listView.setOnItemClickListener(this);

        saveButton = findViewById(R.id.save_birthday);
        saveButton.setOnClickListener(this);
        // Must follow setOnClickListener, which makes a view clickable; it keeps save disabled
        // until showFriends has built the adapter.
        saveButton.setClickable(false);

        backButton = findViewById(R.id.setting_back);
        backButton.setOnClickListener(this);

        // An absent or empty "friendList" extra closes the screen at once.
        ArrayList<FacebookFriend> friends = getIntent().getParcelableArrayListExtra("friendList");

        if (ListUtil.isEmpty(friends)) {
            finish();
            return;
        } else {
            showFriends(friends);
        }

    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the progress dialog's window from outliving the activity if it is
        // destroyed mid-save.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> itemListView, View view, int position, long id) {
        // The clicked row's checkbox is toggled in place and the list's checked state is set to
        // match before the list is redrawn.
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.friend_check);
        checkBox.setChecked(!checkBox.isChecked());

        listView.setItemChecked(position, checkBox.isChecked());
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the event metadata with the signed-in user id, a title wrapping the friend's name
     * between two string resources, and the friend's link as the url.
     */
    private EventMeta buildMeta(FacebookFriend friend) {
        EventMeta meta = new EventMeta();
        meta.userId = AuthManager.getInstance().getUserId();
        meta.title = getResources().getString(R.string.facebook_title) + " " + friend.name
                + getResources().getString(R.string.facebook_link_title);
        meta.url = friend.link;

        return meta;
    }

    private void showProgress(DialogInterface.OnKeyListener keyListener, String message) {
        // No dialog is created once the activity is finishing, so a late task start cannot show it
        // over a closing window.
        if (!isFinishing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(message);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setOnKeyListener(keyListener);
            progressDialog.show();
        }
    }

    /**
     * Runs the save off the UI thread: onPreExecute shows a toast and the progress dialog,
     * doInBackground calls saveFriends with the grouped map, and onPostExecute passes the Boolean
     * to onSaveFinished. Its constructor is private, so only this activity creates it.
     */
    class SaveBirthdaysTask extends AsyncTaskBase {

        DialogInterface.OnKeyListener keyListener = new ProcessingKeyListener(this);

        private SaveBirthdaysTask() {
        }

        /**
         * Only the first map is used. Returns false when no map is passed or no calendar id can be
         * found or created; otherwise saves each selected friend and returns true, even if some
         * friends were skipped as already saved.
         */
        protected Boolean saveFriends(HashMap<String, ArrayList<FacebookFriend>>... params) {

            if (params == null || params.length == 0) {
                return false;
            }

            HashMap<String, ArrayList<FacebookFriend>> groupedFriends = params[0];
            long calendarId = loadCalendarId();

            if (-1 == calendarId) {
                return false;
            }

            Collection<ArrayList<FacebookFriend>> friends = groupedFriends.values();

            for (ArrayList<FacebookFriend> frineList : friends) {
                for (FacebookFriend friend : frineList) {

                    if (!friend.selected) {
                        continue;
                    }

                    saveFriendBirthday(friend, calendarId);
                }
            }

            return true;
        }

        /**
         * On success requests a sync, tells local listeners anniversaries changed, sets the
         * "anniversary_banner_facebook" preference, toasts and closes; on failure it only toasts,
         * leaving the list open so the user can retry.
         */
        protected void onSaveFinished(Boolean result) {

            if (progressDialog != null) {
                progressDialog.cancel();
            }

            if (result) {
                CalendarSyncManager.getInstance().requestSync();

                LocalBroadcastManager.getInstance(FacebookBirthdayListFragmentActivity.this).sendBroadcast(
                        new Intent(BroadcastActions.ANNIVERSARY_UPDATED));

                PrefUtil.putBoolean(FacebookBirthdayListFragmentActivity.this,
                        "anniversary_banner_facebook", true);

                ToastUtil.show(
                        FacebookBirthdayListFragmentActivity.this,
                        getString(R.string.facebook_birthdays_save_success),
                        Toast.LENGTH_SHORT);

                finish();
            } else {
                ToastUtil.show(
                        FacebookBirthdayListFragmentActivity.this,
                        getString(R.string.facebook_birthdays_processing_fail),
                        Toast.LENGTH_SHORT);

            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The raw Object array from the base task is cast to the map array that startSave
            // passes in.
            return saveFriends((HashMap[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onSaveFinished((Boolean) result);
        }

        @Override
        protected void onPreExecute() {
            ToastUtil.show(FacebookBirthdayListFragmentActivity.this,
                    getString(R.string.facebook_birthdays_processing), Toast.LENGTH_SHORT);

            showProgress(keyListener, getString(R.string.facebook_birthdays_processing));
        }
    }

    /**
     * Creates one yearly repeating anniversary with an interval of 1 on the friend's birthday
     * month and day, spanning the birthday's start to end of day, with one popup reminder, and
     * saves it in PARTIAL mode to the given calendar.
     */
    private void saveFriendBirthday(FacebookFriend friend, long calendarId) {
        FacebookFriendDao friendDao = new FacebookFriendDao();

        // A friend whose link is already stored is skipped, so saving the same friend twice does
        // not create a second anniversary.
        if (friendDao.findByLink(friend.link) != null) {
            return;
        }

        Anniversary anniversary = new Anniversary();
        anniversary.calendarId = calendarId;
        anniversary.title = String.format(getString(R.string.facebook_birthday_title), friend.name);
        anniversary.category = EventCategory.ANNIVERSARY;
        anniversary.startDate = new CalendarDate().toString();
        anniversary.setStartDateTime(friend.getBirthday().getStartOfDay());
        anniversary.setEndDateTime(friend.getBirthday().getEndOfDay());
        anniversary.repeatType = RepeatType.REPEAT;

        RepeatRule rule = new RepeatRule();
        rule.month = friend.getBirthday().getMonth();
        rule.day = friend.getBirthday().getDay();
        rule.unit = RepeatUnit.YEARLY;
        rule.interval = 1;

        anniversary.hasReminder = true;
        ArrayList<Reminder> reminders = buildReminders();

        EventSaveRequest request = new EventSaveRequest();
        request.setAnniversary(anniversary);
        request.setMeta(buildMeta(friend));
        request.setRepeatRule(rule);
        request.setReminders(reminders);

        calendarManager.save(request, SaveMode.PARTIAL);
    }

    /**
     * Buckets friends by the initial of their name; the HashSet keeps each group name once and the
     * sorted list gives the group order, e.g. names starting "B", "A", "B" give groups A then B
     * with two friends under B.
     */
    private void showFriends(ArrayList<FacebookFriend> friends) {
        HashSet<String> groupNames = new HashSet<String>();
        HashMap<String, ArrayList<FacebookFriend>> groupedFriends = new HashMap<String, ArrayList<FacebookFriend>>();

        for (FacebookFriend friend : friends) {

            // The initial string is both the group header text and the map key.
            String groupName = NameIndexUtil.getInitial(friend.name);

            groupNames.add(groupName);

            ArrayList<FacebookFriend> friendsInGroup = groupedFriends.get(groupName);

            if (friendsInGroup == null) {
                friendsInGroup = new ArrayList<FacebookFriend>();
            }

            friendsInGroup.add(friend);
            groupedFriends.put(groupName, friendsInGroup);
        }

        // Sorted in natural String order before the adapter is built, so group positions stay
        // stable for the adapter's lookups.
        ArrayList<String> groupNameList = new ArrayList<String>(groupNames);

        Collections.sort(groupNameList);
        adapter = new FriendListAdapter(this, groupNameList, groupedFriends);

        listView.setAdapter(adapter);

        saveButton.setClickable(true);
    }

    /**
     * Always a single popup reminder at the MIDDAY_BEFORE_DAY alarm time.
     */
    private ArrayList<Reminder> buildReminders() {
        ArrayList<Reminder> reminders = new ArrayList<Reminder>();

        Reminder first = new Reminder();
        first.time = AlarmTime.MIDDAY_BEFORE_DAY.getValue();
        first.type = AlarmType.POPUP;
        reminders.add(first);

        return reminders;
    }

    private void startSave() {
        HashMap<String, ArrayList<FacebookFriend>> groupedFriends = adapter.getFriendsByGroup();
        saveTask = new SaveBirthdaysTask();
        // The adapter's own map is passed, so the task reads the selected flags as they stand when
        // it runs.
        saveTask.executeParallel(new HashMap[]{groupedFriends});
    }

    /**
     * Returns the stored calendar id, or, when it is -1, fetches a calendar with EventReader and
     * adds it through CalendarData, returning the id addCalendar gives. A null fetch returns -1,
     * and any fetch exception returns the unchanged calendarId, which is still -1, so callers see
     * -1 for both failures.
     */
    private long loadCalendarId() {
        CalendarData calendarData = new CalendarData();
        long calendarId = calendarData.getCalendarId();

        if (-1 == calendarId) {
            EventReader reader = new EventReader();
            EventItem item;

            try {
                item = reader.fetchCalendar();

                if (item == null) {
                    return -1;
                }
            } catch (Exception e) {
                // calendarId is still -1 here, so a failed fetch reads to the caller the same as
                // finding no calendar.
                return calendarId;
            }

            calendarId = calendarData.addCalendar(item);
        }

        return calendarId;
    }

}
