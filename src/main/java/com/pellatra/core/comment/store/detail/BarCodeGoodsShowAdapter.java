/*
 * Shows goods rows for the store detail screen, each with add and subtract cart buttons, and keeps
 * their counts in step with the server cart and the shared O2OShopCartHelper. A tap first records
 * the row position, item and clicked view in the mCurrent fields. It then either changes an
 * existing cart line through O2OUpdateCartPresenter or creates one through O2OAddCartPresenter.
 * The presenter calls back into this adapter, which copies the new count into the item, rebinds
 * the row and plays a plus icon flying to the cart. The loading flag allows one request at a time
 * and is cleared in every success and failure callback shown here. The animator flag blocks new
 * adds while an animation runs, and the adapter's context must be a StoreDetailActivity because
 * the fly animation casts it.
 */
package com.pellatra.core.comment.store.detail;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.bean.BarCodeGoods;
import com.pellatra.core.comment.bean.CreateStoreInfo;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.o2o.cart.O2OAddCartPresenter;
import com.pellatra.core.comment.o2o.cart.O2OShopCart;
import com.pellatra.core.comment.o2o.cart.O2OShopCartHelper;
import com.pellatra.core.comment.o2o.cart.O2OUpdateCartPresenter;
import com.pellatra.core.comment.o2o.goods.O2OGoodsDetailActivity;
import com.pellatra.core.comment.retrofit.expand.BaseRequestQuickAdapter;
import com.pellatra.core.comment.user.UserCache;
import com.pellatra.core.comment.utils.GoodsPhotoSplit;

import java.util.List;

