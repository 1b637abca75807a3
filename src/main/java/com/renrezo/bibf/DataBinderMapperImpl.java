/*
 * Maps this module's 92 layout resource ids to data-binding classes, and maps root-view tag
 * strings and binding-variable ids back to ids and names. A layout resource id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a dense local number from 1 to 92. getDataBinder
 * then splits that number into one of two switch methods, and the chosen method builds the binding
 * class once the root view's tag string matches. getLayoutId runs the reverse path, from tag
 * string to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup.
 * Every table is static and filled in a static initializer, so the methods need no call order or
 * setup, and collectDependencies supplies four more mappers for layouts outside these tables.
 */
package com.renrezo.bibf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrezo.bibf.databinding.ActivityAboutBindingImpl;
import com.renrezo.bibf.databinding.ActivityAppointContentBindingImpl;
import com.renrezo.bibf.databinding.ActivityBeforeLoginBindingImpl;
import com.renrezo.bibf.databinding.ActivityBibfLiveBindingImpl;
import com.renrezo.bibf.databinding.ActivityBlacklistBindingImpl;
import com.renrezo.bibf.databinding.ActivityBusinessCloudBindingImpl;
import com.renrezo.bibf.databinding.ActivityCalendarBindingImpl;
import com.renrezo.bibf.databinding.ActivityChatBindingImpl;
import com.renrezo.bibf.databinding.ActivityChatReportBindingImpl;
import com.renrezo.bibf.databinding.ActivityCopyRightBookDetailBindingImpl;
import com.renrezo.bibf.databinding.ActivityCopyrightPublishBindingImpl;
import com.renrezo.bibf.databinding.ActivityEventDetailBindingImpl;
import com.renrezo.bibf.databinding.ActivityExhibitionCloudBindingImpl;
import com.renrezo.bibf.databinding.ActivityExhibitionMapBindingImpl;
import com.renrezo.bibf.databinding.ActivityExhibitorDetailBindingImpl;
import com.renrezo.bibf.databinding.ActivityFailOrderBindingImpl;
import com.renrezo.bibf.databinding.ActivityFavoriteMineBindingImpl;
import com.renrezo.bibf.databinding.ActivityFocusCloudBindingImpl;
import com.renrezo.bibf.databinding.ActivityFocusEventBindingImpl;
import com.renrezo.bibf.databinding.ActivityFocusInfoBindingImpl;
import com.renrezo.bibf.databinding.ActivityFocusSearchBindingImpl;
import com.renrezo.bibf.databinding.ActivityGeneralAudienceRegisterBindingImpl;
import com.renrezo.bibf.databinding.ActivityInstituteInfoBindingImpl;
import com.renrezo.bibf.databinding.ActivityInstituteSetBindingImpl;
import com.renrezo.bibf.databinding.ActivityInterestSettingBindingImpl;
import com.renrezo.bibf.databinding.ActivityLocaleSetBindingImpl;
import com.renrezo.bibf.databinding.ActivityLoginBindingImpl;
import com.renrezo.bibf.databinding.ActivityMainBindingImpl;
import com.renrezo.bibf.databinding.ActivityMediaLiveBindingImpl;
import com.renrezo.bibf.databinding.ActivityMediaNormalBindingImpl;
import com.renrezo.bibf.databinding.ActivityMeetingCloudBindingImpl;
import com.renrezo.bibf.databinding.ActivityMeetingInfoBindingImpl;
import com.renrezo.bibf.databinding.ActivityMeetingNoticeBindingImpl;
import com.renrezo.bibf.databinding.ActivityMessageForwardBindingImpl;
import com.renrezo.bibf.databinding.ActivityMineSettingBindingImpl;
import com.renrezo.bibf.databinding.ActivityMineTicketBindingImpl;
import com.renrezo.bibf.databinding.ActivityMineTicketDetailBindingImpl;
import com.renrezo.bibf.databinding.ActivityOtherNoticeBindingImpl;
import com.renrezo.bibf.databinding.ActivityOtherNoticeDetailBindingImpl;
import com.renrezo.bibf.databinding.ActivityPanoramaDetailBindingImpl;
import com.renrezo.bibf.databinding.ActivityProAudienceRegisterBindingImpl;
import com.renrezo.bibf.databinding.ActivityProcurementDetailBindingImpl;
import com.renrezo.bibf.databinding.ActivityProcurementListBindingImpl;
import com.renrezo.bibf.databinding.ActivityPsdSettingBindingImpl;
import com.renrezo.bibf.databinding.ActivitySearchBindingImpl;
import com.renrezo.bibf.databinding.ActivitySplashBindingImpl;
import com.renrezo.bibf.databinding.ActivityTickitDetailBindingImpl;
import com.renrezo.bibf.databinding.ActivityTickitPayDetailBindingImpl;
import com.renrezo.bibf.databinding.ActivityTickitPayStaticBindingImpl;
import com.renrezo.bibf.databinding.ActivityTickitResultBindingImpl;
import com.renrezo.bibf.databinding.ActivityWebPageBindingImpl;
import com.renrezo.bibf.databinding.DialogCountriesAreaBindingImpl;
import com.renrezo.bibf.databinding.DialogGlobalZoneBindingImpl;
import com.renrezo.bibf.databinding.DialogVersionUpdateBindingImpl;
import com.renrezo.bibf.databinding.FragmentAccountBindingImpl;
import com.renrezo.bibf.databinding.FragmentAreaBindingImpl;
import com.renrezo.bibf.databinding.FragmentConversationBindingImpl;
import com.renrezo.bibf.databinding.FragmentCopyrightBindingImpl;
import com.renrezo.bibf.databinding.FragmentCopyrightBookBindingImpl;
import com.renrezo.bibf.databinding.FragmentCopyrightBookSubBindingImpl;
import com.renrezo.bibf.databinding.FragmentCopyrightExchangeBindingImpl;
import com.renrezo.bibf.databinding.FragmentCopyrightExchangeSubBindingImpl;
import com.renrezo.bibf.databinding.FragmentCopyrightExhibitorBindingImpl;
import com.renrezo.bibf.databinding.FragmentCopyrightExhibitorSubBindingImpl;
import com.renrezo.bibf.databinding.FragmentExhibitionChannelBindingImpl;
import com.renrezo.bibf.databinding.FragmentExhibitorBooksBindingImpl;
import com.renrezo.bibf.databinding.FragmentExhibitorSummaryBindingImpl;
import com.renrezo.bibf.databinding.FragmentFavoriteContentBindingImpl;
import com.renrezo.bibf.databinding.FragmentItemListDialogListDialogBindingImpl;
import com.renrezo.bibf.databinding.FragmentItemListDialogListDialogItemBindingImpl;
import com.renrezo.bibf.databinding.FragmentMainBindingImpl;
import com.renrezo.bibf.databinding.FragmentMeetingAppointedBindingImpl;
import com.renrezo.bibf.databinding.FragmentMeetingJoinedBindingImpl;
import com.renrezo.bibf.databinding.FragmentMeetingRecommendBindingImpl;
import com.renrezo.bibf.databinding.FragmentMessageBindingImpl;
import com.renrezo.bibf.databinding.FragmentMineBindingImpl;
import com.renrezo.bibf.databinding.FragmentNotActiveBindingImpl;
import com.renrezo.bibf.databinding.FragmentNoticeBindingImpl;
import com.renrezo.bibf.databinding.FragmentOfflineExhibitorSearchResultDialogListDialogBindingImpl;
import com.renrezo.bibf.databinding.FragmentOfflineExhibitorSearchResultDialogListDialogItemBindingImpl;
import com.renrezo.bibf.databinding.FragmentPhoneBindingImpl;
import com.renrezo.bibf.databinding.FragmentSearchHistoryBindingImpl;
import com.renrezo.bibf.databinding.FragmentSearchResultBindingImpl;
import com.renrezo.bibf.databinding.FragmentSubMainEventBindingImpl;
import com.renrezo.bibf.databinding.FragmentWorkableBindingImpl;
import com.renrezo.bibf.databinding.FragmentZoneBindingImpl;
import com.renrezo.bibf.databinding.IncludeLayoutBookActionBarHeadBindingImpl;
import com.renrezo.bibf.databinding.NoticeAfficheBindingImpl;
import com.renrezo.bibf.databinding.NoticeDetailLayoutBindingImpl;
import com.renrezo.bibf.databinding.QrcodeLayoutBindingImpl;
import com.renrezo.bibf.databinding.ViewHolderMainSubEventActivityBindingImpl;
import com.renrezo.bibf.databinding.ViewHolderMainSubEventExhibitorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A layout appears in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a case in internalGetViewDataBinding0 or
 * internalGetViewDataBinding1, and an InnerLayoutIdLookup entry keyed by its tag string. Adding a
 * layout to only some of them gives different failures. Without a lookup entry or a case,
 * getDataBinder returns null. Without an InnerLayoutIdLookup entry, getLayoutId returns 0. If the
 * case's tag literal differs from the tag the view carries, getDataBinder throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0. SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats any number not above 0 as a layout it does not own, so a constant equal
   * to 0 could never be dispatched. Worked routing for this one: (1 - 1) / 50 = 0, so
   * internalGetViewDataBinding0 builds it.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYAPPOINTCONTENT = 2;

  private static final int LAYOUT_ACTIVITYBEFORELOGIN = 3;

  private static final int LAYOUT_ACTIVITYBIBFLIVE = 4;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 5;

  private static final int LAYOUT_ACTIVITYBUSINESSCLOUD = 6;

  private static final int LAYOUT_ACTIVITYCALENDAR = 7;

  private static final int LAYOUT_ACTIVITYCHAT = 8;

  private static final int LAYOUT_ACTIVITYCHATREPORT = 9;

  /**
   * Layouts keep their own number even when names look alike. This constant is 10 and
   * LAYOUT_ACTIVITYCOPYRIGHTPUBLISH is 11. Both give (n - 1) / 50 = 0, so both are built by the
   * first switch method.
   */
  private static final int LAYOUT_ACTIVITYCOPYRIGHTBOOKDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCOPYRIGHTPUBLISH = 11;

  private static final int LAYOUT_ACTIVITYEVENTDETAIL = 12;

  private static final int LAYOUT_ACTIVITYEXHIBITIONCLOUD = 13;

  private static final int LAYOUT_ACTIVITYEXHIBITIONMAP = 14;

  private static final int LAYOUT_ACTIVITYEXHIBITORDETAIL = 15;

  private static final int LAYOUT_ACTIVITYFAILORDER = 16;

  private static final int LAYOUT_ACTIVITYFAVORITEMINE = 17;

  private static final int LAYOUT_ACTIVITYFOCUSCLOUD = 18;

  private static final int LAYOUT_ACTIVITYFOCUSEVENT = 19;

  private static final int LAYOUT_ACTIVITYFOCUSINFO = 20;

  private static final int LAYOUT_ACTIVITYFOCUSSEARCH = 21;

  private static final int LAYOUT_ACTIVITYGENERALAUDIENCEREGISTER = 22;

  private static final int LAYOUT_ACTIVITYINSTITUTEINFO = 23;

  private static final int LAYOUT_ACTIVITYINSTITUTESET = 24;

  private static final int LAYOUT_ACTIVITYINTERESTSETTING = 25;

  private static final int LAYOUT_ACTIVITYLOCALESET = 26;

  /**
   * Worked routing: local number 27 gives (27 - 1) / 50 = 26 / 50 = 0 under integer division, so
   * getDataBinder sends it to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 27;

  /**
   * activity_main has local number 28. A view inflated from that resource is routed to
   * internalGetViewDataBinding0, because (28 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 28;

  private static final int LAYOUT_ACTIVITYMEDIALIVE = 29;

  private static final int LAYOUT_ACTIVITYMEDIANORMAL = 30;

  private static final int LAYOUT_ACTIVITYMEETINGCLOUD = 31;

  private static final int LAYOUT_ACTIVITYMEETINGINFO = 32;

  private static final int LAYOUT_ACTIVITYMEETINGNOTICE = 33;

  private static final int LAYOUT_ACTIVITYMESSAGEFORWARD = 34;

  private static final int LAYOUT_ACTIVITYMINESETTING = 35;

  private static final int LAYOUT_ACTIVITYMINETICKET = 36;

  private static final int LAYOUT_ACTIVITYMINETICKETDETAIL = 37;

  private static final int LAYOUT_ACTIVITYOTHERNOTICE = 38;

  private static final int LAYOUT_ACTIVITYOTHERNOTICEDETAIL = 39;

  private static final int LAYOUT_ACTIVITYPANORAMADETAIL = 40;

  private static final int LAYOUT_ACTIVITYPROAUDIENCEREGISTER = 41;

  private static final int LAYOUT_ACTIVITYPROCUREMENTDETAIL = 42;

  private static final int LAYOUT_ACTIVITYPROCUREMENTLIST = 43;

  private static final int LAYOUT_ACTIVITYPSDSETTING = 44;

  private static final int LAYOUT_ACTIVITYSEARCH = 45;

  private static final int LAYOUT_ACTIVITYSPLASH = 46;

  private static final int LAYOUT_ACTIVITYTICKITDETAIL = 47;

  private static final int LAYOUT_ACTIVITYTICKITPAYDETAIL = 48;

  private static final int LAYOUT_ACTIVITYTICKITPAYSTATIC = 49;

  /**
   * This is the last number the first switch method handles. (50 - 1) / 50 = 49 / 50 = 0, so the
   * boundary falls after 50, not at it.
   */
  private static final int LAYOUT_ACTIVITYTICKITRESULT = 50;

  /**
   * This is the first number routed to internalGetViewDataBinding1, because (51 - 1) / 50 = 1. The
   * split is purely numeric and ignores the kind of layout: this activity layout sits with the
   * dialog and fragment layouts that follow.
   */
  private static final int LAYOUT_ACTIVITYWEBPAGE = 51;

  /**
   * Numbers 52 to 54 cover the three dialog layouts. Each gives (n - 1) / 50 = 1 and is built in
   * the second switch method.
   */
  private static final int LAYOUT_DIALOGCOUNTRIESAREA = 52;

  private static final int LAYOUT_DIALOGGLOBALZONE = 53;

  private static final int LAYOUT_DIALOGVERSIONUPDATE = 54;

  /**
   * Fragment layouts run from 55 to 86, all inside the range 51 to 100 that maps to methodIndex 1.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 55;

  private static final int LAYOUT_FRAGMENTAREA = 56;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 57;

  private static final int LAYOUT_FRAGMENTCOPYRIGHT = 58;

  private static final int LAYOUT_FRAGMENTCOPYRIGHTBOOK = 59;

  private static final int LAYOUT_FRAGMENTCOPYRIGHTBOOKSUB = 60;

  private static final int LAYOUT_FRAGMENTCOPYRIGHTEXCHANGE = 61;

  private static final int LAYOUT_FRAGMENTCOPYRIGHTEXCHANGESUB = 62;

  private static final int LAYOUT_FRAGMENTCOPYRIGHTEXHIBITOR = 63;

  private static final int LAYOUT_FRAGMENTCOPYRIGHTEXHIBITORSUB = 64;

  private static final int LAYOUT_FRAGMENTEXHIBITIONCHANNEL = 65;

  private static final int LAYOUT_FRAGMENTEXHIBITORBOOKS = 66;

  private static final int LAYOUT_FRAGMENTEXHIBITORSUMMARY = 67;

  private static final int LAYOUT_FRAGMENTFAVORITECONTENT = 68;

  /**
   * The list-dialog layout (69) and its item layout (70) get separate numbers and separate binding
   * classes. Binding the item's root view never goes through the list layout's case.
   */
  private static final int LAYOUT_FRAGMENTITEMLISTDIALOGLISTDIALOG = 69;

  private static final int LAYOUT_FRAGMENTITEMLISTDIALOGLISTDIALOGITEM = 70;

  private static final int LAYOUT_FRAGMENTMAIN = 71;

  private static final int LAYOUT_FRAGMENTMEETINGAPPOINTED = 72;

  private static final int LAYOUT_FRAGMENTMEETINGJOINED = 73;

  private static final int LAYOUT_FRAGMENTMEETINGRECOMMEND = 74;

  private static final int LAYOUT_FRAGMENTMESSAGE = 75;

  private static final int LAYOUT_FRAGMENTMINE = 76;

  private static final int LAYOUT_FRAGMENTNOTACTIVE = 77;

  private static final int LAYOUT_FRAGMENTNOTICE = 78;

  /**
   * Numbers 79 and 80 belong to the offline exhibitor search-result list dialog and its item
   * layout. As with 69 and 70, each root view needs its own tag.
   */
  private static final int LAYOUT_FRAGMENTOFFLINEEXHIBITORSEARCHRESULTDIALOGLISTDIALOG = 79;

  private static final int LAYOUT_FRAGMENTOFFLINEEXHIBITORSEARCHRESULTDIALOGLISTDIALOGITEM = 80;

  private static final int LAYOUT_FRAGMENTPHONE = 81;

  private static final int LAYOUT_FRAGMENTSEARCHHISTORY = 82;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 83;

  private static final int LAYOUT_FRAGMENTSUBMAINEVENT = 84;

  private static final int LAYOUT_FRAGMENTWORKABLE = 85;

  private static final int LAYOUT_FRAGMENTZONE = 86;

  /**
   * The include layout has its own number (87), tag and binding class, so it is resolved like any
   * other root view when its own view is bound.
   */
  private static final int LAYOUT_INCLUDELAYOUTBOOKACTIONBARHEAD = 87;

  private static final int LAYOUT_NOTICEAFFICHE = 88;

  private static final int LAYOUT_NOTICEDETAILLAYOUT = 89;

  private static final int LAYOUT_QRCODELAYOUT = 90;

  private static final int LAYOUT_VIEWHOLDERMAINSUBEVENTACTIVITY = 91;

  /**
   * 92 is the highest number, so the second switch method ends here. Any new number from 93 to 100
   * would still give (n - 1) / 50 = 1. Number 101 would give (101 - 1) / 50 = 2, which matches no
   * case in getDataBinder and so returns null unless a third method and case are added.
   */
  private static final int LAYOUT_VIEWHOLDERMAINSUBEVENTEXHIBITOR = 92;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * keys sorted and finds them by binary search, so lookup needs no boxing. The initial capacity
   * of 92 equals the number of put calls, so filling the table never grows its arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(92);

  static {
    // The static block runs once, when the class is initialized, so the table is full before any
    // getDataBinder call can read it. Each put pairs a resource id with its local number. A
    // repeated resource id would silently overwrite the earlier value and leave one layout
    // unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_appoint_content, LAYOUT_ACTIVITYAPPOINTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_before_login, LAYOUT_ACTIVITYBEFORELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_bibf_live, LAYOUT_ACTIVITYBIBFLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_blacklist, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_business_cloud, LAYOUT_ACTIVITYBUSINESSCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_chat_report, LAYOUT_ACTIVITYCHATREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_copy_right_book_detail, LAYOUT_ACTIVITYCOPYRIGHTBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_copyright_publish, LAYOUT_ACTIVITYCOPYRIGHTPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_event_detail, LAYOUT_ACTIVITYEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_exhibition_cloud, LAYOUT_ACTIVITYEXHIBITIONCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_exhibition_map, LAYOUT_ACTIVITYEXHIBITIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_exhibitor_detail, LAYOUT_ACTIVITYEXHIBITORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_fail_order, LAYOUT_ACTIVITYFAILORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_favorite_mine, LAYOUT_ACTIVITYFAVORITEMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_focus_cloud, LAYOUT_ACTIVITYFOCUSCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_focus_event, LAYOUT_ACTIVITYFOCUSEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_focus_info, LAYOUT_ACTIVITYFOCUSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_focus_search, LAYOUT_ACTIVITYFOCUSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_general_audience_register, LAYOUT_ACTIVITYGENERALAUDIENCEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_institute_info, LAYOUT_ACTIVITYINSTITUTEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_institute_set, LAYOUT_ACTIVITYINSTITUTESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_interest_setting, LAYOUT_ACTIVITYINTERESTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_locale_set, LAYOUT_ACTIVITYLOCALESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // This maps R.layout.activity_main to 28. The same resource id reaches getLayoutId's table
    // through the tag layout/activity_main_0, so a tag, a resource id and a local number all
    // identify the one layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_media_live, LAYOUT_ACTIVITYMEDIALIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_media_normal, LAYOUT_ACTIVITYMEDIANORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_meeting_cloud, LAYOUT_ACTIVITYMEETINGCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_meeting_info, LAYOUT_ACTIVITYMEETINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_meeting_notice, LAYOUT_ACTIVITYMEETINGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_message_forward, LAYOUT_ACTIVITYMESSAGEFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_mine_setting, LAYOUT_ACTIVITYMINESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_mine_ticket, LAYOUT_ACTIVITYMINETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_mine_ticket_detail, LAYOUT_ACTIVITYMINETICKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_other_notice, LAYOUT_ACTIVITYOTHERNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_other_notice_detail, LAYOUT_ACTIVITYOTHERNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_panorama_detail, LAYOUT_ACTIVITYPANORAMADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_pro_audience_register, LAYOUT_ACTIVITYPROAUDIENCEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_procurement_detail, LAYOUT_ACTIVITYPROCUREMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_procurement_list, LAYOUT_ACTIVITYPROCUREMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_psd_setting, LAYOUT_ACTIVITYPSDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_tickit_detail, LAYOUT_ACTIVITYTICKITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_tickit_pay_detail, LAYOUT_ACTIVITYTICKITPAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_tickit_pay_static, LAYOUT_ACTIVITYTICKITPAYSTATIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_tickit_result, LAYOUT_ACTIVITYTICKITRESULT);
    // This maps R.layout.activity_web_page to 51, the first value sent to
    // internalGetViewDataBinding1. The order of these put calls does not affect routing; only the
    // value does.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.activity_web_page, LAYOUT_ACTIVITYWEBPAGE);
    // Values 52, 53 and 54 for the dialog layouts continue the sequence without gaps, matching the
    // order of the case labels in the second switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.dialog_countries_area, LAYOUT_DIALOGCOUNTRIESAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.dialog_global_zone, LAYOUT_DIALOGGLOBALZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.dialog_version_update, LAYOUT_DIALOGVERSIONUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_area, LAYOUT_FRAGMENTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_copyright, LAYOUT_FRAGMENTCOPYRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_copyright_book, LAYOUT_FRAGMENTCOPYRIGHTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_copyright_book_sub, LAYOUT_FRAGMENTCOPYRIGHTBOOKSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_copyright_exchange, LAYOUT_FRAGMENTCOPYRIGHTEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_copyright_exchange_sub, LAYOUT_FRAGMENTCOPYRIGHTEXCHANGESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_copyright_exhibitor, LAYOUT_FRAGMENTCOPYRIGHTEXHIBITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_copyright_exhibitor_sub, LAYOUT_FRAGMENTCOPYRIGHTEXHIBITORSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_exhibition_channel, LAYOUT_FRAGMENTEXHIBITIONCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_exhibitor_books, LAYOUT_FRAGMENTEXHIBITORBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_exhibitor_summary, LAYOUT_FRAGMENTEXHIBITORSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_favorite_content, LAYOUT_FRAGMENTFAVORITECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_item_list_dialog_list_dialog, LAYOUT_FRAGMENTITEMLISTDIALOGLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_item_list_dialog_list_dialog_item, LAYOUT_FRAGMENTITEMLISTDIALOGLISTDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_meeting_appointed, LAYOUT_FRAGMENTMEETINGAPPOINTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_meeting_joined, LAYOUT_FRAGMENTMEETINGJOINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_meeting_recommend, LAYOUT_FRAGMENTMEETINGRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_not_active, LAYOUT_FRAGMENTNOTACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_offline_exhibitor_search_result_dialog_list_dialog, LAYOUT_FRAGMENTOFFLINEEXHIBITORSEARCHRESULTDIALOGLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_offline_exhibitor_search_result_dialog_list_dialog_item, LAYOUT_FRAGMENTOFFLINEEXHIBITORSEARCHRESULTDIALOGLISTDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_phone, LAYOUT_FRAGMENTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_search_history, LAYOUT_FRAGMENTSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_sub_main_event, LAYOUT_FRAGMENTSUBMAINEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_workable, LAYOUT_FRAGMENTWORKABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.fragment_zone, LAYOUT_FRAGMENTZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.include_layout_book_action_bar_head, LAYOUT_INCLUDELAYOUTBOOKACTIONBARHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.notice_affiche, LAYOUT_NOTICEAFFICHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.notice_detail_layout, LAYOUT_NOTICEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.qrcode_layout, LAYOUT_QRCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.view_holder_main_sub_event_activity, LAYOUT_VIEWHOLDERMAINSUBEVENTACTIVITY);
    // The final put stores 92. The table now holds 92 keys, one per constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renrezo.bibf.R.layout.view_holder_main_sub_event_exhibitor, LAYOUT_VIEWHOLDERMAINSUBEVENTEXHIBITOR);
  }

  /**
   * Builds the binding for a layout with a single root view. An id missing from
   * INTERNAL_LAYOUT_ID_LOOKUP yields 0 and drops straight to the final return null. A known id
   * requires a non-null tag on the view, and that tag must then equal the exact string expected by
   * the switch case for the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This converts the resource id to the dense local number. An unknown resource id, or any id
    // that is not a layout of this module, comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the passed view is read; child views are not examined here. The null check
      // comes before the switch, so a view without a tag fails with RuntimeException even for
      // layouts whose case would reject the tag anyway.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked examples: local number 1 gives (1 - 1) / 50 = 0 and goes to
      // internalGetViewDataBinding0. Number 50 gives 49 / 50 = 0, the same method. Number 51 gives
      // 50 / 50 = 1, and number 92 gives 91 / 50 = 1, both going to internalGetViewDataBinding1.
      // The index is never negative because only numbers above 0 reach this line.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This is reached for resource ids outside INTERNAL_LAYOUT_ID_LOOKUP, and for a methodIndex
    // with no case. A null result is the only sign that this mapper does not own the layout; a bad
    // tag on a known layout throws instead.
    return null;
  }

  /**
   * This overload is for layouts whose binding covers several root views. A null or empty array
   * returns null at once, which is why views[0] is read only after that check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same resource-id-to-local-number lookup as the single-view overload. 0 means
    // the layout is not in this module's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, only the first view's tag is checked, and a null tag throws
      // RuntimeException. No switch follows and no case builds a binding from several views, so
      // every call that passes this check still ends at return null below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag string, such as layout/activity_main_0, into the R.layout id recorded
   * for it in InnerLayoutIdLookup. A null tag returns 0 before the map is touched. Otherwise the
   * first call loads the holder class and runs its static block. A tag string missing from the map
   * also gives 0, the same result as a null tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The result is held as an Integer because HashMap.get returns null for a missing key, and
    // unboxing that null straight into int would throw NullPointerException. The conditional below
    // turns the null into 0 instead.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding-variable id: 0 gives _all, 1 gives exhibitor, 2 gives
   * item and 3 gives viewModel. Any other id, including a negative one, returns null because
   * SparseArray.get yields null for an absent key. The first call initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers that cover layouts and variables outside this class's tables, four entries
   * in a fixed order. Each call builds a new list with new mapper instances, so nothing is shared
   * between calls and callers may modify the returned list freely.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 equals the number of add calls below, so the backing array is never resized while
    // the list is built.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base-adapters mapper is added first; the three module mappers follow it in the
    // order written.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.renrezo.core.DataBinderMapperImpl());
    result.add(new com.tencent.kit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds bindings for local numbers 1 to 50, the range getDataBinder sends here. Each case
   * accepts one exact tag string. The comparison calls equals on the string literal, so a tag of
   * another type, or a different string, is rejected without a NullPointerException. A mismatch
   * throws IllegalArgumentException that names the layout's resource name and shows the tag
   * received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases run in the numeric order of the constants, 1 through 50. Each case either returns a
    // new binding or throws, so no case falls through into the next one.
    switch(localizedLayoutId) {
      // Example: a view whose resource id maps to 1 and whose tag is layout/activity_about_0
      // yields a new ActivityAboutBindingImpl. The same view tagged layout/activity_main_0 throws.
      // The local number has already fixed the layout, and the tag must confirm it, not choose it.
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // tag is never null here, because getDataBinder throws earlier for a null tag. The message
        // therefore always shows the tag's string form, which helps spot a view inflated from a
        // different layout.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPOINTCONTENT: {
        if ("layout/activity_appoint_content_0".equals(tag)) {
          return new ActivityAppointContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appoint_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEFORELOGIN: {
        if ("layout/activity_before_login_0".equals(tag)) {
          return new ActivityBeforeLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_before_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBIBFLIVE: {
        if ("layout/activity_bibf_live_0".equals(tag)) {
          return new ActivityBibfLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bibf_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKLIST: {
        if ("layout/activity_blacklist_0".equals(tag)) {
          return new ActivityBlacklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blacklist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUSINESSCLOUD: {
        if ("layout/activity_business_cloud_0".equals(tag)) {
          return new ActivityBusinessCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_business_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALENDAR: {
        if ("layout/activity_calendar_0".equals(tag)) {
          return new ActivityCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATREPORT: {
        if ("layout/activity_chat_report_0".equals(tag)) {
          return new ActivityChatReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_report is invalid. Received: " + tag);
      }
      // The tag spells the resource name with its underscores, copy_right_book_detail, while the
      // constant name drops them. When editing, match the tag to the resource name, not to the
      // constant.
      case  LAYOUT_ACTIVITYCOPYRIGHTBOOKDETAIL: {
        if ("layout/activity_copy_right_book_detail_0".equals(tag)) {
          return new ActivityCopyRightBookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_copy_right_book_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOPYRIGHTPUBLISH: {
        if ("layout/activity_copyright_publish_0".equals(tag)) {
          return new ActivityCopyrightPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_copyright_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTDETAIL: {
        if ("layout/activity_event_detail_0".equals(tag)) {
          return new ActivityEventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXHIBITIONCLOUD: {
        if ("layout/activity_exhibition_cloud_0".equals(tag)) {
          return new ActivityExhibitionCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exhibition_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXHIBITIONMAP: {
        if ("layout/activity_exhibition_map_0".equals(tag)) {
          return new ActivityExhibitionMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exhibition_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXHIBITORDETAIL: {
        if ("layout/activity_exhibitor_detail_0".equals(tag)) {
          return new ActivityExhibitorDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exhibitor_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAILORDER: {
        if ("layout/activity_fail_order_0".equals(tag)) {
          return new ActivityFailOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fail_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVORITEMINE: {
        if ("layout/activity_favorite_mine_0".equals(tag)) {
          return new ActivityFavoriteMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorite_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOCUSCLOUD: {
        if ("layout/activity_focus_cloud_0".equals(tag)) {
          return new ActivityFocusCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_focus_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOCUSEVENT: {
        if ("layout/activity_focus_event_0".equals(tag)) {
          return new ActivityFocusEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_focus_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOCUSINFO: {
        if ("layout/activity_focus_info_0".equals(tag)) {
          return new ActivityFocusInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_focus_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOCUSSEARCH: {
        if ("layout/activity_focus_search_0".equals(tag)) {
          return new ActivityFocusSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_focus_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENERALAUDIENCEREGISTER: {
        if ("layout/activity_general_audience_register_0".equals(tag)) {
          return new ActivityGeneralAudienceRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_general_audience_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTITUTEINFO: {
        if ("layout/activity_institute_info_0".equals(tag)) {
          return new ActivityInstituteInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_institute_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTITUTESET: {
        if ("layout/activity_institute_set_0".equals(tag)) {
          return new ActivityInstituteSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_institute_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERESTSETTING: {
        if ("layout/activity_interest_setting_0".equals(tag)) {
          return new ActivityInterestSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_interest_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALESET: {
        if ("layout/activity_locale_set_0".equals(tag)) {
          return new ActivityLocaleSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_locale_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // activity_main is local number 28. Its binding is created only when the root view carries
      // exactly layout/activity_main_0, the same key InnerLayoutIdLookup maps back to
      // R.layout.activity_main.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDIALIVE: {
        if ("layout/activity_media_live_0".equals(tag)) {
          return new ActivityMediaLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDIANORMAL: {
        if ("layout/activity_media_normal_0".equals(tag)) {
          return new ActivityMediaNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETINGCLOUD: {
        if ("layout/activity_meeting_cloud_0".equals(tag)) {
          return new ActivityMeetingCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETINGINFO: {
        if ("layout/activity_meeting_info_0".equals(tag)) {
          return new ActivityMeetingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETINGNOTICE: {
        if ("layout/activity_meeting_notice_0".equals(tag)) {
          return new ActivityMeetingNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEFORWARD: {
        if ("layout/activity_message_forward_0".equals(tag)) {
          return new ActivityMessageForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_forward is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINESETTING: {
        if ("layout/activity_mine_setting_0".equals(tag)) {
          return new ActivityMineSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINETICKET: {
        if ("layout/activity_mine_ticket_0".equals(tag)) {
          return new ActivityMineTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINETICKETDETAIL: {
        if ("layout/activity_mine_ticket_detail_0".equals(tag)) {
          return new ActivityMineTicketDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_ticket_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERNOTICE: {
        if ("layout/activity_other_notice_0".equals(tag)) {
          return new ActivityOtherNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERNOTICEDETAIL: {
        if ("layout/activity_other_notice_detail_0".equals(tag)) {
          return new ActivityOtherNoticeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_notice_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPANORAMADETAIL: {
        if ("layout/activity_panorama_detail_0".equals(tag)) {
          return new ActivityPanoramaDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_panorama_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROAUDIENCEREGISTER: {
        if ("layout/activity_pro_audience_register_0".equals(tag)) {
          return new ActivityProAudienceRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pro_audience_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROCUREMENTDETAIL: {
        if ("layout/activity_procurement_detail_0".equals(tag)) {
          return new ActivityProcurementDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_procurement_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROCUREMENTLIST: {
        if ("layout/activity_procurement_list_0".equals(tag)) {
          return new ActivityProcurementListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_procurement_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPSDSETTING: {
        if ("layout/activity_psd_setting_0".equals(tag)) {
          return new ActivityPsdSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_psd_setting is invalid. Received: " + tag);
      }
      // The search activity (45) is a separate layout from the focus-search activity (21). Each
      // has its own tag and binding class, so their cases cannot accept each other's views.
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKITDETAIL: {
        if ("layout/activity_tickit_detail_0".equals(tag)) {
          return new ActivityTickitDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tickit_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKITPAYDETAIL: {
        if ("layout/activity_tickit_pay_detail_0".equals(tag)) {
          return new ActivityTickitPayDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tickit_pay_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTICKITPAYSTATIC: {
        if ("layout/activity_tickit_pay_static_0".equals(tag)) {
          return new ActivityTickitPayStaticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tickit_pay_static is invalid. Received: " + tag);
      }
      // This is local number 50, the last case in this method; (50 - 1) / 50 = 0 routes it here. A
      // number above 50 placed in this switch would never be reached, because getDataBinder sends
      // such numbers to the second method.
      case  LAYOUT_ACTIVITYTICKITRESULT: {
        if ("layout/activity_tickit_result_0".equals(tag)) {
          return new ActivityTickitResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tickit_result is invalid. Received: " + tag);
      }
    }
    // This is reached only for a number without a case. That cannot come from
    // INTERNAL_LAYOUT_ID_LOOKUP while every value from 1 to 50 has a case.
    return null;
  }

  /**
   * Builds bindings for local numbers 51 to 92, with the same exact-tag rule and the same
   * exception as internalGetViewDataBinding0. Numbers 93 to 100 would also be routed here, since
   * (100 - 1) / 50 = 1, so a new layout in that range needs only a case in this switch plus its
   * table entries.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local number 51 comes here because (51 - 1) / 50 = 1, even though it is an activity layout
      // like most of the cases in the first method.
      case  LAYOUT_ACTIVITYWEBPAGE: {
        if ("layout/activity_web_page_0".equals(tag)) {
          return new ActivityWebPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_page is invalid. Received: " + tag);
      }
      // The three dialog layouts, 52 to 54, follow. Each tag begins with layout/dialog_ and ends
      // in _0, exactly as stored in InnerLayoutIdLookup.
      case  LAYOUT_DIALOGCOUNTRIESAREA: {
        if ("layout/dialog_countries_area_0".equals(tag)) {
          return new DialogCountriesAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_countries_area is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGLOBALZONE: {
        if ("layout/dialog_global_zone_0".equals(tag)) {
          return new DialogGlobalZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_global_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVERSIONUPDATE: {
        if ("layout/dialog_version_update_0".equals(tag)) {
          return new DialogVersionUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_version_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAREA: {
        if ("layout/fragment_area_0".equals(tag)) {
          return new FragmentAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_area is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVERSATION: {
        if ("layout/fragment_conversation_0".equals(tag)) {
          return new FragmentConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOPYRIGHT: {
        if ("layout/fragment_copyright_0".equals(tag)) {
          return new FragmentCopyrightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_copyright is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOPYRIGHTBOOK: {
        if ("layout/fragment_copyright_book_0".equals(tag)) {
          return new FragmentCopyrightBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_copyright_book is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOPYRIGHTBOOKSUB: {
        if ("layout/fragment_copyright_book_sub_0".equals(tag)) {
          return new FragmentCopyrightBookSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_copyright_book_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOPYRIGHTEXCHANGE: {
        if ("layout/fragment_copyright_exchange_0".equals(tag)) {
          return new FragmentCopyrightExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_copyright_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOPYRIGHTEXCHANGESUB: {
        if ("layout/fragment_copyright_exchange_sub_0".equals(tag)) {
          return new FragmentCopyrightExchangeSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_copyright_exchange_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOPYRIGHTEXHIBITOR: {
        if ("layout/fragment_copyright_exhibitor_0".equals(tag)) {
          return new FragmentCopyrightExhibitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_copyright_exhibitor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOPYRIGHTEXHIBITORSUB: {
        if ("layout/fragment_copyright_exhibitor_sub_0".equals(tag)) {
          return new FragmentCopyrightExhibitorSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_copyright_exhibitor_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXHIBITIONCHANNEL: {
        if ("layout/fragment_exhibition_channel_0".equals(tag)) {
          return new FragmentExhibitionChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exhibition_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXHIBITORBOOKS: {
        if ("layout/fragment_exhibitor_books_0".equals(tag)) {
          return new FragmentExhibitorBooksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exhibitor_books is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXHIBITORSUMMARY: {
        if ("layout/fragment_exhibitor_summary_0".equals(tag)) {
          return new FragmentExhibitorSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exhibitor_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITECONTENT: {
        if ("layout/fragment_favorite_content_0".equals(tag)) {
          return new FragmentFavoriteContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_content is invalid. Received: " + tag);
      }
      // The list-dialog root and its item root (next case) are checked against different tags. A
      // view inflated from the item layout cannot produce the list binding even if code passes the
      // wrong resource id, because the tag check throws.
      case  LAYOUT_FRAGMENTITEMLISTDIALOGLISTDIALOG: {
        if ("layout/fragment_item_list_dialog_list_dialog_0".equals(tag)) {
          return new FragmentItemListDialogListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_list_dialog_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMLISTDIALOGLISTDIALOGITEM: {
        if ("layout/fragment_item_list_dialog_list_dialog_item_0".equals(tag)) {
          return new FragmentItemListDialogListDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_list_dialog_list_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEETINGAPPOINTED: {
        if ("layout/fragment_meeting_appointed_0".equals(tag)) {
          return new FragmentMeetingAppointedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_appointed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEETINGJOINED: {
        if ("layout/fragment_meeting_joined_0".equals(tag)) {
          return new FragmentMeetingJoinedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_joined is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEETINGRECOMMEND: {
        if ("layout/fragment_meeting_recommend_0".equals(tag)) {
          return new FragmentMeetingRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTACTIVE: {
        if ("layout/fragment_not_active_0".equals(tag)) {
          return new FragmentNotActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_not_active is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTICE: {
        if ("layout/fragment_notice_0".equals(tag)) {
          return new FragmentNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
      }
      // For long resource names the tag literal and the exception text must spell the full name
      // exactly. One differing character makes every view of this layout throw.
      case  LAYOUT_FRAGMENTOFFLINEEXHIBITORSEARCHRESULTDIALOGLISTDIALOG: {
        if ("layout/fragment_offline_exhibitor_search_result_dialog_list_dialog_0".equals(tag)) {
          return new FragmentOfflineExhibitorSearchResultDialogListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offline_exhibitor_search_result_dialog_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFLINEEXHIBITORSEARCHRESULTDIALOGLISTDIALOGITEM: {
        if ("layout/fragment_offline_exhibitor_search_result_dialog_list_dialog_item_0".equals(tag)) {
          return new FragmentOfflineExhibitorSearchResultDialogListDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offline_exhibitor_search_result_dialog_list_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONE: {
        if ("layout/fragment_phone_0".equals(tag)) {
          return new FragmentPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHHISTORY: {
        if ("layout/fragment_search_history_0".equals(tag)) {
          return new FragmentSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULT: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new FragmentSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBMAINEVENT: {
        if ("layout/fragment_sub_main_event_0".equals(tag)) {
          return new FragmentSubMainEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_main_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKABLE: {
        if ("layout/fragment_workable_0".equals(tag)) {
          return new FragmentWorkableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workable is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTZONE: {
        if ("layout/fragment_zone_0".equals(tag)) {
          return new FragmentZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone is invalid. Received: " + tag);
      }
      // Views inflated from the include layout are built here when their own resource id is
      // passed. The tag check is the same as for the top-level layouts.
      case  LAYOUT_INCLUDELAYOUTBOOKACTIONBARHEAD: {
        if ("layout/include_layout_book_action_bar_head_0".equals(tag)) {
          return new IncludeLayoutBookActionBarHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_layout_book_action_bar_head is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTICEAFFICHE: {
        if ("layout/notice_affiche_0".equals(tag)) {
          return new NoticeAfficheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notice_affiche is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTICEDETAILLAYOUT: {
        if ("layout/notice_detail_layout_0".equals(tag)) {
          return new NoticeDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notice_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_QRCODELAYOUT: {
        if ("layout/qrcode_layout_0".equals(tag)) {
          return new QrcodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qrcode_layout is invalid. Received: " + tag);
      }
      // The two view-holder layouts, 91 and 92, close the table. Their tags differ only in the
      // final word before _0, activity or exhibitor.
      case  LAYOUT_VIEWHOLDERMAINSUBEVENTACTIVITY: {
        if ("layout/view_holder_main_sub_event_activity_0".equals(tag)) {
          return new ViewHolderMainSubEventActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_main_sub_event_activity is invalid. Received: " + tag);
      }
      // Local number 92, the highest in use; (92 - 1) / 50 = 1. A new layout numbered 93 would be
      // added after this case, keeping the cases in numeric order.
      case  LAYOUT_VIEWHOLDERMAINSUBEVENTEXHIBITOR: {
        if ("layout/view_holder_main_sub_event_exhibitor_0".equals(tag)) {
          return new ViewHolderMainSubEventExhibitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_main_sub_event_exhibitor is invalid. Received: " + tag);
      }
    }
    // This is reached only for a number with no case. getDataBinder never sends one while every
    // value from 51 to 92 has a case.
    return null;
  }

  /**
   * Holder class whose static block runs the first time sKeys is read, which happens only in
   * convertBrIdToString. Code that never converts ids never builds this table.
   */
  private static class InnerBrLookup {
    /**
     * The keys are binding-variable ids 0 to 3 and run without gaps, so a capacity of 4 holds
     * every entry without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to _all and ids 1 to 3 map to names. convertBrIdToString returns these strings
      // as stored, with no case change or trimming.
      sKeys.put(0, "_all");
      sKeys.put(1, "exhibitor");
      sKeys.put(2, "item");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-resource-id map, initialized on the first non-null call to
   * getLayoutId. Its keys must be the same strings the switch cases compare against; renaming a
   * tag in only one place breaks either getLayoutId or getDataBinder for that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 92, HashMap rounds its table up to 128 slots. At the default
     * 0.75 load factor the resize threshold is 128 × 0.75 = 96, so all 92 puts fit without
     * rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    static {
      // Each key has the form layout/<resource name>_0. Traced end to end, layout/activity_about_0
      // gives R.layout.activity_about here. INTERNAL_LAYOUT_ID_LOOKUP turns that id into 1, and
      // the first switch case then builds ActivityAboutBindingImpl.
      sKeys.put("layout/activity_about_0", com.renrezo.bibf.R.layout.activity_about);
      sKeys.put("layout/activity_appoint_content_0", com.renrezo.bibf.R.layout.activity_appoint_content);
      sKeys.put("layout/activity_before_login_0", com.renrezo.bibf.R.layout.activity_before_login);
      sKeys.put("layout/activity_bibf_live_0", com.renrezo.bibf.R.layout.activity_bibf_live);
      sKeys.put("layout/activity_blacklist_0", com.renrezo.bibf.R.layout.activity_blacklist);
      sKeys.put("layout/activity_business_cloud_0", com.renrezo.bibf.R.layout.activity_business_cloud);
      sKeys.put("layout/activity_calendar_0", com.renrezo.bibf.R.layout.activity_calendar);
      sKeys.put("layout/activity_chat_0", com.renrezo.bibf.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_report_0", com.renrezo.bibf.R.layout.activity_chat_report);
      sKeys.put("layout/activity_copy_right_book_detail_0", com.renrezo.bibf.R.layout.activity_copy_right_book_detail);
      sKeys.put("layout/activity_copyright_publish_0", com.renrezo.bibf.R.layout.activity_copyright_publish);
      sKeys.put("layout/activity_event_detail_0", com.renrezo.bibf.R.layout.activity_event_detail);
      sKeys.put("layout/activity_exhibition_cloud_0", com.renrezo.bibf.R.layout.activity_exhibition_cloud);
      sKeys.put("layout/activity_exhibition_map_0", com.renrezo.bibf.R.layout.activity_exhibition_map);
      sKeys.put("layout/activity_exhibitor_detail_0", com.renrezo.bibf.R.layout.activity_exhibitor_detail);
      sKeys.put("layout/activity_fail_order_0", com.renrezo.bibf.R.layout.activity_fail_order);
      sKeys.put("layout/activity_favorite_mine_0", com.renrezo.bibf.R.layout.activity_favorite_mine);
      sKeys.put("layout/activity_focus_cloud_0", com.renrezo.bibf.R.layout.activity_focus_cloud);
      sKeys.put("layout/activity_focus_event_0", com.renrezo.bibf.R.layout.activity_focus_event);
      sKeys.put("layout/activity_focus_info_0", com.renrezo.bibf.R.layout.activity_focus_info);
      sKeys.put("layout/activity_focus_search_0", com.renrezo.bibf.R.layout.activity_focus_search);
      sKeys.put("layout/activity_general_audience_register_0", com.renrezo.bibf.R.layout.activity_general_audience_register);
      sKeys.put("layout/activity_institute_info_0", com.renrezo.bibf.R.layout.activity_institute_info);
      sKeys.put("layout/activity_institute_set_0", com.renrezo.bibf.R.layout.activity_institute_set);
      sKeys.put("layout/activity_interest_setting_0", com.renrezo.bibf.R.layout.activity_interest_setting);
      sKeys.put("layout/activity_locale_set_0", com.renrezo.bibf.R.layout.activity_locale_set);
      sKeys.put("layout/activity_login_0", com.renrezo.bibf.R.layout.activity_login);
      // Traced: layout/activity_main_0 gives R.layout.activity_main here, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 28, which internalGetViewDataBinding0 builds.
      sKeys.put("layout/activity_main_0", com.renrezo.bibf.R.layout.activity_main);
      sKeys.put("layout/activity_media_live_0", com.renrezo.bibf.R.layout.activity_media_live);
      sKeys.put("layout/activity_media_normal_0", com.renrezo.bibf.R.layout.activity_media_normal);
      sKeys.put("layout/activity_meeting_cloud_0", com.renrezo.bibf.R.layout.activity_meeting_cloud);
      sKeys.put("layout/activity_meeting_info_0", com.renrezo.bibf.R.layout.activity_meeting_info);
      sKeys.put("layout/activity_meeting_notice_0", com.renrezo.bibf.R.layout.activity_meeting_notice);
      sKeys.put("layout/activity_message_forward_0", com.renrezo.bibf.R.layout.activity_message_forward);
      sKeys.put("layout/activity_mine_setting_0", com.renrezo.bibf.R.layout.activity_mine_setting);
      sKeys.put("layout/activity_mine_ticket_0", com.renrezo.bibf.R.layout.activity_mine_ticket);
      sKeys.put("layout/activity_mine_ticket_detail_0", com.renrezo.bibf.R.layout.activity_mine_ticket_detail);
      sKeys.put("layout/activity_other_notice_0", com.renrezo.bibf.R.layout.activity_other_notice);
      sKeys.put("layout/activity_other_notice_detail_0", com.renrezo.bibf.R.layout.activity_other_notice_detail);
      sKeys.put("layout/activity_panorama_detail_0", com.renrezo.bibf.R.layout.activity_panorama_detail);
      sKeys.put("layout/activity_pro_audience_register_0", com.renrezo.bibf.R.layout.activity_pro_audience_register);
      sKeys.put("layout/activity_procurement_detail_0", com.renrezo.bibf.R.layout.activity_procurement_detail);
      sKeys.put("layout/activity_procurement_list_0", com.renrezo.bibf.R.layout.activity_procurement_list);
      sKeys.put("layout/activity_psd_setting_0", com.renrezo.bibf.R.layout.activity_psd_setting);
      sKeys.put("layout/activity_search_0", com.renrezo.bibf.R.layout.activity_search);
      sKeys.put("layout/activity_splash_0", com.renrezo.bibf.R.layout.activity_splash);
      sKeys.put("layout/activity_tickit_detail_0", com.renrezo.bibf.R.layout.activity_tickit_detail);
      sKeys.put("layout/activity_tickit_pay_detail_0", com.renrezo.bibf.R.layout.activity_tickit_pay_detail);
      sKeys.put("layout/activity_tickit_pay_static_0", com.renrezo.bibf.R.layout.activity_tickit_pay_static);
      sKeys.put("layout/activity_tickit_result_0", com.renrezo.bibf.R.layout.activity_tickit_result);
      // Traced: layout/activity_web_page_0 gives R.layout.activity_web_page, which becomes local
      // number 51. That is the first layout built by internalGetViewDataBinding1.
      sKeys.put("layout/activity_web_page_0", com.renrezo.bibf.R.layout.activity_web_page);
      sKeys.put("layout/dialog_countries_area_0", com.renrezo.bibf.R.layout.dialog_countries_area);
      sKeys.put("layout/dialog_global_zone_0", com.renrezo.bibf.R.layout.dialog_global_zone);
      sKeys.put("layout/dialog_version_update_0", com.renrezo.bibf.R.layout.dialog_version_update);
      sKeys.put("layout/fragment_account_0", com.renrezo.bibf.R.layout.fragment_account);
      sKeys.put("layout/fragment_area_0", com.renrezo.bibf.R.layout.fragment_area);
      sKeys.put("layout/fragment_conversation_0", com.renrezo.bibf.R.layout.fragment_conversation);
      sKeys.put("layout/fragment_copyright_0", com.renrezo.bibf.R.layout.fragment_copyright);
      sKeys.put("layout/fragment_copyright_book_0", com.renrezo.bibf.R.layout.fragment_copyright_book);
      sKeys.put("layout/fragment_copyright_book_sub_0", com.renrezo.bibf.R.layout.fragment_copyright_book_sub);
      sKeys.put("layout/fragment_copyright_exchange_0", com.renrezo.bibf.R.layout.fragment_copyright_exchange);
      sKeys.put("layout/fragment_copyright_exchange_sub_0", com.renrezo.bibf.R.layout.fragment_copyright_exchange_sub);
      sKeys.put("layout/fragment_copyright_exhibitor_0", com.renrezo.bibf.R.layout.fragment_copyright_exhibitor);
      sKeys.put("layout/fragment_copyright_exhibitor_sub_0", com.renrezo.bibf.R.layout.fragment_copyright_exhibitor_sub);
      sKeys.put("layout/fragment_exhibition_channel_0", com.renrezo.bibf.R.layout.fragment_exhibition_channel);
      sKeys.put("layout/fragment_exhibitor_books_0", com.renrezo.bibf.R.layout.fragment_exhibitor_books);
      sKeys.put("layout/fragment_exhibitor_summary_0", com.renrezo.bibf.R.layout.fragment_exhibitor_summary);
      sKeys.put("layout/fragment_favorite_content_0", com.renrezo.bibf.R.layout.fragment_favorite_content);
      sKeys.put("layout/fragment_item_list_dialog_list_dialog_0", com.renrezo.bibf.R.layout.fragment_item_list_dialog_list_dialog);
      sKeys.put("layout/fragment_item_list_dialog_list_dialog_item_0", com.renrezo.bibf.R.layout.fragment_item_list_dialog_list_dialog_item);
      sKeys.put("layout/fragment_main_0", com.renrezo.bibf.R.layout.fragment_main);
      sKeys.put("layout/fragment_meeting_appointed_0", com.renrezo.bibf.R.layout.fragment_meeting_appointed);
      sKeys.put("layout/fragment_meeting_joined_0", com.renrezo.bibf.R.layout.fragment_meeting_joined);
      sKeys.put("layout/fragment_meeting_recommend_0", com.renrezo.bibf.R.layout.fragment_meeting_recommend);
      sKeys.put("layout/fragment_message_0", com.renrezo.bibf.R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", com.renrezo.bibf.R.layout.fragment_mine);
      sKeys.put("layout/fragment_not_active_0", com.renrezo.bibf.R.layout.fragment_not_active);
      sKeys.put("layout/fragment_notice_0", com.renrezo.bibf.R.layout.fragment_notice);
      sKeys.put("layout/fragment_offline_exhibitor_search_result_dialog_list_dialog_0", com.renrezo.bibf.R.layout.fragment_offline_exhibitor_search_result_dialog_list_dialog);
      sKeys.put("layout/fragment_offline_exhibitor_search_result_dialog_list_dialog_item_0", com.renrezo.bibf.R.layout.fragment_offline_exhibitor_search_result_dialog_list_dialog_item);
      sKeys.put("layout/fragment_phone_0", com.renrezo.bibf.R.layout.fragment_phone);
      sKeys.put("layout/fragment_search_history_0", com.renrezo.bibf.R.layout.fragment_search_history);
      sKeys.put("layout/fragment_search_result_0", com.renrezo.bibf.R.layout.fragment_search_result);
      sKeys.put("layout/fragment_sub_main_event_0", com.renrezo.bibf.R.layout.fragment_sub_main_event);
      sKeys.put("layout/fragment_workable_0", com.renrezo.bibf.R.layout.fragment_workable);
      sKeys.put("layout/fragment_zone_0", com.renrezo.bibf.R.layout.fragment_zone);
      sKeys.put("layout/include_layout_book_action_bar_head_0", com.renrezo.bibf.R.layout.include_layout_book_action_bar_head);
      sKeys.put("layout/notice_affiche_0", com.renrezo.bibf.R.layout.notice_affiche);
      sKeys.put("layout/notice_detail_layout_0", com.renrezo.bibf.R.layout.notice_detail_layout);
      sKeys.put("layout/qrcode_layout_0", com.renrezo.bibf.R.layout.qrcode_layout);
      sKeys.put("layout/view_holder_main_sub_event_activity_0", com.renrezo.bibf.R.layout.view_holder_main_sub_event_activity);
      // This is the last of 92 entries, one per layout constant. A duplicate key would overwrite
      // an earlier entry, leaving fewer than 92 mappings and making one layout's tag resolve to
      // the wrong resource id.
      sKeys.put("layout/view_holder_main_sub_event_exhibitor_0", com.renrezo.bibf.R.layout.view_holder_main_sub_event_exhibitor);
    }
  }
}
