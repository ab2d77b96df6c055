/*
 * Maps this app's data-binding layouts to their binding classes, so the data binding library can
 * build a typed binding object for an inflated root view. INTERNAL_LAYOUT_ID_LOOKUP first turns a
 * layout resource id into a dense internal number from 1 to 74. getDataBinder then sends that
 * number to one of two switch methods, each holding up to 50 numbers. The switch method checks the
 * root view's tag string and constructs the matching binding. InnerLayoutIdLookup maps the other
 * way, from tag string back to resource id, and InnerBrLookup turns binding variable ids into
 * names. All tables are static and filled once in static initializers, so instances hold no state
 * of their own, and collectDependencies hands the library four further mappers from other
 * packages.
 */
package com.velrobex.meeting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.databinding.ActivityAboutUsBindingImpl;
import com.velrobex.meeting.databinding.ActivityAutographSettingBindingImpl;
import com.velrobex.meeting.databinding.ActivityCommonWebBindingImpl;
import com.velrobex.meeting.databinding.ActivityCreateMeetingBindingImpl;
import com.velrobex.meeting.databinding.ActivityFeedbackBindingImpl;
import com.velrobex.meeting.databinding.ActivityFileManagementBindingImpl;
import com.velrobex.meeting.databinding.ActivityGeneralSettingsBindingImpl;
import com.velrobex.meeting.databinding.ActivityGeneralWebviewBindingImpl;
import com.velrobex.meeting.databinding.ActivityGuildBindingImpl;
import com.velrobex.meeting.databinding.ActivityH5TestBindingImpl;
import com.velrobex.meeting.databinding.ActivityHelpFeedbackBindingImpl;
import com.velrobex.meeting.databinding.ActivityInvitePeopleBindingImpl;
import com.velrobex.meeting.databinding.ActivityJoinMeetingBindingImpl;
import com.velrobex.meeting.databinding.ActivityJoinMeetingDetailsBindingImpl;
import com.velrobex.meeting.databinding.ActivityLiveMeetingBindingImpl;
import com.velrobex.meeting.databinding.ActivityMailDetailBindingImpl;
import com.velrobex.meeting.databinding.ActivityMailWriteBindingImpl;
import com.velrobex.meeting.databinding.ActivityMainBindingImpl;
import com.velrobex.meeting.databinding.ActivityMeetingEndingBindingImpl;
import com.velrobex.meeting.databinding.ActivityMeetingSetingBindingImpl;
import com.velrobex.meeting.databinding.ActivityMessageReminderBindingImpl;
import com.velrobex.meeting.databinding.ActivityMettingDetailsBindingImpl;
import com.velrobex.meeting.databinding.ActivityMineBindingImpl;
import com.velrobex.meeting.databinding.ActivityPersonalHeadBindingImpl;
import com.velrobex.meeting.databinding.ActivityPersonalInfoBindingImpl;
import com.velrobex.meeting.databinding.ActivityReplyForwardingSettingBindingImpl;
import com.velrobex.meeting.databinding.ActivitySettingBindingImpl;
import com.velrobex.meeting.databinding.ActivitySplashBindingImpl;
import com.velrobex.meeting.databinding.ActivityUpdateNameBindingImpl;
import com.velrobex.meeting.databinding.BottomChatLayoutBindingImpl;
import com.velrobex.meeting.databinding.EmptyLayoutBindingImpl;
import com.velrobex.meeting.databinding.EmptyListLayoutBindingImpl;
import com.velrobex.meeting.databinding.FragGuildBindingImpl;
import com.velrobex.meeting.databinding.FragmentHistoryBindingImpl;
import com.velrobex.meeting.databinding.FragmentInvitedBindingImpl;
import com.velrobex.meeting.databinding.FragmentMailListBindingImpl;
import com.velrobex.meeting.databinding.FragmentMeetingGridBindingImpl;
import com.velrobex.meeting.databinding.FragmentMeetingMainBindingImpl;
import com.velrobex.meeting.databinding.ItemAddFileBindingImpl;
import com.velrobex.meeting.databinding.ItemChatHistroyLeftBindingImpl;
import com.velrobex.meeting.databinding.ItemChatHistroyRightBindingImpl;
import com.velrobex.meeting.databinding.ItemEmojiViewBindingImpl;
import com.velrobex.meeting.databinding.ItemInviteTopBindingImpl;
import com.velrobex.meeting.databinding.ItemMailDeailRepentBindingImpl;
import com.velrobex.meeting.databinding.ItemMailDetailAttachBindingImpl;
import com.velrobex.meeting.databinding.ItemMailWriteAttachBindingImpl;
import com.velrobex.meeting.databinding.ItemMainListBindingImpl;
import com.velrobex.meeting.databinding.ItemMeetingGridViewBindingImpl;
import com.velrobex.meeting.databinding.ItemMeetingLiveMemberViewBindingImpl;
import com.velrobex.meeting.databinding.ItemMeetingLiveMoreViewBindingImpl;
import com.velrobex.meeting.databinding.ItemRvInviteContentDepartmentsBindingImpl;
import com.velrobex.meeting.databinding.ItemRvInviteContentPeopleBindingImpl;
import com.velrobex.meeting.databinding.ItemRvInviteContentTitleBindingImpl;
import com.velrobex.meeting.databinding.ItemRvInviteSelectedPersonBindingImpl;
import com.velrobex.meeting.databinding.ItemSearchBindingImpl;
import com.velrobex.meeting.databinding.ItemWriteCcBubbleBindingImpl;
import com.velrobex.meeting.databinding.ItemWriteCcEditBindingImpl;
import com.velrobex.meeting.databinding.ItemWriteCcTitleBindingImpl;
import com.velrobex.meeting.databinding.ItemWriteRecipientBindingImpl;
import com.velrobex.meeting.databinding.ItemWriteRecipientBubbleBindingImpl;
import com.velrobex.meeting.databinding.ItemWriteRecipientEditBindingImpl;
import com.velrobex.meeting.databinding.ItemWriteRecipientTitleBindingImpl;
import com.velrobex.meeting.databinding.LayoutChooseContactsBindingImpl;
import com.velrobex.meeting.databinding.LayoutChooseContactsListBindingImpl;
import com.velrobex.meeting.databinding.LayoutChooseGroupBindingImpl;
import com.velrobex.meeting.databinding.LayoutCreateNewFolderBindingImpl;
import com.velrobex.meeting.databinding.LayoutDrawerBindingImpl;
import com.velrobex.meeting.databinding.LayoutFolderManageBindingImpl;
import com.velrobex.meeting.databinding.LayoutLanguagesSetBindingImpl;
import com.velrobex.meeting.databinding.LayoutLoginBindingImpl;
import com.velrobex.meeting.databinding.LayoutSearchBindingImpl;
import com.velrobex.meeting.databinding.LayoutWebviewBindingImpl;
import com.velrobex.meeting.databinding.PopCommonBindingImpl;
import com.velrobex.meeting.databinding.PopShareScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the abstract methods of DataBinderMapper using three tables that must agree: the
 * LAYOUT_ constants, the resource-id lookup and the tag-string lookup. A new layout needs all of
 * the following, or lookups in one direction will miss it: a new constant, a put in both static
 * blocks, a case in the switch method for its group, and the same tag string in that case and in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 and run without gaps to 74. Zero is left unused because
   * SparseIntArray.get returns 0 for a key it lacks, and getDataBinder treats any value not above
   * 0 as a layout this mapper does not handle.
   */
  public static final int LAYOUT_ACTIVITYABOUTUS = 1;

  public static final int LAYOUT_ACTIVITYAUTOGRAPHSETTING = 2;

  public static final int LAYOUT_ACTIVITYCOMMONWEB = 3;

  public static final int LAYOUT_ACTIVITYCREATEMEETING = 4;

  public static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  public static final int LAYOUT_ACTIVITYFILEMANAGEMENT = 6;

  public static final int LAYOUT_ACTIVITYGENERALSETTINGS = 7;

  public static final int LAYOUT_ACTIVITYGENERALWEBVIEW = 8;

  public static final int LAYOUT_ACTIVITYGUILD = 9;

  public static final int LAYOUT_ACTIVITYH5TEST = 10;

  public static final int LAYOUT_ACTIVITYHELPFEEDBACK = 11;

  public static final int LAYOUT_ACTIVITYINVITEPEOPLE = 12;

  public static final int LAYOUT_ACTIVITYJOINMEETING = 13;

  public static final int LAYOUT_ACTIVITYJOINMEETINGDETAILS = 14;

  public static final int LAYOUT_ACTIVITYLIVEMEETING = 15;

  public static final int LAYOUT_ACTIVITYMAILDETAIL = 16;

  public static final int LAYOUT_ACTIVITYMAILWRITE = 17;

  public static final int LAYOUT_ACTIVITYMAIN = 18;

  public static final int LAYOUT_ACTIVITYMEETINGENDING = 19;

  public static final int LAYOUT_ACTIVITYMEETINGSETING = 20;

  public static final int LAYOUT_ACTIVITYMESSAGEREMINDER = 21;

  public static final int LAYOUT_ACTIVITYMETTINGDETAILS = 22;

  public static final int LAYOUT_ACTIVITYMINE = 23;

  public static final int LAYOUT_ACTIVITYPERSONALHEAD = 24;

  public static final int LAYOUT_ACTIVITYPERSONALINFO = 25;

  public static final int LAYOUT_ACTIVITYREPLYFORWARDINGSETTING = 26;

  public static final int LAYOUT_ACTIVITYSETTING = 27;

  public static final int LAYOUT_ACTIVITYSPLASH = 28;

  public static final int LAYOUT_ACTIVITYUPDATENAME = 29;

  public static final int LAYOUT_BOTTOMCHATLAYOUT = 30;

  public static final int LAYOUT_EMPTYLAYOUT = 31;

  public static final int LAYOUT_EMPTYLISTLAYOUT = 32;

  public static final int LAYOUT_FRAGGUILD = 33;

  public static final int LAYOUT_FRAGMENTHISTORY = 34;

  public static final int LAYOUT_FRAGMENTINVITED = 35;

  public static final int LAYOUT_FRAGMENTMAILLIST = 36;

  public static final int LAYOUT_FRAGMENTMEETINGGRID = 37;

  public static final int LAYOUT_FRAGMENTMEETINGMAIN = 38;

  public static final int LAYOUT_ITEMADDFILE = 39;

  public static final int LAYOUT_ITEMCHATHISTROYLEFT = 40;

  public static final int LAYOUT_ITEMCHATHISTROYRIGHT = 41;

  public static final int LAYOUT_ITEMEMOJIVIEW = 42;

  public static final int LAYOUT_ITEMINVITETOP = 43;

  public static final int LAYOUT_ITEMMAILDEAILREPENT = 44;

  public static final int LAYOUT_ITEMMAILDETAILATTACH = 45;

  public static final int LAYOUT_ITEMMAILWRITEATTACH = 46;

  public static final int LAYOUT_ITEMMAINLIST = 47;

  public static final int LAYOUT_ITEMMEETINGGRIDVIEW = 48;

  public static final int LAYOUT_ITEMMEETINGLIVEMEMBERVIEW = 49;

  /**
   * Number 50 is the last one handled by internalGetViewDataBinding0, because (50 - 1) / 50 is 0.
   */
  public static final int LAYOUT_ITEMMEETINGLIVEMOREVIEW = 50;

  /**
   * Number 51 is the first of the second group: (51 - 1) / 50 gives 1, so
   * internalGetViewDataBinding1 resolves it.
   */
  public static final int LAYOUT_ITEMRVINVITECONTENTDEPARTMENTS = 51;

  public static final int LAYOUT_ITEMRVINVITECONTENTPEOPLE = 52;

  public static final int LAYOUT_ITEMRVINVITECONTENTTITLE = 53;

  public static final int LAYOUT_ITEMRVINVITESELECTEDPERSON = 54;

  public static final int LAYOUT_ITEMSEARCH = 55;

  public static final int LAYOUT_ITEMWRITECCBUBBLE = 56;

  public static final int LAYOUT_ITEMWRITECCEDIT = 57;

  public static final int LAYOUT_ITEMWRITECCTITLE = 58;

  public static final int LAYOUT_ITEMWRITERECIPIENT = 59;

  public static final int LAYOUT_ITEMWRITERECIPIENTBUBBLE = 60;

  public static final int LAYOUT_ITEMWRITERECIPIENTEDIT = 61;

  public static final int LAYOUT_ITEMWRITERECIPIENTTITLE = 62;

  public static final int LAYOUT_LAYOUTCHOOSECONTACTS = 63;

  public static final int LAYOUT_LAYOUTCHOOSECONTACTSLIST = 64;

  public static final int LAYOUT_LAYOUTCHOOSEGROUP = 65;

  public static final int LAYOUT_LAYOUTCREATENEWFOLDER = 66;

  public static final int LAYOUT_LAYOUTDRAWER = 67;

  public static final int LAYOUT_LAYOUTFOLDERMANAGE = 68;

  public static final int LAYOUT_LAYOUTLANGUAGESSET = 69;

  public static final int LAYOUT_LAYOUTLOGIN = 70;

  public static final int LAYOUT_LAYOUTSEARCH = 71;

  public static final int LAYOUT_LAYOUTWEBVIEW = 72;

  public static final int LAYOUT_POPCOMMON = 73;

  /**
   * Number 74 is the highest. Since (74 - 1) / 50 is 1, a third group method would only be reached
   * once numbers passed 100.
   */
  public static final int LAYOUT_POPSHARESCREEN = 74;

  /**
   * Sparse map from layout resource id to the LAYOUT_ number above. Its initial capacity of 74
   * matches the count of puts in the static block, so the array need not grow while it is filled.
   * The field is public, static and final, but its contents are mutable, so a put anywhere else
   * would change dispatch for every caller.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // Filled once when the class is initialized, before any method can read it. Each put pairs one
    // R.layout id with its constant, and the order of puts does not affect lookup. A layout
    // missing from this block counts as unknown: getDataBinder returns null for it even though a
    // case for it exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_autograph_setting, LAYOUT_ACTIVITYAUTOGRAPHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_web, LAYOUT_ACTIVITYCOMMONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_meeting, LAYOUT_ACTIVITYCREATEMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_management, LAYOUT_ACTIVITYFILEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_general_settings, LAYOUT_ACTIVITYGENERALSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_general_webview, LAYOUT_ACTIVITYGENERALWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guild, LAYOUT_ACTIVITYGUILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5_test, LAYOUT_ACTIVITYH5TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_feedback, LAYOUT_ACTIVITYHELPFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_people, LAYOUT_ACTIVITYINVITEPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_meeting, LAYOUT_ACTIVITYJOINMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_meeting_details, LAYOUT_ACTIVITYJOINMEETINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_meeting, LAYOUT_ACTIVITYLIVEMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mail_detail, LAYOUT_ACTIVITYMAILDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mail_write, LAYOUT_ACTIVITYMAILWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_ending, LAYOUT_ACTIVITYMEETINGENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_seting, LAYOUT_ACTIVITYMEETINGSETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_reminder, LAYOUT_ACTIVITYMESSAGEREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_metting_details, LAYOUT_ACTIVITYMETTINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_head, LAYOUT_ACTIVITYPERSONALHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reply_forwarding_setting, LAYOUT_ACTIVITYREPLYFORWARDINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_name, LAYOUT_ACTIVITYUPDATENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_chat_layout, LAYOUT_BOTTOMCHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_layout, LAYOUT_EMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_list_layout, LAYOUT_EMPTYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_guild, LAYOUT_FRAGGUILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invited, LAYOUT_FRAGMENTINVITED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mail_list, LAYOUT_FRAGMENTMAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meeting_grid, LAYOUT_FRAGMENTMEETINGGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meeting_main, LAYOUT_FRAGMENTMEETINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_file, LAYOUT_ITEMADDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_histroy_left, LAYOUT_ITEMCHATHISTROYLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_histroy_right, LAYOUT_ITEMCHATHISTROYRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji_view, LAYOUT_ITEMEMOJIVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_top, LAYOUT_ITEMINVITETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mail_deail_repent, LAYOUT_ITEMMAILDEAILREPENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mail_detail_attach, LAYOUT_ITEMMAILDETAILATTACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mail_write_attach, LAYOUT_ITEMMAILWRITEATTACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_list, LAYOUT_ITEMMAINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meeting_grid_view, LAYOUT_ITEMMEETINGGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meeting_live_member_view, LAYOUT_ITEMMEETINGLIVEMEMBERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meeting_live_more_view, LAYOUT_ITEMMEETINGLIVEMOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_invite_content_departments, LAYOUT_ITEMRVINVITECONTENTDEPARTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_invite_content_people, LAYOUT_ITEMRVINVITECONTENTPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_invite_content_title, LAYOUT_ITEMRVINVITECONTENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_invite_selected_person, LAYOUT_ITEMRVINVITESELECTEDPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_write_cc_bubble, LAYOUT_ITEMWRITECCBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_write_cc_edit, LAYOUT_ITEMWRITECCEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_write_cc_title, LAYOUT_ITEMWRITECCTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_write_recipient, LAYOUT_ITEMWRITERECIPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_write_recipient_bubble, LAYOUT_ITEMWRITERECIPIENTBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_write_recipient_edit, LAYOUT_ITEMWRITERECIPIENTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_write_recipient_title, LAYOUT_ITEMWRITERECIPIENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_contacts, LAYOUT_LAYOUTCHOOSECONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_contacts_list, LAYOUT_LAYOUTCHOOSECONTACTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_group, LAYOUT_LAYOUTCHOOSEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_create_new_folder, LAYOUT_LAYOUTCREATENEWFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drawer, LAYOUT_LAYOUTDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_folder_manage, LAYOUT_LAYOUTFOLDERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_languages_set, LAYOUT_LAYOUTLANGUAGESSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login, LAYOUT_LAYOUTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search, LAYOUT_LAYOUTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_webview, LAYOUT_LAYOUTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_common, LAYOUT_POPCOMMON);
    // Last of the 74 puts. There is exactly one per constant, and no constant is mapped twice, so
    // every number from 1 to 74 can be reached from some resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_share_screen, LAYOUT_POPSHARESCREEN);
  }

  /**
   * Builds the binding for a single inflated root view. For an id absent from the table the
   * internal number is 0, and the method returns null without touching the view. For a known id
   * the view's tag is required, and the chosen group method then checks that tag against the one
   * string expected for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_search gives 55, while an id that was never put gives the default of
    // 0 and skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the group methods compare exactly the value
      // seen by this null check.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched against its expected string. In
      // that case the method throws a RuntimeException instead of returning null, which sets it
      // apart from an unknown id.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // bindings are split into groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division chooses the group: numbers 1 to 50 give index 0, and 51 to 74 give index
      // 1. Example: 55 gives (55 - 1) / 50 = 1, so item_search is built by
      // internalGetViewDataBinding1.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Second and final group. An index of 2 or more would skip both branches and return null,
      // but no number in the table produces one.
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for ids outside the table, and for any number a group method has no case for.
    // Callers get null rather than an exception on this path.
    return null;
  }

  /**
   * Handles internal numbers 1 to 50. Each case compares the tag with one exact string and, on a
   * match, constructs the binding class for that layout from the component and view as given; the
   * tag itself is not passed on. Any other tag throws an IllegalArgumentException that quotes it,
   * including a valid tag that belongs to a different layout.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // A number with no case here, such as 51 passed in directly through this public method, leaves
    // the switch and reaches the return of null at the end.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // equals is called on the string literal, so a tag that is not a String simply fails the
        // match and reaches the throw below, rather than causing a ClassCastException.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // Every case ends in either a return or a throw, so no case falls through into the next
        // one even though the switch has no break statements.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTOGRAPHSETTING: {
        if ("layout/activity_autograph_setting_0".equals(tag)) {
          return new ActivityAutographSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_autograph_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONWEB: {
        if ("layout/activity_common_web_0".equals(tag)) {
          return new ActivityCommonWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEMEETING: {
        if ("layout/activity_create_meeting_0".equals(tag)) {
          return new ActivityCreateMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILEMANAGEMENT: {
        if ("layout/activity_file_management_0".equals(tag)) {
          return new ActivityFileManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENERALSETTINGS: {
        if ("layout/activity_general_settings_0".equals(tag)) {
          return new ActivityGeneralSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_general_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGENERALWEBVIEW: {
        if ("layout/activity_general_webview_0".equals(tag)) {
          return new ActivityGeneralWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_general_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUILD: {
        if ("layout/activity_guild_0".equals(tag)) {
          return new ActivityGuildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guild is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYH5TEST: {
        if ("layout/activity_h5_test_0".equals(tag)) {
          return new ActivityH5TestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_h5_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPFEEDBACK: {
        if ("layout/activity_help_feedback_0".equals(tag)) {
          return new ActivityHelpFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEPEOPLE: {
        if ("layout/activity_invite_people_0".equals(tag)) {
          return new ActivityInvitePeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_people is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINMEETING: {
        if ("layout/activity_join_meeting_0".equals(tag)) {
          return new ActivityJoinMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINMEETINGDETAILS: {
        if ("layout/activity_join_meeting_details_0".equals(tag)) {
          return new ActivityJoinMeetingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_meeting_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEMEETING: {
        if ("layout/activity_live_meeting_0".equals(tag)) {
          return new ActivityLiveMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAILDETAIL: {
        if ("layout/activity_mail_detail_0".equals(tag)) {
          return new ActivityMailDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mail_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAILWRITE: {
        if ("layout/activity_mail_write_0".equals(tag)) {
          return new ActivityMailWriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mail_write is invalid. Received: " + tag);
      }
      // Number 18. As with every case, a view tagged for another layout but passed with this
      // layout's id ends in the exception, never in a binding of the wrong type.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETINGENDING: {
        if ("layout/activity_meeting_ending_0".equals(tag)) {
          return new ActivityMeetingEndingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_ending is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEETINGSETING: {
        if ("layout/activity_meeting_seting_0".equals(tag)) {
          return new ActivityMeetingSetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_meeting_seting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEREMINDER: {
        if ("layout/activity_message_reminder_0".equals(tag)) {
          return new ActivityMessageReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMETTINGDETAILS: {
        if ("layout/activity_metting_details_0".equals(tag)) {
          return new ActivityMettingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_metting_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINE: {
        if ("layout/activity_mine_0".equals(tag)) {
          return new ActivityMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALHEAD: {
        if ("layout/activity_personal_head_0".equals(tag)) {
          return new ActivityPersonalHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALINFO: {
        if ("layout/activity_personal_info_0".equals(tag)) {
          return new ActivityPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPLYFORWARDINGSETTING: {
        if ("layout/activity_reply_forwarding_setting_0".equals(tag)) {
          return new ActivityReplyForwardingSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reply_forwarding_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATENAME: {
        if ("layout/activity_update_name_0".equals(tag)) {
          return new ActivityUpdateNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_name is invalid. Received: " + tag);
      }
      // From here on the names no longer begin with activity_. Numbering continues in the
      // alphabetical order of layout names across all prefixes, so the constant values follow the
      // names rather than the screens they belong to.
      case  LAYOUT_BOTTOMCHATLAYOUT: {
        if ("layout/bottom_chat_layout_0".equals(tag)) {
          return new BottomChatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_chat_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYLAYOUT: {
        if ("layout/empty_layout_0".equals(tag)) {
          return new EmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYLISTLAYOUT: {
        if ("layout/empty_list_layout_0".equals(tag)) {
          return new EmptyListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGGUILD: {
        if ("layout/frag_guild_0".equals(tag)) {
          return new FragGuildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_guild is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORY: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITED: {
        if ("layout/fragment_invited_0".equals(tag)) {
          return new FragmentInvitedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invited is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAILLIST: {
        if ("layout/fragment_mail_list_0".equals(tag)) {
          return new FragmentMailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mail_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEETINGGRID: {
        if ("layout/fragment_meeting_grid_0".equals(tag)) {
          return new FragmentMeetingGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEETINGMAIN: {
        if ("layout/fragment_meeting_main_0".equals(tag)) {
          return new FragmentMeetingMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting_main is invalid. Received: " + tag);
      }
      // Number 39, the first item_ layout. Like every case, the constructed class name, the tag
      // string and the message all repeat the layout name, and the string must match the entry in
      // InnerLayoutIdLookup.
      case  LAYOUT_ITEMADDFILE: {
        if ("layout/item_add_file_0".equals(tag)) {
          return new ItemAddFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATHISTROYLEFT: {
        if ("layout/item_chat_histroy_left_0".equals(tag)) {
          return new ItemChatHistroyLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_histroy_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATHISTROYRIGHT: {
        if ("layout/item_chat_histroy_right_0".equals(tag)) {
          return new ItemChatHistroyRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_histroy_right is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMOJIVIEW: {
        if ("layout/item_emoji_view_0".equals(tag)) {
          return new ItemEmojiViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emoji_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITETOP: {
        if ("layout/item_invite_top_0".equals(tag)) {
          return new ItemInviteTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_top is invalid. Received: " + tag);
      }
      // The constant, tag, message and class all use the layout name exactly as spelled. Renaming
      // the layout therefore means changing all four, together with its entries in both lookup
      // tables.
      case  LAYOUT_ITEMMAILDEAILREPENT: {
        if ("layout/item_mail_deail_repent_0".equals(tag)) {
          return new ItemMailDeailRepentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mail_deail_repent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAILDETAILATTACH: {
        if ("layout/item_mail_detail_attach_0".equals(tag)) {
          return new ItemMailDetailAttachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mail_detail_attach is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAILWRITEATTACH: {
        if ("layout/item_mail_write_attach_0".equals(tag)) {
          return new ItemMailWriteAttachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mail_write_attach is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINLIST: {
        if ("layout/item_main_list_0".equals(tag)) {
          return new ItemMainListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEETINGGRIDVIEW: {
        if ("layout/item_meeting_grid_view_0".equals(tag)) {
          return new ItemMeetingGridViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_grid_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEETINGLIVEMEMBERVIEW: {
        if ("layout/item_meeting_live_member_view_0".equals(tag)) {
          return new ItemMeetingLiveMemberViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_live_member_view is invalid. Received: " + tag);
      }
      // Number 50, the last case in this method. The next layout in name order is handled by
      // internalGetViewDataBinding1.
      case  LAYOUT_ITEMMEETINGLIVEMOREVIEW: {
        if ("layout/item_meeting_live_more_view_0".equals(tag)) {
          return new ItemMeetingLiveMoreViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_live_more_view is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers that have no case here. Because numbers 1 to 50 all have cases,
    // getDataBinder never ends here with a number taken from the table.
    return null;
  }

  /**
   * Same pattern as the first group, for numbers 51 to 74. Because the method is public, a caller
   * can also pass it a number from the first group, which matches no case and yields null.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first case. getDataBinder routes here because (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMRVINVITECONTENTDEPARTMENTS: {
        if ("layout/item_rv_invite_content_departments_0".equals(tag)) {
          return new ItemRvInviteContentDepartmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_invite_content_departments is invalid. Received: " + tag);
      }
      // A tag that is correct in every way except its trailing suffix still fails equals here and
      // throws, because the comparison is exact and case-sensitive.
      case  LAYOUT_ITEMRVINVITECONTENTPEOPLE: {
        if ("layout/item_rv_invite_content_people_0".equals(tag)) {
          return new ItemRvInviteContentPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_invite_content_people is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVINVITECONTENTTITLE: {
        if ("layout/item_rv_invite_content_title_0".equals(tag)) {
          return new ItemRvInviteContentTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_invite_content_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVINVITESELECTEDPERSON: {
        if ("layout/item_rv_invite_selected_person_0".equals(tag)) {
          return new ItemRvInviteSelectedPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_invite_selected_person is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWRITECCBUBBLE: {
        if ("layout/item_write_cc_bubble_0".equals(tag)) {
          return new ItemWriteCcBubbleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_write_cc_bubble is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWRITECCEDIT: {
        if ("layout/item_write_cc_edit_0".equals(tag)) {
          return new ItemWriteCcEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_write_cc_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWRITECCTITLE: {
        if ("layout/item_write_cc_title_0".equals(tag)) {
          return new ItemWriteCcTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_write_cc_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWRITERECIPIENT: {
        if ("layout/item_write_recipient_0".equals(tag)) {
          return new ItemWriteRecipientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_write_recipient is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWRITERECIPIENTBUBBLE: {
        if ("layout/item_write_recipient_bubble_0".equals(tag)) {
          return new ItemWriteRecipientBubbleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_write_recipient_bubble is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWRITERECIPIENTEDIT: {
        if ("layout/item_write_recipient_edit_0".equals(tag)) {
          return new ItemWriteRecipientEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_write_recipient_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWRITERECIPIENTTITLE: {
        if ("layout/item_write_recipient_title_0".equals(tag)) {
          return new ItemWriteRecipientTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_write_recipient_title is invalid. Received: " + tag);
      }
      // Number 63, the first layout_ entry. Its constant repeats the word LAYOUT because the
      // prefix is added in front of the layout's own name.
      case  LAYOUT_LAYOUTCHOOSECONTACTS: {
        if ("layout/layout_choose_contacts_0".equals(tag)) {
          return new LayoutChooseContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choose_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHOOSECONTACTSLIST: {
        if ("layout/layout_choose_contacts_list_0".equals(tag)) {
          return new LayoutChooseContactsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choose_contacts_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHOOSEGROUP: {
        if ("layout/layout_choose_group_0".equals(tag)) {
          return new LayoutChooseGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choose_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCREATENEWFOLDER: {
        if ("layout/layout_create_new_folder_0".equals(tag)) {
          return new LayoutCreateNewFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_create_new_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDRAWER: {
        if ("layout/layout_drawer_0".equals(tag)) {
          return new LayoutDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOLDERMANAGE: {
        if ("layout/layout_folder_manage_0".equals(tag)) {
          return new LayoutFolderManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_folder_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLANGUAGESSET: {
        if ("layout/layout_languages_set_0".equals(tag)) {
          return new LayoutLanguagesSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_languages_set is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGIN: {
        if ("layout/layout_login_0".equals(tag)) {
          return new LayoutLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCH: {
        if ("layout/layout_search_0".equals(tag)) {
          return new LayoutSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWEBVIEW: {
        if ("layout/layout_webview_0".equals(tag)) {
          return new LayoutWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCOMMON: {
        if ("layout/pop_common_0".equals(tag)) {
          return new PopCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_common is invalid. Received: " + tag);
      }
      // Number 74, the highest. A layout sorted after it would need constant 75, a case in this
      // method (since (75 - 1) / 50 is still 1), and entries in both lookup tables.
      case  LAYOUT_POPSHARESCREEN: {
        if ("layout/pop_share_screen_0".equals(tag)) {
          return new PopShareScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_share_screen is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers with no case, which getDataBinder does not pass here, since it
    // routes only 51 to 74 to this method.
    return null;
  }

  /**
   * Variant for a binding built from several root views. It returns null for a null or empty array
   * and for any id outside the table. For a known id it checks only that the first view has a tag,
   * throwing if it does not, and then returns null in every case, because no branch here
   * constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null array and an empty array both return before the lookup, so views[0] below is never
    // read when no element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; 0 means the id is not one of the 74 layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id through InnerLayoutIdLookup. A null tag
   * and any string not in the map both give 0, so a caller cannot tell the two apart. Example:
   * "layout/item_search_0" yields R.layout.item_search, but "layout/item_search" without the
   * suffix yields 0, because the match is exact.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check above ends the call before the map is touched. HashMap.get would also return
    // null for a null key, so the result would be the same 0 either way.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a missing key is turned into
    // 0 before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Only ids 0 and 1 are present.
   * Any other id, including a negative one, gives null, and that null is returned as it is rather
   * than replaced by an empty string or an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so a localId of 2 yields null here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding four freshly created mapper instances from other
   * packages in a fixed order. The data binding library's merged mapper consults these for layouts
   * this mapper does not know, which is why getDataBinder returns null rather than throwing for an
   * unknown id.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The AndroidX base adapters mapper is added first, and the order of the adds is the order of
    // the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new me.hy.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table of binding variable names keyed by id, read only by convertBrIdToString. Its
   * capacity of 2 matches its two entries, and like the other tables it is public and mutable.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // convertBrIdToString(0) returns the name stored by this entry.
      sKeys.put(0, "_all");
      // Id 1 maps to the name "m", taken as it stands. These two entries are the only ones, so
      // every id other than 0 and 1 resolves to null.
      sKeys.put(1, "m");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, used by getLayoutId: maps each tag string that the
   * switch methods accept to its R.layout id. The 74 keys are the same strings the cases compare
   * against, so a tag accepted by getDataBinder also resolves here. A change to one string must be
   * made in both places.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 74 up to 128, whose resize threshold of 96 at the
     * default load factor stays above the 74 entries, so the map never resizes while the static
     * block fills it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(74);

    static {
      // Keys have the form "layout/", then the layout name, then "_0". Each value is the same
      // R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables chain: tag to
      // resource id here, then resource id to internal number there.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_autograph_setting_0", R.layout.activity_autograph_setting);
      sKeys.put("layout/activity_common_web_0", R.layout.activity_common_web);
      sKeys.put("layout/activity_create_meeting_0", R.layout.activity_create_meeting);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_file_management_0", R.layout.activity_file_management);
      sKeys.put("layout/activity_general_settings_0", R.layout.activity_general_settings);
      sKeys.put("layout/activity_general_webview_0", R.layout.activity_general_webview);
      sKeys.put("layout/activity_guild_0", R.layout.activity_guild);
      sKeys.put("layout/activity_h5_test_0", R.layout.activity_h5_test);
      sKeys.put("layout/activity_help_feedback_0", R.layout.activity_help_feedback);
      sKeys.put("layout/activity_invite_people_0", R.layout.activity_invite_people);
      sKeys.put("layout/activity_join_meeting_0", R.layout.activity_join_meeting);
      sKeys.put("layout/activity_join_meeting_details_0", R.layout.activity_join_meeting_details);
      sKeys.put("layout/activity_live_meeting_0", R.layout.activity_live_meeting);
      sKeys.put("layout/activity_mail_detail_0", R.layout.activity_mail_detail);
      sKeys.put("layout/activity_mail_write_0", R.layout.activity_mail_write);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_meeting_ending_0", R.layout.activity_meeting_ending);
      sKeys.put("layout/activity_meeting_seting_0", R.layout.activity_meeting_seting);
      sKeys.put("layout/activity_message_reminder_0", R.layout.activity_message_reminder);
      sKeys.put("layout/activity_metting_details_0", R.layout.activity_metting_details);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_personal_head_0", R.layout.activity_personal_head);
      sKeys.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      sKeys.put("layout/activity_reply_forwarding_setting_0", R.layout.activity_reply_forwarding_setting);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_update_name_0", R.layout.activity_update_name);
      sKeys.put("layout/bottom_chat_layout_0", R.layout.bottom_chat_layout);
      sKeys.put("layout/empty_layout_0", R.layout.empty_layout);
      sKeys.put("layout/empty_list_layout_0", R.layout.empty_list_layout);
      sKeys.put("layout/frag_guild_0", R.layout.frag_guild);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_invited_0", R.layout.fragment_invited);
      sKeys.put("layout/fragment_mail_list_0", R.layout.fragment_mail_list);
      sKeys.put("layout/fragment_meeting_grid_0", R.layout.fragment_meeting_grid);
      sKeys.put("layout/fragment_meeting_main_0", R.layout.fragment_meeting_main);
      sKeys.put("layout/item_add_file_0", R.layout.item_add_file);
      sKeys.put("layout/item_chat_histroy_left_0", R.layout.item_chat_histroy_left);
      sKeys.put("layout/item_chat_histroy_right_0", R.layout.item_chat_histroy_right);
      sKeys.put("layout/item_emoji_view_0", R.layout.item_emoji_view);
      sKeys.put("layout/item_invite_top_0", R.layout.item_invite_top);
      sKeys.put("layout/item_mail_deail_repent_0", R.layout.item_mail_deail_repent);
      sKeys.put("layout/item_mail_detail_attach_0", R.layout.item_mail_detail_attach);
      sKeys.put("layout/item_mail_write_attach_0", R.layout.item_mail_write_attach);
      sKeys.put("layout/item_main_list_0", R.layout.item_main_list);
      sKeys.put("layout/item_meeting_grid_view_0", R.layout.item_meeting_grid_view);
      sKeys.put("layout/item_meeting_live_member_view_0", R.layout.item_meeting_live_member_view);
      sKeys.put("layout/item_meeting_live_more_view_0", R.layout.item_meeting_live_more_view);
      sKeys.put("layout/item_rv_invite_content_departments_0", R.layout.item_rv_invite_content_departments);
      sKeys.put("layout/item_rv_invite_content_people_0", R.layout.item_rv_invite_content_people);
      sKeys.put("layout/item_rv_invite_content_title_0", R.layout.item_rv_invite_content_title);
      sKeys.put("layout/item_rv_invite_selected_person_0", R.layout.item_rv_invite_selected_person);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_write_cc_bubble_0", R.layout.item_write_cc_bubble);
      sKeys.put("layout/item_write_cc_edit_0", R.layout.item_write_cc_edit);
      sKeys.put("layout/item_write_cc_title_0", R.layout.item_write_cc_title);
      sKeys.put("layout/item_write_recipient_0", R.layout.item_write_recipient);
      sKeys.put("layout/item_write_recipient_bubble_0", R.layout.item_write_recipient_bubble);
      sKeys.put("layout/item_write_recipient_edit_0", R.layout.item_write_recipient_edit);
      sKeys.put("layout/item_write_recipient_title_0", R.layout.item_write_recipient_title);
      sKeys.put("layout/layout_choose_contacts_0", R.layout.layout_choose_contacts);
      sKeys.put("layout/layout_choose_contacts_list_0", R.layout.layout_choose_contacts_list);
      sKeys.put("layout/layout_choose_group_0", R.layout.layout_choose_group);
      sKeys.put("layout/layout_create_new_folder_0", R.layout.layout_create_new_folder);
      sKeys.put("layout/layout_drawer_0", R.layout.layout_drawer);
      sKeys.put("layout/layout_folder_manage_0", R.layout.layout_folder_manage);
      sKeys.put("layout/layout_languages_set_0", R.layout.layout_languages_set);
      sKeys.put("layout/layout_login_0", R.layout.layout_login);
      sKeys.put("layout/layout_search_0", R.layout.layout_search);
      sKeys.put("layout/layout_webview_0", R.layout.layout_webview);
      sKeys.put("layout/pop_common_0", R.layout.pop_common);
      // Last of the 74 entries. A key added twice would silently overwrite the earlier value,
      // since HashMap.put replaces it, leaving one tag pointing at the later id.
      sKeys.put("layout/pop_share_screen_0", R.layout.pop_share_screen);
    }
  }
}
