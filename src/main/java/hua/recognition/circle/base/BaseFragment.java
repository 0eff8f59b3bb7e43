/*
 * Gives fragments a layout id and one set-up hook, and keeps the host activity in context. The
 * layout is inflated without being attached to the container.
 */
package hua.recognition.circle.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates the layout, binds the views and calls initView each time the view is made.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity context;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Set before initView so the hook can use the host activity; it is refreshed on every view
        // creation.
        context = getActivity();
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
}
