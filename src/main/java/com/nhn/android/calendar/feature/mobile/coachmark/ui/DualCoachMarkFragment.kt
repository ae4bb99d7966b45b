/*
 * Presents the dual coach mark as a title-less dialog styled with coachmark_dialog, created
 * through newInstance with the DUAL type. The view comes from CoachMarkBinding in onCreateView,
 * and onViewCreated then wires the cancel button to dismiss the coach mark and log a cancel event.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coachmark.R
import com.nhn.android.calendar.core.mobile.nds.EventCode
import com.nhn.android.calendar.core.mobile.nds.EventLogger
import databinding.CoachMarkBinding

/**
 * 코치마크 다이얼로그 - 이중 코치마크
 */
class DualCoachMarkFragment : BaseCoachMarkFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws, which is why listeners are
     * attached from onViewCreated.
     */
    private lateinit var binding: CoachMarkBinding

    companion object Factory {
        @JvmStatic
        fun newInstance(): BaseCoachMarkFragment {
            // Returned as the base type; bindArguments receives the new fragment together with the
            // DUAL coach mark type.
            return BaseCoachMarkFragment.bindArguments(DualCoachMarkFragment(), CoachMarkData.Type.DUAL)
        }
    }

    private fun setupListeners() {
        binding.cancelButton.setOnClickListener {
            dismissCoachMark()
            // The cancel event is logged under the coach mark category with the GUIDE_MONTHLY
            // page, after the dismiss call.
            EventLogger.sendEvent(EventCode.Category.COACH_MARK, EventCode.Page.GUIDE_MONTHLY, EventCode.Action.CANCEL)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be chosen here in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.coachmark_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment machinery adds the returned root itself.
        binding = CoachMarkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

}
