/*
 * Central table of ARouter path strings, so modules can navigate to one another without depending
 * on each other's classes. Each public path is a private prefix plus a page suffix. The first path
 * segment, CoreComment, StoreClient or AppClient, is the group ARouter files the route under. The
 * same suffix under different prefixes gives distinct routes: INSERT_O2O_EVALUATE is
 * "/CoreComment/evaluate/insert" while INSERT_MALL_EVALUATE is "/StoreClient/evaluate/insert". All
 * values are compile-time constants, so they are inlined into every class and annotation that uses
 * them, and a changed value only takes effect once those users are recompiled.
 */
package android.customize.module.base.arouter;

/**
 * 全局路由静态路径
 * 方便其他模块引用路径
 * 另外对于内层的page 子module自己使用 String常量即可 无需暴露给其他模块
 *
 * 命名规范 FUNCTION_PAGE
 * eg:AROUTER_CHAT
 *
 */
public class ARouterPath {

    /**
     * 前缀路径，公共模块指定公共路径前缀 /CoreComment
     */
    private static final String PREFIX_CORE_COMMENT = "/CoreComment/";

    /**
     * 登录注册模块 common模块指定
     */

    //登陆
    public static final String LOGIN = PREFIX_CORE_COMMENT + "login";
    //注册
    public static final String REGISTER = PREFIX_CORE_COMMENT + "register";
    //忘记密码step1
    public static final String FORGET_PASSWORD_STEP1 = PREFIX_CORE_COMMENT + "forgetPasswordStep1";
    //忘记密码step2
    public static final String FORGET_PASSWORD_STEP2 = PREFIX_CORE_COMMENT + "forgetPasswordStep2";

    /**
     * Resolves to "/CoreComment/selectArea". The prefix's leading slash and trailing slash give
     * the leading "/" and at least two segments that ARouter requires of a path, so suffixes here
     * never begin with a slash.
     */
    public static final String SELECT_AREA = PREFIX_CORE_COMMENT + "selectArea";
    /**
     * Resolves to "/CoreComment/selectSex". A destination is only reached when its registered path
     * is exactly this string, so the target and every caller must use the same constant.
     */
    public static final String SELECT_SEX = PREFIX_CORE_COMMENT + "selectSex";
    /**
     * Resolves to "/CoreComment/thirdBind". Route lookup compares strings exactly, including case,
     * so "thirdbind" would be a different, unregistered route.
     */
    public static final String THIRD_BIND = PREFIX_CORE_COMMENT + "thirdBind";
    /**
     * Resolves to "/CoreComment/videoList", a route separate from VIDEO_LIST_PLAY on the next line
     * even though the names are similar.
     */
    public static final String VIDEO_LIST = PREFIX_CORE_COMMENT + "videoList";
    /**
     * Resolves to "/CoreComment/VideoListPlay"; its suffix starts with a capital letter, unlike
     * its neighbours. Because matching is case-sensitive, the casing must match the registered
     * destination exactly, and changing it on only one side breaks navigation.
     */
    public static final String VIDEO_LIST_PLAY = PREFIX_CORE_COMMENT + "VideoListPlay";
    /**
     * Resolves to "/CoreComment/team/detail". Only the first segment sets the group, so the extra
     * "team" level keeps this route in CoreComment and is simply part of the path string.
     */
    public static final String PROMOTE_TEAM = PREFIX_CORE_COMMENT + "team/detail";
    /**
     * Resolves to "/CoreComment/team/storeDetail". It shares the "team/" level with PROMOTE_TEAM
     * by naming only; that level does not link the two routes in any way.
     */
    public static final String TEAM_STORE_DETAIL = PREFIX_CORE_COMMENT + "team/storeDetail";
    /**
     * Resolves to "/CoreComment/qr/qrCode", a two-level suffix under the CoreComment group like
     * the team routes above.
     */
    public static final String PROMOTE_QR_CODE = PREFIX_CORE_COMMENT + "qr/qrCode";
    //设置
    public static final String SETTING = PREFIX_CORE_COMMENT + "setting";

