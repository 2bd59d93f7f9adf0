/*
 * Declares the app's HTTP interface for Retrofit. It covers accounts and logins, home and search
 * data, articles, collections and likes, chat and keyboard streams, orders and subscriptions,
 * image uploads and update checks. Every method is a suspend function, so it must be called from a
 * coroutine. The three @Streaming chat calls return a raw Response<ResponseBody> that the caller
 * reads piece by piece. Every other call returns BaseResponse<T>, and for those a non-2xx status
 * is thrown as an exception instead of returned. Some endpoints, such as /v2/categories/list and
 * /v2/collect/list, serve several methods that differ only in a defaulted usage or type value.
 */
package com.bradevel.loveknow.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bradevel.loveknow.base.BaseResponse
import com.bradevel.loveknow.model.entity.AccountBean
import com.bradevel.loveknow.model.entity.AppConfigBean
import com.bradevel.loveknow.model.entity.AppMetaBean
import com.bradevel.loveknow.model.entity.ApplyRefundResponse
import com.bradevel.loveknow.model.entity.ArticleBean
import com.bradevel.loveknow.model.entity.ArticleListBean
import com.bradevel.loveknow.model.entity.BlackWordBean
import com.bradevel.loveknow.model.entity.Category
import com.bradevel.loveknow.model.entity.ChatGuideFinishBean
import com.bradevel.loveknow.model.entity.ChatModalBean
import com.bradevel.loveknow.model.entity.CollectScenesListBean
import com.bradevel.loveknow.model.entity.DeviceCheck
import com.bradevel.loveknow.model.entity.DiscountBean
import com.bradevel.loveknow.model.entity.GptResult
import com.bradevel.loveknow.model.entity.HotScenesListBean
import com.bradevel.loveknow.model.entity.IndexBean
import com.bradevel.loveknow.model.entity.IntimacyInfo
import com.bradevel.loveknow.model.entity.KeyboardReward
import com.bradevel.loveknow.model.entity.LoveWordListBean
import com.bradevel.loveknow.model.entity.OpenWhiteBean
import com.bradevel.loveknow.model.entity.Order
import com.bradevel.loveknow.model.entity.PayBean
import com.bradevel.loveknow.model.entity.ProtocolConfigBean
import com.bradevel.loveknow.model.entity.RenewalBean
import com.bradevel.loveknow.model.entity.ScenesChatListBean
import com.bradevel.loveknow.model.entity.SearchHintListBean
import com.bradevel.loveknow.model.entity.SearchPlan
import com.bradevel.loveknow.model.entity.SearchResultBean
import com.bradevel.loveknow.model.entity.SubscribeOrderResponse
import com.bradevel.loveknow.model.entity.TeacherDetailBean
import com.bradevel.loveknow.model.entity.TeacherListBean
import com.bradevel.loveknow.model.entity.ToneBean
import com.bradevel.loveknow.model.entity.UnpaidOrder
import com.bradevel.loveknow.model.entity.UpdateBean
import com.bradevel.loveknow.model.entity.UserBean
import com.bradevel.loveknow.model.entity.VipProducts
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming

interface Api {

    /**
     * Takes no arguments and issues a plain GET on a relative path. The payload is parsed into an
     * AppConfigBean inside BaseResponse. An HTTP error status comes out of the suspend call as a
     * thrown exception, not as a returned value.
     */
    @GET("v2/app/config")
    suspend fun getAppConfig(): BaseResponse<AppConfigBean>
    /**
     * 协议获取
     * */
    @GET("/v2/protocol/info")
    suspend fun getProtocol(@Query("type") type: String = "all"): BaseResponse<ProtocolConfigBean>

    /**
     * 未付款订单查询
     * */
    @GET("v2/orders/unpaid")
    suspend fun getUnPaidOrder(): BaseResponse<UnpaidOrder>

