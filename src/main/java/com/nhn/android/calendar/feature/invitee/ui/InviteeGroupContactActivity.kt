/*
 * Lets the user pick which invitees receive a group email or SMS, then hands the message to
 * another app. onCreate reads the send type and contacts from the intent, drops contacts without
 * an address for that type, and checks them all. The list and the select-all button toggle indices
 * in checked, and send turns the checked indices into one ACTION_SENDTO intent. checked holds
 * positions in the filtered contacts list, so the two must stay in step.
 */
package com.nhn.android.calendar.feature.invitee.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.app.AppCompatActivity
import com.nhn.android.calendar.core.mobile.model.invitee.InviteeKeyType
import com.nhn.android.calendar.databinding.InviteeGroupContactActivityBinding
import com.nhn.android.calendar.databinding.InviteeGroupContactListItemBinding

/**
 * Sends one email or SMS to the checked invitees of an event. The contacts come in the
 * "sendContacts" extra as invitee SparseArrays keyed by [InviteeKeyType] ordinals.
 */
class InviteeGroupContactActivity : AppCompatActivity() {

    enum class GroupContactType { EMAIL, SMS }

    private lateinit var binding: InviteeGroupContactActivityBinding
    private lateinit var sendType: GroupContactType
    private var contacts: List<SparseArray<String>> = emptyList()
    private val checked = mutableSetOf<Int>()

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InviteeGroupContactActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // An absent or unknown "sendType" falls back to EMAIL. This must run before the contact
        // filter below, because address reads sendType.
        sendType = runCatching { GroupContactType.valueOf(intent.getStringExtra("sendType").orEmpty()) }
            .getOrDefault(GroupContactType.EMAIL)
        contacts = (intent.getSerializableExtra("sendContacts") as? ArrayList<SparseArray<String>>)
            .orEmpty()
            .filter { !address(it).isNullOrEmpty() }
        checked.addAll(contacts.indices)

        binding.contactTitle.text = if (sendType == GroupContactType.EMAIL) "Email" else "SMS"
        binding.contactActionTxt.text = if (sendType == GroupContactType.EMAIL) "Email" else "SMS"
        binding.contactList.adapter = adapter
        binding.contactList.setOnItemClickListener { _, _, position, _ ->
            if (!checked.remove(position)) checked.add(position)
            adapter.notifyDataSetChanged()
        }
        binding.contactAll.setOnClickListener {
            // With every contact checked, the button clears all; otherwise it checks all.
            if (checked.size == contacts.size) checked.clear() else checked.addAll(contacts.indices)
            adapter.notifyDataSetChanged()
        }
        binding.contactCancel.setOnClickListener { finish() }
        binding.contactAction.setOnClickListener { send() }
    }

    private fun address(contact: SparseArray<String>): String? {
        val key = if (sendType == GroupContactType.EMAIL) InviteeKeyType.EMAIL else InviteeKeyType.PHONE
        return contact.get(key.ordinal)
    }

    private fun send() {
        // Sorting keeps recipients in list order: for checked {2, 0}, the first and third
        // contacts' addresses are sent in that order.
        val addresses = checked.sorted().mapNotNull { address(contacts[it]) }
        // With nothing checked, the screen stays open and nothing is sent.
        if (addresses.isEmpty()) return
        val content = intent.getStringExtra("content").orEmpty()
        val memo = intent.getStringExtra("memo").orEmpty()
        val sendIntent = if (sendType == GroupContactType.EMAIL) {
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
                putExtra(Intent.EXTRA_EMAIL, addresses.toTypedArray())
                putExtra(Intent.EXTRA_SUBJECT, content)
                putExtra(Intent.EXTRA_TEXT, memo)
            }
        } else {
            // Numbers go into the smsto: uri joined by ';', and the content becomes the message
            // body; the memo is used only for email.
            Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + addresses.joinToString(";"))).apply {
                putExtra("sms_body", content)
            }
        }
        // A failure to start the target app is swallowed, and the screen closes either way.
        runCatching { startActivity(sendIntent) }
        finish()
    }

    private val adapter = object : BaseAdapter() {
        override fun getCount(): Int = contacts.size

        override fun getItem(position: Int): SparseArray<String> = contacts[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses a recycled row's views when the list passes one, and inflates a new row
            // otherwise.
            val item = convertView?.let { InviteeGroupContactListItemBinding.bind(it) }
                ?: InviteeGroupContactListItemBinding.inflate(layoutInflater, parent, false)
            val contact = contacts[position]
            item.contactToName.text = contact.get(InviteeKeyType.NAME.ordinal)
            item.contactToNumber.text = address(contact)
            item.contactCheck.isSelected = position in checked
            return item.root
        }
    }
}
