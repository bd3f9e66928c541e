/*
 * Gathers the app's shared constant values in one holder class, split by purpose into nested
 * classes. The groups are string keys (Keys, the top-level web socket key and an action name in
 * Actions), integer result codes, sort-direction words, goods-request options and server endpoint
 * paths. API_PREFIX lists the leading path segment of each server module, each ending in a slash.
 * API lists full relative paths, most of which begin with one of those prefixes. Nothing here
 * computes anything or holds changing state: every member is a static final literal that other
 * classes read directly, and several simple names recur across the nested classes, so references
 * must be qualified.
 */
package com.pellatra.core.comment;

/**
 * Each field is a static final String or int set from a literal, so Java treats it as a
 * compile-time constant and copies its value into every class that reads it. After a value here
 * changes, the classes that use it must be recompiled as well, or they keep the old value.
 */
public class CoreConstants {

    //WebSocket返回数据
    public static final String WEB_SOCKET_DATA = "web_socket_data";

    /**
     * Holds action name strings. Its one value carries an action_ prefix, which no value in Keys
     * uses, so it cannot equal any key string.
     */
    public static final class Actions {
        public static final String WX_PAY = "action_wx_pay";
    }

    /**
     * Holds string names under which values are passed or stored; no two constants in this class
     * share a value. Most values are the lowercase, underscore-joined form of the constant name,
     * so GOODS_ID gives goods_id. Several differ, though, and Java string equality is
     * case-sensitive, so always match against the value rather than the name when a key is written
     * elsewhere as a literal.
     */
    public static final class Keys {


        public static final String UPGRADE_INFO = "upgrade_info";

        /**
         * Shares its simple name with API.VERIFY_AGAIN, which holds the endpoint path
         * userverify/userUpdate instead. A static import of both nested classes' members would
         * make the bare name ambiguous wherever it is used, so refer to this one as
         * Keys.VERIFY_AGAIN.
         */
        public static final String VERIFY_AGAIN = "verify_again";

        public static final String VID = "vid";
        public static final String COVER = "cover";

        public static final String IS_WX = "is_wx";

        /**
         * Shares its simple name with API.WX_CATEGORY, a path string. ResultCode.WxCategory (119)
         * is an int with a near-identical name, so each must be read through its own nested class.
         */
        public static final String WX_CATEGORY = "wx_category";

        public static final String TOP_BANK = "top_bank";

        public static final String DEL_BANK_CARD_IDS = "del_bank_card_ids";

        public static final String BANK_CARD = "bank_card";

        /**
         * The simple name CATEGORY also appears in API_PREFIX, and as Category in ResultCode (113)
         * and GoodsRequest (3). These are unrelated values, two of them ints, so the qualifying
         * class decides which one a reference means.
         */
        public static final String CATEGORY = "category";

        public static final String BRAND_ID = "brand_id";

        public static final String EDIT_GOODS = "edit_goods";

        public static final String COMMENT = "comment";

        public static final String POSITION = "position";

        public static final String ALL_GOODS = "all_goods";


        public static final String SINGLE_SELECT = "single_select";
        public static final String CREATE_QR_CODE = "create_qr_code";

        public static final String REFRESH_USER_INFO = "refresh_user_info";

        /**
         * ID gives id while IDS further down gives ids. The two values differ by one letter, so a
         * writer using one and a reader using the other would not match.
         */
        public static final String ID = "id";


        public static final String NEED_LOC = "need_loc";

        public static final String PHOTO_URL = "photo_url";

        public static final String SCAN_CREATE = "scan_create";

        public static final String BANK_BRANCH = "bank_branch";

        public static final String IS_CLEAR = "is_clear";

        public static final String AREA_ID = "area_id";

        public static final String ALI_CATEGORY = "ali_category";

        public static final String AREA = "area";

        public static final String AREA_LEVEL = "area_level";

        public static final String NAME = "name";
        public static final String ORDER_STATE = "order_state";

        public static final String ORDER_STATE_LIST = "order_state_list";

        /**
         * Apply and ReApply break the upper-case naming of the other keys, but they are ordinary
         * constants, and their values apply and re_apply still follow the lowercase underscore
         * form.
         */
        public static final String Apply = "apply";
        public static final String ReApply = "re_apply";
        /**
         * REFRESH holds requestList, which matches neither its own name nor the lowercase
         * underscore form of its neighbours. Any literal used elsewhere to meet it must be
         * requestList exactly, with that capital L.
         */
        public static final String REFRESH = "requestList";

        public static final String ADDRESS_DATA = "address_data";

        public static final String EDIT_ADDRESS = "edit_address";

        public static final String CHOOSE_ADDRESS = "choose_address";

        public static final String CART_IDS = "cart_ids";

        public static final String TO_CART = "to_cart";

        public static final String COUPON = "coupon";

        public static final String GOODS = "goods";

        public static final String GOODS_ID = "goods_id";

        public static final String STATE = "state";

        public static final String ONLINE_GOODS = "online_goods";

        public static final String CAN_USE_INTEGRAL = "can_use_integral";

        public static final String INTEGRAL_GOODS = "integral_goods";

        public static final String PAY_PRICE = "pay_price";

        public static final String SERVICE_PAY = "service_pay";

        public static final String FINAL_PAY_PRICE = "final_pay_price";

        public static final String BUY_NOW = "buy_now";

        public static final String PAY_IDS = "pay_ids";

        public static final String STORE_ID = "store_id";

        public static final String PAGE = "page";

        public static final String BAR_CODE_PAY_RESULT = "bar_code_pay_result";

        public static final String HIDE_BACK = "hide_back";

        public static final String GOODS_PRICE = "goods_price";
        public static final String ORDER_NUMBER = "order_number";
        public static final String PAY_STORE_INFO = "pay_store_info";
        public static final String GOODS_NAME = "goods_name";

