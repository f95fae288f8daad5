/*
 * Read-only Room access that loads every LevelInfo row at once.
 */
package kitty.one.stroke.cute.common.db;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LevelInfoDao {
  @Query("Select * from LevelInfo")
  List<LevelInfo> getAll();
}
