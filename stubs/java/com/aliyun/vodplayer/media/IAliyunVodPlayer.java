// Stand-in for the Aliyun VOD player SDK (com.aliyun.vodplayer.media): the player interface, of which
// the app uses only the listener types.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    interface OnLoadingListener {
        void onLoadStart();

        void onLoadEnd();

        void onLoadProgress(int percent);
    }

    interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }
}
