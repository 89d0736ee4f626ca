package io.dcloud.UNIC241DD5.base.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.dcloud.UNIC241DD5.R;

import pers.nchz.thatmvp.presenter.ThatBasePresenter;

/**
 * 承载多个页面（Fragment）的页面：首个页面由 nowFragment 按启动参数给出，
 * replaceFragment 入栈打开新页面，返回键逐个退出
 */
public abstract class ActivityBaseView<P extends ThatBasePresenter> extends BaseView<P> implements IAcBaseView {

    /**
     * 按启动参数给出首个页面
     */
    protected abstract Fragment nowFragment(Bundle extras);

    @Override
    public int getRootLayoutId() {
        return R.layout.view_activity_base;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (mActivity.getSupportFragmentManager().findFragmentById(R.id.fl_activity_base) == null) {
            mActivity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_activity_base, nowFragment(savedInstanceState))
                    .commit();
        }
    }

    /**
     * 新页面盖在当前页面上，当前页面只隐藏（其视图保留，新页面可把结果交回给它），返回时重新显示
     */
    @Override
    public void replaceFragment(Fragment fragment) {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment current = fm.findFragmentById(R.id.fl_activity_base);
        if (current != null) ft.hide(current);
        ft.add(R.id.fl_activity_base, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * 新页面顶替当前页面（当前页面出栈），返回时回到其下的页面
     */
    @Override
    public void replaceFragmentNoBack(Fragment fragment) {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0 && fm.popBackStackImmediate()) {
            replaceFragment(fragment);
            return;
        }
        fm.beginTransaction()
                .replace(R.id.fl_activity_base, fragment)
                .commit();
    }

    /**
     * 退回到第 position 个页面（0 为首个页面），其上的页面全部出栈
     */
    @Override
    public void popFragment(int position) {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        if (position < fm.getBackStackEntryCount()) {
            fm.popBackStack(fm.getBackStackEntryAt(position).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
