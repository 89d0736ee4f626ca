/*
 * Central list of server addresses, held in a lazily created singleton. Its final String fields
 * join a base service address or an H5 page address with a fixed path. Its methods build H5 page
 * links that carry an id and, for some pages, the current user's token. Both base addresses come
 * from system properties with built-in defaults, and the field initializers read them while the
 * singleton is constructed, so each field keeps the property values seen at the first
 * getInstance() call. getHttpHeaders supplies the Authorization header for requests to these
 * endpoints while a user is logged in.
 */
package com.elbenex.content.common;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpHeaders;
import com.elbenex.content.modulesystem.manager.LoginManager;

public class Urls {


    /**
     * Cached service base. It is null until getUrl first runs, which happens during construction
     * because the first endpoint field initializer below calls it.
     */
    private String url;
    /**
     * Cached H5 base, filled by getH5Url the same way the first time an H5 field initializer such
     * as agreement runs.
     */
    private String h5_url;

    /**
     * Holder idiom: the JVM initializes UrlsHolder, and so builds INSTANCE, only on the first
     * getInstance() call. Class initialization is thread-safe, so a single instance is created
     * without explicit locking.
     */
    private static class UrlsHolder {
        private static final Urls INSTANCE = new Urls();
    }

    public static Urls getInstance() {
        return UrlsHolder.INSTANCE;
    }

    public String getUrl() {
        // The property is read only while the cache is empty. System.getProperty returns the
        // default only when the key is absent, so a property set to an empty string keeps url
        // empty, is read again on every call, and turns every endpoint into a bare path such as
        // /api-cms/cms/city/list.
        if (TextUtils.isEmpty(url)) {
            url = System.getProperty("content.service.url", "https://www.app-service.example/service");
        }
        return url;
    }

    public String getH5Url() {
        // Same caching as getUrl. The default ends in '#', so every H5 path appended later, such
        // as /agreement.html, lands in the fragment part of the address.
        if (TextUtils.isEmpty(h5_url)) {
            h5_url = System.getProperty("content.h5.url", "https://share.app-service.example/#");
        }
        return h5_url;
    }

    /**
     * A fixed document address (agreement, privacy policy): the setting content.doc.url, when
     * given, takes the place of its scheme and host.
     */
    public String doc(String url) {
        String host = System.getProperty("content.doc.url");
        // Precondition: url must contain a slash after its host, or indexOf returns -1 and
        // substring(-1) throws StringIndexOutOfBoundsException. The host value should not end in
        // '/', or the result gets a doubled slash.
        return TextUtils.isEmpty(host) ? url : host + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }


    /**
     * 省份列表
     */
    public final String province_listAllLevel = getUrl() + "/api-cms/cms/province/listAllLevel";

    /**
     * 根据id查询省份
     */
    public final String province_list = getUrl() + "/api-cms/cms/province/list";

    /**
     * 根据省份id获取城市
     */
    public final String city_list = getUrl() + "/api-cms/cms/city/list";

    /**
     * 根据城市id获取区县
     */
    public final String area_list = getUrl() + "/api-cms/cms/area/list";

    /**
     * 身份类型下拉
     */
    public final String identityRole_dropDown = getUrl() + "/api-content/content/identityRole/dropDown";

    /**
     * Like every endpoint field, this is computed once, when the singleton is built. Setting
     * content.service.url after getInstance() has first run does not change it.
     */
    public final String user_provide_education_backgrounds = getUrl() + "/api-content/content/userProvide/educationalBackgrounds";


    public final String send_code = getUrl() + "/api-sms/sms/generate";

    /**
     * 注册账号
     */
    public final String register_by_sms_code = getUrl() + "/api-user/user/registerBySmsCode";

    /**
     * 批量图片上传
     */
    public final String upload = getUrl() + "/api-file/file/batchUpload";

    /**
     * 首页
     */
    public final String home_page = getUrl() + "/api-user/pHomePage";

    /**
     * 运营协议
     */
    public final String agreement = getH5Url() + "/agreement.html";

    /**
     * 人才智库  列表、搜索
     */
    public final String user_provide_commonSearch = getUrl() + "/api-content/content/userProvide/commonSearch";

