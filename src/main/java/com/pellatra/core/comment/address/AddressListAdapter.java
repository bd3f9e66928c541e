/*
 * Renders each UserAddress row and forwards the row's edit, delete and set-default taps to an
 * IAddressOperate by position. Every bind writes the current position into each button's tag, so
 * recycled rows never carry a stale index. onClick reads the tag back and chooses the action by
 * view id. All three buttons share this adapter as their listener.
 */
package com.pellatra.core.comment.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.common.adapter.BaseBaseAdapter;
import com.android.common.adapter.SuperViewHolder;
import com.android.common.utils.ResUtils;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.bean.UserAddress;

import java.util.List;

public class AddressListAdapter extends BaseBaseAdapter<UserAddress> implements View.OnClickListener {

    private IAddressOperate iAddressOperate;

    public AddressListAdapter(Context mContext, List<UserAddress> mData, IAddressOperate iAddressOperate) {
        super(mContext, mData);
        this.iAddressOperate = iAddressOperate;
    }

    @Override
    protected View initConvertView(int postion, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and only its contents and tags are rewritten below.
        if(convertView == null){
            convertView = View.inflate(mContext,R.layout.item_address_info,null);
        }
        TextView addressTrueName = SuperViewHolder.get(convertView, R.id.addressTrueName);
        TextView addressPhone = SuperViewHolder.get(convertView, R.id.addressPhone);
        TextView addressDetail = SuperViewHolder.get(convertView, R.id.addressDetail);
        TextView addressEdit = SuperViewHolder.get(convertView, R.id.addressEdit);
        TextView addressDelete = SuperViewHolder.get(convertView, R.id.addressDelete);
        CheckBox addressDefualt = SuperViewHolder.get(convertView, R.id.addressDefault);

        UserAddress address = mData.get(postion);
        addressTrueName.setText(address.getUserName());
        addressPhone.setText(address.getPhone());
        String area = address.getAreaInfo();
        // Area text and detail are joined with no separator; for example, area "X" and detail "Y"
        // show as "XY".
        addressDetail.setText(area+address.getAddress());
        addressDefualt.setChecked(address.getIsChecked());

        boolean enabled = true;
        int res = R.string.des_set_default;
        // The current default row shows the default label, and its checkbox is disabled, so
        // set-default cannot be triggered again on it.
        if(address.getIsChecked()){
            res = R.string.des_default_address;
            enabled = false;
        }
        addressDefualt.setEnabled(enabled);
        addressDefualt.setText(ResUtils.string(res));
        addressDefualt.setTag(postion);
        addressDefualt.setOnClickListener(this);
        addressDelete.setTag(postion);
        addressEdit.setTag(postion);
        addressDelete.setOnClickListener(this);
        addressEdit.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The tag is always the Integer position set during binding, and it is unboxed here.
        int position = (int) v.getTag();
        int viewId = v.getId();
        if(viewId == R.id.addressEdit){
            iAddressOperate.onAddressEdit(position);
        }else if(viewId == R.id.addressDelete){
            iAddressOperate.onAddressDelete(position);
        }else if(viewId == R.id.addressDefault){
            iAddressOperate.onSetDefault(position);
        }
    }

    /**
     * Each callback receives the row's index in the adapter's data list.
     */
    public interface IAddressOperate{
        void onAddressDelete(int delete);
        void onAddressEdit(int edit);
        void onSetDefault(int setDefault);
    }
}
