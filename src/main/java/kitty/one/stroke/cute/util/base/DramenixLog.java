package kitty.one.stroke.cute.util.base;

public class DramenixLog {
    /**
     * Discards the message; calls to it have no effect.
     */
    public static void sysOut(String message) {
    }
}
