package com.pellatra.core.comment.search;

import android.content.Intent;
import android.customize.module.base.arouter.ARouterPath;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.UIUtils;
import com.pellatra.core.comment.CoreConstants;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.store.list.StoreListActivity;
import com.pellatra.core.comment.video.list.VideoListActivity;

/**
 * 搜索
 * The keyword is typed into the head's search box. "search_type" 2 searches stores: the keyword
 * goes to StoreListActivity as "name", together with every extra this screen was given (show_fans,
 * is_agent, area_id). 3 searches videos: the keyword goes to VideoListActivity as "title".
 * Without the extra it searches stores.
 */
@Route(path = ARouterPath.SEARCH)
public class SearchActivity extends BaseActivity {

    private static final int TYPE_STORE = 2;
    private static final int TYPE_VIDEO = 3;

    private int searchType;

    @Override
    public int onLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        searchType = getIntent().getIntExtra(CoreConstants.Keys.SEARCH_TYPE, TYPE_STORE);
        showEditSearch();
        mSearchEdit.setHint(searchType == TYPE_VIDEO ? "搜索视频" : "搜索店铺");
        mSearchEdit.setSingleLine(true);
        mSearchEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        mSearchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        mRight.setText("搜索");
        mRight.setVisibility(View.VISIBLE);
        mRight.setOnClickListener(v -> search());
    }

    /**
     * An empty or blank keyword opens nothing and only shows a prompt.
     */
    private void search() {
        String keyword = mSearchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ShowInfo("请输入搜索内容");
            return;
        }
        switch (searchType) {
            case TYPE_STORE: {
                Intent intent = new Intent(this, StoreListActivity.class);
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    intent.putExtras(extras);
                }
                intent.putExtra("name", keyword);
                startActivity(intent);
                break;
            }
            case TYPE_VIDEO: {
                UIUtils.openActivity(this, VideoListActivity.class, "title", keyword);
                break;
            }
        }
    }
}
