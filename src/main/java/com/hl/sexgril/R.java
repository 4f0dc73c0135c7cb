package com.hl.sexgril;

public final class R {

    public static final class array {
        public static final int UMageList = 2131099648;
        public static final int UMgenderList = 2131099649;
    }

    public static final class attr {
    }

    public static final class drawable {
        public static final int bar_button = 2130837504;
        public static final int button_bg = 2130837602;
        public static final int heart = 2130837505;
        public static final int ic_launcher = 2130837506;
        public static final int img1 = 2130837507;
        public static final int img10 = 2130837508;
        public static final int img11 = 2130837509;
        public static final int img12 = 2130837510;
        public static final int img13 = 2130837511;
        public static final int img14 = 2130837512;
        public static final int img15 = 2130837513;
        public static final int img16 = 2130837514;
        public static final int img17 = 2130837515;
        public static final int img18 = 2130837516;
        public static final int img19 = 2130837517;
        public static final int img2 = 2130837518;
        public static final int img20 = 2130837519;
        public static final int img21 = 2130837520;
        public static final int img22 = 2130837521;
        public static final int img23 = 2130837522;
        public static final int img24 = 2130837523;
        public static final int img25 = 2130837524;
        public static final int img26 = 2130837525;
        public static final int img27 = 2130837526;
        public static final int img28 = 2130837527;
        public static final int img29 = 2130837528;
        public static final int img3 = 2130837529;
        public static final int img30 = 2130837530;
        public static final int img31 = 2130837531;
        public static final int img32 = 2130837532;
        public static final int img33 = 2130837533;
        public static final int img34 = 2130837534;
        public static final int img35 = 2130837535;
        public static final int img36 = 2130837536;
        public static final int img37 = 2130837537;
        public static final int img38 = 2130837538;
        public static final int img39 = 2130837539;
        public static final int img4 = 2130837540;
        public static final int img40 = 2130837541;
        public static final int img41 = 2130837542;
        public static final int img42 = 2130837543;
        public static final int img43 = 2130837544;
        public static final int img44 = 2130837545;
        public static final int img45 = 2130837546;
        public static final int img46 = 2130837547;
        public static final int img47 = 2130837548;
        public static final int img48 = 2130837549;
        public static final int img49 = 2130837550;
        public static final int img5 = 2130837551;
        public static final int img50 = 2130837552;
        public static final int img51 = 2130837553;
        public static final int img52 = 2130837554;
        public static final int img53 = 2130837555;
        public static final int img54 = 2130837556;
        public static final int img55 = 2130837557;
        public static final int img56 = 2130837558;
        public static final int img57 = 2130837559;
        public static final int img58 = 2130837560;
        public static final int img59 = 2130837561;
        public static final int img6 = 2130837562;
        public static final int img60 = 2130837563;
        public static final int img61 = 2130837564;
        public static final int img7 = 2130837565;
        public static final int img8 = 2130837566;
        public static final int img9 = 2130837567;
        public static final int indicator_arrow_left = 2130837606;
        public static final int indicator_arrow_right = 2130837607;
        public static final int live = 2130837605;
        public static final int more = 2130837568;
        public static final int next = 2130837569;
        public static final int old_umeng_analyse_write_feedback_normal = 2130837570;
        public static final int old_umeng_analyse_write_feedback_pressed = 2130837571;
        public static final int page_control_left_arrow = 2130837572;
        public static final int page_control_right_arrow = 2130837573;
        public static final int preferences = 2130837574;
        public static final int prev = 2130837575;
        public static final int push_icon = 2130837576;
        public static final int share = 2130837604;
        public static final int snow1 = 2130837577;
        public static final int snow2 = 2130837578;
        public static final int snow3 = 2130837579;
        public static final int umeng_analyse_blank_selector = 2130837580;
        public static final int umeng_analyse_bottom_banner = 2130837581;
        public static final int umeng_analyse_dev_bubble = 2130837582;
        public static final int umeng_analyse_feedback_bar_bg = 2130837583;
        public static final int umeng_analyse_feedback_list_item = 2130837584;
        public static final int umeng_analyse_feedback_list_item_pressed = 2130837585;
        public static final int umeng_analyse_feedback_list_item_selector = 2130837586;
        public static final int umeng_analyse_feedback_statusbar_icon = 2130837587;
        public static final int umeng_analyse_gradient_green = 2130837588;
        public static final int umeng_analyse_gradient_orange = 2130837589;
        public static final int umeng_analyse_gray_frame = 2130837590;
        public static final int umeng_analyse_point_new = 2130837591;
        public static final int umeng_analyse_point_normal = 2130837592;
        public static final int umeng_analyse_see_list_normal = 2130837593;
        public static final int umeng_analyse_see_list_pressed = 2130837594;
        public static final int umeng_analyse_see_list_selector = 2130837595;
        public static final int umeng_analyse_submit_selector = 2130837596;
        public static final int umeng_analyse_top_banner = 2130837597;
        public static final int umeng_analyse_user_bubble = 2130837598;
        public static final int umeng_analyse_write_feedback_normal = 2130837599;
        public static final int umeng_analyse_write_feedback_pressed = 2130837600;
        public static final int umeng_analyse_write_feedback_selector = 2130837601;
        public static final int wallpaper = 2130837603;
    }

