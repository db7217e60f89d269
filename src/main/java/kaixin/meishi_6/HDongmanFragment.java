/*
 * Hosts a WebView tab inside VSTabActivity that shows the site whose address EKeys.gettenurl
 * supplies, with a confirm dialog in front of it until a stored gate value is cleared. The gate is
 * the "mtenCirDialog" key in the "SamSarah" preferences. onCreateView loads the page at once when
 * it reads "0". setUserVisibleHint shows the dialog whenever it reads "1", and the dialog's ad
 * callback runs entryrqyemian, which writes "0" and loads the page. A custom WebViewClient filters
 * requests through ADFilterTool and sends non-web schemes to other apps. A custom WebChromeClient
 * handles fullscreen video and injects page-cleaning scripts chosen by the configured host.
 */
package kaixin.meishi_6;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import chuanshanjia.CsjConstants;

import gdtong.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import kaixin.meishi_6.utils.EKeys;
import kaixin.meishi_6.utils.ENetworkUtils;

/**
 * Relies on being attached to a VSTabActivity: onAttach casts the host, and the page, dialog and
 * filter callbacks use its tabLayout4, viewPager, preferences, assets and orientation.
 */
public class HDongmanFragment extends Fragment {
  private String[] parameter;
  /**
   * Raw text returned by EDMethod.getBlogNetDate in startThread's worker thread, before it is
   * split on commas.
   */
  private String responseText;
  /**
   * Main browser view; load errors, page starts and fullscreen video each toggle its visibility.
   */
  private WebView videoWebView;
  private UVxWebChromeClient chromeClient;
  /**
   * Container for the fullscreen video view the page hands to onShowCustomView; it is visible only
   * while such a view is shown.
   */
  private FrameLayout videoview;
  /**
   * Non-null exactly while fullscreen video is showing; UVinCustomView and onKeyDown use it to
   * decide whether Back should leave fullscreen first.
   */
  private View customView;
  /**
   * Callback received together with customView; onHideCustomView invokes it to tell WebView that
   * fullscreen has ended.
   */
  private WebChromeClient.CustomViewCallback customViewCallback;
  /**
   * Typed host set in onAttach; it is null until then, so every callback that uses it assumes the
   * fragment is attached.
   */
  private VSTabActivity activity;

