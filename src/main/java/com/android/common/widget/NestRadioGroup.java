/*
 * Makes RadioButtons nested at any depth inside this LinearLayout check exclusively. Each view
 * passed to addView is searched recursively. Every RadioButton found is given an id if it lacks
 * one, plus the shared child listener, and mCheckedId tracks the single checked button. When a
 * button becomes checked, the listener unchecks the previous one by id, records the new id and
 * notifies the group listener. mProtectFromCheckedChange keeps that uncheck from being handled as
 * a user change.
 */
package com.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 可嵌套布局的 RadioGroup：RadioButton 可以放在任意层级的子布局中，同一时间只有一个被选中
 */
public class NestRadioGroup extends LinearLayout {

    private int mCheckedId = View.NO_ID;
    /**
     * Set while this group unchecks the previous button itself, so that change is not reported.
     */
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecked events are ignored, and unchecking happens only through
                    // uncheckCurrent. A button unchecked in code directly therefore leaves
                    // mCheckedId pointing at it.
                    if (mProtectFromCheckedChange || !isChecked) {
                        return;
                    }
                    int id = buttonView.getId();
                    // Re-checking the current button returns early, so the group listener is not
                    // notified twice for the same id.
                    if (id == mCheckedId) {
                        return;
                    }
                    uncheckCurrent();
                    setCheckedId(id);
                }
            };

    public NestRadioGroup(Context context) {
        super(context);
    }

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.mOnCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Inflation adds a nested layout after its own children, so its RadioButtons are found
        // here.
        attachRadioButtons(child);
    }

    private void attachRadioButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // An id is required because the selection is stored as an id and found again with
                // findViewById.
                button.setId(View.generateViewId());
            }
            // A button already checked when added becomes the selection without notifying the
            // listener. If several start checked, the last one attached wins and the earlier ones
            // are unchecked.
            if (button.isChecked()) {
                uncheckCurrent();
                mCheckedId = button.getId();
            }
            button.setOnCheckedChangeListener(mChildOnCheckedChangeListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachRadioButtons(group.getChildAt(i));
            }
        }
    }

    private void uncheckCurrent() {
        if (mCheckedId == View.NO_ID) {
            return;
        }
        // findViewById searches this group's whole subtree, so a previous button that is no longer
        // in the tree is simply skipped.
        View current = findViewById(mCheckedId);
        if (current instanceof RadioButton) {
            mProtectFromCheckedChange = true;
            ((RadioButton) current).setChecked(false);
            mProtectFromCheckedChange = false;
        }
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestRadioGroup group, int checkedId);
    }
}
