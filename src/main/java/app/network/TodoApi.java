/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: Retrofit builds the
 * implementation at runtime, and each method becomes one request to the path in its annotation.
 * Most methods POST a params object as the JSON body, which the converter serializes, and decode
 * the reply into a ResponseBean that wraps the typed payload. Methods returning Call are run by
 * the caller with execute or enqueue. Observable methods send the request only when subscribed,
 * and again for each new subscription. The methods share no state; they are tied together only
 * where several of them target the same path with different bodies or return types, so a server
 * path change has to be made in each of them.
 */
package app.network;

import io.reactivex.Observable;
import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.model.ActivityModel;
import com.rallarex.todolist.model.AddressModel;
import com.rallarex.todolist.model.AppUpdateModel;
import com.rallarex.todolist.model.AudioPlayerModel;
import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.model.CheckProjectModel;
import com.rallarex.todolist.model.CommentsModel;
import com.rallarex.todolist.model.CompanyOrderSettingModel;
import com.rallarex.todolist.model.CompanyPlanModel;
import com.rallarex.todolist.model.CompanyPriceAndDateModel;
import com.rallarex.todolist.model.CompanyProjectDetailModel;
import com.rallarex.todolist.model.CompanySchemeDates;
import com.rallarex.todolist.model.CourseDetailModel;
import com.rallarex.todolist.model.CourseModel;
import com.rallarex.todolist.model.ExportExcelBean;
import com.rallarex.todolist.model.LoginModel;
import com.rallarex.todolist.model.MessageBean;
import com.rallarex.todolist.model.MomentCourseModel;
import com.rallarex.todolist.model.MyCDkeyModel;
import com.rallarex.todolist.model.PageModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.QuickSendProductModel;
import com.rallarex.todolist.model.ScheduleModel;
import com.rallarex.todolist.model.ShareDetailModel;
import com.rallarex.todolist.model.ShareListTaskModel;
import com.rallarex.todolist.model.ShareTaskListModel;
import com.rallarex.todolist.model.ShareWithMeAndTaskModel;
import com.rallarex.todolist.model.ShareWithMeModel;
import com.rallarex.todolist.model.SharedNoticeModel;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.model.SharedUserListModel;
import com.rallarex.todolist.model.SpellActivityModel;
import com.rallarex.todolist.model.company.CompanyLevel1LabelModel;
import com.rallarex.todolist.model.company.CompanyMarkItemModel;
import com.rallarex.todolist.model.company.CompanyModel;
import com.rallarex.todolist.model.poster.LongDataModel;
import com.rallarex.todolist.model.poster.ShortCTDataModel;
import com.rallarex.todolist.model.promotion.CashDetailBean;
import com.rallarex.todolist.model.promotion.CashListBean;
import com.rallarex.todolist.model.promotion.IncomeListBean;
import com.rallarex.todolist.model.promotion.MakeMoneyData;
import com.rallarex.todolist.model.ptp.PTPModel;
import com.rallarex.todolist.model.selllife.SellLifeModel;
import com.rallarex.todolist.params.AiChatDataParam;
import com.rallarex.todolist.params.BatchParams;
import com.rallarex.todolist.params.CalendarParams;
import com.rallarex.todolist.params.CommentParam;
import com.rallarex.todolist.params.CommentParams;
import com.rallarex.todolist.params.CompanyArrangeParams;
import com.rallarex.todolist.params.CompanyParams;
import com.rallarex.todolist.params.CompanyVipParams;
import com.rallarex.todolist.params.CourseParams;
import com.rallarex.todolist.params.FilterParams;
import com.rallarex.todolist.params.OpenCompanyVipParams;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.params.PageParams;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.params.PosterParams;
import com.rallarex.todolist.params.ScheduleParams;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.params.UpdateTaskParams;
import com.rallarex.todolist.params.UploadLabelParams;
import com.rallarex.todolist.params.UploadProjectParams;
import com.rallarex.todolist.params.UuidParams;
import com.rallarex.todolist.ui.home.model.AiProblemModel;
import com.rallarex.todolist.ui.home.model.ChatDataModel;
import com.rallarex.todolist.ui.home.model.RecycleBinModels;

import java.util.HashMap;
import java.util.List;


import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Paths here have no leading slash, so Retrofit resolves each one against the base URL of the
 * Retrofit instance that creates this interface, and changing that base URL moves every endpoint
 * together. A path written with a leading slash would replace the base URL's own path segment
 * instead of appending to it.
 */
public interface TodoApi {

    /**
     * A Call can be executed or enqueued only once, so a retry has to clone it first. getUserInfo
     * below reaches the same path and yields the same LoginModel, but as an Observable.
     */
    @POST("user/userinfo")
    Call<ResponseBean<LoginModel>> fetchUserInfo();

    /**
     * Sends the same request as fetchUserInfo. No request leaves until something subscribes, and
     * each further subscriber triggers a new POST.
     */
    @POST("user/userinfo")
    Observable<ResponseBean<LoginModel>> getUserInfo();

    /**
     * Takes no arguments, so the request itself carries no parameters. getProCalsList also posts
     * to this path and differs only in returning an Observable.
     */
    @POST("todo/get_pro_cals")
    Call<ResponseBean<CalendarProModel>> getProCals();

