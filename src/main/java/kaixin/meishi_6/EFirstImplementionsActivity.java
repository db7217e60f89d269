/*
 * Runs the home screen: a FragmentTabHost built from EMainTabs, plus a search header that switches
 * between normal content and a search mode listing saved history terms. Tapping the search field
 * calls showsearchkey(1), which hides firstContent, shows the history and keyboard, and sets
 * searchhistory so the back key leaves search mode instead of exiting. A search from the keyboard
 * action or the search icon goes through processAction, which reorders and saves at most ten terms
 * via EStorageListSPUtils and starts ESearchActivity with the term. On first run a dialog dims the
 * window until answered, and accepting it stores a flag that skips it on later launches.
 */
package kaixin.meishi_6;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.menu.EMainTabs;
import kaixin.meishi_6.utils.EKeyBoardUtil;
import kaixin.meishi_6.utils.ENetworkUtils;
import kaixin.meishi_6.utils.EStorageListSPUtils;
import kaixin.meishi_6.widget.EFakeBoldTextView;
import kaixin.meishi_6.widget.EFlowLayout;

/**
 * Both listener interfaces are handled here, so onClick and onEditorAction each branch on the view
 * id.
 */
public class EFirstImplementionsActivity extends EBaseActivity implements TextView.OnEditorActionListener, View.OnClickListener {

    private static final String TAG = EFirstImplementionsActivity.class.getSimpleName();

    @BindView(R.id.first_content)
    LinearLayout firstContent;
    /**
     * Editor and preferences for the "data" file, written once in onCreate.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    @BindView(R.id.search_header_image)
    ImageView searchHeaderImage;
    @BindView(R.id.search_header_tv)
    EditText searchHeaderTv;
    @BindView(R.id.header_back_image)
    ImageView headerBackImage;
    @BindView(R.id.header_cancel_tv)
    EFakeBoldTextView headerCancelTv;
    @BindView(R.id.search_delete_history)
    ImageView searchDeleteHistory;
    @BindView(R.id.search_history_layout)
    LinearLayout mSearchListLayout;   //搜索框的布局文件
    @BindView(R.id.search_history_fl)
    EFlowLayout mSearchHistoryFl;

    FragmentTabHost tabHost;
    XYinsiDialog mMyDialog;

    /**
     * Cap on stored history; once reached, the oldest term at index 0 is dropped for each new one.
     */
    private static final int DEFAULT_SEARCH_HISTORY_COUNT = 10;     //搜索默认数字个数
    private static final String TAG_SEARCH_HISTORY = "tagSearchHistory";    //搜索历史的SP标签

    /**
     * Ordered oldest first and newest last; initView walks it backwards so the newest term is
     * displayed first.
     */
    private List<String> mSearchHistoryLists;      //搜索历史
    private EStorageListSPUtils mStorageListSPUtils;

    /**
     * Static, so shared by every instance; set on the first back press and cleared by mHandler
     * after MENU_PERIOD.
     */
    private static boolean isExit;
    /**
     * 1 while search mode is showing; exit() checks it to decide whether back leaves search mode
     * or counts toward quitting.
     */
    private int searchhistory=0;
    /**
     * Parsed from the "name" entry of the "SamSarah" preferences; 1 means the first-run dialog is
     * shown.
     */
    private int dialog_on=1;

    //连按两次返回键
    private static Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any delivered message clears the flag, so a back press more than MENU_PERIOD ms
            // after the first is treated as a first press again.
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish never runs; every back press
        // goes through exit().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: a back press at 0 ms shows the toast and schedules a reset at 2000 ms. A press at
     * 1500 ms stops the mintent service, finishes and calls ESysApplication exit. A press at 2500
     * ms only shows the toast again.
     */
    private void exit() {
        if(searchhistory==1){
            searchhistory=0;
            showsearchkey(0);
        }else {
            if (!isExit) {
                isExit = true;
                Toast.makeText(getApplicationContext(),
                        "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
                mHandler.sendEmptyMessageDelayed(0, MENU_PERIOD);
            } else {
                stopService(mintent);
                finish();
                ESysApplication.getInstance().exit();
            }
        }
    }

    /**
     * 为退出程序做准备 时间这里为2s
     */
    private static final int MENU_PERIOD = 2000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_first_implementions);

