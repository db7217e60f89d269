/*
 * Shows a tab strip of four text labels over a ViewPager whose pages are child fragments held in
 * the fragments list. onCreateView inflates the layout, reads a status string from EKeys and calls
 * initLayout1 to bind the labels. initLayout1 hides three labels and shows the fourth only when
 * that status parses to 1. The adapter is attached only after that. Tapping a label and swiping
 * the pager both go through resetColor1 and then recolour one label, so exactly one label stays
 * green.
 */
package kaixin.meishi_6.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.R;
import kaixin.meishi_6.utils.EKeys;

public class EBaobeikanTabFragment extends Fragment implements View.OnClickListener{
    private View view;
    private Display display;
    private GridView gridView_hotVideo1;
    private GridView gridView_newVideo1;
    private TextView tv_guard1;
    private TextView tv_footable1;
    private TextView tv_forward1;
    private TextView tv_midfield1;
    private ViewPager viewPager;
    private int itemWidth;
    private List<Fragment> fragments = new ArrayList<>();
    private List<EMlist> mmlist = new ArrayList<EMlist>();
    private FragmentPagerAdapter adapter;
    /**
     * Read once in onCreateView and parsed as an int by initLayout1, so it must hold digits or
     * Integer.parseInt throws NumberFormatException.
     */
    String status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_baobaokan_main,container,false);
        status = EKeys.getstatus();
        initLayout1();
        // Pages are served straight from the fragments list, so the count and order are whatever
        // that list holds when the pager asks, and getItem positions must stay within 0 to size
        // minus 1.
        adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int currentIndex;

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every label goes back to grey first, then the label for the new index turns
                // green: 0 footable, 1 midfield, 2 forward, 3 guard. Any other index falls back to
                // the footable label.
                resetColor1();
                switch (i) {
                    case 0:
                        tv_footable1.setTextColor(Color.rgb(87, 153, 8));
                        break;
                    case 1:
                        tv_midfield1.setTextColor(Color.rgb(87, 153, 8));
                        break;
                    case 2:
                        tv_forward1.setTextColor(Color.rgb(87, 153, 8));
                        break;
                    case 3:
                        tv_guard1.setTextColor(Color.rgb(87, 153, 8));
                        break;


                    default:
                        tv_footable1.setTextColor(Color.rgb(87, 153, 8));
                }
                currentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        return view;
    }

    /**
     * Must run after view is inflated, since every lookup goes through it; viewPager has to be
     * assigned here before onCreateView attaches the adapter.
     */
    public void initLayout1(){
        tv_footable1 = (TextView) view.findViewById(R.id.tv_youngfootable);
        tv_midfield1 = (TextView) view.findViewById(R.id.tv_midfield);
        tv_forward1 = (TextView)view.findViewById(R.id.tv_forward);
        tv_guard1 = (TextView)view.findViewById(R.id.tv_guard);
        viewPager = (ViewPager)view.findViewById(R.id.mview_pager);
        tv_footable1.setOnClickListener(this);
        tv_midfield1.setOnClickListener(this);
        tv_forward1.setOnClickListener(this);
        tv_guard1.setOnClickListener(this);
        // The list field outlives the view, so clearing it drops pages left from an earlier
        // onCreateView on the same instance.
        fragments.clear();
        tv_footable1.setVisibility(View.GONE);
        tv_midfield1.setVisibility(View.GONE);
        tv_forward1.setVisibility(View.GONE);
        // The guard label stays visible only for status 1. For example, status "2" hides it too,
        // leaving all four labels gone.
        if(Integer.parseInt(status)!=1){
            tv_guard1.setVisibility(View.GONE);
        }

    }
    @Override
    public void onClick(View v) {
        // Each label moves the pager to its fixed index and also colours itself, because
        // setCurrentItem to the page already shown does not fire onPageSelected.
        switch (v.getId()){
            case R.id.tv_youngfootable:{
                resetColor1();
                tv_footable1.setTextColor(Color.rgb(87, 153, 8));
                viewPager.setCurrentItem(0);
            }
            break;
            case R.id.tv_midfield:{
                resetColor1();
                tv_midfield1.setTextColor(Color.rgb(87, 153, 8));
                viewPager.setCurrentItem(1);
            }
            break;
            case R.id.tv_forward:{
                resetColor1();
                tv_forward1.setTextColor(Color.rgb(87, 153, 8));
                viewPager.setCurrentItem(2);
            }
            break;
            case R.id.tv_guard:{
                resetColor1();
                tv_guard1.setTextColor(Color.rgb(87, 153, 8));
                viewPager.setCurrentItem(3);
            }
            break;
        }
    }
    /**
     * Sets all four labels to the neutral grey; callers colour one label afterwards, so this must
     * run first.
     */
    public void resetColor1(){
        tv_footable1.setTextColor(Color.rgb(56, 56, 56));
        tv_midfield1.setTextColor(Color.rgb(56, 56, 56));
        tv_forward1.setTextColor(Color.rgb(56, 56, 56));
        tv_guard1.setTextColor(Color.rgb(56, 56, 56));
    }



    /**
     * Pager adapter over a list of activities: the count follows the list size, a page matches its
     * key only by identity, and saveState returns null, so no pager state is kept across restores.
     */
    public class EMyPagerAdapter extends PagerAdapter {
        public List<Activity> mListViews;

        public EMyPagerAdapter(List<Activity> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void finishUpdate(View arg0) {
        }
    }
}