    /**
     * This path is separate from get_pro_cals, yet both decode into CalendarProModel, so that
     * model has to accept the JSON of either reply.
     */
    @POST("todo/get_pro_cals_all")
    Observable<ResponseBean<CalendarProModel>> getAllProCals();

    @POST("todo/get_pro_cals")
    Observable<ResponseBean<CalendarProModel>> getProCalsList();

    /**
     * The converter maps the payload onto List<ExportExcelBean>, so the server must send a JSON
     * array in the data field for decoding to succeed.
     */
    @POST("tools/get_my_export_list")
    Observable<ResponseBean<List<ExportExcelBean>>> getMyExportList();

    /**
     * The export entry to delete is named by the uuid in UuidParams. The reply's data is typed
     * only as a list of strings.
     */
    @POST("tools/del_export_log")
    Observable<ResponseBean<List<String>>> deleteExportLog(@Body UuidParams params);

    /**
     * PhoneParams serves as a general-purpose body for many unrelated endpoints here. Whatever
     * fields the passed object holds are serialized, so one instance should not be reused across
     * calls without clearing fields set for another endpoint.
     */
    @POST("tools/add_fail_log")
    Observable<ResponseBean<List<String>>> addFailLog(@Body PhoneParams params);

    /**
     * Returns a list of AppUpdateModel, while getVersion returns a single one. That model
     * therefore has to fit both an element of this array and the whole object from
     * tools/get_version.
     */
    @POST("common/get_app_version_urls")
    Observable<ResponseBean<List<AppUpdateModel>>> getAppVersionUrls();

    @POST("tools/get_version")
    Observable<ResponseBean<AppUpdateModel>> getVersion();

    /**
     * loginByCode, loginByPasswordAndWx, loginByCodeAndWx and login all take PhoneParams and
     * return LoginModel. Which login flow runs is decided by the path and by which PhoneParams
     * fields the caller fills in, not by the Java signature.
     */
    @POST("user/login_by_code")
    Observable<ResponseBean<LoginModel>> loginByCode(@Body PhoneParams params);

    @POST("user/login_by_password_and_wx")
    Observable<ResponseBean<LoginModel>> loginByPasswordAndWx(@Body PhoneParams params);

    @POST("user/login_by_code_and_wx")
    Observable<ResponseBean<LoginModel>> loginByCodeAndWx(@Body PhoneParams params);

    @POST("user/login")
    Observable<ResponseBean<LoginModel>> login(@Body PhoneParams params);

    /**
     * Committing a company member and deleting one both reply with the refreshed
     * SharedUserListModel, so callers can update their member list from the response without a
     * second fetch.
     */
    @POST("user/commit_company")
    Observable<ResponseBean<SharedUserListModel>> commitCompany(@Body CompanyParams params);

    @POST("user/del_company_user")
    Observable<ResponseBean<SharedUserListModel>> deleteCompanyUser(@Body CompanyParams params);

    /**
     * Posts with no body and decodes data as a list of LoginModel, unlike the login calls, which
     * return a single LoginModel.
     */
    @POST("user/logout")
    Observable<ResponseBean<List<LoginModel>>> logout();

    /**
     * Of the PhoneParams fields, only those this endpoint expects matter to the server, but every
     * field set on the object is still sent.
     */
    @POST("user/send_code")
    Observable<ResponseBean<List<String>>> sendVerificationCode(@Body PhoneParams params);

    @POST("user/bind_wx")
    Observable<ResponseBean<List<String>>> bindWx(@Body PhoneParams params);

    @POST("user/wx_register")
    Observable<ResponseBean<LoginModel>> registerWx(@Body PhoneParams params);

    /**
     * Posts to share/bind_wx, a different path from bindWx's user/bind_wx, although both take the
     * same PhoneParams type.
     */
    @POST("share/bind_wx")
    Observable<ResponseBean<List<String>>> bindShareWx(@Body PhoneParams params);

    @POST("user/change_mobile")
    Observable<ResponseBean<List<String>>> changeMobile(@Body PhoneParams params);

    @POST("user/change_cover")
    Observable<ResponseBean<List<String>>> changeCover(@Body PhoneParams params);

    @POST("user/change_nickname")
    Observable<ResponseBean<List<String>>> changeNickname(@Body PhoneParams params);

    @POST("user/get_company_userlist")
    Observable<ResponseBean<SharedUserListModel>> getCompanyUserList();

    @POST("invite/get_user_list")
    Observable<ResponseBean<SharedUserListModel>> getInviteUserList(@Body SharedParams params);

    @POST("user/change_password")
    Observable<ResponseBean<List<String>>> changePassword(@Body PhoneParams params);

    /**
     * The path segment is sent exactly as written in the annotation, independent of the method
     * name, so it must stay identical to the server route.
     */
    @POST("user/destory_user")
    Observable<ResponseBean<LoginModel>> destroyUser(@Body PhoneParams params);

    @POST("user/auth_new")
    Observable<ResponseBean<LoginModel>> authNew(@Body PhoneParams params);

    /**
     * The payload decodes straight into FilterListingTb, a database entity class, so any change to
     * that entity's fields also changes how this response is parsed.
     */
    @POST("invite/get_company_filter_list")
    Observable<ResponseBean<List<FilterListingTb>>> getCompanyFilterList();

