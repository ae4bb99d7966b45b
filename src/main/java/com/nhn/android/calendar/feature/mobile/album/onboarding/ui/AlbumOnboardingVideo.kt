/*
 * Plays a bundled raw video on a loop inside Compose, and draws an empty box of the same size in
 * inspection mode. One ExoPlayer is built for each resource id, bound to the TextureView that
 * AndroidView creates, and released when it leaves composition or is replaced. A separate effect
 * observes the host lifecycle, maps each event through toVideoCommand, and plays or pauses the
 * player to match.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.ui

import android.content.Context
import android.view.TextureView
import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import com.nhn.android.calendar.feature.mobile.album.onboarding.logic.AlbumOnboardingVideoCommand
import com.nhn.android.calendar.feature.mobile.album.onboarding.logic.toVideoCommand

/**
 * raw 리소스의 안내 영상을 반복 재생한다. Inspection mode에서는 같은 size의 빈 Box를 그린다.
 */
@Composable
fun AlbumOnboardingVideo(
    @RawRes rawResId: Int,
    modifier: Modifier = Modifier,
) {
    // Returns early so no player is built in inspection mode; the Box takes the same size as the
    // video view below.
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier.size(introImageHeight, introImageHeightSmall),
        )
        return
    }

    val context: Context = LocalContext.current
    // lifecycle에 맞춰 재생/일시정지를 맞춘다.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on rawResId: a new id builds a new player, and the DisposableEffect below releases the
    // previous one.
    val exoPlayer = remember(rawResId) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(
                MediaItem.fromUri(
                    RawResourceDataSource.buildRawResourceUri(rawResId),
                ),
            )
            // REPEAT_MODE_ONE loops the single item, and with playWhenReady set, playback starts
            // as soon as preparation finishes.
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
            // 재생 전에 미리 prepare한다.
            prepare()
        }
    }

    AlbumOnboardingVideoLifecycle(
        player = exoPlayer,
        lifecycleOwner = lifecycleOwner,
    )

    // The factory runs once per view and sends the remembered player's video output to the new
    // TextureView.
    AndroidView(
        modifier = modifier.size(introImageHeight, introImageHeightSmall),
        factory = { viewContext ->
            TextureView(viewContext).also { textureView ->
                exoPlayer.setVideoTextureView(textureView)
            }
        },
    )

    // Releases the player when this composable leaves composition or when a new rawResId yields a
    // new player.
    DisposableEffect(exoPlayer) {
        onDispose {
            exoPlayer.release()
        }
    }

}

/**
 * Lifecycle 상태 변화에 맞춰 player 재생 상태를 동기화한다.
 */
@Composable
private fun AlbumOnboardingVideoLifecycle(
    player: Player,
    lifecycleOwner: LifecycleOwner,
) {
    // Re-registers the observer whenever the owner or player changes; the old observer is removed
    // in onDispose first.
    DisposableEffect(lifecycleOwner, player) {
        val observer = LifecycleEventObserver { _, event ->
            when (toVideoCommand(event)) {
                AlbumOnboardingVideoCommand.PLAY -> player.play()
                AlbumOnboardingVideoCommand.PAUSE -> player.pause()
                // Lifecycle events that map to no command leave playback as it is.
                null -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
