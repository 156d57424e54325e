/*
 * Models a list of course chapters, each holding its own list of sections, next to a count and a
 * status. A reader walks from the model to each chapter in data, then to each section in that
 * chapter's courseSections. Only the section type is Serializable; the model and chapter types are
 * not.
 */
package com.obnotor.masterblack.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 课程章节：查询课程所有章节列表
 */

public class CourseChapterAllListModel {

    /**
     * Stored as given; nothing here keeps it equal to data.size().
     */
    private int count;
    private String status;
    private ArrayList<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this model; it is
     * null until setData is called.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private long addtime;
        private String courseChapterName;
        /**
         * Starts true, so every chapter object created here reads as expanded until
         * setExpand(false) is called.
         */
        private boolean isExpand = true;
        private String courseId;
        private String courseLecturer;
        /**
         * Kept apart from courseSections; no code here keeps it equal to that list's size.
         */
        private int courseSectionSize;
        private String courseTypeSubclassName;
        private String id;
        private int ispay;
        private int isyoumei;
        private ArrayList<CourseSectionsBean> courseSections;

        public int getIsyoumei() {
            return isyoumei;
        }

        public void setIsyoumei(int isyoumei) {
            this.isyoumei = isyoumei;
        }

        /**
         * The isExpand/setExpand pair follows the JavaBeans boolean pattern, so the property these
         * accessors expose is named expand.
         */
        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public long getAddtime() {
            return addtime;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public String getCourseChapterName() {
            return courseChapterName;
        }

        public void setCourseChapterName(String courseChapterName) {
            this.courseChapterName = courseChapterName;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseLecturer() {
            return courseLecturer;
        }

        public void setCourseLecturer(String courseLecturer) {
            this.courseLecturer = courseLecturer;
        }

        public int getCourseSectionSize() {
            return courseSectionSize;
        }

        public void setCourseSectionSize(int courseSectionSize) {
            this.courseSectionSize = courseSectionSize;
        }

        public String getCourseTypeSubclassName() {
            return courseTypeSubclassName;
        }

        public void setCourseTypeSubclassName(String courseTypeSubclassName) {
            this.courseTypeSubclassName = courseTypeSubclassName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIspay() {
            return ispay;
        }

        public void setIspay(int ispay) {
            this.ispay = ispay;
        }

        /**
         * Returns the stored list itself, so callers editing it change this chapter; it is null if
         * never set.
         */
        public ArrayList<CourseSectionsBean> getCourseSections() {
            return courseSections;
        }

        public void setCourseSections(ArrayList<CourseSectionsBean> courseSections) {
            this.courseSections = courseSections;
        }

        /**
         * Being static nested, it holds no hidden reference to an enclosing chapter and can be
         * serialized on its own. No serialVersionUID is declared, so the JVM derives one from the
         * class shape, and adding or removing fields changes it.
         */
        public static class CourseSectionsBean implements Serializable {

            /**
             * Every field is a primitive or a String, both serializable, so writing a section
             * needs no extra handling.
             */
            private long addtime;
            private String courseChapterId;
            private String id;
            private int isshow;
            private String sectionName;
            private String videoId;

            public long getAddtime() {
                return addtime;
            }

            public void setAddtime(long addtime) {
                this.addtime = addtime;
            }

            public String getCourseChapterId() {
                return courseChapterId;
            }

            public void setCourseChapterId(String courseChapterId) {
                this.courseChapterId = courseChapterId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsshow() {
                return isshow;
            }

            public void setIsshow(int isshow) {
                this.isshow = isshow;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }
        }
    }
}
