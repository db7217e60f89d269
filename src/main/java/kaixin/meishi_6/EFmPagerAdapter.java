/*
 * Pages a ViewPager over the given fragment list through FragmentStatePagerAdapter, keeping a
 * reference to that list rather than a copy.
 */
package kaixin.meishi_6;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

// viewpager适配器
public class EFmPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;
    private FragmentManager fm;


    public EFmPagerAdapter(List<Fragment> fragmentList, FragmentManager fm) {
        super(fm);
        this.fragmentList = fragmentList;
        this.fm=fm;
    }


    @Override
    public int getCount() {
        // A null or empty list yields zero pages.
        if (fragmentList != null && !fragmentList.isEmpty()) {
            return fragmentList.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {


        // The pager requests only positions below getCount, so the list is non-empty here.
        return fragmentList.get(position);
    }


}
