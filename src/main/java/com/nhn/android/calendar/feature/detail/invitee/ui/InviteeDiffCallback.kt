package com.nhn.android.calendar.feature.detail.invitee.ui

import androidx.recyclerview.widget.DiffUtil
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee

/**
 * Invitees are the same item when their email matches; their contents match when [Invitee.equals]
 * says so.
 */
internal class InviteeDiffCallback : DiffUtil.ItemCallback<Invitee>() {
    override fun areItemsTheSame(oldItem: Invitee, newItem: Invitee): Boolean = oldItem.email == newItem.email

    override fun areContentsTheSame(oldItem: Invitee, newItem: Invitee): Boolean = oldItem == newItem
}
