/*
 * Maps the three scheduler roles to RxJava's shared computation and IO pools and to the Android
 * main thread, creating nothing new per call.
 */
package com.navercorp.liveops.core.provider

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * RxJava를 사용하기 위한 Scheduler를 제공합니다.
 */
internal class SchedulerProviderImpl : SchedulerProvider {

    override fun computation(): Scheduler = Schedulers.computation()

    override fun io(): Scheduler = Schedulers.io()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
