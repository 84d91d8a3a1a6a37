/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written from this app's calls. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/** Shows its wheels (NumberPickers) in a bottom dialog, or in the given decor view. */
public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Context context;
    protected final LinearLayout wheels;
    protected View clickView;
    private final LinearLayout root;
    private Dialog dialog;
    private boolean keyBackCancelable = true;

    protected BasePickerView(PickerOptions options, String containerId) {
        this.options = options;
        context = options.context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        ViewGroup host = root;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            int id = context.getResources().getIdentifier(containerId, "id", context.getPackageName());
            View container = id == 0 ? null : custom.findViewById(id);
            if (container instanceof ViewGroup) {
                host = (ViewGroup) container;
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setBackgroundColor(options.titleBgColor);
            bar.addView(text(options.cancelText, options.cancelColor, 16, v -> dismiss()));
            TextView title = text(options.title, Color.BLACK, options.titleSize, null);
            title.setGravity(Gravity.CENTER);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(text(options.submitText, options.submitColor, 16, v -> {
                returnData();
                dismiss();
            }));
            root.addView(bar);
        }
        host.addView(wheels, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView text(String s, int color, int sp, View.OnClickListener click) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextColor(color);
        view.setTextSize(sp);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(click);
        return view;
    }

    protected NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public abstract void returnData();

    public void show() {
        if (options.decorView != null) {
            if (root.getParent() == null) {
                options.decorView.addView(root);
            }
            return;
        }
        // With no decor view this shows a bottom Dialog; the library instead attaches to the
        // activity's decor view unless dialog mode was chosen.
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(keyBackCancelable);
        dialog.show();
    }

    /**
     * withAnim is ignored; the library animates the picker in when it is true.
     */
    public void show(View v, boolean withAnim) {
        clickView = v;
        show();
    }

    /**
     * The view is removed at once; the library plays an exit animation first.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (options.decorView != null) {
            options.decorView.removeView(root);
        }
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }
}
