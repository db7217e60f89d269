/*
 * Shows rows read from the local EDetailTingShu store in a pull-to-refresh list, ten at a time,
 * and starts playback when a row is tapped. The base class calls lazyLoad1 once the page is both
 * built and visible. That calls XRecyclerView's refresh, which calls onRefresh, which after 500 ms
 * runs initdata to reload the first rows. Scrolling to the end calls onLoadMore, which appends the
 * next batch using the current row count as its starting point. The adapter shows every row of
 * secdatas plus one footer, whose text turns to 加载完成 once a batch comes back short or empty.
 */
package kaixin.meishi_6.fragment.lazyloadfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.EBendStoreActivity;
import kaixin.meishi_6.EDetailTingShu;
import kaixin.meishi_6.EMyDecoration;
import kaixin.meishi_6.R;
import kaixin.meishi_6.serializable.Etingshulist;
import kaixin.meishi_6.utils.EMusicUtils;
import kaixin.meishi_6.utils.ESpaceItemDecoration;

public class EBendStroeFragment extends ELazyloadFragment implements XRecyclerView.LoadingListener {
    private static final int FOOT_VIEW = 1;
    /**
     * Hides the base class field of the same name; both hold the host activity, but this one is
     * typed as EBendStoreActivity so mPlayService can be reached without a cast.
     */
    public EBendStoreActivity mActivity;
    private XRecyclerView recyclerView;

    private List<Etingshulist> secdatas = new ArrayList<>();
    private CommonAdapter<Etingshulist> adapter;
    private ImageLoader imageLoader;
    private Handler handler=new Handler();
    private TextView title=null;
    // Set once the list has ended, so a footer made afterwards also reads 加载完成.
    private boolean loadend=false;
    /**
     * Created anew on each refresh in initdata and read by onLoadMore, so a load-more relies on a
     * refresh having run first.
     */
    EDetailTingShu historyDao;
    List<Etingshulist> mtingshu=new ArrayList<Etingshulist>();
    private EDetailTingShu mDetailTingShu1;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be an EBendStoreActivity; any other host throws
        // ClassCastException here.
        mActivity= (EBendStoreActivity) getActivity();
    }


    @Override
    public void lazyLoad1() {
        // XRecyclerView's refresh shows the header and calls this fragment's onRefresh, since init
        // registers the fragment as the loading listener.
        recyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        // The reload runs 500 ms later through the handler rather than inside the listener call.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivity. showsecflayout(false);
                initdata();
            }
        }, 500L);
    }

    @Override
    public void onLoadMore() {
        // The number of rows already shown is the starting point of the next batch; e.g. with 20
        // rows shown the store is asked with 20 and 10.
        int initcount=secdatas.size();
        mtingshu.clear();
        mtingshu=historyDao.findhistorySelected(initcount,10);
        // Only an empty batch marks the end here; a partly filled one is still appended, and later
        // scrolls ask again.
        if(mtingshu.size()==0)
        {
            loadend=true;
            if(title!=null){
                title.setText("加载完成");
            }
        }
        secdatas.addAll(mtingshu);
        adapter.notifyDataSetChanged();
        // Ends the load-more state so XRecyclerView can call onLoadMore again.
        recyclerView.loadMoreComplete();
    }
    private void initdata(){
        // A refresh replaces the rows shown.
        secdatas.clear();
        mtingshu.clear();
        historyDao = new EDetailTingShu(getActivity());
        mtingshu=historyDao.findhistorySelected(0,10);
        secdatas.addAll(mtingshu);
        // Fewer than 10 rows in the first batch means there is nothing more; e.g. 7 rows sets
        // loadend, and the footer reads 加载完成.
        if(mtingshu.size()<10)
        {
            loadend=true;
            if (title != null) {
                title.setText("加载完成");
            }
        }
        adapter.notifyDataSetChanged();
        // Ends the refresh header begun in lazyLoad1, then shows the layout that onRefresh hid.
        recyclerView. refreshComplete();
        mActivity. showsecflayout(true);
    }
    @Override
    public int setContentView() {
        return R.layout.fragment_page;
    }

    @Override
    public void init() {
        recyclerView = (XRecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView.addItemDecoration(new ESpaceItemDecoration(0, 30));
        recyclerView.addItemDecoration(new EMyDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (imageLoader == null) {
            imageLoader = EApplicationController.getInstance().getImageLoader();
        }
        // convert is left empty because onBindViewHolder is overridden to bind rows itself and to
        // skip the footer position.
        adapter = new CommonAdapter<Etingshulist>(getActivity(), R.layout.historyitem, secdatas) {
            @Override
            protected void convert(ViewHolder viewHolder, Etingshulist item, int position) {

            }


            @Override
            public void onBindViewHolder(final ViewHolder holder, final int position) {
                // The last position is the footer, which has no row; e.g. with 5 rows, position 5
                // binds nothing.
                if (position < secdatas.size()) {
                    holder.setText(R.id.content, secdatas.get(position).getContent());
                    holder.setText(R.id.threefenlei, secdatas.get(position).getThreefenlei());
                    NetworkImageView pictrue = (NetworkImageView) holder.itemView.findViewById(R.id.itemImageNetworkGrid);
                    pictrue.setImageUrl(secdatas.get(position).getTupian(), imageLoader);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Playback setup and database writes run off the main thread, on a
                            // copy of the list taken here, as the main thread may still append to it.
                            final List<Etingshulist> rows = new ArrayList<>(secdatas);
                            new Thread() {
                                @Override
                                public void run() {
                                    // When mPlayService is null the tap does nothing.
                                    if (mActivity.mPlayService != null) {
                                        // Hands the whole copied list to the player and plays the
                                        // tapped index, then stores that index under "playpos" and
                                        // in mPlayingPosition.
                                        EMusicUtils.setMusicList(rows);
                                        mActivity.mPlayService.play(position);
                                        EApplicationController.getPreferences().edit().putInt("playpos", position).commit();
                                        mActivity.mPlayService.mPlayingPosition=position;
                                        if (mDetailTingShu1 == null) {
                                            mDetailTingShu1=new EDetailTingShu(mActivity);
                                        }
                                        // The queue table is rewritten with every row.
                                        mDetailTingShu1.delall();
                                        for(int i=0;i<rows.size();i++)
                                        {
                                            mDetailTingShu1.insertDetsilNews(rows.get(i));
                                        }
                                    }
                                }
                            }.start();
                        }
                    });
                }
            }
            @Override
            public int getItemViewType(int position) {
                // 最后一个item设置为footerView
                if (position + 1 == secdatas.size() + 1) {
                    return FOOT_VIEW;
                }
                return super.getItemViewType(position);
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == FOOT_VIEW) {
                    // The footer is inflated without a parent and wrapped in MyyViewHolder, which
                    // links its text to the fragment.
                    View inflate = View.inflate(getActivity(), R.layout.wrecyclerview_footer, null);
                    return new MyyViewHolder(getActivity(), inflate);
                }

                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public int getItemCount() {
                // Never less than 1, so an empty list still shows the footer.
                return secdatas.size() + 1;
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);
    }
    public class MyyViewHolder extends com.zhy.adapter.recyclerview.base.ViewHolder {
        public MyyViewHolder(Context context, View itemView) {
            super(context, itemView);
            // Stores the footer's TextView in the fragment so onLoadMore and initdata can change
            // its text later; if the list has already ended, the text is set at once.
            title= (TextView) itemView.findViewById(R.id.loadtext);
            if (loadend) {
                title.setText("加载完成");
            }
        }
    }
}
