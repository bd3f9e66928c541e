package com.android.rx.retrofit.mvp;

public final class R {
    private R() {

    }
}