    @POST("invite/get_company_filter_by_uuid")
    Observable<ResponseBean<ShareTaskListModel>> getCompanyFilterByUuid(@Body FilterParams params);

    /**
     * Order-creation endpoints all return PayOrderModel but differ in body type: this one takes
     * SharedParams, while createWxOrder takes PhoneParams.
     */
    @POST("order/create_order_fs")
    Observable<ResponseBean<PayOrderModel>> createFsOrder(@Body SharedParams params);

    @POST("order/create_order_wx")
    Observable<ResponseBean<PayOrderModel>> createWxOrder(@Body PhoneParams params);

    /**
     * getVouchersWithPhone posts to the same order/get_vouchers path but sends a PhoneParams body.
     * This variant sends no body.
     */
    @POST("order/get_vouchers")
    Observable<ResponseBean<ActivityModel>> getVouchers();

    @POST("invite/invite_by_mobile")
    Observable<ResponseBean<List<String>>> inviteByMobile(@Body SharedParams params);

    @POST("invite/get_company_label_list")
    Observable<ResponseBean<CompanyModel>> getInviteCompanyLabelList(@Body CompanyParams params);

    /**
     * Returns a Call, so a caller can run it synchronously with execute. It posts to
     * label/get_company_label_list, not to the invite/ path used by getInviteCompanyLabelList.
     */
    @POST("label/get_company_label_list")
    Call<ResponseBean<CompanyModel>> getCompanyLabels();

    @POST("invite/get_company_label_detail")
    Observable<ResponseBean<CompanyLevel1LabelModel>> getCompanyLabelDetail(@Body SharedParams params);

    @POST("invite/get_todo_notice_list")
    Observable<ResponseBean<List<PullTaskModel>>> getTodoNoticeList();

    /**
     * getMyPrivilegeLists posts to the singular get_my_privilege_list, while getMyPrivilegeList
     * further down posts to the plural get_my_privilege_lists. Both decode the same
     * List<ShareWithMeModel>.
     */
    @POST("invite/get_my_privilege_list")
    Call<ResponseBean<List<ShareWithMeModel>>> getMyPrivilegeLists();

    @POST("invite/get_my_list_all")
    Observable<ResponseBean<ShareWithMeAndTaskModel>> getMyListAll();

    @POST("invite/get_my_at_list")
    Observable<ResponseBean<ShareListTaskModel>> getMyAtList();

    @POST("invite/get_my_company_list_all")
    Observable<ResponseBean<ShareWithMeAndTaskModel>> getMyCompanyListAll();

    /**
     * OrderByParams also serves as the body for the copy and archive endpoints, so that type
     * carries fields for several different requests.
     */
    @POST("todo/share_userlist")
    Observable<ResponseBean<ShareDetailModel>> getShareUserList(@Body OrderByParams params);

    @POST("todo/get_my_share_todo_list")
    Observable<ResponseBean<ShareListTaskModel>> getMyShareTodoList();

    @POST("todo/get_detail_share")
    Observable<ResponseBean<PullTaskModel>> getTodoDetailShare(@Body TaskParams params);

    @POST("invite/get_detail_share")
    Observable<ResponseBean<PullTaskModel>> getDetailShare(@Body TaskParams params);

    @POST("invite/get_detail")
    Observable<ResponseBean<PullTaskModel>> getInviteDetail(@Body TaskParams params);

    @POST("invite/change_status")
    Observable<ResponseBean<List<String>>> changeInviteStatus(@Body SharedParams params);

    @POST("invite/get_company_archive_list")
    Observable<ResponseBean<ShareWithMeAndTaskModel>> getCompanyArchiveList();

    @POST("invite/get_my_list_by_uuid")
    Observable<ResponseBean<ShareTaskListModel>> getMyListByUuid(@Body SharedParams params);

    /**
     * Returns a list of CompanyMarkItemModel, whereas the _multiple variant of the same query
     * returns PullTaskModel items and takes SharedParams instead of CompanyParams.
     */
    @POST("invite/get_company_list_by_type")
    Observable<ResponseBean<List<CompanyMarkItemModel>>> getCompanyListByType(@Body CompanyParams params);

    @POST("invite/get_company_list_by_type_multiple")
    Observable<ResponseBean<List<PullTaskModel>>> getCompanyListByTypeMultiple(@Body SharedParams params);

    @POST("invite/get_company_invite_url")
    Observable<ResponseBean<SharedQrCodeModel>> getCompanyInviteUrl();

    @POST("invite/get_company_label_detail_project")
    Observable<ResponseBean<ShareTaskListModel>> getCompanyLabelDetailProject(@Body SharedParams params);

    @POST("invite/check_invite_by_mobile")
    Observable<ResponseBean<List<String>>> checkInviteByMobile(@Body SharedParams params);

    @POST("invite/apply")
    Observable<ResponseBean<SharedQrCodeModel>> applyInvite(@Body SharedParams params);

    @POST("invite/get_invite_url")
    Observable<ResponseBean<SharedQrCodeModel>> getInviteUrl(@Body SharedParams params);

    @POST("todo/get_company_plan")
    Observable<ResponseBean<CompanyPlanModel>> getCompanyPlan(@Body CompanyArrangeParams params);

    /**
     * A Call with no body. getCompanyPlan posts to a different path and needs
     * CompanyArrangeParams, although both decode into CompanyPlanModel.
     */
    @POST("todo/get_company_plan_num")
    Call<ResponseBean<CompanyPlanModel>> getCompanyPlanNum();

