/*
 * Turns Android lifecycle callbacks into NTracker sessions and screen views. It registers for
 * activity events at construction and counts started and stopped activities. A session starts when
 * the first activity starts and stops when the last one stops. With COLLECT_SCREEN_LIFECYCLE on,
 * activity resume and pause become startScreen and stopScreen calls. Each FragmentActivity also
 * registers these fragment callbacks, so fragments are reported the same way along with their
 * parent's name and instance id.
 */
package com.navercorp.ntracker.ntrackersdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.navercorp.ntracker.ntrackersdk.util.GLog

class NTrackerAppLifecycleMonitor(application: Application) : FragmentManager.FragmentLifecycleCallbacks(), Application.ActivityLifecycleCallbacks {

    companion object {
        private val TAG = NTrackerAppLifecycleMonitor::class.simpleName
    }

    /**
     * Number of activities started and not yet stopped. Example: A starts (1, session starts), B
     * starts (2), A stops (1), B stops (0, session stops).
     */
    private var refCount = 0

    /**
     * GLIDE프레임웍에서 사용하는 프레그먼트 이름(com.bumptech.glide.manager.SupportRequestManagerFragment)은
     * 화면 로그에 적재 되지 않는다.
     */
    private val ignoreScreenClassName = setOf("com.bumptech.glide.manager.SupportRequestManagerFragment")

    init {
        //Android Framework 가 생산한 스크린 전환에 대해서 로그 데이터를 생산하기 위해 활용한다.
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Runs the runnable at once on the main thread, otherwise posts it to the main looper to run
     * later.
     */
    private fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post(runnable)
        } else {
            runnable.run()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (NTrackerCore.isInitialized()
            && NTrackerCore.loggingOptions.contains(NTrackerLoggingOption.COLLECT_SCREEN_LIFECYCLE)) {
            if(activity is FragmentActivity) {
                // The true flag makes fragments nested in other fragments report too. The option
                // is read only here, so turning it on later does not cover activities already
                // created.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(this, true)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (NTrackerCore.isInitialized()
            && NTrackerCore.loggingOptions.contains(NTrackerLoggingOption.COLLECT_SCREEN_LIFECYCLE)) {
            if(activity is FragmentActivity) {
                // Removes the registration made in onActivityCreated, so the destroyed activity's
                // fragment manager stops calling back here.
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (NTrackerCore.isInitialized()
            && NTrackerCore.loggingOptions.contains(NTrackerLoggingOption.COLLECT_SCREEN_LIFECYCLE)) {
            NTrackerCore.stopScreen(ScreenInfo(activity.getNLogName(), activity.getNLogInstanceId(), ScreenType.ACTIVITY))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The counter changes on every stop, even before the SDK is initialized, so the session
        // logic stays in step with the number of started activities.
        refCount--
        if(refCount ==0){
            if (NTrackerCore.isInitialized()) {
                runOnUiThread {
                    // The session ends under the simple class name of the activity that stopped
                    // last.
                    val pageName = activity::class.java.simpleName
                    NTrackerCore.stopSessoion(pageName)
                    GLog.d(TAG, ">>>>> background")
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (NTrackerCore.isInitialized()
            && NTrackerCore.loggingOptions.contains(NTrackerLoggingOption.COLLECT_SCREEN_LIFECYCLE)) {
            NTrackerCore.startScreen(ScreenInfo(activity.getNLogName(), activity.getNLogInstanceId(), ScreenType.ACTIVITY))
        }
    }

    override fun onActivityStarted(activity: Activity) {
        refCount++
        if(refCount == 1){
            if (NTrackerCore.isInitialized()) {
                val pageName = activity::class.java.simpleName
                NTrackerCore.startSession(pageName)
                GLog.d(TAG, ">>>>> foreground")
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentPaused(fm, fragment)
        if(ignoreScreenClassName.contains(fragment.javaClass.name)) return
        if (NTrackerCore.isInitialized()
            && NTrackerCore.loggingOptions.contains(NTrackerLoggingOption.COLLECT_SCREEN_LIFECYCLE)) {
            // The parent name comes from the parent fragment, or from the host activity when there
            // is no parent fragment or its name is null. The parent instance id falls back to the
            // activity only when there is no parent fragment. Both can be null if the fragment has
            // no activity.
            val parentFragment = fragment.parentFragment
            var parentScreenName = parentFragment?.getNLogName()
            if(parentScreenName == null){
                parentScreenName = fragment.activity?.getNLogName()
            }
            val parentInstanceId = if(parentFragment != null) {
                parentFragment.getNLogInstanceId()
            } else {
                fragment.activity?.getNLogInstanceId()
            }
            NTrackerCore.stopScreen(ScreenInfo(fragment.getNLogName(), fragment.getNLogInstanceId(), ScreenType.FRAGMENT, parentScreenName, parentInstanceId))
        }
    }

    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentResumed(fm, fragment)
        if(ignoreScreenClassName.contains(fragment.javaClass.name)) return
        if (NTrackerCore.isInitialized()
            && NTrackerCore.loggingOptions.contains(NTrackerLoggingOption.COLLECT_SCREEN_LIFECYCLE)) {
            // Built the same way as in onFragmentPaused, so the start and stop records of one
            // fragment carry matching parent data.
            val parentFragment = fragment.parentFragment
            var parentScreenName = parentFragment?.getNLogName()
            if(parentScreenName == null){
                parentScreenName = fragment.activity?.getNLogName()
            }
            val parentInstanceId = if(parentFragment != null) {
                parentFragment.getNLogInstanceId()
            } else {
                fragment.activity?.getNLogInstanceId()
            }
            NTrackerCore.startScreen(ScreenInfo(fragment.getNLogName(), fragment.getNLogInstanceId(), ScreenType.FRAGMENT, parentScreenName, parentInstanceId))
        }
    }
}
