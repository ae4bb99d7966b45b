package com.nhn.android.calendar.ui.todo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.bo.TodoBO;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.model.type.TodoImportantType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.ui.support.TintUtils;
import com.nhn.android.calendar.ui.write.WriteTodoActivity;

import java.util.List;

public class TodoListAdapter extends BaseAdapter {
    private List<TodoUIResource> items;
    private TodoBO todoBo = new TodoBO();
    private LayoutInflater inflater;
    /**
     * Fixed at construction; bindEndDate measures each end date's distance in days from this start
     * of day.
     */
    private Datetime today = Datetime.nowLegacy().toStartOfDay();
    /**
     * Any value of 0 or below makes getView show each row's group name; a positive id hides it.
     */
    private long groupId = -1;

    /**
     * Three characters long, which setSubText relies on when it colours the range 0 to 3.
     */
    private static final String SUB_TEXT_SEPARATOR = " : ";

    private int tintColor;
    private int todayColor;
    /**
     * Background for the swipe side views behind each row.
     */
    public int backgroundColor;

    private Context context;

    TodoListAdapter(Context context, List<TodoUIResource> items, int backgroundColor, int tintColor, int todayColor) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;

        this.backgroundColor = backgroundColor;
        this.tintColor = tintColor;
        this.todayColor = todayColor;
    }

    /**
     * 숫자이면서 0이 아닌 id인지 확인한다.
     */
    private boolean isValidId(String id) {
        // The short-circuit means Long.parseLong runs only after isNumeric passes; for example
        // "12" is valid and "0" is not.
        return StringUtils.isNumeric(id) && Long.parseLong(id) != 0;
    }

    /**
     * <pre>
     * 마감일을 표기용 형식으로 만듦.
     * - 마감일 없음 : 미지정 문구
     * - 오늘 : 오늘
     * - 올해 : 월.일
     * - 그 외 : 연도 포함 날짜
     * </pre>
     */
    private void bindEndDate(TextView view, TodoUIResource todoUIResource) {
        // A missing end date shows the no-date text; the text colour stays as applyRowType set it
        // just before.
        if (todoUIResource.endDate == null) {
            view.setText(context.getString(R.string.no_complete_date));
            return;
        }

        // Zero days means the end date falls on the construction day, shown as "today" in
        // todayColor.
        int daysUntil = today.daysUntil(todoUIResource.getEnd());
        if (daysUntil == 0) {
            view.setText(R.string.today);
            view.setTextColor(todayColor);
        } else {
            // Any other date, past or future, shows month and day if its year is the current one,
            // else the full dotted date.
            int now = Datetime.nowLegacy().getYear();
            if (todoUIResource.getEnd().getYear() == now) {
                view.setText(todoUIResource.getEnd().formatMonthDotDayPadded());
            } else {
                view.setText(todoUIResource.getEnd().formatDotDate());
            }
        }
    }

    private void applyColors(TodoUIResource todoResource, TodoViewHolder holder) {
        TodoImportantType importantType = todoResource.importantType;
        // Only IMPORTANT-level icons and above are tinted, using the theme's schedule-name colour.
        if (TodoImportantType.NORMAL != importantType) {
            int contentColor = ThemeResourceUtils.getColor(context, R.color.theme_schedule_name);
            ImageView importantImage = holder.importantImage;
            TintUtils.tintDrawable(importantImage.getDrawable(), contentColor);
        }

        // Swipe side views take the adapter's background colour, and the complete and delete icons
        // take tintColor.
        holder.leftView.setBackgroundColor(backgroundColor);
        holder.rightView.setBackgroundColor(backgroundColor);

        TintUtils.tintDrawable(holder.completeImage.getDrawable(), tintColor);
        TintUtils.tintDrawable(holder.deleteImage.getDrawable(), tintColor);
    }

    /**
     * <pre>
     *  타이틀과 부가 정보가 과도하게 길면 외부 정보를 위주로 노출한다.
     * </pre>
     */
    private void limitTitleWidth(TodoUIResource todoResource, TodoViewHolder holder) {
        // Available text width is the screen width less 52.8dp and 16.5dp of fixed row space.
        int titleWidth = (int) (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(52.8f) - DisplayUtils.dpToPx(16.5f));

        // Both limits are reset on every bind because rows are recycled; a row without an assignee
        // keeps them and stops here.
        holder.assigneeView.setMaxWidth(titleWidth);
        holder.groupNameView.setMaxWidth(titleWidth);

        if (TextUtils.isEmpty(todoResource.assigneeName)) {
            return;
        }

        // All widths are measured with the end date view's paint, so the three texts are compared
        // at one text size.
        Paint paint = holder.endDateView.getPaint();
        int endDateWidth = (int) paint.measureText(holder.endDateView.getText().toString());
        int assigneeWidth = (int) paint.measureText(todoResource.assigneeName);
        int groupNameWidth = (int) paint.measureText(todoResource.getDisplayGroupName() + SUB_TEXT_SEPARATOR);

        // 변경 필요 없음
        if (assigneeWidth + endDateWidth + groupNameWidth <= titleWidth) {
            return;
        }

        // For example, titleWidth 600 and end date 100 leave 500, half 250; a group name of 200
        // gives the assignee 300, while one of 400 gives the assignee 250.
        int widthIfGroupName = titleWidth - endDateWidth;
        int widthIfHalfGroupName = widthIfGroupName / 2;
        if (groupNameWidth <= widthIfHalfGroupName) {
            holder.assigneeView.setMaxWidth(widthIfGroupName - groupNameWidth);
        } else {
            holder.assigneeView.setMaxWidth(widthIfGroupName - widthIfHalfGroupName);
        }
    }

    private void setSubText(TextView textView, String rawText) {
        // An empty value clears both text and content description so a recycled row shows nothing
        // from its previous item.
        if (TextUtils.isEmpty(rawText)) {
            textView.setText("");
            textView.setContentDescription(null);
            return;
        }
        // The SPANNABLE buffer type is what makes the cast to Spannable on the next line valid;
        // the span greys only the three separator characters.
        textView.setText(SUB_TEXT_SEPARATOR + rawText, TextView.BufferType.SPANNABLE);
        ((Spannable) textView.getText()).setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gray_7f)), 0, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // accessibility 읽기
        CharSequence viewText = textView.getText();
        // The spoken description wraps the whole shown text, separator included, in the
        // postfix-button format.
        String contentDescription = ResourceUtils.getFormattedString(R.string.accessibility_postfix_button, viewText);
        textView.setContentDescription(contentDescription);
    }

    /**
     * Created once per inflated row and stored as its tag, so later binds skip the findViewById
     * calls.
     */
    public class TodoViewHolder {
        TodoSwipeRowViewGroup swipeRow;
        View leftView;
        View rightView;

        ImageView completeImage;
        ImageView deleteImage;

        ImageView importantImage;
        CheckBox checkBox;

        TextView titleView;
        TextView assigneeView; // 담당자 표기용
        TextView groupNameView; // 그룹명 표기용
        TextView endDateView; // 마감일
    }

    /**
     * Sets every style property in both branches, so a recycled row never keeps the completed look
     * of its previous item.
     */
    private void applyRowType(TodoViewHolder holder, TodoRowType type) {
        holder.swipeRow.findViewById(R.id.todo_list_item_view).setBackgroundResource(type.backgroundResId);
        holder.swipeRow.findViewById(R.id.center_divider).setBackgroundResource(type.rowDividerResId);

        // Completed rows get half-opacity, struck-through titles; normal rows get full opacity and
        // no strike.
        float alpha = type == TodoRowType.COMPLETED ? 0.5f : 1.0f;
        holder.titleView.setTextColor(type.getContentColor(context));
        holder.titleView.setAlpha(alpha);

        boolean isStrikeThru = type == TodoRowType.COMPLETED;
        holder.titleView.getPaint().setStrikeThruText(isStrikeThru);

        holder.importantImage.setImageResource(type.importantDrawable);

        holder.endDateView.setTextColor(type.getSubContentColor(context));
        holder.assigneeView.setTextColor(type.getSubContentColor(context));
        holder.groupNameView.setTextColor(type.getSubContentColor(context));
    }

    /**
     * Updates the list and redraws before the database delete with partial sync; unlike the swipe
     * delete it posts no refresh event.
     */
    public void removeItem(TodoUIResource todoUIResource) {
        items.remove(todoUIResource);
        notifyDataSetChanged();
        todoBo.deleteTodo(todoUIResource.todoId, SyncType.PARTIAL);
    }

    @Override
    public TodoUIResource getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts after any removal above it.
        return position;
    }

    /**
     * Long.parseLong throws NumberFormatException if the stored setting is null or not a number.
     */
    public long getDefaultGroupId() {
        Settings settings = AppComponents.settings();
        String todoDefaultGroupDomainId = settings.getValue(Settings.TODO_DEFAULT_GROUP_ID);
        return Long.parseLong(todoDefaultGroupDomainId);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public final int getViewTypeCount() {
        // With one view type, any recycled convertView can be bound to any item.
        return 1;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        final TodoUIResource todoResource = getItem(position);
        TodoViewHolder holder;

        boolean completed = todoResource.isCompleted();
        if (convertView == null) {
            // Inflated without a parent, so the layout params are set by hand: 63dp tall, for
            // example 126px at density 2.
            convertView = inflater.inflate(R.layout.todo_list_item_swipe_layout, null);

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (63 * dm.density));
            convertView.setLayoutParams(params);

            holder = new TodoViewHolder();

            holder.swipeRow = (TodoSwipeRowViewGroup) convertView.findViewById(R.id.todo_swipe_view);
            holder.leftView = convertView.findViewById(R.id.swipe_left_view);
            holder.rightView = convertView.findViewById(R.id.swipe_right_view);
            holder.completeImage = (ImageView) convertView.findViewById(R.id.todo_complete_image);
            holder.deleteImage = (ImageView) convertView.findViewById(R.id.todo_delete_image);

            holder.titleView = (TextView) convertView.findViewById(R.id.todo_list_item_title);
            holder.importantImage = (ImageView) convertView.findViewById(R.id.todo_item_important);

            holder.assigneeView = (TextView) convertView.findViewById(R.id.assignee_name);
            holder.groupNameView = (TextView) convertView.findViewById(R.id.todo_group_name);

            holder.endDateView = (TextView) convertView.findViewById(R.id.end_date);
            // The listener is attached once per inflated row; the position tag it reads is
            // refreshed on every bind.
            holder.importantImage.setOnClickListener(importantClickListener);

            convertView.setTag(holder);

        } else {
            holder = (TodoViewHolder) convertView.getTag();
        }

        // Style comes first so bindEndDate can still override the end date colour with todayColor.
        applyRowType(holder, completed ? TodoRowType.COMPLETED : TodoRowType.NORMAL);
        // The divider is hidden on the first row only.
        holder.swipeRow.findViewById(R.id.center_divider).setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        holder.titleView.setText(todoResource.content);
        // A new callback per bind points a recycled row's swipe actions at its current item.
        holder.swipeRow.setSwipeCallback(new TodoSwipeView(holder, todoResource));

        holder.importantImage.setTag(R.id.position, position);
        // The drawable level is the importance code, which selects the icon state.
        holder.importantImage.getDrawable().setLevel(todoResource.importantType.getCode());

        TodoImportantType importantType = todoResource.importantType;
        // NORMAL, IMPORTANT and VERY_IMPORTANT map to their spoken labels; any other type gives an
        // empty label.
        String importanceStateDescription =
                importantType == TodoImportantType.NORMAL ? ResourceUtils.getString5(R.string.accessibility_normal)
                        : importantType == TodoImportantType.IMPORTANT ? ResourceUtils.getString5(R.string.accessibility_important)
                                : importantType == TodoImportantType.VERY_IMPORTANT ? ResourceUtils
                                        .getString5(R.string.accessibility_very_important) : "";
        String contentDescription = ResourceUtils.getFormattedString(R.string.accessibility_todo_important, todoResource.content,
                importanceStateDescription);

        holder.importantImage.setContentDescription(contentDescription);

        bindEndDate(holder.endDateView, todoResource);
        // The assignee appears only when domainId is numeric and nonzero; otherwise it is blanked.
        if (isValidId(todoResource.domainId)) {
            setSubText(holder.assigneeView, todoResource.assigneeName);
        } else {
            holder.assigneeView.setText("");
        }

        // Inside a specific group every row shares that group, so the name is blanked.
        if (groupId <= 0) {
            setSubText(holder.groupNameView, todoResource.getDisplayGroupName());
        } else {
            holder.groupNameView.setText("");
        }
        // Runs after the texts are set because it measures the end date text just bound.
        limitTitleWidth(todoResource, holder);

        applyColors(todoResource, holder);

        return convertView;
    }

    /**
     * Ties the row's click, complete and delete actions to the item bound at the time.
     */
    private final class TodoSwipeView extends TodoSwipeRowViewGroup.SwipeCallback {
        private final TodoViewHolder holder;
        private final TodoUIResource item;

        public TodoSwipeView(TodoViewHolder holder, TodoUIResource item) {
            this.holder = holder;
            this.item = item;
        }

        @Override
        public void onRowClicked() {
            // 수정 화면으로 이동
            WriteTodoActivity.start(context, item.todoId);
            Nds.sendEvent(NdsEvents.Screen.TASK, NdsEvents.Category.LIST, NdsEvents.Action.SELECT_TASK);
        }

        @Override
        public void onOkClicked() {
            // 완료/미완료 상태 변경
            Nds.sendEvent(NdsEvents.Screen.TASK, NdsEvents.Category.LIST, NdsEvents.Action.COMPLETE_ON_OFF);
            item.toggleComplete();
            notifyDataSetChanged();
            TodoUtils.refreshTodo(item.todoId);
        }

        @Override
        public void onDeleteClicked() {
            // 삭제
            Nds.sendEvent(NdsEvents.Screen.TASK, NdsEvents.Category.LIST, NdsEvents.Action.DELETE_TASK);
            // After removing, redrawing and deleting with partial sync, posts an event so the
            // quick-write button refreshes.
            items.remove(item);
            notifyDataSetChanged();
            todoBo.deleteTodo(item.todoId, SyncType.PARTIAL);
            EventBusProvider.post(new TodoEvent.RefreshQuickWriteButton());
        }
    }

    /**
     * 중요도 표시 클릭 리스너
     */
    private View.OnClickListener importantClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Nds.sendEvent(NdsEvents.Screen.TASK, NdsEvents.Category.LIST, NdsEvents.Action.SELECT_TASK);
            // The tag was set in getView, so this is the position of the item most recently bound
            // to this icon.
            int position = (Integer) v.getTag(R.id.position);
            TodoUIResource viewTodo = getItem(position);

            // 중요도
            TodoImportantType newImportantType = viewTodo.importantType.next();
            ImageView imageView = (ImageView) v;
            // The icon and the in-memory item change before the redraw, so the new level shows at
            // once.
            imageView.getDrawable().setLevel(newImportantType.getCode());
            viewTodo.importantType = newImportantType;

            // 뷰 업데이트
            notifyDataSetChanged();

            // DB 업데이트
            Todo todo = todoBo.getTodo(viewTodo.todoId);
            todo.importantType = newImportantType;
            todoBo.updateImportantType(todo, newImportantType);
            todoBo.updateTodo(null, todo, SyncType.PARTIAL);
        }
    };

    /** 완료여부에 따라서 달라질 수 있는 색상들을 관리 */
    enum TodoRowType {
        /**
         * The two types differ only in row background and importance drawable; divider and both
         * text colours are the same.
         */
        NORMAL(R.drawable.selector_todo_list_item_bg, R.color.theme_background, R.color.theme_schedule_name, R.color.theme_sub_info,
                R.drawable.level_importance_check),
        COMPLETED(R.drawable.selector_todo_list_completed_item_bg, R.color.theme_background, R.color.theme_schedule_name,
                R.color.theme_sub_info, R.drawable.level_importance_check_completed);

        int backgroundResId;
        int rowDividerResId;
        /**
         * Colour ids are resolved to ColorStateLists at each bind through the given context.
         */
        int contentColorId;
        int subContentColorId;
        int importantDrawable;

        TodoRowType(int backgroundResId, int rowDividerResId, int contentColorId, int subContentColorId, int importantDrawable) {
            this.backgroundResId = backgroundResId;
            this.rowDividerResId = rowDividerResId;
            this.contentColorId = contentColorId;
            this.subContentColorId = subContentColorId;
            this.importantDrawable = importantDrawable;
        }

        public ColorStateList getContentColor(Context context) {
            return context.getResources().getColorStateList(contentColorId);
        }

        public ColorStateList getSubContentColor(Context context) {
            return context.getResources().getColorStateList(subContentColorId);
        }
    }

    void setGroupId(long groupId) {
        // Takes effect at the next bind; the adapter does not refresh itself here.
        this.groupId = groupId;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
