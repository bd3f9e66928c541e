/*
 * Shows a password dialog that states the voucher amount to be paid and passes the typed password
 * to a DialogPayResult. Each show inflates a fresh layout, binds the two fields to it, then opens
 * it through the shared DialogUtils with this object as the confirm listener. On confirm, an empty
 * password goes to dialogPayFail and any other text to dialogPayOk.
 */
package com.pellatra.core.comment.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.customize.module.base.utils.DialogUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.utils.StringFormatUtils;
import com.pellatra.core.comment.R;

import java.math.BigDecimal;

public class PayDialogUtil implements DialogUtils.OnConfirmListener {

    private Context mContext;
    private DialogUtils mDialogUtils;
    private DialogPayResult mDialogPayResult;

    @BindView(R.id.pay_message)
    TextView mPayMessage;
    @BindView(R.id.pay_password)
    EditText mPayPassword;

    public PayDialogUtil(Context context, DialogUtils dialogUtils, DialogPayResult result) {
        mContext = context;
        mDialogUtils = dialogUtils;
        mDialogPayResult = result;
    }

    public void show(BigDecimal rebate) {
        show(rebate, null);
    }

    public void show(BigDecimal rebate, CharSequence strMsg) {
        View view = View.inflate(mContext, R.layout.dialog_pay_password, null);
        // Rebinding on every call points the fields at the latest dialog's views; the returned
        // Unbinder is not kept.
        ButterKnife.bind(this, view);
        // Without a message the text is built from the amount, for example 12.50 inserted into the
        // confirm-voucher string in the price color.
        if (TextUtils.isEmpty(strMsg)) {
            strMsg = StringFormatUtils.xmlStrFormat(String.valueOf(rebate),
                R.string.param_confirm_use_x_consumption_voucher, R.color.text_price_color);
        }
        mPayMessage.setText(strMsg);
        mDialogUtils.createCustomViewDialog(view, "支付密码");
        mDialogUtils.setOnConfirmClickListener(this);
    }

    /**
     * 支付密码确定回调
     */
    @Override
    public void onConfirmClick(DialogInterface dialog, int which) {
        String password = mPayPassword.getText().toString();
        // Only empty text is rejected; no length or format is checked.
        if (TextUtils.isEmpty(password)) {
            mDialogPayResult.dialogPayFail("请输入密码");
            return;
        }
        mDialogPayResult.dialogPayOk(password);
    }

    public interface DialogPayResult {
        void dialogPayOk(String password);
        void dialogPayFail(String msg);
    }
}
