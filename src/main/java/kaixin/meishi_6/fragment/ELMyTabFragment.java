/*
 * Builds the settings-style tab: it inflates fragent_me, binds its rows and switches, and handles
 * all their clicks in one onClick that switches on the view id. Each switch keeps its state in
 * step in up to three places: the view's selected flag, a boolean in EApplicationController's
 * shared preferences, and, for all but the no-wifi switch, a public field on the
 * EApplicationController instance. onAttach must run before onCreateView because initLayout1
 * passes mActivity to ELPackageUtil and ELGlideCacheUtil, and the fragment lifecycle gives that
 * order. Other rows open activities, the market page or a share chooser, flip the stored "isCue"
 * string, or clear the image cache.
 */
package kaixin.meishi_6.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.EBendStoreActivity;
import kaixin.meishi_6.EFeedBack;
import kaixin.meishi_6.EFirstImplementionsActivity;
import kaixin.meishi_6.EXieyiActivity;
import kaixin.meishi_6.R;
import kaixin.meishi_6.VaYinshiActivity;
import kaixin.meishi_6.utils.EKeys;
import kaixin.meishi_6.utils.ELGlideCacheUtil;
import kaixin.meishi_6.utils.ELPackageUtil;
import kaixin.meishi_6.utils.Ereadjson;

