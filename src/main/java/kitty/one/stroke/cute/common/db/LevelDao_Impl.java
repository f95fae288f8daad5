/*
 * Implements LevelDao against a RoomDatabase. Writes go through one shared insertion adapter
 * inside a transaction. Each read binds a pooled query, copies every cursor row into a new Level
 * field by field, and releases the cursor and statement in finally. The userAnswer list lives in
 * one TEXT column: RoomModelConvert.toJson encodes it on write and fromString decodes it on read,
 * so the two conversions must stay in step.
 */
package kitty.one.stroke.cute.common.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kitty.one.stroke.cute.common.model.user.Level;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LevelDao_Impl implements LevelDao {
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds each Level into it; every insert call reuses
  // it.
  private final EntityInsertionAdapter<Level> __insertionAdapterOfLevel;

  public LevelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLevel = new EntityInsertionAdapter<Level>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 4 used in bind below, so adding a
        // column means changing both places.
        return "INSERT OR REPLACE INTO `Level` (`lId`,`number`,`star`,`userAnswer`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Level value) {
        stmt.bindLong(1, value.getLId());
        stmt.bindLong(2, value.getNumber());
        stmt.bindLong(3, value.getStar());
        final String _tmp;
        // A null JSON result is bound as SQL NULL, so the column holds no value rather than a
        // string.
        _tmp = RoomModelConvert.toJson(value.getUserAnswer());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
  }

  @Override
  public void insert(Level... levels) {
    // Room rejects blocking calls while a coroutine transaction is suspended on this thread, and
    // this check fails fast in that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All levels are written in one transaction. With three Levels, either all three rows are
      // stored or, if one throws, endTransaction rolls every row back because
      // setTransactionSuccessful was never reached.
      __insertionAdapterOfLevel.insert(levels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Level> getAll() {
    final String _sql = "Select * from level";
    // Acquires a pooled statement with zero bind arguments; the finally block must release it so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop; a missing column throws here instead
      // of reading the wrong data.
      final int _cursorIndexOfLId = CursorUtil.getColumnIndexOrThrow(_cursor, "lId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
      // getCount only presizes the list; an empty table returns an empty list, not null.
      final List<Level> _result = new ArrayList<Level>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Level _item;
        _item = new Level();
        final int _tmpLId;
        _tmpLId = _cursor.getInt(_cursorIndexOfLId);
        _item.setLId(_tmpLId);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _item.setNumber(_tmpNumber);
        final int _tmpStar;
        _tmpStar = _cursor.getInt(_cursorIndexOfStar);
        _item.setStar(_tmpStar);
        final List<Integer> _tmpUserAnswer;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserAnswer);
        // A NULL column gives a null string, which goes straight to fromString; the field gets
        // whatever the converter returns for it.
        _tmpUserAnswer = RoomModelConvert.fromString(_tmp);
        _item.setUserAnswer(_tmpUserAnswer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Level findById(int lId) {
    final String _sql = "SELECT * FROM level WHERE lId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The bind index is 1-based and matches the single ? in the SQL.
    _statement.bindLong(_argIndex, lId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLId = CursorUtil.getColumnIndexOrThrow(_cursor, "lId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
      final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
      final Level _result;
      // Only the first row is mapped; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Level();
        final int _tmpLId;
        _tmpLId = _cursor.getInt(_cursorIndexOfLId);
        _result.setLId(_tmpLId);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        _result.setNumber(_tmpNumber);
        final int _tmpStar;
        _tmpStar = _cursor.getInt(_cursorIndexOfStar);
        _result.setStar(_tmpStar);
        final List<Integer> _tmpUserAnswer;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserAnswer);
        _tmpUserAnswer = RoomModelConvert.fromString(_tmp);
        _result.setUserAnswer(_tmpUserAnswer);
      } else {
        // No match returns null instead of throwing, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
