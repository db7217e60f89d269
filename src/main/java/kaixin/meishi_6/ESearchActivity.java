/*
 * Shows search results for one query on a single page. onCreate stores the "data" extra from the
 * launching intent as the only entry in topics, then init builds one ESearchFragment in a
 * ViewPager behind a hidden tab strip and opens page 0. showsecflayout switches between a progress
 * bar and the content layout. The banner ad callbacks show or hide bannerContainer1, and onResume
 * calls allowBindService from EBaseActivity each time the screen returns.
 */
package kaixin.meishi_6;

import android.content.Intent;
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

import kaixin.meishi_6.fragment.lazyloadfragment.EFmPagerAdapter;
import kaixin.meishi_6.fragment.lazyloadfragment.ESearchFragment;

public class ESearchActivity extends EBaseActivity  implements UnifiedBannerADListener {
    private ViewPager mViewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;
    public int position;

    private final int middlePadding1 = 20;
    /**
     * Holds one slot that onCreate overwrites, so the pager always gets exactly one page and one
     * tab; if the intent lacks "data" the slot holds null.
     */
    public String[] topics = {""};
    private ProgressBar loading;
    private LinearLayout msecfllayout;

    private RelativeLayout ll_layout1;
    ViewGroup bannerContainer1;
    UnifiedBannerView bv;
    String posId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉Activity上面的状态栏(全屏)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sec_flactivity);
        Intent intent = getIntent();
        position = 0;
        // Must run before init(), which sizes the pager and labels the tab from topics.
        topics[0] = intent.getStringExtra("data");

        init();
    }

    @Override
    public void showsecflayout(boolean visible) {
        // Both views are looked up on every call, so this works whenever the content view is set,
        // whether or not init has run.
        loading = (ProgressBar) findViewById(R.id.loading);
        msecfllayout = (LinearLayout) findViewById(R.id.secfllayout);
        if(visible) {
            //显示内容区域，隐藏加载进度
            loading.setVisibility(View.GONE);
            msecfllayout.setVisibility(View.VISIBLE);
        }
        else {
            //显示加载进度，隐藏内容区域
            loading.setVisibility(View.VISIBLE);
            msecfllayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        allowBindService();
    }

    private void init() {
        viewPager = (ViewPager) findViewById(R.id.secviewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        // The strip stays hidden but is still wired to the pager, so the tab count and label logic
        // is the same as in the tabbed category screen.
        tabLayout.setVisibility(View.GONE);

        viewPager.setOffscreenPageLimit(1);
        for (int i = 0; i < topics.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            fragments.add(new ESearchFragment());
        }

        viewPager.setAdapter(new EFmPagerAdapter(fragments, getSupportFragmentManager()));
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels are set afterwards
        // in the loop below.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < topics.length; ) {
            tabLayout.getTabAt(i).setText(topics[i]);
            i++;
        }

        viewPager.setCurrentItem(position);
    }

    @Override
    public void onNoAD(AdError adError) {
        // An empty ad slot is collapsed so it takes no layout space.
        bannerContainer1.setVisibility(View.GONE);
    }

    @Override
    public void onADReceive() {
        bannerContainer1.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure() {
        bannerContainer1.setVisibility(View.VISIBLE);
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
