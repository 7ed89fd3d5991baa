/*
 * Stores FileEntity rows in the FILE table and reads them back. Writes go through statement
 * objects built once in the constructor from the shared RoomDatabase, and each write runs inside
 * its own transaction. deleteById borrows a shared prepared statement and returns it in finally.
 * bindFile fills the eight columns for both insert and update in the same order, and getAll
 * resolves the column indexes once before turning each row into an entity.
 */
package com.alsavo.auction.data.local.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import com.alsavo.auction.data.model.entity.FileEntity;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.List;

public class FileDao_Impl implements FileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFileEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFileEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFileEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public FileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a file whose id already exists overwrites that row instead of
    // failing.
    this.__insertionAdapterOfFileEntity = new EntityInsertionAdapter<FileEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FILE`(`oldName`,`id`,`modelType`,`modelId`,`originalName`,`path`,`pathThumbnail`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileEntity value) {
        bindFile(stmt, value);
      }
    };
    this.__deletionAdapterOfFileEntity = new EntityDeletionOrUpdateAdapter<FileEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FILE` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileEntity value) {
        // Only the id is bound, so any entity carrying the right id deletes the row, whatever its
        // other fields hold.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFileEntity = new EntityDeletionOrUpdateAdapter<FileEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `FILE` SET `oldName` = ?,`id` = ?,`modelType` = ?,`modelId` = ?,`originalName` = ?,`path` = ?,`pathThumbnail` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileEntity value) {
        bindFile(stmt, value);
        // Position 9 fills the WHERE clause and position 2 carries the same id, so a file with id
        // 12 runs as SET id = 12 ... WHERE id = 12 and keeps its key.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FILE WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Positions 1 to 8 follow the column list of the insert and update queries. oldName is the one
   * value here given a null check, so a null oldName is stored as SQL NULL.
   */
  private static void bindFile(SupportSQLiteStatement stmt, FileEntity value) {
    if (value.getOldName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getOldName());
    }
    stmt.bindLong(2, value.getId());
    stmt.bindString(3, value.getModelType());
    stmt.bindLong(4, value.getModelId());
    stmt.bindString(5, value.getOriginalName());
    stmt.bindString(6, value.getPath());
    stmt.bindString(7, value.getPathThumbnail());
    stmt.bindLong(8, value.getCreatedAt());
  }

  @Override
  public void insert(FileEntity item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFileEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FileEntity item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfFileEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FileEntity item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfFileEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(int fileId) {
    // Removes a row by id without needing the whole entity. The shared statement is returned in
    // finally even if the delete throws, and an id with no row deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, fileId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<FileEntity> getAll() {
    final String _sql = "SELECT * FROM FILE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once before the loop rather than per row, so a missing column
      // throws before any row is read.
      final int _cursorIndexOfOldName = _cursor.getColumnIndexOrThrow("oldName");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfModelType = _cursor.getColumnIndexOrThrow("modelType");
      final int _cursorIndexOfModelId = _cursor.getColumnIndexOrThrow("modelId");
      final int _cursorIndexOfOriginalName = _cursor.getColumnIndexOrThrow("originalName");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfPathThumbnail = _cursor.getColumnIndexOrThrow("pathThumbnail");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      // The list is sized by the row count, and an empty table gives an empty list rather than
      // null.
      final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileEntity _item;
        _item = new FileEntity(_cursor.getInt(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfModelType),
            _cursor.getInt(_cursorIndexOfModelId),
            _cursor.getString(_cursorIndexOfOriginalName),
            _cursor.getString(_cursorIndexOfPath),
            _cursor.getString(_cursorIndexOfPathThumbnail),
            _cursor.getInt(_cursorIndexOfCreatedAt));
        // oldName is not a constructor argument, so it is set after construction, and a NULL
        // column gives a null oldName.
        _item.setOldName(_cursor.getString(_cursorIndexOfOldName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
