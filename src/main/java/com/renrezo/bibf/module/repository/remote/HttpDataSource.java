/*
 * Gives the rest of the app one static method per backend call: each method asks the ApiManager
 * singleton for an ApiService and returns that service's Observable, so callers subscribe to the
 * result without building the service themselves. Most paged lists fix the page size at PAGE_SIZE,
 * while the recommendation, notice and ticket calls take the size from the caller. The filter and
 * search methods first fill a CommonSearchRequest and send it as a single body. The class keeps no
 * state besides that constant, so its methods need no set-up and can be called in any order. Most
 * results arrive wrapped in BaseResponse, but ticketVerify and ticketPay return their beans
 * unwrapped.
 */
package com.renrezo.bibf.module.repository.remote;

import android.text.TextUtils;

import com.renrezo.bibf.module.bean.Activities;
import com.renrezo.bibf.module.bean.AppHome;
import com.renrezo.bibf.module.bean.BeanList;
import com.renrezo.bibf.module.bean.BookDetailBean;
import com.renrezo.bibf.module.bean.CalendarBean;
import com.renrezo.bibf.module.bean.Channel;
import com.renrezo.bibf.module.bean.CollectExist;
import com.renrezo.bibf.module.bean.CommonSearchRequest;
import com.renrezo.bibf.module.bean.CopyrightBook;
import com.renrezo.bibf.module.bean.CopyrightInfo;
import com.renrezo.bibf.module.bean.CopyrightMeetingList;
import com.renrezo.bibf.module.bean.CountryZone;
import com.renrezo.bibf.module.bean.DateBean;
import com.renrezo.bibf.module.bean.Event;
import com.renrezo.bibf.module.bean.EventDetail;
import com.renrezo.bibf.module.bean.Exhibitor;
import com.renrezo.bibf.module.bean.ExhibitorCollect;
import com.renrezo.bibf.module.bean.ExhibitorDetail;
import com.renrezo.bibf.module.bean.Institute;
import com.renrezo.bibf.module.bean.Interest;
import com.renrezo.bibf.module.bean.LanguageMeta;
import com.renrezo.bibf.module.bean.MainBean;
import com.renrezo.bibf.module.bean.MeetingInfo;
import com.renrezo.bibf.module.bean.MeetingList;
import com.renrezo.bibf.module.bean.MeetingRecommend;
import com.renrezo.bibf.module.bean.MineTicketBean;
import com.renrezo.bibf.module.bean.Notice;
import com.renrezo.bibf.module.bean.NoticeBean;
import com.renrezo.bibf.module.bean.NoticeDetail;
import com.renrezo.bibf.module.bean.OfflineExhibitorSearchRequest;
import com.renrezo.bibf.module.bean.OfflineExhibitorSearchResultBean;
import com.renrezo.bibf.module.bean.OrderBean;
import com.renrezo.bibf.module.bean.Panorama;
import com.renrezo.bibf.module.bean.Procurement;
import com.renrezo.bibf.module.bean.ProcurementBean;
import com.renrezo.bibf.module.bean.ProcurementDetail;
import com.renrezo.bibf.module.bean.ProcurementInfo;
import com.renrezo.bibf.module.bean.PublishingMeta;
import com.renrezo.bibf.module.bean.RecordsDetail;
import com.renrezo.bibf.module.bean.TicketInfoBean;
import com.renrezo.bibf.module.bean.TicketPayBean;
import com.renrezo.bibf.module.bean.TicketResultBean;
import com.renrezo.bibf.module.bean.TicketWeChatPayBean;
import com.renrezo.bibf.module.bean.VerifyResultBean;
import com.renrezo.bibf.module.bean.Version;
import com.renrezo.bibf.service.ApiService;
import com.renrezo.bibf.view.calendar.EventsBean;
import com.renrezo.bibf.view.search.PostInfo;
import com.renrezo.bibf.view.ticket.bean.PersonBean;
import com.renrezo.bibf.view.ticket.bean.TicketPurchaseBean;
import com.renrezo.core.base.BaseResponse;
import com.renrezo.core.http.ApiManager;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

/**
 * http远程数据源
 *
 */
public class HttpDataSource {

    /**
     * Items per page for every paged call here that does not take a size from its caller, and for
     * the paged calls in HttpV2DataSource too, so changing it changes the page length of both
     * sources at once.
     */
    public static final int PAGE_SIZE = 15;

    public static Observable<BaseResponse<Version>> getSysVersion() {
        return ApiManager.getInstance().create(ApiService.class)
                .getSysVersion();
    }

