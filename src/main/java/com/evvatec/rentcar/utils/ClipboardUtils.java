/*
 * Builds Glide options that crop the image to a circle and show R.mipmap.head while loading and
 * when loading fails.
 */
package com.evvatec.rentcar.utils;

import com.bumptech.glide.request.RequestOptions;
import com.evvatec.rentcar.R;

public class ClipboardUtils {

    /**
     * 圆形头像的 Glide 配置
     */
    public static RequestOptions getRequestOptions() {
        return new RequestOptions().circleCrop().placeholder(R.mipmap.head).error(R.mipmap.head);
    }
}
