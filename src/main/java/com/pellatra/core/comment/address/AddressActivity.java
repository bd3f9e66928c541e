/*
 * Keeps the address rows in mDatas, a list shared with AddressListAdapter, and drives the list,
 * edit, delete and set-default flows through presenters that call back into this activity. Each
 * row action stores its row index in mEditPosition before starting its work. onResult or
 * onActivityResult reads that index when the answer arrives, so the code relies on only one row
 * operation being pending at a time. List loads come back through showAddressListResult, and every
 * other request comes back through onResult.
 */
package com.pellatra.core.comment.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.customize.module.base.utils.DialogUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.UIUtils;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.pellatra.core.comment.CoreConstants;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.UserAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's addresses and lets the user edit, delete or set a default. When opened with
 * "isChoose", tapping a row returns that address with result code ChooseAddress.
 */
@Route(path = "/CoreComment/user/address")
public class AddressActivity extends BaseActivity implements AdapterView.OnItemClickListener,AddressListAdapter.IAddressOperate,
DialogUtils.OnConfirmListener,IOkBaseView,AddressListPresenter.IAddressListView{

    @BindView(R2.id.lv_address_info)
    ListView mLvAddress;

    @BindView(R2.id.tv_address_des)
    TextView mTvNoAddressDes;

    private AddressListAdapter mAdapter;
    /**
     * This is the same list object the adapter holds. It is changed in place and then followed by
     * notifyDataSetChanged, so assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<UserAddress> mDatas;
    private boolean isChoose = false;
    private boolean needLocation = false;
    /**
     * Row whose edit, delete or default request is pending. onResult sets it to -1 after every
     * answer.
     */
    private int mEditPosition;
    /**
     * The address the caller currently holds, from the "currentAddress" extra. It may be null, and
     * it is used only to detect that this address was deleted.
     */
    private UserAddress mCurrentAddress;


    @Override
    public int onLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        isChoose = getIntent().getBooleanExtra("isChoose",false);
        needLocation = getIntent().getBooleanExtra("need_location",false);
        mCurrentAddress  = (UserAddress) getIntent().getSerializableExtra("currentAddress");
        setBaseTitle("收货地址");
        mDatas = new ArrayList<>();
        mAdapter = new AddressListAdapter(this,mDatas,this);
        mLvAddress.setAdapter(mAdapter);
        // Outside choose mode no item listener is set, so tapping a row does nothing.
        if(isChoose){
            mLvAddress.setOnItemClickListener(this);
        }
        requestAddressList();
    }

    private void requestAddressList() {
        // A fresh presenter is made for each load. Its answer arrives in showAddressListResult.
        AddressListPresenter presenter = new AddressListPresenter(this);
        presenter.request(null);
    }

    @OnClick(R2.id.addressAdd)
    void onAdd(View view){
        UIUtils.openActivityForResult(this,EditAddressActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EditAddress comes back from EditAddressActivity after an edit, so the row at
        // mEditPosition is replaced in place. AddAddress follows an add, so the whole list is
        // fetched again.
        if(resultCode == CoreConstants.ResultCode.EditAddress){
            UserAddress editedAddress = (UserAddress) data.getSerializableExtra("edit_address");
            mDatas.set(mEditPosition,editedAddress);
            mAdapter.notifyDataSetChanged();
        }else if(resultCode == CoreConstants.ResultCode.AddAddress){
            requestAddressList();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        UserAddress userAddress = mDatas.get(position);
        // The tap is rejected only when both coordinates are empty. With latitude "" and longitude
        // "" the message shows and the screen stays open; if either one is set, the address is
        // returned.
        if(needLocation && TextUtils.isEmpty(userAddress.getLatitude()) && TextUtils.isEmpty(userAddress.getLongitude())){
            ShowInfo("该地址没有定位信息，请修改或添加新地址");
            return ;
        }
        // Reusing the launching intent sends the caller's own extras back along with
        // choose_address.
        Intent intent = getIntent();
        intent.putExtra("choose_address",userAddress);
        setResult(CoreConstants.ResultCode.ChooseAddress,intent);
        finish();
    }

    @Override
    public void showAddressListResult(List<UserAddress> list) {
        // A null list leaves the rows already on screen untouched.
        if(list==null){
            return;
        }
        if(!mDatas.isEmpty()){
            mDatas.clear();
        }
        mDatas.addAll(list);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onAddressDelete(int position) {
        // The dialog only asks for confirmation. The delete request starts in onConfirmClick,
        // which reads the position saved here.
        dialogUtils.createDialog("删除地址","是否删除该地址");
        dialogUtils.setOnConfirmClickListener(this);
        mEditPosition = position;
    }

    @Override
    public void onAddressEdit(int position) {
        mEditPosition = position;
        UserAddress userAddress = mDatas.get(position);
        UIUtils.openActivityForResult(this, EditAddressActivity.class, "edit_address",userAddress);
    }

    @Override
    public void onSetDefault(int position) {
        mEditPosition = position;
        UserAddress address = mDatas.get(position);
        // The row is marked checked before the server answers. On failure onResult unchecks it; on
        // success it clears every other row's flag.
        address.setIsChecked(true);
        UpdateAddressPresenter updateAddressPresenter = new UpdateAddressPresenter(this);
        updateAddressPresenter.request(address);
    }

    @Override
    public void onConfirmClick(DialogInterface dialog, int which) {
        DeleteAddressPresenter addressPresenter = new DeleteAddressPresenter(this);
        // The server identifies the address by the string form of its id.
        addressPresenter.request(String.valueOf(mDatas.get(mEditPosition).getId()));
    }

    @Override
    public void onResult(String tag, String message, boolean result) {
        if(result){
            // DeleteAddressPresenter reports under its own simple name, so any successful result
            // whose tag is not UpdateAddressPresenter's is handled as a delete.
            if(UpdateAddressPresenter.class.getSimpleName().equals(tag)){
                // Clearing every flag and then setting the row at mEditPosition leaves exactly one
                // default row.
                for (int i = 0; i < mDatas.size(); i++) {
                    if(mDatas.get(i).getIsChecked()){
                        mDatas.get(i).setIsChecked(false);
                    }
                }
                mDatas.get(mEditPosition).setIsChecked(true);
            }else {
                // If the deleted row is the address the caller passed in, "is_clear" with code
                // ChooseAddress tells the caller to drop its selection.
                if(mCurrentAddress!=null &&
                        String.valueOf(mDatas.get(mEditPosition).getId()).equals(String.valueOf(mCurrentAddress.getId()))){
                    Intent intent = getIntent();
                    intent.putExtra("is_clear",true);
                    setResult(CoreConstants.ResultCode.ChooseAddress,intent);
                }
                // The removal comes after the is_clear check because that check reads the same
                // index.
                mDatas.remove(mEditPosition);
            }
            mAdapter.notifyDataSetChanged();
        }else {
            // A failed default update undoes the early check. A failed delete leaves the list as
            // it was.
            if(UpdateAddressPresenter.class.getSimpleName().equals(tag)){
                mDatas.get(mEditPosition).setIsChecked(false);
            }
        }
        mAdapter.notifyDataSetChanged();
        ShowInfo(message);
        mEditPosition = -1;
    }
}
