/*
 * Binds the data layer's interfaces to concrete implementations in Hilt's application-wide
 * singleton component. Every provider except the month schedule loader returns its injected
 * argument unchanged, so Hilt has to be able to build each argument type itself. The interface
 * then resolves to that object. Because each provider is @Singleton, everyone who injects an
 * interface type shares one instance for the component's lifetime. Code that injects a concrete
 * class directly bypasses that cache and can get a separate instance, unless the class carries its
 * own scope.
 */
package com.nhn.android.calendar.data.di

import com.nhn.android.calendar.core.mobile.data.repository.DefaultDiaryRepository
import com.nhn.android.calendar.core.mobile.data.repository.DefaultDrawerRepository
import com.nhn.android.calendar.core.mobile.data.repository.DefaultExternalAccountRepository
import com.nhn.android.calendar.core.mobile.data.repository.DefaultInviteeRepository
import com.nhn.android.calendar.core.mobile.data.repository.DefaultRawContactsRepository
import com.nhn.android.calendar.core.mobile.data.repository.DefaultScheduleRepository
import com.nhn.android.calendar.core.mobile.data.repository.DefaultTimeZoneRepository
import com.nhn.android.calendar.core.mobile.data.repository.DefaultTodoRepository
import com.nhn.android.calendar.core.mobile.data.repository.LocalUploadFileRepositoryImpl
import com.nhn.android.calendar.core.mobile.data.source.CalendarLocalDataSource
import com.nhn.android.calendar.core.mobile.data.source.InviteeLocalDataSource
import com.nhn.android.calendar.core.mobile.domain.account.ExternalAccountRepository
import com.nhn.android.calendar.core.mobile.domain.annual.AnnualEventAppDelegator
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository
import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiaryRepository
import com.nhn.android.calendar.core.mobile.domain.drawer.DrawerRepository
import com.nhn.android.calendar.core.mobile.domain.file.LocalUploadFileRepository
import com.nhn.android.calendar.core.mobile.domain.invitee.InviteeRepository
import com.nhn.android.calendar.core.mobile.domain.invitee.RawContactsRepository
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.mobile.domain.timezone.TimeZoneRepository
import com.nhn.android.calendar.data.repository.DefaultRecommendEventRepository
import com.nhn.android.calendar.data.source.DefaultCalendarLocalDataSource
import com.nhn.android.calendar.data.source.DefaultInviteeLocalDataSource
import com.nhn.android.calendar.data.util.AnnualEventResourceCache
import com.nhn.android.calendar.data.util.DefaultAnnualEventAppDelegator
import com.nhn.android.calendar.data.util.DefaultAnnualEventResourceCache
import com.nhn.android.calendar.data.util.DefaultMonthScheduleLoaderDelegate
import com.nhn.android.calendar.data.util.MonthScheduleLoaderDelegate
import com.nhn.android.calendar.domain.event.recommend.RecommendEventRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provides Data layer dependencies via Dependency Injection.
 */
@Module
@InstallIn(SingletonComponent::class)
class DataModule {

    /**
     * Each binding below has two parts: the parameter type is what Hilt constructs, and the return
     * type is what callers ask for. Changing either side changes which implementation callers
     * receive.
     */
    @Provides
    @Singleton
    fun provideAnnualEventAppDelegator(
        delegator: DefaultAnnualEventAppDelegator,
    ): AnnualEventAppDelegator {
        return delegator
    }

    @Provides
    @Singleton
    fun provideDiaryRepository(repository: DefaultDiaryRepository): DiaryRepository {
        return repository
    }

    @Provides
    @Singleton
    fun provideTimeZoneRepository(repository: DefaultTimeZoneRepository): TimeZoneRepository {
        return repository
    }

    @Provides
    @Singleton
    fun provideRawContactsRepository(repository: DefaultRawContactsRepository): RawContactsRepository {
        return repository
    }

    @Provides
    @Singleton
    fun provideExternalAccountRepository(
        repository: DefaultExternalAccountRepository,
    ): ExternalAccountRepository {
        return repository
    }

    @Provides
    @Singleton
    fun provideScheduleRepository(repository: DefaultScheduleRepository): ScheduleRepository {
        return repository
    }

    @Provides
    @Singleton
    fun provideTodoRepository(repository: DefaultTodoRepository): TodoRepository {
        return repository
    }

    @Provides
    @Singleton
    fun provideDrawerRepository(
        repository: DefaultDrawerRepository,
    ): DrawerRepository {
        return repository
    }

    /**
     * The data sources are bound here as singletons too, so any repository that takes
     * CalendarLocalDataSource or InviteeLocalDataSource shares the same instance.
     */
    @Provides
    @Singleton
    fun provideCalendarLocalDataSource(dataSource: DefaultCalendarLocalDataSource): CalendarLocalDataSource {
        return dataSource
    }

    @Provides
    @Singleton
    fun provideInviteeLocalDataSource(dataSource: DefaultInviteeLocalDataSource): InviteeLocalDataSource {
        return dataSource
    }

    @Provides
    @Singleton
    fun provideInviteeRepository(repository: DefaultInviteeRepository): InviteeRepository {
        return repository
    }

    /**
     * This is the only provider that builds its object with a direct no-argument constructor call
     * instead of receiving it from Hilt. If DefaultMonthScheduleLoaderDelegate ever needs
     * constructor dependencies, they must be added as parameters here.
     */
    @Provides
    @Singleton
    fun provideMonthScheduleLoaderDelegate(): MonthScheduleLoaderDelegate {
        return DefaultMonthScheduleLoaderDelegate()
    }

    @Provides
    @Singleton
    fun provideAnnualEventResourceCache(defaultAnnualEventResourceCache: DefaultAnnualEventResourceCache): AnnualEventResourceCache {
        return defaultAnnualEventResourceCache
    }

    /**
     * DefaultRecommendEventRepository has no scope annotation of its own. Only code that injects
     * RecommendEventRepository gets the shared instance.
     */
    @Provides
    @Singleton
    fun provideRecommendEventRepository(repository: DefaultRecommendEventRepository): RecommendEventRepository {
        return repository
    }

    @Provides
    @Singleton
    fun provideLocalUploadFileRepository(
        localUploadFileRepositoryImpl: LocalUploadFileRepositoryImpl,
    ): LocalUploadFileRepository {
        return localUploadFileRepositoryImpl
    }
}
