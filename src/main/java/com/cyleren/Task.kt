package com.cyleren

data class Task(
    val id: String,
    val name: String,
    val priority: Int,
    val state: String,
    val schedule: Schedule,
    val jobs: List<Job>,
    val executeTriggers: List<Trigger>,
    val interruptionTriggers: List<Trigger>,
    val isRunning: Boolean = false
) {
    fun validate() {
        require(name.isNotBlank()) { "A task needs a name" }
    }
}

data class Job(val name: String)

data class Schedule(val type: ScheduleType)

enum class ScheduleType { EVENT_BASED, PERIODIC }

/** Matches the tasks with the same id as the given one. */
class TaskMatchPredicate(private val task: Task) : (Task) -> Boolean {
    override fun invoke(other: Task): Boolean = other.id == task.id
}

/** The tasks running now, in memory only. */
class RunningTaskDatasource {
    val tasks: MutableList<Task> = ArrayList()

    fun getAll(): List<Task> = synchronized(tasks) { tasks.toList() }
}
