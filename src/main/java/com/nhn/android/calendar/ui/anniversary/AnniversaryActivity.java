/*
 * Hosts the anniversary screens. On creation it binds its views, picks a theme color from the
 * default calendar, sets up a toolbar with a tinted back icon, and adds the list fragment into
 * content_layout. showDetailFragment lays a detail fragment for one event id over the list in the
 * same container. The toolbar back button first logs an Nds event for whichever screen is showing,
 * judged by the fragment back stack, and then runs normal back handling.
 */
package com.nhn.android.calendar.ui.anniversary;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.support.theme.AppThemeColorSupport;
import com.nhn.android.calendar.support.util.DrawableUtils;
import com.nhn.android.calendar.ui.base.BaseActivity;

public class AnniversaryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @BindColor(R.color.anniversary_color)
    int defaultAnniversaryColor;
    @BindColor(R.color.theme_date)
    int toolbarComponentColor;
    @BindDrawable(R.drawable.ic_top_back)
    Drawable backDrawable;

    private CalendarBO calendarBo = new CalendarBO();

    private int themeColor;

    public AnniversaryActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anniversary);

        // Binding must come before applyThemeColor and setupToolbar, because both read the bound
        // color, drawable and views.
        ButterKnife.bind(this);

        applyThemeColor();
        setupToolbar();

        showListFragment();

        setStatusBarThemeColor();
    }

    private void onBackButtonClicked(View view) {
        // Logging runs before onBackPressed so that the back stack count still reflects the screen
        // being left.
        trackBackNavigation();
        onBackPressed();
    }

    private void trackBackNavigation() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) { //상세일 경우
            Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY_DETAIL, NdsEvents.Category.HEADER, NdsEvents.Action.BACK);
        } else {
            Nds.sendEvent(NdsEvents.Screen.ANNIVERSARY, NdsEvents.Category.HEADER, NdsEvents.Action.BACK);
        }
    }

    private void applyThemeColor() {
        Calendar defaultCalendar = calendarBo.getDefaultCalendar();
        // With no default calendar, the anniversary color resource is the fallback; otherwise the
        // color comes from that calendar's colorId.
        if (defaultCalendar == null) {
            this.themeColor = defaultAnniversaryColor;
        } else {
            this.themeColor =
                    AppThemeColorSupport.getAppThemeColor(this, 
                            defaultCalendar.colorId).getColor();
        }
    }

    private void setupToolbar() {
        backDrawable = DrawableUtils.tintDrawable(backDrawable, toolbarComponentColor);

        // The toolbar's own title is blanked, and the bound title TextView, recolored and bolded
        // below, carries the text instead.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(backDrawable);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(this::onBackButtonClicked);
        title.setTextColor(toolbarComponentColor);
        title.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void showListFragment() {
        addActivityFragment(R.id.content_layout, new AnniversaryViewFragment());
    }

    void showDetailFragment(long eventId) {
        addFragment(R.id.content_layout, AnniversaryDetailFragment.newInstance(eventId));
    }
}
