package com.nhn.android.calendar.db.dao;

import android.content.ContentValues;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.db.model.converter.LongConverter;
import com.nhn.android.calendar.db.model.converter.StringConverter;
import com.nhn.android.calendar.db.model.converter.TodoGroupConverter;
import com.nhn.android.calendar.db.schema.TodoCalendarSchema;
import com.nhn.android.calendar.db.schema.TodoGroupChangeSchema;
import com.nhn.android.calendar.db.schema.TodoGroupSchema;

import java.util.ArrayList;

/**
 * @desc DAO Class For TodoGroup Table
 */
public class TodoGroupDAO extends BaseDAO {

	@Override
	protected String getTableName() {
		return "todoGroup";
	}
	
	/**
	 * Builds an equality filter on the group's local id. The id-based delete, lookup and update
	 * methods all use it, so they target the same row.
	 */
	private ConditionVariables buildTodoGroupIdCondition(long todoGroupId) {
		return new ConditionVariables.Builder()
			.whereEqual(TodoGroupChangeSchema.Column.TODO_GROUP_ID, String.valueOf(todoGroupId))
			.build();	
	}
	
	public int deleteByTodoGroupId(long todoGroupId) {
		return super.delete(buildTodoGroupIdCondition(todoGroupId));
	}
	
	/**
	 * The condition has no clauses, so the delete is not narrowed to any row.
	 */
	public int deleteAll(String tableName) {
		return super.delete(new ConditionVariables.Builder().build());
	}
	
	/**
	 * Sorts by group server id, highest first, and reads only that column. The first row therefore
	 * holds the largest server id, which LongConverter turns into the returned long.
	 */
	public long getMaxGroupServerId() {
		ConditionVariables queryVariables = new ConditionVariables.Builder()
				.addOrderBy(TodoGroupSchema.Column.GROUP_SERVER_ID, SortOrder.DESC)
				.build();

		LongConverter converter = new LongConverter();

		return super.queryObject(converter, 
				new String[]{TodoGroupSchema.Column.GROUP_SERVER_ID.getColumnName()}
				,queryVariables);
	}
	
	public TodoGroup findByTodoGroupId(long todoGroupId) {
		return super.queryObject(new TodoGroupConverter(), 
				null, 
				buildTodoGroupIdCondition(todoGroupId));
	}
	
	/**
	 * The SQL comes from the select_todo_group string resource rather than being generated, and it
	 * runs with an empty condition set.
	 */
	public ArrayList<TodoGroup> findAll() {
		// 소팅 미적용
		return super.selectListByResId(new TodoGroupConverter(), 
				R.string.select_todo_group,
				ConditionVariables.create());
	}
	
	/**
	 * Matches names with SQL LIKE, using the name exactly as passed. Only the name column is read,
	 * and StringConverter turns each row into a string.
	 */
	public ArrayList<String> findByGroupNameLike(String name){
		// 소팅 미적용
		ConditionVariables queryVariables = new ConditionVariables.Builder()
		.addWhere(TodoGroupSchema.Column.TODO_GROUP_NAME, Operator.LIKE, name).build();
		return super.selectListWithColumns(new StringConverter(), new String[] {TodoGroupSchema.Column.TODO_GROUP_NAME.getColumnName()},
				queryVariables);
	}
	
	public TodoGroup findByServerId(long serverId) {
		ConditionVariables queryVariables = new ConditionVariables.Builder()
		.whereEqual(TodoGroupSchema.Column.GROUP_SERVER_ID, String.valueOf(serverId)).build();
		return super.queryObject(new TodoGroupConverter(), null, queryVariables);
	}
	
	/**
	 * Runs the same query as findByServerId, but the server id arrives as text.
	 */
	public TodoGroup findByServerIdText(String serverId) {
		ConditionVariables queryVariables = new ConditionVariables.Builder()
		.whereEqual(TodoGroupSchema.Column.GROUP_SERVER_ID, String.valueOf(serverId)).build();
		return super.queryObject(new TodoGroupConverter(), null, queryVariables);
	}
	
