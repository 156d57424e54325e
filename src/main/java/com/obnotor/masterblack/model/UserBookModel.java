/*
 * Wraps one DataBean of account amounts for a user together with a count and a status. The five
 * amounts are ints, so they hold whole numbers only, up to 2147483647, and default to 0 when never
 * set.
 */
package com.obnotor.masterblack.model;

public class UserBookModel {

    /**
     * Stored as given; no code here derives it from data.
     */
    private int count;
    private DataBean data;
    private String status;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Each amount has its own setter and none is computed from another; for example, canWithdraw
     * is not derived from accountMoney.
     */
    public static class DataBean {

        private int accountMoney;
        private int canWithdraw;
        private int finishMoney;
        private int fortheMoney;
        private int onMoney;
        /**
         * The only non-numeric field; it stays null until setUserId is called.
         */
        private String userId;

        public int getAccountMoney() {
            return accountMoney;
        }

        public void setAccountMoney(int accountMoney) {
            this.accountMoney = accountMoney;
        }

        public int getCanWithdraw() {
            return canWithdraw;
        }

        public void setCanWithdraw(int canWithdraw) {
            this.canWithdraw = canWithdraw;
        }

        public int getFinishMoney() {
            return finishMoney;
        }

        public void setFinishMoney(int finishMoney) {
            this.finishMoney = finishMoney;
        }

        public int getFortheMoney() {
            return fortheMoney;
        }

        public void setFortheMoney(int fortheMoney) {
            this.fortheMoney = fortheMoney;
        }

        public int getOnMoney() {
            return onMoney;
        }

        public void setOnMoney(int onMoney) {
            this.onMoney = onMoney;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
