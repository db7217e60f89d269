/*
 * Builds a centred consent dialog whose body text mixes grey prose with two blue links without
 * underlines, which open the agreement and privacy screens. The constructors apply the layout and
 * the window gravity. onCreate looks up the views and builds the styled text. Both buttons route
 * through onClick to the optional listener. Only the second constructor stores a listener, so with
 * the first one the buttons do nothing.
 */
package kaixin.meishi_6;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class EMyDialog extends Dialog implements View.OnClickListener{
    String text1, text2, text3;
    /**
     * Stays null unless the listener constructor was used; onClick checks it before forwarding.
     */
    private LeaveMyDialogListener listener;
    /**
     * Kept so that the link spans can start activities from the context the dialog was built with.
     */
    private Context mcontext;

    public EMyDialog(Context context, int width, int height, View layout,
                     int style) {
        super(context, style);
        setContentView(layout);
        // 位置
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        // The gravity is written into the window attributes and set back on the window, which
        // places the dialog in the centre of the screen.
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        this.mcontext = context;
    }
    // 带监听器参数的构造函数
    public EMyDialog(Context context, int width, int height, View layout,
                     int style, LeaveMyDialogListener listener) {
        super(context, style);
        setContentView(layout);
        // 位置
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        this.listener=listener;
        this.mcontext = context;
    }

    // 自定义dialog的监听器
    public interface LeaveMyDialogListener {
        public void onClick(View v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 自定义布局中的控件
        super.onCreate(savedInstanceState);
        TextView btncancle = (TextView) findViewById(R.id.textView_canel);
        TextView btnok = (TextView) findViewById(R.id.textview_ok);
        TextView btmtextview = (TextView) findViewById(R.id.mtextview);
        String string ="    欢迎使用本应用，我们非常重视您的个人信息和隐私保护。在使用此应用程序之前，请仔细阅读,《用户协议》和《隐私政策》。我们将严格按照您同意的条款使用您的个人信息，以便为您提供更好的服务。\n" +
                "    如果您同意本政策，请点击同意并开始使用此应用程序";

        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(string);
        // All offsets come from indexOf on the same text. The intro starts at 0 and, with its four
        // leading spaces, is 47 characters long. The agreement link therefore covers 47–53, "和"
        // sits at 53, the privacy link covers 54–60, and the grey closing part runs from 60 to the
        // end.
        int introStart = string.indexOf("    欢迎使用本应用，我们非常重视您的个人信息和隐私保护。在使用此应用程序之前，请仔细阅读,");
        String agreement = "《用户协议》";
        int agreementStart = string.indexOf(agreement);
        String privacy = "《隐私政策》";
        int privacyStart = string.indexOf(privacy);
        int closingStart = string.indexOf("。我们将严格按照您同意的条款使用您的个人信息，以便为您提供更好的服务。\n" +
                "    如果您同意本政策，请点击同意并开始使用此应用程序");
        // The empty URL is never opened, because onClick is overridden to start EXieyiActivity
        // instead.
        spannableStringBuilder1.setSpan(new URLSpan("") {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mcontext, EXieyiActivity.class);
                mcontext.startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                //设置蓝色字体并去除下划线
                super.updateDrawState(ds);
                // super runs first, and the colour and underline are set after it, so the link is
                // drawn blue with no default underline.
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, agreementStart, agreementStart+agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second link follows the same pattern but starts VaYinshiActivity.
        spannableStringBuilder1.setSpan(new URLSpan("") {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mcontext, VaYinshiActivity.class);
                mcontext.startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                //设置蓝色字体并去除下划线
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, privacyStart, privacyStart+privacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final ForegroundColorSpan grayspan = new ForegroundColorSpan(Color.GRAY);
        final ForegroundColorSpan grayspan1 = new ForegroundColorSpan(Color.GRAY);
        // Only the intro and closing ranges are greyed, so "和" between the two links keeps the
        // TextView's default colour.
        spannableStringBuilder1.setSpan(grayspan, introStart, introStart+"    欢迎使用本应用，我们非常重视您的个人信息和隐私保护。在使用此应用程序之前，请仔细阅读,".length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder1.setSpan(grayspan1, closingStart, closingStart+("。我们将严格按照您同意的条款使用您的个人信息，以便为您提供更好的服务。\n" +
                "    如果您同意本政策，请点击同意并开始使用此应用程序").length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps to the onClick handlers of
        // the spans.
        btmtextview.setMovementMethod(LinkMovementMethod.getInstance());
        btmtextview.setTextSize(14);
        btmtextview.setText(spannableStringBuilder1);
        btncancle.setOnClickListener(this);
        btnok.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Cancel and ok share this handler, so both reach the same listener method.
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
