/*
 * Plays a paged list of short videos fetched from the server, after first getting playback
 * credentials. Startup runs location, then the credential request, then the first page: the first
 * location result or failure starts the credential fetch, and a successful fetch loads page one.
 * Pull-to-refresh restarts location so the new request carries a fresh position, while load-more
 * asks for the next page directly. Each loaded item is stamped with the current credentials before
 * it reaches the player view. Playback pauses and resumes with the fragment's visibility and a
 * parent-hidden flag.
 */
package com.pellatra.core.comment.video.play;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.video.player.AlivcVideoListView;
import com.android.common.utils.UIUtils;
import com.android.common.utils.URLEncoderUtils;
import com.android.rx.retrofit.mvp.IOkBaseView;
import com.baidu.location.BDLocation;
import com.pellatra.core.comment.AppConfig;
import com.pellatra.core.comment.base.BaseFragment;
import com.pellatra.core.comment.bean.STSToken;
import com.pellatra.core.comment.page.request.ShortVideoRequest;
import com.pellatra.core.comment.store.detail.StoreDetailActivity;
import com.pellatra.core.comment.user.UserCache;
import com.pellatra.core.comment.utils.ShareSDKUtils;
import com.pellatra.core.comment.video.GetSTSPresenter;
import com.pellatra.core.comment.video.ShortVideoInfo;
import com.pellatra.core.comment.video.ShortVideoListPresenter;
import com.pellatra.core.comment.video.VideoZanPresenter;
import com.pellatra.core.comment.video.collection.ChangeVideoCollectPresenter;
import com.pellatra.core.comment.video.collection.VideoCollectReq;
import com.pellatra.core.comment.video.comment.VideoCommentBottomSheet;
import com.pellatra.silver.o2o.R;
import com.support.map.BDLocationWrapper;

import java.util.ArrayList;
import java.util.List;

public class VideoListPlayFragment extends BaseFragment implements ShortVideoListPresenter.IShortVideoListView, GetSTSPresenter.ISTSView, IOkBaseView, BDLocationWrapper.ILocationResult {
    @BindView(R.id.video_play)
    AlivcVideoPlayView mVideoPlayView;

    @BindView(R.id.close)
    ImageView mClose;

    /**
     * Local copy of every item handed to the player view, in the same order, so the progress
     * listener can look up the playing item by the view's position.
     */
    private List<ShortVideoInfo> mVideoData;
    /**
     * The three credential fields stay empty until the first onSTS, and are copied onto each item
     * of every later page.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";

    private VideoCommentBottomSheet mVideoCommentBottomSheet;
    private ChangeVideoCollectPresenter collectPresenter;
    private VideoZanPresenter zanPresenter;

    /**
     * The value -1 here, and for type, means "no filter": requestVideo leaves that field off the
     * request.
     */
    private long classId = -1;

    //父页面是否隐藏
    private boolean parentHidden = false;

    /**
     * Zero in either coordinate is treated as having no fix, so no position is sent.
     */
    private double mCurrentLat = 0;
    private double mCurrentLon = 0;
    private boolean needLoc = true;
    private BDLocationWrapper mLocWrapper;
    /**
     * Set when the player reports expired credentials, so the next onSTS only stores the new
     * credentials and does not reload the list.
     */
    private boolean stsTimeExpired;

    //指定从第几页开始请求
    private int newPage;
    //指定从第几个数据开始播放
    private int startPlayPosition;

    /**
     * Page size sent with every list request.
     */
    public static final int VIDEO_REQUEST_LIMIT = 10;

    private String title;
    private int type;

