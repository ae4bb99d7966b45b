/*
 * Links the SideMenuFeature composable to a design node through the FigmaConnect annotation. It
 * supplies an example call whose drawer event handler ignores every event.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.components

import androidx.compose.runtime.Composable
import com.figma.code.connect.FigmaConnect

@FigmaConnect(
    url = "https://www.figma.com/design/FIGMA_FILE_KEY/%EC%BA%98%EB%A6%B0%EB%8D%94---%EB%94%94%EC%9E%90%EC%9D%B8-%EC%8B%9C%EC%8A%A4%ED%85%9C?node-id=2454-5731",
)
class SideMenuFeatureConnection {
    @Composable
    fun SideMenuFeatureExample() {
        SideMenuFeature(
            onDrawerEvent = {
                // do nothing
            },
        )
    }
}
