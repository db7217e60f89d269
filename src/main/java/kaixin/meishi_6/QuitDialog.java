/*
 * A centered confirmation dialog built from a caller-supplied layout that must contain
 * textView_canel and textview_ok, plus the ad container the chosen branch looks up. On creation it
 * reads a stored ad status from EKeys and loads an ad into one of two containers through
 * CsjConstants or Constants, or loads none. Taps on either button go to an optional
 * LeaveMyDialogListener, which decides what cancel and ok mean. It builds a styled
 * SpannableStringBuilder the same way HCirformDialog does.
 */
package kaixin.meishi_6;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chuanshanjia.CsjConstants;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.banner2.UnifiedBannerView;

import gdtong.Constants;

import kaixin.meishi_6.utils.EKeys;

public class QuitDialog extends Dialog implements View.OnClickListener {
    String posId;
    String text1;
    String text2;
    String text3;
    ViewGroup bannerContainer2;
    UnifiedBannerView bv;
    private FrameLayout mAdContainer;
    private TTAdNative mTTAdNative;
    private Context mcontext;
    /**
     * Overwritten in onCreate with the stored status before it is ever parsed.
     */
    private String csjorgdt="";
    private RelativeLayout mGdtAdContainer;
    private LeaveMyDialogListener listener;

    /**
     * Sets no listener, so button taps reach onClick but go nowhere.
     */
    public QuitDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        //窗口居中
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        mcontext = context;
    }

    public QuitDialog(Context context, int width, int height, View layout, int style,
                      LeaveMyDialogListener listener) {
        super(context, style);
        // Set before onCreate so that findViewById there can reach the buttons and ad containers.
        setContentView(layout);

        //窗口居中
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        this.listener = listener;
        mcontext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView btncancle = findViewById(R.id.textView_canel);
        TextView btnok = findViewById(R.id.textview_ok);

        // 1 为穿山甲广告，4 不加载广告，其余为广点通广告
        csjorgdt=EKeys.getcsjorgdtstatus();
        if(Integer.parseInt(csjorgdt)==1){
            mAdContainer =findViewById(R.id.express_2_ad_container);
            // The ad helper gets the activity held by EApplicationController rather than this
            // dialog's context, along with a container from this dialog's layout.
            CsjConstants mLConstants = new CsjConstants(EApplicationController.getInstance().getmActivity(), mAdContainer);
            mLConstants.initTTSDKConfig();
            mLConstants.loadXinxiliuExpressAd("YOUR_CSJ_EXPRESS_CODE_ID");
        }else if(Integer.parseInt(csjorgdt)!=4){
            // Status 4 fails both tests, so no container is looked up and no ad loads.
            mGdtAdContainer = findViewById(R.id.express_gdt_ad_container);
            Constants mLConstants = new Constants(EApplicationController.getInstance().getmActivity(), mGdtAdContainer);
            mLConstants.yuansload();
        }
        String str = "";
        SpannableStringBuilder sb = new SpannableStringBuilder(str);
        int pstart = str.indexOf("");
        int pstart1 = str.indexOf("");
        int pstart2 = str.indexOf("");
        int pstart3 = str.indexOf("");
        int pstart4 = str.indexOf("");
        int pstart5 = str.indexOf("");

        sb.setSpan(new URLSpan("") {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Opaque blue in ARGB with no underline, the same as each link span in this
                // method.
                ds.setColor(0xff0000ff);
                ds.setUnderlineText(false);
            }
        }, pstart1, pstart1 + "".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new URLSpan("") {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff0000ff);
                ds.setUnderlineText(false);
            }
        }, pstart2, pstart2 + "".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new URLSpan("") {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff0000ff);
                ds.setUnderlineText(false);
            }
        }, pstart4, pstart4 + "".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan0 = new
                ForegroundColorSpan(Color.GRAY);
        ForegroundColorSpan foregroundColorSpan2 = new
                ForegroundColorSpan(Color.GRAY);
// ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        sb.setSpan(foregroundColorSpan0, pstart, pstart + "".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(foregroundColorSpan2, pstart5, pstart5 + "".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both buttons share this dialog as their listener.
        btncancle.setOnClickListener(this);

        btnok.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Null when the constructor without a listener was used.
        if (listener != null) {
            listener.onClick(v);
        }
    }

    /**
     * Receives the tapped button view; this dialog never dismisses itself, so the implementer must
     * call dismiss if it should close.
     */
    public interface LeaveMyDialogListener {
        void onClick(View v);
    }
}
