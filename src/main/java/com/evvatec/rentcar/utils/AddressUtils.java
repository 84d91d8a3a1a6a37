/*
 * Reads the city.json asset as UTF-8 into one string, joining its lines without separators.
 */
package com.evvatec.rentcar.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AddressUtils {

    /**
     * 读取 assets/city.json (省市数据)
     */
    public static String loadAddressInfoFromAssets(Context context) {
        StringBuilder buffer = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("city.json"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }
}
