/*
 * Shows one stored place on a map drawn by a bundled HTML page inside a WebView, with buttons to
 * recenter, go back, close, and open a route in an external map app. newInstance packs the place,
 * read-only flag and calendar color into the argument Bundle and attaches the callback interface.
 * onViewCreated copies the arguments into fields before setupViews, so the asset task gets the
 * coordinates and taskListener loads the finished HTML. onPause and onResume pause and resume the
 * WebView, and onDestroyView notifies the interface before detaching and destroying the WebView.
 */
package com.nhn.android.calendar.feature.write.ui

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.AdapterView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.DrawableUtils
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.mobile.common.AppUtils
import com.nhn.android.calendar.core.mobile.model.place.PlaceInfo
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.databinding.MapViewFragmentBinding
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity
import com.nhn.android.calendar.legacy.ui.dialog.ListDialogFragment
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments
import com.nhn.android.calendar.support.map.AssetFileLoadTask
import com.nhn.android.calendar.support.map.NaverMapUrlSchemeSupport
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

internal class MapViewFragment : Fragment() {
    /**
     * Filled from the argument Bundle by readArguments, which must run before setupViews and
     * setupBackground because both read these values.
     */
    private var placeName: String = ""
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var readOnly: Boolean = false
    private var calendarColor: Int = 0

    /**
     * Assigned in onCreateView; every handler and lifecycle hook below assumes the view exists.
     */
    private lateinit var binding: MapViewFragmentBinding

    /**
     * Set only by newInstance and not kept in the arguments, so an instance the framework
     * recreates has it null and the safe calls on it do nothing.
     */
    private var fragmentInterface: MapViewFragmentInterface? = null

    /**
     * onLoaded gets the asset HTML and loads it with the https calendar host as base URL, so the
     * page runs under that origin instead of a data origin.
     */
    private val taskListener = object : AssetFileLoadTask.OnTaskListener {
        override fun onLoaded(baseUrl: String, loadedString: String) {
            binding.viewMapWebview.loadDataWithBaseURL(baseUrl, loadedString, "text/html", "utf-8", null)
        }

        // Nothing is loaded in this case, so the WebView stays empty.
        override fun onEmpty() {
            Timber.d("onAssetFileLoadingFailed")
        }
    }

    private fun readArguments() {
        val arguments = getNonNullArguments()

        with(arguments) {
            // A missing key gives an empty name here, while the other getters fall back to 0.0,
            // false or 0.
            placeName = getString(ARG_PLACE_NAME, "")
            latitude = getDouble(ARG_LATITUDE)
            longitude = getDouble(ARG_LONGITUDE)
            readOnly = getBoolean(ARG_READ_ONLY)
            calendarColor = getInt(ARG_CALENDAR_COLOR)
        }

    }

    private fun bindClickListeners() {
        // The view named search is wired to the close handler.
        binding.viewMapMore.setOnClickListener(this::onAddRouteClicked)
        binding.viewMapBack.setOnClickListener(this::onBackClicked)
        binding.viewMapSearch.setOnClickListener(this::onCloseClicked)
        binding.viewMapCenter.setOnClickListener(this::onCenterClicked)
    }

    private fun onAddRouteClicked(view: View) {
        val fm = parentFragmentManager

        // A dialog already showing under this tag means a repeated tap, so a second one is not
        // stacked.
        if (fm.findFragmentByTag("ListDialogFragment") != null) {
            return
        } else {
            // The list has a single option, and any tap on it leads to onRouteOptionSelected,
            // which ignores the position.
            ListDialogFragment.newInstance(
                WriteType.EVENT,
                R.string.write_place_map,
                arrayOf(getString(R.string.write_place_view_with_naver))
            ).apply {
                setItemClickListener(this@MapViewFragment::onRouteOptionSelected)
            }.show(fm, "ListDialogFragment")
        }
    }

    private fun onRouteOptionSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (isDetached) {
            return
        }

