/*
 * Response holder with a data object of three int counters. There is no meta, so this type does
 * not report whether the call succeeded.
 */
package com.telredex.linker.ui.activity_.main.home.gson;

public class OtcSign {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All three are 0 when their keys are missing, which reads the same as a real zero.
         */
        private int targets;
        private int notCompletions;
        private int userType;

        public int getTargets() {
            return targets;
        }

        public void setTargets(int targets) {
            this.targets = targets;
        }

        public int getNotCompletions() {
            return notCompletions;
        }

        public void setNotCompletions(int notCompletions) {
            this.notCompletions = notCompletions;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
