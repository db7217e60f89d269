/*
 * Shows a web page inside one tab of a VSTabActivity. The first time, the tab is gated by a
 * confirm dialog and a rewarded video ad, after which a stored flag lets later visits load the
 * page at once. onCreateView gives the WebView two clients: a view client that intercepts listed
 * ad requests and non-web links, and a chrome client that moves HTML5 full-screen video into a
 * separate FrameLayout. On every progress update the chrome client also injects JavaScript that
 * hides page elements for whichever site host appears in httpurl. The host must be a
 * VSTabActivity, because callbacks reach into its tab layout and view pager. Back presses go
 * through onKeyDown, which leaves full-screen video first, then walks WebView history, then asks
 * before quitting.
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
 * State is shared between the UI thread and WebView callbacks: httpurl decides which cleanup
 * script is injected, topShowTurnOff decides tab bar visibility after each page finishes, and
 * xCustomView marks whether full-screen video is showing.
 */
public class HKRQTJFragment extends Fragment {


    /**
     * Set in onAttach and null before attachment, so any callback that touches it must run after
     * the fragment is attached.
     */
    private VSTabActivity tabActivity;

    /**
     * Hidden on load errors and while full-screen video is shown; made visible again when a page
     * starts loading or full screen ends.
     */
    private WebView videoWebView;

    /**
     * Non-null exactly while a full-screen video view sits inside videoview; UVinCustomView and
     * onHideCustomView use it as the full-screen flag.
     */
    private View xCustomView;
    /**
     * Receives the full-screen video view and stays GONE while no video is full screen.
     */
    private FrameLayout videoview;
    /**
     * Held in a field so UVhideCustomView can run the same chrome client's teardown outside a
     * WebView callback.
     */
    private UVxWebChromeClient xWebChromeClient;
    /**
     * Supplied by WebView in onShowCustomView; it must be told through onCustomViewHidden when the
     * full-screen view is taken down.
     */
    private WebChromeClient.CustomViewCallback xCustomViewCallback;


