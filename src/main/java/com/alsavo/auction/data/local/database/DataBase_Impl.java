/*
 * Builds the Room database behind DataBase with three tables, FILE, LOC_FILTER and categories, and
 * hands out one DAO per table. createOpenHelper wires a RoomOpenHelper delegate at schema version
 * 67 that creates, drops and validates those tables. On open, the delegate stores the database and
 * starts invalidation tracking before running registered callbacks. The invalidation tracker
 * watches the same three tables, and each DAO is created lazily, at most once per database
 * instance, under a lock on this object.
 */
package com.alsavo.auction.data.local.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.alsavo.auction.data.local.database.dao.CategoryDao;
import com.alsavo.auction.data.local.database.dao.CategoryDao_Impl;
import com.alsavo.auction.data.local.database.dao.FileDao;
import com.alsavo.auction.data.local.database.dao.FileDao_Impl;
import com.alsavo.auction.data.local.database.dao.LocationFilterDao;
import com.alsavo.auction.data.local.database.dao.LocationFilterDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class DataBase_Impl extends DataBase {
  /**
   * Volatile so that a DAO published inside the synchronized block is seen fully built by threads
   * that read it without taking the lock.
   */
  private volatile FileDao _fileDao;

  private volatile LocationFilterDao _locationFilterDao;

  private volatile CategoryDao _categoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 67 is the schema version and equals BuildConfig.VERSION_DATABASE. RoomOpenHelper checks the
    // identity hashes passed after the delegate against the one stored in room_master_table when
    // it opens the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(67) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // FILE's id is a plain primary key that callers must supply, whereas LOC_FILTER's id is
        // AUTOINCREMENT and assigned by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FILE` (`oldName` TEXT, `id` INTEGER NOT NULL, `modelType` TEXT NOT NULL, `modelId` INTEGER NOT NULL, `originalName` TEXT NOT NULL, `path` TEXT NOT NULL, `pathThumbnail` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LOC_FILTER` (`distance` REAL NOT NULL, `locationType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `address` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL)");
        // Backticks around every name let the column `order`, an SQL keyword, be used as an
        // identifier.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`isChecked` INTEGER NOT NULL, `order` INTEGER NOT NULL, `isHeader` INTEGER NOT NULL, `level` INTEGER NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `parentId` INTEGER, `iconPath` TEXT, `backgroundPath` TEXT, `color` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity hash in the fixed row id 42, and INSERT OR
        // REPLACE keeps it to a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f4449352942e4c43f2296396c5bfc887\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table stays, and its row is
        // rewritten whenever createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `FILE`");
        _db.execSQL("DROP TABLE IF EXISTS `LOC_FILTER`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks run after the tables exist, in registration order; the null guard covers a
        // database built with no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and invalidation tracking started before user callbacks run, so a
        // callback that queries through this database finds it ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each block below builds the expected shape of one table (columns with type, not-null
        // flag and primary-key position, with no foreign keys or indices) and compares it with
        // what TableInfo.read finds after a migration. Any mismatch throws and names the entity
        // class. For example, if a migration left FILE.oldName as NOT NULL, it would differ from
        // the expected nullable column and opening would fail.
        final HashMap<String, TableInfo.Column> _columnsFILE = new HashMap<String, TableInfo.Column>(8);
        _columnsFILE.put("oldName", new TableInfo.Column("oldName", "TEXT", false, 0));
        // The last argument is the column's position in the primary key: 1 marks id as the only
        // key column, and 0 means the column is not part of the key.
        _columnsFILE.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFILE.put("modelType", new TableInfo.Column("modelType", "TEXT", true, 0));
        _columnsFILE.put("modelId", new TableInfo.Column("modelId", "INTEGER", true, 0));
        _columnsFILE.put("originalName", new TableInfo.Column("originalName", "TEXT", true, 0));
        _columnsFILE.put("path", new TableInfo.Column("path", "TEXT", true, 0));
        _columnsFILE.put("pathThumbnail", new TableInfo.Column("pathThumbnail", "TEXT", true, 0));
        _columnsFILE.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFILE = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFILE = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFILE = new TableInfo("FILE", _columnsFILE, _foreignKeysFILE, _indicesFILE);
        final TableInfo _existingFILE = TableInfo.read(_db, "FILE");
        if (! _infoFILE.equals(_existingFILE)) {
          throw new IllegalStateException("Migration didn't properly handle FILE(com.alsavo.auction.data.model.entity.FileEntity).\n"
                  + " Expected:\n" + _infoFILE + "\n"
                  + " Found:\n" + _existingFILE);
        }
        final HashMap<String, TableInfo.Column> _columnsLOCFILTER = new HashMap<String, TableInfo.Column>(7);
        _columnsLOCFILTER.put("distance", new TableInfo.Column("distance", "REAL", true, 0));
        _columnsLOCFILTER.put("locationType", new TableInfo.Column("locationType", "TEXT", false, 0));
        _columnsLOCFILTER.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLOCFILTER.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsLOCFILTER.put("address", new TableInfo.Column("address", "TEXT", true, 0));
        _columnsLOCFILTER.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
        _columnsLOCFILTER.put("lng", new TableInfo.Column("lng", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLOCFILTER = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLOCFILTER = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLOCFILTER = new TableInfo("LOC_FILTER", _columnsLOCFILTER, _foreignKeysLOCFILTER, _indicesLOCFILTER);
        final TableInfo _existingLOCFILTER = TableInfo.read(_db, "LOC_FILTER");
        if (! _infoLOCFILTER.equals(_existingLOCFILTER)) {
          throw new IllegalStateException("Migration didn't properly handle LOC_FILTER(com.alsavo.auction.data.model.entity.LocationFilterEntity).\n"
                  + " Expected:\n" + _infoLOCFILTER + "\n"
                  + " Found:\n" + _existingLOCFILTER);
        }
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(10);
        _columnsCategories.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0));
        _columnsCategories.put("order", new TableInfo.Column("order", "INTEGER", true, 0));
        _columnsCategories.put("isHeader", new TableInfo.Column("isHeader", "INTEGER", true, 0));
        _columnsCategories.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCategories.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsCategories.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0));
        _columnsCategories.put("iconPath", new TableInfo.Column("iconPath", "TEXT", false, 0));
        _columnsCategories.put("backgroundPath", new TableInfo.Column("backgroundPath", "TEXT", false, 0));
        _columnsCategories.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        if (! _infoCategories.equals(_existingCategories)) {
          throw new IllegalStateException("Migration didn't properly handle categories(com.alsavo.auction.data.model.entity.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
      }
    }, "f4449352942e4c43f2296396c5bfc887", "1b3f7b9db1435bb2af5f3b21af9ae8e5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The listed names are the tables whose writes are tracked, and they mirror the three tables
    // created above.
    return new InvalidationTracker(this, "FILE","LOC_FILTER","categories");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread refuses to wipe the tables on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit or roll back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FILE`");
      _db.execSQL("DELETE FROM `LOC_FILTER`");
      _db.execSQL("DELETE FROM `categories`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint flushes changes into the main database
      // file. VACUUM, which SQLite cannot run inside a transaction, reclaims space only when no
      // outer transaction is still open. Both steps sit in finally, so they run even if a delete
      // threw.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FileDao fileDao() {
    // Double-checked locking: once the field is set, the fast path skips the lock. The second null
    // check inside the lock stops two threads that both saw null from building two FileDao_Impl
    // instances.
    if (_fileDao != null) {
      return _fileDao;
    } else {
      synchronized(this) {
        if(_fileDao == null) {
          _fileDao = new FileDao_Impl(this);
        }
        return _fileDao;
      }
    }
  }

  @Override
  public LocationFilterDao locFilterDao() {
    if (_locationFilterDao != null) {
      return _locationFilterDao;
    } else {
      synchronized(this) {
        // Same once-only creation as fileDao, and it locks the same monitor, so creating one DAO
        // briefly blocks the creation of the others.
        if(_locationFilterDao == null) {
          _locationFilterDao = new LocationFilterDao_Impl(this);
        }
        return _locationFilterDao;
      }
    }
  }

  @Override
  public CategoryDao categoryFilterDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          // Each DAO is built with this database, so all three share its open helper and
          // invalidation tracker.
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }
}
