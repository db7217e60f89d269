// Stand-in for the XRecyclerView library (no registry serves it): a RecyclerView with pull to
// refresh and load-more on reaching the last row, with only the members the app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /** Starts a refresh at once: onRefresh runs before this returns. */
    public void refresh() {
        if (pullRefreshEnabled && listener != null) {
            refreshing = true;
            listener.onRefresh();
        }
    }

    /** Ends the refresh and any load-more, so that paging can go on after a failed page. */
    public void refreshComplete() {
        refreshing = false;
        loadingMore = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP && !refreshing && !canScrollVertically(-1)
                && e.getY() - downY > getHeight() / 5f) {
            refresh();
        }
        return super.onTouchEvent(e);
    }

    /** Calls onLoadMore once when the list comes to rest with its last row shown. */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        Adapter<?> adapter = getAdapter();
        if (state != SCROLL_STATE_IDLE || listener == null || loadingMore || refreshing || adapter == null
                || adapter.getItemCount() == 0 || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        if (lm.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }
}
