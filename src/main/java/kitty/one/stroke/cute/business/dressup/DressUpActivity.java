/*
 * Shows the dress-up screen: a themed background, a grid drawn by DressUpDrawView with the current
 * pet face and foot mark, and three bouncing arrows pointing at the areas you can tap. onCreate
 * builds everything from LoginUserManager's current theme, pet and foot mark. Tapping an area
 * opens DressUpDialog for the matching goods category. When the dialog applies a choice, it posts
 * an EventBus event, and the subscribers here reload only the changed part on the main thread. The
 * activity registers with the bus in onCreate and unregisters in onDestroy, so events reach it
 * only between those two calls.
 */
package kitty.one.stroke.cute.business.dressup;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.event.AppThemeChangedEvent;
import kitty.one.stroke.cute.common.model.event.FootMarkChangedEvent;
import kitty.one.stroke.cute.common.model.event.PetChangedEvent;
import kitty.one.stroke.cute.common.model.user.AppTheme;
import kitty.one.stroke.cute.common.model.user.FootMark;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.model.user.Pet;
import kitty.one.stroke.cute.common.ui.BaseActivity;
import kitty.one.stroke.cute.databinding.ActivityDreesUpBinding;
import kitty.one.stroke.cute.util.base.BitmapUtil;
import kitty.one.stroke.cute.util.base.DevicesUtil;
import kitty.one.stroke.cute.util.base.DpPxUtil;

import notchtools.geek.com.notchtools.NotchTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dress up screen
 */
