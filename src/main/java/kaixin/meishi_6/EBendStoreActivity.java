/*
 * Full-screen activity that hosts EBendStroeFragment pages in a ViewPager with a hidden TabLayout,
 * and inherits the quick-controls bar and PlayService link from EBaseActivity. init creates one
 * fragment and one tab per entry in `topics`, gives the pager an EFmPagerAdapter over those
 * fragments and opens page 0. PlayService is bound again on every resume. The activity also acts
 * as a banner ad listener, and its callbacks show or hide `bannerContainer`.
 */
package kaixin.meishi_6;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.fragment.lazyloadfragment.EBendStroeFragment;
import kaixin.meishi_6.fragment.lazyloadfragment.EFmPagerAdapter;
import kaixin.meishi_6.serializable.Etingshulist;
import kaixin.meishi_6.utils.Ereadjson;

public class EBendStoreActivity extends EBaseActivity implements UnifiedBannerADListener {
    public int position;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Its length sets the number of pages and tabs; with one entry there is exactly one fragment.
     */
    public String[] topics = {""};
    public TabLayout tabLayout;
    ViewGroup bannerContainer;
    String posId;
    UnifiedBannerView bv;
    public ViewPager viewPager;
    private ProgressBar loading;
    private LinearLayout msecfllayout;
    private RelativeLayout ll_layout1;
    private ECenterShowHorizontalScrollView mScrollView;
    private ViewPager mViewPager;
    private final int middlePadding1 = 20;
    public List<Etingshulist> datalist1 = new ArrayList<>();
    private Ereadjson mreadjson;
    ArrayList localArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sec_flactivity);
        init();
    }

    /**
     * Unlike the base version, this swaps two views: true shows the content and hides the spinner,
     * false does the reverse.
     */
    @Override
    public void showsecflayout(boolean visible) {
        loading = (ProgressBar) findViewById(R.id.loading);
        msecfllayout = findViewById(R.id.secfllayout);
        if (visible) {
            loading.setVisibility(View.GONE);
            msecfllayout.setVisibility(View.VISIBLE);
        } else {
            loading.setVisibility(View.VISIBLE);
            msecfllayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls allowBindService on each resume; EBaseActivity sets its connected flag when the
        // connection arrives.
        allowBindService();
    }

    public void init() {

        // Defaults to 0 when the intent has no "position" extra.
        position = getIntent().getIntExtra("position", 0);
        viewPager = (ViewPager) findViewById(R.id.secviewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabLayout.setVisibility(View.GONE);
        //设置缓存页面的数量
        viewPager.setOffscreenPageLimit(1);

        // Adds one tab and one EBendStroeFragment per topic, keeping the fragment list the same
        // length as the topics array.
        for (int i = 0; i < topics.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            fragments.add(new EBendStroeFragment());

        }
        viewPager.setAdapter(new EFmPagerAdapter(fragments, getSupportFragmentManager()));
        // Ties the hidden tab strip to the pager so a tab selection and the current page stay in
        // step.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onNoAD(AdError adError) {
        // bannerContainer is never assigned in this class, so these ad callbacks need it to be
        // set first.
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADReceive() {
        // Shown both when the ad is received and when it is exposed.
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }
}
