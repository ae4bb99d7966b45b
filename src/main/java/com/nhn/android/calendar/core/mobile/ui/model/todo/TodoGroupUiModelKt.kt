package com.nhn.android.calendar.core.mobile.ui.model.todo

import com.nhn.android.calendar.core.mobile.model.todo.TodoGroupResource
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType

fun TodoGroupUiModel.toTextChip(): ChipType.TextChip {
    return if (resId != null) {
        ChipType.TextChip(resId, signature)
    } else {
        ChipType.TextChip(groupName, signature)
    }
}

fun TodoGroupResource.toGroupUiModel(): TodoGroupUiModel {
    // resId stays null here, so models built from resources show and sign by name.
    return TodoGroupUiModel(this.serverId, this.name)
}

val TodoGroupUiModel.signature: String
    get() = if (resId != null) "$signaturePrefix($groupId:$resId)" else "$signaturePrefix($groupId:$groupName)"

fun List<TodoGroupUiModel>.toTextChips(): List<ChipType.TextChip> {
    return this.map { it.toTextChip() }
}

fun List<TodoGroupResource>.toGroupUiModels(): List<TodoGroupUiModel> {
    return this.map { it.toGroupUiModel() }
}

private const val signaturePrefix: String = "TodoGroupSignature"