        // A blank name becomes a generic label string, and the field keeps that label for later
        // taps.
        if (StringUtils.isBlank(placeName)) {
            placeName = getString(R.string.write_place_custom_location)
        }
        val intent = NaverMapUrlSchemeSupport.createRouteIntent(
            latitude, longitude, placeName
        )
        // When no installed app handles the route intent, the user is sent to the map app's store
        // listing.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppUtils.startPlayStore(requireActivity(), "com.nhn.android.nmap")
        }
    }

    private fun onBackClicked(view: View) {
        parentFragmentManager.popBackStack()
    }

    private fun onCloseClicked(view: View) {
        // Inside ScheduleDetailActivity the fragment pops itself; the interface is told in every
        // case.
        if (activity is ScheduleDetailActivity) {
            parentFragmentManager.popBackStack()
        }
        fragmentInterface?.onClose()
    }

    private fun onCenterClicked(view: View) {
        try {
            // Runs map.setCenter(targetLocation) inside the loaded page.
            binding.viewMapWebview.evaluateJavascript(SET_CENTER_SCRIPT, null)
        } catch (e: NullPointerException) {
            /* NPE 무시 */
        }
    }

    private fun setupViews() {
        // A read-only view hides the close button.
        if (readOnly) {
            binding.viewMapSearch.visibility = View.GONE
        }

        setupWebView()
        bindClickListeners()

    }

    private fun setupWebView() {
        binding.viewMapWebview.also {
            ViewCompat.setImportantForAccessibility(it, 2)
        }

        binding.viewMapWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Zero is fully transparent, so whatever is behind the WebView shows until the page draws.
        binding.viewMapWebview.setBackgroundColor(0x00000000)

        val webSettings: WebSettings = binding.viewMapWebview.settings

        // The map page and the center button both need JavaScript, and LOAD_NO_CACHE makes each
        // load skip the cache.
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        val appConfig = AppConfig
        val task = AssetFileLoadTask(
            activity,
            "https://" + appConfig.calendarHost,
            "html/mapViewer.html",
            taskListener
        )

        // Each placeholder token is registered with its value; for example, latitude 37.5 is
        // passed as "37.5" via Double.toString.
        task.addTag(PLACEHOLDER_MAP_JS, 2, appConfig.mapScriptUrl)
        task.addTag(PLACEHOLDER_LATITUDE, 2, latitude.toString())
        task.addTag(PLACEHOLDER_LONGITUDE, 2, longitude.toString())

        // Results come back through taskListener, not as a return value.
        task.execute()
    }

    private fun setupBackground() {
        val drawable = ThemeResourceUtils.getDrawable(binding.root, R.drawable.shape_round)
        // If the theme lookup gives null, the center button is left with no background.
        if (drawable != null) {
            DrawableUtils.wrapTint(drawable, calendarColor)
        }

        binding.viewMapCenter.background = drawable
    }

    private fun setFragmentInterface(mvfi: MapViewFragmentInterface) {
        fragmentInterface = mvfi
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MapViewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The interface is notified before the WebView is torn down.
        fragmentInterface?.onViewDestroyed()

        val webViewHolder = binding.viewMapWebviewHolder
        // The WebView is detached from its holder and stopped and paused before destroy is called.
        webViewHolder.removeView(binding.viewMapWebview)
        binding.viewMapWebview.clearFocus()
        binding.viewMapWebview.stopLoading()
        binding.viewMapWebview.onPause()

        binding.viewMapWebview.destroyDrawingCache()
        binding.viewMapWebview.destroy()
        binding.viewMapWebview.removeAllViews()

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers and resumeTimers act on all WebViews in the process, not only this one.
        binding.viewMapWebview.pauseTimers()
        binding.viewMapWebview.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.viewMapWebview.onResume()
        binding.viewMapWebview.resumeTimers()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read first because setupViews and setupBackground depend on the fields.
        readArguments()
        setupViews()
        setupBackground()
    }

    /**
     * Only onClose and onViewDestroyed are called in this class; writeType is not read here.
     */
    interface MapViewFragmentInterface {
        val writeType: WriteType?

        fun onClose()

        fun onViewDestroyed()
    }

    companion object {
        @JvmField
        val TAG: String = MapViewFragment::class.java.simpleName
        /**
         * Bundle keys shared by newInstance (writer) and readArguments (reader).
         */
        private const val ARG_PLACE_NAME = "placeName"
        private const val ARG_LATITUDE = "latitude"
        private const val ARG_LONGITUDE = "longitude"
        private const val ARG_READ_ONLY = "readOnly"
        private const val ARG_CALENDAR_COLOR = "calendarColor"

        /**
         * Each backslash escapes a dollar sign, so the token text is two dollars, the name, then
         * two dollars.
         */
        private const val PLACEHOLDER_MAP_JS = "\$\$_MAP_JS_\$\$"
        private const val PLACEHOLDER_LATITUDE = "\$\$_LATITUDE_\$\$"
        private const val PLACEHOLDER_LONGITUDE = "\$\$_LONGITUDE_\$\$"

        private const val SET_CENTER_SCRIPT = "javascript:map.setCenter(targetLocation);"

        /**
         * The interface goes straight into a field while everything else goes into the arguments.
         */
        fun newInstance(
            placeInfo: PlaceInfo,
            readOnly: Boolean,
            calendarColor: Int,
            mapViewFragmentInterface: MapViewFragmentInterface
        ): MapViewFragment {
            val args = Bundle()
            args.putString(ARG_PLACE_NAME, placeInfo.placeName)
            args.putDouble(ARG_LATITUDE, placeInfo.latitude)
            args.putDouble(ARG_LONGITUDE, placeInfo.longitude)
            args.putBoolean(ARG_READ_ONLY, readOnly)
            args.putInt(ARG_CALENDAR_COLOR, calendarColor)
            val fragment = MapViewFragment()
            fragment.arguments = args

            fragment.setFragmentInterface(mapViewFragmentInterface)

            return fragment
        }
    }
}