    /**
     * 首页数据
     */
    public static Observable<BaseResponse<AppHome>> getHomeData() {
        return ApiManager.getInstance().create(ApiService.class)
                .getHomeData();
    }

    /**
     * The caller picks the page size here instead of PAGE_SIZE, and the call goes to the service
     * method named geRecommendContent.
     */
    public static Observable<BaseResponse<MainBean.RecommendBean>> getRecommendContent(int currPage,int pageSize) {
        return ApiManager.getInstance().create(ApiService.class)
                .geRecommendContent(currPage,pageSize);
    }

    /**
     * 兴趣选择下拉框
     */
    public static Observable<BaseResponse<BeanList<Interest>>> getSysInterest() {
        return ApiManager.getInstance().create(ApiService.class)
                .getSysInterest();
    }

    /**
     * Page index and size both come from the caller unchanged; getOtherNotice and getMeetingNotice
     * follow the same rule.
     */
    public static Observable<BaseResponse<BeanList<Notice>>> getSysNotice(int pageIndex,int pageSize) {
        return ApiManager.getInstance().create(ApiService.class)
                .getSysNotice(pageIndex,pageSize);
    }

    /**
     * The caller builds the request body; it is forwarded untouched, and the untyped BaseResponse
     * carries only the outcome, with no data bean.
     */
    public static Observable<BaseResponse> delSysNotice(RequestBody builder) {
        return ApiManager.getInstance().create(ApiService.class)
                .delSysNotice(builder);
    }
    /**
     * Same shape as delSysNotice: a caller-built body in, an untyped BaseResponse out, but sent to
     * the delNoticeByMsgId endpoint.
     */
    public static Observable<BaseResponse> delNoticeByMsgId(RequestBody builder) {
        return ApiManager.getInstance().create(ApiService.class)
                .delNoticeByMsgId(builder);
    }

    public static Observable<BaseResponse<NoticeDetail>> getNotifyDetail(String id) {
        return ApiManager.getInstance().create(ApiService.class)
                .getNotifyDetail(id);
    }

    public static Observable<BaseResponse<BeanList<Notice>>> getOtherNotice(int pageIndex,int pageSize) {
        return ApiManager.getInstance().create(ApiService.class)
                .getOtherNotice(pageIndex,pageSize);
    }

    /**
     * Pages through the notices of one meeting, identified by meetingId, with the caller's page
     * index and size.
     */
    public static Observable<BaseResponse<BeanList<Notice>>> getMeetingNotice(String meetingId, int pageIndex,int pageSize) {
        return ApiManager.getInstance().create(ApiService.class)
                .getMeetingNotice(meetingId,pageIndex,pageSize);
    }

    /**
     * Only the message id is sent; the returned untyped BaseResponse carries no data beyond the
     * outcome.
     */
    public static Observable<BaseResponse> notifyNoticeRead(String messageId) {
        return ApiManager.getInstance().create(ApiService.class)
                .notifyNoticeRead(messageId);
    }

    public static Observable<BaseResponse> setInterest(String interest) {
        return ApiManager.getInstance().create(ApiService.class)
                .setInterest(interest);
    }

    public static Observable<BaseResponse> setInstitute(String id, String nameEn, String nameCn, String countryId, String provinceId, String phoneZone, String phoneZoneCn, String telphone, String contactsEn, String contactsCn, String email) {
        return ApiManager.getInstance().create(ApiService.class)
                .setInstitute( id,  nameCn,  nameEn,  countryId,  provinceId,  phoneZone,  phoneZoneCn,  telphone,  contactsEn,  contactsCn,  email);
    }

    public static Observable<BaseResponse<Institute>> getInstitute() {
        return ApiManager.getInstance().create(ApiService.class)
                .getInstitute();
    }

    /**
     * Only the page index comes from the caller; the size is always PAGE_SIZE.
     */
    public static Observable<BaseResponse<BeanList<MeetingRecommend>>> getRecommendList(int pageIndex) {
        return ApiManager.getInstance().create(ApiService.class)
                .getRecommendList(pageIndex,PAGE_SIZE);
    }

    /**
     * The meeting id is an int here, while getChannelList takes its id as a String.
     */
    public static Observable<BaseResponse<BeanList<Channel>>> getEventChannel(int meetingId) {
        return ApiManager.getInstance().create(ApiService.class)
                .getEventChannel(meetingId);
    }

