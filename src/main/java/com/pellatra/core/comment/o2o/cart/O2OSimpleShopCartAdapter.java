/*
 * Lists cart entries with add and subtract buttons and sends each count change to the server
 * through O2OUpdateCartPresenter, with itself as the view. A click stores the row position and
 * entry, and updateCount sets loading and sends the new count. The presenter's reply lands in
 * o2oShopCartUpdate or o2oShopCartUpdateFail, which both clear loading. Only one change is pending
 * at a time, because the click handler and updateCount both return early while loading is set.
 */
package com.pellatra.core.comment.o2o.cart;

import android.support.annotation.Nullable;
import android.view.View;

import com.android.common.utils.StringFormatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.comment.GlobalReq;
import com.pellatra.core.comment.retrofit.expand.BaseRequestQuickAdapter;
import com.pellatra.core.comment.user.UserCache;

import java.util.List;

public class O2OSimpleShopCartAdapter extends BaseRequestQuickAdapter<O2OShopCart, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener,O2OUpdateCartPresenter.IO2OUpdateShopCart {
    /**
     * Set while an update request is pending; the success, update-failure, code-failure, failure
     * and invalid-token callbacks here each clear it.
     */
    private boolean loading = false;
    /**
     * Position and entry are saved at click time and read by o2oShopCartUpdate when the reply
     * arrives; loading keeps a single request pending, so they belong to that request.
     */
    private int mCurrentReqPosition;
    private O2OShopCart mCurrentReqItem;

    public O2OSimpleShopCartAdapter(@Nullable List<O2OShopCart> data) {
        super(R.layout.item_o2o_simple_shop_cart, data);
        // Routes the add and subtract clicks registered in convert to onItemChildClick.
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, O2OShopCart item) {
        helper.addOnClickListener(R.id.goods_add);
        helper.addOnClickListener(R.id.goods_sub);

        helper.setText(R.id.goods_name,item.getGoodsName());
        helper.setText(R.id.goods_cart_count,String.valueOf(item.getGoodsCount()));
        helper.setText(R.id.goods_price,StringFormatUtils.xmlStrFormat(String.valueOf(item.getGoodsPrice()),R.string.param_price));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(loading) return;
        O2OShopCart item = getItem(position);
        if(item != null){
            int goodsCount = item.getGoodsCount();
            int viewId = view.getId();
            if (viewId == R.id.goods_add) {
                if(UserCache.notLogin(mContext)) return;

                // Adding is allowed only below the store stock: a count of 4 with stock 5 sends 5,
                // while a count of 5 shows the out-of-stock message.
                if (goodsCount < O2OShopCartHelper.getInstance().getCurrentStoreGoodsStock(item.getGoodsId())) {
                    mCurrentReqPosition = position;
                    mCurrentReqItem = item;
                    if(O2OShopCartHelper.getInstance().goodsInCart(item.getGoodsId())){//判断当前商品以加入到cat中
                        updateCount(true, item);
                    }
                } else {
                    ShowInfo("库存不足");
                }
            } else if (viewId == R.id.goods_sub) {
                if(UserCache.notLogin(mContext)) return;

                // A count of 1 sends 0; at 0 the click does nothing.
                if (goodsCount > 0) {
                    mCurrentReqPosition = position;
                    mCurrentReqItem = item;
                    updateCount(false, item);
                }
            }
        }

    }
    private void updateCount(boolean isAdd, O2OShopCart cart) {
        if(cart != null && !loading){
            loading = true;
            GlobalReq req = new GlobalReq();
            req.id = cart.getId();
            // The request carries the target count, one above or below the current one; the entry
            // itself stays unchanged until the server accepts.
            req.goodsCount = isAdd ? cart.getGoodsCount()+1 : cart.getGoodsCount()-1;
            new O2OUpdateCartPresenter(this,isAdd).request(req);
        }
    }

    @Override
    public void o2oShopCartUpdate(boolean add) {
        loading = false;
        if(mCurrentReqItem != null){
            if(add){
                // The displayed count comes from the value O2OShopCartHelper.updateShopCart
                // returns, not from the count sent in the request.
                mCurrentReqItem.setGoodsCount(O2OShopCartHelper.getInstance().updateShopCart(true, mCurrentReqItem.getGoodsId()));
                notifyItemChanged(mCurrentReqPosition,3);//局部刷新
            }else{
                mCurrentReqItem.setGoodsCount(O2OShopCartHelper.getInstance().updateShopCart(false, mCurrentReqItem.getGoodsId()));
                notifyItemChanged(mCurrentReqPosition,3);//局部刷新
            }
        }
    }

    @Override
    public void o2oShopCartUpdateFail(String msg) {
        loading = false;
        ShowInfo(msg);
    }

    @Override
    public void onCodeFailure(String msg) {
        super.onCodeFailure(msg);
        loading = false;
    }

    @Override
    public void onFailure(Throwable e, boolean netWorkError) {
        super.onFailure(e, netWorkError);
        loading = false;
    }

    @Override
    public void onInvalidToken(String msg) {
        super.onInvalidToken(msg);
        loading = false;
    }
}
