/*
 * Screen for cancelling a takeaway order, opened with the order in the intent and a flag saying
 * whether the user or the store cancels. On start it lists the order's goods and total price and
 * asks O2OCancelReasonPresenter for the reason options, which fill the O2OCancelReasonPop; picking
 * one there stores it in sysReason. Commit needs a picked reason or typed text and asks for
 * confirmation. It then builds a CancelReq and sends it through the user or store V2 presenter,
 * whose answer comes back in onResult.
 */
package com.pellatra.core.comment.o2o.order.cancel;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.recycler.RecyclerUtils;
import com.android.common.watcher.EmojiMatch;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.pellatra.core.comment.CoreConstants;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.o2o.order.O2OOrderForm;

import java.util.List;

/**
 * @告诉我中文名 外卖取消订单界面
 */
@Route(path = "/CoreComment/o2oCancelOrder")
public class O2OCancelOrderActivity extends BaseActivity implements O2OCancelReasonPresenter.IO2OCancelReasonView,IOkBaseView {
    @BindView(R2.id.rcy_goods)
    RecyclerView mRecyclerView;
    @BindView(R2.id.input_count)
    TextView mInputCount;
    @BindView(R2.id.price)
    TextView mPrice;
    @BindView(R2.id.sys_reason)
    TextView mSysReason;
    @BindView(R2.id.user_reason)
    EditText mUserReason;

    /**
     * Order read from the intent; when it is null the screen stays empty and both buttons only
     * report the failure.
     */
    private O2OOrderForm o2oOrderForm;
    /**
     * Reason picked in the pop-up; it stays null until the user taps one.
     */
    private O2OCancelReason sysReason;
    private O2OCancelReasonPop mPop;
    /**
     * Text captured in commit, so requestCancel sends what was typed when the confirm dialog
     * opened.
     */
    private String userReason;
    /**
     * Set from the intent's boolean_value; it chooses cancel type 1 over 2 for the reason list and
     * the user presenter over the store presenter.
     */
    private boolean isUser;

    @Override
    public int onLayoutId() {
        return R.layout.activity_o2o_cancel_order;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_cancel_order);
        mUserReason.addTextChangedListener(new EmojiMatch(this,mUserReason,(s)->{
            // Shows the current text length against 50, so 12 characters give "12/50".
            mInputCount.setText(s.length()+"/50");
        }));
        o2oOrderForm = (O2OOrderForm) getIntent().getSerializableExtra("o2o_orderform");
        isUser = getIntent().getBooleanExtra("boolean_value",false);
        // Returning here skips the price, the list, the pop-up and the reason request, so mPop
        // stays null and the reason button shows the same message.
        if (o2oOrderForm==null){
            ShowInfo("订单获取失败");
            return;
        }
        mPrice.setText(StringFormatUtils.xmlStrFormat(String.valueOf(o2oOrderForm.getTotalPrice()), R.string.param_price));
        initRecycler();
        // The pop-up dismisses itself before this listener runs; the shown text changes only when
        // the tapped item is not null.
        mPop = new O2OCancelReasonPop(this,(adapter, view, position) -> {
            sysReason = (O2OCancelReason) adapter.getItem(position);
            if (sysReason!=null){
                mSysReason.setText(sysReason.getCancelContent());
            }
        });
        requestReason();
    }

    /**
     * 获取取消理由
     */
    private void requestReason() {
        showLoading();
        O2OCancelReason param = new O2OCancelReason();
        // User cancels ask for type 1 reasons and store cancels for type 2.
        param.setCancelType(isUser ? 1: 2 );
        new O2OCancelReasonPresenter(this).request(param);
    }

    /**
     * 商品列表
     */
    private void initRecycler() {
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Rows come straight from the order's item list, and the adapter is not kept in a field.
        RecyclerUtils.initLinearNoDividerRecycler(this, mRecyclerView, new CancelGoodsAdapter(o2oOrderForm.getItems()));
    }

    /**
     * 获取取原因成功回调
     */
    @Override
    public void o2oCancelReason(List<O2OCancelReason> reason) {
        hideLoading();
        // Only a non-empty list replaces the pop-up's rows; a null or empty list keeps the old
        // rows and shows a message.
        if (reason!=null && !reason.isEmpty()){
            mPop.refreshReason(reason);
        }else {
            ShowInfo("取消理由获取失败");
        }
    }

    /**
     * 获取取原因失败回调
     * @param s 错误信息
     */
    @Override
    public void o2oCancelReasonFail(String s) {
        hideLoading();
        ShowInfo(s);
    }

    /**
     * 显示取消理由弹框
     */
    @OnClick(R2.id.sys_reason)
    void showSysReason(View v){
        // mPop is built only after an order was found in the intent.
        if (mPop==null){
            ShowInfo("订单获取失败");
            return;
        }
        mPop.show();
    }

    /**
     * 提交数据
     */
    @OnClick(R2.id.commit)
    void commit(View v){
        if (o2oOrderForm==null){
            ShowInfo("订单获取失败");
            return;
        }
        // Either source is enough: a picked reason with empty text passes, and so does text such
        // as "late" with nothing picked; with neither, a prompt stops the commit here.
        userReason = mUserReason.getText().toString();
        if (sysReason==null && TextUtils.isEmpty(userReason)){
            ShowInfo("请选择或输入取消原因");
            return;
        }
        // Nothing is sent until the confirm dialog's callback runs requestCancel.
        showDialog((dialog)->requestCancel(),"确认取消订单？");
    }

    /**
     * 请求 取消接口
     */
    private void requestCancel() {
        showLoading();
        CancelReq req = new CancelReq();
        req.orderNumber = o2oOrderForm.getOrderNumber();
        // For example, a picked reason with empty text sends only orderCancelOptionId and leaves
        // cancelRemark null, while typed text alone sends cancelRemark with a null option id.
        if (sysReason!=null){
            req.orderCancelOptionId = sysReason.getId();
        }
        if (!TextUtils.isEmpty(userReason)){
            req.cancelRemark = userReason;
        }
        // The two presenters differ only in which API call they make and which URL they return;
        // both report back through onResult.
        if (isUser){
            new O2OUserCancelOrderV2Presenter(this).request(req);
        }else {
            new O2OStoreCancelOrderV2Presenter(this).request(req);
        }

    }

    /**
     * Called by either V2 cancel presenter with its simple class name, which is not read here.
     */
    @Override
    public void onResult(String pClassName, String msg, boolean state) {
        // The server message is shown either way. Only success returns result code refreshOrder
        // and closes the screen; a failure leaves it open for another try.
        hideLoading();
        ShowInfo(msg);
        if (state){
            setResult(CoreConstants.ResultCode.refreshOrder);
            finish();
        }
    }
}
