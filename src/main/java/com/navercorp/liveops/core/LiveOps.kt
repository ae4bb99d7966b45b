/*
 * Provides one shared client that fetches remote config and events, activates them, and reads them
 * back synchronously. The companion's init builds the instance from use cases made by
 * UseCaseProvider, rebuilds it when the appId changes, and then runs every registered initializer
 * against it. The instance holds the current Factors, which are serialized into each fetch
 * request, and an IntervalManager that throttles fetches. At construction it compares the stored
 * DataContext with the current one and clears local data when they differ. Each kind of async work
 * keeps its subscription in its own SerialDisposable, so a new call of that kind replaces the
 * previous one.
 */
package com.navercorp.liveops.core

import android.app.Application
import androidx.annotation.VisibleForTesting
import com.navercorp.liveops.core.data.remote.interceptor.EmptyHeaderCreator
import com.navercorp.liveops.core.data.remote.interceptor.HeaderCreator
import com.navercorp.liveops.core.model.DataContext
import com.navercorp.liveops.core.model.DataResult
import com.navercorp.liveops.core.model.EventModel
import com.navercorp.liveops.core.provider.DefaultUserIdProvider
import com.navercorp.liveops.core.provider.SchedulerProvider
import com.navercorp.liveops.core.provider.SchedulerProviderImpl
import com.navercorp.liveops.core.provider.UseCaseProvider
import com.navercorp.liveops.core.provider.UserIdProvider
import com.navercorp.liveops.core.usecase.ActiveUseCase
import com.navercorp.liveops.core.usecase.FetchUseCase
import com.navercorp.liveops.core.usecase.GetConfigUseCase
import com.navercorp.liveops.core.usecase.GetDataContextUseCase
import com.navercorp.liveops.core.usecase.GetEventUseCase
import com.navercorp.liveops.core.usecase.ResetUseCase
import com.navercorp.liveops.core.usecase.SaveDataContextUseCase
import com.navercorp.liveops.core.utils.IntervalManager
import com.navercorp.liveops.core.utils.LiveOpsCrashSender
import com.navercorp.liveops.core.utils.Logger
import com.navercorp.liveops.core.utils.TimeProvider
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.net.UnknownHostException

