package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.primaryCategoryColor
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarOpenProperty
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarShareProperty
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * 캘린더 상세 관련 UI에 사용되는 컴포저블을 관리하는 객체
 */
internal object ComposableSingletons {

	/**
	 * Holds the lambda for the detail layer. Because it lives in an object, the same instance is
	 * handed out on every use.
	 */
	internal object CalendarDetailLayerKt {
		/**
		 * Draws nothing in the ColumnScope. Callers that need no extra detail content can pass
		 * this shared instance instead of allocating a new empty lambda on each recomposition.
		 */
		val detailLayerLambda: @Composable ColumnScope.() -> Unit = { }
	}

	/**
	 * 캘린더 상세 화면 상단바 관련 컴포저블 캐시
	 */
	internal object CalendarDetailTopBarKt {
		// 신규 캘린더 등록 화면 상단바 - 저장 버튼 표시
		val topBarLambda1: @Composable () -> Unit = {
			CalendarDetailTopBar(
				title = R.string.new_calendar_create,
				endIcon = CalendarDetailTopBarEndIcon.Save,
			)
		}

		// 캘린더 상세 화면 상단바 - 더보기 버튼 표시
		val topBarLambda2: @Composable () -> Unit = {
			CalendarDetailTopBar(
				title = R.string.calendar_detail,
				endIcon = CalendarDetailTopBarEndIcon.More,
			)
		}

		// 캘린더 상세 화면 상단바 - 저장 버튼 표시
		val topBarLambda3: @Composable () -> Unit = {
			CalendarDetailTopBar(
				title = R.string.calendar_detail,
				endIcon = CalendarDetailTopBarEndIcon.Save,
			)
		}
	}

	/**
	 * 캘린더 공개 설정 관련 컴포저블 캐시
	 */
	internal object CalendarOpenKt {
		/**
		 * Shows the private state (isPrivate = true). It matches openLambda2 in every argument
		 * except this flag, so a change to the description, color or modifier must be made in
		 * both.
		 */
		val openLambda1: @Composable () -> Unit = {
			CalendarOpen(
				calendarOpenProperty = CalendarOpenProperty(
					isPrivate = true,
					description = "https://Wwwwwwwwwwwwwwwwwwwwwww"
				),
				color = Color.e(),
				modifier = Modifier
					.background(BonUiTheme.colorScheme.green.neutral.background.default)
					.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding)
			)
		}

		/**
		 * Shows the public state (isPrivate = false). Every other argument must stay in step with
		 * openLambda1 so the two differ only in this flag.
		 */
		val openLambda2: @Composable () -> Unit = {
			CalendarOpen(
				calendarOpenProperty = CalendarOpenProperty(
					isPrivate = false,
					description = "https://Wwwwwwwwwwwwwwwwwwwwwww"
				),
				color = Color.e(),
				modifier = Modifier
					.background(BonUiTheme.colorScheme.green.neutral.background.default)
					.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding)
			)
		}
	}

	/**
	 * 캘린더 공유 설정 관련 컴포저블 캐시
	 */
	internal object CalendarShareKt {
		// 공유 캘린더 미리보기 - 빈 공유 설정
		val sharePreviewOne: @Composable () -> Unit = {
			CalendarShare(
				shareProperty = CalendarShareProperty(),
				isPossibleShotAddress = true,
				isNotGroupWareAdmin = false,
				color = Color.e(),
				modifier = Modifier
					.background(BonUiTheme.colorScheme.green.neutral.background.default)
					.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding)
			)
		}

		// 공유 캘린더 미리보기 - 그룹웨어 관리자가 아닌 상태, 빈 공유 설정
		val sharePreviewTwo: @Composable () -> Unit = {
			CalendarShare(
				shareProperty = CalendarShareProperty(),
				isPossibleShotAddress = true,
				isNotGroupWareAdmin = true,
				color = Color.e(),
				modifier = Modifier
					.background(BonUiTheme.colorScheme.green.neutral.background.default)
					.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding)
			)
		}
	}

	/**
	 * 캘린더 카테고리 색상 관련 컴포저블 캐시
	 */
	internal object CalendarCategoryColorKt {
		// 카테고리 색상 미리보기
		val categoryColorLambda: @Composable () -> Unit = {
			CalendarCategoryColor(
				color = primaryCategoryColor,
				colorTitle = R.string.calendar_color_title,
				modifier = Modifier
					.fillMaxWidth()
					.background(BonUiTheme.colorScheme.green.neutral.background.default)
					.padding(horizontal = Dimens.horizontalPadding)
			)
		}
	}
}