        public static final String PAY_TYPE = "pay_type";

        public static final String PAY_FREIGHT = "pay_freight";
        public static final String PAY_ORDER_ID = "pay_order_id";
        public static final String PICKUP_TYPE = "pickup_type";
        public static final String O2O_PAY = "o2o_pay";

        public static final String REASON = "reason";

        public static final String BULLETIN_ID = "bulletin_id";

        /**
         * BULLETIN_SHOW_TIMES and BULLETIN_SHOW_LAST_TIME share the bulletin_show_ stem but are
         * separate strings, as are the check_bulletin_, check_apk_ and zip_ last-time keys below;
         * a value put under one is not reachable under another.
         */
        public static final String BULLETIN_SHOW_TIMES = "bulletin_show_times";

        public static final String BULLETIN_SHOW_LAST_TIME = "bulletin_show_last_time";

        public static final String WEB_CONTENT = "web_content";

        public static final String CHECK_BULLETIN_LAST_TIME = "check_bulletin_last_time";

        public static final String CHECK_APK_LAST_TIME = "check_apk_last_time";

        public static final String ZIP_LAST_TIME = "zip_last_time";


        public static final String PROVINCE = "province";

        public static final String CITY = "city";

        public static final String DISTRICT = "district";

        public static final String SHIP_COMPANY = "ship_company";

        public static final String ORDER_ITEM_DATA = "order_item_data";

        public static final String SHOW_BACK = "show_back";

        public static final String TYPE = "type";
        public static final String ORDER_DATA = "order_data";


        public static final String PAY_RESULT_TAG = "pay_result_tag";

        /**
         * POI holds poi_data, not poi. ResultCode.POI (125) is an int with the same simple name.
         */
        public static final String POI = "poi_data";

        public static final String IMAGE_URL = "image_url";

        public static final String EDIT = "edit";

        public static final String EXTRA_PARAM = "extra_param";

        public static final String INTEGRAL_COUNT = "integral_count";

        public static final String TITLE = "title";

        /**
         * Keeps its value in upper case as LAT_LON, unlike the separate latitude and longitude
         * keys further down. Because string comparison is case-sensitive, lat_lon would not match
         * it.
         */
        public static final String LAT_LON = "LAT_LON";

        public static final String IDS = "ids";

        public static final String DATE = "date";

        public static final String INDICATOR_INDEX = "indicator_index";

        public static final String INNER_TAB_INDEX = "inner_tab_index";

        public static final String ACCOUNT_TYPE = "account_type";

        /**
         * Value is isChoose in camel case, not is_choose like the other is_ keys such as is_wx,
         * is_clear and is_agent.
         */
        public static final String IS_CHOOSE = "isChoose";

        public static final String SEARCH_TYPE = "search_type";

        public static final String CASH_TYPE = "cash_type";

        public static final String SETTLEMENT_TYPE = "settlement_type";
        public static final String SHOW_CONFIRM = "show_confirm";

        public static final String IS_AGENT = "is_agent";
        public static final String LOCAL_VIDEO = "local_video";
        public static final String TAB_INDEX = "tab_index";
        public static final String TERMINAL_INFO = "terminal_info";
        public static final String TEAM_TYPE = "team_type";
        public static final String ACTIVATE_INFO = "activate_info";
        public static final String SHOW_FANS = "show_fans";
        public static final String TELLER_MANAGE = "teller_manage";
        public static final String TELLER = "teller";
        public static final String PLAY_POSITION = "play_position";
        /**
         * The key o2o_orderform is a different string from API_PREFIX.O2O_ORDERFORM, which holds
         * the path segment o2oorderform/ with no underscores and a trailing slash.
         */
        public static final String O2O_ORDERFORM = "o2o_orderform";
        public static final String TEAM_STORE = "team_store";
        public static final String SUB_STORE = "sub_store";
        public static final String VIDEO_PATH = "video_path";
        public static final String STORE = "store";
        public static final String STORE_PAY = "store_pay";
        public static final String BIND_KEY = "bind_key";
        public static final String DEVICE_NAME = "device_name";
        /**
         * TRUE_OR_FALSE and BOOLEAN_VALUE are two distinct strings, so code that puts a flag under
         * one and reads it under the other would not find it.
         */
        public static final String TRUE_OR_FALSE = "true_or_false";
        public static final String BOOLEAN_VALUE = "boolean_value";
        public static final String CATEGORY_ID = "category_id";
        public static final String PARENT_ID = "parent_id";
        public static final String HIS_CATEGORY_ID = "his_category_id";
        public static final String STORE_CATEGORY = "store_category";
        public static final String IS_PACKAGE = "is_package";
        /**
         * CART holds the upper-case value CART. It is a separate key from cart_ids and to_cart,
         * and from a lowercase cart, which no key here holds.
         */
        public static final String CART = "CART";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String SUB_ORDER = "sub_order";
        public static final String TAG = "tag";
        public static final String TRANSFER_DETAIL = "transfer_detail";
        /**
         * URL holds _url with a leading underscore; it is the only key in this class whose value
         * starts with one.
         */
        public static final String URL = "_url";
    }


