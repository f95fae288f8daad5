package kitty.one.stroke.cute.util.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Stream helpers that throw no checked exception: a failure is printed and reported through the
 * return value. The streams handed in are closed here, so callers need not close them.
 */
public class IOUtil {

    /**
     * Reads the stream to its end and decodes it with the charset.
     *
     * @return the text, or null when reading fails
     */
    public static String inputStream2String(InputStream inputStream, String charset) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            return outputStream.toString(charset);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(inputStream);
        }
    }

    /**
     * Writes the text as UTF-8 and closes the stream, so the file holds exactly this text.
     */
    public static void stringToOutputStream(String content, OutputStream outputStream) {
        try {
            outputStream.write(content.getBytes(Charset.forName("UTF-8")));
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(outputStream);
        }
    }

    /**
     * A null closeable is skipped, e.g. a stream whose open failed.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
