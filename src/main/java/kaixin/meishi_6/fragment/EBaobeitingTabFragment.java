/*
 * Shows three tab labels over a ViewPager whose pages are ESubFragment instances, each built from
 * a JSON file name, plus a search bar handled by ESearchListener. onCreateView calls initLayout1
 * to bind views, wire the search listener and fill the fragments list, then attaches an adapter
 * that serves pages from that list. Label taps and page swipes both reset every label to grey and
 * then colour the label for the current index green. onStart uses the listener made in initLayout1
 * to hide the search edit box.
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.ESearchListener;
import kaixin.meishi_6.R;

public class EBaobeitingTabFragment extends Fragment implements View.OnClickListener{
    private View view;
    private Display display;
    private GridView gridView_hotVideo;
    private GridView gridView_newVideo;
    private TextView tv_guard;
    private TextView tv_footable;
    private TextView tv_forward;
    private TextView tv_midfield;
    private TextView tv_wuqu;
    private ImageView msearch1;
    private ViewPager viewPager;
    private int itemWidth;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    /**
     * Created in initLayout1 during onCreateView. onStart dereferences it, which works because the
     * fragment lifecycle runs onCreateView before onStart.
     */
    private ESearchListener searchListener;
    private EditText edit_search1;
    private TextView mtitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_home_main,container,false);
        initLayout1();
        // Pages come straight from the fragments list filled by initLayout1, so getCount is 3 here
        // and positions run from 0 to 2.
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
                // All labels are greyed, then index 0 colours footable, 1 midfield and 2 guard; an
                // index with no case, such as 3, falls back to footable.
                resetColor1();
                switch (i) {
                    case 0:
                        tv_footable.setTextColor(Color.rgb(87, 153, 8));
                        break;
                    case 1:
                        tv_midfield.setTextColor(Color.rgb(87, 153, 8));
                        break;
                    case 2:
                        tv_guard.setTextColor(Color.rgb(87, 153, 8));
                        break;

                    case 4:
                        tv_wuqu.setTextColor(Color.rgb(87, 153, 8));
                        break;
                    default:
                        tv_footable.setTextColor(Color.rgb(87, 153, 8));
                }
                currentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start of the fragment, so the search box is hidden again each time
        // it becomes visible.
        searchListener.hideeditsearch();
    }
    public void initLayout1(){
        tv_footable = (TextView) view.findViewById(R.id.tv_youngfootable);
        tv_midfield = (TextView) view.findViewById(R.id.tv_midfield);
        tv_guard = (TextView)view.findViewById(R.id.tv_guard);
        viewPager = (ViewPager)view.findViewById(R.id.view_pager);

        msearch1 = (ImageView) view.findViewById(R.id.search_bar);
        edit_search1 = (EditText) view.findViewById(R.id.edit_search);
        mtitle = (TextView) view.findViewById(R.id.mtitle);
        // The listener receives the search icon, the edit box, the title view and a fixed label
        // string. It is registered both for icon clicks and for editor actions on the box.
        searchListener = new ESearchListener(getActivity(), msearch1, edit_search1, mtitle,"年级");
        msearch1.setOnClickListener(searchListener);
        edit_search1.setOnEditorActionListener(searchListener);

        tv_footable.setOnClickListener(this);
        tv_midfield.setOnClickListener(this);
        tv_guard.setOnClickListener(this);
        // List order sets the page index the tabs use: erge.json is page 0, gushi.json page 1 and
        // taijiao.json page 2, matching the indexes in onClick and onPageSelected.
        ESubFragment erge = new ESubFragment("erge.json");
        ESubFragment gushi = new ESubFragment("gushi.json");
        ESubFragment taijiao = new ESubFragment("taijiao.json");
        // Cleared before adding, so a second onCreateView on the same instance does not grow the
        // list to six pages.
        fragments.clear();
        fragments.add(erge);
        fragments.add(gushi);
        fragments.add(taijiao);
    }
    @Override
    public void onClick(View v) {
        // Each case also colours its own label directly, because setCurrentItem on the page
        // already shown does not trigger onPageSelected.
        switch (v.getId()){
            case R.id.tv_youngfootable:{
                resetColor1();
                tv_footable.setTextColor(Color.rgb(87, 153, 8));
                viewPager.setCurrentItem(0);
            }
            break;
            case R.id.tv_midfield:{
                resetColor1();
                tv_midfield.setTextColor(Color.rgb(87, 153, 8));
                viewPager.setCurrentItem(1);
            }
            break;
            case R.id.tv_guard:{
                resetColor1();
                tv_guard.setTextColor(Color.rgb(87, 153, 8));
                viewPager.setCurrentItem(2);
            }
            break;
        }
    }
    /**
     * Greys the three bound labels; it is called before any label is coloured.
     */
    public void resetColor1(){
        tv_footable.setTextColor(Color.rgb(56, 56, 56));
        tv_midfield.setTextColor(Color.rgb(56, 56, 56));
        tv_guard.setTextColor(Color.rgb(56, 56, 56));
    }



    /**
     * Same identity-matching adapter shape as in the other tab fragment: the count follows the
     * list and no state is saved.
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
