package kitty.one.stroke.cute.util.io;

import android.content.Context;

import java.io.IOException;

public class AssetsUtil {

    /**
     * 读取assets下文件的全部内容（UTF-8）
     *
     * @param assetPath 相对assets目录的路径
     * @return the text, or null when the asset is missing or unreadable
     */
    public static String getContentByPath(Context context, String assetPath) {
        try {
            return IOUtil.inputStream2String(context.getAssets().open(assetPath), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
