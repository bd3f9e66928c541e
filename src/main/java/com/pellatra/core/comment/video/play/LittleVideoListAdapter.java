/*
 * Binds ShortVideoInfo items into full-screen video pages with store score, title, distance,
 * counters and a card for the first listed product, and routes every button tap to one
 * OnItemBtnClick callback. A full bind sets all fields and hides the card, while partial binds
 * keyed by the payload constants touch only the counter or card being changed. Tapping collect,
 * zan or comment stores the item's position in clickPosition; the host later calls changeZanState
 * or changeCollectionState, which flips that item's data and refreshes only it. videoIds remembers
 * which videos have shown the card, so it animates in once per item until the holder is reset.
 */
package com.pellatra.core.comment.video.play;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.video.player.BaseVideoListAdapter;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.glide.GlideHelper;
import com.android.common.widget.RatingBar;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.bean.BarCodeGoods;
import com.pellatra.core.comment.comment.CommonUtils;
import com.pellatra.core.comment.utils.GlideOptionUtils;
import com.pellatra.core.comment.utils.GoodsPhotoSplit;
import com.pellatra.core.comment.video.ShortVideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器Item布局适配器
 */
public class LittleVideoListAdapter extends BaseVideoListAdapter<LittleVideoListAdapter.VideoPlayHolder, ShortVideoInfo> {

    public static final String TAG = "LittleVideoListAdapter";

    /**
     * Payload codes passed to notifyItemChanged and read back in the three-argument
     * onBindViewHolder; each must be distinct so the switch picks one partial update.
     */
    private static final int ZAN_PAYLOAD = 1;

    private static final int SHOW_PRODUCT_PAYLOAD = 2;

    private static final int CLOSE_PRODUCT_PAYLOAD = 3;

    private static final int COLLECTION_PAYLOAD = 4;

    private OnItemBtnClick mItemBtnClick;

    /**
     * Video ids whose product card has been shown; showProductLayout adds an id and
     * VideoPlayHolder.resetView removes it.
     */
    private List<String> videoIds = new ArrayList<>();

    /**
     * Position of the last item whose collect, like or comment button was clicked. -1 means none.
     * changeZanState and changeCollectionState consume it and reset it to -1.
     */
    private int clickPosition = -1;

    public LittleVideoListAdapter(Context context) {
        super(context);
    }

    public LittleVideoListAdapter(Context context, List<ShortVideoInfo> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public VideoPlayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_pager, parent, false);

