/*
 * Renders a home-screen to-do widget into a RemoteViews: a dated header with add, settings and
 * title actions, then a fixed number of to-do rows, then optional up and down scroll buttons. The
 * constructor does the geometry work once: it fits rows into the widget height, picks normal or
 * compact rows, and turns the previous position and draw action into a start index. updateViews
 * then redraws everything from that state. The header step first hides the scroll controls, and
 * the row step shows them again only when the list is longer than one page. Each scroll button
 * sends a broadcast to the given provider with the current start position so the next redraw can
 * page from it.
 */
package com.nhn.android.calendar.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RemoteViews;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.model.type.NavigatorType;
import com.nhn.android.calendar.model.type.TodoImportantType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.ui.widget.style.WidgetStyle;
import com.nhn.android.calendar.ui.widget.util.WidgetCommonUtils;
import com.nhn.android.calendar.ui.widget.util.WidgetInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 위젯에 할일 리스트 UI를 그린다.
 */
public class WidgetTodoListDrawable extends WidgetDrawable {

    /**
     * Static, so it is shared by every instance and overwritten by each constructor;
     * createEmptyRow compares rowHeight against it to choose the compact layout.
     */
    private static float normalHeight;
    /**
     * Fixed header height in pixels, subtracted from the widget height before rows are fitted.
     */
    private final float headerHeight = DisplayUtils.dpToPx(36.01f);

    private WidgetType widgetType;

    private Class<? extends AppWidgetProvider> receiverClass;
    private String upAction;
    private String downAction;

    // Row생성을 제한하기 위한 값
    private int rowCount;
    /**
     * Either the normal or the compact row dimension; which one is decided once in the
     * constructor.
     */
    private float rowHeight;
    /**
     * Index into the to-do list of the first row to draw; it may be negative after a previous-page
     * draw, and fillTodoRows clamps it.
     */
    private int startIndex;

    /**
     * pos is the start index of the page drawn before, and action tells whether to page back, page
     * forward or start over. The row geometry must be settled before calculateStartIndex runs,
     * because paging moves by rowCount.
     */
    public WidgetTodoListDrawable(Context context, int appWidgetId, int pos, WidgetType widgetType, ListWidgetDrawAction action,
                                  String upAction, String downAction, int defaultRowCount, Class<? extends AppWidgetProvider> widgetProvider) {
        super(context);

        this.widgetType = widgetType;
        this.upAction = upAction;
        this.downAction = downAction;

        float normalRowHeight = context.getResources().getDimension(R.dimen.todo_list_widget_normal_height);
        float compactRowHeight = context.getResources().getDimension(R.dimen.todo_list_widget_small_height);
        normalHeight = normalRowHeight;

        // Example: an area of 310px with 60px normal rows gives 5.16, which the cast truncates to
        // 5 rows.
        float todoRowAreaHeight = calculateListHeight(context, appWidgetId);
        rowCount = (int) (todoRowAreaHeight / normalRowHeight);

        // If fewer normal rows fit than defaultRowCount, the widget keeps defaultRowCount rows and
        // switches to the smaller row height instead. A tiny or negative area gives a count of 0
        // or less and always lands here.
        if (rowCount < defaultRowCount) {
            rowHeight = compactRowHeight;
            rowCount = defaultRowCount;
        } else {
            rowHeight = normalRowHeight;
        }

        // Runs after rowCount is final so that a page step equals the number of visible rows.
        startIndex = calculateStartIndex(pos, rowCount, action);

        receiverClass = widgetProvider;
    }

    /**
     * Available row area is widget height minus header minus the margin on both sides. The result
     * can be zero or negative for a very small widget.
     */
    private float calculateListHeight(Context context, int appWidgetId) {
        float widgetHeight = WidgetDrawUtils.getWidgetSize(context, appWidgetId).y;
        float margin = context.getResources().getDimension(R.dimen.widget_margin) * 2;

        return (widgetHeight - headerHeight - margin);
    }