        // Binding must come after setContentView because it looks views up in the inflated layout,
        // and before the listener registrations below, which use the bound fields.
        ButterKnife.bind(this);

        //注册
        searchHeaderTv.setOnClickListener(this);
        headerBackImage.setOnClickListener(this);
        headerCancelTv.setOnClickListener(this);
        mSearchListLayout.setOnClickListener(this);
        searchDeleteHistory.setOnClickListener(this);
        searchHeaderImage.setOnClickListener(this);
        searchHeaderTv.setOnEditorActionListener(this);

        // init must run before initView, which reads history through mStorageListSPUtils.
        // showsearchkey(0) then starts in normal mode, but only when the network is available;
        // offline it only shows a toast and the layout's own visibility stays.
        init();
        initView();
        showsearchkey(0);

        //将此activity加入list
        ESysApplication.getInstance().addActivity(this);

        pref = getSharedPreferences("data", MODE_PRIVATE);
        editor = pref.edit();
        // Writes a fixed string on every creation; commit() writes synchronously on the main
        // thread.
        editor.putString("password", "111");
        editor.commit();

        // On API 19 and above the status bar is made translucent so content can draw beneath it.
        if (Build.VERSION.SDK_INT >= 19) {
            this.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        initFragmentTabHost();

        SharedPreferences pref1 = getSharedPreferences("SamSarah",MODE_PRIVATE);
        // The value is stored as a string; parseInt throws NumberFormatException if it is not a
        // decimal integer. The default "1" makes a fresh install show the dialog.
        dialog_on=Integer.parseInt(pref1.getString("name", "1"));
        if(dialog_on==1) {
            // Dimming is applied first, so the dialog opens over a darkened window.
            initPopuptWindow();
            getdialog();
        }

    }

    /**
     * Stores "0", so the next onCreate parses dialog_on as 0 and skips the dialog.
     */
    public void cunchu_shuju(){
        SharedPreferences pref = getSharedPreferences("SamSarah",MODE_PRIVATE);
        SharedPreferences.Editor editor1=pref.edit();
        editor1.putString("name","0");
        editor1.commit();
    }

