/*
 * Lets the user pick a region level by level from lists fetched by AreaPresenter and hands the
 * choice back through setResult. Intent extras set the deepest level (area_level, default 3), a
 * single-pick mode with its parent id, and an optional confirm button. Each tap in onItemClick
 * fills province, then city, then district and requests that item's children. onArea then shows
 * the children, or returns the tapped item when there are none, while onAreaError clears the slot
 * just filled. The list's click listener is removed on each tap and restored in both callbacks, so
 * taps cannot overlap a pending request.
 */
package com.pellatra.core.comment.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.area.AreaPresenter;
import com.pellatra.core.comment.area.IAreaView;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.bean.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */
@Route(path = "/CoreComment/selectArea")
public class SelectAddressActivity extends BaseActivity implements IAreaView, AdapterView.OnItemClickListener {
    @BindView(R.id.tv_select_result)
    TextView mSelectResult;
    @BindView(R.id.lv_address)
    ListView mLvAddress;
    /**********ListView显示的地址**********/
    private List<Area> areaList;
    private ChooseAreaAdapter areaAdapter;

    /**
     * ListView 当前索引
     */
    private int hisPosition;
    private int level;//1:省; 2:市; 3:区(默认)
    /**
     * When true, one tap returns the item at once and the province, city and district slots stay
     * empty.
     */
    private boolean singleSelect;
    /**
     * Read only in single-select mode; the multi-level mode always starts from "100000".
     */
    private String parentId;
    /**********最终数据都封装到Area中**********/
    private Area mCurrentArea;//当前选择的地址
    private Area province;//省
    private Area city;//市
    private Area district;//区
    /**
     * 地址拼接
     */
    private StringBuffer areaBuff;

    @Override
    public int onLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public void initSuccessView(Bundle saveInstanceState) {
        intView();
        initAddressData();
    }

    private void intView() {
        setBaseTitle("选择地址");
        mSelectResult.setText("请选择");
        mSelectResult.setClickable(false);
        mLvAddress.setOnItemClickListener(this);
        level = getIntent().getIntExtra("area_level", 3);
        singleSelect = getIntent().getBooleanExtra("single_select", false);
        parentId = getIntent().getStringExtra("parent_id");
        // A missing or empty parent_id falls back to the same id the multi-level mode starts from.
        if (TextUtils.isEmpty(parentId)) parentId = "100000";
        if (getIntent().getBooleanExtra("show_confirm", false)) {
            mRight.setText(R.string.des_confirm);
            mRight.setVisibility(View.VISIBLE);
            // Confirm returns the deepest item picked so far.
            mRight.setOnClickListener(view -> returnAreaData(district != null ? district : city != null ? city : province));
        }
    }

    /**
     * 初始化地址数据(直接获取中国的所以地址)
     */
    private void initAddressData() {
        areaList = new ArrayList<>();
        areaAdapter = new ChooseAreaAdapter(this, areaList);
        mLvAddress.setAdapter(areaAdapter);

        if (singleSelect) {
            new AreaPresenter(this)
                    .request(parentId);
        } else {
            new AreaPresenter(this)
                    .request("100000");
        }
    }

    private void settingAreaBuff(String areaName) {
        // The buffer is created lazily, so returnAreaData leaves out "edit_address" when no name
        // was ever appended.
        if (areaBuff == null) {
            areaBuff = new StringBuffer();
        }
        // Each picked name is appended with a trailing space; picking names A then B shows "A B ".
        areaBuff.append(areaName + " ");
        mSelectResult.setText(areaBuff.toString());
    }

    /**
     * 返回对象
     */
    private void returnAreaData(Area currentArea) {
        // The launching intent is reused as the result, so its own extras also go back to the
        // caller.
        Intent intent = getIntent();
        if (areaBuff != null) {
            intent.putExtra("edit_address", areaBuff.toString());
        }
        intent.putExtra("area", currentArea);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("district", district);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onArea(List<Area> areas) {
        // mCurrentArea is set on tap and cleared here, so each tapped name is appended once per
        // successful response.
        if (mCurrentArea != null) {//当前选择
            settingAreaBuff(mCurrentArea.getAreaName());
            mCurrentArea = null;
        }
        if (areas != null && !areas.isEmpty()) {//继续切分
            areaList.clear();
            areaList.addAll(areas);
            areaAdapter.notifyDataSetChanged();
            mLvAddress.setSelection(0);
            // Restores the listener removed in onItemClick, reopening the list for the next pick.
            mLvAddress.setOnItemClickListener(this);
            return;
        }
        //从我这边就返回
        returnAreaData(areaList.get(hisPosition));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View currentView, int i, long id) {
        // With the listener removed, further taps are ignored until onArea or onAreaError puts it
        // back.
        mLvAddress.setOnItemClickListener(null);
        hisPosition = i;
        Area area = (Area) adapterView.getAdapter().getItem(i);
        mCurrentArea = area;
        if (singleSelect) {
            returnAreaData(mCurrentArea);
        } else {
            // Slots fill in order: the first tap sets province, the second city, the third
            // district; with level 1 or 2 the matching tap returns at once without a request.
            if (province == null) {//此时传入的是省
                province = area;
                if (level == 1) {//需要返回省级别的数据
                    settingAreaBuff(mCurrentArea.getAreaName());
                    returnAreaData(mCurrentArea);
                    return;
                }
            } else if (city == null) {
                city = area;
                if (level == 2) {//需要返回市级别的数据
                    settingAreaBuff(mCurrentArea.getAreaName());
                    returnAreaData(mCurrentArea);
                    return;
                }
            } else if (district == null) {//必须返回区级别数据，如果没有区--》市级别， 如果没有市子级，则是省级别
                district = area;
            }
            // Children are requested by the tapped item's id, and the answer arrives in onArea or
            // onAreaError.
            new AreaPresenter(this)
                    .request(String.valueOf(area.getId()));
        }
    }

    @Override
    public void onAreaError() {//无子集开放ListView的点击事件
        // The slot holding the tapped item, compared by reference, is cleared so that picking
        // again at the same level fills it anew.
        if (district == mCurrentArea) district = null;
        else if (city == mCurrentArea) city = null;
        else if (province == mCurrentArea) province = null;
        mLvAddress.setOnItemClickListener(this);
    }

}