    public static Observable<BaseResponse<BeanList<Event>>> getEventList(String id, int pageIndex) {
        return ApiManager.getInstance().create(ApiService.class)
                .getEventList(id,pageIndex,PAGE_SIZE);
    }
    public static Observable<BaseResponse<EventDetail>> getEventDetail(String id) {
        return ApiManager.getInstance().create(ApiService.class)
                .getEventDetail(id);
    }
    /**
     * The service receives the handle type, then the page, then PAGE_SIZE.
     */
    public static Observable<BaseResponse<BeanList<MeetingList>>> getMeetingList(int handleType,int pageNo) {
        return ApiManager.getInstance().create(ApiService.class)
                .getMeetingList(handleType,pageNo,PAGE_SIZE);
    }


    public static Observable<BaseResponse<BeanList<Channel>>> getChannelList(String id) {
        return ApiManager.getInstance().create(ApiService.class)
                .getChannelList(id);
    }
    public static Observable<BaseResponse<BeanList<Panorama>>> getChannelContent(String id, int pageIndex) {
        return ApiManager.getInstance().create(ApiService.class)
                .getChannelContent(id,pageIndex,PAGE_SIZE);
    }
    /**
     * Pages through the user's own meetings at PAGE_SIZE per page; deleteMineMeeting removes one
     * of them by meeting id.
     */
    public static Observable<BaseResponse<BeanList<MeetingList>>> getMineMeeting(int pageIndex){
        return ApiManager.getInstance().create(ApiService.class)
                .getMineMeeting(pageIndex,PAGE_SIZE);
    }

    public static Observable<BaseResponse> deleteMineMeeting(String meetingId){
        return ApiManager.getInstance().create(ApiService.class)
                .deleteMineMeeting(meetingId);
    }

    public static Observable<BaseResponse<MeetingInfo>> getMeetingDetail(String id){
        return ApiManager.getInstance().create(ApiService.class)
                .getMeetingDetail(id);
    }

    public static Observable<BaseResponse<CountryZone>> getCountryCode(){
        return ApiManager.getInstance().create(ApiService.class)
                .getCountryCode();
    }

    /**
     * Sends the meeting id with System.currentTimeMillis() taken at the moment of the call, in
     * milliseconds since the epoch, so every call carries a fresh timestamp.
     */
    public static Observable<BaseResponse> enterMeeting(int meetingId) {
        return ApiManager.getInstance().create(ApiService.class)
                .enterMeeting(meetingId,System.currentTimeMillis());
    }

    public static Observable<BaseResponse<BeanList<Procurement>>> getProcurementList(int pageIndex){
        return ApiManager.getInstance().create(ApiService.class)
                .getProcurementList(pageIndex,PAGE_SIZE);
    }

    public static Observable<BaseResponse<ProcurementInfo>> getProcurementInfo(String id){
        return ApiManager.getInstance().create(ApiService.class)
                .getProcurementInfo(id);
    }

    public static Observable<BaseResponse<ProcurementDetail>> getProcurementDetail(String id){
        return ApiManager.getInstance().create(ApiService.class)
                .getProcurementDetail(id);
    }

    public static Observable<BaseResponse> deleteProcurement(String id){
        return ApiManager.getInstance().create(ApiService.class)
                .deleteProcurement(id);
    }

    public static Observable<BaseResponse> clearAllProcurement(){
        return ApiManager.getInstance().create(ApiService.class)
                .clearAllProcurement();
    }

    public static Observable<BaseResponse<ExhibitorDetail>> getExhibitorDetail(String id){
        return ApiManager.getInstance().create(ApiService.class)
                .getExhibitorDetail(id);
    }

    /**
     * The key is passed as given, with no empty check, together with the page index and PAGE_SIZE.
     */
    public static Observable<BaseResponse<Exhibitor>> getExhibitorList(String key, int pageIndex){
        return ApiManager.getInstance().create(ApiService.class)
                .getExhibitorList(key,pageIndex,PAGE_SIZE);
    }

    /**
     * addCollect, collectExist and deleteCollect all take the same pair of an item id and an int
     * type, so a caller can check, add or remove the same item with the same arguments.
     */
    public static Observable<BaseResponse> addCollect(String belongId,int infoType){
        return ApiManager.getInstance().create(ApiService.class)
                .addCollect(belongId,infoType);
    }

    public static Observable<BaseResponse<CollectExist>> collectExist(String belongId,int infoType){
        return ApiManager.getInstance().create(ApiService.class)
                .collectExist(belongId,infoType);
    }

