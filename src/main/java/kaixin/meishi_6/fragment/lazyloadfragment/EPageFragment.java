/*
 * Each instance finds its topic by its own index in ESecFlActivity.fragments and reads topics at
 * that index, so the fragment must be in that list and the two must line up. Loading starts in
 * lazyLoad1: XRecyclerView's refresh calls onRefresh, which after 500 ms asks EGetNetworkData for
 * the first rows from offset "0". Scrolling to the end asks again with the current row count as
 * the offset. The callback set in init replaces the rows on a refresh and appends them on a
 * load-more, and sets loadend so the footer reads 加载完成.
 */
package kaixin.meishi_6.fragment.lazyloadfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.EMyDecoration;
import kaixin.meishi_6.ESecFlActivity;
import kaixin.meishi_6.EthreelistActivity;
import kaixin.meishi_6.R;
import kaixin.meishi_6.serializable.Etingshulist;
import kaixin.meishi_6.utils.EGetNetworkData;
import kaixin.meishi_6.utils.ESpaceItemDecoration;

/**
 * Lists network results for the topic of its own ViewPager page in ESecFlActivity, appended
 * page by page.
 */
public class EPageFragment extends ELazyloadFragment implements XRecyclerView.LoadingListener{
    /**
     * Type of the footer row; getItemViewType returns it only for the position just past the last
     * row.
     */
    private static final int FOOT_VIEW1 = 1;
    private XRecyclerView recyclerView1;
    private List<Etingshulist> secdatas1 = new ArrayList<>();
    private CommonAdapter<Etingshulist> adapter;
    private ImageLoader imageLoader;
    private Handler handler=new Handler();
    private TextView title1=null;
    // Set once the list has ended, so a footer made afterwards also reads 加载完成.
    private boolean loadend=false;
    private EGetNetworkData mtingshudata;
    @Override
    public int setContentView() {
        return R.layout.fragment_page;
    }

    @Override
    public void init() {

        recyclerView1 = (XRecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView1.addItemDecoration(new ESpaceItemDecoration(0, 30));
        recyclerView1.addItemDecoration(new EMyDecoration());
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (imageLoader == null) {
            imageLoader = EApplicationController.getInstance().getImageLoader();
        }
        mtingshudata = new EGetNetworkData(getActivity());
        // The callback uses adapter, which is assigned further down; it only runs after a request,
        // and requests start in lazyLoad1 after init.
        mtingshudata.setCallBack(new EGetNetworkData.EntryActivityCallback() {
            @Override
            public void entryactivity(List<Etingshulist> value) {
                // A refresh replaces the rows shown.
                secdatas1.clear();
                secdatas1.addAll(value);
                adapter.notifyDataSetChanged();
                // Ends the refresh header, then shows the activity's layout and hides its loading
                // view.
                recyclerView1.refreshComplete();
                mActivity.showsecflayout(true);
                mActivity.showloading(false);
                // A first batch of fewer than 10 rows ends the list; e.g. 4 rows sets loadend, and
                // the footer reads 加载完成 once it exists.
                if (value.size() < 10) {
                    loadend = true;
                    if (title1 != null) {
                        title1.setText("加载完成");
                    }
                }
            }

            @Override
            public void loadmoredata(List<Etingshulist> value) {
                // The batch is appended even when empty; only an empty batch ends the list here.
                secdatas1.addAll(value);
                if (value.size() == 0) {
                    loadend = true;
                    if (title1 != null) {
                        title1.setText("加载完成");
                    }
                }
                adapter.notifyDataSetChanged();
                // Lets XRecyclerView call onLoadMore again.
                recyclerView1.loadMoreComplete();
            }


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
        recyclerView1.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // convert stays empty because onBindViewHolder binds the rows itself and leaves the footer
        // alone.
        adapter = new CommonAdapter<Etingshulist>(getActivity(), R.layout.item, secdatas1) {
            @Override
            protected void convert(ViewHolder viewHolder, Etingshulist item, int position) {

            }


            @Override
            public void onBindViewHolder(final ViewHolder holder, final int position) {
                // The footer position has no row; with 8 rows, position 8 binds nothing.
                if (position < secdatas1.size()) {
                    holder.setText(R.id.itemtitle, secdatas1.get(position).getThreefenlei());
                    holder.setText(R.id.itemmiaosu, secdatas1.get(position).getMiaoshu());
                    holder.setText(R.id.itemrenshu, secdatas1.get(position).getRenshu());
                    holder.setText(R.id.itemriqi, secdatas1.get(position).getShijian());
                    NetworkImageView pictrue = (NetworkImageView) holder.itemView.findViewById(R.id.itemImageNetworkGrid);
                    pictrue.setImageUrl(secdatas1.get(position).getTupian(), imageLoader);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the tapped row's threefenlei as "data" and its image URL as
                            // "tupian"; position is the one captured when the row was bound.
                            Intent intent =new Intent(getActivity(), EthreelistActivity.class);
                            intent.putExtra("data",secdatas1.get(position).getThreefenlei());
                            intent.putExtra("tupian",secdatas1.get(position).getTupian());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public int getItemViewType(int position) {
                // 最后一个item设置为footerView
                if (position == secdatas1.size()) {
                    return FOOT_VIEW1;
                }
                return super.getItemViewType(position);
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == FOOT_VIEW1) {
                    // Inflated without a parent and wrapped in MyyViewHolder, which links its text
                    // to the fragment.
                    View inflate = View.inflate(getActivity(), R.layout.wrecyclerview_footer, null);
                    return new MyyViewHolder(getActivity(), inflate);
                }
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public int getItemCount() {
                // One extra row for the footer.
                return secdatas1.size() + 1;
            }
        };
        recyclerView1.setAdapter(adapter);
        recyclerView1.setPullRefreshEnabled(true);
        recyclerView1.setLoadingListener(this);

    }


    @Override
    public void lazyLoad1() {
        // Starts XRecyclerView's refresh, which calls onRefresh through the listener set in init.
        recyclerView1.refresh();
    }

    @Override
    public void onRefresh() {
        // The load runs 500 ms later through the handler; the activity's layout stays hidden until
        // a callback shows it again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mActivity. showsecflayout(false);
               initdata();
            }
        }, 500L);
    }

    /**
     * indexOf gives -1 for a fragment missing from the list, and the topics lookup then throws.
     * E.g. the third page, at index 2, uses topics[2] and sends the current row count, say "20",
     * as the offset.
     */
    @Override
    public void onLoadMore() {
        // The topic is the one of the page that holds this fragment.
        mtingshudata.getmoreResult("", ((ESecFlActivity)mActivity).topics[((ESecFlActivity)mActivity).fragments.indexOf(this)], "", "2",Integer.toString(secdatas1.size()));
    }
    private void initdata(){
        // The same topic lookup as onLoadMore, from offset "0"; its result reaches entryactivity.
        mtingshudata.getResult("", ((ESecFlActivity)mActivity).topics[((ESecFlActivity)mActivity).fragments.indexOf(this)], "", "2","0");
}
    public class MyyViewHolder extends com.zhy.adapter.recyclerview.base.ViewHolder {
        public MyyViewHolder(Context context, View itemView) {
            super(context, itemView);
            // Keeps the footer's TextView in the fragment so later results can set 加载完成, and sets
            // it at once if the list has already ended.
            title1= (TextView) itemView.findViewById(R.id.loadtext);
            if (loadend) {
                title1.setText("加载完成");
            }
        }



    }

}
