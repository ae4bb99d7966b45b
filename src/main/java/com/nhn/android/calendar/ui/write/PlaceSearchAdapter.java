/*
 * RecyclerView adapter listing places for a search query. While searchResult is false, position 0
 * is a synthetic row echoing the typed query with a custom-location caption, and real places
 * follow shifted down by one; with search results, places map one-to-one to positions. setQuery
 * must run before applyPlaces, because applyPlaces ignores any list tagged with a different query.
 * places must be supplied before getItemCount runs, since it starts out null. A click on a row
 * sends that row's Place to the listener.
 */
package com.nhn.android.calendar.ui.write;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.Place;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PlaceSearchAdapter extends RecyclerView.Adapter<PlaceSearchAdapter.ViewHolder> {

    private static final String TAG = "PlaceSearchAdapter";

    /**
     * Where the custom row sits, only while searchResult is false.
     */
    private static final int CUSTOM_ITEM_POSITION = 0;

    /**
     * Current query; it gates which lists applyPlaces accepts and is highlighted in names.
     */
    private String query;
    private String customLocationText;
    private List<Place> places;
    /**
     * Decides whether the custom row exists and how positions map to places.
     */
    private boolean searchResult = false;
    private LayoutInflater inflater;
    private PlaceSearchAdapterListener listener;

    PlaceSearchAdapter(Context context, PlaceSearchAdapterListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.customLocationText = context.getString(R.string.write_place_custom_location);
        this.listener = listener;
    }

    @ColorInt
    private int getNameColor(View view) {
        return ThemeResourceUtils.getColorFromView(view, R.color.theme_schedule_name);
    }

    private void bindPlaceItem(ViewHolder holder, int position) {
        // Without search results, position 3 reads places index 2, because the custom row takes
        // position 0. With results, position 3 reads index 3.
        int placeIndex = searchResult ? position : position - 1;
        Place place = places.get(placeIndex);
        // indexOf is case-sensitive and finds only the first match. For example, query "park" in
        // "Central park" gives 8, so characters 8 up to 12 are colored.
        int hiLightPos = place.getName().indexOf(query);
        SpannableString hilightableName = new SpannableString(place.getName());

        if (hiLightPos > -1) {
            hilightableName.setSpan(new ForegroundColorSpan(getNameColor(holder.itemView)), hiLightPos, hiLightPos + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Stored so onItemClicked can report this row's Place.
        holder.place = place;
        holder.mapIcon.setVisibility(View.VISIBLE);
        holder.placeName.setText(hilightableName);
        holder.placeAddress.setText(place.getAddress());
    }

    private void bindCustomItem(ViewHolder holder) {
        // The row's Place comes from the query alone: id -1, the custom-location caption as its
        // address, and coordinates 0.0, 0.0.
        Place place = new Place(-1, query, customLocationText, 0.0, 0.0);
        SpannableString hilightableName = new SpannableString(query);
        // The whole name is highlighted, since the name is the query itself.
        hilightableName.setSpan(new ForegroundColorSpan(getNameColor(holder.itemView)), 0,
                query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.place = place;
        // INVISIBLE hides the icon but keeps its space in the layout.
        holder.mapIcon.setVisibility(View.INVISIBLE);
        holder.placeName.setText(hilightableName);
        holder.placeAddress.setText(place.getAddress());
    }

    public String getQuery() {
        return query;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The custom row is bound only in custom mode and only at position 0; every other position
        // maps to a place.
        if (!searchResult && position == CUSTOM_ITEM_POSITION) {
            bindCustomItem(holder);
            return;
        }
        bindPlaceItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.place_search_item, parent, false));
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public int getItemCount() {
        if (!searchResult) {
            // One extra row for the custom item at position 0.
            return places.size() + 1;
        }

        return places.size();
    }

    public void showSearchResults(String query, @NonNull List<Place> places) {
        applyPlaces(query, places, true);
    }

    public void applyPlaces(String query, @NonNull List<Place> places, boolean searchResult) {
        // StringUtils.equals is null-safe and treats two nulls as equal. A list tagged with any
        // query other than the last one set is dropped, leaving the shown list unchanged.
        if (!StringUtils.equals(this.query, query)) {
            return;
        }

        this.places = places;
        this.searchResult = searchResult;
        // Rebinds every row, since switching searchResult adds or removes the custom row and
        // shifts every position.
        notifyDataSetChanged();
    }

    public void showCustomResults(String query, @NonNull List<Place> places) {
        applyPlaces(query, places, false);
    }

    /**
     * An inner, non-static class, so onItemClicked can reach the adapter's listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.place_search_map_icon)
        ImageView mapIcon;

        @BindView(R.id.place_search_result_name)
        TextView placeName;

        @BindView(R.id.place_search_result_address)
        TextView placeAddress;

        Place place;

        public ViewHolder(View itemView) {
            super(itemView);

            // ButterKnife finds the matching ViewBinding class, which fills the three views and
            // hooks the root click to onItemClicked.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.place_search_item_root)
        public void onItemClicked() {
            listener.onPlaceClicked(place);
        }

    }

    public interface PlaceSearchAdapterListener {
        void onPlaceClicked(Place place);
    }
}
