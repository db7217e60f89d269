/*
 * Shows an auto-advancing image carousel with a row of indicator dots. The caller sets a
 * setslidelister and then calls initUI. initImageViews asks the listener for items and builds one
 * NetworkImageView from each item's getTupian() URL. initVp wraps these in a pager adapter that
 * reports 10000 pages and maps each page to an image by modulo, and initCircle adds one dot per
 * image. While the view is attached, TimerRunnable moves the pager one page forward every 3000 ms
 * and lights the matching dot, and swipes light it through the page-change listener; initUI has to
 * run before the view is attached, because the timer reads imageViews.
 */
package kaixin.meishi_6;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.fragment.EFixedSpeedScroller;
import kaixin.meishi_6.serializable.Etingshulist;

public class ESlideViewPger extends LinearLayout {
    public ViewPager topVp ;
    private Context context;
    private View root;
    private LinearLayout lin_points;
    private List<NetworkImageView> imageViews; // 图片集合
    private static final int[] imgs = {R.drawable.ziren1, R.drawable.jiaotong1,R.drawable.dongwu1,R.drawable.shucai1};
    private List<TextView> points;
    private Handler handler;
    private ImageLoader imageLoader;

    public ESlideViewPger(Context context) {
        this(context, null);
    }

    public ESlideViewPger(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ESlideViewPger(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this as root adds the layout as a child of this LinearLayout, so root is
        // this view and both lookups search the inflated layout.
        root = View.inflate(context, R.layout.slidevipager, this);
        this.topVp = (ViewPager) root.findViewById(R.id.top_vp);
        this.lin_points = (LinearLayout) root.findViewById(R.id.lin_points);
        if (null == imageLoader) {
            // Each NetworkImageView built in initImageViews fetches its URL through this loader,
            // taken from the application controller.
            imageLoader = EApplicationController.getInstance().getImageLoader();
        }
    }

    /**
     * The order matters: the adapter and the dot row both read imageViews, which initImageViews
     * fills first.
     */
    public void initUI(){
        initImageViews();
        initVp();
        initCircle();
    }
    /**
     * 初始化 小圆点
     */
    private void initCircle() {
        // 圆点
        points = new ArrayList<>();
        // Sizes are in pixels: each dot is 20 by 20 with a margin of 7 on every side, so it takes
        // 34 pixels of the row.
        int width = 20,margin = 7;

        for (int i = 0; i < imageViews.size(); i++) {
            TextView view = new TextView(getContext());
            // The first dot starts lit because the pager starts at imageViews.size() * 1000, a
            // multiple of the image count; with 4 images it starts at page 4000, and 4000 % 4 = 0.
            if (i == 0) {
                view.setBackgroundResource(R.drawable.bga_banner_point_enabled);
            } else {
                view.setBackgroundResource(R.drawable.bga_banner_point_disabled);

            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,width);
            params.setMargins(margin,margin,margin,margin);
            view.setLayoutParams(params);
            points.add(view);
            lin_points.addView(view);
        }

    }
    /**
     * A single instance is used, so removeCallbacks in onDetachedFromWindow finds the same object
     * the handler posted.
     */
    TimerRunnable mTimerRunnable = new TimerRunnable();

    /**
     * 定时器，计算item切换
     */
    class TimerRunnable implements Runnable {

        @Override
        public void run() {
            int cur = topVp.getCurrentItem();
            // With 4 images at page 4003 this moves to page 4004 and lights dot 4004 % 4 = 0;
            // onPageSelected then sets the same dot again.
            topVp.setCurrentItem(cur + 1);
            if (!imageViews.isEmpty()) {
                changePoints((cur + 1) % imageViews.size());
            }
            if (handler != null) {
                // Reposting itself keeps the loop going every 3000 ms until onDetachedFromWindow
                // removes it.
                handler.postDelayed(this, 3000);
            }
        }
    }
        /**
         * 当view显示在屏幕上时调用
         */
        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            // A new handler is made on each attach, and posting at once means the first advance
            // happens as soon as the message loop runs it, not after 3000 ms.
            this.handler = new Handler();
            handler.post(mTimerRunnable);
        }

