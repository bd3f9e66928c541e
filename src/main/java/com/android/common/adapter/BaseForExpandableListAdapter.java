/*
 * Backs an expandable list with group items plus a parallel list of child lists, one inner list
 * per group, and subclasses only build the group and child views. Each group reports addChildCount
 * extra children beyond its data, and the child view-type count grows by the same amount, so
 * subclasses can draw those extra rows with their own view types.
 */
package com.android.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * 封装好的扩展列表ListView的配置器<br>
 * <p>
 * 创建一个类继承该类，并实现以下方法： <br>
 * <li> {@link #getGroupView(int, boolean, View, ViewGroup)}
 * <li> {@link #getChildView(int, int, boolean, View, ViewGroup)}
 * <p>
 * 这样你就有了一个快速交付使用的ListView。
 * 
 * @param <G>
 *            扩展列表里父View的泛型
 * @param <C>
 *            扩展列表里子View的泛型
 */
public abstract class BaseForExpandableListAdapter<G, C> extends
		BaseExpandableListAdapter {

	protected Context mContext;
	/**
	 * 组数据源
	 */
	protected List<G> mGroupsData;
	/**
	 * 子View数据源
	 */
	protected List<List<C>> mChildData;
	/**
	 * 额外的child叠加数量
	 */
	private int addChildCount;

	/**
	 * @param context
	 *            {@link #mContext}
	 * @param groupData
	 *            {@link #mGroupsData}
	 * @param childData
	 *            {@link #mChildData}
	 * @param addChild
	 *            {@link #addChildCount}
	 */
	public BaseForExpandableListAdapter(Context context,
			List<G> groupData, List<List<C>> childData, int addChild) {
		// The lists are kept by reference, so later edits by the caller show up here once the
		// adapter is notified.
		this.mGroupsData = groupData;
		this.mChildData = childData;
		this.addChildCount = addChild;
		this.mContext = context;
	}

	@Override
	public int getGroupCount() {
		if (mGroupsData != null) {
			return mGroupsData.size();
		}
		return 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null or empty outer list yields 0 and ignores addChildCount; otherwise groupPosition
		// must index it. Example: 3 children with addChild 1 give 4.
		if (mChildData != null && mChildData.size() != 0) {
			return mChildData.get(groupPosition).size() + addChildCount;
		}
		return 0;

	}

	@Override
	public Object getGroup(int groupPosition) {
		return mGroupsData.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Only positions below the inner list's size have data; the extra counted slots have no
		// entry.
		return mChildData.get(groupPosition).get(childPosition);
	}

	/**
	 * The base class returns 1, so addChild 2 gives 3 child view types.
	 */
	@Override
	public int getChildTypeCount() {
		// 额外的child数量会叠加到child类型数量上
		return super.getChildTypeCount() + addChildCount;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids repeat across groups, which matches hasStableIds returning false.
		return childPosition;
	}

	@Override
	public abstract View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent);

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public abstract View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent);

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
