/*
 * Runs one Facebook task in a screen with no layout, started through launchFriendList or
 * launchPostStatus with an action type extra. onCreate stores that action in pendingAction. If the
 * session is already open it runs the action at once; otherwise it opens the session for reading.
 * When session state changes reach onSessionStateChanged, an opened session runs the pending
 * action. Each action may first ask for missing permissions and set pendingAction again, so it
 * runs a second time after the token is updated. The friend path queries the friends graph path
 * with a progress dialog up. The post path shows a feed dialog built from the launch extras.
 */
package com.nhn.android.calendar.ui.facebook;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphMultiResult;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FacebookHelper extends Activity {

	private static final String TAG = LogUtil.makeLogTag(FacebookHelper.class);

	public static final int REQUEST_LIMIT = 5;

	/** Session token 전달 Bundle key. */
	private static final String EXTRA_ACCESS_TOKEN = "access_token";

	/**
	 * These are the permissions fetchFriends must see granted before it queries friends. Unlike
	 * the set openSessionForRead asks for, public_profile is not among them.
	 */
	private static final List<String> READ_PERMISSIONS = Arrays.asList(FacebookHelper.PERMISSION_READ_FRIENDLISTS,
			FacebookHelper.PERMISSION_USER_BIRTHDAY, FacebookHelper.PERMISSION_USER_FRIENDS);

	private static final String PERMISSION_PUBLISH_ACTIONS = "publish_actions";
	private static final String PERMISSION_PUBLIC_PROFILE = "public_profile";
	private static final String PERMISSION_USER_FRIENDS = "user_friends";
	private static final String PERMISSION_READ_FRIENDLISTS = "read_friendlists";
	private static final String PERMISSION_USER_BIRTHDAY = "user_birthday";

	private UiLifecycleHelper lifecycleHelper;

	private static final String EXTRA_ACTION_TYPE = "action_type";

	/** {@link FacebookHelper#startBirthdayList} 파라미터. */
	public static final String EXTRA_FRIEND_LIST = "friendList";

	private static final String PROFILE_URL_FORMAT = "https://www.facebook.com/%s";

	/**
	 * This is the action to run once the session is open. handlePendingAction clears it before
	 * running it, and any path that must wait for permissions sets it again.
	 */
	FacebookAction pendingAction = FacebookAction.NONE;
	/**
	 * These are the launch intent's extras, passed whole to the feed dialog as its parameters,
	 * action type entry included.
	 */
	private Bundle postExtras;
	/**
	 * The friend permissions are requested at most once per activity instance. If they are still
	 * missing on the next run, the activity gives up.
	 */
	private boolean friendPermissionsRequested;

	/**
	 * Does nothing when no session is active. Otherwise it drops the stored token as well as the
	 * session.
	 */
	public static void logout() {
		Session s = Session.getActiveSession();
		if (s != null) {
			s.closeAndClearTokenInformation();
			Session.setActiveSession(null);
		}
	}

	public static void launchFriendList(Context context) {
		Intent intent = new Intent(context, FacebookHelper.class);
		// The enum travels as a Serializable extra, which onCreate casts back.
		intent.putExtra(EXTRA_ACTION_TYPE, FacebookAction.GET_FRIENDS_LIST);
		context.startActivity(intent);
	}

	public static void launchPostStatus(Context context, Bundle params) {
		Intent intent = new Intent(context, FacebookHelper.class);
		intent.putExtra(EXTRA_ACTION_TYPE, FacebookAction.POST_STATUS_UPDATE);
		// The caller's params are merged into the same extras as the action type, and onCreate
		// later reads them as postExtras.
		intent.putExtras(params);
		context.startActivity(intent);
	}

	enum FacebookAction {
		NONE, GET_FRIENDS_LIST, POST_STATUS_UPDATE,
	};

	public Session.StatusCallback statusCallback = new SessionStatusCallback(this);;

	final void onSessionStateChanged(Session session, SessionState state, Exception exception) {
		// A failed login clears the token and drops the session, so the next launch starts a fresh
		// login.
		if (state == SessionState.CLOSED_LOGIN_FAILED) {
			session.closeAndClearTokenInformation();
			Session.setActiveSession(null);
			finish();

		} else if (exception instanceof FacebookOperationCanceledException || exception instanceof FacebookAuthorizationException) {
			finish();

		} else {
			// OPENED_TOKEN_UPDATED follows a permission grant, so a post or fetch that stopped to
			// ask for permissions resumes here. Other states are ignored.
			if (state == SessionState.OPENED_TOKEN_UPDATED || state == SessionState.OPENED) {
				handlePendingAction();
			}
		}
	}

	private void startBirthdayList(ArrayList<FacebookFriend> friendList) {
		Intent intent = new Intent(this, FacebookBirthdayListFragmentActivity.class);
		// The next screen receives the access token and the friend list. This screen then
		// finishes, so Back does not return to it.
		intent.putExtra(EXTRA_ACCESS_TOKEN, Session.getActiveSession().getAccessToken());
		intent.putParcelableArrayListExtra(EXTRA_FRIEND_LIST, friendList);
		startActivity(intent);
		finish();
	}

	private void requestPublishPermissions(List<String> permissions) {
		Session activeSession = Session.getActiveSession();
		// When the session is not open, this opens it for reading instead and returns. The pending
		// action then runs again once the session reports OPENED.
		if (!activeSession.isOpened()) {
			openSessionForRead();
			return;
		}
		Session.NewPermissionsRequest request = new Session.NewPermissionsRequest(this, permissions);
		try {
			activeSession.requestNewPublishPermissions(request);
		} catch (UnsupportedOperationException e) {
			// The exception is only logged, and nothing else is done.
			LogUtil.e(TAG, "", e);
		}
	}

	private void openSessionForRead() {
		Session activeSession = Session.getActiveSession();
		// With no active session, nothing is requested.
		if (activeSession != null) {
			Session.OpenRequest request = new Session.OpenRequest(this);
			// The read request adds public_profile to the three friend permissions.
			final List<String> read_permissions = Arrays.asList(PERMISSION_PUBLIC_PROFILE, PERMISSION_READ_FRIENDLISTS, PERMISSION_USER_BIRTHDAY,
					PERMISSION_USER_FRIENDS);
			request.setPermissions(read_permissions);
			try {
				activeSession.openForRead(request);
			} catch (UnsupportedOperationException e) {
				LogUtil.e(TAG, "Session is already Open. error: ", e);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Login and permission screens report back here, and the helper needs those results to
		// finish opening the session.
		lifecycleHelper.onActivityResult(requestCode, resultCode, data, null);
	}

	/* LifeCycle */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing or unknown action closes the screen before the helper is created.
		// POST_STATUS_UPDATE also needs the extras bundle.
		FacebookAction action = (FacebookAction) getIntent().getSerializableExtra(EXTRA_ACTION_TYPE);
		if (action == FacebookAction.POST_STATUS_UPDATE) {
			postExtras = getIntent().getExtras();
			if (postExtras == null) {
				LogUtil.e(TAG, "Facebook POST_STATUS_UPDATE is needed Bundle data.");
				finish();
				return;
			}
			pendingAction = FacebookAction.POST_STATUS_UPDATE;
		} else if (action == FacebookAction.GET_FRIENDS_LIST) {
			pendingAction = FacebookAction.GET_FRIENDS_LIST;

		} else {
			finish();
			return;
		}

		// The helper is built around statusCallback, so session changes are reported through it.
		lifecycleHelper = new UiLifecycleHelper(this, this.statusCallback);
		lifecycleHelper.onCreate(savedInstanceState);

		Session activeSession = Session.getActiveSession();
		// An open session runs the action now. Otherwise the action waits for the open triggered
		// by openSessionForRead.
		boolean isOpenedActiveSession = activeSession.isOpened();
		if (isOpenedActiveSession) {
			handlePendingAction();
		} else {
			openSessionForRead();
		}
	}

	@Override
	public void onDestroy() {
		// The spinner is dismissed before the window goes away with the activity.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		super.onDestroy();
		lifecycleHelper.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		lifecycleHelper.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		lifecycleHelper.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		lifecycleHelper.onSaveInstanceState(outState);
	}

	/* Post Status */

	private void postFeedDialog() {
		// Without publish_actions, the post is queued again and the permission requested. When the
		// token updates, this method runs a second time.
		if (!hasPublishPermission()) {
			pendingAction = FacebookAction.POST_STATUS_UPDATE;
			requestPublishPermissions(Arrays.asList(PERMISSION_PUBLISH_ACTIONS));
			return;
		}

		WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(this, Session.getActiveSession(), postExtras))
				.setOnCompleteListener(new FeedDialogCompleteListener(this)).build();
		feedDialog.show();
	}

	private boolean hasPublishPermission() {
		Session s = Session.getActiveSession();
		// With no active session, this is false.
		return (s != null && s.getPermissions().contains(PERMISSION_PUBLISH_ACTIONS));
	}

	/* Birthday List */

	private void handlePendingAction() {
		// For example, a friends launch runs fetchFriends. If fetchFriends stops to request
		// permissions, it puts GET_FRIENDS_LIST back.
		FacebookAction previouslyPendingAction = pendingAction;
		// These actions may re-set pendingAction if they are still pending, but we assume they will succeed.
		pendingAction = FacebookAction.NONE;
		switch (previouslyPendingAction) {
		case POST_STATUS_UPDATE:
			postFeedDialog();
			break;
		case GET_FRIENDS_LIST:
			fetchFriends();
			break;
		case NONE:
			// NONE finishes the screen. Falling into default only breaks.
			finish();
		default:
			break;
		}
	}

	private void fetchFriends() {
		// fetchFriends can run twice, before and after a permission grant, so a spinner that is
		// already showing is kept.
		if (progressDialog == null || !progressDialog.isShowing()) {
			showProgressDialog();
		}

		Session session = Session.getActiveSession();
		List<String> permissions = session.getPermissions();
		// For example, if the user declines user_birthday, the second run finds it still missing
		// with the flag set and finishes.
		if (!permissions.containsAll(READ_PERMISSIONS)) {
			if (friendPermissionsRequested) {
				finish();
				return;
			}
			friendPermissionsRequested = true;
			pendingAction = FacebookAction.GET_FRIENDS_LIST;
			requestPublishPermissions(READ_PERMISSIONS);
			return;
		}

		// The callback is attached only after the fields parameter is set, just before the request
		// runs asynchronously.
		Request request = Request.newGraphPathRequest(session, "v1.0/me/friends", null // callback
				);
		// The four fields are joined with commas into one parameter, and their order does not
		// matter to the query.
		Set<String> fields = new HashSet<String>(Arrays.asList("id", "name", "picture", "birthday"));
		Bundle parameters = request.getParameters();
		parameters.putString("fields", TextUtils.join(",", fields));
		request.setParameters(parameters);
		request.setCallback(new FriendListRequestCallback(this));
		request.executeAsync();
	}

	private List<GraphUser> toGraphUserList(Response response) {
		return response.getGraphObjectAs(GraphMultiResult.class).getData().castToListOf(GraphUser.class);
	}

	ProgressDialog progressDialog;

	private void showProgressDialog() {
		// Each call replaces the field with a new dialog, whose key listener receives this
		// activity.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.facebook_birthdays_friends_list_processing));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setOnKeyListener(new ProgressDialogKeyListener(this));
		progressDialog.show();
	}
}