  String httpurl = null;
  /**
   * Lowercased copy of the most recent URL seen by shouldInterceptRequest, which WebView calls off
   * the main thread.
   */
  String Usubhttpurl =null;
  /**
   * startThread posts its result message here; the handler built by getUrlHandler is the one whose
   * handleMessage interprets that message's what code.
   */
  Handler UVhandlerone;
  /**
   * Comma-separated config fields appended by UVStringSplit. Index 0 drives the top tab
   * visibility, index 2 the button flag, and index 7 the site address. Nothing shown clears it, so
   * a second split appends after the first set of fields.
   */
  ArrayList<String> list = new ArrayList<String>();
  /**
   * Kept in a field so the dialog's own click listener can cancel it.
   */
  HCirformDialog mCirformDialog;
  /**
   * Cached gate value parsed from preferences: 1 means the dialog must be passed first, 0 means
   * the page may load directly. It is reread on each visibility change.
   */
  private int mtenCirDialog = 1;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.ssubfragment, container, false);

    videoview = (FrameLayout) rootView.findViewById(R.id.video_view);
    videoWebView = (WebView)rootView.findViewById(R.id.video_webview);
    WebSettings videoWebSettings = videoWebView.getSettings();
    videoWebSettings.setBuiltInZoomControls(true);
    // Narrow columns plus a wide viewport with overview mode let desktop-width pages fit the
    // screen width on first load.
    videoWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    videoWebSettings.setUseWideViewPort(true);
    videoWebSettings.setLoadWithOverviewMode(true);
    videoWebSettings.setSavePassword(true);
    videoWebSettings.setSaveFormData(true);
    // JavaScript has to stay enabled because onProgressChanged injects its cleaning scripts
    // through javascript: URLs.
    videoWebSettings.setJavaScriptEnabled(true);
    // enable navigator.geolocation
    videoWebSettings.setGeolocationEnabled(true);
    videoWebSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
    // DOM storage lets pages that rely on localStorage work inside the WebView.
    videoWebSettings.setDomStorageEnabled(true);

    videoWebSettings.setSupportZoom(false); //缩放开关
    videoWebSettings.setCacheMode(WebSettings.LOAD_NORMAL);

    // This setting exists only from API 21. Compatibility mode lets secure pages still load some
    // insecure subresources instead of blocking all of them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      videoWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    // From API 17, media may start without a tap, so embedded video can play automatically.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      videoWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    // Kept in a field so UVhideCustomView can call onHideCustomView directly during Back handling.
    chromeClient = new UVxWebChromeClient();
    videoWebView.setWebChromeClient(chromeClient);

    // Anonymous subclass of VxWebViewClientent: it keeps that class's request filtering and link
    // routing and adds visibility handling around page loads.
    videoWebView.setWebViewClient(new VxWebViewClientent() {
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // A failed load hides the WebView, which becomes visible again only when onPageStarted
        // runs for a later load.
        videoWebView.setVisibility(View.GONE);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Restores visibility after an earlier error hid the WebView.
        videoWebView.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();//证书错误时不继续加载
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        // topShowTurnOff starts at 1, so the tab bar shows after each load unless UVinit_allvalue
        // sets another value. For example, a first config field of "2" hides tabLayout4 after
        // every finished page.
        if(topShowTurnOff == 0 || topShowTurnOff == 1){
          activity.tabLayout4.setVisibility(View.VISIBLE);
        }else{
          activity.tabLayout4.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
      }
    });

    // Gate flag read from the private "SamSarah" file; a missing key defaults to "1", so a first
    // launch never loads the page here.
    SharedPreferences share = getActivity().getSharedPreferences("SamSarah", Activity.MODE_PRIVATE);

    String  ms = share.getString("mtenCirDialog", "1");
    mtenCirDialog = Integer.parseInt(ms);
    // Set before any load so that onProgressChanged's host checks see the same address that is
    // loaded.
    httpurl = EKeys.gettenurl();

    if (mtenCirDialog == 0) {
      videoWebView.loadUrl("http://" + EKeys.gettenurl());
    }
    return rootView;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser){
    super.setUserVisibleHint(isVisibleToUser);
    if(isVisibleToUser) {
      SharedPreferences share = getActivity().getSharedPreferences("SamSarah", Activity.MODE_PRIVATE);
      String  ms = share.getString("mtenCirDialog", "1");
      mtenCirDialog = Integer.parseInt(ms);
      if (mtenCirDialog == 1) {
        showCirformDialog(getString(R.string.title_dongman));
      }else{
        if(!(ENetworkUtils.isNetworkAvailable(getActivity()))){
          Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  //弹出提示框
  private void showCirformDialog(final String string) {
    // Builds a dialog titled with the given text. OK cancels it and starts an ad load through one
    // of two helpers, picked by EKeys.getcsjorgdtstatus: "1" selects CsjConstants, anything else
    // selects Constants. Either helper gets a listener whose sayYourName runs entryrqyemian.
    // Cancel switches the pager back to tab 0, so the dialog offers no way to stay on this tab
    // except OK.
    View view = getLayoutInflater().inflate(R.layout.cirformdialog_layout, null);
    TextView mTextView = (TextView) view.findViewById(R.id.tip);
    mTextView.setText(string);

    mCirformDialog = new HCirformDialog(getActivity(), 0, 0, view,  R.style.MyUsualDialog, new HCirformDialog.LeaveMyDialogListener() {
      @Override
      public void onClick(View view) {
        switch (view.getId()) {
          case R.id.textview_ok:
            mCirformDialog.cancel();
            String  ms = EKeys.getcsjorgdtstatus();
            // A non-numeric status string makes parseInt throw inside this click handler.
            if(Integer.parseInt(ms) == 1){
              // Built on the activity held by EApplicationController rather than this fragment's
              // host; its config is initialised before the ad load is requested.
              CsjConstants mLConstants = new CsjConstants(EApplicationController.getInstance().getmActivity(),null);
              mLConstants.initTTSDKConfig();
              mLConstants.loadJilishipinAd("YOUR_CSJ_AD_SLOT_ID", 1);
              mLConstants.setOnClickListener(new HMyInterface() {
                @Override
                public void sayYourName() {
                  entryrqyemian();
                }
              });
            }else{
              Constants mLConstants = new Constants(EApplicationController.getInstance().getmActivity(),null);
              mLConstants.loadVideo();
              mLConstants.setOnClickListener(new HMyInterface() {
                @Override
                public void sayYourName() {
                  entryrqyemian();
                }
              });
            }
            break;
          case R.id.textView_canel:
            mCirformDialog.cancel();
            activity.viewPager.setCurrentItem(0);
            break;
        }
      }

    });
    // Not cancelable, so Back and outside taps leave it open; only its two buttons close it.
    mCirformDialog.setCancelable(false);
    mCirformDialog.show();
  }

  /**
   * Clears the gate by committing "0", so later onCreateView and setUserVisibleHint calls skip the
   * dialog, then loads the page if a network is available. Without a network it only shows a
   * toast. The WebView then stays empty until the view is created again, when onCreateView sees
   * the cleared gate and loads the page.
   */
  public void entryrqyemian() {
    // Uses the attached activity's preferences, the same "SamSarah" file the other methods read
    // through getActivity.
    SharedPreferences share = activity.getSharedPreferences("SamSarah", Activity.MODE_PRIVATE);
    SharedPreferences.Editor editor = share.edit();
    editor.putString("mtenCirDialog", "0");
    // commit writes synchronously, so the cleared gate is stored before the page load starts.
    editor.commit();
    if(!(ENetworkUtils.isNetworkAvailable(getActivity()))){
      Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
    }else{
      videoWebView.loadUrl("http://" + EKeys.gettenurl());
    }
  }

  /**
   * Builds the handler for startThread's result. A negative what loads a fixed fallback address;
   * otherwise it loads httpurl and stores config field 0 under "status1" in the "yemian"
   * preferences. Either way UVinit_allvalue then applies the config flags. The new Handler binds
   * to the Looper of whichever thread calls this method.
   */
  private Handler getUrlHandler(){
    return new Handler(){
      @Override
      public void handleMessage(Message msg) {
        if(msg.what<0){
          videoWebView.loadUrl("http://m.caipucn.com/caipu");
        }else{
          videoWebView.loadUrl("http://" + httpurl);
          SharedPreferences share = activity.getSharedPreferences("yemian", Activity.MODE_PRIVATE);
          SharedPreferences.Editor editor = share.edit();
          // On this branch startThread has already succeeded with list.get(7), so the list holds
          // at least eight fields and index 0 exists.
          editor.putString("status1",list.get(0));
          editor.commit();
        }
        UVinit_allvalue();
      }
    };
  }

  /**
   * Copies config fields 0 and 2 into the flag fields. It checks only that the list is non-empty,
   * so a one- or two-entry list makes get(2) throw, as does a non-numeric field. With "1,x,0,..."
   * topShowTurnOff becomes 1 and buttonShowTurnOff becomes 0.
   */
  public void UVinit_allvalue(){
    if(list.size()>0){
      topShowTurnOff = Integer.parseInt(list.get(0));
      buttonShowTurnOff = Integer.parseInt(list.get(2));
    }
  }

  /**
   * Splits sourceStr by the regex and appends every piece to list, printing each one. The array
   * parameter is reassigned only locally, so results reach callers through list alone. For
   * "a,b,,c" with "," the list gains a, b, an empty string and c. String.split drops trailing
   * empty pieces, and a null sourceStr throws.
   */
  public void UVStringSplit(String sourceStr, String[] sourceStrArray,String regex){
    sourceStrArray=new String[sourceStr.split(regex).length];
    sourceStrArray=sourceStr.split(regex);
    for(int i=0;i<sourceStrArray.length;i++){
      list.add(sourceStrArray[i]);
      System.out.println(sourceStrArray[i]);
    }
  }

  //线程开启
  private void startThread() {
    // Fetches config text off the main thread, splits it into list, and takes field 7 as the
    // address when present. The result goes to UVhandlerone as what 0 when httpurl is set, or -1
    // on any exception. For example, a response with five comma fields makes list.get(7) throw, so
    // what becomes -1 and the handler chooses the fallback page.
    new Thread() {
      @Override
      public void run() {
        Message msg = new Message();
        try {
          //捕捉这里网络链接，和slpit的错误
          responseText = EDMethod.getBlogNetDate("http://config-host.example/csdnurlfour.html","菜谱5软件开始(.*?)菜谱5软件结束");
          UVStringSplit(responseText,parameter,",");
          // On a short list get(7) throws rather than returning null, and that exception lands in
          // the catch below.
          if (list.get(7) != null) {
             httpurl = list.get(7);
           }
          if(httpurl == null){
            msg.what = -1;
          }else{
            msg.what = 0;
          }
        }catch (Exception e) {
          e.printStackTrace();
            msg.what = -1;
        }
        UVhandlerone.sendMessage(msg);
      }
    }.start();
  }


  /**
   * Starts at 1, which keeps the tab bar visible after page loads until config sets another value.
   */
  private int topShowTurnOff =1;
  /**
   * Parsed from config field 2 by UVinit_allvalue.
   */
  private int buttonShowTurnOff =0;
  /**
   * Decides whether fullscreen video forces landscape; no shown code changes it from true.
   */
  private Boolean isLandscape = true;

  public void UVhideCustomView() {
    // Leaves fullscreen through the chrome client's own hide path, which restores portrait and the
    // page view.
    chromeClient.onHideCustomView();
  }

  public boolean UVinCustomView() {
    return (customView != null);
  }

  /**
   * Fragment has no key callback of its own, so this runs only when the host forwards key events.
   * Back is always consumed: it first leaves fullscreen video, then walks the WebView history, and
   * only with no history left asks whether to quit. Other keys return false so the caller can
   * handle them.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean ret = false;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      ret = true;
      if (UVinCustomView()) {
        UVhideCustomView();
      }else if(videoWebView.canGoBack()){
        videoWebView.goBack();
      } else{
        showQuitDialog();
      }
    }
    return ret;
  }


  QuitDialog mQuitDialog;
  //退出确认对话框
  private void showQuitDialog() {
    // Builds a quit confirmation that cannot be cancelled: OK ends the process at once through
    // System.exit(0), while cancel just closes the dialog.
    View view = getLayoutInflater().inflate(R.layout.quitdialog_layout, null);
    mQuitDialog = new QuitDialog(getActivity(), 0, 0, view, R.style.MyUsualDialog, new QuitDialog.LeaveMyDialogListener() {
      @Override
      public void onClick(View view) {
        switch (view.getId()) {
          case R.id.textview_ok:
            System.exit(0);
            break;
          case R.id.textView_canel:
            mQuitDialog.cancel();
            break;
        }
      }

    });
    mQuitDialog.setCancelable(false);
    mQuitDialog.show();
  }

  /**
   * Static, so the flag and its reset timer are shared by every instance of this fragment.
   */
  private static boolean isExit = false;
  private static Handler exitHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // Clears the flag when the delayed message arrives, ending the window for a second press.
      isExit = false;
    }
  };
  private void exitApp() {
    // Double-press exit: the first call sets isExit, shows a toast and schedules a reset after
    // 2000 ms, and a second call before the reset finishes the activity. Presses 1.5 s apart
    // finish it; presses 3 s apart only show the toast twice.
    if(!isExit) {
      isExit = true;
      Toast.makeText(activity, "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
      exitHandler.sendEmptyMessageDelayed(0, 2000);
    }else{
      activity.finish();
    }

  }

  /**
   * Chrome client that turns JavaScript alerts into toasts, swaps the WebView for the fullscreen
   * video container, supplies a poster image and injects per-site cleaning scripts while pages
   * load. It shares customView, customViewCallback, videoview and httpurl with the fragment.
   */
  public class UVxWebChromeClient extends WebChromeClient {

    private View progressView;

    // Default video poster, decoded once on first use
    private Bitmap defaultVideo;

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
      // Shows the alert text as a long toast and confirms at once; returning true means no alert
      // dialog appears and the page script continues without waiting.
      Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
      result.confirm();
      return true;
    }

    // Video enters fullscreen
    public void onShowCustomView(final View view, CustomViewCallback callback) {

      // Orientation and WebView visibility change before the duplicate check, so a refused second
      // request still leaves the screen landscape with the page hidden, matching the fullscreen
      // view already shown.
      if(isLandscape) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      videoWebView.setVisibility(View.GONE);

      // If a view already exists then immediately terminate the new one
      if(customView != null) {
        // Reporting the new view as hidden makes WebView drop that second fullscreen request,
        // while the first one stays up.
        callback.onCustomViewHidden();
        return;
      }

      // The page's video view goes into videoview; it and its callback are kept until
      // onHideCustomView.
      videoview.addView(view);
      customView = view;
      customViewCallback = callback;

      videoview.setVisibility(View.VISIBLE);
    }

    public void onHideCustomView() {

      // Guards calls made when nothing is fullscreen, such as a repeated hide; without it
      // removeView and the callback would run on null.
      if(customView == null) return;

      // Always returns to portrait, whatever orientation was in use before fullscreen.
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

      customView.setVisibility(View.GONE);

      // Remove the custom view from its container.
      videoview.removeView(customView);
      // Cleared so that UVinCustomView and the duplicate check in onShowCustomView both treat
      // fullscreen as ended.
      customView = null;
      videoview.setVisibility(View.GONE);
      // Tells WebView the custom view is gone; customViewCallback itself keeps pointing at this
      // old callback.
      customViewCallback.onCustomViewHidden();
      // Show the content view.
      videoWebView.setVisibility(View.VISIBLE);
    }

    // return the bundled poster image as the default video poster.
    public Bitmap getDefaultVideoPoster() {

      if(defaultVideo == null) {
        defaultVideo =
                BitmapFactory.decodeResource(getResources(), R.drawable.videoicon);
      }
      return defaultVideo;
    }

    // return a view which should be showed when video is buffering.
    // By default, the view is null, and do not show anything.
    public View getVideoLoadingProgressView() {

      return progressView;
    }

    /**
     * Titles are ignored; the fragment does not display page titles.
     */
    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
      if(httpurl == null && "http://m.caipucn.com/caipu".contains("mip.xiangha.com") || httpurl!= null && httpurl.contains("mip.xiangha.com")){ //根据h5地址加载对应的去高广告js
        // The first script hides the first element of many listed classes, sets an image's alt
        // text, hides every open-app element and removes feed items containing an iframe. Each
        // access is guarded, so a missing element is skipped instead of throwing.
        String jsHideTop = "javascript:function hideOther1113() {"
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
                + "if(document.getElementsByClassName('home-app-btn home-downapp')[0])"
                + "document.getElementsByClassName('home-app-btn home-downapp')[0].style.display='none';"
                + "if(document.getElementsByClassName('diversion')[0])"
                + "document.getElementsByClassName('diversion')[0].style.display='none';"
                + "if(document.getElementsByClassName('bottom-nav com-wrap')[0])"
                + "document.getElementsByClassName('bottom-nav com-wrap')[0].style.display='none';"
                + "if(document.getElementsByClassName('may-like white-bg may-fengchao pb-24')[0])"
                + "document.getElementsByClassName('may-like white-bg may-fengchao pb-24')[0].style.display='none';"
                + "if(document.getElementsByClassName('breadcrumb-nav com-wrap white-bg margin-nav2')[0])"
                + "document.getElementsByClassName('breadcrumb-nav com-wrap white-bg margin-nav2')[0].style.display='none';"
                + "if(document.getElementsByClassName('may-like margin-t1 rec-title')[0])"
                + "document.getElementsByClassName('may-like margin-t1 rec-title')[0].style.display='none';"
                + "if(document.getElementsByClassName('coop-ingre-top so1')[0])"
                + "document.getElementsByClassName('coop-ingre-top so1')[0].style.display='none';"
                + "if(document.getElementsByClassName('breadcrumb-nav com-wrap')[0])"
                + "document.getElementsByClassName('breadcrumb-nav com-wrap')[0].style.display='none';"
                + "if(document.getElementsByClassName('m5_video_appDownload')[0])"
                + "document.getElementsByClassName('m5_video_appDownload')[0].style.display='none';"
                + "if(document.getElementsByClassName('breadcrumb-nav com-wrap')[0])"
                + "document.getElementsByClassName('breadcrumb-nav com-wrap')[0].style.display='none';"
                + "if(document.getElementsByClassName('fantasy-wrap')[0])"
                + "document.getElementsByClassName('fantasy-wrap')[0].style.display='none';"
                + "if(document.getElementsByClassName('app-diversion-btnbox dis_block')[0])"
                + "document.getElementsByClassName('app-diversion-btnbox dis_block')[0].style.display='none';"
                + "if(document.getElementsByClassName('footer')[0])"
                + "document.getElementsByClassName('footer')[0].style.display='none';"
                + "if(document.getElementsByClassName('com-home-title')[0])"
                + "document.getElementsByClassName('com-home-title')[0].style.display='none';"
                + "if(document.getElementsByClassName('save-to-app-btn com-wrap')[0])"
                + "document.getElementsByClassName('save-to-app-btn com-wrap')[0].style.display='none';"
                + "if(document.getElementsByClassName('bottom-nav com-wrap')[0])"
                + "document.getElementsByClassName('bottom-nav com-wrap')[0].style.display='none';"
                + "if(document.getElementsByClassName('save-to-app-btn margin-t2')[0])"
                + "document.getElementsByClassName('save-to-app-btn margin-t2')[0].style.display='none';"
                + "if(document.getElementsByClassName('save-to-app-btn margin-t')[0])"
                + "document.getElementsByClassName('save-to-app-btn margin-t')[0].style.display='none';"
                + "if(document.getElementsByClassName('taboo-nav')[0])"
                + "document.getElementsByClassName('taboo-nav')[0].style.display='none';"
                + "if(document.getElementsByClassName('taboo-nav')[1])"
                + "document.getElementsByClassName('taboo-nav')[1].style.display='none';"
                + "if(document.getElementsByClassName('m5_topicList_appDownLoad')[0])"
                + "document.getElementsByClassName('m5_topicList_appDownLoad')[0].style.display='none';"
                + "if(document.getElementsByClassName('save-block save-to-app-btn')[0])"
                + "document.getElementsByClassName('save-block save-to-app-btn')[0].style.display='none';"
                + "if(document.getElementsByClassName('btn down-app')[0])"
                + "document.getElementsByClassName('btn down-app')[0].style.display='none';"
                + "if(document.getElementsByClassName('save-to-app-btn')[0])"
                + "document.getElementsByClassName('save-to-app-btn')[0].style.display='none';"
                + "if(document.getElementsByClassName('open-app').length>0){"
                + "var openapp=document.getElementsByClassName('open-app');"
                + "for(var i = 0;i<(openapp.length);i++){"
                + "if(openapp[i])openapp[i].style.display='none';"
                + "}"
                + "}"
                + "if(document.getElementsByClassName('rec-list-item').length>0){"
                + "var feedrecipe=document.getElementsByClassName('rec-list-item');"
                + "for(var i = 0;i<(feedrecipe.length);i++){"
                + "if(feedrecipe[i].getElementsByTagName('iframe').length>0){"
                + "var iframe=feedrecipe[i].getElementsByTagName('iframe');"
                + "if(iframe[0])if(feedrecipe[i])feedrecipe[i].remove();"
                + "}"
                + "}"
                + "}"
                + "}";
        // The definition is loaded first so that the setInterval call on the next line finds
        // hideOther1113 already defined.
        view.loadUrl(jsHideTop);
        view.loadUrl("javascript:setInterval(hideOther1113,300);");
      }

      if(httpurl == null && "http://m.caipucn.com/caipu".contains("m.xinshipu.com") || httpurl!= null && httpurl.contains("m.xinshipu.com")){ //根据h5地址加载对应的去高广告js
        // The second script hides header, app-prompt and button elements and list entries whose
        // HTML starts with one of two given words. It also removes repeated box blocks and feed
        // entries whose first div holds an iframe.
        String jsHideXinshipu = "javascript:function hideOther1113() {"
                + "if(document.getElementsByClassName('logo')[0])"
                + "document.getElementsByClassName('logo')[0].style.display='none';"
                + "if(document.getElementsByClassName('open-app-btn')[0])"
                + "document.getElementsByClassName('open-app-btn')[0].style.display='none';"
                + "if(document.getElementsByClassName('mb30')[0])"
                + "document.getElementsByClassName('mb30')[0].style.display='none';"
                + "if(document.getElementsByClassName('openApp')[0])"
                + "document.getElementsByClassName('openApp')[0].style.display='none';"
                + "if(document.getElementsByClassName('swiper-slide swiper-slide-active')[0])"
                + "document.getElementsByClassName('swiper-slide swiper-slide-active')[0].style.display='none';"
                + "if(document.getElementsByClassName('but1')[1])"
                + "document.getElementsByClassName('but1')[1].style.display='none';"

                + "if(document.getElementsByClassName('word-link-list mlr1').length>0){"
                + "var pm12=document.getElementsByClassName('word-link-list mlr1');"
                + "if(pm12[0].getElementsByClassName('tc').length>0){"
                + "var tc=pm12[0].getElementsByClassName('tc');"
                + "for(var i = 0;i<(tc.length);i++){"
                + "if(tc[0])tc[0].remove();"
                + "}"
                + "}"
                + "}"
                + "if(document.getElementsByClassName('w tc header').length>0){"
                + "var pm12=document.getElementsByClassName('w tc header');"
                + "if(pm12[0].getElementsByClassName('logo').length>0){"
                + "var logo=pm12[0].getElementsByClassName('logo');"
                + "for(var i = 0;i<(logo.length);i++){"
                + "if(logo[0])logo[0].remove();"
                + "}"
                + "}"
                + "}"
                + "if(document.getElementsByClassName('word-link-list mlr1').length>0){"
                + "var pm12=document.getElementsByClassName('word-link-list mlr1');"
                + "if(pm12[0].getElementsByTagName('li').length>0){"
                + "var li=pm12[0].getElementsByTagName('li');"
                + "for(var i = 0;i<(li.length);i++){"
                + "if(li[i])if(li[i].innerHTML.indexOf('登录')==0||li[i].innerHTML.indexOf('注册')==0)li[i].style.display='none';"
                + "}"
                + "}"
                + "}"
                + "if(document.getElementsByClassName('pm12').length>0){"
                + "var pm12=document.getElementsByClassName('pm12');"
                + "if(pm12[0].getElementsByTagName('center').length>0){"
                + "var center=pm12[0].getElementsByTagName('center');"
                + "for(var i = 0;i<(center.length);i++){"
                + "if(center[0])center[0].remove();"
                + "}"
                + "}"
                + "}"
                + "if(document.getElementsByClassName('bpannel mt20 p15').length>0){"
                + "var pm12=document.getElementsByClassName('bpannel mt20 p15');"
                + "if(pm12[0].getElementsByTagName('center').length>0){"
                + "var center=pm12[0].getElementsByTagName('center');"
                + "for(var i = 0;i<(center.length);i++){"
                + "if(center[0])center[0].remove();"
                + "}"
                + "}"
                + "}"

                + "if(document.getElementsByClassName('crbox').length>0){"
                + "var crbox=document.getElementsByClassName('crbox');"
                + "for(var i = 0;i<(crbox.length);i++){"
                + "if(crbox[i])crbox[i].remove();"
                + "}"
                + "}"
                + "if(document.getElementsByClassName('crboxt').length>0){"
                + "var crboxt=document.getElementsByClassName('crboxt');"
                + "for(var i = 0;i<(crboxt.length);i++){"
                + "if(crboxt[i])crboxt[i].remove();"
                + "}"
                + "}"
                + "if(document.getElementsByClassName('mibox').length>0){"
                + "var mibox=document.getElementsByClassName('mibox');"
                + "for(var i = 0;i<(mibox.length);i++){"
                + "if(mibox[i])mibox[i].remove();"
                + "}"
                + "}"

                + "if(document.getElementsByClassName('feed-recipe').length>0){"
                + "var feedrecipe=document.getElementsByClassName('feed-recipe');"
                + "if(feedrecipe[0].getElementsByTagName('menu-content').length>0){"
                +"var menucontent=feedrecipe[0].getElementsByTagName('menu-content');"
                + "for(var i = 0;i<(menucontent.length);i++){"
                + "if(menucontent[i].getElementsByTagName('div').length>0){"
                +"var div=menucontent[i].getElementsByTagName('div');"
                + "if(div[0].getElementsByTagName('iframe').length>0){"
                +"var iframe=div[0].getElementsByTagName('iframe');"
                + "if(iframe[0]){"
                + "if(menucontent[i])menucontent[i].remove();"
                + "}"
                + "}"
                + "}"
                + "}"
                + "}"
                + "}"
                + "if(document.getElementsByClassName('feed-recipe').length>0){"
                + "var feedrecipe=document.getElementsByClassName('feed-recipe');"
                + "if(feedrecipe[0].getElementsByTagName('li').length>0){"
                + "var li=feedrecipe[0].getElementsByTagName('li');"
                + "for(var i = 0;i<(li.length);i++){"
                + "if(li[i].getElementsByTagName('div').length>0){"
                + "var div=li[i].getElementsByTagName('div');"
                + "if(div[0].getElementsByTagName('iframe').length>0){"
                + "var iframe=div[0].getElementsByTagName('iframe');"
                + "if(iframe[0]){"
                + "if(li[i])li[i].remove();"
                + "}"
                + "}"
                + "}"
                + "}"
                +"}"
                + "}"
                + "}";
        view.loadUrl(jsHideXinshipu);
        view.loadUrl("javascript:setInterval(hideOther1113,300);");
      }

      if(httpurl == null && "http://m.caipucn.com/caipu".contains("m.meishichina.com") || httpurl!= null && httpurl.contains("m.meishichina.com")){ //根据h5地址加载对应的去高广告js
        // The third script hides logo, download, footer and button elements, hiding the first but1
        // only when its text does not begin with a given label. It also removes every element of
        // several repeated box classes.
        String jsHideMeishichina = "javascript:function hideOther1113() {"
                + "if(document.getElementsByClassName('logo')[0])"
                + "document.getElementsByClassName('logo')[0].style.display='none';"
                + "if(document.getElementsByClassName('download')[0])"
                + "document.getElementsByClassName('download')[0].style.display='none';"
                + "if(document.getElementsByClassName('footer')[0])"
                + "document.getElementsByClassName('footer')[0].style.display='none';"
                + "if(document.getElementsByClassName('but2')[0])"
                + "document.getElementsByClassName('but2')[0].style.display='none';"
                + "if(document.getElementsByClassName('but2')[1])"
                + "document.getElementsByClassName('but2')[1].style.display='none';"
                + "if(document.getElementsByClassName('link1')[0])"
                + "document.getElementsByClassName('link1')[0].style.display='none';"
                + "if(document.getElementsByClassName('but1')[0]){"
                + "if(!(document.getElementsByClassName('but1')[0].innerHTML.indexOf('全部菜谱分类')==0))document.getElementsByClassName('but1')[0].style.display='none';"
                + "}"
                + "if(document.getElementsByClassName('but1')[1])"
                + "document.getElementsByClassName('but1')[1].style.display='none';"

                + "if(document.getElementsByClassName('insertlist').length>0){"
                + "var insertlist=document.getElementsByClassName('insertlist');"
                + "for(var i = 0;i<(insertlist.length);i++){"
                + "if(insertlist[i])insertlist[i].remove();"
                + "}"
                + "}"

                + "if(document.getElementsByClassName('ctbox').length>0){"
                + "var ctbox=document.getElementsByClassName('ctbox');"
                + "for(var i = 0;i<(ctbox.length);i++){"
                + "if(ctbox[i])ctbox[i].remove();"
                + "}"
                + "}"

                + "if(document.getElementsByClassName('crbox').length>0){"
                + "var crbox=document.getElementsByClassName('crbox');"
                + "for(var i = 0;i<(crbox.length);i++){"
                + "if(crbox[i])crbox[i].remove();"
                + "}"
                + "}"
                + "if(document.getElementsByClassName('crboxt').length>0){"
                + "var crboxt=document.getElementsByClassName('crboxt');"
                + "for(var i = 0;i<(crboxt.length);i++){"
                + "if(crboxt[i])crboxt[i].remove();"
                + "}"
                + "}"
                + "if(document.getElementsByClassName('mibox').length>0){"
                + "var mibox=document.getElementsByClassName('mibox');"
                + "for(var i = 0;i<(mibox.length);i++){"
                + "if(mibox[i])mibox[i].remove();"
                + "}"
                + "}"
                + "}";
        view.loadUrl(jsHideMeishichina);
        view.loadUrl("javascript:setInterval(hideOther1113,300);");
      }

      if(httpurl == null && "http://m.caipucn.com/caipu".contains("m.meishij.net") || httpurl!= null && httpurl.contains("m.meishij.net")){ //根据h5地址加载对应的去高广告js
        // The fourth script removes the first two additem2 entries of the first xqlist_item and
        // listed items inside other containers. It hides section blocks whose heading text starts
        // with given labels and single elements found by id or class. It also removes list entries
        // and additem2 blocks that hold iframes.
        String jsHideMeishij = "javascript:function hideOther1113() {"
                + "if(document.getElementsByClassName('xqlist_item').length>0){"
                + "var xqlist_item=document.getElementsByClassName('xqlist_item');"
                + "if(xqlist_item[0].getElementsByClassName('additem2').length>0){"
                + "var additem2=xqlist_item[0].getElementsByClassName('additem2');"
                + "for(var i = 0;i<(additem2.length);i++){"
                + "if(i==0||i==1)if(additem2[i])additem2[i].remove();"
                + "}"
                + "}"
                + "}"
                + "if(document.getElementsByClassName('new_splist_xqm').length>0){"
                + "var new_splist_xqm=document.getElementsByClassName('new_splist_xqm');"
                + "if(new_splist_xqm[0].getElementsByClassName('additem2').length>0){"
                + "var additem2=new_splist_xqm[0].getElementsByClassName('additem2');"
                + "for(var i = 0;i<(additem2.length);i++){"
                + "if(additem2[i])additem2[i].remove();"
                + "}"
                + "}"
                + "}"
                + "if(document.getElementsByClassName('ads414').length>0){"
                + "var ads414=document.getElementsByClassName('ads414');"
                + "if(ads414[0].getElementsByClassName('additem2').length>0){"
                + "var additem2=ads414[0].getElementsByClassName('additem2');"
                + "for(var i = 0;i<(additem2.length);i++){"
                + "if(additem2[i])additem2[i].remove();"
                + "}"
                + "}"
                + "}"

                + "if(document.getElementsByClassName('ads414').length>0){"
                + "var ads414=document.getElementsByClassName('ads414');"
                + "if(ads414[0].getElementsByClassName('ci-title2').length>0){"
                + "var title2=ads414[0].getElementsByClassName('ci-title2');"
                + "if(title2[0])title2[0].style.display='none';"
                + "}"
                + "}"

                + "if(document.getElementById('bottombar')){"
                + "var bottombar=document.getElementById('bottombar');"
                + "bottombar.style.display='none';"
                + "}"

                + "if(document.getElementsByClassName('ads414').length>0){"
                + "var ads414=document.getElementsByClassName('ads414');"
                + "if(ads414[0].getElementsByClassName('adslist414').length>0){"
                + "var adslist414=ads414[0].getElementsByClassName('adslist414');"
                + "for(var i = 0;i<(adslist414.length);i++){"
                + "if(adslist414[i])adslist414[i].remove();"
                + "}"
                + "}"
                + "}"

                + "if(document.getElementsByClassName('con_data_s2_list').length>0){"
                + "var con_data_s2_list=document.getElementsByClassName('con_data_s2_list');"
                + "if(con_data_s2_list[0].getElementsByTagName('li').length>0){"
                + "var li=con_data_s2_list[0].getElementsByTagName('li');"
                + "for(var i = 0;i<(li.length);i++){"
                + "if(li[i].getElementsByTagName('div').length>0){"
                + "var div=li[i].getElementsByTagName('div');"
                + "if(div[0].getElementsByTagName('iframe').length>0){"
                + "var iframe=div[0].getElementsByTagName('iframe');"
                + "if(iframe[0]){"
                + "li[i].remove();"
                + "}"
                + "}"
                + "}"
                + "}"
                + "}"
                + "}"

                + "if(document.getElementsByClassName('c_sbt').length>0){"
                + "var c_sbt=document.getElementsByClassName('c_sbt');"
                + "for(var i = 0;i<(c_sbt.length);i++){"
                + "if(c_sbt[i].getElementsByTagName('h2').length>0){"
                + "var h2=c_sbt[i].getElementsByTagName('h2');"
                + "if(h2[0].innerHTML.indexOf('达人推荐')==0){"
                + "if(c_sbt[i])c_sbt[i].style.display='none';"
                + "}"
                + "if(h2[0].innerHTML.indexOf('食材小窍门')==0){"
                + "if(c_sbt[i])c_sbt[i].style.display='none';"
                + "}"
                + "}"
                + "}"
                + "}"
                + "if(document.getElementsByClassName('c_sbt').length>0){"
                + "var c_sbt=document.getElementsByClassName('c_sbt');"
                + "for(var i = 0;i<(c_sbt.length);i++){"
                + "if(c_sbt[i].innerHTML.indexOf('猜你喜欢')==0){"
                + "if(c_sbt[i])c_sbt[i].style.display='none';"
                + "}"
                + "}"
                + "}"

                + "if(document.getElementsByClassName('avatar').length>0){"
                + "var avatar=document.getElementsByClassName('avatar');"
                + "for(var i = 0;i<(avatar.length);i++){"
                + "if(avatar[i])avatar[i].remove();"
                + "}"
                + "}"

                + "if(document.getElementsByClassName('ztitemlist').length>0){"
                + "var ztitemlist=document.getElementsByClassName('ztitemlist');"
                + "if(ztitemlist[0].getElementsByClassName('ztitem').length>0){"
                + "var ztitem=ztitemlist[0].getElementsByClassName('ztitem');"
                + "if(ztitem[1])ztitem[1].style.display='none';"
                + "if(ztitem[2])ztitem[2].style.display='none';"
                + "}"
                + "}"
                + "if(document.getElementsByClassName('mip-element mip-layout-container mip-img-loaded')[0])"
                + "document.getElementsByClassName('mip-element mip-layout-container mip-img-loaded')[0].style.display='none';"
                + "if(document.getElementById('dda'))"
                + "document.getElementById('dda').style.display='none';"
                + "if(document.getElementById('huanxing_app_1'))"
                + "document.getElementById('huanxing_app_1').style.display='none';"
                + "if(document.getElementsByClassName('bottom-nav white-bg')[0])"
                + "document.getElementsByClassName('bottom-nav white-bg')[0].style.display='none';"
                + "if(document.getElementsByClassName('gdsww')[0])"
                + "document.getElementsByClassName('gdsww')[0].style.display='none';"
                + "if(document.getElementsByClassName('gdsw_t')[0])"
                + "document.getElementsByClassName('gdsw_t')[0].style.display='none';"
                + "if(document.getElementsByClassName('msj2019_bottom')[0])"
                + "document.getElementsByClassName('msj2019_bottom')[0].style.display='none';"
                + "if(document.getElementsByClassName('zt2017_top')[0])"
                + "document.getElementsByClassName('zt2017_top')[0].style.display='none';"
                + "if(document.getElementsByClassName('footer')[0])"
                + "document.getElementsByClassName('footer')[0].style.display='none';"
                + "if(document.getElementsByClassName('adw_s1')[0])"
                + "document.getElementsByClassName('adw_s1')[0].style.display='none';"
                + "if(document.getElementsByClassName('adw_s1')[1])"
                + "document.getElementsByClassName('adw_s1')[1].style.display='none';"
                + "if(document.getElementsByClassName('logo')[0])"
                + "document.getElementsByClassName('logo')[0].style.display='none';"
                + "if(document.getElementsByClassName('dlappbtn')[0])"
                + "document.getElementsByClassName('dlappbtn')[0].style.display='none';"
                + "if(document.getElementsByClassName('ydtj_w')[0])"
                + "document.getElementsByClassName('ydtj_w')[0].style.display='none';"
                + "if(document.getElementsByClassName('bottombar').length>0){"
                + "var box=document.getElementsByClassName('bottombar');"
                + "if(box[0].getElementsByClassName('bottombaritem bottombaritem_20')[4])"
                + "box[0].getElementsByClassName('bottombaritem bottombaritem_20')[4].style.display='none';"
                + "}"
                + "if(document.getElementsByClassName('info_box').length>0){"
                + "var infobox=document.getElementsByClassName('info_box');"
                + "if(infobox[0].getElementsByClassName('ydtj_w')[0])"
                + "infobox[0].getElementsByClassName('ydtj_w')[0].style.display='none';"
                + "if(infobox[0].getElementsByTagName('dl').length>0){"
                + "var dl=infobox[0].getElementsByTagName('dl');"
                + "if(dl[0])"
                + "dl[0].remove();"
                + "}"
                + "}"
                + "if(document.getElementsByClassName('new_block').length>0){"
                + "var newblock=document.getElementsByClassName('new_block');"
                + "if(newblock[0].getElementsByClassName('xqlist_item').length>0){"
                + "var xqlistitem=newblock[0].getElementsByClassName('xqlist_item');"
                + "if(xqlistitem[0].getElementsByClassName('additem2').length>0){"
                + "var additem=xqlistitem[0].getElementsByClassName('additem2');"
                + "for(var i = 0;i<(additem.length);i++){"
                + "if(additem[i].getElementsByTagName('iframe').length>0){"
                + "var iframe=additem[i].getElementsByTagName('iframe');"
                + "if(iframe[0])"
                + "additem[i].remove();"
                + "}"
                + "}"
                + "}"
                + "}"
                + "}"
                + "}";
        view.loadUrl(jsHideMeishij);
        view.loadUrl("javascript:setInterval(hideOther1113,300);");
      }

    }
  }

  /**
   * Base WebView client: shouldInterceptRequest swaps or blanks resources that ADFilterTool flags,
   * and shouldOverrideUrlLoading keeps web links in the WebView, drops a few listed prefixes and
   * hands other schemes to external apps.
   */
  public class VxWebViewClientent extends  WebViewClient {
    /**
     * Reused across requests: if opening the asset fails, the method returns whatever this held
     * from an earlier request, which is null before the first success.
     */
    WebResourceResponse response;
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
      // Matching uses the lowercased URL, and that lowercased form is also what the super call
      // receives.
      String s=url.toLowerCase();
      Usubhttpurl = "";
      Usubhttpurl = s;
      // URLs matched by hasAdtih are answered from the asset named by ADFilterTool.murl, labelled
      // as a PNG image, so the page receives that substitute instead of the original resource.
      if (ADFilterTool.hasAdtih(activity,s)) {
        try {
          InputStream in = activity.getAssets().open(ADFilterTool.murl);
          response = new WebResourceResponse("image/png", "UTF-8", in);
        } catch (IOException e) {
          e.printStackTrace();
        }
        return    response;
      }
      // Other matches get a response with no MIME type, encoding or body, so WebView receives an
      // empty resource instead of fetching the real one.
      if(ADFilterTool.hasAd(activity,s)){
        return new WebResourceResponse(null,null,null);
      }
      return super.shouldInterceptRequest(view, s);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Returning true means the WebView does nothing with these URLs: two listed web addresses
      // and two listed app schemes are dropped without any load.
      if(url.startsWith("https://jcyjzx.com/wwxx/1207ywsb.html") || url.startsWith("http://www.yygjuu.club/hmwwxx/") || url.startsWith("alipays:") || url.startsWith("qingtingfm://app:")){
        return true;
      } else if(url.startsWith("http:") || url.startsWith("https:")) {
        // false lets the WebView load ordinary web links itself.
        return false;
      }

      //其他协议
      try{
        // Any other scheme is opened as a VIEW intent limited to browsable activities, with
        // component and selector cleared so normal intent resolution picks the target.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
          intent.setSelector(null);
        }
        // A missing handler makes this throw, and the catch below swallows it; true is returned
        // either way, so the WebView never tries to load the scheme itself.
        startActivity(intent) ;
      }catch (Exception e){
        //防止崩溃,针对没有安装响应应用的 可以给出特定的提示
      }
      return true;
    }

  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity= (VSTabActivity)getActivity();
  }
}
