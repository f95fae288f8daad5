/*
 * Full-screen, non-cancelable dialog that asks for the external-storage and phone-state runtime
 * permissions before startup continues. canShow() is the static gate a caller checks first.
 * onCreate builds the text, with two marked phrases bolded and colored, and wires the action
 * button to applyPermission. applyPermission runs a Dexter request for the list from
 * getForcePermissions. A permanent denial opens the app's system settings page, a full grant runs
 * the callback and dismisses, and any other result leaves the dialog up so the button can be
 * tapped again.
 */
package kitty.one.stroke.cute.business.splash.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import kitty.one.stroke.cute.App;
import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.ui.BaseDialog;
import kitty.one.stroke.cute.util.base.ChannelUtil;

public class PermissionDialog extends BaseDialog {
    /**
     * Used by the button handler to start the Dexter request and, when needed, the settings
     * screen.
     */
    private Activity mActivity;
    /**
     * Run once every requested permission is granted, before dismiss(); may be null.
     */
    private Runnable permissionResultCallback;

    public PermissionDialog(Activity activity, Runnable permissionResultCallback) {
        super(activity);
        mActivity = activity;
        this.permissionResultCallback = permissionResultCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView textView = findViewById(R.id.content_tv);
        String markedContent = getContext().getString(R.string.splash_permission_content);
        // The resource wraps the first highlighted phrase in a pair of '#' and the second in a
        // pair of '@'. Each s is the index just after the opening marker and each e is the index
        // of the closing marker, so the range excludes both markers. Both pairs must be present
        // for these offsets to be usable.
        int s1 = markedContent.indexOf("#") + 1;
        int e1 = markedContent.indexOf("#", s1);

        int s2 = markedContent.indexOf("@") + 1;
        int e2 = markedContent.indexOf("@", s2);

        // Each marker becomes exactly one space, so the text keeps its length and the offsets
        // found in markedContent still line up. Example: "a #bc# d" gives s1=3 and e1=5, and "bc"
        // sits at 3..5 in "a  bc  d".
        String content = markedContent.replaceAll("#", " ").replaceAll("@", " ");
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        int[] ranges = new int[]{s1, e1, s2, e2};
        SpannableString spannableString = new SpannableString(content);
        int color = getContext().getResources().getColor(R.color.color_39363C);
        // Walks the ranges array in pairs, (s1,e1) and then (s2,e2). New span objects are made for
        // each range because setting the same span object again would move it rather than add a
        // second copy.
        for (int i = 0; i < ranges.length - 1; i += 2) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan, ranges[i], ranges[i + 1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, ranges[i], ranges[i + 1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);

        findViewById(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyPermission(mActivity);
            }
        });
        // Back and outside touches do nothing, so the only dismiss in this class is the one after
        // a full grant.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * True only when the channel check isGoogle() is false, the device runs API 23 or later (where
     * runtime permission prompts exist), and at least one required permission is missing. It uses
     * the application instance, so it can be called before any dialog exists.
     */
    public static boolean canShow() {
        return !ChannelUtil.isGoogle() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !isGrantedAllPermission(App.getInstance());
    }

    /**
     * Returns false at the first permission reported as denied and true if none are; an empty list
     * would give true.
     */
    private static boolean isGrantedAllPermission(Context context) {
        List<String> pList = getForcePermissions();
        for (String p : pList) {
            if (ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void applyPermission(Activity activity) {
        MultiplePermissionsListener listener = new CompositeMultiplePermissionsListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // Permanent denial is tested first because the system won't prompt for it again,
                // leaving the settings page as the only place to grant it. This branch wins even
                // when other permissions were granted.
                if (report.isAnyPermissionPermanentlyDenied()) {
                    jumpToSetting(activity);
                } else if (report.areAllPermissionsGranted()) {
                    if (permissionResultCallback != null) {
                        permissionResultCallback.run();
                    }
                    dismiss();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Skips any extra explanation and lets the system prompt appear again.
                token.continuePermissionRequest();
            }
        });

        Dexter.withActivity(activity)
                .withPermissions(getForcePermissions())
                .withListener(listener)
                .check();
    }

    private static void jumpToSetting(Activity activity) {
        // Action string for the per-app details page in system settings; the package: URI selects
        // this app's entry.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:" + activity.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Starts the settings screen in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Builds a fresh two-entry list on each call. Both canShow and applyPermission use it, so
     * adding a permission here changes both the gate and the request.
     */
    private static List<String> getForcePermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        return permissions;
    }
}
