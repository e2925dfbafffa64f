package com.lormetra.indicators;

/**
 * Part of the R2 class: nested resource-constant holders for view ids and drawables.
 */
public final class R2 {

    /**
     * Holder for drawable constants. The values run 3546 to 3659 with no gaps, giving 114 entries
     * (3659 - 3546 + 1), and each one is one more than the line before it. To add a name in the
     * middle, renumber every entry after it, or the sequence breaks.
     */
    public static final class drawable {
        /**
         * Each constant is a static final int with a literal initializer, so it is a compile-time
         * constant. That lets it appear in annotation arguments and switch case labels. It also
         * means javac copies the number into any class that uses it. After changing a value here,
         * recompile every such class, or they keep the old number.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 3546;
        public static final int abc_action_bar_item_background_material = 3547;
        public static final int abc_btn_borderless_material = 3548;
        public static final int abc_btn_check_material = 3549;
        public static final int abc_btn_check_material_anim = 3550;
        public static final int abc_btn_check_to_on_mtrl_000 = 3551;
        public static final int abc_btn_check_to_on_mtrl_015 = 3552;
        public static final int abc_btn_colored_material = 3553;
        public static final int abc_btn_default_mtrl_shape = 3554;
        public static final int abc_btn_radio_material = 3555;
        public static final int abc_btn_radio_material_anim = 3556;
        public static final int abc_btn_radio_to_on_mtrl_000 = 3557;
        public static final int abc_btn_radio_to_on_mtrl_015 = 3558;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 3559;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 3560;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 3561;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 3562;
        public static final int abc_cab_background_internal_bg = 3563;
        public static final int abc_cab_background_top_material = 3564;
        public static final int abc_cab_background_top_mtrl_alpha = 3565;
        public static final int abc_control_background_material = 3566;
        public static final int abc_dialog_material_background = 3567;
        public static final int abc_edit_text_material = 3568;
        public static final int abc_ic_ab_back_material = 3569;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 3570;
        public static final int abc_ic_arrow_drop_right_black_24dp = 3571;
        public static final int abc_ic_clear_material = 3572;
        public static final int abc_ic_clear_mtrl_alpha = 3573;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 3574;
        public static final int abc_ic_go_search_api_material = 3575;
        public static final int abc_ic_go_search_api_mtrl_alpha = 3576;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 3577;
        public static final int abc_ic_menu_cut_mtrl_alpha = 3578;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 3579;
        public static final int abc_ic_menu_overflow_material = 3580;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 3581;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 3582;
        public static final int abc_ic_menu_share_mtrl_alpha = 3583;
        public static final int abc_ic_search_api_material = 3584;
        public static final int abc_ic_search_api_mtrl_alpha = 3585;
        public static final int abc_ic_star_black_16dp = 3586;
        public static final int abc_ic_star_black_36dp = 3587;
        public static final int abc_ic_star_black_48dp = 3588;
        public static final int abc_ic_star_half_black_16dp = 3589;
        public static final int abc_ic_star_half_black_36dp = 3590;
        public static final int abc_ic_star_half_black_48dp = 3591;
        public static final int abc_ic_voice_search_api_material = 3592;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 3593;
        public static final int abc_item_background_holo_dark = 3594;
        public static final int abc_item_background_holo_light = 3595;
        public static final int abc_list_divider_material = 3596;
        public static final int abc_list_divider_mtrl_alpha = 3597;
        public static final int abc_list_focused_holo = 3598;
        public static final int abc_list_longpressed_holo = 3599;
        public static final int abc_list_pressed_holo_dark = 3600;
        public static final int abc_list_pressed_holo_light = 3601;
        public static final int abc_list_selector_background_transition_holo_dark = 3602;
        public static final int abc_list_selector_background_transition_holo_light = 3603;
        public static final int abc_list_selector_disabled_holo_dark = 3604;
        public static final int abc_list_selector_disabled_holo_light = 3605;
        public static final int abc_list_selector_holo_dark = 3606;
        public static final int abc_list_selector_holo_light = 3607;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 3608;
        public static final int abc_popup_background_mtrl_mult = 3609;
        public static final int abc_ratingbar_full_material = 3610;
        public static final int abc_ratingbar_indicator_material = 3611;
        public static final int abc_ratingbar_material = 3612;
        public static final int abc_ratingbar_small_material = 3613;
        public static final int abc_scrubber_control_off_mtrl_alpha = 3614;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 3615;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 3616;
        public static final int abc_scrubber_primary_mtrl_alpha = 3617;
        public static final int abc_scrubber_track_mtrl_alpha = 3618;
        public static final int abc_seekbar_thumb_material = 3619;
        public static final int abc_seekbar_tick_mark_material = 3620;
        public static final int abc_seekbar_track_material = 3621;
        public static final int abc_spinner_mtrl_am_alpha = 3622;
        public static final int abc_spinner_textfield_background_material = 3623;
        public static final int abc_star_black_48dp = 3624;
        public static final int abc_star_half_black_48dp = 3625;
        public static final int abc_switch_thumb_material = 3626;
        public static final int abc_switch_track_mtrl_alpha = 3627;
        public static final int abc_tab_indicator_material = 3628;
        public static final int abc_tab_indicator_mtrl_alpha = 3629;
        public static final int abc_text_cursor_material = 3630;
        public static final int abc_text_select_handle_left_mtrl = 3631;
        public static final int abc_text_select_handle_left_mtrl_dark = 3632;
        public static final int abc_text_select_handle_left_mtrl_light = 3633;
        public static final int abc_text_select_handle_middle_mtrl = 3634;
        public static final int abc_text_select_handle_middle_mtrl_dark = 3635;
        public static final int abc_text_select_handle_middle_mtrl_light = 3636;
        public static final int abc_text_select_handle_right_mtrl = 3637;
        public static final int abc_text_select_handle_right_mtrl_dark = 3638;
        public static final int abc_text_select_handle_right_mtrl_light = 3639;
        public static final int abc_textfield_activated_mtrl_alpha = 3640;
        public static final int abc_textfield_default_mtrl_alpha = 3641;
        public static final int abc_textfield_search_activated_mtrl_alpha = 3642;
        public static final int abc_textfield_search_default_mtrl_alpha = 3643;
        public static final int abc_textfield_search_material = 3644;
        public static final int abc_vector_test = 3645;
        public static final int activities_opp_pro_calls_background = 3646;
        public static final int activities_opp_pro_meetings_background = 3647;
        public static final int activities_opp_pro_proposal_background = 3648;
        public static final int avd_hide_password = 3649;
        public static final int avd_show_password = 3650;
        public static final int background_shadow = 3651;
        public static final int background_shadow_notes = 3652;
        public static final int bg_border_1pt_light_grey = 3653;
        public static final int bg_detail_icon_round = 3654;
        public static final int bg_detail_icon_round_unselected = 3655;
        public static final int bg_main_button = 3656;
        public static final int bg_main_button_strok = 3657;
        public static final int bg_reserve_time_block = 3658;
        /**
         * This is the highest drawable value. It stays below the 5430 where the id holder starts,
         * so no number is shared between the two holders.
         */
        public static final int bg_time_block = 3659;
    }

