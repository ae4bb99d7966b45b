/*
 * Renders a promotion banner inside a Material 3 modal bottom sheet, with two entry points: one
 * takes a banner model directly, and the other reads it from a ModalBannerViewModel scoped to the
 * hosting activity. Both require a non-empty banner and a successful Coil load of its imageUrl
 * before the sheet is composed, so nothing appears while the image is loading or after the load
 * fails. SheetContent stacks the banner image over an optional background colour and image, with a
 * bottom row built from BottomBarButton underneath. Taps reach each entry point as callbacks, and
 * each entry point sends a ModalBannerEvent through PromotionBanner, hides the SheetState and
 * clears its own visibility flag. PromotionBannerTheme wraps each sheet and supplies its colours
 * and typography.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.promotionbanner.ui.composables

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.nhn.android.promotionbanner.PromotionBanner
import promotionbanner.R
import com.nhn.android.promotionbanner.core.designsystem.ext.toComposeColor
import com.nhn.android.promotionbanner.core.designsystem.theme.ModalBannerColor
import com.nhn.android.promotionbanner.core.designsystem.theme.ModalBannerTypography
import com.nhn.android.promotionbanner.core.designsystem.theme.PromotionBannerTheme
import com.nhn.android.promotionbanner.core.model.BannerBlockOption
import com.nhn.android.promotionbanner.ui.ModalBannerUiState
import com.nhn.android.promotionbanner.ui.ModalBannerViewModel
import com.nhn.android.promotionbanner.ui.ModalBannerViewModelFactory
import com.nhn.android.promotionbanner.ui.event.ModalBannerEvent
import com.nhn.android.promotionbanner.ui.model.FlexBannerUiModel
import kotlinx.coroutines.launch

/**
 * Shows [banner] in a [androidx.compose.material3.ModalBottomSheet] once its image has loaded.
 *
 * Tapping the banner, its block option or the close button hides the sheet with an animation.
 */
@Composable
fun ModalBannerBottomSheet(
    banner: FlexBannerUiModel,
    isVisible: Boolean = true,
    sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { sheetValue -> isVisible }
    ),
    skipPartiallyExpanded: Boolean = PromotionBannerTheme.isDark(),
    colors: ModalBannerColor? = null,
    typography: ModalBannerTypography? = null,
    sheetContent: (@Composable () -> Unit)? = null,
    windowInsets: WindowInsets = WindowInsets(0, 0, 0, 0),
    onBannerEvent: (url: String) -> Unit = {},
    onPrimaryAction: (BannerBlockOption) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // The return comes before any remembered state, so an empty banner composes nothing and
    // creates neither flag nor the effect below.
    if (FlexBannerUiModel.isEmpty(banner)) return

    // Saved across configuration changes and starts true. Dismissal, the animated close or the
    // effect below can set it to false, and nothing sets it back to true, so a closed sheet stays
    // gone for this composition.
    var isSheetVisible by rememberSaveable { mutableStateOf(true) }
    // Holds sheetState.isVisible from the previous effect run. The effect uses it to react only to
    // a true-to-false change and not to the initial false before the sheet has appeared.
    var isPreviouslyVisible by rememberSaveable { mutableStateOf(false) }

    // Tied to the composition, so any close launched here is cancelled if this composable leaves.
    val scope = rememberCoroutineScope()

    // hide() suspends until the slide-out animation finishes, and the flag is cleared afterwards,
    // so the sheet leaves composition only once it is off screen. If the coroutine is cancelled,
    // hide throws and the flag is never cleared.
    fun closeWithAnimation() {
        scope.launch {
            sheetState.hide()
            isSheetVisible = false
        }
    }

    // While this is false, the theme, the sheet and its image request all leave composition.
    if (isSheetVisible) {
        PromotionBannerTheme(
            darkTheme = skipPartiallyExpanded,
            typography = typography,
            color = colors
        ) {
            // This painter is used only to observe its load state. Collecting the state flow makes
            // this recompose when the request moves from Loading to Success or Error. SheetContent
            // builds its own request for the same URL to draw the image.
            val imageState =
                rememberAsyncImagePainter(model = banner.imageUrl).state.collectAsState().value
            // Loading, Error and Empty states compose no sheet. For example, an image URL that
            // fails to load leaves this call showing nothing at all.
            if (imageState.isSuccess()) {
                // onDismissRequest covers a scrim tap, back press or swipe down. It clears the
                // flag right away and calls onDismiss, but it sends no ModalBannerEvent, unlike
                // the button taps below.
                ModalBottomSheet(
                    sheetState = sheetState,
                    modifier = Modifier.wrapContentHeight(),
                    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                    dragHandle = sheetContent,
                    contentWindowInsets = { windowInsets },
                    containerColor = PromotionBannerTheme.getColor().background,
                    onDismissRequest = {
                        isSheetVisible = false
                        onDismiss()
                    }
                ) {
                    // Each tap reports its event first and closes the sheet second.
                    SheetContent(
                        model = banner,
                        onLinkClick = { url ->
                            PromotionBanner.sendModalEvent(ModalBannerEvent.OnLinkClick(url = url))
                            closeWithAnimation()
                        },
                        onBlockOptionClick = { option ->
                            PromotionBanner.sendModalEvent(ModalBannerEvent.OnBlockOptionClick)
                            onPrimaryAction(option)
                            closeWithAnimation()
                        },
                        onClose = {
                            PromotionBanner.sendModalEvent(ModalBannerEvent.OnClose)
                            closeWithAnimation()
                        }
                    )
                }
            }
        }
    }

    // Keyed on isVisible, so the effect runs again each time it flips. Trace: at start, false with
    // previous false changes nothing; after the sheet shows, true is recorded; when the sheet is
    // later hidden, false with previous true clears isSheetVisible.
    LaunchedEffect(sheetState.isVisible) {
        if (isPreviouslyVisible && !sheetState.isVisible) {
            isSheetVisible = false
        }
        isPreviouslyVisible = sheetState.isVisible
    }
}

