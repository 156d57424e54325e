/*
 * One job record with category, position, name, company, salary range, skill, welfare, address and
 * experience text, plus an addtime number. It implements Serializable, so an instance can pass
 * whole through Java serialization with its welfares list, which succeeds only if the concrete
 * list held there is itself serializable. There are getters but no setters, so values arrive only
 * by reflective filling.
 */
package com.obnotor.masterblack.model;

import java.io.Serializable;
import java.util.List;

/**
 * One job posting or job application in the recruitment lists.
 */
public class JobModel implements Serializable {

    private String category;
    private String position;
    private String name;
    private String company;
    private String salaryRange;
    private String skill;
    private String welfare;
    /**
     * welfare is one string and welfares a list; the class does not link them, so either can be
     * present without the other.
     */
    private List<String> welfares;
    private String positionInfo;
    private String address;
    private String experience;
    private String experienceDescribe;
    /**
     * addtime is a primitive long, so a missing value reads 0.
     */
    private long addtime;

    public String getCategory() {
        return category;
    }

    public String getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getSalaryRange() {
        return salaryRange;
    }

    public String getSkill() {
        return skill;
    }

    public String getWelfare() {
        return welfare;
    }

    public List<String> getWelfares() {
        return welfares;
    }

    public String getPositionInfo() {
        return positionInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getExperience() {
        return experience;
    }

    public String getExperienceDescribe() {
        return experienceDescribe;
    }

    public long getAddtime() {
        return addtime;
    }
}
