/*
 * Shows a store's details from the store passed in through the fragment arguments: the logo, an
 * optional indoor photo, the name, category, address and service phone. Tapping either image opens
 * a full-screen photo viewer over the store's pictures. The contact button asks for confirmation
 * before starting a phone call to the service number.
 */
package com.pellatra.core.comment.store.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.utils.ExtraAppUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.glide.GlideHelper;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.activity.PhotoViewActivity;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.bean.CreateStoreInfo;
import com.pellatra.core.comment.utils.GlideOptionUtils;

import java.util.ArrayList;

public class StoreShowFragment extends BaseFragment {
    @BindView(R2.id.img_logo)
    ImageView mLogo;
    @BindView(R2.id.img_indoor)
    ImageView mIndoor;
    @BindView(R2.id.store_name)
    TextView mStoreName;
    @BindView(R2.id.store_category)
    TextView mStoreCategory;
    @BindView(R2.id.store_address)
    TextView mStoreAddress;
    @BindView(R2.id.store_phone)
    TextView mStorePhone;
    private CreateStoreInfo mStore;
    private ArrayList<String> pic;

    public static StoreShowFragment newInstance(CreateStoreInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("store", info);
        StoreShowFragment fragment = new StoreShowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String baseTitle() {
        return "商铺";
    }

    @Override
    public int onLayoutId(Bundle bundle) {
        return R.layout.f_store_show;
    }

    @Override
    public void initSuccessView(Bundle bundle) {
        if (getArguments() != null) {
            mStore = (CreateStoreInfo) getArguments().getSerializable("store");
            if (mStore != null) {
                GlideHelper.displayImage(mContext, mStore.getImgLogo(), mLogo, GlideOptionUtils.getRoundOption(UIUtils.dp2Px(2)));
                // The indoor image is shown only when its URL is non-empty. Otherwise the view
                // keeps its layout visibility.
                if (!TextUtils.isEmpty(mStore.getImgIndoor())) {
                    mIndoor.setVisibility(View.VISIBLE);
                    GlideHelper.displayImage(mContext, mStore.getImgIndoor(), mIndoor);
                }
                mStoreName.setText(mStore.getMerchantName());
                mStoreCategory.setText(mStore.getSellerClassName());
                mStoreAddress.setText(mStore.getMerchantAddress());
                mStorePhone.setText(mStore.getMerchantServicePhone());
            }
        }
    }

    @OnClick({R2.id.img_logo, R2.id.img_indoor})
    void largePic(View view) {
        // The picture list is built on the first tap and reused. The logo comes first and the
        // indoor photo, when present, second.
        if (pic == null && mStore != null) {
            pic = new ArrayList<>();
            pic.add(mStore.getImgLogo());
            if (!TextUtils.isEmpty(mStore.getImgIndoor())) {
                pic.add(mStore.getImgIndoor());
            }
        }
        // The viewer opens at index 0 for the logo and at index 1 for the indoor image.
        PhotoViewActivity.open(mContext, pic, R.id.img_logo == view.getId() ? 0 : 1);
    }

    @OnClick(R2.id.contact)
    void contact(View view) {
        // The dialog shows the service phone. Confirming it starts the intent that
        // ExtraAppUtils.callPhone builds for that number.
        showDialog(v -> startActivity(ExtraAppUtils.callPhone(mStore.getMerchantServicePhone())), "呼叫商家：" + mStore.getMerchantServicePhone());
    }
}
