/*
 * Builds a settings row from item_setting: a title with an optional left icon, an info text, a
 * head image and a right arrow image. The constructor inflates the row and adds it as a child. It
 * then applies the title, info text, both text sizes and the title drawable from the
 * SettingCenterItem XML attributes. The public setters let a screen change each part afterwards.
 */
package com.pellatra.core.comment.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.pellatra.core.comment.R;

public class SettingCenterItem extends LinearLayout {

    /**
     * Root of the inflated row; setOnClickListenerForRLRoot gives it its own click listener.
     */
    private View rl_itemView;

    public SettingCenterItem(Context context) {
        this(context, null);
    }

    public SettingCenterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run first, so that the views initData writes into have already been found.
        initView();
        initData(context, attrs);
    }


    private TextView mTvTitle;
    private TextView mTvInfo;
    private ImageView mIvPic;
    private ImageView mIvGo;


    private void initView() {
        // The row is inflated without a parent and then added, so addView gives it this
        // LinearLayout's default layout params.
        rl_itemView = View.inflate(getContext(), R.layout.item_setting, null);
        if (rl_itemView != null) {
            addView(rl_itemView);
            mTvTitle = (TextView) rl_itemView.findViewById(R.id.tv_setting_title);
            mTvInfo = (TextView) rl_itemView.findViewById(R.id.tv_setting_info);
            mIvPic = (ImageView) rl_itemView.findViewById(R.id.iv_setting_head);
            mIvGo = (ImageView) rl_itemView.findViewById(R.id.iv_setting_go);
        }
    }

    private void initData(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingCenterItem);
        String title = typedArray.getString(R.styleable.SettingCenterItem_scTitle);
        // getDimension returns pixels, so both sizes are later applied with COMPLEX_UNIT_PX to
        // avoid scaling them a second time; the fallback is UIUtils.sp2px(14f).
        float titleSize = typedArray.getDimension(R.styleable.SettingCenterItem_scTitleSize, UIUtils.sp2px(14f));
        String info = typedArray.getString(R.styleable.SettingCenterItem_description);
        Drawable drawableText = typedArray.getDrawable(R.styleable.SettingCenterItem_titleDrawable);

        float infoSize = typedArray.getDimension(R.styleable.SettingCenterItem_descriptionSize, UIUtils.sp2px(14f));
        if (mTvTitle != null) {
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            mTvTitle.setText(title);
            if (drawableText != null) {
                // setCompoundDrawables draws with the bounds already on the drawable, so they are
                // set to its minimum size; for example, a 48x48 icon gets bounds 0,0,48,48.
                drawableText.setBounds(0, 0, drawableText.getMinimumWidth(), drawableText.getMinimumHeight());
                mTvTitle.setCompoundDrawables(drawableText, null, null, null);
            }
        }
        if (mTvInfo != null) {
            mTvInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, infoSize);
            mTvInfo.setText(info);
        }
        typedArray.recycle();
    }

    public ImageView getImgView() {
        return mIvPic;
    }

    public void setInfo(CharSequence info) {
        mTvInfo.setText(info);
    }

    public String getInfo() {
        return mTvInfo.getText().toString();
    }

    public void setImgInvisible() {
        // INVISIBLE keeps the arrow's space in the layout, unlike setRightImageGone, which uses
        // GONE.
        mIvGo.setVisibility(INVISIBLE);
    }

    public void setInfoColor(int color) {
        mTvInfo.setTextColor(color);
    }

    public void setImage(Bitmap bitmap) {
        mIvPic.setImageBitmap(bitmap);
    }

    public void setImage(Uri uri) {
        mIvPic.setImageURI(uri);
    }

    public void setImgResource(int resId) {
        mIvPic.setImageResource(resId);
    }

    /**
     * setTextSize(float) reads the value as scaled pixels (sp), unlike the pixel sizes applied in
     * initData.
     */
    public void setTextSizeForSci(float textSize) {
        mTvInfo.setTextSize(textSize);
    }

    /**
     * The listener is set on both the inflated row and this container, so a tap on either one
     * reaches it.
     */
    public void setOnClickListenerForRLRoot(OnClickListener onClickListenerForRLRoot) {
        rl_itemView.setOnClickListener(onClickListenerForRLRoot);
        setOnClickListener(onClickListenerForRLRoot);
    }

    public void setImageVisible() {
        mIvPic.setVisibility(View.VISIBLE);
    }

    public void setImageGone() {
        mIvPic.setVisibility(View.GONE);
    }

    public void setImageScaleType() {
        mIvPic.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * The resource drawable gets bounds from its minimum size, for the same reason as the title
     * drawable taken from the XML attributes.
     */
    public void setTitleDrawable(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(drawable, null, null, null);
    }

    public String getScTitle() {
        return mTvTitle.getText().toString();
    }

    public void setScTitle(String scTitle) {
        mTvTitle.setText(scTitle);
    }

    /**
     * Hides the arrow and moves the info text to the parent's right edge, centered vertically.
     * This replaces the info text's existing layout params, and the rules take effect only if its
     * parent is a RelativeLayout.
     */
    public void setRightImageGone() {
        mIvGo.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        mTvInfo.setLayoutParams(params);
    }
}
