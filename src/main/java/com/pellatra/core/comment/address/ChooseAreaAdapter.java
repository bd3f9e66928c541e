/*
 * Adapter that shows each Area as a single text row with its area name, reusing recycled row
 * views.
 */
package com.pellatra.core.comment.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.adapter.BaseBaseAdapter;
import com.android.common.adapter.SuperViewHolder;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.bean.Area;

import java.util.List;

public class ChooseAreaAdapter extends BaseBaseAdapter<Area> {
    public ChooseAreaAdapter(Context mContext, List<Area> mData) {
        super(mContext, mData);
    }

    @Override
    protected View initConvertView(int postion, View convertView, ViewGroup parent) {
        if(convertView == null){
            // Inflating with the parent but without attaching gives the row the parent's layout
            // params. Adding the view is left to the list itself.
            convertView= LayoutInflater.from(mContext).inflate(R.layout.only_tv,parent,false);
        }
        TextView textView = SuperViewHolder.get(convertView, R.id.only_tv);
        Area area = mData.get(postion);
        textView.setText(area.getAreaName());
        return convertView;
    }
}
