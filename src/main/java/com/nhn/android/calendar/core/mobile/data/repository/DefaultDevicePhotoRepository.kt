package com.nhn.android.calendar.core.mobile.data.repository

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.domain.album.DevicePhotoRepository
import com.nhn.android.calendar.core.mobile.model.album.DevicePhoto
import com.nhn.android.calendar.core.mobile.model.album.GeoPoint
import com.nhn.android.calendar.core.mobile.model.album.PhotoExif
import com.nhn.android.calendar.core.mobile.permission.isAccessMediaLocationGranted
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * [DevicePhotoRepository] 기본 구현체입니다.
 *
 * 특정 기간의 사진은 한번에 쿼리를 하지만,
 * 각 사진의 EXIF 는 개별로 읽습니다.
 * 왜냐하면 EXIF 가 DB 로 관리되지 않고 사진 파일에 심혀 있으므로,
 * [ExifInterface] 가 파일에 직접 접근을 해야하기 때문입니다.
 *
 * 따라서 사진의 갯수가 많으면,
 * [getPhotos] 에서는 `queryPhotos()` 한번으로 정보를 뽑지만,
 * 반면에 [readExif] 에서는 Disk IO 를 각 [DevicePhoto] 별로 수행합니다.
 * Io 연산을 처리하기 때문에 fan-in, fan-out 형태의 coroutine scoping 및 dispatching 을 적용하였습니다.
 *
 * 또한 EXIF 정보 중 GPS 항목을 얻기 위해선, Android 10(Q) 이상의 기기에서
 * [isAccessMediaLocationGranted] 가 수행되어 있어야 합니다.
 *
 */
