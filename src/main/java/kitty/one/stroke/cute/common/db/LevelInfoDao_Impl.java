/*
 * Implements LevelInfoDao's single query. It acquires a pooled statement and reads every LevelInfo
 * row from the cursor. The four int columns are copied directly, and the emptyPosition and answer
 * TEXT columns are decoded through RoomModelConvert.fromString. The cursor is closed and the
 * statement released in finally.
 */
package kitty.one.stroke.cute.common.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LevelInfoDao_Impl implements LevelInfoDao {
  private final RoomDatabase __db;

  public LevelInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<LevelInfo> getAll() {
    final String _sql = "Select * from LevelInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once; a missing column throws before any row is read.
      final int _cursorIndexOfLId = CursorUtil.getColumnIndexOrThrow(_cursor, "lId");
      final int _cursorIndexOfRow = CursorUtil.getColumnIndexOrThrow(_cursor, "row");
      final int _cursorIndexOfCol = CursorUtil.getColumnIndexOrThrow(_cursor, "col");
      final int _cursorIndexOfStartPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "startPosition");
      final int _cursorIndexOfEmptyPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyPosition");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      // The list is presized from the row count; an empty table returns an empty list.
      final List<LevelInfo> _result = new ArrayList<LevelInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LevelInfo _item;
        _item = new LevelInfo();
        final int _tmpLId;
        _tmpLId = _cursor.getInt(_cursorIndexOfLId);
        _item.setLId(_tmpLId);
        final int _tmpRow;
        _tmpRow = _cursor.getInt(_cursorIndexOfRow);
        _item.setRow(_tmpRow);
        final int _tmpCol;
        _tmpCol = _cursor.getInt(_cursorIndexOfCol);
        _item.setCol(_tmpCol);
        final int _tmpStartPosition;
        _tmpStartPosition = _cursor.getInt(_cursorIndexOfStartPosition);
        _item.setStartPosition(_tmpStartPosition);
        final List<Integer> _tmpEmptyPosition;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfEmptyPosition);
        // The two list columns are decoded separately, so a NULL in one leaves the other
        // unaffected.
        _tmpEmptyPosition = RoomModelConvert.fromString(_tmp);
        _item.setEmptyPosition(_tmpEmptyPosition);
        final List<Integer> _tmpAnswer;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAnswer);
        _tmpAnswer = RoomModelConvert.fromString(_tmp_1);
        _item.setAnswer(_tmpAnswer);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing run even when mapping throws, so the pooled statement always goes
      // back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
