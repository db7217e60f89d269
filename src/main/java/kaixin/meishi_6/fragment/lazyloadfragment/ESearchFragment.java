/*
 * Lists rows fetched for the host activity's first topic through EGetNetworkData and shows them in
 * an XRecyclerView with pull-to-refresh and load-more. A refresh, whether pulled or started by
 * lazyLoad1, waits 500 ms and then asks for the first page. Load-more asks again with the current
 * row count. Results come back through the callback set in init, which replaces or appends rows in
 * secdatas1 (the list the adapter reads) and sets loadend and the footer text once no more rows
 * are expected. Tapping a row opens EthreelistActivity for that row.
 */
package kaixin.meishi_6.fragment.lazyloadfragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import kaixin.meishi_6.EMyDecoration;
import kaixin.meishi_6.ESearchActivity;
import kaixin.meishi_6.EthreelistActivity;
import kaixin.meishi_6.R;
import kaixin.meishi_6.serializable.Etingshulist;
import kaixin.meishi_6.utils.EGetNetworkData;
import kaixin.meishi_6.utils.ESpaceItemDecoration;

public class ESearchFragment extends ELazyloadFragment implements XRecyclerView.LoadingListener {
    private XRecyclerView recyclerView1;
    private CommonAdapter<Etingshulist> adapter;
    private List<Etingshulist> secdatas1 = new ArrayList<>();
    /**
     * Tied to the looper of the thread that builds the fragment; onRefresh posts its delayed
     * request here.
     */
    private Handler handler = new Handler();
    /**
     * Footer label, set by MyyViewHolder when the footer row is made; it stays null until then,
     * which is why the callbacks check it before writing.
     */
    private TextView title1 = null;
    // Set once the list has ended, so a footer made afterwards also reads 加载完成.
    private boolean loadend = false;
    /**
     * View type of the extra last row; getItemViewType returns it only for position
     * secdatas1.size().
     */
    private static final int FOOT_VIEW1 = 1;
    private ImageLoader imageLoader;
    private ESearchActivity mActivity;
    private EGetNetworkData mtingshudata;

    /**
     * The host must be an ESearchActivity or the cast throws ClassCastException; its topics and
     * its content and loading views are used below.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = ((ESearchActivity) getActivity());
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
        // The loader comes from the application singleton and is reused for every row image.
        if (imageLoader == null) {
            imageLoader = EApplicationController.getInstance().getImageLoader();
        }
        // A first page replaces the rows; a further page is appended.
        mtingshudata = new EGetNetworkData(getActivity());
        mtingshudata.setCallBack(new EGetNetworkData.EntryActivityCallback() {
            @Override
            public void entryactivity(List<Etingshulist> texts) {
                secdatas1.clear();
                secdatas1.addAll(texts);
                adapter.notifyDataSetChanged();
                recyclerView1.refreshComplete();
                // Shows the host's content and hides its loading view; onRefresh hid the content
                // before sending the request.
                mActivity.showsecflayout(true);
                mActivity.showloading(false);
                // A first page shorter than 10 rows is taken to mean nothing more is left.
                if (texts.size() < 10) {
                    loadend = true;
                    if (title1 != null) {
                        title1.setText("加载完成");
                    }
                }
            }

            @Override
            public void loadmoredata(List<Etingshulist> text) {
                secdatas1.addAll(text);
                // An empty load-more page marks the end.
                if (text.size() == 0) {
                    loadend = true;
                    if (title1 != null) {
                        title1.setText("加载完成");
                    }
                }
                adapter.notifyDataSetChanged();
                // Ends the list's load-more state, as refreshComplete ends the refresh state in
                // entryactivity.
                recyclerView1.loadMoreComplete();
            }

            // Restores the views without changing the rows or loadend, checking each reference for
            // null, unlike entryactivity.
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
        // R.layout.item is handed to the base adapter, but binding is done in onBindViewHolder
        // below, so convert is left empty.
        adapter = new CommonAdapter<Etingshulist>(getActivity(), R.layout.item, secdatas1) {
            @Override
            protected void convert(ViewHolder holder, Etingshulist s, final int position) {
            }

            // Binds only real rows, because the footer position equals secdatas1.size() and fails
            // the check. Example: with 3 rows, positions 0 to 2 are bound and position 3 is the
            // footer.
            public void onBindViewHolder(ViewHolder holder, final int position) {
                if (position < secdatas1.size()) {
                    holder.setText(R.id.itemtitle, secdatas1.get(position).getThreefenlei());
                    holder.setText(R.id.itemmiaosu, secdatas1.get(position).getMiaoshu());
                    holder.setText(R.id.itemrenshu, secdatas1.get(position).getRenshu());
                    holder.setText(R.id.itemriqi, secdatas1.get(position).getShijian());
                    NetworkImageView picture = (NetworkImageView) holder.itemView.findViewById(R.id.itemImageNetworkGrid);
                    picture.setImageUrl(secdatas1.get(position).getTupian(), imageLoader);
                    // The click reads the row at the captured position when tapped, so the list
                    // must still hold that index then.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), EthreelistActivity.class);
                            // Hands the row's image URL and its threefenlei value to
                            // EthreelistActivity under the keys tupian and data.
                            intent.putExtra("tupian", secdatas1.get(position).getTupian());
                            intent.putExtra("data", secdatas1.get(position).getThreefenlei());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The footer is inflated without a parent and wrapped in MyyViewHolder, which
                // wires title1.
                if (viewType == FOOT_VIEW1) {
                    View inflate = View.inflate(getActivity(), R.layout.wrecyclerview_footer, null);
                    return new MyyViewHolder(getActivity(), inflate);
                }
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public int getItemViewType(int position) {
                // True only when position equals secdatas1.size(). Example: with 10 rows,
                // positions run 0 to 10 and only 10 is the footer.
                if ((position + 1) == secdatas1.size() + 1) {
                    return FOOT_VIEW1;
                }
                return super.getItemViewType(position);
            }

            @Override
            public int getItemCount() {
                // One more than the data, so the footer row exists even when there are no rows.
                return secdatas1.size() + 1;
            }


        };
        recyclerView1.setAdapter(adapter);
        recyclerView1.setPullRefreshEnabled(true);
        recyclerView1.setLoadingListener(this);
    }

    /**
     * Creating this footer holder points the fragment's title1 at this footer's text view, and
     * shows the end text at once if loadend is already set.
     */
    public class MyyViewHolder extends ViewHolder {
        public MyyViewHolder(Context context, View itemView) {
            super(context, itemView);
            title1 = (TextView) itemView.findViewById(R.id.loadtext);
            if (loadend) {
                title1.setText("加载完成");
            }
        }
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
     * entryactivity or showlayout shows the content again.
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
     * Passes the current row count as the last argument, so with 10 rows loaded it sends 10; the
     * new rows arrive through loadmoredata.
     */
    @Override
    public void onLoadMore() {
        mtingshudata.getmoreResult("", "", mActivity.topics[0],"4", Integer.toString(secdatas1.size()));

    }

    /**
     * Same topic and type 4 as onLoadMore, but with 0 as the last argument; the rows arrive
     * through entryactivity.
     */
    private void initdata() {
        mtingshudata.getResult("", "", mActivity.topics[0], "4","0");
    }
}
