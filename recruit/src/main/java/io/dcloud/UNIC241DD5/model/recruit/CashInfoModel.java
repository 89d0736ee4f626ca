/*
 * Reports, for two withdrawal channels, whether each is bound (aliState, wxState) and the bound
 * account details (ali, wx) as AccountBean objects.
 */
package io.dcloud.UNIC241DD5.model.recruit;

/**
 * 提现账户绑定情况
 */
public class CashInfoModel {

    /**
     * The boolean flags and the AccountBean references are set independently. A true flag does not
     * by itself mean the matching bean is non-null.
     */
    private boolean aliState;
    private boolean wxState;
    private AccountBean ali;
    private AccountBean wx;

    public boolean isAliState() {
        return aliState;
    }

    public void setAliState(boolean aliState) {
        this.aliState = aliState;
    }

    public boolean isWxState() {
        return wxState;
    }

    public void setWxState(boolean wxState) {
        this.wxState = wxState;
    }

    public AccountBean getAli() {
        return ali;
    }

    public void setAli(AccountBean ali) {
        this.ali = ali;
    }

    public AccountBean getWx() {
        return wx;
    }

    public void setWx(AccountBean wx) {
        this.wx = wx;
    }


    /**
     * 绑定的账户
     */
    public static class AccountBean {
        /**
         * Only getters exist, so name and account are filled through reflection or stay null.
         */
        private String name;
        private String account;

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }
    }
}