    @POST("todo/get_company_plan_dates")
    Observable<ResponseBean<CompanySchemeDates>> getCompanyPlanDates(@Body ScheduleParams params);

    /**
     * Search is exposed as a Call so a caller can cancel a request that is still running, for
     * example when a newer query replaces it.
     */
    @POST("invite/get_company_search")
    Call<ResponseBean<PullDatasModel>> searchCompany(@Body PhoneParams params);

    @POST("invite/get_share_my_list_search")
    Call<ResponseBean<PullDatasModel>> searchShareMyList(@Body PhoneParams params);

    @POST("invite/get_my_privilege_projects_multi")
    Observable<ResponseBean<List<ShareWithMeModel>>> getMyPrivilegeProjectsMulti(@Body CommentParams params);

    @GET
    Observable<AddressModel> fetchAddressByUrl(@Url String url);

    /**
     * The export result decodes into MessageBean rather than a list. getMyExportList and
     * deleteExportLog manage the stored export entries separately.
     */
    @POST("tools/export_todo")
    Observable<ResponseBean<MessageBean>> exportTodo(@Body PhoneParams params);

    @POST("invite/apply_company")
    Observable<ResponseBean<SharedQrCodeModel>> applyCompany(@Body SharedParams params);

    @POST("invite/get_privilege_userlist")
    Observable<ResponseBean<SharedUserListModel>> getPrivilegeUserList(@Body UploadProjectParams params);

    @POST("invite/get_company_project_detail")
    Observable<ResponseBean<CompanyProjectDetailModel>> getCompanyProjectDetail(@Body UploadProjectParams params);

    @POST("invite/commit_company_filter")
    Observable<ResponseBean<List<String>>> commitCompanyFilter(@Body FilterParams params);

    @POST("invite/get_company_list_by_label_multiple")
    Observable<ResponseBean<List<PullTaskModel>>> getCompanyListByLabelMultiple(@Body CompanyParams params);

    /**
     * Posts to the plural get_my_privilege_lists; getMyPrivilegeLists uses the singular path.
     */
    @POST("invite/get_my_privilege_lists")
    Call<ResponseBean<List<ShareWithMeModel>>> getMyPrivilegeList();

    /**
     * PageParams carries the page request and PageModel wraps one page of SharedNoticeModel.
     * Retrofit reads the full generic return type from the method signature, which is how the
     * converter knows the item type.
     */
    @POST("invite/notice_list_by_page")
    Observable<ResponseBean<PageModel<SharedNoticeModel>>> getNoticeListByPage(@Body PageParams params);

    @POST("invite/mark")
    Observable<ResponseBean<List<SharedQrCodeModel>>> markInvite(@Body TaskParams params);

    @POST("invite/audit")
    Observable<ResponseBean<List<String>>> auditInvite(@Body SharedParams params);

    /**
     * The reply decodes as a list of SharedQrCodeModel. commitRecurrenceNew takes the same
     * UpdateTaskParams but decodes a list of strings, so the two cannot be swapped without
     * changing the callers.
     */
    @POST("invite/commit_recurrence")
    Observable<ResponseBean<List<SharedQrCodeModel>>> commitRecurrence(@Body UpdateTaskParams params);

    @POST("invite/commit_recurrence_new")
    Observable<ResponseBean<List<String>>> commitRecurrenceNew(@Body UpdateTaskParams params);

    @POST("invite/cancel_invite")
    Observable<ResponseBean<List<SharedQrCodeModel>>> cancelInvite(@Body SharedParams params);

    @POST("invite/todo_add_to_share")
    Observable<ResponseBean<List<String>>> addTodoToShare(@Body TaskParams params);

    @POST("invite/change_privilege")
    Observable<ResponseBean<List<String>>> changePrivilege(@Body SharedParams params);

    @POST("invite/todo_commit_finish")
    Observable<ResponseBean<List<SharedQrCodeModel>>> finishTodoCommit(@Body TaskParams params);

    /**
     * duplicateCompanyTodo posts the same OrderByParams to this same company_todo_copy path. A
     * change to the route must be applied to both methods.
     */
    @POST("invite/company_todo_copy")
    Observable<ResponseBean<List<String>>> copyCompanyTodo(@Body OrderByParams params);

    @POST("invite/company_project_copy")
    Observable<ResponseBean<List<String>>> copyCompanyProject(@Body OrderByParams params);

    /**
     * checkMomentTemplate, useMomentTemplateByCode and useMomentTemplate all take CourseParams.
     * The check returns a CourseModel, while the two use calls return PullDatasModel.
     */
    @POST("moment/check_template")
    Observable<ResponseBean<CourseModel>> checkMomentTemplate(@Body CourseParams params);

    @POST("moment/get_template_list")
    Observable<ResponseBean<List<CourseModel>>> getMomentTemplateList();

    @POST("moment/use_template_by_code")
    Observable<ResponseBean<PullDatasModel>> useMomentTemplateByCode(@Body CourseParams params);

    @POST("moment/use_template")
    Observable<ResponseBean<PullDatasModel>> useMomentTemplate(@Body CourseParams params);

