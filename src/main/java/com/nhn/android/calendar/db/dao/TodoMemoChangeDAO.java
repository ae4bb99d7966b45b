package com.nhn.android.calendar.db.dao;

import com.nhn.android.calendar.db.model.TodoMemoChange;
import com.nhn.android.calendar.db.model.converter.TodoMemoChangeConverter;
import com.nhn.android.calendar.db.schema.TodoMemoChangeSchema;

import java.util.ArrayList;

/**
 * @desc DAO Class For TodoMemoChange Table
 */
public class TodoMemoChangeDAO extends BaseDAO {

	@Override
	protected String getTableName() {
		return "todoMemoChange";
	}
	
	private ConditionVariables buildTodoMemoIdCondition(long todoMemoId) {
		return new ConditionVariables.Builder()
			.whereEqual(TodoMemoChangeSchema.Column.TODO_MEMO_ID, String.valueOf(todoMemoId))
			.build();	
	}

	public int deleteByTodoMemoId(long todoMemoId) {
		return super.delete(buildTodoMemoIdCondition(todoMemoId));
	}

	public TodoMemoChange findByTodoMemoId(long todoMemoId) {
		return super.queryObject(new TodoMemoChangeConverter(), 
				null, 
				buildTodoMemoIdCondition(todoMemoId));
	}

	/**
	 * With no condition and no column list, this returns every row and all columns, in no set
	 * order.
	 */
	public ArrayList<TodoMemoChange> findAll() {
		return super.selectListWithColumns(new TodoMemoChangeConverter(), 
				null, 
				ConditionVariables.create());
	}
	
	public int update(TodoMemoChange todoMemoChange) {
		return super.updateModel(todoMemoChange, buildTodoMemoIdCondition(todoMemoChange.todoMemoId));
	}
}
