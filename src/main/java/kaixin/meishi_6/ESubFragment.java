/*
 * Hosts a recipe web page in a WebView on a tab, removes ads and app-download prompts from it, and
 * plays its videos full screen. onCreateView sets up the WebView, installs a chrome client and a
 * view client, and loads a host taken from EKeys. httpurl holds that host and decides which
 * page-cleaning script onProgressChanged injects. The view client filters each resource request
 * through ADFilterTool and blocks non-web schemes, while the chrome client swaps the WebView for a
 * video container on request. A background fetch can split settings text into list, and a Handler
 * reloads the page and sets top_showturnoff, which onPageFinished reads to show or hide the
 * activity's tabLayout4.
 */
package kaixin.meishi_6;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import kaixin.meishi_6.utils.EKeys;

/**
 * Full-screen video state lives in xCustomView, where non-null means a video is showing. The
 * WebView callbacks and onKeyDown all read it, so it must be set and cleared only through
 * onShowCustomView and onHideCustomView.
 */
public  class ESubFragment extends Fragment{
	/**
	 * Parent layout that full-screen video views are added to. It is visible only while a video is
	 * full screen, and the WebView is hidden at that time.
	 */
	private FrameLayout videoview;
	private WebView videowebview;
	private xWebChromeClient xwebchromeclient;
	/**
	 * The video view currently shown full screen, or null. inCustomView, onShowCustomView and
	 * onHideCustomView all treat its null state as the full-screen flag.
	 */
	private View xCustomView;
	/**
	 * Callback stored together with xCustomView. onHideCustomView calls it so the WebView takes
	 * the video back into the page.
	 */
	private WebChromeClient.CustomViewCallback xCustomViewCallback;
	private Boolean islandport=true;
	/**
	 * Host activity, cast and stored in onAttach. Callbacks use it for toasts, screen orientation,
	 * assets, preferences and tabLayout4, so they need the fragment to be attached.
	 */
	private VSTabActivity mActivity;
	/**
	 * Receives the message from threadStart and handles it on its own looper thread. It must be
	 * assigned, for example from getHandler, before that thread finishes, because sendMessage is
	 * called on it directly.
	 */
	Handler handlerone1;
	QuitDialog mQuitDialog;
	private String[] parameter;
	String httpurl=null;
	/**
	 * Lowercased URL of the most recent request seen by shouldInterceptRequest.
	 */
	String subhttpurl=null;
	private String responseText;
	/**
	 * Settings fields in the order they were split. Index 0 feeds top_showturnoff and the saved
	 * "status1" value, index 2 feeds button_showturnoff, and index 7 is the page host. Nothing
	 * clears the list, so a second split appends after the first one's fields.
	 */
	ArrayList<String> list = new ArrayList<String>();
	/**
	 * The default of 1 keeps tabLayout4 visible after each page load. Only values other than 0 and
	 * 1 hide it (see onPageFinished).
	 */
	private int top_showturnoff=1;
	private int button_showturnoff=0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with attachToRoot false, because the fragment framework attaches the returned
		// root itself.
		View view = inflater.inflate(R.layout.tabsubfragment, container, false);
		videoview = (FrameLayout) view.findViewById(R.id.video_view);

