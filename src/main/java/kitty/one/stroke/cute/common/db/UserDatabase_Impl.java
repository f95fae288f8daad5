/*
 * Builds the open helper for the user database, whose only table is Level. On a fresh file it
 * creates Level and Room's master table with the identity hash. When Room falls back to a
 * destructive migration, it drops Level instead. On every open it checks the table on disk against
 * the expected columns, records the database and starts the invalidation tracker. clearAllTables
 * empties Level in a transaction and then compacts the file. getLevelDao hands out one shared
 * LevelDao_Impl.
 */
package kitty.one.stroke.cute.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Written by hand in the form room-compiler 2.2 generates. The identity hash is the MD5 of the
 * CREATE TABLE statement below, and the legacy hash the MD5 of
 * "Level(lId INTEGER NOT NULL PK1, number INTEGER NOT NULL, star INTEGER NOT NULL, userAnswer TEXT) v2";
 * a change to the table needs a new version and new hashes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Volatile, so a DAO built under the lock in getLevelDao is seen fully built by threads that
  // read the field without taking the lock.
  private volatile LevelDao _levelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 here must match the version declared on UserDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns are the ones LevelDao_Impl writes and reads.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Level` (`lId` INTEGER NOT NULL, `number` INTEGER NOT NULL, `star` INTEGER NOT NULL, `userAnswer` TEXT, PRIMARY KEY(`lId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc30e850fe0ea4a008f434b14ccf5ed0')");
      }

      // Room calls this when the version changes with no migration and destructive fallback is
      // enabled. It drops Level and then tells each registered callback. createAllTables runs
      // afterwards to rebuild the table.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Level`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // This runs only for a newly created database, after createAllTables, and forwards the event
      // to each registered callback.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase must be set before the tracker is initialised, because the tracker installs its
      // bookkeeping on this connection. Callbacks come last, so they see a database that is
      // already tracked.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // FTS sync triggers are removed before migration steps run. Level is a plain table, so
      // onPostMigrate has nothing to recreate and stays empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Each Column gives its name, type, not-null flag and primary-key position: lId is 1 and the
      // rest are 0. A file whose star column allows null, or that lacks userAnswer, fails equals
      // and returns false with both descriptions, and Room then refuses to open the database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLevel = new HashMap<String, TableInfo.Column>(4);
        _columnsLevel.put("lId", new TableInfo.Column("lId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevel.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevel.put("star", new TableInfo.Column("star", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The answer list is stored as JSON text through RoomModelConvert and may be null.
        _columnsLevel.put("userAnswer", new TableInfo.Column("userAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLevel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLevel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLevel = new TableInfo("Level", _columnsLevel, _foreignKeysLevel, _indicesLevel);
        final TableInfo _existingLevel = TableInfo.read(_db, "Level");
        if (! _infoLevel.equals(_existingLevel)) {
          return new RoomOpenHelper.ValidationResult(false, "Level(kitty.one.stroke.cute.common.model.user.Level).\n"
                  + " Expected:\n" + _infoLevel + "\n"
                  + " Found:\n" + _existingLevel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dc30e850fe0ea4a008f434b14ccf5ed0", "7921a9bde890f4360f73861f53d2e95a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory set on Room's builder creates the helper, which uses the name and callback
    // above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Level is observed; there are no shadow or view tables. Observers of Level are told
    // about writes made through this database.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Level");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Level`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves the deleted pages out of the write-ahead log. VACUUM cannot run
      // inside a transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LevelDao getLevelDao() {
    // The first check skips the lock once the DAO exists. The second check, under the lock, lets
    // only one of two racing threads create a LevelDao_Impl.
    if (_levelDao != null) {
      return _levelDao;
    } else {
      synchronized(this) {
        if(_levelDao == null) {
          _levelDao = new LevelDao_Impl(this);
        }
        return _levelDao;
      }
    }
  }
}
