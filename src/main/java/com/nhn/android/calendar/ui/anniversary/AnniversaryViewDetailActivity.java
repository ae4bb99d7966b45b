/*
 * Shows one anniversary in detail: its title, sticker, date or repeat description, the signed day
 * count left, and a list of milestone rows built from its start date. onCreate reads the event id
 * from the intent, binds the views, registers a local receiver for the anniversary-updated and
 * data-changed actions, and calls loadContent, which reloads the event and redraws every part from
 * it. Each show method and buildItems reads the shared event field, so loadEvent must succeed
 * before they run. The edit button hands the same event id to WriteAnniversaryActivity in modify
 * mode.
 */
package com.nhn.android.calendar.ui.anniversary;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nhn.android.calendar.BaseActivity;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.broadcast.BroadcastActions;
import com.nhn.android.calendar.constants.CalendarType;
import com.nhn.android.calendar.constants.EditType;
import com.nhn.android.calendar.data.CalendarDataManager;
import com.nhn.android.calendar.date.CalendarDate;
import com.nhn.android.calendar.exception.CalendarException;
import com.nhn.android.calendar.model.entity.Anniversary;
import com.nhn.android.calendar.model.entity.AnniversaryEvent;
import com.nhn.android.calendar.sticker.StickerManager;
import com.nhn.android.calendar.ui.adapter.AnniversaryAdapter;
import com.nhn.android.calendar.ui.adapter.AnniversaryItem;
import com.nhn.android.calendar.ui.common.ToastUtil;
import com.nhn.android.calendar.ui.write.WriteAnniversaryActivity;
import com.nhn.pwe.android.common.stats.PWENclicksManager;

import java.util.ArrayList;