    /**
     * Integer codes run from 100 to 131, one per constant, rising by one in declaration order with
     * no gaps or repeats. That makes 32 codes, and the next unused value after the last is 132.
     * Only the numbers matter when two codes are compared; the mixed naming styles below carry no
     * meaning.
     */
    public static final class ResultCode {
        public static final int EditAddress = 100;
        public static final int AddAddress = 101;
        public static final int ChooseAddress = 102;
        public static final int RefreshCart = 103;
        public static final int Coupon = 104;
        public static final int Reason = 105;
        public static final int RefreshRefund = 106;
        public static final int Pay = 107;
        public static final int refreshOrder = 108;
        public static final int RefreshUserInfo = 109;
        public static final int Refresh = 110;
        public static final int Close = 111;
        public static final int BankCard = 112;
        public static final int Category = 113;
        public static final int MAIN_PHOTO = 114;
        public static final int DETAIL_PHOTO = 115;
        public static final int AddGoods = 116;
        public static final int EditGoods = 117;
        public static final int LoginPass = 118;
        public static final int WxCategory = 119;
        public static final int AliCategory = 120;
        public static final int TopBank = 121;
        public static final int BankBranch = 122;
        public static final int Type = 123;
        public static final int ShipCompany = 124;
        public static final int POI = 125;
        public static final int SEND_LOCATION = 126;
        /**
         * Differs from Refresh (110) only by the case of its first letter. Java names are
         * case-sensitive, so both exist side by side with different values, and a check against
         * one does not catch the other.
         */
        public static final int refresh = 127;
        public static final int CancelLogin = 128;
        /**
         * ResultCode.DEL_BANK_CARD is the int 129, while API.DEL_BANK_CARD is the path
         * userbankcard/delete and Keys.DEL_BANK_CARD_IDS is del_bank_card_ids. They share a stem
         * but not a type or value.
         */
        public static final int DEL_BANK_CARD = 129;
        public static final int Ids = 130;
        public static final int Bar_code_qr_pay_success = 131;
    }

    /**
     * Lowercase sort-direction words, asc and desc, are the only two values. A capitalised ASC
     * would be a different string.
     */
    public static final class OrderKey {
        public static final String ASC = "asc";
        public static final String DESC = "desc";
    }

    /**
     * Key is a string name, while Area, Category and Store are int options. The numbers 1, 3 and 8
     * are distinct but not consecutive, so they cannot be reached by counting or looping and must
     * be referenced by name.
     */
    public static final class GoodsRequest {
        /**
         * GoodsKey is in mixed case and is not among the lowercase underscore values in Keys, so
         * it cannot collide with any of them.
         */
        public static final String Key = "GoodsKey";
        public static final int Area = 1;
        public static final int Category = 3;
        public static final int Store = 8;
    }

    /**
     * Every value ends with a slash and none starts with one, so appending an action name gives a
     * path in the same form as the API entries. For example, SHORT_VIDEO plus list gives
     * videoshortinfo/list, which equals API.SHORT_VIDEO_LIST, and USER_ADDRESS plus delete gives
     * useraddress/delete, equal to API.DEL_ADDRESS.
     */
    public static final class API_PREFIX {
        public static final String USER = "user/";
        public static final String USER_MESSAGE = "usermessage/";
        public static final String SELLER_STORE = "sellerstore/";
        public static final String SELLER_STORE_CLASS = "sellerstoreclass/";
        /**
         * system_inform/ keeps its underscore; API.MESSAGE_CHECK_INFORM starts with it, but
         * API.APP_PATCH starts with system/, which is a different segment.
         */
        public static final String SYSTEM_INFORM = "system_inform/";
        public static final String FLOOR = "appfloormanagement/";
        public static final String INFO = "info/";
        public static final String USER_VERIFY = "userverify/";
        public static final String ORDER_FORM = "orderform/";
        public static final String GOODS_CART = "goodscart/";
        public static final String GOODS_CLASS = "goodsclass/";
        public static final String GOODS = "goods/";
        public static final String USER_ADDRESS = "useraddress/";
        /**
         * This prefix holds a capital C. API.COUPON_LIST and API.GET_COUPON start with the same
         * mixed-case segment, and a lowercase usercoupon/ would be a different string.
         */
        public static final String USER_COUPON = "userCoupon/";
        public static final String USER_WALLET = "userwallet/";
        public static final String UPLOAD = "upload/";
        public static final String ORDERFORM_CASH = "orderformcash/";
        public static final String GB_AREA = "gbarea/";
        public static final String ORDERFORM_INTEGRAL_PAY = "orderformintegralpay/";
        public static final String ORDERFORM_COMMENT = "orderformcomment/";
        public static final String ORDERFORM_RETURN = "orderformreturn/";
        public static final String LOG = "log/";
        public static final String ADVERT = "appadvertmanagement/";
        public static final String CATEGORY = "category/";
        public static final String SELLER_STORE_NEW = "sellerstoreotherapply/";
        public static final String AGENT_INFO = "agentinfo/";
        public static final String BANK_CARD = "userbankcard/";
        public static final String BANK_LIST = "banklist/";
        public static final String BAR_CODE_CLASS = "barcodeclass/";
        public static final String BAR_CODE_STORE = "barcodestore/";
        /**
         * BAR_CODE_CASHIER and BAR_CODE_TELLER (barcodecashierop/) differ only by the op suffix,
         * and the slash makes neither a prefix of the other.
         */
        public static final String BAR_CODE_CASHIER = "barcodecashier/";
        public static final String ACTIVATE = "useractivateservice/";
        public static final String BAR_CODE_ORDER = "barcodeorderform/";
        public static final String SHORT_VIDEO = "videoshortinfo/";
        public static final String GOODS_CONFIG = "goods_config/";
        public static final String LOGISTICS = "logistics/";
        public static final String AREA = "area/";
        /**
         * Because the trailing slash is part of the value, order/ is not a prefix of orderform/ or
         * orderformreturn/. Paths such as API.BUYER_CANCEL_REFUND and
         * API.REPEAT_APPLY_ORDER_REFUND start with it.
         */
        public static final String ORDER = "order/";
        /**
         * SMS is the one prefix made of two segments. API.CASH_SMS, API.SEND_FORGET_SMS and
         * API.SEND_REG_SMS each begin with it, so SMS plus reg gives smscode/send/reg.
         */
        public static final String SMS = "smscode/send/";
        public static final String TRANSFER = "usertransfinfo/";
        public static final String O2O_ORDERFORM = "o2oorderform/";
        public static final String VIDEO_COLLECTION = "videoshortcollect/";
        public static final String VIDEO_COMMENT = "videoshortcomment/";
        public static final String O2O_GOODS_CART = "o2ogoodscart/";
        public static final String IOT_WIFI_LOUDSPEAKER = "iotwifiloudspeaker/";
        public static final String O2O_STORE_CONFIG = "o2ostoreconfig/";
        public static final String BAR_CODE_TELLER = "barcodecashierop/";
        public static final String O2O_STORE_COLLECTION = "sellerstorecollect/";
        public static final String USER_NOTICE = "usernotice/";
        public static final String O2O_STORE_VIEW_HISTORY = "sellerstorebrowsinghistory/";
        public static final String MALL_STORE = "mallstore/";
        public static final String O2O_CANCEL_REASON = "o2oordercanceloption/";
        /**
         * API.SETTLEMENT_LOG is the entry that begins with this segment, orderformother/.
         */
        public static final String MALL_LOG = "orderformother/";
        public static final String DWD = "dwdBusiness/";
        public static final String O2O_REPLACE_MENTORDER_INFO = "replacementorderinfo/";
        public static final String O2O_APPLY_RIDER_APPROVE = "o2osubstoreopenriderapprove/";
    }