    /**
     * Example with rowCount 5: PREV_DRAW from pos 3 gives -2, which fillTodoRows later clamps to
     * 0. NEXT_DRAW from pos 10 gives 15. Any other action resets to the top.
     */
    private int calculateStartIndex(int pos, int rowCount, ListWidgetDrawAction action) {
        if (action == ListWidgetDrawAction.PREV_DRAW) {
            return pos - rowCount;
        } else if (action == ListWidgetDrawAction.NEXT_DRAW) {
            return pos + rowCount;
        } else {
            return 0;
        }
    }

    /**
     * Draws the widget from the start index computed at construction, so the same instance always
     * redraws the same page.
     */
    @Override
    void updateViews(RemoteViews views, int appWidgetId) {
        drawTodoWidget(views, startIndex, widgetType, appWidgetId);
    }

    /**
     * 할일 데이터를 위젯에 그린다.
     */
    private void drawTodoWidget(RemoteViews views, int pos, WidgetType widgetType, int appWidgetId) {
        // The skin is looked up through the field widgetType, not the parameter. Both hold the
        // same value when called from updateViews.
        WidgetSkinInfo widgetSkinInfo = WidgetInfo.getSkinInfo(this.widgetType.getProvider(), appWidgetId);
        WidgetStyle widgetStyle = WidgetCommonUtils.getWidgetStyle(widgetSkinInfo.getTheme());

        Datetime globalToday = CalendarWidgetUtil.getGlobalToday();
        // The header runs first because it also resets the scroll controls to GONE, and
        // fillTodoRows may turn them back on.
        setHeaderStyle(views, widgetType, widgetSkinInfo, widgetStyle, globalToday, appWidgetId);

        ArrayList<Todo> todoList = null;
        if (AuthHelper.getInstance().isLoggedIn()) {
            todoList = WidgetContentProviderWrapper.getInstance(context).getTodoList(globalToday);
        }

        // addView appends, so the container is cleared first; otherwise rows from an earlier draw
        // would pile up under the new ones.
        views.removeAllViews(R.id.today_todo_list);

        views.setViewVisibility(R.id.todo_list_area, View.VISIBLE);

        // 비어있으면
        if (CollectionUtils.isEmpty(todoList)) {
            showEmptyTodo(views, widgetType, widgetStyle, globalToday);
        }
        // 작업들이 있으면
        else {
            fillTodoRows(views, pos, widgetType, appWidgetId, widgetSkinInfo, widgetStyle, todoList);
        }

        // Applied after the rows so that it overrides the divider visibility and button
        // backgrounds set in updateScrollButtons.
        if (widgetSkinInfo.getOpacity() == 0) {
            // 투명도가 0 인 경우 스크롤 버튼 배경과 구분선을 숨긴다
            views.setInt(R.id.widget_todo_up_btn, "setBackgroundColor", 0x00FFFFFF);
            views.setInt(R.id.widget_todo_down_btn, "setBackgroundColor", 0x00FFFFFF);
            views.setViewVisibility(R.id.widget_todo_scroll_left_blank, View.GONE);
            views.setViewVisibility(R.id.widget_todo_scroll_divider, View.GONE);
            views.setViewVisibility(R.id.widget_todo_scroll_btn_divider, View.GONE);
        }

    }