    /**
     * Only show_back is set, so initSuccessView falls back to its defaults: location on, page 1,
     * start at item 0, and no category, title or type filter.
     */
    public static VideoListPlayFragment newInstance(boolean showBack) {
        Bundle args = new Bundle();
        args.putBoolean("show_back", showBack);
        VideoListPlayFragment fragment = new VideoListPlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static VideoListPlayFragment newInstance(boolean showBack, int page, int playPosition, long classId, String title, int type, boolean needLoc) {
        Bundle args = new Bundle();
        args.putBoolean("show_back", showBack);
        args.putBoolean("need_loc", needLoc);
        args.putInt("page", page);
        args.putInt("type", type);
        args.putInt("play_position", playPosition);
        args.putLong("category_id", classId);
        args.putString("title", title);
        VideoListPlayFragment fragment = new VideoListPlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onLayoutId(Bundle savedInstanceState) {
        return com.pellatra.core.comment.R.layout.activity_video_list_play;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // Without arguments the fields keep their initial values, which match the defaults read
        // below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean showBack = bundle.getBoolean("show_back");
            if (showBack) {
                mClose.setVisibility(View.VISIBLE);
            }
            needLoc = bundle.getBoolean("need_loc", true);
            newPage = bundle.getInt("page", 1);
            startPlayPosition = bundle.getInt("play_position", 0);
            classId = bundle.getLong("category_id", -1);
            title = bundle.getString("title", null);
            type = bundle.getInt("type", -1);
        }
        mVideoData = new ArrayList<>();
        initPlayView();
        mVideoCommentBottomSheet = new VideoCommentBottomSheet(mContext);
        // Registering starts the startup chain, since the first onLocResult or onLocFail triggers
        // requestSTS.
        mLocWrapper = BDLocationWrapper.getInstance(mContext).registerLocationResult(this).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the shared location wrapper stops calling back into a destroyed fragment.
        if (mLocWrapper != null) {
            mLocWrapper.unRegisterLocationResult(this);
        }
    }

    @Override
    public void onLocResult(BDLocation bdLocation) {
        mCurrentLat = bdLocation.getLatitude();
        mCurrentLon = bdLocation.getLongitude();
        // The inherited initialized flag makes only the first location callback fetch credentials;
        // later callbacks come from pull-to-refresh restarting location and reload page one.
        if (!initialized) {
            initialized = true;
            requestSTS();
        } else if (isRefresh) {
            requestVideo(true);
        }
    }

    /**
     * Same branching as onLocResult but with the old coordinates kept, so a failed fix still lets
     * playback start.
     */
    @Override
    public void onLocFail(String reason) {
        if (!initialized) {
            ShowInfo("定位失败");
            initialized = true;
            requestSTS();
        } else if (isRefresh) {
            requestVideo(true);
        }
    }

    /**
     * 初始化播放视图及相关点击监听
     */
    private void initPlayView() {
        mVideoPlayView.setOnRefreshDataListener(new AlivcVideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                // Marks the refresh so the location callback that follows reloads page one instead
                // of doing nothing.
                isRefresh = true;
                mLocWrapper.start();
            }

            @Override
            public void onLoadMore() {
                requestVideo(false);
            }
        });

        // Fetches new credentials; stsTimeExpired keeps onSTS from reloading the list afterwards.
        mVideoPlayView.setTimeExpiredErrorListener(() -> {
            stsTimeExpired = true;
            requestSTS();
        });

        mVideoPlayView.setPlayProgressListener(progress -> {
            int position = mVideoPlayView.getPosition();
            // The bounds check guards against a position the view reports before the local list
            // has caught up.
            if (position > -1 && position < mVideoData.size()) {
                ShortVideoInfo sv = mVideoData.get(position);
                String showGoodsBeginTime = sv.getShowGoodsBeginTime();
                if (!TextUtils.isEmpty(sv.getGoodsId())) {
                    // Seconds into playback before the product is shown; a missing or unparseable
                    // begin time keeps 3.
                    int showTime = 3;
                    try {
                        if (!TextUtils.isEmpty(showGoodsBeginTime)) {
                            showTime = Integer.parseInt(showGoodsBeginTime);
                        }
                    } catch (Exception e) {

                    }
                    // Progress is divided by 1000 and compared as whole seconds: with the default
                    // 3, a progress of 2999 gives 2 and hides the product, while 3000 gives 3 and
                    // shows it.
                    if (progress / 1000 >= showTime) {
                        mVideoPlayView.showProduct();
                    }
                }
            }
        });

