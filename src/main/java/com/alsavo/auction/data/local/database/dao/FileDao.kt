/*
 * Lists every stored file row and deletes single rows by id, on top of BaseDao's insert, update
 * and delete.
 */
package com.alsavo.auction.data.local.database.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query
import com.alsavo.auction.data.model.entity.FileEntity

@Dao
interface FileDao : BaseDao<FileEntity> {
    @Query("SELECT * FROM FILE")
    fun getAll(): List<FileEntity>

    @Query("DELETE FROM FILE WHERE id = :fileId")
    fun deleteById(fileId: Int)
}
