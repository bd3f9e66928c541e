/*
 * Contract for logging the user out with a given Context.
 */
package com.pellatra.core.comment.base;

import android.content.Context;

public interface ILogout {

    void logout(Context context);

}
