/*
 * Declares the task store: stored tasks queried whole, by schedule type or against a given task, a
 * last intensive-run time, and running tasks that can be added, removed and marked.
 */
package com.cyleren

interface TaskRepository {
    fun setLastIntensiveTaskRunTime(time: Long)
    fun getLastIntensiveTaskRunTime(): Long
    fun isScheduledByName(task: Task): Boolean
    fun getTaskPriority(task: Task): Int
    fun countTasksByName(task: Task): Int
    fun getTaskByName(task: Task): Task?
    fun replaceTask(task: Task): Long
    fun storeTask(task: Task): Long
    fun getAllTasks(): List<Task>
    fun getEventBasedTasks(): List<Task>
    fun getNonEventBasedTasks(): List<Task>
    fun addOrUpdateRunningTask(task: Task): Int
    fun removeRunningTask(task: Task): Boolean
    fun isTaskRunning(task: Task): Boolean
    fun getRunningTasks(): List<Task>
    fun getTaskAndMarkRunning(task: Task): Task?
    fun markTaskNotRescheduled(task: Task): Task?
}
