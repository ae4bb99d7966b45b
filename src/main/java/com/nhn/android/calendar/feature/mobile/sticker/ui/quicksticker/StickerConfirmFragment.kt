/*
 * Shows a quick sticker for one date and saves it as an event under a name the user can edit. The
 * date comes from the epoch-day argument or the globally selected date and goes to an
 * activity-scoped StickerConfirmViewModel. That model's eventDetail, savedEvent and actions
 * streams drive all rendering, saving and closing. A save sends the sticker id and the message
 * text to createEventAsync, and a saved event closes the screen through the hosting
 * QuickStickerActivity. onViewCreated must set rootView before the fade-in and build the view
 * models before observing them.
 */
package com.nhn.android.calendar.feature.mobile.sticker.ui.quicksticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.nhn.android.calendar.core.common.support.util.SoftKeyBoardUtils
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.appstate.GlobalAppDateHandler
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Screen
import com.nhn.android.calendar.core.mobile.sticker.StickerImageLoader
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.feature.mobile.sticker.R
import com.nhn.android.calendar.feature.mobile.sticker.databinding.FragmentStickerConfirmBinding
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerBookmarkViewModel
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerConfirmViewModel
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.event.AppEvents
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import com.nhn.android.calendar.legacy.ui.util.StickerAnimationUtils
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import org.apache.commons.lang3.StringUtils

@AndroidEntryPoint
class StickerConfirmFragment : Hilt_StickerConfirmFragment(), AlertDialogFragment.OnButtonClickListener {

    /**
     * Valid from onCreateView onward; the bus subscriber and every listener read it, so they may
     * only run while the view exists.
     */
    private lateinit var binding: FragmentStickerConfirmBinding
    /**
     * Both view models are scoped to the activity, so other fragments of that activity share their
     * state.
     */
    private lateinit var stickerConfirmViewModel: StickerConfirmViewModel
    private lateinit var stickerBookmarkViewModel: StickerBookmarkViewModel

    /**
     * Same view as binding.root, kept for the fade-in, the exit animation and the background
     * colour.
     */
    private var rootView: View? = null
    /**
     * Set only after a non-empty save click and cleared only by the expired toast, so a second tap
     * on save is ignored while a save is pending.
     */
    private var isSaving: Boolean = false

    /**
     * Zero until applyThemeColor runs; it is applied to the root only once event details arrive.
     */
    private var backgroundColor: Int = 0
    private var stickerResponse: NeoStickerResponse? = null
    /**
     * Holds the sticker id, not a display name, and stays null until the first eventDetail.
     */
    private var stickerName: String? = null

    private var selectedDate: LocalDate = LocalDate.now()

    //////////////////////////////////////////////////////////////////////////////////////////
    // Fragment Lifecycle
    //////////////////////////////////////////////////////////////////////////////////////////

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStickerConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so bus events stop once the view and its
        // binding are gone.
        EventBusProvider.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readArguments()

        // Each step below relies on an earlier one: the date must be read before initViewModels,
        // and rootView must be set before stopAnimation fades it in.
        applyThemeColor()
        registerEventBus()
        setRootView(view)
        setupClickListeners()
        stopAnimation()
        initViewModels()
        observeViewModels()
        setupEditorListeners()
        // Stays disabled until the first eventDetail calls enableSaveButton.
        binding.toolbarConfirm.isEnabled = false
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // EventBus
    //////////////////////////////////////////////////////////////////////////////////////////

    private fun registerEventBus() {
        EventBusProvider.register(this)
    }

