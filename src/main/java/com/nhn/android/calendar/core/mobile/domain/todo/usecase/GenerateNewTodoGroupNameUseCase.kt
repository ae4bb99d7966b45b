package com.nhn.android.calendar.core.mobile.domain.todo.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.todo.repository.TodoGroupRepository
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GenerateNewTodoGroupNameUseCase @Inject constructor(
    private val checkTodoGroupLimit: CheckTodoGroupLimitUseCase,
    private val todoGroupRepository: TodoGroupRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<String, String>(dispatcher) {

    override suspend fun execute(prefix: String): String {
        checkTodoGroupLimit.checkLimit()

        val likePatten = "$prefix%"
        // Folds from 0 and keeps the largest number found, using the first digit run that ends
        // just before a ')'. Names without such a run leave the maximum unchanged, and a run
        // beyond Int range makes toInt throw.
        val maxSuffixNumber = todoGroupRepository.getGroupNames(likePatten).fold(0) { maxSuffixNumber, groupName ->
            val matcher = numberSuffixPattern.matcher(groupName)
            if (matcher.find()) {
                val number = matcher.group().toInt()
                if (number > maxSuffixNumber) number else maxSuffixNumber
            } else {
                maxSuffixNumber
            }
        }

        // Example: the names Group(1), Group(3) and Group give a maximum of 3, so the result is
        // Group(4). With no numbered names the result is Group(1).
        return "$prefix(${maxSuffixNumber + 1})"
    }

    companion object {
        // Number enclosed just before a closing parenthesis, e.g. "Group(3)" -> "3"
        private val numberSuffixPattern: Pattern = Pattern.compile("[\\d]+(?=\\))")
    }
}
