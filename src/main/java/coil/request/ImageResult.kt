package coil.request

import android.graphics.drawable.Drawable
import coil.decode.DataSource
import coil.memory.MemoryCache

/**
 * A result exposes its drawable, which may be null, and its ImageRequest.
 */
sealed class ImageResult {

    /**
     * The drawable of this result, if any.
     */
    abstract fun a(): Drawable?

    /**
     * The [ImageRequest] of this result.
     */
    abstract fun b(): ImageRequest

    /**
     * Each field may be null or false.
     */
    data class Metadata(
        val memoryCacheKey: MemoryCache.Key?,
        val isSampled: Boolean,
        val dataSource: DataSource,
        val isPlaceholderMemoryCacheKeyPresent: Boolean,
    )
}
