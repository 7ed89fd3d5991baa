/*
 * Declares the Room database with file, location filter and category tables, registers Converter
 * for list columns, and exposes one DAO per table. The schema version comes from a build constant,
 * so any change to these entities needs that constant raised.
 */
package com.alsavo.auction.data.local.database

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters
import com.alsavo.auction.BuildConfig
import com.alsavo.auction.data.local.database.dao.CategoryDao
import com.alsavo.auction.data.local.database.dao.FileDao
import com.alsavo.auction.data.local.database.dao.LocationFilterDao
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity

@Database(entities = [FileEntity::class, LocationFilterEntity::class, CategoryEntity::class], version = BuildConfig.VERSION_DATABASE, exportSchema = true)
@TypeConverters(Converter::class)
abstract class DataBase : RoomDatabase() {
    abstract fun fileDao(): FileDao
    abstract fun locFilterDao(): LocationFilterDao
    abstract fun categoryFilterDao(): CategoryDao
}
