/*
 * Lists the rows for the host activity's threefenlei, fetched in pages through EGetNetworkData
 * with type 3, using the same refresh, load-more, footer and end-of-list handling as
 * ESearchFragment. Tapping a row hands the loaded rows to the play queue and starts the play
 * service at that row when it is bound. The same tap records the row in EDetailTingShu history and
 * writes every loaded row as news. init also gives the detail fragment at index 0 of the host's
 * fragments a listener that returns the description and keyword of the playing row, so that
 * fragment reads play state from here.
 */
package kaixin.meishi_6.fragment.lazyloadfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.toolbox.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.EDetailTingShu;
import kaixin.meishi_6.EMyDecoration;
import kaixin.meishi_6.EthreelistActivity;
import kaixin.meishi_6.R;
import kaixin.meishi_6.serializable.Etingshulist;
import kaixin.meishi_6.utils.EGetNetworkData;
import kaixin.meishi_6.utils.EMusicUtils;
import kaixin.meishi_6.utils.ESpaceItemDecoration;

public class EThreeFragment extends ELazyloadFragment implements XRecyclerView.LoadingListener {
    private XRecyclerView recyclerView1;
    private CommonAdapter<Etingshulist> adapter;
    private List<Etingshulist> datas1 = new ArrayList<>();
    private Handler handler = new Handler();
    private TextView title1 = null;
    // Set once the list has ended, so a footer made afterwards also reads 加载完成.
    private boolean loadend = false;
    /**
     * Detail store made in onAttach; a row click clears it, then writes history and news rows.
     */
    private EDetailTingShu mDetailTingShu1;
    /**
     * View type of the extra last row, the footer.
     */
    private static final int FOOT_VIEW1 = 1;
    private ImageLoader imageLoader;
    private EthreelistActivity mActivity;
    private EGetNetworkData mtingshudata;

    /**
     * Creating this footer holder points title1 at this footer's text view, and shows the end text
     * at once if loadend is already set.
     */
    public class MyyViewHolder1 extends ViewHolder {
        public MyyViewHolder1(Context context, View itemView) {
            super(context, itemView);
            title1 = (TextView) itemView.findViewById(R.id.loadtext);
            if (loadend) {
                title1.setText("加载完成");
            }
        }
    }

