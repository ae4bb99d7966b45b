package com.nhn.webkit.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps a web view together with its cookie, navigation, URI filter and page info collaborators,
 * each of which can be replaced through its setter. create builds the web view the other methods
 * act on. The host forwards onResume, onPause and onDestroy, or calls subscribeLifecycle instead.
 * That method takes a plain Object, so a wrong owner type is not caught at compile time. Every
 * callback getter is declared non-null, so callers may invoke the result without checking. getUrl
 * is the only accessor here that may return null. The download callback receives four Strings, a
 * Long and a String, in that order. onActivityResult accepts a null Intent. The activity result
 * and navigation callbacks keep the spelling getActivityReuslts and setActivityReuslts as
 * declared.
 */
public interface WebViewController {
	/**
	 * Create WebView that the interface have.
	 *
	 * @param bundle The Bundle object containing the activity's previous state,
	 *                             if the state is available.
	 */
	void create(@Nullable Bundle bundle);

	/**
	 * Call by onResume() life cycle.
	 */
	void onResume();

	/**
	 * Save state of the web view in outState.
	 *
	 * @param outState A Bundle object to save the state in.
	 */
	void saveInstanceState(@Nullable Bundle outState);

	/**
	 * Call by onPause() life cycle.
	 */
	void onPause();

	/**
	 * Calls by onDestroy() life cycle.
	 */
	void onDestroy();

	/**
	 * Set name on the web view.
	 *
	 * @param name name of the web view.
	 */
	void setName(@NotNull String name);

	/**
	 * Get name of the web view.
	 *
	 * @return name of the web view.
	 */
	@NotNull
	String getName();

	/**
	 * Set service code of the web view.
	 *
	 * @param serviceCode service code of the web view.
	 */
	void setServiceCode(@NotNull String serviceCode);

	/**
	 * Loads the given URL.
	 *
	 * @param url The URL of the resource to load.
	 */
	void loadURL(@NotNull String url);

	/**
	 * Loads the given {@link DataRequest}.
	 *
	 * @param data request to load.
	 */
	void load(@NotNull DataRequest data);

	/**
	 * Loads the given {@link WebRequest}.
	 *
	 * @param data request to load.
	 */
	void load(@NotNull WebRequest data);

	/**
	 * Get url associated the web view. If there is no url, null
	 * will be returned.
	 *
	 * @return url associated the web view. If there is no url, null
	 */
	@Nullable
	String getUrl();

	/**
	 * Set view event.
	 *
	 * @param viewEvent view event.
	 */
	void setViewEvent(@NotNull ViewEvent viewEvent);

	/**
	 * Get view event.
	 *
	 * @return view event.
	 */
	@NotNull
	ViewEvent getViewEvent();

	/**
	 * Get the web view that {@link WebViewController} has.
	 *
	 * @return the web view that {@link WebViewController} has.
	 */
	@NotNull
	View getWebView();

	/**
	 * Returns a container view for the web view.
	 *
	 * @return a container view for the web view.
	 */
	@NotNull
	View getView();

	/**
	 * Stops loading.
	 */
	void stopLoading();

	/**
	 * Reloads the current page.
	 */
	void reload();

	/**
	 * Clears the navigation history.
	 */
	void clearHistory();

	/**
	 * Register JavaScript interface.
	 *
	 * @param javascriptInterface interface object.
	 * @param bridgeName name of the interface in JavaScript.
	 */
	void addJavascriptInterface(@NotNull Object javascriptInterface, @NotNull String bridgeName);

	/**
	 * Register JavaScript interfaces.
	 *
	 * @param javascriptInterfaces interfaces by name.
	 */
	void addJavascriptInterface(@NotNull Map<String, ?> javascriptInterfaces);

	/**
	 * Set web settings.
	 *
	 * @param settings values for web settings.
	 */
	void setWebSettings(@NotNull Map<String, ?> settings);

	/**
	 * Set OnLoadingEvent.
	 *
	 * @param onLoadingEvent OnLoadingEvent value
	 */
	void setOnLoadingEvent(
			@NotNull Function2<? super WebViewController, ? super WebLoadingEvent, Unit> onLoadingEvent);

	/**
	 * Get OnLoadingEvent.
	 * @return OnLoadingEvent.
	 */
	@NotNull
	Function2<WebViewController, WebLoadingEvent, Unit> getOnLoadingEvent();

	/**
	 * Set OnVideoFullscreen event.
	 *
	 * @param onVideoFullscreen OnVideoFullscreen value.
	 */
	void setOnVideoFullscreen(@NotNull Function2<? super WebViewController, ? super Boolean, Unit> onVideoFullscreen);

