/*
 * Provides storage helpers for image files. It names and creates temporary JPEGs from the current
 * local timestamp. It also gates storage use on free external space, which counts as zero unless
 * the external storage state is mounted.
 */
package com.nhn.android.calendar.core.mobile.file

import android.os.Environment
import android.os.StatFs
import com.nhn.android.calendar.core.mobile.model.file.FileSizeUnit
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import timber.log.Timber

object ExternalStorageUtilsImpl : ExternalStorageUtils {

    private val isExternalStorageMounted: Boolean
        get() {
            return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        }

    /**
     * @return [External Storage]가 마운트된 경우 사용가능한 바이트 크기를 리턴한다.<br></br>
     * 마운트되지 않은 경우엔 0을 리턴한다.
     */
    private val availableExternalBytes: Long
        get() {
            var availableBytes: Long = 0
            if (isExternalStorageMounted) {
                val stats = StatFs(Environment.getExternalStorageDirectory().path)
                Timber.d("test storage : " + Environment.getExternalStorageDirectory().path)
                val availableBlocks = stats.availableBlocksLong
                val blockSize = stats.blockSizeLong
                // Free bytes are the block size times the available blocks, e.g. 4096 × 25,600 =
                // 104,857,600 bytes.
                availableBytes = blockSize * availableBlocks
            }
            return availableBytes
        }

    /**
     * 이미지파일이 저장될 임시파일생성
     *
     * @return 파일에 대한 File 객체
     * @throws IOException 파일 생성 실패 시 오류 발생
     */
    @Throws(IOException::class)
    override fun getStorageDirectory(): File {

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            .format(Date())
        val imageFileName = "CALENDAR_" + timeStamp + "_"

        // createTempFile puts the file in the default temporary directory and inserts its own
        // generated part between the "CALENDAR_<timestamp>_" prefix and the .jpg suffix.
        return File.createTempFile(imageFileName, ".jpg")
    }

    override fun getStorageDirectoryName(): String {
        var nonce = Random(System.currentTimeMillis()).nextLong()
        // Math.abs(Long.MIN_VALUE) is still negative, so that one value is mapped to 0 to keep a
        // minus sign out of the name.
        nonce = if (nonce == Long.MIN_VALUE) 0 else Math.abs(nonce)
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            .format(Date())
        val fileName = "CALENDAR_" + timeStamp + "_" +
                nonce + ".jpg"
        return fileName
    }

    override fun isStorageAvailable(): Boolean {
        // Integer division drops any fraction of a unit, so 99.9 units of free space counts as 99
        // and fails the 100 threshold.
        return 100 <= availableExternalBytes / FileSizeUnit.MB.inBytes
    }
}
