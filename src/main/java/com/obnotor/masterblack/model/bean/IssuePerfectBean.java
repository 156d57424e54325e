package com.obnotor.masterblack.model.bean;

/**
 * Event with the patient details of a new question: age, sex, office and illness duration.
 */
public class IssuePerfectBean {

    private String ages;
    private String sexs;
    private String offices;
    private String times;

    public String getAges() {
        return ages;
    }

    public void setAges(String ages) {
        this.ages = ages;
    }

    public String getSexs() {
        return sexs;
    }

    public void setSexs(String sexs) {
        this.sexs = sexs;
    }

    public String getOffices() {
        return offices;
    }

    public void setOffices(String offices) {
        this.offices = offices;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