public class BarCodeGoodsShowAdapter extends BaseRequestQuickAdapter<BarCodeGoods, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener,
        O2OUpdateCartPresenter.IO2OUpdateShopCart, O2OAddCartPresenter.IO2OAddShopCart {

    /**
     * Payload for notifyItemChanged, so that onBindViewHolder rewrites only the count text instead
     * of rebinding the whole row.
     */
    public static final int UPDATE_COUNT_PAYLOAD = 1;
    /**
     * Supplies the store alias sent with each new cart line.
     */
    private CreateStoreInfo store;
    /**
     * True from sending a cart request until one of its callbacks arrives; taps and external adds
     * are ignored while it is set.
     */
    private boolean loading = false;
    /**
     * Row, item and view of the request in flight; the callbacks read these, so they are set
     * before the request is sent.
     */
    private int mCurrentReqPosition;
    private BarCodeGoods mCurrentReqItem;
    private View mCurrentReqView;
    /**
     * Told when a fly animation ends; set only by the public reqAddToCart and kept for later adds.
     */
    private IAddAnimalFinishListener iAddAnimalFinishListener;
    /**
     * Left offsets of the count, add and subtract views inside a row, measured once after layout,
     * with zero meaning not yet measured; subBtnAnimator slides views by the differences between
     * them.
     */
    private int mAmountLeft, mAddLeft, mReduceLeft;


    public BarCodeGoodsShowAdapter(@Nullable List<BarCodeGoods> data, CreateStoreInfo store) {
        super(R.layout.item_bar_code_goods_show, data);
        this.store = store;
        // Registering itself here routes every tap on the child views registered in convert to
        // onItemChildClick.
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, BarCodeGoods item) {
        // Only these three child views deliver taps to onItemChildClick.
        helper.addOnClickListener(R.id.goods_add);
        helper.addOnClickListener(R.id.goods_sub);
        helper.addOnClickListener(R.id.goods_img);

        ImageView imageView = helper.getView(R.id.goods_img);
        // Only the first photo from the goods image field is shown.
        GlideHelper.displayImage(mContext, GoodsPhotoSplit.getFirstPhoto(item.getGoodsImg()), imageView);

        helper.setText(R.id.goods_name, item.getGoodsName());
        helper.setText(R.id.goods_des, item.getGoodsDescription());
        helper.setText(R.id.goods_sale_count, StringFormatUtils.xmlStrFormat(String.valueOf(item.getCurrentMonthSaleCount()),
                R.string.param_monthly_sales));
        helper.setText(R.id.goods_price, StringFormatUtils.xmlStrFormat(item.getSalePrice().toString(), R.string.param_price));
        helper.setText(R.id.goods_cart_count, String.valueOf(item.getCartCount()));

        // With a count of 0, both the subtract button and the count are hidden and only the add
        // button remains.
        helper.setVisible(R.id.goods_sub, item.getCartCount() > 0);
        helper.setVisible(R.id.goods_cart_count, item.getCartCount() > 0);

        // Starts measuring any of the shared offsets that are still zero.
        initViewAnimatorData(helper);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind through convert; otherwise the first payload is
        // cast to int, so only Integer payloads may be posted here.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            int payload = (int) payloads.get(0);
            if (payload == UPDATE_COUNT_PAYLOAD) {
                BarCodeGoods item = getItem(position);
                if (item != null) {
                    TextView tvCount = holder.getView(R.id.goods_cart_count);
                    Integer cartCount = item.getCartCount();
                    tvCount.setText(String.valueOf(cartCount));

                    // This partial bind hides the count and subtract button at zero but never
                    // shows them again, so going from 0 to 1 depends on the full
                    // notifyDataSetChanged done after a new cart line is added.
                    if (cartCount <= 0) {
                        tvCount.setVisibility(View.GONE);
                        holder.getView(R.id.goods_sub).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private void initViewAnimatorData(BaseViewHolder helper) {
        // getLeft() is zero until the view is laid out, so each offset is read by a one-shot
        // global layout listener that removes itself after the first layout. The fields are shared
        // by all rows, so once they are nonzero, later binds skip this.
        if (mAddLeft == 0) {
            ImageView ivAdd = helper.getView(R.id.goods_add);
            ivAdd.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mAddLeft = ivAdd.getLeft();
                    ivAdd.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        if (mReduceLeft == 0) {
            ImageView ivSub = helper.getView(R.id.goods_sub);
            ivSub.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mReduceLeft = ivSub.getLeft();
                    ivSub.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        if (mAmountLeft == 0) {
            TextView tvCount = helper.getView(R.id.goods_cart_count);
            tvCount.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mAmountLeft = tvCount.getLeft();
                    tvCount.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BarCodeGoods item = getItem(position);
        // Add needs a login, a count below stock and no running animation or request; with stock 5
        // and 5 already in the cart, the stock message is shown instead. Subtract needs a login, a
        // positive count and no request, and is not held back by an animation.
        if (item != null) {
            int cartCount = item.getCartCount();

            int viewId = view.getId();
            if (viewId == R.id.goods_add) {
                if (!UserCache.notLogin(mContext)) {
                    if (cartCount < item.getStock()) {
                        if (!animator && !loading) {
                            mCurrentReqPosition = position;
                            mCurrentReqItem = item;
                            mCurrentReqView = view;

                            // Goods already in the local cart are raised by one on their existing
                            // line; otherwise a new line with count 1 is created.
                            if (O2OShopCartHelper.getInstance().goodsInCart(item.getId())) {
                                updateCount(true, item);
                            } else {
                                reqAddToCart(item);
                            }
                        }
                    } else {
                        ShowInfo("库存不足");
                    }
                }
            } else if (viewId == R.id.goods_sub) {
                if (!UserCache.notLogin(mContext) && cartCount > 0 && !loading) {
                    this.mCurrentReqPosition = position;
                    this.mCurrentReqItem = item;
                    this.mCurrentReqView = view;
                    updateCount(false, item);
                }
            } else if (viewId == R.id.goods_img) {
                // The image opens the goods detail screen with this item passed as the "goods"
                // extra.
                UIUtils.openActivity(mContext, O2OGoodsDetailActivity.class, "goods", item);
            }
        }
    }

    /**
     * True while an add or slide animation runs; set when it starts and cleared only in
     * onAnimationEnd.
     */
    private boolean animator;

    private void addBtnAnimator(View v, BarCodeGoods item) {
        // Places a 20dp plus icon in the activity's container at the button's window position and
        // moves it to the cart location. X moves linearly and y accelerates, so the icon falls
        // along a curve. The x target adds half the button width: for a button at x 600 and 40
        // wide with the cart at x 100, translationX is 100 - 600 + 20 = -480.
        animator = true;
        StoreDetailActivity detailActivity = (StoreDetailActivity) mContext;
        RelativeLayout mRootView = detailActivity.getContainer();
        int[] start_location = new int[2];//一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        v.getLocationInWindow(start_location);//这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
        int[] end_location = detailActivity.getCartLocation();

        final ImageView animator = new ImageView(v.getContext());//动画中飞向购物车的加号图标
        animator.setBackgroundResource(R.drawable.btn_goods_add);
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(UIUtils.dp2Px(20), UIUtils.dp2Px(20));//这个是设置图标的大小
        lp.leftMargin = start_location[0];
        // The button's top padding is added, so the icon starts that many pixels below the
        // button's top edge.
        lp.topMargin = start_location[1] + v.getPaddingTop();
        mRootView.addView(animator, lp);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(animator, "translationX",
                end_location[0] - start_location[0] + (v.getWidth() / 2));//正数 → 向右移动距离
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(animator, "translationY",
                end_location[1] - start_location[1]);//负数 → 向上移动距离
        animatorX.setInterpolator(new LinearInterpolator());
        animatorY.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorX).with(animatorY);
        //延迟启动动画
        mRootView.postDelayed(() -> animatorSet.setDuration(500).start(), 100);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mRootView.removeView(animator);
                // Qualified because the local ImageView named animator hides this field.
                BarCodeGoodsShowAdapter.this.animator = false;

                if (iAddAnimalFinishListener != null) {
                    iAddAnimalFinishListener.onAddAnimalFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * 减号按钮和数量的展开（左移）/收起（右移）动画
     */
    private void subBtnAnimator(View subView, View amountView, boolean left, BarCodeGoods item, int position) {
        this.animator = true;
        AnimatorSet animatorSet = new AnimatorSet();
        // Expanding slides both views from the add button's offset back to their laid-out place
        // while they fade in and turn once; collapsing runs the reverse and fades them out. With
        // add at 300 and subtract at 100, the subtract button starts at translationX 200.
        if (left) {
            subView.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.VISIBLE);
            ObjectAnimator animatorSubX = ObjectAnimator.ofFloat(subView, "translationX", mAddLeft - mReduceLeft, 0);
            ObjectAnimator animatorSubRotation = ObjectAnimator.ofFloat(subView, "rotation", 0, 360);
            ObjectAnimator animatorSubAlpha = ObjectAnimator.ofFloat(subView, "alpha", 0, 1);

            ObjectAnimator animatorAmountX = ObjectAnimator.ofFloat(amountView, "translationX", mAddLeft - mAmountLeft, 0);
            ObjectAnimator animatorAmountRotation = ObjectAnimator.ofFloat(amountView, "rotation", 0, 360);
            ObjectAnimator animatorAmountAlpha = ObjectAnimator.ofFloat(amountView, "alpha", 0, 1);
            animatorSet.play(animatorSubX).with(animatorSubRotation).with(animatorAmountX).with(animatorAmountRotation)
                    .with(animatorSubAlpha).with(animatorAmountAlpha);
        } else {
            ObjectAnimator animatorSubX = ObjectAnimator.ofFloat(subView, "translationX", 0, mAddLeft - mReduceLeft);
            ObjectAnimator animatorSubRotation = ObjectAnimator.ofFloat(subView, "rotation", 0, 360);
            ObjectAnimator animatorSubAlpha = ObjectAnimator.ofFloat(subView, "alpha", 1, 0);

            ObjectAnimator animatorAmountX = ObjectAnimator.ofFloat(amountView, "translationX", 0, mAddLeft - mAmountLeft);
            ObjectAnimator animatorAmountRotation = ObjectAnimator.ofFloat(amountView, "rotation", 0, 360);
            ObjectAnimator animatorAmountAlpha = ObjectAnimator.ofFloat(amountView, "alpha", 1, 0);
            animatorSet.play(animatorSubX).with(animatorSubRotation).with(animatorAmountX).with(animatorAmountRotation)
                    .with(animatorSubAlpha).with(animatorAmountAlpha);
        }

        animatorSet.setDuration(300).start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                BarCodeGoodsShowAdapter.this.animator = false;
                subView.clearAnimation();
                amountView.clearAnimation();
                if (left) {
                    subView.setVisibility(View.VISIBLE);
                    amountView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the views' space, so the row layout and the
                    // measured offsets stay as they were.
                    subView.setVisibility(View.INVISIBLE);
                    amountView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void reqAddToCart(BarCodeGoods item) {
        // Sends a new cart line with count 1 for the item, with the item's store id and the store
        // alias; the reply comes back through o2oAddShopCart or o2oAddShopCartFail.
        if (!loading) {
            loading = true;
            GlobalReq request = new GlobalReq();
            request.goodsCount = 1;
            request.goodsId = item.getId();
            request.storeName = store.getMerchantAlias();
            request.storeId = item.getStoreId();
            new O2OAddCartPresenter(this).request(request);
        }
    }

    /**
     * Adds the row at position from outside the adapter. Positions out of range, and calls while a
     * request is in flight, are ignored.
     */
    public void reqAddToCart(int position, IAddAnimalFinishListener iAddAnimalFinishListener) {
        // The listener is stored before the request is sent, so the animation that follows a
        // successful add notifies it.
        if (!loading && position >= 0 && position < getData().size()) {
            this.iAddAnimalFinishListener = iAddAnimalFinishListener;
            mCurrentReqPosition = position;
            mCurrentReqItem = getItem(position);
            mCurrentReqView = getViewByPosition(position, R.id.goods_add);

            if (O2OShopCartHelper.getInstance().goodsInCart(mCurrentReqItem.getId())) {
                updateCount(true, mCurrentReqItem);
            } else {
                reqAddToCart(mCurrentReqItem);
            }
        }
    }

    private void updateCount(boolean add, BarCodeGoods item) {
        // Reads the local cart line by goods id and sends its count plus or minus one, so 3
        // becomes 4 on add or 2 on subtract. Nothing is sent, and loading stays false, when the
        // goods have no local line. The add flag goes to the presenter and comes back in
        // o2oShopCartUpdate.
        O2OShopCart shopCart = O2OShopCartHelper.getInstance().getShopCartItemByGoodsId(item.getId());
        if (shopCart != null && !loading) {
            loading = true;
            GlobalReq request = new GlobalReq();
            request.id = shopCart.getId();
            request.goodsCount = add ? shopCart.getGoodsCount() + 1 : shopCart.getGoodsCount() - 1;
            new O2OUpdateCartPresenter(this, add).request(request);
        }
    }

    /**
     * 添加购物车商品回调
     */
    @Override
    public void o2oAddShopCart(O2OShopCart shopCart) {
        loading = false;
        // Fills the returned line with name, first photo and prices from the current item before
        // storing it in the shared cart helper. The item then takes the server count and all rows
        // are rebound, since the subtract button and count must become visible, which the count
        // payload alone cannot do.
        if (mCurrentReqItem != null) {
            shopCart.setGoodsName(mCurrentReqItem.getGoodsName());
            shopCart.setGoodsImg(GoodsPhotoSplit.getFirstPhoto(mCurrentReqItem.getGoodsImg()));
            shopCart.setGoodsPrice(mCurrentReqItem.getSalePrice());
            shopCart.setExchangePrice(mCurrentReqItem.getExchangePrice());
            O2OShopCartHelper.getInstance().addGoods2ShopCart(shopCart);

            mCurrentReqItem.setCartCount(shopCart.getGoodsCount());
            notifyDataSetChanged();
            addBtnAnimator(mCurrentReqView, mCurrentReqItem);
        }
    }

    @Override
    public void o2oAddShopCartFail(String message) {
        loading = false;
        ShowInfo(message);
    }

    /**
     * 更新购物车商品数量回调
     */
    @Override
    public void o2oShopCartUpdate(boolean add) {
        loading = false;

        // The new count comes from the cart helper's updateShopCart rather than from the request,
        // only the current row is rebound with the count payload, and only an increase plays the
        // fly animation.
        if (mCurrentReqItem != null) {
            if (add) {
                mCurrentReqItem.setCartCount(O2OShopCartHelper.getInstance().updateShopCart(true, mCurrentReqItem.getId()));
                notifyItemChanged(mCurrentReqPosition, UPDATE_COUNT_PAYLOAD);
                addBtnAnimator(mCurrentReqView, mCurrentReqItem);
            } else {
                mCurrentReqItem.setCartCount(O2OShopCartHelper.getInstance().updateShopCart(false, mCurrentReqItem.getId()));
                notifyItemChanged(mCurrentReqPosition, UPDATE_COUNT_PAYLOAD);
            }
        }
    }

    @Override
    public void o2oShopCartUpdateFail(String message) {
        loading = false;
        ShowInfo(message);
    }

    @Override
    public void onCodeFailure(String message) {
        super.onCodeFailure(message);
        loading = false;
    }

    @Override
    public void onFailure(Throwable tr, boolean networkError) {
        super.onFailure(tr, networkError);
        loading = false;
    }

    @Override
    public void onInvalidToken(String message) {
        super.onInvalidToken(message);
        loading = false;
    }

    /**
     * Lets a caller of the public reqAddToCart act once the add animation has finished.
     */
    public interface IAddAnimalFinishListener {
        void onAddAnimalFinish();
    }
}
