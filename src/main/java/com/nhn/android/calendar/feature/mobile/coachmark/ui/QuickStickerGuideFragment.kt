/*
 * Shows a full-screen quick-sticker guide whose container starts transparent and fades in after
 * its first layout pass. The sticker view is started on every resume. A listener on that view
 * changes its playback after the first run ends. There are three exits: tapping the background,
 * the tutorial button or the cancel button. Each exit fades the container out, posts a
 * TutorialStartEvent or CancelEvent through EventBus only once the fade ends, and sends an Nds
 * event right away.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.legacy.ui.util.FadeUtils
import guidebinding.FragmentQuickStickerGuideBinding

class QuickStickerGuideFragment : GuideFragment() {

    companion object {

        @JvmStatic
        fun createInstance(): GuideFragment {
            val instance = QuickStickerGuideFragment()

            // Returns the new fragment typed as GuideFragment, with its arguments tagged as the
            // QUICK_STICKER guide type by bindArguments.
            return GuideFragment.bindArguments(instance, Guide.Type.QUICK_STICKER)
        }
    }

    /**
     * Assigned in onCreateView; every handler and the onResume call read it, so none of them may
     * run before the view exists.
     */
    private lateinit var binding: FragmentQuickStickerGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreenMode(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuickStickerGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first display, so coming back to the screen calls F
        // on the sticker view again.
        playAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupAnimation()
        setupLayoutListener()
    }

    private fun setupClickListeners() {
        binding.root.setOnClickListener(::onRootClicked)
        binding.tutorialButton.setOnClickListener(::onTutorialClicked)
        binding.cancelButton.setOnClickListener(::onCancelClicked)
    }

    /**
     * Unlike the cancel button, a background tap ends through finishCancel, which dismisses
     * directly instead of calling completeGuide, though both post CancelEvent.
     */
    private fun onRootClicked(view: View) {
        animateCancel()
        logCancel()
    }

    private fun onTutorialClicked(view: View) {
        confirmTutorial()
        logTutorialStart()
    }

    private fun onCancelClicked(view: View) {
        cancelGuide()
        logCancel()
    }

    private fun animateCancel() {
        FadeUtils.fadeOut(view = binding.guideContainer) { finishCancel() }
    }

    private fun finishCancel() {
        postGuideEvent(isTutorialMode = false)
        dismissAllowingStateLoss()
    }

    private fun confirmTutorial() {
        hideGuide(true)
    }

    private fun cancelGuide() {
        hideGuide(false)
    }

    /**
     * Posting and completion wait for the fade-out callback, so listeners get the event only after
     * the container is hidden.
     */
    private fun hideGuide(isTutorialMode: Boolean) {
        FadeUtils.fadeOut(view = binding.guideContainer) {
            notifyAndDismiss(isTutorialMode)
        }
    }

    private fun notifyAndDismiss(isTutorialMode: Boolean) {
        postGuideEvent(isTutorialMode)
        completeGuide()
    }

    private fun playAnimation() {
        binding.stickerAnimation.F()
    }

    /**
     * Both event classes carry no fields, so subscribers can tell the outcome only from the
     * event's type.
     */
    private fun postGuideEvent(isTutorialMode: Boolean) {
        if (isTutorialMode) {
            com.nhn.android.calendar.core.common.EventBus.instance.post(TutorialStartEvent())
        } else {
            com.nhn.android.calendar.core.common.EventBus.instance.post(CancelEvent())
        }
    }

    private fun logCancel() {
        Nds.sendEvent(
            NdsEvents.Screen.QUICK_STICKER_GUIDE,
            NdsEvents.Category.GUIDE_STICKER,
            NdsEvents.Action.CANCEL,
        )
    }

    private fun logTutorialStart() {
        Nds.sendEvent(
            NdsEvents.Screen.QUICK_STICKER_GUIDE,
            NdsEvents.Category.GUIDE_STICKER,
            NdsEvents.Action.TUTORIAL_START,
        )
    }

    private fun setupAnimation() {
        // Registered in onViewCreated, before onResume first calls F, so the listener is in place
        // before the first run ends.
        binding.stickerAnimation.i(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // After the first run, loop the second half of the animation forever
                    binding.stickerAnimation.G()
                    binding.stickerAnimation.W(0.5f, 1f)
                    binding.stickerAnimation.repeatCount = -1
                    binding.stickerAnimation.F()
                }
            }
        )
    }

    private fun setupLayoutListener() {
        // Zero alpha keeps the guide invisible until its size is known, so the first frame never
        // shows an unpositioned layout.
        binding.guideContainer.alpha = 0f
        binding.guideContainer.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself so the fade-in runs only once; later layout
                    // passes would otherwise restart it.
                    binding.guideContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    FadeUtils.fadeIn(view = binding.guideContainer)
                }
            }
        )
    }

    /**
     * Empty marker type posted by postGuideEvent when the guide is dismissed without starting the
     * tutorial.
     */
    class CancelEvent

    class TutorialStartEvent
}
