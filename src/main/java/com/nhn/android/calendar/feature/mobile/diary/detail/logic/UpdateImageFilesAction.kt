/*
 * Drops images from a diary's UI state and marks dropped local uploads for deletion. The UI image
 * list is converted to legacy Files, and the view model's subtractFileList against fileList yields
 * the files to drop. The edit state then advances, and the state is replaced with a copy that
 * lacks those files.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.logic

import com.nhn.android.calendar.core.mobile.data.mapper.toFileResource
import com.nhn.android.calendar.core.mobile.data.mapper.toLegacyFile
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailUiState
import com.nhn.android.calendar.legacy.model.db.file.File
import kotlinx.coroutines.CoroutineScope

/**
 * UI 이미지 파일 목록에서 삭제 대상을 제외하고 로컬 업로드 삭제 처리
 */
internal class UpdateImageFilesAction(
    private val success: DiaryDetailUiState.Success,
    private val viewModel: DiaryDetailViewModel,
    private val fileList: List<File>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val diaryImageFiles = success.diaryImageFiles.map { it.toLegacyFile() }
        val diffDiaryImageFiles = viewModel.subtractFileList(diaryImageFiles, fileList)

        viewModel.editState = viewModel.editState.nextStateWithEdit()
        // Matching checks each image's legacy conversion against the diff, so equality is that of
        // the legacy File type.
        viewModel.setUiState(
            success.copy(
                diaryImageFiles = success.diaryImageFiles
                    .filterNot { diffDiaryImageFiles.contains(it.toLegacyFile()) },
            ),
        )

        // 로컬 업로드 파일은 리스트에서 삭제 함과 동시에 삭제 처리해준다.
        diffDiaryImageFiles.forEach {
            // Other dropped files are only removed from the UI list.
            if (it.isLocalUpload()) {
                viewModel.useCases.updateLocalUploadFileDeleteUseCase.updateDelete(
                    deleteFiles = it.toFileResource(),
                    shouldDelete = true,
                )
            }
        }
    }
}
