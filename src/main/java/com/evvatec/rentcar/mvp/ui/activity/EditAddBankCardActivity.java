/*
 * Collects a bank card number, a branch address and a bank chosen from a picker, then submits them
 * to the presenter as a new card or as an edit of an existing one. initData prefills the fields
 * from a "bean" extra when present, copies the bank list from SharedPreferenceUtil's common data,
 * and builds the picker over that list. OnClick handles taps on the code button, the bank-name
 * field and the commit button. commit validates the input and picks bankAdd or bankEdit from the
 * "type" extra, and a reply with what 0 shows a toast and closes the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.BankCardBean;
import com.evvatec.rentcar.mvp.model.api.bean.CommonBean;
import com.evvatec.rentcar.mvp.presenter.EditAddBankCardPresenter;
import com.evvatec.rentcar.utils.SharedPreferenceUtil;
import com.evvatec.rentcar.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class EditAddBankCardActivity extends BaseActivity<EditAddBankCardPresenter> implements IView {
    /**
     * These package-private view fields are assigned by EditAddBankCardActivity_ViewBinding and
     * cleared again by its unbind.
     */
    TitleBar mTitleBar;
    EditText bank_num_et;
    EditText bank_address_et;
    TextView bank_name_et;

    private BankCardBean bean;
    /**
     * banks holds the titles of bankCardBeans in the same order, so one picker index addresses
     * both lists.
     */
    private List<String> banks=new ArrayList<>();
    private List<CommonBean.BankBean> bankCardBeans=new ArrayList<>();
    private OptionsPickerView<String> optionsPickerView;
    /**
     * Starts empty, so commit refuses to submit until a bank is picked or an edit bean supplies
     * its code.
     */
    private String bankCode = "";
    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(view -> {
            killMyself();
        });
        mTitleBar.setTitleText(getIntent().getIntExtra("type",0) == 0? "添加银行卡":"银行卡编辑");
        if (getIntent().hasExtra("bean")){
            bean = (BankCardBean) getIntent().getSerializableExtra("bean");
            initUI();
        }

        bankCardBeans.addAll(SharedPreferenceUtil.getCommonBean().getBank());

        for (int i = 0; i < bankCardBeans.size(); i++) {
            banks.add(bankCardBeans.get(i).getTitle());
        }
        initPickerView();

    }

    private void initPickerView() {
        // options1 is the row chosen in the single-level picker. With banks ["A","B"] and row 1
        // picked, the field shows "B" and bankCode becomes the code of bankCardBeans[1] as a
        // String.
        optionsPickerView = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            bank_name_et.setText(banks.get(options1));
            bankCode = bankCardBeans.get(options1).getCode()+"";
        }).setTitleText("选择银行")
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleSize(17)
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#2FBAFF"))
                .setSubmitText("确认")
                .build();

        optionsPickerView.setPicker(banks);//一级选择器
    }

    private void initUI() {
        bank_name_et.setText(bean.getBank_name());
        bank_address_et.setText(bean.getAddress());
        bank_num_et.setText(bean.getBank_num());
        bankCode = bean.getBank_code();
    }

    @Override
    public EditAddBankCardPresenter obtainPresenter() {
        return new EditAddBankCardPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
                ToastUtils.show("添加成功");
                killMyself();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_add_bank_card;
    }

    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.get_code_tv){
            // The code goes to the logged-in user's mobile from SharedPreferenceUtil, not to any
            // number typed on this screen.
            mPresenter.sendCode(Message.obtain(this,"1"),
                    SharedPreferenceUtil.getLoginUserInfoBean().getMobile(),0);
        }else if (id == R.id.bank_name_et){
            // The soft keyboard is hidden first so it does not stay over the picker.
            KeyboardUtils.hideSoftInput(bank_address_et);
            optionsPickerView.show();
        }else if (id == R.id.commit_tv){
            KeyboardUtils.hideSoftInput(bank_address_et);
            commit();
        }
    }

    private void commit() {
        // Checks run in order and stop at the first empty value: card number, then address, then
        // bankCode. The bank name text itself is never checked.
        if (bank_num_et.getText().toString().isEmpty()){
            ToastUtils.show("请输入银行卡卡号");
            return;
        }if (bank_address_et.getText().toString().isEmpty()){
            ToastUtils.show("请输入开户行地址");
            return;
        }if (bankCode.isEmpty()){
            ToastUtils.show("选择开户行名称");
            return;
        }
        if (getIntent().getIntExtra("type",0) == 0) {
            mPresenter.bankAdd(Message.obtain(this,"1"),
                    bank_name_et.getText().toString(),bank_num_et.getText().toString(),
                    bank_address_et.getText().toString(),bankCode);
        }else {
            // The edit path reads bean's id, so it relies on the "bean" extra having been given
            // along with a nonzero type.
            mPresenter.bankEdit(Message.obtain(this,"1"),
                    "" + bean.getId(),bank_name_et.getText().toString(),bank_num_et.getText().toString(),
                    bank_address_et.getText().toString(),bankCode);
        }

    }
}
