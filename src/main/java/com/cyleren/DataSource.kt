package com.cyleren

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The library's SQLite database: the key-value table and the scheduled-tasks table. Values always
 * go to SQLite as bound parameters.
 */
class DataSource(context: Context) : SQLiteOpenHelper(context, "cyleren.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE ${KeyValueTable.name} (id TEXT PRIMARY KEY, value TEXT)")
        db.execSQL(
            "CREATE TABLE ${ScheduledTasksTable.name} (id TEXT PRIMARY KEY, name TEXT, " +
                "priority INTEGER, state TEXT, schedule_type TEXT, jobs TEXT, " +
                "execute_triggers TEXT, interruption_triggers TEXT, is_running INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Version 1 is the only schema so far: nothing to migrate.
    }

    /** The rows where each column equals the value at the same position. */
    fun <T> query(table: DataTable<T>, columns: List<String>, values: List<String>): List<T> {
        val selection = columns.joinToString(" AND ") { "$it = ?" }.ifEmpty { null }
        readableDatabase.query(table.name, null, selection, values.toTypedArray(), null, null, null)
            .use { cursor ->
                val rows = ArrayList<T>()
                while (cursor.moveToNext()) rows.add(table.fromCursor(cursor))
                return rows
            }
    }

    /** Inserts the row, replacing one with the same id. */
    fun insert(table: DataTable<*>, contentValues: ContentValues): Long =
        writableDatabase.insertWithOnConflict(
            table.name, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE
        )

    fun update(table: DataTable<*>, contentValues: ContentValues, id: String): Int =
        writableDatabase.update(table.name, contentValues, "id = ?", arrayOf(id))

    /** Deletes the rows whose column holds one of the values; returns how many were deleted. */
    fun delete(table: DataTable<*>, column: String, values: List<String>): Int =
        writableDatabase.delete(
            table.name,
            "$column IN (${values.joinToString(",") { "?" }})",
            values.toTypedArray()
        )

    fun <T> findById(table: DataTable<T>, id: String): T? =
        query(table, listOf("id"), listOf(id)).firstOrNull()

    object TaskQueries {
        fun <T> getAllRows(dataSource: DataSource, table: DataTable<T>): List<T> =
            dataSource.query(table, emptyList(), emptyList())
    }
}
