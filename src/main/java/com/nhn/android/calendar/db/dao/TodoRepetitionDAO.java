package com.nhn.android.calendar.db.dao;

import com.nhn.android.calendar.db.model.TodoRepetition;
import com.nhn.android.calendar.db.model.converter.TodoRepetitionConverter;
import com.nhn.android.calendar.db.schema.TodoRepetitionSchema;

import java.util.ArrayList;

/**
 * @desc DAO Class For TodoRepetition Table
 */
public class TodoRepetitionDAO extends BaseDAO {

	@Override
	protected String getTableName() {
		return "todoRepetition";
	}
	
	private ConditionVariables buildTodoIdCondition(long eventId) {
		return new ConditionVariables.Builder()
			.whereEqual(TodoRepetitionSchema.Column.TODO_ID, String.valueOf(eventId))
			.build();	
	}
	
	public int deleteByTodoId(long eventId) {
		return super.delete(buildTodoIdCondition(eventId));
	}
	
	public int deleteByTodoIds(ArrayList<Long> todoIds) {
		ConditionVariables conditionVariables = new ConditionVariables.Builder()
		.whereIn(TodoRepetitionSchema.Column.TODO_ID, todoIds).build();
		return super.delete(conditionVariables);
	}

	public long insert(TodoRepetition todoRepetition) {
		return super.insertModel(todoRepetition);
	}
	
	public TodoRepetition findByTodoRepetitionId(long todoId) {
		return super.queryObject(new TodoRepetitionConverter(), 
				null, 
				buildTodoIdCondition(todoId));
	}
	
	public ArrayList<TodoRepetition> findAllByTodoId(long todoId) {
		return super.selectListWithColumns(new TodoRepetitionConverter(), 
				null, 
				buildTodoIdCondition(todoId));
	}
	
	public long update(TodoRepetition schedule) {
		return super.updateModel(schedule, buildTodoIdCondition(schedule.getEventId()));
	}

}
