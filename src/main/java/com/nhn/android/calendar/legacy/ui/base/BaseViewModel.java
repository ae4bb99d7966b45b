/*
 * Base ViewModel that runs Callables through RxJava Single chains and either pushes the result
 * into a MutableLiveData or passes it to a consumer. Every subscription is stored in a
 * CompositeDisposable, and onCleared clears it so pending work stops delivering once the ViewModel
 * is discarded. The LiveData loads take their threading from the two scheduler composers, while
 * the runAsync variants choose the IO scheduler and main-thread delivery themselves.
 */
package com.nhn.android.calendar.legacy.ui.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.calendar.legacy.rx.SimpleWorkSchedulerComposer;
import com.nhn.android.calendar.legacy.rx.WorkSchedulerComposer;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * 공통으로 사용할 ViewModel 클래스
 */
@SuppressWarnings({"WeakerAccess", "SameParameterValue"})
public class BaseViewModel extends ViewModel {

    private CompositeDisposable disposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected <T> void loadIntoLiveData(Callable<? super T> callable, final MutableLiveData<T> into) {
        // Errors are only logged at debug level through Timber; use loadIntoLiveDataOnError to
        // react to them.
        loadIntoLiveDataOnError(callable, into, Timber::d);
    }

    protected <T> void loadIntoLiveDataOnError(Callable<? super T> callable, final MutableLiveData<T> into, Consumer<? super Throwable> onError) {
        // MutableLiveData.setValue has to run on the main thread, so the composer used here must
        // deliver results there.
        addDisposable(Single.fromCallable(callable)
                .compose(new SimpleWorkSchedulerComposer<>())
                .subscribe(t -> setValueFromSingle(into, t), onError));
    }

    // Same flow as loadIntoLiveDataOnError but scheduled by WorkSchedulerComposer instead of
    // SimpleWorkSchedulerComposer.
    protected <T> void loadIntoLiveDataWithWorker(Callable<? super T> callable, final MutableLiveData<T> into, Consumer<? super Throwable> onError) {
        addDisposable(Single.fromCallable(callable)
                .compose(new WorkSchedulerComposer<>())
                .subscribe(t -> setValueFromWorker(into, t), onError));
    }

    private static void setValueFromSingle(MutableLiveData target, Object source) throws Exception {
        target.setValue(source);
    }

    private static void setValueFromWorker(MutableLiveData target, Object source) throws Exception {
        target.setValue(source);
    }

    protected <T> void runAsync(Callable<T> callable, Consumer<T> next) {
        // As with loadIntoLiveData, errors are only logged.
        runAsyncWithErrorHandler(callable, next, Timber::d);
    }

    protected <T> void runAsyncWithErrorHandler(Callable<T> callable,
                                                Consumer<T> next,
                                                Consumer<? super Throwable> onError) {
        addDisposable(Single.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, onError));
    }

    @Override
    protected void onCleared() {
        // Disposes in-flight subscriptions before the framework's own cleanup, so no callback
        // reaches LiveData or consumers after the ViewModel is gone.
        disposables.clear();
        super.onCleared();
    }
}
