/*
 * Builds a plain-text device report: build fields, package name, Java heap, system memory,
 * per-process debug memory, internal storage, display and an optional stack trace, in that order.
 * Every section prints into one PrintStream over an in-memory byte buffer. The memory and disk
 * helpers catch their own failures, so a broken section there leaves the rest intact. The buffer
 * is decoded as UTF-8 at the end, which matches Android's default charset used by the PrintStream.
 */
package com.naver.nelo.sdk.android.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Debug
import android.os.Environment
import android.os.StatFs
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.charset.StandardCharsets

object DeviceInfo {
    /**
     * Prints nothing for a null error; when present, the trace is the last part of the report.
     */
    private fun printStacktrace(error: Throwable?, ps: PrintStream) {
        error?.printStackTrace(ps)
    }

    private val freeMemory: Long
        get() = Runtime.getRuntime().freeMemory()
    private val totalMemory: Long
        get() = Runtime.getRuntime().totalMemory()
    /**
     * Each getter asks Runtime afresh, so usedMemory rereads both values and can differ slightly
     * from the printed total minus free.
     */
    private val usedMemory: Long
        get() = totalMemory - freeMemory

    private fun printRuntimeMemory(ps: PrintStream) {
        try {
            // Bytes are divided by 1024 to give kB; for example, a total of 8,388,608 bytes prints
            // as 8192kB.
            val totalKb = (totalMemory / 1024).toInt()
            val freeKb = (freeMemory / 1024).toInt()
            ps.println("[Runtime memory] total: " + totalKb + "kB, used: " + (usedMemory / 1024).toInt() + "kB, free: " + freeKb + "kB")
        } catch (err: Throwable) {
            innerLogger.w("printRuntimeMemory error occur", err)
        }
    }

    private fun printDisplay(context: Context?, ps: PrintStream) {
        context?.let {
            ps.println("[Display] " + DisplayUtil.collectDisplay(context))
        }
    }

    /**
     * availMem is device-wide available memory in bytes. A null context or missing ActivityManager
     * prints a No Information line instead.
     */
    private fun printMemoryInfo(context: Context?, ps: PrintStream) {
        try {
            if (context != null) {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                if (am != null) {
                    val mi = ActivityManager.MemoryInfo()
                    am.getMemoryInfo(mi)
                    ps.println("[MemoryInfo] availMem: " + (mi.availMem / 1024).toInt() + "kB, lowMemory: " + mi.lowMemory)
                } else {
                    ps.println("[MemoryInfo] No Information")
                }
            } else {
                ps.println("[MemoryInfo] No Information")
            }
        } catch (err: Throwable) {
            innerLogger.w("printMemoryInfo error occur", err)
        }
    }

    private fun printDebugMemoryInfo(ps: PrintStream) {
        try {
            val memoryInfo = Debug.MemoryInfo()
            Debug.getMemoryInfo(memoryInfo)
            // Debug.MemoryInfo fields are already in kB, so they are printed without conversion.
            ps.println(
                "[Debug.MemoryInfo] dalvikPss: " + memoryInfo.dalvikPss
                        + "kB, dalvikPrivateDirty: " + memoryInfo.dalvikPrivateDirty
                        + "kB, dalvikSharedDirty: " + memoryInfo.dalvikSharedDirty
                        + "kB, nativePss: " + memoryInfo.nativePss
                        + "kB, nativePrivateDirty: " + memoryInfo.nativePrivateDirty
                        + "kB, nativeSharedDirty: " + memoryInfo.nativeSharedDirty
                        + "kB, otherPss: " + memoryInfo.otherPss
                        + "kB, otherPrivateDirty: " + memoryInfo.otherPrivateDirty
                        + "kB, otherSharedDirty: " + memoryInfo.otherSharedDirty + "kB"
            )
        } catch (err: Throwable) {
            innerLogger.w("printDebugMemoryInfo error occur", err)
        }
    }

    private fun printDiskInfo(ps: PrintStream) {
        try {
            val root = Environment.getDataDirectory()
            if (root != null) {
                val sf = StatFs(root.path)
                // StatFs returns Int block figures; widening to Long before multiplying keeps
                // large disks from overflowing. For example, 4096-byte blocks times 1,000,000
                // blocks is 4,096,000,000 bytes, above Int.MAX_VALUE, which prints as total
                // 4000000kB.
                val blockSize = sf.blockSize.toLong()
                val blockCount = sf.blockCount.toLong()
                val availCount = sf.availableBlocks.toLong()
                val total = blockSize * blockCount
                // Used space is all blocks minus the blocks available to the app.
                val used = blockSize * (blockCount - availCount)
                val free = blockSize * availCount
                ps.println(
                    "[DiskInfo." + "Internal Disk" + "] total: " + total / 1024
                            + "kB, used: " + used / 1024 + "kB, free: " + free / 1024 + "kB"
                )
            } else {
                ps.println("[DiskInfo." + "Internal Disk" + "] No information")
            }
        } catch (err: Throwable) {
            innerLogger.w("printDiskInfo error occur", err)
            // On error the no-information line uses a different layout from the one above.
            ps.println("[DiskInfo] " + "Internal Disk" + " No information")
        }
    }

    fun getDeviceInfoString(context: Context?, error: Throwable?): String {
        val byteArrOpStream = ByteArrayOutputStream()
        try {
            byteArrOpStream.use {
                PrintStream(byteArrOpStream).use { ps ->

                    // device
                    ps.println("Product: " + Build.PRODUCT)
                    ps.println("CPU_ABI: " + Build.CPU_ABI)
                    ps.println("TAGS: " + Build.TAGS)
                    ps.println("VERSION_CODES.BASE: " + Build.VERSION_CODES.BASE)
                    ps.println("MODEL: " + Build.MODEL)
                    ps.println("SDK: " + Build.VERSION.SDK_INT)
                    ps.println("VERSION.RELEASE: " + Build.VERSION.RELEASE)
                    ps.println("DEVICE: " + Build.DEVICE)
                    ps.println("DISPLAY: " + Build.DISPLAY)
                    ps.println("BRAND: " + Build.BRAND)
                    ps.println("BOARD: " + Build.BOARD)
                    ps.println("FINGERPRINT: " + Build.FINGERPRINT)
                    // The package line is written only with a context whose package name passes
                    // StringUtils.isNotEmpty.
                    if (context != null && StringUtils.isNotEmpty(
                            context.packageName
                        )
                    ) {
                        ps.println("PACKAGE: " + context.packageName)
                    }
                    ps.println("ID: " + Build.ID)
                    ps.println("MANUFACTURER: " + Build.MANUFACTURER)
                    ps.println("USER: " + Build.USER)

                    // runtime memory
                    printRuntimeMemory(ps)

                    // memory
                    printMemoryInfo(context, ps)

                    // debug memory
                    printDebugMemoryInfo(ps)

                    // disk
                    printDiskInfo(ps)

                    // display
                    printDisplay(context, ps)

                    // stack trace
                    printStacktrace(error, ps)
                }
            }
        } catch (err: Exception) {
            // Only Exception is caught here; whatever was written before the failure still ends up
            // in the returned text.
            innerLogger.w("[DeviceInfo] getDeviceInformationString error occur", err)
        }
        // Reading the buffer after both streams are closed works because closing a
        // ByteArrayOutputStream leaves its contents available.
        return String(byteArrOpStream.toByteArray(), StandardCharsets.UTF_8)
    }
}
