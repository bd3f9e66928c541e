/*
 * Builds one selectable payment-method row. The constructor inflates item_pay_style into this view
 * and keeps references to its image, name, description and checkbox. It then fills the name and
 * description from the PayStyleView XML attributes. The checkbox is not clickable, so its state
 * changes only through setChecked, and the owning screen decides which row is selected.
 */
package com.pellatra.core.comment.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellatra.core.comment.R;

/**
 * 支付方式 item
 */
public class PayStyleView extends LinearLayout {
    private ImageView mIvPic;
    private TextView mTvName;
    private TextView mTvDes;
    private CheckBox mCbStatus;

    public PayStyleView(Context context) {
        this(context, null);
    }

    /**
     * initView must run before initData, because initData writes into the text views that initView
     * looks up.
     */
    public PayStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData(context, attrs);
    }

    private void initData(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayStyleView);
        String mPayName = typedArray.getString(R.styleable.PayStyleView_payname);
        String mDes = typedArray.getString(R.styleable.PayStyleView_des);
        mTvName.setText(mPayName);
        mTvDes.setText(mDes);
        typedArray.recycle();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout directly as a child of this
        // LinearLayout.
        View rootView = inflate(getContext(), R.layout.item_pay_style, this);
        mIvPic = (ImageView) rootView.findViewById(R.id.pay_platform_pic);
        mTvName = (TextView) rootView.findViewById(R.id.tv_item_pay_style_name);
        mTvDes = (TextView) rootView.findViewById(R.id.tv_item_pay_style_des);
        mCbStatus = (CheckBox) rootView.findViewById(R.id.tv_item_pay_style_cb);
        mCbStatus.setChecked(false);
        // Taps on the checkbox itself are ignored, so callers toggle it through setChecked.
        mCbStatus.setClickable(false);

    }

    public void setImage(@DrawableRes int drawable) {
        mIvPic.setImageResource(drawable);
    }

    public boolean isChecked() {
        return mCbStatus.isChecked();
    }

    public void setChecked(boolean checked) {
        mCbStatus.setChecked(checked);
    }

    public void setName(CharSequence payName) {
        mTvName.setText(payName);

    }
}