class LiveOps internal constructor(
    val appId: String,
    private var fetchUseCase: FetchUseCase,
    private var activeUseCase: ActiveUseCase,
    private var getConfigUseCase: GetConfigUseCase,
    private var getEventUseCase: GetEventUseCase,
    private var resetUseCase: ResetUseCase,
    private var getDataContextUseCase: GetDataContextUseCase,
    private var saveDataContextUseCase: SaveDataContextUseCase,
    private val schedulerProvider: SchedulerProvider,
    private var factors: Factors,
    private val dataContext: DataContext,
    timeProvider: TimeProvider = TimeProvider()
) {

    /**
     * SerialDisposable.set disposes the subscription it replaces, so a second fetch cancels
     * delivery of the first one's result.
     */
    private val fetchDisposable: SerialDisposable = SerialDisposable()
    private val activeDisposable: SerialDisposable = SerialDisposable()
    private val resetDisposable: SerialDisposable = SerialDisposable()
    private val dataContextDisposable: SerialDisposable = SerialDisposable()

    // Default fetch interval is 10s.
    private val intervalManager: IntervalManager =
        IntervalManager(timeProvider, 10_000L, 0L)

    init {
        // Runs during construction, so the DataContext check starts before any caller can fetch or
        // read.
        initDataWithDataContext(dataContext)
    }

    // Converts a plain config string to the requested primitive type, otherwise returns it as is.
    @Suppress("UNCHECKED_CAST")
    @Throws(ClassCastException::class)
    private fun <T> acceptTypeAdapter(value: String, clazz: Class<T>): T {
        Logger.d("original plain text = $value")
        // Both the primitive and the boxed class objects are matched, so Int::class.java and
        // Integer both give an Int. For example, "12" with Int gives 12, and "TRUE" with Boolean
        // gives true because toBoolean ignores case. Any other class returns the string unchanged.
        return (when (clazz) {
            Boolean::class.java, Boolean::class.javaObjectType -> value.toBoolean()
            Int::class.java, Int::class.javaObjectType -> value.toInt()
            Double::class.java, Double::class.javaObjectType -> value.toDouble()
            Float::class.java, Float::class.javaObjectType -> value.toFloat()
            else -> value
        }) as T
    }

    private fun initDataWithDataContext(dataContext: DataContext) {
        getDataContextUseCase()
            .doOnSuccess {
                // A stored context that differs from the current one means the local data belongs
                // to another setup, so it is cleared.
                if (dataContext != it) {
                    reset()
                }
            }
            .onErrorReturn {
                // If the stored context cannot be read, local data is also cleared and EMPTY lets
                // the chain continue to the save.
                Logger.throwable(it)
                reset()
                DataContext.EMPTY
            }
            .flatMapCompletable { saveDataContextUseCase(dataContext) }
            .subscribeBy(onError = { Logger.throwable(it) }, onComplete = {})
            .setTo(dataContextDisposable)
    }

    /**
     * Returns the receiver so the call can end a subscribeBy chain.
     */
    private fun Disposable.setTo(serialDisposable: SerialDisposable): Disposable {
        serialDisposable.set(this)
        return this
    }

    /**
     * Runs activeUseCase on the io scheduler and reports on the ui scheduler: true maps to
     * ACTIVATED and false to NOT_UPDATED.
     */
    internal fun active(callback: LiveOpsCallback) {
        activeUseCase()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribeBy(onSuccess = { updated ->
                val type = when {
                    updated -> LiveOpsCallback.Type.ACTIVATED
                    else -> LiveOpsCallback.Type.NOT_UPDATED
                }
                callback.onSuccess(type)
            }, onError = {
                Logger.throwable(it)
                callback.onError(it)
            }).setTo(activeDisposable)
    }

    /* *
     * Add factor to the latest version of `Factors`
     * */
    fun addFactor(category: String, value: String) {
        // A new Factors is built and replaces the field, so only fetches started after this call
        // send the added factor.
        factors = factors.newBuilder()
            .addCustomFactor(category, value)
            .build()
    }

    fun addFactors(map: Map<String, String>) {
        // The builder is seeded once and built once for the whole map. An empty map rebuilds the
        // current factors.
        val factorBuilder = factors.newBuilder()
        map.forEach { (key, value) ->
            factorBuilder.addCustomFactor(key, value)
        }
        factors = factorBuilder.build()
    }

    /* *
     * Fetch the latest version of `Config`
     * */
    internal fun fetch(callback: LiveOpsCallback) {
        // When the IntervalManager reports the call as too early, nothing is requested and neither
        // callback method is invoked.
        if (intervalManager.before.not()) {
            // update() runs before the request starts, so the throttle counts from this attempt
            // even if the request fails.
            intervalManager.update()
            // The string form of factors is what the server receives, so Factors.toString defines
            // the request content.
            fetchUseCase(appId, factors.toString())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeBy(onSuccess = { updated ->
                    val type = when {
                        updated -> LiveOpsCallback.Type.FETCHED
                        else -> LiveOpsCallback.Type.NOT_UPDATED
                    }
                    callback.onSuccess(type)
                }, onError = {
                    Logger.throwable(it)
                    if (it !is UnknownHostException) {
                        // Name-resolution failures (UnknownHostException) are not sent as crash
                        // logs, but they are still passed to the callback.
                        LiveOpsCrashSender.sendExceptionLogData(it)
                    }
                    callback.onError(it)
                }).setTo(fetchDisposable)
        }
    }

    /* *
     * Fetch and Active with callback.
     * */
    fun fetchAndActive(callback: LiveOpsCallback) {
        // Any fetch success, including NOT_UPDATED, leads to active, and the caller receives only
        // active's result type.
        fetch(object : LiveOpsCallback {
            override fun onSuccess(type: LiveOpsCallback.Type) {
                active(callback)
            }

            override fun onError(e: Throwable) {
                Logger.throwable(e)
                callback.onError(e)
            }
        })
    }

    /* *
     * Get config for key
     * */
    @Throws(LiveOpsNoValueException::class)
    fun getConfig(key: String): String {
        // Blocks the calling thread until the use case answers. Any result other than Success
        // becomes LiveOpsNoValueException.
        return when (val resultValue = getConfigUseCase(key).blockingGet()) {
            is DataResult.Success -> resultValue.data
            else -> throw LiveOpsNoValueException()
        }
    }

    /* *
     * Get event for key and type
     * */
    @Throws(LiveOpsNoValueException::class)
    fun getEvent(key: String, type: String): EventModel {
        // Same blocking lookup as getConfig, keyed by both key and type.
        return when (val resultValue = getEventUseCase(key, type).blockingGet()) {
            is DataResult.Success -> resultValue.data
            else -> throw LiveOpsNoValueException()
        }
    }

    fun getFactorsBuilder(): Factors.Builder {
        // Returns a builder seeded with the current factors. Building it does not change this
        // instance until the result is passed back through addFactor(s).
        return factors.newBuilder()
    }

    /* *
     * Reset local data
     * */
    fun reset() {
        // Also called from the DataContext check. Because both callers share resetDisposable, a
        // newer reset replaces the older subscription.
        resetUseCase()
            .subscribeBy(onComplete = {
            }, onError = { Logger.throwable(it) })
            .setTo(resetDisposable)
    }

    fun setFetchInterval(interval: Long) {
        // Affects only fetch calls made after this one.
        intervalManager.setInterval(interval)
    }

    /**
     * Set the LiveOpsUserIdProvider to send the user ID in the exception log.
     */
    fun setUserIdProvider(userIdProvider: UserIdProvider) {
        // The crash sender is global, so this provider applies to every exception report, not just
        // this instance's.
        LiveOpsCrashSender.userIdProvider = userIdProvider
    }

    companion object {

        /**
         * Volatile lets the unlocked null checks in init see a fully published instance.
         */
        @Volatile
        private var INSTANCE: LiveOps? = null

        /**
         * Every init call replays this whole list, so an initializer added after init runs only on
         * the next init call.
         */
        private var initializers: MutableList<LiveOpsInitializer> = mutableListOf()

        @JvmStatic
        fun init(
            appId: String,
            application: Application,
            headerCreator: HeaderCreator = EmptyHeaderCreator(),
            mode: Mode = Mode.Real
        ) {
            // The lambda returns a fresh empty builder, so the instance starts with default
            // factors. userIdProvider takes its default.
            init(
                appId = appId,
                application = application,
                headerCreator = headerCreator,
                mode = mode,
                factorsAdder = { Factors.Builder() }
            )
        }

        @JvmStatic
        fun init(
            appId: String,
            application: Application,
            headerCreator: HeaderCreator = EmptyHeaderCreator(),
            userIdProvider: UserIdProvider = DefaultUserIdProvider(),
            mode: Mode = Mode.Real,
            factorsAdder: Factors.Builder.() -> Factors.Builder = { this },
        ) {
            // Runs on every call, even when the existing instance is reused.
            LiveOpsCrashSender.init(appId, application, userIdProvider)
            // For example, init("a") then init("b") builds a new instance, and a later init("a")
            // builds another one.
            if (INSTANCE?.appId != appId) {
                INSTANCE = null
            }
            if (INSTANCE == null) {
                synchronized(this@Companion) {
                    // Checked again inside the lock so that two threads passing the first check
                    // create only one instance.
                    if (INSTANCE == null) {
                        val applicationContext = application.applicationContext
                        val useCaseProvider =
                            UseCaseProvider(appId, applicationContext, headerCreator, mode)
                        INSTANCE = createInstant(appId, useCaseProvider, factorsAdder)
                    }
                }
            }
            // Initializers run on every init call, so one registered initializer can run several
            // times against the same instance.
            INSTANCE?.run {
                initializers.forEach {
                    it.initialize(application, this)
                }
            }
        }

        private fun createInstant(
            appId: String,
            useCaseProvider: UseCaseProvider,
            factorsAdder: Factors.Builder.() -> Factors.Builder,
        ): LiveOps {
            return LiveOps(
                appId = appId,
                fetchUseCase = useCaseProvider.provideFetchUseCase(),
                activeUseCase = useCaseProvider.provideActiveUseCase(),
                getConfigUseCase = useCaseProvider.provideGetConfigUseCase(),
                getEventUseCase = useCaseProvider.provideGetEventUseCase(),
                resetUseCase = useCaseProvider.provideResetUseCase(),
                getDataContextUseCase = useCaseProvider.provideGetDataContextUseCase(),
                saveDataContextUseCase = useCaseProvider.provideSaveDataContextUseCase(),
                schedulerProvider = SchedulerProviderImpl(),
                factors = Factors.Builder().run(factorsAdder).build(),
                dataContext = useCaseProvider.dataContext
            )
        }

        @JvmStatic
        fun addInitializer(initializer: LiveOpsInitializer) {
            initializers.add(initializer)
        }

        @VisibleForTesting
        internal fun clearInit() {
            // Only the reference is cleared. Registered initializers and the crash sender setup
            // remain.
            INSTANCE = null
        }

        @JvmStatic
        @Throws(LiveOpsNotInitializedException::class)
        fun get(): LiveOps {
            // Throws until init has created an instance.
            return INSTANCE ?: throw LiveOpsNotInitializedException()
        }
    }
}
