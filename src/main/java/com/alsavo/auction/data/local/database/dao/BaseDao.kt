/*
 * Shared write operations that each DAO inherits for its own entity. Insert overwrites any row
 * with the same primary key, while update and delete find their row by that key.
 */
package com.alsavo.auction.data.local.database.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Update

@Dao interface BaseDao<in T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: T)

    @Delete
    fun delete(item: T)

    @Update
    fun update(item: T)

}
