/*
 * Static helpers that fill item views from a UIEventResource, with each public bind method setting
 * text, color, visibility or images on the views passed in. Description and memo text is first cut
 * to begin at the search keyword and then the keyword gets a theme background highlight, while the
 * title is highlighted without cutting. All-day items get strike-through and half alpha, set at
 * once or, through bindCompletionState, with a short fade. No state is kept between calls.
 */
package com.nhn.android.calendar.feature.mobile.search;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.nhn.android.calendar.core.common.support.util.StringHighlighter;
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.core.common.support.util.ViewUtils;
import com.nhn.android.calendar.core.mobile.sticker.StickerImageLoader;
import com.nhn.android.calendar.core.mobile.ui.model.sticker.StickerUiModel;
import com.nhn.android.calendar.core.mobile.ui.theme.ScheduleUiThemeType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport;
import com.nhn.android.calendar.legacy.ui.util.DatetimeFilter;
import com.nhn.android.calendar.legacy.ui.util.ScheduleUiFilter;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ViewBinder {


    /**
     * Falls back to plain text when either the keyword or the text is empty, so highlightKeyword
     * only does work when both are present.
     */
    private static void setHighlightedText(TextView textView, String text, @Nullable String highlightWord) {
        if (StringUtils.isEmpty(highlightWord) || StringUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText(highlightKeyword(textView, text, highlightWord));
        }
    }

    /**
     * The title is highlighted wherever the keyword occurs but, unlike description and memo, is
     * never cut to start at the keyword.
     */
    public static void bindTitle(final UIEventResource eventResource, final TextView titleTextView, String keyword) {
        titleTextView.setVisibility(ScheduleUiFilter.getContentVisibility(eventResource));

        setHighlightedText(titleTextView, ScheduleUiFilter.getContent(eventResource), keyword);
        applyStrikeThrough(eventResource, titleTextView);
        titleTextView.setTextColor(AppThemeColorSupport.getScheduleThemeColor(
            titleTextView,
            ScheduleUiThemeType.DAY
        ).getTextColor(eventResource));
        applyFadeAlpha(eventResource, titleTextView);
    }

    /**
     * Unlike bindTitle, alpha changes through a 300 ms animation instead of at once;
     * strike-through still switches immediately.
     */
    public static void bindCompletionState(UIEventResource item, TextView tvTitle) {
        applyStrikeThrough(item, tvTitle);
        animateFade(item, tvTitle);
    }

    public static void bindDescription(
        final UIEventResource eventResource,
        final TextView descriptionTextView,
        @Nullable View descriptionTypeImageView,
        @Nullable String keyword,
        boolean isTodoSynced
    ) {
        String description = ScheduleUiFilter.getDescription(eventResource, isTodoSynced);

        // 키워드 전 포맷 string 제거.
        if (!ScheduleUiFilter.isShownAllDayText(eventResource, isTodoSynced)) {
            // Cuts the text to start at the first case-insensitive keyword match, e.g. "Weekly
            // team sync" with keyword "TEAM" becomes "team sync"; kept whole when the all-day text
            // is shown.
            description = stripBeforeKeyword(description, keyword);
        }

        // 키워드 삽입할지 확인.
        if (shouldSkipHighlight(eventResource, description, keyword, isTodoSynced)) {
            descriptionTextView.setText(description);
        } else {
            // The event time text stays unhighlighted in front: if the description already begins
            // with it, stripPrefix removes it so it is not repeated, and only the rest is
            // highlighted.
            String leadingString = DatetimeFilter.getEventTimeText(eventResource, false);
            CharSequence highlightedText =
                TextUtils.concat(leadingString, highlightKeyword(descriptionTextView, stripPrefix(eventResource, description, leadingString), keyword));
            descriptionTextView.setText(highlightedText);
            // Replaced by the displayed text so the visibility check below uses what the view
            // actually shows.
            description = highlightedText.toString();
        }

        int textColor = pickTextColor(eventResource, descriptionTextView.getContext());
        descriptionTextView.setTextColor(textColor);

        int maxLines = ScheduleUiFilter.getMaxLines(eventResource, isTodoSynced);

        if (maxLines == 1) {
            descriptionTextView.setSingleLine();
        } else {
            // Single-line mode is cleared before setMaxLines so the chosen limit is the one left
            // in effect.
            descriptionTextView.setSingleLine(false);
            descriptionTextView.setMaxLines(maxLines);
        }

        // Visibility follows whether the final text has non-whitespace content; the type
        // indicator, when given, shows only for visible non-diary text.
        final boolean textVisibility = StringUtils.isNotBlank(description);
        boolean isDiary = eventResource.getType() == ScheduleType.DIARY;

        ViewUtils.setVisibility(descriptionTextView, textVisibility);

        applyFadeAlpha(eventResource, descriptionTextView);

        if (descriptionTypeImageView != null) {
            ViewUtils.setVisibility(descriptionTypeImageView, shouldShowDescriptionIndicator(isDiary, textVisibility));
        }
    }

    /**
     * A null view is ignored. For schedules the priority is written even when the view ends up
     * hidden; it is shown only when above zero and the schedule is not a diary.
     */
    public static void bindSubCount(final UIEventResource eventResource, @Nullable final TextView subCountTextView) {
        if (subCountTextView == null) {
            return;
        }

        if (eventResource instanceof ScheduleUIResource) {
            boolean isDiary = eventResource.getType() == ScheduleType.DIARY;
            int priority = ((ScheduleUIResource) eventResource).getPriority();
            subCountTextView.setText(String.valueOf(priority));
            if (isDiary) {
                ViewUtils.setVisibility(subCountTextView, false);
            } else {
                ViewUtils.setVisibility(subCountTextView, priority > 0);
            }
        } else {
            ViewUtils.setVisibility(subCountTextView, false);
        }
    }

    public static void bindAttendeeCount(final UIEventResource eventResource, final TextView attendeeCountTextView) {
        if (eventResource instanceof ScheduleUIResource) {
            final List<?> inviteeList = ((ScheduleUIResource) eventResource).getInvitees();
            // Shows invitees plus one, e.g. 2 invitees give "3"; with no invitees the view is
            // hidden although its text is set to "1".
            attendeeCountTextView.setText(String.valueOf(inviteeList.size() + 1));
            ViewUtils.setVisibility(attendeeCountTextView, !inviteeList.isEmpty());
        } else {
            ViewUtils.setVisibility(attendeeCountTextView, false);
        }
    }

    /**
     * Diaries never show a memo; for others the view is shown only when the cut memo is non-blank
     * and contains the keyword, compared lower-cased.
     */
    public static void bindMemo(final UIEventResource eventResource, final TextView memoTextView, String keyword) {
        if (eventResource.getType() == ScheduleType.DIARY) {
            ViewUtils.setVisibility(memoTextView, false);
            return;
        }

        String memo = ScheduleUiFilter.getMemo(eventResource);
        memo = stripBeforeKeyword(memo, keyword);
        memoTextView.setText(highlightKeyword(memoTextView, memo, keyword));
        memoTextView.setTextColor(ThemeResourceUtils.getColor(memoTextView, eventResource.isLightTheme() ? R.color.theme_sub_info_alpha_50 : R.color.theme_sub_info));
        memoTextView.setSingleLine(true);
        ViewUtils.setVisibility(
            memoTextView,
            StringUtils.isNotBlank(memo) && StringUtils
                .lowerCase(memo)
                .contains(StringUtils.lowerCase(keyword))
        );

        applyFadeAlpha(eventResource, memoTextView);
    }

    /**
     * Each slot is loaded only when its value is present; slots without a value are neither
     * cleared nor hidden, so they keep what they showed before.
     */
    public static void bindStickers(RequestManager glideRequestManager, StickerUiModel stickerIds,
                                       ImageView ivFirstSticker, ImageView ivSecondSticker, ImageView ivThirdSticker) {
        if (stickerIds.hasFirstValue()) {
            StickerImageLoader.loadSticker(glideRequestManager, ivFirstSticker, stickerIds.getFirstValue());
        }
        if (stickerIds.hasSecondValue()) {
            StickerImageLoader.loadSticker(glideRequestManager, ivSecondSticker, stickerIds.getSecondValue());
        }
        if (stickerIds.hasThirdValue()) {
            StickerImageLoader.loadSticker(glideRequestManager, ivThirdSticker, stickerIds.getThirdValue());
        }
    }

    /**
     * An event whose sticker is not the default is cast to ScheduleUIResource to read its sticker
     * id, so only schedules may reach that branch.
     */
    public static void bindSticker(RequestManager glideRequestManager, UIEventResource eventResource, ImageView stickerImageView) {
        if (ScheduleUiFilter.isDefaultSticker(eventResource)) {
            stickerImageView.setVisibility(View.GONE);
        } else {
            stickerImageView.setVisibility(View.VISIBLE);

            StickerImageLoader.loadSticker(
                glideRequestManager,
                stickerImageView,
                ((ScheduleUIResource) eventResource).getStickerId()
            );
        }
    }

    /**
     * Removal applies only to ScheduleUIResource events; other types and empty or null text come
     * back unchanged.
     */
    private static String stripPrefix(UIEventResource eventResource, String text, String prefix) {
        if (StringUtils.isEmpty(text)) {
            return text;
        }

        // When the text starts with the prefix, prefix.length characters are removed from
        // the start, e.g. "10:00 Lunch" with prefix "10:00" gives " Lunch".
        if (eventResource instanceof ScheduleUIResource && text.startsWith(prefix)) {
            return text.substring(prefix.length());
        }

        return text;
    }

    @ColorInt
    private static int pickTextColor(UIEventResource hourItem, Context context) {
        if (hourItem.getType() == ScheduleType.DIARY) {
            return ThemeResourceUtils.getColor(context, R.color.theme_schedule_name);
        }

        return ThemeResourceUtils.getColor(context, hourItem.isLightTheme() ? R.color.theme_sub_info_alpha_50 : R.color.theme_sub_info);
    }

    /**
     * Returns alldayText from the first case-insensitive occurrence of fullText, e.g. "Lunch at
     * Cafe" with "cafe" gives "Cafe" (index 9); null input or no match returns alldayText as is.
     */
    private static String stripBeforeKeyword(String alldayText, String fullText) {
        if (alldayText == null || fullText == null) {
            return alldayText;
        }

        final int keywordIndex = alldayText.toLowerCase().indexOf(fullText.toLowerCase());
        if (keywordIndex == -1) {
            return alldayText;
        }

        return alldayText.substring(keywordIndex);
    }

    /**
     * Returns the plain string when either value is empty; otherwise the text with a background
     * highlight in the theme keyword color.
     */
    private static CharSequence highlightKeyword(TextView memoTextView, String memo, @Nullable String highlightWord) {
        if (StringUtils.isEmpty(memo) || StringUtils.isEmpty(highlightWord)) {
            return memo;
        }

        return StringHighlighter.backgroundHighlight(memo, highlightWord, ThemeResourceUtils.getColor(memoTextView.getContext(), R.color.theme_keyword_highlight));
    }

    /**
     * True when the all-day text is shown or StringHighlighter rejects this description and
     * keyword pair; the caller then sets the description without time prefix or highlight.
     */
    private static boolean shouldSkipHighlight(UIEventResource eventResource, String description, @Nullable String keyword, boolean isTodoSynced) {
        return ScheduleUiFilter.isShownAllDayText(eventResource, isTodoSynced) || StringHighlighter.isHighlightSkip(description, keyword);
    }

    private static boolean shouldShowDescriptionIndicator(boolean isDiary, boolean textVisibility) {
        if (!textVisibility) {
            return false;
        }

        if (isDiary) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * OR sets and AND-NOT clears only the strike-through bit, keeping the other paint flags;
     * all-day items are struck through.
     */
    public static void applyStrikeThrough(UIEventResource item, TextView textView) {
        if (item.isAllDay()) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * All-day items are drawn at half opacity and others fully opaque; these are also the end
     * states of animateFade.
     */
    public static void applyFadeAlpha(UIEventResource item, TextView textView) {
        if (item.isAllDay()) {
            textView.setAlpha(0.5f);
        } else {
            textView.setAlpha(1.0f);
        }
    }

    private static void animateFade(UIEventResource item, TextView textView) {
        AlphaAnimation fadeAnimation;

        if (item.isAllDay()) {
            fadeAnimation = new AlphaAnimation(1.0f, 0.5f);
        } else {
            fadeAnimation = new AlphaAnimation(0.5f, 1.0f);
        }

        fadeAnimation.setDuration(300);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // do nothing
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An AlphaAnimation changes only how the view is drawn, not its alpha property, so
                // the final alpha is set here to keep the faded or opaque look after the animation
                // ends.
                if (item.isAllDay()) {
                    textView.setAlpha(0.5f);
                } else {
                    textView.setAlpha(1.0f);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // do nothing
            }
        });

        textView.startAnimation(fadeAnimation);
    }
}
