package com.android.rx.retrofit.download;

/**
 * 下载进度：百分比、已下载字节、总字节
 */
public class Progress {

    private int progress;
    private long current;
    private long total;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
