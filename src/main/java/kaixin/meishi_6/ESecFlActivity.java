/*
 * Shows a tabbed pager of category pages. init reads a String array "data" and an int "position"
 * from the launching intent, creates one EPageFragment and one tab per array entry, labels each
 * tab with its entry, and selects the requested page. onResume calls allowBindService from
 * EBaseActivity each time the screen returns.
 */
package kaixin.meishi_6;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.ArrayList;

import kaixin.meishi_6.fragment.lazyloadfragment.EFmPagerAdapter;
import kaixin.meishi_6.fragment.lazyloadfragment.EPageFragment;

public class ESecFlActivity extends EBaseActivity {
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public int position;

    public String[] topics = {""};
    ViewGroup bannerContainer1;
    UnifiedBannerView bv;
    String posId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉Activity上面的状态栏(全屏)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.sec_flactivity);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        allowBindService();
    }

    public void init() {
        Intent intent = getIntent();
        // The intent must carry "data"; if the array is null, topics.length below throws.
        topics = intent.getStringArrayExtra("data");
        position = intent.getIntExtra("position",0);

        viewPager = (ViewPager) findViewById(R.id.secviewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        // The limit equals the page count, so with 5 topics all 5 fragments stay in memory once
        // created instead of being torn down on swipe.
        viewPager.setOffscreenPageLimit(topics.length);
        for (int i = 0; i < topics.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            fragments.add(new EPageFragment());
        }

        viewPager.setAdapter(new EFmPagerAdapter(fragments, getSupportFragmentManager()));
        // setupWithViewPager replaces the tabs added above with ones built from the adapter, so
        // labels are applied only after this call.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < topics.length; ) {
            tabLayout.getTabAt(i).setText(topics[i]);
            i++;
        }
        viewPager.setCurrentItem(position);
    }
}
