/*
 * Describes home content as four typed lists inside the nested DataBean: shops, drugs, classes and
 * news items. The outer class declares no fields at all, so an instance of it carries nothing and
 * the lists are reached only through a HomeModel.DataBean object. Every field is private with a
 * getter only and none is set in shown code, so each list is null, not empty, until filled
 * reflectively.
 */
package com.obnotor.masterblack.model;

import com.obnotor.masterblack.model.bean.ImgListBean;

import java.util.List;

/**
 * Home page response: shops, drugs, classes and news.
 */
public class HomeModel {

    /**
     * Callers need this nested type directly, since HomeModel has no getter that returns one.
     */
    public static class DataBean {

        private List<ShoplistBean> shoplist;
        private List<DruglistBean> druglist;
        private List<ClasslistBean> classlist;
        private List<NewlistBean> newlist;

        public List<ShoplistBean> getShoplist() {
            return shoplist;
        }

        public List<DruglistBean> getDruglist() {
            return druglist;
        }

        public List<ClasslistBean> getClasslist() {
            return classlist;
        }

        public List<NewlistBean> getNewlist() {
            return newlist;
        }

        public static class ShoplistBean {

            private String id;
            private String shopName;
            private String doorHeadUrl;

            public String getId() {
                return id;
            }

            public String getShopName() {
                return shopName;
            }

            public String getDoorHeadUrl() {
                return doorHeadUrl;
            }
        }

        public static class DruglistBean {

            private String id;
            private String drugName;
            /**
             * discountPrice is a string, so price arithmetic or formatting must parse it first.
             */
            private String discountPrice;
            /**
             * A drug carries a list of ImgListBean entries rather than one image URL, so showing a
             * picture means checking that the list is non-null and non-empty before taking an
             * element.
             */
            private List<ImgListBean> imgList;

            public String getId() {
                return id;
            }

            public String getDrugName() {
                return drugName;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public List<ImgListBean> getImgList() {
                return imgList;
            }
        }

        public static class ClasslistBean {

            private String id;
            private String className;
            private String imgUrl;
            private String courseLecturer;

            public String getId() {
                return id;
            }

            public String getClassName() {
                return className;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getCourseLecturer() {
                return courseLecturer;
            }
        }

        public static class NewlistBean {

            private String id;
            private String title;
            private String imgUrl;
            private String types;
            private String showtime;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTypes() {
                return types;
            }

            public String getShowtime() {
                return showtime;
            }
        }
    }
}
