/*
 * Combines the server's theme list with locally downloaded themes into one sorted list.
 * mergeThemes first keeps only downloaded entries whose image file still exists. Those entries
 * replace server entries with the same uuid, and downloaded themes the server did not list are
 * appended. The result is sorted by displayStartAt and then by a name localized for the device.
 * The application Context is used only for that localization and for the collator.
 */
package com.nhn.android.calendar.core.mobile.data.widget

import android.content.Context
import com.nhn.android.calendar.core.common.locale.LangMap
import com.nhn.android.calendar.core.common.locale.localeCollator
import com.nhn.android.calendar.core.common.locale.localize
import com.nhn.android.calendar.core.mobile.model.widget.WidgetImage
import com.nhn.android.calendar.core.mobile.model.widget.WidgetThemeResource
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

/**
 * 서버 테마 목록과 다운로드 완료 테마를 병합하여 정렬하는 헬퍼
 */
class WidgetThemeResourceMerger @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Missing language keys become empty strings; LangMap.localize then picks the text for the
     * locale taken from context.
     */
    private fun WidgetThemeResource.localizeName(): String {
        val map = LangMap(
            en = name["en"] ?: "",
            ko = name["ko"] ?: "",
            ja = name["ja"] ?: "",
            rcn = name["zhRcn"] ?: "",
            rtw = name["zhRtw"] ?: "",
        )
        return map.localize(context)
    }

    /**
     * Keeps an entry only if its image is WidgetImage.Downloaded and the file at filePath exists,
     * so bundled images and deleted downloads are both dropped.
     */
    private fun filterDownloaded(downloadedBackgrounds: List<WidgetThemeResource>): List<WidgetThemeResource> {
        return downloadedBackgrounds.filter { background ->
            val image = background.image
            image is WidgetImage.Downloaded &&
                File(image.filePath).exists()
        }
    }

    private val displayOrder: Comparator<WidgetThemeResource>
        get() {
            // compareByDescending applies the comparator with its arguments swapped, so nullsLast
            // ends up putting themes with no displayStartAt first, then dated ones from latest to
            // earliest.
            val byDisplayOrder: Comparator<WidgetThemeResource> =
                compareByDescending(nullsLast(naturalOrder())) { it.displayStartAt }
            // Ties are ordered by localized name with the locale collator; the getter builds a new
            // comparator each call, and names are localized again on every comparison.
            return byDisplayOrder.thenBy(localeCollator(context)) { it.localizeName() }
        }

    /**
     * 서버로 받아온 백그라운드 리스트와 백그라운드 다운로드 리스트를
     * OR 연산한 백그라운드 리스트를 얻어낸다. 백그라운드 번들 리소스는 제외한다.
     *
     * 같은 식별자가 양쪽에 있으면 다운로드 완료 백그라운드를 사용한다.
     *
     * @param serverBackgrounds 서버로 받아온 백그라운드 리스트
     * @param downloadedBackgrounds 다운로드 완료된 백그라운드 리스트
     * @return UNION 백그라운드 리스트
     */
    fun mergeThemes(
        serverBackgrounds: List<WidgetThemeResource>,
        downloadedBackgrounds: List<WidgetThemeResource>,
    ): List<WidgetThemeResource> {
        // Example: server [A, B] and downloaded [B', C'] with both files present give
        // mergedFromServer [A, B'] and downloadedOnly [C'] before sorting.
        val downloadedResources = filterDownloaded(downloadedBackgrounds)
        // If two downloaded entries share a uuid, associateBy keeps the later one.
        val downloadedBackgroundMap = downloadedResources.associateBy { it.uuid }

        val mergedFromServer = serverBackgrounds.map { background ->
            downloadedBackgroundMap[background.uuid] ?: background
        }

        // Server uuids stop a downloaded theme that already replaced its server entry from being
        // added a second time.
        val mergedIdentifiers = serverBackgrounds
            .map { it.uuid }
            .toSet()

        val downloadedOnly = downloadedBackgroundMap.values.filterNot { background ->
            mergedIdentifiers.contains(background.uuid)
        }

        // sortedWith is stable, so entries the comparator ranks equal keep server entries ahead of
        // downloaded-only ones.
        return mergedFromServer.plus(downloadedOnly).sortedWith(displayOrder)
    }
}
