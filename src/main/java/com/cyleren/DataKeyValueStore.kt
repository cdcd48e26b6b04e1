/*
 * Stores string settings as rows of a key-value table keyed by row id, with longs and the GDPR
 * consent flag kept as their string forms. Every method locks on the shared dataSource, so these
 * calls serialize with any other code locking that object, and nested calls re-enter the same
 * monitor.
 */
package com.cyleren

class DataKeyValueStore(
    private val dataSource: DataSource,
    private val keyValueTable: DataTable<KeyValueRow>
): KeyValueRepository{
    override fun isGdprConsentGiven(): Boolean {
        synchronized(dataSource) {
            // A missing row or any value other than "true" (ignoring case) reads as false, because
            // String.toBoolean accepts only "true".
            return getEntry("gdpr_consent_given")?.value?.toBoolean() ?: false
        }
    }

    override fun getString(key: String, defaultVal : String?) : String?{
        synchronized(dataSource){
            return getEntry(key)?.value ?: defaultVal
        }
    }

    fun getEntry(key: String): KeyValueRow? {
        synchronized(dataSource) {
            return dataSource.query(
                keyValueTable,
                listOf("id"),
                listOf(key)
            ).firstOrNull()
        }
    }

    fun deleteEntry(key: String){
        synchronized(dataSource){
            dataSource.delete(keyValueTable, "id", listOf(key))
        }
    }

    override fun getLong(key: String, default: Long?): Long? {
        synchronized(dataSource){
            // Only a missing row falls back to default; a stored value that is not a valid long
            // makes toLong throw NumberFormatException.
            return getEntry(key)?.value?.toLong() ?: default
        }
    }

    override fun putString(key: String, value: String) {
        synchronized(dataSource) {
            val contentValues = keyValueTable.toContentValues(
                KeyValueRow(
                    id = key,
                    value = value
                )
            )
            dataSource.insert(keyValueTable,contentValues)
        }
    }

    /**
     * The value comes before the key here, the reverse of putString's order.
     */
    override fun putLong(value: Long, key: String) {
        synchronized(dataSource) {
            putString(key, value.toString())
        }
    }

    override fun setGdprConsentGiven(consent: Boolean) {
        synchronized(dataSource) {
            putString(
                "gdpr_consent_given",
                consent.toString()
            )
        }
    }

    override fun removeKey(key: String) {
        synchronized(dataSource) {
            deleteEntry(key)
        }
    }
}
