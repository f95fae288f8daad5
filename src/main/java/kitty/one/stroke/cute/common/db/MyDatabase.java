/*
 * Provides one shared Room database that stores Level rows, converts column types through
 * RoomModelConvert, and exposes the LevelDao.
 */
package kitty.one.stroke.cute.common.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import kitty.one.stroke.cute.common.model.user.Level;

@Database(entities = {Level.class}, version = 2)
@TypeConverters({RoomModelConvert.class})
public abstract class MyDatabase extends RoomDatabase {
    private static MyDatabase appDataBase;

    public static MyDatabase getInstance(Context context) {
        if (appDataBase == null) {
            synchronized (MyDatabase.class) {
                if (null == appDataBase) {
                    // Only the first caller's context is used to build the database, and later
                    // calls return the same instance whatever context they pass. Main-thread
                    // queries are allowed, so DAO calls block whichever thread makes them.
                    appDataBase = Room.databaseBuilder(context, MyDatabase.class, "myDatabase.db").allowMainThreadQueries().build();
                }
            }
        }
        return appDataBase;
    }

    public abstract LevelDao getLevelDao();
}
