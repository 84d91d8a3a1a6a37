/*
 * Hosts one ChildMessageFragment for the account type passed in the intent and shows the unread
 * count in the title. The type maps to a server role, which both the fragment and the
 * mark-all-read request use. handleMessage takes the count reply (what 0). After mark-all-read
 * (what 1), it requests the count again and signals the fragment through setUserVisibleHint.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.MessageCountBean;
import com.evvatec.rentcar.mvp.presenter.MessagePresenter;
import com.evvatec.rentcar.mvp.ui.fragment.ChildMessageFragment;
import com.evvatec.rentcar.widget.TitleBar;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * 消息中心. type: 1 商家, 2 人力资源, 3 用工方
 */
public class MessageActivity extends BaseActivity<MessagePresenter> implements IView {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    private int type;
    // role of the account side on the server (push alias suffix): 2 商家, 3 人力资源, 1 用工方
    private int role;
    private ChildMessageFragment fragment;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setTitleText("消息中心");
        mTitleBar.setLeftButtonListener(v -> killMyself());
        mTitleBar.setRightButtonText("全部已读");
        mTitleBar.setRightButtonListener(v -> mPresenter.messageRead(Message.obtain(this, ""), role));
        type = getIntent().getIntExtra("type", 1);
        // Type 2 gives role 3, type 3 gives role 1, and every other type, including the default 1,
        // gives role 2.
        role = type == 2 ? 3 : type == 3 ? 1 : 2;
        fragment = ChildMessageFragment.newInstance(type, role);
        getSupportFragmentManager().beginTransaction().add(R.id.message_frame, fragment).commit();
        mPresenter.messageCount(Message.obtain(this, ""));
    }

    @Override
    public MessagePresenter obtainPresenter() {
        return new MessagePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                MessageCountBean bean = (MessageCountBean) message.obj;
                // The count field follows the same type mapping. For example, type 3 reads
                // getEmployer, and a count of 0 shows the plain title without parentheses.
                int count = type == 2 ? bean.getPersonnel() : type == 3 ? bean.getEmployer() : bean.getBusiness();
                mTitleBar.setTitleText(count > 0 ? "消息中心(" + count + ")" : "消息中心");
                break;
            case 1:
                mPresenter.messageCount(Message.obtain(this, ""));
                // Calling setUserVisibleHint(true) is how the activity signals the fragment after
                // the read-all reply. The count refresh above is a separate step.
                fragment.setUserVisibleHint(true);
                break;
        }
    }
}