    public static final class id {
        public static final int Gallery01 = 2131165195;
        public static final int adContainer = 2131165189;
        public static final int details_next_button = 2131165191;
        public static final int details_panel = 2131165193;
        public static final int details_panel_img = 2131165194;
        public static final int details_prev_button = 2131165192;
        public static final int details_progress = 2131165190;
        public static final int details_progress_wrapper = 2131165188;
        public static final int details_viewpager = 2131165187;
        public static final int gallery = 2131165235;
        public static final int imageView = 2131165184;
        public static final int layout_bar = 2131165232;
        public static final int layout_bottom = 2131165231;
        public static final int layout_top = 2131165230;
        public static final int main_action_bar = 2131165186;
        public static final int textView = 2131165185;
        public static final int umeng_analyse_app = 2131165196;
        public static final int umeng_analyse_appIcon = 2131165197;
        public static final int umeng_analyse_atomLinearLayout = 2131165203;
        public static final int umeng_analyse_atom_left_margin = 2131165204;
        public static final int umeng_analyse_atom_right_margin = 2131165208;
        public static final int umeng_analyse_atomtxt = 2131165206;
        public static final int umeng_analyse_bottom_sub = 2131165210;
        public static final int umeng_analyse_btnSendFb = 2131165212;
        public static final int umeng_analyse_bubble = 2131165205;
        public static final int umeng_analyse_description = 2131165201;
        public static final int umeng_analyse_dev_reply = 2131165217;
        public static final int umeng_analyse_editTxtFb = 2131165211;
        public static final int umeng_analyse_exitBtn = 2131165221;
        public static final int umeng_analyse_feedback_age_spinner = 2131165227;
        public static final int umeng_analyse_feedback_content = 2131165226;
        public static final int umeng_analyse_feedback_conversation_title = 2131165209;
        public static final int umeng_analyse_feedback_gender_spinner = 2131165228;
        public static final int umeng_analyse_feedback_see_list_btn = 2131165225;
        public static final int umeng_analyse_feedback_submit = 2131165229;
        public static final int umeng_analyse_feedback_umeng_title = 2131165224;
        public static final int umeng_analyse_feedbackpreview = 2131165216;
        public static final int umeng_analyse_imgBtn_submitFb = 2131165214;
        public static final int umeng_analyse_new_dev_reply_box = 2131165220;
        public static final int umeng_analyse_new_reply_alert_title = 2131165219;
        public static final int umeng_analyse_new_reply_notifier = 2131165215;
        public static final int umeng_analyse_notification = 2131165199;
        public static final int umeng_analyse_progress_bar = 2131165202;
        public static final int umeng_analyse_progress_text = 2131165198;
        public static final int umeng_analyse_rootId = 2131165223;
        public static final int umeng_analyse_see_detail_btn = 2131165222;
        public static final int umeng_analyse_stateOrTime = 2131165207;
        public static final int umeng_analyse_state_or_date = 2131165218;
        public static final int umeng_analyse_title = 2131165200;
        public static final int umeng_analyse_um_feedbacklist_title = 2131165213;
        public static final int viewPager = 2131165233;
        public static final int viewPager_Progress = 2131165234;
    }

