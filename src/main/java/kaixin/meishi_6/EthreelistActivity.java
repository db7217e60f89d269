/*
 * Shows a full-screen detail page with a cover image and a two-tab pager. onCreate reads the
 * "data" and "tupian" extras. init then loads the image from tupian and builds one fragment per
 * entry of topics: EThreeMitemFragment for the first tab and EThreeFragment for the second. The
 * pager opens on the second tab.
 */
package kaixin.meishi_6;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.ArrayList;

import kaixin.meishi_6.fragment.lazyloadfragment.EThreeFragment;
import kaixin.meishi_6.fragment.lazyloadfragment.EThreeMitemFragment;

public class EthreelistActivity extends EBaseActivity {
    UnifiedBannerView bv;
    ViewGroup bannerContainer1;
    String posId;
    private ProgressBar loading;
    private ImageLoader imageLoader;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    public ArrayList<Fragment> fragments = new ArrayList<>();

    String[] topics = {"详情","选集"};
    public String threefenlei;
    public String tupian;

    private NetworkImageView subiv_album_img1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.three_listactivity);
        // Takes the shared Volley ImageLoader from the application controller; it must be set
        // before init passes it to setImageUrl.
        if(imageLoader == null)
            imageLoader = EApplicationController.getInstance().getImageLoader();

        threefenlei = getIntent().getStringExtra("data");
        tupian = getIntent().getStringExtra("tupian");
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // allowBindService comes from EBaseActivity and runs on every resume.
        allowBindService();
    }


    private void init(){
        viewPager = findViewById(R.id.threeviewpager);
        tabLayout = findViewById(R.id.threetablayout);
        subiv_album_img1 = (NetworkImageView)findViewById(R.id.subiv_album_img1);
        getIntent();
        subiv_album_img1.setImageUrl(tupian,imageLoader);

        // A limit of 2 keeps both pages alive while switching between the two tabs.
        viewPager.setOffscreenPageLimit(2);
        for (int i = 0; i < topics.length; i++) {
            tabLayout.addTab(tabLayout.newTab());

                if(i==0){
                    fragments.add(new EThreeMitemFragment());
                }else{
                    fragments.add(new EThreeFragment());
                }

        }
        // The adapter receives fragments in topics order, so page i matches the title topics[i].
        viewPager.setAdapter(new kaixin.meishi_6.fragment.lazyloadfragment.EFmPagerAdapter(fragments, getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);


        // Titles are applied after setupWithViewPager because that call rebuilds the tabs from the
        // adapter; getTabAt(i) relies on the adapter reporting at least topics.length pages.
        for (int i = 0; i < topics.length; i++) {
            tabLayout.getTabAt(i).setText(topics[i]);
        }
        // Index 1 opens the second tab, the EThreeFragment page.
        viewPager.setCurrentItem(1);
    }
}
