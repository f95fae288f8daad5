package kitty.one.stroke.cute.common.ui;

import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * Base of the screens that host a libGDX view.
 */
public class KosAndroidApplication extends AndroidApplication {

    /**
     * True once the user has left the screen through its back button or the back key.
     */
    protected boolean isBackBtnClicked;

    /**
     * 标记用户点击了返回，在finish之前调用
     */
    protected void markBackBtnClicked() {
        isBackBtnClicked = true;
    }
}
