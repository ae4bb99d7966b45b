/*
 * Installs a global RxJava error handler for errors that could not be delivered to a subscriber.
 * init wraps handleUndeliverable in a Function1 and registers it with RxJavaPlugins, which
 * replaces any handler set earlier, so it should run once at startup. The handler unwraps
 * UndeliverableException to its cause. It then drops IO and interrupt errors, logs null pointer
 * errors, and forwards argument and state errors to the current thread's uncaught exception
 * handler. Everything else is logged at debug level.
 */
package com.nhn.android.calendar.legacy.rx;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class RxJavaPluginsInitializer {

    @NotNull
    public static final RxJavaPluginsInitializer INSTANCE = new RxJavaPluginsInitializer();

    private RxJavaPluginsInitializer() {}

    @JvmStatic
    public static final void init() {
        Function1 function = (Function1<Throwable, Unit>) e -> handleUndeliverable(e);
        // The error reaches the handler as an Object and is passed on untyped through the raw
        // Function1.
        RxJavaPlugins.setErrorHandler(o -> invokeErrorHandler(function, o));
    }

    private static final void invokeErrorHandler(Function1 function, Object error) {
        function.invoke(error);
    }

    private static final Unit handleUndeliverable(Throwable e) {
        // UndeliverableException 은 e.getCause 가 실제 에러 내용을 가지고 있음.
        Throwable exception = (e instanceof UndeliverableException) ? e.getCause() :  e ;
        // IO and interrupt errors are dropped without logging.
        if (exception instanceof IOException) {
            return Unit.INSTANCE;
        }
        if (exception instanceof InterruptedException) {
            return Unit.INSTANCE;
        }
        if (exception instanceof NullPointerException) {
            Timber.Forest.w("RxJavaErrorHandler NullPointerException exception received. Check explicit return null.");
            return Unit.INSTANCE;
        }
        if (exception instanceof IllegalArgumentException) {
            // The error is passed to the thread's handler; when the thread has none, it is
            // dropped.
            Thread.UncaughtExceptionHandler eh = Thread.currentThread().getUncaughtExceptionHandler();
            if (eh != null) eh.uncaughtException(Thread.currentThread(), exception);
            return Unit.INSTANCE;
        }
        if (exception instanceof IllegalStateException) {
            Thread.UncaughtExceptionHandler eh = Thread.currentThread().getUncaughtExceptionHandler();
            if (eh != null) eh.uncaughtException(Thread.currentThread(), exception);
            return Unit.INSTANCE;
        }

        // Any other type, including a null cause left by the unwrap, is only logged at debug
        // level.
        Timber.Forest.d("RxJavaErrorHandler Undeliverable exception received, not sure what to do", exception);
        return Unit.INSTANCE;
    }
}
