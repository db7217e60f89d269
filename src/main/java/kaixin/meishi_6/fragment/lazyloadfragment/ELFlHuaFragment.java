/*
 * Lists network results for the topic held by ELFlHuaActivity in a pull-to-refresh list, and opens
 * EthreelistActivity for a tapped row. Loading starts in lazyLoad1 from the base class:
 * XRecyclerView's refresh calls onRefresh, which after 500 ms asks EGetNetworkData for the first
 * rows with offset "0". Scrolling to the end asks for more, using the current row count as the
 * offset. Results come back through the callback set in init: entryactivity replaces the rows and
 * loadmoredata appends them, and either may set loadend so the footer reads 加载完成.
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
import kaixin.meishi_6.ELFlHuaActivity;
import kaixin.meishi_6.EMyDecoration;
import kaixin.meishi_6.EthreelistActivity;
import kaixin.meishi_6.R;
import kaixin.meishi_6.serializable.Etingshulist;
import kaixin.meishi_6.utils.EGetNetworkData;
import kaixin.meishi_6.utils.ESpaceItemDecoration;

public class ELFlHuaFragment extends ELazyloadFragment implements XRecyclerView.LoadingListener {
    private static final int FOOT_VIEW = 1;
    private XRecyclerView recyclerView;
    private List<Etingshulist> secdatas = new ArrayList<>();
    private CommonAdapter<Etingshulist> adapter;
    private ImageLoader imageLoader;
    private Handler handler=new Handler();
    private TextView title=null;
    // Set once the list has ended, so a footer made afterwards also reads 加载完成.
    private boolean loadend=false;
    private EGetNetworkData mtingshudata;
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
        // The callback below uses adapter, which is assigned further down; it only runs after a
        // request, and requests start from lazyLoad1 once init has finished.
        mtingshudata = new EGetNetworkData(getActivity());
        mtingshudata.setCallBack(new EGetNetworkData.EntryActivityCallback() {
            @Override
            public void entryactivity(List<Etingshulist> value) {
                // A refresh replaces the rows shown.
                secdatas.clear();
                secdatas.addAll(value);
                adapter.notifyDataSetChanged();
                // Ends the refresh header, then shows the activity's layout and hides its loading
                // view.
                recyclerView.refreshComplete();
                mActivity.showsecflayout(true);
                mActivity.showloading(false);
                // A first batch of fewer than 10 rows means there is nothing more; e.g. 6 rows
                // sets loadend.
                if (value.size() < 10) {
                    loadend = true;
                    if (title != null) {
                        title.setText("加载完成");
                    }
                }
            }

            @Override
            public void loadmoredata(List<Etingshulist> value) {
                // The batch is appended even when empty; only an empty batch ends the list here.
                secdatas.addAll(value);
                if (value.size() == 0) {
                    loadend = true;
                    if (title != null) {
                        title.setText("加载完成");
                    }
                }
                adapter.notifyDataSetChanged();
                // Lets XRecyclerView call onLoadMore again.
                recyclerView.loadMoreComplete();
            }


            @Override
            public void showlayout() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                }
                if (mActivity != null) {
                    mActivity.showsecflayout(true);
                    mActivity.showloading(false);
                }
            }
        });
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // convert stays empty because onBindViewHolder binds the rows itself and skips the footer.
        adapter = new CommonAdapter<Etingshulist>(getActivity(), R.layout.item, secdatas) {
            @Override
            protected void convert(ViewHolder viewHolder, Etingshulist item, int position) {

            }


            @Override
            public void onBindViewHolder(final ViewHolder holder, final int position) {
                // The footer position has no row, so nothing is bound there.
                if (position < secdatas.size()) {
                    holder.setText(R.id.itemtitle, secdatas.get(position).getThreefenlei());
                    holder.setText(R.id.itemmiaosu, secdatas.get(position).getMiaoshu());
                    holder.setText(R.id.itemrenshu, secdatas.get(position).getRenshu());
                    holder.setText(R.id.itemriqi, secdatas.get(position).getShijian());
                    NetworkImageView pictrue = (NetworkImageView) holder.itemView.findViewById(R.id.itemImageNetworkGrid);
                    pictrue.setImageUrl(secdatas.get(position).getTupian(), imageLoader);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the position captured at bind time; the tapped row's
                            // threefenlei and image URL go along as "data" and "tupian".
                            Intent intent =new Intent(getActivity(), EthreelistActivity.class);
                            intent.putExtra("data",secdatas.get(position).getThreefenlei());
                            intent.putExtra("tupian",secdatas.get(position).getTupian());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public int getItemViewType(int position) {
                // 最后一个item设置为footerView
                if (position == secdatas.size()) {
                    return FOOT_VIEW;
                }
                return super.getItemViewType(position);
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == FOOT_VIEW) {
                    // Inflated without a parent and wrapped in MyyViewHolder1, which links its
                    // text to the fragment.
                    View inflate = View.inflate(getActivity(), R.layout.wrecyclerview_footer, null);
                    return new MyyViewHolder1(getActivity(), inflate);
                }
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public int getItemCount() {
                // One extra row for the footer, as in EBendStroeFragment.
                return secdatas.size() + 1;
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(this);
    }


    @Override
    public void lazyLoad1() {
        recyclerView.refresh();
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

    @Override
    public void onLoadMore() {
        // mActivity is the base field, typed EBaseActivity, so it is cast to ELFlHuaActivity to
        // read topics, and the host must be that class. The last argument is the current row count
        // as text; e.g. with 20 rows shown it sends "20".
        mtingshudata.getmoreResult("", ((ELFlHuaActivity)mActivity).topics, "", "2",Integer.toString(secdatas.size()));
    }
    private void initdata(){
        // The same request as onLoadMore but from offset "0"; its result reaches entryactivity.
        mtingshudata.getResult("", ((ELFlHuaActivity)mActivity).topics, "", "2","0");
}
    public class MyyViewHolder1 extends com.zhy.adapter.recyclerview.base.ViewHolder {
        public MyyViewHolder1(Context context, View itemView) {
            super(context, itemView);
            // Stores the footer's TextView in the fragment so later results can change it, and
            // shows 加载完成 at once if the list has already ended.
            title = (TextView) itemView.findViewById(R.id.loadtext);
            if (loadend) {
                title.setText("加载完成");
            }
        }



    }

}
