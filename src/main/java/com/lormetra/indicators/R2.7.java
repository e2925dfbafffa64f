package com.lormetra.indicators;

/**
 * Holds nothing but compile-time int constants and has no methods or instance state. Because every
 * field is static final with a literal initializer, Java inlines each value into any class that
 * reads it. After changing a number here, recompile every class that uses it, or those classes
 * keep the old value.
 */
public final class R2 {
  /**
   * Every id in this group is distinct and one greater than the entry before it. The block runs
   * from 0x1148 (4424) to 0x134c (4940), which is 0x204 + 1 = 517 entries. Two entries with the
   * same number would be indistinguishable to anything that compares ids by value.
   */
  public static final class id {
    /**
     * The first entry sets the base of the range. Every later value is this base plus its
     * position, for example 0x1148 + 8 = 0x1150 for condition_add_activity_edit_text.
     */
    public static final int commitmentCount = 0x1148;
    public static final int commitmentCount2 = 0x1149;
    public static final int complete = 0x114a;
    public static final int complete_button = 0x114b;
    public static final int completed_on_container = 0x114c;
    public static final int completed_on_text_view = 0x114d;
    public static final int compress = 0x114e;
    public static final int condition = 0x114f;
    /**
     * Entries are ordered by name in plain character-code order, not by meaning. This is why the
     * condition_* entries sit between condition and confirm_button.
     */
    public static final int condition_add_activity_edit_text = 0x1150;
    public static final int condition_dimmed_linear_layout = 0x1151;
    public static final int condition_frame_layout = 0x1152;
    public static final int condition_image_view = 0x1153;
    public static final int condition_spinner = 0x1154;
    public static final int condition_text_input_layout = 0x1155;
    public static final int condition_value_text_view = 0x1156;
    public static final int confirm_button = 0x1157;
    public static final int connect_system = 0x1158;
    public static final int connected_bar = 0x1159;
    public static final int connected_icon = 0x115a;
    public static final int connected_system_email_tv = 0x115b;
    public static final int connected_system_name = 0x115c;
    public static final int constraint = 0x115d;
    public static final int container = 0x115e;
    public static final int content = 0x115f;
    /**
     * Character-code order puts a longer name directly after its shorter prefix. So contentPanel
     * follows content and takes the next number (0x115f to 0x1160).
     */
    public static final int contentPanel = 0x1160;
    public static final int contiguous = 0x1161;
    public static final int continuousVelocity = 0x1162;
    public static final int controls_shadow = 0x1163;
    public static final int controls_wrapper = 0x1164;
    public static final int coordinator = 0x1165;
    public static final int cos = 0x1166;
    public static final int count_face_value = 0x1167;
    public static final int count_idle_value = 0x1168;
    public static final int counterclockwise = 0x1169;
    public static final int counts_linear_layout = 0x116a;
    public static final int counts_linear_layout2 = 0x116b;
    public static final int create_and_close_disabled_button = 0x116c;
    public static final int create_and_close_enabled_button = 0x116d;
    public static final int create_disabled_button = 0x116e;
    public static final int create_enabled_button = 0x116f;
    public static final int create_icon = 0x1170;
    public static final int create_new = 0x1171;
    public static final int created_by_container = 0x1172;
    public static final int created_by_label_text_view = 0x1173;
    public static final int created_by_tv = 0x1174;
    public static final int created_by_value_text_view = 0x1175;
    public static final int created_on_container = 0x1176;
    public static final int created_on_label = 0x1177;
    public static final int created_on_tv = 0x1178;
    public static final int created_on_value_text_view = 0x1179;
    public static final int creation_date_effort = 0x117a;
    public static final int cross_icon = 0x117b;
    public static final int currentState = 0x117c;
    public static final int current_date_box = 0x117d;
    public static final int current_target_value_container = 0x117e;
    public static final int current_target_value_text_view = 0x117f;
    public static final int custom = 0x1180;
    public static final int customPanel = 0x1181;
    public static final int customer_selected_un_selected_linear_layout = 0x1182;
    public static final int customer_text_view = 0x1183;
    public static final int customers_root = 0x1184;
    public static final int cut = 0x1185;
    public static final int cut_off_date_container = 0x1186;
    public static final int cut_off_date_label_text_view = 0x1187;
    public static final int cut_off_date_value_text_view = 0x1188;
    /**
     * Uppercase letters sort before '_' and lowercase letters here. cvWeeklyEffortsHeader still
     * lands after cut_off_date_value_text_view only because 'v' follows 'u' at the second
     * character.
     */
    public static final int cvWeeklyEffortsHeader = 0x1189;
    public static final int date = 0x118a;
    public static final int date_edit_text = 0x118b;
    public static final int date_picker_actions = 0x118c;
    public static final int date_text_input_layout = 0x118d;
    public static final int dates_container = 0x118e;
    public static final int decelerate = 0x118f;
    /**
     * decelerateAndComplete directly follows decelerate, since a name that extends another sorts
     * right after it.
     */
    public static final int decelerateAndComplete = 0x1190;
    public static final int decide_later_task_button = 0x1191;
    public static final int decide_later_text_view = 0x1192;
    public static final int decor_content_parent = 0x1193;
    public static final int default_activity_button = 0x1194;
    public static final int definition_container = 0x1195;
    public static final int definition_edit_text = 0x1196;
    public static final int definition_label_text_view = 0x1197;
    public static final int definition_spinner = 0x1198;
    public static final int definition_text_input_layout = 0x1199;
    public static final int definition_value_text_view = 0x119a;
    public static final int delete = 0x119b;
    public static final int delete_button = 0x119c;
    public static final int delete_image_button = 0x119d;
    public static final int delete_option_container = 0x119e;
    public static final int delete_option_ed = 0x119f;
    public static final int deliverable_container = 0x11a0;
    public static final int deliverable_selector = 0x11a1;
    public static final int deltaRelative = 0x11a2;
    public static final int description_edit_text = 0x11a3;
    public static final int description_icon = 0x11a4;
    public static final int description_label = 0x11a5;
    public static final int description_label_text = 0x11a6;
    public static final int description_text_input_layout = 0x11a7;
    public static final int description_text_view = 0x11a8;
    public static final int description_text_view_container = 0x11a9;
    public static final int design_bottom_sheet = 0x11aa;
    public static final int design_menu_item_action_area = 0x11ab;
    public static final int design_menu_item_action_area_stub = 0x11ac;
    public static final int design_menu_item_text = 0x11ad;
    public static final int design_navigation_view = 0x11ae;
    public static final int detail_container = 0x11af;
    public static final int detail_continer = 0x11b0;
    public static final int details = 0x11b1;
    public static final int dialog = 0x11b2;
    public static final int dialog_button = 0x11b3;
    public static final int disableHome = 0x11b4;
    public static final int disjoint = 0x11b5;
    public static final int distribute_estimate_efforts = 0x11b6;
    public static final int distribution_accumulative_value_image_view = 0x11b7;
    public static final int distribution_container = 0x11b8;
    public static final int distribution_even_image_view = 0x11b9;
    public static final int distribution_fixed_value_image_view = 0x11ba;
    public static final int distribution_list = 0x11bb;
    public static final int distribution_spinner = 0x11bc;
    public static final int distribution_text_view = 0x11bd;
    public static final int distribution_value_text_view = 0x11be;
    public static final int document_arrow_image_view = 0x11bf;
    public static final int document_container = 0x11c0;
    public static final int document_content_container = 0x11c1;
    public static final int document_line_view = 0x11c2;
    public static final int document_linear_layout = 0x11c3;
    public static final int done_cancelled_linear_layout = 0x11c4;
    public static final int done_count_text_view = 0x11c5;
    public static final int done_radio_button = 0x11c6;
    public static final int dragAnticlockwise = 0x11c7;
    public static final int dragClockwise = 0x11c8;
    public static final int dragDown = 0x11c9;
    public static final int dragEnd = 0x11ca;
    public static final int dragHandle = 0x11cb;
    public static final int dragLeft = 0x11cc;
    public static final int dragRight = 0x11cd;
    public static final int dragStart = 0x11ce;
    public static final int dragUp = 0x11cf;
    public static final int drop_down_image = 0x11d0;
    public static final int dropdown = 0x11d1;
    public static final int dropdown_editable = 0x11d2;
    public static final int dropdown_menu = 0x11d3;
    public static final int dropdown_noneditable = 0x11d4;
    public static final int due_act_date_container = 0x11d5;
    public static final int due_act_date_label_text_view = 0x11d6;
    public static final int due_act_date_value_text_view = 0x11d7;
    public static final int due_d_text = 0x11d8;
    public static final int due_date_container = 0x11d9;
    public static final int due_date_edit_text = 0x11da;
    public static final int due_date_image_linear_layout = 0x11db;
    public static final int due_date_label_text_view = 0x11dc;
    public static final int due_date_left_bottom_text_view = 0x11dd;
    public static final int due_date_left_top_text_view = 0x11de;
    public static final int due_date_value_text_view = 0x11df;
    public static final int due_date_value_tv = 0x11e0;
    public static final int dynamic = 0x11e1;
    public static final int easeIn = 0x11e2;
    public static final int easeInOut = 0x11e3;
    public static final int easeOut = 0x11e4;
    public static final int east = 0x11e5;
    public static final int edit = 0x11e6;
    public static final int editPassword = 0x11e7;
    public static final int editUserName = 0x11e8;
    public static final int edit_logged_efforts = 0x11e9;
    public static final int edit_mode = 0x11ea;
    public static final int edit_note = 0x11eb;
    public static final int edit_query = 0x11ec;
    public static final int edittext_dropdown_editable = 0x11ed;
    public static final int edittext_dropdown_noneditable = 0x11ee;
    public static final int effective_date_container = 0x11ef;
    public static final int effective_dates_input_layout = 0x11f0;
    public static final int effective_dates_tv = 0x11f1;
    public static final int effective_end_date_edit_text = 0x11f2;
    public static final int effective_end_date_text_input_layout = 0x11f3;
    public static final int effective_start_date_edit_text = 0x11f4;
    public static final int effective_start_date_text_input_layout = 0x11f5;
    /**
     * 'C' (0x43) sorts before '_' (0x5F), so effortCount and effortCount2 precede
     * effort_hour_value. Keep the same rule if entries are added, or the numbering stops matching
     * the name order.
     */
    public static final int effortCount = 0x11f6;
    public static final int effortCount2 = 0x11f7;
    public static final int effort_hour_value = 0x11f8;
    public static final int effort_hours_label = 0x11f9;
    public static final int effort_hours_percentage = 0x11fa;
    public static final int effort_hrs_label = 0x11fb;
    public static final int effort_hrs_value = 0x11fc;
    public static final int effort_note_text_view = 0x11fd;
    public static final int effort_unit_mint_value = 0x11fe;
    public static final int effort_value_right_text_view = 0x11ff;
    public static final int efforts_by_week_container = 0x1200;
    public static final int efforts_by_weeks_text_view = 0x1201;
    public static final int efforts_container = 0x1202;
    public static final int efforts_frame_layout = 0x1203;
    public static final int efforts_label_text_view = 0x1204;
    public static final int efforts_linear_layout = 0x1205;
    public static final int efforts_text_view = 0x1206;
    public static final int efforts_value_text_view = 0x1207;
    public static final int efforts_value_tv = 0x1208;
    public static final int elastic = 0x1209;
    public static final int email_container = 0x120a;
    public static final int email_ed = 0x120b;
    public static final int email_input_layout = 0x120c;
    public static final int empty_container_linear_layout = 0x120d;
    public static final int empty_image = 0x120e;
    public static final int empty_measure_count = 0x120f;
    public static final int empty_text = 0x1210;
    public static final int empty_view = 0x1211;
    public static final int enable_multiselect_container = 0x1212;
    public static final int end = 0x1213;
    /**
     * endToStart comes before end_date_container for the same reason: 'T' sorts before '_'.
     */
    public static final int endToStart = 0x1214;
    public static final int end_date_container = 0x1215;
    public static final int end_date_edit_text = 0x1216;
    public static final int end_date_label_text_view = 0x1217;
    public static final int end_date_overdue_text_view = 0x1218;
    public static final int end_date_text_input_layout = 0x1219;
    public static final int end_date_tv = 0x121a;
    public static final int end_date_value_text_view = 0x121b;
    public static final int end_padder = 0x121c;
    public static final int end_time_edit_text = 0x121d;
    public static final int end_time_edit_text_input_layout = 0x121e;
    public static final int end_time_text_input_layout = 0x121f;
    public static final int enter_text_view = 0x1220;
    public static final int esp_line = 0x1221;
    public static final int esp_request = 0x1222;
    public static final int estimated_effort_container = 0x1223;
    public static final int estimated_effort_label = 0x1224;
    public static final int estimated_efforts_container = 0x1225;
    public static final int estimated_efforts_value_text_view = 0x1226;
    public static final int estimated_hour_edit_text = 0x1227;
    public static final int estimated_hours_input_layout = 0x1228;
    public static final int estimated_minute_edit_text = 0x1229;
    public static final int estimated_minutes_input_layout = 0x122a;
    public static final int etEmail = 0x122b;
    public static final int etPassword = 0x122c;
    public static final int etSearch = 0x122d;
    public static final int etUrl = 0x122e;
    public static final int every_no_of_times_edit_text = 0x122f;
    public static final int every_weeks_text_view = 0x1230;
    public static final int expand_activities_button = 0x1231;
    public static final int expanded_menu = 0x1232;
    public static final int fade = 0x1233;
    public static final int field_count = 0x1234;
    public static final int field_data = 0x1235;
    public static final int field_edit_text = 0x1236;
    public static final int field_input_layout = 0x1237;
    public static final int field_name = 0x1238;
    public static final int field_root = 0x1239;
    public static final int field_title = 0x123a;
    public static final int field_tv = 0x123b;
    public static final int file_icon = 0x123c;
    public static final int file_more_option = 0x123d;
    public static final int file_name = 0x123e;
    public static final int file_preview = 0x123f;
    public static final int file_size = 0x1240;
    public static final int fill = 0x1241;
    public static final int filled = 0x1242;
    public static final int filter = 0x1243;
    public static final int filterTitle = 0x1244;
    public static final int filter_app_compat_check_box = 0x1245;
    public static final int filter_chip_container = 0x1246;
    public static final int filter_drop_down_background = 0x1247;
    public static final int fitCenter = 0x1248;
    public static final int fitEnd = 0x1249;
    public static final int fitStart = 0x124a;
    public static final int fitXY = 0x124b;
    public static final int fixed = 0x124c;
    public static final int flFilterView = 0x124d;
    public static final int flToolbarFilter = 0x124e;
    public static final int flag_container = 0x124f;
    public static final int flex_end = 0x1250;
    public static final int flex_start = 0x1251;
    public static final int flip = 0x1252;
    public static final int floating = 0x1253;
    public static final int follow_frame_layout = 0x1254;
    public static final int follow_tv = 0x1255;
    public static final int followed_by_container = 0x1256;
    public static final int followed_by_value_text_view = 0x1257;
    public static final int following_check_box_container = 0x1258;
    public static final int following_only_check_box = 0x1259;
    public static final int following_only_text_view = 0x125a;
    public static final int following_selected_linear_layout = 0x125b;
    public static final int following_un_selected_linear_layout = 0x125c;
    public static final int for_container = 0x125d;
    public static final int forever = 0x125e;
    public static final int formula_arrow_image_view = 0x125f;
    public static final int formula_header_container = 0x1260;
    public static final int formula_root = 0x1261;
    public static final int formulae_container = 0x1262;
    public static final int formulae_content_container = 0x1263;
    public static final int formulae_root_container = 0x1264;
    public static final int frag_container = 0x1265;
    public static final int fragment_container = 0x1266;
    /**
     * Names that look like view attributes, tags or modes are only int keys in this class. Nothing
     * here gives the name any behaviour, and the value is what other code compares.
     */
    public static final int fragment_container_view_tag = 0x1267;
    public static final int frame = 0x1268;
    public static final int frame_layout_add_new_attachment_notes_activities_container = 0x1269;
    public static final int frame_layout_add_new_comment_notes_activities_container = 0x126a;
    public static final int frame_layout_attachments_notes_activities_container = 0x126b;
    public static final int frame_layout_comments_notes_activities_container = 0x126c;
    public static final int frame_layout_efforts_activities_container = 0x126d;
    public static final int frame_layout_history_activities_container = 0x126e;
    public static final int friday_image_view = 0x126f;
    public static final int frost = 0x1270;
    public static final int fullscreen_header = 0x1271;
    public static final int general_selection_container = 0x1272;
    public static final int general_selector = 0x1273;
    public static final int ghost_view = 0x1274;
    public static final int ghost_view_holder = 0x1275;
    public static final int give_us_a_review_landmine_button = 0x1276;
    public static final int give_us_a_review_landmine_main_layout = 0x1277;
    public static final int give_us_a_review_landmine_text_1 = 0x1278;
    public static final int give_us_a_review_landmine_text_2 = 0x1279;
    /**
     * gone, invisible, match_parent and similar entries are just ids here. They are not the
     * visibility or size constants of the platform, even though the spelling matches.
     */
    public static final int gone = 0x127a;
    public static final int graphical_view_button = 0x127b;
    public static final int graphical_view_type_card_view = 0x127c;
    public static final int group_by_name_text_view = 0x127d;
    public static final int group_divider = 0x127e;
    public static final int grouping_text = 0x127f;
    public static final int guideline = 0x1280;
    public static final int headerLayout = 0x1281;
    public static final int header_container_view = 0x1282;
    public static final int header_text_view = 0x1283;
    public static final int header_title = 0x1284;
    public static final int history_arrow_image_view = 0x1285;
    public static final int history_container = 0x1286;
    public static final int history_container_linear_layout = 0x1287;
    public static final int history_content_container = 0x1288;
    public static final int home = 0x1289;
    public static final int homeAsUp = 0x128a;
    public static final int honorRequest = 0x128b;
    public static final int horizontal = 0x128c;
    public static final int horizontal_only = 0x128d;
    public static final int hour_container = 0x128e;
    public static final int hours = 0x128f;
    public static final int hours_edit_text = 0x1290;
    public static final int hours_edit_text_input_layout = 0x1291;
    public static final int hours_minutes_linear_layout = 0x1292;
    public static final int i_flex_box = 0x1293;
    public static final int i_input_v = 0x1294;
    public static final int ibClear = 0x1295;
    public static final int ibFilter = 0x1296;
    public static final int ibGroup = 0x1297;
    public static final int ibSettings = 0x1298;
    public static final int ibToolbarBack = 0x1299;
    public static final int ibToolbarFilter = 0x129a;
    public static final int ibToolbarRight = 0x129b;
    public static final int ib_more = 0x129c;
    public static final int icComplete = 0x129d;
    public static final int icon = 0x129e;
    public static final int icon_group = 0x129f;
    public static final int ifRoom = 0x12a0;
    public static final int ignore = 0x12a1;
    public static final int ignoreRequest = 0x12a2;
    public static final int image = 0x12a3;
    public static final int image_2 = 0x12a4;
    public static final int image_3 = 0x12a5;
    public static final int image_4 = 0x12a6;
    public static final int image_5 = 0x12a7;
    public static final int image_6 = 0x12a8;
    public static final int image_view_crop = 0x12a9;
    public static final int image_view_logo = 0x12aa;
    public static final int image_view_state_aspect_ratio = 0x12ab;
    public static final int image_view_state_rotate = 0x12ac;
    public static final int image_view_state_scale = 0x12ad;
    public static final int immediateStop = 0x12ae;
    public static final int importance_image_view = 0x12af;
    public static final int important_activity_flag = 0x12b0;
    public static final int important_first_image_view = 0x12b1;
    public static final int important_follow_linear_layout = 0x12b2;
    public static final int important_frame_layout = 0x12b3;
    public static final int important_only_check_box = 0x12b4;
    public static final int important_selected_linear_layout = 0x12b5;
    public static final int important_tv = 0x12b6;
    public static final int important_un_selected_linear_layout = 0x12b7;
    public static final int in_progress_count_text_view = 0x12b8;
    public static final int included = 0x12b9;
    public static final int infected_activities_value = 0x12ba;
    public static final int info = 0x12bb;
    public static final int inner_frame_layout = 0x12bc;
    public static final int input = 0x12bd;
    public static final int input_layout_image_view = 0x12be;
    public static final int input_tag_view = 0x12bf;
    public static final int invisible = 0x12c0;
    public static final int inward = 0x12c1;
    public static final int iplPassword = 0x12c2;
    public static final int iplUrl = 0x12c3;
    public static final int iplUserName = 0x12c4;
    public static final int italic = 0x12c5;
    public static final int item1 = 0x12c6;
    public static final int item2 = 0x12c7;
    public static final int item3 = 0x12c8;
    public static final int item4 = 0x12c9;
    public static final int item_layout = 0x12ca;
    public static final int item_power_menu_icon = 0x12cb;
    public static final int item_power_menu_layout = 0x12cc;
    public static final int item_power_menu_title = 0x12cd;
    /**
     * Like every entry, this is a bare int. Whatever uses it as a key relies only on its number
     * being unique in this group.
     */
    public static final int item_touch_helper_previous_elevation = 0x12ce;
    public static final int ivChecked = 0x12cf;
    public static final int ivClose = 0x12d0;
    public static final int ivCurrentTarget = 0x12d1;
    public static final int ivEmpty = 0x12d2;
    public static final int ivFilterActiveIndicator = 0x12d3;
    public static final int ivGroupArrow = 0x12d4;
    public static final int ivMemberImage = 0x12d5;
    public static final int ivMenu = 0x12d6;
    public static final int ivStopper = 0x12d7;
    public static final int ivToolbarFilterActiveIndicator = 0x12d8;
    public static final int iv_ch_close = 0x12d9;
    public static final int job_container = 0x12da;
    public static final int job_edit_text = 0x12db;
    public static final int job_edit_text_container = 0x12dc;
    public static final int job_heading = 0x12dd;
    public static final int job_label = 0x12de;
    public static final int job_options_container = 0x12df;
    public static final int job_parent_container = 0x12e0;
    public static final int job_text_input_layout = 0x12e1;
    public static final int jumpToEnd = 0x12e2;
    public static final int jumpToStart = 0x12e3;
    public static final int kanban_view_container = 0x12e4;
    public static final int key_result_list = 0x12e5;
    public static final int kp_score_text_view = 0x12e6;
    public static final int kp_status_icon = 0x12e7;
    public static final int label = 0x12e8;
    public static final int label_group_text_view = 0x12e9;
    public static final int labeled = 0x12ea;
    public static final int largeLabel = 0x12eb;
    public static final int layout = 0x12ec;
    public static final int layoutActual = 0x12ed;
    public static final int layoutChart = 0x12ee;
    public static final int layoutComment = 0x12ef;
    public static final int layoutContent = 0x12f0;
    public static final int layoutData = 0x12f1;
    public static final int layoutFilter = 0x12f2;
    public static final int layoutFilterItems = 0x12f3;
    public static final int layoutIcons = 0x12f4;
    public static final int layoutLabel = 0x12f5;
    public static final int layoutLoggedActual = 0x12f6;
    public static final int layoutMessageTitle = 0x12f7;
    public static final int layoutParentProgress = 0x12f8;
    public static final int layoutStatusAndUnit = 0x12f9;
    public static final int layoutTarget = 0x12fa;
    public static final int layoutUnit = 0x12fb;
    public static final int layout_aspect_ratio = 0x12fc;
    public static final int layout_rotate_wheel = 0x12fd;
    public static final int layout_scale_wheel = 0x12fe;
    public static final int left = 0x12ff;
    public static final int leftToRight = 0x1300;
    public static final int left_bottom = 0x1301;
    public static final int left_image_view = 0x1302;
    public static final int left_overlay = 0x1303;
    public static final int left_text_view = 0x1304;
    public static final int left_top = 0x1305;
    public static final int line1 = 0x1306;
    public static final int line3 = 0x1307;
    public static final int lineProgress = 0x1308;
    public static final int line_divider_view = 0x1309;
    public static final int line_empty_view = 0x130a;
    public static final int line_progress_background = 0x130b;
    public static final int line_view = 0x130c;
    public static final int line_view_2 = 0x130d;
    public static final int line_view_3 = 0x130e;
    public static final int line_view_4 = 0x130f;
    public static final int line_view_5 = 0x1310;
    public static final int line_view_6 = 0x1311;
    public static final int linear = 0x1312;
    public static final int linear_layout = 0x1313;
    public static final int linear_layout_tag_container = 0x1314;
    public static final int link_drop_down_image = 0x1315;
    public static final int link_project = 0x1316;
    public static final int link_spinner_background_container = 0x1317;
    public static final int link_to_input_layout = 0x1318;
    public static final int link_to_text_view = 0x1319;
    public static final int link_to_tv = 0x131a;
    /**
     * '_' (0x5F) sorts before 'e' (0x65), so every link_* entry comes before linked_KR. The
     * uppercase KR does not affect the position, because the order is already settled at the fifth
     * character.
     */
    public static final int linked_KR = 0x131b;
    public static final int linked_system_recycler_view = 0x131c;
    public static final int linked_to_arrow_image_view = 0x131d;
    public static final int linked_to_container = 0x131e;
    public static final int linked_to_container_root = 0x131f;
    public static final int linked_to_content_container = 0x1320;
    public static final int listMode = 0x1321;
    public static final int list_item = 0x1322;
    public static final int list_title = 0x1323;
    public static final int list_view_button = 0x1324;
    public static final int list_view_type_card_view = 0x1325;
    public static final int llEmptyView = 0x1326;
    public static final int llFilterCont = 0x1327;
    public static final int llNewConversationBtnCont = 0x1328;
    public static final int llParent = 0x1329;
    public static final int llRecentImagesCont = 0x132a;
    public static final int llSearchView = 0x132b;
    public static final int ll_content_view = 0x132c;
    public static final int ll_parent = 0x132d;
    public static final int log_actual = 0x132e;
    public static final int log_distribution_list = 0x132f;
    public static final int log_effort = 0x1330;
    public static final int log_effort_button = 0x1331;
    public static final int log_efforts_add_activity_button = 0x1332;
    public static final int log_more = 0x1333;
    public static final int logged_actual_place_holder = 0x1334;
    public static final int logged_actual_text_view = 0x1335;
    public static final int logged_actuals_container_add_activity = 0x1336;
    public static final int logged_effort_frame_layout = 0x1337;
    public static final int logged_effort_linear_layout = 0x1338;
    public static final int logged_efforts_place_holder = 0x1339;
    public static final int logged_efforts_text_view = 0x133a;
    public static final int logo = 0x133b;
    public static final int lookup_container = 0x133c;
    public static final int lookup_name = 0x133d;
    public static final int lookup_row = 0x133e;
    public static final int lvContainer = 0x133f;
    public static final int lvGroupHeader = 0x1340;
    public static final int main_content = 0x1341;
    public static final int managed_tv = 0x1342;
    public static final int manual_distribution = 0x1343;
    public static final int masked = 0x1344;
    public static final int match_constraint = 0x1345;
    public static final int match_parent = 0x1346;
    public static final int material_clock_display = 0x1347;
    public static final int material_clock_face = 0x1348;
    public static final int material_clock_hand = 0x1349;
    public static final int material_clock_period_am_button = 0x134a;
    public static final int material_clock_period_pm_button = 0x134b;
    /**
     * The last entry ends at 0x134c. An id added after it would take 0x134d. An id inserted by
     * name order instead shifts every later number by one, which needs recompiling all classes
     * that use any of the shifted ids.
     */
    public static final int material_clock_period_toggle = 0x134c;
  }
}
