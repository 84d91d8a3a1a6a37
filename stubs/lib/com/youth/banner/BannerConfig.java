/* Stand-in for banner 1.4.x (com.youth.banner), written from this app's calls. */
package com.youth.banner;

public class BannerConfig {
    public static final int CENTER = 6;
}
