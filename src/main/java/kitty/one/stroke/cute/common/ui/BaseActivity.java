/*
 * Serves as the base for the app's activities: full-screen layout on create, navigation bar hidden
 * on each resume, and the toolbar home button finishing the activity. Subclasses supply a fragment
 * by overriding getFragment, and initFragment places it in root_framelayout or shows an error
 * toast. Activity results are forwarded to every fragment. Key presses go first to BaseFragments,
 * then, for back, to a fixed set of app dialogs, and then to the default handling.
 */
package kitty.one.stroke.cute.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.chapter.dialog.ChapterRewardDialog;
import kitty.one.stroke.cute.business.dressup.DressUpDialog;
import kitty.one.stroke.cute.business.main.dialog.ConfirmDialog;
import kitty.one.stroke.cute.business.setting.RateUsDialog;
import kitty.one.stroke.cute.business.store.dialog.GoodsReceiveDialog;
import kitty.one.stroke.cute.business.store.dialog.StoreBuyResultDialog;
import kitty.one.stroke.cute.util.base.DevicesUtil;

import notchtools.geek.com.notchtools.NotchTools;

public class BaseActivity extends AppCompatActivity {

    public static final String FRAGMENT_TAG = "fragment_tag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 全面屏沉浸
        NotchTools.getFullScreenTools().fullScreenUseStatus(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives each result, whichever of them started the request;
        // null slots in the list are skipped.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int index = 0; index < fragments.size(); index++) {
            Fragment fragment = fragments.get(index);
            if (null != fragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    protected void initFragment(Bundle savedInstanceState, Intent intent) {

        // Each of the three failures below shows the same tip_know_error toast and leaves the
        // container empty.
        if (null == intent) {
            Toast.makeText(this, R.string.tip_know_error, Toast.LENGTH_SHORT).show();
            return;
        }

        String fragmentTag = intent.getStringExtra(FRAGMENT_TAG);
        if (null == fragmentTag) {
            Toast.makeText(this, R.string.tip_know_error, Toast.LENGTH_SHORT).show();
            return;
        }

        Fragment fragment = getFragment(intent, fragmentTag);

        if (null == fragment) {
            Toast.makeText(this, R.string.tip_know_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // The fragment's class name serves as its tag, so a lookup by tag needs that name and not
        // the FRAGMENT_TAG extra value.
        getSupportFragmentManager().beginTransaction().replace(R.id.root_framelayout, fragment, fragment.getClass().getName()).commit();
    }

    protected Fragment getFragment(Intent intent, String fragmentTag) {
        // The base version returns null, so initFragment shows a fragment only in subclasses that
        // override this.
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean handled = false;

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Every BaseFragment is asked, and the key counts as handled if any of them handled it.
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseFragment) {
                handled |= ((BaseFragment) fragment).onKeyDown(keyCode, event);
            }
        }

        if (!handled) {
            // 处理普通dialog
            if (keyCode == KeyEvent.KEYCODE_BACK) {

                // The chain stops at the first dialog that reports closing, so one back press
                // closes at most one dialog, tried in this order.
                if (GoodsReceiveDialog.closeInstanceIfCan() || ConfirmDialog.closeInstanceIfCan()
                    || RateUsDialog.closeInstanceIfCan() || DressUpDialog.closeInstanceIfCan()
                    || StoreBuyResultDialog.closeInstanceIfCan() || ChapterRewardDialog.closeInstanceIfCan()) {
                    handled = true;
                }

            }
        }

        if (handled || super.onKeyDown(keyCode, event)) {
            return true;
        }

        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        DevicesUtil.hideNavigationBar(getWindow());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
