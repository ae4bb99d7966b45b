/*
 * Searches a domain contact directory over HTTPS and turns its JSON reply into a list of
 * RawContacts. searchContacts builds the request URL with buildSearchUrl, which trims the search
 * word and URL-encodes it through encodeQuery. It then queues a JsonRequest on the shared Volley
 * queue and blocks on a RequestFuture until the reply or an error arrives. Each entry of the
 * reply's "data" array becomes one RawContacts flagged as a domain contact.
 */
package com.nhn.android.calendar.common.navercontacts;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.http.JsonRequest;
import com.nhn.android.calendar.support.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NaverWorksContacts {

    private static final String logTag = LogUtils.getTag(NaverWorksContacts.class);
    private static String encoding = "UTF-8";

    public static final String nameOrEmailKey = "nameOrEmail";
    private static final String domainIdKey = "domainId";
    private static final String filterSearchKey = "filterSearch";
    private static final String filterTypeKey = "filterType";
    public static final String naverIdKey = "naverId";
    public static final String nameKey = "name";

    private static final String paramSeparator = "&";
    private static final String domainAutoCompletePath = "/mobile/domainAutoComplete.nhn?";

    /**
     * Returns null only when the search word or domain id is null or empty. Every other outcome
     * returns a list, including network, JSON and server-reported failures; the list is empty when
     * nothing was parsed. The calling thread is blocked until the request finishes.
     */
    public static ArrayList<RawContacts> searchContacts(String domainId, String searchWord, String filterType) {

        if ( TextUtils.isEmpty(searchWord) || TextUtils.isEmpty(domainId) ) {
            return null;
        }

        RequestFuture<JSONObject> future = RequestFuture.newFuture();
        RequestQueue queue = AppComponents.getRequestQueue();

        Log.e("URL", "URL : " + buildSearchUrl(searchWord, domainId, filterType));
        // The same future serves as both response and error listener, so future.get() below either
        // returns the JSON or throws ExecutionException.
        queue.add(new JsonRequest(buildSearchUrl(searchWord, domainId, filterType), null, future, future));

        JSONObject resultObject = null;
        ArrayList<RawContacts> contacts = new ArrayList<>();

        try {
            // get() is called without a timeout, so this waits as long as the queue takes to
            // deliver a reply or an error.
            resultObject = future.get();

            // A reply whose "code" is "FAIL" becomes an IllegalStateException carrying "failtype",
            // which is caught below so the caller gets an empty list. A reply with no "code" key
            // throws JSONException and ends the same way.
            if ( resultObject.getString("code").equals("FAIL") ) {
                throw new IllegalStateException("Failtype : " +resultObject.getString("failtype"));
            }

            JSONArray contactsJsonArray = resultObject.getJSONArray("data");
            int jsonArraySize = contactsJsonArray.length();

            if ( jsonArraySize > 0 ) {
                for ( int i = 0; i < jsonArraySize; i++ ) {

                    // A JSONException on any entry stops the loop, and the entries parsed before
                    // it stay in the returned list.
                    JSONObject object = contactsJsonArray.getJSONObject(i);

                    RawContacts rawContacts = new RawContacts();
                    // optString gives "" for an absent key, so a missing field becomes an empty
                    // string rather than null.
                    rawContacts.setName(object.optString("name"));
                    rawContacts.setEmail(object.optString("domainEmail"));
                    rawContacts.setNaverId(object.optString("naverid"));
                    rawContacts.setDomainContact(true);
                    rawContacts.setTelephone(object.optString("domainTelephone"));

                    contacts.add(rawContacts);
                }
            }

        } catch (InterruptedException e) {
            LogUtils.logError(logTag, "", e);
        } catch (ExecutionException e) {
            LogUtils.logError(logTag, "", e);
        } catch (JSONException e) {
            LogUtils.logError(logTag, "", e);
        } catch (IllegalStateException e) {
            LogUtils.logError(logTag, "", e);
        }

        return contacts;
    }

    /**
     * Only searchWord is trimmed and encoded; domainId and filterType go into the query unchanged.
     * For example, searchWord " kim lee " becomes "kim+lee", giving
     * ...domainAutoComplete.nhn?domainId=<id>&filterSearch=kim+lee&filterType=<type>.
     */
    private static String buildSearchUrl(String searchWord, String domainId, String filterType) {

        searchWord = searchWord.trim();

        String query = encodeQuery(searchWord);

        String contactsUrl = "https://"
                + AppContext.getInstance().getContactsHost() + domainAutoCompletePath
                + domainIdKey + "=" + domainId + paramSeparator
                + filterSearchKey + "=" + query + paramSeparator
                + filterTypeKey + "=" + filterType;

        contactsUrl = contactsUrl.trim();

        return contactsUrl;
    }

    /**
     * On UnsupportedEncodingException the input comes back unencoded. UTF-8 is a charset every
     * Java platform must support, so that branch is not expected to run.
     */
    private static String encodeQuery(String str) {
        try {
            str = URLEncoder.encode(str, encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }
}
