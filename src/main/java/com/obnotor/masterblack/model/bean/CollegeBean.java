/*
 * Mirrors a response made of a status string and a data object whose four lists hold banners,
 * nofree courses, course classes and live entries. Every field is private and has only a getter,
 * except isMark in the live entry. Nothing in the class assigns the other fields, so only code
 * outside it, through reflection, can fill them. A list missing from the source stays null, so
 * callers check it before iterating.
 */
package com.obnotor.masterblack.model.bean;

import java.util.List;

public class CollegeBean {

    /**
     * Status kept as a plain string and returned unchanged by getStatus. This class gives its
     * values no meaning.
     */
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Groups the four lists. Each getter returns the stored list itself, so changes made through
     * it alter this object.
     */
    public static class DataBean {

        private List<BannerlistBean> bannerlist;
        private List<NofreelistBean> nofreelist;
        private List<CourseClassBean> courseClass;
        private List<LivelistBean> livelist;

        public List<BannerlistBean> getBannerlist() {
            return bannerlist;
        }

        public List<NofreelistBean> getNofreelist() {
            return nofreelist;
        }

        public List<CourseClassBean> getCourseClass() {
            return courseClass;
        }

        public List<LivelistBean> getLivelist() {
            return livelist;
        }

        /**
         * Banner entry that carries only an image URL.
         */
        public static class BannerlistBean {

            private String imageurl;

            public String getImageurl() {
                return imageurl;
            }
        }

        /**
         * Course entry with id, name, teachers and image. CourseClassBean below has the same shape
         * but names its fields className and courseLecturer.
         */
        public static class NofreelistBean {

            private String id;
            private String courseName;
            private String teachers;
            private String imgUrl;

            public String getId() {
                return id;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getTeachers() {
                return teachers;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        public static class CourseClassBean {

            private String id;
            private String className;
            private String courseLecturer;
            private String imgUrl;

            public String getId() {
                return id;
            }

            public String getClassName() {
                return className;
            }

            public String getCourseLecturer() {
                return courseLecturer;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * Live entry. status and date are strings, while starttime is a long and isMark an int, so
         * both numbers read 0 when never filled.
         */
        public static class LivelistBean {

            private String liveName;
            private String imgUrl;
            private String status;
            private String lecturer;
            private String date;
            private String startToEnd;
            private long starttime;
            private int isMark;
            private String liveRoomId;
            private String liveId;
            private String liveBackId;

            public String getLiveName() {
                return liveName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getStatus() {
                return status;
            }

            public String getLecturer() {
                return lecturer;
            }

            public String getDate() {
                return date;
            }

            public String getStartToEnd() {
                return startToEnd;
            }

            public long getStarttime() {
                return starttime;
            }

            public int getIsMark() {
                return isMark;
            }

            /**
             * The only setter in the whole response tree. It lets a caller change isMark on an
             * entry already held in a list, while every other field keeps the value it was filled
             * with.
             */
            public void setIsMark(int isMark) {
                this.isMark = isMark;
            }

            public String getLiveRoomId() {
                return liveRoomId;
            }

            public String getLiveId() {
                return liveId;
            }

            public String getLiveBackId() {
                return liveBackId;
            }
        }
    }
}
