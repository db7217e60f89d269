/*
 * Shows a full-screen screen holding a one-page ViewPager with a single ELFlHuaFragment, whose
 * only tab is titled by the "fenleitext1" intent extra.
 */
package kaixin.meishi_6;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.ArrayList;

import kaixin.meishi_6.fragment.lazyloadfragment.ELFlHuaFragment;

public class ELFlHuaActivity  extends EBaseActivity{
    public ViewPager viewPager;
    String posId;
    ViewGroup bannerContainer;
    UnifiedBannerView bv;
    public TabLayout tabLayout;
    public int position;
    public String topics;
    public ArrayList<Fragment> fragments=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sec_flactivity);

        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The inherited allowBindService runs on every resume, not only on first creation.
        allowBindService();
    }

    public void init(){
        // Null if the extra is absent, which leaves the tab title empty.
        topics=getIntent().getStringExtra("fenleitext1");
        viewPager= findViewById(R.id.secviewpager);
        tabLayout=findViewById(R.id.tablayout);
        // With one page, the offscreen limit of 1 keeps nothing extra alive.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.addTab(tabLayout.newTab());
        fragments.add(new ELFlHuaFragment());
        viewPager.setAdapter(new EFmPagerAdapter(fragments,getSupportFragmentManager()));
        // setupWithViewPager rebuilds the tabs from the adapter, replacing the tab added above.
        // The adapter supplies no page titles, so the title is set afterwards on the rebuilt tab
        // 0.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(topics);
        viewPager.setCurrentItem(0);

    }

}
