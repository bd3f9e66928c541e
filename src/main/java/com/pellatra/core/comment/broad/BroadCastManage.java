/*
 * Wraps LocalBroadcastManager so in-process broadcasts for login changes, store info, upgrades and
 * web-socket data share one naming scheme. Each action constant is a suffix that getRealAction
 * prefixes with the app's package name. Senders and registrations build the full action the same
 * way, so a receiver registered here only hears broadcasts built with that same prefix.
 */
package com.pellatra.core.comment.broad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.pellatra.core.comment.CoreConstants;
import com.pellatra.core.comment.websocket.SocketBaseRes;

public class BroadCastManage {
    /**
     * These are suffixes, not full actions; always combine them with the package name as
     * getRealAction does.
     */
    public static final String ACTION_WEB_SOCKET_DATA = ".action.webSocketData";
    public static final String LOGIN_CHANGE_ACTION = ".action.login.change";
    public static final String STORE_INFO_ACTION = ".action.login.getStoreInfo";
    public static final String UPGRADE_ACTION = ".action.upgrade";
    private Context context;
    private LocalBroadcastManager manager;

    public BroadCastManage(Context context) {
        this.context = context;
        this.manager = LocalBroadcastManager.getInstance(context);
    }

    /**
     * For a package named a.b and UPGRADE_ACTION this returns a.b.action.upgrade.
     */
    public static String getRealAction(Context context, String action) {
        return context.getPackageName() + action;
    }

    /**
     * The receiver hears both login changes and upgrade notices but no store-info broadcasts,
     * since STORE_INFO_ACTION is not in the filter.
     */
    public void registerUserInfoChange(BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getRealAction(this.context, LOGIN_CHANGE_ACTION));
        intentFilter.addAction(getRealAction(this.context, UPGRADE_ACTION));
        this.manager.registerReceiver(receiver, intentFilter);
    }

    public void unregisterUserInfoChange(BroadcastReceiver receiver) {
        // Any exception here is swallowed, so a call to unregister never fails the caller's
        // teardown.
        try {
            this.manager.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    public void sendLoginChangeBroadcast() {
        this.manager.sendBroadcast(new Intent(getRealAction(this.context, LOGIN_CHANGE_ACTION)));
    }

    public void sendStoreInfoBroadcast() {
        this.manager.sendBroadcast(new Intent(getRealAction(this.context, STORE_INFO_ACTION)));
    }

    public void sendUpgradeChangeBroadcast() {
        this.manager.sendBroadcast(new Intent(getRealAction(this.context, UPGRADE_ACTION)));
    }

    /**
     * A null receiver is ignored. The filter also includes login changes, so a socket listener is
     * told when the login state changes.
     */
    public void registerWebSocketReceiver(BroadcastReceiver receiver) {
        if (receiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(getRealAction(this.context, LOGIN_CHANGE_ACTION));
            intentFilter.addAction(getRealAction(this.context, ACTION_WEB_SOCKET_DATA));
            this.manager.registerReceiver(receiver, intentFilter);
        }
    }

    public void sendWebSocketCast(SocketBaseRes res) {
        // Builds the same action as getRealAction(context, ACTION_WEB_SOCKET_DATA), by direct
        // concatenation.
        Intent intent = new Intent(this.context.getPackageName() + ACTION_WEB_SOCKET_DATA);
        // Receivers must read the payload under the CoreConstants.WEB_SOCKET_DATA key.
        intent.putExtra(CoreConstants.WEB_SOCKET_DATA, res);
        this.manager.sendBroadcast(intent);
    }
}