	/**
	 * Identical in behavior to findByServerIdText.
	 */
	public TodoGroup findByServerIdString(String serverId) {
		ConditionVariables queryVariables = new ConditionVariables.Builder()
		.whereEqual(TodoGroupSchema.Column.GROUP_SERVER_ID, String.valueOf(serverId)).build();
		return super.queryObject(new TodoGroupConverter(), null, queryVariables);
	}
	
	/**
	 * 특정 캘린더에 속하는 리스트를 가져옵니다.
	 */
	public ArrayList<TodoGroup> findByCalendarIdSorted(long todoCalendarId) {
		// Sorts first by sort order using the INVALID_ASC mode. Ties are then broken by local
		// group id ascending, so groups with equal sort order come back in a fixed order.
		ConditionVariables queryVariables = new ConditionVariables.Builder()
		.whereEqual(TodoGroupChangeSchema.Column.TODO_CALENDAR_ID, String.valueOf(todoCalendarId))
		.addOrderBy(TodoGroupSchema.Column.SORT_ORDER, SortOrder.INVALID_ASC)
		.addOrderBy(TodoGroupChangeSchema.Column.TODO_GROUP_ID, SortOrder.ASC).build();
		return super.selectListWithColumns(new TodoGroupConverter()
				, null, queryVariables);
	}

	public TodoGroup findByServerIdAndDomainId(long groupServerId, long domainId) {
		ConditionVariables .Builder builder = new ConditionVariables.Builder()
			.whereEqualWithAlias("todoGroup", TodoGroupSchema.Column.GROUP_SERVER_ID,
					String.valueOf(groupServerId));

		builder.whereEqualWithAlias("todoCalendar", TodoCalendarSchema.Column.DOMAIN_ID,
				String.valueOf(domainId));

		// A domain id of 0 gets a second try. For example, with groupServerId 42 and domainId 0,
		// the first query looks for group 42 under a calendar with domain 0. If that finds
		// nothing, the condition is rebuilt with only server id 42 and run through the
		// domain_is_null query.
		if(domainId == 0){
			TodoGroup todoGroup = super.selectOneByResId(
					new TodoGroupConverter(),
					R.string.select_todo_group_by_domainid_and_serverid,
					builder.build());
			if(todoGroup != null){
				return todoGroup;
			}
			
			// fall back to groups whose calendar has no domain
			builder = new ConditionVariables.Builder()
			.whereEqualWithAlias("todoGroup", TodoGroupSchema.Column.GROUP_SERVER_ID,
					String.valueOf(groupServerId));
			return super.selectOneByResId(
					new TodoGroupConverter(),
					R.string.select_todo_group_by_domainid_and_serverid_domain_is_null,
					builder.build());
		} else {
			// A non-zero domain id runs only the first query, and the result is null when no row
			// matches.
			return super.selectOneByResId(
					new TodoGroupConverter(),
					R.string.select_todo_group_by_domainid_and_serverid,
					builder.build());
		}
	}

	public int update(final TodoGroup todoGroup) {
		
		DataModel dataModel = new DataModel() {
			
			@Override
			public ContentValues toContentValues() {
				ContentValues contentValues = new ContentValues();
				contentValues.put(TodoGroupChangeSchema.Column.TODO_CALENDAR_ID.getColumnName(), todoGroup.todoCalendarId);
				contentValues.put(TodoGroupSchema.Column.GROUP_SERVER_ID.getColumnName(), todoGroup.groupServerId);
				contentValues.put(TodoGroupSchema.Column.TODO_GROUP_NAME.getColumnName(), todoGroup.groupName);
				contentValues.put(TodoGroupSchema.Column.REGISTER_USER_ID.getColumnName(), todoGroup.registerUserId);
				contentValues.put(TodoGroupChangeSchema.Column.REGISTER_DATETIME.getColumnName(), todoGroup.registerDatetime);
				contentValues.put(TodoGroupSchema.Column.MODIFY_USER_ID.getColumnName(), todoGroup.modifyUserId);
				contentValues.put(TodoGroupChangeSchema.Column.MODIFY_DATETIME.getColumnName(), todoGroup.modifyDatetime);
				contentValues.put(TodoGroupSchema.Column.SORT_ORDER.getColumnName(), todoGroup.sortOrder);
				
				return contentValues;
			}
		}; 
			 
		return super.updateModel(dataModel, buildTodoGroupIdCondition(todoGroup.groupId));
	}
}