    /**
     * 根据省份id获取主要城市
     */
    public final String city_selectList = getUrl() + "/api-cms/cms/city/selectList";

    public final String talent_common_detail = getUrl() + "/api-content/content/userProvide/commonDetail";

    public final String user_provide_works_search = getUrl() + "/api-content/content/userProvideWorks/search";


    /**
     * Built on the demand service path even though its name refers to user provide search records.
     */
    public final String user_provide_common_search_record = getUrl() + "/api-demand/demand/userReleaseDemandBasicRecords/commonSearchRecord";
    /**
     * 人才智库关注
     */
    public final String focus_on_user_like = getUrl() + "/api-user/focusOnUsers/like";


    /**
     * 知识学习精选资料库
     */
    public final String seleted_study_manual_search = getUrl() + "/api-cms/cms/selectedStudyManual/search";

    /**
     * 高手经历，搜索  使用公共搜索
     */
    public final String studies_cases_search = getUrl() + "/api-cms/cms/studiesCases/search";


    /**
     * 案例详情
     */
    public final String case_detail = getH5Url() + "/caseDetail.html";


    /**
     * 数字资源管理列表、搜索 使用公共搜索
     */
    public final String selected_resource_management_common_search = getUrl() + "/api-content/content/selectedResourceManagement/commonSearch";

    /**
     * 数字资源管理详情
     */
    public final String resource_management_detail = getUrl() + "/api-content/content/resourceManagement/detail";

    /**
     * 身份角色字典
     */

    public final String identity_role_dropdown = getUrl() + "/api-content/content/identityRole/dropDown";
    /**
     * 需求类型字典
     */

    public final String release_demand_type_dropdown = getUrl() + "/api-content/content/releaseDemandType/dropDown";

    /**
     * 任务列表
     */
    public final String release_demand_basics_task_list = getUrl() + "/api-demand/demand/releaseDemandBasics/taskList";

    /**
     * 需求搜索
     */
    public final String release_demand_basics_common_search = getUrl() + "/api-demand/demand/releaseDemandBasics/commonSearch";

    /**
     * 智库资讯动态
     */
    public final String knowledge_dynamics_search = getUrl() + "/api-content/content/knowledgeDynamics/search";


    /**
     * 智库资讯点赞
     */
    public final String knowledge_dynamic_like_users_like = getUrl() + "/api-content/content/knowledgeDynamicLikeUsers/like";

    /**
     * 评论列表
     */
    public final String knowledge_dynamic_comment_list = getUrl() + "/api-content/content/knowledgeDynamicComment/list";

    /**
     * 发表评论
     */
    public final String knowledge_dynamic_comment_addComment = getUrl() + "/api-content/content/knowledgeDynamicComment/addComment";

    /**
     * 拉黑
     */
    public final String knowledge_dynamics_pullback = getUrl() + "/api-content/content/knowledgeDynamics/pullBlack";


    /**
     * 上传智库资讯举报
     */
    public final String report_knowledge_dynamics_save = getUrl() + "/api-content/content/reportKnowledgeDynamics/save";

    /**
     * 上传智库资讯
     */
    public final String knowledge_dynamics_save = getUrl() + "/api-content/content/knowledgeDynamics/save";


    /**
     * 我关注的人  搜索
     */
    public final String focus_on_users_myFocusSearch = getUrl() + "/api-user/focusOnUsers/myFocusSearch";

    /**
     * 关注我资讯的人 搜索
     */
    public final String focus_on_users_focusMeSearch = getUrl() + "/api-user/focusOnUsers/focusMeSearch";

    /**
     * 人才智库简历提交
     */
    public final String user_provide_submit = getUrl() + "/api-content/content/userProvide/submit";

    /**
     * 人才智库简历问卷调查个人信息  保存 或 修改
     */
    public final String userProvideSurvey_save = getUrl() + "/api-content/content/userProvideSurvey/save";

    /**
     * 查询人才智库简历
     */
    public final String userProvide_detailByUserProvideId = getUrl() + "/api-content/content/userProvide/detailByUserProvideId";


    /**
     * 登陆
     */
    public final String login = getUrl() + "/api-uaa/oauth/user/token";

    /**
     * 短信登录
     */
    public final String loginBySms = getUrl() + "/api-uaa/oauth/mobile/token";


