/*
 * Holds a class response: a status string and one class record with name, image, logo and phone
 * strings, a discount price and the courses in the class. The nested records implement
 * Serializable but the outer wrapper does not, so only the data part can go through Java
 * serialization. No field has a setter, and primitives read 0 until filled from outside.
 */
package com.obnotor.masterblack.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseClassModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String className;
        private String imgUrl;
        private String logos;
        private String mobile;
        /**
         * A double, so the price reads 0.0 when the value was never filled.
         */
        private double classDiscountPrice;
        /**
         * Declared as ArrayList, which implements Serializable, so the list can be serialized with
         * this record. getCourselist returns this same list, so changes made by a caller show up
         * here.
         */
        private ArrayList<CourselistBean> courselist;

        public String getClassName() {
            return className;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLogos() {
            return logos;
        }

        public String getMobile() {
            return mobile;
        }

        public double getClassDiscountPrice() {
            return classDiscountPrice;
        }

        public ArrayList<CourselistBean> getCourselist() {
            return courselist;
        }

        public static class CourselistBean implements Serializable {

            private String id;
            private String courseName;
            private String courseTypeName;
            private String courseTypeSubclassName;
            private String courseImg;
            private double courseDiscountPrice;
            /**
             * An int code that this class never interprets; it reads 0 when unset.
             */
            private int courseStatus;

            public String getId() {
                return id;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseTypeName() {
                return courseTypeName;
            }

            public String getCourseTypeSubclassName() {
                return courseTypeSubclassName;
            }

            public String getCourseImg() {
                return courseImg;
            }

            public double getCourseDiscountPrice() {
                return courseDiscountPrice;
            }

            public int getCourseStatus() {
                return courseStatus;
            }
        }
    }
}
