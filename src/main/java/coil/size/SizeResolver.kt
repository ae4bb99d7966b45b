package coil.size

import androidx.annotation.MainThread

interface SizeResolver {

    /**
     * Return the size to use for the image.
     */
    @MainThread
    suspend fun size(): Size

    companion object {
        /**
         * Create a [SizeResolver] for [size].
         */
        @JvmStatic
        fun create(size: Size): SizeResolver = RealSizeResolver(size)
    }
}
