/*
 * Reads and deletes rows of the location filter table, either by id or all at once.
 */
package com.alsavo.auction.data.local.database.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query
import com.alsavo.auction.data.model.entity.LocationFilterEntity

@Dao
interface LocationFilterDao : BaseDao<LocationFilterEntity> {

    @Query("SELECT * FROM LOC_FILTER")
    fun getAll(): List<LocationFilterEntity>

    /**
     * A null id matches no row, since id = NULL is never true in SQL, so the result is then null.
     */
    @Query("SELECT * FROM LOC_FILTER WHERE id = :id LIMIT 1")
    fun getById(id: Int?): LocationFilterEntity?

    @Query("DELETE FROM LOC_FILTER WHERE id = :id")
    fun deleteById(id: Int)

    @Query("DELETE FROM LOC_FILTER")
    fun removeAll()
}
