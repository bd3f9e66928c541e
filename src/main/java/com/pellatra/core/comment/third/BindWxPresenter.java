/*
 * Holds a BindWxView for reporting the outcome of account binding.
 */
package com.pellatra.core.comment.third;

public class BindWxPresenter {

    private BindWxView iBindWxView;
}
