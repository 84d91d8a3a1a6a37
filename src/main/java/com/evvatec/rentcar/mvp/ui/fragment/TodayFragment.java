/*
 * Shows one count in count_tv, taken from MessageCountBean.getBusiness() when such a bean is
 * handed to setData; any other payload is ignored. The remaining methods only satisfy the
 * BaseFragment and IView contract: they inflate fragment_today, build a TodayPresenter from the
 * activity's app component and toast messages.
 */
package com.evvatec.rentcar.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.model.api.bean.MessageCountBean;
import com.evvatec.rentcar.mvp.presenter.TodayPresenter;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 首页 "今日": 待处理的业务消息数
 */
public class TodayFragment extends BaseFragment<TodayPresenter> implements IView {
    /**
     * Filled by TodayFragment_ViewBinding and nulled again by its unbind().
     */
    @BindView(R.id.count_tv)
    TextView count_tv;

    /**
     * Factory takes no arguments and attaches no Bundle.
     */
    public static TodayFragment newInstance() {
        return new TodayFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the caller adds
        // the view.
        return inflater.inflate(R.layout.fragment_today, container, false);
    }

    /**
     * Intentionally empty: nothing is loaded here, and data arrives only through setData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setData(@Nullable Object data) {
        // Silently skips calls made after unbinding, when count_tv is null, and any payload that
        // is not a MessageCountBean; a String argument, for example, changes nothing.
        if (count_tv != null && data instanceof MessageCountBean) {
            // With getBusiness() returning 3, the text becomes "今日待处理消息：3".
            count_tv.setText("今日待处理消息：" + ((MessageCountBean) data).getBusiness());
        }
    }

    @Override
    public TodayPresenter obtainPresenter() {
        // getActivity() must be non-null here, so this may only be called while the fragment is
        // attached.
        return new TodayPresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(String message) {
        // A null message throws from checkNotNull instead of showing an empty toast.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        // Only checks for null; no message type is acted on.
        Preconditions.checkNotNull(message);
    }
}
