/*
 * Shows the simple-login IDs in a RecyclerView and turns a tap on an item into a login request.
 * onCreateViewHolder inflates the item layout. onBindViewHolder hands the ID and the popup menu
 * callback to the holder and attaches a click listener. A click goes to onItemClick, which may
 * send an NidNClicks event and then passes the ID to Callback.onLogin.
 */
package com.navercorp.nid.login.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nid.login.databinding.NidSimpleLoginIdItemViewBinding
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.login.ui.popup.NidSimpleMenuPopupWindow
import com.navercorp.nid.login.ui.viewholder.NidSimpleLoginIdViewHolder
import com.navercorp.nid.nclicks.NidNClicks

/**
 * The adapter never changes the list it is given, so getItemCount and the lookup in
 * onBindViewHolder stay in step.
 */
class NidSimpleLoginRecyclerViewAdapter(
    private val simpleLoginIdList: List<NidSimpleLoginId>,
    private val loginCallback: Callback,
    private val popupWindowCallback: NidSimpleMenuPopupWindow.Callback,
) : RecyclerView.Adapter<NidSimpleLoginIdViewHolder>() {

    interface Callback {
        fun onLogin(simpleLoginId: NidSimpleLoginId)
    }

    companion object {
        private fun onItemClick(
            position: Int,
            adapter: NidSimpleLoginRecyclerViewAdapter,
            simpleLoginId: NidSimpleLoginId,
            view: View,
        ) {
            // Only positions 0, 1 and 2 send an event code. A tap at position 3 or later sends
            // nothing but still logs in.
            when (position) {
                0 -> NidNClicks.send("modalsso.ID1")
                1 -> NidNClicks.send("modalsso.ID2")
                2 -> NidNClicks.send("modalsso.ID3")
            }
            adapter.loginCallback.onLogin(simpleLoginId)
        }
    }

    override fun onBindViewHolder(holder: NidSimpleLoginIdViewHolder, position: Int) {
        val simpleLoginId = simpleLoginIdList[position]

        holder.bind(simpleLoginId, popupWindowCallback)
        // The tag lets code that holds only the item view get back the bound ID.
        holder.itemView.tag = simpleLoginId
        // The listener keeps the position and ID from bind time, so onItemClick reports the
        // position the item had when it was last bound.
        holder.binding.root.setOnClickListener { view ->
            onItemClick(
                position,
                this,
                simpleLoginId,
                view,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NidSimpleLoginIdViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = NidSimpleLoginIdItemViewBinding.inflate(inflater, parent, false)
        return NidSimpleLoginIdViewHolder(binding)
    }

    override fun getItemCount(): Int = simpleLoginIdList.size
}
