/*
 * Shows a web page through WebShowUrlActivity and, when an "id" extra is present, sends a read
 * request for that message; the outcome is not used.
 */
package com.pellatra.core.comment.message;

import android.content.Intent;
import android.os.Bundle;

import com.android.rx.retrofit.mvp.IOkBaseView;
import com.pellatra.core.comment.web.WebShowUrlActivity;

public class ReadMessageActivity extends WebShowUrlActivity implements IOkBaseView {

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        super.initSuccessView(savedInstanceState);
        Intent intent = getIntent();
        // -1 is the default when no id was passed, so only a real id sends the request.
        long id = intent.getLongExtra("id", -1);
        if (id != -1) {
            new ReadNotificationPresenter(this).request(String.valueOf(id));
        }
    }

    /**
     * The read outcome from ReadNotificationPresenter is ignored.
     */
    @Override
    public void onResult(String s, String msg, boolean isOk) {

    }
}
