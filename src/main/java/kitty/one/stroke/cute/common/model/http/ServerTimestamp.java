/*
 * Wraps a server response map and reads its "t" entry as a long timestamp.
 */
package kitty.one.stroke.cute.common.model.http;

import java.util.Map;

/**
 * 服务器返回的时间戳
 */
public class ServerTimestamp {
    private Map<String, Object> data;

    public long getTime() {
        long value;
        // Any failure, such as a null map, a missing "t" key or a non-numeric value, is printed
        // and turns into 0 instead of an exception.
        try {
            value = Long.parseLong(data.get("t").toString());
        } catch (Exception e) {
            e.printStackTrace();
            value = 0;
        }
        return value;
    }
}
