/*
 * Base fragment that links to its host and to BaseActivity. If the host implements
 * OnFragmentInteractionListener, it receives URIs from onButtonPressed between attach and detach.
 * BaseActivity asks onKeyDown about key presses, and setUserVisibleHint turns visibility hints
 * into onVisible and onInvisible calls that subclasses override.
 */
package kitty.one.stroke.cute.common.ui;

import android.content.Context;
import android.net.Uri;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

/**
 * Fragment基类
 * <p>
 * 所有的 Fragment 都需要继承
 */
public class BaseFragment extends Fragment {

    private OnFragmentInteractionListener mListener;

    private boolean isCurrentVisible; //标识Fragment当前是否可见


    public BaseFragment() {
        // Required empty public constructor
    }

    // Fragment -> Activity
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    // Activity -> Fragment
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public void setTitle(int titleId) {
        // The cast requires the host to be a BaseActivity; any other activity type makes it throw.
        BaseActivity activity = (BaseActivity) getActivity();
        if (null != activity) {
            activity.setTitle(getString(titleId));
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // The hook runs before the flag changes, so inside onVisible or onInvisible
            // isCurrentVisible still holds the previous value.
            onVisible();
            isCurrentVisible = true;
        } else {
            onInvisible();
            isCurrentVisible = false;
        }
    }

    public boolean isCurrentVisible() {
        return isCurrentVisible;
    }

    protected void onVisible() {

    }

    protected void onInvisible()
    {

    }
}
