/*
 * Computes recommended device photos for calendar schedules in one pass over the device library.
 * Schedules that have not ended are dropped. The photos for the whole span of the remaining
 * schedules are fetched once, and each schedule takes its own slice of that list. EXIF data is
 * loaded only for a sampled subset of the distinct photos and merged into copies of those photos.
 * Each schedule's photos are then filtered and scored against its place. Sample counts and stage
 * timings go to logMetadata and logTimings before the scored pairs are passed to
 * assignPhotosToSchedules for the final list.
 */
package com.nhn.android.calendar.core.mobile.domain.album

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.mobile.domain.album.recommend.ExifSampleLimitOverride
import com.nhn.android.calendar.core.mobile.domain.album.recommend.assignPhotosToSchedules
import com.nhn.android.calendar.core.mobile.domain.album.recommend.filterCandidates
import com.nhn.android.calendar.core.mobile.domain.album.recommend.hasEnded
import com.nhn.android.calendar.core.mobile.domain.album.recommend.photosInSchedule
import com.nhn.android.calendar.core.mobile.domain.album.recommend.samplePhotos
import com.nhn.android.calendar.core.mobile.domain.album.recommend.scheduleSpan
import com.nhn.android.calendar.core.mobile.domain.album.recommend.scorePhotos
import com.nhn.android.calendar.core.mobile.model.album.DevicePhoto
import com.nhn.android.calendar.core.mobile.model.album.PhotoExif
import com.nhn.android.calendar.core.mobile.model.album.RecommendationSchedule
import com.nhn.android.calendar.core.mobile.model.album.RecommendedPhoto
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 주어진 일정별 추천 사진을 계산한다.
 */
class GetRecommendedPhotosUseCase @Inject constructor(
    private val devicePhotoRepository: DevicePhotoRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<GetRecommendedPhotosUseCase.Parameter, List<RecommendedPhoto>>(ioDispatcher) {

    override suspend fun execute(parameter: Parameter): List<RecommendedPhoto> {
        // 1) 안 끝난 일정은 추천 대상에서 제외
        val now = AppClock.clock
        val candidateSchedules = parameter.schedules.filter { it.hasEnded(now) }
        // Returning early also skips both repository reads and the logging.
        if (candidateSchedules.isEmpty()) return emptyList()
        // One range covering every remaining schedule lets the next step query the device once
        // instead of once per schedule.
        val recommendRange = scheduleSpan(candidateSchedules)

        // 2) 일정 전체 범위의 기기 사진을 한 번에 조회
        val fetchStartMs = System.currentTimeMillis()
        val devicePhotos = devicePhotoRepository.getPhotosInRange(recommendRange)
        val fetchDeviceElapsedMs = System.currentTimeMillis() - fetchStartMs

        // Each pair keeps its schedule next to the subset of the single fetched list that
        // photosInSchedule selects.
        val candidatePairs = candidateSchedules.map { it to devicePhotos.photosInSchedule(it) }

        // 3) EXIF 조회를 추첨된 후보로 한정
        val exifSampleLimit = ExifSampleLimitOverride.INSTANCE.getLimit()
        // A photo can fall in several schedules, so ids are made distinct before sampling. That
        // way each photo counts once against the limit and has its EXIF read only once.
        val sampledPhotoIds = candidatePairs
            .flatMap { it.second }
            .distinctBy { it.id }
            .samplePhotos(exifSampleLimit)
            .map { it.id }

        val exifStartMs = System.currentTimeMillis()
        val exifByPhotoId = devicePhotoRepository.getPhotoExifByIds(sampledPhotoIds)
        val photoExifLoadElapsedMs = System.currentTimeMillis() - exifStartMs

        // The opened count is the number of sampled ids, and readOk is the number of entries that
        // came back. A gap between the two means reads returned nothing for some ids.
        logMetadata(
            photoCount = devicePhotos.size,
            limit = exifSampleLimit,
            developerOption = ExifSampleLimitOverride.INSTANCE.hasCustomLimit(),
            exifOpened = sampledPhotoIds.size,
            readOk = exifByPhotoId.size,
        )

        val hasPhotoAccess = devicePhotoRepository.hasPhotoAccess()
        val photoScoreStartMs = System.currentTimeMillis()
        // Every schedule reuses the same EXIF map, so a photo shared by two schedules gets the
        // same metadata in both before it is filtered and scored separately.
        val photosByScheduleId = candidatePairs.map { (schedule, sourcePhotos) ->
            val scheduledCandidates = sourcePhotos
                .map { it.applyExif(exifByPhotoId) }
                .filterCandidates(schedule, developerOption = !hasPhotoAccess)
            schedule to scheduledCandidates.scorePhotos(schedule.place)
        }
        val photoScoreElapsedMs = System.currentTimeMillis() - photoScoreStartMs
        logTimings(
            deviceScanMs = fetchDeviceElapsedMs,
            metadataMs = photoExifLoadElapsedMs,
            s3Ms = photoScoreElapsedMs,
        )

        // Photos are matched to schedules only after every schedule has its scored list, so the
        // assignment sees all candidates together.
        return photosByScheduleId.assignPhotosToSchedules()
    }

    /**
     * A photo with no loaded EXIF, for example one that was not sampled, is returned unchanged
     * rather than copied.
     */
    private fun DevicePhoto.applyExif(exifByPhotoId: Map<Long, PhotoExif>): DevicePhoto =
        exifByPhotoId[id]?.let { copy(exif = it) } ?: this

    /**
     * Wraps the list in a Parameter and runs it through the base invoke, which yields a Result
     * rather than the bare list.
     */
    suspend fun getRecommendedPhotos(schedules: List<RecommendationSchedule>): Result<List<RecommendedPhoto>> =
        invoke(Parameter(schedules))

    data class Parameter(val schedules: List<RecommendationSchedule>)
}
