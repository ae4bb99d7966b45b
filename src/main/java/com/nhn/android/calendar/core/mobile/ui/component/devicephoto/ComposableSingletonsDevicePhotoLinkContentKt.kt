/*
 * Holds five prebuilt composable lambdas. Each one renders DevicePhotoLinkContent inside a Column
 * painted with the theme's neutral background, using fixed inputs and empty callbacks. They differ
 * only in the permission status they pass, and the last one also sets hasPhotoLink to false.
 * Kotlin builds them once, when the object is first accessed, so any composable slot can reuse
 * them.
 */
package com.nhn.android.calendar.core.mobile.ui.component.devicephoto

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.model.permission.MediaImagesPermissionStatus

/**
 * Cached composable lambdas that show [DevicePhotoLinkContent] on the neutral background
 * for each permission state.
 */
@Suppress("ktlint:standard:property-naming", "PrivatePropertyName")
internal object ComposableSingletonsDevicePhotoLinkContentKt {
    /**
     * The integer key identifies this lambda's group in the composition. All five keys in this
     * object are different from one another.
     */
    val lambda1 =
        composableLambdaInstance(
            key = -1878016955,
            tracked = false,
        ) @Composable {
            // The Column draws the neutral background behind the content, so the content appears
            // on that surface color rather than on whatever the caller provides.
            Column(
                modifier = Modifier.background(BonUiTheme.colorScheme.green.neutral.background.default),
            ) {
                // Granted status with an existing link. Both callbacks are empty, so permission
                // results and action clicks change nothing.
                DevicePhotoLinkContent(
                    hasPhotoLink = true,
                    status = MediaImagesPermissionStatus.GRANTED,
                    onPermissionResult = {},
                    onActionClick = {},
                )
            }
        }

    val lambda2 =
        composableLambdaInstance(
            key = -1429441397,
            tracked = false,
        ) @Composable {
            Column(
                modifier = Modifier.background(BonUiTheme.colorScheme.green.neutral.background.default),
            ) {
                // Partial permission with an existing link.
                DevicePhotoLinkContent(
                    hasPhotoLink = true,
                    status = MediaImagesPermissionStatus.PARTIAL,
                    onPermissionResult = {},
                    onActionClick = {},
                )
            }
        }

    val lambda3 =
        composableLambdaInstance(
            key = 1406498004,
            tracked = false,
        ) @Composable {
            Column(
                modifier = Modifier.background(BonUiTheme.colorScheme.green.neutral.background.default),
            ) {
                // Same inputs as lambda2: partial status with an existing link.
                DevicePhotoLinkContent(
                    hasPhotoLink = true,
                    status = MediaImagesPermissionStatus.PARTIAL,
                    onPermissionResult = {},
                    onActionClick = {},
                )
            }
        }

    val lambda4 =
        composableLambdaInstance(
            key = 273468267,
            tracked = false,
        ) @Composable {
            Column(
                modifier = Modifier.background(BonUiTheme.colorScheme.green.neutral.background.default),
            ) {
                // Denied permission while a link still exists.
                DevicePhotoLinkContent(
                    hasPhotoLink = true,
                    status = MediaImagesPermissionStatus.DENIED,
                    onPermissionResult = {},
                    onActionClick = {},
                )
            }
        }

    val lambda5 =
        composableLambdaInstance(
            key = -323271047,
            tracked = false,
        ) @Composable {
            Column(
                modifier = Modifier.background(BonUiTheme.colorScheme.green.neutral.background.default),
            ) {
                // The only lambda here with hasPhotoLink false, paired with denied permission.
                DevicePhotoLinkContent(
                    hasPhotoLink = false,
                    status = MediaImagesPermissionStatus.DENIED,
                    onPermissionResult = {},
                    onActionClick = {},
                )
            }
        }
}
