/*
 * Full-screen, non-cancelable consent dialog showing policy text with two tappable links, shown at
 * startup until the user accepts. canShow() reads the stored acceptance flag under KEY_CONFIRM,
 * passes it to Analyze and decides whether this channel or region needs the dialog. The accept
 * button writes the flag, runs the caller's callback and reports acceptance to Analyze, so later
 * canShow() calls return false.
 */
package kitty.one.stroke.cute.business.splash.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dramenix.bi.analyze.Analyze;

import kitty.one.stroke.cute.R;
import kitty.one.stroke.cute.common.AppSetting;
import kitty.one.stroke.cute.common.ui.BaseDialog;
import kitty.one.stroke.cute.util.base.AppUtil;
import kitty.one.stroke.cute.util.base.ChannelUtil;

public class PrivacyPolicyDialog extends BaseDialog {
    /**
     * Continuation run after acceptance; may be null.
     */
    private Runnable mCallback;
    /**
     * MMKV key for the boolean acceptance flag; written on accept and read by canShow.
     */
    public static final String KEY_CONFIRM = "ppd_confirm";

    public PrivacyPolicyDialog(Activity activity, Runnable callback) {
        super(activity);
        mCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ppd);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView textView = findViewById(R.id.content_tv);
        String markedContent = getContext().getString(R.string.splash_ppd_content);
        // Same marker scheme as the permission text: '#…#' wraps the first link and '@…@' the
        // second, with offsets that exclude the markers.
        int s1 = markedContent.indexOf("#") + 1;
        int e1 = markedContent.indexOf("#", s1);

        int s2 = markedContent.indexOf("@") + 1;
        int e2 = markedContent.indexOf("@", s2);

        // Replacing each marker with a single space keeps every index unchanged, so the offsets
        // computed above still point at the link text.
        String content = markedContent.replaceAll("#", " ").replaceAll("@", " ");
        // Required for taps on the ClickableSpans to reach their onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(getClickableSpan(content, s1, e1, s2, e2,
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AppUtil.jumpUrl(getContext(), "http://www.policy-site.example/onestroke/term_of_service_cn.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Overriding without calling super also skips the default link color, so
                        // the look comes only from the ForegroundColorSpan added in
                        // getClickableSpan.
                        ds.setUnderlineText(false);
                    }
                }, new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AppUtil.jumpUrl(getContext(), "http://www.policy-site.example/onestroke/privacy_policy_cn.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }));


        findViewById(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored first, so a later canShow() returns false even if the
                // callback leaves this screen.
                AppSetting.getMMKV().encode(KEY_CONFIRM, true);
                if (mCallback != null) {
                    mCallback.run();
                }
                dismiss();
                Analyze.setIsAcceptPrivacy(true);
            }
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Attaches span one to [s1,e1) and span two to [s2,e2), and gives both ranges the same fixed
     * foreground color. The exclusive flags keep text inserted at either edge out of the span.
     */
    private SpannableString getClickableSpan(String content, int s1, int e1, int s2, int e2, ClickableSpan one, ClickableSpan two) {
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(one, s1, e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(two, s2, e2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xFF8F91FF), s1, e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xFF8F91FF), s2, e2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static boolean canShow() {
        // Defaults to false when the key has never been written.
        boolean cached = AppSetting.getMMKV().decodeBool(KEY_CONFIRM, false);
        // Pushes the stored state to Analyze on every check, before the show decision, including
        // when no dialog ends up shown.
        Analyze.setIsAcceptPrivacy(cached);
        // Shows only when one of the three channel checks or Analyze.isEu() holds and the user
        // hasn't accepted yet.
        return (ChannelUtil.isTencent() || Analyze.isEu() || ChannelUtil.isVivo() || ChannelUtil.isXiaomi())
                && !cached;
    }
}