    /**
     * Holds relative endpoint paths, none with a leading slash. Most start with an API_PREFIX
     * value, but the lcsw/, createuser/, areaprice/ and system/ paths have no matching prefix
     * constant and exist here only in full.
     */
    public static final class API {
        public static final String APP_SHARE = "user/userShare";//获取分销二维码
        public static final String REGISTER = "user/register";//用户注册
        public static final String LOGIN = "user/login";//用户登录
        public static final String INDEX_MSG = "info/laterStoreAndStartUserNotice";//首页获取店铺公告及有没有代理商接口
        public static final String CHANGE_VOLUME = "sellerstoreotherapply/volumeControl";//TOB门店修改音量
        public static final String INTEGRAL_CONSUME_LOG = "log/payIntegralLog"; //获取积分使用流水接口
        public static final String LITTLE_MICRO_LOG = "log/vUserProLog"; //获取小微商赠送记录接口
        public static final String PAYMENT_FOR_GOODS_INCOME = "userwallet/goodsRevenueList"; //获取用户购物钱包充值记录
        public static final String MY_PROMOTE_STORE = "sellerstoreotherapply/proMchList"; //获取用户推广门店列表接口
        public static final String MANAGE_STORE_LIST = "sellerstoreotherapply/storeList"; //获取用户管理门店列表接口
        public static final String TEAM_STORE_DETAIL = "sellerstoreotherapply/storeDetail"; //获取子门店详情和团队总积分
        public static final String SHARE_INTEGRAL_LOG = "log/avgIntegralLog"; //获取全体分享积分获得流水接口
        public static final String THAW_INTEGRAL_LOG = "log/unfreezeIntegralLog"; //获取积分解冻分享流水接口
        public static final String BIND_TERMINAL_CARD = "sellerstoreotherapply/bindTerminal"; //获取门店绑定设备信接口
        public static final String BIND_TERMINAL_LOUDSPEAKER = "sellerstoreotherapply/setLoudspeakerId"; //获取门店绑声音播放器接口
        public static final String BIND_TERMINAL_PRINTER = "sellerstoreotherapply/bindTerminalPrint"; //绑定小票打印器接口
        /**
         * Bind and unbind paths pair up under sellerstoreotherapply/: bindTerminal with
         * unbindTerminal, bindTerminalPrint with unbindTerminalPrint, and bindAdditionalTerminal
         * with unbindAdditionalTerminal. The loudspeaker pair instead uses setLoudspeakerId and
         * delLoudspeakerId.
         */
        public static final String UNBIND_TERMINAL_CARD = "sellerstoreotherapply/unbindTerminal"; //获取门店解绑设备信接口
        public static final String UNBIND_TERMINAL_PRINTER = "sellerstoreotherapply/unbindTerminalPrint"; //解绑小票打印器接口
        public static final String TERMINAL_LIST = "sellerstoreotherapply/terminalList"; //获取门店绑定设备列表信息接口
        public static final String DEL_TERMINAL = "sellerstoreotherapply/delLoudspeakerId"; //删除门店声音播放器
        public static final String BIND_TERMINAL_ADDITIONAL_CARD = "sellerstoreotherapply/bindAdditionalTerminal";//绑定零钱码设备
        public static final String UNBIND_TERMINAL_ADDITIONAL_CARD = "sellerstoreotherapply/unbindAdditionalTerminal"; //获取门店解绑定零钱码设备信接口
        public static final String TERMINAL_ADDITIONAL_CARD_LIST = "sellerstoreotherapply/additionalTerminalList"; //获取附属设备列表信息接口
        public static final String BIND_ALI_INFO = "user/aliPayInfo"; //获取支付宝是否绑定接口
        public static final String BIND_ALI = "user/aliPayBind"; //获取绑定支付宝接口
        public static final String WX_BIND = "user/wx_bind";//绑定微信
        public static final String WX_CHECK = "user/wx_check";//检查微信绑定
        public static final String UNBIND_WX = "user/unxBindWx";//解绑
        /**
         * The ALI top and sub category paths sit under sellerstore/aliClass/, one ending in top
         * and the other in subList. WX_TOP_CATEGORY uses sellerstore/wxClass/top in the same form.
         */
        public static final String ALI_TOP_CATEGORY = "sellerstore/aliClass/top";
        public static final String ALI_CATEGORY = "sellerstore/aliClass/subList";
        public static final String WX_TOP_CATEGORY = "sellerstore/wxClass/top";
        public static final String WX_CATEGORY = "sellerstore//wxClass/subList";

        public static final String ALLOWED_COUPON = "orderform/allowedCoupon";// 获取该订单可使用的券接口

