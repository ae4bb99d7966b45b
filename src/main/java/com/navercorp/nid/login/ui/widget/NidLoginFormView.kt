/*
 * Login form with an ID field and a password field that keeps each field's background, padding,
 * delete and show-password buttons and spoken labels in step with its text and focus, and reports
 * to a StatusCallback. Both text watchers run the matching update method and then call onEnable
 * only when both fields hold text, else onDisable. Layout, text and delete clicks all end in
 * requestFocusView, which focuses the field and reports it through onFocusable; layout clicks
 * first send the NidNClicks key set by setNClicks. Events raised before a callback is set are
 * dropped, since every call goes through a nullable reference.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidLoginFormViewBinding
import com.navercorp.nid.login.ext.requestFocusTextView
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.DimensionUtil
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.setAccessibilityButtonInfo

class NidLoginFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    LinearLayout(context, attrs) {
    private val binding: NidLoginFormViewBinding =
        NidLoginFormViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Nullable and called only with safe calls, so nothing is reported until setCallback or this
     * property assigns a receiver.
     */
    internal var callback: StatusCallback? = null

    // Click stat
    private var idNClicks = "modallog.inputID"
    /**
     * Default click-stat keys, replaced by setNClicks; only the layout click handlers send them,
     * not clicks on the text or delete views.
     */
    private var passwordNClicks = "modallog.inputPW"

    /**
     * Listeners are installed first, then both update methods give the empty fields their initial
     * labels, padding and hidden buttons; before the first layout every view's top is 0, so the
     * computed bottom padding starts at 0.
     */
    init {
        initView()

        updateIdView()
        updatePasswordView()
    }

    private fun initView() {
        NidSystemInfo.isDarkMode(context)
        NidSystemInfo.isDarkMode(context)

        // id
        run {
            binding.idLayout.setOnClickListener {
                onIdLayoutClicked()
            }

            // Rechecks both fields after every ID change, including setText from setId and the
            // delete button. Example: ID "abc" with an empty password gives onDisable; typing one
            // password character then gives onEnable; clearing the ID gives onDisable again.
            binding.idText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateIdView()

                    val id = binding.idText.text.toString()
                    val password = binding.passwordText.text.toString()
                    if (id.isNotEmpty() && password.isNotEmpty()) {
                        this@NidLoginFormView.callback?.onEnable()
                    } else {
                        this@NidLoginFormView.callback?.onDisable()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

            // Reports the new focus state through onIdTextFocusable on both gain and loss; only on
            // gain does it highlight the field, hide the divider and call onFocusable, which
            // requestFocusView also calls.
            binding.idText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                this@NidLoginFormView.callback?.onIdTextFocusable(hasFocus)
                if (hasFocus) {
                    binding.idLayout.background = AppCompatResources.getDrawable(context, R.drawable.nid_edit_text_view_id_press_background)
                    binding.idText.isCursorVisible = true
                    binding.divider.visibility = View.INVISIBLE
                    this@NidLoginFormView.callback?.onFocusable(binding.idText)
                } else {
                    binding.idLayout.background = null
                    binding.divider.visibility = View.VISIBLE
                }
                updateIdView()
            }

            // Focus alone does not raise the soft keyboard for this field.
            binding.idText.showSoftInputOnFocus = false

            binding.idText.setOnClickListener {
                onIdTextClicked()
            }

            binding.deleteId.setOnClickListener {
                onIdDeleteClicked()
            }
        }

        // One masking instance shared by the field and the toggle; a null transformationMethod is
        // what the toggle reads as the password being shown.
        val passwordTransformation = PasswordTransformationMethod()

        // password
        run {
            binding.passwordLayout.setOnClickListener {
                onPasswordLayoutClicked()
            }

            binding.passwordText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updatePasswordView()

                    val id = binding.idText.text.toString()
                    val password = binding.passwordText.text.toString()
                    if (id.isNotEmpty() && password.isNotEmpty()) {
                        this@NidLoginFormView.callback?.onEnable()
                    } else {
                        this@NidLoginFormView.callback?.onDisable()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

            binding.passwordText.showSoftInputOnFocus = false

            // Same highlight and divider handling as the ID field, but without an
            // onIdTextFocusable report.
            binding.passwordText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.passwordLayout.background = AppCompatResources.getDrawable(context, R.drawable.nid_edit_text_view_pw_press_background)
                    binding.passwordText.isCursorVisible = true
                    binding.divider.visibility = View.INVISIBLE
                    this@NidLoginFormView.callback?.onFocusable(binding.passwordText)
                } else {
                    binding.passwordLayout.background = null
                    binding.divider.visibility = View.VISIBLE
                }
                updatePasswordView()
            }

            binding.passwordText.transformationMethod = passwordTransformation

            binding.passwordText.setOnClickListener {
                onPasswordTextClicked()
            }

            binding.deletePassword.setOnClickListener {
                onPasswordDeleteClicked()
            }

            binding.visiblePassword.setAccessibilityButtonInfo()
            binding.visiblePassword.setOnClickListener {
                // Flips between masked and plain text: null means plain, so the shared instance is
                // restored and the icon and spoken label switch; otherwise masking is removed.
                if (binding.passwordText.transformationMethod == null) {
                    binding.passwordText.transformationMethod = passwordTransformation
                    binding.visiblePassword.background =
                        AppCompatResources.getDrawable(binding.root.context, R.drawable.icon_invisible)
                    binding.visiblePassword.contentDescription = it.context.getString(R.string.nid_login_form_view_accessibility_show_password)
                } else {
                    binding.passwordText.transformationMethod = null
                    binding.visiblePassword.background =
                        AppCompatResources.getDrawable(binding.root.context, R.drawable.icon_visible)
                    binding.visiblePassword.contentDescription = it.context.getString(R.string.nid_login_form_view_accessibility_hide_password)
                }

                // Puts the cursor at the end of the text after the switch.
                binding.passwordText.setSelection(binding.passwordText.text.length)
            }
        }
    }

    private fun onIdLayoutClicked() {
        NidNClicks.send(idNClicks)
        requestFocusView(binding.idText)
    }

    private fun onIdTextClicked() {
        requestFocusView(binding.idText)
    }

    private fun onIdDeleteClicked() {
        binding.idText.setText("")
        requestFocusView(binding.idText)
    }

    private fun onPasswordLayoutClicked() {
        NidNClicks.send(passwordNClicks)
        requestFocusView(binding.passwordText)
    }

    private fun onPasswordTextClicked() {
        requestFocusView(binding.passwordText)
    }

    private fun onPasswordDeleteClicked() {
        binding.passwordText.setText("")
        requestFocusView(binding.passwordText)
    }

    /**
     * Sets the spoken label to the ID itself or an empty-field message, then picks padding by text
     * and focus, and shows the delete button only when there is text.
     */
    internal fun updateIdView() {
        val id = binding.idText.text.toString()
        if (binding.idText.text.toString().isNotEmpty()) {
            binding.idText.contentDescription = id
        } else {
            binding.idText.contentDescription = context.getString(R.string.nid_login_form_view_accessibility_empty_id)
        }

        // Empty and unfocused: the input layout gets bottom padding equal to its top minus the
        // text's top, e.g. tops of 40 and 10 give 30, and the text loses its padding. Otherwise
        // the hint is enabled and the text gets 2dp top padding.
        if (id.isEmpty() && !binding.idText.hasFocus()) {
            val padding = binding.idInputLayout.top - binding.idText.top

            binding.idInputLayout.setPadding(0, 0, 0, padding)
            binding.idText.setPadding(0, 0, 0, 0)
        } else {
            binding.idInputLayout.isHintEnabled = true
            binding.idInputLayout.setPadding(0, 0, 0, 0)
            binding.idText.setPadding(0, DimensionUtil.dpToPx(2f), 0, 0)
        }

        // The delete label is formatted with the current ID, so it is refreshed on every call.
        binding.deleteId.contentDescription = String.format(context.getString(R.string.nid_login_form_view_accessibility_delete_id), id)
        binding.deleteId.visibility = if (binding.idText.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Unlike the ID, the password never goes into a spoken label; only the fixed full or empty
     * messages are used.
     */
    internal fun updatePasswordView() {
        val password = binding.passwordText.text.toString()
        if (binding.passwordText.text.toString().isNotEmpty()) {
            binding.passwordText.contentDescription = context.getString(R.string.nid_login_form_view_accessibility_full_password)
        } else {
            binding.passwordText.contentDescription = context.getString(R.string.nid_login_form_view_accessibility_empty_password)
        }

        // Same padding rule as updateIdView, applied to the password views.
        if (password.isEmpty() && !binding.passwordText.hasFocus()) {
            val padding = binding.passwordInputLayout.top - binding.passwordText.top

            binding.passwordInputLayout.setPadding(0, 0, 0, padding)
            binding.passwordText.setPadding(0, 0, 0, 0)
        } else {
            binding.passwordInputLayout.isHintEnabled = true
            binding.passwordInputLayout.setPadding(0, 0, 0, 0)
            binding.passwordText.setPadding(0, DimensionUtil.dpToPx(2f), 0, 0)
        }
        binding.deletePassword.contentDescription = context.getString(R.string.nid_login_form_view_accessibility_delete_password)
        // The delete and show-password buttons both appear only while the password has text.
        binding.deletePassword.visibility = if (binding.passwordText.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
        binding.visiblePassword.visibility = if (binding.passwordText.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Calls onFocusable itself after the focus request, so the receiver hears of it even when the
     * focus listener also reports.
     */
    private fun requestFocusView(view: AutoCompleteTextView) {
        view.requestFocusTextView()
        callback?.onFocusable(view)
    }

    fun setDisableFocusMode() {
    }

    fun setCallback(callback: StatusCallback) {
        this.callback = callback
    }

    /**
     * Replaces both stat keys sent by the layout click handlers.
     */
    fun setNClicks(idNClicks: String, passwordNClicks: String) {
        this.idNClicks = idNClicks
        this.passwordNClicks = passwordNClicks
    }

    /**
     * Only sends a focused event on the ID field for accessibility services; input focus is not
     * moved.
     */
    fun requestAccessibilityFocusIdLayout() {
        binding.idText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    fun requestFocusIdLayout() {
        NidLog.d(TAG, "requestFocusIdLayout()")
        requestFocusView(binding.idText)
    }

    /**
     * If the field had focus, its focus listener runs with hasFocus false, clearing the highlight,
     * showing the divider and rerunning updateIdView.
     */
    fun clearFocusIdLayout() {
        NidLog.d(TAG, "clearFocusIdLayout()")
        binding.idText.clearFocus()
    }

    fun requestFocusPasswordLayout() {
        NidLog.d(TAG, "requestFocusPasswordLayout()")
        requestFocusView(binding.passwordText)
    }

    /**
     * Clearing goes through the text watcher, so onDisable is reported, but unlike the delete
     * button no focus is requested.
     */
    fun removePassword() {
        binding.passwordText.setText("")
    }

    fun id(): String {
        return binding.idText.text.toString()
    }

    fun password(): String {
        return binding.passwordText.text.toString()
    }

    /**
     * Runs the ID text watcher, which can report onEnable if the password already has text.
     */
    fun setId(id: String) {
        binding.idText.setText(id)
    }

    /**
     * The listener is set on the password field only.
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        binding.passwordText.setOnEditorActionListener(listener)
    }

    /**
     * Makes the two layouts, two fields and two delete buttons reachable by accessibility
     * services; the show-password button is left as it is.
     */
    fun addAccessibilityFocus() {
        binding.idLayout.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.idText.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.deleteId.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES // id 삭제 버튼

        binding.passwordLayout.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.passwordText.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.deletePassword.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES // pw 삭제 버튼
    }

    /**
     * Overrides the View method without calling super: it marks the same six views not important
     * for accessibility, undoing addAccessibilityFocus.
     */
    override fun clearAccessibilityFocus() {
        binding.idLayout.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.idText.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.deleteId.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO // id 삭제 버튼

        binding.passwordLayout.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.passwordText.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.deletePassword.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO // pw 삭제 버튼
    }

    /**
     * API 26 and above only; gives the fields the username and password hints and opts them into
     * autofill.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun setEnableAutofill() {
        binding.idText.setAutofillHints("username")
        binding.idText.importantForAutofill =
            View.IMPORTANT_FOR_AUTOFILL_YES
        binding.passwordText.setAutofillHints("password")
        binding.passwordText.importantForAutofill =
            View.IMPORTANT_FOR_AUTOFILL_YES
    }

    /**
     * Passes no hints and opts both fields out of autofill.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun setDisableAutofill() {
        binding.idText.setAutofillHints()
        binding.idText.importantForAutofill =
            View.IMPORTANT_FOR_AUTOFILL_NO
        binding.passwordText.setAutofillHints()
        binding.passwordText.importantForAutofill =
            View.IMPORTANT_FOR_AUTOFILL_NO
    }

    /**
     * Screen readers visit the password field after the view with the given id.
     */
    fun setAccessibilityTraversalAfterPassword(viewId: Int) {
        binding.passwordText.accessibilityTraversalAfter = viewId
    }

    /**
     * onIdTextFocusable fires on each ID focus change; onFocusable on focus gain of either field
     * and on each requestFocusView; onEnable or onDisable after each text change in either field.
     */
    interface StatusCallback {
        fun onIdTextFocusable(isFocusable: Boolean)
        fun onFocusable(v: View)
        fun onEnable()
        fun onDisable()
    }

    companion object {
        const val TAG = "NidLoginFormView"
    }
}
