/*
 * Stores categories in the categories table and reads them back as CategoryEntity objects. The
 * constructor builds one statement object per kind of write from the shared RoomDatabase. Insert,
 * delete and update each run their statement inside a transaction, and removeAll borrows a shared
 * prepared statement and returns it afterwards. bindCategory fills the ten columns for both insert
 * and update in the same order, and readCategory turns one cursor row back into an entity for
 * getAll and getCategory.
 */
package com.alsavo.auction.data.local.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import com.alsavo.auction.data.model.entity.CategoryEntity;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.List;

public class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCategoryEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCategoryEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCategoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means inserting a category whose id already exists overwrites that row
    // instead of failing with a constraint error.
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `categories`(`isChecked`,`order`,`isHeader`,`level`,`id`,`title`,`parentId`,`iconPath`,`backgroundPath`,`color`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        bindCategory(stmt, value);
      }
    };
    // Deletion matches on id alone, so the other fields of the passed entity are ignored, and an
    // id with no row deletes nothing.
    this.__deletionAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `categories` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `categories` SET `isChecked` = ?,`order` = ?,`isHeader` = ?,`level` = ?,`id` = ?,`title` = ?,`parentId` = ?,`iconPath` = ?,`backgroundPath` = ?,`color` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryEntity value) {
        bindCategory(stmt, value);
        // Position 11 fills the WHERE clause and position 5 already holds the same id, so a
        // category with id 7 runs as SET id = 7 ... WHERE id = 7 and keeps its key. UPDATE OR
        // ABORT undoes just this statement on a constraint failure.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM categories";
        return _query;
      }
    };
  }

  /**
   * Positions 1 to 10 follow the column order of both the insert and the update query, so a column
   * added to one must be added to the other and here at the same index. Booleans are stored as 1
   * or 0, which readCategory and getSelected read back as non-zero for true.
   */
  private static void bindCategory(SupportSQLiteStatement stmt, CategoryEntity value) {
    stmt.bindLong(1, value.isChecked() ? 1 : 0);
    stmt.bindLong(2, value.getOrder());
    stmt.bindLong(3, value.isHeader() ? 1 : 0);
    stmt.bindLong(4, value.getLevel());
    stmt.bindLong(5, value.getId());
    stmt.bindString(6, value.getTitle());
    // A missing parent is stored as SQL NULL, which readCategory turns back into a null parentId
    // rather than 0.
    if (value.getParentId() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getParentId());
    }
    bindNullableString(stmt, 8, value.getIconPath());
    bindNullableString(stmt, 9, value.getBackgroundPath());
    bindNullableString(stmt, 10, value.getColor());
  }

  private static void bindNullableString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(CategoryEntity item) {
    // The write counts only if setTransactionSuccessful is reached. If the write throws,
    // endTransaction in finally rolls it back, and delete and update follow the same pattern.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CategoryEntity item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoryEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CategoryEntity item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCategoryEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    // The shared statement is taken before the transaction and handed back only after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  @Override
  public List<CategoryEntity> getAll() {
    // order is quoted because ORDER is an SQL keyword, and rows come back sorted by that column,
    // lowest first.
    final String _sql = "SELECT * FROM categories order by `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(readCategory(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CategoryEntity getCategory(int id) {
    final String _sql = "SELECT * FROM categories WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final CategoryEntity _result;
      // When no row has this id, the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = readCategory(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getSelected() {
    // A bare isChecked is true for any non-zero value, which matches the 1 that bindCategory
    // stores for a checked category, so rows stored as 0 are left out.
    final String _sql = "SELECT id FROM categories WHERE isChecked";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Column indexes are looked up by name on each call, so a result set missing any of these
   * columns throws. The four fields the constructor does not take are set afterwards, with stored
   * integers turned back into booleans by != 0.
   */
  private static CategoryEntity readCategory(Cursor _cursor) {
    final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
    final CategoryEntity _item = new CategoryEntity(
        _cursor.getInt(_cursor.getColumnIndexOrThrow("id")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("title")),
        _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getInt(_cursorIndexOfParentId),
        _cursor.getString(_cursor.getColumnIndexOrThrow("iconPath")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("backgroundPath")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("color")));
    _item.setChecked(_cursor.getInt(_cursor.getColumnIndexOrThrow("isChecked")) != 0);
    _item.setOrder(_cursor.getInt(_cursor.getColumnIndexOrThrow("order")));
    _item.setHeader(_cursor.getInt(_cursor.getColumnIndexOrThrow("isHeader")) != 0);
    _item.setLevel(_cursor.getInt(_cursor.getColumnIndexOrThrow("level")));
    return _item;
  }
}
