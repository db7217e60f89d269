/*
 * Shows one category of pictures in a paged view with a zoom-out effect, under a row of title
 * items. The category index comes from the intent's "position" extra and selects entries from
 * qimeng_tupian.json through Ereadjson. Each entry's images become an "images" entry in a map for
 * EMyAdapter. The banner ad callbacks show the banner container when an ad arrives or is shown,
 * and hide it when no ad is available.
 */
package kaixin.meishi_6;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kaixin.meishi_6.fragment.EMlist;
import kaixin.meishi_6.utils.Ereadjson;

public class ESubFenLeiActivity extends AppCompatActivity   implements UnifiedBannerADListener{
    private ViewPager mViewPager;
    private Ereadjson mreadjson;
    private RelativeLayout ll_layout1;
    private ECenterShowHorizontalScrollView mScrollView;
    private final int middlePadding1 = 20;
    private List<EMlist> mlists = new ArrayList<>();
    UnifiedBannerView bv;
    ViewGroup bannerContainer1;
    ArrayList dataList =  new ArrayList();
    String posId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subflactivity);
        initView();
        intscrolldata();
    }
    private void initView(){
        mViewPager = findViewById(R.id.sflviewPager);
        ll_layout1 = findViewById(R.id.sfl_layout);
        // Defaults to category 0 when the starting intent carries no "position" extra.
        int categoryIndex = getIntent().getIntExtra("position",0);
        mreadjson = new Ereadjson();
        mlists  = mreadjson.getwcatelist("qimeng_tupian.json",categoryIndex);
        for (int k = 0; k < mlists.size(); k++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("images", mlists.get(k).getImages());
            dataList.add(map);
        }
        EMyAdapter adapter=new EMyAdapter(this,dataList);
        mViewPager.setAdapter(adapter);
        mViewPager.setPageMargin(5);
        // Keeping as many pages on each side as there are items keeps every page alive, so none is
        // rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(dataList.size());
        mViewPager.setPageTransformer(true, new EZoomOutPageTransformer());
        // Starting on the second page puts a neighbour on each side; with a single item the pager
        // stays on page 0.
        mViewPager.setCurrentItem(1);
        // Touches on the surrounding layout are handed to the pager, so swipes on the parts of the
        // side pages that show outside it also move it.
        ll_layout1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });
    }

    private void intscrolldata(){
        mScrollView = (ECenterShowHorizontalScrollView) findViewById(R.id.scrollView);
        // Clearing first keeps the row at 15 items if this runs again.
        mScrollView.getLinear().removeAllViews();
        for (int i = 0; i < 15; i++) {
            View view = View.inflate(ESubFenLeiActivity.this, R.layout.title_item, null);
            TextView mtextview = (TextView) view.findViewById(R.id.sfltext);
            ImageView mimageview = (ImageView) view.findViewById(R.id.unlinetext);
            mScrollView.addItemView(view, i);
            // The cast assumes addItemView has placed the view in a LinearLayout, and the margins
            // are changed only after the view is added.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.leftMargin = 10;
            lp.rightMargin  = 10;
            mtextview.setText("小说");
            // Only the fourth item shows its underline image; the others keep the visibility set
            // in the layout.
            if (i == 3 ){
                mimageview.setVisibility(View.VISIBLE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click is handed to the scroll view's onClicked together with the
                    // clicked item view.
                    mScrollView.onClicked(v);
                }
            });
        }
    }


    @Override
    public void onNoAD(AdError adError) {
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
