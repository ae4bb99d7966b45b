package com.nhn.android.calendar.briefing;

import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn({SingletonComponent.class})
@EntryPoint
interface AnniversaryBriefingEntryPoint {
    ScheduleRepository getScheduleRepository();
}