        /**
         * 当view从屏幕消失时调用
         */
        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Removing the pending run stops the loop while the view is off screen; the next
            // attach starts it again.
            handler.removeCallbacks(mTimerRunnable);
        }

        private void initImageViews(){
            imageViews = new ArrayList<>();

            // An empty list from the listener leaves imageViews empty: the adapter then has no
            // pages and the timer moves no dot (ELHomeTabFragment adds no slider then).
            for (int i = 0; i < this.msetsliderlister.getinitimageview().size(); i++) {
                NetworkImageView  imageView = new NetworkImageView (getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageUrl(this.msetsliderlister.getinitimageview().get(i).getTupian(), imageLoader);
                // Every image shares one listener, which works out the item from the pager
                // position rather than from the clicked view.
                imageView.setOnClickListener(listener);
                imageViews.add(imageView);
            }
        }
        /**
         * The parameter is a dot index from 0 to points.size() - 1; any other value turns every dot
         * off.
         */
        public  void changePoints(int index) {
            // points stays null until initCircle has run, so a call made before then changes
            // nothing.
            if (null != points) {
                for (int i = 0; i < points.size(); i++) {
                    if (index == i) {
                        points.get(i).setBackgroundResource(R.drawable.bga_banner_point_enabled);
                    } else {
                        points.get(i).setBackgroundResource(R.drawable.bga_banner_point_disabled);
                    }
                }
            }
        }
        //top 顶部轮播图
        private void initVp() {
            topVp.setAdapter(new PagerAdapter() {

                @Override
                public int getCount() {
                    // Reporting 10000 pages lets the pager keep scrolling in either direction, and
                    // instantiateItem folds each page back onto an image, so with 4 images page
                    // 4005 shows image 1; an empty list gives no pages at all.
                    return imageViews.isEmpty() ? 0 : 10000;
                }

                @Override
                public boolean isViewFromObject(View arg0, Object arg1) {
                    // Each page's key is the image view itself, as returned by instantiateItem.
                    return arg0 == arg1;
                }

                // Nothing is removed here, so once an image view is added it stays in the
                // container and is reused for later pages with the same remainder.
                @Override
                public void destroyItem(ViewGroup container, int position,
                                        Object object) {
                }
                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    try {
                        // A reused view may already be in the container, and then addView throws;
                        // the catch skips that case and the same view is still returned as the
                        // page key.
                        container.addView(imageViews.get(position % imageViews.size()));
                    } catch (Exception e) {
                    }

                    // 3.2、给item设置内容,相当于BaseAdapter的getView()
                    return imageViews.get(position % imageViews.size());
                }
            });
            // 1、滚动到中间位置，让用户看不到边界
            topVp.setCurrentItem(imageViews.size() * 1000);
            // Both swipes and timer moves end up here, and the page index modulo the image count
            // picks the dot.
            topVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                // 2、页面滚动中的位置，区间[0, 1)
                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }
                // 3、页面切换事件,参数代表切换到的页面的索引值,从0开始.
                @Override
                public void onPageSelected(int position) {
                    changePoints(position % imageViews.size());
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
            try {
                // Reflection swaps ViewPager's private mScroller for an EFixedSpeedScroller with a
                // duration of 1000, which sets how long each page slide takes; if the field can't
                // be set, a message is printed and the default scroller stays.
                Field field = ViewPager.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                EFixedSpeedScroller scroller = new EFixedSpeedScroller(getContext());
                scroller.setmDuration(1000);
                field.set(topVp,scroller);
            }catch (Exception e){
                System.out.println("aaaaaa错误啦");
            }
        }
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 4 images and the pager on page 4006, the click reports item 2 to the
                // listener.
                int postion = topVp.getCurrentItem() % imageViews.size();
                msetsliderlister.onclick(postion);
            }
        };
    /**
     * Has to be called before initUI, because initImageViews and the click listener both use the
     * listener stored here.
     */
    public void setonslidelister(setslidelister listner){
            this.msetsliderlister = listner;
    }
    private setslidelister msetsliderlister;
    /**
     * The host supplies the items to show through getinitimageview and receives clicks through
     * onclick, with an index from 0 to the item count minus 1.
     */
    public interface setslidelister{
        List<Etingshulist> getinitimageview();
         void onclick(int postion);
    }
}
