/*
 * Shows one place on a map inside a WebView, with back, recenter, search, open-in-external-map and
 * delete actions. newInstance packs the place name, coordinates, read-only flag and color into
 * arguments and attaches the callback. onViewCreated binds views, reads those arguments, loads an
 * HTML asset whose placeholders are replaced by the map script URL and coordinates, and tints the
 * header and center button. The more button opens a popup; its delete entry shows a confirm
 * dialog, and a positive answer with REQUEST_DELETE_CODE notifies the callback and pops the back
 * stack. The WebView follows fragment pause and resume and is torn down in onDestroyView.
 */
package com.nhn.android.calendar.ui.write;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.AppUtils;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.config.AppConfig;
import com.nhn.android.calendar.support.map.AssetFileLoadTask;
import com.nhn.android.calendar.support.map.NaverMapUrlSchemeSupport;
import com.nhn.android.calendar.support.map.PlaceInfo;
import com.nhn.android.calendar.support.util.DrawableUtils;
import com.nhn.android.calendar.ui.dialog.DialogFactory;
import com.nhn.android.calendar.ui.dialog.v4.AlertDialogFragment;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class MapViewFragment extends Fragment implements View.OnClickListener,
        AlertDialogFragment.OnButtonClickListener {
    /**
     * Keys written by newInstance and read back by readArguments; both sides must use the same key
     * and type.
     */
    private static final String KEY_PLACE_NAME = "placeName";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_READ_ONLY = "readOnly";
    private static final String KEY_CALENDAR_COLOR = "calendarColor";

    /**
     * Markers in the HTML asset that setupWebView replaces with the map script URL and the
     * coordinates before loading.
     */
    private static final String MAP_JS_PLACEHOLDER = "$$_MAP_JS_$$";
    private static final String LATITUDE_PLACEHOLDER = "$$_LATITUDE_$$";
    private static final String LONGITUDE_PLACEHOLDER = "$$_LONGITUDE_$$";
    /**
     * Runs inside the loaded page and depends on map and targetLocation existing there.
     */
    private static final String MAP_CENTER_SCRIPT = "javascript:map.setCenter(targetLocation);";

    /**
     * Request code given to the delete dialog; onPositiveClicked acts only on this value.
     */
    private static final int REQUEST_DELETE_CODE = 33;

    public static final String TAG = MapViewFragment.class.getSimpleName();

    @BindView(R.id.write_header) RelativeLayout header;
    @BindView(R.id.view_map_search) ImageView searchButton;
    @BindView(R.id.view_map_webview_holder) FrameLayout webViewHolder;
    @BindView(R.id.view_map_webview) WebView webView;
    @BindView(R.id.view_map_center) ImageView mapCenterButton;

    /**
     * Copied from the arguments in onViewCreated and hold defaults until then.
     */
    private boolean readOnly = false;
    private double latitude;
    private double longitude;
    private String placeName;
    private int calendarColor;
    /**
     * Replaced on each tap of the more button; dismissPopupAndDelete dismisses the latest one.
     */
    private PopupWindow popupWindow;

    /**
     * Kept only in this field, so an instance the framework recreates from arguments has no
     * callback; every use checks for null.
     */
    private MapViewFragmentInterface callback;
    /**
     * Page loading can finish after onDestroyView has nulled webView, so the result is then
     * dropped. A failed load is only logged, and the WebView stays empty.
     */
    private AssetFileLoadTask.OnTaskListener assetLoadListener = new AssetFileLoadTask.OnTaskListener() {
        @Override
        public void onAssetFileLoaded(String baseHost, String fileText) {
            if (webView == null) {
                return;
            }
            webView.loadDataWithBaseURL(baseHost, fileText, "text/html", "utf-8", null);
        }

        @Override
        public void onAssetFileLoadingFailed() {
            Timber.d("onAssetFileLoadingFailed");
        }
    };

    /**
     * Requires the arguments that newInstance sets; a missing key yields null, 0 or false.
     */
    private void readArguments() {
        placeName = getArguments().getString(KEY_PLACE_NAME);
        latitude = getArguments().getDouble(KEY_LATITUDE);
        longitude = getArguments().getDouble(KEY_LONGITUDE);
        readOnly = getArguments().getBoolean(KEY_READ_ONLY);
        calendarColor = getArguments().getInt(KEY_CALENDAR_COLOR);
    }

    private void setupViews() {
        if (readOnly) {
            searchButton.setVisibility(View.GONE);
        }

        setupWebView();
    }

    private void setupWebView() {
        ViewCompat.P1(webView, 2);
        // JavaScript is enabled because the page runs the map script and MAP_CENTER_SCRIPT;
        // caching is off for this WebView.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setBackgroundColor(Color.TRANSPARENT);

        WebSettings settingsMap = webView.getSettings();
        settingsMap.setJavaScriptEnabled(true);
        settingsMap.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The page is loaded with the calendar host over https as its base URL, so relative URLs
        // in the asset resolve against it; the text arrives through assetLoadListener.
        String baseHost = "https://" + AppConfig.getInstance().getCalendarHost();
        AssetFileLoadTask task = new AssetFileLoadTask(getActivity(), baseHost, "html/mapViewer.html"
                , assetLoadListener);
        task.addReplacement(MAP_JS_PLACEHOLDER, 2, AppConfig.getInstance().getMapJavascriptUrl());
        task.addReplacement(LATITUDE_PLACEHOLDER, 2, Double.toString(latitude));
        task.addReplacement(LONGITUDE_PLACEHOLDER, 2, Double.toString(longitude));
        task.load();
    }

    /**
     * The callback is not stored in the arguments, so only instances built here have one.
     */
    public static MapViewFragment newInstance(PlaceInfo placeInfo, boolean readOnly
            , int calendarColor, MapViewFragmentInterface callback) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_PLACE_NAME, placeInfo.getPlaceName());
        arguments.putDouble(KEY_LATITUDE, placeInfo.getLatitude());
        arguments.putDouble(KEY_LONGITUDE, placeInfo.getLongitude());
        arguments.putBoolean(KEY_READ_ONLY, readOnly);
        arguments.putInt(KEY_CALENDAR_COLOR, calendarColor);

        MapViewFragment mapViewFragment = new MapViewFragment();
        mapViewFragment.setArguments(arguments);
        mapViewFragment.setCallback(callback);
        return mapViewFragment;
    }

    private void dismissPopupAndDelete() {
        popupWindow.dismiss();
        showDeleteConfirmDialog();
    }

    /**
     * A blank name is replaced with the localized custom-location label and kept in placeName. If
     * no activity handles the map intent, AppUtils.launchMarket is called with the map app's
     * package name.
     */
    private void openNaverMap() {
        if (StringUtils.isBlank(placeName)) {
            placeName = getString(R.string.write_place_custom_location);
        }
        Intent intent = NaverMapUrlSchemeSupport.createMapIntent(latitude, longitude, placeName);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.launchMarket(getActivity(), "com.nhn.android.nmap");
        }
    }

    /**
     * Notifies the callback before leaving, then pops the back stack.
     */
    private void handleDelete() {
        if (callback != null) {
            callback.onClickDelete();
        }
        getFragmentManager().popBackStack();
    }

    /**
     * The header and the rounded shape behind the center button both take the calendar color.
     */
    private void applyColorTheme() {
        header.setBackgroundColor(calendarColor);

        Drawable drawable = getResources().getDrawable(R.drawable.shape_round);
        DrawableUtils.applyColor(drawable, calendarColor);
        mapCenterButton.setBackground(drawable);
    }

    private void setCallback(MapViewFragmentInterface callback) {
        this.callback = callback;
    }

    /**
     * Handles the two popup entries whose listeners onClickMore sets to this fragment; other ids
     * are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_view_naver_map:
                openNaverMap();
                break;
            case R.id.map_view_delete:
                dismissPopupAndDelete();
                break;
            default:
        }
    }

    @OnClick(R.id.view_map_back)
    public void onClickBack(View v) {
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.view_map_center)
    public void onClickCenter(View v) {
        // After onDestroyView, webView is null and the tap does nothing.
        if (webView == null) {
            return;
        }

        try {
            webView.evaluateJavascript(MAP_CENTER_SCRIPT, null);
        } catch (NullPointerException ignore) {
        }
    }

    @OnClick(R.id.view_map_more)
    public void onClickMore(View v) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // header is passed only so the popup layout gets parent layout params; the view is not
        // attached to it.
        View popupView = inflater.inflate(R.layout.map_view_popup, header, false);
        popupView.findViewById(R.id.map_view_naver_map).setOnClickListener(this);

        View deleteButton = popupView.findViewById(R.id.map_view_delete);
        // In read-only mode the delete entry is hidden and gets no listener, so
        // dismissPopupAndDelete cannot run.
        if (readOnly) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setOnClickListener(this);
        }

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background, outside touches and focus let a tap outside or the back key
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The negative y offset of the anchor's height puts the popup's top at the anchor's top,
        // right-aligned to it.
        PopupWindowCompat.showAsDropDown(popupWindow, v, 0, -v.getHeight(), Gravity.RIGHT | Gravity.TOP);
    }

    @OnClick(R.id.view_map_search)
    public void onClickSearch(View v) {
        if (callback != null) {
            callback.onClickSearch();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.map_view_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        // The callback is told first, while the views still exist; then the WebView is detached
        // from its holder before being stopped and destroyed.
        if (callback != null) {
            callback.onFragmentDestroy();
        }

        if (webView != null) {
            webViewHolder.removeView(webView);
            webView.clearFocus();
            webView.stopLoading();
            webView.onPause();
            webView.destroyDrawingCache();
            webView.destroy();
            webView.removeAllViews();
        }

        super.onDestroyView();

        // Cleared after teardown so the load listener and click handlers see null and return.
        webView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // pauseTimers pauses JavaScript timers for every WebView in the process; onResume
            // undoes it with resumeTimers.
            webView.pauseTimers();
            webView.onPause();
        }
    }

    @Override
    public void onNegativeClicked(int requestCode) {
    }

    @Override
    public void onNeutralClicked(int requestCode) {
    }

    @Override
    public void onPositiveClicked(int requestCode, String tag) {
        if (requestCode == REQUEST_DELETE_CODE) {
            handleDelete();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        readArguments();
        setupViews();
        applyColorTheme();
    }

    public interface MapViewFragmentInterface {
        void onClickSearch();

        void onClickDelete();

        WriteType getWriteType();

        void onFragmentDestroy();

        FragmentManager getFragmentManager();
    }

    /**
     * The dialog carries REQUEST_DELETE_CODE, and onPositiveClicked acts on that code; the
     * negative and neutral buttons do nothing here.
     */
    public void showDeleteConfirmDialog() {
        DialogFactory.ofFragment(this, REQUEST_DELETE_CODE)
                .createBuilder()
                .setTitle(R.string.delete)
                .setMessage(R.string.write_place_delete_map_confirm)
                .setDefaultButtons()
                .show();
    }
}
