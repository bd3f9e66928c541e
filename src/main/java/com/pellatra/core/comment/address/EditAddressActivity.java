/*
 * Collects contact, phone, area, detail text and a map location into a UserAddress, then saves it
 * with UpdateAddressPresenter in edit mode or AddAddressPresenter otherwise. Area selection and
 * location picking come back through onActivityResult and fill returnArea, latitude, longitude and
 * geoLocation. editRequest checks that all of these are present before it sends anything. The
 * stored address text is the located place and the detail joined by one space, and initSuccessView
 * splits it back at the last space.
 */
package com.pellatra.core.comment.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.UIUtils;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.pellatra.core.comment.CoreConstants;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.address.send.SendLocationActivity;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.Area;
import com.pellatra.core.comment.bean.UserAddress;
import com.pellatra.core.comment.view.SettingCenterItem;

/**
 * Adds a new address, or edits one when an "edit_address" extra is passed. It finishes with
 * EditAddress after an edit and AddAddress after an add.
 */
@Route(path = "/CoreComment/user/editAddress")
public class EditAddressActivity extends BaseActivity implements IOkBaseView{

    @BindView(R2.id.et_contact)
    EditText mEtContact;

    @BindView(R2.id.et_phone_num)
    EditText mEtPhoneNum;

    @BindView(R2.id.tv_address)
    TextView mTvCity;

    @BindView(R2.id.et_address_details)
    EditText mEtDetail;

    @BindView(R2.id.sci_geo_location)
    SettingCenterItem mGeoLocation;

    /**
     * True only when an address was passed in to edit. It picks the presenter and the result code.
     */
    private boolean isEdit;
    private UserAddress userAddress;
    /**
     * Area picked in this session. It stays null in edit mode unless the user picks a new area.
     */
    private Area returnArea;

    /**
     * Coordinates and place name from the location picker or the edited address. Any of the three
     * being null or empty blocks saving.
     */
    private Double latitude;
    private Double longitude;
    private String geoLocation;

    @Override
    public int onLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("地址编辑");
        userAddress = (UserAddress) getIntent().getSerializableExtra("edit_address");
        if(userAddress != null){
            isEdit  = true;
            mEtContact.setText(userAddress.getUserName());
            mEtPhoneNum.setText(userAddress.getPhone());
            mTvCity.setText(userAddress.getAreaInfo());
            mEtDetail.setText(userAddress.getAddress());
            // A parse failure is swallowed and leaves the coordinates null, so editRequest will
            // then ask for a location.
            try {
                if(!TextUtils.isEmpty(userAddress.getLatitude())){
                    latitude = Double.parseDouble(userAddress.getLatitude());
                }
                if(!TextUtils.isEmpty(userAddress.getLongitude())){
                longitude = Double.parseDouble(userAddress.getLongitude());
                }
                // stored address is "<located place> <detail>"
                String stored = userAddress.getAddress();
                int sep = stored == null ? -1 : stored.lastIndexOf(' ');
                // Only when the stored text contains a space does the text before the last space
                // become the located place and the text after it the detail.
                if(sep > 0){
                    geoLocation = stored.substring(0, sep);
                    mGeoLocation.setInfo(geoLocation);
                    mEtDetail.setText(stored.substring(sep + 1));
                }
            }catch (Exception e){
            }

        }
    }

    @OnClick(R2.id.rl_choose_address)
    void onClick(View view){
        UIUtils.openActivityForResult(this, SelectAddressActivity.class);
    }

    @OnClick(R2.id.edit_done)
    void editRequest(View view){
        String contact = mEtContact.getText().toString().trim();
        String phone = mEtPhoneNum.getText().toString().trim();
        String address = mEtDetail.getText().toString().trim();
        String city = mTvCity.getText().toString();


        if(TextUtils.isEmpty(contact)){
            ShowInfo("请填写联系人");
            return ;
        }
        if(TextUtils.isEmpty(phone)){
            ShowInfo("请输入手机号码");
            return ;
        }
        // Edit mode keeps the stored area, so a new pick is required only when adding.
        if(!isEdit && returnArea == null){
            ShowInfo("请选择地区");
            return ;
        }

        if(TextUtils.isEmpty(address)){
            ShowInfo("请填写详细地址");
            return ;
        }
        if(latitude == null || longitude == null ||
                TextUtils.isEmpty(geoLocation)){
            ShowInfo("请定位位置信息");
            return ;
        }
        // A new address starts as not default.
        if(userAddress ==  null){
            userAddress = new UserAddress();
            userAddress.setIsChecked(false);
        }
        userAddress.setUserName(contact);
        userAddress.setPhone(phone);
        userAddress.setLatitude(String.valueOf(latitude));
        userAddress.setLongitude(String.valueOf(longitude));
        if(returnArea !=null){
            // The area id is overwritten only when a new area was picked.
            userAddress.setAreaId(returnArea.getId());
        }
        // Spaces are stripped from the detail so that the last space in the stored text is always
        // the separator. For example, place "A B" and detail "x y" are stored as "A B xy", which
        // splits back into "A B" and "xy".
        address = address.replaceAll(" ","");
        address = geoLocation+" "+address;
        userAddress.setAddress(address);
        // Area text is taken from the label, which in edit mode still holds the stored area unless
        // a new one was picked.
        userAddress.setAreaInfo(city);
        if(isEdit){
            UpdateAddressPresenter presenter = new UpdateAddressPresenter(this);
            presenter.request(userAddress);
        }else {
            AddAddressPresenter presenter = new AddAddressPresenter(this);
            presenter.request(userAddress);
        }
    }

    @OnClick(R2.id.sci_geo_location)
    void checkLocation(View view){
        // When coordinates are known they are passed as "LAT_LON" so the picker can open at them.
        if(latitude == null || longitude==null) {
            UIUtils.openActivityForResult(this,SendLocationActivity.class);
        }else {
            UIUtils.openActivityForResult(this,SendLocationActivity.class,"LAT_LON",new LatLng(latitude,longitude));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK comes from SelectAddressActivity with "area" and a display name under
        // "edit_address". SEND_LOCATION comes from SendLocationActivity with "poi_data" and
        // "LAT_LON".
        if(resultCode == Activity.RESULT_OK){
            returnArea  = (Area) data.getSerializableExtra("area");
            String cityName = data.getStringExtra("edit_address");
            mTvCity.setText(cityName);
        }else if(resultCode == CoreConstants.ResultCode.SEND_LOCATION){
            // This branch reads both extras without null checks.
            PoiInfo poiData = data.getParcelableExtra("poi_data");
            LatLng latLng = data.getParcelableExtra("LAT_LON");
            geoLocation = poiData.name;
            this.mGeoLocation.setInfo(geoLocation);
            latitude = latLng.latitude;
            longitude = latLng.longitude;
        }

    }

    @Override
    public void onResult(String tag, String message, boolean result) {
        ShowInfo(message);
        if(result){
            Intent intent = getIntent();
            // The same userAddress object, now updated, goes back under "edit_address".
            intent.putExtra("edit_address",userAddress);
            // AddressActivity replaces the edited row on EditAddress and reloads the list on
            // AddAddress.
            setResult(isEdit?CoreConstants.ResultCode.EditAddress:CoreConstants.ResultCode.AddAddress,intent);
            finish();
        }
    }
}
