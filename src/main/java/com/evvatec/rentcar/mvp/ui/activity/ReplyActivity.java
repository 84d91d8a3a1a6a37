/*
 * Lets the user type and send a reply to the comment whose id arrives in the intent's "comment_id"
 * extra. OnClick is wired to the commit button by the binding class; it rejects empty text and
 * otherwise passes comment_id and the text to the presenter. A reply with what 0 shows a toast,
 * sets result code 1 for the caller and closes the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.presenter.ReplyPresenter;
import com.evvatec.rentcar.widget.TitleBar;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ReplyActivity extends BaseActivity<ReplyPresenter> implements IView {

    TitleBar mTitleBar;
    EditText content_et;

    /**
     * Read once in initData from the "comment_id" extra; it is null when the extra is absent.
     */
    private String comment_id;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        comment_id = getIntent().getStringExtra("comment_id");

        mTitleBar.setTitleText("回复");
        mTitleBar.setLeftButtonListener(view -> killMyself());
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public ReplyPresenter obtainPresenter() {
        return new ReplyPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                ToastUtils.show("回复成功");
                // The result is set before killMyself, so a caller that started this screen for a
                // result receives code 1 when it finishes.
                setResult(1);
                killMyself();
                break;
            default:
                break;
        }
    }

    /**
     * Public and named OnClick because the binding class calls it by that name for clicks on
     * commit_tv.
     */
    public void OnClick(View v) {
        if (v.getId() == R.id.commit_tv) {
            // isEmpty rejects only zero-length text; text made of spaces alone is still sent.
            if (content_et.getText().toString().isEmpty()) {
                ToastUtils.show("请输入回复内容");
                return;
            }
            mPresenter.businessReply(Message.obtain(this, "1"), comment_id, content_et.getText().toString());

        }
    }
}
