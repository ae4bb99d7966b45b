/*
 * Computes a visibility flag that is true only when enabled is set and content is non-empty.
 * Whitespace-only content still counts as non-empty.
 */
package com.nhn.android.calendar.core.mobile.domain.memo

import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.UseCase

class GetClearVisibleUseCase : UseCase<GetClearVisibleUseCase.Parameter, Boolean>() {

    data class Parameter(
        val content: String,
        val isEnabled: Boolean
    )

    override fun execute(parameters: Parameter): Boolean {
        return parameters.isEnabled && parameters.content.isNotEmpty()
    }

    /**
     * Builds the Parameter and goes through invoke, so the flag comes back wrapped in Result.
     */
    fun getClearVisible(content: String, enabled: Boolean): Result<Boolean> {
        return invoke(Parameter(content, enabled))
    }
}
