/*
 * Hosts a full-screen tabbed screen whose pages are built in init from the "topvalue" extra: two
 * tabs normally, or three when it equals 2, each backed by a fragment in a ViewPager. onCreate
 * reads the launch extras before calling init, registers a connectivity receiver, loads a banner
 * ad and, on first use, dims the window and shows a consent dialog. The receiver and banner are
 * released in onDestroy, and the wake lock is acquired in onResume and released in onPause. Back
 * presses go first to the first page's fragment.
 */
package kaixin.meishi_6;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;

/**
 * Also acts as the banner's listener, so the ad callbacks below show or hide the banner container.
 */
public class VSTabActivity extends FragmentActivity implements UnifiedBannerADListener {
    XYinsiDialog mMyDialog;
    ViewGroup bannerContainer1;
    ViewPager viewPager;//viewPager
    public TabLayout tabLayout4 = null; //顶部导航栏
    /**
     * Filled once by init; index 0 is always an ESubFragment, which onKeyDown relies on for its
     * cast.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>(); //Fragment数组
    String[] topics = {"分类", "我的"}; //主题数组
    String[] topics1 = {"分类", "人气推荐", "我的"}; //主题数组
    private Button mbutton1;
    /**
     * Preference-backed flag: 1 means the consent dialog is still due, 0 means it has been
     * accepted.
     */
    private int dialog_on = 1;
    public int topvalue,buttonvalue;
    public String mhttpurl;
    /**
     * Cached banner together with the position id it was built for; getBanner compares the two to
     * decide whether to reuse it.
     */
    UnifiedBannerView bv;
    String posId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tab);
        Intent mintent = getIntent();
        // These extras must be read before init(), because init branches on topvalue.
        topvalue = mintent.getIntExtra("topvalue", 0);
        buttonvalue = mintent.getIntExtra("buttonvalue", 0);
        mhttpurl = mintent.getStringExtra("httpurl");
        init();//初始化
        //这句程序不锁屏
       getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //去除屏幕顶部遮挡
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //创建IntentFilter
        // 要注意intentFilter.addAction的参数为change而不是changed
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        //注册BroadcastReceiver
        networkChange = new ENetworkChange();
        // Paired with unregisterReceiver in onDestroy; removing either side breaks the pairing.
        registerReceiver(networkChange, intentFilter);
        //背景灯
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock1 = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,"myapp:mywakelocktag");
        // Acquired and released at once, so the lock is only held between onResume and onPause.
        mWakeLock1.acquire();
        mWakeLock1.release();
        //广告
        bannerContainer1 = (ViewGroup)this.findViewById(R.id.bannerContainer);
        // The container must be found before getBanner, which adds the banner view to it.
        this.getBanner().loadAD();
        //隐私局
        SharedPreferences sharedPreferences= getSharedPreferences("SamSarah",Context.MODE_PRIVATE); //私有数据
        // The stored string defaults to "1", so a fresh install shows the dialog; cunchu_shuju
        // later writes "0".
        dialog_on = Integer.parseInt(sharedPreferences.getString("name","1"));
        if(dialog_on==1){//最开始进软件显示遮罩和弹窗
            initPopuptWindow();
            getdialog();
        }
    }
    PowerManager.WakeLock mWakeLock1;

    /**
     * Records consent by storing "0" under "name", which makes onCreate skip the dialog on later
     * launches; commit writes synchronously.
     */
    public void cunchu_shuju(){
        SharedPreferences sharedPreferences= getSharedPreferences("SamSarah",Context.MODE_PRIVATE); //私有数据
        SharedPreferences.Editor editor=sharedPreferences.edit();//获取编辑器
        editor.putString("name", "0");
        editor.commit();
    }

    //默认弹窗
    private void getdialog() {
        int wight=0;
        int heith=0;
        View view2 = getLayoutInflater().inflate(R.layout.yinsidialog_layout, null);
        // Both buttons close the dialog and undim the window, but only the OK button persists
        // consent, so cancelling shows the dialog again on the next launch.
        mMyDialog = new XYinsiDialog(this, wight, heith, view2, R.style.MyUsualDialog, new XYinsiDialog.LeaveMyDialogListener() {
            @Override
            public void onClick(View view) {
                //利用view的ID可以判断出点击的是哪个按钮，从而进行相应的操作
                switch (view.getId()) {
                    case R.id.textView_canel:
                            mMyDialog.cancel();
                            closePopupWindow();
                            Toast.makeText(getApplicationContext(), "不同意会影响部分功能使用", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.textview_ok:
                            mMyDialog.cancel();
                            closePopupWindow();
                            cunchu_shuju();
                        break;
                }
            }
        });
        mMyDialog.setCancelable(false); //表示点击返回键和对话框外其他区域对话框没有消失。
        mMyDialog.show();
    }
    //弹窗窗口
    protected void initPopuptWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        //2.添加全局遮罩
        Window window=getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    //关闭遮罩
    private void closePopupWindow() {
        //移除全局遮罩
        WindowManager.LayoutParams params=getWindow().getAttributes();
        // Restoring alpha to 1 returns the window to full opacity after either dialog button.
        params.alpha=1f;
        getWindow().setAttributes(params);
    }

    //广告
    private UnifiedBannerView getBanner() {
            String posId = "YOUR_POS_ID";
        //固定布局
        if (this.bv != null && this.posId.equals(posId)) {
            return this.bv;
        }
        if (this.bv != null) {
            bannerContainer1.removeView(this.bv);
            this.bv.destroy();
        }
        this.posId = posId;
        this.bv = new UnifiedBannerView(this, "YOUR_APP_ID", posId, this);
        bannerContainer1.addView(bv, getUnifiedBannerLayoutParams());
        return this.bv;


    }

    //广告高度
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Height keeps a 6.4:1 ratio to screen width, e.g. a 1080 px wide screen gives
        // round(168.75) = 169 px.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }
    //初始化
    private void init() {
        //获取控件
        viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        tabLayout4 = (TabLayout) this.findViewById(R.id.tablayout);
        mbutton1 = this.findViewById(R.id.center_bar);
        //点击图标弹出网络设置对话框
        mbutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setNetworkMethod1(VSTabActivity.this);

            }
        });
        getIntent();
        // topvalue 2 builds the three-tab layout with the recommendation page in the middle; any
        // other value builds the two-tab layout.
        if(topvalue==2){
            //设置缓存页面的数量,默认是1
            //让所有页面都进行缓存
            viewPager.setOffscreenPageLimit(topics1.length);
            //循环添加 title
            for (int i = 0; i < topics1.length; i++) {
                tabLayout4.addTab(tabLayout4.newTab());
                if(i==0){
                    ESubFragment nfragments = new ESubFragment();
                    fragments.add(nfragments);
                }else if(i==1){
                    RQTJFragment nfragments = new RQTJFragment();
                    fragments.add(nfragments);
                }
                else{
                    EWebMyTabFragment nfragments2 = new EWebMyTabFragment();
                    fragments.add(nfragments2);
                }
            }
            //viewPager 设置适配器
            viewPager.setAdapter(new EFmPagerAdapter(fragments, getSupportFragmentManager()));
            //tabLayout 与 viewPager 关联
            tabLayout4.setupWithViewPager(viewPager);
            //将 topics 中的每一个 主题添加到 tab
            for (int i = 0; i < topics1.length; i++) {
                // setupWithViewPager rebuilds the tabs from the adapter, so the titles must be set
                // after that call.
                tabLayout4.getTabAt(i).setText(topics1[i]);
            }
            // 设置显示第一个 Fragment
            viewPager.setCurrentItem(0);
        }else{
            //设置缓存页面的数量,默认是1
            //让所有页面都进行缓存
            viewPager.setOffscreenPageLimit(topics.length);
            //循环添加 title
            for (int i = 0; i < topics.length; i++) {
                // With two topics only indices 0 and 1 occur, giving ESubFragment then
                // EWebMyTabFragment.
                tabLayout4.addTab(tabLayout4.newTab());
                if(i==0){
                    ESubFragment nfragments = new ESubFragment();
                    fragments.add(nfragments);
                }else if(i==1){
                    EWebMyTabFragment nfragments = new EWebMyTabFragment();
                    fragments.add(nfragments);
                }
                else{
                    RQTJFragment nfragments2 = new RQTJFragment();
                    fragments.add(nfragments2);
                }
            }
            //viewPager 设置适配器
            viewPager.setAdapter(new EFmPagerAdapter(fragments, getSupportFragmentManager()));
            //tabLayout 与 viewPager 关联
            tabLayout4.setupWithViewPager(viewPager);
            //将 topics 中的每一个 主题添加到 tab
            for (int i = 0; i < topics.length; i++) {
                tabLayout4.getTabAt(i).setText(topics[i]);
            }
            // 设置显示第一个 Fragment
            viewPager.setCurrentItem(0);
        }
    }
    private ENetworkChange networkChange;
    private IntentFilter intentFilter;
    //设网络重置 的方法
    //弹出是否重置网络的对话框
    public void setNetworkMethod1(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);//context是主上下文
        builder.setCancelable(false);//不允许点击空白区域取消对话框显示
        builder.setTitle(R.string.title)
                .setMessage(R.string.action_settings)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = null;
                        //判断手机系统的版本  即API大于10 就是3.0或以上版本
                        if (android.os.Build.VERSION.SDK_INT > 10) {
                            intent = new Intent(
                                    android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            ComponentName component = new ComponentName(
                                    "com.android.settings",
                                    "com.android.settings.WirelessSettings");
                            intent.setComponent(component);
                            intent.setAction("android.intent.action.VIEW");
                        }
                        context.startActivity(intent);
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();//点击取消,关闭对话框
                 finish(); // 关闭activity
            }
        }).show();
    }

    //返回键先交给第一个tab的fragment处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean mevent = false;
        // fragments is filled in init, so after onCreate it always has two or three entries and
        // index 0 is an ESubFragment.
        if (fragments != null && fragments.size() >= 1) {
            Fragment nfragment = fragments.get(0);
            //如果当前不能退就自己处理返回事件，否则交给系统
            mevent = ((ESubFragment) nfragment).onKeyDown(keyCode, event);
        }
        // True means the fragment consumed the key, for example by navigating back inside its own
        // content.
        if (mevent) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balanced by the release in onPause, so the lock is held only while the activity is in
        // the foreground.
        mWakeLock1.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWakeLock1.release();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bv exists only once getBanner has run in onCreate, hence the null check.
        if (this.bv != null) {
            this.bv.destroy();
        }
        // The receiver was registered in onCreate, so it is unregistered exactly once here.
        unregisterReceiver(networkChange);
    }

    @Override
    public void onADReceive() {
        // The container is shown when an ad arrives and shown again on exposure.
        bannerContainer1.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure() {
        bannerContainer1.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADClosed() {
        // Closing the ad collapses the container so it takes no layout space.
        bannerContainer1.setVisibility(View.GONE);
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpenOverlay() {
    }

    @Override
    public void onADCloseOverlay() {
    }

    @Override
    public void onNoAD(AdError adError) {
        // With no ad to fill it, the container is hidden, the same as when an ad is closed.
        bannerContainer1.setVisibility(View.GONE);
    }
}
