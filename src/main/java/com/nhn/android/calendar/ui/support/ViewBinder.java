/*
 * Binds calendar event, date and weather data onto row views. This covers titles with
 * strike-through, check icons and completion alpha; time and subtitle lines with search-keyword
 * highlighting; category circles with a Lottie dot; file and guest counters; stickers; and
 * per-date weather and annual-event labels. All methods are static and hold no state, and colors
 * are resolved from the target view's theme on each call. Search highlighting runs from
 * setHighlightedText, setScheduleInfo and setSearchSubtitle into the private highlight helpers,
 * which return plain text when either the text or the keyword is empty. Completion is shown
 * through three separate effects (strike-through, check icon and alpha) that callers combine as
 * needed.
 */
package com.nhn.android.calendar.ui.support;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.RequestManager;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.api.location.Weather;
import com.nhn.android.calendar.common.annualevent.AnnualEventApp;
import com.nhn.android.calendar.common.lottie.LottieUtils;
import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.model.SimpleAnnualEvent;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeFilter;
import com.nhn.android.calendar.support.date.DatetimeUtils;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.ScheduleUiThemeType;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.ScheduleEventUtil;
import com.nhn.android.calendar.support.util.StringHighlighter;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.support.util.Typefaces;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.support.weather.WeatherApp;
import com.nhn.android.calendar.ui.control.CircleView;
import com.nhn.android.calendar.ui.schedule.ScheduleUIResource;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class ViewBinder {

    /**
     * Sets or clears only the strike-through bit, using OR and AND-NOT, so other paint flags such
     * as anti-aliasing are kept.
     */
    public static void applyCompletedStrike(UIEventResource model, TextView tvTitle) {
        if (model.isCompleted()) {
            tvTitle.setPaintFlags(tvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvTitle.setPaintFlags(tvTitle.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    public static void applyTodoStyle(UIEventResource model, TextView tvTitle) {
        applyCompletedStrike(model, tvTitle);

        if (model.getType() != ScheduleType.TODO) {
            return;
        }

        if (model.isCompleted()) {
            // The check or empty box goes in the end (right) slot. Passing 0 for the other three
            // slots removes any drawables there.
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.to_do_check,
                    0);
        } else {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.to_do_unckeck,
                    0);
        }
    }

    /**
     * Completed items drop to half opacity. animateCompletedAlpha animates toward the same 0.5/1.0
     * pair.
     */
    public static void applyCompletedAlpha(UIEventResource model, TextView tvTitle) {
        if (model.isCompleted()) {
            tvTitle.setAlpha(0.5f);
        } else {
            tvTitle.setAlpha(1.0f);
        }
    }

    /**
     * The views are shown only when weather data exists for the date.
     */
    public static void setWeatherVisibility(Datetime datetime, View... views) {
        Weather weather = WeatherApp.getWeather(datetime);
        ViewUtils.setArrayVisible(views, weather != null);
    }

    private static void animateCompletedAlpha(UIEventResource model, TextView tvTitle) {
        AlphaAnimation animation;
        if (model.isCompleted()) {
            animation = new AlphaAnimation(1.0f, 0.5f);
        } else {
            animation = new AlphaAnimation(0.5f, 1.0f);
        }
        // AlphaAnimation only changes how the view is drawn for 300 ms and does not keep its end
        // value. That is why onAnimationEnd writes the final alpha to the view itself.
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The model is read again when the animation ends, so the final alpha follows its
                // state at that moment rather than at the start.
                if (model.isCompleted()) {
                    tvTitle.setAlpha(0.5f);
                } else {
                    tvTitle.setAlpha(1.0f);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        tvTitle.startAnimation(animation);
    }

    public static void showAnnualEvent(Datetime dateTime, TextView tvAnnualEvent) {
        SimpleAnnualEvent simpleAnnualEvent = AnnualEventApp.getAnnualEvent(dateTime);
        tvAnnualEvent.setText(simpleAnnualEvent.annualEventName);
        // Legal holidays use theme_legal_holiday; other annual events use theme_holiday.
        tvAnnualEvent.setTextColor(simpleAnnualEvent.holiday ?
                ThemeResourceUtils.getColorFromView(tvAnnualEvent, R.color.theme_legal_holiday) :
                ThemeResourceUtils.getColorFromView(tvAnnualEvent, R.color.theme_holiday)
        );
    }

    private static void applyCircleColor(UIEventResource model, CircleView circleView) {
        // Waiting events draw as a transparent circle with the invitee_circle outline; all others
        // fill with the day-theme category color.
        if (model.isWait()) {
            circleView.setCircleColor(Color.TRANSPARENT);
            circleView.setBackgroundResource(R.drawable.invitee_circle);
        } else {
            int color = AppThemeColorSupport.getScheduleThemeColors(circleView, ScheduleUiThemeType.DAY).getCategoryColor(model);
            circleView.setCircleColor(color);
            // Resource 0 clears the background, removing an outline left on the same view by an
            // earlier waiting event.
            circleView.setBackgroundResource(0);
        }
    }

    public static void applyCircleAndAnimation(UIEventResource model, CircleView circleView, LottieAnimationView lottieView) {
        // Both branches set the circle. Only valid general events also show the Lottie view,
        // recolored with the same category color through the Dot and Fill names.
        if (ScheduleEventUtil.isValidGeneralEvent(model)) {
            applyCircleColor(model, circleView);
            ViewUtils.setVisibleOrGone(lottieView, true);
            LottieUtils.applyColorFilter(
                    lottieView,
                    "Dot",
                    AppThemeColorSupport.getScheduleThemeColors(circleView, ScheduleUiThemeType.DAY).getCategoryColor(model),
                    "Fill"
            );
            lottieView.v();
        } else {
            applyCircleColor(model, circleView);
            ViewUtils.setInvisible(lottieView, true);
        }
    }


    private static void setHighlightedText(TextView textView, UIEventResource model, String text, @Nullable String searchKeyword) {
        // An empty keyword or empty text sets the raw text. Schedules that repeat get the repeat
        // icon from highlightTextWithIcon along with the highlight.
        if (StringUtils.isEmpty(searchKeyword) || StringUtils.isEmpty(text)) {
            textView.setText(text);
            return;
        }

        if (model instanceof ScheduleUIResource && ((ScheduleUIResource) model).hasRepetition()) {
            CharSequence highlighted = highlightTextWithIcon(textView, text, searchKeyword, R.drawable.ic_search_repeat);
            textView.setText(highlighted);
        } else {
            textView.setText(highlightText(textView, text, searchKeyword));
        }
    }

    /**
     * The title text comes from ScheduleUiFilter.getContentDescription. Strike-through, day-theme
     * text color and completion alpha are applied after it.
     */
    public static void setScheduleTitle(UIEventResource model, TextView tv, String searchKeyWord) {
        setHighlightedText(tv, model, ScheduleUiFilter.getContentDescription(model), searchKeyWord);
        applyCompletedStrike(model, tv);
        tv.setTextColor(AppThemeColorSupport.getScheduleThemeColors(tv, ScheduleUiThemeType.DAY).getTextColor(model));
        applyCompletedAlpha(model, tv);
    }

    /**
     * Same strike update as setScheduleTitle, but the alpha change is animated over 300 ms instead
     * of set at once.
     */
    public static void applyCompletedTitle(UIEventResource model, TextView tv) {
        applyCompletedStrike(model, tv);
        animateCompletedAlpha(model, tv);
    }

    public static void setDayOfMonth(Datetime datetime, TextView tvDate) {
        // Formats the day with a trailing dot, so the 7th becomes "7.", using the default locale.
        tvDate.setText(String.format(Locale.getDefault(), "%d.", datetime.getDayOfMonth()));
        tvDate.setTextColor(AppThemeColorSupport.getThemeColors(tvDate).getDateColor(datetime));
        // Today's date is bold; see getDateTypeface.
        tvDate.setTypeface(getDateTypeface(datetime));
    }

    public static void setDayOfWeek(Datetime datetime, TextView tvWeek) {
        tvWeek.setText(String.format(Locale.getDefault(), "%s", datetime.toString("E")));
        tvWeek.setTextColor(AppThemeColorSupport.getThemeColors(tvWeek).getDateColor(datetime));
        tvWeek.setTypeface(getDateTypeface(datetime));
    }

    /**
     * Passes no keyword and hidden categories, so the description is set without highlighting.
     */
    public static void setScheduleTime(UIEventResource model, TextView tvTime) {
        setScheduleInfo(model, tvTime, null, false);
    }

    public static void setScheduleInfo(UIEventResource model, TextView tvTime, @Nullable String searchKeyword, boolean isCategoriesVisible) {
        String description = ScheduleUiFilter.getDescription(model, isCategoriesVisible);
        if (shouldSkipHighlight(model, description, searchKeyword)) {
            tvTime.setText(description);
        } else {
            // Otherwise the formatted event date is kept as an unhighlighted prefix and only the
            // rest is highlighted. For example, description "10:00 Meeting" with date "10:00 " and
            // keyword "Meet" shows "10:00 " followed by a highlighted "Meeting".
            final String date = DatetimeFilter.formatEventDisplay(model);
            final CharSequence display = TextUtils.concat(
                    date,
                    highlightText(tvTime, stripTitlePrefix(model, description, date), searchKeyword)
            );

            tvTime.setText(display);
            // description now holds the displayed text, so the blank check below tests what is
            // actually shown.
            description = display.toString();
        }

        tvTime.setTextColor(ThemeResourceUtils.getColorFromView(
                tvTime,
                model.isWait() ? R.color.theme_sub_info_alpha_50 : R.color.theme_sub_info
        ));

        // General multi-day events may wrap to two lines; all others are forced to one line.
        if (ScheduleUiFilter.isGeneralMultiDay(model)) {
            tvTime.setSingleLine(false);
            tvTime.setMaxLines(2);
        } else {
            tvTime.setSingleLine();
        }

        // A blank description hides the view instead of leaving an empty line.
        ViewUtils.setVisibleOrGone(tvTime, StringUtils.isNotBlank(description));
        applyCompletedAlpha(model, tvTime);
    }

    public static void setFileCount(UIEventResource model, TextView tvFileCount) {
        if (model instanceof ScheduleUIResource) {
            List files = ((ScheduleUIResource) model).getFiles();
            // Hidden when the list is empty, so a zero count is never shown. Non-schedule models
            // hide the counter.
            tvFileCount.setText(String.valueOf(files.size()));
            ViewUtils.setVisibleOrGone(tvFileCount, !files.isEmpty());
        } else {
            ViewUtils.setVisibleOrGone(tvFileCount, false);
        }
    }

    public static void setGuestCount(UIEventResource model, TextView tvGuest) {
        if (model instanceof ScheduleUIResource) {
            List invitees = ((ScheduleUIResource) model).getInvitees();
            // Shows one more than the invitee count, so two invitees read "3". The view is hidden
            // when there are none, so "1" never appears.
            tvGuest.setText(String.valueOf(invitees.size() + 1));
            ViewUtils.setVisibleOrGone(tvGuest, !invitees.isEmpty());
        } else {
            ViewUtils.setVisibleOrGone(tvGuest, false);
        }
    }

    public static void setDateText(Datetime datetime, TextView tvDate, boolean isMonthChooser) {
        tvDate.setText(ScheduleUiFilter.getLunarDateText(datetime, isMonthChooser));
    }

    /**
     * A null view is accepted and ignored.
     */
    public static void setDatetimeSummary(Datetime datetime, TextView tvSummary) {
        if (tvSummary == null) {
            return;
        }

        tvSummary.setText(ScheduleUiFilter.getAnnualOrLunarDate(datetime));
    }

    public static void setSearchSubtitle(UIEventResource model, TextView tvRepetition, String searchKeyword) {
        // The subtitle is cut to start at the keyword so the match stays visible on a single line;
        // see trimBeforeMatch.
        final String fullSubtitle = trimBeforeMatch(ScheduleUiFilter.getSubtitle(model), searchKeyword);
        tvRepetition.setText(highlightText(tvRepetition, fullSubtitle, searchKeyword));
        tvRepetition.setTextColor(ThemeResourceUtils.getColorFromView(
                tvRepetition,
                model.isWait() ? R.color.theme_sub_info_alpha_50 : R.color.theme_sub_info
        ));

        tvRepetition.setSingleLine(true);
        // Visible only when the trimmed subtitle contains the keyword, ignoring case.
        // searchKeyword is lowercased here, so it must be non-null whenever the subtitle is not
        // blank.
        ViewUtils.setVisibleOrGone(tvRepetition,
                StringUtils.isNotBlank(fullSubtitle) && fullSubtitle.toLowerCase().contains(searchKeyword.toLowerCase())
        );
        applyCompletedAlpha(model, tvRepetition);
    }

    /**
     * Default stickers hide the image; any other sticker is loaded by id through
     * StickerImageLoader with the given Glide manager.
     */
    public static void setStickerImage(RequestManager glide, UIEventResource model, ImageView ivSticker) {
        if (ScheduleUiFilter.isDefaultSticker(model)) {
            ivSticker.setVisibility(View.GONE);
        } else {
            ivSticker.setVisibility(View.VISIBLE);
            StickerImageLoader.loadResource(glide, ivSticker, model.getStickerId());
        }
    }

    /**
     * Each slot loads only when the model has that sticker. Slots without one are neither cleared
     * nor hidden, so they keep whatever image they showed before.
     */
    public static void setStickerImages(RequestManager glide, StickerUiModel model,
                                        ImageView ivLeftSticker,
                                        ImageView ivMiddleSticker,
                                        ImageView ivRightSticker) {
        if (model.hasFirstSticker()) {
            StickerImageLoader.loadResource(glide, ivLeftSticker, model.getFirstStickerId());
        }
        if (model.hasSecondSticker()) {
            StickerImageLoader.loadResource(glide, ivMiddleSticker, model.getSecondStickerId());

        }
        if (model.hasThirdSticker()) {
            StickerImageLoader.loadResource(glide, ivRightSticker, model.getThirdStickerId());
        }
    }

    /**
     * A null view is ignored; isRight picks between the right- and left-facing today button
     * drawables.
     */
    public static void setTodayButtonImage(@Nullable ImageView imageView, boolean isRight) {
        if (imageView == null) {
            return;
        }

        imageView.setImageResource(
                isRight ?
                        R.drawable.btn_today_right :
                        R.drawable.btn_today_left
        );
    }

    /**
     * Without weather data the icon is cleared with a null drawable. Otherwise the resource comes
     * from getWeatherResId for the given date.
     */
    public static void setWeatherIcon(Datetime datetime, ImageView ivWeather) {
        Weather weather = WeatherApp.getWeather(datetime);
        if (weather == null) {
            ivWeather.setImageDrawable(null);
        } else {
            ivWeather.setImageResource(weather.getWeatherResId(datetime));
        }
    }

    public static void setWeatherTemperature(Datetime datetime, TextView tvTemperature) {
        Weather weather = WeatherApp.getWeather(datetime);
        if (weather == null) {
            tvTemperature.setText("");
        } else {
            // The (int) casts drop any fraction toward zero, so 12.9 becomes "12" and -3.7 becomes
            // "-3", before both values fill the weather_temperature format string.
            tvTemperature.setText(ResourceUtils.getFormattedString(
                    R.string.weather_temperature,
                    String.valueOf((int) weather.getMinTemperature()),
                    String.valueOf((int) weather.getMaxTemperature())
            ));
        }
    }


    /**
     * Bold sans-serif marks today; every other date uses the regular sans-serif face.
     */
    private static Typeface getDateTypeface(Datetime date) {
        if (DatetimeUtils.isToday(date)) {
            return Typefaces.getBoldSansSerif();
        } else {
            return Typefaces.getSansSerif();
        }
    }

    /**
     * Treats title as a prefix: when the description starts with it, title.length() characters
     * are dropped from the start. For example, "10:00 Meeting" with "10:00 " gives
     * "Meeting".
     */
    private static String stripTitlePrefix(UIEventResource model, String description, String title) {
        if (StringUtils.isEmpty(description)) {
            return description;
        }

        // Only schedule resources are stripped. Other models return the description unchanged even
        // when it starts with title.
        if (model instanceof ScheduleUIResource && description.startsWith(title)) {
            return description.substring(title.length());
        } else {
            return description;
        }
    }

    /**
     * Returns original from the first case-insensitive match onward, so "Weekly team sync" with
     * "TEAM" gives "team sync". Null input or no match returns original unchanged.
     */
    private static String trimBeforeMatch(String original, String substring) {
        if (original == null || substring == null) {
            return original;
        }

        String lowerCaseTarget = original.toLowerCase();
        int matchIndex = lowerCaseTarget.indexOf(substring.toLowerCase());
        if (matchIndex == -1) {
            return original;
        } else {
            return original.substring(matchIndex);
        }
    }

    /**
     * Returns target itself when either string is empty. Otherwise it returns a copy from
     * StringHighlighter.highlightBackground, highlighted with the theme highlight color read
     * through the view's context.
     */
    private static CharSequence highlightText(TextView textView, String target, @Nullable String substring) {
        if (StringUtils.isEmpty(target) || StringUtils.isEmpty(substring)) {
            return target;
        }

        return StringHighlighter.highlightBackground(
                target,
                substring,
                ThemeResourceUtils.getColor(textView.getContext(), R.color.theme_naver_green_alpha_20)
        );
    }

    /**
     * Same empty-string rule as highlightText. StringHighlighter.highlightWithIcon adds the icon
     * given by iconResId along with the same highlight color.
     */
    private static CharSequence highlightTextWithIcon(TextView textView,
                                                      String target,
                                                      @Nullable String substring,
                                                      @DrawableRes int iconResId) {
        if (StringUtils.isEmpty(target) || StringUtils.isEmpty(substring)) {
            return target;
        }

        final int color = ThemeResourceUtils.getColor(
                textView.getContext(),
                R.color.theme_naver_green_alpha_20
        );
        return StringHighlighter.highlightWithIcon(
                textView.getContext(),
                target,
                substring,
                color,
                iconResId
        );
    }

    private static boolean shouldSkipHighlight(UIEventResource model, String target, @Nullable String substring) {
        return model instanceof TodoUIResource || StringHighlighter.shouldSkipHighlight(target, substring);
    }
}