    /**
     * 上报学习进度
     */
    @POST("moment/playback_progress")
    Call<ResponseBean<PayOrderModel>> reportPlaybackProgress(@Body CourseParams params);

    /**
     * Posts to the same moment/get_detail path as getMomentDetailInfo and decodes the same
     * AudioPlayerModel. This version returns a Call for callers that need execute or enqueue.
     */
    @POST("moment/get_detail")
    Call<ResponseBean<AudioPlayerModel>> getMomentDetail(@Body CourseParams params);

    @POST("moment/get_subscribed_list")
    Observable<ResponseBean<List<CourseModel>>> getSubscribedMomentList();

    /**
     * The Observable twin of getMomentDetail: each subscription sends a fresh POST to
     * moment/get_detail.
     */
    @POST("moment/get_detail")
    Observable<ResponseBean<AudioPlayerModel>> getMomentDetailInfo(@Body CourseParams params);

    /**
     * The momentint comment, reply and praise endpoints take CommentParam. commentTodo and
     * getMyPrivilegeProjectsMulti take the separate CommentParams type.
     */
    @POST("momentint/comment")
    Observable<ResponseBean<List<String>>> commentMoment(@Body CommentParam params);

    @POST("momentint/get_comments")
    Observable<ResponseBean<List<CommentsModel>>> getMomentComments(@Body CommentParam params);

    @POST("momentint/get_replys")
    Observable<ResponseBean<List<CommentsModel>>> getMomentReplys(@Body CommentParam params);

    @POST("momentint/reply")
    Observable<ResponseBean<List<String>>> replyMomentComment(@Body CommentParam params);

    @POST("momentint/comment_praise")
    Observable<ResponseBean<List<String>>> praiseMomentComment(@Body CommentParam params);

    @POST("momentint/reply_praise")
    Observable<ResponseBean<List<String>>> praiseMomentReply(@Body CommentParam params);

    @POST("momentint/comment_talk_praise")
    Observable<ResponseBean<List<String>>> praiseCommentTalk(@Body CommentParam params);

    /**
     * Returns a single CourseDetailModel for the course named in CourseParams, while
     * getMomentCourseList takes no body and returns the whole list.
     */
    @POST("momentint/get_list_by_course")
    Observable<ResponseBean<CourseDetailModel>> getMomentListByCourse(@Body CourseParams params);

    @POST("momentint/get_course_list")
    Observable<ResponseBean<List<MomentCourseModel>>> getMomentCourseList();

    /**
     * getTalkComments and getTalkReplys mirror getMomentComments and getMomentReplys but use the
     * talk paths. All four decode lists of CommentsModel.
     */
    @POST("momentint/get_talk_comments")
    Observable<ResponseBean<List<CommentsModel>>> getTalkComments(@Body CommentParam params);

    @POST("momentint/get_talk_replys")
    Observable<ResponseBean<List<CommentsModel>>> getTalkReplys(@Body CommentParam params);

    @POST("momentint/comment_talk")
    Observable<ResponseBean<List<String>>> commentTalk(@Body CommentParam params);

    @POST("momentint/talk_reply_praise")
    Observable<ResponseBean<List<String>>> praiseTalkReply(@Body CommentParam params);

    @POST("momentint/talk_reply")
    Observable<ResponseBean<List<String>>> replyTalk(@Body CommentParam params);

    @POST("share/get_my_gift_list")
    Observable<ResponseBean<List<BuyVipPriceModel>>> getMyGiftList();

    @POST("share/send_vip_gift")
    Observable<ResponseBean<List<BuyVipPriceModel>>> sendVipGift(@Body SharedParams params);

    /**
     * Redeeming a code and listing codes both decode lists of MyCDkeyModel.
     * getCodeCountByProductAndGroup reuses that model for counts and sends no body.
     */
    @POST("share/do_exchange")
    Observable<ResponseBean<List<MyCDkeyModel>>> doExchange(@Body PhoneParams params);

    @POST("share/get_code_list_by_product_and_group")
    Observable<ResponseBean<List<MyCDkeyModel>>> getCodeListByProductAndGroup(@Body PhoneParams params);

    @POST("share/get_code_count_by_product_and_group")
    Observable<ResponseBean<List<MyCDkeyModel>>> getCodeCountByProductAndGroup();

    @POST("share/save_person_info")
    Observable<ResponseBean<List<String>>> savePersonInfo(@Body PhoneParams body);

    @POST("share/get_my_share")
    Observable<ResponseBean<PTPModel>> getMyShare();

    @POST("share/get_my_rebate")
    Observable<ResponseBean<MakeMoneyData>> getMyRebate();

    /**
     * Paged like the notice list: PageParams in, PageModel out, here with IncomeListBean items.
     * getMyCashedList follows the same pattern with CashListBean.
     */
    @POST("share/get_my_rebate_list")
    Observable<ResponseBean<PageModel<IncomeListBean>>> getMyRebateList(@Body PageParams params);

    /**
     * The data part decodes as a single String, unlike the List<String> used by most other command
     * endpoints here.
     */
    @POST("share/apply_rebate")
    Observable<ResponseBean<String>> applyRebate(@Body PhoneParams params);

    @POST("share/get_my_cashed_list")
    Observable<ResponseBean<PageModel<CashListBean>>> getMyCashedList(@Body PageParams params);