    public static Observable<BaseResponse> deleteCollect(String meetingId,int type){
        return ApiManager.getInstance().create(ApiService.class)
                .deleteCollect(meetingId,type);
    }

    public static Observable<BaseResponse<BeanList<PublishingMeta>>> getPublishingMeta(){
        return ApiManager.getInstance().create(ApiService.class)
                .getPublishingMeta();
    }

    public static Observable<BaseResponse<BeanList<LanguageMeta>>> getLanguageMeta(){
        return ApiManager.getInstance().create(ApiService.class)
                .getLanguageMeta();
    }

    public static Observable<BaseResponse<CountryZone>> getCountryZone(){
        return ApiManager.getInstance().create(ApiService.class)
                .getCountryZone();
    }


    /**
     * Builds a paged CommonSearchRequest and adds at most one value to each filter list, then
     * posts it to searchCopyright. For example publishing 4, language -1, zone 0 and an empty
     * exhibitorId give filterSubList [4] and filterContentRegion [0], with no language or
     * exhibitor list set.
     */
    public static Observable<BaseResponse<CopyrightBook>> getBookContent(int publishing, int language, int zone, String exhibitorId, int pageIndex, int joinStatus){
        CommonSearchRequest request = new CommonSearchRequest(pageIndex, PAGE_SIZE);
        // The test is >= 0, so 0 counts as a real filter value; any negative number leaves the
        // list as the request constructor left it. The language and zone checks below work the
        // same way.
        if (publishing >= 0) {
            request.filterSubList = new ArrayList<>();
            request.filterSubList.add(publishing);
        }

        if (language >= 0) {
            request.filterLangList = new ArrayList<>();
            request.filterLangList.add(language);
        }

        if (zone >= 0) {
            request.filterContentRegion = new ArrayList<>();
            request.filterContentRegion.add(zone);
        }

        // TextUtils.isEmpty is true for both null and "", so either value skips the exhibitor
        // filter.
        if (!TextUtils.isEmpty(exhibitorId)) {
            request.filterExhibitorList = new ArrayList<>();
            request.filterExhibitorList.add(exhibitorId);
        }

        // Copied with no check, so unlike the other filters joinStatus has no value that leaves it
        // out of the request.
        request.filterJoinType = joinStatus;
        return ApiManager.getInstance().create(ApiService.class)
                .searchCopyright(request);
    }

    /**
     * Sends only the search word and paging; no filter list is set, and the word is not checked
     * for null or empty.
     */
    public static Observable<BaseResponse<CopyrightBook>> searchCopyright(String searchWord, int pageIndex){
        CommonSearchRequest request = new CommonSearchRequest(pageIndex, PAGE_SIZE);
        request.searchWord = searchWord;
        return ApiManager.getInstance().create(ApiService.class)
                .searchCopyright(request);
    }

    /**
     * Follows the getBookContent rules without a language filter; zone goes into filterRegionList
     * instead of filterContentRegion, and the request is posted to searchExhibitor.
     */
    public static Observable<BaseResponse<Exhibitor>> getExhibitorContent(int publishing, int zone, String exhibitorId, int pageIndex, int joinStatus){
        CommonSearchRequest request = new CommonSearchRequest(pageIndex, PAGE_SIZE);
        if (publishing >= 0) {
            request.filterSubList = new ArrayList<>();
            request.filterSubList.add(publishing);
        }

        if (zone >= 0) {
            request.filterRegionList = new ArrayList<>();
            request.filterRegionList.add(zone);
        }

        if (!TextUtils.isEmpty(exhibitorId)) {
            request.filterExhibitorList = new ArrayList<>();
            request.filterExhibitorList.add(exhibitorId);
        }

        request.filterJoinType = joinStatus;
        return ApiManager.getInstance().create(ApiService.class)
                .searchExhibitor(request);
    }

    /**
     * The caller's PostInfo is sent as the request unchanged; getHotExhibitor sends the same kind
     * of object to a different endpoint.
     */
    public static Observable<BaseResponse<CopyrightBook>> getHotContent(PostInfo postInfo) {
        return ApiManager.getInstance()
                .create(ApiService.class)
                .getHotContent(postInfo);
    }

    public static Observable<BaseResponse<Exhibitor>> getHotExhibitor(PostInfo postInfo) {
        return ApiManager.getInstance()
                .create(ApiService.class)
                .getHotExhibitor(postInfo);
    }

