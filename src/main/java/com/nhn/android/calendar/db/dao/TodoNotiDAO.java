package com.nhn.android.calendar.db.dao;

import com.nhn.android.calendar.db.model.TodoNotification;
import com.nhn.android.calendar.db.model.converter.LongConverter;
import com.nhn.android.calendar.db.model.converter.TodoNotificationConverter;
import com.nhn.android.calendar.db.schema.TodoNotificationSchema;
import com.nhn.android.calendar.model.type.AlarmActionType;

import java.util.ArrayList;

/**
 * @desc DAO Class For TodoNoti Table
 */
public class TodoNotiDAO extends BaseDAO {

	@Override
	protected String getTableName() {
		return "todoNoti";
	}
	
	/**
	 * Both equality clauses must hold together. The action type is matched by its getDbCode value.
	 */
	private ConditionVariables buildTodoIdAndActionTypeCondition(long todoId,
			AlarmActionType actionType) {
		return new ConditionVariables.Builder()
				.whereEqual(TodoNotificationSchema.Column.TODO_ID,
						String.valueOf(todoId))
				.whereEqual(TodoNotificationSchema.Column.ACTION_TYPE,
						actionType.getDbCode()).build();
	}

	private ConditionVariables buildTodoIdCondition(long todoId) {
		return new ConditionVariables.Builder().whereEqual(
				TodoNotificationSchema.Column.TODO_ID, String.valueOf(todoId))
				.build();
	}

	public int deleteByTodoId(long todoId) {
		return super.delete(buildTodoIdCondition(todoId));
	}

	public int deleteByTodoIdAndActionType(long todoId, AlarmActionType type) {
		return super.delete(buildTodoIdAndActionTypeCondition(todoId, type));
	}

	public int deleteByTodoIds(ArrayList<Long> todoIds) {
		ConditionVariables queryVariables = new ConditionVariables.Builder()
				.whereIn(TodoNotificationSchema.Column.TODO_ID, todoIds)
				.build();
		
		return super.delete(queryVariables);
	}

	public ArrayList<Long> findAllTodoIds() {
		return super.selectListWithColumns(new LongConverter(),
				new String[] { TodoNotificationSchema.Column.TODO_ID
						.getColumnName() }, ConditionVariables.create());
	}

	public long insertNotification(TodoNotification todoNotification) {
		return super.insertModel(todoNotification);
	}
	
	public ArrayList<TodoNotification> findByTodoId(long todoId) {
		return super.selectListWithColumns(new TodoNotificationConverter(),
				null, buildTodoIdCondition(todoId));
	}
	
	public long update(TodoNotification todoNotification) {
		return updateModel(todoNotification,
				buildTodoIdCondition(todoNotification.todoId));
	}

	public long updateByTodoIdAndActionType(
			TodoNotification todoNotification, AlarmActionType type) {
		return updateModel(
				todoNotification,
				buildTodoIdAndActionTypeCondition(todoNotification.todoId, type));
	}
}
