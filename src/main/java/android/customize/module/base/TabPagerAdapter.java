package android.customize.module.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager和Fragment配置Adapter
 */

public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * The M data.
     */
    private List<? extends BaseModuleFragment> mData;
    /**
     * Optional; when null, page titles come from each fragment's baseTitle().
     */
    private List<String> mTitle;

    /**
     * Instantiates a new Tab pager adapter.
     *
     * @param fm    the fm
     * @param mData the m data
     */
    public TabPagerAdapter(FragmentManager fm, List<? extends BaseModuleFragment> mData) {
        this(fm, mData, null);
    }

    /**
     * Instantiates a new Tab pager adapter.
     *
     * @param fm     the fm
     * @param mData  the m data
     * @param mTitle the m title
     */
    public TabPagerAdapter(FragmentManager fm, List<? extends BaseModuleFragment> mData, List<String> mTitle) {
        super(fm);
        this.mData = mData;
        this.mTitle = mTitle;
    }

    @Override
    public Fragment getItem(int position) {
        if (mData != null && position < mData.size())
            return mData.get(position);
        else
            return null;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The ID follows the fragment object, not its index. FragmentPagerAdapter tags fragments by
     * item ID, so a moved fragment keeps its tag.
     */
    @Override
    public long getItemId(int position) {
        // give an ID different from position when position has been changed
        return mData.get(position).hashCode();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Explicit titles take precedence. If mTitle is shorter than mData, the missing positions
        // get "" and do not fall back to baseTitle().
        if (mTitle != null) {
            if (position < mTitle.size()) {
                return mTitle.get(position);
            }
        } else if (mData != null) {
            if (position < mData.size()) {
                return mData.get(position).baseTitle();
            }
        }
        return "";
    }

    /**
     * With POSITION_NONE, every notifyDataSetChanged makes ViewPager treat all pages as removed
     * and create them again from getItem.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        //不加上该句代码，viewpager不能正常刷新数据
        return POSITION_NONE;
    }
}
