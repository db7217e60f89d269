/*
 * Supplies the pages of a ViewPager from a fixed list of fragments: FragmentStatePagerAdapter asks
 * getCount for the number of pages and getItem for the fragment at each position.
 */
package kaixin.meishi_6.fragment.lazyloadfragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class EFmPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;
    private FragmentManager fm2;
    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so no page is requested.
        return (fragmentList != null && !fragmentList.isEmpty()) ? fragmentList.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    public EFmPagerAdapter(List<Fragment> fragmentList, FragmentManager fm) {
        super(fm);
        this.fragmentList = fragmentList;
        this.fm2=fm;
    }
}