    /**
     * 第三方登陆
     */
    public final String loginBySDK = getUrl() + "/api-uaa/oauth/unionId/token";

    /**
     * 退出登录
     */
    public final String logout = getUrl() + "/api-uaa/oauth/remove/token";

    /**
     * 获取个人信息
     */
    public final String user_current = getUrl() + "/api-user/users/current";

    /**
     * 验证码 重置密码
     */
    public final String resetPassByCode = getUrl() + "/api-user/user/resetPassByCode";

    /**
     * 旧密码 重置密码
     */
    public final String user_resetPassByOldPass = getUrl() + "/api-user/user/resetPassByOldPass";

    /**
     * 更新个人信息
     */
    public final String user_updateUserInfo = getUrl() + "/api-user/updateUserInfo";


    /**
     * 在线课程状态字典
     */
    public final String course_courseStates = getUrl() + "/api-cms/cms/course/courseStates";

    /**
     * 在线课程我已收藏 状态列表查询
     */
    public final String course_search = getUrl() + "/api-cms/cms/course/search";


    /**
     * 举报列表
     */
    public final String reportComplaintRecordMySearch = getUrl() + "/api-user/reportComplaintRecord/mySearch";


    /**
     * 举报详情
     */
    public final String reportComplaintRecordDetail = getUrl() + "/api-user/reportComplaintRecord/detail";

    /**
     * 提交举报
     */
    public final String reportComplaintRecordSubmit = getUrl() + "/api-user/reportComplaintRecord/submit";


    /**
     * 提交注销申请
     */
    public final String cancellationApplicationSubmit = getUrl() + "/api-user/cancellationApplication/submit";


    /**
     * 修改后台状态
     */
    public final String course_changeStatus = getUrl() + "/api-cms/cms/course/changeStatus";


    /**
     * 屏蔽、启用
     */
    public final String userPublishDocument_documentStatus = getUrl() + "/api-content/content/userPublishDocuments/documentStatus";


    /**
     * 我发布的资料
     */
    public final String userPublishDocument_myDocuments = getUrl() + "/api-content/content/userPublishDocuments/myDocuments";

    /**
     * 删除
     */
    public final String userPublishDocument_delete = getUrl() + "/api-content/content/userPublishDocuments/delete";


    /**
     * 我的资讯动态
     */
    public final String knowledgeDynamics_myKnowledgeDynamicSearch = getUrl() + "/api-content/content/knowledgeDynamics/myKnowledgeDynamicSearch";

    /**
     * 我的资讯动态删除
     */
    public final String knowledgeDynamics_delete = getUrl() + "/api-content/content/knowledgeDynamics/delete";

    /**
     * 我的资源列表、搜索
     */
    public final String resourceManagement_mySearch = getUrl() + "/api-content/content/resourceManagement/mySearch";

    /**
     * 修改数字资源状态
     */
    public final String resourceManagement_updateStatus = getUrl() + "/api-content/content/resourceManagement/updateStatus";

    /**
     * 保存资源
     */
    public final String resourceManagement_save = getUrl() + "/api-content/content/resourceManagement/save";

    /**
     * 查询实名认证资料
     */

    public final String resourceAuthenticationRecord_byUserId = getUrl() + "/api-content/content/resourceAuthenticationRecord/byUserId";

    /**
     * 提交实名认证记录
     */
    public final String resourceAuthenticationRecord_submit = getUrl() + "/api-content/content/resourceAuthenticationRecord/submit";

    /**
     * 我的相册 查询
     */
    public final String chatGroupPhotoAlbum_myChatGroupPhotoAlbums = getUrl() + "/api-chat/chat/chatGroupPhotoAlbum/myChatGroupPhotoAlbums";
    /**
     * 我的相册 上传
     */
    public final String chatGroupPhotoAlbum_uploadImg = getUrl() + "/api-chat/chat/chatGroupPhotoAlbum/uploadImg";

    /**
     * 我的相册图片查询
     */
    public final String chatGroupPhotoAlbum_img_search = getUrl() + "/api-chat/chat/chatGroupPhotoAlbum/img/search";
    /**
     * 查询可访问权限用户
     */
    public final String albumViewUser_searchViewUsers = getUrl() + "/api-chat/chat/albumViewUser/searchViewUsers";

