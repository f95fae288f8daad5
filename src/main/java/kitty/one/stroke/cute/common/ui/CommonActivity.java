/*
 * Hosts one fragment picked by the intent, shown with or without a toolbar depending on
 * PARAMS_HIDE_TOOLBAR. onCreate picks the layout, sets the toolbar as the action bar when it
 * exists, and then calls initFragment. This class's getFragment returns null, so the base error
 * toast shows unless a subclass overrides it.
 */
package kitty.one.stroke.cute.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.util.List;

import kitty.one.stroke.cute.R;

public class CommonActivity extends BaseActivity {

    public static final String FRAGMENT_ABOUT = "fragment_about";

    public static final String PARAMS_HIDE_TOOLBAR = "params_hide_toolbar";

    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getIntent() && getIntent().getBooleanExtra(PARAMS_HIDE_TOOLBAR, false)) {
            setContentView(R.layout.activity_common_notoolbar);
        } else {
            setContentView(R.layout.activity_common_normal);
            mToolbar = findViewById(R.id.activity_toolbar);
            setSupportActionBar(mToolbar);
        }
        initFragment(savedInstanceState, getIntent());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stops at the first BaseFragment that handles the key; otherwise BaseActivity.onKeyDown
        // runs and asks the BaseFragments again before trying its dialogs.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        boolean handled = false;
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseFragment) {
                    handled = ((BaseFragment) fragment).onKeyDown(keyCode, event);
                    if (handled) {
                        break;
                    }
                }
            }
        }
        if (handled || super.onKeyDown(keyCode, event)) {
            return true;
        }
        return false;
    }

    @Override
    protected Fragment getFragment(Intent intent, String fragmentTag) {
        return null;
    }

    public void setTitle(String title) {
        // mToolbar is set only with the normal layout, so this needs PARAMS_HIDE_TOOLBAR to be
        // false or absent.
        mToolbar.setTitle(title);
    }
}
