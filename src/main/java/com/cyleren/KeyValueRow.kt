/*
 * Maps key_value rows to KeyValueRow and back: the id is read as non-null text, while the value
 * column may be null.
 */
package com.cyleren

import android.content.ContentValues
import android.database.Cursor

data class KeyValueRow(val id: String, val value: String?)

object KeyValueTable : DataTable<KeyValueRow>("key_value") {
    override fun toContentValues(row: KeyValueRow) = ContentValues().apply {
        put("id", row.id)
        put("value", row.value)
    }

    override fun fromCursor(cursor: Cursor) =
        KeyValueRow(cursor.text("id"), cursor.getString(cursor.getColumnIndexOrThrow("value")))
}