    /**
     * Holder for view id constants. The values run 5430 to 5770 with no gaps, giving 341 entries
     * (5770 - 5430 + 1). The names are in byte-wise, case-sensitive order, and the values rise by
     * one along that order. For example, tabMode is 5512 and comes before tab_count at 5513,
     * because 'M' sorts before '_'. Likewise tvToolbarTitle (5693) comes before tv_ch_name (5694).
     */
    public static final class id {
        /**
         * No two ids here share a value. Code that switches over several of these constants in one
         * switch depends on that: two case labels with the same constant value will not compile.
         * Keep new entries unique.
         */
        public static final int sin = 5430;
        public static final int skipped = 5431;
        public static final int slide = 5432;
        public static final int smallLabel = 5433;
        public static final int snackbar_action = 5434;
        public static final int snackbar_text = 5435;
        public static final int sort_by_spinner = 5436;
        public static final int source_container = 5437;
        public static final int source_object_label_tv = 5438;
        public static final int source_object_tv = 5439;
        public static final int south = 5440;
        public static final int space_around = 5441;
        public static final int space_between = 5442;
        public static final int space_evenly = 5443;
        public static final int spacer = 5444;
        public static final int special_effects_controller_view_tag = 5445;
        public static final int spinner_container = 5446;
        public static final int spinner_view = 5447;
        public static final int spline = 5448;
        public static final int split_action_bar = 5449;
        public static final int spread = 5450;
        public static final int spread_inside = 5451;
        public static final int spring = 5452;
        public static final int square = 5453;
        public static final int src_atop = 5454;
        public static final int src_in = 5455;
        public static final int src_over = 5456;
        public static final int ss_board = 5457;
        public static final int ss_board_edit_text = 5458;
        public static final int ss_board_input_layout = 5459;
        public static final int ss_job = 5460;
        public static final int ss_job_edit_text = 5461;
        public static final int ss_job_input_layout = 5462;
        public static final int ss_link_to_system = 5463;
        public static final int ss_root = 5464;
        public static final int st_day_spinner = 5465;
        public static final int standard = 5466;
        public static final int standardBottomSheet = 5467;
        public static final int start = 5468;
        public static final int startHorizontal = 5469;
        public static final int startToEnd = 5470;
        public static final int startVertical = 5471;
        public static final int start_d_text = 5472;
        public static final int start_date_container = 5473;
        public static final int start_date_edit_text = 5474;
        public static final int start_date_label_text_view = 5475;
        public static final int start_date_place_holder = 5476;
        public static final int start_date_text_input_layout = 5477;
        public static final int start_date_tv = 5478;
        public static final int start_date_value_text_view = 5479;
        public static final int start_tdate_text_input_layout = 5480;
        public static final int start_time_edit_text = 5481;
        public static final int start_time_edit_text_input_layout = 5482;
        public static final int start_time_end_time_linear_layout = 5483;
        public static final int start_time_end_time_middle_view_linear_layout = 5484;
        public static final int stat_container = 5485;
        public static final int state_aspect_ratio = 5486;
        public static final int state_rotate = 5487;
        public static final int state_scale = 5488;
        public static final int staticLayout = 5489;
        public static final int staticPostLayout = 5490;
        public static final int statistics_linear_layout = 5491;
        public static final int status_bar_latest_event_content = 5492;
        public static final int status_container = 5493;
        public static final int status_filter = 5494;
        public static final int status_label_text_view = 5495;
        public static final int status_progress = 5496;
        public static final int status_progress_container = 5497;
        public static final int status_second_text_view = 5498;
        public static final int status_stub = 5499;
        public static final int status_text_view = 5500;
        public static final int stop = 5501;
        public static final int stretch = 5502;
        public static final int stroke = 5503;
        public static final int submenuarrow = 5504;
        public static final int submit_area = 5505;
        public static final int subtitle = 5506;
        public static final int sunday_image_view = 5507;
        public static final int swipeRefreshView = 5508;
        public static final int swipe_refresh = 5509;
        public static final int switch_multiselect = 5510;
        public static final int switcher_linear_layout = 5511;
        public static final int tabMode = 5512;
        public static final int tab_count = 5513;
        public static final int tab_layout = 5514;
        public static final int tab_text = 5515;
        public static final int tabs = 5516;
        public static final int tabsFollowing = 5517;
        public static final int tabs_layout = 5518;
        public static final int tactic_container = 5519;
        public static final int tactic_ed = 5520;
        public static final int tactic_root = 5521;
        public static final int tactic_unit_value_linear_layout = 5522;
        public static final int tactic_unit_value_text_view = 5523;
        public static final int tagColorList = 5524;
        public static final int tag_accessibility_actions = 5525;
        public static final int tag_accessibility_clickable_spans = 5526;
        public static final int tag_accessibility_heading = 5527;
        public static final int tag_accessibility_pane_title = 5528;
        public static final int tag_color_container = 5529;
        public static final int tag_container = 5530;
        public static final int tag_container_text_view = 5531;
        public static final int tag_filter = 5532;
        public static final int tag_font_icon = 5533;
        public static final int tag_input_view = 5534;
        public static final int tag_on_apply_window_listener = 5535;
        public static final int tag_on_receive_content_listener = 5536;
        public static final int tag_on_receive_content_mime_types = 5537;
        public static final int tag_screen_reader_focusable = 5538;
        public static final int tag_state_description = 5539;
        public static final int tag_stub = 5540;
        public static final int tag_text_ed = 5541;
        public static final int tag_tip = 5542;
        public static final int tag_top_highlighter = 5543;
        public static final int tag_transition_group = 5544;
        public static final int tag_unhandled_key_event_manager = 5545;
        public static final int tag_unhandled_key_listeners = 5546;
        public static final int tag_window_insets_animation_callback = 5547;
        public static final int tags_container = 5548;
        public static final int tags_recycler_view = 5549;
        public static final int target_container = 5550;
        public static final int target_dimmed_linear_layout = 5551;
        public static final int target_edit_text = 5552;
        public static final int target_epm_edit_text = 5553;
        public static final int target_epm_text_input_layout = 5554;
        public static final int target_hour_edit_text = 5555;
        public static final int target_hours_input_layout = 5556;
        public static final int target_label = 5557;
        public static final int target_label_text_view = 5558;
        public static final int target_minute_edit_text = 5559;
        public static final int target_minutes_input_layout = 5560;
        public static final int target_text_input_layout = 5561;
        public static final int target_tv = 5562;
        public static final int target_type_container = 5563;
        public static final int target_type_label = 5564;
        public static final int target_unit_edit_text = 5565;
        public static final int target_unit_text_input_layout = 5566;
        public static final int target_value = 5567;
        public static final int target_value_container = 5568;
        public static final int target_value_place_holder = 5569;
        public static final int target_value_text_view = 5570;
        public static final int team_image_view_container = 5571;
        public static final int test_checkbox_android_button_tint = 5572;
        public static final int test_checkbox_app_button_tint = 5573;
        public static final int test_radiobutton_android_button_tint = 5574;
        public static final int test_radiobutton_app_button_tint = 5575;
        /**
         * text is 5576 and text2 is 5577. A name that is a prefix of another sorts first, so text2
         * follows text directly. After that come textSpacerNoButtons, then text_input_end_icon,
         * then textinput_counter, because '2' < 'S' < '_' < 'i' in byte order.
         */
        public static final int text = 5576;
        public static final int text2 = 5577;
        public static final int textSpacerNoButtons = 5578;
        public static final int textSpacerNoTitle = 5579;
        public static final int text_input_end_icon = 5580;
        public static final int text_input_error_icon = 5581;
        public static final int text_input_password_toggle = 5582;
        public static final int text_input_start_icon = 5583;
        public static final int text_view_avatar = 5584;
        public static final int text_view_crop = 5585;
        public static final int text_view_rotate = 5586;
        public static final int text_view_scale = 5587;
        public static final int textinput_counter = 5588;
        public static final int textinput_error = 5589;
        public static final int textinput_helper_text = 5590;
        public static final int textinput_placeholder = 5591;
        public static final int textinput_prefix_text = 5592;
        public static final int textinput_suffix_text = 5593;
        public static final int this_will_be_added_automatically_text_view = 5594;
        public static final int three_dots = 5595;
        public static final int thursday_image_view = 5596;
        public static final int till_text_view = 5597;
        public static final int time = 5598;
        public static final int timeBlock = 5599;
        public static final int timeBlockLayout = 5600;
        public static final int timeBlockParent = 5601;
        public static final int time_off = 5602;
        public static final int time_off_type_container = 5603;
        public static final int time_off_type_tv = 5604;
        public static final int time_selection_container = 5605;
        public static final int time_selector = 5606;
        public static final int timer = 5607;
        public static final int timer_layout = 5608;
        public static final int title = 5609;
        public static final int titleDividerNoCustom = 5610;
        public static final int title_add_activity_edit_text = 5611;
        public static final int title_add_job_edit_text = 5612;
        public static final int title_container = 5613;
        public static final int title_label_text_view = 5614;
        public static final int title_result_edit_text = 5615;
        public static final int title_template = 5616;
        public static final int title_text = 5617;
        public static final int title_text_input_layout = 5618;
        public static final int title_text_view = 5619;
        public static final int title_value_text_view = 5620;
        public static final int title_week_text_view = 5621;
        public static final int tl_activity_details_sections = 5622;
        public static final int toggle_view = 5623;
        public static final int toolbar = 5624;
        public static final int toolbar_title = 5625;
        public static final int top = 5626;
        public static final int topPanel = 5627;
        public static final int top_dropdown = 5628;
        public static final int top_header_relative_layout = 5629;
        public static final int top_history_action_left_text_view = 5630;
        public static final int top_history_action_right_text_view = 5631;
        public static final int top_label = 5632;
        public static final int top_label_chips_text_view = 5633;
        public static final int top_label_filter_text_view = 5634;
        public static final int top_linear_layout = 5635;
        public static final int top_overlay = 5636;
        public static final int top_parent = 5637;
        public static final int total_efforts_count_label_text_view = 5638;
        public static final int total_efforts_count_value_text_view = 5639;
        public static final int total_hours = 5640;
        public static final int total_hrs = 5641;
        public static final int total_mints = 5642;
        public static final int touch_outside = 5643;
        public static final int tracker = 5644;
        public static final int transition_current_scene = 5645;
        public static final int transition_layout_save = 5646;
        public static final int transition_position = 5647;
        public static final int transition_scene_layoutid_cache = 5648;
        public static final int transition_transform = 5649;
        public static final int triangle = 5650;
        public static final int tuesday_image_view = 5651;
        public static final int tvAlreadySharedFacebook = 5652;
        public static final int tvAlreadySharedInStemeXe = 5653;
        public static final int tvAlreadySharedInstagram = 5654;
        public static final int tvAlreadySharedLinkedIn = 5655;
        public static final int tvAlreadySharedOthers = 5656;
        public static final int tvAlreadySharedTwitter = 5657;
        public static final int tvAvatar = 5658;
        public static final int tvCommitements = 5659;
        public static final int tvCommitements2 = 5660;
        public static final int tvContent = 5661;
        public static final int tvContentContainer = 5662;
        public static final int tvDivider = 5663;
        public static final int tvDueDate = 5664;
        public static final int tvEffortMessage = 5665;
        public static final int tvEfforts = 5666;
        public static final int tvEfforts2 = 5667;
        public static final int tvEmptyDesc = 5668;
        public static final int tvEmptyMsg = 5669;
        public static final int tvEventSource = 5670;
        public static final int tvEventTime = 5671;
        public static final int tvEventTitle = 5672;
        public static final int tvFilterTitle = 5673;
        public static final int tvGroupName = 5674;
        public static final int tvGroupingMenu = 5675;
        public static final int tvInterval = 5676;
        public static final int tvMonth = 5677;
        public static final int tvMultiSelectionFilter = 5678;
        public static final int tvName = 5679;
        public static final int tvOverDue = 5680;
        public static final int tvOverDue2 = 5681;
        public static final int tvPosition = 5682;
        public static final int tvRequestsCardsRemainingCount = 5683;
        public static final int tvStartDate = 5684;
        public static final int tvTarget = 5685;
        public static final int tvTargetDate = 5686;
        public static final int tvText = 5687;
        public static final int tvTextPositionTitle = 5688;
        public static final int tvTime = 5689;
        public static final int tvTimeAM_PM = 5690;
        public static final int tvTitle = 5691;
        public static final int tvTitleLabelGroup = 5692;
        public static final int tvToolbarTitle = 5693;
        public static final int tv_ch_name = 5694;
        public static final int tv_parent_name = 5695;
        /**
         * The entries named with the ucrop prefix (5696 to 5698) are plain int constants like all
         * the others. Nothing in this class ties them to any particular layout.
         */
        public static final int ucrop = 5696;
        public static final int ucrop_frame = 5697;
        public static final int ucrop_photobox = 5698;
        public static final int un_follow_image_view = 5699;
        public static final int unchecked = 5700;
        public static final int uniform = 5701;
        public static final int unit_image_view = 5702;
        public static final int unit_label_text_view = 5703;
        public static final int unit_value_text_view = 5704;
        public static final int unlabeled = 5705;
        public static final int unlink = 5706;
        public static final int up = 5707;
        public static final int update_button = 5708;
        public static final int upload_attachment_linear_layout = 5709;
        public static final int useLogo = 5710;
        public static final int user_image_view = 5711;
        public static final int user_profile_card_view = 5712;
        public static final int user_role_text_view = 5713;
        public static final int user_text_view = 5714;
        public static final int user_type_rb = 5715;
        public static final int username = 5716;
        public static final int variation_value_container = 5717;
        public static final int variation_value_text_view = 5718;
        public static final int vertical_only = 5719;
        public static final int viewIndicator = 5720;
        public static final int view_background_left = 5721;
        public static final int view_background_minimized_left = 5722;
        public static final int view_background_minimized_right = 5723;
        public static final int view_background_right = 5724;
        public static final int view_delete = 5725;
        public static final int view_measure_cb = 5726;
        public static final int view_offset_helper = 5727;
        public static final int view_overlay = 5728;
        public static final int view_pager = 5729;
        public static final int view_transition = 5730;
        public static final int view_tree_lifecycle_owner = 5731;
        public static final int view_tree_saved_state_registry_owner = 5732;
        public static final int view_tree_view_model_store_owner = 5733;
        public static final int virtual_three_dots_text_view = 5734;
        public static final int visible = 5735;
        public static final int visible_removing_fragment_view_tag = 5736;
        public static final int vpRequests = 5737;
        public static final int vp_activity_details_sections = 5738;
        public static final int wave_view = 5739;
        public static final int webview = 5740;
        public static final int wednesday_image_view = 5741;
        public static final int week_above_text_view = 5742;
        public static final int week_below_text_view = 5743;
        public static final int week_day_spinner = 5744;
        public static final int weekly_date_container = 5745;
        public static final int weeks_container_linear_layout = 5746;
        public static final int weeks_selected_un_selected_linear_layout = 5747;
        public static final int weeks_text_view = 5748;
        public static final int weight_add_activity_edit_text = 5749;
        public static final int weight_container = 5750;
        public static final int weight_dimmed_linear_layout = 5751;
        public static final int weight_edit_text = 5752;
        public static final int weight_image_view = 5753;
        public static final int weight_text_input_layout = 5754;
        public static final int weight_value = 5755;
        public static final int weight_value_text_view = 5756;
        public static final int west = 5757;
        public static final int withText = 5758;
        public static final int withinBounds = 5759;
        public static final int wrap = 5760;
        public static final int wrap_content = 5761;
        public static final int wrap_content_constrained = 5762;
        public static final int wrap_reverse = 5763;
        public static final int wrapper_controls = 5764;
        public static final int wrapper_reset_rotate = 5765;
        public static final int wrapper_rotate_by_angle = 5766;
        public static final int wrapper_states = 5767;
        public static final int x_left = 5768;
        public static final int x_right = 5769;
        /**
         * This is the highest id value. Any value added after it continues the count from 5771.
         */
        public static final int zero_corner_chip = 5770;
    }
}
