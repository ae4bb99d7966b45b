/*
 * Hilt entry point into the singleton component. NotificationWorker uses it to fetch the local
 * alarm repository and the current account from a plain Context, without constructor injection.
 */
package com.nhn.android.calendar.core.mobile.noti.local.schedule;

import com.nhn.android.calendar.core.mobile.auth.Account;
import com.nhn.android.calendar.core.mobile.domain.localalarm.LocalAlarmRepository;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
interface NotificationWorkerEntryPoint {

    LocalAlarmRepository getLocalAlarmRepository();

    Account getAccount();
}
