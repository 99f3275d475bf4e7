/*
 * Read-only model of one product's detail. data bundles the product info, its brand, a list of
 * reviews, two promotion entries, extra attribute name/value pairs and a list of images. Every
 * level is reached by a chain of getters, for example getData().getProductInfo().getShopPrice().
 * Each step returns null when that part was never set, so a caller checks every link. The nested
 * beans are static classes, so they can be created without an outer instance.
 */
package com.zb.yuepin.entity;

import java.util.List;

//商品详情
public class ProductDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ProductInfoBean productInfo;
        private BrandInfoBean brandInfo;
        private List<ProductReviewListBean> productReviewList;
        /**
         * Typed as Object, so this class does not describe its shape; a caller must cast it or
         * inspect it at runtime.
         */
        private Object fullSendPromotionInfo;
        /**
         * Also declared as Object, so its content has no fixed type in this class.
         */
        private Object fullCutPromotionInfo;
        private List<ExtProductAttributeListBean> extProductAttributeList;
        private List<ProductImageListBean> productImageList;

        public ProductInfoBean getProductInfo() {
            return productInfo;
        }

        public BrandInfoBean getBrandInfo() {
            return brandInfo;
        }

        public List<ProductReviewListBean> getProductReviewList() {
            return productReviewList;
        }

        public Object getFullSendPromotionInfo() {
            return fullSendPromotionInfo;
        }

        public Object getFullCutPromotionInfo() {
            return fullCutPromotionInfo;
        }

        public List<ExtProductAttributeListBean> getExtProductAttributeList() {
            return extProductAttributeList;
        }

        public List<ProductImageListBean> getProductImageList() {
            return productImageList;
        }

        public static class ProductInfoBean {

            private int pid;
            /**
             * An int, so a fractional value cannot be held here.
             */
            private int weight;
            private String name;
            private String psn;
            /**
             * Both prices are doubles, unlike the String price fields used elsewhere. A missing
             * value reads as 0.0, which cannot be told apart from a real zero price.
             */
            private double shopPrice;
            private double marketPrice;
            private String description;

            public int getPid() {
                return pid;
            }

            public int getWeight() {
                return weight;
            }

            public String getName() {
                return name;
            }

            public String getPsn() {
                return psn;
            }

            public double getShopPrice() {
                return shopPrice;
            }

            public double getMarketPrice() {
                return marketPrice;
            }

            public String getDescription() {
                return description;
            }
        }

        public static class BrandInfoBean {

            private int brandId;
            private String name;

            public int getBrandId() {
                return brandId;
            }

            public String getName() {
                return name;
            }
        }

        public static class ProductReviewListBean {

            private String avatar;
            private String nickname;
            /**
             * An int here, unlike PingLun's String star, so a missing value shows as 0.
             */
            private int star;
            private String message;
            private String attrvalue;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getStar() {
                return star;
            }

            public String getMessage() {
                return message;
            }

            public String getAttrvalue() {
                return attrvalue;
            }
        }

        public static class ExtProductAttributeListBean {

            /**
             * Each entry pairs one attribute name with its value, both as plain text.
             */
            private String attrName;
            private String attrValue;

            public String getAttrName() {
                return attrName;
            }

            public String getAttrValue() {
                return attrValue;
            }
        }

        public static class ProductImageListBean {

            private String showImg;

            public String getShowImg() {
                return showImg;
            }
        }
    }
}
