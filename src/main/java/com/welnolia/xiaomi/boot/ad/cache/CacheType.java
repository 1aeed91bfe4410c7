/*
 * Integer tags for three cache tiers, numbered 1 to 3.
 */
package com.welnolia.xiaomi.boot.ad.cache;

public class CacheType {
    public static final int CACHE_TYPE_MAIN = 1;
    public static final int CACHE_TYPE_SECOND = 2;
    public static final int CACHE_TYPE_THIRD = 3;
}
