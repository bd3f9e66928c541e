/*
 * Callback contract with two no-argument methods, one for a full-screen navigation state and one
 * for the normal state.
 */
package com.pellatra.core.comment;

public interface NavigationBottomChange {
    void onNavigationFullScreen();

    void onNavigationNormal();
}