		videowebview = (WebView) view.findViewById(R.id.video_webview);
		WebSettings webSettings = videowebview.getSettings();
		// Lets page scripts open windows without a user gesture.
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSavePassword(true);
		webSettings.setSaveFormData(true);
		// Needed for the "javascript:" URLs that onProgressChanged loads, which define and
		// schedule the page-cleaning function.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setGeolocationEnabled(true);
		webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
		// DOM storage gives pages the localStorage and sessionStorage that mobile sites commonly
		// rely on.
		webSettings.setDomStorageEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setCacheMode(WebSettings.LOAD_NORMAL);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// On Lollipop and later, this allows http resources inside https pages.
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// This runs right after the line above, under the same API check, so compatibility
			// mode is the mixed-content setting that stays in effect.
			videowebview.getSettings().setMixedContentMode(
					WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// Lets embedded videos start without a tap. The API check matches the level this
			// setter was added in.
			videowebview.getSettings().setMediaPlaybackRequiresUserGesture(false); // 播放视频
		}
		xwebchromeclient = new xWebChromeClient();
		videowebview.setWebChromeClient(xwebchromeclient);
		// The anonymous subclass keeps the request filtering and scheme blocking of
		// xWebViewClientent and adds visibility handling and the tab-bar switch.
		videowebview.setWebViewClient(new xWebViewClientent() {

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// A failed load hides the WebView. It becomes visible again only when a later page
				// starts loading.
				videowebview.setVisibility(View.GONE);

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Restores visibility after an earlier error hid the WebView.
				videowebview.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Cancelling stops the load of the resource whose certificate failed, rather than
				// proceeding with it.
				handler.cancel();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// If the value is 0, the test becomes 0==1, which is false, so the bar is shown.
				// If it is 1, the test becomes 1!=1, also false, so the bar is shown. Any other
				// value, for example 2, gives true and hides the bar.
				if((top_showturnoff==0?top_showturnoff==1:top_showturnoff!=1)){
					mActivity.tabLayout4.setVisibility(View.GONE);

				}
				else{
					mActivity.tabLayout4.setVisibility(View.VISIBLE);

				}

				super.onPageFinished(view, url);

			}
			});
		// httpurl is set before the load so that the host checks in onProgressChanged match the
		// page that is actually loading.
		httpurl =EKeys.geteighturl();
		videowebview.loadUrl("http://" + EKeys.geteighturl());

	return view;
}

	/**
	 * Builds a handler bound to the looper of the calling thread. That should be the main thread,
	 * since handleMessage touches the WebView and the activity.
	 */
	private Handler getHandler() {
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// A negative what value is how threadStart reports failure, either because the
				// fetch threw or because no host was found.
				if (msg.what<0) {
					// The fallback page is loaded without changing httpurl, so the host checks in
					// onProgressChanged still use httpurl, or the fallback string if httpurl is
					// null.
					videowebview.loadUrl("http://m.caipucn.com/caipu");
				} else {
					videowebview.loadUrl("http://"+httpurl+"");
					// Mode 0 is Context.MODE_PRIVATE. On success the first settings field is
					// stored under "status1" in the "yemian" preferences file.
					SharedPreferences share=mActivity.getSharedPreferences("yemian",0);
					SharedPreferences.Editor edit=share.edit();
					// The success path needs list to hold at least eight entries, so index 0
					// exists here. After repeated fetches, index 0 still comes from the first
					// fetch.
					edit.putString("status1",list.get(0));
					edit.commit();
				}
				// Runs on both branches. After a failed fetch, list may be empty, and then the
				// switches keep their current values.
				init_allvalue();
			}

		};
	}
	/**
	 * Copies fields 0 and 2 of list into the two switches. A non-empty list must have at least
	 * three entries, and both fields must be integer text, or parseInt and get throw. An empty
	 * list leaves the switches unchanged.
	 */
	public void init_allvalue()
	{
		if (list.size() > 0) {
			top_showturnoff=Integer.parseInt(list.get(0));
			button_showturnoff=Integer.parseInt(list.get(2));
		}
	}

	/**
	 * Splits sourceStr on regex and appends each piece to list. For example, "1,0,0" with "," adds
	 * "1", "0" and "0". The array argument is only reassigned locally, so the caller's array is
	 * never filled. As with String.split, trailing empty pieces are dropped.
	 */
	public void StringSplit1(String sourceStr, String[] sourceStrArray, String regex) {// 按regex拆分后加入list
		sourceStrArray = new String[sourceStr.split(regex).length];
		sourceStrArray = sourceStr.split(regex);

		for (int i = 0; i < sourceStrArray.length; i++) {
			list.add(sourceStrArray[i]);
			System.out.println(sourceStrArray[i]);
		}

	}
	/**
	 * Fetches settings text on a worker thread so the network call stays off the UI thread. The
	 * outcome goes to handlerone1, which updates the WebView on its own thread.
	 */
	private void threadStart() {// 线程启动
		new Thread() {
			@Override
			public void run() {
				Message msg = new Message();
				String configUrl = "http://www.config-host.example/csdnurlfour.html";
				// The capture group takes the text between the two literal markers. The shortest
				// match is used, and this text is what gets split on commas.
				String regex = "菜谱5软件开始(.*?)菜谱5软件结束";
				try {

					responseText = EDMethod.getBlogNetDate(configUrl, regex);
					// parameter is never filled by this call. All the output goes into list.
					StringSplit1(responseText, parameter, ",");
					// If fewer than eight fields were split, get(7) throws
					// IndexOutOfBoundsException. The catch below turns that into what = -1, so the
					// handler loads the fallback page.
					if (list.get(7) != null) {
						httpurl = list.get(7);
					}
					// httpurl may also still hold the EKeys host from onCreateView, so this branch
					// only reports failure when httpurl was null from the start.
					if (httpurl==null){
						msg.what = -1;
					} else {
						msg.what = 0;
					}
				} catch (Exception e) {
					// Any failure, whether network, parsing or index, is reported the same way
					// with a negative what.
					e.printStackTrace();
					msg.what = -1;
				}
				// Sent from the worker thread. The handler's looper thread runs handleMessage
				// later.
				handlerone1.sendMessage(msg);
			}
		}.start();
	}
	/**
	 * Chrome client for alerts, full-screen video and per-site page cleaning. It shares
	 * xCustomView, xCustomViewCallback and httpurl with the fragment.
	 */
	public class xWebChromeClient extends WebChromeClient {
		/**
		 * Poster bitmap decoded on first request and reused afterwards.
		 */
		private Bitmap xdefaltvideo;
		private View xprogressvideo;

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			// 用Toast
			Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
			// Confirming the result lets the page script continue. Returning true stops the
			// WebView from also showing its own alert dialog.
			result.confirm();
			return true;
		}

		/**
		 * The orientation change and hiding the WebView happen before the check below. When a
		 * second video is rejected, the screen is left landscape with the page hidden.
		 */
		public void onShowCustomView(View view, CustomViewCallback callback) { // 视频被点击播放
			// 旋转横屏
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			videowebview.setVisibility(View.GONE); // 隐藏网页
			// Only one full-screen view is allowed. Telling the new callback it was hidden makes
			// the WebView keep that video inline.
			if (xCustomView != null) { // 已有全屏视频时直接结束新的
				callback.onCustomViewHidden();
				return;
			}
			videoview.addView(view); // 填充view到其父布局中去

			xCustomView = view; // 被播放的视频view
			// The callback is stored so onHideCustomView can hand the video back later.
			xCustomViewCallback = callback;
			videoview.setVisibility(View.VISIBLE); // 显示视频容器
		}

		/**
		 * Returns at once if no video is full screen, so calling it twice is harmless. Otherwise
		 * it reverses onShowCustomView: portrait orientation, removes the view, clears the flag,
		 * and shows the page again.
		 */
		public void onHideCustomView() {
			if (xCustomView == null) {
				return;
			}
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			xCustomView.setVisibility(View.GONE);
			videoview.removeView(xCustomView);
			// Cleared before the callback runs, so inCustomView already reports false while the
			// WebView restores the video.
			xCustomView = null;
			videoview.setVisibility(View.GONE);
			// Notifies the WebView that the custom view has gone, so inline playback and layout
			// resume.
			xCustomViewCallback.onCustomViewHidden();
			videowebview.setVisibility(View.VISIBLE);
		}

		/**
		 * Decodes the poster resource only once and caches it for later calls.
		 */
		public Bitmap getDefaultVideoPoster() {
			if (xdefaltvideo == null) {
				xdefaltvideo = BitmapFactory.decodeResource(getResources(), R.drawable.videoicon);
			}
			return xdefaltvideo;
		}

		/**
		 * Returns the stored progress view. This class never assigns it, so it stays null.
		 */
		public View getVideoLoadingProgressView() {
			return xprogressvideo;
		}

		public void onReceivedTitle(WebView view, String title) {
		}
		@Override
		public void onProgressChanged(WebView view, int newProgress){
			super.onProgressChanged(view,newProgress);
			// 按站点注入隐藏广告和下载提示的脚本
			if ((httpurl==null?"http://m.caipucn.com/caipu".contains("mip.xiangha.com"):httpurl.contains("mip.xiangha.com"))) {
				// The script defines one page function. It hides by class name a fixed list of
				// banner, header, footer, "open app" and save-to-app elements. It hides every
				// element with class open-app, and removes list items that contain an iframe. Each
				// lookup is guarded, so an element that is missing is simply skipped.
				String javascript112165 = "javascript:function hideOther1113() {"

						+ "if(document.getElementsByClassName('mip-fill-content mip-replaced-content')[0])"
						+ "document.getElementsByClassName('mip-fill-content mip-replaced-content')[0].alt='菜谱大全';"

						+ "if(document.getElementsByClassName('com-wrap padding-t')[0])"
						+ "document.getElementsByClassName('com-wrap padding-t')[0].style.display='none';"

						+ "if(document.getElementsByClassName('new-home-header border-eee')[0])"
						+ "document.getElementsByClassName('new-home-header border-eee')[0].style.display='none';"

						+ "if(document.getElementsByClassName('home-bg')[0])"
						+ "document.getElementsByClassName('home-bg')[0].style.display='none';"

						+ "if(document.getElementsByClassName('home-recipe mip-element mip-layout-container mip-img-loaded')[0])"
						+ "document.getElementsByClassName('home-recipe mip-element mip-layout-container mip-img-loaded')[0].style.display='none';"

						+ "if(document.getElementsByClassName('swiper-slide swiper-slide-active')[0])"
						+ "document.getElementsByClassName('swiper-slide swiper-slide-active')[0].style.display='none';"

						+ "if(document.getElementsByClassName('get-more')[0])"
						+ "document.getElementsByClassName('get-more')[0].style.display='none';"

						+ "if(document.getElementsByClassName('may-like white-bg com-wrap margin-t1')[0])"
						+ "document.getElementsByClassName('may-like white-bg com-wrap margin-t1')[0].style.display='none';"

						+"if(document.getElementsByClassName('home-app-btn home-downapp')[0])"
						+"document.getElementsByClassName('home-app-btn home-downapp')[0].style.display='none';"

						+"if(document.getElementsByClassName('diversion')[0])"
						+"document.getElementsByClassName('diversion')[0].style.display='none';"

						+"if(document.getElementsByClassName('bottom-nav com-wrap')[0])"
						+"document.getElementsByClassName('bottom-nav com-wrap')[0].style.display='none';"

						+"if(document.getElementsByClassName('may-like white-bg may-fengchao pb-24')[0])"
						+"document.getElementsByClassName('may-like white-bg may-fengchao pb-24')[0].style.display='none';"

						+"if(document.getElementsByClassName('breadcrumb-nav com-wrap white-bg margin-nav2')[0])"
						+"document.getElementsByClassName('breadcrumb-nav com-wrap white-bg margin-nav2')[0].style.display='none';"

						+"if(document.getElementsByClassName('may-like margin-t1 rec-title')[0])"
						+"document.getElementsByClassName('may-like margin-t1 rec-title')[0].style.display='none';"

						+"if(document.getElementsByClassName('coop-ingre-top so1')[0])"
						+"document.getElementsByClassName('coop-ingre-top so1')[0].style.display='none';"

						+"if(document.getElementsByClassName('breadcrumb-nav com-wrap')[0])"
						+"document.getElementsByClassName('breadcrumb-nav com-wrap')[0].style.display='none';"

						+"if(document.getElementsByClassName('m5_video_appDownload')[0])"
						+"document.getElementsByClassName('m5_video_appDownload')[0].style.display='none';"

						+"if(document.getElementsByClassName('breadcrumb-nav com-wrap')[0])"
						+"document.getElementsByClassName('breadcrumb-nav com-wrap')[0].style.display='none';"

						+"if(document.getElementsByClassName('fantasy-wrap')[0])"
						+"document.getElementsByClassName('fantasy-wrap')[0].style.display='none';"

						+"if(document.getElementsByClassName('app-diversion-btnbox dis_block')[0])"
						+"document.getElementsByClassName('app-diversion-btnbox dis_block')[0].style.display='none';"

						+"if(document.getElementsByClassName('footer')[0])"
						+"document.getElementsByClassName('footer')[0].style.display='none';"

						+"if(document.getElementsByClassName('com-home-title')[0])"
						+"document.getElementsByClassName('com-home-title')[0].style.display='none';"

						+"if(document.getElementsByClassName('save-to-app-btn com-wrap')[0])"
						+"document.getElementsByClassName('save-to-app-btn com-wrap')[0].style.display='none';"

						+"if(document.getElementsByClassName('bottom-nav com-wrap')[0])"
						+"document.getElementsByClassName('bottom-nav com-wrap')[0].style.display='none';"

						+"if(document.getElementsByClassName('save-to-app-btn margin-t2')[0])"
						+"document.getElementsByClassName('save-to-app-btn margin-t2')[0].style.display='none';"

						+"if(document.getElementsByClassName('save-to-app-btn margin-t')[0])"
						+"document.getElementsByClassName('save-to-app-btn margin-t')[0].style.display='none';"

						+"if(document.getElementsByClassName('taboo-nav')[0])"
						+"document.getElementsByClassName('taboo-nav')[0].style.display='none';"

						+"if(document.getElementsByClassName('taboo-nav')[1])"
						+"document.getElementsByClassName('taboo-nav')[1].style.display='none';"

						+"if(document.getElementsByClassName('m5_topicList_appDownLoad')[0])"
						+"document.getElementsByClassName('m5_topicList_appDownLoad')[0].style.display='none';"

						+"if(document.getElementsByClassName('save-block save-to-app-btn')[0])"
						+"document.getElementsByClassName('save-block save-to-app-btn')[0].style.display='none';"

						+"if(document.getElementsByClassName('btn down-app')[0])"
						+"document.getElementsByClassName('btn down-app')[0].style.display='none';"

						+"if(document.getElementsByClassName('save-to-app-btn')[0])"
						+"document.getElementsByClassName('save-to-app-btn')[0].style.display='none';"

						+"if(document.getElementsByClassName('open-app').length>0){"
						+"var openapp=document.getElementsByClassName('open-app');"
						+"for(var i = 0;i<(openapp.length);i++){"
						+"if(openapp[i])"
						+"openapp[i].style.display='none';}"
						+"}"

						+"if(document.getElementsByClassName('rec-list-item').length>0){"
						+"var feedrecipe=document.getElementsByClassName('rec-list-item');"
						+"for(var i = 0;i<(feedrecipe.length);i++){"
						+"if(feedrecipe[i].getElementsByTagName('iframe').length>0){"
						+"var iframe=feedrecipe[i].getElementsByTagName('iframe');"
						+"if(iframe[0])"
						+"if(feedrecipe[i])"
						+"feedrecipe[i].remove();}"
						+"}"
						+"}"

						+ "}";
				// Loading a "javascript:" URL runs the text as script in the current page, which
				// defines hideOther1113 there.
				view.loadUrl(javascript112165);
				// Running the function every 300 ms also catches elements that the page adds after
				// it loads, such as lazily inserted ads.
				view.loadUrl("javascript:setInterval(hideOther1113,300);");
			}
			if ((httpurl==null?"http://m.caipucn.com/caipu".contains("m.xinshipu.com"):httpurl.contains("m.xinshipu.com"))) {
				// This version also hides login and register links by the text they start with. It
				// removes iframe-bearing feed entries and a set of boxed ad containers. The
				// function name matches the other scripts, so whichever script was loaded last
				// defines hideOther1113 in the page.
				String javascript2111165 = "javascript:function hideOther1113() {"
						+"if(document.getElementsByClassName('logo')[0])"
						+"document.getElementsByClassName('logo')[0].style.display='none';"

						+"if(document.getElementsByClassName('open-app-btn')[0])"
						+"document.getElementsByClassName('open-app-btn')[0].style.display='none';"

						+"if(document.getElementsByClassName('mb30')[0])"
						+"document.getElementsByClassName('mb30')[0].style.display='none';"

						+"if(document.getElementsByClassName('openApp')[0])"
						+"document.getElementsByClassName('openApp')[0].style.display='none';"

						+"if(document.getElementsByClassName('swiper-slide swiper-slide-active')[0])"
						+"document.getElementsByClassName('swiper-slide swiper-slide-active')[0].style.display='none';"

						+"if(document.getElementsByClassName('but1')[1])"
						+"document.getElementsByClassName('but1')[1].style.display='none';"

						+"if(document.getElementsByClassName('word-link-list mlr1').length>0){"
						+"var pm12=document.getElementsByClassName('word-link-list mlr1');"
						+"if(pm12[0].getElementsByClassName('tc').length>0){"
						+"var tc=pm12[0].getElementsByClassName('tc');"
						+"for(var i = 0;i<(tc.length);i++){"
						+"if(tc[0])"
						+"tc[0].remove();}"
						+"}"
						+"}"

						+"if(document.getElementsByClassName('w tc header').length>0){"
						+"var pm12=document.getElementsByClassName('w tc header');"
						+"if(pm12[0].getElementsByClassName('logo').length>0){"
						+"var logo=pm12[0].getElementsByClassName('logo');"
						+"for(var i = 0;i<(logo.length);i++){"
						+"if(logo[0])"
						+"logo[0].remove();}"
						+"}"
						+"}"

						+"if(document.getElementsByClassName('word-link-list mlr1').length>0){"
						+"var pm12=document.getElementsByClassName('word-link-list mlr1');"
						+"if(pm12[0].getElementsByTagName('li').length>0){"
						+"var li=pm12[0].getElementsByTagName('li');"
						+"for(var i = 0;i<(li.length);i++){"
						+"if(li[i])"
						+"if(li[i].innerHTML.indexOf('登录')==0||li[i].innerHTML.indexOf('注册')==0)"
						+"li[i].style.display='none';"

						+"}"
						+"}"
						+"}"

						+"if(document.getElementsByClassName('pm12').length>0){"
						+"var pm12=document.getElementsByClassName('pm12');"
						+"if(pm12[0].getElementsByTagName('center').length>0){"
						+"var center=pm12[0].getElementsByTagName('center');"
						+"for(var i = 0;i<(center.length);i++){"
						+"if(center[0])"
						+"center[0].remove();}"
						+"}"
						+"}"

						+"if(document.getElementsByClassName('bpannel mt20 p15').length>0){"
						+"var pm12=document.getElementsByClassName('bpannel mt20 p15');"
						+"if(pm12[0].getElementsByTagName('center').length>0){"
						+"var center=pm12[0].getElementsByTagName('center');"
						+"for(var i = 0;i<(center.length);i++){"
						+"if(center[0])"
						+"center[0].remove();}"
						+"}"
						+"}"

						+"if(document.getElementsByClassName('crbox').length>0){"
						+"var crbox=document.getElementsByClassName('crbox');"
						+"for(var i = 0;i<(crbox.length);i++){"
						+"if(crbox[i])"
						+"crbox[i].remove();}"
						+"}"

						+"if(document.getElementsByClassName('crboxt').length>0){"
						+"var crboxt=document.getElementsByClassName('crboxt');"
						+"for(var i = 0;i<(crboxt.length);i++){"
						+"if(crboxt[i])"
						+"crboxt[i].remove();}"
						+"}"

						+"if(document.getElementsByClassName('mibox').length>0){"
						+"var mibox=document.getElementsByClassName('mibox');"
						+"for(var i = 0;i<(mibox.length);i++){"
						+"if(mibox[i])"
						+"mibox[i].remove();}"
						+"}"

						+"if(document.getElementsByClassName('feed-recipe').length>0){"
						+"var feedrecipe=document.getElementsByClassName('feed-recipe');"
						+"if(feedrecipe[0].getElementsByTagName('menu-content').length>0){"
						+"var menucontent=feedrecipe[0].getElementsByTagName('menu-content');"
						+"for(var i = 0;i<(menucontent.length);i++){"
						+"if(menucontent[i].getElementsByTagName('div').length>0){"
						+"var div=menucontent[i].getElementsByTagName('div');"
						+"if(div[0].getElementsByTagName('iframe').length>0){"
						+"var iframe=div[0].getElementsByTagName('iframe');"
						+"if(iframe[0]){"
						+"if(menucontent[i])"
						+"menucontent[i].remove();"
						+"}"
                            +"}"
                            +"}"
                            +"}"
                            +"}"
                            +"}"

						+"if(document.getElementsByClassName('feed-recipe').length>0){"
						+"var feedrecipe=document.getElementsByClassName('feed-recipe');"
						+"if(feedrecipe[0].getElementsByTagName('li').length>0){"
						+"var li=feedrecipe[0].getElementsByTagName('li');"
						+"for(var i = 0;i<(li.length);i++){"
						+"if(li[i].getElementsByTagName('div').length>0){"
						+"var div=li[i].getElementsByTagName('div');"
						+"if(div[0].getElementsByTagName('iframe').length>0){"
						+"var iframe=div[0].getElementsByTagName('iframe');"
						+"if(iframe[0]){"
						+"if(li[i])"
						+"li[i].remove();"
						+"}"
						+"}"
						+"}"
						+"}"
						+"}"
						+"}"


						+ "}";
				// Defines this site's version of hideOther1113 in the page. The next line
				// schedules it.
				view.loadUrl(javascript2111165);
				view.loadUrl("javascript:setInterval(hideOther1113,300);");
			}


			// Matched the same way as the other hosts, through httpurl or the fallback string.
			if ((httpurl==null?"http://m.caipucn.com/caipu".contains("m.meishichina.com"):httpurl.contains("m.meishichina.com"))) {
				// This version hides logo, download and footer elements and several button rows.
				// The first but1 element is kept when its text begins with the category label. All
				// insertlist, ctbox, crbox, crboxt and mibox blocks are removed.
				String javascript2111165 = "javascript:function hideOther1113() {"
						+"if(document.getElementsByClassName('logo')[0])"
						+"document.getElementsByClassName('logo')[0].style.display='none';"

						+"if(document.getElementsByClassName('download')[0])"
						+"document.getElementsByClassName('download')[0].style.display='none';"

						+"if(document.getElementsByClassName('footer')[0])"
						+"document.getElementsByClassName('footer')[0].style.display='none';"

						+"if(document.getElementsByClassName('but2')[0])"
						+"document.getElementsByClassName('but2')[0].style.display='none';"

						+"if(document.getElementsByClassName('but2')[1])"
						+"document.getElementsByClassName('but2')[1].style.display='none';"

						+"if(document.getElementsByClassName('link1')[0])"
						+"document.getElementsByClassName('link1')[0].style.display='none';"

						+"if(document.getElementsByClassName('but1')[0]){"
						+"if(!(document.getElementsByClassName('but1')[0].innerHTML.indexOf('全部菜谱分类')==0))"
						+"document.getElementsByClassName('but1')[0].style.display='none';"
						+"}"

						+"if(document.getElementsByClassName('but1')[1])"
						+"document.getElementsByClassName('but1')[1].style.display='none';"

						+"if(document.getElementsByClassName('insertlist').length>0){"
						+"var insertlist=document.getElementsByClassName('insertlist');"
						+"for(var i = 0;i<(insertlist.length);i++){"
						+"if(insertlist[i])"
						+"insertlist[i].remove();}"
						+"}"

						+"if(document.getElementsByClassName('ctbox').length>0){"
						+"var ctbox=document.getElementsByClassName('ctbox');"
						+"for(var i = 0;i<(ctbox.length);i++){"
						+"if(ctbox[i])"
						+"ctbox[i].remove();}"
						+"}"

						+"if(document.getElementsByClassName('crbox').length>0){"
						+"var crbox=document.getElementsByClassName('crbox');"
						+"for(var i = 0;i<(crbox.length);i++){"
						+"if(crbox[i])"
						+"crbox[i].remove();}"
						+"}"

						+"if(document.getElementsByClassName('crboxt').length>0){"
						+"var crboxt=document.getElementsByClassName('crboxt');"
						+"for(var i = 0;i<(crboxt.length);i++){"
						+"if(crboxt[i])"
						+"crboxt[i].remove();}"
						+"}"

						+"if(document.getElementsByClassName('mibox').length>0){"
						+"var mibox=document.getElementsByClassName('mibox');"
						+"for(var i = 0;i<(mibox.length);i++){"
						+"if(mibox[i])"
						+"mibox[i].remove();}"
						+"}"
						+ "}";
				// Defines the function for this site. The next line schedules it every 300 ms.
				view.loadUrl(javascript2111165);
				view.loadUrl("javascript:setInterval(hideOther1113,300);");
			}



			// This is the last host check. Page addresses that match none of the four hosts get no
			// script injected.
			if ((httpurl==null?"http://m.caipucn.com/caipu".contains("m.meishij.net"):httpurl.contains("m.meishij.net"))) {
				// For this site, only the first two additem2 entries in the first xqlist_item are
				// removed. Elsewhere, all additem2 and adslist414 entries are removed, along with
				// list items and additem2 entries that hold an iframe. Headings are hidden by
				// their leading text, and bottom bars, logos and app prompts are hidden by class
				// or id.
				String javascript2111165 = "javascript:function hideOther1113() {"
						+"if(document.getElementsByClassName('xqlist_item').length>0){"
						+"var xqlist_item=document.getElementsByClassName('xqlist_item');"
						+"if(xqlist_item[0].getElementsByClassName('additem2').length>0){"
						+"var additem2=xqlist_item[0].getElementsByClassName('additem2');"
						+"for(var i = 0;i<(additem2.length);i++){"
						+"if(i==0||i==1)"
						+"if(additem2[i])"
						+"additem2[i].remove();}"
						+"}"
						+"}"

						+"if(document.getElementsByClassName('new_splist_xqm').length>0){"
						+"var new_splist_xqm=document.getElementsByClassName('new_splist_xqm');"
						+"if(new_splist_xqm[0].getElementsByClassName('additem2').length>0){"
						+"var additem2=new_splist_xqm[0].getElementsByClassName('additem2');"
						+"for(var i = 0;i<(additem2.length);i++){"
						+"if(additem2[i])"
						+"additem2[i].remove();}"
						+"}"
						+"}"


						+"if(document.getElementsByClassName('ads414').length>0){"
						+"var ads414=document.getElementsByClassName('ads414');"
						+"if(ads414[0].getElementsByClassName('additem2').length>0){"
						+"var additem2=ads414[0].getElementsByClassName('additem2');"
						+"for(var i = 0;i<(additem2.length);i++){"
						+"if(additem2[i])"
						+"additem2[i].remove();}"
						+"}"
						+"}"


						+"if(document.getElementsByClassName('ads414').length>0){"
						+"var ads414=document.getElementsByClassName('ads414');"
						+"if(ads414[0].getElementsByClassName('ci-title2').length>0){"
						+"var title2=ads414[0].getElementsByClassName('ci-title2');"
						+"if(title2[0])title2[0].style.display='none';"
						+"}"
						+"}"

						+"if(document.getElementById('bottombar')){"
						+"var bottombar=document.getElementById('bottombar');"
						+"bottombar.style.display='none';"
						+"}"


						+"if(document.getElementsByClassName('ads414').length>0){"
						+"var ads414=document.getElementsByClassName('ads414');"
						+"if(ads414[0].getElementsByClassName('adslist414').length>0){"
						+"var adslist414=ads414[0].getElementsByClassName('adslist414');"
						+"for(var i = 0;i<(adslist414.length);i++){"
						+"if(adslist414[i])"
						+"adslist414[i].remove();}"
						+"}"
						+"}"

						+"if(document.getElementsByClassName('con_data_s2_list').length>0){"
						+"var con_data_s2_list=document.getElementsByClassName('con_data_s2_list');"
						+"if(con_data_s2_list[0].getElementsByTagName('li').length>0){"
						+"var li=con_data_s2_list[0].getElementsByTagName('li');"
						+"for(var i = 0;i<(li.length);i++){"
						+"if(li[i].getElementsByTagName('div').length>0){"
						+"var div=li[i].getElementsByTagName('div');"
						+"if(div[0].getElementsByTagName('iframe').length>0){"
						+"var iframe=div[0].getElementsByTagName('iframe');"
						+"if(iframe[0]){"
						+"li[i].remove();"
						+"}"
						+"}"
						+"}"
						+"}"
						+"}"
						+"}"


						+"if(document.getElementsByClassName('c_sbt').length>0){"
						+"var c_sbt=document.getElementsByClassName('c_sbt');"
						+"for(var i = 0;i<(c_sbt.length);i++){"
						+"if(c_sbt[i].getElementsByTagName('h2').length>0){"
						+"var h2=c_sbt[i].getElementsByTagName('h2');"
						+"if(h2[0].innerHTML.indexOf('达人推荐')==0){"
						+"if(c_sbt[i])c_sbt[i].style.display='none';"
						+"}"
						+"if(h2[0].innerHTML.indexOf('食材小窍门')==0){"
						+"if(c_sbt[i])c_sbt[i].style.display='none';"
						+"}"
						+"}"
						+"}"
						+"}"


						+"if(document.getElementsByClassName('c_sbt').length>0){"
						+"var c_sbt=document.getElementsByClassName('c_sbt');"
						+"for(var i = 0;i<(c_sbt.length);i++){"
						+"if(c_sbt[i].innerHTML.indexOf('猜你喜欢')==0){"
						+"if(c_sbt[i])c_sbt[i].style.display='none';"
						+"}"
						+"}"
						+"}"

						+"if(document.getElementsByClassName('avatar').length>0){"
						+"var avatar=document.getElementsByClassName('avatar');"
						+"for(var i = 0;i<(avatar.length);i++){"
						+"if(avatar[i])"
						+"avatar[i].remove();}"
						+"}"

						+"if(document.getElementsByClassName('ztitemlist').length>0){"
						+"var ztitemlist=document.getElementsByClassName('ztitemlist');"
						+"if(ztitemlist[0].getElementsByClassName('ztitem').length>0){"
						+"var ztitem=ztitemlist[0].getElementsByClassName('ztitem');"
						+"if(ztitem[1])"
						+"ztitem[1].style.display='none';"
						+"if(ztitem[2])"
						+"ztitem[2].style.display='none';"
						+"}"
						+"}"



						+"if(document.getElementsByClassName('tjlinksw')[0])"
						+"document.getElementsByClassName('tjlinksw')[0].style.display='none';"

						+"if(document.getElementsByClassName('mip-element mip-layout-container mip-img-loaded')[0])"
						+"document.getElementsByClassName('mip-element mip-layout-container mip-img-loaded')[0].style.display='none';"

						+"if(document.getElementById('dda'))"
						+"document.getElementById('dda').style.display='none';"

						+"if(document.getElementById('huanxing_app_1'))"
						+"document.getElementById('huanxing_app_1').style.display='none';"

						+"if(document.getElementsByClassName('bottom-nav white-bg')[0])"
						+"document.getElementsByClassName('bottom-nav white-bg')[0].style.display='none';"

						+"if(document.getElementsByClassName('gdsww')[0])"
						+"document.getElementsByClassName('gdsww')[0].style.display='none';"

						+"if(document.getElementsByClassName('gdsw_t')[0])"
						+"document.getElementsByClassName('gdsw_t')[0].style.display='none';"

                          +"if(document.getElementsByClassName('msj2019_bottom')[0])"
                          +"document.getElementsByClassName('msj2019_bottom')[0].style.display='none';"

                          +"if(document.getElementsByClassName('zt2017_top')[0])"
                          +"document.getElementsByClassName('zt2017_top')[0].style.display='none';"

						  +"if(document.getElementsByClassName('footer')[0])"
						  +"document.getElementsByClassName('footer')[0].style.display='none';"

						  +"if(document.getElementsByClassName('adw_s1')[0])"
						  +"document.getElementsByClassName('adw_s1')[0].style.display='none';"

						  +"if(document.getElementsByClassName('adw_s1')[1])"
						  +"document.getElementsByClassName('adw_s1')[1].style.display='none';"

						  +"if(document.getElementsByClassName('logo')[0])"
						  +"document.getElementsByClassName('logo')[0].style.display='none';"

						  +"if(document.getElementsByClassName('dlappbtn')[0])"
						  +"document.getElementsByClassName('dlappbtn')[0].style.display='none';"

						  +"if(document.getElementsByClassName('ydtj_w')[0])"
						  +"document.getElementsByClassName('ydtj_w')[0].style.display='none';"





						  +"if(document.getElementsByClassName('bottombar').length>0){"
						  +"var box=document.getElementsByClassName('bottombar');"

						  +"if(box[0].getElementsByClassName('bottombaritem bottombaritem_20')[4])"
						  +"box[0].getElementsByClassName('bottombaritem bottombaritem_20')[4].style.display='none';"

						  +"}"

						  +"if(document.getElementsByClassName('info_box').length>0){"
						  +"var infobox=document.getElementsByClassName('info_box');"

						  +"if(infobox[0].getElementsByClassName('ydtj_w')[0])"
						  +"infobox[0].getElementsByClassName('ydtj_w')[0].style.display='none';"
						  +"if(infobox[0].getElementsByTagName('dl').length>0){"
						  +"var dl=infobox[0].getElementsByTagName('dl');"

						  +"if(dl[0])"
						  +"dl[0].remove();"

						  +"}"
						  +"}"

						  +"if(document.getElementsByClassName('new_block').length>0){"
						  +"var newblock=document.getElementsByClassName('new_block');"
						  +"if(newblock[0].getElementsByClassName('xqlist_item').length>0){"
						  +"var xqlistitem=newblock[0].getElementsByClassName('xqlist_item');"

						  +"if(xqlistitem[0].getElementsByClassName('additem2').length>0){"
						  +"var additem=xqlistitem[0].getElementsByClassName('additem2');"
						  +"for(var i = 0;i<(additem.length);i++){"
						  +"if(additem[i].getElementsByTagName('iframe').length>0){"
						  +"var iframe=additem[i].getElementsByTagName('iframe');"
						  +"if(iframe[0])"
						  +"additem[i].remove();}"
						  +"}"
						  +"}"
						  +"}"
						  +"}"

						  + "}";
				// Defines the function for this site. The next line schedules it every 300 ms.
				view.loadUrl(javascript2111165);
				view.loadUrl("javascript:setInterval(hideOther1113,300);");
			}


		}

	}

	/**
	 * View client that filters every resource request and stops navigation to non-web schemes.
	 * onCreateView extends it anonymously.
	 */
	public class xWebViewClientent extends WebViewClient {
		/**
		 * Last replacement response built. It is kept across requests, so a failed asset open
		 * returns whatever this held before.
		 */
		WebResourceResponse response;
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			String s = url.toLowerCase();
			subhttpurl = "";
			subhttpurl = s;
			if (ADFilterTool.hasAdtih(mActivity,s))
			{
				try{
					// The asset name comes from ADFilterTool.murl. The stream is handed to the
					// WebView, which reads it as the response body.
					InputStream replacement = mActivity.getAssets().open(ADFilterTool.murl);
					response = new WebResourceResponse("image/png", "UTF-8", replacement);

				}catch(IOException exception){
					exception.printStackTrace();
				}




				// If opening the asset failed before any earlier success, this is null, and the
				// WebView then loads the original URL normally.
				return response;
			}
			else if (ADFilterTool.hasAd(mActivity, s)) {

				// A response with no MIME type, encoding or stream gives the page an empty result
				// for that request.
				return new WebResourceResponse(null, null, null);
			}



			// The default implementation returns null, which makes the WebView fetch the
			// lowercased URL itself.
			return super.shouldInterceptRequest(view, s);
		}


		/**
		 * Returning true stops the WebView from navigating, and nothing else here opens the URL,
		 * so the tap does nothing. Returning false lets the WebView load it. A null URL is allowed
		 * through.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(url == null) return false;
			// Navigation to these three fixed prefixes is always stopped.
			if(url.startsWith("cashier.iqiyi.com/cashier/cashier/cashier.html")||url.startsWith("https://jcyjzx.com/wwxx/1207ywsb.html")
                      ||url.startsWith("http://www.yygjuu.club/hmwwxx/"))
			{
				return true;
			}

			try {
				// Any other scheme, for example an app deep link, is stopped, because the WebView
				// cannot load it.
				if (!url.startsWith("https://") && !url.startsWith("http://")) {
					return true;
				}
			} catch (Exception e) {
				return true;
			}
			return false;
		}



	}
	/**
	 * Leaves full-screen video through the chrome client's handler. This does nothing when no
	 * video is showing.
	 */
	public void hideCustomView(){
		xwebchromeclient.onHideCustomView();
	}
	/**
	 * Static, so it is shared by every instance of this fragment. exit and mHandler use it for the
	 * press-twice-to-exit check.
	 */
	private static boolean isExit = false; // 用来判断是否退出程序

	public boolean inCustomView(){
		return (xCustomView != null);
	}
	/**
	 * Fragment has no key callback of its own, so the host activity must pass key events here. A
	 * back press first closes full-screen video, then goes back in the WebView history, and only
	 * then asks to quit. It always returns true for back and false for any other key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if(inCustomView()){
				hideCustomView();
				return true;}
			else{
			if((videowebview.canGoBack()==true)){
				videowebview.goBack();
				return true;
			}
			else{
				showQuitDialog();
				return true;
			}}
	}
		return false;
}

	private void showQuitDialog(){
		// Inflated with no parent, because the dialog supplies its own window for this view.
		View outerView = getLayoutInflater().inflate(R.layout.quitdialog_layout, null);
		mQuitDialog = new kaixin.meishi_6.QuitDialog(getActivity(),
				0,0,outerView, R.style.MyUsualDialog, new QuitDialog.LeaveMyDialogListener(){
			@Override
			public void onClick(View view){
				switch(view.getId()){
					case R.id.textView_canel:
						// Cancel only closes the dialog, and the page stays as it was.
						mQuitDialog.cancel();
						break;
					case R.id.textview_ok:
						// Confirm ends the whole process at once, not just this activity.
						System.exit(0);
						break;
				}
			}
		});
		// Back presses and touches outside the dialog cannot dismiss it, so one of its two buttons
		// must be used.
		mQuitDialog.setCancelable(false);
		mQuitDialog.show();

	}
	/**
	 * The first call sets the flag, shows a toast, and schedules a reset after 2000 ms. A second
	 * call within that window finishes the activity. After the delay, mHandler clears the flag, so
	 * the next press starts over.
	 */
	private void exit() {
		if (!isExit) {
			isExit = true;
			Toast.makeText(mActivity, "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
			// 利用handler延迟发送更改状态信息
			mHandler.sendEmptyMessageDelayed(0, 2000);//延时2s
		}
		else {
			mActivity.finish();
		}
	}

	/**
	 * Static handler whose only job is to clear isExit when the delayed message arrives. The
	 * message content is ignored.
	 */
	private static Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			isExit = false;
		}
	};
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails with ClassCastException unless the host is a VSTabActivity. This runs before
		// onCreateView, so the WebView callbacks can rely on mActivity.
		mActivity = (VSTabActivity)getActivity();
	}

}
