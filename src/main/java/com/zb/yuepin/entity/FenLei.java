/*
 * Nested category tree: data holds categoryInfoList, and each entry in it holds a childlist of
 * items with cateId, name and img. Only the child level carries fields; the parent entries expose
 * nothing but their child list.
 */
package com.zb.yuepin.entity;

import java.util.List;

//分类
public class FenLei {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CategoryInfoListBean> categoryInfoList;

        public List<CategoryInfoListBean> getCategoryInfoList() {
            return categoryInfoList;
        }

        public static class CategoryInfoListBean {

            private List<ChildlistBean> childlist;

            public List<ChildlistBean> getChildlist() {
                return childlist;
            }

            public static class ChildlistBean {

                /**
                 * cateId is an int and reads 0 when it was never filled.
                 */
                private int cateId;
                private String name;
                private String img;

                public int getCateId() {
                    return cateId;
                }

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
