// Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex): the design library's
// BottomNavigationView with label text size, icon top margin and select-by-index. The item views'
// icon margin is a private field of the design library, so it is set by reflection.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private List<BottomNavigationItemView> getItemViews() {
        List<BottomNavigationItemView> items = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomNavigationMenuView) {
                ViewGroup menuView = (ViewGroup) child;
                for (int j = 0; j < menuView.getChildCount(); j++) {
                    if (menuView.getChildAt(j) instanceof BottomNavigationItemView) {
                        items.add((BottomNavigationItemView) menuView.getChildAt(j));
                    }
                }
            }
        }
        return items;
    }

    /** Sets the text size (sp) of every item's labels, selected and not. */
    public BottomNavigationViewEx setTextSize(float sp) {
        for (BottomNavigationItemView item : getItemViews()) {
            setLabelsTextSize(item, sp);
        }
        return this;
    }

    private static void setLabelsTextSize(ViewGroup group, float sp) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            } else if (child instanceof ViewGroup) {
                setLabelsTextSize((ViewGroup) child, sp);
            }
        }
    }

    /** Sets the top margin (px) of every item's icon. */
    public BottomNavigationViewEx setIconsMarginTop(int marginTop) {
        try {
            Field field = BottomNavigationItemView.class.getDeclaredField("defaultMargin");
            field.setAccessible(true);
            for (BottomNavigationItemView item : getItemViews()) {
                field.setInt(item, marginTop);
                // setChecked lays the icon out again with the margin.
                item.setChecked(item.getItemData() != null && item.getItemData().isChecked());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** Selects the item at this index, which runs the item-selected listener. */
    public BottomNavigationViewEx setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
        return this;
    }
}
