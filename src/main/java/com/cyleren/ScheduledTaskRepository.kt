/*
 * Keeps scheduled tasks in a database table and tracks running tasks in the in-memory list held by
 * runningTaskDatasource. Table access locks on dataSource, while list access locks on the list
 * itself, so the two locks guard separate state. Construction puts any stored STARTED task back to
 * WAITING_FOR_TRIGGERS. An atomic flag follows whether a task with a SEND_MLVIS_LOGS job is
 * running, and the last intensive run time is kept through the key-value repository.
 */
package com.cyleren

import java.util.concurrent.atomic.AtomicBoolean

class ScheduledTaskRepository : TaskRepository {
    /**
     * Set when a task containing a SEND_MLVIS_LOGS job is added to the running list, and cleared
     * when such a task is removed.
     */
    private val sendMlvisLogsFlag = AtomicBoolean(false)

    companion object {

        const val LAST_INTENSE_TASK_RUN_TIME_KEY = "last_intensive_task_run_time"

    }

    private val dataSource: DataSource
    private val taskMapper: TaskMapper
    private val runningTaskDatasource: RunningTaskDatasource
    private val scheduledTasksTable: DataTable<TaskRow>
    private val keyValueRepository: KeyValueRepository

    constructor(
        dataSource: DataSource,
        taskMapper: TaskMapper,
        runningTaskDatasource: RunningTaskDatasource,
        scheduledTasksTable: DataTable<TaskRow>,
        keyValueRepository: KeyValueRepository
    ) {
        this.dataSource = dataSource
        this.taskMapper = taskMapper
        this.runningTaskDatasource = runningTaskDatasource
        this.scheduledTasksTable = scheduledTasksTable
        this.keyValueRepository = keyValueRepository
        // The reset runs under the dataSource lock before any other method can be called on this
        // instance.
        synchronized(dataSource) { resetStartedTasks() }
    }

    override fun setLastIntensiveTaskRunTime(time: Long) {
        keyValueRepository.putLong(time, LAST_INTENSE_TASK_RUN_TIME_KEY)
    }

    override fun isScheduledByName(task: Task): Boolean {
        return synchronized(dataSource) {
            DataSource.TaskQueries
                .getAllRows(dataSource, scheduledTasksTable)
                .any { it.name == task.name }
        }
    }

    override fun getTaskPriority(task: Task): Int {
        return synchronized(dataSource) {
            dataSource.findById(scheduledTasksTable, task.id)?.priority ?: -1
        }
    }

    /**
     * Deletes every stored row whose name matches the task's name and returns the result of
     * dataSource.delete, so calling it changes the table.
     */
    override fun countTasksByName(task: Task): Int {
        return synchronized(dataSource) {
            dataSource.delete(scheduledTasksTable, "name", listOf(task.name))
        }
    }

    override fun addOrUpdateRunningTask(task: Task): Int {
        task.validate()
        if (task.jobs.any { it.name == "SEND_MLVIS_LOGS" }) {
            sendMlvisLogsFlag.set(true)
        }
        // A task with a matching id replaces that entry in place, keeping its position; otherwise
        // the task is appended. The method returns 1 in both cases.
        synchronized(runningTaskDatasource.tasks) {
            val index = runningTaskDatasource.tasks.indexOfFirst { it.id == task.id }
            if (index >= 0) {
                runningTaskDatasource.tasks[index] = task
            } else {
                runningTaskDatasource.tasks.add(task)
            }
        }
        return 1
    }

    override fun getTaskByName(task: Task): Task? {
        return synchronized(dataSource) {
            dataSource
                .query(scheduledTasksTable, listOf("name"), listOf(task.name))
                .firstOrNull()?.let(taskMapper::toTask)
        }
    }

    override fun removeRunningTask(task: Task): Boolean {
        if (task.jobs.any { it.name == "SEND_MLVIS_LOGS" }) {
            sendMlvisLogsFlag.set(false)
        }
        return synchronized(runningTaskDatasource.tasks) {
            val initialSize = runningTaskDatasource.tasks.size
            // Removes every entry TaskMatchPredicate accepts; the result is true only if the list
            // got smaller, meaning at least one entry was removed.
            runningTaskDatasource.tasks.removeAll(TaskMatchPredicate(task))
            runningTaskDatasource.tasks.size < initialSize
        }
    }

