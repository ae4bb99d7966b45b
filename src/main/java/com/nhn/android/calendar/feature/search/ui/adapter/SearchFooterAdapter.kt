/*
 * Supplies a single, fixed footer row, inflated from item_search_footer, with nothing bound to it.
 */
package com.nhn.android.calendar.feature.search.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.core.mobile.ui.extension.layoutInflater
import com.nhn.android.calendar.feature.mobile.search.R

internal class SearchFooterAdapter() : RecyclerView.Adapter<SearchFooterAdapter.SearchFooterViewHolder>() {

    override fun getItemCount(): Int {
        // Always exactly one row, whatever the search results.
        return 1
    }

    // The footer is a static layout with nothing to bind.
    override fun onBindViewHolder(holder: SearchFooterViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFooterViewHolder {
        // The view is inflated against the parent for layout params but not attached, because
        // RecyclerView attaches it itself.
        return SearchFooterViewHolder(
            layoutInflater(parent).inflate(R.layout.item_search_footer, parent, false),
        )
    }

    inner class SearchFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
