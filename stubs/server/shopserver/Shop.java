// Stand-in for the shop server's business rules: answers each `method` from the in-memory state with the app's entity keys.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class Shop {

    private static final Logger LOG = Logger.getLogger("shopserver");
    private static final int PAGE_PRODUCTS = 6;
    private static final int PAGE_ORDERS = 5;
    private static final int PAGE_LIST = 10;

    private final Seed d;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final byte[] signKey = new byte[32];
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    /** A refused request: its message goes back as {"success":false,"message":...}. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    Shop(Seed seed) {
        d = seed;
        random.nextBytes(signKey);
        for (Seed.Order o : d.orders) {
            for (Seed.Item item : o.items) {
                Seed.Product p = product(item.pid);
                item.name = p.name;
                item.guige = p.guige;
                item.showImg = p.showImg;
                item.shopPrice = p.shopPrice;
            }
            Seed.Address a = d.addresses.stream().filter(x -> x.saId == o.saId).findFirst().orElse(null);
            if (a != null) {
                o.consignee = a.consignee;
                o.phone = a.mobile;
                o.address = a.region + " " + a.address;
            }
        }
    }

    static Seed loadSeed() {
        try (InputStream in = openSeed()) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    /** seed.json from the class path, else beside the compiled classes, else under the working directory. */
    private static InputStream openSeed() throws IOException {
        InputStream in = Shop.class.getResourceAsStream("seed.json");
        if (in != null) {
            return in;
        }
        List<File> candidates = new ArrayList<>();
        try {
            File root = new File(Shop.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            candidates.add(new File(root, "shopserver/seed.json"));
        } catch (URISyntaxException | RuntimeException ignored) {
            // fall through to the working directory
        }
        candidates.add(new File("stubs/server/shopserver/seed.json"));
        candidates.add(new File("shopserver/seed.json"));
        for (File f : candidates) {
            if (f.isFile()) {
                return new FileInputStream(f);
            }
        }
        throw new IOException("seed.json not found");
    }

    synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    synchronized void recordPayment(String oid) {
        Seed.Order o = order(parseInt(oid, "订单不存在"));
        o.paid = true;
        if (o.orderState == 20) {
            o.orderState = 100;
        }
        LOG.info("Payment recorded for order " + o.osn);
    }

    synchronized String call(ShopServer.Request r) {
        try {
            return gson.toJson(dispatch(r.get("method"), r));
        } catch (Refused e) {
            return fail(e.getMessage());
        }
    }

    static String fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        m.put("message", message);
        return new GsonBuilder().disableHtmlEscaping().create().toJson(m);
    }

    private Object dispatch(String method, ShopServer.Request r) {
        switch (method) {
            case "getCode": return getCode(r);
            case "login": return login(r);
            case "getuserinfo": return getUserInfo(r);
            case "updateuserinfo": return updateUserInfo(r);
            case "homedata": return homeData();
            case "hot": return hot();
            case "pinpaiguanggao": return pinpaiGuangGao(r);
            case "oushi": return stylePage("北欧");
            case "xiandai": return stylePage("现代");
            case "xinzhongshi": return stylePage("中式");
            case "oumei": return stylePage("欧美");
            case "fenlei": return fenLei(r);
            case "categoryProducts": return categoryProducts(r);
            case "getproductsbypinpai": return productsByBrand(r);
            case "search": return search(r);
            case "productInfo": return productInfo(r);
            case "getguanlianproduct": return related(r);
            case "getreviewlist": return reviewList(r);
            case "addtofavorite": return addFavorite(r);
            case "delfavoriteproduct": return delFavorite(r);
            case "favoriteproductlist": return favoriteList(r);
            case "cart": return cart(r);
            case "addcart": return addCart(r);
            case "changeCount": return changeCount(r);
            case "delproduct": return delProduct(r);
            case "confirmOrder": return confirmOrder(r);
            case "submitOrder": return submitOrder(r);
            case "orderList": return orderList(r);
            case "orderInfo": return orderInfo(r);
            case "cancelOrder": return cancelOrder(r);
            case "receiveOrder": return receiveOrder(r);
            case "reviewProduct": return reviewProduct(r);
            case "getAlipaySign": return alipaySign(r);
            case "getWechatSign": return wechatSign(r);
            case "getPayStatus": return payStatus(r);
            case "getcoupons": return coupons(r);
            case "getbalance": return balance(r);
            case "withdraw": return withdraw(r);
            case "withdrawlogs": return logs(r, d.withdrawals);
            case "jianglilogs": return logs(r, d.rewards);
            case "tuijianren": return referrals(r);
            case "yuexiangjia": return showrooms();
            case "yxjInfo": return showroomInfo(r);
            case "yuyue": return book(r);
            case "yuyueList": return visits(r);
            case "review": return reviewVisit(r);
            case "addressList": return addressList(r);
            case "addAddress": return addAddress(r);
            case "editAddress": return editAddress(r);
            default: throw new Refused("未知的接口: " + method);
        }
    }

    // ---- user ----

    private Object getCode(ShopServer.Request r) {
        String mobile = mobile(r);
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        LOG.info("SMS to " + mobile + ": " + code);
        return ok(null);
    }

    private Object login(ShopServer.Request r) {
        String mobile = mobile(r);
        String code = codes.get(mobile);
        require(code != null, "请先获取验证码");
        require(code.equals(r.get("code")), "验证码错误");
        Seed.User u = d.users.stream().filter(x -> x.mobile.equals(mobile)).findFirst().orElse(null);
        if (u == null) {
            Seed.User referrer = null;
            String incode = r.get("incode");
            if (!incode.isEmpty()) {
                referrer = d.users.stream().filter(x -> x.inviteCode.equalsIgnoreCase(incode)).findFirst()
                        .orElseThrow(() -> new Refused("邀请码不存在"));
            }
            u = new Seed.User();
            u.uid = d.users.stream().mapToInt(x -> x.uid).max().orElse(0) + 1;
            u.mobile = mobile;
            u.userName = mobile;
            u.nickName = "悦品" + mobile.substring(7);
            u.avatar = "";
            u.email = "";
            u.inviteCode = "YP" + (1000 + u.uid);
            u.referrer = referrer == null ? 0 : referrer.uid;
            u.regDate = now();
            d.users.add(u);
        }
        codes.remove(mobile);
        return ok(map("uid", u.uid, "userName", u.userName, "email", u.email, "mobile", u.mobile,
                "adminGid", 1, "userRid", 1, "nickName", u.nickName, "avatar", u.avatar, "payCredits", 0,
                "rankCredits", 0, "verifyEmail", 0, "verifyMobile", 1, "liftBanTime", ""));
    }

    private Object getUserInfo(ShopServer.Request r) {
        Seed.User u = user(r);
        return ok(map("userName", u.userName, "nickName", u.nickName, "avatar", u.avatar));
    }

    private Object updateUserInfo(ShopServer.Request r) {
        Seed.User u = user(r);
        String nickname = r.get("nikename");
        require(!nickname.isEmpty(), "昵称不能为空");
        u.nickName = nickname;
        for (ShopServer.Upload f : r.files) {
            if ("photo".equals(f.field)) {
                uploads.put(f.fileName, f.bytes);
                u.avatar = f.fileName;
            }
        }
        return ok(null);
    }

    // ---- catalogue ----

    private Object homeData() {
        return ok(map("bannerList", banners("home"),
                "newProductList", productsWhere(p -> p.isNew == 1),
                "bestProductList", productsWhere(p -> p.isBest == 1)));
    }

    private Object hot() {
        return ok(map("bannerList", banners("hot"), "hotProductList", productsWhere(p -> p.isHot == 1)));
    }

    private Object pinpaiGuangGao(ShopServer.Request r) {
        String wanted = r.get("leixing");
        List<Object> groups = new ArrayList<>();
        List<Object> names = new ArrayList<>();
        for (String leixing : d.brands.stream().map(b -> b.leixing).distinct().collect(Collectors.toList())) {
            if (!wanted.isEmpty() && !wanted.equals(leixing)) {
                continue;
            }
            List<Object> cards = d.brands.stream().filter(b -> b.leixing.equals(leixing))
                    .map(b -> map("brandId", b.brandId, "name", b.name, "description", b.description))
                    .collect(Collectors.toList());
            groups.add(map("leixing", leixing, "pinpaiInfo", cards));
            names.add(map("name", leixing));
        }
        Map<String, Object> reply = ok(groups);
        reply.put("leixing", names);
        return reply;
    }

    private Object stylePage(String style) {
        List<Object> brands = d.brands.stream().filter(b -> b.leixing.equals(style))
                .map(b -> map("url", b.brandId, "image", b.image)).collect(Collectors.toList());
        List<Object> products = d.products.stream().filter(p -> p.style.equals(style))
                .map(p -> map("url", p.pid, "image", p.showImg, "title", p.name, "extField1", p.psn,
                        "extField2", money(p.shopPrice), "extField3", p.typeList))
                .collect(Collectors.toList());
        return ok(map("brandList", brands, "productList", products));
    }

    private Object fenLei(ShopServer.Request r) {
        String group = r.get("type");
        List<Object> sections = new ArrayList<>();
        for (String section : d.categories.stream().filter(c -> c.group.equals(group)).map(c -> c.section)
                .distinct().collect(Collectors.toList())) {
            List<Object> children = d.categories.stream().filter(c -> c.group.equals(group) && c.section.equals(section))
                    .map(c -> map("cateId", c.cateId, "name", c.name, "img", c.img)).collect(Collectors.toList());
            sections.add(map("childlist", children));
        }
        require(!sections.isEmpty(), "分类不存在");
        return ok(map("categoryInfoList", sections));
    }

    private Object categoryProducts(ShopServer.Request r) {
        int id = parseInt(r.get("id"), "分类不存在");
        Seed.Category c = d.categories.stream().filter(x -> x.cateId == id).findFirst()
                .orElseThrow(() -> new Refused("分类不存在"));
        Predicate<Seed.Product> match = "风格".equals(c.group) ? p -> p.style.equals(c.name)
                : "空间".equals(c.group) ? p -> p.room.equals(c.name) : p -> p.cateId == c.cateId;
        return ok(page(productsWhere(match), page(r), PAGE_PRODUCTS));
    }

    private Object productsByBrand(ShopServer.Request r) {
        Seed.Brand b = brand(parseInt(r.get("pinpaiid"), "品牌不存在"));
        String room = r.get("kongjian");
        if (!r.has("kongjian")) {
            return ok(page(productsWhere(p -> p.brandId == b.brandId), page(r), PAGE_PRODUCTS));
        }
        List<Object> list = productsWhere(p -> p.brandId == b.brandId && ("全部".equals(room) || p.room.equals(room)));
        return ok(map("brandInfo", brandInfo(b), "productList", page(list, page(r), PAGE_PRODUCTS)));
    }

    private Object search(ShopServer.Request r) {
        String key = r.get("keywords").toLowerCase(Locale.ROOT);
        require(!key.isEmpty(), "请输入搜索内容");
        return ok(map("productList", productsWhere(p -> (p.name + " " + brand(p.brandId).name + " " + category(p.cateId).name
                + " " + p.style + " " + p.room).toLowerCase(Locale.ROOT).contains(key))));
    }

    private Object productInfo(ShopServer.Request r) {
        Seed.Product p = product(parseInt(r.get("id"), "商品不存在"));
        Seed.User u = findUser(r.get("uid"));
        boolean favourite = u != null && d.favorites.stream().anyMatch(f -> f.uid == u.uid && f.pid == p.pid);
        Map<String, Object> info = productItem(p);
        info.put("marketPrice", money(p.marketPrice));
        info.put("description", p.description);
        info.put("weight", favourite ? 1 : 0);
        List<Object> images = p.images.stream().map(i -> map("showImg", i)).collect(Collectors.toList());
        List<Object> attributes = p.attributes.stream().map(a -> map("attrName", a.attrName, "attrValue", a.attrValue))
                .collect(Collectors.toList());
        Map<String, Object> data = map("productInfo", info, "brandInfo", brandInfo(brand(p.brandId)),
                "productReviewList", reviewsOf(p.pid, false), "extProductAttributeList", attributes,
                "productImageList", images);
        data.put("fullSendPromotionInfo", null);
        data.put("fullCutPromotionInfo", null);
        return ok(data);
    }

    private Object related(ShopServer.Request r) {
        Seed.Product p = product(parseInt(r.get("pid"), "商品不存在"));
        List<Object> list = productsWhere(x -> x.pid != p.pid && (x.cateId == p.cateId || x.brandId == p.brandId));
        return ok(list.subList(0, Math.min(6, list.size())));
    }

    private Object reviewList(ShopServer.Request r) {
        Seed.Product p = product(parseInt(r.get("pid"), "商品不存在"));
        return ok(page(reviewsOf(p.pid, true), page(r), PAGE_LIST));
    }

    // ---- favourites ----

    private Object addFavorite(ShopServer.Request r) {
        Seed.User u = user(r);
        Seed.Product p = product(parseInt(r.get("pid"), "商品不存在"));
        require(d.favorites.stream().noneMatch(f -> f.uid == u.uid && f.pid == p.pid), "已收藏");
        Seed.Favorite f = new Seed.Favorite();
        f.uid = u.uid;
        f.pid = p.pid;
        d.favorites.add(f);
        return ok(null);
    }

    private Object delFavorite(ShopServer.Request r) {
        Seed.User u = user(r);
        int pid = parseInt(r.get("pid"), "商品不存在");
        require(d.favorites.removeIf(f -> f.uid == u.uid && f.pid == pid), "未收藏该商品");
        return ok(null);
    }

    private Object favoriteList(ShopServer.Request r) {
        Seed.User u = user(r);
        List<Object> list = new ArrayList<>();
        for (int i = d.favorites.size() - 1; i >= 0; i--) {
            if (d.favorites.get(i).uid == u.uid) {
                Seed.Product p = product(d.favorites.get(i).pid);
                list.add(map("pid", p.pid, "name", p.name, "shopprice", money(p.shopPrice), "showimg", p.showImg));
            }
        }
        return ok(map("productList", page(list, page(r), PAGE_LIST)));
    }

    // ---- cart and orders ----

    private Object cart(ShopServer.Request r) {
        Seed.User u = user(r);
        List<Seed.CartLine> lines = d.cart.stream().filter(c -> c.uid == u.uid).collect(Collectors.toList());
        return ok(map("cartInfo", map("cartProductList", byBrand(lines))));
    }

    private Object addCart(ShopServer.Request r) {
        Seed.User u = user(r);
        Seed.Product p = product(parseInt(r.get("pid"), "商品不存在"));
        int count = count(r);
        Seed.CartLine line = cartLine(u, p.pid);
        if (line == null) {
            line = new Seed.CartLine();
            line.uid = u.uid;
            line.pid = p.pid;
            d.cart.add(line);
        }
        line.count += count;
        return ok(null);
    }

    private Object changeCount(ShopServer.Request r) {
        Seed.User u = user(r);
        Seed.CartLine line = cartLine(u, parseInt(r.get("pid"), "商品不存在"));
        require(line != null, "购物车中没有该商品");
        line.count = count(r);
        return ok(null);
    }

    private Object delProduct(ShopServer.Request r) {
        Seed.User u = user(r);
        List<Integer> pids = pids(r.get("pid"));
        d.cart.removeIf(c -> c.uid == u.uid && pids.contains(c.pid));
        return ok(null);
    }

    private Object confirmOrder(ShopServer.Request r) {
        Seed.User u = user(r);
        List<Seed.CartLine> lines = chosenLines(u, r.get("pids"));
        double amount = amount(lines);
        List<Object> usable = d.coupons.stream().filter(c -> usable(c, u, amount))
                .map(c -> map("couponId", c.couponId, "money", money(c.money),
                        "miaoshu", "满" + money(c.orderamountlower) + "减" + money(c.money)))
                .collect(Collectors.toList());
        Seed.Address a = d.addresses.stream().filter(x -> x.uid == u.uid && x.isDefault == 1).findFirst().orElse(null);
        Map<String, Object> data = map("shipType", d.shipTypes.stream().map(s -> map("name", s)).collect(Collectors.toList()),
                "couponInfoList", usable, "productAmount", money(amount),
                "selectList", map("cartProductList", byBrand(lines)));
        data.put("defaultFullShipAddressInfo", a == null ? null : addressItem(a));
        return ok(data);
    }

    private Object submitOrder(ShopServer.Request r) {
        Seed.User u = user(r);
        List<Seed.CartLine> lines = chosenLines(u, r.get("pids"));
        int saId = parseInt(r.get("addressId").isEmpty() ? "-1" : r.get("addressId"), "收货地址不存在");
        Seed.Address a = d.addresses.stream().filter(x -> x.uid == u.uid && (saId == -1 ? x.isDefault == 1 : x.saId == saId))
                .findFirst().orElseThrow(() -> new Refused("请选择收货地址"));
        String ship = r.get("sName");
        require(d.shipTypes.contains(ship), "请选择配送方式");
        double amount = amount(lines);
        Seed.Coupon coupon = null;
        if (!r.get("couponid").isEmpty()) {
            int couponId = parseInt(r.get("couponid"), "优惠券不可用");
            coupon = d.coupons.stream().filter(c -> c.couponId == couponId && usable(c, u, amount)).findFirst()
                    .orElseThrow(() -> new Refused("优惠券不可用"));
        }
        Seed.Order o = new Seed.Order();
        o.oid = d.orders.stream().mapToInt(x -> x.oid).max().orElse(0) + 1;
        o.osn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + String.format(Locale.ROOT, "%04d", o.oid);
        o.uid = u.uid;
        o.orderState = 20;
        o.addTime = now();
        o.shipSystemName = ship;
        o.remark = r.get("remark");
        o.saId = a.saId;
        o.consignee = a.consignee;
        o.phone = a.mobile;
        o.address = a.region + " " + a.address;
        if (coupon != null) {
            coupon.state = 2;
            o.couponId = coupon.couponId;
            o.couponMoney = coupon.money;
        }
        for (Seed.CartLine line : lines) {
            Seed.Product p = product(line.pid);
            Seed.Item item = new Seed.Item();
            item.pid = p.pid;
            item.count = line.count;
            item.name = p.name;
            item.guige = p.guige;
            item.showImg = p.showImg;
            item.shopPrice = p.shopPrice;
            o.items.add(item);
        }
        d.orders.add(o);
        d.cart.removeAll(lines);
        return ok(map("oid", String.valueOf(o.oid), "amount", money2(surplus(o)), "osn", o.osn));
    }

    private Object orderList(ShopServer.Request r) {
        Seed.User u = user(r);
        String status = r.get("status");
        int state = status.isEmpty() ? 0 : parseInt(status, "订单状态错误");
        List<Object> list = new ArrayList<>();
        for (int i = d.orders.size() - 1; i >= 0; i--) {
            Seed.Order o = d.orders.get(i);
            if (o.uid == u.uid && (state == 0 || o.orderState == state)) {
                list.add(map("orderInfo", orderInfoItem(o), "orderProductList", orderProducts(o),
                        "orderProductCount", o.items.stream().mapToInt(x -> x.count).sum()));
            }
        }
        return ok(map("orderList", page(list, page(r), PAGE_ORDERS)));
    }

    private Object orderInfo(ShopServer.Request r) {
        Seed.Order o = ownOrder(r);
        return ok(map("orderInfo", orderInfoItem(o), "orderProductList", orderProducts(o)));
    }

    private Object cancelOrder(ShopServer.Request r) {
        Seed.Order o = ownOrder(r);
        require(o.orderState == 20, "该订单不能取消");
        o.orderState = 160;
        d.coupons.stream().filter(c -> c.couponId == o.couponId && c.state == 2).forEach(c -> c.state = 1);
        return ok(null);
    }

    private Object receiveOrder(ShopServer.Request r) {
        Seed.Order o = ownOrder(r);
        require(o.orderState == 100, "该订单不能确认收货");
        o.orderState = 120;
        return ok(null);
    }

    private Object reviewProduct(ShopServer.Request r) {
        Seed.User u = user(r);
        JsonArray entries;
        try {
            entries = new JsonParser().parse(r.get("json")).getAsJsonObject().getAsJsonArray("data");
        } catch (RuntimeException e) {
            throw new Refused("评价内容格式错误");
        }
        require(entries != null && entries.size() > 0, "评价内容格式错误");
        Seed.Order o = order(parseInt(text(entries.get(0).getAsJsonObject(), "oid"), "订单不存在"));
        require(o.uid == u.uid, "订单不存在");
        require(o.orderState == 120, "该订单不能评价");
        Map<String, byte[]> photos = new HashMap<>();
        for (ShopServer.Upload f : r.files) {
            if ("photo".equals(f.field)) {
                photos.put(f.fileName, f.bytes);
            }
        }
        List<Seed.Review> added = new ArrayList<>();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            require(parseInt(text(entry, "oid"), "订单不存在") == o.oid, "订单不存在");
            int pid = parseInt(text(entry, "pid"), "商品不存在");
            Seed.Item item = o.items.stream().filter(x -> x.pid == pid).findFirst()
                    .orElseThrow(() -> new Refused("订单中没有该商品"));
            Seed.Review review = new Seed.Review();
            review.pid = pid;
            review.oid = o.oid;
            review.uid = u.uid;
            review.nickname = u.nickName;
            review.avatar = u.avatar;
            review.star = parseDouble(text(entry, "star"), "评分错误");
            require(review.star >= 0 && review.star <= 5, "评分错误");
            review.message = text(entry, "msg");
            review.attrvalue = item.guige;
            review.addTime = now();
            JsonArray imgs = entry.has("imgs") ? entry.getAsJsonArray("imgs") : new JsonArray();
            for (JsonElement img : imgs) {
                String name = text(img.getAsJsonObject(), "name");
                require(photos.containsKey(name), "图片上传失败");
                review.imgs.add(name);
            }
            added.add(review);
        }
        uploads.putAll(photos);
        d.reviews.addAll(added);
        o.orderState = 180;
        return ok(null);
    }

    // ---- payment ----

    private Object alipaySign(ShopServer.Request r) {
        Seed.Order o = unpaidOrder(r);
        String amount = money2(surplus(o));
        // In this stub the order string is signed with HMAC-SHA256 under a key drawn at random
        // when the Shop is built, over only the order id and amount, so nothing outside this
        // process can check it; Alipay's app payment accepts only RSA or RSA2 signatures, made
        // with the merchant's private key over the whole request.
        String content = "app_id=shopserver&out_trade_no=" + o.osn + "&subject=悦品订单" + o.osn + "&total_amount=" + amount;
        return ok(content + "&sign_type=HMAC-SHA256&sign=" + sign(o.oid + amount));
    }

    private Object wechatSign(ShopServer.Request r) {
        Seed.Order o = unpaidOrder(r);
        String nonce = Long.toHexString(random.nextLong());
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // In this stub the prepay id is made up from the order number, and the partner id and
        // signature are fixed or local values; in WeChat Pay the prepay id is issued by WeChat's
        // unified-order call, and the app-side sign covers the appid, partnerid, prepayid,
        // package, noncestr and timestamp fields with the merchant's key.
        String prepayId = "wx" + o.osn;
        return ok(map("partnerId", "shopserver", "prepayId", prepayId, "packageValue", "Sign=WXPay",
                "nonceStr", nonce, "timeStamp", timeStamp,
                "sign", sign(o.oid + money2(surplus(o)) + prepayId + nonce + timeStamp)));
    }

    private Object payStatus(ShopServer.Request r) {
        Seed.Order o = order(parseInt(r.get("oid"), "订单不存在"));
        require(o.paid, "订单未支付");
        return ok(map("oid", o.oid));
    }

    // ---- my: coupons, balance, referrals ----

    private Object coupons(ShopServer.Request r) {
        Seed.User u = user(r);
        int state = parseInt(r.get("state"), "优惠券状态错误");
        return ok(d.coupons.stream().filter(c -> c.uid == u.uid && c.state == state)
                .map(c -> map("couponId", c.couponId, "money", money(c.money), "orderamountlower", money(c.orderamountlower),
                        "usestarttime", c.usestarttime, "useendtime", c.useendtime, "state", c.state))
                .collect(Collectors.toList()));
    }

    private Object balance(ShopServer.Request r) {
        Seed.User u = user(r);
        return ok(map("balance", money2(u.balance), "total", money2(u.total)));
    }

    private Object withdraw(ShopServer.Request r) {
        Seed.User u = user(r);
        String account = r.get("alipayid");
        require(!account.isEmpty(), "请输入支付宝账号");
        double amount = parseDouble(r.get("amount"), "请输入正确的提现金额");
        require(amount > 0, "请输入正确的提现金额");
        require(amount <= u.balance + 1e-9, "提现金额不能大于可提现金额");
        u.balance = Math.round((u.balance - amount) * 100) / 100.0;
        Seed.Log log = new Seed.Log();
        log.uid = u.uid;
        log.addtime = now();
        log.money = amount;
        log.remark = "提现至支付宝 " + account;
        d.withdrawals.add(log);
        LOG.info("Withdraw " + money2(amount) + " for user " + u.uid + " to alipay " + account);
        return ok(null);
    }

    private Object logs(ShopServer.Request r, List<Seed.Log> logs) {
        Seed.User u = user(r);
        List<Object> list = new ArrayList<>();
        for (int i = logs.size() - 1; i >= 0; i--) {
            Seed.Log l = logs.get(i);
            if (l.uid == u.uid) {
                list.add(map("addtime", l.addtime, "money", money(l.money), "remark", l.remark));
            }
        }
        return ok(list);
    }

    private Object referrals(ShopServer.Request r) {
        Seed.User u = user(r);
        return ok(d.users.stream().filter(x -> x.referrer == u.uid)
                .map(x -> map("username", x.nickName, "regDate", x.regDate)).collect(Collectors.toList()));
    }

    // ---- showrooms (悦享家) ----

    private Object showrooms() {
        Map<String, Object> reply = ok(null);
        reply.remove("data");
        reply.put("advertList", d.banners.stream().filter(b -> b.place.equals("yxj")).map(b -> map("image", b.image))
                .collect(Collectors.toList()));
        reply.put("yxjList", d.showrooms.stream().map(s -> map("id", s.id, "showimg", s.showimg, "avatar", s.avatar,
                "name", s.name, "address", s.address, "vcount", s.vcount, "title", s.title, "content", s.content))
                .collect(Collectors.toList()));
        return reply;
    }

    private Object showroomInfo(ShopServer.Request r) {
        Seed.Showroom s = showroom(parseInt(r.get("id"), "悦享家不存在"));
        s.vcount++;
        Map<String, Object> reply = ok(null);
        reply.remove("data");
        reply.put("yxj", map("star", s.star, "avatar", s.avatar, "name", s.name, "title", s.title,
                "content", s.content, "city", s.city, "address", s.address));
        reply.put("imageList", s.images.stream().map(i -> map("showImg", i)).collect(Collectors.toList()));
        reply.put("orderInfo", s.pids.stream().map(this::product)
                .map(p -> map("pid", p.pid, "name", p.name, "guige", p.guige, "showImg", p.showImg)).collect(Collectors.toList()));
        List<Object> reviews = new ArrayList<>();
        for (int i = s.reviews.size() - 1; i >= 0; i--) {
            Seed.ShowroomReview v = s.reviews.get(i);
            reviews.add(map("username", v.username, "reviewDate", v.reviewDate, "reviewContent", v.reviewContent, "img", v.img));
        }
        reply.put("yuYueList", reviews);
        return reply;
    }

    private Object book(ShopServer.Request r) {
        Seed.User u = user(r);
        Seed.Showroom s = showroom(parseInt(r.get("yid"), "悦享家不存在"));
        int num = parseInt(r.get("num"), "预约人数错误");
        require(num >= 1 && num <= 5, "预约人数为1-5人");
        String date = r.get("date");
        require(date.matches("\\d{4}/\\d{1,2}/\\d{1,2}\\s+\\d{1,2}:\\d{1,2}"), "请选择预约时间");
        Seed.Visit v = new Seed.Visit();
        v.id = d.visits.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        v.uid = u.uid;
        v.yid = s.id;
        v.num = num;
        v.temp1 = date;
        v.status = "1";
        d.visits.add(v);
        return ok(null);
    }

    private Object visits(ShopServer.Request r) {
        Seed.User u = user(r);
        String status = r.get("status");
        List<Object> list = new ArrayList<>();
        for (int i = d.visits.size() - 1; i >= 0; i--) {
            Seed.Visit v = d.visits.get(i);
            if (v.uid == u.uid && (status.isEmpty() || "0".equals(status) || v.status.equals(status))) {
                Seed.Showroom s = showroom(v.yid);
                list.add(map("id", v.id, "temp1", v.temp1, "num", v.num, "city", s.city,
                        "address", s.address, "status", v.status));
            }
        }
        return ok(list);
    }

    private Object reviewVisit(ShopServer.Request r) {
        Seed.User u = user(r);
        int id = parseInt(r.get("id"), "预约不存在");
        Seed.Visit v = d.visits.stream().filter(x -> x.id == id && x.uid == u.uid).findFirst()
                .orElseThrow(() -> new Refused("预约不存在"));
        require("3".equals(v.status), "该预约不能评价");
        String content = r.get("content");
        require(!content.isEmpty(), "请输入评论内容");
        double star = parseDouble(r.get("star"), "评分错误");
        require(star >= 0 && star <= 5, "评分错误");
        v.status = "4";
        v.star = star;
        v.content = content;
        v.reviewDate = now();
        Seed.ShowroomReview review = new Seed.ShowroomReview();
        review.username = u.nickName;
        review.reviewDate = v.reviewDate;
        review.reviewContent = content;
        review.img = u.avatar;
        showroom(v.yid).reviews.add(review);
        return ok(null);
    }

    // ---- addresses ----

    private Object addressList(ShopServer.Request r) {
        Seed.User u = user(r);
        return ok(d.addresses.stream().filter(a -> a.uid == u.uid).map(this::addressItem).collect(Collectors.toList()));
    }

    private Object addAddress(ShopServer.Request r) {
        Seed.User u = user(r);
        Seed.Address a = new Seed.Address();
        a.saId = d.addresses.stream().mapToInt(x -> x.saId).max().orElse(0) + 1;
        a.uid = u.uid;
        fillAddress(a, r);
        d.addresses.add(a);
        makeDefault(a, "1".equals(r.get("isDefault")));
        return ok(null);
    }

    private Object editAddress(ShopServer.Request r) {
        Seed.User u = user(r);
        int saId = parseInt(r.get("saId"), "收货地址不存在");
        Seed.Address a = d.addresses.stream().filter(x -> x.uid == u.uid && x.saId == saId).findFirst()
                .orElseThrow(() -> new Refused("收货地址不存在"));
        fillAddress(a, r);
        makeDefault(a, "1".equals(r.get("isDefault")));
        return ok(null);
    }

    private void fillAddress(Seed.Address a, ShopServer.Request r) {
        String consignee = r.get("consignee");
        String mobile = r.get("mobile");
        String region = r.get("region");
        String address = r.get("address");
        require(!consignee.isEmpty(), "请输入收货人");
        require(mobile.matches("1\\d{10}"), "请输入正确的手机号码");
        require(!region.isEmpty() && !address.isEmpty(), "请输入收货地址");
        a.consignee = consignee;
        a.mobile = mobile;
        a.region = region;
        a.address = address;
    }

    /** The user's first address is always the default; "1" moves the default to this one. */
    private void makeDefault(Seed.Address a, boolean wanted) {
        boolean other = d.addresses.stream().anyMatch(x -> x.uid == a.uid && x != a && x.isDefault == 1);
        if (wanted || !other) {
            d.addresses.stream().filter(x -> x.uid == a.uid).forEach(x -> x.isDefault = x == a ? 1 : 0);
        } else {
            a.isDefault = 0;
        }
    }

    // ---- reply pieces ----

    private Map<String, Object> addressItem(Seed.Address a) {
        return map("saId", a.saId, "consignee", a.consignee, "mobile", a.mobile, "phone", a.phone == null ? "" : a.phone,
                "region", a.region, "address", a.address, "isDefault", a.isDefault);
    }

    private Map<String, Object> productItem(Seed.Product p) {
        return map("pid", p.pid, "name", p.name, "psn", p.psn, "shopPrice", money(p.shopPrice),
                "jiagequjian", p.jiagequjian, "guige", p.guige, "showImg", p.showImg, "isStock", p.isStock, "typeList", p.typeList);
    }

    private List<Object> productsWhere(Predicate<Seed.Product> filter) {
        return d.products.stream().filter(filter).map(this::productItem).collect(Collectors.toList());
    }

    private Map<String, Object> brandInfo(Seed.Brand b) {
        return map("brandId", b.brandId, "name", b.name, "logo", b.logo);
    }

    private List<Object> banners(String place) {
        return d.banners.stream().filter(b -> b.place.equals(place)).map(b -> map("image", b.image, "title", b.title))
                .collect(Collectors.toList());
    }

    /** The product's reviews, newest first; the review list reads star as text, the product page as a whole number. */
    private List<Object> reviewsOf(int pid, boolean starText) {
        List<Object> list = new ArrayList<>();
        for (int i = d.reviews.size() - 1; i >= 0; i--) {
            Seed.Review v = d.reviews.get(i);
            if (v.pid == pid) {
                list.add(map("nickname", v.nickname, "avatar", v.avatar == null ? "" : v.avatar,
                        "star", starText ? String.valueOf(v.star) : (Object) Math.round(v.star),
                        "message", v.message, "attrvalue", v.attrvalue, "imgs", v.imgs));
            }
        }
        return list;
    }

    /** Cart lines grouped by brand, in the order the brands first appear. */
    private List<Object> byBrand(List<Seed.CartLine> lines) {
        Map<Integer, List<Seed.CartLine>> groups = new LinkedHashMap<>();
        for (Seed.CartLine line : lines) {
            groups.computeIfAbsent(product(line.pid).brandId, k -> new ArrayList<>()).add(line);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, List<Seed.CartLine>> g : groups.entrySet()) {
            Seed.Brand b = brand(g.getKey());
            List<Object> items = new ArrayList<>();
            for (Seed.CartLine line : g.getValue()) {
                Seed.Product p = product(line.pid);
                Map<String, Object> info = productItem(p);
                info.put("marketPrice", money(p.marketPrice));
                info.put("buyCount", line.count);
                items.add(map("orderProductInfo", info));
            }
            list.add(map("brand", map("brandId", b.brandId, "name", b.name), "xiaoji", money(amount(g.getValue())),
                    "cartProductInfo", items));
        }
        return list;
    }

    private Map<String, Object> orderInfoItem(Seed.Order o) {
        return map("oid", o.oid, "osn", o.osn, "orderState", o.orderState, "addTime", o.addTime,
                "orderAmount", money(productAmount(o)),
                "couponMoney", money(o.couponMoney), "surplusMoney", money(surplus(o)), "shipSystemName", o.shipSystemName,
                "consignee", o.consignee, "phone", o.phone, "address", o.address);
    }

    private List<Object> orderProducts(Seed.Order o) {
        return o.items.stream().map(i -> map("oid", o.oid, "pid", i.pid, "name", i.name, "guige", i.guige,
                "showImg", i.showImg, "shopPrice", money(i.shopPrice), "costPrice", money(i.shopPrice), "buyCount", i.count))
                .collect(Collectors.toList());
    }

    // ---- look-ups and checks ----

    private Seed.User findUser(String uid) {
        if (!uid.matches("\\d+")) {
            return null;
        }
        int id = Integer.parseInt(uid);
        return d.users.stream().filter(u -> u.uid == id).findFirst().orElse(null);
    }

    private Seed.User user(ShopServer.Request r) {
        Seed.User u = findUser(r.get("uid"));
        require(u != null, "请先登录");
        return u;
    }

    private String mobile(ShopServer.Request r) {
        String mobile = r.get("mobile");
        require(mobile.matches("1\\d{10}"), "请输入正确的手机号码");
        return mobile;
    }

    private Seed.Product product(int pid) {
        return d.products.stream().filter(p -> p.pid == pid).findFirst().orElseThrow(() -> new Refused("商品不存在"));
    }

    private Seed.Brand brand(int id) {
        return d.brands.stream().filter(b -> b.brandId == id).findFirst().orElseThrow(() -> new Refused("品牌不存在"));
    }

    private Seed.Category category(int id) {
        return d.categories.stream().filter(c -> c.cateId == id).findFirst().orElseThrow(() -> new Refused("分类不存在"));
    }

    private Seed.Showroom showroom(int id) {
        return d.showrooms.stream().filter(s -> s.id == id).findFirst().orElseThrow(() -> new Refused("悦享家不存在"));
    }

    private Seed.Order order(int oid) {
        return d.orders.stream().filter(o -> o.oid == oid).findFirst().orElseThrow(() -> new Refused("订单不存在"));
    }

    private Seed.Order ownOrder(ShopServer.Request r) {
        Seed.User u = user(r);
        Seed.Order o = order(parseInt(r.get("oid"), "订单不存在"));
        require(o.uid == u.uid, "订单不存在");
        return o;
    }

    private Seed.Order unpaidOrder(ShopServer.Request r) {
        Seed.Order o = ownOrder(r);
        require(o.orderState == 20, "该订单无需支付");
        return o;
    }

    private Seed.CartLine cartLine(Seed.User u, int pid) {
        return d.cart.stream().filter(c -> c.uid == u.uid && c.pid == pid).findFirst().orElse(null);
    }

    private List<Seed.CartLine> chosenLines(Seed.User u, String pids) {
        List<Integer> wanted = pids(pids);
        List<Seed.CartLine> lines = d.cart.stream().filter(c -> c.uid == u.uid && wanted.contains(c.pid))
                .collect(Collectors.toList());
        require(lines.size() == wanted.size(), "请选择购物车中的商品");
        return lines;
    }

    private List<Integer> pids(String text) {
        List<Integer> list = new ArrayList<>();
        for (String s : text.split(",")) {
            int pid = parseInt(s.trim(), "商品不存在");
            if (!list.contains(pid)) {
                list.add(pid);
            }
        }
        return list;
    }

    private int count(ShopServer.Request r) {
        int count = parseInt(r.get("count"), "数量错误");
        require(count >= 1, "数量错误");
        return count;
    }

    private boolean usable(Seed.Coupon c, Seed.User u, double amount) {
        return c.uid == u.uid && c.state == 1 && amount >= c.orderamountlower;
    }

    private double amount(List<Seed.CartLine> lines) {
        return lines.stream().mapToDouble(l -> product(l.pid).shopPrice * l.count).sum();
    }

    private double productAmount(Seed.Order o) {
        return o.items.stream().mapToDouble(i -> i.shopPrice * i.count).sum();
    }

    private double surplus(Seed.Order o) {
        return Math.max(0, productAmount(o) - o.couponMoney);
    }

    private String sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(content.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void require(boolean condition, String message) {
        if (!condition) {
            throw new Refused(message);
        }
    }

    private static int page(ShopServer.Request r) {
        int page = r.get("page").isEmpty() ? 1 : parseInt(r.get("page"), "页码错误");
        require(page >= 1, "页码错误");
        return page;
    }

    private static List<Object> page(List<Object> list, int page, int size) {
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static int parseInt(String text, String message) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new Refused(message);
        }
    }

    private static double parseDouble(String text, String message) {
        try {
            double v = Double.parseDouble(text.trim());
            if (Double.isNaN(v) || Double.isInfinite(v)) {
                throw new Refused(message);
            }
            return v;
        } catch (NumberFormatException e) {
            throw new Refused(message);
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** A whole amount as an integer, else rounded to cents. */
    private static Number money(double v) {
        double cents = Math.round(v * 100) / 100.0;
        return cents == Math.rint(cents) ? (Number) (long) cents : (Number) cents;
    }

    private static String money2(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("message", "成功");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }
}
