/*
 * Shows a full-screen, swipeable gallery of images from a list of URLs. open packs the URL list
 * and a start index into the intent extras, and initSuccessView reads them back to build the
 * pager. PhotoPagerAdapter creates one PhotoView per page, shows a placeholder drawable, then
 * loads the URL through GlideHelper. Tapping any image or pressing back finishes the activity with
 * a fade transition.
 */
package com.pellatra.core.comment.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.common.utils.UIUtils;
import com.android.common.utils.glide.GlideHelper;
import com.github.chrisbanes.photoview.PhotoView;
import com.pellatra.core.comment.R;
import com.pellatra.core.comment.R2;
import com.pellatra.core.comment.base.BaseActivity;
import com.pellatra.core.comment.view.photoview.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/CoreComment/photoView")
public class PhotoViewActivity extends BaseActivity {

    @BindView(R2.id.view_page)
    HackyViewPager mViewPager;
    List<String> imgUrls;

    @Override
    public int onLayoutId() {
        return R.layout.activity_photo_view_page;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideToolBar();
        // Callers must supply the "image_url" extra, because the adapter calls size() on this list
        // without a null check.
        imgUrls = getIntent().getStringArrayListExtra("image_url");
        int current = getIntent().getIntExtra("position", 0);
        mViewPager.setAdapter(new PhotoPagerAdapter(this, imgUrls));
        // Passing false skips the scroll animation, so the gallery opens directly on the chosen
        // image; for example, position 2 shows the third URL at once.
        mViewPager.setCurrentItem(current, false);
    }

    /**
     * The keys written here must match those read in initSuccessView. context is cast to Activity
     * to apply the fade transition, so it must be an Activity.
     */
    public static void open(Context context, ArrayList<String> imgUrls, int current) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("image_url", imgUrls);
        bundle.putInt("position", current);
        UIUtils.openActivity(context, PhotoViewActivity.class, bundle);
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * This is a non-static inner class so that onClick can finish the enclosing activity.
     */
    class PhotoPagerAdapter extends PagerAdapter implements View.OnClickListener {

        private List<String> imgUrls;
        private Context mContext;

        PhotoPagerAdapter(Context context, List<String> imgUrls) {
            this.imgUrls = imgUrls;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setOnClickListener(this);
            // The placeholder is set before the Glide load so the page is not blank while the
            // image downloads.
            photoView.setImageResource(R.drawable.default_img);
            GlideHelper.displayImage(mContext, imgUrls.get(position), photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The view itself is the page key; isViewFromObject compares it by identity and
            // destroyItem removes it from the container.
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;

        }

        @Override
        public void onClick(View v) {
            PhotoViewActivity.this.finish();
            // This calls the enclosing activity's overridePendingTransition, matching the fade
            // used in open.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN closes the screen once per press rather than again on key release.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        return super.onKeyDown(keyCode, event);
    }
}
