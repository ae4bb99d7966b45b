/*
 * Walks a view tree that holds a number picker and gives each EditText a Done IME action; pressing
 * Done clears focus and hides the soft keyboard. Only views that exist at call time are
 * configured, so setupEditors must run after the picker's children are built. disableSaveState is
 * separate and turns off state saving for the container.
 */
package com.nhn.android.calendar.core.mobile.ui.view

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat

object NumberPickerIssueManager {

    /**
     * View entity를 받아 트리 전체에서 EditText들을 탐색하고 설정하는 함수
     */
    fun setupEditors(viewContainsNumberPicker: View) {
        val editTexts = findEditTexts(viewContainsNumberPicker)
        editTexts.forEach { editText ->
            configureEditText(editText, viewContainsNumberPicker)
        }
    }

    /**
     * View 트리에서 모든 EditText를 찾아 리스트로 반환하는 함수
     */
    private fun findEditTexts(view: View): List<EditText> {
        val editTexts = mutableListOf<EditText>()

        // Depth-first. An EditText is collected without searching inside it, and any other
        // non-group view adds nothing.
        when (view) {
            is EditText -> {
                editTexts.add(view)
            }
            is ViewGroup -> {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    editTexts.addAll(findEditTexts(child))
                }
            }
        }

        return editTexts
    }

    /**
     * EditText에 필요한 리스너와 설정을 적용하는 함수
     */
    private fun configureEditText(editText: EditText, container: View) {
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        editText.setOnEditorActionListener { textView, actionId, event ->
            onEditorAction(container, textView, actionId, event)
        }
    }

    /**
     * 에디터 액션 콜백 처리 함수
     */
    private fun onEditorAction(container: View, textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var result = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            textView.clearFocus()
            val imm = ContextCompat.getSystemService(container.context, InputMethodManager::class.java)
            imm?.hideSoftInputFromWindow(textView.windowToken, 0)
            // Only Done is consumed; other actions return false so default handling still runs.
            result = true
        }
        return result
    }

    /**
     * 뷰의 저장 상태 비활성화
     */
    fun disableSaveState(viewContainsNumberPicker: View) {
        // Stops the view from saving its own state, and stops its parent from passing save and
        // restore calls to it.
        viewContainsNumberPicker.isSaveEnabled = false
        viewContainsNumberPicker.isSaveFromParentEnabled = false
    }
}
