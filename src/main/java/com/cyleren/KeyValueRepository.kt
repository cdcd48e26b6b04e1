/*
 * Declares a key-value store: strings and longs by key with caller defaults, key removal, and a
 * consent flag.
 */
package com.cyleren

interface KeyValueRepository {
    fun isGdprConsentGiven(): Boolean
    fun setGdprConsentGiven(consent: Boolean)
    fun getString(key: String, defaultVal: String?): String?
    fun getLong(key: String, default: Long?): Long?
    fun putString(key: String, value: String)
    fun putLong(value: Long, key: String)
    fun removeKey(key: String)
}
