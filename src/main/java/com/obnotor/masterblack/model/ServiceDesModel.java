/*
 * Describes a service shop in full: a status, a message and one data object. The data holds the
 * shop's name, average grade, comment count, service domain and address, plus four lists. The
 * lists hold reservable services, group offers, customer comments and environment images. Comments
 * nest their own image lists of the same ImgListBean type as the environment list. Every field is
 * read through a getter, and there are no setters at any level.
 */
package com.obnotor.masterblack.model;

import com.obnotor.masterblack.model.bean.ImgListBean;
import java.util.List;

/**
 * Service shop detail response.
 */
public class ServiceDesModel {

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

        private String shopName;
        /**
         * avgGrades is a float and commentCount an int, while prices in the nested beans are
         * Strings. So only the grade and the count can be used as numbers without parsing.
         */
        private float avgGrades;
        private int commentCount;
        private String serveDomain;
        private String address;
        private List<ReserveListBean> reserveList;
        private List<GroupListBean> groupList;
        private List<CommentListBean> commentList;
        private List<ImgListBean> environmentImgList;

        public String getShopName() {
            return shopName;
        }

        public float getAvgGrades() {
            return avgGrades;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getServeDomain() {
            return serveDomain;
        }

        public String getAddress() {
            return address;
        }

        public List<ReserveListBean> getReserveList() {
            return reserveList;
        }

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public List<ImgListBean> getEnvironmentImgList() {
            return environmentImgList;
        }

        /**
         * Reserve and group entries share id, serveName, price and discountPrice. Only a group
         * entry has an image, and only a reserve entry has a paymentType.
         */
        public static class ReserveListBean {

            private String id;
            private String serveName;
            private String paymentType;
            /**
             * price and discountPrice are both Strings here, so comparing them numerically needs
             * parsing first.
             */
            private String price;
            private String discountPrice;

            public String getId() {
                return id;
            }

            public String getServeName() {
                return serveName;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public String getPrice() {
                return price;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }
        }

        public static class GroupListBean {

            private String id;
            private String imgUrl;
            private String serveName;
            private String price;
            private String discountPrice;

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getServeName() {
                return serveName;
            }

            public String getPrice() {
                return price;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }
        }

        /**
         * Each comment pairs its author's name and head image with the comment text, a display
         * time, a float grade and its own list of attached images.
         */
        public static class CommentListBean {

            private String headImgUrl;
            private String nickname;
            private String comment;
            private String showtime;
            private float grade;
            /**
             * This field is named plainly list. It holds that one comment's images, separate from
             * the shop-level environmentImgList.
             */
            private List<ImgListBean> list;

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getNickname() {
                return nickname;
            }

            public String getComment() {
                return comment;
            }

            public String getShowtime() {
                return showtime;
            }

            public float getGrade() {
                return grade;
            }

            public List<ImgListBean> getList() {
                return list;
            }
        }
    }
}
