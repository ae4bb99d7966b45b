/*
 * Collects a presenter's Rx subscriptions in one CompositeDisposable, so an owner such as
 * BaseFragment can cancel them all with disposeAll. NO_OP is one shared instance that owners use
 * when no real presenter is set.
 */
package com.nhn.android.calendar.ui.base;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import timber.log.Timber;

public class BasePresenter {

    private CompositeDisposable disposables = new CompositeDisposable();

    /** Null object pattern 구현을 위해 사용 */
    public static final BasePresenter NO_OP = new BasePresenter();

    public void disposeAll() {
        // clear disposes every held subscription but keeps the composite usable, so later
        // additions still work.
        disposables.clear();
    }

    protected void addDisposable(@NonNull Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * 결과는 메인 스레드에서 전달하고, 오류는 로그로 남긴다.
     */
    protected <T> void subscribeOnBackground(Callable<? extends T> callable,
                                             Consumer<? super T> onSuccess) {
        // The Disposable is stored so disposeAll can cancel a pending call. The error path logs
        // the callable's simple class name and the error message.
        addDisposable(Single.fromCallable(callable)
                .Y0(Schedulers.a())
                .D0(AndroidSchedulers.mainThread())
                .W0(onSuccess, e -> Timber.d("onError ClassName : %s, message %s",
                        callable.getClass().getSimpleName(),
                        e.getMessage()
                )));
    }
}
