/*
 * Single-callback contract that lets an owner ask an order screen to reload.
 */
package com.pellatra.core.comment.o2o.order;

public interface IO2OOrderOperate {
    void o2oOrderRefresh();
}
