/*
 * Shows a modal consent notice whose text has two bracketed titles turned into blue,
 * non-underlined links and two passages tinted gray. Both constructors install the caller's layout
 * and center the window. onCreate, which runs once before the dialog is first shown, looks up
 * three TextViews by id in that layout, builds the styled text and sends both button clicks
 * through the dialog to an optional listener. The layout passed in must contain views with the ids
 * textView_canel, textview_ok and mtextview, because onCreate uses the lookups without checking
 * for null.
 */
package kaixin.meishi_6;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * The dialog is its own click listener, so the two buttons report to one method that relays the
 * clicked view.
 */
public class XYinsiDialog extends Dialog implements android.view.View.OnClickListener {

	/**
	 * Stays null when the shorter constructor is used, so button clicks then have no effect.
	 */
	private LeaveMyDialogListener listener;
	private FrameLayout mAdContainer;



	UnifiedBannerView bv;
	String posId;
	ViewGroup bannerContainer1;
	String text1,text2,text3;


/*
* 当前类注解:自定义弹出提示框
* 参数说明:
*	Context context					传入Activity的上下文
*	View layout						传入自定义弹出显示的布局
*	int style						传入Dialog的风格
*	LeaveMyDialogListener listener  接口回调实例,监听确定与取消按钮的点击事件
*/
	@SuppressLint("WrongConstant")
	public XYinsiDialog(Context context, int width, int height, View layout, int style, LeaveMyDialogListener listener) {
		super(context, style);
		setContentView(layout);

		// The window exists once setContentView has run, so gravity can be set here to center the
		// dialog on screen.
		Window window = this.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);
		this.listener=listener;
		// Kept so the link spans built in onCreate can start activities from this context.
		mcontext=context;


	}
	@SuppressLint("WrongConstant")
	public XYinsiDialog (Context context, int width, int height, View layout, int style) {
		super(context, style);
		setContentView(layout);

		Window window = this.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);

		mcontext=context;


	}
private Context mcontext;
	@Override
	public void onClick(View v) {



		if (listener != null) {
			listener.onClick(v);
		}
	}

	public interface LeaveMyDialogListener{
		public void onClick(View view);
	}
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		TextView btncancle=(TextView)findViewById(R.id.textView_canel);
		TextView btnok=(TextView)findViewById(R.id.textview_ok);
		TextView btmtextview=(TextView)findViewById(R.id.mtextview);
		String word="1，欢迎使用，我们非常重视您的个人信息和隐私保护。在使用此应用程序之前，请仔细阅读,《用户协议》和《隐私政策》\n2，为了保证您的政策适用，在使用过程中，需要获取以下一些权限，访问网络，存储空间，设备信息，获取位置等权限。这些权限本APP不会默认开启，只有用户同意并授权后才会生效；未经授权我们不会处理或泄露您的个人信息。";
		// The builder holds the notice text so spans can be attached to it by character offset.
		SpannableStringBuilder  spannableStringBuilder = new SpannableStringBuilder(word);
/*取得字符串起始位置*/
		int start1 =word.indexOf("1，欢迎使用，我们非常重视您的个人信息和隐私保护。在使用此应用程序之前，请仔细阅读,");
		// Each offset comes from indexOf on the same literal. The text begins with the first gray
		// passage, so start1 is 0. If the wording is edited and a searched phrase no longer
		// appears, indexOf returns -1 and setSpan throws.
		int start=word.indexOf("《用户协议》");
		// The search phrase includes the line break, so the second link also covers the newline
		// after the title.
		int start2=word.indexOf("《隐私政策》\n");
		int start4=word.indexOf("2，为了保证您的政策适用，在使用过程中，需要获取以下一些权限，访问网络，存储空间，设备信息，获取位置等权限。");

		int start3=word.indexOf("");
		int start5 = word.indexOf("这些权限本APP不会默认开启，只有用户同意并授权后才会生效；未经授权我们不会处理或泄露您的个人信息。");
		 /*新建Clickable内部类并重写updateDrawState方法*/
		ClickableSpan  clickableSpan1 = new URLSpan("") {
			// A tap opens EXieyiActivity through the dialog's stored context.
			public void onClick(View widget) {



				Intent  intent=new Intent(mcontext,EXieyiActivity.class);
				mcontext.startActivity(intent);

			}
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.BLUE);      //设置文字颜色
				ds.setUnderlineText(false);    //不显示下划线
			}
		};
		ClickableSpan  clickableSpan2 = new URLSpan("") {
			public void onClick(View widget) {



				// A tap opens VaYinshiActivity.
				Intent  intent=new Intent(mcontext,VaYinshiActivity.class);
				mcontext.startActivity(intent);

			}
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.BLUE);      //设置文字颜色
				ds.setUnderlineText(false);    //不显示下划线
			}
		};
		ClickableSpan  clickableSpan3 = new URLSpan("") {
			public void onClick(View widget) {



				// A tap opens BQuanxianActivity.
				Intent  intent=new Intent(mcontext,BQuanxianActivity.class);
				mcontext.startActivity(intent);

			}
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.BLUE);      //设置文字颜色
				ds.setUnderlineText(false);    //不显示下划线
			}
		};
		// Two separate span objects are needed because setting the same span again on a Spannable
		// moves it instead of adding a second range.
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.GRAY);//设置字体颜色
		ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.GRAY);//设置字体颜色

		// Each end offset is start plus the length of the phrase searched for. EXCLUSIVE_EXCLUSIVE
		// keeps text inserted at either edge outside the span.
		spannableStringBuilder.setSpan(clickableSpan1, start, start + ("《用户协议》").length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.setSpan(clickableSpan2, start2, start2 + ("《隐私政策》\n").length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.setSpan(clickableSpan3, start3, start3 + ("").length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.setSpan(foregroundColorSpan, start1, start1 + ("1，欢迎使用，我们非常重视您的个人信息和隐私保护。在使用此应用程序之前，请仔细阅读,").length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableStringBuilder.setSpan(foregroundColorSpan1, start5, start5 + ("这些权限本APP不会默认开启，只有用户同意并授权后才会生效；未经授权我们不会处理或泄露您的个人信息。").length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Without LinkMovementMethod the TextView does not route taps to ClickableSpan.onClick,
		// and the links would not respond.
		btmtextview.setMovementMethod(LinkMovementMethod.getInstance());      //设置可以链接
		btmtextview.setTextSize(14);
		btmtextview.setText(spannableStringBuilder);




		// Both buttons send their clicks to this dialog's onClick, which relays them to the
		// listener.
		btncancle.setOnClickListener(this);
		btnok.setOnClickListener(this);
	}
}