public class AnniversaryViewDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView stickerImage;
    private ImageView plusMinusImage;
    private TextView titleView;
    private TextView dateView;
    private TextView ddayView;
    private ListView listView;

    private CalendarDataManager calendarManager = new CalendarDataManager();
    private AnniversaryEvent event;
    /**
     * Taken from the "eventId" intent extra; -1 means the extra was absent and makes onCreate
     * finish.
     */
    private long eventId;

    /**
     * Filled by createFilter; each call appends both actions again to this same instance, and
     * onCreate calls it once.
     */
    private IntentFilter filter = new IntentFilter();

    private AnniversaryAdapter adapter;

    private BroadcastReceiver receiver = new AnniversaryChangeReceiver(this);

    private boolean isSolar(CalendarType calendarType) {
        return calendarType == CalendarType.SOLAR;
    }

    /**
     * Returns true when no event was found, so a true result is the failure case that loadContent
     * turns into a toast and finish.
     */
    private boolean loadEvent() {
        event = calendarManager.getAnniversaryEvent(eventId);

        return event == null;
    }

    /**
     * Reloads the event from CalendarDataManager and redraws everything; if the event no longer
     * exists it shows the invalid-anniversary toast and closes the screen before any view touches
     * the null event.
     */
    final void loadContent() {
        if (loadEvent()) {
            ToastUtil.show(this, getString(R.string.invalid_anniversary), Toast.LENGTH_SHORT);
            finish();
            return;
        }

        showTitle();
        showSticker();
        showRepeatInfo();
        showDday();
        setupAdapter();
    }

    private IntentFilter createFilter() {
        filter.addAction(BroadcastActions.ANNIVERSARY_UPDATED);
        filter.addAction(BroadcastActions.DATA_CHANGED);

        return filter;
    }

    private void setupAdapter() {
        adapter = new AnniversaryAdapter(this, buildItems());
        listView.setAdapter(adapter);
    }

    private void bindViews() {
        stickerImage = (ImageView) findViewById(R.id.anniversary_view_list_row_sticker);
        plusMinusImage = (ImageView) findViewById(R.id.anniversary_view_list_row_plus_minus);
        titleView = (TextView) findViewById(R.id.anniversary_view_list_row_title);
        dateView = (TextView) findViewById(R.id.anniversary_view_list_row_date);
        ddayView = (TextView) findViewById(R.id.anniversary_view_list_row_remain_dday);
        listView = (ListView) findViewById(R.id.anniversary_view_detail_list);
        setClickListener(R.id.modify_btn, this);
        setClickListener(R.id.anniversary_detail_back, this);
    }

    /**
     * Stored sticker ids below 500 are shifted up by 500 before use, e.g. 1 becomes 501, which
     * shows the bundled no-image drawable, while 37 becomes 537 and is loaded as a bitmap from
     * StickerManager.
     */
    private void showSticker() {
        int stickerId = event.getAnniversary().stickerId;

        // 500 미만의 스티커 ID는 500을 더해서 사용
        if (stickerId < 500) {
            stickerId += 500;
        }

        if (stickerId == 501) {
            stickerImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.noimage_anni_app, null));
        } else {
            Bitmap bitmap = StickerManager.getInstance().getStickerBitmap(this, stickerId);
            stickerImage.setImageBitmap(bitmap);
        }
    }

    private void showTitle() {
        titleView.setText(event.getAnniversary().title);
    }

    /**
     * A remaining count of 0 hides the sign image and shows the "today" string in
     * larger-than-default colour styling; otherwise the sign image is plus for positive and minus
     * for negative, and the text is the absolute value, e.g. -12 shows the minus icon and "12".
     */
    private void showDday() {
        int remainDays = event.getRemainDays();

        if (remainDays == 0) {
            plusMinusImage.setVisibility(View.GONE);

            ddayView.setText(getString(R.string.today));
            ddayView.setTextColor(getResources().getColor(R.color.anniversary_remain_dday_today));
            ddayView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.7f);

        } else {
            plusMinusImage.setVisibility(View.VISIBLE);

            if (remainDays > 0) {
                plusMinusImage.setBackgroundResource(R.drawable.anni_day_plus);
            } else {
                plusMinusImage.setBackgroundResource(R.drawable.anni_day_minus);
            }

            ddayView.setText("" + Math.abs(remainDays));
            ddayView.setTextColor(getResources().getColor(R.color.anniversary_remain_dday));
            ddayView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27.5f);
        }
    }

    /**
     * A repeating event with a repeat count uses the yearly template with the next date's month
     * and day, or the daily template with the full next date; a repeating event without a count
     * uses the daily template with count 1 and the start month and day; a non-repeating event
     * shows its full date. Any non-solar calendar type then gets its lunar display string appended
     * in parentheses.
     */
    private void showRepeatInfo() {
        Anniversary anniversary = event.getAnniversary();
        String dateStr = null;

        if (event.isRepeat()) {
            if (event.hasRepeatCount()) {
                int templateId = R.string.anniversary_repeat_daily;
                String dateType = null;

                if (event.isYearly()) {
                    templateId = R.string.anniversary_repeat_yearly;
                    dateType = event.getNextDate().toMonthDayString();
                } else {
                    dateType = event.getNextDate().toDateString();
                }

                dateStr = String.format(getString(templateId), event.getRepeatCount(), dateType);
            } else {
                dateStr = String.format(getString(R.string.anniversary_repeat_daily), 1,
                        anniversary.getDate().toMonthDayString());
            }
        } else {
            dateStr = anniversary.getDate().toDateString();
        }

        if (!isSolar(anniversary.calendarType)) {
            dateStr = dateStr + " (" + anniversary.getDate().toLunarDate().toDisplayString() + ")";
        }

        dateView.setText(dateStr);
    }

    /**
     * Builds the milestone rows by stepping through offsets of 100 days from the start date. Year
     * rows are added whenever the whole-year count (offset / 365) grows, and day rows are added at
     * fixed offsets; generation stops near the year 2043. Dates that fail lunar conversion throw
     * CalendarException, and those rows are silently dropped.
     */
    private ArrayList<AnniversaryItem> buildItems() {
        ArrayList<AnniversaryItem> itemList = new ArrayList<AnniversaryItem>();
        Anniversary anniversary = event.getAnniversary();

        final int startYear = anniversary.getDate().getYear();

        if (event.isDayCountType()) {
            int lastYear = 0;

            // Day-count events step offsets 0, 100, ..., 15000, about 41 years, and emit day rows
            // only at multiples of 1000.
            for (int i = 0; i <= 15000; i += 100) {

                int currentYear = i / 365;
                boolean isStickY = false;

                CalendarDate currentDate;
                if (i == 0) {
                    currentDate = anniversary.getDate().copy();
                } else {
                    // Offset i is shown on start + (i - 1) days, so the 100-day row falls 99 days
                    // after the start date, while offset 0 is the start date itself.
                    currentDate = anniversary.getDate().addDays(i - 1);
                }

                // Stops once the year reached by whole-year count is at least 2043 and the current
                // row date is already past 2043; e.g. a 2000 start stops at i = 15700 only if the
                // loop bound had not ended it first.
                if (startYear + currentYear >= 2043 && currentDate.getYear() > 2043) {
                    return itemList;
                }

                // A year mark is raised at the first offset whose whole-year count differs from
                // the last one seen, e.g. i = 400 gives 400 / 365 = 1, which marks year 1 (365
                // days) and sets lastYear to 1 so i = 500 and 600 do not repeat it.
                if ((i / 365) != lastYear && (i / 365) >= 1) {
                    lastYear = i / 365;
                    isStickY = true;
                }

                if (isStickY) {
                    if (anniversary.calendarType == CalendarType.LUNAR) {
                        try {
                            AnniversaryItem item = new AnniversaryItem();
                            item.days = (i / 365) * 365;
                            item.isYearMark = true;
                            // Lunar anniversaries add whole lunar years and convert back to solar,
                            // so the year-mark date can drift from the plain 365-day multiple used
                            // for the other types.
                            item.date = anniversary.getDate().toLunarDate().addYears(i / 365, true).toSolarDate();
                            itemList.add(item);
                        } catch (CalendarException e) {
                            // do nothing
                        }
                    } else {
                        AnniversaryItem item = new AnniversaryItem();
                        item.days = (i / 365) * 365;
                        item.isYearMark = true;
                        item.date = anniversary.getDate().addDays(i / 365 * 365);
                        itemList.add(item);
                    }
                }

                // Day rows appear every 1000 days: 0, 1000, 2000 and so on.
                if (i % 1000 == 0) {
                    try {
                        AnniversaryItem item = new AnniversaryItem();
                        item.days = i;
                        item.isYearMark = false;
                        item.date = currentDate;

                        // When a year mark was just appended and its date falls after this day
                        // row, the day row is inserted before it so the list stays in date order.
                        if (isStickY && itemList.size() > 0 && itemList.get(itemList.size() - 1).date.isAfter(item.date)) {
                            itemList.add(itemList.size() - 1, item);
                        } else {
                            itemList.add(item);
                        }

                    } catch (CalendarException e) {
                        // do nothing
                    }
                }
            }

            return itemList;
        } else {
            CalendarDate currentDate = null;
            int lastYear = 0;
            // 이전 회차에서 계산한 연도로 반복 여부를 판단
            int year = startYear;

            // Other events loop while the year computed on the previous pass is at most 2043,
            // emitting a year mark each new year and a day row every 100 days; e.g. a 2040 start
            // keeps going until a pass computes a year of 2044.
            for (int i = 0; year <= 2043; i += 100) {

                int currentYear = i / 365;
                year = startYear + currentYear;
                boolean isStickY = false;

                if (i == 0) {
                    currentDate = anniversary.getDate().copy();
                } else {
                    currentDate = anniversary.getDate().addDays(i - 1);
                }

                if (startYear + currentYear >= 2043 && currentDate.getYear() > 2043) {
                    return itemList;
                }

                if ((i / 365) != lastYear && (i / 365) >= 1) {
                    lastYear = i / 365;
                    isStickY = true;
                }

                if (isStickY) {
                    if (anniversary.calendarType == CalendarType.SOLAR) {
                        AnniversaryItem item = new AnniversaryItem();
                        item.date = anniversary.getDate().addYears(i / 365);
                        item.days = (i / 365) * 365;
                        item.isYearMark = true;
                        itemList.add(item);

                    } else {

                        // A leap-month anniversary that does not repeat gets no year marks.
                        if ((anniversary.calendarType == CalendarType.LEAP) && !event.isRepeat()) {
                            // 건너뜀
                        } else {

                            try {
                                final CalendarDate lunarDate = anniversary.getDate().toLunarDate()
                                        .addYears(i / 365, true).toSolarDate();
                                final AnniversaryItem item = new AnniversaryItem();
                                item.days = (i / 365) * 365;
                                item.isYearMark = true;
                                item.date = lunarDate;
                                itemList.add(item);
                            } catch (final CalendarException e) {
                                // do nothing
                            }
                        }
                    }
                }

                try {
                    // Leap-month anniversaries only get the day row at offset 0; all other types
                    // get one every 100 days.
                    if (i == 0
                            || (anniversary.calendarType != CalendarType.LEAP)) {

                        AnniversaryItem item = new AnniversaryItem();
                        item.days = i;
                        item.isYearMark = false;
                        item.date = currentDate;

                        if (isStickY && itemList.size() > 0 && itemList.get(itemList.size() - 1).date.isAfter(item.date)) {
                            itemList.add(itemList.size() - 1, item);
                        } else {
                            itemList.add(item);
                        }
                    }
                } catch (CalendarException e) {
                    // do nothing
                }

            }

            return itemList;
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called before the default back handling, so the activity closes even if the
        // base class handles back differently.
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.anniversary_detail_back:
            finish();
            break;
        case R.id.modify_btn:
            // Sends the "ann.vedit" click statistic, then opens the editor for all occurrences of
            // this event (isWriteMode false) rather than creating a new one.
            PWENclicksManager.getSharedInstance().sendData("ann.vedit");

            Intent intent = new Intent(AnniversaryViewDetailActivity.this, WriteAnniversaryActivity.class);
            intent.putExtra("editType", EditType.ALL.getValue());
            intent.putExtra("eventId", eventId);
            intent.putExtra("isWriteMode", false);
            startActivity(intent);
            break;
        default:
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anniversary_view_detail);

        final Bundle extra = getIntent().getExtras();

        if (extra == null) {
            finish();
            return;
        } else {
            eventId = extra.getLong("eventId", -1);
        }

        // Missing extra and a missing "eventId" key both end here without binding views or
        // registering the receiver.
        if (eventId == -1) {
            finish();
            return;
        }

        bindViews();

        // Registered only after the views are bound and before the first load, so broadcasts
        // received from here on find the views ready.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, createFilter());

        loadContent();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

}
