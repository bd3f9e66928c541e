/*
 * Holds a WxCheckView for reporting whether the checked item exists.
 */
package com.pellatra.core.comment.third;

public class WxCheckPresenter {

    private WxCheckView iWxCheckView;
}
