/*
 * Lists the four delivery modes, each holding the numeric code sent in order requests and its
 * display name.
 */
package com.pellatra.core.comment.o2o;

/**
 * 配送方式
 */
public enum DistributionType {
    /**
     * 1-商家配送 2-邮寄 3-骑手配送 4-进店自取
     */
    SELLER(1,"商家配送"),MAIL(2,"邮寄"),RIDER(3,"骑手配送"),INTO_STORE(4,"进店自取");

    public int value;
    public String name;

    DistributionType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Maps a code back to its name by checking each constant in turn; for example, 3 gives RIDER's
     * name, and any code outside 1–4 gives null.
     */
    public static String getName(int value) {
        if (value == SELLER.value) {
            return SELLER.name;
        }else if (value == MAIL.value) {
            return MAIL.name;
        }else if (value == RIDER.value) {
            return RIDER.name;
        }else if (value == INTO_STORE.value) {
            return INTO_STORE.name;
        }else {
            return null;
        }
    }
}