        public static final String CREATE_SUB_STORE = "sellerstoreotherapply/createStore";//子门店注册接口

        public static final String CHECK_STORE_NAME = "sellerstoreotherapply/checkName";//检查子门店名称接口

        public static final String CHECK_SCAN_CODE = "sellerstoreotherapply/checkQcode";//检查二维码接口

        public static final String SUB_STORE_CREATE_TERMINAL = "sellerstoreotherapply/createTerminal";//子门店注册子设备接口

        public static final String SUB_STORE_TERMINAL_LIST = "sellerstoreotherapply/terminalListBySubStoreId";//子门店子设备接口

        public static final String UPDATE_SUB_STORE = "sellerstoreotherapply/updateStore";//子门店修改接口

        public static final String BAR_CODE_PAY_RECORDS = "barcodeorderform/orderRecords";//获取当面付邀友流水接口

        public static final String AFTER_SALE_REASON = "orderformreturn/reason";//退货原因列表
        public static final String SHIP_COMPANY_LIST = "orderformreturn/shipCodeList";//退货物流公司列表
        public static final String BUYER_SET_SHIP = "orderformreturn/updateShipCode"; /*填写物流运单号接口*/

        public static final String QR_INTEGRAL_ORDER = "orderformintegralpay/list";

        public static final String QR_ORDER_LIST = "lcsw/listPay";

        public static final String USER_INFO = "user/info";//用户信息
        /**
         * The update path nests under the read path: user/info/update extends user/info by one
         * segment, so a match on the exact string user/info does not also take the update call.
         */
        public static final String UPDATE_USER_INFO = "user/info/update";//修改用户信息
        public static final String UPGRADE_LOG = "log/upgradeIntegralLog";//获取进阶积分流水接口
        public static final String RECOMMEND_UPGRADE_LOG = "log/directUpgradeIntegralLog";//获取直推进阶积分流水接口
        public static final String SINGLE_ASSETS_LOG = "log/dayIncome";//获取单店每日资产列表
        public static final String SINGLE_ASSETS_DAY_LOG = "log/dayIncomeDetail";//获取某天资产详情
        public static final String AGENT_LOG = "log/agentCashIntegralLog";//获取代理商每日团队积分现金流水接口
        public static final String AGENT_UPGRADE_LOG = "log/agentUpgradeIntegralLog";//获取代理商每日开店获得的进阶积分流水接口
        /**
         * Each statistic path is its plain counterpart with New appended. log/agentCashIntegralLog
         * becomes log/agentCashIntegralLogNew, and AGENT_UPGRADE_STATISTIC_LOG does the same for
         * AGENT_UPGRADE_LOG.
         */
        public static final String AGENT_STATISTIC_LOG = "log/agentCashIntegralLogNew";//获取代理商每日团队积分现金流水统计接口
        public static final String AGENT_UPGRADE_STATISTIC_LOG = "log/agentUpgradeIntegralLogNew";//获取代理商每日开店获得的进阶积分流水统计接口
        public static final String EVERYDAY_ASSETS_LOG = "log/totalAssets";//获取每日资产流水
        public static final String CASH_CONSUME_LOG = "log/cashIntegralLog"; //获取现金消费收益

        public static final String TRANSFER_INTEGRAL = "usertransfinfo/apply";//申请转账
        public static final String TRANSFER_APPLY_LIST = "usertransfinfo/applyList";//转账申请列表
        public static final String TRANSFER_DEAL = "usertransfinfo/processOrder";//处理转账
        public static final String TRANSFER_LIST = "usertransfinfo/transfList";//转出列表
        public static final String TRANSFER_RECEIVE_LIST = "usertransfinfo/reciveList";//转入列表

        public static final String COUPON_LIST = "userCoupon/list";//优惠券列表
        public static final String ADDRESS_LIST = "useraddress/list";//地址列表
        public static final String DELETE_CART_LIST = "goodscart/delete";//删除购物车列表
        public static final String CART_LIST = "goodscart/list";//购物车列表
        public static final String CART_GOODS_COUNT = "goodscart/goodsCount";//购物车商品数量
        public static final String UPDATE_CART = "goodscart/update";//修改购物车商品
        public static final String ADD_CART = "goodscart/save";//加入购物车
        public static final String AREA = "gbarea/listAreaByParentId";//地址筛选三级列表
        public static final String ADD_BANK_CARD = "userbankcard/save";//添加银行卡
        public static final String BANK_CARD_LIST = "userbankcard/list";//银行卡列表
        public static final String TOP_BANK_LIST = "banklist/listTop";//常用银行卡列表
        public static final String DEL_BANK_CARD = "userbankcard/delete";//删除银行卡
        public static final String BANK_BRANCH = "banklist/querySubBank";//获取支行列表
        public static final String CASH_LOG = "orderformcash/list";//现金流水列表

        public static final String UPDATE_BANK_CARD = "userbankcard/update";//修改银行卡
        public static final String CASH_SMS = "smscode/send/cash";//修改银行卡前获取验证码接口
        public static final String APPLY_CASH = "orderformcash/apply";//申请提现接口

        public static final String UPGRADE_PAY = "createuser/upLevel";//申请进阶
        public static final String GET_MAKER_MEMBER = "createuser/price";//申请信息

        public static final String AGENT_SELF_INFO = "agentinfo/info";//代理商信息
        public static final String AGENT_MY_STORE = "agentinfo/myStoreList";//代理商门店列表
        public static final String AGENT_MY_SERVICE = "agentinfo/myAreaService";//代理商相应区域列表
        public static final String APPLY_AGENT = "agentinfo/save";//申请代理商