    /**
     * Cancel restores the window alpha but stores nothing, so the dialog returns on the next
     * launch; OK also calls cunchu_shuju to suppress it. Because the dialog is not cancelable,
     * only these two buttons close it, and both run closePopupWindow.
     */
    private void getdialog(){
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.yinsidialog_layout, null);
        // 创建自定义样式dialog
        mMyDialog = new XYinsiDialog(this, 0, 0, layout, R.style.MyUsualDialog,
                new XYinsiDialog.LeaveMyDialogListener() {
                    @Override
                    public void onClick(View view) {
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
                            default:
                                break;
                        }
                    }
                });

        mMyDialog.setCancelable(false);
        mMyDialog.show();
    }

    /**
     * Alpha 0.6 makes the window partly transparent, and FLAG_DIM_BEHIND darkens what lies behind
     * it.
     */
    protected void initPopuptWindow() {
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.0-1.0   完全透明-完全不透明
        lp.alpha=0.6f;
        getWindow().setAttributes(lp);
        // 背景变暗
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Only alpha is reset to 1; the FLAG_DIM_BEHIND flag added in initPopuptWindow stays set.
     */
    private void closePopupWindow() {
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1 完全不透明
        lp.alpha=1f;

        getWindow().setAttributes(lp);
    }

    private void init() {
        mSearchHistoryLists = new ArrayList<>();
        // Storage is keyed by TAG, the class's simple name; history entries live under
        // TAG_SEARCH_HISTORY inside it.
        mStorageListSPUtils = new EStorageListSPUtils(EFirstImplementionsActivity.this, TAG);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds the chips from the stored history; processAction calls it again after each search.
     */
    private void initView() {

        LayoutInflater layoutInflater = LayoutInflater.from(EFirstImplementionsActivity.this);

        //load history and initView
        mSearchHistoryLists = mStorageListSPUtils.loadDataList(TAG_SEARCH_HISTORY);

        if (mSearchHistoryLists.size() != 0) {         //如果搜索历史不为空，现获取数据并全部展示
            mSearchListLayout.setVisibility(View.VISIBLE);
            // Iterates from the last index down so the most recent search becomes the first chip.
            // For [a, b, c], the chips read c, b, a.
            for (int i = mSearchHistoryLists.size() - 1; i >= 0; i--) {
                TextView textView = (TextView) layoutInflater.inflate(R.layout.search_history_tv, mSearchHistoryFl, false);
                final String historyStr = mSearchHistoryLists.get(i);
                textView.setText(historyStr);
                // Each listener captures its own term and copies it into the field with the cursor
                // at the end; it does not start a search.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchHeaderTv.setText(historyStr);
                        searchHeaderTv.setSelection(historyStr.length());
                    }
                });
                mSearchHistoryFl.addView(textView);
            }
        }
    }


    //status 1 显示 0 取消
    private void showsearchkey(int status){
        // The network check guards both branches: offline, neither visibility nor searchhistory
        // changes.
        if(!ENetworkUtils.isNetworkAvailable(EFirstImplementionsActivity.this)){
            Toast.makeText(EFirstImplementionsActivity.this.getApplicationContext(), "网络不给力，检查下网络吧", Toast.LENGTH_SHORT).show();
        }else {
            if (status==1){
                // Touch focus is enabled first, so requestFocus and showSoftInput can reach the
                // field.
                searchHeaderTv.setFocusableInTouchMode(true);
                searchHeaderTv.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) searchHeaderTv
                        .getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchHeaderTv, 0);

                searchHeaderTv.setVisibility(View.VISIBLE);
                headerBackImage.setVisibility(View.VISIBLE);
                headerCancelTv.setVisibility(View.VISIBLE);

                mSearchListLayout.setVisibility(View.VISIBLE);

                firstContent.setVisibility(View.GONE);

                searchhistory=1;

            }else {
                // With touch focus disabled, a tap on the field delivers onClick instead of
                // focusing it, and onClick's search_header_tv case reopens search mode.
                searchHeaderTv.setFocusableInTouchMode(false);
                searchHeaderTv.setClickable(true);
                searchHeaderTv.clearFocus();

                InputMethodManager imm = (InputMethodManager) this
                        .getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);

                headerBackImage.setVisibility(View.GONE);
                headerCancelTv.setVisibility(View.GONE);

                mSearchListLayout.setVisibility(View.GONE);

                firstContent.setVisibility(View.VISIBLE);

                searchhistory=0;

            }
        }
    }



    /**
     * Selects a tab by index in EMainTabs order.
     */
    public void setTab(int tab) {
        tabHost.setCurrentTab(tab);
    }

    /**
     * 得到FragmentTabHost对象
     */
    private void initFragmentTabHost() {
        tabHost = (FragmentTabHost) findViewById(R.id.tabHost);
        tabHost.setup(getApplicationContext(), getSupportFragmentManager(), R.id.fl_content);
        // Dividers are turned off only above API 10.
        if (Build.VERSION.SDK_INT > 10) {
            tabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
        }

        for (EMainTabs mainTabs : EMainTabs.values()) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(mainTabs.getName());
            View indicator = View.inflate(getApplicationContext(), R.layout.tab_indicator, null);
            TextView tv_indicator = (TextView) indicator.findViewById(R.id.tv_indicator);
            Drawable drawable = getApplicationContext().getResources().getDrawable(mainTabs.getIcon());
            tv_indicator.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tv_indicator.setText(mainTabs.getName());
            tabSpec.setIndicator(indicator);
            tabHost.addTab(tabSpec, mainTabs.getCla(), null);
        }
        setTab(0);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Only the IME search action on the search field is handled; anything else returns false
        // so default editor handling proceeds.
        if (v.getId() == R.id.search_header_tv && actionId == EditorInfo.IME_ACTION_SEARCH) {
            processAction();

            // The keyboard is hidden only when some view holds focus, because the helper is given
            // the focused view.
            if (EFirstImplementionsActivity.this.getCurrentFocus() != null) {
                EKeyBoardUtil.hideKeyboard(EFirstImplementionsActivity.this.getCurrentFocus()
                        , EFirstImplementionsActivity.this);
            }
            return true;
        }
        return false;
    }

    /**
     * Input is trimmed, and empty input only shows a toast. Example: with [a..j] stored (10
     * terms), searching k removes a and appends k, giving [b..j, k]. Searching c instead moves c
     * to the end. The history is saved before ESearchActivity starts.
     */
    private void processAction() {
        String searchInput = searchHeaderTv.getText().toString().trim();
        if (TextUtils.isEmpty(searchInput)) {
            Toast.makeText(this, this.getResources().getString(R.string.app_search_input_empty), Toast.LENGTH_SHORT).show();
        } else {

            // Reloads the saved list so memory matches storage. If storage is empty, the in-memory
            // list is kept as is.
            List<String> previousLists = mStorageListSPUtils.loadDataList(TAG_SEARCH_HISTORY);
            if (previousLists.size() != 0) {
                mSearchHistoryLists.clear();
                mSearchHistoryLists.addAll(previousLists);
            }

            if (!mSearchHistoryLists.contains(searchInput)) {      //如果 mSearchHistoryLists 中不包含 searchInput 也就是说没有这个词
                if (mSearchHistoryLists.size() >= DEFAULT_SEARCH_HISTORY_COUNT) {      //默认最尾端、
                    mSearchHistoryLists.remove(0);
                    mSearchHistoryLists.add(mSearchHistoryLists.size(), searchInput);
                } else {
                    mSearchHistoryLists.add(searchInput);
                }
            } else {       // 如果 mSearchHistoryLists 中有 searchInput
                // Terms are appended only when absent, so at most one match exists, and contains()
                // guarantees the index becomes valid.
                int inputIndex = -1;

                for (int i = 0; i < mSearchHistoryLists.size(); i++) {
                    if (searchInput.equals(mSearchHistoryLists.get(i))) {
                        inputIndex = i;
                    }
                }

                // remove(int) removes by position here, not by value.
                mSearchHistoryLists.remove(inputIndex);
                mSearchHistoryLists.add(mSearchHistoryLists.size(), searchInput);

            }
            //save history
            mStorageListSPUtils.saveDataList(TAG_SEARCH_HISTORY, mSearchHistoryLists);
            mSearchHistoryFl.removeAllViews();
            initView();

            //步入下个Activity
            Intent intent = new Intent(EFirstImplementionsActivity.this, ESearchActivity.class);
            intent.putExtra("data", searchInput);      //将点击搜索看的内容作为参数来传输
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back and cancel both return to normal mode.
            case R.id.header_back_image:        //返回上一层页面
                showsearchkey(0);
                break;
            case R.id.header_cancel_tv:        //取消搜索，恢复到初始状态
                showsearchkey(0);
                break;
            case R.id.search_delete_history:    //删除历史搜索记录
                AlertDialog.Builder dialogBuilder = new AlertDialog
                        .Builder(EFirstImplementionsActivity.this)
                        .setMessage(this.getResources().getString(R.string.app_commit_delete_history))
                        .setCancelable(false)
                        .setPositiveButton(this.getResources().getString(R.string.app_delete_confirm),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Deleting clears storage, the in-memory list and the
                                        // chips, then hides the history area.
                                        mStorageListSPUtils.removeDateList(TAG_SEARCH_HISTORY);
                                        mSearchHistoryLists.clear();
                                        mSearchHistoryFl.removeAllViews();
                                        mSearchListLayout.setVisibility(View.GONE);
                                    }
                                }).setNegativeButton(this.getResources().getString(R.string.app_delete_cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                dialogBuilder.create().show();
                break;
            case R.id.search_header_image:        //处理开始搜索
                processAction();
                break;
            // Tapping the field enters search mode; this click arrives only because normal mode
            // disables touch focus.
            case R.id.search_header_tv:
                showsearchkey(1);
                break;
        }
    }

}
