// Stand-in for the shop server's database: the records of seed.json, read with Gson and then kept in memory.
package shopserver;

import java.util.ArrayList;
import java.util.List;

class Seed {
    List<Brand> brands = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Showroom> showrooms = new ArrayList<>();
    List<String> shipTypes = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<CartLine> cart = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Log> rewards = new ArrayList<>();
    List<Log> withdrawals = new ArrayList<>();
    List<Favorite> favorites = new ArrayList<>();
    List<Review> reviews = new ArrayList<>();
    List<Visit> visits = new ArrayList<>();

    static class Brand {
        int brandId;
        String name, leixing, logo, description, image;
    }

    static class Category {
        int cateId;
        String name, img, group, section;
    }

    static class Attribute {
        String attrName, attrValue;
    }

    static class Product {
        int pid;
        String name, psn;
        int brandId, cateId;
        String room, style;
        double shopPrice, marketPrice;
        String jiagequjian, guige, showImg;
        List<String> images = new ArrayList<>();
        int isStock;
        List<String> typeList = new ArrayList<>();
        List<Attribute> attributes = new ArrayList<>();
        String description;
        int isNew, isHot, isBest;
    }

    static class Banner {
        String place, image, title;
    }

    static class ShowroomReview {
        String username, reviewDate, reviewContent, img;
    }

    static class Showroom {
        int id;
        String name, avatar, showimg, title, content, city, address;
        int star, vcount;
        List<String> images = new ArrayList<>();
        List<Integer> pids = new ArrayList<>();
        List<ShowroomReview> reviews = new ArrayList<>();
    }

    static class User {
        int uid;
        String mobile, userName, nickName, avatar, email, inviteCode;
        int referrer;
        String regDate;
        double balance, total;
    }

    static class Address {
        int saId, uid;
        String consignee, mobile, phone, region, address;
        int isDefault;
    }

    static class CartLine {
        int uid, pid, count;
    }

    static class Coupon {
        int couponId, uid;
        double money, orderamountlower;
        String usestarttime, useendtime;
        int state;
    }

    static class Item {
        int pid, count;
        String name, guige, showImg;
        double shopPrice;
    }

    static class Order {
        int oid;
        String osn;
        int uid, orderState;
        String addTime, shipSystemName;
        int couponId;
        double couponMoney;
        String remark;
        int saId;
        String consignee, phone, address;
        boolean paid;
        List<Item> items = new ArrayList<>();
    }

    static class Log {
        int uid;
        String addtime;
        double money;
        String remark;
    }

    static class Favorite {
        int uid, pid;
    }

    static class Review {
        int pid, oid, uid;
        String nickname, avatar;
        double star;
        String message, attrvalue;
        List<String> imgs = new ArrayList<>();
        String addTime;
    }

    static class Visit {
        int id, uid, yid, num;
        String temp1, status;
        double star;
        String content, reviewDate;
    }
}