    /**
     * Takes no body and returns one CashDetailBean.
     */
    @POST("share/check_my_cash_detail")
    Observable<ResponseBean<CashDetailBean>> getMyCashDetail();

    /**
     * getCommonOrderSettings posts to this same path without a body. Only this variant sends
     * PhoneParams, and both decode the same list of BuyVipPriceModel.
     */
    @POST("share/get_order_settings_common")
    Observable<ResponseBean<List<BuyVipPriceModel>>> getShareOrderSettings(@Body PhoneParams body);

    @POST("share/get_order_settings_common")
    Observable<ResponseBean<List<BuyVipPriceModel>>> getCommonOrderSettings();

    @POST("todo/get_recyle_todo_detail")
    Observable<ResponseBean<PullTaskModel>> getRecycleTodoDetail(@Body TaskParams body);

    /**
     * Data is typed as Object, so its contents are not bound to any model class, and callers can
     * only inspect the ResponseBean's other fields reliably.
     */
    @POST("todo/thorough_del_todo")
    Observable<ResponseBean<Object>> thoroughDeleteTodo(@Body PhoneParams body);

    /**
     * 批量还原代办
     */
    @POST("todo/batch_resume_todo")
    Observable<ResponseBean<Object>> batchResumeTodo(@Body PhoneParams body);

    /**
     * 批量彻底删除待办
     */
    @POST("todo/batch_thorough_del_todo")
    Observable<ResponseBean<Object>> batchThoroughDeleteTodo(@Body PhoneParams body);

    /**
     * 彻底删除所有的都代办
     */
    @POST("todo/thorough_all_todo")
    Observable<ResponseBean<Object>> thoroughDeleteAllTodo();

    /**
     * The recycle-bin list and the restore and delete calls around it all take PhoneParams.
     * thoroughDeleteAllTodo alone sends no body.
     */
    @POST("todo/recyle_todo_list")
    Observable<ResponseBean<RecycleBinModels>> getRecycleTodoList(@Body PhoneParams body);

    @POST("todo/resume_todo")
    Observable<ResponseBean<Object>> resumeTodo(@Body PhoneParams body);

    @POST("label/company_commit")
    Observable<ResponseBean<List<String>>> commitCompanyLabel(@Body UploadLabelParams params);

    /**
     * Returns a CheckProjectModel for the uuids in UploadProjectParams. Several project endpoints
     * below reuse that params type with different paths.
     */
    @POST("project/check_uuids")
    Observable<ResponseBean<CheckProjectModel>> checkProjectUuids(@Body UploadProjectParams params);

    @POST("project/company_commit_project")
    Observable<ResponseBean<List<PullDatasModel>>> commitCompanyProject(@Body UploadProjectParams params);

    @POST("project/add_to_company")
    Observable<ResponseBean<List<String>>> addProjectToCompany(@Body UploadProjectParams params);

    /**
     * Moving a project to the personal space returns PullDatasModel. moveTodoToPerson does the
     * same for a single to-do and takes TaskParams.
     */
    @POST("project/move_to_person")
    Observable<ResponseBean<PullDatasModel>> moveProjectToPerson(@Body UploadProjectParams params);

    @POST("project/pull_list_new")
    Observable<ResponseBean<PullDatasModel>> pullProjectListNew(@Body PhoneParams params);

    @POST("project/copy")
    Observable<ResponseBean<PullDatasModel>> copyProject(@Body OrderByParams params);

    @POST("project/batch_commit")
    Observable<ResponseBean<List<String>>> batchCommitProject(@Body UploadProjectParams params);

    /**
     * The template list decodes into AiProblemModel. getGptChatData sends AiChatDataParam and
     * returns ChatDataModel.
     */
    @POST("gpt/get_template_list")
    Observable<ResponseBean<AiProblemModel>> getGptTemplateList();

    @POST("gpt/get_chat_data")
    Observable<ResponseBean<ChatDataModel>> getGptChatData(@Body AiChatDataParam params);

    @POST("invite/company_todo_commit")
    Observable<ResponseBean<SharedQrCodeModel>> commitCompanyTodo(@Body TaskParams params);

    /**
     * Data is typed as Object, as with the recycle-bin endpoints, so the delay result has no model
     * class.
     */
    @POST("invite/commit_todo_delay")
    Observable<ResponseBean<Object>> commitTodoDelay(@Body UpdateTaskParams params);

    @POST("invite/get_todo_detail")
    Observable<ResponseBean<PullTaskModel>> getTodoDetail(@Body TaskParams params);

    /**
     * Returns one SharedQrCodeModel, while several sibling commit calls return a list of that
     * model. Callers must use the shape declared for each path.
     */
    @POST("invite/todo_commit")
    Observable<ResponseBean<SharedQrCodeModel>> commitTodo(@Body TaskParams params);

    @POST("invite/todo_move_to_person")
    Observable<ResponseBean<PullDatasModel>> moveTodoToPerson(@Body TaskParams params);

    @POST("invite/company_archive")
    Observable<ResponseBean<List<PullDatasModel>>> archiveCompany(@Body OrderByParams params);

    /**
     * The company and personal change-date calls share TaskParams and the list return type but
     * post to different paths.
     */
    @POST("invite/company_todo_change_date")
    Observable<ResponseBean<List<SharedQrCodeModel>>> changeCompanyTodoDate(@Body TaskParams params);