        public static final String GET_STORE_INFO = "sellerstore/info"; //商品的店铺聚合
        public static final String GET_MY_STORE_INFO = "sellerstore/selfInfo"; //自己店铺信息
        public static final String DEL_ADDRESS = "useraddress/delete";//删除地址
        public static final String UPDATE_ADDRESS = "useraddress/update";//修改地址
        public static final String ADD_ADDRESS = "useraddress/save";//添加地址
        public static final String CHANGE_COLLECT_O2O_SOTRE = "sellerstorecollect/save";//收藏发货门店
        public static final String COLLECT_O2O_SOTRE_LIST = "sellerstorecollect/list";//收藏发货门店列表
        public static final String USER_VIEW_STORE_FOOTPRINT = "sellerstorebrowsinghistory/list";//用户浏览门店的足迹列表
        public static final String MALL_SERVICE = "mallstore/storeServiceList";//商家服务列表

        public static final String DEFAULT_ADDRESS = "useraddress/defaultAddress";//默认地址

        public static final String FORGET_PASSWORD = "user/forgetPassword";//修改密码
        public static final String REBIND_PHONE = "user/updateUsername";//重绑手机号
        public static final String GET_COUPON = "userCoupon/takeCoupon";//获取优惠券
        public static final String BAR_CODE_CONFIRM_ORDER = "barcodeorderform/order";//前台下当面付订单
        public static final String BAR_CODE_PAY_QR = "barcodeorderform/qrcodepay";//前台获取当面付支付二维码
        public static final String BAR_CODE_PAY = "barcodeorderform/barcodepay";
        public static final String BAR_CODE_GOODS_LIST = "barcodestore/list";
        public static final String BAR_CODE_CATEGORY_LIST = "barcodeclass/list";
        public static final String DEL_BAR_CODE_GOODS = "barcodestore/delete";
        public static final String BULLETIN_LIST = "usernotice/list";
        public static final String DELETE_BAR_CODE_CATEGORY = "barcodeclass/delete";
        public static final String UPDATE_BAR_CODE_CATEGORY = "barcodeclass/update";
        public static final String ADD_BAR_CODE_CATEGORY = "barcodeclass/save";
        public static final String UPDATE_BAR_CODE_GOODS = "barcodestore/update";
        public static final String ADD_BAR_CODE_GOODS = "barcodestore/save";
        public static final String QUERY_BAR_CODE_GOODS_BY_CODE = "barcodestore/queryGoods";
        public static final String QUICK_PAYMENT_CONFIRM_ORDER = "barcodeorderform/quickbarcodepay";
        public static final String QUERY_BAR_CODE_PAY_ORDER = "barcodeorderform/orderQuery";
        public static final String BAR_CODE_GOODS_LIST_ALL = "barcodestore/listAll";

        /**
         * TELLER_LOGIN and TELLER_INFO start with barcodecashierop/ (API_PREFIX.BAR_CODE_TELLER),
         * while the list, update, save and delete paths below use barcodecashier/
         * (API_PREFIX.BAR_CODE_CASHIER).
         */
        public static final String TELLER_LOGIN = "barcodecashierop/login"; //收银员登录
        public static final String TELLER_LIST = "barcodecashier/list"; //收银员列表
        public static final String UPDATE_TELLER = "barcodecashier/update"; //修改收银员密码
        public static final String ADD_TELLER = "barcodecashier/save"; //添加收银员
        public static final String DELETE_TELLER = "barcodecashier/delete"; //删除收银员
        public static final String TELLER_INFO = "barcodecashierop/info"; //收银员详情

        public static final String ACTIVATE_LIST = "useractivateservice/list";//获取作废激活码列表
        public static final String ACTIVATE_SERVICE = "useractivateservice/active"; //激活激活码
        public static final String ACTIVATE_SERVICE_LOG = "useractivateservice/activeLogList";//获取激活流水列表
        public static final String STORE_LIST = "sellerstore/list";//门店列表
        public static final String SUPER_GOODS_CATEGORY = "goodsclass/getGoodsClassBylevel";//顶级列表
        public static final String SUB_GOODS_CATEGORY = "goodsclass/getSubClassByTopClass";//子列表

        public static final String RELEASE_GOODS = "goods/save";
        public static final String UPDATE_GOODS = "goods/update";

        public static final String VERIFY_OK = "userverify/ok";//判断是否已认证
        public static final String VERIFY = "userverify/apply";//认证申请
        public static final String VERIFY_AGAIN = "userverify/userUpdate";//重新认证申请

        public static final String SEND_FORGET_SMS = "smscode/send/forget"; //获取忘记密码验证码
        public static final String CHECK_PASSWORD = "user/checkPassword"; //检查旧密码是否正确
        public static final String READ_MESSAGE = "usermessage/read"; //读取消息
        public static final String MESSAGE_LIST = "usermessage/list"; //获取信息
        public static final String QUERY_AREA_PRICE = "areaprice/info"; //获取单区域价格

        /**
         * Upload paths share the upload/ prefix and differ only in the last segment: goods, store,
         * userPhoto, return, comment and log.
         */
        public static final String UPLOAD_GOODS_PICTURE = "upload/goods";
        public static final String GOODS_LIST = "goods/list";
        public static final String GOODS_LIST_NOT_FLOOR = "goods/querygoodslist";

        public static final String ADVERTISING = "appadvertmanagement/carouselPic";//广告
        public static final String HOME_FLOOR_V2 = "appfloormanagement/listFloor";
        public static final String FIND_ALL = "category/find_all";
        public static final String FIND_BY_AREA = "category/find_by_area";
        public static final String FIND_BY_PARENT = "category/find_by_parent";
        public static final String FIND_CONFIG_BY_CONDITION = "goods_config/find_config_by_condition";
        public static final String DIRECT_USER = "user/listDirectUser"; //我的粉丝
        public static final String USER_PROMOTE_INFO = "user/user_promote_info"; //我的拉新
        public static final String USER_WALLET_INFO = "userwallet/info"; //用户钱包
        public static final String ADD_PAY_ORDER = "orderform/payOrder"; //生成待支付订单