    /**
     * Otto subscriber: when the app returns to the foreground, the keyboard is requested on the
     * name field again.
     */
    @Subscribe
    fun onForegroundEvent(foregroundEvent: AppEvents.Foreground?) {
        binding.message.requestKeyboard()
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Interface Implementation
    //////////////////////////////////////////////////////////////////////////////////////////

    override fun onButtonPositive(requestCode: Int, eventId: String?) {
        // Only the empty-name dialog uses this code. Its confirm saves the text as it stands, even
        // if it is blank, and isSaving is not set on this path.
        if (emptySaveRequestCode == requestCode) {
            saveStickerName()
        }
    }

    override fun onButtonNegative(requestCode: Int) {
        // no-op
    }

    override fun onButtonNeutral(requestCode: Int) {
        // no-op
    }

    override fun consumeBackPressed(): Boolean {
        // Back is consumed only while the name field is focusable. The keyboard is hidden, which
        // later restores the editor, and the text is reset to the sticker's stored name.
        if (binding.message.isFocusable) {
            hideKeyboard()
            stickerResponse?.let { setNameText(it) }
            return true
        }
        return false
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // ViewModel Initialization & Observation
    //////////////////////////////////////////////////////////////////////////////////////////

    private fun initViewModels() {
        // If there is no activity, both view models stay uninitialised.
        val activity = activity ?: return

        stickerConfirmViewModel = ViewModelProvider(activity)[StickerConfirmViewModel::class.java].apply {
            // The selected LocalDate is converted through DatetimeSupport before it becomes the
            // target date.
            setTargetDate(DatetimeSupport.fromLocalDate(selectedDate))
        }
        stickerBookmarkViewModel = ViewModelProvider(activity)[StickerBookmarkViewModel::class.java]
    }

    private fun observeViewModels() {
        // 스티커 이벤트 상세 정보
        stickerConfirmViewModel.eventDetail.observe(viewLifecycleOwner) { state ->
            state?.let {
                showContent()
                showSticker(response = it.response, dateLabel = it.dateLabel)
                enableSaveButton()
                applyBackgroundColor()
            }
        }

        // 스티커 저장 완료
        stickerConfirmViewModel.savedEvent.observe(viewLifecycleOwner) { handleSavedEvent(it) }

        // 페이지 액션
        stickerConfirmViewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                StickerConfirmViewModel.ACTION.STICKER_EXPIRED -> showExpiredToast()
                StickerConfirmViewModel.ACTION.FINISH_WITH_ANIMATION -> finishWithAnimation()
                // A null action is treated as no action.
                null -> {}
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Data Handlers
    //////////////////////////////////////////////////////////////////////////////////////////

    private fun handleSavedEvent(event: Event?) {
        event?.let { applyEvent(it) }
    }

    private fun applyEvent(event: Event) {
        // Posts the completed write, then closes with hasSaved set to false. The cancel button and
        // the FINISH_WITH_ANIMATION action both use the default of true.
        stickerConfirmViewModel.postWriteCompleted(event, false)
        finishWithAnimation(false)
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Navigation
    //////////////////////////////////////////////////////////////////////////////////////////

    @JvmOverloads
    fun finishWithAnimation(hasSaved: Boolean = true) {
        // Does nothing unless the host is QuickStickerActivity. The exit animation starts before
        // the activity's close animation.
        if (activity is QuickStickerActivity) {
            StickerAnimationUtils.playStickerExit(
                rootView,
                binding.contentLayout,
                binding.stickerImage,
            )
            (activity as? QuickStickerActivity)?.animateClose(hasSaved)
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // UI Actions
    //////////////////////////////////////////////////////////////////////////////////////////

    private fun stopEditing() {
        // Enables editing on the field, shows progress through the view model and hides the modify
        // icon. showEditor reverses all three.
        binding.message.enableEditing()

        stickerConfirmViewModel.setProgressVisible(true)
        binding.messageModifyIcon.visibility = View.GONE
    }

    private fun saveStickerName() {
        // Sends the raw field text. The trimmed value in onSaveClick is used only for the
        // emptiness check and logging.
        stickerConfirmViewModel.createEventAsync(stickerName, binding.message.text.toString())
    }

    private fun setSticker(response: NeoStickerResponse) {
        stickerResponse = response
        // The sticker id doubles as the name sent with createEventAsync.
        stickerName = response.stickerId
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Logging
    //////////////////////////////////////////////////////////////////////////////////////////

    private fun getScreen(): Screen {
        // Edit mode means contentLayout is visible. showContent logs the screen right after making
        // it visible, so that log reports QUICK_STICKER_EDIT.
        if (isEditMode()) return Screen.QUICK_STICKER_EDIT
        return Screen.QUICK_STICKER
    }

    private fun sendScreenLog() {
        Nds.sendScreen(screen = getScreen())
    }

    private fun logViewCancel() {
        Nds.sendEvent(getScreen(), Category.VIEW, Action.CANCEL)
    }

    private fun logHeaderCancel() {
        Nds.sendEvent(getScreen(), Category.HEADER, Action.CANCEL)
    }

    private fun logEditNameClick() {
        Nds.sendEvent(getScreen(), Category.VIEW, Action.EDIT_QUICK_STICKER_NAME)
    }

    private fun logSaveEdit(newValue: String) {
        // Compared with the trimmed input: unchanged text logs SAVE, anything else logs SAVE_EDIT.
        if (newValue != StickerUtils.getName(stickerResponse)) {
            Nds.sendEvent(getScreen(), Category.HEADER, Action.SAVE_EDIT)
        } else {
            Nds.sendEvent(getScreen(), Category.HEADER, Action.SAVE)
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Helpers & Processing
    //////////////////////////////////////////////////////////////////////////////////////////

    private fun readArguments() {
        // The fallback applies only when there are no arguments. A bundle without the key gives
        // getLong's default of 0, which is epoch day 0; epoch day 1 would be the following day.
        selectedDate = arguments?.getLong(selectedDateKey)?.let(LocalDate::ofEpochDay) ?: GlobalAppDateHandler.instance.latestSelectedDate
    }

    private fun applyThemeColor() {
        backgroundColor = ThemeResourceUtils.getColor(this, R.color.greenNeutralBackgroundDefault)
    }

    private fun setupClickListeners() {
        binding.apply {
            toolbarClose.setOnClickListener { onCancelClick(it) }
            messageModifyIcon.setOnClickListener { onStopEditClick(it) }
            toolbarConfirm.setOnClickListener { onSaveClick(it) }
            message.setOnClickListener { onEditClick(it) }
        }
    }

    private fun setupEditorListeners() {
        binding.apply {
            // Returning false from onEditorAction lets the IME's default handling run after the
            // keyboard is hidden.
            message.setOnEditorActionListener { v, actionId, _ -> onEditorAction(v, actionId) }
            // Any key press in the field switches it to the editor state.
            message.setOnKeyPressedListener { showEditor() }
        }
    }

    private fun onCancelClick(view: View) {
        finishWithAnimation()
        logHeaderCancel()
    }

    private fun onStopEditClick(view: View) {
        stopEditing()
    }

    private fun onSaveClick(view: View?) {
        // Guards against duplicate saves while one is in flight.
        if (isSaving) return

        // The keyboard is hidden before the text is read; its delayed callback restores the editor
        // state.
        hideKeyboard()

        val newValue = StringUtils.trim(binding.message.text.toString())
        logSaveEdit(newValue)

        // Example: input "  " trims to "", so the empty-name dialog is shown instead of saving.
        if (!StringUtils.isEmpty(newValue)) {
            saveStickerName()
            isSaving = true
        } else {
            showEmptyNameDialog()
        }
    }

    private fun onEditClick(view: View?) {
        stopEditing()
        logEditNameClick()
    }

    private fun onEditorAction(v: TextView, actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard()
        }
        // Example: DONE hides the keyboard, but false is still returned so the default action
        // runs.
        return false
    }

    private fun showEditor() {
        binding.message.disableEditing()

        stickerConfirmViewModel.setProgressVisible(false)
        binding.messageModifyIcon.visibility = View.VISIBLE
    }

    private fun hideKeyboard() {
        // After the delayed hide, restoreEditor switches the field back to the editor state.
        SoftKeyBoardUtils.hideKeyboardWithDelayAction(binding.message) { restoreEditor() }
    }

    private fun showExpiredToast() {
        AppToast.show(getString(R.string.sticker_toast_invalid))
        // The only place isSaving is cleared, so save is allowed again after an expiry.
        isSaving = false
    }

    private fun restoreEditor() {
        showEditor()
    }

    private fun showEmptyNameDialog() {
        DialogFactory.ofFragment(this, emptySaveRequestCode).createDialogBuilder()
            .setMessage(R.string.sticker_schedule_empty_save)
            .setPositiveConfirm()
            .show()
    }

    private fun showSticker(response: NeoStickerResponse, dateLabel: String) {
        setSticker(response)

        // A null stickerId skips the image, but the name and date are still shown.
        response.stickerId?.let { loadStickerImage(it) }
        showStickerInfo(response, dateLabel)
    }

    private fun loadStickerImage(stickerId: String) {
        // Only numeric ids load: "12" loads sticker 12, while "abc" becomes null and shows no
        // image or animation.
        stickerId.toIntOrNull()?.let { id ->
            val glide = Glide.with(this)
            StickerImageLoader.loadSticker(glide, binding.stickerImage, id)
            StickerAnimationUtils.scaleInWithOvershoot(binding.stickerImage)
        }
    }

    private fun setNameText(response: NeoStickerResponse) {
        binding.message.setText(StickerUtils.getName(response))
    }

    private fun showStickerInfo(response: NeoStickerResponse, dateLabel: String) {
        setNameText(response)
        binding.stickerDate.text = dateLabel
    }

    private fun showContent() {
        // The guard makes the loading-to-content switch and the screen log happen once per view,
        // no matter how often eventDetail emits.
        if (binding.contentLayout.visibility != View.VISIBLE) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.loadingLayout.visibility = View.GONE

            sendScreenLog()
        }
    }

    private fun enableSaveButton() {
        binding.toolbarConfirm.isEnabled = true
        binding.toolbarConfirm.alpha = 1.0f
    }

    private fun applyBackgroundColor() {
        rootView?.setBackgroundColor(backgroundColor)
    }

    private fun setRootView(view: View) {
        rootView = view
    }

    private fun stopAnimation() {
        // Despite its name, this only runs a fade-in on the root view, so rootView must already be
        // set.
        StickerAnimationUtils.fadeIn(rootView)
    }

    private fun isEditMode(): Boolean = binding.contentLayout.visibility == View.VISIBLE

    companion object {
        /**
         * The key that newInstance writes and readArguments reads.
         */
        private const val selectedDateKey = "selected_date"

        /**
         * Matches the dialog to onButtonPositive. Other request codes are ignored there.
         */
        private const val emptySaveRequestCode = 35

        /**
         * Takes the date as an epoch day; readArguments turns it back into a LocalDate.
         */
        fun newInstance(selectedDateInEpochDay: Long): StickerConfirmFragment {
            return StickerConfirmFragment().apply {
                arguments = Bundle().apply { putLong(selectedDateKey, selectedDateInEpochDay) }
            }
        }
    }
}