    @POST("invite/todo_change_date")
    Observable<ResponseBean<List<SharedQrCodeModel>>> changeTodoDate(@Body TaskParams params);

    @POST("invite/company_commit_finish_share")
    Observable<ResponseBean<List<String>>> commitCompanyFinishShare(@Body TaskParams params);

    @POST("invite/todo_comment")
    Observable<ResponseBean<List<String>>> commentTodo(@Body CommentParams params);

    /**
     * commitCompanyTodoBatch posts the same BatchParams to this same path and decodes the same
     * type.
     */
    @POST("invite/company_todo_batch_commit")
    Observable<ResponseBean<List<String>>> batchCommitCompanyTodo(@Body BatchParams params);

    @POST("invite/company_todo_commit_finish")
    Observable<ResponseBean<List<SharedQrCodeModel>>> finishCompanyTodoCommit(@Body TaskParams params);

    /**
     * Reaches the same route as batchCommitCompanyTodo.
     */
    @POST("invite/company_todo_batch_commit")
    Observable<ResponseBean<List<String>>> commitCompanyTodoBatch(@Body BatchParams params);

    @POST("invite/company_commit_recurrence")
    Observable<ResponseBean<List<SharedQrCodeModel>>> commitCompanyRecurrence(@Body UpdateTaskParams params);

    @POST("invite/company_commit_recurrence_new")
    Observable<ResponseBean<List<String>>> commitCompanyRecurrenceNew(@Body UpdateTaskParams params);

    @POST("invite/company_mark")
    Observable<ResponseBean<List<SharedQrCodeModel>>> markCompanyInvite(@Body TaskParams params);

    /**
     * Reaches the same route as copyCompanyTodo.
     */
    @POST("invite/company_todo_copy")
    Observable<ResponseBean<List<String>>> duplicateCompanyTodo(@Body OrderByParams params);

    @POST("invite/todo_add_to_company")
    Observable<ResponseBean<List<String>>> addTodoToCompany(@Body TaskParams params);

    /**
     * dealCompanyPriceAndDate uses OpenCompanyVipParams, while createCompanyOrder takes the
     * different CompanyVipParams type.
     */
    @POST("company/deal_company_price_and_date")
    Observable<ResponseBean<CompanyPriceAndDateModel>> dealCompanyPriceAndDate(@Body OpenCompanyVipParams params);

    @POST("company/create_company_order")
    Observable<ResponseBean<PayOrderModel>> createCompanyOrder(@Body CompanyVipParams params);

    @POST("company/get_company_order_settings")
    Observable<ResponseBean<CompanyOrderSettingModel>> getCompanyOrderSettings();

    /**
     * Both poster endpoints take PosterParams but decode into different models, ShortCTDataModel
     * and LongDataModel.
     */
    @POST("apis/get_events_date_share")
    Observable<ResponseBean<ShortCTDataModel>> getEventsDateShare(@Body PosterParams params);

    @POST("apis/get_long_share")
    Observable<ResponseBean<LongDataModel>> getLongShare(@Body PosterParams params);

    @POST("todo/commit_finish_share")
    Observable<ResponseBean<List<String>>> commitFinishShare(@Body TaskParams params);

    @POST
    Call<String> postToUrl(@Url String url, @Body String body);

    /**
     * The numeric suffix is part of the server path. The method name repeats it, and the path is
     * what reaches the server.
     */
    @POST("order/get_order_setting_202107")
    Observable<ResponseBean<ActivityModel>> getOrderSetting202107();

    @POST("active/create_order_202012")
    Observable<ResponseBean<PayOrderModel>> createOrder202012(@Body PhoneParams params);

    /**
     * Sends no body and decodes SpellActivityModel. getTeamList returns the same model from a
     * different path.
     */
    @POST("active/check_is_buy")
    Observable<ResponseBean<SpellActivityModel>> checkIsBuy();

    @POST("order/create_order_202107")
    Observable<ResponseBean<PayOrderModel>> createOrder202107(@Body PhoneParams params);

    @POST("active/create_order_20201111")
    Observable<ResponseBean<PayOrderModel>> createOrder20201111(@Body PhoneParams params);

    @POST("active/get_order_settings_202012")
    Observable<ResponseBean<ActivityModel>> getOrderSettings202012();

    @POST("active/note_appointment")
    Observable<ResponseBean<ActivityModel>> noteAppointment();

    @POST("active/get_active_price_list_agent")
    Observable<ResponseBean<SellLifeModel>> getActivePriceListAgent();

    @POST("active/create_fs_invite_url_agent")
    Observable<ResponseBean<SharedQrCodeModel>> createFsInviteUrlAgent(@Body SharedParams params);

    @POST("active/get_vouchers")
    Observable<ResponseBean<ActivityModel>> getActiveVouchers();

    @POST("active/get_today_vouchers")
    Observable<ResponseBean<ActivityModel>> getTodayVouchers();

    @POST("active/get_fs_invite")
    Observable<ResponseBean<SharedQrCodeModel>> getFsInvite(@Body SharedParams params);

    @POST("active/receive_gift_invite")
    Observable<ResponseBean<List<SharedQrCodeModel>>> receiveGiftInvite(@Body SharedParams params);

    @POST("active/get_gift_invite_detail")
    Observable<ResponseBean<SharedQrCodeModel>> getGiftInviteDetail(@Body SharedParams params);

