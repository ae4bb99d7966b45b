/*
 * Looks up a subject's name by its long id, and the result may be null.
 */
package com.nhn.android.calendar.core.mobile.domain.subject;

import org.jetbrains.annotations.Nullable;

public interface SubjectRepository {
	@Nullable
	String getSubjectName(long subjectId);
}