    /**
     * view에 할일 목록을 채워넣는다.
     */
    private void fillTodoRows(RemoteViews views, int pos, WidgetType widgetType, int appWidgetId, WidgetSkinInfo widgetSkinInfo,
                              WidgetStyle widgetStyle, @NonNull List<Todo> todoList) {
        views.setViewVisibility(R.id.today_todo_list, View.VISIBLE);
        views.setViewVisibility(R.id.today_no_todo, View.GONE);

        // Clamps a negative start from PREV_DRAW, so the up button always lands on the first page
        // at worst. The clamped value is also what the scroll buttons send next.
        if (pos < 0) {
            pos = 0;
        }

        boolean renderData;
        boolean isFirstTalk = false;
        boolean isLatestTalk = false;

        int length = todoList.size();

        // Always adds exactly rowCount children, using invisible placeholders past the end of the
        // list, so the list keeps the same height on the last page.
        for (int i = 0; i < rowCount; i++) {
            int currentIndex = pos + i;

            renderData = (currentIndex < length) && (length > 0);

            if (renderData) {
                // The null branch inside this argument cannot be reached while renderData holds,
                // since currentIndex is at least 0 and below the size.
                RemoteViews talkRow = createTodoRow(widgetType, appWidgetId, widgetStyle, i,
                        (todoList.size() > currentIndex && currentIndex >= 0) ? todoList.get(currentIndex) : null);

                views.addView(R.id.today_todo_list, talkRow);

                // Becomes true only when item 0 is on this page; updateScrollButtons then disables
                // the up button.
                if (!isFirstTalk && currentIndex == 0) {
                    isFirstTalk = true;
                }

                // Becomes true when the final item is on this page; that disables the down button.
                // Example: 7 items, 5 rows, pos 5: indices 5 and 6 draw, 6 is last, up stays
                // enabled.
                if (!isLatestTalk && currentIndex == length - 1) {
                    isLatestTalk = true;
                }
            } else {
                RemoteViews emptyRow = createEmptyRow();
                // INVISIBLE rather than GONE, so the placeholder still takes up its row height.
                emptyRow.setViewVisibility(R.id.today_todo, View.INVISIBLE);
                views.addView(R.id.today_todo_list, emptyRow);
            }
        }

        // 위젯 영역 클릭 시 할일 화면으로 이동
        setLayerClickIntent(views, widgetType);

        // 전체 할일이 보여질 수 있는 row보다 크면 버튼 활성화
        if (length > rowCount) {
            // 스크롤 버튼 핸들러
            setScrollClickIntents(views, pos, appWidgetId);
            // 스크롤 버튼 스타일 & 제어
            updateScrollButtons(views, widgetSkinInfo, widgetStyle, isFirstTalk, isLatestTalk);
        }
    }

    /**
     * Clicking anywhere on the widget layer opens the to-do screen, with -1 passed as the target
     * id. The view id is reused as the request code.
     */
    private void setLayerClickIntent(RemoteViews views, WidgetType widgetType) {
        PendingIntent layerIntent = PendingIntent.getActivity(context,
                R.id.today_todo,
                CalendarWidgetUtil.createTargetExecuteIntent(context, widgetType, NavigatorType.TODO, Long.valueOf(-1)),
                PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.widget_layer, layerIntent);
    }

    /**
     * row id값과 todo 정보로 Row 뷰를 만든다.
     */
    private RemoteViews createTodoRow(WidgetType widgetType, int appWidgetId, WidgetStyle widgetStyle, int rowIndex, @Nullable Todo todoData) {
        RemoteViews row;

        if (todoData == null) {
            row = new RemoteViews(context.getPackageName(), R.layout.widget4x2_todo_list_row);
            return row;
        }

        // Real rows use createEmptyRow so that they follow the compact or normal layout choice.
        row = createEmptyRow();
        row.setInt(R.id.today_todo, "setBackgroundResource", widgetStyle.getEventBkgResource());

        // 완료 날짜 show/hide 처리
        if (!StringUtils.isBlank(todoData.endDate) && todoData.getEnd() != null) {
            row.setViewVisibility(R.id.complete_date_area, View.VISIBLE);
            row.setTextViewText(R.id.complete_date, todoData.getEnd().toShortDateText());
            row.setTextColor(R.id.complete_date, widgetStyle.getTodoCompleteDayTextColor());
            row.setInt(R.id.division_line, "setBackgroundColor", widgetStyle.getTodoDivLineColor());
        } else {
            row.setViewVisibility(R.id.complete_date_area, View.GONE);
        }

        setContentStyle(widgetStyle, todoData, row);
        setImportantIcon(todoData, row);
        setRowClickIntent(widgetType, appWidgetId, rowIndex, todoData, row);

        return row;
    }

