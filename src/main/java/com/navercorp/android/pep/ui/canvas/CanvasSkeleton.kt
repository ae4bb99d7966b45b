/*
 * Draws a loading placeholder for the canvas: a symbol icon beside a short bar, then three
 * full-width bars, then one bar that takes the remaining height. Each bar pulses between full and
 * 30% opacity. Its start delay grows by 100 ms down the column, so the pulse seems to move
 * downward. A press anywhere on the column lets the parent view intercept touches again.
 */
package com.navercorp.android.pep.ui.canvas

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.navercorp.android.pep.ui.R
import com.navercorp.android.pep.ui.annotations.PreviewPEPDefault
import com.navercorp.android.pep.ui.theme.PEPTheme
import com.navercorp.android.pep.ui.theme.PEPUITheme
import kotlinx.coroutines.delay

@Composable
fun CanvasSkeleton(
  modifier: Modifier = Modifier,
) {
  // The hosting Android view is captured so the press handler can reach its parent.
  val view = LocalView.current

  Column(
    modifier = modifier
      .pointerInput(Unit) {
        // Only onPress is given, and it runs at the start of every press on the column.
        detectTapGestures(
          onPress = {
            // Let the parent view intercept touch events again on press.
            view.parent?.requestDisallowInterceptTouchEvent(false)
          }
        )
      },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Spacer(Modifier.height(27.dp))
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Box(
        modifier = Modifier
          .padding(2.dp)
          .wrapContentSize(),
        contentAlignment = Alignment.Center,
      ) {
        Image(
          painter = painterResource(id = R.drawable.symbol),
          contentDescription = null,
          modifier = Modifier
            .size(20.dp)
            .offset(y = 1.dp),
        )
      }
      Spacer(modifier = Modifier.width(8.dp))

      // The first bar starts pulsing right away, and each later bar starts 100 ms after the one
      // above it.
      CanvasSkeletonItem(
        delayMillis = 0,
        modifier = Modifier
          .width(224.dp)
          .height(20.dp),
      )
    }
    Spacer(modifier = Modifier.height(16.dp))

    CanvasSkeletonItem(
      delayMillis = 100,
      modifier = Modifier
        .fillMaxWidth()
        .height(20.dp),
    )
    Spacer(modifier = Modifier.height(10.dp))

    CanvasSkeletonItem(
      delayMillis = 200,
      modifier = Modifier
        .fillMaxWidth()
        .height(20.dp),
    )
    Spacer(modifier = Modifier.height(10.dp))

    CanvasSkeletonItem(
      delayMillis = 300,
      modifier = Modifier
        .fillMaxWidth()
        .height(20.dp),
    )

    Spacer(modifier = Modifier.height(16.dp))
    // Weight 1 makes this bar fill whatever column height is left after the fixed spacers and
    // bars.
    CanvasSkeletonItem(
      delayMillis = 400,
      modifier = Modifier.fillMaxWidth().weight(1f),
    )
    Spacer(modifier = Modifier.height(20.dp))
  }
}

@Composable
private fun CanvasSkeletonItem(
  delayMillis: Long,
  modifier: Modifier = Modifier,
) {
  // The state starts false and flips to true once, after delayMillis. Even with a delay of 0, the
  // first frame draws at full opacity.
  val startAnimation by produceState(initialValue = false) {
    delay(delayMillis)
    value = true
  }
  // Until startAnimation flips, the target equals the start value, so nothing moves. After that,
  // the 500 ms reversing tween swings alpha 1 → 0.3 → 1 once per second. With a 300 ms delay, the
  // bar first reaches 0.3 at 800 ms.
  val alpha by animateFloatAsState(
    targetValue = if (startAnimation) 0.3f else 1f,
    animationSpec = infiniteRepeatable(
      animation = tween(durationMillis = 500), repeatMode = RepeatMode.Reverse
    )
  )
  // The Box has no content, so its size comes entirely from the caller's modifier. Alpha is
  // applied before the background, so the fill itself fades.
  Box(
    modifier = modifier
      .alpha(alpha = alpha)
      .background(
        color = PEPUITheme.colorScheme.canvasSkeleton,
        shape = RoundedCornerShape(16.dp)
      )
  )
}

/**
 * The preview wraps the skeleton in PEPTheme so that PEPUITheme.colorScheme resolves.
 */
@PreviewPEPDefault
@Composable
private fun CanvasSkeletonPreview() = PEPTheme {
  CanvasSkeleton()
}
