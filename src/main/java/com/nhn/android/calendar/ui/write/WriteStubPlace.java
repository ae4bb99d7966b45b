/*
 * Manages the place field of an event-writing screen. It has a place view layer with a free-text
 * name box and a static map thumbnail, plus a search layer that is inflated on first use, whose
 * query shows either recent-place history or remote search results. All edits go into one
 * PlaceInfo that getStubValue returns: typing in the name box changes only the name, while binding
 * an event, picking a result or deleting the map also changes map type and coordinates and reloads
 * the thumbnail. Late search responses and thumbnail callbacks are dropped by checking them
 * against the current query or a request counter.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.api.map.MapApiClient;
import com.nhn.android.calendar.api.map.PlaceData;
import com.nhn.android.calendar.api.staticmap.StaticMapApiClient;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.PlaceHistoryBO;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.EventDetail;
import com.nhn.android.calendar.db.model.Place;
import com.nhn.android.calendar.model.type.EditType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.location.LocationLoader;
import com.nhn.android.calendar.support.map.MapType;
import com.nhn.android.calendar.support.map.PlaceInfo;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.support.util.ColorUtils;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.DrawableUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Response;

import timber.log.Timber;

public class WriteStubPlace extends WriteStub implements StubListener,
        WriteStub.OnDialogButtonClickListener, PlaceSearchAdapter.PlaceSearchAdapterListener, View.OnFocusChangeListener,
        MapViewFragment.MapViewFragmentInterface, LocationLoader.LocationLoadListener {

    /**
     * Search layer views stay null until initSearchLayer first inflates its stub, which is why the
     * color helpers null-check them.
     */
    private ViewGroup searchLayer;
    private EditText searchEdit;
    private TextView noResultText;
    private RecyclerView searchResultList;
    private TextView searchCancelText;
    private ImageButton searchClearButton;
    private View headerView;

    /**
     * Place view layer views are inflated by initPlaceViewLayer, which the constructor calls, so
     * they exist before any other method runs.
     */
    private ViewGroup placeViewLayer;
    private EditText placeNameEdit;
    private ImageView searchStartButton;
    private ImageView mapButton;

    /**
     * setPlace replaces this with a new instance, so a reference taken earlier from getStubValue
     * keeps pointing at the old object.
     */
    private PlaceInfo placeInfo = new PlaceInfo();
    /**
     * Set by disablePlaceViewForMap and never cleared here; while true, onClick ignores every view
     * except the map button.
     */
    private boolean inMapMode = false;
    private PlaceHistoryBO placeHistory;
    // when set, the search layer opens with an empty query instead of the current place name
    private boolean clearSearchOnOpen = false;

    private PlaceSearchAdapter searchAdapter;
    private LocationLoader locationLoader;
    /**
     * Null until LocationLoader reports a fix, and reset to null when loading is canceled;
     * searchPlaces picks the nearby or plain search from it.
     */
    private Location lastLocation;

    private MapApiClient mapApiClient = new MapApiClient();

    /**
     * Bumped on every loadStaticMap call, so only the callback carrying the latest id may show its
     * bitmap.
     */
    private int staticMapRequestId = 0;

    private CompositeDisposable disposables = new CompositeDisposable();

    public WriteStubPlace(Context context,
                          AppCompatActivity activity,
                          WriteStub.WriteListener listener,
                          OnWriteActivityModeListener modeListener) {
        super(context, activity, listener, modeListener);

        // Only the place view is inflated eagerly; the search layer waits until handleBack opens
        // it.
        placeHistory = new PlaceHistoryBO();
        searchAdapter = new PlaceSearchAdapter(context, this);
        locationLoader = new LocationLoader(this);

        initPlaceViewLayer();
    }

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Returns null until the search layer has been inflated at least once.
     */
    @Override
    public ViewGroup getStubView2() {
        return searchLayer;
    }

    public void clearDisposables() {
        disposables.b();
    }

    /**
     * Unlike disablePlaceViewForMap, this also disables the map button and leaves inMapMode false,
     * so the place field becomes fully inert.
     */
    public void disablePlaceView() {
        if (placeViewLayer != null) {
            placeViewLayer.setEnabled(false);
            searchStartButton.setEnabled(false);
            placeNameEdit.setEnabled(false);
            mapButton.setEnabled(false);
        }
    }

    @Override
    protected void onStubShown() {
    }

    @Override
    protected void bindEvent(EventData event) {
        EventDetail detail = event.getEventDetail();
        setPlace(detail.addressId, event.getEvent().place, detail.mapType, detail.latitude, detail.longitude);
    }

    /**
     * Setting empty text fires searchWatcher, so the list switches to place history without an
     * explicit call here.
     */
    private void clearSearchInput() {
        searchEdit.setText("");
        writeListener.showKeyboard(searchEdit);
    }

    /**
     * The early return removes duplicate work: refreshSearchInput calls this right after setText
     * has already fired the watcher with the same text, so the second call does nothing.
     */
    private void onSearchQueryChanged(String query) {
        if (StringUtils.equals(searchAdapter.getQuery(), query)) {
            return;
        }

        searchAdapter.setQuery(query);
        // Visibility uses isEmpty while the branch below uses isBlank, so a query of only spaces
        // shows the clear button and also the history list.
        searchClearButton.setVisibility(StringUtils.isEmpty(query) ? View.GONE : View.VISIBLE);

        if (StringUtils.isBlank(query)) {
            showPlaceHistory(query);
        } else {
            noResultText.setVisibility(View.GONE);
            searchPlaces(query);
        }
    }

    /**
     * On later openings the inflated views are reused, but the input is seeded again and both
     * color helpers run again.
     */
    private void initSearchLayer() {
        if (searchLayer != null) {
            refreshSearchInput();
            applySearchColors();
            applyHeaderColor();
            return;
        }

        View stubRoot = writeListener.inflateViewStub(R.id.write_place_edit_stub);

        searchLayer = (ViewGroup) stubRoot.findViewById(R.id.write_place_search_layer);

        searchEdit = (EditText) stubRoot.findViewById(R.id.write_place_search);
        noResultText = (TextView) stubRoot.findViewById(R.id.write_place_search_no_result);
        searchResultList = (RecyclerView) stubRoot.findViewById(R.id.write_place_search_result);
        searchCancelText = (TextView) stubRoot.findViewById(R.id.write_place_search_cancel);
        searchClearButton = (ImageButton) stubRoot.findViewById(R.id.write_place_search_clear);

        headerView = stubRoot.findViewById(R.id.write_header);

        searchClearButton.setOnClickListener(this);
        searchCancelText.setOnClickListener(this);

        // The watcher is attached before refreshSearchInput so that seeding the text starts a
        // search or shows history right away.
        searchEdit.addTextChangedListener(searchWatcher);

        searchResultList.setLayoutManager(new LinearLayoutManager(context));
        searchResultList.setAdapter(searchAdapter);

        refreshSearchInput();
        applySearchColors();
        applyHeaderColor();
    }

    private void initPlaceViewLayer() {
        if (placeViewLayer == null) {
            View stubRoot = writeListener.inflateViewStub(R.id.write_place_view_stub);

            placeViewLayer = (ViewGroup) stubRoot.findViewById(R.id.write_place_view_layer);

            placeNameEdit = (EditText) stubRoot.findViewById(R.id.write_place_name);
            searchStartButton = (ImageView) stubRoot.findViewById(R.id.write_place_search_start);
            mapButton = (ImageView) stubRoot.findViewById(R.id.write_place_map);

            placeNameEdit.addTextChangedListener(placeNameWatcher);
            placeNameEdit.setOnFocusChangeListener(this);

            placeNameEdit.setOnClickListener(this);
            placeViewLayer.setOnClickListener(this);
            searchStartButton.setOnClickListener(this);
            mapButton.setOnClickListener(this);
        }
    }

    /**
     * The equality check keeps programmatic setText calls quiet: setPlace and onPlaceClicked store
     * the name in placeInfo first, so the watcher sees equal text and does not show the add
     * button.
     */
    private TextWatcher placeNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.equals(placeInfo.getPlaceName(), s.toString())) {
                return;
            }
            placeInfo.setPlaceName(s.toString());
            writeListener.setVisibleAddBtn(true);
        }
    };

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String query = s.toString();
            onSearchQueryChanged(query);
        }
    };

    /**
     * A name of only whitespace counts as no name.
     */
    private boolean hasPlaceName() {
        return StringUtils.isNotBlank(placeInfo.getPlaceName());
    }

    private boolean isPlaceViewDisabled() {
        return placeViewLayer != null && !placeViewLayer.isEnabled();
    }

    @Override
    protected Object getStubValue() {
        return placeInfo;
    }

    /**
     * An unsuccessful HTTP response is ignored, leaving the empty list that requestPlaceSearch
     * showed before sending.
     */
    private void onSearchResponse(String query, Response<PlaceData> response) throws Exception {
        if (response.isSuccessful()) {
            updateSearchResults(query, response.body());
        }
    }

    private void onSearchWithLocationResponse(String query, Response<PlaceData> response) throws Exception {
        if (response.isSuccessful()) {
            updateSearchResults(query, response.body());
        }
    }

    /**
     * Returns Unit (here null) so it can serve as the result of the Kotlin-style thumbnail
     * callback in loadStaticMap.
     */
    private Unit showStaticMap(Bitmap bitmap) {
        mapButton.setImageBitmap(bitmap);
        mapButton.setVisibility(View.VISIBLE);

        return null;
    }

    private void requestPlaceSearch(String query) {
        // Clears the list under the new query before the request, so results for an earlier query
        // never remain on screen under this one.
        searchAdapter.showCustomResults(query, Collections.<Place> emptyList());

        addDisposable(mapApiClient.searchPlace(query)
                .W0(response -> onSearchResponse(query, response),
                        throwable -> {
                            // Failures are only logged; the list stays empty.
                            Timber.d("MapApi requestPlaceSearch error: %s", throwable.getMessage());
                        }));
    }

    /**
     * Loading starts on every search, but this call uses whatever lastLocation holds once
     * startLoading returns, and a fix that arrives later serves the next query.
     */
    private void searchPlaces(String query) {
        locationLoader.startLoading();

        if (lastLocation == null) {
            requestPlaceSearch(query);
        } else {
            requestPlaceSearchWithLocation(query, lastLocation);
        }
    }

    private void requestPlaceSearchWithLocation(String query, @NonNull Location location) {
        searchAdapter.showCustomResults(query, Collections.<Place> emptyList());

        addDisposable(mapApiClient.searchPlaceNearLocation(query, location)
                .W0(response -> onSearchWithLocationResponse(query, response),
                        throwable -> {
                            Timber.d("MapApi requestPlaceSearchWithLocation error: %s", throwable.getMessage());
                        }));
    }

    /**
     * The hint uses the text color at 40% alpha, and the clear icon is tinted to the same text
     * color.
     */
    private void applySearchColors() {
        if (searchEdit == null  || searchCancelText == null || searchClearButton == null) {
            return;
        }

        searchEdit.setTextColor(uiColor.getTextColor());
        searchEdit.setHintTextColor(ColorUtils.withAlpha(uiColor.getTextColor(), 0.4f));

        searchCancelText.setTextColor(uiColor.getTextColor());

        Drawable tintDrawable = DrawableUtils.tintDrawable(searchClearButton.getDrawable(), uiColor.getTextColor());
        searchClearButton.setImageDrawable(tintDrawable);
    }

    private void applyHeaderColor() {
        if (headerView == null) {
            return;
        }

        headerView.setBackgroundColor(uiColor.getHeaderColor());
    }

    /**
     * Example: after onClickSearch the query is "", the flag is cleared and the keyboard opens;
     * otherwise a place name such as "Cafe" is copied in, the cursor goes to the end and a search
     * starts without raising the keyboard.
     */
    private void refreshSearchInput() {
        String query;

        if (clearSearchOnOpen) {
            query = "";
            clearSearchOnOpen = false;
        } else {
            query = placeNameEdit.getText().toString();
        }

        searchEdit.setText(query);
        searchEdit.setSelection(searchEdit.getText().length());
        searchEdit.requestFocus();

        onSearchQueryChanged(query);

        if (StringUtils.isEmpty(query)) {
            writeListener.showKeyboard(searchEdit);
        }
    }

    /**
     * The blank query is passed along with the history so the adapter's stored query matches the
     * current input.
     */
    private void showPlaceHistory(String query) {
        List<Place> recentPlaces = placeHistory.getRecentPlaces();

        searchAdapter.showSearchResults(query, recentPlaces);

        if (CollectionUtils.isNullOrEmpty(recentPlaces)) {
            noResultText.setText(R.string.write_place_no_history);
            noResultText.setVisibility(View.VISIBLE);
        } else {
            noResultText.setVisibility(View.GONE);
        }
    }

    /**
     * Accessibility for the form is switched off while the map fragment is shown and switched back
     * on in onFragmentDestroy.
     */
    private void openMapView() {
        writeListener.hideKeyboard();
        setAccessibilityImportance(false);

        MapViewFragment mapView = MapViewFragment.newInstance(placeInfo, inMapMode, uiColor.getHeaderColor(), this);

        writeListener.getSupportFragmentManager().beginTransaction()
                .J(R.anim.right_in, R.anim.right_out, R.anim.right_in, R.anim.right_out)
                .c(R.id.write_fragment_container, mapView, MapViewFragment.TAG)
                .k(MapViewFragment.TAG)
                .m();

        Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.PLACE_SEE_MAP);
    }

    /**
     * The thumbnail is hidden and the counter bumped before the NONE check, so clearing the map
     * also cancels any thumbnail still loading.
     */
    private void loadStaticMap(PlaceInfo placeInfo) {
        mapButton.setVisibility(View.GONE);
        final int requestId = ++staticMapRequestId;

        if (MapType.NONE.equals(placeInfo.getMapType())) {
            return;
        }

        // Example: a 1080 px wide screen gives a width of 1080 / 2.5 = 432 and a height of 432 /
        // 2.3 = 187.8, cast down to 187.
        int mapWidth = (int) (DisplayUtils.getScreenWidth() / 2.5);
        int mapHeight = (int) (mapWidth / 2.3);

        StaticMapApiClient.getInstance().loadStaticMap(mapWidth, mapHeight,
                placeInfo.getLatitude(), placeInfo.getLongitude(),
                bitmap -> requestId == staticMapRequestId ? showStaticMap(bitmap) : null);
    }

    /**
     * Drops responses for outdated queries; for example, typing "ab" and then "abc" leaves the
     * adapter query at "abc", so the late response for "ab" is ignored.
     */
    private void updateSearchResults(String query, @Nullable PlaceData placeData) {
        if (!StringUtils.equals(searchAdapter.getQuery(), query)) {
            return;
        }

        // A missing body, message or result, or an error in the message, all show an empty list
        // rather than keeping older results.
        if (placeData == null || placeData.getMessage() == null || placeData.getMessage().getResult() == null) {
            searchAdapter.showCustomResults(query, new ArrayList<>());
        } else {
            if (placeData.getMessage().getError() != null) {
                searchAdapter.showCustomResults(query, new ArrayList<>());
            } else {
                searchAdapter.showCustomResults(query, placeData.getMessage().getResult().getPlaces());
            }
        }
    }

    /**
     * A blank name is stored as "". The fields are filled before setText so the name watcher
     * returns early, and the thumbnail is then reloaded from the new PlaceInfo.
     */
    protected void setPlace(int addressId, String place, MapType mapType, Double latitude, Double longitude) {
        placeInfo = new PlaceInfo();

        initPlaceViewLayer();

        place = StringUtils.isBlank(place) ? "" : place;

        placeInfo.setPlaceId(addressId);
        placeInfo.setPlaceName(place);
        placeInfo.setMapType(mapType);
        placeInfo.setLatitude(latitude);
        placeInfo.setLongitude(longitude);

        placeNameEdit.setText(place);

        loadStaticMap(placeInfo);
    }

    /**
     * An empty name does not overwrite an existing one; any other value resets the place to id -1
     * with no map, which hides the thumbnail.
     */
    protected void setPlaceByName(String place) {
        if (hasPlaceName() && StringUtils.isEmpty(place)) {
            return;
        }

        setPlace(-1, place, MapType.NONE, 0.0, 0.0);
    }

    /**
     * Focusability is toggled together with touch-mode focusability; only enabling raises the
     * keyboard and sends the analytics event.
     */
    public void setNameEditable(boolean editable) {
        placeNameEdit.setFocusable(editable);
        placeNameEdit.setFocusableInTouchMode(editable);

        if (editable) {
            writeListener.showKeyboard(placeNameEdit);

            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.PLACE);
        }
    }

    /**
     * The map button is left enabled so the inMapMode branch of onClick can still open the map.
     */
    public void disablePlaceViewForMap() {
        inMapMode = true;

        if (placeViewLayer != null) {
            placeViewLayer.setEnabled(false);
            searchStartButton.setEnabled(false);
            placeNameEdit.setEnabled(false);
        }
    }

    /**
     * Hides the search layer and goes back to the place view, which is inflated only if it somehow
     * is not already.
     */
    @Override
    protected void refreshButtons() {
        super.refreshButtons();

        hideStub(searchLayer);
        initPlaceViewLayer();
    }

    @Override
    public void editStart() {
        writeListener.getSupportFragmentManager().j1(MapViewFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Used after a result is picked or confirmed, so the search layer closes and the place view
     * remains.
     */
    @Override
    protected void enterEditMode() {
        super.enterEditMode();

        hideStub(searchLayer);
        initPlaceViewLayer();
    }

    /**
     * initSearchLayer must run before showStubAt, because on the first call searchLayer is still
     * null; the layer is placed at the place view's vertical position.
     */
    @Override
    protected void handleBack() {
        super.handleBack();

        onStubReset();
        writeListener.clearContentFocusChangeListener();
        setNameEditable(false);

        initSearchLayer();
        showStubAt(searchLayer, this, placeViewLayer.getY());
    }

    /**
     * Sends the analytics event only for all-day and general schedules.
     */
    @Override
    protected void onStubReset() {
        if (writeListener.getScheduleType() == ScheduleType.ALLDAY
                || writeListener.getScheduleType() == ScheduleType.GENERAL) {
            Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.PLACE_FIND_MAP);
        }
    }

    @Override
    public FragmentManager getFragmentManager() {
        return writeListener.getWriteActivityFragmentManager();
    }

    @Override
    public WriteType getWriteType() {
        return writeListener.getWriteType();
    }

    @Override
    protected boolean isEditable() {
        return true;
    }

    /**
     * Keeps the name and the stored coordinates but sets the map type to NONE, so the thumbnail is
     * hidden and the add button is shown.
     */
    @Override
    public void onClickDelete() {
        placeInfo.setMapType(MapType.NONE);

        loadStaticMap(placeInfo);

        writeListener.setVisibleAddBtn(true);
    }

    @Override
    public void onClickDialogItem(View view) {
        onClick(view);
    }

    /**
     * The flag must be set before handleBack, because refreshSearchInput reads and clears it while
     * the search layer opens.
     */
    @Override
    public void onClickSearch() {
        clearSearchOnOpen = true;
        handleBack();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The search start button is shown only while the name box has focus.
        if (v.getId() == R.id.write_place_name) {
            if (hasFocus) {
                searchStartButton.setVisibility(View.VISIBLE);

                Nds.sendEvent(NdsEvents.Screen.EVENT_ADD, NdsEvents.Category.EDIT, NdsEvents.Action.PLACE);
            } else {
                searchStartButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checks run in a fixed order: map mode first, then the modify-mode dialog, then normal
     * handling of each view.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (inMapMode) {
            if (viewId == R.id.write_place_map) {
                openMapView();
            }
            return;
        }

        // When modifying, taps on the place layer, name box or map button go to showRepeatDialog
        // instead of acting directly.
        if (getEditType2() == EditType.MODIFY) {
            boolean view = false;
            if (viewId == R.id.write_place_view_layer) {
                view = true;
            }
            if (viewId == R.id.write_place_name) {
                view = true;
            }
            if (viewId == R.id.write_place_map) {
                view = true;
            }

            if (view) {
                writeListener.showRepeatDialog(this, v, 0);
                return;
            }
        }

        if ((viewId == R.id.write_place_view_layer || viewId == R.id.write_place_name)) {
            setNameEditable(true);
        } else if (viewId == R.id.write_place_search_start) {
            handleBack();
        } else if (viewId == R.id.write_place_search_clear) {
            clearSearchInput();
        } else if (viewId == R.id.write_place_map) {
            openMapView();
        } else if (viewId == R.id.write_place_search_cancel) {
            // Cancel closes the search layer without changing placeInfo.
            refreshButtons();
        } else if (viewId == R.id.write_confirm) {
            enterEditMode();
        }
    }

    /**
     * Clearing the location makes the next search fall back to the plain query without
     * coordinates.
     */
    @Override
    public void onLoadCanceled() {
        lastLocation = null;
    }

    @Override
    public void onLoadCompleted(@NonNull Location location) {
        lastLocation = location;
    }

    @Override
    public void onFragmentDestroy() {
        setAccessibilityImportance(true);
    }

    /**
     * A code of -1 marks a result with no location: it gets map type NONE and is not saved to
     * history, while any other code copies its coordinates and is recorded as a recent place.
     */
    @Override
    public void onPlaceClicked(Place place) {
        placeInfo.setPlaceName(place.getName());
        placeInfo.setPlaceId(place.getCode());

        if (place.getCode() != -1) {
            placeInfo.setMapType(MapType.NAVER);
            placeInfo.setLatitude(place.getLatitude());
            placeInfo.setLongitude(place.getLongitude());

            placeHistory.savePlace(place);
        } else {
            placeInfo.setMapType(MapType.NONE);
        }

        // placeInfo already holds this name, so the watcher does not fire the add button; the
        // cursor is moved to the end of the text.
        placeNameEdit.setText(place.getName());
        placeNameEdit.setSelection(placeNameEdit.getText().length());

        loadStaticMap(placeInfo);

        // Closes the search layer once the choice is applied.
        enterEditMode();
    }
}