public class ELMyTabFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity, set in onAttach and read by initLayout1 and by the night and cache cases of
     * onClick.
     */
    public EFirstImplementionsActivity mActivity;
    private View view;
    private Ereadjson mreadjson;
    private ImageView msearch1;
    private EditText edit_search;
    private String mfile1;
    TextView tv_m_2;
    TextView tv_m_3;
    TextView tv_cache;
    TextView mtitle;
    ImageView ivxiaoxiEyeshieldSwitch;
    ImageView ivneirongSwitch;
    ImageView iv_night_switch;
    RelativeLayout rlyinprotocol;
    ImageView ivEyeshieldSwitch1;
    ImageView switchNoWifiPlay1;
    RelativeLayout rlmefeedback1;
    RelativeLayout rlmeshouchang1;
    RelativeLayout rlmeevaluate1;
    RelativeLayout rlmetuijian1;
    RelativeLayout rlmeprotocol1;
    RelativeLayout ll_m_3;
    RelativeLayout ll_m_4;
    RelativeLayout llmelike1;
    RelativeLayout ll_m_2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {//创建Fragment的视图
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // container itself.
        view = inflater.inflate(R.layout.fragent_me, container, false);
        // initLayout1 finds its views through the view field, so it must run after the inflate
        // above.
        initLayout1();
        return view;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is cast to EFirstImplementionsActivity, so any other host activity makes this
        // throw ClassCastException. getActivity() is read after super.onAttach, so it returns the
        // activity being attached.
        mActivity = (EFirstImplementionsActivity) getActivity();
    }

    /**
     * Looks up the views, wires their clicks, then shows the stored states, the version name and
     * the cache size.
     */
    public void initLayout1() {

        ivEyeshieldSwitch1 = (ImageView) view.findViewById(R.id.iv_eyeshield_switch);
        ivxiaoxiEyeshieldSwitch = (ImageView) view.findViewById(R.id.iv_xiaoxitongzhi_switch);
        ivneirongSwitch = (ImageView) view.findViewById(R.id.iv_neirong_switch);
        iv_night_switch = (ImageView) view.findViewById(R.id.iv_night_switch);
        rlmeevaluate1 = (RelativeLayout) view.findViewById(R.id.rl_me_evaluate);
        switchNoWifiPlay1 = (ImageView) view.findViewById(R.id.switch_no_wifi_play);
        rlmefeedback1 = (RelativeLayout) view.findViewById(R.id.rl_me_feedback);
        rlmeprotocol1 = (RelativeLayout) view.findViewById(R.id.rl_me_protocol);
        rlyinprotocol = (RelativeLayout) view.findViewById(R.id.rl_yin_protocol);
        rlmetuijian1 = (RelativeLayout) view.findViewById(R.id.rl_me_tuijian);
        rlmeshouchang1 = (RelativeLayout) view.findViewById(R.id.rl_me_shouchang);

        ll_m_2 = (RelativeLayout) view.findViewById(R.id.ll_m_2);
        ll_m_3 = (RelativeLayout) view.findViewById(R.id.ll_m_3);
        ll_m_4 = (RelativeLayout) view.findViewById(R.id.ll_m_4);

        tv_m_2 = (TextView) view.findViewById(R.id.tv_m_2);
        tv_m_3 = (TextView) view.findViewById(R.id.tv_m_3);
        tv_cache = (TextView) view.findViewById(R.id.tv_cache);

        msearch1 = (ImageView)view.findViewById(R.id.search_bar);
        edit_search = (EditText) view.findViewById(R.id.edit_search);
        mtitle = (TextView)view.findViewById(R.id.mtitle);

        // All fourteen views share onClick, which tells them apart by id. A view added here also
        // needs a case there, or its click reaches default and does nothing.
        ivEyeshieldSwitch1.setOnClickListener(this);
        ivxiaoxiEyeshieldSwitch.setOnClickListener(this);
        ivneirongSwitch.setOnClickListener(this);
        rlmeevaluate1.setOnClickListener(this);
        switchNoWifiPlay1.setOnClickListener(this);
        rlmefeedback1.setOnClickListener(this);
        rlmeprotocol1.setOnClickListener(this);
        rlyinprotocol.setOnClickListener(this);
        rlmetuijian1.setOnClickListener(this);
        rlmeshouchang1.setOnClickListener(this);
        iv_night_switch.setOnClickListener(this);
        ll_m_2.setOnClickListener(this);
        ll_m_3.setOnClickListener(this);
        ll_m_4.setOnClickListener(this);

        // Every switch, and the reminder label, is shown from its stored value.
        switchNoWifiPlay1.setSelected(EApplicationController.getPreferences().getBoolean("sp_key_no_wifi_play_video_switch",false));

        ivEyeshieldSwitch1.setSelected(EApplicationController.getPreferences().getBoolean("sp_key_eye_shield_switch",false));
        ivneirongSwitch.setSelected(EApplicationController.getPreferences().getBoolean("sp_key_eye_neirong_switch",false));
        ivxiaoxiEyeshieldSwitch.setSelected(EApplicationController.getPreferences().getBoolean("sp_key_eye_xiaoxi_switch",false));
        iv_night_switch.setSelected(EApplicationController.getPreferences().getBoolean("sp_key_eye_night_switch",false));
        // Only the exact stored string "1" shows "是"; any other value, unset included, shows "否".
        tv_m_2.setText("1".equals(EKeys.getsharevalue("isCue")) ? "是" : "否");


        String versionName = ELPackageUtil.getVersionName(mActivity);
        tv_m_3.setText(versionName);
        // Measured once here; afterwards the label changes only when the ll_m_4 row sets it.
        String totalCacheSize=ELGlideCacheUtil.getInstance().getCacheSize(mActivity);
        tv_cache.setText(totalCacheSize);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 检测是否存在应用市场
     * @return
     */
    public static boolean hasAnyMarketInstalled(Context context) {
        Intent intent=new Intent();
        intent.setData(Uri.parse("market://details?id=android.browser"));
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size()!=0;
    }

    @Override
    public void onClick(View v) {
        // Each switch case reads the view's current selected flag to choose the new value, so at
        // click time the view, not the preference, decides what gets written.
        switch (v.getId()) {
            /**
             * 护眼模式
             */
            case R.id.iv_eyeshield_switch:
                if (ivEyeshieldSwitch1.isSelected()) {//此时该开关处于开启状态
                    ivEyeshieldSwitch1.setSelected(false);
                    // commit() writes synchronously before returning, so the next initLayout1, for
                    // example after the view is recreated, reads the new value.
                    EApplicationController.getPreferences().edit().putBoolean("sp_key_eye_shield_switch", false).commit();
                    // Mirrors the stored value on the EApplicationController instance so the field
                    // and the preference stay equal.
                    EApplicationController.getInstance().isOpenEyeShield = false;
                } else {//此时该开关处于关闭状态
                    ivEyeshieldSwitch1.setSelected(true);
                    EApplicationController.getPreferences().edit().putBoolean("sp_key_eye_shield_switch", true).commit();
                    EApplicationController.getInstance().isOpenEyeShield = true;
                }
                break;
            /**
             * 内容护眼
             */
            case R.id.iv_neirong_switch:
                if (ivneirongSwitch.isSelected()) {//此时该开关处于开启状态
                    ivneirongSwitch.setSelected(false);
                    EApplicationController.getPreferences().edit().putBoolean("sp_key_eye_neirong_switch", false).commit();
                    EApplicationController.getInstance().isOpenneirong = false;
                } else {//此时该开关处于关闭状态
                    ivneirongSwitch.setSelected(true);
                    EApplicationController.getPreferences().edit().putBoolean("sp_key_eye_neirong_switch", true).commit();
                    EApplicationController.getInstance().isOpenneirong = true;
                }
                break;
            /**  *
             * 消息通知
             */
            case R.id.iv_xiaoxitongzhi_switch:
                if (ivxiaoxiEyeshieldSwitch.isSelected()) {//此时该开关处于开启状态
                    ivxiaoxiEyeshieldSwitch.setSelected(false);
                    EApplicationController.getPreferences().edit().putBoolean("sp_key_eye_xiaoxi_switch", false).commit();
                    EApplicationController.getInstance().isOpenxiaoxi = false;
                } else {//此时该开关处于关闭状态
                    ivxiaoxiEyeshieldSwitch.setSelected(true);
                    EApplicationController.getPreferences().edit().putBoolean("sp_key_eye_xiaoxi_switch", true).commit();
                    EApplicationController.getInstance().isOpenxiaoxi = true;
                }
                break;
            /**
             * 夜间模式
             */
            case R.id.iv_night_switch:
                if (iv_night_switch.isSelected()) {//此时该开关处于开启状态
                    iv_night_switch.setSelected(false);
                    EApplicationController.getPreferences().edit().putBoolean("sp_key_eye_night_switch", false).commit();
                    EApplicationController.getInstance().isOpennight = false;
                    // Unlike the other switches, this one also acts through
                    // EApplicationController: switching off calls day() and switching on calls
                    // night(mActivity).
                    EApplicationController.getInstance().day();
                } else {//此时该开关处于关闭状态
                    iv_night_switch.setSelected(true);
                    EApplicationController.getPreferences().edit().putBoolean("sp_key_eye_night_switch", true).commit();
                    EApplicationController.getInstance().isOpennight = true;
                    EApplicationController.getInstance().night(mActivity);
                }
                break;

            /*
            对我们的评价*/
            case R.id.rl_me_evaluate:
                // Guarded because startActivity throws ActivityNotFoundException when nothing
                // handles the intent; with no market installed, the click does nothing.
                if (hasAnyMarketInstalled(getActivity())){
                    // The URI is built from getPackageName(), so the page requested is the one for
                    // this app's own package.
                    Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getActivity().getPackageName()));
                    // Starts the market activity in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;

                /*
                意见反馈*/
            case R.id.rl_me_feedback:
                Intent intent=new Intent(getActivity(),EFeedBack.class);
                startActivity(intent);
                break;

                /*
                分享*/
            case R.id.rl_me_tuijian:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain"); // 纯文本
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "http://app.example//index.php");
                // createChooser shows the app picker each time instead of letting a saved default
                // take the share.
                startActivity(Intent.createChooser(shareIntent, "分享"));
                break;
                /*
                隐私政策*/
            case R.id.rl_yin_protocol:
                Intent intentya=new Intent(getActivity(),VaYinshiActivity.class);
                startActivity(intentya);
                break;

                /*用户协议*/
            case R.id.rl_me_protocol:
                Intent intent2=new Intent(getActivity(),EXieyiActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_me_shouchang:
                Intent fIntent = new Intent(getActivity(),EBendStoreActivity.class);
                startActivity(fIntent);
                break;

                /**
                 * 非WiFi下播放视频
                 */
            case R.id.switch_no_wifi_play:
                // This switch updates only the view and the preference; no field on
                // EApplicationController mirrors it.
                if (switchNoWifiPlay1.isSelected()) {//此时该开关处于开启状态
                    switchNoWifiPlay1.setSelected(false);
                    EApplicationController.getPreferences().edit().putBoolean("sp_key_no_wifi_play_video_switch", false).commit();
                } else {//此时该开关处于关闭状态
                    switchNoWifiPlay1.setSelected(true);
                    EApplicationController.getPreferences().edit().putBoolean("sp_key_no_wifi_play_video_switch", true).commit();
                }
                break;

            /**
             * 是否提醒开关
             */
            case R.id.ll_m_2:
                // parseInt throws NumberFormatException if the stored value is not a number; an
                // unset key reads as "0". The label shows the state after the flip.
                String is = EKeys.getsharevalue("isCue");//是否提醒开关
                if(Integer.parseInt(is)==1){
                    tv_m_2.setText("否");
                    // The value is kept as the string "0" or "1" through EKeys, not as a boolean
                    // preference like the switches use.
                    EKeys.putStrsharevalue("isCue","0");
                }else{
                    tv_m_2.setText("是");
                    EKeys.putStrsharevalue("isCue","1");

                }
                break;//是否提醒开关

            /**
             * 清除缓存
             */
            case R.id.ll_m_4:
                // After clearing, the label is set to the fixed text "0.0B" rather than measured
                // again through getCacheSize.
                ELGlideCacheUtil.getInstance().clearImageMemoryCache(mActivity);
                tv_cache.setText("0.0B");
                break;
            // ll_m_3 has a click listener but no case, so its clicks arrive here and do nothing.
            default:
                break;
        }
    }

}
