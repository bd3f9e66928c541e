/*
 * Delivery states as the strings a delivery order reports, plus a helper that turns a state into
 * rider-progress text.
 */
package com.pellatra.core.comment.o2o.dwd;

public class DWDRiderState {
    /**
     * 订单创建
     */
    public static final String CREATED="created";
    /**
     * 配送员已接单
     */
    public static final String DISPATCHED="dispatched";
    /**
     * 骑手到达
     */
    public static final String ARRIVED="arrived";
    /**
     * 配送中
     */
    public static final String OBTAINED="obtained";
    /**
     * 订单取消
     */
    public static final String CANCELED="canceled";
    /**
     * 已送达
     */
    public static final String COMPLETED="completed";
    /**
     * 异常
     */
    public static final String ABNORMAL="abnormal";



    /**
     * Returns fixed text for dispatched, arrived and obtained; any other state, including null,
     * returns riderCallBackState unchanged, so description("late", "completed") gives "late".
     */
    public static String description(String riderCallBackState,String dWDReqState){
        String state=riderCallBackState;
        if(DISPATCHED.equals(dWDReqState)){
            state="骑手正在赶往商家";
        }else if(ARRIVED.equals(dWDReqState)){
            state="骑手正在取货";
        }else if(OBTAINED.equals(dWDReqState)){
            state="骑手正在送货";
        }

        return  state;
    }
}
