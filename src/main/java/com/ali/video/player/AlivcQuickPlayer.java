package com.ali.video.player;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

/**
 * 短视频播放器：plays one source at a time for AlivcVideoListView. The VOD SDK here renders no
 * picture, so playing is a clock: loading is reported (start, then end on the main Looper), and
 * while playing and not paused the position is reported every PROGRESS_INTERVAL ms.
 */
public class AlivcQuickPlayer {

    private static final int PROGRESS_INTERVAL = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private VodPlayProgressListener progressListener;

    private IAliyunVodPlayer.OnLoadingListener loadingListener;

    private BaseVideoSourceModel source;

    private boolean loading;

    private boolean paused;

    private long progress;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            progress += PROGRESS_INTERVAL;
            if (progressListener != null) {
                progressListener.onProgress(progress);
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    void setPlayProgressListener(VodPlayProgressListener listener) {
        this.progressListener = listener;
    }

    void setLoadingListener(IAliyunVodPlayer.OnLoadingListener listener) {
        this.loadingListener = listener;
    }

    /**
     * Plays source from 0 ms; while paused it is only loaded.
     */
    void startPlay(BaseVideoSourceModel source) {
        stop();
        this.source = source;
        loading = true;
        if (loadingListener != null) {
            loadingListener.onLoadStart();
        }
        handler.post(() -> {
            loading = false;
            if (loadingListener != null) {
                loadingListener.onLoadEnd();
            }
            if (!paused) {
                handler.postDelayed(progressTick, PROGRESS_INTERVAL);
            }
        });
    }

    void pause() {
        paused = true;
        handler.removeCallbacks(progressTick);
    }

    void resume() {
        paused = false;
        handler.removeCallbacks(progressTick);
        if (source != null && !loading) {
            handler.postDelayed(progressTick, PROGRESS_INTERVAL);
        }
    }

    /**
     * Ends the current source; a load still going is reported as ended.
     */
    void stop() {
        handler.removeCallbacksAndMessages(null);
        if (loading && loadingListener != null) {
            loadingListener.onLoadEnd();
        }
        loading = false;
        source = null;
        progress = 0;
    }

    /**
     * 播放进度回调
     */
    public interface VodPlayProgressListener {
        /**
         * @param progress 当前播放位置（毫秒）
         */
        void onProgress(long progress);
    }
}
