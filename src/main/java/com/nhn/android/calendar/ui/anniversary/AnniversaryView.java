/*
 * Holds the views of one anniversary list row and fills them from an Anniversary. The constructor
 * binds the annotated fields through ButterKnife. bind then sets, in order, the D-day counter or
 * today label, the date line, the title from the event content, the sticker image via Glide, and
 * the row's accessibility description. The today label's color follows the default calendar's
 * theme, or the anniversary color when there is no default calendar.
 */
package com.nhn.android.calendar.ui.anniversary;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.theme.UiColor;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.StickerUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.ui.support.StickerImageLoader;

class AnniversaryView {
    @BindDimen(R.dimen.anniversary_item_top_margin)
    int topMargin;

    @BindView(R.id.anniversary_view_list_row_sticker)
    ImageView sticker;

    @BindView(R.id.anniversary_view_list_row_title)
    TextView title;

    @BindView(R.id.anniversary_view_list_row_date)
    TextView date;

    @BindView(R.id.anniversary_view_list_row_remain_today)
    TextView today;

    @BindView(R.id.anniversary_view_list_row_remain_dday)
    TextView dday;

    private CalendarBO calendarBO = new CalendarBO();
    private View view;

    AnniversaryView(View view) {
        this.view = view;
        // ButterKnife.bind fills the annotated fields through AnniversaryView_ViewBinding, so they
        // are usable only after this line.
        ButterKnife.bind(this, view);
    }

    /**
     * Looked up again each time a row with D-day 0 is bound, so a changed default calendar color
     * shows on the next bind.
     */
    private int getThemeColor() {
        Calendar calendar = calendarBO.getDefaultCalendar();
        if (calendar == null) {
            return ThemeResourceUtils.getColorFromView(view, R.color.anniversary_color);
        }
        UiColor uiColor = AppThemeColorSupport.getUiColor(view, calendar.colorId);
        return uiColor.getBackgroundColor();
    }

    /**
     * There are three date forms. A repeating anniversary that has started shows its repeat count,
     * with month.day for yearly or the full D-day date for daily. A repeating one not yet started
     * uses the daily format with count 1 and the start month.day. Anything else shows the full
     * start date. Every date type other than SOLAR gets the lunar date appended in parentheses.
     */
    private String getDateText(Anniversary anniversary, Event event) {
        String dateText;
        if (anniversary.isRepeating()) {
            if (anniversary.isStarted()) {
                int resId = anniversary.isYearly() ? R.string.anniversary_repeat_yearly : R.string.anniversary_repeat_daily;

                String yearlyDateText = anniversary.isYearly() ?
                        anniversary.getDdayDate().formatDotMonthDay() :
                        anniversary.getDdayDate().formatFullDate();

                dateText = String.format(ResourceUtils.getString(resId), anniversary.getRepeatCount(), yearlyDateText);
            } else {
                dateText = String.format(ResourceUtils.getString(R.string.anniversary_repeat_daily), 1, event.getStartDatetime().formatDotMonthDay());
            }
        } else {
            dateText = event.getStartDatetime().formatFullDate();
        }

        if (!isSolar(event.dateType)) {
            dateText += " (" + event.getStartDatetime().toLunar().toDisplayString() + ")";
        }
        return dateText;
    }

    private boolean isSolar(EventDateType eventDateType) {
        return eventDateType == EventDateType.SOLAR;
    }

    private void updateDescription(Anniversary anniversary) {
        view.setContentDescription(anniversary.getAccessibilityDescription());
    }

    /**
     * D-day 0 shows the today label at 20sp in the theme color. Any other value shows a signed
     * count at 36sp: 5 gives "+5" and -12 gives "-12". The sign is built by hand because Math.abs
     * drops it.
     */
    private void updateDday(Anniversary anniversary) {
        int dday = anniversary.getDday();
        if (dday == 0) {
            today.setText(ResourceUtils.getString(R.string.today));
            today.setTextColor(getThemeColor());
            today.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        } else {

            String plusSign;

            if (dday > 0) {
                plusSign = "+";
            } else {
                plusSign = "-";
            }

            String remainText = plusSign + Math.abs(anniversary.getDday());
            this.dday.setText(remainText);
            this.dday.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36.0F);
        }
        // Exactly one of the two text views is visible, so text left in the hidden one from an
        // earlier bind never shows.
        today.setVisibility(dday == 0 ? View.VISIBLE : View.GONE);
        this.dday.setVisibility(dday == 0 ? View.GONE : View.VISIBLE);
    }

    private void updateDate(Anniversary anniversary) {
        date.setText(getDateText(anniversary, anniversary.getEvent()));
    }

    private void updateSticker(Anniversary anniversary, RequestManager glide) {
        // The stored sticker id goes through StickerUtils.normalizeStickerId before loading, and
        // noimage_anni_app is passed as the placeholder image.
        int stickerId = StickerUtils.normalizeStickerId(anniversary.getEvent().stickerId);
        StickerImageLoader.loadResourceWithPlaceholder(glide, sticker, stickerId, R.drawable.noimage_anni_app);
    }

    private void updateTitle(Anniversary anniversary) {
        title.setText(anniversary.getEvent().content);
    }

    /**
     * Needs the views bound by the constructor. Each call resets all five parts, so a reused row
     * shows nothing of its previous anniversary.
     */
    void bind(Anniversary anniversary, int position, RequestManager glide) {
        updateDday(anniversary);
        updateDate(anniversary);
        updateTitle(anniversary);
        updateSticker(anniversary, glide);
        updateDescription(anniversary);
    }
}
