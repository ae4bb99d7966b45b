/*
 * Keeps a LiveOpsContainer in a file with an in-memory copy in front of it, and offers read, write
 * and removal as RxJava sources. A read returns the cached copy if there is one and otherwise
 * parses the file. A write stores the container as JSON. Each emitted result clears the cache
 * before the new container is stored in it, so the copy in memory follows the last read or write.
 */
package com.navercorp.liveops.core.data.local

import androidx.annotation.VisibleForTesting
import com.navercorp.liveops.core.model.DataResult
import com.navercorp.liveops.core.model.DataSaveResult
import com.navercorp.liveops.core.model.LiveOpsContainer
import com.navercorp.liveops.core.model.toJsonString
import com.navercorp.liveops.core.utils.FileIOHelper
import com.navercorp.liveops.core.utils.LiveOpsCrashSender
import com.navercorp.liveops.core.utils.MemoryCacheHelper
import io.reactivex.Completable
import io.reactivex.Single
import java.io.FileNotFoundException

internal class LocalStorageDataSourceImpl(
  private val fileIOHelper: FileIOHelper,
  private val memoryCacheHelper: MemoryCacheHelper<LiveOpsContainer>
) : LocalStorageDataSource {
  override fun get(): Single<DataResult<LiveOpsContainer>> {
    return Single
      .fromCallable<DataResult<LiveOpsContainer>> {
        DataResult.Success(
          memoryCacheHelper.getCached() ?: LiveOpsContainer.fromJsonString(fileIOHelper.read())
        )
      }
      .onErrorReturn { e ->
        memoryCacheHelper.clear()
        // A missing file means nothing has been saved yet and becomes Empty; any other error still
        // fails the Single, after the cache has been cleared.
        when (e) {
          is FileNotFoundException -> DataResult.Empty<LiveOpsContainer>()
          else -> throw e
        }
      }
      .doOnSuccess { result ->
        memoryCacheHelper.clear()
        // Only Success fills the cache again, so after Empty the cache stays cleared.
        if (result is DataResult.Success) {
          memoryCacheHelper.cache(result.data)
        }
      }
  }

  @VisibleForTesting
  fun getMemoryCached(): LiveOpsContainer? = memoryCacheHelper.getCached()

  override fun put(liveOpsContainer: LiveOpsContainer): Single<DataSaveResult<LiveOpsContainer>> {
    return Single
      .fromCallable {
        // A failed write is reported and turned into SaveFailed, so the Single emits a result
        // instead of an error.
        try {
          fileIOHelper.write(liveOpsContainer.toJsonString())
          DataSaveResult.SaveSuccess(liveOpsContainer)
        } catch (e: Throwable) {
          LiveOpsCrashSender.sendExceptionLogData(e)
          DataSaveResult.SaveFailed(liveOpsContainer)
        }
      }
      .doOnSuccess { result: DataSaveResult<LiveOpsContainer> ->
        memoryCacheHelper.clear()
        // Both outcomes cache the container, so later get calls return it from memory even when
        // the file write failed.
        val data = when (result) {
          is DataSaveResult.SaveSuccess -> result.data
          is DataSaveResult.SaveFailed -> result.data
          else -> return@doOnSuccess
        }
        memoryCacheHelper.cache(data)
      }
  }

  override fun remove(): Completable {
    // The memory copy is cleared before the file, and the Completable finishes once both calls
    // return.
    return Completable.fromCallable {
      memoryCacheHelper.clear()
      fileIOHelper.clear()
    }
  }
}
