package com.pellatra.core.comment.api;

import com.android.http.BaseEntity;
import com.pellatra.core.comment.bean.AppShareConfig;
import com.pellatra.core.comment.bean.CheckPassword;
import com.pellatra.core.comment.bean.PromoteUserInfo;
import com.pellatra.core.comment.bean.UpgradeInfo;
import com.pellatra.core.comment.bean.User;
import com.pellatra.core.comment.bean.UserPromoteInfo;
import com.pellatra.core.comment.bind.BindReq;
import com.pellatra.core.comment.page.request.TeamPageRequest;
import com.pellatra.core.comment.user.RebindReq;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 *
 * 处理用户相关接口api
 *
 */
public interface UserApi {

    /**
     * Description:用户注册接口
     *
     * @param   user 用户实体类
     * @return   结果
     */
    @POST("user/register")
    Observable<BaseEntity<String>> register(@Body User user);

    /**
     * Description:用户忘记密码接口
     *
     * @param   user
     * @return   结果
     */
    @POST("user/forgetPassword")
    Observable<BaseEntity<String>> forgetPassword(@Body User user);

    /**
     * Description:检查token是否有效
     *
     * @return   结果
     */
    @GET("user/checkToken/{token}")
    Observable<BaseEntity<String>> checkToken(@Path("token") String token);

    /**
     * Description:用户登录
     *
     * @param   user
     * @return   结果
     */
    @POST("user/login")
    Observable<BaseEntity<String>> login(@Body User user);

    /**
     * Description:根据用户名获取用户基本信息
     *
     * @param   userName 用户名
     * @return   结果
     */
    @GET("user/info/{userName}")
    Observable<BaseEntity<User>> getUserInfo(@Path("userName") String userName);

    /**
     * Description:获取当前用户的基本信息
     *
     * @return   结果
     */
    @GET("user/info")
    Observable<BaseEntity<User>> getCurrUserInfo();

    /**
     * Description:修改用户信息
     *
     * @param   user 用户实体类
     * @return   结果
     */
    @POST("user/info/update")
    Observable<BaseEntity<String>> updateUserInfo(@Body User user);

    /**
     * Description:检查密码是否正确
     *
     * @param checkPassword 请求体
     * @return   结果
     */
    @POST("user/checkPassword")
    Observable<BaseEntity<String>> checkPassword(@Body CheckPassword checkPassword);

    /**
     * Description:获取升级信息
     *
     * @param   type
     * @return   结果
     */
    @GET("createuser/price/{type}")
    Observable<BaseEntity<List<UpgradeInfo>>> getUpgradeInfo(@Path("type") String type);

    /**
     * Description:获取用户的邀请信息
     *
     * @param   userId
     * @return   结果
     */
    @GET("user/user_promote_info/{userId}")
    Observable<BaseEntity<UserPromoteInfo>> userPromoteInfo(@Path("userId") String userId);

    /**
     * Description:绑定支付宝
     *
     * @param   bindReq
     * @return   结果
     */
    @POST("user/aliPayBind")
    Observable<BaseEntity<String>> bindAli(@Body BindReq bindReq);

    /**
     * Description:获取支付宝绑定信息
     *
     * @return   结果
     */
    @GET("user/aliPayInfo")
    Observable<BaseEntity<String>> bindAliInfo();

    /**
     * Description:修改绑定的手机号
     *
     * @param   rebindReq
     * @return   结果
     */
    @POST("user/updateUsername")
    Observable<BaseEntity<String>> rebindPhone(@Body RebindReq rebindReq);

    /**
     * 解绑微信
     *
     * @param   bindReq
     * @return   结果
     */
    @POST("user/unxBindWx")
    Observable<BaseEntity<String>> unbindWx(@Body BindReq bindReq);


    /**
     * Description:获取分享信息
     *
     * @return   结果
     */
    @GET("user/userShare")
    Observable<BaseEntity<AppShareConfig>> getShareInfo();

    /**
     * Description:获取直属用户列表
     *
     * @param   teamPageRequest 请求参数
     * @return   结果
     */
    @POST("user/listDirectUser")
    Observable<BaseEntity<PromoteUserInfo>> directUser(@Body TeamPageRequest teamPageRequest);

}
