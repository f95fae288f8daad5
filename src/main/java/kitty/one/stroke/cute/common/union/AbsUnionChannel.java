package kitty.one.stroke.cute.common.union;

import android.app.Activity;
import android.app.Application;

/**
 * 渠道包统一接口
 */
public interface AbsUnionChannel {
    /**
     * app启动业务
     */
    void onApplicationCreate(Application application);

    /**
     * 游戏主页面，点击了返回键，给第三方SDK回调用
     */
    boolean onMainActivityBackClicked(Activity activity);

    /**
     * 点击了更多游戏
     */
    void onMoreGameClicked();

    /**
     * 用户在隐私条款协议，点击了同意
     */
    void onUserAgreed(Activity activity);
}
