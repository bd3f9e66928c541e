/*
 * Shows one goods item passed in the launching intent and fades the header in as the page scrolls.
 * initSuccessView sets up a transparent status bar, fills the views from the "goods" extra, and
 * then installs the scroll listener. The listener shares the header background drawable, which
 * starts fully transparent. It also uses the scroll view's tag as a two-state flag recording which
 * icon set is showing. Tapping the back icon closes the screen.
 */
package com.pellatra.core.comment.o2o.goods;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.SplitUtils;
import com.android.common.utils.StringFormatUtils;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.activity.PhotoViewActivity;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.BarCodeGoods;
import com.pellatra.core.comment.utils.YouthBannerUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reached through the router at this path; callers put a serializable BarCodeGoods under "goods",
 * and when it is absent the banner and every text view are left untouched.
 */
@Route(path = "/CoreComment/o2oGoodsDetail")
public class O2OGoodsDetailActivity extends BaseActivity {
    /**头部变化标识，滑动监听存在反复值，用它做处理*/
    private static final int FINGER_DOWN_CHANGE = 2;// 图标为灰色
    /**
     * Both values are stored as the scroll view's tag and compared on each scroll event, so the
     * icon set is swapped once per crossing instead of on every event.
     */
    private static final int FINGER_UP_CHANGE = 1;   // 图标为白色
    @BindView(R2.id.goods_head)
    RelativeLayout headRoot;
    @BindView(R2.id.back)
    ImageView mBack;
    @BindView(R2.id.goods_detail_favorite)
    ImageView mFavorite;
    @BindView(R2.id.goods_share)
    ImageView mShare;
    @BindView(R2.id.head_bottom_line)
    View mLine;
    @BindView(R2.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R2.id.goods_detail_banner)
    Banner mBanner;
    @BindView(R2.id.goods_detail_name)
    TextView mGoodsName;
    @BindView(R2.id.goods_description)
    TextView mGoodsHotDes;
    @BindView(R2.id.sale_count)
    TextView mSaleCount;
    @BindView(R2.id.stock)
    TextView mStock;
    @BindView(R2.id.goods_detail_sale_price)
    TextView mGoodsSalePrice;

    @Override
    public int onLayoutId() {
        return R.layout.activity_o2o_goods_detail;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        immersionBar
                .statusBarView(R.id.bar_status)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true,0.2f)
                .init();

        initViewData();
        hideToolBar();
        scrollHeadChange();
    }

    @OnClick(R2.id.back)
    void onHeadViewClick(View v){
        // Closes the screen when the back icon is tapped.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    private void initViewData(){
        BarCodeGoods goods = (BarCodeGoods)getIntent().getSerializableExtra("goods");
        if (goods != null) {
            // The banner list holds the main images first, then the detail images, each split on
            // commas. The same list backs the click listener, so a tapped position opens
            // PhotoViewActivity on that image: "a,b" and "c" give [a,b,c], and tapping index 2
            // opens c.
            ArrayList<String> imgs = new ArrayList<>(Arrays.asList(SplitUtils.split(goods.getGoodsImg(), ",")));
            imgs.addAll(Arrays.asList(SplitUtils.split(goods.getGoodsDetailImg(), ",")));
            mBanner.setOnBannerListener(position -> PhotoViewActivity.open(this, imgs, position));
            YouthBannerUtils.loadGoodsBanner(mBanner, imgs, false);

            mGoodsName.setText(goods.getGoodsName());
            mGoodsHotDes.setText(goods.getGoodsDescription());

            // The counts and the price are turned into strings and inserted into format resources.
            mSaleCount.setText(
                    StringFormatUtils.xmlStrFormat(String.valueOf(goods.getCurrentMonthSaleCount()), R.string.param_monthly_sales)
            );
            mStock.setText(
                    StringFormatUtils.xmlStrFormat(String.valueOf(goods.getStock()), R.string.param_stock_2)
            );
            mGoodsSalePrice.setText(
                    StringFormatUtils.xmlStrFormat(goods.getSalePrice().toString(), R.string.param_price)
            );
        }
    }

    private void scrollHeadChange(){
        // mutate() gives this header its own drawable state, so changing its alpha does not alter
        // other views that share the same background resource.
        Drawable headBackground = headRoot.getBackground().mutate();
        // Starting at alpha 0 makes the header invisible over the banner at the top of the page.
        headBackground.setAlpha(0);
        scrollView.setTag(FINGER_UP_CHANGE); //把结果存起来，和下面的设置监听连用，防止高频率数值反复变化
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Scroll offsets 0..510 map to alpha 0..255 by capping and then halving. scrollY 300
            // gives 150, and 600 caps to 510 and gives 255, at which point the divider line shows.
            // A negative offset fails the range check and changes nothing.
            int alphaValue = scrollY > 510 ? 510 : scrollY;
            alphaValue = alphaValue / 2;
            if (alphaValue >= 0 && alphaValue <= 255) {
                int iconState = (int) scrollView.getTag();
                // Alpha and line visibility are touched only when the value differs, since the
                // listener can deliver the same value repeatedly.
                if (headBackground.getAlpha() != alphaValue) {
                    headBackground.setAlpha(alphaValue);
                    //头部完全不透明时才显示分割线
                    int lineVisibility = alphaValue == 255 ? View.VISIBLE : View.GONE;
                    if (mLine.getVisibility() != lineVisibility) {
                        mLine.setVisibility(lineVisibility);
                    }
                }
                // Icons turn gray once scrollY passes 255 while scrolling forward (header alpha
                // about 127), and turn white only after it drops below 255. At exactly 255 neither
                // branch acts, and the tag check keeps each swap to a single time per crossing.
                if (scrollY > oldScrollY && iconState == FINGER_UP_CHANGE) { // 手指上滑动之后，使图标变灰
                    if (scrollY > 255) {
                        scrollView.setTag(FINGER_DOWN_CHANGE); // 改为灰色标识
                        mBack.setImageResource(R.drawable.ic_back_gray);
                        mFavorite.setImageResource(R.drawable.favorite_selector2);
                        mShare.setImageResource(R.drawable.ic_share_2);
                    }
                } else if (scrollY < 255 && iconState == FINGER_DOWN_CHANGE) { // 手指下滑动之后，使图标变白
                    scrollView.setTag(FINGER_UP_CHANGE);
                    mBack.setImageResource(R.drawable.ic_back_2);
                    mFavorite.setImageResource(R.drawable.favorite_selector);
                    mShare.setImageResource(R.drawable.ic_share);
                }
            }
        });
    }
}
