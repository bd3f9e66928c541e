/*
 * Caches the child views of a list row in a SparseArray stored as the row's tag, so each id is
 * looked up with findViewById only once per row.
 */
package com.android.common.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 通用 ViewHolder：子 View 缓存在 convertView 的 tag 中，复用行时不再 findViewById
 */
public class SuperViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // The tag must be unset or already hold this cache; any other tag object makes this cast
        // fail.
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            // An id that is not found caches null, so it is looked up again on the next call.
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
