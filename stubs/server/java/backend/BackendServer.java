/*
 * Backend stand-in: the app's own server can't be had, so this small HTTP server answers the paths
 * of APIService at the host root (/slakoth-rest/app/...), always HTTP 200 with
 * {"success","code","message","data"}, from state kept in memory and seeded from seed.json.
 * Run alone: java -cp <classes>:gson-2.8.5.jar backend.BackendServer [port, default 8808].
 *
 * Sides this app does not have move on by these rules:
 * - Shop: a paid order (order_state 1) is accepted by the shop (order_receive 1, shop_reply set) the
 *   second time it is read after payment, in the order list or its detail; so it shows "not
 *   accepted" once, then "accepted". An unpaid order whose arrival time has passed turns expired
 *   (order_state 2) when next read.
 * - Driver: every getTripDetailInfo call on a running trip moves it one step before answering:
 *   no driver -> the nearest seeded driver takes it (coming to pick up) -> on the way -> arrived,
 *   awaiting payment (final price set; one taxi coupon of config taxi.couponValue off when the user
 *   holds one). Paying and rating are the user's own steps.
 * - Payment gateways: Alipay and WeChat get an order string / prepay parameters, but their
 *   notification never comes, so nothing gets paid that way (this covers recharges too); asked
 *   about something already paid, they answer "" / null, which the client reads as "already paid".
 *   The balance (小金库) with the payment password is the channel that completes.
 * - SMS gateway: getSmsCode prints "[SMS] to PHONE: CODE" on the console (and smsCode(phone)
 *   returns it in-process); the code is valid five minutes and used once.
 * - Bank: a withdrawal is booked and the balance debited at once; the transfer is not modelled.
 * - A consumed order pays its reward (order_reward) into the customer's bonus (红利), gives the
 *   shop's taxi coupons (owner_coupons) to the customer, and gives the customer's inviter, when a
 *   partner, one bear grain (熊屎粒) per whole yuan paid, and on the customer's first consumed order
 *   the cash reward config partner.firstOrderReward.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {

    /** Answers one path: returns the envelope (see {@link Api#ok}). */
    interface Handler {
        Object handle(Req q) throws Exception;
    }

    private static final String APP_PATH = "/slakoth-rest/app/";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .registerTypeHierarchyAdapter(Row.class, (JsonSerializer<Row>) (row, type, ctx) -> {
                JsonObject o = new JsonObject();
                for (Map.Entry<String, Object> e : row.entrySet())
                    if (!e.getKey().startsWith("_")) o.add(e.getKey(), ctx.serialize(e.getValue()));
                return o;
            }).create();

    private final Store db;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8808);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + server.port() + "/");
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with fresh state from the seed. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BackendServer(int port) throws IOException {
        db = Store.load();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code the SMS gateway sent to this phone (what the user reads on the phone), or null. */
    public String smsCode(String phone) {
        synchronized (db) {
            String[] sent = db.smsCodes.get(phone);
            return sent == null ? null : sent[0];
        }
    }

    /**
     * A bank transfer into a customer's balance (小金库), the one way in besides the app's own
     * channels, which here never complete; the launcher and the tests give a user money with it.
     */
    public void deposit(String phone, double amount) {
        synchronized (db) {
            for (Row c : db.table("customers")) {
                if (c.s("customer_phone").equals(phone)) db.balance(c, amount, "银行转入", 0, "");
            }
        }
    }

    /**
     * A shop's reward paid into a customer's bonus (红利), as a consumed order pays it (see
     * OrderApi.consumeOrder); the tests give a user bonus with it.
     */
    public void bonus(String phone, double amount) {
        synchronized (db) {
            for (Row c : db.table("customers")) {
                if (c.s("customer_phone").equals(phone)) db.bonus(c, amount, "订单红利");
            }
        }
    }

    private void routes() {
        UserApi user = new UserApi(db);
        HomeApi home = new HomeApi(db);
        NewsApi news = new NewsApi(db);
        SeckillApi seckill = new SeckillApi(db);
        ShopApi shop = new ShopApi(db);
        GoodsApi goods = new GoodsApi(db);
        CartApi cart = new CartApi(db);
        OrderApi order = new OrderApi(db);
        PayApi pay = new PayApi(db);
        WalletApi wallet = new WalletApi(db);
        CouponApi coupon = new CouponApi(db);
        PartnerApi partner = new PartnerApi(db);
        TaxiApi taxi = new TaxiApi(db);
        EvaluateApi evaluate = new EvaluateApi(db);
        CollectApi collect = new CollectApi(db);
        ImApi im = new ImApi(db);
        // user, login, profile
        route("userThreePort/redirectCode", user::getSmsCode);
        route("userThreePort/customerLogin", user::userLogin);
        route("home/getUserDetail", user::getUserInfo);
        route("userThreePort/editCusHeader", user::changeUserHeader);
        route("userThreePort/editCusName", user::changeUserNickName);
        route("userThreePort/withdrawPassword", user::addChangeTXPwd);
        route("file/test", user::upLoadPhoto);
        // app: version, splash ad, cities
        route("home/getVersion", home::getVersionCode);
        route("advert/getPicture", home::getAppAD);
        route("home/getCityList", home::getCityList);
        route("home/getShopListSize", home::isHaveShopOfCity);
        // home: categories, banners, recommendations
        route("category/findLevelOneCategory", home::findShopHY);
        route("home/getCategory", home::findCategory);
        route("banner/getMyBanners", home::getBannerList);
        route("banner/getHomeBanners", home::getHomeBanner);
        route("home/getCategoryDetail", home::getCateBanner);
        route("recommend/getHomeShoplists", home::getHomeTJShoplist);
        route("home/getPromotes", home::getTJShopList);
        // news, messages
        route("home/getHomeMessage", news::getHomeNews);
        route("home/getHomePushMessage", news::getHomePushNews);
        route("home/getMessageList", news::getNewsList);
        // seckill
        route("seckill/getHomeSeckills", seckill::getHomeSeckill);
        route("seckill/getTopSeckills", seckill::getTopSeckill);
        route("seckill/getBottomSeckills", seckill::getSeckill12up);
        route("seckill/getSeckillDetail", seckill::getSeckillDetail);
        // shops
        route("home/getShopLists", shop::getShopList);
        route("home/getCategoryShops", shop::getCatShopList);
        route("home/getShopDetail", shop::getShopDetail);
        route("home/getPictureList", shop::getPictureList);
        route("home/getShopByNames", shop::getSearchShopList);
        route("home/addBrowse", shop::addLiuLan);
        route("shop/getFriendShop", shop::getFriendShop);
        route("shop/getHomeFriendShop", shop::getNewsFriendShop);
        // goods
        route("shopProduct/cusSelectShopProduct", goods::getSelecteGoodsList);
        route("shopProduct/getShopProductInfo", goods::getGoodsDetail);
        route("shopProduct/getCusSelProductFormat", goods::getGoodsGuige);
        route("shopProduct/isFirstProduct", goods::isFirstProduct);
        // cart
        route("cart/getCustomerCartList", cart::getUserCartList);
        route("cart/getShopCartList", cart::getSingleShopCartList);
        route("cart/deleteShopCart", cart::delShopCart);
        route("cart/saveDeleteShopCart", cart::addReduceCartGoods);
        // shop orders
        route("shopOrder/createShopOrder", order::createShopOrder);
        route("shopOrder/createShopRoomOrder", order::createShopRoomOrder);
        route("shopOrder/getRoomRebate", order::getRoomRebate);
        route("home/getOrderList", order::getOrderLIst);
        route("shopOrder/getShopOrderInfo", order::getOrderDetailInfo);
        route("shopOrder/deleteCancelOrder", order::cancelOrder);
        route("userorder/deleteOrder", order::delOrder);
        route("shopOrder/orderIsConsume", order::consumeOrder);
        route("shopOrder/cusUpOrderInfo", order::changeOrderInfo);
        // payments of shop orders, scan-to-pay
        route("shopOrder/cusOrderBalancePay", pay::balancePayGoods);
        route("alipay/shopOrderAlipay", pay::aliPayGoods);
        route("weixinPay/shopOrderWeixinPay", pay::wxPayGoods);
        route("shopOrder/cusQrcodePayOrder", pay::balancePayQR);
        route("alipay/qrcodeAlipay", pay::aliPayQR);
        route("weixinPay/qrcodeWeixinPay", pay::wxPayQR);
        route("shop/scanQrcode", pay::scanQrcode);
        // balance, withdraw, bank cards, bonus, recharge
        route("balance/getBalanceDetailList", wallet::getBalanceList);
        route("balance/userBalancePrice", wallet::userDZBalance);
        route("balance/userBalanceApply", wallet::applyBalance);
        route("bankCard/getBankCardList", wallet::getBankCardList);
        route("bankCard/saveBankCard", wallet::addBankCard);
        route("bankCard/delBankCard", wallet::delBankCard);
        route("weixinPay/cusChargeWeixinPay", wallet::wxPayCZ);
        route("alipay/cusChargeAlipay", wallet::aliPayCZ);
        route("bonus/getBonusDetailList", wallet::getRmoneyList);
        route("bonus/turnBalance", wallet::gotoBalance);
        // coupons
        route("coupon/getUserCoupon", coupon::getUserCouponList);
        route("coupon/getCoupon", coupon::getNewCoupon);
        // partner programme
        route("partner/gotoPartner", partner::gotoPartner);
        route("alipay/partnerAlipay", partner::partnerAlipay);
        route("shopOrder/partnerBalancePay", partner::partnerBalancePay);
        route("weixinPay/partnerWeixinPay", partner::partnerWeixinPay);
        route("partner/getPartnerDetail", partner::getPartnerDetailInfo);
        route("partner/getLowerCustomerList", partner::getLowerCustomerList);
        route("partner/partnerCouponBuyNow", partner::partnerCouponBuyNow);
        route("partner/couponBuyMore", partner::couponBuyMore);
        route("alipay/optionalCouponAlipay", partner::couponBuyAlipay);
        route("shopOrder/optionalCouponBalancePay", partner::couponBuyBalancePay);
        route("weixinPay/optionalCouponWeixinPay", partner::couponBuyWeixinPay);
        route("partner/couponReceiveRecords", partner::couponReceiveList);
        route("partner/gotoReceiveBearGrainCoupon", partner::gotoDuiHuanCouponList);
        route("partner/receiveBearGrainCoupon", partner::gotoDuiHuanCoupon);
        route("partner/getBeaGrainDetail", partner::getXSLList);
        route("partner/getRewardDetail", partner::getRewardDetail);
        route("partner/rewardToBalance", partner::rewardToBalance);
        // taxi
        route("vehOwner/getMoneyByDistance", taxi::getMoneyByDistance);
        route("routeOrder/saveRouteOrderInfo", taxi::callCar);
        route("routeOrder/getOwnerOrderList", taxi::getUserTripList);
        route("routeOrder/getRouteOrdertInfo", taxi::getTripDetailInfo);
        route("routeOrder/getRouteOrderInfo", taxi::getTripStatus);
        route("routeOrder/deleteRouteOrder", taxi::cancelOrDelTrip);
        route("routeOrder/cusBalancePayRoute", taxi::balancePay);
        route("alipay/routeOrderAlipay", taxi::aliPay);
        route("weixinPay/routeOrderWeixinPay", taxi::wxPay);
        route("routeOrder/routeOrderEvaluate", taxi::submitEvalute);
        // reviews
        route("evaluate/commitEvaluate", evaluate::submitEvaluate);
        route("evaluate/getEvaluateList", evaluate::getEvaluateList);
        route("home/delEvaluate", evaluate::delEvaluate);
        route("home/getShopEvaluate", evaluate::getShopEvaluate);
        // follow, collect, like
        route("home/addCollection", collect::addCollection);
        route("home/getCollection", collect::getCollectionStatus);
        route("home/getCollectionShopList", collect::getCollectionShopList);
        // IM
        route("userThreePort/isHaveUnreadMsg", im::isHaveUnreadMsg);
        route("userThreePort/removeUnreadMsg", im::removeUnreadMsg);
        route("userThreePort/getRongYunNameImg", im::getRongYunNameImg);
        route("userThreePort/getToken", im::getTokenRongIM);
    }

    private void route(String path, Handler handler) {
        routes.put(APP_PATH + path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("/$", "");
            Handler h = routes.get(path);
            Req q = new Req(ex);
            synchronized (db) {
                reply = h == null ? Api.fail("接口不存在：" + path) : h.handle(q);
            }
        } catch (Exception e) {
            reply = Api.fail("参数错误：" + e.getMessage());
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
