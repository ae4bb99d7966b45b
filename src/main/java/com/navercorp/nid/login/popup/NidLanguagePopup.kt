/*
 * Shows a small drop-down popup with four language choices and reports the chosen Locale to the
 * callback. Construction inflates the layout and sets up the window through init, so
 * showAsDropDown can be called right after creating the object. Each choice closes the window
 * before calling changeLocale.
 */
package com.navercorp.nid.login.popup

import android.app.Activity
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.navercorp.nid.core.R
import com.navercorp.nid.login.callback.NidLanguageCallback
import com.navercorp.nid.login.databinding.NidLanguagePopupBinding
import resources.DrawableResources
import java.util.Locale

class NidLanguagePopup(val activity: Activity, val callback: NidLanguageCallback) {

    /**
     * Inflated without a parent view; initViews makes it the popup's content view.
     */
    private val binding = NidLanguagePopupBinding.inflate(LayoutInflater.from(activity))
    private val popupWindow = PopupWindow(activity)

    init {
        initViews()
    }

    private fun initViews() {
        popupWindow.contentView = binding.root
        // The size is fixed in dp and converted to pixels for this display, so 93 dp at density
        // 2.0 gives 186 px, and toInt drops any fraction.
        val simpleW = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            93f,
            activity.resources.displayMetrics
        ).toInt()
        val simpleH = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            133f,
            activity.resources.displayMetrics
        ).toInt()
        popupWindow.width = simpleW
        popupWindow.height = simpleH
        // Being focusable, with a background drawable set, lets an outside touch or the back key
        // close the window.
        popupWindow.isFocusable = true
        popupWindow.isTouchable = true
        popupWindow.setBackgroundDrawable(DrawableResources.getDrawable(binding.root.context, R.color.transparent))

        binding.ko.setOnClickListener { selectKorea(it) }
        binding.en.setOnClickListener { selectEnglish(it) }
        binding.cn.setOnClickListener { selectChinese(it) }
        binding.tw.setOnClickListener { selectTaiwan(it) }
    }

    private fun selectKorea(v: View) {
        popupWindow.dismiss()
        callback.changeLocale(Locale.KOREA)
    }

    private fun selectEnglish(v: View) {
        popupWindow.dismiss()
        callback.changeLocale(Locale.ENGLISH)
    }

    private fun selectChinese(v: View) {
        popupWindow.dismiss()
        callback.changeLocale(Locale.CHINA)
    }

    private fun selectTaiwan(v: View) {
        popupWindow.dismiss()
        callback.changeLocale(Locale.TAIWAN)
    }

    fun showAsDropDown(anchorView: View) {
        // Places the popup 15 dp left of and 6 dp below the anchor's bottom-left corner, both
        // converted to pixels.
        val offsetX = -TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            15f,
            activity.resources.displayMetrics
        ).toInt()
        val offsetY = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            6f,
            activity.resources.displayMetrics
        ).toInt()

        popupWindow.showAsDropDown(anchorView, offsetX, offsetY)
    }

    companion object {
        const val TAG = "NidLanguagePopup"
    }
}