	/**
	 * Get OnVideoFullscreen event.
	 *
	 * @return OnVideoFullscreen event.
	 */
	@NotNull
	Function2<WebViewController, Boolean, Unit> getOnVideoFullscreen();

	/**
	 * Set onDownloadStart event to control what is done for a download.
	 *
	 * @param onDownloadStart onDownloadStart action.
	 */
	void setOnDownloadStart(@NotNull Function6<? super String, ? super String, ? super String, ? super String,
			? super Long, ? super String, Unit> onDownloadStart);

	/**
	 * Get onDownloadStart event.
	 *
	 * @return onDownloadStart event.
	 */
	@NotNull
	Function6<String, String, String, String, Long, String, Unit> getOnDownloadStart();

	/**
	 * Set OnNavigationRequest event.
	 *
	 * @param onNavigationIntent handle uri and client determines to process it or not.
	 */
	void setOnNavigationRequest(@NotNull Function1<? super Uri, Boolean> onNavigationIntent);

	/**
	 * Get OnNavigationRequest event.
	 *
	 * @return OnNavigationRequest event.
	 */
	@NotNull
	Function1<Uri, Boolean> getOnNavigationRequest();

	/**
	 * Set onLaunchIntent event.
	 *
	 * @param onLaunchIntent onLaunchIntent set by a client.
	 */
	void setOnLaunchIntent(@NotNull Function2<? super Intent, ? super Integer, Unit> onLaunchIntent);

	/**
	 * Get onLaunchIntent set by a client.
	 *
	 * @return onLaunchIntent set by a client.
	 */
	@NotNull
	Function2<Intent, Integer, Unit> getOnLaunchIntent();

	/**
	 * Set callback actions after OnActivityResult.
	 *
	 * @param activityResults callback actions after OnActivityResult.
	 */
	void setActivityReuslts(@NotNull List<Function3<Integer, Integer, Intent, Unit>> activityResults);

	/**
	 * Get callback actions after OnActivityResult.
	 *
	 * @return callback actions after OnActivityResult.
	 */
	@NotNull
	List<Function3<Integer, Integer, Intent, Unit>> getActivityReuslts();

	/**
	 * Handles the result of another activity.
	 *
	 * @param requestCode request code of intent.
	 * @param resultCode result code of intent.
	 * @param data data of intent.
	 */
	void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

	/**
	 * Posts an action to run on the UI thread.
	 *
	 * @param action The action to be run on the UI thread
	 *
	 * @return true if the Runnable was successfully placed in to the message queue.
	 */
	boolean post(@NotNull Runnable action);

	/**
	 * Get a WebCookieControl to control cookie related things.
	 *
	 * @return cookie control related things.
	 */
	@NotNull
	WebCookieControl getCookie();

	/**
	 * Set a WebCookieControl for Cookie.
	 *
	 * @param cookieControl cookie control.
	 */
	void setCookie(@NotNull WebCookieControl cookieControl);

	/**
	 * Get a WebNavigationControl to control navigation related things.
	 *
	 * @return navigation related things.
	 */
	@NotNull
	WebNavigationControl getNavigation();

	/**
	 * Set a WebNavigationControl for navigation.
	 *
	 * @param navigationControl navigation control.
	 */
	void setNavigation(@NotNull WebNavigationControl navigationControl);

	/**
	 * Set a WebUriFilter for uri filter.
	 *
	 * @param navigationFilter uri filter.
	 */
	void setNavigationFilter(@NotNull WebUriFilter navigationFilter);

	/**
	 * Get a WebUriFilter to filter navigation.
	 *
	 * @return uri filter.
	 */
	@NotNull
	WebUriFilter getNavigationFilter();

	/**
	 * Get a WebPageInfo for the web page.
	 *
	 * @return web page related things.
	 */
	@NotNull
	WebPageInfo getWebPageInfo();

	/**
	 * Set a WebPageInfo for page info.
	 *
	 * @param webPageInfo page info.
	 */
	void setWebPageInfo(@NotNull WebPageInfo webPageInfo);

	/**
	 * Executes the specified Javascript in WebView.
	 *
	 * @param script Javascript to be executed in WebView.
	 * @param callback Function called after executing Javascript.
	 */
	void evaluateJavascript(@NotNull String script, @NotNull Function1<? super String, Unit> callback);

	/**
	 * Subscribes to the lifecycle of the given owner.
	 */
	void subscribeLifecycle(@NotNull Object lifecycleOwner);
}
