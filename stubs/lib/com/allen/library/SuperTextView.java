/* Stand-in for SuperTextView (com.allen.library), written from this app's calls. */
package com.allen.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Left/center/right texts; XML android:text/textColor/textSize go to the center text, a background color to the shape. */
public class SuperTextView extends RelativeLayout {
    private final TextView leftView;
    private final TextView centerView;
    private final TextView rightView;
    private int strokeColor;
    private int strokeWidth;
    private int normalColor;
    private int pressedColor;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        leftView = addText(ALIGN_PARENT_LEFT);
        centerView = addText(CENTER_IN_PARENT);
        rightView = addText(ALIGN_PARENT_RIGHT);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text});
        if (a.hasValue(0)) {
            centerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0, 0));
        }
        ColorStateList color = a.getColorStateList(1);
        if (color != null) {
            centerView.setTextColor(color);
        }
        centerView.setText(a.getText(2));
        a.recycle();
        if (getBackground() instanceof ColorDrawable) {
            normalColor = ((ColorDrawable) getBackground()).getColor();
        }
        setText(leftView, context, attrs, "sLeftTextString");
        setText(centerView, context, attrs, "sCenterTextString");
        setText(rightView, context, attrs, "sRightTextString");
    }

    private TextView addText(int rule) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        lp.addRule(CENTER_VERTICAL);
        addView(view, lp);
        return view;
    }

    // upstream attribute names, read only if the app declares them
    private static void setText(TextView view, Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id != 0 && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            if (a.hasValue(0)) {
                view.setText(a.getText(0));
            }
            a.recycle();
        }
    }

    public SuperTextView setCenterString(CharSequence string) {
        centerView.setText(string);
        return this;
    }

    public SuperTextView setCenterTextColor(int color) {
        centerView.setTextColor(color);
        return this;
    }

    public SuperTextView setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public SuperTextView setShapeStrokeWidth(int dp) {
        strokeWidth = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        return this;
    }

    public SuperTextView setShapeSelectorNormalColor(int color) {
        normalColor = color;
        return this;
    }

    public SuperTextView setShapeSelectorPressedColor(int color) {
        pressedColor = color;
        return this;
    }

    private GradientDrawable shape(int solid) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(solid);
        d.setStroke(strokeWidth, strokeColor);
        return d;
    }

    public SuperTextView useShape() {
        StateListDrawable s = new StateListDrawable();
        s.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor != 0 ? pressedColor : normalColor));
        s.addState(new int[]{}, shape(normalColor));
        setBackground(s);
        return this;
    }
}