    //O2O
    // 门店列表
    public static final String STORE_LIST = PREFIX_CORE_COMMENT + "storeList";
    // 门店详情
    public static final String O2O_STORE_DETAIL = PREFIX_CORE_COMMENT + "o2oStoreDetail";
    //商品详情
    public static final String O2O_GOODS_DETAIL = PREFIX_CORE_COMMENT + "o2oGoodsDetail";
    //购物车
    public static final String O2O_SHOP_CART = PREFIX_CORE_COMMENT + "o2oShopCart";
    //订单详情
    public static final String O2O_ORDER_DETAIL = PREFIX_CORE_COMMENT + "o2oOrderDetail";
    //填写订单
    public static final String O2O_FILL_ORDER = PREFIX_CORE_COMMENT + "o2oFillOrder";
    //取消订单
    public static final String O2O_CANCEL_ORDER = PREFIX_CORE_COMMENT + "o2oCancelOrder";
    //查看评论
    public static final String O2O_CHECK_COMMENT = PREFIX_CORE_COMMENT + "o2oCheckComment";
    //发表评论
    public static final String INSERT_O2O_EVALUATE = PREFIX_CORE_COMMENT + "evaluate/insert";
    // web显示Url
    public static final String WEB_SHOW_URL = PREFIX_CORE_COMMENT + "webShowUrl";
    //骑手定位
    public static final String RIDER_LOCATION = PREFIX_CORE_COMMENT + "riderLocation";
    //微代理包付款
    public static final String CONFIRM_PAY = PREFIX_CORE_COMMENT + "confirmPay";
    //微代理公告
    public static final String BULLETIN = PREFIX_CORE_COMMENT + "bulletin";

    //用户地址
    public static final String USER_ADDRESS = PREFIX_CORE_COMMENT + "user/address";
    //编辑用户地址
    public static final String USER_EDIT_ADDRESS = PREFIX_CORE_COMMENT + "user/editAddress";

    /**
     * Resolves to "/CoreComment/agentWeb". The group comes from the prefix, not from where the
     * constant sits in this class, so it stays in CoreComment even though the surrounding entries
     * are address and map pages.
     */
    public static final String AGENT_WEB = PREFIX_CORE_COMMENT + "agentWeb";

    //发送位置
    public static final String MAP_SEND_LOCATION = PREFIX_CORE_COMMENT + "map/sendLocation";
    //地址搜索
    public static final String MAP_POI_SEARCH = PREFIX_CORE_COMMENT + "map/poiSearch";

    //消息中心
    public static final String MESSAGE_CENTER = PREFIX_CORE_COMMENT + "messageCenter";
    //简单编辑页面
    public static final String SIMPLE_EDIT = PREFIX_CORE_COMMENT + "simpleEdit";

    //图片查看器
    public static final String PHOTO_VIEW = PREFIX_CORE_COMMENT + "photoView";
    //通知
    public static final String NOTIFICATION = PREFIX_CORE_COMMENT + "notification";
    //个人信息页
    public static final String USER_INFO = PREFIX_CORE_COMMENT + "userInfo";

    /**
     * 实名认证
     * 创建门店第2步
     */
    public static final String USER_CERTIFICATION = PREFIX_CORE_COMMENT + "user/certification";


    /**
     * 代理微包前缀路径
     * /StoreClient
     */
    private static final String PREFIX_STORE = "/StoreClient/";

    /**
     * 用户端前缀路径
     * /UserClient
     */
    private static final String PREFIX_USER = "/UserClient/";

    /**
     * 用户界面主界面
     */
    public static final String APP_HOME_USER = PREFIX_USER + "home";

    /**
     * 门店界面主界面
     */
    public static final String APP_HOME_STORE = PREFIX_STORE + "home";

    // 普通webView
    public static final String WEB_SHOW = PREFIX_STORE + "webShow";


    /*************************************************
     *            代理综合
     ***********************************************/