public class DressUpActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding for the layout, set in onCreate and read by every loader and event handler
     * after that.
     */
    private ActivityDreesUpBinding mBinding;
    /**
     * One looping animator shared by the three arrow views. It is null until the first onResume
     * and again after onDestroy.
     */
    private ValueAnimator mArrowsAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any event can arrive and paired with unregister in onDestroy, so the
        // bus drops its reference to this activity when it is destroyed.
        EventBus.getDefault().register(this);

        NotchTools.getFullScreenTools().fullScreenUseStatus(this);

        mBinding = ActivityDreesUpBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // On low-height devices, the face mask, bottom mask, skin arrows and back button are moved
        // or shrunk to fixed dimension resources. Other devices keep the layout's own values.
        if (DevicesUtil.isLowHeightDevice(this)) {
            RelativeLayout.LayoutParams faceParams = (RelativeLayout.LayoutParams) mBinding.petBigFaceMask.getLayoutParams();
            faceParams.topMargin = (int) getResources().getDimension(R.dimen.s13);
            mBinding.petBigFaceMask.setLayoutParams(faceParams);

            RelativeLayout.LayoutParams maskParams = (RelativeLayout.LayoutParams) mBinding.bottomMaskIv.getLayoutParams();
            maskParams.height = (int) getResources().getDimension(R.dimen.s145);
            mBinding.bottomMaskIv.setLayoutParams(maskParams);

            RelativeLayout.LayoutParams arrowsParams = (RelativeLayout.LayoutParams) mBinding.skinArrowsIv.getLayoutParams();
            arrowsParams.bottomMargin = (int) getResources().getDimension(R.dimen.s120);
            mBinding.skinArrowsIv.setLayoutParams(arrowsParams);

            int backBtnWH = (int) getResources().getDimension(R.dimen.s75);
            RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) mBinding.backBtn.getLayoutParams();
            backParams.width = backParams.height = backBtnWH;
            backParams.leftMargin = (int) getResources().getDimension(R.dimen.s10);
            mBinding.backBtn.setLayoutParams(backParams);
        }

        loadAppTheme();

        AppTheme curTheme = LoginUserManager.getInstance().getCurActiveTheme();
        // init must run before the arrow placement below and before the face and foot-mark bitmaps
        // arrive, because getGridWH and the bitmap scaling both read the cell size it computes.
        mBinding.drawView.init(curTheme);

        RelativeLayout.LayoutParams arrowsParams = (RelativeLayout.LayoutParams) mBinding.footMarkArrowsIv.getLayoutParams();
        // The foot-mark arrow is placed relative to the grid. Its top is the grid's margin plus
        // half the screen width minus one cell, and its left is the screen centre plus a fifth of
        // a cell. For a 1080 px screen and 204 px cells, left is 540 + 40 = 580 px.
        arrowsParams.topMargin = DressUpDrawView.getMarginTop() + (DevicesUtil.getScreenWidth(this) / 2 - mBinding.drawView.getGridWH());
        arrowsParams.leftMargin = (DevicesUtil.getScreenWidth(this) / 2) + (mBinding.drawView.getGridWH() / 5);
        mBinding.footMarkArrowsIv.setLayoutParams(arrowsParams);

        loadPetFace();
        loadFootMark();

        mBinding.backBtn.setImageResource(curTheme.getBackBtnResId());
        mBinding.backBtn.setClickListener(this);
        mBinding.bottomMaskIv.setOnClickListener(this);
        mBinding.petBigFaceMask.setOnClickListener(this);
        mBinding.drawView.setOnClickListener(this);
    }

    private void loadPetFace() {
        // Big pet face
        final Pet curPet = LoginUserManager.getInstance().getCurActivePet();
        // Glide is given the application context, so these requests follow the app's lifecycle
        // rather than this activity's.
        Glide.with(App.getInstance()).load(curPet.getPetInfo().getDressUpBigFaceResId()).into(mBinding.petBigFaceIv);

        // Small face drawn in the grid view
        Glide.with(App.getInstance())
                .asBitmap()
                .load(curPet.getPetInfo().getDressUpSmallFaceResId())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Arrives asynchronously. resetPetFace rescales it to the cell size and
                        // redraws the grid view.
                        mBinding.drawView.resetPetFace(resource);
                    }
                });
    }

    private void loadAppTheme() {
        final AppTheme curTheme = LoginUserManager.getInstance().getCurActiveTheme();
        // Both theme images are decoded from assets and scaled to the screen width each time the
        // theme loads.
        mBinding.backgroundIv.setImageBitmap(BitmapUtil.createScaledBitmap(
                BitmapUtil.createFromAssets(this, curTheme.getBgFullImage()), DevicesUtil.getScreenWidth(this)));
        mBinding.bottomIv.setImageBitmap(BitmapUtil.createScaledBitmap(
                BitmapUtil.createFromAssets(this, curTheme.getBgBottomImage()), DevicesUtil.getScreenWidth(this)));
    }

    private void loadFootMark() {
        final FootMark curFootMark = LoginUserManager.getInstance().getCurActiveFootMark();
        Glide.with(App.getInstance())
                .asBitmap()
                .load(curFootMark.getDressUpFootMarkResId())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Arrives asynchronously. resetFootMark rescales it to the cell size and
                        // redraws.
                        mBinding.drawView.resetFootMark(resource);
                    }
                });
    }

    /**
     * Posted by DressUpDialog after a pet is applied. Only the big and small face images are
     * reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPetChangedEvent(PetChangedEvent event) {
        loadPetFace();
    }

    /**
     * A theme change rebuilds the grid with the new colours and cell bitmap. init leaves the
     * stored pet-face and foot-mark bitmaps untouched, so they need no reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppThemeChangedEvent(AppThemeChangedEvent event) {
        loadAppTheme();

        AppTheme curTheme = LoginUserManager.getInstance().getCurActiveTheme();
        mBinding.drawView.init(curTheme);
        mBinding.backBtn.setImageResource(curTheme.getBackBtnResId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFootMarkChangedEvent(FootMarkChangedEvent event) {
        loadFootMark();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAnim();
    }

    private void startAnim() {
        // The null check keeps repeated onResume calls from stacking a second animator. The first
        // one started keeps running through pauses.
        if (mArrowsAnim != null) {
            return;
        }
        // The offset swings from 0 to 6 dp and back, one second each way, with no end.
        mArrowsAnim = ValueAnimator.ofInt(0, DpPxUtil.dp2px(this, 6));
        mArrowsAnim.setRepeatMode(ValueAnimator.REVERSE);
        mArrowsAnim.setRepeatCount(ValueAnimator.INFINITE);
        mArrowsAnim.setDuration(1000);
        mArrowsAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        mArrowsAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // One value moves all three arrows, so they bounce in step.
                int px = (int) animation.getAnimatedValue();
                mBinding.petBigFaceArrowsIv.setTranslationY(px);
                mBinding.footMarkArrowsIv.setTranslationY(px);
                mBinding.skinArrowsIv.setTranslationY(px);
            }
        });
        mArrowsAnim.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Cancel stops the endless animator. Clearing the field lets the null check in startAnim
        // pass again.
        if (mArrowsAnim != null) {
            mArrowsAnim.cancel();
            mArrowsAnim = null;
        }
    }

    @Override
    public void onClick(View v) {
        // The back button closes the screen. Every other registered view opens DressUpDialog for a
        // category: the bottom mask picks themes, the grid picks foot-mark traces, and the big
        // face mask falls through to the default pet category.
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            default:
                String type = "goods_category_pet";
                switch (v.getId()) {
                    case R.id.bottom_mask_iv:
                        type = "goods_category_theme";
                        break;
                    case R.id.drawView:
                        type = "goods_category_trace";
                        break;
                    default:
                        break;
                }
                // showIfCan does nothing while a dialog is already open, so quick repeated taps
                // show only one dialog.
                DressUpDialog.showIfCan(this, type);
                break;
        }
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, DressUpActivity.class));
    }
}
