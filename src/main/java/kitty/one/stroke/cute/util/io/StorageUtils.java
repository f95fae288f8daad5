package kitty.one.stroke.cute.util.io;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    /**
     * The app's own folder for subDir: under the external files dir, or under the internal files
     * dir when external storage is not available. The folder is created if needed. Both places
     * are listed for "share/" in res/xml/file_paths.xml, so FileProvider can hand out its files.
     */
    public static File getDiskFileDir(Context context, String subDir) {
        File rootDir = context.getExternalFilesDir(null);
        if (rootDir == null) {
            rootDir = context.getFilesDir();
        }
        File dir = new File(rootDir, subDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
