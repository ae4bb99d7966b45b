/*
 * Feeds the account list to a RecyclerView, one row per id in idList. Each holder is inflated once
 * and rebound to a different id as rows scroll, and the activity and both callbacks go along on
 * every bind so that the row's menu can act on its id.
 */
package com.navercorp.nid.login.simple

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.NidSimpleIdCallback
import com.navercorp.nid.login.databinding.NidSimpleLoginIdItemViewBinding

/**
 * The accounts of the login-info screen, one row with its menu each.
 */
class SimpleLoginAdapter(
    private val activity: Activity,
    private val idList: List<String>,
    private val simpleIdCallback: NidSimpleIdCallback,
    private val logoutCallback: LogoutEventCallback,
) : RecyclerView.Adapter<SimpleLoginViewHolder>() {

    /**
     * attachToParent is false because the RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleLoginViewHolder =
        SimpleLoginViewHolder(NidSimpleLoginIdItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * position indexes idList directly, so it stays in range only while idList still matches the
     * count getItemCount last reported.
     */
    override fun onBindViewHolder(holder: SimpleLoginViewHolder, position: Int) =
        holder.bind(activity, idList[position], simpleIdCallback, logoutCallback)

    override fun getItemCount(): Int = idList.size
}