    private void setRowClickIntent(WidgetType widgetType, int appWidgetId, int rowIndex, Todo todoData, RemoteViews row) {
        // todo 보기로 이동
        PendingIntent viewIntent = PendingIntent.getActivity(context,
                CalendarWidgetUtil.makeCompositeId(152, appWidgetId, rowIndex),
                CalendarWidgetUtil.createViewTodoIntent(context, todoData.id, widgetType),
                PendingIntent.FLAG_UPDATE_CURRENT);
        row.setOnClickPendingIntent(R.id.today_todo, viewIntent);
    }

    /**
     * Very important maps to star 08 and important to star 07. Any other value, including null,
     * maps to star 06. The icon is always made visible.
     */
    private void setImportantIcon(Todo todoData, RemoteViews row) {
        row.setViewVisibility(R.id.important, View.VISIBLE);

        if (TodoImportantType.VERY_IMPORTANT.equals(todoData.importantType)){
            row.setImageViewResource(R.id.important, R.drawable.plan_todo_star_08);
        } else if (TodoImportantType.IMPORTANT.equals(todoData.importantType)) {
            row.setImageViewResource(R.id.important, R.drawable.plan_todo_star_07);
        }else{
            row.setImageViewResource(R.id.important, R.drawable.plan_todo_star_06);
        }
    }

    /**
     * The background is set explicitly in both branches, so a completed style never lingers on a
     * reused row.
     */
    private void setContentStyle(WidgetStyle widgetStyle, Todo todoData, RemoteViews row) {
        row.setTextViewText(R.id.content_text, todoData.getContent());
        row.setTextColor(R.id.content_text, widgetStyle.getTodoContentTextColor());

        if (todoData.isCompleted()) { // 완료인지 처리
            row.setInt(R.id.content_text,
                    "setBackgroundResource",
                    widgetStyle.getCompletedBkgResource());
        } else {
            // A resource id of 0 clears the background.
            row.setInt(R.id.content_text, "setBackgroundResource", 0);
        }
    }

    /**
     * 할일이 없음을 보여준다.
     */
    private void showEmptyTodo(RemoteViews views, WidgetType widgetType, WidgetStyle widgetStyle, Datetime today) {
        views.setViewVisibility(R.id.today_no_todo, View.VISIBLE);
        views.setTextColor(R.id.today_no_todo, widgetStyle.getTodoContentTextColor());

        PendingIntent layerIntent = PendingIntent.getActivity(context,
                136,
                CalendarWidgetUtil.createViewTodoIntent(context, today.getTimeInMillis(), widgetType),
                PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.today_no_todo, layerIntent);

        for (int i = 0; i < rowCount; i++) {
            RemoteViews emptyRow = createEmptyRow();
            views.addView(R.id.today_todo_list, emptyRow);
        }

        // 모든 row를 안보이도록(invisible)
        views.setViewVisibility(R.id.today_todo_list, View.INVISIBLE);
    }

