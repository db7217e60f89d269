package kaixin.meishi_6;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that loads on reaching the bottom: when its last row shows, it shows the "加载中..."
 * footer and calls RefreshCallBack.onRefreshing once, and asks again only after loadComplete and
 * only when the list has grown since.
 */
public class EAutoRefreshListView extends ListView implements AbsListView.OnScrollListener {
    private final TextView footer;
    private RefreshCallBack callBack;
    private boolean loading;
    private int refreshedAt = -1;

    public EAutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout footerLayout = new LinearLayout(context);
        footer = new TextView(context);
        footer.setText("加载中...");
        footer.setGravity(Gravity.CENTER);
        footer.setMinHeight(60);
        footer.setVisibility(GONE);
        footerLayout.addView(footer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Not selectable, so a tap on it reaches no OnItemClickListener.
        addFooterView(footerLayout, null, false);
        setOnScrollListener(this);
    }

    public void setCallBack(RefreshCallBack callBack) {
        this.callBack = callBack;
    }

    /** Ends the loading state that onRefreshing began and hides the footer. */
    public void loadComplete() {
        loading = false;
        footer.setVisibility(GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount counts the footer, so the last row is at totalItemCount - 2.
        if (callBack != null && !loading && totalItemCount > 1 && totalItemCount != refreshedAt
                && firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
            loading = true;
            refreshedAt = totalItemCount;
            footer.setVisibility(VISIBLE);
            callBack.onRefreshing();
        }
    }

    public interface RefreshCallBack {
        void onRefreshing();
    }
}
