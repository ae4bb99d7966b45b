/*
 * Shows invitees in a RecyclerView list with a name, an e-mail, a reply-status icon and a remove
 * button, and diffs updates with InviteeDiffCallback. Each holder installs its click listeners
 * once, in init, so a click resolves its invitee from bindingAdapterPosition at click time rather
 * than capturing the item from bind. Whether the remove button shows depends on the edit type and
 * on whether myEmail equals masterEmail, both fixed when the adapter is built.
 */
package com.nhn.android.calendar.feature.detail.invitee.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.databinding.WriteInviteeListItemBinding
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee

internal class InviteeAdapter(
    private val editType: EditType,
    private val myEmail: String,
    private val masterEmail: String,
    private val itemClicked: (invitee: Invitee) -> Unit,
    private val itemRemoveClicked: (invitee: Invitee) -> Unit,
) : ListAdapter<Invitee, InviteeAdapter.InviteeViewHolder>(InviteeDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteeViewHolder {
        val binding = WriteInviteeListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return InviteeViewHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: InviteeViewHolder, position: Int) {
        // Returns early on a NO_POSITION value, since getItem cannot take it.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        holder.bind(item = getItem(position))
    }

    inner class InviteeViewHolder(
        val binding: WriteInviteeListItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        private val nameView: TextView = binding.writeInviteeListName
        private val emailView: TextView = binding.writeInviteeListEmail
        private val removeButton: ImageButton = binding.writeInviteeListRemove

        init {
            setClickListeners()
        }

        private fun getReplyStatusIcon(invitee: Invitee): Int {
            // Any status not listed here, including null, gets the not-yet-replied icon.
            return when (invitee.replyStatus) {
                ReplyStatus.MASTER -> R.drawable.ic_invi_manager
                ReplyStatus.ACCEPT -> R.drawable.ic_invi_accept
                ReplyStatus.TENTATIVE -> R.drawable.invitee_tentative_icon
                ReplyStatus.REJECT -> R.drawable.ic_invi_refuse
                else -> R.drawable.ic_invi_ndy
            }
        }

        /**
         * The master can never be removed. In NEW mode any other invitee can be; otherwise removal
         * also requires the current user to be the master.
         */
        private fun isRemovable(invitee: Invitee): Boolean {
            return if (editType == EditType.NEW) {
                invitee.replyStatus != ReplyStatus.MASTER
            } else {
                invitee.replyStatus != ReplyStatus.MASTER &&
                    myEmail == masterEmail
            }
        }

        private fun setClickListeners() {
            removeButton.setOnClickListener {
                val position = bindingAdapterPosition
                // A holder that is being removed or rebound can report NO_POSITION, so the click
                // is ignored rather than calling getItem with it.
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                itemRemoveClicked(getItem(position))
            }

            binding.writeInviteeListItem.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                itemClicked(getItem(position))
            }
        }

        fun bind(item: Invitee) {
            val email = item.email.orEmpty()

            // without a name, the local part of the e-mail address is shown
            val name = if (item.name.isNullOrEmpty()) {
                email.substring(0, if (email.contains("@")) email.indexOf("@") else email.length)
            } else {
                item.name
            }

            with(nameView) {
                text = name
                // The status icon is placed at the start of the name text; passing 0 leaves the
                // other three sides with no drawable.
                setCompoundDrawablesWithIntrinsicBounds(getReplyStatusIcon(item), 0, 0, 0)
            }

            emailView.text = email

            // Visibility is set on every bind because holders are recycled between removable and
            // non-removable rows.
            removeButton.visibility = if (isRemovable(item)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
