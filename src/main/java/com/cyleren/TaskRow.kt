/*
 * Converts scheduled tasks to flat SQLite rows and back. ScheduledTasksTable maps TaskRow to the
 * scheduled_tasks columns, storing is_running as 1 or 0 and reading any value other than 1 as
 * false. TaskMapper flattens a Task into a TaskRow by joining job names and trigger type names
 * with commas, and rebuilds a Task by splitting those lists and turning each trigger type back
 * into a trigger. Reading a row back therefore works only for schedule and trigger types that the
 * enums and the trigger switch know.
 */
package com.cyleren

import android.content.ContentValues
import android.database.Cursor

data class TaskRow(
    val id: String,
    val name: String,
    val priority: Int,
    val state: String,
    val scheduleType: String,
    val jobs: String,
    val executeTriggers: String,
    val interruptionTriggers: String,
    val isRunning: Boolean
)

object ScheduledTasksTable : DataTable<TaskRow>("scheduled_tasks") {
    override fun toContentValues(row: TaskRow) = ContentValues().apply {
        put("id", row.id)
        put("name", row.name)
        put("priority", row.priority)
        put("state", row.state)
        put("schedule_type", row.scheduleType)
        put("jobs", row.jobs)
        put("execute_triggers", row.executeTriggers)
        put("interruption_triggers", row.interruptionTriggers)
        put("is_running", if (row.isRunning) 1 else 0)
    }

    override fun fromCursor(cursor: Cursor) = TaskRow(
        id = cursor.text("id"),
        name = cursor.text("name"),
        priority = cursor.getInt(cursor.getColumnIndexOrThrow("priority")),
        state = cursor.text("state"),
        scheduleType = cursor.text("schedule_type"),
        jobs = cursor.text("jobs"),
        executeTriggers = cursor.text("execute_triggers"),
        interruptionTriggers = cursor.text("interruption_triggers"),
        isRunning = cursor.getInt(cursor.getColumnIndexOrThrow("is_running")) == 1
    )
}

/** Task <-> TaskRow. Jobs are stored by name and triggers by their TriggerType. */
class TaskMapper(private val dataSourceHolder: DataSourceHolder) {

    fun toRow(task: Task) = TaskRow(
        id = task.id,
        name = task.name,
        priority = task.priority,
        state = task.state,
        scheduleType = task.schedule.type.name,
        jobs = task.jobs.joinToString(",") { it.name },
        executeTriggers = task.executeTriggers.joinToString(",") { it.getType().name },
        interruptionTriggers = task.interruptionTriggers.joinToString(",") { it.getType().name },
        isRunning = task.isRunning
    )

    fun toTask(row: TaskRow) = Task(
        id = row.id,
        name = row.name,
        priority = row.priority,
        state = row.state,
        schedule = Schedule(ScheduleType.valueOf(row.scheduleType)),
        jobs = names(row.jobs).map(::Job),
        executeTriggers = names(row.executeTriggers).map(::trigger),
        interruptionTriggers = names(row.interruptionTriggers).map(::trigger),
        isRunning = row.isRunning
    )

    /**
     * Splitting an empty string gives one empty element, which the filter drops, so a task with no
     * jobs or triggers reads back with empty lists: "" becomes [].
     */
    private fun names(joined: String) = joined.split(",").filter { it.isNotEmpty() }

    /**
     * Only DEVICE_BOOT has a class here; a stored NETWORK_CONNECTED trigger makes reading the row
     * throw, and an unknown name makes valueOf throw.
     */
    private fun trigger(type: String): Trigger = when (TriggerType.valueOf(type)) {
        TriggerType.DEVICE_BOOT -> DeviceBootTrigger(dataSourceHolder)
        else -> throw IllegalArgumentException("No trigger class for $type")
    }
}
