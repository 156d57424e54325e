/*
 * Holds a status string and a data object that groups mall lists by section, each list typed by
 * its own nested bean. TimeListBean and DruglistBean declare the same four fields but are distinct
 * classes, so a list of one cannot be passed where the other is expected without copying.
 * ShoplistBean keeps only id and shopName. Everything is read through getters and no shown code
 * sets a field, so missing lists read null.
 */
package com.obnotor.masterblack.model;

import com.obnotor.masterblack.model.bean.ImgListBean;
import java.util.List;

/**
 * Mall home response: discount, hot, shop and drug lists.
 */
public class MallModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TimeListBean> timeList;
        private List<HotlistBean> hotlist;
        private List<ShoplistBean> shoplist;
        private List<DruglistBean> druglist;

        public List<TimeListBean> getTimeList() {
            return timeList;
        }

        public List<HotlistBean> getHotlist() {
            return hotlist;
        }

        public List<ShoplistBean> getShoplist() {
            return shoplist;
        }

        public List<DruglistBean> getDruglist() {
            return druglist;
        }

        /**
         * Items here carry an id, a drug name, a discountPrice string and an ImgListBean list;
         * code that shows a picture must check imgList for null and empty before taking an
         * element.
         */
        public static class TimeListBean {

            private String id;
            private String drugName;
            private String discountPrice;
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

        public static class HotlistBean {
        }

        /**
         * Unlike HomeModel's shop bean, this one has no doorHeadUrl field.
         */
        public static class ShoplistBean {

            private String id;
            private String shopName;

            public String getId() {
                return id;
            }

            public String getShopName() {
                return shopName;
            }
        }

        public static class DruglistBean {

            private String id;
            private String drugName;
            private String discountPrice;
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
    }
}
