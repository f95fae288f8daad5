/*
 * Shows a full-screen dialog with a transparent background that lists a chapter's rewards for each
 * difficulty, and keeps at most one such dialog tracked at a time. Callers go through showIfCan,
 * which does nothing while the static mInstance is set, and closeInstanceIfCan, which dismisses
 * the tracked dialog and reports whether there was one. onCreate builds the view binding and hands
 * the chapter's difficulty list to ChapterRewardRecyclerAdapter. Both dismiss and
 * onDetachedFromWindow clear mInstance, so a later showIfCan can open a new dialog.
 */
package kitty.one.stroke.cute.business.chapter.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dramenix.bi.analyze.Analyze;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.business.chapter.model.Chapter;
import kitty.one.stroke.cute.common.ui.BaseDialog;
import kitty.one.stroke.cute.databinding.DialogChapterRewardBinding;
import kitty.one.stroke.cute.util.base.DevicesUtil;

public class ChapterRewardDialog extends BaseDialog implements View.OnClickListener {

    private DialogChapterRewardBinding mBinding;
    /**
     * Chapter whose difficulties are listed. It must be non-null by the time onCreate runs,
     * because initLayout reads its difficulty list.
     */
    private Chapter mChapter;

    public ChapterRewardDialog(@NonNull Context context, Chapter chapter) {
        super(context);
        mChapter = chapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1. 保存当前实例
        mInstance = this;

        // 2. 打点统计
        Analyze.sendEvent("dlg_setting","show");

        // 3. 初始化布局
        mBinding = DialogChapterRewardBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // 4. 设置宽高
        Window window = getWindow();
        // The window is made transparent and stretched to MATCH_PARENT in both directions so the
        // layout root covers the whole screen. Its attributes are read out, edited and written
        // back with setAttributes.
        window.setBackgroundDrawableResource(android.R.color.transparent);//透明背景
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        // 5. 设置属性——点击其他区域，Dialog消失
        setCanceledOnTouchOutside(true);

        // 6. 初始化界面
        initLayout();

    }

    private void initLayout() {
        // The submit button's only action is handled in onClick, which dismisses the dialog.
        mBinding.submitBtn.setClickListener(this);

        // 对submit_btn的文字进行调整
        if (DevicesUtil.isChinaLanguage()) {
            // In a Chinese-language setting the button padding is removed, giving its text the
            // whole button area.
            mBinding.submitBtn.setPadding(0, 0, 0, 0);
        }

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(llm);

        // The adapter reorders the chapter's difficulty list in place while it is being
        // constructed.
        mAdapter = new ChapterRewardRecyclerAdapter(mChapter, mChapter.getAllDifficulty());
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private ChapterRewardRecyclerAdapter mAdapter;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_btn) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // 设置无焦点属性，保持全屏
        Window window = getWindow();
        // Passing FLAG_NOT_FOCUSABLE as both the value and the mask sets only that flag and leaves
        // the other window flags as they were.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // 后显示(否则上面代码无效)
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the static reference lets showIfCan create a new dialog later.
        mInstance = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // This is also cleared here, so a dialog that leaves its window without dismiss() does not
        // block later showIfCan calls.
        mInstance = null;
    }

    // ############################################
    // 静态调用
    // ############################################
    private static ChapterRewardDialog mInstance;

    /**
     * A second call while a dialog is tracked is silently ignored. mInstance is assigned before
     * show(), so a call made during showing also returns early.
     */
    public static void showIfCan(Context context, Chapter chapter) {
        // 0. 已经有实例
        if (mInstance != null) {
            return;
        }

        // 1. 创建实例
        ChapterRewardDialog dialog = new ChapterRewardDialog(context, chapter);
        mInstance = dialog;

        // 2. 显示
        mInstance.show();
    }

    /**
     * Returns true only when a tracked dialog was found and dismissed, and false when none was
     * open.
     */
    public static boolean closeInstanceIfCan() {
        // 1. 不存在实例
        if (mInstance == null) {
            return false;
        }

        // 2. 存在实例
        mInstance.dismiss();
        mInstance = null;

        return true;
    }
}
