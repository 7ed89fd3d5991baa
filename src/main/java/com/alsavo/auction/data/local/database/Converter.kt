/*
 * Lets Room store a list of FileEntity in a single text column. Each entity is written as its
 * toString() text inside a JSON array, and each array element is read back by parsing it with
 * Gson.
 */
package com.alsavo.auction.data.local.database

import android.arch.persistence.room.TypeConverter
import com.alsavo.auction.data.model.entity.FileEntity
import com.google.gson.Gson
import org.json.JSONArray

class Converter {
    @TypeConverter
    fun fileEntityToJsonArray(entityList: List<FileEntity>?): String? {
        if (entityList == null) return null
        val jsonArray = JSONArray()
        entityList.forEach { fileEntity -> jsonArray.put(fileEntity.toString()) }
        return jsonArray.toString()
    }

    @TypeConverter
    fun fileEntityFromJsonArray(jsonArray: String?): List<FileEntity>? {
        // A null column stays null rather than turning into an empty list.
        if (jsonArray == null) return null

        val fileList = ArrayList<FileEntity>()
        val itemsJsonArray = JSONArray(jsonArray)
        for (i in 0 until itemsJsonArray.length())
            fileList.add(Gson().fromJson(itemsJsonArray.get(i).toString(), FileEntity::class.java))

        return fileList
    }
}