    @POST("active/create_gift_invite_url_new")
    Observable<ResponseBean<SharedQrCodeModel>> createGiftInviteUrlNew(@Body SharedParams params);

    @POST("active/tomato_appointment")
    Observable<ResponseBean<List<String>>> tomatoAppointment();

    /**
     * The numeric suffix is part of the path, as in createFsInviteUrl151 and getFsInvite151, which
     * also post SharedParams and return SharedQrCodeModel.
     */
    @POST("active/get_fs_price_list_151")
    Observable<ResponseBean<SellLifeModel>> getFsPriceList151();

    @POST("active/get_quick_product_list")
    Observable<ResponseBean<QuickSendProductModel>> getQuickProductList(@Body SharedParams body);

    @POST("active/create_fs_invite_url_151")
    Observable<ResponseBean<SharedQrCodeModel>> createFsInviteUrl151(@Body SharedParams params);

    @POST("active/get_fs_invite_151")
    Observable<ResponseBean<SharedQrCodeModel>> getFsInvite151(@Body SharedParams params);

    @POST("active/receive_quick_gift")
    Observable<ResponseBean<List<String>>> receiveQuickGift(@Body SharedParams params);

    @POST("active/get_quick_course_list")
    Observable<ResponseBean<List<CourseModel>>> getQuickCourseList();

    @POST("active/get_team_list")
    Observable<ResponseBean<SpellActivityModel>> getTeamList();

    @POST("active/get_fs_invite_new")
    Observable<ResponseBean<SharedQrCodeModel>> getFsInviteNew(@Body SharedParams params);

    @POST("active/get_gift_product_list")
    Observable<ResponseBean<QuickSendProductModel>> getGiftProductList();

    @POST("active/create_quick_gift_url")
    Observable<ResponseBean<SharedQrCodeModel>> createQuickGiftUrl(@Body SharedParams params);

    @POST("active/send_quick_gift_by_mobile")
    Observable<ResponseBean<List<String>>> sendQuickGiftByMobile(@Body SharedParams params);

    /**
     * Same order/get_vouchers path as getVouchers, but with a PhoneParams body.
     */
    @POST("order/get_vouchers")
    Observable<ResponseBean<ActivityModel>> getVouchersWithPhone(@Body PhoneParams params);

    @POST("order/create_order_fs_151")
    Observable<ResponseBean<PayOrderModel>> createFsOrder151(@Body SharedParams params);

    @POST("order/create_order_fs_new")
    Observable<ResponseBean<PayOrderModel>> createFsOrderNew(@Body SharedParams params);

    @POST("order/create_order_gift")
    Observable<ResponseBean<PayOrderModel>> createGiftOrder(@Body SharedParams params);

    @POST("order/create_order_wx_new")
    Observable<ResponseBean<PayOrderModel>> createWxOrderNew(@Body PhoneParams params);

    @POST("order/create_order_quick_gifts")
    Observable<ResponseBean<PayOrderModel>> createQuickGiftsOrder(@Body PhoneParams params);

    @POST("order/create_agent_order_202303")
    Observable<ResponseBean<PayOrderModel>> createAgentOrder202303(@Body PhoneParams params);

    /**
     * Course and template orders both take CourseParams and return PayOrderModel, like the other
     * order-creation calls.
     */
    @POST("order/create_order_course")
    Observable<ResponseBean<PayOrderModel>> createCourseOrder(@Body CourseParams params);

    @POST("order/create_order_template")
    Observable<ResponseBean<PayOrderModel>> createTemplateOrder(@Body CourseParams params);

    /**
     * The whole HashMap is serialized by the converter as the request body, so each entry goes out
     * as a field with no model class in between. An empty map still sends a request.
     */
    @POST("settings/commit")
    Observable<ResponseBean<Object>> commitSettings(@Body HashMap<String, String> map);

    /**
     * Uses ScheduleParams, as getCompanyPlanDates does, but decodes a list of ScheduleModel.
     */
    @POST("other/get_events")
    Observable<ResponseBean<List<ScheduleModel>>> getEvents(@Body ScheduleParams params);

    /**
     * The single and batch calpro calls share CalendarParams and the return type. Only the path
     * tells the server whether one event or many are sent.
     */
    @POST("todo/add_event_to_calpro")
    Observable<ResponseBean<List<String>>> addEventToCalpro(@Body CalendarParams params);

    @POST("todo/add_event_to_calpro_batch")
    Observable<ResponseBean<List<String>>> addEventToCalproBatch(@Body CalendarParams params);

    /**
     * The dial endpoints return BuyVipPriceModel either as a list for the settings or as a single
     * object for the counts.
     */
    @POST("dial/get_order_setting")
    Observable<ResponseBean<List<BuyVipPriceModel>>> getDialOrderSetting();

    @POST("dial/create_todo_order")
    Observable<ResponseBean<PayOrderModel>> createDialTodoOrder(@Body SharedParams params);

    @POST("dial/get_num")
    Observable<ResponseBean<BuyVipPriceModel>> getDialNum();

    /**
     * Same model and empty body as getDialNum, but posts to get_company_num.
     */
    @POST("dial/get_company_num")
    Observable<ResponseBean<BuyVipPriceModel>> getDialCompanyNum();

}