    /**
     * 获取全局变量
     * */
    @POST("v1/get-app-meta")
    suspend fun getAppMeta(): BaseResponse<AppMetaBean>

    /**
     * 首页信息获取
     */
    @GET("/v2/index")
    suspend fun getIndex(@Query("gender") gender: Int): BaseResponse<IndexBean>

    /**
     * 获取场景热词
     */
    @GET("/v2/hot.keywords")
    suspend fun getHotKeywords(): BaseResponse<List<String>>

    /**
     * 获取场景热词列表
     */
    @GET("/v2/categories/list")
    suspend fun getHotScenesList(@Query("usage") usage: String ="scene"): BaseResponse<List<HotScenesListBean>>

    /**
     * 获取话术模版
     */
    @POST("/v2/chat/list")
    suspend fun getChatToneList(): BaseResponse<ArrayList<ToneBean>>

    /**
     * 输入法看板娘列表
     * */
    @GET("v2/chat/my-keyboard-list")
    suspend fun getKeyboardList():BaseResponse<ArrayList<ToneBean>>

    /**
     * Sends the gander argument under the query key gender, while the login and profile calls send
     * a form field literally named gander. Renaming either annotation therefore changes what the
     * server receives. The type query defaults to 1, so getChatModalList(0) produces
     * ?gender=0&type=1.
     */
    @GET("v2/channel/preset-list")
    suspend fun getChatModalList(
        @Query("gender") gander: Int,
        @Query("type") type:Int=1
        ): BaseResponse<ArrayList<ChatModalBean>>

    /**
     * 获取场景热词对话列表
     */
    @GET("/v2/scenes.chats")
    suspend fun getScenesDetail(
        @Query("page")page:Int,
        @Query("pageSize")pageSize:Int,
        @Query("category_id")scenesId:Int?):BaseResponse<ScenesChatListBean>


    /**
     * ai文案模版复制次数上传
     */
    @FormUrlEncoded
    @POST("/v2/chat/increment")
    suspend fun aiCopy(
        @Field("aiInfo[question]") wd: String,
        @Field("aiInfo[answer]") content: String,
        @Field("aiInfo[label]") toneLabel: String?,
        @Field("report_id") reportId:Int?=null): BaseResponse<GptResult>

    /**
     * 场景文案模版复制次数上传
     */
    @FormUrlEncoded
    @POST("/v2/chat/tutor-increment")
    suspend fun chatCopy(
        @Field("preset_id") presetId: Int):BaseResponse<Any>
    /**
     * 文案复制次数上传
     */
    @FormUrlEncoded
    @POST("/v2/copy.chats.increment")
    suspend fun copy(
        @Field("content_id") id: Int?,
        @Field("type") type: Int,
        @Field("report_id") reportId:Int?=null):BaseResponse<Any>

    /**
     * 猜你想搜
     */
    @FormUrlEncoded
    @POST("/v2/ai/search")
    suspend fun aiSearch(@Field("wd") wd: String): BaseResponse<List<String>>

    /**
     * GPT 搜索
     */
    @FormUrlEncoded
    @POST("/v1/chat/home")
    @Streaming
    suspend fun gptSearch(
        @Field("question") wd: String,
        @Field("modal") toneId: Int?
    ): Response<ResponseBody>

    /**
     * GPT 流式响应
     ***/
    @FormUrlEncoded
    @POST("v1/chat/guide-stream-msg")
    @Streaming
    suspend fun chatStream(
        @Field("question")question: String,
        @Field("model")mode:Int,
        @Field("emotional_preset_id")modalId:Int,
    ):Response<ResponseBody>

    /**
     * 键盘 GPT 流式响应
     */
    @FormUrlEncoded
    @POST("v1/chat/keyboard-stream-msg")
    @Streaming
    suspend fun keyboardChatStream(
        @Field("question")question: String,
        @Field("emotional_preset_id")modalId:Int,
        @Field("contents")contents:String
    ):Response<ResponseBody>

