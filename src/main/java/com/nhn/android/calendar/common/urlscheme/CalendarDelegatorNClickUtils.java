/*
 * Sends one click-statistics code per widget interaction through the shared PWENclicksManager
 * instance. sendWidgetClickStats picks the code from the widget type and one of the ACTION_
 * constants. Any pair without a branch sends nothing, and so does a null widget type, because all
 * comparisons use ==.
 */
package com.nhn.android.calendar.common.urlscheme;

import com.nhn.android.calendar.ui.widget.WidgetType;
import com.nhn.pwe.android.common.stats.PWENclicksManager;

public class CalendarDelegatorNClickUtils {
	/**
	 * Click action kinds accepted by sendWidgetClickStats; the values 1 to 3 are only ever
	 * compared for equality.
	 */
	public static final int ACTION_DEFAULT = 1;
	public static final int ACTION_ADD = 2;
	public static final int ACTION_VIEW = 3;

	/**
	 * For example, LIST4_2 with ACTION_VIEW sends "exe.l42view", while MONTH2_2 with ACTION_ADD
	 * matches no inner branch and sends nothing.
	 */
	public static void sendWidgetClickStats(WidgetType widgetType, int clickActionType) {
		// TODAY1_1 and MONTH2_2 report only ACTION_DEFAULT clicks.
		if( WidgetType.TODAY1_1 == widgetType ){
			if (ACTION_DEFAULT == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.d11");
			}
		} else if( WidgetType.MONTH2_2 == widgetType ) {
			if (ACTION_DEFAULT == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.m22");
			}
		} else if( WidgetType.MONTH4_4 == widgetType ) {
			// Both month 4x4 variants report default and add clicks but not view clicks.
			if (ACTION_DEFAULT == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.m44");
			} else if (ACTION_ADD == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.m44add");
			}
		} else if( WidgetType.MONTH4_4_LARGE_TEXT == widgetType ) {
			if (ACTION_DEFAULT == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.m44large");
			} else if (ACTION_ADD == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.m44largeadd");
			}
		} else if( WidgetType.LIST4_2 == widgetType ) {
			if (ACTION_DEFAULT == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.l42");
			} else if (ACTION_ADD == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.l42add");
			} else if (ACTION_VIEW == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.l42view");
			}
		} else if( WidgetType.LIST4_4 == widgetType ) {
			if (ACTION_DEFAULT == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.l44");
			} else if (ACTION_ADD == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.l44add");
			} else if (ACTION_VIEW == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.l44view");
			}
		} else if( WidgetType.TODO4_2 == widgetType ) {
			if (ACTION_DEFAULT == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.t42");
			} else if (ACTION_ADD == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.t42add");
			} else if (ACTION_VIEW == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.t42view");
			}
		} else if( WidgetType.TODO5_4 == widgetType ) {
			if (ACTION_DEFAULT == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.t54");
			} else if (ACTION_ADD == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.t54add");
			} else if (ACTION_VIEW == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.t54view");
			}
		} else if( WidgetType.TODO4_4 == widgetType ) {
			if (ACTION_DEFAULT == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.t44");
			} else if (ACTION_ADD == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.t44add");
			} else if (ACTION_VIEW == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.t44view");
			}
		} else if( WidgetType.DDAY == widgetType ) {
			// Default and view clicks on DDAY send the same code, so the two are not told apart in
			// the statistics.
			if (ACTION_DEFAULT == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.y21");
			} else if (ACTION_VIEW == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.y21");
			}
		}
		else if( WidgetType.TIME_TABLE4_4 == widgetType ) {
			// TIME_TABLE4_4 reports default and add clicks only, so a view click sends nothing.
			if (ACTION_DEFAULT == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.i44");
			}else if (ACTION_ADD == clickActionType) {
				PWENclicksManager.getSharedInstance().sendData("exe.i44add");
			}
		}
	}
}