    public static final class layout {
        public static final int airpush_notify = 2130903040;
        public static final int galleryflow = 2130903054;
        public static final int image = 2130903053;
        public static final int image_activity = 2130903041;
        public static final int item_panel = 2130903042;
        public static final int main_activity = 2130903043;
        public static final int umeng_analyse_download_notification = 2130903044;
        public static final int umeng_analyse_feedback_atom = 2130903045;
        public static final int umeng_analyse_feedback_conversation = 2130903046;
        public static final int umeng_analyse_feedback_conversation_item = 2130903047;
        public static final int umeng_analyse_feedback_conversations = 2130903048;
        public static final int umeng_analyse_feedback_conversations_item = 2130903049;
        public static final int umeng_analyse_feedback_list_item = 2130903050;
        public static final int umeng_analyse_new_reply_alert_dialog = 2130903051;
        public static final int umeng_analyse_send_feedback = 2130903052;
    }

    public static final class string {
        public static final int UMAppUpdate = 2131034145;
        public static final int UMBreak_Network = 2131034140;
        public static final int UMContentTooLong = 2131034118;
        public static final int UMDeleteFeedback = 2131034134;
        public static final int UMDeleteMsg = 2131034136;
        public static final int UMDeleteThread = 2131034132;
        public static final int UMDialog_InstallAPK = 2131034149;
        public static final int UMEmptyFbNotAllowed = 2131034117;
        public static final int UMFbList_ListItem_State_Fail = 2131034121;
        public static final int UMFbList_ListItem_State_ReSend = 2131034119;
        public static final int UMFbList_ListItem_State_Sending = 2131034120;
        public static final int UMFb_Atom_State_Resend = 2131034123;
        public static final int UMFb_Atom_State_Sending = 2131034122;
        public static final int UMFeedbackContent = 2131034128;
        public static final int UMFeedbackConversationTitle = 2131034126;
        public static final int UMFeedbackListTitle = 2131034125;
        public static final int UMFeedbackSummit = 2131034129;
        public static final int UMFeedbackTitle = 2131034127;
        public static final int UMFeedbackUmengTitle = 2131034124;
        public static final int UMGprsCondition = 2131034143;
        public static final int UMNewReplyAlertTitle = 2131034131;
        public static final int UMNewReplyFlick = 2131034137;
        public static final int UMNewReplyHint = 2131034139;
        public static final int UMNewReplyTitle = 2131034138;
        public static final int UMNewVersion = 2131034142;
        public static final int UMNotNow = 2131034147;
        public static final int UMResendFeedback = 2131034135;
        public static final int UMToast_IsUpdating = 2131034148;
        public static final int UMUpdateNow = 2131034144;
        public static final int UMUpdateTitle = 2131034141;
        public static final int UMUpdatingNow = 2131034146;
        public static final int UMViewFeedback = 2131034133;
        public static final int UMViewThread = 2131034130;
        public static final int app_name = 2131034112;
        public static final int choose_current = 2131034114;
        public static final int double_click_fullscreen = 2131034116;
        public static final int double_click_select = 2131034115;
        public static final int live_message = 2131034150;
        public static final int livewallpaper_name = 2131034113;
        public static final int pref_background_title = 2131034152;
        public static final int touch_mesage = 2131034151;
    }

    public static final class xml {
        public static final int livewallpaper = 2130968576;
    }
}
