/*
 * Full-screen settings dialog that builds its rows at runtime from a list of SettingItem entries.
 * initLayout inflates one row per item, tags it with that item and sends all row clicks to
 * onClick, which opens a page or a more-games action by item type. Notice and sound rows instead
 * show a checkbox that writes straight to AppSetting. A hidden gesture on the title and a black
 * area opens DebugActivity, and, as in the other dialogs, a static instance reference lets
 * closeInstanceIfCan dismiss it while dismiss or detachment clears it.
 */
package kitty.one.stroke.cute.business.main.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramenix.bi.analyze.Analyze;

import java.util.ArrayList;
import java.util.List;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.setting.DebugActivity;
import kitty.one.stroke.cute.common.AppSetting;
import kitty.one.stroke.cute.common.model.base.SettingItem;
import kitty.one.stroke.cute.common.ui.BaseDialog;
import kitty.one.stroke.cute.common.union.UnionManager;
import kitty.one.stroke.cute.databinding.DialogSettingBinding;
import kitty.one.stroke.cute.util.base.AppUtil;
import kitty.one.stroke.cute.util.base.ChannelUtil;
import kitty.one.stroke.cute.util.base.DevicesUtil;

public class SettingDialog extends BaseDialog implements View.OnClickListener {

    private static SettingDialog mInstance;

    private DialogSettingBinding mBinding;


    /**
     * Both gesture fields live for one dialog instance and are never reset, so the gesture must be
     * finished within one showing.
     */
    private boolean isLongTouchTitle;
    private int blackClickCount;

    public SettingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        Analyze.sendEvent("dlg_setting", "show");
        mBinding = DialogSettingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        // Rows are added only here, once per onCreate.
        initLayout();
    }

    /**
     * Dynamic initialization layout
     */
    private void initLayout() {
        List<SettingItem> settingItemList = new ArrayList<>();
        settingItemList.add(new SettingItem(R.drawable.ic_setting_icon_notice, R.string.setting_item_title1, SettingItem.TYPE_DAILY_NOTICE));
        settingItemList.add(new SettingItem(R.drawable.ic_setting_icon_sound, R.string.setting_item_title2, SettingItem.TYPE_SOUND));
        settingItemList.add(new SettingItem(R.drawable.ic_setting_icon_terms, R.string.setting_item_title3, SettingItem.TYPE_TERMS));
        settingItemList.add(new SettingItem(R.drawable.ic_setting_icon_policy, R.string.setting_item_title4, SettingItem.TYPE_PRIVACY));
        // This extra row appears only when the ChannelUtil check passes, and it reuses the sound
        // icon.
        if (ChannelUtil.isOppo()) {
            settingItemList.add(new SettingItem(R.drawable.ic_setting_icon_sound, R.string.setting_item_title5, SettingItem.TYPE_OPPO_GAME));
        }

        // Only these types get a visible checkbox; the others are plain tappable rows.
        List<Integer> switchTypeList = new ArrayList<>();
        switchTypeList.add(SettingItem.TYPE_DAILY_NOTICE);
        switchTypeList.add(SettingItem.TYPE_SOUND);
        for (SettingItem item : settingItemList) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.inflate_item_setting, null, false);
            ImageView iconIv = itemView.findViewById(R.id.iconIv);
            TextView titleTv = itemView.findViewById(R.id.titleTv);
            iconIv.setImageResource(item.getIconResId());
            titleTv.setText(item.getTitleResId());
            if (switchTypeList.contains(item.getType())) {
                CheckBox switchCb = itemView.findViewById(R.id.switchCb);
                switchCb.setVisibility(View.VISIBLE);
                switch (item.getType()) {
                    case SettingItem.TYPE_DAILY_NOTICE:
                        // The saved value is set before the listener is attached below, so loading
                        // it does not write it back.
                        switchCb.setChecked(AppSetting.isOpenLocalPush());
                        break;
                    case SettingItem.TYPE_SOUND:
                        switchCb.setChecked(AppSetting.isOpenSound());
                        break;
                }

                // The listener captures its own item, so each checkbox updates only its own
                // setting.
                switchCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    switch (item.getType()) {
                        case SettingItem.TYPE_DAILY_NOTICE:
                            AppSetting.setOpenLocalPush(isChecked);
                            break;
                        case SettingItem.TYPE_SOUND:
                            AppSetting.setOpenSound(isChecked);
                            break;
                    }
                });
            }
            itemView.setOnClickListener(this);
            // onClick reads this tag back to choose the action, so every generated row must carry
            // its SettingItem.
            itemView.setTag(item);
            mBinding.settingItemLayout.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mBinding.versionTv.setText(getContext().getString(R.string.setting_version, AppUtil.getVersionName()));
        mBinding.closeBtn.setClickListener(this);
        if (DevicesUtil.isChinaLanguage()) {
            mBinding.closeBtn.setPadding(0, 0, 0, 0);
        }
        // Long press the title, tap the black area 5 times, then long press again to open the debug page
        mBinding.titleBgIv.setOnLongClickListener(v -> {

            // Example: the first long press only sets the flag; five taps on the black area then
            // raise the count to 5; the next long press sees both conditions and opens the debug
            // page. Taps made before the first long press are not counted.
            if (isLongTouchTitle && blackClickCount >= 5) {
                getContext().startActivity(new Intent(getContext(), DebugActivity.class));
                dismiss();
            }
            isLongTouchTitle = true;
            return true;
        });
        mBinding.black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLongTouchTitle) return;
                blackClickCount++;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The close button carries no SettingItem tag, so it is handled before the tag is cast.
        if (v.getId() == R.id.close_btn) {
            dismiss();
            return;
        }
        SettingItem item = (SettingItem) v.getTag();
        // Notice and sound rows match no case here; their checkboxes do the work.
        switch (item.getType()) {
            case SettingItem.TYPE_TERMS:
                Analyze.sendEvent("dlg_setting", "go_terms");
                AppUtil.jumpUrl(getContext(), "http://www.app-site.example/onestroke/term_of_service_cn.html");
                break;
            case SettingItem.TYPE_PRIVACY:
                Analyze.sendEvent("dlg_setting", "go_privacy");
                AppUtil.jumpUrl(getContext(), "http://www.app-site.example/onestroke/privacy_policy_cn.html");
                break;
            case SettingItem.TYPE_OPPO_GAME:
                UnionManager.getInstance().onMoreGameClicked();
                break;
        }
    }

    @Override
    public void show() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mInstance = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mInstance = null;
    }

    /**
     * Dismisses the current instance if one exists.
     */
    public static boolean closeInstanceIfCan() {
        if (mInstance != null) {
            mInstance.dismiss();
            mInstance = null;
            return true;
        }
        return false;
    }

}
