/*
 * Defers a subclass's first load until its view exists and its page is visible. onCreateView
 * inflates the layout from setContentView, runs init, hides the activity's two views and marks the
 * view ready, while setUserVisibleHint records visibility. Each path calls isCanLoadData, so
 * lazyLoad1 runs from whichever of the two comes second.
 */
package kaixin.meishi_6.fragment.lazyloadfragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kaixin.meishi_6.EBaseActivity;

public abstract class ELazyloadFragment extends Fragment {
    public EBaseActivity mActivity;
    protected View rootView;    //根布局
    private boolean isInitView = false;                 //是否与View建立起映射关系
    private boolean isVisible = false;                  //是否可见

    /**
     * @return 返回的是布局文件
     */
    protected abstract int setContentView();

    /**
     * 初始化的操作
     */
    protected abstract void init();

    /**
     * 懒加载方法
     */
    protected abstract void lazyLoad1();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(setContentView(), container, false);
        init();
        // Relies on mActivity having been set in onAttach, which runs before onCreateView.
        mActivity. showsecflayout(false);
        mActivity.showloading(false);
        isInitView = true;
        isCanLoadData();
        return rootView;
    }
    /**
     * 设置是否可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            isCanLoadData();
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        mActivity= (EBaseActivity) getActivity();
    }

    /**
     * 是可以加载数据
     */
    private void isCanLoadData() {
        if (!isInitView) {
            return;
        }

        if (isVisible) {
            lazyLoad1();
            // Both flags are cleared so lazyLoad1 runs once per view; a new view needs a new
            // visible hint before it loads.
            isInitView = false;
            isVisible = false;
        }
    }

}
