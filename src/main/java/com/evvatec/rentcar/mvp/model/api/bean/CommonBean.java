/*
 * Groups a list of BankBean title-code pairs with three strings; all fields are read-only and null
 * when unset.
 */
package com.evvatec.rentcar.mvp.model.api.bean;

import java.util.List;

public class CommonBean {

    private List<BankBean> bank;
    private String kefu_tel;
    /**
     * policy_money and policy_money_again are kept as text, so callers must parse them before any
     * arithmetic.
     */
    private String policy_money;
    private String policy_money_again;

    public List<BankBean> getBank() {
        return bank;
    }

    public String getKefu_tel() {
        return kefu_tel;
    }

    public String getPolicy_money() {
        return policy_money;
    }

    public String getPolicy_money_again() {
        return policy_money_again;
    }

    public static class BankBean {

        private String title;
        private String code;

        public String getTitle() {
            return title;
        }

        public String getCode() {
            return code;
        }
    }
}
