/*
 * Serves a caller-supplied list of BaseModuleFragment pages through FragmentStatePagerAdapter,
 * which removes off-screen fragments and saves their state. The list itself still holds every
 * instance, so memory is not freed. Count, items and titles all come from that one list.
 */
package android.customize.module.base.adapter;

import android.customize.module.base.BaseModuleFragment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 可切换多个Fragment的FragmentStatePagerAdapter实现
 *
 */

public class BaseStatePageAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept by reference, with no copy, so adapter contents follow later changes to the caller's
     * list.
     */
    private List<? extends BaseModuleFragment> mFragmentList;

    public BaseStatePageAdapter(FragmentManager fm, List<? extends BaseModuleFragment> mFragmentList) {
        super(fm);
        this.mFragmentList = mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list or a position at or past its size returns null.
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
        // The title is the fragment's baseTitle; an out-of-range position gives null.
        return mFragmentList != null && position < mFragmentList.size() ? mFragmentList.get(position).baseTitle() : null;
    }


}
