/*
 * Keeps the difference between server time and the device clock, so the app can read server time
 * without a request each time. checkServerTime fetches the server timestamp once, stores the
 * offset and posts CheckServerTimeFinish on the main thread; while an offset is held, it posts
 * that event at once. getCurrentServerTime adds the offset to the device clock, and
 * markNeedCheckServerTime drops the offset so the next check fetches again.
 */
package kitty.one.stroke.cute.common.timestamp;

import android.app.Activity;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.main.dialog.SignDialog;
import kitty.one.stroke.cute.common.http.ICommonApi;
import kitty.one.stroke.cute.common.http.RetrofitHelper;
import kitty.one.stroke.cute.common.model.event.CheckServerTimeFinish;
import kitty.one.stroke.cute.common.model.http.ServerTimestamp;
import kitty.one.stroke.cute.common.model.simple.SimpleObserver;
import kitty.one.stroke.cute.util.base.DramenixLog;
import kitty.one.stroke.cute.util.base.DialogUtil;
import kitty.one.stroke.cute.util.base.FixedToast;

import org.greenrobot.eventbus.EventBus;

public class TimestampManager {

    private static TimestampManager sInstance;

    /**
     * Null means no valid server time yet; callers then get -1 from getCurrentServerTime.
     */
    private Long localTimeOffset;

    public void checkServerTime(Activity activity, boolean showBlockDialog) {
        if (localTimeOffset != null) {
            EventBus.getDefault().post(new CheckServerTimeFinish());
            DramenixLog.sysOut("不需要重新请求");
            return;
        }

        if (showBlockDialog) {
            DialogUtil.showProgressDialog(activity);
        }
        RetrofitHelper.getInstance().getRetrofit().create(ICommonApi.class).getServerTimestamp()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleObserver<ServerTimestamp>() {
                @Override
                public void onNext(ServerTimestamp data) {
                    DialogUtil.closeProgressDialog();
                    // A non-positive timestamp leaves the offset null, but the finish event is
                    // still posted below.
                    saveOffsetToLocal(data.getTime());
                    EventBus.getDefault().post(new CheckServerTimeFinish());
                }

                @Override
                public void onError(Throwable e) {
                    // The progress dialog is closed and a toast shown. No finish event is posted, so
                    // the splash waits for a successful check.
                    DialogUtil.closeProgressDialog();
                    FixedToast.makeText(App.getInstance(), R.string.tip_network_error, Toast.LENGTH_SHORT).show();
                }
            });

    }

    /**
     * 标记需要重新请求时间
     */
    public void markNeedCheckServerTime() {
        localTimeOffset = null;
        SignDialog.closeInstanceIfCan();
    }

    public long getCurrentServerTime() {
        if (localTimeOffset == null) {
            return -1;
        }
        // Example: a server time of 1,000,500 and a device time of 1,000,000 at save give an
        // offset of 500; a later device reading of 1,002,000 returns 1,002,500. Device clock
        // changes after the save shift the result by the same amount.
        return localTimeOffset + System.currentTimeMillis();
    }

    private void saveOffsetToLocal(long serverTimestamp) {
        if (serverTimestamp <= 0) {
            return;
        }
        localTimeOffset = serverTimestamp - System.currentTimeMillis();
        DramenixLog.sysOut("时间offset = " + localTimeOffset);
    }

    /**
     * Lazily created singleton; the second null check inside the lock stops two threads that both
     * saw null from creating two instances.
     */
    public static TimestampManager getInstance() {
        if (sInstance == null) {
            synchronized (TimestampManager.class) {
                if (sInstance == null) {
                    sInstance = new TimestampManager();
                }
            }
        }
        return sInstance;
    }

    private TimestampManager() {

    }

}
