/*
 * Builds a screen of option rows and two switches. initLayout1 looks up each view in the inflated
 * layout, wires nine of them to this fragment's onClick and the search icon and box to an
 * ESearchListener, and sets both switches from stored preferences. onClick dispatches on the view
 * id: it starts another activity, sends a store or share intent, or flips a switch and writes the
 * new state back under the same preference key. The host activity is captured in onAttach, and
 * onStart hides the search box each time the fragment becomes visible.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.EBendStoreActivity;
import kaixin.meishi_6.EFeedBack;
import kaixin.meishi_6.EFirstImplementionsActivity;
import kaixin.meishi_6.ESearchListener;
import kaixin.meishi_6.EXieyiActivity;
import kaixin.meishi_6.Elikeactivity;
import kaixin.meishi_6.R;
import kaixin.meishi_6.VaYinshiActivity;
import kaixin.meishi_6.utils.Ereadjson;

public class EMyTabFragment extends Fragment implements View.OnClickListener {

    private View view;
    private ImageView msearch1;
    TextView mtitle;
    ImageView switchNoWifiPlay1,ivEyeshieldSwitch1;
    RelativeLayout rlmeevaluate1,rlmefeedback1,rlmeprotocol1,rlmeyinshi1,rlmetuijian1,llmelike1,rlmeshouchang1;
    private String mfile1;
    private Ereadjson mreadjson;
    private EditText edit_search;
    private ESearchListener mSearchListener1;
    /**
     * Set in onAttach by casting the host, so this fragment must be attached to an
     * EFirstImplementionsActivity; any other host throws ClassCastException there.
     */
    public EFirstImplementionsActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragent_me, container,false);
        initLayout1();

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (EFirstImplementionsActivity) getActivity();
    }

    /**
     * Must run after view has been inflated, because every lookup goes through that field;
     * onCreateView calls it right after inflation.
     */
    public void initLayout1(){
        ivEyeshieldSwitch1=(ImageView) view.findViewById(R.id.iv_eyeshield_switch);
        rlmeevaluate1=(RelativeLayout) view.findViewById(R.id.rl_me_evaluate);
        switchNoWifiPlay1 =(ImageView) view.findViewById(R.id.switch_no_wifi_play);
        rlmefeedback1=(RelativeLayout) view.findViewById(R.id.rl_me_feedback);
        rlmeprotocol1=(RelativeLayout) view.findViewById(R.id.rl_me_protocol);
        rlmeyinshi1 =(RelativeLayout) view.findViewById(R.id.rl_me_yinshi);
        rlmetuijian1 =(RelativeLayout) view.findViewById(R.id.rl_me_tuijian);
        llmelike1 =(RelativeLayout) view.findViewById(R.id.ll_me_like);
        rlmeshouchang1 =(RelativeLayout) view.findViewById(R.id.rl_me_shouchang);
        msearch1 =(ImageView) view.findViewById(R.id.search_bar);
        edit_search=(EditText) view.findViewById(R.id.edit_search);
        mtitle = (TextView) view.findViewById(R.id.mtitle);
        // One listener object serves both the icon tap and the editor action of the search box.
        mSearchListener1=new ESearchListener(getActivity(),msearch1,edit_search,mtitle,"我的");
        msearch1.setOnClickListener(mSearchListener1);
        edit_search.setOnEditorActionListener(mSearchListener1);
        ivEyeshieldSwitch1.setOnClickListener(this);
        rlmeevaluate1.setOnClickListener(this);
        switchNoWifiPlay1.setOnClickListener(this);
        rlmefeedback1.setOnClickListener(this);
        rlmeprotocol1.setOnClickListener(this);
        rlmeyinshi1.setOnClickListener(this);
        rlmetuijian1.setOnClickListener(this);
        llmelike1.setOnClickListener(this);
        rlmeshouchang1.setOnClickListener(this);
        // 检测播放视频流量说明开关
        switchNoWifiPlay1.setSelected(EApplicationController.getPreferences().getBoolean(
                "sp_key_no_wifi_play_video_switch", false));
        // Both switches start from their stored values and default to off when a key has never
        // been written; these keys must match the ones written in onClick.
        ivEyeshieldSwitch1.setSelected(EApplicationController.getPreferences().getBoolean("sp_key_eye_shield_switch", false));
    }

    @Override
    public void onStart() {
        super.onStart();
        // mSearchListener1 is created in onCreateView, which the fragment lifecycle runs before
        // onStart.
        mSearchListener1.hideeditsearch();
    }

    /**
     * Asks the package manager for activities that accept a market details URI; an empty result
     * means no store app can handle such links, and the evaluate row then does nothing.
     */
    public static boolean hasAnyMarketInstalled(Context context) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=android.browser"));
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() != 0;
    }

    @Override
    public void onClick(View v) {
        // Each case matches one of the views registered in initLayout1; ids with no case fall
        // through without any effect.
        switch (v.getId()){
            // Each switch branch updates the view's selected state and the stored preference
            // together, using commit(), which writes synchronously. For the eye shield it also
            // updates the flag on the application instance, so readers of either source see the
            // same value.
            case R.id.iv_eyeshield_switch:
                //护眼开关，关闭、打开切换
                if (ivEyeshieldSwitch1.isSelected()) {
                    ivEyeshieldSwitch1.setSelected(false);
                    EApplicationController.getPreferences().edit().putBoolean("sp_key_eye_shield_switch", false).commit();
                    EApplicationController.getInstance().isOpenEyeShield = false;
                } else {
                    ivEyeshieldSwitch1.setSelected(true);
                    EApplicationController.getPreferences().edit().putBoolean("sp_key_eye_shield_switch", true).commit();
                    EApplicationController.getInstance().isOpenEyeShield = true;
                }
                break;
            case R.id.ll_me_like:
                startActivity(new Intent(getActivity(),Elikeactivity.class));
                break;
            case R.id.rl_me_evaluate:
                if (hasAnyMarketInstalled(getActivity())) {
                    // Points the store at this app's own package name, taken from the host
                    // activity at click time.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getActivity().getPackageName()));
                    // NEW_TASK starts the store activity in a separate task rather than on this
                    // app's back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.rl_me_feedback:
                startActivity(new Intent(getActivity(),EFeedBack.class));
                break;
            case R.id.rl_me_protocol:
                startActivity(new Intent(getActivity(),EXieyiActivity.class));
                break;
            case R.id.rl_me_shouchang:
                Intent intent= new Intent(getActivity(), EBendStoreActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_me_tuijian:
                // Wraps a plain-text send intent in a chooser, so the user picks the target app
                // each time even if a default was set.
                Intent intentshare = new Intent(Intent.ACTION_SEND);
                intentshare.setType("text/plain");
                intentshare.putExtra(Intent.EXTRA_SUBJECT, "分享");
                String content = "http://share.example//index.php";
                intentshare.putExtra(Intent.EXTRA_TEXT, content);
                startActivity(Intent.createChooser(intentshare, "分享"));
                break;
            case R.id.rl_me_yinshi:
                startActivity(new Intent(getActivity(),VaYinshiActivity.class));
                break;
            case R.id.switch_no_wifi_play:
                // Same toggle as the eye shield, but only the preference is written; no
                // application flag mirrors this switch.
                if (switchNoWifiPlay1.isSelected()) {
                    switchNoWifiPlay1.setSelected(false);
                    EApplicationController.getPreferences().edit().putBoolean("sp_key_no_wifi_play_video_switch", false).commit();
                } else {
                    switchNoWifiPlay1.setSelected(true);
                    EApplicationController.getPreferences().edit().putBoolean("sp_key_no_wifi_play_video_switch", true).commit();
                }
                break;
        }
    }
}