    /**
     * 搜索结果获取
     */
    @GET("/v2/search")
    suspend fun search(
        @Query("wd") keyword: String,
        @Query("searchType")source:Int=1,
        @Query("isNew")isNew:Int=1,
        @Query("mark") mark:Int,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("label_id") labelId: Int=0
    ): BaseResponse<SearchResultBean>;

    /**
     * 爱情宝典数据获取
     */
    @GET("/v2/earthy.love")
    suspend fun getLoveWordList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<LoveWordListBean>;

    /**
     * 发送密码登录
     */
    @FormUrlEncoded
    @POST("/v2/auth/password")
    suspend fun passwordLogin(
        @Field("phone") phone: String, @Field("password") password: String
    ): BaseResponse<UserBean>

    /**
     * 发送验证码登录
     */
    @FormUrlEncoded
    @POST("/v2/auth/smsCode")
    suspend fun codeLogin(
        @Field("phone") phone: String,
        @Field("sms_code") code: String,
        @Field("gander") gander: Int
    ): BaseResponse<UserBean>

    /**
     * 游客登录
     */
    @FormUrlEncoded
    @POST("v2/auth/guest")
    suspend fun guestLogin(
        @Field("gander") gender: Int? = null
    ): BaseResponse<UserBean>

    /**
     * 获取登陆注册验证码
     */
    @GET("/v2/sms/code/login")
    suspend fun getLoginCode(@Query("phone") phone: String): BaseResponse<Any>

    /**
     * 获取忘记密码验证码
     */
    @GET("/v2/sms/code/forget_password")
    suspend fun getPasswordCode(@Query("phone") phone: String): BaseResponse<Any>

    /**
     * 验证忘记密码验证码
     */
    @FormUrlEncoded
    @POST("/v2/account/password/forget/verify")
    suspend fun checkPasswordCode(
        @Field("phone") phone: String, @Field("sms_code") code: String
    ): BaseResponse<Any>

    /**
     * 设置新密码
     */
    @FormUrlEncoded
    @POST("/v2/account/password/forget")
    suspend fun setPassword(
        @Field("phone") phone: String, @Field("sms_code") code: String,
        @Field("password") password: String
    ): BaseResponse<Any>

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("/v2/auth/third/wechat")
    suspend fun wechatLogin(
        @Field("code") code: String,
        @Field("gander") gander: Int
    ): BaseResponse<UserBean>

    /**
     * 获取手机绑定验证码
     */
    @GET("/v2/sms/code/bind")
    suspend fun getBindCode(@Query("phone") phone: String): BaseResponse<Any>

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("/v2/account/phone/bind")
    suspend fun bindPhone(
        @Field("phone") phone: String, @Field("new_phone_sms_code") code: String
    ): BaseResponse<UserBean>

    /**
     * 微信绑定
     */
    @FormUrlEncoded
    @POST("/v2/account/third/wechat/bind")
    suspend fun wechatBind(@Field("code") code: String): BaseResponse<UserBean>


    /**
     * 微信解绑
     */
    @POST("/v2/account/third/wechat/unbind")
    suspend fun wechatUnBind(): BaseResponse<Any>

    /**
     * Exchanges a single token form field for a UserBean, the same result type as passwordLogin,
     * codeLogin, guestLogin and wechatLogin, so every login path yields one model. Unlike
     * codeLogin and wechatLogin, it sends no gander field.
     */
    @FormUrlEncoded
    @POST("/v2/auth/phone")
    suspend fun oneKeyLogin(@Field("token") token: String): BaseResponse<UserBean>

    /**
     * GET with no parameters that returns an AccountBean, a different model from the UserBean
     * returned by the login, binding and unpaidPayDone calls. Code that needs account details must
     * therefore read this type, not the login result.
     */
    @GET("/v2/account")
    suspend fun getUserInfo(): BaseResponse<AccountBean>

