/*
 * Holds one answered question for submission: a bank id, a subject type, and the list of options
 * with each option's number, the user's text and an integer selection flag, in the JSON shape
 * given by the field comment below.
 */
package com.telredex.linker.ui.activity_.main.gson;

import java.util.List;

public class DailyQCommitBean {


    /**
     * bankId :
     * subjectType :
     * bankOption : [{"optionNo":"","userOption":"","userSelect":1}]
     */

    private String bankId;
    private String subjectType;
    /**
     * Stays null until set, and the setter keeps the list it is given rather than a copy.
     */
    private List<BankOptionBean> bankOption;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public List<BankOptionBean> getBankOption() {
        return bankOption;
    }

    public void setBankOption(List<BankOptionBean> bankOption) {
        this.bankOption = bankOption;
    }

    /**
     * One option within bankOption; the option number and user text are strings, and the selection
     * is an int.
     */
    public static class BankOptionBean {
        /**
         * optionNo :
         * userOption :
         * userSelect : 1
         */

        private String optionNo;
        private String userOption;
        /**
         * A new instance holds 0 here until setUserSelect is called.
         */
        private int userSelect;

        public String getOptionNo() {
            return optionNo;
        }

        public void setOptionNo(String optionNo) {
            this.optionNo = optionNo;
        }

        public String getUserOption() {
            return userOption;
        }

        public void setUserOption(String userOption) {
            this.userOption = userOption;
        }

        public int getUserSelect() {
            return userSelect;
        }

        public void setUserSelect(int userSelect) {
            this.userSelect = userSelect;
        }
    }

}
