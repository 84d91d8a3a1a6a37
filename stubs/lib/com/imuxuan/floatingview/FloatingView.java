/* Stand-in for FloatingView (com.imuxuan.floatingview, the project's modified copy), written from this app's calls. */
package com.imuxuan.floatingview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/** A small shop badge (logo + name) over the activity content; a click calls the restart listener. */
public class FloatingView {
    private static final FloatingView INSTANCE = new FloatingView();
    private LinearLayout view;
    private TextView nameView;
    private ImageView logoView;
    private String shopName;
    private String shopLogo;
    private RestartViewListener listener;

    public static FloatingView get() {
        return INSTANCE;
    }

    public FloatingView add(Activity activity) {
        if (view == null) {
            Context context = activity.getApplicationContext();
            float dp = context.getResources().getDisplayMetrics().density;
            view = new LinearLayout(context);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setPadding((int) (8 * dp), (int) (4 * dp), (int) (8 * dp), (int) (4 * dp));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xCC000000);
            bg.setCornerRadius(20 * dp);
            view.setBackground(bg);
            logoView = new ImageView(context);
            view.addView(logoView, new LinearLayout.LayoutParams((int) (32 * dp), (int) (32 * dp)));
            nameView = new TextView(context);
            nameView.setTextColor(0xFFFFFFFF);
            nameView.setPadding((int) (6 * dp), 0, 0, 0);
            view.addView(nameView);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.restart();
                }
            });
            setShopName(shopName);
            setShopLog(shopLogo);
        }
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content != null && view.getParent() != content) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            float dp = activity.getResources().getDisplayMetrics().density;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
            lp.setMargins(0, 0, (int) (12 * dp), (int) (120 * dp));
            content.addView(view, lp);
        }
        return this;
    }

    public FloatingView setShopName(String name) {
        shopName = name;
        if (nameView != null) {
            nameView.setText(name);
        }
        return this;
    }

    public FloatingView setShopLog(String url) {
        shopLogo = url;
        if (logoView != null && url != null) {
            Glide.with(logoView.getContext()).load(url).into(logoView);
        }
        return this;
    }

    public FloatingView restart(RestartViewListener listener) {
        this.listener = listener;
        return this;
    }
}