class DefaultDevicePhotoRepository @Inject constructor(
    private val context: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : DevicePhotoRepository {

    /**
     * All EXIF reads share this dispatcher, so at most PARALLELISM (8) photo files are open at
     * once, however many IDs are passed.
     */
    private val limitedDispatcher = ioDispatcher.limitedParallelism(PARALLELISM)

    /**
     * @see [hasPhotoAccess]
     */
    override suspend fun getPhotosInRange(range: LongRange): List<DevicePhoto> = withContext(ioDispatcher) {
        // An empty range returns an empty list without touching the content resolver.
        if (range.isEmpty()) return@withContext emptyList()
        // The range is inclusive but the query takes an exclusive end, so the end is moved up by
        // one. For example, 1000..1999 is queried as start 1000 and end 2000.
        queryPhotos(range.first, range.last + 1)
    }

    // Android 11(R) 이상인 경우에만 true
    override fun hasPhotoAccess(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    /**
     * [photoIds] 별 사진에 존재하는 EXIF 정보를 얻습니다.
     *
     * EXIF 중 GPS 정보가 포함되려면, Android 10(Q) 이상의 기기에서
     * [isAccessMediaLocationGranted] 가 수행되어 있어야 합니다.
     *
     * @param photoIds 구하고자 하는 사진의 미디어 ID 리스트입니다.
     *
     * @return 각 사진의 EXIF 정보입니다. 결과는 [photoIds] 순서와 상관없습니다.
     * - Key: [photoIds] 중 하나, ID
     * - Value: 해당 사진의 EXIF 정보 / Key ID 의 사진이 없으면 Map 에 포함되지 않습니다.
     */
    override suspend fun getPhotoExifByIds(photoIds: List<Long>): Map<Long, PhotoExif> = coroutineScope {
        // Each ID is started as its own coroutine. The map is built after all of them finish, so
        // its order does not follow photoIds.
        photoIds
            .map { photoId ->
                async(limitedDispatcher) {
                    // A photo that is missing or fails to read yields null. It is dropped by
                    // filterNotNull and so has no key in the result.
                    loadExif(photoId)?.let { photoId to it }
                }
            }
            .awaitAll()
            .filterNotNull()
            .toMap()
    }

    private fun isExifReadable(): Boolean {
        // Below Android 10 no extra permission is needed to read location tags.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || isAccessMediaLocationGranted()
    }

    private fun buildPhotoUri(photoId: Long): Uri {
        val baseUri: Uri = ContentUris.withAppendedId(
            /* baseUri = */ MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            /* id = */ photoId,
        )

        // Android 10(Q) or upper & `ACCESS_MEDIA_LOCATION` 권한이 있는 경우,
        // setRequireOriginal() 을 통해 접근하지 않으면 사진 파일에서 EXIF 중 GPS 와 관련된 태그(Latitude, Longitude)를 얻을 수 없습니다.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isAccessMediaLocationGranted()) {
            // The original URI is requested only when the permission is held, because GPS tags are
            // not returned without it.
            MediaStore.setRequireOriginal(baseUri)
        } else {
            baseUri
        }
    }

    /**
     * Any query error, or a null cursor, gives an empty list after logging.
     */
    private fun queryPhotos(startInclusive: Long, endExclusive: Long): List<DevicePhoto> = runCatching {
        // 특정 기간에 해당하는 사진 파일을 쿼리합니다.
        context.contentResolver
            .query(
                /* uri = */ MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                /* projection = */ getQueryProjection(),
                /* selection = */ buildDateTakenSelection(),
                /* selectionArgs = */ buildDateTakenSelectionArgs(startInclusive, endExclusive),
                /* sortOrder = */ getSortOrder(),
            )
            ?.use { cursor ->
                // 사진의 bitmap data 를 제외한 metadata 만 가져옵니다.
                return@use mapCursorToPhotos(cursor = cursor)
            }
    }.onFailure { Timber.e(it, "Querying device photos is failed.") }
        .getOrNull().orEmpty()

    /**
     * 사진 파일을 읽으며, [isExifReadable] 가 true 인 경우에만 GPS 위치값인 Latitude, Longitude 를 얻습니다.
     */
    private fun loadExif(photoId: Long): PhotoExif? {
        // Every failure here gives null, logged at debug level, so one bad photo does not fail the
        // whole batch.
        return runCatching {
            // Create InputStream (실제 접근 권한은 여기서 발생합니다.)
            context.contentResolver
                .openInputStream(buildPhotoUri(photoId))
                ?.use { inputStream ->
                    val exifInterface: ExifInterface = ExifInterface(inputStream)

                    // isCameraShot is true if any one of the EXIF_KEYS tags is present.
                    PhotoExif(
                        takenLocal = readDateTime(exifInterface),
                        isCameraShot = EXIF_KEYS.any { tagName ->
                            exifInterface.getAttribute(tagName) != null
                        },
                        latLong = readGeoPoint(exifInterface),
                    )
                }
        }.onFailure { Timber.d(it, "Reading EXIF of photo %d is failed.", photoId) }
            .getOrNull()
    }

    private fun readGeoPoint(exifInterface: ExifInterface): GeoPoint? {
        // GPS 정보에 접근이 허용되지 않은 경우에는 null
        if (!isExifReadable()) return null

        // getLatLong(): 사진 파일에 Latitude, Longitude 정보가 없으면 null 반환
        return exifInterface.latLong?.let { latLong ->
            GeoPoint(latitude = latLong[0], longitude = latLong[1])
        }
    }

    /**
     * Returns null when the original date tag is missing, has no non-zero digit, or does not
     * parse.
     */
    private fun readDateTime(exifInterface: ExifInterface): LocalDateTime? {
        // 날짜 정보가 없음
        val dateTimeOriginalString: String =
            exifInterface.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL) ?: return null

        // 1~9 숫자가 하나도 없는 날짜 문자열(예: "0000:00:00 00:00:00")은 처리하지 않음
        dateTimeOriginalString.firstOrNull { char -> char in '1'..'9' } ?: return null

        // 날짜 정보가 처리할 수 없음
        // 가령  "yyyy"(년도)는 달력의 첫 년도가 1년인 AD 로 연산하므로, "uuuu" 을 사용
        return runCatching {
            // A string that does not match the pattern gives null instead of throwing.
            LocalDateTime.parse(/* timeString = */ dateTimeOriginalString, /* formatter = */ DATE_TIME_FORMATTER)
        }.getOrNull()
    }

    private fun mapCursorToPhotos(cursor: Cursor): List<DevicePhoto> {
        // A missing required column throws here. The throw is caught in queryPhotos and ends as an
        // empty list.
        val idIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val dateTakenIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)
        val displayNameIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)

        // check existence
        val favoriteIndex: Int? = cursor.getColumnIndex(MediaStore.Images.Media.IS_FAVORITE).takeIf { index ->
            index >= FLAG_ZERO
        }

        return buildList {
            while (cursor.moveToNext()) {
                val photoId: Long = cursor.getLong(idIndex)
                val dataTaken: Long = cursor.getLong(dateTakenIndex)
                // A null display name is stored as an empty string.
                val displayName: String = cursor.getString(displayNameIndex) ?: ""

                // When IS_FAVORITE is absent, favorite is false. Otherwise only a value of 1
                // counts as a favourite.
                add(
                    DevicePhoto(
                        id = photoId,
                        takenAtUtcMillis = dataTaken,
                        displayName = displayName,
                        isFavorite = favoriteIndex?.let { cursor.getInt(it) == FLAG_TRUE } ?: false,
                    ),
                )
            }
        }
    }

    private companion object {
        const val PARALLELISM: Int = 8

        // 1분법, true 면 1, false 면 0 으로 사용
        const val FLAG_ONE: Int = 1
        const val FLAG_ZERO: Int = 0
        const val FLAG_TRUE: Int = 1

        val DATE_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("uuuu:MM:dd HH:mm:ss")

        val EXIF_KEYS: List<String> = listOf("FNumber", "ExposureTime", "PhotographicSensitivity")

        // IS_FAVORITE exists from Android 11(R) on; mapCursorToPhotos reads it only when present.
        fun getQueryProjection(): Array<String> = listOfNotNull(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.IS_FAVORITE.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.R },
        ).toTypedArray()

        fun buildDateTakenSelection(): String =
            "${MediaStore.Images.Media.DATE_TAKEN} >= ? AND ${MediaStore.Images.Media.DATE_TAKEN} < ?"

        fun buildDateTakenSelectionArgs(startInclusive: Long, endExclusive: Long): Array<String> =
            arrayOf(startInclusive.toString(), endExclusive.toString())

        fun getSortOrder(): String = "${MediaStore.Images.Media.DATE_TAKEN} DESC"
    }
}
