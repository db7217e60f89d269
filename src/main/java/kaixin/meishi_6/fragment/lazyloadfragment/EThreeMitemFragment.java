/*
 * Shows two strings handed over by a listener, a description and a keyword, in two rows, with no
 * network fetch of its own. On refresh it waits 500 ms, asks the listener set through
 * setOnDataTransmissionListener for its list, replaces its rows with that list and redraws. Index
 * 0 goes to a description row and index 1 to a keyword row, each with its own view type, holder
 * and layout. The listener must be set before the first refresh runs; EThreeFragment sets it in
 * its init.
 */
package kaixin.meishi_6.fragment.lazyloadfragment;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.EApplicationController;
import kaixin.meishi_6.EBaseActivity;
import kaixin.meishi_6.EMyDecoration;
import kaixin.meishi_6.R;
import kaixin.meishi_6.utils.ESpaceItemDecoration;

public class EThreeMitemFragment extends ELazyloadFragment implements XRecyclerView.LoadingListener {
    private XRecyclerView recyclerView1;
    private CommonAdapter<String> adapter;
    private List<String> datas1 = new ArrayList<>();
    private Handler handler = new Handler();
    private ImageLoader imageLoader;
    private EBaseActivity mActivity;
    /**
     * Single listener; setOnDataTransmissionListener replaces it, and initdata calls it without a
     * null check.
     */
    OnDataTransmissionListener mListener;
    List<String> fenleidatas = new ArrayList<>();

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
        // Layout id 0 is passed because both known view types inflate their own layouts in
        // onCreateViewHolder.
        adapter = new CommonAdapter<String>(getActivity(), 0, datas1) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {

            }

            // position picks the row, and the holder type is checked again before each cast, so a
            // holder of another type is left as it is; row 0 shows the first string.
            public void onBindViewHolder(ViewHolder holder, final int position) {
                if (position < datas1.size()) {
                    switch (position) {
                        case MIAOSU:
                            if (holder instanceof MiaosuHolder) {
                                ((MiaosuHolder) holder).xiangqing1.setText(datas1.get(0));
                            }
                            break;
                        case GUANJIANZI:
                            // All three keyword fields show datas1.get(1).
                            if (holder instanceof GuanjianzHolder) {
                                ((GuanjianzHolder) holder).guanjianzi.setText(datas1.get(1));
                                ((GuanjianzHolder) holder).guanjianzi1.setText(datas1.get(1));
                                ((GuanjianzHolder) holder).guanjianzi2.setText(datas1.get(1));
                            }
                            break;
                        default:
                            break;
                    }

                }
            }

            // View types equal the positions they serve: position 0 is the description row and
            // position 1 is the keyword row.
            public static final int MIAOSU = 0;
            public static final int GUANJIANZI = 1;
            // Both are cached from the first parent seen and reused for every later row.
            private LayoutInflater inflater1;
            private Context context1;

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view;
                if (context1 == null) {
                    context1 = parent.getContext();
                }
                if (inflater1 == null) {
                    inflater1 = LayoutInflater.from(context1);
                }
                // Other view types fall back to the base adapter.
                switch (viewType) {
                    case MIAOSU:
                        view = inflater1.inflate(R.layout.three_miaosuitem, parent, false);
                        return new MiaosuHolder(context1, view);
                    case GUANJIANZI:
                        view = inflater1.inflate(R.layout.three_guanjianziitem, parent, false);
                        return new GuanjianzHolder(context1, view);
                    default:
                        return super.onCreateViewHolder(parent, viewType);
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Maps the position straight to its type, and positions past 1 take the base type;
                // with the two strings from EThreeFragment, only 0 and 1 occur.
                switch (position) {
                    case MIAOSU:
                        return MIAOSU;
                    case GUANJIANZI:
                        return GUANJIANZI;
                }
                return super.getItemViewType(position);
            }

            // The host must be an EBaseActivity or the cast throws.
            @Override
            public void onAttachedToRecyclerView(RecyclerView recyclerView) {
                super.onAttachedToRecyclerView(recyclerView);
                mActivity = ((EBaseActivity) getActivity());
            }

            // One row per string, with no footer row, unlike the lists in ESearchFragment and
            // EThreeFragment.
            @Override
            public int getItemCount() {
                return super.getItemCount();
            }

        };
        recyclerView1.setAdapter(adapter);
        recyclerView1.setPullRefreshEnabled(true);
        recyclerView1.setLoadingListener(this);
    }

    @Override
    public void lazyLoad1() {
        // Starts the list's refresh, which leads into onRefresh below.
        recyclerView1.refresh();
    }

    @Override
    public void onRefresh() {
        //todo 刷新一般是加载默认数据
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //加载第一页的数据
                initdata();
                // The refresh runs on the main thread 500 ms later and replaces the rows.
                adapter.notifyDataSetChanged();
                recyclerView1.refreshComplete();
            }
        }, 500);
    }

    /**
     * Load more fetches nothing; all rows come from the listener on refresh.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Clears first, so a refresh never keeps old strings; an empty list from the listener leaves
     * no rows.
     */
    private void initdata() {
        datas1.clear();
        datas1.addAll(mListener.GetdataTransmission());
    }

    /**
     * Holds a view type number with a getter and setter.
     */
    public class ExampleBaseBean {
        private int viewType;

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }

    /**
     * Adds a string, set at construction, to the view type holder.
     */
    public class miaosutitle extends ExampleBaseBean {
        private String str;

        public miaosutitle(String str) {
            this.str = str;
        }

        public String getStr() {
            return str;
        }
    }

    /**
     * Finds the description text view once when the row is made, so binding only sets text.
     */
    private class MiaosuHolder extends ViewHolder {
        TextView xiangqing1;

        public MiaosuHolder(Context context, View itemView) {
            super(context, itemView);
            xiangqing1 = (TextView) itemView.findViewById(R.id.moremiaosuitem);
        }
    }

    /**
     * Finds the three keyword text views once when the row is made.
     */
    private class GuanjianzHolder extends ViewHolder {
        TextView guanjianzi;
        TextView guanjianzi1;
        TextView guanjianzi2;

        public GuanjianzHolder(Context context, View itemView) {
            super(context, itemView);
            guanjianzi = (TextView) itemView.findViewById(R.id.moreguanjzitem);
            guanjianzi1 = (TextView) itemView.findViewById(R.id.moreguanjzitem1);
            guanjianzi2 = (TextView) itemView.findViewById(R.id.moreguanjzitem2);
        }
    }

    /**
     * Replaces any earlier listener; only the last one set is called.
     */
    public void setOnDataTransmissionListener(OnDataTransmissionListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Supplies the rows' strings: index 0 for the description row and index 1 for the keyword row.
     */
    public interface OnDataTransmissionListener {
        List<String> GetdataTransmission();
    }
}
