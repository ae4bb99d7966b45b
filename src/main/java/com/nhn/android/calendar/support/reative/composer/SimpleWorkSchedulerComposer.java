package com.nhn.android.calendar.support.reative.composer;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Apply with compose(). The values pass through untouched; only the schedulers handed to subscribeOn and observeOn
 * are set.
 */
public class SimpleWorkSchedulerComposer<T> implements SingleTransformer<T, T> {
    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
