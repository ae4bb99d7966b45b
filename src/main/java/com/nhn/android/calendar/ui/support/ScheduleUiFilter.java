/*
 * Turns event resources into the text and sticker data that calendar views show. The title depends
 * on the type: to-dos show their group name, anniversaries an accessibility phrase with their
 * repeat count, and other events their formatted time plus a place suffix. Other helpers give
 * subtitles, a content description, and lunar or solar-term date labels. buildStickerModel
 * collects stickers for one day into a StickerUiModel until its three slots are full.
 */
package com.nhn.android.calendar.ui.support;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.annualevent.AnnualEventApp;
import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeFilter;
import com.nhn.android.calendar.support.date.LunarDateUtils;
import com.nhn.android.calendar.support.sticker.StickerManager;
import com.nhn.android.calendar.support.sticker.model.NeoSticker;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.StickerUtils;
import com.nhn.android.calendar.ui.anniversary.Anniversary;
import com.nhn.android.calendar.ui.schedule.ScheduleUIResource;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ScheduleUiFilter {

	private static String describeAnniversary(UIEventResource resource) {
		// Anything other than a ScheduleUIResource, or one with no anniversary, yields an empty
		// string.
		if (resource instanceof ScheduleUIResource == false) {
			return "";
		}

		Anniversary anniversary = ((ScheduleUIResource) resource).getAnniversary();

		if (anniversary == null) {
			return "";
		}

		// Only a repeating anniversary that has started uses its repeat count, choosing the yearly
		// or daily phrase; every other case formats the daily phrase with 1.
		if (anniversary.isRepeating() && anniversary.isStarted()) {
			int accessibilityResId;
			if (anniversary.isYearly()) {
				accessibilityResId = R.string.accessibility_anniversary_for_year;
			} else {
				accessibilityResId = R.string.accessibility_anniversary_for_day;
			}

			return String.format(ResourceUtils.getString5(accessibilityResId), anniversary.getRepeatCount());
		}

		return String.format(ResourceUtils.getString5(R.string.accessibility_anniversary_for_day), 1);
	}

	@NonNull
	public static String getContentDescription(UIEventResource resource) {
		String content = resource.getContent();

		if (StringUtils.isBlank(content)) {
			return ResourceUtils.getString5(R.string.content_empty);
		}
		// Only the system line separator is replaced, so on a system where it is "\n",
		// "Lunch\nCafe" becomes "Lunch Cafe".
		String lineSeparator = System.getProperty("line.separator");

		return StringUtils.replace(content, lineSeparator, " ");
	}

	/**
	 * @param resource 일정
	 * @param showScheduleGroup 할일 표시 유무
	 * @return 타이틀
	 */
	public static String getDescription(UIEventResource resource, boolean showScheduleGroup) {
		// Passing isPortrait as false means a general multi-day event puts its place on a new
		// line.
		return getDisplayText(resource, showScheduleGroup, false);
	}

	public static String getDisplayText(UIEventResource resource, boolean showScheduleGroup, boolean isPortrait) {
		// To-dos and anniversaries never get a place suffix; only the remaining types go through
		// getPlaceSuffix.
		if (resource.getType() == ScheduleType.TODO) {
			return getTodoContent(resource, showScheduleGroup);
		} else if (resource.getType() == ScheduleType.ANNIVERSARY) {
			return describeAnniversary(resource);
		} else {
			String locationSuffix;
			String displayText = DatetimeFilter.formatEventDisplay(resource);

			locationSuffix = getPlaceSuffix(displayText, resource, isPortrait);

			return displayText + locationSuffix;
		}
	}

	static String getLunarDate(Datetime datetime) {
		return LunarDateUtils.getLunarLabelIfFirstOrFifteenth(datetime);
	}

	public static String getLunarDateText(Datetime date, boolean everyday) {
		return LunarDateUtils.getLunarLabel(date, everyday);
	}

	public static String getSubtitle(UIEventResource resource) {
		if (resource.getType() == ScheduleType.TODO) {
			return ((TodoUIResource)resource).getLocation();
		} else if (resource instanceof ScheduleUIResource == false) {
			return "";
		} else {
			return ((ScheduleUIResource)resource).getMemo();
		}
	}

	/**
	 * Example: for display text "10:00" and place "Office", the result is ", Office" for most
	 * events. A general multi-day event in landscape gets "\nOffice" instead. With blank display
	 * text the result is "Office", and with a blank place it is "".
	 */
	private static String getPlaceSuffix(String displayText, UIEventResource resource, boolean isPortrait) {
		if (StringUtils.isBlank(resource.getPlace())) {
			return "";
		} else if (StringUtils.isBlank(displayText)) {
			return resource.getPlace();
		} else if (isGeneralMultiDay(resource)) {
			String separator = getSeparator(isPortrait);

			return separator + resource.getPlace();
		} else {
			return ", " + resource.getPlace();
		}
	}

	static String getAnnualOrLunarDate(Datetime date) {
		// A solar term from the settings wins; getLunarDate is used only when none is returned.
		String solarTerms = AnnualEventApp.getSolarTermFromSettings(date);

		if (solarTerms != null) {
			return solarTerms;
		}

		return getLunarDate(date);
	}

	@NonNull
	public static StickerUiModel buildStickerModel(List<UIEventResource> eventResources, Datetime date) {
		StickerUiModel stickerUiModel = new StickerUiModel();
		for (UIEventResource eventResource : eventResources) {
			int stickerId = eventResource.getStickerId();
			// Ids below 500 are shifted up by 500, so 3 becomes 503 and a raw 1 becomes 501, which
			// is skipped just like 501 itself.
			if (stickerId < 500) {
				stickerId += 500;
			}
			// A multi-day event adds its sticker only on the date it starts; on later days of the
			// span it is skipped.
			if (501 == stickerId ||
				(eventResource.isDays() && eventResource.getStart().isEqualTo(date, true) == false)) {

				continue;
			}

			// Stops the loop once all three slots are set; until then events whose position is
			// already filled still run through the lookup but change nothing.
			if (stickerUiModel.isFull()){
				break;
			}

			// A null lookup result is ignored by addSticker, so unknown ids leave the model
			// unchanged.
			NeoSticker sticker = StickerManager.getInstance().getSticker(stickerId);

			stickerUiModel.addSticker(sticker);
		}
		return stickerUiModel;
	}

	private static String getTodoContent(UIEventResource resource, boolean showScheduleGroup) {
		// A to-do shows its group name only when showScheduleGroup is true; otherwise the title is
		// empty.
		if (resource instanceof TodoUIResource == false || showScheduleGroup == false) {
			return "";
		}

		return ((TodoUIResource)resource).getDisplayGroupName();
	}

	public static boolean isDefaultSticker(UIEventResource resource) {
		return StickerUtils.isDefaultSticker(resource.getStickerId());
	}

	public static boolean isGeneralMultiDay(UIEventResource resource) {
		return resource.isDays() && resource.getType() == ScheduleType.GENERAL;
	}

	private static String getSeparator(boolean isPortrait) {
		return isPortrait ? ", " : "\n";
	}
}
