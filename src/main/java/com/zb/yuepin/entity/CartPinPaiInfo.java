/*
 * Mutable group header model with a fixed id and name and two flags, choosed and actionBarEditor.
 * Both flags start false and change only through their setters.
 */
package com.zb.yuepin.entity;

//购物车 品牌分组
public class CartPinPaiInfo {

    private String id;
    private String name;
    private boolean choosed;
    /**
     * actionBarEditor is independent of choosed; toggling one leaves the other unchanged.
     */
    private boolean actionBarEditor;

    public CartPinPaiInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public boolean isActionBarEditor() {
        return actionBarEditor;
    }

    public void setActionBarEditor(boolean actionBarEditor) {
        this.actionBarEditor = actionBarEditor;
    }
}
