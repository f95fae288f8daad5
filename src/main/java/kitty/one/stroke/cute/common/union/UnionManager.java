/*
 * Picks one app-store channel implementation once, when the singleton is first built, and forwards
 * each lifecycle and UI callback to it. Channel checks run in a fixed order (vivo, then OPPO, then
 * Xiaomi), so the first match wins. The chosen class is loaded by reflection and needs a public
 * no-argument constructor. If loading, creating or casting it fails, the error is only printed and
 * the delegate stays null, so every callback does nothing.
 */
package kitty.one.stroke.cute.common.union;

import android.app.Activity;
import android.app.Application;

import kitty.one.stroke.cute.util.base.ChannelUtil;

public class UnionManager implements AbsUnionChannel {
    private static UnionManager inst;

    /**
     * Created lazily on first call; the lock is taken only while the instance is still null.
     */
    public static UnionManager getInstance() {
        if (inst == null) {
            synchronized (UnionManager.class) {
                if (inst == null) {
                    inst = new UnionManager();
                }
            }
        }
        return inst;
    }

    private UnionManager() {
        try {
            String channelClass = "";
            if (ChannelUtil.isVivo()) {
                channelClass = "kitty.one.stroke.cute.common.union.VivoUnionChannel";
            } else if (ChannelUtil.isOppo()) {
                channelClass = "kitty.one.stroke.cute.common.union.OppoUnionChannel";
            } else if (ChannelUtil.isXiaomi()) {
                channelClass = "kitty.one.stroke.cute.common.union.XiaomiUnionChannel";
            }
            // The cast requires the loaded class to implement AbsUnionChannel, otherwise the catch
            // below swallows the ClassCastException.
            currentUnionChannel = (AbsUnionChannel) Class.forName(channelClass).newInstance();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private AbsUnionChannel currentUnionChannel;

    @Override
    public void onApplicationCreate(Application application) {
        if (currentUnionChannel != null) {
            currentUnionChannel.onApplicationCreate(application);
        }
    }

    @Override
    public boolean onMainActivityBackClicked(Activity activity) {
        if (currentUnionChannel != null) {
            return currentUnionChannel.onMainActivityBackClicked(activity);
        }
        // Without a channel the back press is reported as not handled, so the caller keeps its
        // default behaviour.
        return false;
    }

    @Override
    public void onMoreGameClicked() {
        if (currentUnionChannel != null) {
            currentUnionChannel.onMoreGameClicked();
        }
    }

    @Override
    public void onUserAgreed(Activity activity) {
        if (currentUnionChannel != null) {
            currentUnionChannel.onUserAgreed(activity);
        }
    }
}
