package com.nhn.android.calendar.core.mobile.ui.theme

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeState
import com.skydoves.landscapist.glide.GlideImage
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 적용된 스킨 테마에서 지정한 포지션 ID에 대응하는 아이콘을 표시합니다.
 * 스킨에 해당 ID의 이미지 에셋이 없으면 [fallback]을 호출합니다.
 */
@Composable
fun ThemeableIcon(
    positionId: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    fallback: @Composable () -> Unit,
) {
    // A null path, from a preview, an unapplied skin or a missing asset, shows fallback instead.
    val imagePath = rememberThemeImagePath(positionId)
    if (imagePath != null) {
        GlideImage(
            imageModel = File(imagePath),
            modifier = modifier,
            contentDescription = contentDescription,
        )
    } else {
        fallback()
    }
}

/**
 * 적용된 스킨 테마에서 색상 에셋을 읽어옵니다.
 *
 * 현재 스킨에 해당 색상 에셋이 없거나 아직 적용되지 않았으면 null을 리턴합니다.
 *
 * @param positionId 포지션 ID
 * @return 적용된 색상. 에셋이 없으면 null
 */
@Composable
fun rememberThemeColor(positionId: String): Color? {
    // 프리뷰 렌더링 중에는 null을 리턴한다.
    if (LocalInspectionMode.current) return null

    val applicationContext = LocalContext.current.applicationContext
    // Keyed on the application context so the reader is not fetched again on each recomposition.
    val skinThemeStateReader = remember(applicationContext) {
        EntryPointAccessors.fromApplication(
            applicationContext,
            SkinThemeStateEntryPoint::class.java,
        ).getSkinThemeStateReader()
    }
    val themeState by skinThemeStateReader.state.collectAsState()

    // Only Applied yields a color. The stored value is converted to Int and read as packed ARGB.
    return (themeState as? SkinThemeState.Applied)?.theme
        ?.getColor(positionId)
        ?.let { Color(it.toInt()) }
}

/**
 * 적용된 스킨 테마에서 이미지 에셋을 [Painter]로 뽑아 Compose에서 사용할 수 있게 합니다.
 *
 * 이미지 에셋은 [positionId]를 키로 로컬 파일 경로로 저장됩니다.
 * 현재 스킨에 해당 에셋이 없거나 아직 적용되지 않았으면 null을 리턴합니다.
 *
 * @param positionId 포지션 ID
 * @return 적용된 이미지의 [Painter]. 에셋이 없으면 null
 */
@Composable
fun rememberThemeImagePainter(positionId: String): Painter? {
    val imagePath = rememberThemeImagePath(positionId) ?: return null
    // Returns null until decoding finishes, including on first composition. A new imagePath
    // restarts the load.
    return produceState<Painter?>(initialValue = null, key1 = imagePath) {
        value = withContext(Dispatchers.IO) {
            // Decoding runs on IO to stay off the main thread. An unreadable file gives null
            // rather than throwing.
            BitmapFactory.decodeFile(imagePath)?.asImageBitmap()?.let(::BitmapPainter)
        }
    }.value
}

@Composable
fun rememberThemeImagePath(positionId: String): String? {
    // Previews have no Hilt application to look up the entry point from, so no path is resolved.
    if (LocalInspectionMode.current) return null

    val applicationContext = LocalContext.current.applicationContext
    // Keyed on the application context, so the entry point is looked up once, not on every
    // recomposition.
    val skinThemeStateReader = remember(applicationContext) {
        EntryPointAccessors.fromApplication(
            applicationContext,
            SkinThemeStateEntryPoint::class.java,
        ).getSkinThemeStateReader()
    }
    // Collecting the state recomposes callers when the skin changes or is removed.
    val themeState by skinThemeStateReader.state.collectAsState()

    // Only the Applied state yields a path. Any other state gives null.
    return (themeState as? SkinThemeState.Applied)?.theme?.getImagePath(positionId)
}
