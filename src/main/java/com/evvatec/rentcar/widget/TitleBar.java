/*
 * Builds a title bar by inflating R.layout.view_title_bar into this RelativeLayout and caching
 * four of its children: a left image, a centre title text, a right text and a right image. Callers
 * configure it through the setters or reach the children directly through the getters. Both
 * constructors end in the same lookups, so the cached fields are set before any setter uses them.
 * The right text and right image act as one button and share one click listener.
 */
package com.evvatec.rentcar.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvatec.rentcar.R;

/**
 * 标题栏: 左侧返回, 中间标题, 右侧文字/图标按钮
 */
public class TitleBar extends RelativeLayout {
    private ImageView ivLeftReturn;
    private TextView tvTitle;
    private TextView tvRightNext;
    private ImageView ivRightNext;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate attaches the layout's views under this bar, which is why the findViewById calls
        // below can find them; an id missing from that layout leaves its field null, and the
        // matching setters would then throw.
        inflate(context, R.layout.view_title_bar, this);
        ivLeftReturn = findViewById(R.id.title_bar_left_iv);
        tvTitle = findViewById(R.id.title_bar_title_tv);
        tvRightNext = findViewById(R.id.title_bar_right_tv);
        ivRightNext = findViewById(R.id.title_bar_right_iv);
        // A background given in XML attributes has already been applied by super, so white is only
        // the fallback when none was set.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setTitleTextListener(View.OnClickListener listener) {
        tvTitle.setOnClickListener(listener);
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        ivLeftReturn.setOnClickListener(listener);
    }

    /**
     * Both right-side views get the same listener, so whichever of them is on screen responds to a
     * tap.
     */
    public void setRightButtonListener(View.OnClickListener listener) {
        tvRightNext.setOnClickListener(listener);
        ivRightNext.setOnClickListener(listener);
    }

    public void setRightButtonText(String text) {
        tvRightNext.setText(text);
    }

    public void setRightButtonColor(int color) {
        tvRightNext.setTextColor(color);
    }

    /**
     * Setting an icon also makes the right image visible; nothing in this class hides it again or
     * hides the right text.
     */
    public void setRightButtonResources(int resId) {
        ivRightNext.setImageResource(resId);
        ivRightNext.setVisibility(VISIBLE);
    }

    public ImageView getIvLeftReturn() {
        return ivLeftReturn;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvRightNext() {
        return tvRightNext;
    }

    public ImageView getIvRightNext() {
        return ivRightNext;
    }
}
