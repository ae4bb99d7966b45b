package com.naver.common.multiplatform.uns.usecase

import com.naver.common.multiplatform.uns.UNSPlatform
import com.naver.common.multiplatform.uns.di.getNoticeRepository
import com.naver.common.multiplatform.uns.di.isSkippedNoticeIdUseCase
import com.naver.common.multiplatform.uns.repository.NoticeRepository
import com.naver.common.multiplatform.uns.usecase.model.UNSNotice
import com.naver.common.multiplatform.uns.usecase.model.asUNSNotice
import com.naver.common.multiplatform.uns.usecase.model.targetAppVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetLatestNoticeUseCase(
    private val repository: NoticeRepository = getNoticeRepository(),
    private val isSkippedNoticeUseCase: IsSkippedNoticeUseCase = isSkippedNoticeIdUseCase(),
) {
    suspend operator fun invoke(): UNSNotice? = withContext(Dispatchers.IO) { getNotice() }

    /**
     * 주어진 공지사항이 현재 앱 버전에서 표시되어야 하는지 판단합니다.
     */
    private fun shouldShowUpdateNotice(notice: UNSNotice): Boolean {
        val targetVersion = notice.targetAppVersion() ?: return true
        return compareVersions(targetVersion, UNSPlatform.appVersion) > 0
    }

    /**
     * 다양한 형식의 버전 문자열을 비교 (ex: 1.1.0 < 1.2 < 1.2.1).
     */
    private fun compareVersions(v1: String, v2: String): Int {
        val parts1 = v1.split(".").map { it.toIntOrNull() ?: 0 }
        val parts2 = v2.split(".").map { it.toIntOrNull() ?: 0 }

        val maxLen = maxOf(parts1.size, parts2.size)
        for (i in 0 until maxLen) {
            val part1 = parts1.getOrElse(i) { 0 }
            val part2 = parts2.getOrElse(i) { 0 }
            if (part1 > part2) return 1
            if (part1 < part2) return -1
        }

        return 0
    }

    /* 강제 업데이트 공지 조회 */
    private suspend fun getForceUpdateNotice(): UNSNotice? {
        val response = repository.getUpdateNotice(true)
        return response?.asUNSNotice()
    }

    /* 일반 공지 중 업데이트 공지를 조회하여 반환, 건너뛴 공지면 null을 반환 */
    private suspend fun getNormalUpdateNotice(): UNSNotice? {
        val response = repository.getUpdateNotice(false)
        if (response == null || isSkippedNoticeUseCase.invoke(response.id)) return null
        return response.asUNSNotice()
    }

    /* 일반 공지를 조회하여 반환, 건너뛴 공지면 null을 반환 */
    private suspend fun getNormalNotice(): UNSNotice? {
        val response = repository.getNormalNotice()
        if (response == null || isSkippedNoticeUseCase.invoke(response.id)) return null
        return response.asUNSNotice()
    }

    /* 업데이트 공지 조회, 강제 업데이트 중 해당 업데이트 버전을 확인, 이후 일반 업데이트 확인, 둘 다 없거나 현재 버전이 대상 버전 이상일 경우 null을 반환 */
    private suspend fun getUpdateNotice(): UNSNotice? {
        getForceUpdateNotice()?.takeIf { shouldShowUpdateNotice(it) }?.let { return it }

        val notice = getNormalUpdateNotice() ?: return null
        return if (shouldShowUpdateNotice(notice)) notice else null
    }

    /**
     * 가장 우선순위가 높은 공지사항을 조회합니다.
     * 강제 업데이트 > 일반 업데이트 > 일반 공지 순서로 확인하며,
     * 업데이트 공지의 경우 현재 버전과의 비교를 통해 표시 여부를 결정합니다.
     */
    private suspend fun getNotice(): UNSNotice? {
        return getUpdateNotice() ?: getNormalNotice()
    }
}