    /**
     * 스크롤 버튼들의 상태 값을 설정한다.
     */
    private void updateScrollButtons(RemoteViews views, WidgetSkinInfo widgetSkinInfo, WidgetStyle widgetStyle, boolean disableFirstItems,
            boolean disableLastItems) {
        // 스크롤 버튼 영역 보이기
        views.setViewVisibility(R.id.widget_todo_scroll_btn_area, View.VISIBLE);
        views.setViewVisibility(R.id.widget_todo_up_btn, View.VISIBLE);
        views.setViewVisibility(R.id.widget_todo_down_btn, View.VISIBLE);

        // Dividers are drawn only for a visible background. At opacity 0, drawTodoWidget hides
        // them again after this call.
        if (widgetSkinInfo.getOpacity() > 0) {
            views.setViewVisibility(R.id.widget_todo_scroll_divider, View.VISIBLE);
            views.setViewVisibility(R.id.widget_todo_scroll_btn_divider, View.VISIBLE);
            views.setInt(R.id.widget_todo_scroll_divider, "setBackgroundColor", widgetStyle.getScrollLineColor());
            views.setInt(R.id.widget_todo_scroll_btn_divider, "setBackgroundColor", widgetStyle.getScrollLineColor());

            // Third 테마 체크
            if (widgetSkinInfo.getTheme() == 3) {
                views.setViewVisibility(R.id.widget_todo_scroll_divider_2, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.widget_todo_scroll_divider_2, View.GONE);
            }
        }

        // A disabled button gets the dim image, the style's dim alpha and the dim background. An
        // enabled one is reset to full alpha 255, so a button dimmed on an earlier page is
        // restored.
        if (disableFirstItems) {
            views.setBoolean(R.id.widget_todo_up_btn, "setEnabled", false);
            views.setImageViewResource(R.id.widget_todo_up_btn, widgetStyle.getScrollUpDimImgBkgResource());
            views.setInt(R.id.widget_todo_up_btn, "setAlpha", widgetStyle.getScrollDimBtnAlpha());
            views.setInt(R.id.widget_todo_up_btn, "setBackgroundResource", widgetStyle.getTodoWidgetScrollUpDimBtnBkgResource());
        } else {
            views.setBoolean(R.id.widget_todo_up_btn, "setEnabled", true);
            views.setImageViewResource(R.id.widget_todo_up_btn, widgetStyle.getTodoWidgetScrollUpBtnImgResource());
            views.setInt(R.id.widget_todo_up_btn, "setAlpha", 255);
            views.setInt(R.id.widget_todo_up_btn, "setBackgroundResource", widgetStyle.getTodoWidgetScrollUpBtnBkgResource());
        }

        if (disableLastItems) {
            views.setBoolean(R.id.widget_todo_down_btn, "setEnabled", false);
            views.setImageViewResource(R.id.widget_todo_down_btn, widgetStyle.getScrollDownDimImgBkgResource());
            views.setInt(R.id.widget_todo_down_btn, "setAlpha", widgetStyle.getScrollDimBtnAlpha());
            views.setInt(R.id.widget_todo_down_btn, "setBackgroundResource", widgetStyle.getTodoWidgetScrollDownDimBtnBkgResource());
        } else {
            views.setBoolean(R.id.widget_todo_down_btn, "setEnabled", true);
            views.setImageViewResource(R.id.widget_todo_down_btn, widgetStyle.getTodoWidgetScrollDownBtnImgResource());
            views.setInt(R.id.widget_todo_down_btn, "setAlpha", 255);
            views.setInt(R.id.widget_todo_down_btn, "setBackgroundResource", widgetStyle.getTodoWidgetScrollDownBtnBkgResource());
        }
    }

    /**
     * 스크롤 버튼의 클릭 액션을 설정한다.
     */
    private void setScrollClickIntents(RemoteViews views, int index, int appWidgetId) {
        setUpButtonIntent(views, index, appWidgetId);
        setDownButtonIntent(views, index, appWidgetId);
    }

