/*
 * Holds a two-level course type response. Each top row has an id, a type name and a sublist of
 * subclass rows, and each subclass row has its own id, name, image link and an int size. Fields
 * are only read here, and lists come back null when unfilled, never empty by default.
 */
package com.obnotor.masterblack.model;

import java.util.List;

public class CourseSubModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String courseTypeName;
        private List<SublistBean> sublist;

        public String getId() {
            return id;
        }

        public String getCourseTypeName() {
            return courseTypeName;
        }

        public List<SublistBean> getSublist() {
            return sublist;
        }

        public static class SublistBean {

            private String id;
            private String courseTypeSubclassName;
            private String imgUrl;
            /**
             * An int, so it reads 0 when the value was never filled.
             */
            private int size;

            public String getId() {
                return id;
            }

            public String getCourseTypeSubclassName() {
                return courseTypeSubclassName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getSize() {
                return size;
            }
        }
    }
}
