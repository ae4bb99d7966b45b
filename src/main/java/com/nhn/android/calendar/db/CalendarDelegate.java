package com.nhn.android.calendar.db;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.bo.ExternalAccountBO;
import com.nhn.android.calendar.db.bo.TodoCalendarBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.ExternalAccount;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.manage.CalendarIndex;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarDelegate {

    private CalendarBO calendarBo = new CalendarBO();
    private TodoCalendarBO todoCalendarBo = new TodoCalendarBO();

    public ArrayList<CalendarIndex> buildCalendarIndexes() {
        ArrayList<Calendar> calendars = calendarBo.getSubscribedCalendars();
        ArrayList<TodoCalendar> todoCals = todoCalendarBo.getCalendars();
        ArrayList<Calendar> sharedCalendars = calendarBo.getVisibleCalendars();

        ArrayList<CalendarIndex> indexes = new ArrayList<>();
        indexes.clear();

        indexes.add(new CalendarIndex(true, ResourceUtils.getString5(R.string.my_calendar)));

        //// external accounts 리스트 생성
        HashMap<Integer, ArrayList<CalendarIndex>> externalAccounts = new HashMap<>();
        for (Calendar calendar : calendars) {
            // 외부계정 캘린더는 계정별로 묶고, 나머지는 바로 List에 추가
            if (calendar.accountId != 0) {
                ArrayList<CalendarIndex> calendarIndexes = externalAccounts.get(calendar.accountId);
                // Creates the account's list the first time that account id appears; the put below
                // stores it, and re-putting an existing list changes nothing.
                if (calendarIndexes == null) {
                    calendarIndexes = new ArrayList<>();
                }
                calendarIndexes.add(new CalendarIndex(calendar));
                externalAccounts.put(calendar.accountId, calendarIndexes);
            } else {
                indexes.add(new CalendarIndex(calendar));
            }
        }
        boolean hasSharedCalendar;
        ArrayList<TodoCalendar> unLinkedShareTodoCalendars = new ArrayList<>();
        //공유 calendar 중 연결되어 있지 않은 할일 캘린더 리스트 추가
        for (TodoCalendar todoCal : todoCals) {
            if (todoCal.isShared()) {
                unLinkedShareTodoCalendars.add(todoCal);
            } else {
                indexes.add(new CalendarIndex(todoCal));
            }
        }

        //// 2. shared calendars, shared todo calendar 확인
        //// 3. shared calendar에 할일캘린더 있으면 추가
        hasSharedCalendar = sharedCalendars.size() > 0;
        if (hasSharedCalendar) {
            indexes.add(new CalendarIndex(true, "works"));
        }

        for (Calendar calendar : sharedCalendars) {
            indexes.add(new CalendarIndex(calendar));
            for (TodoCalendar todoCal : todoCals) {
                if (calendar.domainId.equalsIgnoreCase(todoCal.domainId)) {
                    indexes.add(new CalendarIndex(todoCal));
                    unLinkedShareTodoCalendars.remove(todoCal);
                    break;
                }
            }
        }

        //shared calendar가 없을 경우 shared calendar 추가
        if (!hasSharedCalendar && unLinkedShareTodoCalendars.size() > 0) {
            indexes.add(new CalendarIndex(true, "works-todo"));
        }
        for (TodoCalendar todoCal : unLinkedShareTodoCalendars) {
            indexes.add(new CalendarIndex(todoCal));
        }

        ExternalAccountBO externalAccountBo = new ExternalAccountBO();
        // HashMap key order is unspecified, so account sections can come in any order; an account
        // whose record is not found is skipped along with its calendars.
        for (int accountId : externalAccounts.keySet()) {
            ArrayList<CalendarIndex> calendarIndexes = externalAccounts.get(accountId);
            ExternalAccount externalAccount = externalAccountBo.getAccount(accountId);
            if (externalAccount == null) {
                continue;
            }
            indexes.add(new CalendarIndex(true, externalAccount.accountName));
            indexes.addAll(calendarIndexes);
        }

        return indexes;
    }
}
