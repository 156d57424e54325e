package com.obnotor.masterblack.model;

public class QuestionUnityModel {

    private String status;

    public String getStatus() {
        return status;
    }
}
