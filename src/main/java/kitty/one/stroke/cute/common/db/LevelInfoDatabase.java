/*
 * Holds one process-wide Room database for LevelInfo. It is built lazily on the first getInstance
 * call and prefilled from a bundled asset that has the same name as the database file.
 */
package kitty.one.stroke.cute.common.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@Database(entities = {LevelInfo.class}, version = 5,exportSchema = false)
@TypeConverters({RoomModelConvert.class})
public abstract class LevelInfoDatabase extends RoomDatabase {

  private static LevelInfoDatabase mapDataDB;

  private static final String DB_NAME = "riugdske";

  /**
   * 获取DB实例
   * @param context 上下文
   */
  public static LevelInfoDatabase getInstance(Context context) {
    if (mapDataDB == null) {
      synchronized (LevelInfoDatabase.class) {
        if (mapDataDB == null) {
          // createFromAsset copies the asset on first creation. fallbackToDestructiveMigration
          // rebuilds the tables when the stored version differs and no migration exists.
          // allowMainThreadQueries lets the synchronous DAO run on the UI thread.
          mapDataDB = Room.databaseBuilder(context, LevelInfoDatabase.class, DB_NAME)
              .createFromAsset(DB_NAME)
              .fallbackToDestructiveMigration()
              .allowMainThreadQueries()
              .build();
        }
      }
    }
    return mapDataDB;
  }

  /* 得到Dao对象 */
  public abstract LevelInfoDao getLevelInfoDao();

}
