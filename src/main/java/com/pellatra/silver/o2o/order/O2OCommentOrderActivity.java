/*
 * Screen that shows the user's order list for evaluation: it sets the des_my_evaluate title and
 * places one O2OUserOrderListFragment, created with newInstance(true), in the frame layout.
 */
package com.pellatra.silver.o2o.order;

import android.os.Bundle;

import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.o2o.order.O2OUserOrderListFragment;
import com.pellatra.silver.o2o.R;

/**
 * @Description 评价订单
 */

public class O2OCommentOrderActivity extends BaseActivity {

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_my_evaluate);

        // R.id.common_container must exist in the layout returned by onLayoutId, or the fragment
        // has nowhere to go.
        addSingleFragment(R.id.common_container,O2OUserOrderListFragment.newInstance(true));
    }

    @Override
    public int onLayoutId() {
        return R.layout.common_frame_layout;
    }
}
