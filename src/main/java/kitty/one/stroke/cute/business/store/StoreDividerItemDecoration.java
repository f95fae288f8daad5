package kitty.one.stroke.cute.business.store;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The divider between the store's goods cards. The store sets its drawable and item offsets.
 */
public class StoreDividerItemDecoration extends DividerItemDecoration {

    public StoreDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