    //分类选择
    public static final String CHOOSE_CATEGORY = PREFIX_STORE + "store/chooseCategory";
    //微信支付宝行业选择
    public static final String CHOOSE_WX_CATEGORY = PREFIX_STORE + "store/chooseWxAliCategory";
    //传统层级分类
    public static final String TRADITIONAL_CATEGORY = PREFIX_STORE + "traditionalCategory";
    //企业类型选择
    public static final String MERCHANTS_TYPE = PREFIX_STORE + "store/merchantsType";
    //创建门店第1步
    public static final String CREATE_STORE_INFO = PREFIX_STORE + "store/createStoreInfo";
    /**
     * 创建门店第3步
     */
    public static final String CREATE_IDENTITY_INFORMATION = PREFIX_STORE + "store/createIdentityInformation";

    /**
     * 创建门店第4步
     */
    public static final String CREATE_STORE_BANK_INFO = PREFIX_STORE + "store/createStoreBankInfo";

    /**
     * 选择地址
     */
    public static final String CREATE_STORE_ADDRESS = PREFIX_STORE + "store/createStoreAddress";

    /**
     * 创建门店状态展示
     */
    public static final String CREATE_STORE_STATE_SHOW = PREFIX_STORE + "store/createStoreStateShow";

    /*************************************************
     *            代理个人中心相关
     ***********************************************/

    //现金收益
    public static final String CASH = PREFIX_STORE + "cash";
    //我的钱包
    public static final String WALLET = PREFIX_STORE + "wallet/detail";
    //收藏中心
    public static final String FAVORITE_CENTER = PREFIX_STORE + "favoriteCenter";
    //意见反馈
    public static final String FEED_BACK = PREFIX_STORE + "feedBack";
    //重新绑定手机
    public static final String REBIND_PHONE = PREFIX_STORE + "rebindPhone";
    //支付服务
    public static final String PAY_SERVICE = PREFIX_STORE + "payService";

    /*************************************************
     *            代理钱包相关
     ***********************************************/

    //顶级银行
    public static final String TOP_BANK = PREFIX_STORE + "bank/topBank";
    //支行
    public static final String BANK_BRANCH = PREFIX_STORE + "bank/bankBranch";
    //账户类型
    public static final String BANK_ACCOUNT_TYPE = PREFIX_STORE + "bank/bankAccountType";
    //提现列表
    public static final String AGENT_WALLET = PREFIX_STORE + "wallet/agentWallet";
    //银行卡信息
    public static final String BANK_CARD_INFO = PREFIX_STORE + "bankCard/info";
    //银行卡编辑
    public static final String BANK_CARD_EDIT = PREFIX_STORE + "bankCard/edit";
    //提现历史
    public static final String CASH_HISTORY = PREFIX_STORE + "cashHistory";
    //提现记录
    public static final String TRANSFER_LOG = PREFIX_STORE + "transferLog";
    //提现详情
    public static final String TRANSFER_DETAIL = PREFIX_STORE + "transferDetail";

    /*************************************************
     *            代理商城相关
     ***********************************************/

    //商城首页
    public static final String MALL_HOME = PREFIX_STORE + "mallHome";
    //售后中心
    public static final String MALL_AFTER_SALES_CENTER = PREFIX_STORE + "mall/afterSalesCenter";
    //商城订单中心
    public static final String MALL_ORDER_CENTER = PREFIX_STORE + "mall/orderCenter";
    //商城申请售后
    public static final String MALL_APPLY_AFTER_SALES = PREFIX_STORE + "mall/applyAfterSales";
    //商城订单详情
    public static final String MALL_ORDER_DETAIL = PREFIX_STORE + "mall/orderDetail";
    //商城售后原因
    public static final String MALL_APPLY_AFTER_SALES_REASON = PREFIX_STORE + "mall/afterSalesReason";
    //商城商品详情
    public static final String MALL_GOODS_DETAIL = PREFIX_STORE + "mallGoodsDetail";
    /**
     * Resolves to "/StoreClient/mcMallGoodsDetail", which is a different string from
     * MALL_GOODS_DETAIL ("/StoreClient/mallGoodsDetail"). The two are therefore separate routes,
     * and each needs its own registered destination.
     */
    public static final String MC_MALL_GOODS_DETAIL = PREFIX_STORE + "mcMallGoodsDetail";
    //商城商品评论
    public static final String EVALUATE_LIST = PREFIX_STORE + "evaluate/list";
    //商城商品评论中心
    public static final String EVALUATE_CENTER = PREFIX_STORE + "evaluate/center";
    //商城商品评论发表
    public static final String INSERT_MALL_EVALUATE = PREFIX_STORE + "evaluate/insert";
    //服务评论发表
    public static final String INSERT_SERVICE_EVALUATE = PREFIX_STORE + "evaluate/insertService";
    //商城购物车
    public static final String SHOP_CART = PREFIX_STORE + "shopCart";
    //商城填写订单
    public static final String MALL_FILL_ORDER = PREFIX_STORE + "mall/fillOrder";
    //选择物流
    public static final String CHOOSE_LOGISTICS = PREFIX_STORE + "chooseLogistics";
    //物流详情
    public static final String LOGISTICS_INFO = PREFIX_STORE + "logisticsInfo";