        public static final String SETTLEMENT_LOG = "orderformother/settlementlist"; //获取用户结算

        public static final String DOWN_ORDER = "orderform/save"; //下订单

        /**
         * STORE_UPLOAD_PICTURE and UPLOAD_STORE_PICTURE hold the same path, upload/store. Each is
         * its own constant, so editing one leaves the other pointing at the old path.
         */
        public static final String STORE_UPLOAD_PICTURE = "upload/store";
        public static final String UPLOAD_STORE_PICTURE = "upload/store";
        public static final String STORE_CATEGORY = "sellerstoreclass/list";//分类
        public static final String CHECK_TOKEN = "user/checkToken";//判断用户是否失效
        public static final String APPLY_STORE = "sellerstore/apply";//实体店申请
        public static final String APPLY_STORE_APPROVE = "sellerstore/approve";//实体店申请
        public static final String APPLY_STORE_INFO = "sellerstore/applyInfo";//实体店申请信息
        public static final String GET_GOODS_INFO = "goods/info";//商品详情
        public static final String APP_PATCH = "system/version";//热更新
        public static final String GET_DOWN_ORDER_PRICE = "orderform/orderPriceNew";//订单金额

        //O2O对接
        public static final String O2O_STORE_CONFIG_INFO = "o2ostoreconfig/info";//获取O2O门店配置信息接口
        public static final String O2O_APPLY_OPEN_RIDER = "o2ostoreconfig/applyRiderDispatch"; //申请开通配送方式接口
        public static final String O2O_UPDATE_STORE_CONFIG = "o2ostoreconfig/update";//修改O2O门店配置信息接口
        public static final String RIDER_APPROVE_REFUSE_REASON = "o2osubstoreopenriderapprove/getRefuseReason";//获取骑士开通拒绝理由接口
        public static final String O2O_USED_VOUCHERS = "userwallet/xyPagList";//获取商家拥有的所有游戏币
        public static final String O2O_CART_GOODS_COUNT = "o2ogoodscart/goodsCount";//获取购物车数量
        public static final String O2O_CART_LIST = "o2ogoodscart/list";//获取购物车列表
        public static final String O2O_ADD_CART = "o2ogoodscart/save";//添加进购物车
        public static final String O2O_UPDATE_CART = "o2ogoodscart/update";//修改购物车商品
        /**
         * Unlike the mall cart's goodscart/delete, the O2O cart's delete path ends in batchDelete.
         * The other O2O cart paths mirror the mall ones (goodsCount, list, save, update) under
         * o2ogoodscart/.
         */
        public static final String O2O_DELETE_CART_LIST = "o2ogoodscart/batchDelete";//删除商品
        public static final String O2O_EXCHANGE_PRICE = "o2oorderform/orderExchangePrice";//兑换券比价
        public static final String O2O_ADD_PAY_ORDER = "o2oorderform/pay";//生成待支付订单
        public static final String O2O_DOWN_ORDER = "o2oorderform/save";//下订单
        public static final String O2O_USER_ORDER_LIST = "o2oorderform/buyList";//用户端查询订单列表
        public static final String O2O_ORDER_INFO = "o2oorderform/info";//订单详情
        public static final String O2O_USER_CANCEL_ORDER = "o2oorderform/cancel/user";//用户取消订单
        /**
         * Each _V2 cancel path is its plain path with /new appended: o2oorderform/cancel/user
         * becomes o2oorderform/cancel/user/new, and the seller pair below follows the same
         * pattern.
         */
        public static final String O2O_USER_CANCEL_ORDER_V2 = "o2oorderform/cancel/user/new";//用户取消物流订单
        public static final String O2O_ORDER_USER_COMPLETE = "o2oorderform/userReceiveConfirm";//用户确认收货
        public static final String O2O_REPLY_EVALUATION = "o2oorderform/replyComment";//评论追评接口
        public static final String O2O_STORE_ORDER_LIST = "o2oorderform/sellerList";//商家订单列表
        public static final String O2O_SELLER_CANCEL_ORDER = "o2oorderform/cancel/seller";//商家取消订单
        public static final String O2O_SELLER_CANCEL_ORDER_V2 = "o2oorderform/cancel/seller/new";//商家取消物流订单
        public static final String O2O_SELLER_CONFIRM_ORDER = "o2oorderform/sellerConfirm";//商家确认接单
        public static final String O2O_STORE_SEND_ORDER = "o2oorderform/sendConfirm";//商家确认发货
        public static final String O2O_ORDER_COMPLETE = "o2oorderform/receiveConfirm";//商家确认完成
        public static final String DWD_STORE_CONFIRM_READY = "dwdBusiness/dwdOrderMealdone";//这里我们通知骑士配送(只有商家自配送)
        public static final String DWD_RIDER_LOCATION = "dwdBusiness/dwdOrderPositionQuery";//获取骑士位置
        public static final String O2O_CANCEL_REASON = "o2oordercanceloption/listAll";//取消理由
        public static final String DWD_ORDER_DETAIL = "dwdBusiness/dwdOrderQuery";//订单详情
        public static final String ADD_O2O_EVALUATION = "o2oorderform/addComment";//补评论或者晒图
        public static final String O2O_EVALUATION_LIST = "o2oorderform/commentList";//用户端查询某一订单的评价列表
        /**
         * Ends in cancel/user like API.O2O_USER_CANCEL_ORDER, but under orderform/ rather than
         * o2oorderform/. The two are different endpoints that share only their tail.
         */
        public static final String CANCEL_GOODS_ORDER = "orderform/cancel/user";  //用户主动取消 订单
        public static final String USER_CONFIRM_GOODS_ORDER = "orderform/receipt/user"; //用户确认收货
        public static final String GOODS_EVALUATION_LIST = "orderformcomment/goodsCommentList";  //获取全部商品评价列表
        public static final String FIND_WAYBILL_NUMBER = "logistics/find_waybill_number";  //订单详情页物流信息
        public static final String BE_EVALUATE_LIST = "orderformcomment/unvaluedGoods";//获取待评论商品列表
        public static final String SERVICE_EVALUATE_LIST = "orderformcomment/unvaluedOrder";//获取待评论服务类订单列表
        public static final String ADD_GOODS_EVALUATION = "orderformcomment/saveGoodsComment";//提交商品评论
        public static final String ADD_STORE_EVALUATION = "orderformcomment/saveStoreComment";//提交店铺评论
        public static final String ORDER_DETAIL = "orderform/info";  //获取订单详情
        public static final String ORDER_COUNT = "orderform/orderCount";  //获取订单数量
        public static final String ORDER_LIST = "orderform/list"; //获取订单列表
        public static final String ADD_GOODS_FAVORITES = "goods/goodscollect";//加入或取消收藏
        public static final String QUERY_GOODS_FAVORITES = "goods/goodsCollectList";//查询收藏列表
        public static final String ADD_STORE_FAVORITES = "mallstore/storecollect";//加入或取消收藏店铺
        public static final String QUERY_STORE_FAVORITES = "mallstore/storecollectlist";//查询店铺收藏列表
        public static final String STORE_TODAY_INCOME = "sellerstore/todayIncome";//获取店铺收银列表
        public static final String STORE_BILL = "sellerstore/defaultBill";//获取用户默认流水单
        public static final String STORE_BILL_QUERY = "sellerstore/queryBill";//双流水处理
        public static final String STORE_PAY_QR = "sellerstore/cashPayUrl";//实体店付款二维码
        /**
         * STORE_PAY_QR sits under sellerstore/ while this one sits under orderformintegralpay/.
         * The names are alike, but the paths reach different modules.
         */
        public static final String STORE_INTEGRAL_PAY_QR = "orderformintegralpay/storeCode"; //店铺二维码
        public static final String STORE_INFO_FROM_CODE = "sellerstore/storeNameByCode";  //获取推广人口中的企业名称
        public static final String DWD_FREIGHT_FORECAST = "dwdBusiness/costEstimate"; //配送费预测
        public static final String UPLOAD_PICTURE = "upload/userPhoto";
        public static final String UPDATE_STORE = "sellerstore/update";
        public static final String ADD_TIP = "dwdBusiness/addRiderTip";
        public static final String UPDATE_O2O_MAIL_INFO = "o2oorderform/updateOrderShipInfo";
        public static final String O2O_RESEND_THE_RIDER_ORDER = "replacementorderinfo/replacementOrder";