    /**
     * 黑名单获取
     */
    @FormUrlEncoded
    @POST("/v2/dict/list")
    suspend fun getBlackWords(
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int,
        @Field("dictId") dictId: Int?
    ): BaseResponse<BlackWordBean>

    /**
     * 获取分享活动信息
     */
    @GET("/v2/login/popInfo")
    suspend fun getHomePopInfo(): BaseResponse<List<String>>

    /**
     * Posts gender as a form field and parses the reply into VipProducts, the same model
     * getVipProducts returns, so banner data and the VIP product list share one type. Unlike
     * getVipProducts, it uses POST and takes no platform value.
     */
    @FormUrlEncoded
    @POST("/v2/banner/info")
    suspend fun getBannerInfo(@Field("gender") gender: Int): BaseResponse<VipProducts>

    /**
     * Takes no arguments and uses a relative path. The reply is a DiscountBean, separate from the
     * VipProducts model of getVipProducts and getBannerInfo, so discount data needs this request
     * of its own.
     */
    @GET("v2/account/package")
    suspend fun getVipDiscount(): BaseResponse<DiscountBean>

    /**
     * platform has no default here, unlike in update where it defaults to android, so every caller
     * must supply the value sent as the platform query.
     */
    @GET("/v2/account/vip")
    suspend fun getVipProducts(@Query("platform") platform: String): BaseResponse<VipProducts>

    /**
     *更新用户信息
     */
    @FormUrlEncoded
    @POST("/v2/account/info")
    suspend fun updateUserInfo(
        @Field("nickname") nickname: String?,
        @Field("avatar") avatar: String?,
        @Field("gander") gander: Int?,
        @Field("emotional_state") emotionalState: Int?,
        @Field("option") option: Int?,
        @Field("birthday") birthday: String?,
        @Field("emotional_preset_model")chatModalId:Int?,
        @Field("intimacy") intimacy: Int? = null,
        @Field("name") chatName: String? = null,
        @Field("chat_object_nickname") objName: String? = null,
    ): BaseResponse<Any>

    @POST("/v2/channel/finish")
    suspend fun chatGuideFinish():BaseResponse<ChatGuideFinishBean>


    /**
     * 收藏操作
     */
    @FormUrlEncoded
    @POST("/v2/collect/operate")
    suspend fun collect(
        @Field("id") id: Int?,
        @Field("type") type: Int): BaseResponse<Any>;

    /**
     * 收藏列表获取
     */
    @FormUrlEncoded
    @POST("/v2/collect/list")
    suspend fun getCollectArticleList(
        @Field("type") type: Int=1,
        @Field("page") page: Int,
        @Field("pageSize") size: Int): BaseResponse<ArticleListBean>

    /**
     * Hits the same /v2/collect/list endpoint as getCollectArticleList and differs only in the
     * type default (2 here, 1 there) and in the model the reply is parsed into. Because page and
     * size follow a defaulted parameter, a call that omits type must name them. For example,
     * getCollectScenesList(page = 1, size = 20) sends type=2, page=1, pageSize=20. Overriding type
     * would still parse the reply as CollectScenesListBean.
     */
    @FormUrlEncoded
    @POST("/v2/collect/list")
    suspend fun getCollectScenesList(
        @Field("type") type: Int=2,
        @Field("page") page: Int,
        @Field("pageSize") size: Int): BaseResponse<CollectScenesListBean>

    /**
     * Both id and type are non-null Int, so every call sends both fields. By contrast, collect
     * takes id as Int? and omits the id field when it is null.
     */
    @FormUrlEncoded
    @POST("/v2/like/operate")
    suspend fun like(
        @Field("id") id: Int,
        @Field("type") type: Int
    ): BaseResponse<Any>

