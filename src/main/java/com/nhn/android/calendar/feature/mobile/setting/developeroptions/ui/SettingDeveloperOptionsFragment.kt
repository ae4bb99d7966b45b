/*
 * Shows a developer-only settings screen with one list row per DeveloperOptions entry, built in
 * onViewCreated after onCreateView has set the binding. A row tap goes through the ViewHolder's
 * handleClick. Four entries are handled here: two picker dialogs, a wearable data push and a
 * friends-list screen. Any other entry runs its own action and shows a toast. Picker results
 * return through onItemSelected, told apart by the request code each dialog was built with, and
 * both paths restart the app so the new locale or weather briefing choice applies on relaunch.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import com.nhn.android.calendar.core.mobile.common.AppUtils
import com.nhn.android.calendar.core.transfer.model.MobileToWearPath
import com.nhn.android.calendar.feature.mobile.naver.friends.logic.NaverFriendUtils
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingBaseFragment
import com.nhn.android.calendar.feature.mobile.setting.databinding.DeveloperOptionsListItemBinding
import com.nhn.android.calendar.feature.mobile.setting.databinding.FragmentSettingDeveloperOptionsBinding
import com.nhn.android.calendar.feature.mobile.setting.developeroptions.logic.SettingDeveloperOptionsPresenter
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import com.nhn.android.calendar.legacy.ui.dialog.ItemPickerDialogFragment
import java.util.Locale

class SettingDeveloperOptionsFragment :
    SettingBaseFragment(),
    ItemPickerDialogFragment.OnItemClickListener {

    private lateinit var binding: FragmentSettingDeveloperOptionsBinding
    private val presenter = SettingDeveloperOptionsPresenter()

    /**
     * Lazy, so the wearable client is only created on the first refresh send; requireContext
     * throws if the fragment is detached at that moment.
     */
    private val dataClient: DataClient by lazy { Wearable.getDataClient(requireContext()) }

    override fun getTitleRes(): Int = R.string.developer_options

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingDeveloperOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = DeveloperOptionsAdapter()
    }

    @SuppressLint("VisibleForTests")
    private fun sendRefreshLogin() {
        // The current-time entry makes each request's content differ from the last, since the
        // Wearable data layer only reports a change to listeners when the stored item's content
        // changes; setUrgent asks for prompt delivery rather than batched sync.
        val request = PutDataMapRequest.create(MobileToWearPath.REFRESH_LOGIN.path).apply {
            dataMap.putLong("timestamp", System.currentTimeMillis())
        }.asPutDataRequest().setUrgent()

        dataClient.putDataItem(request)
            .addOnSuccessListener {
                // The task can finish after the fragment has left its host, so context is checked
                // before showing a toast.
                context?.let { Toast.makeText(it, "dataClient putDataItem 성공", Toast.LENGTH_SHORT).show() }
            }
            .addOnFailureListener {
                context?.let { Toast.makeText(it, "dataClient putDataItem 실패", Toast.LENGTH_SHORT).show() }
            }
    }

    private fun showLanguageDialog() {
        DialogFactory.ofFragment(this, DIALOG_REQUEST_CODE_LANGUAGE)
            .createSingleChoicePicker()
            .setTitle(com.nhn.android.calendar.feature.mobile.setting.R.string.change_language)
            .setItems(presenter.localeDisplayNames)
            .setCheckedItems(presenter.findLocaleIndex(context))
            .build()
    }

    private fun showWeatherBriefingDialog() {
        DialogFactory.ofFragment(this, DIALOG_REQUEST_CODE_WEATHER_BRIEFING)
            .createSingleChoicePicker()
            .setTitle(com.nhn.android.calendar.feature.mobile.setting.R.string.dev_weather_briefing)
            .setCheckedItems(presenter.weatherBriefingIndex)
            .setItems(presenter.weatherBriefingNames)
            .build()
    }

    private fun changeLanguageAndRestart(locale: Locale) {
        // Resources are updated first; if the activity is already gone, the locale is applied but
        // no restart happens.
        applyLocaleToAllResources(locale)
        activity?.let { AppUtils.restartApp(it) }
    }

    // Both the fragment's and the application's resources need the new locale before restarting.
    private fun applyLocaleToAllResources(locale: Locale) {
        applyLocale(locale, resources)
        applyLocale(locale, requireContext().applicationContext.resources)
    }

    private fun applyLocale(locale: Locale, res: Resources) {
        // Mutates the configuration object held by these resources, then pushes it back with the
        // unchanged display metrics so only the locale differs.
        val metrics = res.displayMetrics
        val configuration = res.configuration
        configuration.setLocale(locale)
        res.updateConfiguration(configuration, metrics)
    }

    /**
     * The two request codes differ, so at most one branch runs, and results with any other request
     * code are ignored. For example, picking position 2 in the language dialog restarts with
     * presenter.getLocale(2).
     */
    override fun onItemSelected(position: Int, requestCode: Int) {
        if (requestCode == DIALOG_REQUEST_CODE_LANGUAGE) {
            changeLanguageAndRestart(presenter.getLocale(position))
        }
        if (requestCode == DIALOG_REQUEST_CODE_WEATHER_BRIEFING) {
            presenter.setWeatherBriefing(position)
            activity?.let { AppUtils.restartApp(it) }
        }
    }

    inner class DeveloperOptionsAdapter : RecyclerView.Adapter<DeveloperOptionsAdapter.ViewHolder>() {

        private fun showNaverFriendTest() {
            context?.let {
                NaverFriendUtils.openFriendsActivity(
                    it,
                    "TestCalendar",
                    "testUrl",
                    true,
                )
            }
        }

        /**
         * Row positions follow enum order, so row 0 is the first DeveloperOptions constant and the
         * list length tracks the enum's size.
         */
        override fun getItemCount() = DeveloperOptions.values().size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindTitle(DeveloperOptions.values()[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DeveloperOptionsListItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false,
            )
            return ViewHolder(binding)
        }

        inner class ViewHolder(private val binding: DeveloperOptionsListItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * The listener is set once per holder; handleClick reads the position at click time,
             * so a recycled holder acts on the row it currently shows.
             */
            init {
                binding.textView.setOnClickListener {
                    handleClick()
                }
            }

            private fun handleClick() {
                // bindingAdapterPosition is -1 when the holder is not bound to this adapter, for
                // example during a removal; getOrNull then returns null and the click is dropped.
                val option = DeveloperOptions.values().getOrNull(bindingAdapterPosition) ?: return
                if (option == DeveloperOptions.CHANGE_LANGUAGE) {
                    showLanguageDialog()
                    return
                }
                if (option == DeveloperOptions.WEATHER_BRIEFING) {
                    showWeatherBriefingDialog()
                    return
                }
                if (option == DeveloperOptions.REFRESH_WEAR_LOGIN_INFO) {
                    sendRefreshLogin()
                    return
                }
                if (option == DeveloperOptions.NAVER_FRIEND_LIST) {
                    showNaverFriendTest()
                    return
                }

                // Only options without a dedicated branch above reach here; the toast is shown
                // after the action runs and uses the option's title.
                option.getAction(activity).run()
                AppToast.showToastText(option.title + " Clicked")
            }

            fun bindTitle(developerOptions: DeveloperOptions) {
                binding.textView.text = developerOptions.title
            }
        }
    }

    companion object {
        /**
         * These values only tell the two pickers' results apart in onItemSelected, so they must
         * stay distinct from each other.
         */
        private const val DIALOG_REQUEST_CODE_LANGUAGE = 33
        private const val DIALOG_REQUEST_CODE_WEATHER_BRIEFING = 44
    }
}
