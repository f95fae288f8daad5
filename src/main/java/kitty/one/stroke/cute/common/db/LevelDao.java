/*
 * Declares Room access to the Level table: an insert that replaces conflicting rows, a full read,
 * and a single-row lookup by lId.
 */
package kitty.one.stroke.cute.common.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kitty.one.stroke.cute.common.model.user.Level;

@Dao
public interface LevelDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(Level... levels);

  @Query("Select * from level")
  List<Level> getAll();

  /**
   * Yields null when no row matches.
   */
  @Query("SELECT * FROM level WHERE lId=:lId")
  Level findById(int lId);
}
