package com.ali.video.player;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表适配器基类：one page per item. Subclasses create the holders and bind their own views,
 * calling super.onBindViewHolder so the cover (first frame) is loaded. The list is filled by
 * AlivcVideoListView.
 */
public abstract class BaseVideoListAdapter<VH extends BaseVideoListAdapter.BaseHolder, T extends BaseVideoSourceModel>
        extends RecyclerView.Adapter<VH> {

    protected Context context;

    protected List<T> list;

    public BaseVideoListAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public BaseVideoListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Glide.with(holder.itemView).load(list.get(position).getFirstFrame()).into(holder.getCoverView());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A holder leaving the screen goes back to its cover.
     */
    @Override
    public void onViewRecycled(@NonNull VH holder) {
        super.onViewRecycled(holder);
        holder.resetView();
    }

    T getItem(int position) {
        return list.get(position);
    }

    /**
     * Replaces the items; null empties the list.
     */
    @SuppressWarnings("unchecked")
    void setData(List<? extends BaseVideoSourceModel> data) {
        list.clear();
        if (data != null) {
            list.addAll((List<T>) data);
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    void addData(List<? extends BaseVideoSourceModel> data) {
        int start = list.size();
        list.addAll((List<T>) data);
        notifyItemRangeInserted(start, data.size());
    }

    public abstract static class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * 封面
         */
        public abstract ImageView getCoverView();

        /**
         * 播放器容器
         */
        public abstract ViewGroup getContainerView();

        /**
         * Back to the not-playing look, when the item stops being the current one.
         */
        public abstract void resetView();
    }
}
