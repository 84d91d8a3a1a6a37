/*
 * Shows the service page. After the layout is inflated, initData titles the TitleBar and hides its
 * left return icon. setData ignores its input, the presenter is built from the hosting activity's
 * app component, and messages are shown as toasts.
 */
package com.evvatec.rentcar.mvp.ui.fragment.carrepair;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseFragment;
import com.evvatec.rentcar.mvp.presenter.ServicePresenter;
import com.evvatec.rentcar.widget.TitleBar;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 服务 (车辆维修) 页
 */
public class ServiceFragment extends BaseFragment<ServicePresenter> implements IView {
    /**
     * Filled by ServiceFragment_ViewBinding; initData dereferences it without a null check, so
     * binding must happen before initData is called.
     */
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;

    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the caller adds the returned view to container.
        return inflater.inflate(R.layout.fragment_service, container, false);
    }

    /**
     * Sets the title text on each run, so calling it again just reapplies the same state.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("服务");
        // GONE removes the return icon and frees its space, unlike INVISIBLE.
        mTitleBar.getIvLeftReturn().setVisibility(View.GONE);
    }

    /**
     * Accepts and discards any data, including null.
     */
    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * Requires an attached fragment, since getActivity() supplies the context for the app
     * component.
     */
    @Override
    public ServicePresenter obtainPresenter() {
        return new ServicePresenter(ArtUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Override
    public void showMessage(String message) {
        // A null message throws rather than showing a toast.
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
    }
}