    /**
     * Sends only the page and pageSize fields, with no type, and parses the reply into
     * ArticleListBean. That is the same model used by getCollectArticleList, getArticleList and
     * getNextClassList.
     */
    @FormUrlEncoded
    @POST("/v2/like/list")
    suspend fun getLikeArticleList(
        @Field("page") page: Int,
        @Field("pageSize") size: Int): BaseResponse<ArticleListBean>

    /**
     * 获取文章的分类
     */
    @GET("/v2/categories/list")
    suspend fun getArticleCateList(@Query("usage") usage: String="class"): BaseResponse<List<Category>>

    /**
     * 获取文章列表
     */
    @FormUrlEncoded
    @POST("/v2/classes/list")
    suspend fun getArticleList(
        @Field("gender") gender: Int,
        @Field("pageSize") pageSize: Int,
        @Field("category_id") categoryId: Int? = null,
        @Field("page") page: Int,
        @Field("type") type: Int?,
        @Field("keywords") keyword: String? = null,
        @Field("is_featured") isFeatured: Int? = null
    ): BaseResponse<ArticleListBean>

    /**
     * 文章详情
     */
    @FormUrlEncoded
    @POST("/v2/classes/info")
    suspend fun getArticleDetail(@Field("id") id: Int,@Field("type") type:Int=1): BaseResponse<ArticleBean>

    /**
     * 上一篇/下一篇
     */
    @FormUrlEncoded
    @POST("/v2/classes/class_list")
    suspend fun getNextClassList(
        @Field("pageSize") pageSize:Int=20,
        @Field("page") page: Int): BaseResponse<ArticleListBean>

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("/v2/reports")
    suspend fun report(@FieldMap data: Map<String, String>): BaseResponse<Any>

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("/v2/feedbacks")
    suspend fun feedbacks(@FieldMap data: Map<String,String>):BaseResponse<Any>

    /**
     * 取消注销账户
     */
    @FormUrlEncoded
    @POST("/v2/account/cancel/applies")
    suspend fun cancelAccount(@Field("phone") phone: String): BaseResponse<Any>

    /**
     * Creates an order from package_id, pay_gateway, pay_method and payfor, and returns a PayBean.
     * pay_method defaults to 0 but payFor has no default, and payFor comes after methond. So when
     * methond is left out, payFor must be named: order(productId, 1, payFor = 2) sends
     * pay_method=0. Only the annotation keys reach the server, not the names methond or productId.
     */
    @FormUrlEncoded
    @POST(value = "/v2/orders/buy")
    suspend fun order(
        @Field("package_id")
        productId: String, @Field("pay_gateway") payType: Int,
        @Field("pay_method") methond: Int = 0, @Field("payfor") payFor: Int
    ): BaseResponse<PayBean>

    /**
     * 查询订单
     */
    @GET(value = "/v2/orders/query")
    suspend fun queryOrder(@Query("order_sn") orderNum: String): BaseResponse<Order>

    /**
     * 关键词查询
     * */
    @GET("/v2/search/keyword")
    suspend fun getSearchHint(
        @Query("location") location: Int,
        @Query("pageSize") size: Int,
        @Query("gender") gender: Int
    ): BaseResponse<SearchHintListBean>

    /**
     * 搜索埋点
     * */
    @GET("/v2/help")
    suspend fun addKeyword(@Query("word") keyword: String): BaseResponse<Any>

    /**
     * 获取搜索页方案信息
     */
    @GET("/v2/search-plan")
    suspend fun getSearchPlan(): BaseResponse<SearchPlan>

    /**
     * 话术口令导师获取
     * */
    @FormUrlEncoded
    @POST("v2/emotion-tutor/list")
    suspend fun getTeacherList(
        @Field("page")page:Int,
        @Field("pageSize")size:Int
        ):BaseResponse<TeacherListBean>