/**
 * ViewModel-driven overload of [ModalBannerBottomSheet].
 *
 * This variant owns the [ModalBannerViewModel] lookup internally.
 * The sheet is displayed only after the banner image has finished loading.
 *
 * @param isVisible answer of the default sheet state to every requested value change.
 * @param sheetState state of the modal sheet.
 * @param isDarkTheme dark theme flag passed to [PromotionBannerTheme].
 * @param colors optional semantic color override for the sheet UI.
 * @param typography optional typography override for the sheet UI.
 * @param sheetContent optional drag handle of the sheet.
 * @param windowInsets insets applied to the sheet content.
 * @param onDismiss called after the view model is hidden when the sheet is dismissed.
 */
@Composable
fun ModalBannerViewModelSheet(
    isVisible: Boolean = true,
    sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { sheetValue -> isVisible }
    ),
    isDarkTheme: Boolean = PromotionBannerTheme.isDark(),
    colors: ModalBannerColor? = null,
    typography: ModalBannerTypography? = null,
    sheetContent: (@Composable () -> Unit)? = null,
    windowInsets: WindowInsets = WindowInsets(0, 0, 0, 0),
    onDismiss: () -> Unit = {},
) {
    // The cast throws ClassCastException when the composition's context is not itself a
    // ComponentActivity. Scoping to the activity means every call inside the same activity shares
    // one view model and its state.
    val owner = LocalContext.current as ComponentActivity
    // A new factory is built on every recomposition, but viewModel() consults it only when the
    // activity's store has no instance yet.
    val factory = ModalBannerViewModelFactory()
    val viewModel =
        viewModel<ModalBannerViewModel>(owner, factory = factory, extras = owner.defaultViewModelCreationExtras)
    // Collection stops while the lifecycle is below STARTED and resumes afterwards.
    val visible = viewModel.visible.collectAsStateWithLifecycle()

    val scope = rememberCoroutineScope()

    // Suspending, so the tap handlers must launch it. viewModel.hide() runs only after the sheet
    // has finished animating out.
    suspend fun closeWithAnimation() {
        sheetState.hide()
        viewModel.hide()
    }

    if (!visible.value) {
        PromotionBannerTheme(
            darkTheme = isDarkTheme,
            typography = typography,
            color = colors
        ) {
            // Any state other than Loaded with a non-empty banner composes nothing inside the
            // theme.
            val state = viewModel.uiState.collectAsStateWithLifecycle().value
            if (state is ModalBannerUiState.Loaded) {
                val banner = state.banner
                if (!FlexBannerUiModel.isEmpty(banner)) {
                    // Same image gate as the first overload: the sheet appears only once the
                    // request for banner.imageUrl reports Success.
                    val imageState =
                        rememberAsyncImagePainter(model = banner.imageUrl).state.collectAsState().value
                    val isSuccess = imageState.isSuccess()
                    if (isSuccess) {
                        // On dismissal the view model is hidden immediately, without waiting for
                        // an animation, and then onDismiss runs. No ModalBannerEvent is sent on
                        // this path.
                        ModalBottomSheet(
                            sheetState = sheetState,
                            modifier = Modifier.wrapContentHeight(),
                            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                            dragHandle = sheetContent,
                            contentWindowInsets = { windowInsets },
                            containerColor = PromotionBannerTheme.getColor().background,
                            onDismissRequest = {
                                viewModel.hide()
                                onDismiss()
                            }
                        ) {
                            // closeWithAnimation suspends, so each tap launches it in the
                            // composition scope. If this composable leaves composition, the
                            // launched hide is cancelled.
                            // Here the sheet hides first; each event goes out after the hide
                            // returns, and a block option is stored before its event.
                            SheetContent(
                                model = banner,
                                onLinkClick = { link ->
                                    scope.launch {
                                        closeWithAnimation()
                                        PromotionBanner.sendModalEvent(ModalBannerEvent.OnLinkClick(url = link))
                                    }
                                },
                                onBlockOptionClick = { option ->
                                    scope.launch {
                                        closeWithAnimation()
                                        // Stores the chosen option against this banner's
                                        // sequenceNum.
                                        viewModel.setBlockOption(
                                            sequenceNum = banner.sequenceNum,
                                            bannerBlockOption = option,
                                        )
                                        PromotionBanner.sendModalEvent(ModalBannerEvent.OnBlockOptionClick)
                                    }
                                },
                                onClose = {
                                    scope.launch {
                                        closeWithAnimation()
                                        PromotionBanner.sendModalEvent(ModalBannerEvent.OnClose)
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Whether the image request of this painter state has succeeded.
 */
fun AsyncImagePainter.State.isSuccess(): Boolean = this is AsyncImagePainter.State.Success

/**
 * Holds no state except the click interaction source, and hands every tap up through its
 * callbacks. In the top Box, children draw in order: background colour, then background image,
 * then the banner image. The button row sits below the Box.
 */
@Composable
fun SheetContent(
    model: FlexBannerUiModel,
    onLinkClick: (url: String) -> Unit,
    onBlockOptionClick: (BannerBlockOption) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Bottom padding equals the navigation bar inset, so the buttons stay above the system bar
    // regardless of the windowInsets given to the sheet.
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    Column(
        modifier
            .padding(bottom = navigationBarHeight)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.Center
        ) {
            // A null backgroundColor is converted as an empty string. The colour layer is added
            // only when the converted value is not Color.Transparent.
            val backgroundColor = (model.backgroundColor ?: "").toComposeColor()
            if (backgroundColor != Color.Transparent) {
                // matchParentSize sizes this layer to the Box after the other children are
                // measured, so the layer never changes the Box's height, which comes from the
                // banner image.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .matchParentSize()
                        .background(backgroundColor)
                )
            }
            // Cropped to fill the same bounds, drawn above the colour layer and below the banner
            // image.
            if (!model.backgroundImageUrl.isNullOrEmpty()) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(model.backgroundImageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // Remembered so the same source survives recompositions. Together with indication =
            // null, a tap on the image shows no ripple.
            val remember = remember { MutableInteractionSource() }
            // The image is fixed at 320dp wide with Fit scaling, which keeps its aspect ratio and
            // sets the Box height. A tap passes model.linkUrl to onLinkClick.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(model.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .width(320.dp)
                    .clickable(
                        interactionSource = remember,
                        indication = null,
                        onClick = {
                            onLinkClick(model.linkUrl)
                        }
                    ),
                contentScale = ContentScale.Fit
            )
        }
        Row(
            Modifier
                .background(PromotionBannerTheme.getColor().background)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With NOT_USED, a weighted empty Box takes the leftover width and pushes the close
            // button to the row's end. Otherwise no child has a weight, so both buttons sit at the
            // start of the row.
            if (model.blockOption == BannerBlockOption.NOT_USED) {
                Box(Modifier.weight(1f))
            } else {
                BottomBarButton(
                    text = model.blockOption.getDisplayText(context),
                    onClick = {
                        onBlockOptionClick(model.blockOption)
                    }
                )
            }
            // The close label comes from string resources and is the same for every banner.
            BottomBarButton(
                text = stringResource(R.string.close),
                onClick = onClose
            )
        }
    }
}

/**
 * TextButton with 20dp horizontal and 14dp vertical padding. Its label colour and style come from
 * PromotionBannerTheme, so it must be composed inside that theme, as both sheets do.
 */
@Composable
fun BottomBarButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
            .background(Color.Transparent),
        contentPadding = PaddingValues(
            horizontal = 20.dp,
            vertical = 14.dp
        )
    ) {
        Text(
            text = text,
            color = PromotionBannerTheme.getColor().text,
            style = PromotionBannerTheme.getTypography().bannerButton,
        )
    }
}
