/*
 * Full-screen pager for a list of image addresses. The list comes from the "images" intent extra,
 * and the page to open first comes from "position". Each page is an ImageView that Glide loads and
 * that closes the screen when tapped. A "n/total" counter under the pager follows the selected
 * page.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.ShowImagePresenter;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 查看大图: images 图片地址列表, position 当前位置
 */
public class ShowImageActivity extends BaseActivity<ShowImagePresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.image_vp)
    ViewPager image_vp;
    @BindView(R.id.index_tv)
    TextView index_tv;
    /**
     * Filled once from the intent. The adapter's count and every page load read from this list.
     */
    private List<String> images = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_show_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("查看图片");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        // Without an "images" extra the list stays empty, so the pager shows no pages and the
        // counter is never set.
        if (getIntent().getSerializableExtra("images") != null) {
            images.addAll((List<String>) getIntent().getSerializableExtra("images"));
        }
        image_vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh ImageView is created for each instantiation and not reused. A page
                // scrolled out of the offscreen window is dropped by destroyItem and rebuilt when
                // it comes back.
                ImageView imageView = new ImageView(mContext);
                imageView.setOnClickListener(v -> killMyself());
                Glide.with(mContext).load(images.get(position)).into(imageView);
                // The view must be added to the container and also returned, because
                // isViewFromObject matches pages by comparing the view with that returned object.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        image_vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based page to a one-based count, so page 0 of 3 reads "1/3".
                index_tv.setText((position + 1) + "/" + images.size());
            }
        });
        // The counter is also set directly here, because selecting the page the pager already
        // shows (0) does not fire onPageSelected. An out-of-range position leaves the pager on
        // page 0 with the counter blank; position 2 of 3 images, for example, shows "3/3".
        int position = getIntent().getIntExtra("position", 0);
        if (position < images.size()) {
            image_vp.setCurrentItem(position);
            index_tv.setText((position + 1) + "/" + images.size());
        }
    }

    @Override
    public ShowImagePresenter obtainPresenter() {
        return new ShowImagePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
    }
}
