/*
 * Unchecked exception with no fields or message, so callers need not declare it.
 */
package com.nhn.android.calendar.core.mobile.domain.todo.exception;

public final class ExceedTodoGroupLimitException extends RuntimeException {
}
