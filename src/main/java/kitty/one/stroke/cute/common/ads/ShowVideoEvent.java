package kitty.one.stroke.cute.common.ads;

/**
 * EventBus event asking MainActivity to play a rewarded video. MainActivity reports the result
 * once through callback and then clears it.
 */
public class ShowVideoEvent {
    /**
     * 请求来源，用于打点
     */
    public String from;
    public RewardResultListener callback;

    public ShowVideoEvent(RewardResultListener callback, String from) {
        this.callback = callback;
        this.from = from;
    }

    public interface RewardResultListener {
        void onResult(boolean isSuccess);
    }
}
