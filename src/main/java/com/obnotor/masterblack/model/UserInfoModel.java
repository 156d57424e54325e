/*
 * Holds a status, a message and one user profile behind getters. The profile has an id, nickname,
 * head image, role, doctor flag and doctor id, plus real name, sex, birthday and address.
 */
package com.obnotor.masterblack.model;

/**
 * User info response: status, message and the user profile in data.
 */
public class UserInfoModel {

    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String nickname;
        private String headimg;
        /**
         * userrole is an int while isdoctor is a String, so the two role-like values must be
         * checked in different ways.
         */
        private int userrole;
        private String isdoctor;
        /**
         * doctorId is a separate value from the user's own id.
         */
        private String doctorId;
        private String realname;
        private String sex;
        /**
         * sex and birthday are plain Strings, and this class enforces no format on them.
         */
        private String birthday;
        private String address;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getUserrole() {
            return userrole;
        }

        public String getIsdoctor() {
            return isdoctor;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getRealname() {
            return realname;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAddress() {
            return address;
        }
    }
}
