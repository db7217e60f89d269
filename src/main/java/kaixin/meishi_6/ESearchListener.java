package kaixin.meishi_6;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import kaixin.meishi_6.utils.EKeys;

/**
 * Toggles an inline search box with its keyboard and opens the result list when a search is
 * submitted.
 */
public class ESearchListener  implements View.OnClickListener,TextView.OnEditorActionListener {
    private EditText edit_search;
    private Context mcontext;
    private ImageView msearch;
    private boolean search_flag = false;

    //启动搜索
    public  ESearchListener(Context context,ImageView search,EditText editsearch, TextView mtitle,String mtext) {
        this.msearch= search;
        edit_search = editsearch;
        mcontext = context;
        mtitle.setText(mtext);
    }

    public void  hideeditsearch() {
        edit_search.setVisibility(View.GONE);
        search_flag =false;
        edit_search.clearFocus();
    }

    /**
     * search_flag tracks whether the box is shown, so each click flips between showing it with
     * the keyboard and hiding both.
     */
    public void onClick(View v) { //显示搜索内容
        if ( ! search_flag ) {
            edit_search.setVisibility(View.VISIBLE);
            edit_search.setBackgroundResource(R.color.white);
            search_flag = true;
            edit_search.setFocusable(true);
            edit_search.setFocusableInTouchMode(true);
            edit_search.requestFocus();

            //拉起键盘
            InputMethodManager inputManager = (InputMethodManager) edit_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(edit_search, 0);
        }
        else {
            edit_search.setVisibility(View.GONE);
            search_flag = false;
            edit_search.clearFocus();
            InputMethodManager imm = (InputMethodManager)mcontext. getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding goes through the decor view token, so mcontext must be an Activity or this
            // cast throws.
            imm.hideSoftInputFromWindow(((Activity)mcontext).getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) { //搜索完毕
        // IME_NULL covers the hardware Enter key and IME_ACTION_SEARCH the keyboard's search
        // button.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Only key-driven actions come with a non-null event; a soft-keyboard action that
            // arrives without one starts the search too.
            Intent intent = new Intent(this.mcontext.getApplicationContext(), EAutolistactivity.class);
            intent.putExtra("neirong",v.getText().toString());
            // Stores the "cur_search" flag before the result list opens, so that screen can
            // read it.
            EKeys.putStrsharevalue("cur_search","1");
            mcontext.startActivity(intent);

        }
        // Returns false so the editor still handles the action itself.
        return false;
    }
}