        public static final String MESSAGE_CHECK_INFORM = "system_inform/check_inform";//消息是否查过

        public static final String UPLOAD_AFTER_SALE_PICTURE = "upload/return"; //上传售后图片
        public static final String UPLOAD_EVALUATE_PICTURE = "upload/comment"; //上传评价图片
        public static final String UPLOAD_LOG = "upload/log"; //上传日志
        public static final String ADD_VIDEO_COMMENT = "videoshortcomment/addComment"; //新增视频评论
        public static final String APPLY_AFTER_SALE = "orderformreturn/apply"; //申请售后
        public static final String REPEAT_APPLY_ORDER_RETURN_GOODS = "order/repeat_apply_order_return_goods";//重新申请仅退货
        public static final String AFTER_SALE_ORDER_LIST = "orderformreturn/list"; //售后订单列表
        public static final String AFTER_SALE_INFO = "orderformreturn/info"; //售后订单详情
        public static final String BUYER_CANCEL_REFUND = "order/buyer_withdrawal_apply"; /*buyer_withdrawal_apply 买家撤销退货列表*/
        public static final String REPEAT_APPLY_ORDER_REFUND = "order/repeat_apply_order_refund";//退货退款重新申请
        public static final String CONFIRM_INTEGRAL_PAY = "orderformintegralpay/pay";//确认线下返游戏币订单付款

        public static final String SEND_REG_SMS = "smscode/send/reg";
        public static final String SHORT_VIDEO_LIST = "videoshortinfo/list";
        public static final String SAVE_SHORT_VIDEO = "videoshortinfo/saveVideo";
        public static final String UPDATE_VIDEO_GOODS = "videoshortinfo/saveRecommendGoods";
        public static final String VIDEO_COLLECT = "videoshortcollect/cancelOrCollectVideo";
        public static final String VIDEO_COMMENT_LIST = "videoshortcomment/commentList";
        public static final String VIDEO_MSG_LIST = "usermessage/videoList";
        public static final String VIDEO_ZAN = "videoshortinfo/clickGoods";

        public static final String SEND_MSG_TO_IOT_SPEAKER = "iotwifiloudspeaker/sendMsgToDevices";//发送消息到物联网音响
        public static final String BIND_IOT_SPEAKER = "iotwifiloudspeaker/bindVoice";//绑定物联网音响
        public static final String CHECK_IOT_SPEAKER = "iotwifiloudspeaker/checkDevicesStatus";//检测物联网音响绑定状态
        public static final String DEL_IOT_SPEAKER = "iotwifiloudspeaker/unBindVoice";//解绑物联网音响
        /**
         * Ends in volumeControl like API.CHANGE_VOLUME, but under iotwifiloudspeaker/ rather than
         * sellerstoreotherapply/, so the two paths are distinct.
         */
        public static final String CHANGE_IOT_SPEAKER_VOLUME = "iotwifiloudspeaker/volumeControl";//物联网音响修改音量

        /**
         * aliyunsts/ has no API_PREFIX entry, so this path appears only here, in full.
         */
        public static final String ALI_STS = "aliyunsts/getSTS";
    }
}
