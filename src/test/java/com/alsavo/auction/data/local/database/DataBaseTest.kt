/*
 * Checks the Room DAOs of DataBase against a database file built on the Robolectric application,
 * opened before each test and closed after it. Each test inserts rows, reads them back through the
 * DAO's queries, inserts again under an existing id to see that the row is replaced rather than
 * added, then empties the table with removeAll.
 */
package com.alsavo.auction.data.local.database

import android.arch.persistence.room.Room
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBaseTest {

    private lateinit var db: DataBase

    @Before
    fun open() {
        // allowMainThreadQueries is needed because every DAO call below runs directly on the test
        // thread.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), DataBase::class.java, "test.db")
                .allowMainThreadQueries()
                .build()
    }

    @After
    fun close() = db.close()

    @Test
    fun storesAndReadsLocationFilters() {
        val dao = db.locFilterDao()
        // locationType and distance are set in apply, outside the constructor call, so each row
        // here has only one of them set.
        dao.insert(LocationFilterEntity(0, "Дом", "Ленина 1", 50.45, 30.52).apply { locationType = "0" })
        dao.insert(LocationFilterEntity(0, "Работа", "Мира 2", 50.40, 30.60).apply { distance = 5000.0 })
        val saved = dao.getAll()
        assertEquals(listOf("Дом", "Работа"), saved.map { it.title })

        val work = saved[1]
        // copy keeps the saved row's id, so this insert replaces that row, which the count of 2
        // below checks; distance is set again because it is assigned outside the constructor and
        // copy does not carry it over.
        dao.insert(work.copy(title = "Офис").apply { distance = work.distance })
        assertEquals(2, dao.getAll().size)
        val read = dao.getById(work.id)!!
        assertEquals("Офис", read.title)
        assertEquals(5000.0, read.distance, 0.0)
        assertEquals("0", dao.getById(saved[0].id)!!.locationType)
        // getById takes a nullable id and answers null for it.
        assertNull(dao.getById(null))

        dao.removeAll()
        assertEquals(0, dao.getAll().size)
    }

    @Test
    fun storesAndReadsCategories() {
        val dao = db.categoryFilterDao()
        // A header with no parent, icon or background, placed second by its order of 1.
        val header = CategoryEntity(1, "Дом", null, null, null).apply { isHeader = true; order = 1 }
        val child = CategoryEntity(2, "Ремонт", 1, "icon", "bg", "#336699").apply { order = 0; isChecked = true }
        dao.insert(header)
        dao.insert(child)
        // getAll sorts by order, so the child with order 0 comes before the header with order 1;
        // getSelected answers only the ids of checked rows.
        assertEquals(listOf(2, 1), dao.getAll().map { it.id })
        assertEquals(listOf(2), dao.getSelected())

        // The same id 2 again, with order 2 and isChecked left unset: the row is replaced, so it
        // now sorts last and is no longer selected.
        dao.insert(CategoryEntity(2, "Ремонт", 1, "icon", "bg", "#336699").apply { order = 2 })
        assertEquals(listOf(1, 2), dao.getAll().map { it.id })
        assertEquals(emptyList<Int>(), dao.getSelected())
        assertEquals(1, dao.getCategory(2).parentId)
        assertEquals(true, dao.getCategory(1).isHeader)

        dao.removeAll()
        assertEquals(0, dao.getAll().size)
    }
}
