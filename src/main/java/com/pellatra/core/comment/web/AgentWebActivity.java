/*
 * Shows a web page from a URL in an AgentWeb view hosted in a FrameLayout, under a title taken
 * from the intent. open builds the launch bundle with the title and web_content keys that
 * initSuccessView reads back. Title-bar back clicks and key presses are both offered to AgentWeb's
 * page history first. Pause, resume and destroy are passed on to AgentWeb's lifecycle.
 */
package com.pellatra.core.comment.web;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.UIUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;

@Route(path = "/CoreComment/agentWeb")
public class AgentWebActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R2.id.agent_web_content)
    FrameLayout mContentLayout;


    private AgentWeb mAgentWeb;


    @Override
    public int onLayoutId() {
        return R.layout.activity_agent_web;
    }

    public static void open(Context context,String title,String url){
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        // An empty URL is left out, so web_content reads back as null in initSuccessView.
        if(!TextUtils.isEmpty(url))
            bundle.putString("web_content",url);
        UIUtils.openActivity(context,AgentWebActivity.class,bundle);
    }
    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // This activity handles the title-bar back click itself, through onClick.
        setNewBackListener(this);
        setBaseTitle(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("web_content");
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mContentLayout, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)// 设置错误页面布局
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他页面时，弹窗质询用户前往其他应用
                .interceptUnkownUrl()
                .createAgentWeb()// 创建AgentWeb
                .ready()
                .go(url);


    }

    @Override
    public void onClick(View view) {
        // A key code of -1 with a null event tells webGoBack that this is a title-bar click, not a
        // key press.
        webGoBack(-1, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return webGoBack(keyCode, event);
    }

    private boolean webGoBack(int keyCode, KeyEvent event) {

        // For a click, AgentWeb goes back one page if it can; otherwise the activity finishes. The
        // return value says whether a page step happened.
        if (keyCode == -1 && event == null) {

            boolean back = mAgentWeb.back();
            if (!back) {
                finish();
            }
            return back;
        } else {
            if (mAgentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
            // Keys that AgentWeb does not consume fall back to the Activity's default key
            // handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onSubDestroy() {
        super.onSubDestroy();
        // mAgentWeb stays null until initSuccessView has run, hence the check.
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onDestroy();
    }
}
