/*
 * Holds one static flag shared process-wide, false until assigned; instances hold nothing.
 */
package kitty.one.stroke.cute.common.model.event;

public class MiSplashEndEvent {
    public static boolean isEnd;
}
