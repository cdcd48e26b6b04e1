package com.cyleren

import android.content.ContentValues
import android.database.Cursor

/** A table's name and the mapping between its rows and SQLite. */
abstract class DataTable<T>(val name: String) {
    abstract fun toContentValues(row: T): ContentValues
    abstract fun fromCursor(cursor: Cursor): T
}

internal fun Cursor.text(column: String): String = getString(getColumnIndexOrThrow(column))
