/*
 * Hosts the store screen: it goes full screen, registers on the EventBus, logs a show event, takes
 * the active theme from a StoreViewModel for the back button image and places a StoreFragment in
 * the root frame. The gold and crystal counters are filled once at startup and refreshed on each
 * MoneyChangedEvent. On destroy it unregisters from the bus and drops the bitmaps that all
 * StoreGoodsView instances share. The back key first tries to close an open goods details dialog
 * and only falls through to the default handling when none was closed.
 */
package kitty.one.stroke.cute.business.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.dramenix.bi.analyze.Analyze;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.store.dialog.GoodsDetailsDialog;
import kitty.one.stroke.cute.common.model.event.MoneyChangedEvent;
import kitty.one.stroke.cute.common.model.user.AppTheme;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.common.ui.BaseActivity;
import kitty.one.stroke.cute.common.widget.UserGoldView;
import kitty.one.stroke.cute.databinding.ActivityStoreBinding;
import kitty.one.stroke.cute.util.base.DevicesUtil;

import notchtools.geek.com.notchtools.NotchTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreActivity extends BaseActivity implements View.OnClickListener {

    private ActivityStoreBinding binding;
    private StoreViewModel viewModel;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotchTools.getFullScreenTools().fullScreenUseStatus(this);
        // Pairs with the unregister in onDestroy; without that unregister the bus would keep
        // delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        Analyze.sendEvent("scr_store", "show");

        viewModel = new StoreViewModel();
        AppTheme appTheme = viewModel.getSkinInfo();

        // The binding must exist before the call below to onGoldChangedEvent, which reads
        // binding.coinView and binding.crystalView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store);
        binding.backBtn.setImageResource(appTheme.getBackBtnResId());
        binding.backBtn.setClickListener(this);

        StoreFragment storeFragment = StoreFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.root_framelayout, storeFragment,
                                           storeFragment.getClass().getName())
                                   .commit();

        // Passing null works because the handler ignores its argument and reads the current totals
        // from LoginUserManager; this fills the counters before any event arrives.
        onGoldChangedEvent(null);

        // On low-height devices the back button becomes an s75 square with an s10 left margin; the
        // cast requires the button's parent to be a ConstraintLayout.
        if (DevicesUtil.isLowHeightDevice(this)) {
            int ivSize = (int) getResources().getDimension(R.dimen.s75);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.backBtn
                    .getLayoutParams();
            params.height = ivSize;
            params.width = ivSize;
            params.leftMargin = (int) getResources().getDimension(R.dimen.s10);
            binding.backBtn.setLayoutParams(params);
        }

    }

    /**
     * MAIN delivery keeps these view updates on the UI thread even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldChangedEvent(MoneyChangedEvent event) {
        binding.coinView.setCoinCount(UserGoldView.TYPE_GOLD, LoginUserManager.getInstance().getGold());
        binding.crystalView.setCoinCount(UserGoldView.TYPE_CRYSTAL, LoginUserManager.getInstance().getCrystal());
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the static background and price bitmaps shared by every StoreGoodsView; the next
        // card that is built or bound decodes them again.
        StoreGoodsView.release();
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, StoreActivity.class));
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back press when a details dialog was closed, so the
            // store stays open.
            if (GoodsDetailsDialog.closeInstanceIfCan()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_btn:
            finish();
            break;
        }
    }

}