    /**
     * 获取话术口令导师详情
     * */
    @FormUrlEncoded
    @POST("v2/emotion-tutor/info")
    suspend fun getTeacherDetail(
        @Field("id")id:Int,
        @Field("page")page:Int,
        @Field("pageSize")size:Int,
        @Field("type")type:Int=1
    ):BaseResponse<TeacherDetailBean>

    /**
     * 获取续费列表
     * */
    @GET("v2/account/subscribes")
    suspend fun getRenewalList():BaseResponse<ArrayList<RenewalBean>>

    /**
     * 消息复制，收藏，点赞计数器
     * */
    @FormUrlEncoded
    @POST("v2/emotion-tutor/increment")
    suspend fun teacherIncrement(
        @Field("type")type:Int,
        @Field("id")id:Int
    ):BaseResponse<Any>

    /**
     * 新设备检查检测
     * */
    @POST("v2/device/check")
    suspend fun isNewDevice():BaseResponse<DeviceCheck>

    /**
     * 白名单按钮列表
     * */
    @GET("v2/chat/usage-keyboard-list")
    suspend fun getOpenWhiteList(
        @Query("category_id") id: Int? = null,
        @Query("usage") usage:String?="open_white",
        @Query("is_sync") isSync:Int=1
    ):BaseResponse<OpenWhiteBean>

    /**
     * 白版一键复制统计次数
     * */
    @GET("v2/chat/usage-keyboard-copy")
    suspend fun keyboardCopy(
        @Query("usage")usage: String="open_white"
    ):BaseResponse<Any>

    /**
     * 看板娘按钮设置
     * */
    @FormUrlEncoded
    @POST("/v1/chat/post-my-keyboard")
    suspend fun postMyKeyboard(@FieldMap data: Map<String, Int>): BaseResponse<Any>

    /**
     * 埋点奖励获取
     * */
    @FormUrlEncoded
    @POST("v2/channel/reward")
    suspend fun getReward(
        @Field("type")type:Int=3,
        @Field("is_query") isQuery:Int,
        ):BaseResponse<KeyboardReward>

    /**
     * 亲密关系获取
     * */
    @GET("v2/intimacy/info")
    suspend fun getIntimacyInfo(): BaseResponse<ArrayList<IntimacyInfo>>


    /**
     * 订阅订单申请退款
     * */
    @FormUrlEncoded
    @POST("v1/account/apply-refund-subscribe-order")
    suspend fun applyRefundSubscribeOrder(
        @Field("id") id: Int
    ): BaseResponse<ApplyRefundResponse>

    /**
     * 获取订阅订单列表
     * */
    @GET("v2/account/get-subscribe-order-list")
    suspend fun getSubscribeOrderList(): BaseResponse<List<SubscribeOrderResponse>>

    @Multipart
    @POST("/v2/files/image")
    suspend fun uploadImg(@Part parts: MultipartBody.Part): BaseResponse<JsonObject>

    @POST("/v2/files/images")
    suspend fun uploadImgs(@Body parts: MultipartBody): BaseResponse<JsonArray>

    /**
     * 取消订阅
     * */
    @FormUrlEncoded
    @POST("v2/account/unsubscribe")
    suspend fun unsubcribe(@Field("agreement_no")id: String?): BaseResponse<Any>

    /**
     * 重新支付订单完成
     * */
    @FormUrlEncoded
    @POST("v2/orders/unpaid/done")
    suspend fun unpaidPayDone(
        @Field("order_sn")orderSn:String,
        @Field("payfor")payFor:Int
    ): BaseResponse<UserBean>

    /**
     * platform defaults to android and comes before the required version parameter. To keep the
     * default, callers must name the second argument: update(version = currentVersion) sends
     * platform=android plus current_version. Calling update(currentVersion) alone does not
     * compile, because the value would bind to platform and version would be left unset.
     */
    @GET("/v2/app/versions/upgradable")
    suspend fun update(
        @Query("platform") platform: String = "android",
        @Query("current_version")version: String,
    ): BaseResponse<UpdateBean>
}