    /**
     * 修改图片基本信息
     */
    public final String chatGroupPhotoAlbum_remarkImg = getUrl() + "/api-chat/chat/chatGroupPhotoAlbum/remarkImg";

    /**
     * 提现记录列表查询
     */
    public final String userWithdrawalRecords_ownWithdrawalRecords = getUrl() + "/api-content/content/userWithdrawalRecords/ownWithdrawalRecords";

    /**
     * 我的提现账户列表
     */
    public final String userWithdrawalAccounts_myWithdrawalAccounts = getUrl() + "/api-content/content/userWithdrawalAccounts/myWithdrawalAccounts";


    /**
     * 停用提现账户
     */
    public final String userWithdrawalAccounts_disable = getUrl() + "/api-content/content/userWithdrawalAccounts/disable";


    /**
     * 提现账户类型字典
     */
    public final String userWithdrawalAccounts_accountTypes = getUrl() + "/api-content/content/userWithdrawalAccounts/accountTypes";

    /**
     * 保存
     */
    public final String userWithdrawalAccounts_save = getUrl() + "/api-content/content/userWithdrawalAccounts/save";

    /**
     * 保存提现记录
     */
    public final String userWithdrawalRecords_save = getUrl() + "/api-content/content/userWithdrawalRecords/save";

    /**
     * 我的书籍期刊
     */
    public final String userProvideWorks_myUserProvideWorks = getUrl() + "/api-content/content/userProvideWorks/myUserProvideWorks";

    /**
     * 分组查看任务统计（根据人才id）
     */
    public final String userReleaseDemandBasicRecords_groupingStatisticByUserProvideId = getUrl() + "/api-demand/demand/userReleaseDemandBasicRecords/groupingStatisticsByUserProvideId";
    /**
     * 我的任务记录
     */
    public final String userReleaseDemandBasicRecords_myReleaseDemandBasicRecord = getUrl() + "/api-demand/demand/userReleaseDemandBasicRecords/myReleaseDemandBasicRecord";

    /**
     * 提交任务(任务记录表保存接口)
     */
    public final String userReleaseDemandBasicRecords_submitData = getUrl() + "/api-demand/demand/userReleaseDemandBasicRecords/submitData";


    /**
     * h5页面任务详情
     */
    public final String task_detail(String id) {
        // Plain concatenation: id and the user's token, userProvideId and userProvideStatus are
        // appended without encoding. The user values are read from MyApp.getInstance().user at
        // call time, so the link reflects whoever is logged in when it is built. A null argument
        // becomes the text "null", e.g. id=null.
        return getH5Url() + "/taskDetail.html?id=" + id +
                "&token=" + MyApp.getInstance().user.getToken() +
                "&userProvideId=" + MyApp.getInstance().user.getUserProvideId() +
                "&userProvideStatus=" + MyApp.getInstance().user.getUserProvideStatus();
    }

    /**
     * h5页面在线课程详情
     */
    public final String course_detail(String id) {
        // Unlike task_detail and h5_studyCourseModule, this link carries only the id and no token.
        return getH5Url() + "/contentCourseDetail.html?id=" + id;
    }


    /**
     * h5页面产品
     */
    public final String product_detail(String id, String type) {
        // type is sent as workType. height=2 is the same fixed value on every product link.
        return getH5Url() + "/productDetail.html?id=" + id + "&workType=" + type + "&height=2";
    }


    /**
     * h5页面学习课程单元
     */
    public final String h5_studyCourseModule(String id) {
        // Like task_detail, this reads the token when called and places it in the query string
        // rather than in a header.
        return getH5Url() + "/studyCourseModule.html?id=" + id + "&token=" + MyApp.getInstance().user.getToken();
    }


    /**
     * Returns a new HttpHeaders on each call, so a caller can add entries without affecting other
     * requests.
     */
    public HttpHeaders getHttpHeaders() {
        HttpHeaders httpHeaders = new HttpHeaders();
        // When LoginManager reports no login, the headers stay empty. Otherwise the raw token goes
        // into Authorization, with no scheme prefix added here.
        if (LoginManager.getInstance().isLogin()) {
            httpHeaders.put("Authorization", MyApp.getInstance().user.getToken());
        }
        return httpHeaders;
    }


}
