/*
 * Outer list adapter that turns a flat list of Etingshulist items into rows, one per distinct page
 * number. The constructor copies the items and collects their page numbers, deduplicated in
 * first-seen order, and that count sets the row total. On each bind, row p picks the items whose
 * page equals p and hands them to a horizontal inner adapter: row 1 uses ETuiJianHolder with
 * ETuiJianAdapter, every other row EGridviewHolder with ESubGridviewAdapter. Rows line up with
 * pages only when page numbers run 0, 1, 2 without gaps.
 */
package kaixin.meishi_6.normalrecycleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kaixin.meishi_6.R;
import kaixin.meishi_6.serializable.Etingshulist;
import kaixin.meishi_6.utils.ESpaceItemDecoration;

public class EExampleAdapter extends CommonAdapter {
    /**
     * This adapter's own copy of the items; later changes to the caller's list do not reach it.
     */
    public List<Etingshulist> datas = new ArrayList<Etingshulist>();
    List<Etingshulist> fenleidatas = new ArrayList<>();
    /**
     * Page numbers as strings after deduplication; its size is the row count.
     */
    List<String> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * The context argument goes only to super; the context field is filled later, from the parent
     * view in onCreateViewHolder.
     */
    public EExampleAdapter(Context context, int layoutId, List<Etingshulist> datas) {
        super(context, layoutId, datas);
        // Null or empty input returns early, leaving datas and list empty, so getItemCount returns
        // 0 and no rows show.
        if (datas == null || datas.size() == 0) {
            return;
        }
        this.datas.addAll(datas);
        // Example: items with pages 0, 0, 1, 2, 2 give "0","0","1","2","2", which deduplicates to
        // "0","1","2", giving three rows.
        for (int i = 0; i < datas.size(); i++) {
            list.add(Integer.toString(datas.get(i).getFenye()));
        }
        //List去重
        removeDuplicate(list);
    }

    /**
     * Rebuilds the given list in place through a LinkedHashSet, which drops repeats but keeps
     * first-occurrence order: "2","0","2","1" becomes "2","0","1". It returns the same list object
     * it received.
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row count is the number of distinct pages, which can never exceed the item count, so
        // every real row passes this check.
        if (position<datas.size()) {
            // A single shared list is reused for every row; the inner adapters copy it and count
            // their own copy, as it is cleared again.
            fenleidatas.clear();
            for (int i = 0; i < datas.size(); i++) {
                // Row p collects every item whose page equals p; with pages 0, 0, 1, 2, 2, row 2
                // gets the last two items.
                if (datas.get(i).getFenye() == position) {
                    fenleidatas.add(datas.get(i));
                }
            }
            // The cases mirror onCreateViewHolder, which makes an ETuiJianHolder for row 1 and an
            // EGridviewHolder otherwise; each instanceof check confirms the holder type before its
            // nested list is cast and used.
            switch (position) {
                case 0: {
                    // A recycled holder keeps the spacing decoration it already has.
                    if (holder instanceof EGridviewHolder) {
                        if (((EGridviewHolder) holder).rv.getItemDecorationCount() == 0) {
                            ((EGridviewHolder) holder).rv.addItemDecoration(new ESpaceItemDecoration(30, 0));
                        }
                        ((EGridviewHolder) holder).rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        ((EGridviewHolder) holder).rv.setAdapter(new ESubGridviewAdapter(context, 0, fenleidatas));
                    }
                    break;
                }
                case 1: {
                    if (holder instanceof ETuiJianHolder) {
                        if (((ETuiJianHolder) holder).rv.getItemDecorationCount() == 0) {
                            ((ETuiJianHolder) holder).rv.addItemDecoration(new ESpaceItemDecoration(30,0));
                        }
                        ((ETuiJianHolder) holder).rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        ((ETuiJianHolder) holder).rv.setAdapter(new ETuiJianAdapter(context, 0, fenleidatas));
                    }
                    break;
                }
                // Rows 2 and above are bound exactly like row 0.
                default: {
                    if (holder instanceof EGridviewHolder) {
                        if (((EGridviewHolder) holder).rv.getItemDecorationCount() == 0) {
                            ((EGridviewHolder) holder).rv.addItemDecoration(new ESpaceItemDecoration(30,0));
                        }
                        ((EGridviewHolder) holder).rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        ((EGridviewHolder) holder).rv.setAdapter(new ESubGridviewAdapter(context, 0, fenleidatas));
                    }
                    break;
                }

            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Binding uses this context, which is safe because RecyclerView always creates a holder
        // before binding it.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // Every type inflates the same layout; only the holder class differs, with type 1 making
        // ETuiJianHolder and all other types EGridviewHolder.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.fragment_page_item, parent, false);
                return new EGridviewHolder(context, view);
            case 1:
                view = inflater.inflate(R.layout.fragment_page_item, parent, false);
                return new ETuiJianHolder(context, view);
            case 2:
                view = inflater.inflate(R.layout.fragment_page_item, parent, false);
                return new EGridviewHolder(context, view);
            default:
                view = inflater.inflate(R.layout.fragment_page_item, parent, false);
                return new EGridviewHolder(context, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row position is its view type: row 1 gets the recommended-row holder.
        return position;
    }

    @Override
    public int getItemCount() {
        // One row per distinct page.
        return list.size();
    }
}
