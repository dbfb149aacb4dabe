package com.renvotor.lazybearuser.api;

import com.renvotor.lazybearuser.base.BaseBean;
import com.renvotor.lazybearuser.bean.AppADBean;
import com.renvotor.lazybearuser.bean.BalanceListBean;
import com.renvotor.lazybearuser.bean.BankListBean;
import com.renvotor.lazybearuser.bean.BannerListBean;
import com.renvotor.lazybearuser.bean.BeComePartnerBean;
import com.renvotor.lazybearuser.bean.CallCarBean;
import com.renvotor.lazybearuser.bean.CancelTripBean;
import com.renvotor.lazybearuser.bean.CartListBean;
import com.renvotor.lazybearuser.bean.CateBannerBean;
import com.renvotor.lazybearuser.bean.CityListBean;
import com.renvotor.lazybearuser.bean.CollectBean;
import com.renvotor.lazybearuser.bean.CouponListBean;
import com.renvotor.lazybearuser.bean.CouponReceiveBean;
import com.renvotor.lazybearuser.bean.CouponUserListBean;
import com.renvotor.lazybearuser.bean.DHCouponBean;
import com.renvotor.lazybearuser.bean.EvaluateListBean;
import com.renvotor.lazybearuser.bean.EvaluateShopBean;
import com.renvotor.lazybearuser.bean.FollowBean;
import com.renvotor.lazybearuser.bean.FriendShopBean;
import com.renvotor.lazybearuser.bean.GoodsDetailBean;
import com.renvotor.lazybearuser.bean.GoodsGuigeBean;
import com.renvotor.lazybearuser.bean.HomeBannerBean;
import com.renvotor.lazybearuser.bean.HomeNewsBean;
import com.renvotor.lazybearuser.bean.HomePushNewsBean;
import com.renvotor.lazybearuser.bean.HomeSeckillBean;
import com.renvotor.lazybearuser.bean.HomeTJShopBean;
import com.renvotor.lazybearuser.bean.IsFirstProductBean;
import com.renvotor.lazybearuser.bean.LiveReBateBean;
import com.renvotor.lazybearuser.bean.LoginUserBean;
import com.renvotor.lazybearuser.bean.NewsListBean;
import com.renvotor.lazybearuser.bean.OrderDeatilBean;
import com.renvotor.lazybearuser.bean.OrderInfoBean;
import com.renvotor.lazybearuser.bean.OrderListBean;
import com.renvotor.lazybearuser.bean.OrdersDetailBean;
import com.renvotor.lazybearuser.bean.PartnerBuyCouponBean;
import com.renvotor.lazybearuser.bean.PartnerInfoBean;
import com.renvotor.lazybearuser.bean.PartnerJLBean;
import com.renvotor.lazybearuser.bean.PartnerXSLBean;
import com.renvotor.lazybearuser.bean.PartnerXiaJiBean;
import com.renvotor.lazybearuser.bean.QRCodeBean;
import com.renvotor.lazybearuser.bean.QRCodeCouponBean;
import com.renvotor.lazybearuser.bean.RmoneyListBean;
import com.renvotor.lazybearuser.bean.RongIMBean;
import com.renvotor.lazybearuser.bean.SearchBean;
import com.renvotor.lazybearuser.bean.Seckill12UpBean;
import com.renvotor.lazybearuser.bean.Seckill911Bean;
import com.renvotor.lazybearuser.bean.SeckillDetailBean;
import com.renvotor.lazybearuser.bean.ShopDetailBean;
import com.renvotor.lazybearuser.bean.ShopDetailPicBean;
import com.renvotor.lazybearuser.bean.ShopGoodsBean;
import com.renvotor.lazybearuser.bean.ShopInfoTypeBean;
import com.renvotor.lazybearuser.bean.ShopListBean;
import com.renvotor.lazybearuser.bean.SingleShopCartBean;
import com.renvotor.lazybearuser.bean.TJShopBean;
import com.renvotor.lazybearuser.bean.TripDetailBean;
import com.renvotor.lazybearuser.bean.TripListBean;
import com.renvotor.lazybearuser.bean.UserInfoBean;
import com.renvotor.lazybearuser.bean.VersionInfo;
import com.renvotor.lazybearuser.bean.WxPay;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface APIService {

    /**
     * 首页获取当前省市区的商家数量校验
     *
     * @param cityname 所在市
     * @param areaname 所在区
     * @return
     */
    @GET("slakoth-rest/app/home/getShopListSize")
    Call<BaseBean<String>> isHaveShopOfCity(@Query("cityname") String cityname,
                                            @Query("areaname") String areaname);

    /**
     * 登录接口
     *
     * @param smsCode  短信验证码
     * @param phone    手机号
     * @param userType 用户类型
     * @return
     */
    @FormUrlEncoded
    @POST("slakoth-rest/app/userThreePort/customerLogin")
    Call<BaseBean<LoginUserBean>> userLogin(@Field("phone") String phone,
                                            @Field("smsCode") String smsCode,
                                            @Field("userType") String userType);

    /**
     * 用户验证码获取接口
     *
     * @param phone 手机号
     * @return
     */
    @POST("slakoth-rest/app/userThreePort/redirectCode")
    Call<BaseBean<String>> getSmsCode(@Query("phone") String phone);

    /**
     * 版本号获取接口
     *
     * @param types  客户端类型
     * @param status 状态
     * @return
     */
    @POST("slakoth-rest/app/home/getVersion")
    Call<BaseBean<VersionInfo>> getVersionCode(@Query("types") String types,
                                               @Query("status") int status);

    /**
     * 获取城市列表
     *
     * @return
     */
    @GET("slakoth-rest/app/home/getCityList")
    Call<BaseBean<List<CityListBean>>> getCityList();

    /**
     * 获取一级行业分类
     *
     * @return
     */
    @POST("slakoth-rest/app/category/findLevelOneCategory")
    Call<BaseBean<List<ShopInfoTypeBean>>> findShopHY();

    /**
     * 获取下级分类
     *
     * @param catid 商家类型id
     * @return
     */
    @POST("slakoth-rest/app/home/getCategory")
    Call<BaseBean<List<ShopInfoTypeBean>>> findCategory(@Query("category_id") String catid);

    /**
     * 获取分类banner
     *
     * @param categoryId 商家类型id
     * @param cityname   市名字
     * @param areaname   县名字
     * @return
     */
    @GET("slakoth-rest/app/banner/getMyBanners")
    Call<BaseBean<BannerListBean>> getBannerList(@Query("category_id") String categoryId,
                                                 @Query("cityname") String cityname,
                                                 @Query("areaname") String areaname);

    /**
     * 首页广告栏
     *
     * @param cityname 市名字
     * @param areaname 县名字
     * @return
     */
    @GET("slakoth-rest/app/banner/getHomeBanners")
    Call<BaseBean<HomeBannerBean>> getHomeBanner(@Query("cityname") String cityname,
                                                 @Query("areaname") String areaname,
                                                 @Query("types") int app_vip);

    /**
     * 首页秒杀(9点场和12点场)
     *
     * @param cityname 市名字
     * @param areaname 县名字
     * @return
     */
    @GET("slakoth-rest/app/seckill/getHomeSeckills")
    Call<BaseBean<HomeSeckillBean>> getHomeSeckill(@Query("cityname") String cityname,
                                                   @Query("areaname") String areaname);

    /**
     * 首页9点场
     *
     * @param cityname 市名字
     * @param areaname 县名字
     * @return
     */
    @GET("slakoth-rest/app/seckill/getTopSeckills")
    Call<BaseBean<Seckill911Bean>> getTopSeckill(@Query("cityname") String cityname,
                                                 @Query("areaname") String areaname);

    /**
     * 首页12点场以后场
     *
     * @param cityname 市名字
     * @param areaname 县名字
     * @return
     */
    @GET("slakoth-rest/app/seckill/getBottomSeckills")
    Call<BaseBean<Seckill12UpBean>> getSeckill12up(@Query("cityname") String cityname,
                                                   @Query("areaname") String areaname,
                                                   @Query("page") int page);


    /**
     * 首页大推荐
     *
     * @param cityname 市名字
     * @param areaname 县名字
     * @param shopLon  经度
     * @param shopLat  纬度
     * @return
     */
    @GET("slakoth-rest/app/recommend/getHomeShoplists")
    Call<BaseBean<List<HomeTJShopBean>>> getHomeTJShoplist(@Query("cityname") String cityname,
                                                           @Query("areaname") String areaname,
                                                           @Query("shopLon") String shopLon,
                                                           @Query("shopLat") String shopLat);

    /**
     * 首页获取公告栏
     *
     * @return
     */
    @POST("slakoth-rest/app/home/getHomeMessage")
    Call<BaseBean<HomeNewsBean>> getHomeNews();

    /**
     * 获取首页消息
     *
     * @return
     */
    @POST("slakoth-rest/app/home/getHomePushMessage")
    Call<BaseBean<List<HomePushNewsBean>>> getHomePushNews();

    /**
     * 获取消息列表
     *
     * @param userid   用户id
     * @param usertype 用户类型
     * @param page     页数
     * @return
     */
    @POST("slakoth-rest/app/home/getMessageList")
    Call<BaseBean<NewsListBean>> getNewsList(@Query("userid") String userid,
                                             @Query("usertype") int usertype,
                                             @Query("page") int page);

    /**
     * 首页关注列表
     *
     * @param userid 用户id
     * @param types  类型(1位商家,2 代表商品)
     * @param page
     * @return
     */
    @POST("slakoth-rest/app/home/getCollectionShopList")
    Call<BaseBean<FollowBean>> getFollowShopList(@Query("userid") String userid,
                                                 @Query("types") int types,
                                                 @Query("page") int page);


    /**
     * 热门推荐百货，超市，水果vip
     *
     * @param cityname 市名字
     * @param areaname 县名字
     * @return
     */
    @GET("slakoth-rest/app/home/getPromotes")
    Call<BaseBean<List<TJShopBean>>> getTJShopList(@Query("category_id") String category_id,
                                                   @Query("cityname") String cityname,
                                                   @Query("areaname") String areaname);

    /**
     * 百货,超市,水果普通商家
     *
     * @param cityname 市名字
     * @param areaname 县名字
     * @return
     */
    @GET("slakoth-rest/app/home/getShopLists")
    Call<BaseBean<ShopListBean>> getShopList(@Query("cityname") String cityname,
                                             @Query("areaname") String areaname,
                                             @Query("shopLon") String shopLon,
                                             @Query("shopLat") String shopLat,
                                             @Query("types") int types,
                                             @Query("page") int page,
                                             @Query("cateid") String cateid);

    /**
     * 百货,超市,水果娱乐普通商家
     *
     * @param cityname      市名字
     * @param areaname      县名字
     * @param categorytwoid 二级类型
     * @return
     */
    @GET("slakoth-rest/app/home/getCategoryShops")
    Call<BaseBean<ShopListBean>> getCatShopList(@Query("cityname") String cityname,
                                                @Query("areaname") String areaname,
                                                @Query("categorytwoid") String categorytwoid,
                                                @Query("shopLon") String shopLon,
                                                @Query("shopLat") String shopLat,
                                                @Query("types") int types,
                                                @Query("page") int page);

    /**
     * 百货,超市,水果娱乐banner
     *
     * @param categorytwoid 二级类型
     * @return
     */
    @GET("slakoth-rest/app/home/getCategoryDetail")
    Call<BaseBean<CateBannerBean>> getCateBanner(@Query("categorytwoid") String categorytwoid);

    /**
     * 某个商家详情
     *
     * @param shopid 商家id
     * @param shopLon
     * @param shopLat
     * @return
     */
    @GET("slakoth-rest/app/home/getShopDetail")
    Call<BaseBean<ShopDetailBean>> getShopDetail(@Query("shopid") String shopid,
                                                 @Query("shopLon") String shopLon,
                                                 @Query("shopLat") String shopLat);

    /**
     * 商家详情美食相册列表
     *
     * @param shopid 商家id
     * @return
     */
    @GET("slakoth-rest/app/home/getPictureList")
    Call<BaseBean<List<ShopDetailPicBean>>> getPictureList(@Query("shopid") String shopid);


    /***
     * 获取首页搜索的商家信息
     *
     * @param cityname 市名字
     * @param areaname 县名字
     * @param shopname 商家名称
     * @return
     */
    @GET("slakoth-rest/app/home/getShopByNames")
    Call<BaseBean<SearchBean>> getSearchShopList(@Query("cityname") String cityname,
                                                 @Query("areaname") String areaname,
                                                 @Query("shopname") String shopname,
                                                 @Query("page") int page);


    /***
     * 登录成功后获取信息
     *
     * @param id 用户id
     * @return
     */
    @GET("slakoth-rest/app/home/getUserDetail")
    Call<BaseBean<UserInfoBean>> getUserInfo(@Query("id") String id);


    /***
     * 获取商家评价列表
     *
     * @param shopid
     * @param page
     * @return
     */
    @POST("slakoth-rest/app/home/getShopEvaluate")
    Call<BaseBean<EvaluateShopBean>> getShopEvaluate(@Query("shopid") String shopid,
                                                     @Query("page") int page);

    /***
     * 获取行程订单列表
     *
     * @param customerId 用户id
     * @param orderState 如果为0 ，传orderState=0，如果是1：传orderState=2,3,4,5，如果是2：传orderState=6
     * @param page       页数
     * @return
     */
    @POST("slakoth-rest/app/routeOrder/getOwnerOrderList")
    Call<BaseBean<TripListBean>> getUserTripList(@Query("customerId") String customerId,
                                                 @Query("orderState") int orderState,
                                                 @Query("page") int page);

    /***
     * 获取行程订单详情
     *
     * @param orderId 订单id
     * @return
     */
    @POST("slakoth-rest/app/routeOrder/getRouteOrdertInfo")
    Call<BaseBean<TripDetailBean>> getTripDetailInfo(@Query("orderId") String orderId);

    /***
     * 获取行程订单状态
     *
     * @param orderId 订单id
     * @return
     */
    @POST("slakoth-rest/app/routeOrder/getRouteOrderInfo")
    Call<BaseBean<OrdersDetailBean>> getTripStatus(@Query("orderId") String orderId);


    /***
     * 获取用户购物车列表
     *
     * @param customerId 用户id
     * @return
     */
    @POST("slakoth-rest/app/cart/getCustomerCartList")
    Call<BaseBean<List<CartListBean>>> getUserCartList(@Query("customerId") String customerId);

    /***
     * 获取单个商家的购物车 的列表
     *
     * @param shopId     商家id
     * @param customerId 用户id
     * @return
     */
    @POST("slakoth-rest/app/cart/getShopCartList")
    Call<BaseBean<SingleShopCartBean>> getSingleShopCartList(@Query("shopId") String shopId,
                                                             @Query("customerId") String customerId);

    /***
     * 删除购物车商家
     *
     * @param shopId     商家id
     * @param customerId 用户id
     * @return
     */
    @POST("slakoth-rest/app/cart/deleteShopCart")
    Call<BaseBean<String>> delShopCart(@Query("shopId") String shopId,
                                                       @Query("customerId") String customerId);

    /***
     * 增加/减少购物商品
     *
     * @param shopId       商家id
     * @param customerId   用户id
     * @param productId    商品id
     * @param productNum   商品数量
     * @param productPrice 商品金额(无规格)
     * @param formatId     商品规格id
     * @param type         0：增加，1：删除
     * @return
     */
    @POST("slakoth-rest/app/cart/saveDeleteShopCart")
    Call<BaseBean<SingleShopCartBean>> addReduceCartGoods(@Query("shopId") String shopId,
                                                          @Query("customerId") String customerId,
                                                          @Query("productId") String productId,
                                                          @Query("productNum") int productNum,
                                                          @Query("productPrice") String productPrice,
                                                          @Query("formatId") String formatId,
                                                          @Query("type") int type);

    /***
     * 获取评价列表
     *
     * @param userid 用户id
     * @param page
     * @return
     */
    @POST("slakoth-rest/app/evaluate/getEvaluateList")
    Call<BaseBean<EvaluateListBean>> getEvaluateList(@Query("userid") String userid,
                                                     @Query("page") int page);

    /***
     * 删除评价
     *
     * @param evaluateid 评价id
     * @return
     */
    @POST("slakoth-rest/app/home/delEvaluate")
    Call<BaseBean<String>> delEvaluate(@Query("evaluateid") String evaluateid);

    /***
     * 提交评论
     *
     * @param starEvaluation 评价星级
     * @param isAnonym       是否匿名评论
     * @param orderId        订单id
     * @return
     */
    @POST("slakoth-rest/app/routeOrder/routeOrderEvaluate")
    Call<BaseBean<String>> submitEvalute(@Query("orderId") String orderId,
                                         @Query("starEvaluation") int starEvaluation,
                                         @Query("isAnonym") int isAnonym);


    /***
     * 获取优惠券
     *
     * @param userid
     * @return
     */
    @POST("slakoth-rest/app/coupon/getCoupon")
    Call<BaseBean<List<CouponListBean>>> getNewCoupon(@Query("userid") String userid);


    /***
     * 添加关注
     *
     * @param userid
     * @param shopid
     * @param types     //0：关注商家，1：关注商品
     * @param productid
     * @return
     */
    @POST("slakoth-rest/app/home/addCollection")
    Call<BaseBean<String>> addCollection(@Query("userid") String userid,
                                         @Query("shopid") String shopid,
                                         @Query("types") String types,
                                         @Query("productid") String productid);

    /***
     * 查询关注状态
     *
     * @param userid
     * @param shopid
     * @param types
     * @param productid
     * @return
     */
    @GET("slakoth-rest/app/home/getCollection")
    Call<BaseBean<String>> getCollectionStatus(@Query("userid") String userid,
                                               @Query("shopid") String shopid,
                                               @Query("types") String types,
                                               @Query("productid") String productid);


    /***
     * 商品详情
     *
     * @param productId 商品id
     * @return
     */
    @GET("slakoth-rest/app/shopProduct/getShopProductInfo")
    Call<BaseBean<GoodsDetailBean>> getGoodsDetail(@Query("productId") String productId);

    /***
     * 查询商品规格
     *
     * @param shopId
     * @param productId
     * @return
     */
    @POST("slakoth-rest/app/shopProduct/getCusSelProductFormat")
    Call<BaseBean<List<GoodsGuigeBean>>> getGoodsGuige(@Query("shopId") String shopId,
                                                       @Query("customerId") String userid,
                                                       @Query("productId") String productId);

    /***
     * 校验商品是否是首次购买
     *
     * @param userid
     * @param productid
     * @return
     */
    @GET("slakoth-rest/app/shopProduct/isFirstProduct")
    Call<BaseBean<IsFirstProductBean>> isFirstProduct(@Query("customerId") String userid,
                                                      @Query("productId") String productid);


    /***
     * 获取商品分类列表
     *
     * @param shopId
     * @param userid
     * @return
     */
    @GET("slakoth-rest/app/shopProduct/cusSelectShopProduct")
    Call<BaseBean<List<ShopGoodsBean>>> getSelecteGoodsList(@Query("shopId") String shopId,
                                                            @Query("customerId") String userid);


    /***
     * 获取收藏列表
     *
     * @param userid
     * @param types
     * @return
     */
    @POST("slakoth-rest/app/home/getCollectionShopList")
    Call<BaseBean<CollectBean>> getCollectionGoodsList(@Query("userid") String userid,
                                                       @Query("types") int types,
                                                       @Query("page") int page);


    /***
     * 增加商品浏览量
     *
     * @param shopid
     * @return
     */
    @GET("slakoth-rest/app/home/addBrowse")
    Call<BaseBean<String>> addLiuLan(@Query("shopid") String shopid);


    /***
     * 删除行程订单
     *
     * @param orderId 订单id
     * @return
     */
    @POST("slakoth-rest/app/routeOrder/deleteRouteOrder")
    Call<BaseBean<CancelTripBean>> cancelOrDelTrip(@Query("orderId") String orderId);


    /***
     * 行程订单创建
     *
     * @param startPosition  开始地址
     * @param endPosition    结束地址
     * @param customerId     用户id
     * @param totalDistance  订单总距离
     * @param orderType      订单类型
     * @param contactPhone   联系电话
     * @param startLon       开始地址经度
     * @param startLat       开始地址纬度
     * @param endLon         结束地址经度
     * @param endLat         结束地址纬度
     * @param appointTime    行程时间
     * @return
     */
    @POST("slakoth-rest/app/routeOrder/saveRouteOrderInfo")
    Call<BaseBean<CallCarBean>> callCar(@Query("startPosition") String startPosition,
                                        @Query("endPosition") String endPosition,
                                        @Query("customerId") String customerId,
                                        @Query("totalDistance") String totalDistance,
                                        @Query("orderType") int orderType,
                                        @Query("contactPhone") String contactPhone,
                                        @Query("startLon") double startLon,
                                        @Query("startLat") double startLat,
                                        @Query("endLon") double endLon,
                                        @Query("endLat") double endLat,
                                        @Query("appointTime") String appointTime);


    /***
     * 周围好友
     *
     * @param body       请求体
     * @param categoryId 分类id
     * @return
     */
    @POST("slakoth-rest/app/shop/getFriendShop")
    Call<BaseBean<List<FriendShopBean>>> getFriendShop(@Body RequestBody body,
                                                       @Query("categoryId") String categoryId);

    /***
     * 首页周围好友
     *
     * @param body       请求体
     * @param customerId 用户id
     * @return
     */
    @POST("slakoth-rest/app/shop/getHomeFriendShop")
    Call<BaseBean<List<FriendShopBean>>> getNewsFriendShop(@Body RequestBody body,
                                                           @Query("customerId") String customerId);

    /***
     * 上传图片
     *
     * @param list 图片文件
     * @return
     */
    @Multipart
    @POST("slakoth-rest/app/file/test")
    Call<BaseBean<List<String>>> upLoadPhoto(@Part List<MultipartBody.Part> list);

    /***
     * 获取车型价格
     *
     * @return
     */
    @POST("slakoth-rest/app/vehOwner/getMoneyByDistance")
    Call<BaseBean<String>> getMoneyByDistance(@Query("totalDistance") double totalDistance);


    /**
     * 获取提现手续费
     *
     * @param applyPrice 提现金额
     * @return
     */
    @POST("slakoth-rest/app/balance/userBalancePrice")
    Call<BaseBean<String>> userDZBalance(@Query("applyPrice") String applyPrice);


    /**
     * 用户提现
     *
     * @param userType     用户类型
     * @param userId       用户id
     * @param applyPrice   提现金额
     * @param withdrawType 提现类型（0微信1支付宝2银行卡）
     * @param bankCardId   银行卡id
     * @param password     提现密码
     * @return
     */
    @FormUrlEncoded
    @POST("slakoth-rest/app/balance/userBalanceApply")
    Call<BaseBean<String>> applyBalance(@Query("userType") String userType,
                                        @Query("userId") String userId,
                                        @Query("applyPrice") String applyPrice,
                                        @Query("withdrawType") int withdrawType,
                                        @Query("bankCardId") String bankCardId,
                                        @Field("password") String password);

    /**
     * 设置/修改提现密码
     *
     * @param userId          用户id
     * @param userType        用户类型
     * @param oldPassword     原密码
     * @param password        新密码
     * @param confirmPassword 确认密码
     * @return
     */
    @FormUrlEncoded
    @POST("slakoth-rest/app/userThreePort/withdrawPassword")
    Call<BaseBean<String>> addChangeTXPwd(@Query("userId") String userId,
                                          @Query("userType") String userType,
                                          @Field("oldPassword") String oldPassword,
                                          @Field("password") String password,
                                          @Field("confirmPassword") String confirmPassword);


    /**
     * 订单完成
     *
     * @param orderId 订单id
     * @return
     */
    @GET("slakoth-rest/app/shopOrder/orderIsConsume")
    Call<BaseBean<String>> consumeOrder(@Query("orderId") String orderId);


    /**
     * 更改订单
     *
     * @param orderId       订单id
     * @param goTime        到店时间
     * @param peopleNum     到店人数
     * @param customerName  预定人姓名
     * @param customerPhone 预定手机号
     * @param orderRemark   订单备注
     * @return
     */
    @GET("slakoth-rest/app/shopOrder/cusUpOrderInfo")
    Call<BaseBean<String>> changeOrderInfo(@Query("orderId") String orderId,
                                           @Query("goTime") String goTime,
                                           @Query("peopleNum") String peopleNum,
                                           @Query("customerName") String customerName,
                                           @Query("customerPhone") String customerPhone,
                                           @Query("orderRemark") String orderRemark);

    /**
     * 获取订单列表
     *
     * @param userid 用户id
     * @param status 订单状态
     * @param page   页数
     * @return
     */
    @POST("slakoth-rest/app/home/getOrderList")
    Call<BaseBean<OrderListBean>> getOrderLIst(@Query("userid") String userid,
                                               @Query("status") int status,
                                               @Query("page") int page);

    /**
     * 获取订单详情
     *
     * @param orderId 订单id
     * @return
     */
    @POST("slakoth-rest/app/shopOrder/getShopOrderInfo")
    Call<BaseBean<OrderDeatilBean>> getOrderDetailInfo(@Query("orderId") String orderId);

    /**
     * 获取银行卡列表
     *
     * @param user_type 用户类型
     * @param user_id   用户id
     * @return
     */
    @POST("slakoth-rest/app/bankCard/getBankCardList")
    Call<BaseBean<List<BankListBean>>> getBankCardList(@Query("userType") String user_type,
                                                       @Query("userId") String user_id);

    /**
     * 获取收益列表
     *
     * @param user_type 用户类型
     * @param user_id   用户id
     * @return
     */
    @POST("slakoth-rest/app/balance/getBalanceDetailList")
    Call<BaseBean<BalanceListBean>> getBalanceList(@Query("userType") String user_type,
                                                   @Query("userId") String user_id,
                                                   @Query("page") int page);

    /**
     * 删除银行卡
     *
     * @param bankCardId 银行卡id
     * @return
     */
    @POST("slakoth-rest/app/bankCard/delBankCard")
    Call<BaseBean<String>> delBankCard(@Query("bankCardId") String bankCardId);

    /**
     * 获取APP广告
     *
     * @return
     */
    @GET("slakoth-rest/app/advert/getPicture")
    Call<BaseBean<AppADBean>> getAppAD();

    /**
     * 添加银行卡
     *
     * @param user_id       用户id
     * @param user_type     用户类型
     * @param bank_name     银行名称
     * @param bank_account  银行卡号
     * @param account_name  开户姓名
     * @param open_bank     开户行
     * @return
     */
    @POST("slakoth-rest/app/bankCard/saveBankCard")
    Call<BaseBean<String>> addBankCard(@Query("userId") String user_id,
                                       @Query("userType") String user_type,
                                       @Query("bankName") String bank_name,
                                       @Query("bankAccount") String bank_account,
                                       @Query("accountName") String account_name,
                                       @Query("openBank") String open_bank);

    /**
     * 客户中心用户收益
     *
     * @param customerId 用户id
     * @return
     */
    @GET("slakoth-rest/app/partner/getPartnerDetail")
    Call<BaseBean<PartnerInfoBean>> getPartnerDetailInfo(@Query("customerId") String customerId);

    /**
     * 代理商二维码
     *
     * @param qrcodeCode 代理商二维码编号
     * @return
     */
    @GET("slakoth-rest/app/shop/scanQrcode")
    Call<BaseBean<QRCodeBean>> getQrCodeInfo(@Query("qrcodeCode") String qrcodeCode);

    /**
     * 到家二维码
     */
    @GET("slakoth-rest/app/shop/scanQrcode")
    Call<BaseBean<QRCodeCouponBean>> getCouponQrCodeInfo(@Query("customerId") String customerId,
                                                         @Query("qrcodeCode") String qrcodeCode);


    /**
     * 客户中心-小熊粮收益列表
     *
     * @param customerId 用户id
     * @return
     */
    @GET("slakoth-rest/app/partner/getBeaGrainDetail")
    Call<BaseBean<PartnerXSLBean>> getXSLList(@Query("customerId") String customerId,
                                              @Query("page") int page);

    /**
     * 客户中心-小熊粮兑换优惠券
     *
     * @return
     */
    @GET("slakoth-rest/app/partner/gotoReceiveBearGrainCoupon")
    Call<BaseBean<DHCouponBean>> gotoDuiHuanCouponList();

    /**
     * 客户中心-兑换优惠券
     *
     * @param customerId 用户id
     * @param couponId   优惠券id
     * @return
     */
    @GET("slakoth-rest/app/partner/receiveBearGrainCoupon")
    Call<BaseBean<String>> gotoDuiHuanCoupon(@Query("customerId") String customerId,
                                             @Query("couponId") String couponId);

    /**
     * 客户中心-代理商奖励
     *
     * @param customerId 用户id
     * @return
     */
    @GET("slakoth-rest/app/partner/getRewardDetail")
    Call<BaseBean<PartnerJLBean>> getRewardDetail(@Query("customerId") String customerId,
                                                  @Query("page") int page);

    /**
     * 客户中心-下级顾客
     *
     * @param customerId 用户id
     * @return
     */
    @GET("slakoth-rest/app/partner/getLowerCustomerList")
    Call<BaseBean<PartnerXiaJiBean>> getLowerCustomerList(@Query("customerId") String customerId,
                                                          @Query("page") int page);

    /**
     * 发起兑换优惠券的支付宝接口
     *
     * @return
     */
    @GET("slakoth-rest/app/alipay/partnerAlipay")
    Call<BaseBean<String>> partnerAlipay(@Query("customerId") String customerId,
                                         @Query("invitationCode") String invitationCode);


    /**
     * 余额支付接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("slakoth-rest/app/shopOrder/partnerBalancePay")
    Call<BaseBean<String>> partnerBalancePay(@Query("customerId") String customerId,
                                             @Query("invitationCode") String invitationCode,
                                             @Field("withdrawPassword") String withdrawPassword);

    /**
     * 发起兑换优惠券的微信支付接口
     *
     * @return
     */
    @GET("slakoth-rest/app/weixinPay/partnerWeixinPay")
    Call<BaseBean<WxPay>> partnerWeixinPay(@Query("customerId") String customerId,
                                           @Query("invitationCode") String invitationCode);

    /**
     * 使用小熊粮抵用接口
     *
     * @return
     */
    @GET("slakoth-rest/app/partner/partnerCouponBuyNow")
    Call<BaseBean<String>> partnerCouponBuyNow(@Query("customerId") String customerId,
                                               @Query("couponId") String couponId);

    /**
     * 查询可购买的抵用券列表
     *
     * @return
     */
    @GET("slakoth-rest/app/partner/couponBuyMore")
    Call<BaseBean<List<PartnerBuyCouponBean>>> couponBuyMore();

    /**
     * 购买抵用券的支付宝接口
     *
     * @param customerId 用户id
     * @param couponId   优惠券id
     * @return
     */
    @GET("slakoth-rest/app/alipay/optionalCouponAlipay")
    Call<BaseBean<String>> couponBuyAlipay(@Query("customerId") String customerId,
                                           @Query("couponId") String couponId);

    /**
     * 购买抵用券的余额支付接口
     *
     * @param customerId       用户id
     * @param couponId         优惠券id
     * @param withdrawPassword 提现密码
     * @return
     */
    @FormUrlEncoded
    @POST("slakoth-rest/app/shopOrder/optionalCouponBalancePay")
    Call<BaseBean<String>> couponBuyBalancePay(@Query("customerId") String customerId,
                                               @Query("couponId") String couponId,
                                               @Field("withdrawPassword") String withdrawPassword);

    /**
     * 购买抵用券的微信支付接口
     *
     * @param customerId 用户id
     * @param couponId   优惠券id
     * @return
     */
    @GET("slakoth-rest/app/weixinPay/optionalCouponWeixinPay")
    Call<BaseBean<WxPay>> couponBuyWeixinPay(@Query("customerId") String customerId,
                                             @Query("couponId") String couponId);

    /**
     * 查询所有已领取的用户抵用列表
     *
     * @param customerId 用户id
     * @param page       页数
     * @return
     */
    @GET("slakoth-rest/app/partner/couponReceiveRecords")
    Call<BaseBean<CouponReceiveBean>> couponReceiveList(@Query("customerId") String customerId,
                                                        @Query("page") int page);

    /**
     * 外层商品支付宝
     *
     * @param orderId 订单id
     * @return
     */
    @POST("slakoth-rest/app/alipay/shopOrderAlipay")
    Call<BaseBean<String>> aliPayGoods(@Query("orderId") String orderId);


    /**
     * 获取用户可用优惠券
     *
     * @param userid 用户id
     * @param price  价格
     * @return
     */
    @POST("slakoth-rest/app/coupon/getUserCoupon")
    Call<BaseBean<CouponUserListBean>> getUserCouponList(@Query("userid") String userid,
                                                         @Query("price") String price);

    /**
     * 余额支付
     *
     * @param orderId          订单id
     * @param withdrawPassword 提现密码
     * @return
     */
    @FormUrlEncoded
    @POST("slakoth-rest/app/shopOrder/cusOrderBalancePay")
    Call<BaseBean<String>> balancePayGoods(@Query("orderId") String orderId,
                                           @Field("withdrawPassword") String withdrawPassword);

    /**
     * 余额支付扫码支付
     *
     * @param userId        //商家id
     * @param orderPrice       //应付款，
     * @param userType      //商家类型code
     * @param customerId     //用户id
     * @param withdrawPassword //提现密码
     * @return
     */
    @FormUrlEncoded
    @POST("slakoth-rest/app/shopOrder/cusQrcodePayOrder")
    Call<BaseBean<String>> balancePayQR(@Query("userId") String userId,
                                        @Query("orderPrice") String orderPrice,
                                        @Query("userType") String userType,
                                        @Query("customerId") String customerId,
                                        @Field("withdrawPassword") String withdrawPassword);


    /**
     * 支付宝扫码支付
     *
     * @param userId       //商家id
     * @param orderPrice   //应付款，
     * @param userType     //商家类型code
     * @param customerId   //用户id
     * @return
     */
    @POST("slakoth-rest/app/alipay/qrcodeAlipay")
    Call<BaseBean<String>> aliPayQR(@Query("userId") String userId,
                                    @Query("orderPrice") String orderPrice,
                                    @Query("userType") String userType,
                                    @Query("customerId") String customerId);

    /**
     * 微信支付扫码支付
     *
     * @param userId       //商家id
     * @param orderPrice   //应付款，
     * @param userType     //商家类型code
     * @param customerId   //用户id
     * @return
     */
    @POST("slakoth-rest/app/weixinPay/qrcodeWeixinPay")
    Call<BaseBean<WxPay>> wxPayQR(@Query("userId") String userId,
                                  @Query("orderPrice") String orderPrice,
                                  @Query("userType") String userType,
                                  @Query("customerId") String customerId);

    /**
     * 订单支付微信
     *
     * @param orderId       订单id
     * @return
     */
    @POST("slakoth-rest/app/weixinPay/shopOrderWeixinPay")
    Call<BaseBean<WxPay>> wxPayGoods(@Query("orderId") String orderId);


    /**
     * 创建订单
     *
     * @param shopId        商家id
     * @param customerId    用户id
     * @param orderPrice    订单价格
     * @param resultPrice   最终扣款价格
     * @param customerName  预定人姓名
     * @param customerPhone 手机号
     * @param goTime        到店时间
     * @param peopleNum     到店人数
     * @param couponId      优惠券id
     * @param cartId        购物车id
     * @param productId     商品id
     * @param orderRemark   订单备注
     * @param formatId      规格对应id
     * @param initPrice     初始价格
     * @param enterday      几天
     * @return
     */
    @POST("slakoth-rest/app/shopOrder/createShopOrder")
    Call<BaseBean<OrderInfoBean>> createShopOrder(@Query("shopId") String shopId,
                                                  @Query("customerId") String customerId,
                                                  @Query("orderPrice") double orderPrice,
                                                  @Query("resultPrice") double resultPrice,
                                                  @Query("customerName") String customerName,
                                                  @Query("customerPhone") String customerPhone,
                                                  @Query("goTime") String goTime,
                                                  @Query("peopleNum") String peopleNum,
                                                  @Query("couponId") String couponId,
                                                  @Query("cartId") String cartId,
                                                  @Query("productId") String productId,
                                                  @Query("orderRemark") String orderRemark,
                                                  @Query("formatId") String formatId,
                                                  @Query("initPrice") double initPrice,
                                                  @Query("enter_day") String enterday);

    /**
     * 创建订单
     *
     * @param shopId        商家id
     * @param customerId    用户id
     * @param orderPrice    订单价格
     * @param resultPrice   最终扣款价格
     * @param customerName  预定人姓名
     * @param productNum    商品数量
     * @param customerPhone 手机号
     * @param goTime        到店时间
     * @param peopleNum     到店人数
     * @param couponId      优惠券id
     * @param productId     商品id
     * @param orderRemark   订单备注
     * @param formatId      格式中规格id
     * @param initPrice     初始价格
     * @param enterDay      计算天数
     * @return
     */
    @POST("slakoth-rest/app/shopOrder/createShopRoomOrder")
    Call<BaseBean<OrderInfoBean>> createShopRoomOrder(@Query("shopId") String shopId,
                                                      @Query("customerId") String customerId,
                                                      @Query("orderPrice") double orderPrice,
                                                      @Query("resultPrice") double resultPrice,
                                                      @Query("customerName") String customerName,
                                                      @Query("productNum") int productNum,
                                                      @Query("customerPhone") String customerPhone,
                                                      @Query("goTime") String goTime,
                                                      @Query("peopleNum") String peopleNum,
                                                      @Query("couponId") String couponId,
                                                      @Query("productId") String productId,
                                                      @Query("orderRemark") String orderRemark,
                                                      @Query("formatId") String formatId,
                                                      @Query("initPrice") double initPrice,
                                                      @Query("enter_day") int enterDay);

    /**
     * 获取计算红包
     *
     * @param productid 商品id
     * @param shopid    商家id
     * @param enterday 几天
     * @return
     */
    @GET("/slakoth-rest/app/shopOrder/getRoomRebate")
    Call<BaseBean<LiveReBateBean>> getRoomRebate(@Query("productid") String productid,
                                                 @Query("shopid") String shopid,
                                                 @Query("productnum") String productnum,
                                                 @Query("enterday") String enterday);

    /**
     * 充值微信
     *
     * @param userId        用户id
     * @param customerPrice 充值金额
     * @return
     */
    @POST("slakoth-rest/app/weixinPay/cusChargeWeixinPay")
    Call<BaseBean<WxPay>> wxPayCZ(@Query("customerId") String userId,
                                  @Query("money") String customerPrice);


    /**
     * 订单支付宝
     *
     * @param orderId       订单id
     * @param customerPrice 用户应付价格
     * @return
     */
    @POST("slakoth-rest/app/alipay/routeOrderAlipay")
    Call<BaseBean<String>> aliPay(@Query("orderId") String orderId,
                               @Query("customerPrice") double customerPrice);

    /**
     * 充值支付宝
     *
     * @param userId        用户id
     * @param customerPrice 充值金额
     * @return
     */
    @POST("slakoth-rest/app/alipay/cusChargeAlipay")
    Call<BaseBean<String>> aliPayCZ(@Query("customerId") String userId,
                                 @Query("money") String customerPrice);


    /**
     * 订单支付微信
     *
     * @param orderId       订单id
     * @param customerPrice 用户应付价格
     * @return
     */
    @POST("slakoth-rest/app/weixinPay/routeOrderWeixinPay")
    Call<BaseBean<WxPay>> wxPay(@Query("orderId") String orderId,
                                @Query("customerPrice") double customerPrice);


    /**
     * 余额支付
     *
     * @param orderId       订单id
     * @param customerPrice 用户应付价格
     * @param withdrawPwd   提现密码
     * @return
     */
    @FormUrlEncoded
    @POST("slakoth-rest/app/routeOrder/cusBalancePayRoute")
    Call<BaseBean<String>> balancePay(@Query("orderId") String orderId,
                                      @Query("customerPrice") double customerPrice,
                                      @Field("withdrawPassword") String withdrawPwd);

    /**
     * 删除订单
     *
     * @param orderId
     * @return
     */
    @POST("slakoth-rest/app/userorder/deleteOrder")
    Call<BaseBean<String>> delOrder(@Query("orderid") String orderId);


    /**
     * 取消订单
     *
     * @param orderId
     * @return
     */
    @POST("slakoth-rest/app/shopOrder/deleteCancelOrder")
    Call<BaseBean<String>> cancelOrder(@Query("orderId") String orderId);

    /**
     * 成为代理商
     *
     */
    @GET("slakoth-rest/app/partner/gotoPartner")
    Call<BaseBean<BeComePartnerBean>> gotoPartner();

    /**
     * 限时秒杀详情
     *
     * @param productid 商品id
     * @param shopLon   商家经度
     * @param shopLat   商家纬度
     * @return
     */
    @GET("slakoth-rest/app/seckill/getSeckillDetail")
    Call<BaseBean<SeckillDetailBean>> getSeckillDetail(@Query("productid") String productid,
                                                       @Query("shopLon") String shopLon,
                                                       @Query("shopLat") String shopLat);

    /**
     * 融云聊天
     *
     * @return
     */
    @GET("slakoth-rest/app/userThreePort/isHaveUnreadMsg")
    Call<BaseBean<String>> isHaveUnreadMsg(@Query("userid") String userid);

    /**
     * 融云聊天
     *
     * @return
     */
    @GET("slakoth-rest/app/userThreePort/removeUnreadMsg")
    Call<BaseBean<String>> removeUnreadMsg(@Query("userid") String userid);

    /**
     * 客户中心-改变用户头像
     *
     * @param user_id
     * @param user_img
     * @return
     */
    @POST("slakoth-rest/app/userThreePort/editCusHeader")
    Call<BaseBean<String>> changeUserHeader(@Query("customerId") String user_id,
                                            @Query("customerHeader") String user_img);

    /**
     * 客户中心-更改昵称
     *
     * @param user_id
     * @param user_name
     * @return
     */
    @POST("slakoth-rest/app/userThreePort/editCusName")
    Call<BaseBean<String>> changeUserNickName(@Query("customerId") String user_id,
                                              @Query("customerName") String user_name);

    /**
     * 客户中心-红包转余额
     *
     * @param turnPrice //红包额度，
     * @param userId    //用户id
     * @param userType  //用户类型
     * @return
     */
    @POST("slakoth-rest/app/bonus/turnBalance")
    Call<BaseBean<String>> gotoBalance(@Query("turnPrice") String turnPrice,
                                       @Query("userId") String userId,
                                       @Query("userType") String userType);

    /**
     * 客户中心-代理商奖励转余额
     *
     * @param customerId //用户id
     * @param turnPrice  //代理商奖励-小熊粮转账数额（小熊粮转账）
     * @return
     */
    @POST("slakoth-rest/app/partner/rewardToBalance")
    Call<BaseBean<String>> rewardToBalance(@Query("customerId") String customerId,
                                           @Query("turnPrice") String turnPrice);

    /**
     * 客户中心-红包明细
     *
     * @param user_id   //用户id
     * @param user_type //用户类型
     * @param page      //页数
     * @return
     */
    @POST("slakoth-rest/app/bonus/getBonusDetailList")
    Call<BaseBean<RmoneyListBean>> getRmoneyList(@Query("userId") String user_id,
                                                 @Query("userType") String user_type,
                                                 @Query("page") int page);

    /**
     * 提交评论
     *
     * @param customerId    //用户id
     * @param recommendScore   //好评星级
     * @param evaluateContent    //评论内容
     * @param productId     //商品id
     * @param shopId        //商家id
     * @param isAnonym          //是否匿名(0 否，1 是)
     * @param evaluateImg       //商品评价图
     * @param orderId        //订单id
     * @return
     */

    @POST("slakoth-rest/app/evaluate/commitEvaluate")
    Call<BaseBean<String>> submitEvaluate(@Query("customerId") String customerId,
                                          @Query("recommendScore") int recommendScore,
                                          @Query("evaluateContent") String evaluateContent,
                                          @Query("productId") String productId,
                                          @Query("shopId") String shopId,
                                          @Query("isAnonym") int isAnonym,
                                          @Query("evaluateImg") String evaluateImg,
                                          @Query("orderId") String orderId);

    /***
     * 融云获取姓名头像
     *
     * @param userId 用户id
     * @return
     */
    @GET("slakoth-rest/app/userThreePort/getRongYunNameImg")
    Call<BaseBean<RongIMBean>> getRongYunNameImg(@Query("userId") String userId);

    /***
     * 获取融云token
     *
     * @param userId      用户id
     * @param name        用户名称
     * @param portraitUri 头像地址
     * @return
     */
    @POST("slakoth-rest/app/userThreePort/getToken")
    Call<BaseBean<String>> getTokenRongIM(@Query("userId") String userId,
                                          @Query("name") String name,
                                          @Query("portraitUri") String portraitUri);

}
