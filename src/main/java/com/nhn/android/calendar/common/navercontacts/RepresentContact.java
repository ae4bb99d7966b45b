/*
 * Looks up the representative contact for a mail address, using two blocking server calls run off
 * the caller's thread. findRepresentContact starts a ParallelAsyncTask whose background step first
 * asks the server for the address's representative email through getRepresentEmail. It then
 * searches contacts with that email through NaverContacts.searchContacts and picks the first
 * result whose naver id matches. onPostExecute hands the match, with the original four arguments,
 * to a RepresentContactCallBack; when nothing matches, the callback is not called at all.
 */
package com.nhn.android.calendar.common.navercontacts;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.http.JsonRequest;
import com.nhn.android.calendar.support.task.ParallelAsyncTask;
import com.nhn.android.calendar.support.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class RepresentContact {
	private static final String logTag = LogUtils.getTag(RepresentContact.class);
	private static String encoding = "UTF-8";
	private RepresentContactCallBack callBack;

	/**
	 * The arguments go to executeParallel in the order representEmail, domainId, naverId, name.
	 * queryRepresentContact reads them back by that index, so the two places must change together.
	 */
	public static void findRepresentContact(final String representEmail,
			final String domainId, final String naverId, final String name,
			final RepresentContactCallBack callBack) {

		new ParallelAsyncTask<String, Object, Object>() {

			// These fields shadow the method parameters; they are filled on the background thread
			// and read later in deliverResult.
			String representEmail;
			String domainId;
			String naverId;
			String name;

			@Override
			protected Object doInBackground(String... params) {
				return queryRepresentContact(params);
			}

			@Override
			protected void onPostExecute(Object result) {
				deliverResult((RawContacts) result);
			}

			protected RawContacts queryRepresentContact(String... params) {

				this.representEmail = params[0];
				this.domainId = params[1];
				this.naverId = params[2];
				this.name = params[3];

				String email = getRepresentEmail(representEmail);

				// TextUtils.isEmpty covers both the null from a failed request and the "" that
				// optString yields when the reply has no "email".
				if (TextUtils.isEmpty(email)) {
					LogUtils.logError(logTag, "representEmail is NULL");
					return null;
				}

				ArrayList<RawContacts> contacts = NaverContacts.searchContacts(email);

				if (contacts == null) {
					LogUtils.logError(logTag, "contacts is NULL (search by representEmail)");
					return null;
				}

				int contactsCount = contacts.size();

				LogUtils.logDebug(logTag, "RepresentContact is not Exist." + contacts.size());

				if (contactsCount > 0) {

					Iterator<RawContacts> iterator = contacts.iterator();
					while (iterator.hasNext()) {
						RawContacts contact = iterator.next();

						// The first contact in result order with an equal naver id wins, and any
						// later matches are ignored.
						if (contact.getNaverId().equals(naverId)) {
							return contact;
						}

					}
				}

				return null;
			}

			protected void deliverResult(RawContacts contact) {

				// A null result, from any failure above or from no match, only logs; the callback
				// runs solely for a found contact.
				if (contact == null) {
					LogUtils.logError(logTag, "RepresentContact is not Exist.");
					return;
				}

				callBack.onContactFound(representEmail, domainId, naverId,
						name, contact);
			}

		}.executeParallel(representEmail, domainId, naverId, name);

	}


	/**
	 * 주어진 메일 주소의 대표메일을 서버에서 조회한다.
	 */
	public static String getRepresentEmail(String representEmail) {

		// Stays null and is returned when the request or parsing throws; a successful parse
		// returns from inside the try instead.
		String result = null;

		final RequestFuture<JSONObject> future = RequestFuture.newFuture();
		// The listener logs the Volley error and forwards it to the future, so future.get() below
		// throws ExecutionException and the catch leads to a null return.
		Response.ErrorListener errorListener = new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.logError(logTag, "RepresentContact getRepresentEmail error response: " + error.getMessage());
				future.onErrorResponse(error);
			}
		};

		JsonRequest request = new JsonRequest(buildRepresentEmailUrl(representEmail), null, future, errorListener);

		AppComponents.getRequestQueue().add(request);

		try {
			// Blocks the calling thread until the reply or error arrives; findRepresentContact
			// calls this from the task's background step.
			JSONObject jsonObject = future.get();
			JSONObject representEmailJson = jsonObject.getJSONObject("data");

			int domainId = representEmailJson.optInt("domainId");
			int tenantId = representEmailJson.optInt("tenantId");
			// Only "email" feeds the result, and optString returns "" when that key is absent.
			String email = representEmailJson.optString("email");
			String typeCode = representEmailJson.optString("typeCode");

			return email;
		} catch (Exception e) {
			LogUtils.logError(logTag, "RepresentContact getRepresentEmail error: " + Log.getStackTraceString(e));
		}

		return result;
	}

	private static String buildRepresentEmailUrl(String representEmail) {

		// The path is derived from the configured contacts path by swapping "searchContact.nhn"
		// for "mobile/domain.nhn", so "/contact/searchContact.nhn" becomes
		// "/contact/mobile/domain.nhn". A path without that segment is used as is.
		String contactsUrl = "https://" + AppContext.getInstance().getContactsHost()
				+ AppContext.getInstance().getContactsPath().replace("searchContact.nhn", "mobile/domain.nhn")
				+ "?m=represnetEmail&email=" + encodeQuery(representEmail);

		LogUtils.logDebug(logTag, "RepresentContact getUrlForRepresentEmail request url: " + contactsUrl);
		return contactsUrl;
	}

	/**
	 * On UnsupportedEncodingException the error is logged and the input is returned unencoded.
	 */
	private static String encodeQuery(String str) {
		try {
			str = URLEncoder.encode(str, encoding);
		} catch (UnsupportedEncodingException e) {
			LogUtils.logError(logTag, Log.getStackTraceString(e));
		}
		return str;
	}

	/**
	 * Receives the four lookup arguments together with the found contact; it is invoked only from
	 * onPostExecute and only with a non-null contact.
	 */
	public abstract static class RepresentContactCallBack {
		public abstract void onContactFound(String representEmail, String domainId,
				String naverId, String name, RawContacts contact);
	}

}
