/*
 * RxJava SingleTransformer that runs the upstream subscription on the IO scheduler and delivers
 * results on the Android main thread, suited to blocking I/O work.
 */
package com.nhn.android.calendar.legacy.rx

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WorkSchedulerComposer<T> : SingleTransformer<T, T> {

    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
