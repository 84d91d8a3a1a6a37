/*
 * Chart value formatter that prints each value with digit grouping, a fixed number of decimals and
 * a suffix.
 */
package com.evvatec.rentcar.widget;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * 图表数值: 保留 digits 位小数并加后缀
 */
public class CustomDefaultValueFormatter implements IValueFormatter {
    private final DecimalFormat mFormat;
    private final String mSuffix;

    public CustomDefaultValueFormatter(int digits, String suffix) {
        StringBuilder b = new StringBuilder("###,###,###,##0");
        // The first decimal adds ".0" and each further one adds "0". For example, digits 2 builds
        // "###,###,###,##0.00", so 1234.5 with suffix "%" prints "1,234.50%" in an English locale.
        // Digits 0 gives whole numbers.
        for (int i = 0; i < digits; i++) {
            b.append(i == 0 ? ".0" : "0");
        }
        mFormat = new DecimalFormat(b.toString());
        mSuffix = suffix;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value) + mSuffix;
    }
}
