/*
 * Binds calendar data into Android views through static methods that keep no state: schedule
 * titles, descriptions, memos, counts, date labels, stickers and weather. A schedule's done flag
 * drives strikethrough and half alpha. A search keyword drives case-insensitive trimming in
 * trimBeforeKeyword, followed by background highlighting in highlightKeyword. Most setters write
 * both branches of a choice, for example setting or clearing the strikethrough flag, so a view
 * bound again for another item is fully reset. Diary entries follow their own rules: no memo, no
 * count, no sub text, and the schedule name color for descriptions.
 */
package com.nhn.android.calendar.feature.support.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.common.support.util.StringHighlighter;
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.core.common.support.util.TypefaceUtils;
import com.nhn.android.calendar.core.common.support.util.ViewUtils;
import com.nhn.android.calendar.core.mobile.sticker.StickerImageLoader;
import com.nhn.android.calendar.core.mobile.ui.model.sticker.StickerUiModel;
import com.nhn.android.calendar.core.mobile.ui.theme.ScheduleUiThemeType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.core.network.api.weather.model.WeeklyWeather;
import com.nhn.android.calendar.feature.main.day.ui.model.AnnualEventScreenState;
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeExtKt;
import com.nhn.android.calendar.legacy.datetime.DatetimeUtils;
import com.nhn.android.calendar.legacy.location.WeatherUtils;
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport;
import com.nhn.android.calendar.legacy.ui.util.DatetimeFilter;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;
import com.nhn.android.calendar.legacy.ui.util.ScheduleUiFilter;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class ViewBinder {
    public static void bindAnnualEvent(@NonNull final TextView annualView, @NonNull final AnnualEventScreenState annualEventScreenState) {
        annualView.setText(annualEventScreenState.getDisplayAnnualEvent());
        // The text is always drawn in one of two holiday colors: the legal holiday color when the
        // state is a holiday, the plain holiday color otherwise.
        annualView.setTextColor(annualEventScreenState.isHolidayState() ?
                ThemeResourceUtils.getColor(annualView, R.color.theme_legal_holiday) : ThemeResourceUtils.getColor(annualView, R.color.theme_holiday));
    }

    private static void setHighlightedText(@NonNull final TextView view, @NonNull final String fullText, @Nullable final String keyword) {
        // With no keyword or an empty text, the plain string is set and no highlight span is
        // built.
        if (StringUtils.isEmpty(keyword) || StringUtils.isEmpty(fullText)) {
            view.setText(fullText);
            return;
        }
        view.setText(highlightKeyword(view, fullText, keyword));
    }

    /**
     * 일정 제목 텍스트를 바인딩한다.
     * - 완료 상태면 취소선
     * - 키워드가 있으면 하이라이트
     *
     * @param resource 이벤트 리소스
     * @param scheduleNameView 일정 제목 뷰
     * @param keyword 하이라이트할 키워드 (nullable)
     */
    public static void bindScheduleContent(@NonNull final UIEventResource resource, @NonNull final TextView scheduleNameView, @Nullable final String keyword) {
        scheduleNameView.setVisibility(ScheduleUiFilter.getContentVisibility(resource));
        String displayText = ScheduleUiFilter.getContent(resource);
        setHighlightedText(scheduleNameView, displayText, keyword);
        // The strikethrough and the done alpha are applied after the text and color, so a
        // completed schedule shows struck-through text with the whole view at 0.5 alpha.
        applyStrikeThrough(resource, scheduleNameView);
        scheduleNameView.setTextColor(AppThemeColorSupport.getScheduleThemeColor(scheduleNameView, ScheduleUiThemeType.DAY).getContentColor(resource));
        applyDoneAlpha(resource, scheduleNameView);
    }

    public static void applyStrikeThrough(@NonNull final UIEventResource resource, @NonNull final TextView textView) {
        // OR adds only the strikethrough bit, and AND with its complement removes only that bit,
        // so other paint flags already on the view are kept.
        if (resource.isDone()) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public static void applyDoneAlpha(@NonNull final UIEventResource resource, @NonNull final TextView textView) {
        // Set on every call, so a view bound earlier to a done item returns to fully opaque.
        float alpha = resource.isDone() ? 0.5f : 1.0f;
        textView.setAlpha(alpha);
    }

    /**
     * Unlike bindScheduleContent, the strikethrough switches at once while the alpha fades in over
     * fadeByDoneState's 300 ms animation.
     */
    public static void bindDoneState(@NonNull final UIEventResource resource, @NonNull final TextView textView) {
        applyStrikeThrough(resource, textView);
        fadeByDoneState(resource, textView);
    }

    private static void fadeByDoneState(@NonNull final UIEventResource resource, @NonNull final TextView textView) {
        AlphaAnimation alphaAnimation;

        // Done fades from 1 to 0.5, not done fades back from 0.5 to 1, matching the values
        // applyDoneAlpha sets without animation.
        if (resource.isDone()) {
            alphaAnimation = new AlphaAnimation(1f, 0.5f);
        } else {
            alphaAnimation = new AlphaAnimation(0.5f, 1f);
        }

        alphaAnimation.setDuration(300);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An AlphaAnimation changes only how the view is drawn, not its alpha property, so
                // the end callback writes the final alpha to keep the faded state. It reads
                // isDone() again at that moment.
                if (resource.isDone()) {
                    textView.setAlpha(0.5f);
                } else {
                    textView.setAlpha(1f);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        textView.startAnimation(alphaAnimation);
    }

    public static void bindDayNumber(@NonNull final Datetime datetime, @NonNull final TextView textView) {
        // Day 5 is shown as "5."; the number is formatted with the default locale.
        textView.setText(String.format(Locale.getDefault(), "%d.", datetime.getDayOfMonth()));
        // The color depends on the date, on whether AnnualEventApp reports it as a holiday, and on
        // the user's date color option from Settings.
        textView.setTextColor(
                AppThemeColorSupport.getScheduleThemeColor(textView).getDateColor(
                datetime,
                AnnualEventApp.isHoliday(DatetimeExtKt.toDate(datetime)),
                Settings.getInstance().getDateColorOption()));
        textView.setTypeface(getDateTypeface(datetime));
    }

    public static void bindWeekday(@NonNull final Datetime datetime, @NonNull final TextView textView) {
        // Uses the same color and typeface rules as bindDayNumber, so the weekday and the day
        // number always match.
        textView.setText(String.format(Locale.getDefault(), "%s", datetime.toString("E")));
        textView.setTextColor(
                AppThemeColorSupport.getScheduleThemeColor(textView).getDateColor(
                datetime,
                AnnualEventApp.isHoliday(DatetimeExtKt.toDate(datetime)),
                Settings.getInstance().getDateColorOption()));
        textView.setTypeface(getDateTypeface(datetime));
    }

    private static Typeface getDateTypeface(final Datetime datetime) {
        // Today is drawn in bold sans-serif, and every other date in regular sans-serif.
        return DatetimeUtils.isToday(datetime) ? TypefaceUtils.getSansSerifBold() : TypefaceUtils.getSansSerif();
    }

    /**
     * 일정 설명 텍스트를 바인딩한다.
     * - 키워드가 있으면 하이라이트
     * - 완료 여부에 따라 투명도 적용
     * - 보조 뷰는 설명이 있고 다이어리가 아닐 때만 표시
     *
     * @param resource 이벤트 리소스
     * @param detailView 일정 상세 텍스트 뷰
     * @param subTextView 설명 하단 보조 뷰 (nullable)
     * @param keyword 하이라이트할 키워드 (nullable)
     * @param isSearchScreen 설명, 종일 표시, 최대 줄 수 결정에 쓰이는 플래그
     */
    public static void bindDescription(@NonNull final UIEventResource resource, @NonNull final TextView detailView, @Nullable final View subTextView,
                                       @Nullable final String keyword, final boolean isSearchScreen) {
        // Read before description is reassigned below; diary status decides the sub text and the
        // color.
        final boolean isDiary = resource.getType() == ScheduleType.DIARY;
        String description = ScheduleUiFilter.getDescription(resource, isSearchScreen);

        // When the all-day text is not shown, the description is cut to start at the first keyword
        // match; "Weekly team sync" with keyword "TEAM" becomes "team sync".
        if (!ScheduleUiFilter.isShownAllDayText(resource, isSearchScreen)) {
            description = trimBeforeKeyword(description, keyword);
        }

        // All-day text, or a pair that StringHighlighter skips, is set plain. Otherwise the time
        // text is placed in front of the highlighted body.
        if (shouldSkipHighlight(resource, description, keyword, isSearchScreen)) {
            detailView.setText(description);
        } else {
            final String prefix = DatetimeFilter.getTimeText(resource, false);
            // Removing a leading copy of the time text keeps the time from appearing twice once
            // the prefix is put back in front.
            description = trimMatchedPrefix(resource, description, prefix);

            final CharSequence highlightedText = TextUtils.concat(prefix, highlightKeyword(detailView, description, keyword));
            detailView.setText(highlightedText);
            // description now holds the full displayed string, prefix included, so the blank
            // checks below also count the time text.
            description = highlightedText.toString();
        }

        detailView.setTextColor(getDescriptionColor(resource, detailView.getContext()));

        final int maxLines = ScheduleUiFilter.getMaxLines(resource, isSearchScreen);
        // Any other value first turns single-line mode off, which an earlier bind may have set,
        // then applies the line limit.
        if (maxLines == 1) {
            detailView.setSingleLine();
        } else {
            detailView.setSingleLine(false);
            detailView.setMaxLines(maxLines);
        }

        // The sub text shows only for a non-blank, non-diary description, and the detail view
        // hides when the description is blank; a null subTextView is skipped.
        final boolean shouldShowSubText = shouldShowSubText(isDiary, StringUtils.isNotBlank(description));
        ViewUtils.setVisibility(detailView, StringUtils.isNotBlank(description));
        applyDoneAlpha(resource, detailView);

        if (subTextView != null) {
            ViewUtils.setVisibility(subTextView, shouldShowSubText);
        }
    }

    public static void bindScheduleCount(@NonNull final UIEventResource resource, @Nullable final TextView textView) {
        // A null view is ignored.
        if (textView == null) {
            return;
        }

        if (resource instanceof ScheduleUIResource) {
            final ScheduleUIResource scheduleUIResource = (ScheduleUIResource) resource;
            final boolean isDiary = resource.getType() == ScheduleType.DIARY;
            final int count = scheduleUIResource.getCount();
            // The text is set even when the view ends up hidden. The count shows only for a
            // non-diary ScheduleUIResource with a count above zero, so a count of 0 or a diary
            // hides it.
            textView.setText(String.valueOf(count));
            ViewUtils.setVisibility(textView, !isDiary && count > 0);
        } else {
            ViewUtils.setVisibility(textView, false);
        }
    }

    public static void bindListCount(@NonNull final UIEventResource resource, @NonNull final TextView textView) {
        if (resource instanceof ScheduleUIResource) {
            ScheduleUIResource scheduleUIResource = (ScheduleUIResource) resource;
            List<?> children = scheduleUIResource.getChildren();
            // The count includes the item itself, so two children show "3". With no children the
            // view hides, so "1" is never shown.
            int listCount = children.size() + 1;

            textView.setText(String.valueOf(listCount));
            ViewUtils.setVisibility(textView, !children.isEmpty());
        } else {
            ViewUtils.setVisibility(textView, false);
        }
    }

    public static void bindLunarText(@NonNull final Datetime datetime, @NonNull final TextView textView, boolean isVisible) {
        textView.setText(ScheduleUiFilter.getLunarText(datetime, isVisible));
    }

    @ColorInt
    private static int getDescriptionColor(@NonNull final UIEventResource resource, @NonNull final Context context) {
        // Diary descriptions use the schedule name color. Others use the sub-info color, or its
        // 50% alpha variant when the item is dimmed.
        if (resource.getType() == ScheduleType.DIARY) {
            return ThemeResourceUtils.getColor(context, R.color.theme_schedule_name);
        }
        return ThemeResourceUtils.getColor(context, resource.isDimmed() ? R.color.theme_sub_info_alpha_50 : R.color.theme_sub_info);
    }

    /**
     * Drops prefix.length() leading characters when text starts with prefix. For example, prefix
     * "10:00 " and text "10:00 Meeting" give "Meeting". Only ScheduleUIResource items are trimmed.
     */
    private static String trimMatchedPrefix(@NonNull final UIEventResource resource, @NonNull final String text, @NonNull final String prefix) {
        if (StringUtils.isEmpty(text)) {
            return text;
        }
        if (!(resource instanceof ScheduleUIResource) || !text.startsWith(prefix)) {
            return text;
        }
        return text.substring(prefix.length());
    }

    private static String trimBeforeKeyword(final String description, final String keyword) {
        if (description == null || keyword == null) {
            return description;
        }
        // Both strings are lowercased with the default locale before searching, so matching
        // ignores case. A null description or keyword, or no match, returns the description
        // unchanged.
        final int index = description.toLowerCase().indexOf(keyword.toLowerCase());
        if (index == -1) {
            return description;
        }
        return description.substring(index);
    }

    private static CharSequence highlightKeyword(@NonNull final TextView textView, @NonNull final String text,
                                                 @Nullable final String keyword) {
        // Returns the text unchanged when either string is empty. Otherwise it returns a
        // CharSequence carrying a background span in the theme highlight color, which setText
        // keeps.
        if (StringUtils.isEmpty(text) || StringUtils.isEmpty(keyword)) {
            return text;
        }
        final int backgroundColor = ThemeResourceUtils.getColor(textView.getContext(), R.color.theme_keyword_highlight);
        return StringHighlighter.backgroundHighlight(text, keyword, backgroundColor);
    }

    private static boolean shouldSkipHighlight(@NonNull final UIEventResource resource, @NonNull final String description,
                                               @Nullable final String keyword, final boolean isSearchScreen) {
        // Highlighting is skipped whenever the all-day text is shown, regardless of the keyword,
        // or when StringHighlighter rejects this description and keyword pair.
        return ScheduleUiFilter.isShownAllDayText(resource, isSearchScreen) || StringHighlighter.isHighlightSkip(description, keyword);
    }

    private static boolean shouldShowSubText(final boolean isDiary, final boolean hasDescription) {
        // Without a description the sub text is always hidden; with one, it shows only for a
        // non-diary item.
        if (!hasDescription) {
            return false;
        }
        return !isDiary;
    }

    /**
     * 메모 텍스트를 바인딩한다. 다이어리는 메모 영역을 표시하지 않는다.
     * - 다이어리: GONE
     * - 일반 일정: 흐림 여부에 따라 색상 분기 + 키워드 하이라이팅
     *
     * @param resource 이벤트 리소스
     * @param memoView 메모 텍스트 뷰
     * @param keyword 하이라이트할 키워드 (nullable)
     */
    public static void bindMemo(@NonNull final UIEventResource resource, @NonNull final TextView memoView, @Nullable final String keyword) {
        if (resource.getType() == ScheduleType.DIARY) {
            ViewUtils.setVisibility(memoView, false);
            return;
        }

        // The memo is cut to start at the keyword match, as bindDescription does, so the match
        // stays within the single visible line.
        String memo = trimBeforeKeyword(ScheduleUiFilter.getMemo(resource), keyword);

        memoView.setText(highlightKeyword(memoView, memo, keyword));
        memoView.setTextColor(ThemeResourceUtils.getColor(memoView,
                resource.isDimmed() ? R.color.theme_sub_info_alpha_50 : R.color.theme_sub_info));
        memoView.setSingleLine(true);
        // Visible only when the memo is non-blank and contains the keyword ignoring case, so
        // keyword "lunch" hides the memo "buy milk". A null keyword becomes "", which every string
        // contains, so without a keyword any non-blank memo shows.
        final boolean isMemoVisible = StringUtils.isNotBlank(memo) && StringUtils.lowerCase(memo).contains(StringUtils.lowerCase(StringUtils.defaultString(keyword)));
        ViewUtils.setVisibility(memoView, isMemoVisible);
        applyDoneAlpha(resource, memoView);
    }

    public static void bindStickers(@NonNull final RequestManager requestManager, @NonNull final StickerUiModel stickerUiModel,
                                    @NonNull final ImageView first, @NonNull final ImageView second, @NonNull final ImageView third) {
        // Each of the three slots loads only when the model has a sticker for it; a slot without
        // one keeps whatever it showed before.
        if (stickerUiModel.hasFirstSticker()) {
            StickerImageLoader.loadSticker(requestManager, first, stickerUiModel.getFirstSticker());
        }
        if (stickerUiModel.hasSecondSticker()) {
            StickerImageLoader.loadSticker(requestManager, second, stickerUiModel.getSecondSticker());
        }
        if (stickerUiModel.hasThirdSticker()) {
            StickerImageLoader.loadSticker(requestManager, third, stickerUiModel.getThirdSticker());
        }
    }

    /**
     * Bind the sticker image of an event.
     * Hides the view when the event has the default sticker.
     * @param requestManager Glide request manager for image loading
     * @param resource Event resource containing sticker info
     * @param stickerView ImageView to bind the sticker to
     */
    public static void bindSticker(@NonNull final RequestManager requestManager,
                                   @NonNull final UIEventResource resource,
                                   @NonNull final ImageView stickerView) {
        if (ScheduleUiFilter.isDefaultSticker(resource)) {
            stickerView.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches, so a view hidden for a default sticker becomes
            // visible again when rebound.
            stickerView.setVisibility(View.VISIBLE);
            StickerImageLoader.loadSticker(requestManager, stickerView, resource.getSticker());
        }
    }

    public static void setTodayArrow(@Nullable final ImageView imageView, final boolean isRight) {
        if (imageView == null) {
            return;
        }
        // The right-pointing or left-pointing today arrow drawable is chosen from isRight.
        final int resource = isRight ? R.drawable.btn_today_right : R.drawable.btn_today_left;
        imageView.setImageResource(resource);
    }

    /**
     * 날씨 아이콘을 바인딩한다.
     * WeatherUtils.getWeatherIcon으로 리소스를 조회 후 유효성을 검사한다.
     *
     * @param weekWeather 날씨 모델 (nullable)
     * @param datetime 아이콘을 결정할 시간 기준
     * @param weatherView 날씨 아이콘 이미지뷰
     */
    public static void bindWeatherIcon(@Nullable final WeeklyWeather weekWeather, @NonNull final Datetime datetime, @NonNull final ImageView weatherView) {
        // With no weather data the view keeps its previous image; visibility is handled separately
        // by setWeatherViewsVisibility.
        if (weekWeather == null) {
            return;
        }
        final int resource = WeatherUtils.INSTANCE.getWeatherIcon(weekWeather, datetime);
        // An icon id that fails isValidIcon clears the image instead of leaving the previous icon
        // in place.
        if (WeatherUtils.INSTANCE.isValidIcon(resource)) {
            weatherView.setImageResource(resource);
        } else {
            weatherView.setImageDrawable(null);
        }
    }

    public static void bindTemperatures(@Nullable final WeeklyWeather weekWeather, @NonNull final TextView minTempView, @NonNull final TextView maxTempView) {
        // With no weather data both temperature texts are left unchanged.
        if (weekWeather == null) {
            return;
        }
        // Both temperatures are formatted with the same weather_temperature string resource.
        minTempView.setText(ResourceUtils.getString(R.string.weather_temperature, weekWeather.getMinTemperature()));
        maxTempView.setText(ResourceUtils.getString(R.string.weather_temperature, weekWeather.getMaxTemperature()));
    }

    public static void setWeatherViewsVisibility(@Nullable final WeeklyWeather weekWeather, @NonNull final View... views) {
        // Every given view is shown when weather data exists and hidden when it is null.
        boolean show = weekWeather != null;
        ViewUtils.setVisibility(views, show);
    }
}
