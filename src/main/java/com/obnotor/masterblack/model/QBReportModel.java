/*
 * Wraps a report: a count, a status, a message and one DataBean of report figures. Every figure in
 * DataBean is stored as a String, so callers must parse values before doing arithmetic. Nothing
 * here checks their format or relates one figure to another.
 */
package com.obnotor.masterblack.model;

public class QBReportModel {

    /**
     * Independent of data; no code here derives it from the report figures.
     */
    private int count;
    private DataBean data;
    private String status;
    private String message;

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
     * message has only this getter in the class; no setter is declared for it.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Holds eleven String fields with plain getters and setters, and unset fields stay null.
     * Parsing is the caller's job: Integer.parseInt("12") gives 12, while parseInt(null) or a
     * non-numeric string throws NumberFormatException.
     */
    public static class DataBean {

        private String highestBankCount;
        private String rankTotal;
        /**
         * Kept as text, so whatever form the value arrives in is held unchanged and unchecked.
         */
        private String accuracy;
        /**
         * Not computed from totalTime and a count here; each time figure is stored as received.
         */
        private String avgTime;
        private String createCount;
        private String myRank;
        private String todayBank;
        private String totalBank;
        private String totalTime;
        private String trainingDay;
        private String trueBank;

        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public String getAvgTime() {
            return avgTime;
        }

        public void setAvgTime(String avgTime) {
            this.avgTime = avgTime;
        }

        public String getCreateCount() {
            return createCount;
        }

        public void setCreateCount(String createCount) {
            this.createCount = createCount;
        }

        public String getTodayBank() {
            return todayBank;
        }

        public void setTodayBank(String todayBank) {
            this.todayBank = todayBank;
        }

        public String getTotalBank() {
            return totalBank;
        }

        public void setTotalBank(String totalBank) {
            this.totalBank = totalBank;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public String getTrainingDay() {
            return trainingDay;
        }

        public void setTrainingDay(String trainingDay) {
            this.trainingDay = trainingDay;
        }

        public String getTrueBank() {
            return trueBank;
        }

        public void setTrueBank(String trueBank) {
            this.trueBank = trueBank;
        }

        public String getMyRank() {
            return myRank;
        }

        public void setMyRank(String myRank) {
            this.myRank = myRank;
        }

        public String getHighestBankCount() {
            return highestBankCount;
        }

        public void setHighestBankCount(String highestBankCount) {
            this.highestBankCount = highestBankCount;
        }

        public String getRankTotal() {
            return rankTotal;
        }

        public void setRankTotal(String rankTotal) {
            this.rankTotal = rankTotal;
        }
    }
}
