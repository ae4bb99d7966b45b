/*
 * Looks up a class by name and returns null instead of throwing when the class is absent or fails
 * to load or initialize. It logs a debug line for a missing class and an error for any other
 * failure.
 */
package com.naver.nelo.sdk.android

import com.naver.nelo.sdk.android.logger.InternalLogger

internal class LoadClass {
    fun loadClass(clazz: String, logger: InternalLogger?): Class<*>?{
        try {
            return Class.forName(clazz)
        } catch (e: ClassNotFoundException) {
            logger?.let {
                it.d("Class not available:$clazz", e)
            }
        } catch (e: UnsatisfiedLinkError) { // JNI loading failure
            logger?.let {
                it.e("Failed to load (UnsatisfiedLinkError) $clazz", e)
            }
        } catch (e: Throwable) {
            logger?.let {
                it.e("Failed to initialize $clazz", e)
            }
        }
        return null
    }
}
