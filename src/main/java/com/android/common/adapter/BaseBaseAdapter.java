package com.android.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 封装好的 ListView 适配器<br>
 * 子类实现 {@link #initConvertView(int, View, ViewGroup)}，配合 {@link SuperViewHolder} 使用
 *
 * @param <T> 数据类型
 */
public abstract class BaseBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mData;

    public BaseBaseAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initConvertView(position, convertView, parent);
    }

    /**
     * convertView 为 null 时由子类创建，返回要显示的 View
     */
    protected abstract View initConvertView(int position, View convertView, ViewGroup parent);
}