    /**
     * Uses the same searchExhibitor endpoint as getExhibitorContent, but fills only the word and
     * paging, with no filters.
     */
    public static Observable<BaseResponse<Exhibitor>> searchExhibitor(String searchWord, int pageIndex){
        CommonSearchRequest request = new CommonSearchRequest(pageIndex, PAGE_SIZE);
        request.searchWord = searchWord;
        return ApiManager.getInstance().create(ApiService.class)
                .searchExhibitor(request);
    }

    /**
     * The word goes inside a CommonSearchRequest body here, while
     * HttpV2DataSource.searchActivities sends it as a separate argument.
     */
    public static Observable<BaseResponse<Activities>> searchActivities(String searchWord, int pageIndex){
        CommonSearchRequest request = new CommonSearchRequest(pageIndex, PAGE_SIZE);
        request.searchWord = searchWord;
        return ApiManager.getInstance().create(ApiService.class)
                .searchActivities(request);
    }

    /**
     * Pages through one exhibitor's events at PAGE_SIZE per page.
     */
    public static Observable<BaseResponse<Activities>> getExhibitorEventList(String exhibitorId, int pageIndex){
        return ApiManager.getInstance().create(ApiService.class)
                .getExhibitorEventList(exhibitorId,pageIndex,PAGE_SIZE);
    }

    public static Observable<BaseResponse<BeanList<ExhibitorCollect>>> getExhibitorCollect(int pageIndex){
        return ApiManager.getInstance().create(ApiService.class)
                .getExhibitorCollect(pageIndex,PAGE_SIZE);
    }

    /**
     * Adds a fixed 0 after the page index and PAGE_SIZE, so callers cannot choose that third
     * argument.
     */
    public static Observable<BaseResponse<BeanList<CopyrightInfo>>> getCopyrightCollect(int pageIndex){
        return ApiManager.getInstance().create(ApiService.class)
                .getCopyrightCollect(pageIndex,PAGE_SIZE,0);
    }

    /**
     * Goes to the service's collectDeleteV2 method and removes one favourite by its relation id,
     * unlike deleteCollect, which uses an id plus a type.
     */
    public static Observable<BaseResponse> collectDelete(String relationId){
        return ApiManager.getInstance().create(ApiService.class)
                .collectDeleteV2(relationId);
    }

    /**
     * Clears every favourite of one collect type in a single call.
     */
    public static Observable<BaseResponse> collectClear(int collectType){
        return ApiManager.getInstance().create(ApiService.class)
                .collectClear(collectType);

    }
    /**
     * Both ids are passed as given, so null or empty values reach the service unchanged, with the
     * page index and PAGE_SIZE.
     */
    public static Observable<BaseResponse<ProcurementBean>> getExchangeContent(String exhibitorId, String industryId, int pageIndex){
        return ApiManager.getInstance().create(ApiService.class)
                .getExchangeContent(exhibitorId,industryId,pageIndex,PAGE_SIZE);
    }

    public static Observable<BaseResponse> addProcurement(String supportLangId,String industryId){
        return ApiManager.getInstance().create(ApiService.class)
                .addProcurement(supportLangId,industryId);
    }

    /**
     * Takes the same language and industry ids as addProcurement plus the id of the entry to
     * change.
     */
    public static Observable<BaseResponse> updateProcurement(String id,String supportLangId,String industryId){
        return ApiManager.getInstance().create(ApiService.class)
                .updateProcurement(id,supportLangId,industryId);
    }

    public static Observable<BaseResponse<BookDetailBean>> getBookDetail(String id){
        return ApiManager.getInstance().create(ApiService.class)
                .getBookDetail(id);
    }

    /**
     * Content, content id and picture are forwarded in that order, with no checks.
     */
    public static Observable<BaseResponse> commitComplain(String content,String contantId, String complainPic){
        return ApiManager.getInstance().create(ApiService.class)
                .commitComplain(content,contantId,complainPic);
    }

    /**
     * Sends a fixed "1" before the content and another before the content id, so callers supply
     * only the content, the id and the picture.
     */
    public static Observable<BaseResponse> commitVideoComplain(String content,String contantId, String complainPic){
        return ApiManager.getInstance().create(ApiService.class)
                .commitVideoComplain("1",content,"1",contantId,complainPic);
    }

    /**
     * The date strings are forwarded without parsing, so their format must match what the endpoint
     * expects.
     */
    public static Observable<BaseResponse<CopyrightMeetingList>> meetingContentList(String startDate,String endDate){
        return ApiManager.getInstance().create(ApiService.class)
                .meetingContentList(startDate,endDate);
    }

