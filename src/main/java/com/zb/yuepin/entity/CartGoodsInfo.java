/*
 * Mutable row model for a cart item. Identity, name, prices, guige and image are fixed by the
 * constructor, while count and the choosed flag can change through setters.
 */
package com.zb.yuepin.entity;

//购物车 商品
public class CartGoodsInfo {

    private String id;
    private String name;
    private String desc;
    private double price;
    private double primePrice;
    private String guige;
    private String imageUrl;
    private int count;
    /**
     * The constructor does not set choosed, so every new item starts with it false.
     */
    private boolean choosed;

    public CartGoodsInfo(String id, String name, String desc, double price, double primePrice, String guige, String imageUrl, int count) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.price = price;
        this.primePrice = primePrice;
        this.guige = guige;
        this.imageUrl = imageUrl;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public double getPrimePrice() {
        return primePrice;
    }

    public String getGuige() {
        return guige;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCount() {
        return count;
    }

    /**
     * There is no bounds check; zero or negative counts are stored as given.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
