package com.nhn.android.calendar.db.dao;

import com.nhn.android.calendar.db.model.TodoMemo;
import com.nhn.android.calendar.db.model.converter.TodoMemoConverter;
import com.nhn.android.calendar.db.schema.TodoMemoSchema;

import java.util.ArrayList;

/**
 * @desc DAO Class For TodoMemo Table
 */
public class TodoMemoDAO extends BaseDAO {

	@Override
	protected String getTableName() {
		return "todoMemo";
	}
	
	private ConditionVariables buildTodoMemoIdCondition(long todoMemoId) {
		return new ConditionVariables.Builder()
			.whereEqual(TodoMemoSchema.Column.TODO_MEMO_ID, String.valueOf(todoMemoId))
			.build();	
	}
	
	private ConditionVariables buildMemoServerIdCondition(long memoServerId) {
		return new ConditionVariables.Builder()
			.whereEqual(TodoMemoSchema.Column.MEMO_SERVER_ID, String.valueOf(memoServerId))
			.build();	
	}
	
	private ConditionVariables buildTodoIdCondition(long todoId) {
		return new ConditionVariables.Builder()
			.whereEqual(TodoMemoSchema.Column.TODO_ID, String.valueOf(todoId))
			.build();	
	}

	public int deleteByTodoMemoId(long todoMemoId) {
		return super.delete(buildTodoMemoIdCondition(todoMemoId));
	}
	
	public int deleteByMemo(TodoMemo todoMemo) {
		return super.delete(buildTodoMemoIdCondition(todoMemo.memoId));
	}
	
	/**
	 * The condition has no clauses, so the delete is not narrowed to any row.
	 */
	public int deleteAll(String tableName) {
		return super.delete(new ConditionVariables.Builder().build());
	}
	
	public int deleteByTodoId(long todoId) {
		return super.delete(buildTodoIdCondition(todoId));
	}

	public TodoMemo findByTodoMemoId(long todoMemoId) {
		return super.queryObject(new TodoMemoConverter(), 
				null, 
				buildTodoMemoIdCondition(todoMemoId));
	}

	/**
	 * Returns every memo ordered by memo server id, lowest first.
	 */
	public ArrayList<TodoMemo> findAll() {
		ConditionVariables queryVariables = new ConditionVariables.Builder()
				.addOrderBy(TodoMemoSchema.Column.MEMO_SERVER_ID, SortOrder.ASC).build();
		return super.selectListWithColumns(new TodoMemoConverter(), 
				null, 
				queryVariables);
	}

	public TodoMemo findByMemoServerId(long memoServerId) {
		return super.queryObject(new TodoMemoConverter(),
				null, 
				buildMemoServerIdCondition(memoServerId));
	}
	
	public ArrayList<TodoMemo> findByTodoId(long todoId) {
		ConditionVariables queryVariables = new ConditionVariables.Builder()
				.whereEqual(TodoMemoSchema.Column.TODO_ID, String.valueOf(todoId))
				.addOrderBy(TodoMemoSchema.Column.MODIFY_DATETIME, SortOrder.DESC).build();
		
		return super.selectListWithColumns(new TodoMemoConverter(), 
				null, 
				queryVariables);
	}
	
	public int update(TodoMemo todoMemo) {
		return super.updateModel(todoMemo, buildTodoMemoIdCondition(todoMemo.memoId));
	}
}
