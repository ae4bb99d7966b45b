/*
 * Shows a screen inviting the user to set up a passkey, plays a looping animation on a TextureView
 * and sends a page-view code. onCreate inflates the binding, then runs initData, initView,
 * initObserver and initAccessibility in that order, so the view model has parsed the intent before
 * initView reads isAfterJoin. The MediaPlayer and Surface fields are shared by the texture
 * listener, the lifecycle callbacks and startAnimation, and are released both when the texture is
 * destroyed and in onDestroy. The view model's enrolledPasskey and errorCode results end the
 * activity: at once on success, or after a toast and a delayed finish on failure.
 */
package com.navercorp.nid.login.passkey.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Bundle
import android.text.SpannableString
import android.view.Surface
import android.view.TextureView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.core.activity.NidBaseActivity
import com.navercorp.nid.core.ext.applyEdgeToEdge
import com.navercorp.nid.core.ext.setHighlight
import com.navercorp.nid.core.ext.setOnThrottledClickListener
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.PasskeyBridgeActivityBinding
import com.navercorp.nid.nclicks.NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_JOIN
import com.navercorp.nid.nclicks.NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_EN
import com.navercorp.nid.nclicks.NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_KR
import com.navercorp.nid.login.passkey.ui.viewmodel.PasskeyViewModel
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks
import kotlinx.coroutines.launch

class PasskeyBridgeActivity : NidBaseActivity() {
    internal val viewModel: PasskeyViewModel by viewModels()
    /**
     * Nullable so onDestroy can drop the view hierarchy. The !! accesses rely on it being set
     * between onCreate and onDestroy.
     */
    private var binding: PasskeyBridgeActivityBinding? = null
    /**
     * Created only by startAnimation. onPause and onResume act on it only while it exists.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null

    override fun initData() {
        viewModel.parseIntent(intent)
    }

    override fun initView() {
        // isAfterJoin comes from the intent parsed in initData, so initData must run before this.
        if (viewModel.isAfterJoin) {
            NidNClicks.send(NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_JOIN)
        } else {
            val isLocaleKr =
                DeviceUtil.getLocale(this)!!.contains("ko")
            NidNClicks.send(
                if (isLocaleKr) {
                    NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_KR
                } else {
                    NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_EN
                },
            )
        }
        binding!!.run {
            navigation.run {
                setExitClickListener(BridgeCloseClickHandler(this@PasskeyBridgeActivity))
            }

            title.run {
                val titleString = resources.getString(R.string.passkey_bridge_title)
                val highlight = resources.getString(R.string.passkey_bridge_title_highlight)
                val spannableString =
                    SpannableString(titleString).apply {
                        // Colors the highlight substring inside the title text.
                        setHighlight(
                            highlight,
                            R.color.passkey_bridge_title_highlight_color,
                        )
                    }
                text = spannableString
            }

            animation.run {
                // The listener handles a texture that becomes ready later, and the isAvailable
                // check below handles one that is ready already, so startAnimation runs in either
                // case.
                surfaceTextureListener =
                    object : TextureView.SurfaceTextureListener {
                        override fun onSurfaceTextureAvailable(
                            surfaceTexture: SurfaceTexture,
                            width: Int,
                            height: Int,
                        ) {
                            this@PasskeyBridgeActivity.surface = Surface(surfaceTexture)
                            startAnimation(this@PasskeyBridgeActivity.surface)
                        }

                        override fun onSurfaceTextureSizeChanged(
                            surfaceTexture: SurfaceTexture,
                            width: Int,
                            height: Int,
                        ) {
                        }

                        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                            // Releases the player before the surface it draws into. Returning true
                            // tells the TextureView it may release the SurfaceTexture itself.
                            mediaPlayer?.release()
                            mediaPlayer = null
                            this@PasskeyBridgeActivity.surface?.release()
                            this@PasskeyBridgeActivity.surface = null
                            return true
                        }

                        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
                        }
                    }

                if (isAvailable) {
                    surface = Surface(surfaceTexture)
                    startAnimation(surface)
                }
            }

            button.setOnThrottledClickListener(
                action = BridgeTryNowClickHandler(this@PasskeyBridgeActivity),
            )
        }
    }

    override fun initObserver() {
        viewModel.run {
            errorCode.observe(this@PasskeyBridgeActivity) { code ->
                handleErrorCode(code)
            }
            // On a false result, shows the creation-failed toast and finishes through lazyFinish
            // instead of finishing at once.
            enrolledPasskey.observe(this@PasskeyBridgeActivity) { success ->
                if (success) {
                    finish()
                } else {
                    NidAppContext.toast(R.string.passkey_error_type_passkey_creation_failed)
                    lazyFinish()
                }
            }
        }
    }

    override fun initAccessibility() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.d(TAG, "onCreate()")

        binding = PasskeyBridgeActivityBinding.inflate(layoutInflater)
        applyEdgeToEdge(binding!!.root)
        setContentView(binding!!.root)

        initData()
        initView()
        initObserver()
        initAccessibility()
    }

    override fun onDestroy() {
        super.onDestroy()
        NidLog.d(TAG, "onDestroy()")

        // Also frees the player and surface here. Both release paths null the fields, so whichever
        // runs second skips the release.
        mediaPlayer?.release()
        mediaPlayer = null
        surface?.release()
        surface = null

        viewModel.run {
            errorCode.removeObservers(this@PasskeyBridgeActivity)
            enrolledPasskey.removeObservers(this@PasskeyBridgeActivity)
        }
        binding = null
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        mediaPlayer?.start()
    }

    private fun handleErrorCode(code: Int) {
        // Only 1001 is handled, and every other code is ignored.
        when (code) {
            // passkey creation failed
            1001 -> {
                NidAppContext.toast(R.string.passkey_error_type_passkey_creation_failed)
                lazyFinish()
            }

            else -> Unit
        }
    }

    private fun lazyFinish() {
        // The coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch { BridgeDelayedFinishCoroutine(this@PasskeyBridgeActivity) }
    }

    private fun startAnimation(surface: Surface?) {
        if (surface == null) {
            return
        }

        // A second call while a player exists does nothing, so only one player plays at a time.
        mediaPlayer?.run {
            return
        }

        mediaPlayer =
            MediaPlayer().apply {
                setSurface(surface)

                val afd =
                    resources.openRawResourceFd(R.raw.passkey_birdge_interaction) ?: return

                setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                // The descriptor is closed right after setDataSource, which has already taken the
                // offset and length it needs.
                afd.close()

                isLooping = true
                setOnPreparedListener {
                    it.start()
                }
                // Preparation is asynchronous. Playback starts only in the prepared listener, and
                // isLooping repeats it.
                prepareAsync()
            }
    }

    companion object {
        const val TAG = "PasskeyBridgeActivity"
        const val INTENT_IS_AFTER_JOIN = "is_after_join"

        /**
         * Builds the launch intent, storing the isAfterJoin flag under INTENT_IS_AFTER_JOIN in the
         * intent that initData hands to the view model.
         */
        fun getIntent(
            context: Context,
            isAfterJoin: Boolean,
        ): Intent =
            Intent(context, PasskeyBridgeActivity::class.java).apply {
                putExtra(INTENT_IS_AFTER_JOIN, isAfterJoin)
            }
    }
}
