/*
 * Concrete Room database for the LevelInfo table. It wires a RoomOpenHelper for schema version 5,
 * an invalidation tracker watching LevelInfo, a clear operation, and a lazily built DAO. Room
 * calls the delegate hooks itself: createAllTables for a new file, dropAllTables before a
 * destructive rebuild, onOpen for each opened connection, and onValidateSchema to compare the live
 * table against the entity's expected shape.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class LevelInfoDatabase_Impl extends LevelInfoDatabase {
  // volatile, so the double-checked lazy init in getLevelInfoDao publishes a fully built DAO to
  // other threads.
  private volatile LevelInfoDao _levelInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 5 must match the @Database version. The two hash strings passed at
    // the end identify this schema, and Room compares them with what the file records.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // emptyPosition and answer are nullable TEXT because they hold converter JSON that may be
        // null; the four int columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LevelInfo` (`lId` INTEGER NOT NULL, `row` INTEGER NOT NULL, `col` INTEGER NOT NULL, `startPosition` INTEGER NOT NULL, `emptyPosition` TEXT, `answer` TEXT, PRIMARY KEY(`lId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records this schema's identity hash at the fixed id 42, so later opens can detect a
        // schema that changed without a version bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd18c05a70a8070435eb4716103d4618e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LevelInfo`");
        // Any registered callbacks are told about the destructive migration after the table has
        // been dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised because the tracker
        // works on this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLevelInfo = new HashMap<String, TableInfo.Column>(6);
        // Primary-key position 1 marks lId as the only key column; 0 means the column is not part
        // of the key.
        _columnsLevelInfo.put("lId", new TableInfo.Column("lId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelInfo.put("row", new TableInfo.Column("row", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelInfo.put("col", new TableInfo.Column("col", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelInfo.put("startPosition", new TableInfo.Column("startPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelInfo.put("emptyPosition", new TableInfo.Column("emptyPosition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelInfo.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLevelInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLevelInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLevelInfo = new TableInfo("LevelInfo", _columnsLevelInfo, _foreignKeysLevelInfo, _indicesLevelInfo);
        final TableInfo _existingLevelInfo = TableInfo.read(_db, "LevelInfo");
        // Any difference in column name, type, nullability or key position fails validation and
        // returns a message listing the expected and found tables.
        if (! _infoLevelInfo.equals(_existingLevelInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "LevelInfo(kitty.one.stroke.cute.common.db.LevelInfo).\n"
                  + " Expected:\n" + _infoLevelInfo + "\n"
                  + " Found:\n" + _existingLevelInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d18c05a70a8070435eb4716103d4618e", "1637a2ef7591d1d92203a53bb32092e8");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only LevelInfo itself is tracked for change
    // notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LevelInfo");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread, even though the builder allows main-thread queries for DAO
    // calls.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LevelInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint first writes the deletions into the main file. VACUUM runs only
      // outside a transaction because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LevelInfoDao getLevelInfoDao() {
    // Fast path without locking; the second null check inside synchronized stops two threads from
    // each building a DAO.
    if (_levelInfoDao != null) {
      return _levelInfoDao;
    } else {
      synchronized(this) {
        if(_levelInfoDao == null) {
          _levelInfoDao = new LevelInfoDao_Impl(this);
        }
        return _levelInfoDao;
      }
    }
  }
}