    override fun replaceTask(task: Task): Long {
        synchronized(dataSource) {
            // Rows with the same name are deleted first, so under the dataSource lock the insert
            // leaves one row for this name instead of adding a duplicate.
            countTasksByName(task)
            dataSource.insert(
                scheduledTasksTable,
                scheduledTasksTable.toContentValues(taskMapper.toRow(task))
            )
        }
        return 1
    }

    override fun storeTask(task: Task): Long {
        synchronized(dataSource) {
            // Does the same delete-then-insert as replaceTask.
            countTasksByName(task)
            dataSource.insert(
                scheduledTasksTable,
                scheduledTasksTable.toContentValues(taskMapper.toRow(task))
            )
        }
        return 1
    }

    override fun markTaskNotRescheduled(task: Task): Task? {
        return setTaskRunningFlag(task, running = false)
    }

    override fun isTaskRunning(task: Task): Boolean {
        return synchronized(runningTaskDatasource.tasks) {
            runningTaskDatasource.tasks.any { it.id == task.id }
        }
    }

    override fun getNonEventBasedTasks(): List<Task> {
        return synchronized(dataSource) {
            // Loads every row and filters in memory, whereas getEventBasedTasks filters on the
            // schedule_type column in the query.
            DataSource.TaskQueries
                .getAllRows(dataSource, scheduledTasksTable)
                .map(taskMapper::toTask)
                .filter { it.schedule.type != ScheduleType.EVENT_BASED }
        }
    }

    override fun getAllTasks(): List<Task> {
        return synchronized(dataSource) {
            DataSource.TaskQueries.getAllRows(dataSource, scheduledTasksTable).map(taskMapper::toTask)
        }
    }

    override fun getEventBasedTasks(): List<Task> {
        return synchronized(dataSource) {
            dataSource
                .query(scheduledTasksTable, listOf("schedule_type"), listOf("EVENT_BASED"))
                .map(taskMapper::toTask)
        }
    }

    // Tasks left in the STARTED state are put back to waiting for their triggers.
    fun resetStartedTasks() {
        val rows =
            dataSource.query(
                scheduledTasksTable,
                listOf("state"),
                listOf("STARTED")
            )
        // Each row is rewritten with only its state changed and is updated by its id.
        rows.forEach { row ->
            val updatedRow = row.copy(
                state = "WAITING_FOR_TRIGGERS"
            )
            val values = scheduledTasksTable.toContentValues(updatedRow)
            dataSource.update(scheduledTasksTable, values, updatedRow.id)
        }
    }

    override fun getLastIntensiveTaskRunTime(): Long {
        // Falls back to 0 when no time is stored, both through the default and when the repository
        // returns null.
        return keyValueRepository.getLong(LAST_INTENSE_TASK_RUN_TIME_KEY, 0) ?: 0
    }

    override fun getRunningTasks(): List<Task> {
        return runningTaskDatasource.getAll()
    }

    fun countTasksWithTrigger(trigger: Trigger): Int {
        synchronized(dataSource) {
            // A task is counted once for each list it appears in and once for each trigger list
            // holding the trigger. For example, a running, non-event-based task with the trigger
            // in both its execute and interruption lists adds 2 + 2 = 4.
            return countMatchingTasks(runningTaskDatasource.getAll(), trigger) +
                countMatchingTasks(getNonEventBasedTasks(), trigger)
        }
    }

    override fun getTaskAndMarkRunning(task: Task): Task? {
        return setTaskRunningFlag(task, running = true)
    }

    fun countMatchingTasks(tasks: List<Task>, trigger: Trigger): Int {
        var count = 0
        synchronized(dataSource) {
            for (task in tasks) {
                if (task.executeTriggers.contains(trigger)) count++
                if (task.interruptionTriggers.contains(trigger)) count++
            }
        }
        return count
    }

    // Only a task that is already stored gets updated; otherwise the given task is returned unchanged.
    fun setTaskRunningFlag(task: Task, running: Boolean): Task {
        var result = task
        synchronized(dataSource) {
            // The existence check matches by name, while the update writes the row selected by the
            // id of the copied task.
            if (getTaskByName(task) != null) {
                result = task.copy(isRunning = running)
                val row = taskMapper.toRow(result)
                dataSource.update(scheduledTasksTable, scheduledTasksTable.toContentValues(row), row.id)
            }
        }
        return result
    }
}
