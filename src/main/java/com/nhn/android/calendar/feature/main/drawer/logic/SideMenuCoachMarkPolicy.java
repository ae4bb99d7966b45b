/*
 * Decides the side-menu coach mark step. A non-zero step passes through unchanged, and step 0
 * becomes 1 or 2 based on the previous and new version codes and premium ownership.
 */
package com.nhn.android.calendar.feature.main.drawer.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/** 사이드 메뉴 코치마크 step 판정 규칙 */
@StabilityInferred(parameters = 1)
public final class SideMenuCoachMarkPolicy {

	@NotNull public static final com.nhn.android.calendar.feature.main.drawer.logic.SideMenuCoachMarkPolicy INSTANCE;
	public static final int STEP_NONE = 0;
	/**
	 * 코치마크 노출을 판정하는 기준 버전 코드
	 */
	public static final int TARGET_VERSION_CODE = 4060900;

	private SideMenuCoachMarkPolicy() { }

	public final boolean isFirstStep(int step) {
		return step == 1;
	}

	/**
	 * 주어진 step 현재값과 버전 정보로 다음 step 결정
	 *
	 * @return 계산된 step
	 */
	public final int getStep(
		int step,
		int preCode,
		int newCode,
		boolean hasOwnPremium
	) {
		boolean skipFirstStep;
		// Any non-zero value, negatives included, is returned as is; only exactly 0 is computed.
		if (step != 0) {
			return step;
		} else {
			skipFirstStep = false;
			// Gives 2 when preCode is at least TARGET_VERSION_CODE, newCode is below it, or
			// premium is owned. For example, preCode 4060800 with newCode 4061000 and no premium
			// gives 1, while preCode 4060900 gives 2.
			if (preCode + 1 > TARGET_VERSION_CODE
				|| TARGET_VERSION_CODE > newCode
				|| hasOwnPremium) {
				skipFirstStep = true;
			}
			return skipFirstStep ? 2 : 1;
		}
	}

	static {
		com.nhn.android.calendar.feature.main.drawer.logic.SideMenuCoachMarkPolicy instance = new com.nhn.android.calendar.feature.main.drawer.logic.SideMenuCoachMarkPolicy();
		INSTANCE = instance;
	}

}
