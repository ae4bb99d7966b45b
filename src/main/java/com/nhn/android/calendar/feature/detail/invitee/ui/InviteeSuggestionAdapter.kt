/*
 * Shows autocomplete contact candidates in a dropdown and highlights the part of each name and
 * email that matches the current filter text. updateSuggestions replaces the filter and the list
 * together and then triggers a redraw. getCount and getItem read only that list, not
 * ArrayAdapter's own storage, so items must arrive through updateSuggestions. getView reuses a row
 * by binding onto convertView when one is passed and inflates a new row otherwise.
 */
package com.nhn.android.calendar.feature.detail.invitee.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.common.support.util.StringUtils
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.model.contacts.RawContacts
import com.nhn.android.calendar.databinding.WriteInviteeSuggestionItemBinding

/**
 * 입력 중인 필터와 일치하는 부분을 강조하여 연락처 후보를 표시하는 adapter입니다.
 */
class InviteeSuggestionAdapter(
    context: Context,
) : ArrayAdapter<RawContacts>(context, R.layout.write_invitee_suggestion_item) {

    private var filter: String = ""
    private var suggestions: List<RawContacts>? = null

    override fun getItem(position: Int): RawContacts? {
        // Returns null before the first update or when CollectionUtils rejects the position, so
        // getView and other callers must handle a missing item.
        return suggestions?.takeUnless { CollectionUtils.isInvalidCollectionPosition(it, position) }?.get(position)
    }

    /**
     * 현재 입력값 filter와 자동완성 후보 contacts를 교체한 뒤 suggestion view를 갱신합니다.
     */
    fun updateSuggestions(
        filter: String,
        items: List<RawContacts>,
    ) {
        this.filter = filter
        this.suggestions = items
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // Reports zero rows until updateSuggestions has been called at least once.
        return suggestions?.size ?: 0
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val binding =
            convertView?.let {
                WriteInviteeSuggestionItemBinding.bind(it)
            } ?: WriteInviteeSuggestionItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false,
            )
        // Both colors are looked up against the row's own theme every time a row is bound.
        val nameTextColor = ThemeResourceUtils.getColor(binding.root, R.color.theme_schedule_name)
        val emailTextColor = ThemeResourceUtils.getColor(binding.root, R.color.theme_sub_info)

        getItem(position)?.let { item ->
            binding.writeInviteeItemName.text = StringUtils.getHighlightText(item.displayName.toString(), filter, nameTextColor)
            // A contact without an email is highlighted as empty text instead of failing.
            binding.writeInviteeItemEmail.text = StringUtils.getHighlightText(item.email.orEmpty(), filter, emailTextColor)
        }

        return binding.root
    }
}