    /**
     * The host must be an EthreelistActivity or the cast throws; its threefenlei, tupian,
     * fragments and mPlayService are read below.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = ((EthreelistActivity) getActivity());
        mDetailTingShu1 = new EDetailTingShu(getActivity());
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_page;
    }

    @Override
    public void init() {
        recyclerView1 = rootView.findViewById(R.id.recyclerview);
        recyclerView1.addItemDecoration(new ESpaceItemDecoration(0, 30));
        recyclerView1.addItemDecoration(new EMyDecoration());
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (imageLoader == null) {
            imageLoader = EApplicationController.getInstance().getImageLoader();
        }
        mtingshudata = new EGetNetworkData(getActivity());
        mtingshudata.setCallBack(new EGetNetworkData.EntryActivityCallback() {
            @Override
            public void entryactivity(List<Etingshulist> texts) {
                datas1.clear();
                datas1.addAll(texts);
                adapter.notifyDataSetChanged();
                recyclerView1.refreshComplete();
                // Shows the host's content and hides its loading view; onRefresh hid the content
                // before sending the request.
                mActivity.showsecflayout(true);
                mActivity.showloading(false);
                // Example: a first page of 7 rows marks the end at once, and the footer reads 加载完成
                // without any load-more call.
                if (texts.size() < 10) {
                    loadend = true;
                    if (title1 != null) {
                        title1.setText("加载完成");
                    }
                }
            }

            @Override
            public void loadmoredata(List<Etingshulist> text) {
                datas1.addAll(text);
                // Only an empty page ends the list here; a short but non-empty page does not, so
                // one more load-more call is needed to reach the end.
                if (text.size() == 0) {
                    loadend = true;
                    if (title1 != null) {
                        title1.setText("加载完成");
                    }
                }
                adapter.notifyDataSetChanged();
                recyclerView1.loadMoreComplete();

            }

            // Restores the views without changing the rows or loadend, checking each reference for
            // null.
            @Override
            public void showlayout() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (recyclerView1 != null) {
                    recyclerView1.refreshComplete();
                }
                if (mActivity != null) {
                    mActivity.showsecflayout(true);
                    mActivity.showloading(false);
                }
            }
        });
        // The cast needs fragments.get(0) to be an EThreeMitemFragment, and the host must have
        // filled fragments before init runs.
        EThreeMitemFragment fragment = (EThreeMitemFragment) mActivity.fragments.get(0);
        // The listener returns either two strings, description then keyword, or an empty list;
        // EThreeMitemFragment shows index 0 and index 1 in its two rows.
        fragment.setOnDataTransmissionListener(new EThreeMitemFragment.OnDataTransmissionListener() {
            @Override
            public List<String> GetdataTransmission() {
                List<String> datazuhe = new ArrayList<>();
                // Both strings come from the playing row of the play queue, which may come from
                // another programme or from the history; none before the service is bound.
                if (mActivity.mPlayService != null && EMusicUtils.sMusicList.size() > mActivity.mPlayService.mPlayingPosition) {
                    // The size check keeps mPlayingPosition inside the queue, so the get calls
                    // cannot run past its end.
                    datazuhe.add(EMusicUtils.sMusicList.get(mActivity.mPlayService.mPlayingPosition).getXiangqing());
                    datazuhe.add(EMusicUtils.sMusicList.get(mActivity.mPlayService.mPlayingPosition).getGuanjianzi());
                }
                return datazuhe;
            }
        });
        // A divider is added on top of the two decorations above, so this list draws three
        // decorations.
        recyclerView1.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Rows use threeitem; binding is done in onBindViewHolder below, so convert is left empty.
        adapter = new CommonAdapter<Etingshulist>(getActivity(), R.layout.threeitem, datas1) {
            @Override
            protected void convert(ViewHolder holder, Etingshulist s, final int position) {

            }

            public void onBindViewHolder(ViewHolder holder, final int position) {
                // Binds only real rows; position datas1.size() is the footer.
                if (position < datas1.size()) {
                    holder.setText(R.id.itemtitle, datas1.get(position).getContent());
                    holder.setText(R.id.itemriqi, datas1.get(position).getThreeshijian());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The play queue is set to the loaded rows before play, so position
                            // indexes the same rows that this list shows.
                            EMusicUtils.setMusicList(datas1);
                            if (mActivity.mPlayService != null) {
                                mActivity.mPlayService.play(position);
                            }
                            // The row is stamped with its index and with the host's image and
                            // threefenlei before it is stored, so the stored row carries them.
                            datas1.get(position).setPosition(Integer.toString(position));
                            datas1.get(position).setTupian(mActivity.tupian);
                            datas1.get(position).setThreefenlei(mActivity.threefenlei);
                            // delall runs before the history check. The loop below then writes
                            // every loaded row through insertDetsilNews.
                            mDetailTingShu1.delall();
                            // The history lookup uses the threefenlei just copied from the host
                            // together with the row content, so the stamps above must come first;
                            // a row already in history is not inserted again.
                            boolean isadd = mDetailTingShu1.findhistoryCollection(datas1.get(position).getThreefenlei(), datas1.get(position).getContent());
                            if (!isadd) {
                                mDetailTingShu1.insertDetsilHistroy(datas1.get(position));
                            }
                            for (int i = 0; i < datas1.size(); i++) {
                                mDetailTingShu1.insertDetsilNews(datas1.get(i));
                            }
                            // The service may not be bound yet, as above.
                            if (mActivity.mPlayService != null) {
                                // GetdataTransmission reads this index, so the detail fragment
                                // shows this row's strings on its next refresh.
                                mActivity.mPlayService.mPlayingPosition = position;
                            }
                        }
                    });
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Position datas1.size() maps to the footer type; getItemCount counts that row.
                if (position == datas1.size()) {
                    return FOOT_VIEW1;
                }
                return super.getItemViewType(position);
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The footer is inflated without a parent and wrapped in MyyViewHolder1, which
                // wires title1.
                if (viewType == FOOT_VIEW1) {
                    View inflate = View.inflate(getActivity(), R.layout.wrecyclerview_footer, null);
                    return new MyyViewHolder1(getActivity(), inflate);
                }
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public int getItemCount() {
                // One more than the data, so the footer row always exists; with no rows it is the
                // only row.
                return datas1.size() + 1;
            }
        };
        recyclerView1.setAdapter(adapter);
        recyclerView1.setPullRefreshEnabled(true);
        recyclerView1.setLoadingListener(this);
    }

    /**
     * Starts the list's refresh, which leads into onRefresh below.
     */
    @Override
    public void lazyLoad1() {
        recyclerView1.refresh();
    }

    /**
     * After 500 ms on the handler, hides the host's content and asks for the first page;
     * entryactivity or showlayout shows it again.
     */
    @Override
    public void onRefresh() {
        //todo 刷新一般是加载默认数据
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivity.showsecflayout(false);
                //加载第一页的数据
                initdata();
            }
        }, 500);
    }

    /**
     * Passes the current row count as the last argument; with 20 rows loaded it sends 20, and
     * loadmoredata appends the reply.
     */
    @Override
    public void onLoadMore() {
        mtingshudata.getmoreResult("", "", mActivity.threefenlei, "3", Integer.toString(datas1.size()));

    }

    /**
     * First page for the host's threefenlei with type 3 and 0 as the last argument; the reply
     * replaces the rows in entryactivity.
     */
    private void initdata() {
        mtingshudata.getResult("", "", mActivity.threefenlei, "3", "0");

    }
}