        return new VideoPlayHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoPlayHolder holder, int position) {
        // The superclass bind runs first, before this page's own fields are filled.
        super.onBindViewHolder(holder, position);

        ShortVideoInfo videoInfo = list.get(position);
        setItemChildClick(position, holder, videoInfo);
        holder.mScoreRating.setStarMark(videoInfo.getTotalScore());
        holder.mScore.setText(String.valueOf(videoInfo.getTotalScore()));
        holder.mIntroduction.setText(videoInfo.getTitle());
        // Distance is optional; when it is null the distance text is left untouched.
        Integer distance = videoInfo.getDistance();
        if (distance != null) {
            holder.mDistance.setText(StringFormatUtils.xmlStrFormat(CommonUtils.formatDistance(distance), R.string.param_distance_2));
        }
        // Counts above 999 are capped as text: 1500 shows "999+", while 999 shows "999".
        holder.mWriteComment.setText(videoInfo.getCommentCount() > 999 ? "999+" : String.valueOf(videoInfo.getCommentCount()));
        holder.mZan.setText(videoInfo.getGoodsCount() > 999 ? "999+" : String.valueOf(videoInfo.getGoodsCount()));
        holder.mZan.setActivated(videoInfo.getClickStatus());
        holder.mCollection.setActivated(videoInfo.getCollectStatus());

        // Every full bind hides the card; it only appears later through SHOW_PRODUCT_PAYLOAD.
        holder.mProductLayout.setVisibility(View.INVISIBLE);

        GlideHelper.displayImage(context, videoInfo.getImgLogo(), holder.mLogo, GlideOptionUtils.getCircleOption());

        List<BarCodeGoods> barcodeStoreList = videoInfo.getBarcodeStoreList();
        // Only the first goods entry fills the card; a null or empty list leaves the card views
        // unfilled.
        if (barcodeStoreList != null && !barcodeStoreList.isEmpty()) {
            BarCodeGoods barCodeGoods = barcodeStoreList.get(0);
            GlideHelper.displayImage(context, GoodsPhotoSplit.getFirstPhoto(barCodeGoods.getGoodsImg()), holder.mProductCover);
            holder.mProductName.setText(barCodeGoods.getGoodsName());
            holder.mProductPrice.setText(StringFormatUtils.xmlStrFormat(barCodeGoods.getSalePrice().toString(), R.string.param_price));
            holder.mProductSaleCount.setText(StringFormatUtils.xmlStrFormat(String.valueOf(barCodeGoods.getCurrentMonthSaleCount()), R.string.param_monthly_sales));
        }

    }


    @Override
    public void onBindViewHolder(@NonNull VideoPlayHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload this is a full rebind, handled by the superclass.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            ShortVideoInfo videoInfo = list.get(position);
            // Only the first payload is read, cast to int and matched against the payload codes;
            // unmatched values change nothing.
            int payload = (int) payloads.get(0);
            switch (payload) {
                case ZAN_PAYLOAD:
                    holder.mZan.setActivated(videoInfo.getClickStatus());
                    holder.mZan.setText(videoInfo.getGoodsCount() > 999 ? "999+" : String.valueOf(videoInfo.getGoodsCount()));
                    break;
                case COLLECTION_PAYLOAD:
                    holder.mCollection.setActivated(videoInfo.getCollectStatus());
                    break;
                case SHOW_PRODUCT_PAYLOAD:
                    showProductLayout(holder, videoInfo);
                    break;
                case CLOSE_PRODUCT_PAYLOAD:
                    closeProductLayout(holder);
                    break;
            }
        }
    }

    /**
     * Shows the card only if the item has goods, the card is not already visible, and its video id
     * is not yet in videoIds.
     */
    private void showProductLayout(VideoPlayHolder holder, ShortVideoInfo videoInfo) {
        List<BarCodeGoods> barcodeStoreList = videoInfo.getBarcodeStoreList();
        if (barcodeStoreList == null || barcodeStoreList.isEmpty()) return;
        String videoId = videoInfo.getVideoId();
        if (holder.mProductLayout.getVisibility() != View.VISIBLE
                && !videoIds.contains(videoId)) {
            // tagId lets resetView remove this id again when the page is reset, so the card can
            // animate in on a later showing.
            holder.tagId = videoId;
            videoIds.add(videoId);
            // Starts off-screen to the left by the card width plus 12dp, e.g. a 200px card with
            // 12dp at 36px starts at x = -236 and slides to 0 while fading in over 800ms.
            TranslateAnimation translateAnimation = new TranslateAnimation(-holder.mProductLayout.getWidth() - UIUtils.dp2Px(12), 0, 0, 0);
            translateAnimation.setDuration(800);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(800);
            AnimationSet set = new AnimationSet(false);
            set.addAnimation(translateAnimation);
            set.addAnimation(alphaAnimation);
            // Made visible before the animation starts so the animation is drawn.
            holder.mProductLayout.setVisibility(View.VISIBLE);
            holder.mProductLayout.startAnimation(set);
        }
    }

    /**
     * Reverse of the show animation: slides left by width plus 12dp while fading out over 800ms.
     * The video id stays in videoIds, so showProduct does not bring the card back until the holder
     * is reset.
     */
    private void closeProductLayout(VideoPlayHolder holder) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -holder.mProductLayout.getWidth() - UIUtils.dp2Px(12), 0, 0);
        translateAnimation.setDuration(800);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(800);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is applied only when the animation ends, so the card remains on screen
                // while it slides out.
                holder.mProductLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        holder.mProductLayout.startAnimation(set);
    }

    /**
     * One listener per bind captures this position and videoInfo; rebinding the holder replaces it
     * on every button. Only collect, zan and comment record clickPosition, so only they feed
     * changeZanState and changeCollectionState.
     */
    private void setItemChildClick(int position, VideoPlayHolder holder, ShortVideoInfo videoInfo) {
        View.OnClickListener onClickListener = view -> {
            int id = view.getId();
            if (id == R.id.store_logo || id == R.id.product_layout) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.videoIntoStore(videoInfo);
                }
            } else if (id == R.id.video_collection) {
                if (mItemBtnClick != null) {
                    clickPosition = position;
                    mItemBtnClick.videoCollection(videoInfo);
                }
            } else if (id == R.id.video_zan) {
                if (mItemBtnClick != null) {
                    clickPosition = position;
                    mItemBtnClick.videoZan(videoInfo);
                }
            } else if (id == R.id.video_write_comment) {
                if (mItemBtnClick != null) {
                    clickPosition = position;
                    mItemBtnClick.videoWriteComment(videoInfo);
                }
            } else if (id == R.id.video_share) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.videoShare(videoInfo);
                }
            }
            else if (id == R.id.close_product) {
                // Closes the card at this holder's own position.
                notifyItemChanged(position, CLOSE_PRODUCT_PAYLOAD);
            }
            else if (id == R.id.product_add_cart) {
                if (mItemBtnClick != null) {
                    List<BarCodeGoods> barcodeStoreList = videoInfo.getBarcodeStoreList();
                    if (!barcodeStoreList.isEmpty()) {
                        // The add-cart action opens the store with the id of the first goods
                        // entry, the same one shown on the card.
                        mItemBtnClick.videoIntoStore(videoInfo, barcodeStoreList.get(0).getId());
                    }
                }
            }
        };
        holder.mLogo.setOnClickListener(onClickListener);
        holder.mCollection.setOnClickListener(onClickListener);
        holder.mZan.setOnClickListener(onClickListener);
        holder.mWriteComment.setOnClickListener(onClickListener);
        holder.mShare.setOnClickListener(onClickListener);
        holder.mProductClose.setOnClickListener(onClickListener);
        holder.mProductLayout.setOnClickListener(onClickListener);
        holder.mProductAdd.setOnClickListener(onClickListener);
    }

    public void setItemBtnClick(OnItemBtnClick itemBtnClick) {
        mItemBtnClick = itemBtnClick;
    }

    /**
     * 更改点赞数量
     */
    public void changeZanState() {
        // Flips the status and moves the count by one: false with 10 becomes true with 11, and
        // true with 11 becomes false with 10.
        if (clickPosition != -1) {
            ShortVideoInfo videoInfo = list.get(clickPosition);
            boolean clickStatus = !videoInfo.getClickStatus();
            videoInfo.setClickStatus(clickStatus);
            videoInfo.setGoodsCount(clickStatus ? videoInfo.getGoodsCount() + 1 : videoInfo.getGoodsCount() - 1);
            notifyItemChanged(clickPosition, ZAN_PAYLOAD);
        }
        // Reset whether or not anything changed, so a second call without a new tap does nothing.
        clickPosition = -1;
    }
    /**
     * 更改收藏状态
     */
    public void changeCollectionState() {
        if (clickPosition != -1) {
            ShortVideoInfo videoInfo = list.get(clickPosition);
            videoInfo.setCollectStatus(!videoInfo.getCollectStatus());
            notifyItemChanged(clickPosition, COLLECTION_PAYLOAD);
        }
        // Reset after use, as in changeZanState.
        clickPosition = -1;
    }

    /**
     * Negative positions are skipped; any other position gets a partial rebind that runs
     * showProductLayout.
     */
    public void showProduct(int current) {
        if (current >= 0) {
            notifyItemChanged(current, SHOW_PRODUCT_PAYLOAD);
        }
    }

    /**
     * Holds one page's views, found once by id; thumb and mRootView are exposed to the base
     * adapter through getCoverView and getContainerView.
     */
    public final class VideoPlayHolder extends BaseVideoListAdapter.BaseHolder {

        private ImageView thumb;

        /**
         * Video id recorded when this holder last showed the card; removeTag uses it.
         */
        String tagId;

        public FrameLayout playerView;

        private ViewGroup mRootView;

        RatingBar mScoreRating;

        TextView mScore;

        TextView mIntroduction;

        ImageView mLogo;

        TextView mCollection;

        TextView mZan;

        TextView mWriteComment;

        TextView mShare;

        TextView mDistance;

        View mProductLayout;

        ImageView mProductClose;

        ImageView mProductCover;

        TextView mProductName;

        TextView mProductSaleCount;

        TextView mProductPrice;

        TextView mProductAdd;


        VideoPlayHolder(@NonNull View itemView) {
            super(itemView);
            mRootView = itemView.findViewById(R.id.root_view);
            thumb = itemView.findViewById(R.id.img_thumb);
            playerView = itemView.findViewById(R.id.player_view);
            mScoreRating = itemView.findViewById(R.id.store_rating);
            mScore = itemView.findViewById(R.id.store_score_rating);
            mIntroduction = itemView.findViewById(R.id.video_introduction);
            mLogo = itemView.findViewById(R.id.store_logo);
            mCollection = itemView.findViewById(R.id.video_collection);
            mZan = itemView.findViewById(R.id.video_zan);
            mWriteComment = itemView.findViewById(R.id.video_write_comment);
            mShare = itemView.findViewById(R.id.video_share);
            mDistance = itemView.findViewById(R.id.location_distance);

            mProductLayout = itemView.findViewById(R.id.product_layout);
            mProductClose = itemView.findViewById(R.id.close_product);
            mProductCover = itemView.findViewById(R.id.product_cover);
            mProductName = itemView.findViewById(R.id.product_name);
            mProductSaleCount = itemView.findViewById(R.id.product_sale_count);
            mProductPrice = itemView.findViewById(R.id.product_price);
            mProductAdd = itemView.findViewById(R.id.product_add_cart);
        }

        @Override
        public ImageView getCoverView() {
            return thumb;
        }

        /**
         * Hides the card at once, with no animation.
         */
        public void stopPlay() {
            mProductLayout.setVisibility(View.GONE);
        }

        @Override
        public ViewGroup getContainerView() {
            return mRootView;
        }

        public void removeTag() {
            videoIds.remove(tagId);
        }

        /**
         * Restores the cover thumbnail, hides the card, and forgets the video id so the card can
         * animate in again when the page is reused.
         */
        @Override
        public void resetView() {
            thumb.setVisibility(View.VISIBLE);
            stopPlay();
            removeTag();
        }
    }

    /**
     * videoIntoStore has two forms: logo and card taps pass only the item, while add-cart also
     * passes the first goods id.
     */
    public interface OnItemBtnClick {
        void videoIntoStore(ShortVideoInfo videoInfo);

        void videoIntoStore(ShortVideoInfo videoInfo, long barCodeGoodsId);

        void videoCollection(ShortVideoInfo videoInfo);

        void videoZan(ShortVideoInfo videoInfo);

        void videoWriteComment(ShortVideoInfo videoInfo);

        void videoShare(ShortVideoInfo videoInfo);
    }

}
