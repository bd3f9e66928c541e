/*
 * Submits a new comment for an o2o order. initView reads the order from the "o2o_orderform" intent
 * extra and shows its store logo. beforeConfirm refuses to go on without that order. requestInsert
 * packs the inherited text, score and photos with the order number into an O2OComment for
 * O2OAddEvaluatePresenter.
 */
package com.pellatra.core.comment.o2o.evaluate;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.glide.GlideHelper;
import com.pellatra.core.comment.bean.O2OComment;
import com.pellatra.core.comment.evaluate.InsertEvaluateActivity;
import com.pellatra.core.comment.o2o.order.O2OOrderForm;

/**
 * o2o 评价
 *
 */
@Route(path = "/CoreComment/evaluate/insert")
public class InsertO2OEvaluateActivity extends InsertEvaluateActivity {

    /**
     * Null when the intent carried no "o2o_orderform" extra; in that case no logo is loaded.
     */
    private O2OOrderForm mO2OOrder;

    @Override
    public void initView() {
        mO2OOrder = (O2OOrderForm) getIntent().getSerializableExtra("o2o_orderform");
        if (null != mO2OOrder) {
            GlideHelper.displayImage(this, mO2OOrder.getStoreLogo(), mGoodsImg);
        }
    }

    @Override
    public boolean beforeConfirm() {
        if (null == mO2OOrder) {
            ShowInfo("订单信息获取失败");
            // requestInsert reads mO2OOrder without a null check of its own, so a missing order is
            // reported here.
            return false;
        }
        return true;
    }

    @Override
    public void requestInsert() {
        O2OComment comment = new O2OComment();
        comment.setContext(evaluateDes);
        comment.setScore(score);
        comment.setOrderNumber(mO2OOrder.getOrderNumber());
        if (!photoUrlMap.isEmpty()) {
            comment.setPhotoUrls(dealUrls());
        }

        new O2OAddEvaluatePresenter(this).request(comment);
    }



}
