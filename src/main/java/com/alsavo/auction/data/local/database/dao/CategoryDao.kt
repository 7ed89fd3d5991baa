/*
 * Reads and clears the categories table.
 */
package com.alsavo.auction.data.local.database.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Query
import com.alsavo.auction.data.model.entity.CategoryEntity

@Dao
interface CategoryDao : BaseDao<CategoryEntity> {
    /**
     * order is quoted with backticks because it is an SQL keyword.
     */
    @Query("SELECT * FROM categories order by `order`")
    fun getAll(): List<CategoryEntity>

    @Query("SELECT * FROM categories WHERE id = :id LIMIT 1")
    fun getCategory(id: Int): CategoryEntity

    /**
     * Returns only the ids of rows whose isChecked column is true.
     */
    @Query("SELECT id FROM categories WHERE isChecked")
    fun getSelected(): List<Int>

    @Query("DELETE FROM categories")
    fun removeAll()
}
