/*
 * An AnimatorListenerAdapter subclass adding nothing; users override only needed callbacks.
 */
package kitty.one.stroke.cute.common.model.simple;

import android.animation.AnimatorListenerAdapter;

public class SimpleAnimatorListener extends AnimatorListenerAdapter {
}
