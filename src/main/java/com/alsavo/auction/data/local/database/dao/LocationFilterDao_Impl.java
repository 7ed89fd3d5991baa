/*
 * Stores saved location-filter places in the LOC_FILTER table and reads them back as
 * LocationFilterEntity objects. The constructor builds insert, delete and update statements plus
 * two shared prepared deletes: one removes a row by id and one removes every row. Each write runs
 * in its own transaction. bindLocationFilter fills the seven columns for both insert and update,
 * and readLocationFilter turns one cursor row into an entity for getAll and getById.
 */
package com.alsavo.auction.data.local.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import com.alsavo.auction.data.model.entity.LocationFilterEntity;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.List;

public class LocationFilterDao_Impl implements LocationFilterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLocationFilterEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocationFilterEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLocationFilterEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public LocationFilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Together with nullif, REPLACE gives two cases: an entity with id 0 gets a fresh row, while a
    // non-zero id that already exists overwrites that row.
    this.__insertionAdapterOfLocationFilterEntity = new EntityInsertionAdapter<LocationFilterEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next one.
        return "INSERT OR REPLACE INTO `LOC_FILTER`(`distance`,`locationType`,`id`,`title`,`address`,`lat`,`lng`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationFilterEntity value) {
        bindLocationFilter(stmt, value);
      }
    };
    this.__deletionAdapterOfLocationFilterEntity = new EntityDeletionOrUpdateAdapter<LocationFilterEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LOC_FILTER` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationFilterEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLocationFilterEntity = new EntityDeletionOrUpdateAdapter<LocationFilterEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LOC_FILTER` SET `distance` = ?,`locationType` = ?,`id` = ?,`title` = ?,`address` = ?,`lat` = ?,`lng` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationFilterEntity value) {
        bindLocationFilter(stmt, value);
        // Position 8 fills the WHERE clause. Unlike insert, the update binds id plainly at
        // position 3 with no nullif, and insert never stores id 0, so an entity still holding id 0
        // changes no row here.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LOC_FILTER WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LOC_FILTER";
        return _query;
      }
    };
  }

  /**
   * Positions 1 to 7 follow the column order of the insert and update queries. locationType is the
   * one value given a null check, so a place saved without a type is stored as SQL NULL.
   */
  private static void bindLocationFilter(SupportSQLiteStatement stmt, LocationFilterEntity value) {
    stmt.bindDouble(1, value.getDistance());
    if (value.getLocationType() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getLocationType());
    }
    stmt.bindLong(3, value.getId());
    stmt.bindString(4, value.getTitle());
    stmt.bindString(5, value.getAddress());
    stmt.bindDouble(6, value.getLat());
    stmt.bindDouble(7, value.getLng());
  }

  @Override
  public void insert(LocationFilterEntity item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationFilterEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LocationFilterEntity item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocationFilterEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(LocationFilterEntity item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfLocationFilterEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(int id) {
    // The shared delete-by-id statement is bound fresh on each call and handed back in finally,
    // after the transaction ends, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void removeAll() {
    // Clears every saved place in one statement inside a transaction. The shared statement is
    // returned afterwards.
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
  public List<LocationFilterEntity> getAll() {
    final String _sql = "SELECT * FROM LOC_FILTER";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<LocationFilterEntity> _result = new ArrayList<LocationFilterEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(readLocationFilter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocationFilterEntity getById(Integer id) {
    final String _sql = "SELECT * FROM LOC_FILTER WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and id = NULL is never true in SQL, so a null argument
    // always yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final LocationFilterEntity _result;
      // When no row matches, the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = readLocationFilter(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds the entity from the five constructor columns, then sets distance and locationType,
   * which the constructor does not take. A NULL locationType column gives null, and a result set
   * missing any named column throws.
   */
  private static LocationFilterEntity readLocationFilter(Cursor _cursor) {
    final LocationFilterEntity _item = new LocationFilterEntity(
        _cursor.getInt(_cursor.getColumnIndexOrThrow("id")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("title")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("address")),
        _cursor.getDouble(_cursor.getColumnIndexOrThrow("lat")),
        _cursor.getDouble(_cursor.getColumnIndexOrThrow("lng")));
    _item.setDistance(_cursor.getDouble(_cursor.getColumnIndexOrThrow("distance")));
    _item.setLocationType(_cursor.getString(_cursor.getColumnIndexOrThrow("locationType")));
    return _item;
  }
}
