/*
 * A generic ViewHolder base that inflates its own row layout into the parent and offers
 * refreshData for subclasses to show one item of type T.
 */
package kaixin.meishi_6.ryryclyview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 对ViewHolder 进行抽象和封装，BaseHolder只关心VIewHolder的实现和View实例化，除此之外的网络操作、adapter、protocol都由其调用者完成
 *
 */
public class EBaseHolder<T> extends RecyclerView.ViewHolder {
    //---------------------------- 构造方法
    public EBaseHolder(int layoutId, ViewGroup parent, int viewType) {
        // The row is inflated without being attached, because RecyclerView adds holder views
        // itself.
        super(((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId,parent,false));
    }
    // 用于更新每个Holder对应的数据
    public void refreshData(T data, int position) {
    }
}