    //大日历
    public static Observable<BaseResponse> meetingJoin( int interactType, String id) {
        // The interaction type comes first and the id second, the reverse of most methods here.
        return ApiManager.getInstance()
                .create(ApiService.class)
                .meetingJoin(interactType, id);
    }

    public static Observable<BaseResponse> eventClick(String id) {
        return ApiManager.getInstance()
                .create(ApiService.class)
                .eventClick(id);
    }

    public static Observable<BaseResponse<NoticeBean>> noticeScroll(int currentPage,int pageSize) {
        return ApiManager.getInstance()
                .create(ApiService.class)
                .noticeScroll(currentPage,pageSize);
    }

    public static Observable<BaseResponse<RecordsDetail>> noticeDetail(String id) {
        return ApiManager.getInstance()
                .create(ApiService.class)
                .noticeDetail(id);
    }

    public static Observable<BaseResponse<DateBean>> aggregateDate() {
        return ApiManager.getInstance()
                .create(ApiService.class)
                .aggregateDate();
    }

    /**
     * The caller's EventsBean is sent unchanged to the service method named EventsHome.
     */
    public static Observable<BaseResponse<CalendarBean>> eventsHome(EventsBean eventsBean) {
        return ApiManager.getInstance()
                .create(ApiService.class)
                .EventsHome(eventsBean);
    }
    //大日历

    //record ticket
    public static Observable<BaseResponse<TicketInfoBean>> ticketInfos(){
        return ApiManager.getInstance()
                .create(ApiService.class)
                .ticketInfos();
    }

    /**
     * All persons go out in one array request, and the result is a bare VerifyResultBean, not a
     * BaseResponse, so callers must read its outcome from that bean.
     */
    public static Observable<VerifyResultBean> ticketVerify(PersonBean[] persons){
        return ApiManager.getInstance()
                .create(ApiService.class)
                .TicketVerify(persons);
    }

    /**
     * The whole TicketPurchaseBean is sent as given, and the resulting OrderBean arrives inside
     * BaseResponse.
     */
    public static Observable<BaseResponse<OrderBean>> ticketPurchase(TicketPurchaseBean bean) {
        return ApiManager.getInstance()
                .create(ApiService.class)
                .TicketPurchase(bean);
    }

    /**
     * Inserts the fixed string "app" between the channel and the amount; the result is a bare
     * TicketPayBean, unlike ticketWeChatPay, which wraps its bean in BaseResponse.
     */
    public static Observable<TicketPayBean> ticketPay(String batchNo, String channel,double amount){
        return ApiManager.getInstance()
                .create(ApiService.class)
                .TicketPay(batchNo,channel,"app",amount);
    }

    /**
     * Sends the same four values as ticketPay, including the fixed "app", but to the
     * TicketWeChatPay endpoint.
     */
    public static Observable<BaseResponse<TicketWeChatPayBean>> ticketWeChatPay(String batchNo, String channel, double amount){
        return ApiManager.getInstance()
                .create(ApiService.class)
                .TicketWeChatPay(batchNo,channel,"app",amount);
    }

    /**
     * The batch number and status go to TicketDetail unchanged. getMineTicketDetail calls the same
     * endpoint.
     */
    public static Observable<BaseResponse<TicketResultBean>> ticketDetail(String batchNo, String status){
        return ApiManager.getInstance()
                .create(ApiService.class)
                .TicketDetail(batchNo,status);
    }

    /**
     * The page number, page size and status pass through unchanged.
     */
    public static Observable<BaseResponse<MineTicketBean>> getMineTicket(int pageNo,int pageSize, int status){
        return ApiManager.getInstance()
                .create(ApiService.class)
                .getMineTicket(pageNo,pageSize,status);
    }

    /**
     * The page number and word go into one OfflineExhibitorSearchRequest; this method sends no
     * page size, not even PAGE_SIZE.
     */
    public static Observable<BaseResponse<OfflineExhibitorSearchResultBean>> searchOfflineExhibitor(int pageNum, String searchWord ){
        return ApiManager.getInstance()
                .create(ApiService.class)
                .searchOfflineExhibitor(new OfflineExhibitorSearchRequest(pageNum,searchWord));
    }

    /**
     * 获取已购买门票查看门票
     */
    public static Observable<BaseResponse<TicketResultBean>> getMineTicketDetail(String orderNo, String id) {
        // Same TicketDetail endpoint as ticketDetail, with orderNo and id in the batch number and status
        // positions.
        return ApiManager.getInstance()
                .create(ApiService.class)
                .TicketDetail(orderNo,id);
    }

}
