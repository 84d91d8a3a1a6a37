/*
 * Lets the user edit a car's deposit, monthly and daily rent, maximum rental length and five
 * monthly renewal prices, starting from the CarInfoBean passed in the intent extra "bean".
 * initData fills every field from that bean, and initHasMoney switches between the no-deposit and
 * deposit options, keeping hasMoney, money and the option icons in step. On commit, OnClick checks
 * the fields in a fixed order and stops at the first empty one with a toast. It then joins the
 * five renewal prices into one comma-separated string and passes everything to the presenter's
 * changePrice. A reply with what 0 sets result code 1 and closes the screen.
 */
package com.evvatec.rentcar.mvp.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvatec.rentcar.R;
import com.evvatec.rentcar.base.BaseActivity;
import com.evvatec.rentcar.mvp.model.api.bean.CarInfoBean;
import com.evvatec.rentcar.mvp.presenter.ChangeCarPricePresenter;
import com.evvatec.rentcar.widget.TitleBar;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

public class ChangeCarPriceActivity extends BaseActivity<ChangeCarPricePresenter> implements IView {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.has_money_1_tv)
    TextView has_money_1_tv;
    @BindView(R.id.has_money_2_tv)
    TextView has_money_2_tv;
    @BindView(R.id.money_et)
    EditText money_et;
    @BindView(R.id.money_month_et)
    EditText money_month_et;
    @BindView(R.id.money_day_et)
    EditText money_day_et;
    @BindView(R.id.max_month_et)
    EditText max_month_et;
    @BindView(R.id.max_day_et)
    EditText max_day_et;
    @BindView(R.id.money_month_et1)
    EditText money_month_et1;
    @BindView(R.id.money_month_et2)
    EditText money_month_et2;
    @BindView(R.id.money_month_et3)
    EditText money_month_et3;
    @BindView(R.id.money_month_et4)
    EditText money_month_et4;
    @BindView(R.id.money_month_et5)
    EditText money_month_et5;
    @BindView(R.id.money_month_et6)
    EditText money_month_et6;

    /**
     * Car being edited; its id identifies the car in the changePrice request.
     */
    private CarInfoBean bean;
    /**
     * Deposit amount sent to changePrice. It is "0" whenever the no-deposit option is selected,
     * because initHasMoney(0) resets it.
     */
    private String money = "0";
    /**
     * True when the deposit option is selected; only then must money_et be non-empty on commit.
     */
    private boolean hasMoney = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleBar.setLeftButtonListener(v -> {
            killMyself();
        });
        mTitleBar.setTitleText("更改价格");
        bean = (CarInfoBean) getIntent().getSerializableExtra("bean");
        money = bean.getMoney();
        // A deposit that parses to zero selects the no-deposit option. For example, "0.00" parses
        // to 0, so initHasMoney(0) hides money_et and rewrites money to "0", and the next line
        // shows "0". "500" selects type 1, which keeps money as "500".
        initHasMoney((Double.parseDouble(money) == 0) ? 0 : 1);
        money_et.setText(money);
        money_month_et.setText(bean.getMoney_month());
        // Appending "" turns the getter's value into text for setText.
        money_day_et.setText(bean.getMoney_day() + "");
        max_month_et.setText(bean.getMax_month() + "");
        max_day_et.setText(bean.getMax_day() + "");
        money_month_et1.setText(bean.getMonth_discounts_price());
        if (bean.getMonth_discounts_rule().size() != 0) {
            // The five renewal fields are filled only when the rule list has exactly five entries,
            // one per field. Any other size leaves them empty, so the user must fill them before
            // commit passes.
            if (bean.getMonth_discounts_rule().size() == 5) {
                money_month_et2.setText(bean.getMonth_discounts_rule().get(0));
                money_month_et3.setText(bean.getMonth_discounts_rule().get(1));
                money_month_et4.setText(bean.getMonth_discounts_rule().get(2));
                money_month_et5.setText(bean.getMonth_discounts_rule().get(3));
                money_month_et6.setText(bean.getMonth_discounts_rule().get(4));
            }
        }
    }

    @Override
    public ChangeCarPricePresenter obtainPresenter() {
        return new ChangeCarPricePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_car_price;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
                ToastUtils.show("修改成功");
                // Result code 1 lets the screen that started this one know the price was changed
                // before it closes.
                setResult(1);
                killMyself();
                break;
        }
    }

    @OnClick({R.id.has_money_1_tv, R.id.has_money_2_tv, R.id.commit_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.has_money_1_tv:
                initHasMoney(0);
                break;
            case R.id.has_money_2_tv:
                initHasMoney(1);
                break;
            case R.id.commit_tv:
                // With no deposit selected, money_et is not read and money keeps the "0" set by
                // initHasMoney(0).
                if (hasMoney) {
                    if (money_et.getText().toString().isEmpty()) {
                        ToastUtils.show("请输入押金金额");
                        return;
                    }
                    money = money_et.getText().toString();
                }
                // Each check returns on the first empty field, so at most one toast is shown per
                // tap.
                if (money_month_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入每月租金");
                    return;
                }
                if (money_day_et.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入每天租金");
                    return;
                }
                if (max_month_et.getText().toString().isEmpty()) {
                    ToastUtils.show("最大可租赁时长/月");
                    return;
                }

                if (money_month_et1.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入首月满足（元）");
                    return;
                }
                if (money_month_et2.getText().toString().isEmpty()) {
                    ToastUtils.show("第一次按月续费（元）");
                    return;
                }
                if (money_month_et3.getText().toString().isEmpty()) {
                    ToastUtils.show("第二次按月续费（元）");
                    return;
                }
                if (money_month_et4.getText().toString().isEmpty()) {
                    ToastUtils.show("第三次按月续费（元）");
                    return;
                }
                if (money_month_et5.getText().toString().isEmpty()) {
                    ToastUtils.show("第四次按月续费（元）");
                    return;
                }
                if (money_month_et6.getText().toString().isEmpty()) {
                    ToastUtils.show("第五次按月续费（元）");
                    return;
                }
                // Joins the five renewal prices in order with commas and no trailing comma. For
                // example, 100, 90, 80, 70 and 60 become "100,90,80,70,60".
                String rule_moth = "";
                rule_moth = rule_moth + money_month_et2.getText().toString() + ",";
                rule_moth = rule_moth + money_month_et3.getText().toString() + ",";
                rule_moth = rule_moth + money_month_et4.getText().toString() + ",";
                rule_moth = rule_moth + money_month_et5.getText().toString() + ",";
                rule_moth = rule_moth + money_month_et6.getText().toString();
                // Passes this view in the Message so the presenter's reply comes back through
                // handleMessage. The id is turned into a string and all amounts are sent as the
                // raw field text.
                mPresenter.changePrice(Message.obtain(this, ""), bean.getId() + "", money, money_month_et.getText().toString(), money_day_et.getText().toString(), max_month_et.getText().toString(), max_day_et.getText().toString(), money_month_et1.getText().toString(), rule_moth);
                break;
        }
    }

    /**
     * type 0 selects no deposit, and type 1 selects a deposit with money_et shown. The selected
     * option gets the blue tick icon and the other gets the grey circle. Any other value leaves
     * the state unchanged and only resets the icon padding.
     */
    public void initHasMoney(int type) {
        Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_circle_grey);
        Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_gou_blue);
        switch (type) {
            case 0:
                hasMoney = false;
                money = "0";
                // INVISIBLE hides the deposit field but keeps its space in the layout.
                money_et.setVisibility(View.INVISIBLE);
                has_money_1_tv.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                has_money_2_tv.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                break;
            case 1:
                hasMoney = true;
                money_et.setVisibility(View.VISIBLE);
                has_money_1_tv.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                has_money_2_tv.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                break;
        }
        // Sets a 5 dp gap between each option's icon and its text, converted to pixels with
        // dip2px.
        has_money_1_tv.setCompoundDrawablePadding(dip2px(mContext, 5));
        has_money_2_tv.setCompoundDrawablePadding(dip2px(mContext, 5));
    }

}
