/*
 * Screen reached from settings that raises a static debug flag and grants 1000 gold and 1000
 * crystal per tap of its button, confirmed by a toast.
 */
package kitty.one.stroke.cute.business.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.model.user.LoginUserManager;
import kitty.one.stroke.cute.databinding.ActivityDebugBinding;
import kitty.one.stroke.cute.util.base.FixedToast;

import notchtools.geek.com.notchtools.NotchTools;

public class DebugActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to true once this screen is created, and never cleared here, so it stays true for the
     * rest of the process.
     */
    public static boolean isDebugMode;

    private ActivityDebugBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDebugMode = true;
        // Full-screen status handling is applied before the content view is set.
        NotchTools.getFullScreenTools().fullScreenUseStatus(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debug);
        binding.addCoin.setOnClickListener(this);
        setSupportActionBar(binding.toolbar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the add-coin button is registered, so this is the only case; it is the last
            // one, so the missing break has no effect.
            case R.id.addCoin:
                LoginUserManager.getInstance().incrementGold(1000);
                LoginUserManager.getInstance().incrementCrystal(1000);
                FixedToast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
        }
    }
}
