/*
 * Persists the category list as a JSON string in shared preferences. It loads the list once when
 * the helper is built and writes it back whenever the property is assigned.
 */
package com.alsavo.auction.data.local

import android.content.Context
import android.content.SharedPreferences
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PreferencesHelper(val context: Context) {

    companion object {
        private const val PREF_CATEGORIES = "PREF_CATEGORIES"
    }

    private val preferences: SharedPreferences = context.getSharedPreferences("com.alsavo.quid", android.content.Context.MODE_MULTI_PROCESS)

    /**
     * Gson needs the anonymous TypeToken subclass to keep the element type; without it, Gson would
     * not know the list holds CategoryEntity.
     */
    private inline fun <reified T> genericType(): Type = object : TypeToken<T>() {}.type

    fun clear() = preferences.edit().clear().apply()

    /**
     * Read only at construction, and a missing key falls back to an empty list. clear() wipes the
     * stored value but leaves this in-memory list as it was.
     */
    var categories: List<CategoryEntity> = Gson().fromJson(preferences.getString(PREF_CATEGORIES, Gson().toJson(arrayListOf<CategoryEntity>())), genericType<ArrayList<CategoryEntity>>())
        set(value) {
            field = value
            preferences.edit().putString(PREF_CATEGORIES, Gson().toJson(value)).apply()
        }
}