        mVideoPlayView.setVideoItemBtnClick(new LittleVideoListAdapter.OnItemBtnClick() {
            @Override
            public void videoIntoStore(ShortVideoInfo info) {
                //进店
                UIUtils.openActivity(mContext, StoreDetailActivity.class, "store_id", info.getStoreId());
            }

            @Override
            public void videoIntoStore(ShortVideoInfo info, long goodsId) {
                // Going to a specific product needs a login, while the plain store visit above
                // does not.
                if (UserCache.notLogin(mContext)) return;
                //进店到商品
                Bundle args = new Bundle();
                args.putLong("store_id", info.getStoreId());
                args.putLong("goods_id", goodsId);
                UIUtils.openActivity(mContext, StoreDetailActivity.class, args);
            }

            @Override
            public void videoCollection(ShortVideoInfo info) {
                //收藏
                if (UserCache.notLogin(mContext)) return;
                requestCollectChange(info);
            }

            @Override
            public void videoZan(ShortVideoInfo info) {
                //赞
                if (UserCache.notLogin(mContext)) return;
                requestZan(info.getId());
            }

            @Override
            public void videoWriteComment(ShortVideoInfo info) {
                mVideoCommentBottomSheet.show(info);
            }

            @Override
            public void videoShare(ShortVideoInfo info) {
                // Builds the share link from the item's fields: title, videoId and imgLogo are
                // URL-encoded as UTF-8, and the collect and like flags are sent as 1 or 0.
                String shareUrl = "https://www.video-share.example/m/#/videoDetail?id=" + info.getId() + "&title="
                        + URLEncoderUtils.encodeUtf8(info.getTitle()) + "&distance=" + info.getDistance() + "&storeId="
                        + info.getStoreId() + "&videoId=" + URLEncoderUtils.encodeUtf8(info.getVideoId()) + "&collectStatus="
                        + (info.getCollectStatus() ? 1 : 0) + "&goodsCount=" + info.getGoodsCount() + "&commentCount="
                        + info.getCommentCount() + "&clickStatus=" + (info.getClickStatus() ? 1 : 0) + "&imgLogo="
                        + URLEncoderUtils.encodeUtf8(info.getImgLogo());

                // The preview image URL is the configured picture host followed by the item's
                // imgLogo path.
                ShareSDKUtils.getInstance().showShare(mContext, "视频分享", info.getTitle(), AppConfig.getPicHost() + info.getImgLogo(), shareUrl, false);
            }
        });
    }

    @OnClick(R.id.close)
    void close(View view) {
        mContext.finish();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change so paging between fragments pauses or resumes playback.
        playVideoChange();
    }

    /**
     * 父类状态改变的时候，同样需要播放器暂停或播放
     */
    public void playVideoChange() {
        if (mVideoPlayView != null) {
            // Plays only when the fragment is visible to the user and the parent is not hidden;
            // either condition failing pauses.
            if (!getUserVisibleHint() || parentHidden) {
                //不可见，暂停播放
                mVideoPlayView.onPause();
            } else {
                mVideoPlayView.onResume();
            }
        }
    }

    /**
     * Only records the flag; playback follows on the next playVideoChange or onResume call.
     */
    public void setParentHidden(boolean parentHidden) {
        this.parentHidden = parentHidden;
    }


    @Override
    public void onPause() {
        // Pauses the player before the fragment's own pause handling runs.
        if (mVideoPlayView != null) {
            mVideoPlayView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoPlayView != null) {
            // Resumes only under the same visibility rule as playVideoChange, so returning to a
            // hidden tab stays paused.
            if (getUserVisibleHint() && !parentHidden) {
                //当前界面可见时恢复播放
                mVideoPlayView.onResume();
            }
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        if (mVideoPlayView != null) {
            mVideoPlayView.onStop();
        }
    }

    /**
     * The result arrives in onSTS or onSTSFail, which hide the loading indicator again.
     */
    private void requestSTS() {
        showLoading();
        new GetSTSPresenter(this).request(null);
    }

    @Override
    public void onSTS(STSToken data) {
        hideLoading();
        this.accessKeyId = data.getAccessKeyId();
        this.accessKeySecret = data.getAccessKeySecret();
        this.securityToken = data.getSecurityToken();
        // On startup this starts the first list load; after an expiry it only clears the flag, and
        // the stored credentials apply to pages loaded from then on.
        if (!stsTimeExpired) {
            requestVideo(true);
        } else {
            stsTimeExpired = false;
        }
    }

    @Override
    public void onSTSFail(String errorMessage) {
        hideLoading();
        ShowInfo("播放凭证获取失败");
    }

    /**
     * Resets the inherited page counter on refresh; onShortVideoList moves it forward after each
     * successful load.
     */
    private void requestVideo(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 1;
        }
        // A start page above 1 overrides the computed page once and is then reset to 1, so only
        // the first request uses it; for example a start page of 3 asks for page 3, and the next
        // load-more asks for page 4.
        if (newPage > 1) {
            page = newPage;
            newPage = 1;
        }
        ShortVideoRequest request = new ShortVideoRequest();
        request.setPage(page);
        request.setLimit(VIDEO_REQUEST_LIMIT);
        // Filters are added only when set, so a default fragment requests the unfiltered list.
        if (classId != -1) request.setStoreClassId(classId);
        if (!TextUtils.isEmpty(title)) request.setTitle(title);
        if (type != -1) request.setType(type);
        // Position is sent only when this fragment wants location and a real fix has arrived.
        if (needLoc && mCurrentLat != 0 && mCurrentLon != 0) {
            request.setLatitude(String.valueOf(mCurrentLat));
            request.setLongitude(String.valueOf(mCurrentLon));
        }
        new ShortVideoListPresenter(this).request(request);
    }

    @Override
    public void onShortVideoList(List<ShortVideoInfo> data) {
        // The items are changed in place, so the player view and mVideoData receive the same
        // credential-stamped objects.
        VideoSourceBinder.wrapVidSource(data, accessKeyId, accessKeySecret, securityToken);
        if (isRefresh) {
            mVideoData.clear();
            mVideoPlayView.refreshVideoList(data);
            // The start position applies only to the first refresh; resetting it to 0 makes later
            // refreshes begin at the top.
            mVideoPlayView.setStartPlayPosition(startPlayPosition);
            if (startPlayPosition != 0) startPlayPosition = 0;
        } else {
            mVideoPlayView.addMoreData(data);
        }
        // Appended after the view is updated, so the local list keeps matching the view's order,
        // including after a refresh clear.
        mVideoData.addAll(data);
        // Moves to the next page only on success, so a failed load-more retries the same page.
        page++;
        isRefresh = false;
    }

    @Override
    public void onShortVideoListFail(String errorMessage) {
        ShowInfo(errorMessage);
        mVideoPlayView.loadFailure();
    }

    /**
     * The presenter is created on first use and reused; a tap while a request is in flight is
     * dropped, so fast double taps send one request.
     */
    private void requestZan(Long videoId) {
        if (zanPresenter == null)
            zanPresenter = new VideoZanPresenter(this);
        if (!zanPresenter.isLoading())
            zanPresenter.request(videoId);
    }

    private void requestCollectChange(ShortVideoInfo info) {
        if (collectPresenter == null) {
            collectPresenter = new ChangeVideoCollectPresenter(this);
        }
        if (!collectPresenter.isLoading()) {
            VideoCollectReq collectReq = new VideoCollectReq();
            collectReq.videoId = info.getId();
            // Asks for the opposite of the item's current collect state, so one call handles both
            // collect and uncollect.
            collectReq.status = !info.getCollectStatus();
            collectPresenter.request(collectReq);
        }
    }

    @Override
    public void onResult(String name, String errorMessage, boolean isSuccess) {
        //更改点赞或者收藏状态
        if (isSuccess) {
            // Results are told apart by presenter class name: a collect success toggles the
            // collect state, and any other success toggles the like state.
            if (ChangeVideoCollectPresenter.class.getSimpleName().equals(name)) {
                mVideoPlayView.changeCollectionState();
            } else {
                mVideoPlayView.changeZanState();
            }
        }
    }
}
