/*
 * Part of the stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): the plain view every
 * placeholder ad shows, a solid block reading "AD". Each ad kind has its own colour.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

final class Placeholder {

    static final int COLOR_SPLASH = 0xFFFF9800;
    static final int COLOR_BANNER = 0xFF3F51B5;
    static final int COLOR_EXPRESS = 0xFF009688;
    static final int COLOR_FEED = 0xFF9C27B0;

    /** Interaction type passed with show/click: a placeholder opens no landing page or download. */
    static final int INTERACTION_TYPE_NONE = 0;

    private Placeholder() {
    }

    static TextView create(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }
}
