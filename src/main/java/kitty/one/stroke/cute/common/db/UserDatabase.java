/*
 * Keeps one process-wide Room database for the Level entity in the file myDatabase.db. It is built
 * lazily on the first getInstance call and shared afterwards.
 */
package kitty.one.stroke.cute.common.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import kitty.one.stroke.cute.common.model.user.Level;

@Database(entities = {Level.class}, version = 2, exportSchema = false)
@TypeConverters({RoomModelConvert.class})
public abstract class UserDatabase extends RoomDatabase {

  private static UserDatabase appDataDB;

  /**
   * 获取DB实例
   * @param context 上下文
   */
  public static UserDatabase getInstance(Context context) {
    if (appDataDB == null) {
      synchronized (UserDatabase.class) {
        if (appDataDB == null) {
          // No migration or destructive fallback is registered here, so raising the version past 2
          // needs a migration, or opening an existing file fails.
          appDataDB = Room.databaseBuilder(context, UserDatabase.class, "myDatabase.db")
              .allowMainThreadQueries()
              .build();
        }
      }
    }
    return appDataDB;
  }

  /* 得到Dao对象 */
  public abstract LevelDao getLevelDao();

}
