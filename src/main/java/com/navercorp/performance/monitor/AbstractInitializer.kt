/*
 * Tracks whether a metric module is switched on and whether this device falls inside its sampling
 * threshold, and keeps both values in preferences. onCreate acts only when given an Application.
 * It registers a callback that passes each created activity to onTracekKey with a key of current
 * millis, "_" and the class name. It then loads the saved on/off and sampling values, computes
 * isTarget and marks the object initialized. Subclasses supply the metric type and preference key,
 * and react through onChangedTarget.
 */
package com.navercorp.performance.monitor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.navercorp.performance.monitor.log.PerformanceLogManager
import com.navercorp.performance.monitor.preference.PerformancePreferenceKey
import com.navercorp.performance.monitor.preference.PerformancePreferenceManager
import com.navercorp.performance.monitor.util.ActivityLifecycleCallbacksAdapter

/**
 * <pre>
 * Default onOff, sampling
 * - Module의 default 값들로 초기화
</pre> *
 */
abstract class AbstractInitializer : PerformanceContentProvider.Initializer {
  /**
   * Set only by onCreate, and only when it received an Application.
   */
  internal var application: Application? = null
  var isOn: Boolean = false
    set(on) {
      // Only a real change writes the preference and re-notifies; assigning the current value does
      // nothing.
      if (field != on) {
        PerformanceLogManager.d(TAG, "isOn before=$field after=$on")

        field = on

        // On Off Preference
        setOnOffPreference(on)

        // Until onCreate sets isInitialized, any change here reports false to onChangedTarget.
        isTarget =
          if (isInitialized && on && isSamplingTarget) true
          else false
        onChangedTarget(isTarget)
      }
    }

  private val TAG = this.javaClass.simpleName

  /**
   * The device is a target when its hash is non-negative and not above sampling: with sampling
   * 100, hash 42 gives true and hash 150 gives false; sampling -1 excludes every device.
   */
  private val isSamplingTarget: Boolean
    get() {
      val targetDeviceId = sampling
      val deviceIntHash = DeviceIDHash.INSTANCE.deviceHashInt
      val isTarget =
        if (deviceIntHash < 0 || targetDeviceId < deviceIntHash) false
        else true
      PerformanceLogManager.d(
          TAG, "deviceInt=${DeviceIDHash.INSTANCE.deviceHashInt} "
          + "type=${metricType} sampling=${sampling} istarget=$isTarget"
      )

      return isTarget
    }

  var isTarget = false

  var sampling = -1
    set(sampling) {
      if (field != sampling) {
        field = sampling

        // Sampling Preference
        setSamplingPreference(sampling)

        isTarget = if (isInitialized && isOn && isSamplingTarget) true else false
        onChangedTarget(isTarget)
      }
    }

  private var isInitialized = false

  open var defaultOn: Boolean = true

  open var defaultSampling: Int = 100

  abstract val metricType: MetricType

  abstract val onOffSharedPreferenceKey: PerformancePreferenceKey

  abstract fun onChangedTarget(target: Boolean)

  override fun onCreate(context: Context?) {
    if (context is Application) {
      application = context

      application!!.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
          onTracekKey(
              activity,  System.currentTimeMillis()
              .toString() + "_" + activity.javaClass.simpleName
          )
        }
      })

      // These assignments run the setters, so a loaded value that differs from the field is
      // written back and reports false, because isInitialized is still false; the final
      // onChangedTarget call below reports the real state.
      isOn = PerformancePreferenceManager.getBooleanValue(onOffSharedPreferenceKey.name, defaultOn)

      sampling =
        PerformancePreferenceManager.getIntValue(metricType.findSamplingPrefKey(), defaultSampling)

      isTarget = if (isOn && isSamplingTarget) true else false
      isInitialized = true

      onChangedTarget(isTarget)
    }
  }

  private fun setOnOffPreference(on: Boolean) {
    PerformancePreferenceManager.setBooleanValue(onOffSharedPreferenceKey.name, on)
  }

  private fun setSamplingPreference(sampling: Int) {
    PerformancePreferenceManager.setIntValue(metricType.findSamplingPrefKey(), sampling)
  }

  abstract fun onTracekKey(activity: Activity, key: String)
}
