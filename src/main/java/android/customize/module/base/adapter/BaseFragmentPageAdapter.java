/*
 * Serves a caller-supplied list of BaseModuleFragment pages through FragmentPagerAdapter, which
 * keeps visited fragments in the FragmentManager. getItem, getCount and getPageTitle all read the
 * same list, and each guards against a null list.
 */
package android.customize.module.base.adapter;

import android.customize.module.base.BaseModuleFragment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一次加载多个Fragment的FragmentPagerAdapter实现之代替FragmentStatePagerAdapter
 */
public class BaseFragmentPageAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so changes to the caller's list affect this adapter; call
     * notifyDataSetChanged after changing it.
     */
    private List<? extends BaseModuleFragment> mFragmentList;

    public BaseFragmentPageAdapter(FragmentManager fm, List<? extends BaseModuleFragment> mFragmentList) {
        super(fm);
        this.mFragmentList = mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions at or past the end return null; negative positions are not checked.
        if (mFragmentList != null && position < mFragmentList.size())
            return mFragmentList.get(position);
        else
            return null;
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Returns null when the position is out of range, unlike TabPagerAdapter, which returns an
        // empty string.
        return mFragmentList != null && position < mFragmentList.size() ? mFragmentList.get(position).baseTitle() : null;
    }
}
