/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written from this app's calls. */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private NumberPicker wheel1;
    private NumberPicker wheel2;

    public OptionsPickerView(PickerOptions options) {
        super(options, "optionspicker");
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        wheels.removeAllViews();
        wheel1 = addWheel();
        fill(wheel1, options1);
        wheel2 = null;
        if (options2 != null) {
            wheel2 = addWheel();
            fill(wheel2, options2.isEmpty() ? null : options2.get(0));
            wheel1.setOnValueChangedListener((p, old, v) -> fill(wheel2, v < options2.size() ? options2.get(v) : null));
        }
    }

    private static void fill(NumberPicker picker, List<?> items) {
        boolean empty = items == null || items.isEmpty();
        int n = empty ? 1 : items.size();
        String[] values = new String[n];
        for (int i = 0; i < n; i++) {
            // Uses toString() only; the library shows getPickerViewText() for items that implement
            // IPickerViewData.
            values[i] = empty ? "" : String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(n - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1 == null ? 0 : wheel1.getValue(),
                    wheel2 == null ? 0 : wheel2.getValue(), 0, clickView);
        }
    }
}
