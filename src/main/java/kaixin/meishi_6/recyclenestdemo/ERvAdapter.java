/*
 * Groups a flat programme list by category when the adapter is built. The result is three parallel
 * lists indexed by row: the category name, the category's index in the fenlei array, and its
 * items. Binding fills each row's title and gives the row's nested RecyclerView a new ERvvAdapter
 * over that row's items.
 */
package kaixin.meishi_6.recyclenestdemo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.R;
import kaixin.meishi_6.serializable.Etingshulist;

/**
 * Outer list of the nested demo: one row per category name that has programmes in the list, each
 * row titled with the name and listing those programmes through an ERvvAdapter.
 */
public class ERvAdapter extends RecyclerView.Adapter<ERvAdapter.ViewHolder> {
    private final Context mContext;
    private final List<String> mNames = new ArrayList<>();
    /**
     * This holds the index in fenlei, not the row index. With fenlei {A, B, C} and items only in A
     * and C, there are two rows, and their positions are 0 and 2.
     */
    private final List<Integer> mPositions = new ArrayList<>();
    private final List<List<Etingshulist>> mGroups = new ArrayList<>();

    public ERvAdapter(Context context, List<Etingshulist> list, String[] fenlei) {
        mContext = context;
        for (int i = 0; i < fenlei.length; i++) {
            List<Etingshulist> group = new ArrayList<>();
            // Items keep their list order within a group. An item whose secondfenlei matches no
            // name is dropped, and a name listed twice in fenlei yields two identical rows.
            for (Etingshulist item : list) {
                if (fenlei[i].equals(item.getSecondfenlei())) {
                    group.add(item);
                }
            }
            if (!group.isEmpty()) {
                mNames.add(fenlei[i]);
                mPositions.add(i);
                mGroups.add(group);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(mNames.get(position));
        // A new inner adapter is made on each bind, so a recycled row never shows the previous
        // row's items.
        holder.list.setAdapter(new ERvvAdapter(mContext, mGroups.get(position), mPositions.get(position)));
    }

    @Override
    public int getItemCount() {
        return mGroups.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RecyclerView list;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.rv_title);
            list = view.findViewById(R.id.rv_list);
            list.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // The inner list does not scroll on its own; drags go to the outer list instead.
            list.setNestedScrollingEnabled(false);
        }
    }
}