    private static boolean isExit = false;
    private static Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            isExit = false;
        }
    };

    private String[] parameter;
    private String responseText;
    Handler handlerOne;

    //自定义弹窗
    HCirformDialog mCirformDialog;
    QuitDialog mQuitDialog;//退出弹窗
    String httpurl = null;
    /**
     * Lowercased URL of the latest intercepted request, written on the thread that runs
     * shouldInterceptRequest.
     */
    String subHttpUrl = null;
    /**
     * Pieces of a comma-separated string appended by UVStringSplit; UVinit_allvalue reads index 0
     * as the tab bar state and index 2 as the button state.
     */
    ArrayList<String> list = new ArrayList<>();

    /**
     * Mirrors the "mCirDialog" preference: 1 means the unlock dialog is still needed, 0 means the
     * page may load straight away. It starts at 1 to match the preference default, so a fresh
     * install shows the dialog.
     */
    private int mCirDialog = 1;
    //从服务器获得弹窗和悬浮按钮显示状态
    private int topShowTurnOff = 1;    //顶部标题栏显示状态
    private int buttonShowTurnOff = 0; //按钮显示状态
    private Boolean isLandPort = true;

    /**
     * Inflates the layout, configures the WebView and both clients, then loads the page only if
     * the stored flag is already 0. Otherwise the WebView stays empty until entryrqyemian runs
     * after the ad.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.ssubfragment, container, false);

        // This container is where onShowCustomView places full-screen video, beside the WebView in
        // the same layout.
        videoview = (FrameLayout) rootView.findViewById(R.id.video_view);

        this.videoWebView = ((WebView) rootView.findViewById(R.id.video_webview));
        WebSettings localWebSettings = this.videoWebView.getSettings();
        // Built-in zoom controls are enabled here, but setSupportZoom(false) below turns page
        // zooming off.
        localWebSettings.setBuiltInZoomControls(true);
        localWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A wide viewport together with overview mode lays pages out at their declared viewport
        // width and then zooms out to fit the screen.
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setSavePassword(true);
        localWebSettings.setSaveFormData(true);
        // Needed for the cleanup scripts, which onProgressChanged runs through javascript: URLs.
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setGeolocationEnabled(true);
        localWebSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        // DOM storage lets pages keep local state between loads.
        localWebSettings.setDomStorageEnabled(true);
        localWebSettings.setSupportZoom(false);//禁止网页放大缩小
        // Resources are never served from the cache, so a load without a connection fails, and
        // onReceivedError then hides the WebView.
        localWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources such as images,
            // which Lollipop and later block by default.
            localWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            videoWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets videos start without a tap; the version check is needed because the setter
            // exists only from API 17.
            videoWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        xWebChromeClient = new UVxWebChromeClient();
        this.videoWebView.setWebChromeClient(xWebChromeClient);
        // The anonymous subclass keeps VxWebViewClientent's request filtering and link handling
        // and adds visibility and tab bar handling on top.
        this.videoWebView.setWebViewClient(new VxWebViewClientent() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A failed load hides the WebView instead of showing the error page; the next
                // onPageStarted shows it again.
                videoWebView.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Making the view visible again on every start undoes an earlier error or
                // full-screen hide.
                videoWebView.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            // Cancelling refuses the connection on any certificate error, so such pages do not
            // load.
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A topShowTurnOff of 0 or 1 shows the activity's tab bar, and any other value,
                // for example 2 parsed from the server list, hides it. The check runs after every
                // finished page, so a changed value takes effect on the next load.
                if (topShowTurnOff == 0 || topShowTurnOff == 1) {
                    tabActivity.tabLayout4.setVisibility(View.VISIBLE);
                } else {
                    tabActivity.tabLayout4.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }
        });

        // The stored flag is a string and is parsed here; this class writes only "0", and any
        // non-numeric value would make parseInt throw NumberFormatException.
        mCirDialog = Integer.parseInt(getActivity().getSharedPreferences("SamSarah", 0).getString("mCirDialog", "1")); //获取分享首选项
        httpurl = EKeys.getniceurl();   //返回域名
        if (mCirDialog == 0) {//弹窗作用用来必要的时候给人启用和禁用
            // With the flag already 0 the page loads right away; otherwise nothing is loaded until
            // the ad flow calls entryrqyemian.
            this.videoWebView.loadUrl("http://" + EKeys.getniceurl());        //加载网页
        }

        return rootView;
    }

    /**
     * Runs when the pager shows or hides this tab, and only the visible case acts. The preference
     * is re-read every time, so once the ad flow has written 0 the dialog stops appearing and at
     * most a connectivity toast is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 在这里检测fragment是否已经显示
        if (isVisibleToUser) {
            // 在这里进行一些初始化ui操作

            mCirDialog = Integer.parseInt(getActivity().getSharedPreferences("SamSarah", 0).getString("mCirDialog", "1")); //获取分享首选项
            if (mCirDialog == 1) {
                //显示弹窗
                String manhua = getString(R.string.title_manhua);
                // The dialog text comes from a string resource; the dialog blocks until one of its
                // two buttons is pressed.
                showCirformDialog(manhua);
            } else {
                // When the tab is unlocked, only a missing network is reported here; no reload is
                // attempted.
                boolean isNetUsable = ENetworkUtils.isNetworkAvailable(getActivity());
                if (isNetUsable != true) {
                    Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    //单个网站弹窗
    private void showCirformDialog(String text) {
        // Inflates the dialog body, sets its tip text and wires both buttons. Cancel sends the
        // pager back to tab 0, leaving this tab locked. OK closes the dialog and starts a rewarded
        // video whose completion callback calls entryrqyemian.
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.cirformdialog_layout, null);
        TextView mTextView = view.findViewById(R.id.tip);
        mTextView.setText(text);
        mCirformDialog = new HCirformDialog(getActivity(), 0, 0, view, R.style.MyUsualDialog, new HCirformDialog.LeaveMyDialogListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.textView_canel:
                        mCirformDialog.cancel();
                        // Moves the user off this tab, which stays empty without the ad.
                        tabActivity.viewPager.setCurrentItem(0);
                        break;
                    case R.id.textview_ok:
                        mCirformDialog.cancel();
                        // The status string picks the ad branch: "1" uses CsjConstants, any other
                        // number uses Constants, and a non-numeric string makes parseInt throw.
                        String service = EKeys.getcsjorgdtstatus(); //csj
                        int tagvalue = Integer.parseInt(service);
                        if (tagvalue == 1) {
                            // The ad object is built with the activity held by
                            // EApplicationController, not with this fragment's activity.
                            CsjConstants mLConstants = new CsjConstants(EApplicationController.getInstance().getmActivity(), null);//激励视频
                            mLConstants.initTTSDKConfig();
                            String CODE_ID = "YOUR_AD_CODE_ID";
                            mLConstants.loadJilishipinAd(CODE_ID, 1);
                            // sayYourName is the only path to entryrqyemian in this dialog, so the
                            // flag stays 1 until the ad object reports back.
                            mLConstants.setOnClickListener(new HMyInterface() {
                                @Override
                                public void sayYourName() {
                                    entryrqyemian();
                                }

                            });
                        } else {
                            // Same unlock contract as the other branch: the page opens only when
                            // sayYourName fires.
                            Constants mLConstants = new Constants(EApplicationController.getInstance().getmActivity(), null);//激励视频
                            mLConstants.loadVideo();
                            mLConstants.setOnClickListener(new HMyInterface() {
                                @Override
                                public void sayYourName() {
                                    entryrqyemian();
                                }

                            });
                        }
                        break;
                }
            }
        });
        // Not cancelable, so neither back nor an outside tap dismisses it; only the two buttons
        // close it.
        mCirformDialog.setCancelable(false);
        mCirformDialog.show();//显示
    }



    /**
     * Persists the unlock by writing "0" before loading anything. Even without a network, the next
     * onCreateView or visibility change therefore treats the tab as unlocked. The page then loads
     * only if a network is available; otherwise a toast is shown and the user must come back
     * later.
     */
    public void entryrqyemian() {
        SharedPreferences sp = tabActivity.getSharedPreferences("SamSarah", 0); //设置分享首选项
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("mCirDialog", "0");
        // commit writes synchronously, so the flag is stored before the load starts.
        editor.commit();

        boolean isNetUsable = ENetworkUtils.isNetworkAvailable(getActivity());
        if (isNetUsable != true) {
            Toast.makeText(getActivity(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
        } else {
            this.videoWebView.loadUrl("http://" + EKeys.getniceurl());
        }
    }



    private Handler getHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what < 0) {//失败就加载默认网址
                    videoWebView.loadUrl("http://m.caipucn.com/caipu");
                } else { //成功
                    //加载网址
                    videoWebView.loadUrl("http://" + httpurl);
                    SharedPreferences share = tabActivity.getSharedPreferences("yemian", 0);//设置分享首选项
                    SharedPreferences.Editor editor = share.edit();
                    editor.putString("status1", list.get(0));
                    editor.commit();
                }
                UVinit_allvalue();//初始化数据
            }
        };
    }



    //初始化数据
    public void UVinit_allvalue() {

        // Only an empty list is skipped; once entries exist, at least three are needed. For
        // example "1,x,0" sets topShowTurnOff to 1 and buttonShowTurnOff to 0.
        if (list.size() > 0) {
            topShowTurnOff = Integer.parseInt(list.get(0));
            buttonShowTurnOff = Integer.parseInt(list.get(2));
        }
    }


    //字符串分割列表
    public void UVStringSplit(String sourceStr, String[] sourceStrArray, String regex) {
        // Splits sourceStr on the regex and appends each piece to list, printing each one. The
        // array argument is just a local slot, so the caller's array is left as it was. Repeated
        // calls keep appending, so fixed indices refer to the pieces of the first call. For
        // example "1,a,0" with "," appends "1", "a", "0".
        sourceStrArray = new String[sourceStr.split(regex).length];
        sourceStrArray = sourceStr.split(regex);
        for (int i = 0; i < sourceStrArray.length; i++) {
            list.add(sourceStrArray[i]);
            System.out.println(sourceStrArray[i]);
        }
    }


    //开启线程
    private void threadStart() {
        Thread thread = new Thread() {
            public void run() {
                Message msg = new Message();
                try {
                    //获取跳转地址和开关状态
                    responseText = EDMethod.getBlogNetDate("http://config.example/csdnurlfour.html", "菜谱5软件开始(.*?)菜谱5软件结束");
                    UVStringSplit(responseText, parameter, ",");
                    if (list.get(7) != null) {
                        httpurl = list.get(7);
                    }
                    if (httpurl == null) {
                        msg.what = -1;
                    } else {
                        msg.what = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }
                handlerOne.sendMessage(msg);
            }
        };
        thread.start();
    }


    /**
     * Delegates to the chrome client, so the same teardown runs whether WebView or the back key
     * ends full screen.
     */
    public void UVhideCustomView() {
        this.xWebChromeClient.onHideCustomView();
    }

    /**
     * True exactly while a full-screen video view is shown.
     */
    public boolean UVinCustomView() {
        return this.xCustomView != null;
    }


    /**
     * Handles only KEYCODE_BACK and consumes it in every branch: it leaves full-screen video, or
     * steps back in WebView history, or shows the quit dialog. Any other key returns false so the
     * caller can process it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown;

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Full screen is checked before history, so one back press only leaves full screen and
            // does not also navigate.
            if (UVinCustomView()) {
                UVhideCustomView();
                return true;
            }


            if (this.videoWebView.canGoBack()) {
                this.videoWebView.goBack();

                onKeyDown = true;
            } else {
                showQuitDialog();
                onKeyDown = true;
            }
        } else {
            onKeyDown = false;
        }

        return onKeyDown;
    }

    /**
     * Asks before quitting: cancel closes the dialog, and OK finishes the activity and then ends
     * the process.
     */
    private void showQuitDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.quitdialog_layout, null);

        mQuitDialog = new QuitDialog(getActivity(), 0, 0, view, R.style.MyUsualDialog, new QuitDialog.LeaveMyDialogListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.textView_canel:
                        mQuitDialog.cancel();
                        break;
                    case R.id.textview_ok:

                        getActivity().finish();
                        // System.exit(0) ends the whole process after finish, so every other
                        // activity of the app goes with it.
                        System.exit(0);
                        break;
                }
            }
        });
        // Not cancelable, so only the two buttons close it.
        mQuitDialog.setCancelable(false);
        mQuitDialog.show();//显示
    }

    /**
     * 双击退出函数
     */
    private void exitApp() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(tabActivity, "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
            exitHandler.sendEmptyMessageDelayed(0, 2000); // 利用handler延迟发送更改状态信息
        } else {
            tabActivity.finish();// 退出
        }
    }


    /**
     * Casts the host to VSTabActivity, so attaching this fragment to any other activity throws
     * ClassCastException. getActivity() already returns the passed activity at this point.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        tabActivity = (VSTabActivity) getActivity();
    }


    /**
     * Video WebViewClient
     *
     * @description webview client
     */
    public class VxWebViewClientent extends WebViewClient {
        /**
         * Keeps the last replacement image response; it is returned again when opening the asset
         * fails.
         */
        WebResourceResponse response;

        /**
         * Runs off the UI thread for every resource request. The URL is lowercased once, and both
         * filters and the default handler see that form. hasAdtih is checked first, so a URL
         * matching both filters gets the replacement image rather than an empty response.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

            String s = url.toLowerCase();
            subHttpUrl = "";


            subHttpUrl = s;
            if (ADFilterTool.hasAdtih(tabActivity, s))//过滤网址
            {
                //替换网页图片地址
                try {
                    // Serves the bundled asset named by ADFilterTool.murl as a PNG in place of the
                    // remote image.
                    InputStream localCopy = tabActivity.getAssets().open(ADFilterTool.murl);
                    response = new WebResourceResponse("image/png", "UTF-8", localCopy);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If opening failed, the earlier value of response is returned. Before any success
                // that value is null, which lets WebView fetch the URL itself.
                return response;
            } else if (ADFilterTool.hasAd(tabActivity, s)) {
                // An empty response with no data stream blocks the request, so the page receives
                // nothing for that resource.
                WebResourceResponse response = new WebResourceResponse(null, null, null);
                return response;
            }
            return super.shouldInterceptRequest(view, s);
        }

        /**
         * URLs starting with any of the four listed prefixes are consumed and opened nowhere.
         * Other http and https URLs stay in the WebView, and every other scheme is handed to the
         * system as a browsable VIEW intent.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 对跳转第三方进行拦截
            if (!url.startsWith("https://jcyjzx.com/wwxx/1207ywsb.html") &&
                    !url.startsWith("http://www.yygjuu.club/hmwwxx/")
                    && !url.startsWith("alipays:") && !url.startsWith("qingtingfm://app:")) {
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    //非http链接交给系统处理
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing component and selector leaves only the URL and category to
                        // choose the target, not a component named inside the link.
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        // If no app handles the scheme, startActivity throws; the empty catch
                        // swallows it and the link still counts as handled.
                        startActivity(intent);
                    } catch (Exception localException) {
                    }
                    return true;//true:不在webview中加载
                } else {
                    return false;//false:在webview中加载
                }
            } else {
                return true;
            }


        }

    }

    /**
     * Handles script alerts, video posters and full-screen video, and injects the page cleanup
     * scripts as loading progresses.
     */
    public class UVxWebChromeClient extends WebChromeClient {
        private View progressView;
        private Bitmap defaultVideo;

        /**
         * Empty override, so page titles are ignored.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        /**
         * Shows alert text as a long toast instead of a dialog. Confirming the result lets the
         * page script continue, and returning true suppresses WebView's own dialog.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
            Toast.makeText(tabActivity, message, Toast.LENGTH_LONG).show();
            result.confirm();
            return true;
        }


        /**
         * Decodes the poster drawable on the first request and reuses the same bitmap afterwards.
         */
        @Override
        public Bitmap getDefaultVideoPoster() {
            if (defaultVideo == null) {
                defaultVideo = BitmapFactory.decodeResource(getResources(), R.drawable.videoicon);
            }
            return defaultVideo;
        }

        @Override
        public View getVideoLoadingProgressView() {
            return progressView;
        }

        /**
         * Switches to landscape and hides the WebView before the duplicate check. A second request
         * while a view is shown therefore keeps those changes but immediately reports its own view
         * hidden.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            tabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            videoWebView.setVisibility(View.GONE);

            // 如果一个视图已经存在，那么立刻终止
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The view and its callback are stored so that onHideCustomView can undo exactly this
            // show.
            videoview.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            videoview.setVisibility(View.VISIBLE);

        }

        /**
         * Undoes onShowCustomView: portrait orientation, remove the video view, clear the flag,
         * hide the container, notify WebView, show the page. Returning early when nothing is full
         * screen makes repeated calls harmless.
         */
        @Override
        public void onHideCustomView() {

            if (xCustomView == null)// 不是全屏播放状态
                return;

            tabActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            xCustomView.setVisibility(View.GONE);
            videoview.removeView(xCustomView);
            xCustomView = null;
            videoview.setVisibility(View.GONE);
            // Notifies WebView through the callback that the full-screen view is gone, as the
            // CustomViewCallback contract requires.
            xCustomViewCallback.onCustomViewHidden();

            videoWebView.setVisibility(View.VISIBLE);
        }

        /**
         * Runs many times during each load. Each branch whose host string is found in httpurl
         * defines a global hideOther1113 through a javascript: URL and then schedules it every 300
         * ms, so elements added later, such as lazily loaded list items, are handled too. If
         * several branches matched, each would redefine the same function name.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // When httpurl is set, httpurl.contains decides; when it is null, the fixed literal's
            // text alone decides.
            if ((httpurl == null && "http://m.caipucn.com/caipu".contains("mip.xiangha.com")) || (httpurl != null && httpurl.contains("mip.xiangha.com"))) {
                // Each lookup is guarded by an existence test, so a missing element skips that
                // step instead of throwing and stopping the rest of the function. Matched elements
                // are either hidden with display none or removed, and list entries that contain an
                // iframe are removed.
                String javascript112165 = "javascript:function hideOther1113() {if(document.getElementsByClassName('mip-fill-content mip-replaced-content')[0])document.getElementsByClassName('mip-fill-content mip-replaced-content')[0].alt='菜谱大全';"
                        + "if(document.getElementsByClassName('com-wrap padding-t')[0])document.getElementsByClassName('com-wrap padding-t')[0].style.display='none';"
                        + "if(document.getElementsByClassName('new-home-header border-eee')[0])document.getElementsByClassName('new-home-header border-eee')[0].style.display='none';"
                        + "if(document.getElementsByClassName('home-bg')[0])document.getElementsByClassName('home-bg')[0].style.display='none';"
                        + "if(document.getElementsByClassName('home-recipe mip-element mip-layout-container mip-img-loaded')[0])document.getElementsByClassName('home-recipe mip-element mip-layout-container mip-img-loaded')[0].style.display='none';"
                        + "if(document.getElementsByClassName('swiper-slide swiper-slide-active')[0])document.getElementsByClassName('swiper-slide swiper-slide-active')[0].style.display='none';"
                        + "if(document.getElementsByClassName('get-more')[0])document.getElementsByClassName('get-more')[0].style.display='none';"
                        + "if(document.getElementsByClassName('may-like white-bg com-wrap margin-t1')[0])document.getElementsByClassName('may-like white-bg com-wrap margin-t1')[0].style.display='none';"
                        + "if(document.getElementsByClassName('home-app-btn home-downapp')[0])document.getElementsByClassName('home-app-btn home-downapp')[0].style.display='none';"
                        + "if(document.getElementsByClassName('diversion')[0])document.getElementsByClassName('diversion')[0].style.display='none';"
                        + "if(document.getElementsByClassName('bottom-nav com-wrap')[0])document.getElementsByClassName('bottom-nav com-wrap')[0].style.display='none';"
                        + "if(document.getElementsByClassName('may-like white-bg may-fengchao pb-24')[0])document.getElementsByClassName('may-like white-bg may-fengchao pb-24')[0].style.display='none';"
                        + "if(document.getElementsByClassName('breadcrumb-nav com-wrap white-bg margin-nav2')[0])document.getElementsByClassName('breadcrumb-nav com-wrap white-bg margin-nav2')[0].style.display='none';"
                        + "if(document.getElementsByClassName('may-like margin-t1 rec-title')[0])document.getElementsByClassName('may-like margin-t1 rec-title')[0].style.display='none';"
                        + "if(document.getElementsByClassName('coop-ingre-top so1')[0])document.getElementsByClassName('coop-ingre-top so1')[0].style.display='none';"
                        + "if(document.getElementsByClassName('breadcrumb-nav com-wrap')[0])document.getElementsByClassName('breadcrumb-nav com-wrap')[0].style.display='none';"
                        + "if(document.getElementsByClassName('m5_video_appDownload')[0])document.getElementsByClassName('m5_video_appDownload')[0].style.display='none';"
                        + "if(document.getElementsByClassName('breadcrumb-nav com-wrap')[0])document.getElementsByClassName('breadcrumb-nav com-wrap')[0].style.display='none';"

                        + "if(document.getElementsByClassName('fantasy-wrap')[0])document.getElementsByClassName('fantasy-wrap')[0].style.display='none';"
                        + "if(document.getElementsByClassName('app-diversion-btnbox dis_block')[0])document.getElementsByClassName('app-diversion-btnbox dis_block')[0].style.display='none';"
                        + "if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';"
                        + "if(document.getElementsByClassName('com-home-title')[0])document.getElementsByClassName('com-home-title')[0].style.display='none';"
                        + "if(document.getElementsByClassName('save-to-app-btn com-wrap')[0])document.getElementsByClassName('save-to-app-btn com-wrap')[0].style.display='none';"
                        + "if(document.getElementsByClassName('bottom-nav com-wrap')[0])document.getElementsByClassName('bottom-nav com-wrap')[0].style.display='none';"
                        + "if(document.getElementsByClassName('save-to-app-btn margin-t2')[0])document.getElementsByClassName('save-to-app-btn margin-t2')[0].style.display='none';"
                        + "if(document.getElementsByClassName('save-to-app-btn margin-t')[0])document.getElementsByClassName('save-to-app-btn margin-t')[0].style.display='none';"
                        + "if(document.getElementsByClassName('taboo-nav')[0])document.getElementsByClassName('taboo-nav')[0].style.display='none';"
                        + "if(document.getElementsByClassName('taboo-nav')[1])document.getElementsByClassName('taboo-nav')[1].style.display='none';"
                        + "if(document.getElementsByClassName('m5_topicList_appDownLoad')[0])document.getElementsByClassName('m5_topicList_appDownLoad')[0].style.display='none';"
                        + "if(document.getElementsByClassName('save-block save-to-app-btn')[0])document.getElementsByClassName('save-block save-to-app-btn')[0].style.display='none';"
                        + "if(document.getElementsByClassName('btn down-app')[0])document.getElementsByClassName('btn down-app')[0].style.display='none';"
                        + "if(document.getElementsByClassName('save-to-app-btn')[0])document.getElementsByClassName('save-to-app-btn')[0].style.display='none';"
                        + "if(document.getElementsByClassName('open-app').length>0){var openapp=document.getElementsByClassName('open-app');for(var i = 0;i<(openapp.length);i++)" +
                        "{if(openapp[i])openapp[i].style.display='none';}}"
                        + "if(document.getElementsByClassName('rec-list-item').length>0){var feedrecipe=document.getElementsByClassName('rec-list-item');for(var i = 0;i<(feedrecipe.length);i++){if(feedrecipe[i].getElementsByTagName('iframe').length>0)" +
                        "{var iframe=feedrecipe[i].getElementsByTagName('iframe');if(iframe[0])if(feedrecipe[i])" + "feedrecipe[i].remove();}}}"
                        + "}";
                // The first javascript: load only defines the function in the page; the second
                // starts the timer that calls it.
                view.loadUrl(javascript112165);
                view.loadUrl("javascript:setInterval(hideOther1113,300);");
            }
            if ((httpurl == null && "http://m.caipucn.com/caipu".contains("m.xinshipu.com")) || (httpurl != null && httpurl.contains("m.xinshipu.com"))) {
                // For a second site: hides the logo and app buttons, hides list items whose text
                // starts with either of two given words, removes several box containers, and
                // removes feed entries whose first div holds an iframe.
                String javascript2111165 = "javascript:function hideOther1113() {if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';"
                        + "if(document.getElementsByClassName('open-app-btn')[0])document.getElementsByClassName('open-app-btn')[0].style.display='none';"
                        + "if(document.getElementsByClassName('mb30')[0])document.getElementsByClassName('mb30')[0].style.display='none';"
                        + "if(document.getElementsByClassName('openApp')[0])document.getElementsByClassName('openApp')[0].style.display='none';"
                        + "if(document.getElementsByClassName('swiper-slide swiper-slide-active')[0])document.getElementsByClassName('swiper-slide swiper-slide-active')[0].style.display='none';"
                        + "if(document.getElementsByClassName('but1')[1])document.getElementsByClassName('but1')[1].style.display='none';"
                        + "if(document.getElementsByClassName('word-link-list mlr1').length>0){var pm12=document.getElementsByClassName('word-link-list mlr1');if(pm12[0].getElementsByClassName('tc').length>0)" +
                        "{var tc=pm12[0].getElementsByClassName('tc');for(var i = 0;i<(tc.length);i++){if(tc[0])tc[0].remove();}}}"
                        + "if(document.getElementsByClassName('w tc header').length>0){var pm12=document.getElementsByClassName('w tc header');if(pm12[0].getElementsByClassName('logo').length>0)" +
                        "{var logo=pm12[0].getElementsByClassName('logo');for(var i = 0;i<(logo.length);i++){if(logo[0])logo[0].remove();}}}"
                        + "if(document.getElementsByClassName('word-link-list mlr1').length>0){var pm12=document.getElementsByClassName('word-link-list mlr1');if(pm12[0].getElementsByTagName('li').length>0)" +
                        "{var li=pm12[0].getElementsByTagName('li');for(var i = 0;i<(li.length);i++){if(li[i])if(li[i].innerHTML.indexOf('登录')==0||li[i].innerHTML.indexOf('注册')==0)li[i].style.display='none';}}}"
                        + "if(document.getElementsByClassName('pm12').length>0){var pm12=document.getElementsByClassName('pm12');if(pm12[0].getElementsByTagName('center').length>0)" +
                        "{var center=pm12[0].getElementsByTagName('center');for(var i = 0;i<(center.length);i++){if(center[0])center[0].remove();}}}"

                        + "if(document.getElementsByClassName('bpannel mt20 p15').length>0){var pm12=document.getElementsByClassName('bpannel mt20 p15');if(pm12[0].getElementsByTagName('center').length>0)" +
                        "{var center=pm12[0].getElementsByTagName('center');for(var i = 0;i<(center.length);i++){if(center[0])center[0].remove();}}}"
                        + "if(document.getElementsByClassName('crbox').length>0){var crbox=document.getElementsByClassName('crbox');for(var i = 0;i<(crbox.length);i++)" +
                        "{if(crbox[i])crbox[i].remove();}}"
                        + "if(document.getElementsByClassName('crboxt').length>0){var crboxt=document.getElementsByClassName('crboxt');for(var i = 0;i<(crboxt.length);i++)" +
                        "{if(crboxt[i])crboxt[i].remove();}}"
                        + "if(document.getElementsByClassName('mibox').length>0){var mibox=document.getElementsByClassName('mibox');for(var i = 0;i<(mibox.length);i++)" +
                        "{if(mibox[i])mibox[i].remove();}}"

                        + "if(document.getElementsByClassName('feed-recipe').length>0){var feedrecipe=document.getElementsByClassName('feed-recipe');" +
                        "if(feedrecipe[0].getElementsByTagName('menu-content').length>0){var menucontent=feedrecipe[0].getElementsByTagName('menu-content');" +
                        "for(var i = 0;i<(menucontent.length);i++){if(menucontent[i].getElementsByTagName('div').length>0){var div=menucontent[i].getElementsByTagName('div');" +
                        "if(div[0].getElementsByTagName('iframe').length>0){var iframe=div[0].getElementsByTagName('iframe');if(iframe[0])" +
                        "{if(menucontent[i])menucontent[i].remove();}}" +
                        "}}}}"

                        + "if(document.getElementsByClassName('feed-recipe').length>0){var feedrecipe=document.getElementsByClassName('feed-recipe');" +
                        "if(feedrecipe[0].getElementsByTagName('li').length>0){var li=feedrecipe[0].getElementsByTagName('li');" +
                        "for(var i = 0;i<(li.length);i++){if(li[i].getElementsByTagName('div').length>0){var div=li[i].getElementsByTagName('div');" +
                        "if(div[0].getElementsByTagName('iframe').length>0){var iframe=div[0].getElementsByTagName('iframe');if(iframe[0])" +
                        "{if(li[i])li[i].remove();}}}}}}"

                        + "}";
                // The same define-then-schedule pair as the first branch.
                view.loadUrl(javascript2111165);
                view.loadUrl("javascript:setInterval(hideOther1113,300);");
            }

            if ((httpurl == null && "http://m.caipucn.com/caipu".contains("m.meishichina.com")) || (httpurl != null && httpurl.contains("m.meishichina.com"))) { //美食天下
                // For a third site: hides header, download, footer and button elements, but keeps
                // the first but1 when its text starts with the given category label, and removes
                // list and box containers.
                String javascript2111165 = "javascript:function hideOther1113() {if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';"
                        + "if(document.getElementsByClassName('download')[0])document.getElementsByClassName('download')[0].style.display='none';"
                        + "if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';"
                        + "if(document.getElementsByClassName('but2')[0])document.getElementsByClassName('but2')[0].style.display='none';"
                        + "if(document.getElementsByClassName('but2')[1])document.getElementsByClassName('but2')[1].style.display='none';"
                        + "if(document.getElementsByClassName('link1')[0])document.getElementsByClassName('link1')[0].style.display='none';"

                        + "if(document.getElementsByClassName('but1')[0]){if(!(document.getElementsByClassName('but1')[0].innerHTML.indexOf('全部菜谱分类')==0))document.getElementsByClassName('but1')[0].style.display='none';}"


                        + "if(document.getElementsByClassName('but1')[1])document.getElementsByClassName('but1')[1].style.display='none';"

                        + "if(document.getElementsByClassName('insertlist').length>0){var insertlist=document.getElementsByClassName('insertlist');for(var i = 0;i<(insertlist.length);i++)" +
                        "{if(insertlist[i])insertlist[i].remove();}}"
                        + "if(document.getElementsByClassName('ctbox').length>0){var ctbox=document.getElementsByClassName('ctbox');for(var i = 0;i<(ctbox.length);i++)" +
                        "{if(ctbox[i])ctbox[i].remove();}}"
                        + "if(document.getElementsByClassName('crbox').length>0){var crbox=document.getElementsByClassName('crbox');for(var i = 0;i<(crbox.length);i++)" +
                        "{if(crbox[i])crbox[i].remove();}}"
                        + "if(document.getElementsByClassName('crboxt').length>0){var crboxt=document.getElementsByClassName('crboxt');for(var i = 0;i<(crboxt.length);i++)" +
                        "{if(crboxt[i])crboxt[i].remove();}}"
                        + "if(document.getElementsByClassName('mibox').length>0){var mibox=document.getElementsByClassName('mibox');for(var i = 0;i<(mibox.length);i++)" +
                        "{if(mibox[i])mibox[i].remove();}}"

                        + "}";
                // The same define-then-schedule pair as the other branches.
                view.loadUrl(javascript2111165);
                view.loadUrl("javascript:setInterval(hideOther1113,300);");
            }
            if ((httpurl == null && "http://m.caipucn.com/caipu".contains("m.meishij.net")) || (httpurl != null && httpurl.contains("m.meishij.net"))) { //美食杰
                // The longest script: removes the first two additem2 entries under the first
                // xqlist_item and every additem2 and adslist414 under ads414. It also hides
                // sections whose heading text matches given labels, removes avatars, and hides the
                // second and third ztitem and the fifth bottom bar item.
                String javascript2111165 = "javascript:function hideOther1113() {if(document.getElementsByClassName('xqlist_item').length>0){var xqlist_item=document.getElementsByClassName('xqlist_item');if(xqlist_item[0].getElementsByClassName('additem2').length>0)" +
                        "{var additem2=xqlist_item[0].getElementsByClassName('additem2');for(var i = 0;i<(additem2.length);i++)" +
                        "{if(i==0||i==1)if(additem2[i])additem2[i].remove();}}}"

                        + "if(document.getElementsByClassName('new_splist_xqm').length>0){var new_splist_xqm=document.getElementsByClassName('new_splist_xqm');" +
                        "if(new_splist_xqm[0].getElementsByClassName('additem2').length>0)" +
                        "{var additem2=new_splist_xqm[0].getElementsByClassName('additem2');" +
                        "for(var i = 0;i<(additem2.length);i++)" +
                        "{if(additem2[i])additem2[i].remove();}" +
                        "}" +
                        "}"


                        + "if(document.getElementsByClassName('ads414').length>0){var ads414=document.getElementsByClassName('ads414');" +
                        "if(ads414[0].getElementsByClassName('additem2').length>0)" +
                        "{var additem2=ads414[0].getElementsByClassName('additem2');" +
                        "for(var i = 0;i<(additem2.length);i++)" +
                        "{if(additem2[i])additem2[i].remove();}" +
                        "}" +
                        "}"

                        + "if(document.getElementsByClassName('ads414').length>0){var ads414=document.getElementsByClassName('ads414');" +
                        "if(ads414[0].getElementsByClassName('ci-title2').length>0)" +
                        "{var title2=ads414[0].getElementsByClassName('ci-title2');" +
                        "if(title2[0])title2[0].style.display='none';" +
                        "}" +
                        "}"

                        + "if(document.getElementById('bottombar')){var bottombar=document.getElementById('bottombar');bottombar.style.display='none';}"


                        + "if(document.getElementsByClassName('ads414').length>0){var ads414=document.getElementsByClassName('ads414');" +
                        "if(ads414[0].getElementsByClassName('adslist414').length>0)" +
                        "{var adslist414=ads414[0].getElementsByClassName('adslist414');" +
                        "for(var i = 0;i<(adslist414.length);i++)" +
                        "{if(adslist414[i])adslist414[i].remove();}" +
                        "}" +
                        "}"

                        + "if(document.getElementsByClassName('con_data_s2_list').length>0){var con_data_s2_list=document.getElementsByClassName('con_data_s2_list');" +
                        "if(con_data_s2_list[0].getElementsByTagName('li').length>0)" +
                        "{var li=con_data_s2_list[0].getElementsByTagName('li');" +
                        "for(var i = 0;i<(li.length);i++)" +
                        "{if(li[i].getElementsByTagName('div').length>0)" +
                        "{var div=li[i].getElementsByTagName('div');" +
                        "if(div[0].getElementsByTagName('iframe').length>0)" +
                        "{var iframe=div[0].getElementsByTagName('iframe');" +
                        "if(iframe[0])" +
                        "{li[i].remove();}}}}" +
                        "}}" +


                        "if(document.getElementsByClassName('c_sbt').length>0){var c_sbt=document.getElementsByClassName('c_sbt');" +
                        "for(var i = 0;i<(c_sbt.length);i++)" +
                        "{if(c_sbt[i].getElementsByTagName('h2').length>0)" +
                        "{var h2=c_sbt[i].getElementsByTagName('h2');" +
                        "if(h2[0].innerHTML.indexOf('达人推荐')==0)" +
                        "{if(c_sbt[i])c_sbt[i].style.display='none';}" +
                        "if(h2[0].innerHTML.indexOf('食材小窍门')==0)" +
                        "{if(c_sbt[i])c_sbt[i].style.display='none';}}}}" +
                        "if(document.getElementsByClassName('c_sbt').length>0){var c_sbt=document.getElementsByClassName('c_sbt');" +
                        "for(var i = 0;i<(c_sbt.length);i++)" +
                        "{if(c_sbt[i].innerHTML.indexOf('猜你喜欢')==0)" +
                        "{if(c_sbt[i])c_sbt[i].style.display='none';}" +
                        "}}" +
                        "if(document.getElementsByClassName('avatar').length>0){var avatar=document.getElementsByClassName('avatar');" +
                        "for(var i = 0;i<(avatar.length);i++)" +
                        "{if(avatar[i])avatar[i].remove();}}"

                        + "if(document.getElementsByClassName('ztitemlist').length>0){var ztitemlist=document.getElementsByClassName('ztitemlist');" +
                        "if(ztitemlist[0].getElementsByClassName('ztitem').length>0)" +
                        "{var ztitem=ztitemlist[0].getElementsByClassName('ztitem');" +
                        "if(ztitem[1])ztitem[1].style.display='none';" +
                        "if(ztitem[2])ztitem[2].style.display='none';" +
                        "}}"


                        + "if(document.getElementsByClassName('mip-element mip-layout-container mip-img-loaded')[0])document.getElementsByClassName('mip-element mip-layout-container mip-img-loaded')[0].style.display='none';"
                        + "if(document.getElementById('dda'))document.getElementById('dda').style.display='none';"
                        + "if(document.getElementById('huanxing_app_1'))document.getElementById('huanxing_app_1').style.display='none';"
                        + "if(document.getElementsByClassName('bottom-nav white-bg')[0])document.getElementsByClassName('bottom-nav white-bg')[0].style.display='none';"
                        + "if(document.getElementsByClassName('gdsww')[0])document.getElementsByClassName('gdsww')[0].style.display='none';"
                        + "if(document.getElementsByClassName('gdsw_t')[0])document.getElementsByClassName('gdsw_t')[0].style.display='none';"
                        + "if(document.getElementsByClassName('msj2019_bottom')[0])document.getElementsByClassName('msj2019_bottom')[0].style.display='none';"
                        + "if(document.getElementsByClassName('zt2017_top')[0])document.getElementsByClassName('zt2017_top')[0].style.display='none';"

                        + "if(document.getElementsByClassName('footer')[0])document.getElementsByClassName('footer')[0].style.display='none';"
                        + "if(document.getElementsByClassName('adw_s1')[0])document.getElementsByClassName('adw_s1')[0].style.display='none';"
                        + "if(document.getElementsByClassName('adw_s1')[1])document.getElementsByClassName('adw_s1')[1].style.display='none';"
                        + "if(document.getElementsByClassName('logo')[0])document.getElementsByClassName('logo')[0].style.display='none';"
                        + "if(document.getElementsByClassName('dlappbtn')[0])document.getElementsByClassName('dlappbtn')[0].style.display='none';"
                        + "if(document.getElementsByClassName('ydtj_w')[0])document.getElementsByClassName('ydtj_w')[0].style.display='none';"

                        + "if(document.getElementsByClassName('bottombar').length>0){var box=document.getElementsByClassName('bottombar');" +
                        "if(box[0].getElementsByClassName('bottombaritem bottombaritem_20')[4])" +
                        "box[0].getElementsByClassName('bottombaritem bottombaritem_20')[4].style.display='none';" +
                        "}"

                        + "if(document.getElementsByClassName('info_box').length>0){var infobox=document.getElementsByClassName('info_box');" +
                        "if(infobox[0].getElementsByClassName('ydtj_w')[0])" +
                        "infobox[0].getElementsByClassName('ydtj_w')[0].style.display='none';" +
                        "if(infobox[0].getElementsByTagName('dl').length>0){var dl=infobox[0].getElementsByTagName('dl');if(dl[0])dl[0].remove();}" +
                        "}"

                        + "if(document.getElementsByClassName('new_block').length>0){var newblock=document.getElementsByClassName('new_block');" +
                        "if(newblock[0].getElementsByClassName('xqlist_item').length>0)" +
                        "{var xqlistitem=newblock[0].getElementsByClassName('xqlist_item');" +
                        "if(xqlistitem[0].getElementsByClassName('additem2').length>0)" +
                        "{var additem=xqlistitem[0].getElementsByClassName('additem2');" +
                        "for(var i = 0;i<(additem.length);i++)" +
                        "{if(additem[i].getElementsByTagName('iframe').length>0)" +
                        "{var iframe=additem[i].getElementsByTagName('iframe');if(iframe[0])additem[i].remove();}}}}" +
                        "}"

                        + "}";
                // The same define-then-schedule pair as the other branches; the 300 ms repeat
                // picks up content loaded after the page finished.
                view.loadUrl(javascript2111165);
                view.loadUrl("javascript:setInterval(hideOther1113,300);");
            }

        }

    }
}
