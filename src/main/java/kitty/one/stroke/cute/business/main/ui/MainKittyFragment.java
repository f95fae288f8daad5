/*
 * Kitty-themed home screen that fills the background and bottom images from the active theme's
 * assets, scaled to the screen width. It then sizes and initializes the three home buttons with
 * their types.
 */
package kitty.one.stroke.cute.business.main.ui;

import android.widget.ImageView;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.main.view.HomeAnimationScaleButton;
import kitty.one.stroke.cute.util.base.BitmapUtil;
import kitty.one.stroke.cute.util.base.DevicesUtil;

public class MainKittyFragment extends AbsMainFragment {

    @Override
    protected void initView() {
        ImageView backgroundIv = mRootView.findViewById(R.id.background_iv);
        ImageView bottomIv = mRootView.findViewById(R.id.bottom_iv);
        backgroundIv.setImageBitmap(BitmapUtil.createScaledBitmap(BitmapUtil.createFromAssets(getContext(), mCurrentSkin.getBgFullImage()), DevicesUtil.getScreenWidth(getContext())));
        bottomIv.setImageBitmap(BitmapUtil.createScaledBitmap(BitmapUtil.createFromAssets(getContext(), mCurrentSkin.getBgBottomImage()), DevicesUtil.getScreenWidth(getContext())));

        // scale stays 1.0 unless the device is low-height. In that case the buttons are resized to
        // 0.87, and the same value is passed to init so their setup matches the new size.
        float scale = 1.0f;
        if (DevicesUtil.isLowHeightDevice(getContext())) {
            scale = 0.87f;
            mStartGameBtn.resizeBtn(scale);
            mSettingGameBtn.resizeBtn(scale);
            mStoreGameBtn.resizeBtn(scale);
        }

        mStartGameBtn.init(HomeAnimationScaleButton.TYPE_START, scale);
        mSettingGameBtn.init(HomeAnimationScaleButton.TYPE_THEME, scale);
        mStoreGameBtn.init(HomeAnimationScaleButton.TYPE_STORE, scale);
    }

    /**
     * Takes no arguments because everything it needs comes from the theme the base constructor
     * reads.
     */
    public static MainKittyFragment newInstance() {
        return new MainKittyFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_kitty;
    }

}
