/*
 * Builds the home screen shared by the themed main fragments. It inflates the layout the subclass
 * names, sends five buttons to one click handler, shows the gold and crystal balances, and opens
 * the drawing screen at once when MainActivity.isFirstOpen is set. Subclasses give the layout id
 * and finish setup in initView, which runs after the shared views are bound. The fragment listens
 * on the default EventBus while its view exists, and a back press first tries to close an open
 * sign or setting dialog.
 */
package kitty.one.stroke.cute.business.main.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dramenix.bi.analyze.Analyze;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.draw.DrawActivity;
import kitty.one.stroke.cute.business.main.dialog.SettingDialog;
import kitty.one.stroke.cute.business.main.dialog.SignDialog;
import kitty.one.stroke.cute.business.main.view.HomeAnimationScaleButton;
import kitty.one.stroke.cute.business.store.StoreActivity;
import kitty.one.stroke.cute.common.ads.ShowVideoEvent;
import kitty.one.stroke.cute.common.model.event.MoneyChangedEvent;
import kitty.one.stroke.cute.common.model.user.AppTheme;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.ui.BaseFragment;
import kitty.one.stroke.cute.common.widget.AnimationScaleButton;
import kitty.one.stroke.cute.common.widget.UserGoldView;
import kitty.one.stroke.cute.util.base.FixedToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbsMainFragment extends BaseFragment implements View.OnClickListener {
    protected ViewGroup mRootView;
    protected HomeAnimationScaleButton mSettingGameBtn,mStoreGameBtn,mStartGameBtn;
    private UserGoldView mCoinView, mCrystalView;
    private AnimationScaleButton mWatchVideoBtn,mSignBtn;
    protected AppTheme mCurrentSkin;

    /**
     * The active theme is read when the fragment is constructed, before any view exists, and
     * subclasses use it in initView to choose their images.
     */
    public AbsMainFragment(){
        mCurrentSkin = LoginUserManager.getInstance().getCurActiveTheme();
    }

    protected abstract void initView();
    protected abstract int getLayoutResId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view, and the
        // cast requires the layout's root element to be a ViewGroup.
        mRootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(getLayoutResId(), container, false);
        // This registration pairs with the unregister in onDestroyView, so money events arrive
        // only while this view hierarchy exists.
        EventBus.getDefault().register(this);
        mWatchVideoBtn = mRootView.findViewById(R.id.video_btn);
        mSignBtn = mRootView.findViewById(R.id.sign_btn);
        mCoinView = mRootView.findViewById(R.id.coinView);
        mCrystalView = mRootView.findViewById(R.id.crystalView);
        mStartGameBtn = mRootView.findViewById(R.id.start_btn);
        mStoreGameBtn = mRootView.findViewById(R.id.store_btn);
        mSettingGameBtn = mRootView.findViewById(R.id.setting_btn);

        // All buttons share this fragment as their listener, and onClick tells them apart by view
        // id.
        mStartGameBtn.setClickListener(this);
        mWatchVideoBtn.setClickListener(this);
        mSettingGameBtn.setClickListener(this);
        mSignBtn.setClickListener(this);
        mStoreGameBtn.setClickListener(this);

        // Called directly to paint the current balances at creation. The handler never reads its
        // argument, so null is harmless here.
        onGoldChangedEvent(null);
        // initView runs after mRootView and the protected buttons are assigned, so subclasses can
        // use them there.
        initView();

        if(MainActivity.isFirstOpen){
            DrawActivity.open(getContext());
        }

        return mRootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldChangedEvent(MoneyChangedEvent event) {
        mCoinView.setCoinCount(UserGoldView.TYPE_GOLD, LoginUserManager.getInstance().getGold());
        mCrystalView.setCoinCount(UserGoldView.TYPE_CRYSTAL, LoginUserManager.getInstance().getCrystal());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The || short-circuits, so the setting dialog is checked only when no sign dialog was
            // closed. Closing either one returns true and consumes the back press. Otherwise the
            // key falls through to the default handling.
            if (SignDialog.closeInstanceIfCan() || SettingDialog.closeInstanceIfCan()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch logs an analytics event under "scr_main" before acting, and unknown ids are
        // ignored.
        switch (v.getId()) {
            case R.id.video_btn:
                Analyze.sendEvent("scr_main", "go_video");
                // The video is requested through an event tagged "main_tv". Crystals are added
                // only when the callback reports the video was shown, 5 per view, followed by the
                // increment toast.
                EventBus.getDefault().post(new ShowVideoEvent(new ShowVideoEvent.RewardResultListener() {
                    @Override
                    public void onResult(boolean isShow) {
                        if (isShow) {
                            LoginUserManager.getInstance().incrementCrystal(5);
                            FixedToastUtil.showIncrementMoney(0, 5);
                        }
                    }
                }, "main_tv"));
                break;
            case R.id.sign_btn:
                Analyze.sendEvent("scr_main", "go_sign");
                new SignDialog(getActivity()).show();
                break;
            case R.id.setting_btn:
                Analyze.sendEvent("scr_main", "go_setting");
                new SettingDialog(getActivity()).show();
                break;
            case R.id.start_btn:
                Analyze.sendEvent("scr_main", "go_game");
                DrawActivity.open(v.getContext());
                break;
            case R.id.store_btn:
                Analyze.sendEvent("scr_main", "go_store");
                StoreActivity.open(getActivity());
                break;
            default:
                break;
        }
    }


}