    // 首页散码商品 商品详情
    public static final String RE_GOODS_LIST = PREFIX_STORE + "reGoodsList";
    // 商品图片详情
    public static final String GOODS_PHOTO_DETAIL = PREFIX_STORE + "goodsPhotoDetail";
    // 散码商品图片详情
    public static final String GOODS_IMAGE_DETAIL_H5 = PREFIX_STORE + "goodsImageDetailH5";
    // 客服
    public static final String CUSTOMER_SERVICE = PREFIX_STORE + "customerService";


    /*************************************************
     *            代理店铺相关
     ***********************************************/
    //店铺列表管理
    public static final String STORE_LIST_MANAGE = PREFIX_STORE + "storeListManage";
    //附加卡
    public static final String ADDITION_CARD_LIST = PREFIX_STORE + "terminal/additionCardList";
    //广播检测
    public static final String LOUDSPEAKER_DETECTION = PREFIX_STORE + "terminal/loudspeakerDetection";
    //终端设置
    public static final String TERMINAL_SETTING = PREFIX_STORE + "terminal/setting";
    //显示卡片
    public static final String SHOW_TERMINAL_CARD = PREFIX_STORE + "terminal/showCard";
    //创建子门店
    public static final String CREATE_SUB_STORE = PREFIX_STORE + "createSubStore";
    //店铺信息管理
    public static final String STORE_INFO_MANAGE = PREFIX_STORE + "storeInfoManage";
    //店铺视频管理
    public static final String STORE_VIDEO_MANAGE = PREFIX_STORE + "storeVideoManage";
    // 短视频简单播放
    public static final String SIMPLE_PLAYER = PREFIX_STORE + "simplePlayer";
    //短视频影像基础功能
    public static final String STORE_SAVE_VIDEO = PREFIX_STORE + "storeSaveVideo";
    //商品列表
    public static final String GOODS_LIST = PREFIX_STORE + "goodsList";
    //展示商品列表
    public static final String STORE_GOODS_LIST = PREFIX_STORE + "storeGoodsList";
    //附近门店列表
    public static final String NEAR_STORE_LIST = PREFIX_STORE + "nearStoreList";

    /*************************************************
     *            代理账户资产相关
     ***********************************************/
    //终端收益
    public static final String INCOME_OVERVIEW = PREFIX_STORE + "incomeOverview";
    //终端收益详情
    public static final String INCOME_DETAIL = PREFIX_STORE + "incomeDetail";
    //单个终端收益
    public static final String SINGLE_INCOME = PREFIX_STORE + "singleIncome";
    //单个终端收益详情
    public static final String SINGLE_INCOME_DETAIL = PREFIX_STORE + "singleIncomeDetail";
    //今日收益
    public static final String TODAY_INCOME = PREFIX_STORE + "todayIncome";
    //商城收益
    public static final String MALL_EARNINGS = PREFIX_STORE + "mallEarnings";
    //转入消费金
    public static final String TRANSFER_INTEGRAL = PREFIX_STORE + "transferIntegral";

