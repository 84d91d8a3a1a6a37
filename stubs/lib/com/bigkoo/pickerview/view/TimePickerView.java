/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written from this app's calls. */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar date;

    public TimePickerView(PickerOptions options) {
        super(options, "timepicker");
        date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        // Only the years of startDate and endDate bound the wheels here; the library also limits
        // months, days and times at both ends of the range.
        int[] min = {options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100, 12,
                date.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (i < options.type.length && options.type[i]) {
                NumberPicker p = addWheel();
                String label = options.labels[i];
                p.setFormatter(v -> v + label);
                p.setMinValue(min[i]);
                p.setMaxValue(max[i]);
                p.setValue(value(i));
                pickers[i] = p;
            }
        }
        NumberPicker.OnValueChangeListener days = (p, old, v) -> {
            if (pickers[2] != null) {
                pickers[2].setMaxValue(selected().getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        for (int i = 0; i < 2; i++) {
            if (pickers[i] != null) {
                pickers[i].setOnValueChangedListener(days);
            }
        }
    }

    private int value(int i) {
        return pickers[i] != null ? pickers[i].getValue() : date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
    }

    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, 1, value(3), value(4), value(5));
        c.set(Calendar.DAY_OF_MONTH, Math.min(value(2), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected().getTime(), clickView);
        }
    }
}