    /**
     * down button의 클릭 핸들러 설정
     */
    private void setDownButtonIntent(RemoteViews views, int index, int appWidgetId) {
        // Explicit broadcast to the provider class given at construction, tagged with the down
        // action and the widget id.
        Intent nextIntent = new Intent(context, receiverClass);
        nextIntent.setAction(downAction);
        nextIntent.putExtra("index", index);
        nextIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        // Request code 108, combined with the widget id, keeps this PendingIntent apart from the
        // up button's (107) and from other widgets' buttons.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                CalendarWidgetUtil.makeWidgetId(108, appWidgetId),
                nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.widget_todo_down_btn, pendingIntent);
    }

    /**
     * up button의 클릭 핸들러 설정
     */
    private void setUpButtonIntent(RemoteViews views, int index, int appWidgetId) {
        // Same as the down button apart from the action and request code 107.
        Intent prevIntent = new Intent(context, receiverClass);
        prevIntent.setAction(upAction);
        prevIntent.putExtra("index", index);
        prevIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        PendingIntent prevPendingIntent = PendingIntent.getBroadcast(context,
                CalendarWidgetUtil.makeWidgetId(107, appWidgetId),
                prevIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.widget_todo_up_btn, prevPendingIntent);
    }

    /**
     * row 높이에 따라 todo_list_row_lower 또는 todo_list_row로 만든다.
     */
    private RemoteViews createEmptyRow() {
        if (rowHeight < normalHeight) {
            return new RemoteViews(context.getPackageName(), R.layout.widget4x2_todo_list_row_lower);
        } else {
            return new RemoteViews(context.getPackageName(), R.layout.widget4x2_todo_list_row);
        }
    }

    /**
     * Styles the header from the skin, wires the add, settings and title actions, and resets every
     * scroll control to GONE for fillTodoRows to re-enable.
     */
    private void setHeaderStyle(RemoteViews views, WidgetType widgetType, WidgetSkinInfo widgetSkinInfo, WidgetStyle widgetStyle,
            Datetime globalToday, int appWidgetId) {
        views.setInt(R.id.todo_list_widget_image_bg, "setImageResource", widgetStyle.getBackgroundImageResourceId(false));
        // Scales opacity to an alpha value: 100 becomes 255 and 40 becomes 102 after truncation.
        views.setInt(R.id.todo_list_widget_image_bg, "setAlpha", (int) (widgetSkinInfo.getOpacity() * 2.55f));

        views.setTextColor(R.id.today_mode, widgetStyle.getTodoTitleTextColor());
        views.setTextViewText(R.id.today_date_text, globalToday.toDateText());
        views.setTextColor(R.id.today_date_text, widgetStyle.getTodoTitleDayTextColor());

        // The weekday name is wrapped in parentheses after the date.
        views.setTextViewText(R.id.today_date_kor_text, "(" + globalToday.getDayOfWeekName() + ")");
        views.setTextColor(R.id.today_date_kor_text, widgetStyle.getTodoTitleKorDayTextColor());

        views.setInt(R.id.todo_add_btn, "setBackgroundResource", widgetStyle.getTodoAddBtnBkgResource());
        views.setImageViewResource(R.id.todo_add_btn, widgetStyle.getTodoAddBtnImgResource());

        views.setInt(R.id.todo_setting_btn, "setBackgroundResource", widgetStyle.getTodoWidgetSettingBtnBkgResource());
        views.setImageViewResource(R.id.todo_setting_btn, widgetStyle.getTodoWidgetSettingBtnImgResource());

        views.setInt(R.id.horizontal_division_line, "setBackgroundColor", widgetStyle.getTodoHorizontalDivLineColor());

        // Third 테마 체크
        if (widgetSkinInfo.getTheme() == 3) {
            views.setViewVisibility(R.id.horizontal_division_line_2, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.horizontal_division_line_2, View.GONE);
        }

        PendingIntent addBtnIntent = PendingIntent.getActivity(context, 136,
                CalendarWidgetUtil.createWriteTodoIntent(context, widgetType),
                PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.todo_add_btn, addBtnIntent);

        // The settings request code includes the widget id, so each widget instance opens
        // configuration for its own id.
        PendingIntent settingBtnIntent = PendingIntent.getActivity(context, CalendarWidgetUtil.makeWidgetId(137, appWidgetId),
                CalendarWidgetUtil.createConfigIntent(context, appWidgetId, widgetType),
                PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.todo_setting_btn, settingBtnIntent);

        // The date text and the mode label share one PendingIntent that opens the to-do screen.
        PendingIntent titleIntent = PendingIntent.getActivity(context,
                128,
                CalendarWidgetUtil.createTargetExecuteIntent(context, widgetType, NavigatorType.TODO, Long.valueOf(-1)),
                PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.today_date_text, titleIntent);
        views.setOnClickPendingIntent(R.id.today_mode, titleIntent);


        // Default state for every draw; without this reset, scroll buttons from a longer list
        // would stay on screen after the list shrinks to one page.
        views.setViewVisibility(R.id.widget_todo_scroll_btn_area, View.GONE);
        views.setViewVisibility(R.id.widget_todo_up_btn, View.GONE);
        views.setViewVisibility(R.id.widget_todo_down_btn, View.GONE);
        views.setViewVisibility(R.id.widget_todo_scroll_divider, View.GONE);
        views.setViewVisibility(R.id.widget_todo_scroll_divider_2, View.GONE);
        views.setViewVisibility(R.id.widget_todo_scroll_btn_divider, View.GONE);
    }
}