    /*************************************************
     *            智能中心相关
     ***********************************************/
    //智能首页
    public static final String INTELLIGENT_HOME = PREFIX_STORE + "intelligent/home";
    //智能
    public static final String SMART_INVENTORY = PREFIX_STORE + "intelligent/smartInventory";
    //智能
    public static final String CHECK_UP_ACCOUNT = PREFIX_STORE + "checkUpAccount";
    //智能
    public static final String CUSTOM_QUERY_CHECK_UP_ACCOUNT = PREFIX_STORE + "customQueryCheckUpAccount";
    // 个人中心
    public static final String AGENT_SERVICE = PREFIX_STORE + "agent/myService";
    //客服中心
    public static final String STORE_SERVICE = PREFIX_STORE + "storeService";
    //员工登录
    public static final String TELLER_LOGIN = PREFIX_STORE + "teller/login";
    //员工信息
    public static final String TELLER_INFO = PREFIX_STORE + "teller/info";
    //微信支付宝绑定
    public static final String WEB_BIND_ALI_PAY = PREFIX_STORE + "webBindAliPay";
    //消费金转入
    public static final String STORE_INTEGRAL_PAY = PREFIX_STORE + "integralPay";

    /*************************************************
     *            二维码点餐相关
     ***********************************************/
    public static final String O2O_STORE_SETTING = PREFIX_STORE + "o2oStoreSetting";
    // 预约订单
    public static final String O2O_ORDER_CENTER = PREFIX_STORE + "o2oOrderCenter";
    // 回复评论
    public static final String O2O_REPLY_COMMENT = PREFIX_STORE + "o2oReplyComment";
    // 二维码点餐后台订单
    public static final String QR_ORDER_RECORD = PREFIX_STORE + "qrOrderRecord";

    /*************************************************
     *            商家微包激活相关
     ***********************************************/
    //代理微包服务入口
    public static final String ACTIVATE_SERVICE = PREFIX_STORE + "activate/agentForService";
    //激活信息
    public static final String ACTIVATE_INFO = PREFIX_STORE + "activate/info";
    //代理微包服务记录
    public static final String ACTIVATE_SERVICE_LOG = PREFIX_STORE + "activate/agentForServiceLog";

    /*************************************************
     *            收银台相关路由
     ***********************************************/
    //微包收银台
    public static final String CASHIER_DESK = PREFIX_STORE + "cashier/desk";
    //快捷收款
    public static final String QUICK_COLLECTION = PREFIX_STORE + "cashier/quickCollection";
    //快捷收款购物车
    public static final String SELECT_CASHIER_GOODS = PREFIX_STORE + "cashier/selectGoods";
    //快捷收款订单结果
    public static final String BAR_CODE_PAY_RESULT = PREFIX_STORE + "cashier/payResult";
    //快捷收款订单记录
    public static final String BAR_CODE_PAY_RECORD = PREFIX_STORE + "cashier/payRecord";
    //快捷收款付款码
    public static final String BAR_CODE_QR_PAY = PREFIX_STORE + "cashier/qrPay";
    //商户扫一扫
    public static final String STORE_QR_PAY = PREFIX_STORE + "store/qrPay";
    //订单修改
    public static final String BAR_CODE_MANAGE = PREFIX_STORE + "barCode/manage";
    //选择条码商品
    public static final String BAR_CODE_CHOOSE_GOODS = PREFIX_STORE + "barCode/chooseBarCodeGoods";
    //订单编辑
    public static final String BAR_CODE_EDIT_GOODS = PREFIX_STORE + "barCode/editGoods";
    //代金券列表
    public static final String CHOOSE_COUPON = PREFIX_STORE + "coupon/choose";
    //代金券详情
    public static final String COUPON_INFO = PREFIX_STORE + "coupon/info";

    //提额相关
    //升级提额
    public static final String UPGRADE_SERVICE = PREFIX_STORE + "upgradeService";
    //升级提额确认提额
    public static final String UPGRADE_CONFIRM_INFO = PREFIX_STORE + "upgradeConfirmInfo";

    //发现
    public static final String DISCOVERY = PREFIX_STORE + "discovery";


    /**
     * AppClient  path 前缀
     */
    private static final String PREFIX_COMMENT = "/AppClient/";

    /**
     * Resolves to "/AppClient/search", the only route in the AppClient group. Note that
     * PREFIX_COMMENT and PREFIX_CORE_COMMENT differ in both name and value, so SEARCH is not in
     * the CoreComment group.
     */
    public static final String SEARCH = PREFIX_COMMENT + "search";


}
