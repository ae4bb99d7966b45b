/*
 * Developer screen with two buttons that each set a true flag in DeveloperOptionPreferences, one
 * for a simulated theme/widget install timeout and one for a simulated download or install
 * failure. A click launches the preference write on the injected coroutine scope on the IO
 * dispatcher and then shows a toast at once, without waiting for the write to finish. Hilt fills
 * both injected fields before onCreate, so the click handlers can use them.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.legacy.ui.AppToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ThemeInstallErrorSimulationActivity : Hilt_ThemeInstallErrorSimulationActivity() {

    /**
     * This injected scope is used for the writes instead of an activity lifecycle scope, so a
     * launched write is not tied to this activity's lifecycle.
     */
    @Inject
    @ApplicationScope
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var developerOptionPreferences: DeveloperOptionPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge drawing is turned on here, so the Column below adds safeDrawing insets as
        // padding to keep the buttons clear of the system bars.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            CalendarTheme {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(WindowInsets.safeDrawing),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.height(100.dp))

                    // Both handlers take the activity explicitly and reach its injected fields
                    // through that reference.
                    Button(onClick = { simulateThemeTimeout(this@ThemeInstallErrorSimulationActivity) }) {
                        Text(text = "1회에 한하여 테마/위젯 설치가 연결 타임아웃으로 실패합니다.")
                    }

                    Spacer(modifier = Modifier.height(100.dp))

                    Button(onClick = { simulateDownloadFailure(this@ThemeInstallErrorSimulationActivity) }) {
                        Text(text = "1회에 한하여 테마/위젯 다운로드,설치가 실패합니다.")
                    }
                }
            }
        }
    }

    private fun simulateThemeTimeout(activity: ThemeInstallErrorSimulationActivity) {
        // This launch does not wait for the write, so the toast on the next line can appear before
        // the flag is stored.
        activity.appScope.launch(Dispatchers.IO) {
            activity.developerOptionPreferences.setNeedToSimulateThemeInstallTimeout(true)
        }
        AppToast.showToastText("1회에 한하여 테마/위젯 설치가 연결 타임아웃으로 실패합니다.")
    }

    /**
     * Same pattern as simulateThemeTimeout, but it sets the install-fail flag instead of the
     * timeout flag.
     */
    private fun simulateDownloadFailure(activity: ThemeInstallErrorSimulationActivity) {
        activity.appScope.launch(Dispatchers.IO) {
            activity.developerOptionPreferences.setNeedToSimulateThemeInstallFail(true)
        }
        AppToast.showToastText("1회에 한하여 테마/위젯 다운로드·설치가 실패합니다.")
    }
}
