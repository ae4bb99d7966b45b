package com.nhn.android.calendar.feature.mobile.todo.home.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.mobile.auth.LoginSupportEntryPoint
import com.nhn.android.calendar.core.mobile.data.loader.ScheduleUiResourceLoader
import com.nhn.android.calendar.core.mobile.data.repository.DefaultTodoRepository
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendar
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup
import com.nhn.android.calendar.core.mobile.designsystem.component.DialogState
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.model.todo.TodoCompleteType
import com.nhn.android.calendar.core.model.todo.TodoDomainModel
import com.nhn.android.calendar.drawn
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeViewModel
import com.nhn.android.calendar.feature.mobile.todo.write.logic.TodoWriteViewModel
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteActivity
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoDataProcessState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteDomainState
import com.nhn.android.calendar.feature.todo.common.logic.TodoUtilsEntryPoint
import com.nhn.android.calendar.idleUntil
import com.nhn.android.calendar.inkContrast
import com.nhn.android.calendar.touch
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeRange
import dagger.hilt.EntryPoints
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class TodoHomeActivityTest {

    // The app initializes WorkManager by hand at each start; the process-wide instance goes with the test.
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private var todoCalendarId = 0L


    /**
     * Walks a view and all its descendants depth first, parent before children, and lazily, so a
     * search ending in first or any stops as soon as it matches.
     */
    private fun View.all(): Sequence<View> = sequenceOf(this) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    /**
     * The same lazy walk over Compose semantics nodes; it is run on the unmerged tree so each text
     * keeps its own node and its own bounds.
     */
    private fun SemanticsNode.all(): Sequence<SemanticsNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }

    /**
     * Moves the screen's clock on by a frame and draws it. The app reads its data on its own threads, which
     * the screen's clock doesn't move: each frame also gives them a moment (as idleUntil does).
     */
    private fun drawFrame(screen: android.app.Activity) {
        // Moves the main looper's clock on by 50 ms and runs the tasks that fall due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        screen.window.decorView.drawn()
        Thread.sleep(30)
    }

    /** Lets the screen compose frame by frame until it shows [text], as an accessibility service reads it. */
    private fun shown(screen: android.app.Activity, text: String): SemanticsNode? = shown(screen) { it == text }

    /**
     * Tries up to 100 frames, which moves the screen's clock by 100 × 50 ms = 5 s, and returns
     * null if the text never appears; callers that expect the text use !! so a missing text fails
     * right there.
     */
    private fun shown(screen: android.app.Activity, matches: (String) -> Boolean): SemanticsNode? {
        repeat(100) {
            drawFrame(screen)
            // Each Compose host in the view tree is a ViewRootForTest; a node matches when any
            // entry of its Text property satisfies matches, and the first match returns at once.
            screen.window.decorView.all().filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
                .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { matches(it.text) } }
                ?.let { return it }
        }
        return null
    }

    /**
     * A new repository over the same DAOs the screens read, with the sync manager taken from the
     * app's Hilt graph; each call builds another instance.
     */
    private fun repository() = DefaultTodoRepository(
        DatabaseFactory.todoDAO(),
        DatabaseFactory.todoGroupDAO(),
        DatabaseFactory.todoCalendarDAO(),
        DatabaseFactory.todoRepetitionDAO(),
        DatabaseFactory.todoNotiDAO(),
        EntryPointAccessors.fromApplication(ApplicationProvider.getApplicationContext(), TodoUtilsEntryPoint::class.java)
            .todoSyncManager(),
    )

    @Before
    fun syncedTodoCalendarWithAGroup() {
        // What a first sync leaves behind: a signed-in account, the sync time, the todo calendar
        // and one group.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // An online device: the active network has internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Records an internet-capable network as the active one, so code that asks
        // ConnectivityManager sees the device online.
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, Datetime().toString())
        todoCalendarId = DatabaseFactory.todoCalendarDAO().insert(TodoCalendar().apply {
            calendarName = "Todo"
            calendarPath = "/todo/1"
            domainName = "calendar"
            domainId = "1"
            openUrl = ""
            syncToken = "sync-1"
            calendarType = CalendarType.NEWTODO
            aclRole = ACLRole.MASTER
            actionType = AlarmActionType.POPUP
        })
        DatabaseFactory.todoGroupDAO().insert(TodoGroup().apply {
            calendarId = todoCalendarId
            serverId = 11
            name = "Work"
            registerDatetime = Datetime().toString()
            modifyDatetime = registerDatetime
        })
    }

    /**
     * Set by openWrite to the write activity it built last; reading it before any openWrite call
     * throws, as for any unset lateinit.
     */
    private lateinit var writeScreen: TodoWriteActivity

    private fun openWrite(intent: android.content.Intent): TodoWriteViewModel {
        val activity = Robolectric.buildActivity(TodoWriteActivity::class.java, intent).setup().get()
        writeScreen = activity
        val model = ViewModelProvider(activity)[TodoWriteViewModel::class.java]
        idleUntil { model.domainState.value is TodoWriteDomainState.Loaded }
        return model
    }

    /**
     * onSaveClick only starts the save; the wait covers its completion, and the assert fails the
     * test if the wait ended without Saved.
     */
    private fun saveAndWait(model: TodoWriteViewModel) {
        model.onSaveClick()
        idleUntil { model.dataProcessState.value == TodoDataProcessState.Saved }
        assertEquals(TodoDataProcessState.Saved, model.dataProcessState.value)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTodoIsAddedToItsGroupAndDayMarkedDoneEditedAndDeleted() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The home lists the current month's todos.
        val day = LocalDate.now()
        val todos = DatabaseFactory.todoDAO()

        val write = openWrite(TodoWriteActivity.getTodoAddIntent(app, day))
        assertEquals(todoCalendarId, (write.domainState.value as TodoWriteDomainState.Loaded).todoDomainModel.todoCalendarId)
        // 11 is the server id of the group written in @Before.
        write.setTodoGroupId(11)
        // Typed into the compact sheet, which shows no save: the keyboard's Done saves it.
        idleUntil { writeScreen.window.decorView.all().any { it is EditText } }
        // The first EditText in the sheet is taken as the title field.
        val title = writeScreen.window.decorView.all().filterIsInstance<EditText>().first()
        title.setText("Buy milk")
        title.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idleUntil { write.dataProcessState.value == TodoDataProcessState.Saved }
        val added = todos.getTodosBetween(day, day, null, true).single()
        assertEquals("Buy milk", added.todoContent)

        val home = Robolectric.buildActivity(TodoHomeActivity::class.java).setup().get()
        val homeModel = ViewModelProvider(home)[TodoHomeViewModel::class.java]
        idleUntil { homeModel.getUiState().value is TodoHomeUiState.Success }
        assertTrue((homeModel.getUiState().value as TodoHomeUiState.Success).todoGroups.any { it.groupName == "Work" })
        // Its row is drawn and stays, to be marked done below (a row at rest read as swiped away
        // deleted itself).
        assertTrue(shown(home, "Buy milk") != null)
        val todo = repository().findTodo(0, added.todoId)!!
        assertEquals(11L, todo.todoGroupServerId)
        assertEquals(day, todo.endDate)
        var refreshed = false
        // Waiting on the callback puts the database read below after the toggle's work.
        homeModel.toggleComplete(todo.toTodoUiModel() as TodoUiModel.Item) { refreshed = true }
        idleUntil { refreshed }
        assertEquals(TodoCompleteType.DONE, repository().findTodo(0, added.todoId)!!.completeType)

        // Editing waits until the sync has given the todo its server id.
        todos.updateTodo(todos.getTodoById(added.todoId)!!.apply { todoServerId = "todo-1" })
        val edit = openWrite(TodoWriteActivity.getTodoEditIntent(app, added.todoId))
        // A finger on the due date's own setting opens its wheel on the date, which stays as it was.
        val custom = shown(writeScreen, app.getString(com.nhn.android.calendar.R.string.alarm_type_custom))!!
        // Touches the centre of the label's bounds in window coordinates, then draws 40 frames, 2
        // s of screen clock, so whatever the touch opens has settled before the date is read.
        writeScreen.window.decorView.touch(custom.boundsInWindow.center)
        repeat(40) { drawFrame(writeScreen) }
        assertEquals(day, (edit.domainState.value as TodoWriteDomainState.Loaded).todoDomainModel.endDate)
        // The edit goes through the ViewModel rather than the sheet's views.
        edit.setContent("Buy oat milk")
        saveAndWait(edit)
        assertEquals("Buy oat milk", repository().findTodo(0, added.todoId)!!.todoContent)

        val delete = openWrite(TodoWriteActivity.getTodoEditIntent(app, added.todoId))
        delete.onDeleteClick()
        (delete.dialogState as DialogState.Normal).onConfirmClick()
        idleUntil { delete.dataProcessState.value == TodoDataProcessState.Removed }
        assertTrue(todos.getTodosBetween(day, day, null, true).isEmpty())
    }

    @Test
    fun backOnASavedTodoLeftAsItWasClosesTheWriterWithoutAsking() {
        val day = LocalDate.now()
        repository().updateTodo(TodoDomainModel.create(todoCalendarId, 0, day, "Pay rent").copy(todoGroupServerId = 11, todoServerId = "todo-1"), null, null)
        val todoId = DatabaseFactory.todoDAO().getTodosBetween(day, day, null, true).single().todoId
        val write = openWrite(TodoWriteActivity.getTodoEditIntent(ApplicationProvider.getApplicationContext(), todoId))
        writeScreen.onBackPressedDispatcher.onBackPressed()
        // A 50 ms clock step lets the back handling run until the activity is finishing.
        idleUntil(clockStep = Duration.ofMillis(50)) { writeScreen.isFinishing }
        // dialogState stays null when no discard question was raised.
        assertEquals(null, write.dialogState)
        assertTrue(writeScreen.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun twoTicksInOneVisitBothShowStruckThrough() {
        listOf("Pay rent", "Call mom").forEach {
            repository().updateTodo(TodoDomainModel.create(todoCalendarId, 0, LocalDate.now(), it).copy(todoGroupServerId = 11), null, null)
        }
        val home = Robolectric.buildActivity(TodoHomeActivity::class.java).setup().get()
        for (title in listOf("Pay rent", "Call mom")) {
            // A finger on the check box before the title.
            val row = shown(home, title)!!.boundsInWindow
            // The check box sits left of the title text, so the touch goes one row height left of
            // the text's left edge at its vertical centre; bounds with left 120 and height 40 put
            // it at x 80.
            home.window.decorView.touch(Offset(row.left - row.height, row.center.y))
            // Draws up to 100 frames and stops at the first one in which the title's laid-out
            // style has a line through it.
            val struck = (1..100).any {
                drawFrame(home)
                val layout = mutableListOf<TextLayoutResult>()
                // GetTextLayoutResult fills the list with the text's current layout, whose input
                // style carries the decoration the row applies.
                shown(home, title)!!.config[SemanticsActions.GetTextLayoutResult].action!!(layout)
                layout.single().layoutInput.style.textDecoration == TextDecoration.LineThrough
            }
            // The title is the failure message, naming which tick did not show.
            assertTrue(title, struck)
        }
    }

    @Test
    fun aTodoShowsOnItsDayAndMarkingItDoneHidesItUnlessCompletedOnesAreShown() = runBlocking {
        val repository = repository()
        val day = LocalDate.now().plusDays(1)
        repository.updateTodo(
            TodoDomainModel.create(todoCalendarId, 0, day, "Pay rent").copy(todoGroupServerId = 11),
            null,
            null,
        )
        val range = LocalDateRange.of(day, day)
        val todo = repository.getTodoResources(range, false).single()
        assertEquals("Pay rent", todo.todoContent)
        assertEquals(11L, todo.todoGroupServerId)
        // The main screen's day view lists it among that day's events and todos.
        val dayStart = Datetime.today().plusDays(1)
        // The range covers tomorrow, from its start to one day later, as the main screen's day
        // view loads it.
        val dayView = ScheduleUiResourceLoader().loadDayResources(DatetimeRange(dayStart, dayStart.clone().addDays(1)))
        assertTrue(dayView.getEventTodoEvents().any { it.content == "Pay rent" })

        assertTrue(repository.setTodoDone(todo.todoId, false, false))
        assertTrue(repository.getTodoResources(range, false).isEmpty())
        assertEquals(TodoCompleteType.DONE, repository.getTodoResources(range, true).single().completeType)

        assertTrue(repository.setTodoDone(todo.todoId, true, false))
        assertEquals(TodoCompleteType.TODO, repository.getTodoResources(range, false).single().completeType)

        // An id with no row gives false rather than throwing.
        assertFalse(repository.setTodoDone(9999L, false, false))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "+night")
    fun underNightTheTitleReadsOnTheDarkTopBar() {
        val home = Robolectric.buildActivity(TodoHomeActivity::class.java).setup().get()
        // Under the night qualifier the title text must stand out from the bar behind it by a
        // contrast ratio above 4.5 to 1.
        assertTrue(contrastOf(home, shown(home, "할일")!!) > 4.5)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "+night")
    fun underNightTheWriteSheetsDueDateReads() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        openWrite(TodoWriteActivity.getTodoAddIntent(app, LocalDate.now()))
        // Twenty frames let the sheet's due date compose before it is searched for.
        repeat(20) { drawFrame(writeScreen) }
        // Formatting the due-date string with an empty date leaves only its fixed words, so any
        // shown text ending with them is the due-date line.
        val until = app.getString(com.nhn.android.calendar.R.string.dateformat_todo_duedate, "")
        val due = shown(writeScreen) { it.endsWith(until) }!!
        assertTrue(contrastOf(writeScreen, due) > 4.5)
    }

    /** The contrast of [node]'s text on the ground at its box's corner. */
    private fun contrastOf(screen: android.app.Activity, node: SemanticsNode): Double {
        // drawn renders the whole window, so the node's window bounds index straight into the
        // shot.
        val box = node.boundsInWindow
        val shot = screen.window.decorView.drawn()
        // The pixel at the box's top-left corner is taken as the background the text sits on, and
        // inkContrast rates the text inside the box against it.
        return shot.inkContrast(box, ground = shot.getPixel(box.left.toInt(), box.top.toInt()))
    }
}
