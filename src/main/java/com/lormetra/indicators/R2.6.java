package com.lormetra.indicators;

/**
 * Holds int constants in two nested groups, styleable and style. Every field is public static
 * final with a constant initializer, so each is a compile-time constant. Java copies the value
 * into every class that reads it, which means changing a number here does not reach
 * already-compiled callers until they are rebuilt as well.
 */
public final class R2 {

    /**
     * Values in this group run upward by one in declaration order from 10102 to 10247. The only
     * break is 10131 to 10133, which no field here takes. No value repeats, so any two of these
     * constants can sit as case labels in one switch. Giving a new field a value already in use
     * would make such a switch fail to compile with a duplicate label.
     */
    public static final class styleable {

        /**
         * The Theme_ entries take 10102 through 10130, 29 consecutive values ending at
         * Theme_windowFixedWidthMinor.
         */
        public static final int Theme_listPreferredItemPaddingLeft = 10102;

        public static final int Theme_listPreferredItemPaddingRight = 10103;

        public static final int Theme_panelBackground = 10104;

        public static final int Theme_panelMenuListTheme = 10105;

        public static final int Theme_panelMenuListWidth = 10106;

        public static final int Theme_popupMenuStyle = 10107;

        public static final int Theme_popupWindowStyle = 10108;

        public static final int Theme_searchViewStyle = 10109;

        public static final int Theme_selectableItemBackground = 10110;

        public static final int Theme_selectableItemBackgroundBorderless = 10111;

        public static final int Theme_spinnerDropDownItemStyle = 10112;

        public static final int Theme_spinnerStyle = 10113;

        public static final int Theme_switchStyle = 10114;

        public static final int Theme_textAppearanceLargePopupMenu = 10115;

        public static final int Theme_textAppearanceListItem = 10116;

        public static final int Theme_textAppearanceListItemSmall = 10117;

        public static final int Theme_textAppearanceSearchResultSubtitle = 10118;

        public static final int Theme_textAppearanceSearchResultTitle = 10119;

        public static final int Theme_textAppearanceSmallPopupMenu = 10120;

        public static final int Theme_textColorSearchUrl = 10121;

        public static final int Theme_toolbarNavigationButtonStyle = 10122;

        public static final int Theme_toolbarStyle = 10123;

        public static final int Theme_windowActionBar = 10124;

        public static final int Theme_windowActionBarOverlay = 10125;

        public static final int Theme_windowActionModeOverlay = 10126;

        public static final int Theme_windowFixedHeightMajor = 10127;

        public static final int Theme_windowFixedHeightMinor = 10128;

        public static final int Theme_windowFixedWidthMajor = 10129;

        public static final int Theme_windowFixedWidthMinor = 10130;

        /**
         * Numbering resumes at 10134, three above the last Theme_ value, so 10131 to 10133 stay
         * unassigned in this group. Within the Toolbar_ block a field's offset from 10134 equals
         * its zero-based position. For example, Toolbar_title is 10156 - 10134 = 22, and it is the
         * 23rd Toolbar_ entry.
         */
        public static final int Toolbar_android_gravity = 10134;

        public static final int Toolbar_android_minHeight = 10135;

        public static final int Toolbar_buttonGravity = 10136;

        public static final int Toolbar_collapseContentDescription = 10137;

        public static final int Toolbar_collapseIcon = 10138;

        public static final int Toolbar_contentInsetEnd = 10139;

        public static final int Toolbar_contentInsetEndWithActions = 10140;

        public static final int Toolbar_contentInsetLeft = 10141;

        public static final int Toolbar_contentInsetRight = 10142;

        public static final int Toolbar_contentInsetStart = 10143;

        public static final int Toolbar_contentInsetStartWithNavigation = 10144;

        public static final int Toolbar_logo = 10145;

        public static final int Toolbar_logoDescription = 10146;

        public static final int Toolbar_maxButtonHeight = 10147;

        public static final int Toolbar_menu = 10148;

        public static final int Toolbar_navigationContentDescription = 10149;

        public static final int Toolbar_navigationIcon = 10150;

        public static final int Toolbar_popupTheme = 10151;

        public static final int Toolbar_subtitle = 10152;

        public static final int Toolbar_subtitleTextAppearance = 10153;

        public static final int Toolbar_subtitleTextColor = 10154;

        public static final int Toolbar_theme = 10155;

        public static final int Toolbar_title = 10156;

        public static final int Toolbar_titleMargin = 10157;

        public static final int Toolbar_titleMarginBottom = 10158;

        public static final int Toolbar_titleMarginEnd = 10159;

        public static final int Toolbar_titleMarginStart = 10160;

        public static final int Toolbar_titleMarginTop = 10161;

        public static final int Toolbar_titleMargins = 10162;

        public static final int Toolbar_titleTextAppearance = 10163;

        public static final int Toolbar_titleTextColor = 10164;

        /**
         * The Tooltip_ block starts one past Toolbar_titleTextColor (10164), so inserting a field
         * anywhere earlier would shift every later value if the one-step numbering is kept.
         */
        public static final int Tooltip_android_layout_margin = 10165;

        public static final int Tooltip_android_minHeight = 10166;

        public static final int Tooltip_android_minWidth = 10167;

        public static final int Tooltip_android_padding = 10168;

        public static final int Tooltip_android_text = 10169;

        public static final int Tooltip_android_textAppearance = 10170;

        public static final int Tooltip_android_textColor = 10171;

        public static final int Tooltip_backgroundTint = 10172;

        /**
         * Transform_ takes 10173 to 10184, twelve values ending with
         * Transform_transformPivotTarget.
         */
        public static final int Transform_android_elevation = 10173;

        public static final int Transform_android_rotation = 10174;

        public static final int Transform_android_rotationX = 10175;

        public static final int Transform_android_rotationY = 10176;

        public static final int Transform_android_scaleX = 10177;

        public static final int Transform_android_scaleY = 10178;

        public static final int Transform_android_transformPivotX = 10179;

        public static final int Transform_android_transformPivotY = 10180;

        public static final int Transform_android_translationX = 10181;

        public static final int Transform_android_translationY = 10182;

        public static final int Transform_android_translationZ = 10183;

        public static final int Transform_transformPivotTarget = 10184;

        /**
         * Transition_ takes 10185 to 10195. Its duration and motionInterpolator share names with
         * the ViewTransition_ fields below but have different values, so the group prefix matters
         * when picking one.
         */
        public static final int Transition_android_id = 10185;

        public static final int Transition_autoTransition = 10186;

        public static final int Transition_constraintSetEnd = 10187;

        public static final int Transition_constraintSetStart = 10188;

        public static final int Transition_duration = 10189;

        public static final int Transition_layoutDuringTransition = 10190;

        public static final int Transition_motionInterpolator = 10191;

        public static final int Transition_pathMotionArc = 10192;

        public static final int Transition_staggered = 10193;

        public static final int Transition_transitionDisable = 10194;

        public static final int Transition_transitionFlags = 10195;

        /**
         * Variant_ takes 10196 to 10200.
         */
        public static final int Variant_constraints = 10196;

        public static final int Variant_region_heightLessThan = 10197;

        public static final int Variant_region_heightMoreThan = 10198;

        public static final int Variant_region_widthLessThan = 10199;

        public static final int Variant_region_widthMoreThan = 10200;

        /**
         * The View_ entries (10201 to 10205) come before ViewBackgroundHelper_, ViewPager2_,
         * ViewStubCompat_ and ViewTransition_. The order follows the group prefix rather than a
         * character-by-character sort of the full field name.
         */
        public static final int View_android_focusable = 10201;

        public static final int View_android_theme = 10202;

        public static final int View_paddingEnd = 10203;

        public static final int View_paddingStart = 10204;

        public static final int View_theme = 10205;

        public static final int ViewBackgroundHelper_android_background = 10206;

        public static final int ViewBackgroundHelper_backgroundTint = 10207;

        public static final int ViewBackgroundHelper_backgroundTintMode = 10208;

        /**
         * ViewPager2_ has a single entry, so 10209 sits between the last ViewBackgroundHelper_
         * value (10208) and the first ViewStubCompat_ value (10210).
         */
        public static final int ViewPager2_android_orientation = 10209;

        public static final int ViewStubCompat_android_id = 10210;

        public static final int ViewStubCompat_android_inflatedId = 10211;

        public static final int ViewStubCompat_android_layout = 10212;

        /**
         * ViewTransition_ is the largest block after Toolbar_ among those here, with fifteen
         * values from 10213 to 10227.
         */
        public static final int ViewTransition_SharedValue = 10213;

        public static final int ViewTransition_SharedValueId = 10214;

        public static final int ViewTransition_android_id = 10215;

        public static final int ViewTransition_clearsTag = 10216;

        public static final int ViewTransition_duration = 10217;

        public static final int ViewTransition_ifTagNotSet = 10218;

        public static final int ViewTransition_ifTagSet = 10219;

        public static final int ViewTransition_motionInterpolator = 10220;

        public static final int ViewTransition_motionTarget = 10221;

        public static final int ViewTransition_onStateTransition = 10222;

        public static final int ViewTransition_pathMotionArc = 10223;

        public static final int ViewTransition_setsTag = 10224;

        public static final int ViewTransition_transitionDisable = 10225;

        public static final int ViewTransition_upDuration = 10226;

        public static final int ViewTransition_viewTransitionMode = 10227;

        /**
         * WaveView_ takes 10228 to 10230.
         */
        public static final int WaveView_waveRefreshInterval = 10228;

        public static final int WaveView_wave_color = 10229;

        public static final int WaveView_wave_count = 10230;

        /**
         * Groups whose names start in lower case come after all upper-case groups. This single
         * include_ entry takes 10231, just before the ucrop_ run.
         */
        public static final int include_constraintSet = 10231;

        /**
         * The ucrop_ fields take the last sixteen values, 10232 to 10247. The AspectRatioTextView
         * entries (three) come first, then the UCropView entries (thirteen).
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 10232;

        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 10233;

        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 10234;

        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 10235;

        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 10236;

        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 10237;

        public static final int ucrop_UCropView_ucrop_dimmed_color = 10238;

        public static final int ucrop_UCropView_ucrop_frame_color = 10239;

        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 10240;

        public static final int ucrop_UCropView_ucrop_grid_color = 10241;

        public static final int ucrop_UCropView_ucrop_grid_column_count = 10242;

        public static final int ucrop_UCropView_ucrop_grid_row_count = 10243;

        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 10244;

        public static final int ucrop_UCropView_ucrop_show_frame = 10245;

        public static final int ucrop_UCropView_ucrop_show_grid = 10246;

        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 10247;
    }

    /**
     * Values in this group run from 6968 to 7135 with no gaps, 168 fields in all. The range lies
     * wholly below the styleable range (10102 and up), so no style constant equals a styleable
     * constant. A switch mixing both groups still has distinct labels.
     */
    public static final class style {

        /**
         * The first style value is 6968. Each following field is exactly one higher, so a field's
         * value minus 6968 gives its zero-based position in this group.
         */
        public static final int AddApplicationEditTextField = 6968;

        public static final int AlertDialog_AppCompat = 6969;

        public static final int AlertDialog_AppCompat_Light = 6970;

        public static final int AndroidThemeColorAccentYellow = 6971;

        public static final int Animation_AppCompat_Dialog = 6972;

        public static final int Animation_AppCompat_DropDownUp = 6973;

        public static final int Animation_AppCompat_Tooltip = 6974;

        public static final int Animation_Design_BottomSheetDialog = 6975;

        public static final int Animation_MaterialComponents_BottomSheetDialog = 6976;

        public static final int AppTheme = 6977;

        /**
         * The BaseText entries (6978 to 6986) come before the Base_ entries (6987 onward) because
         * 'T' sorts before '_' in ASCII.
         */
        public static final int BaseTextHeading1 = 6978;

        public static final int BaseTextHeading3 = 6979;

        public static final int BaseTextHeading5 = 6980;

        public static final int BaseTextHeading6 = 6981;

        public static final int BaseTextHeadingSS3 = 6982;

        public static final int BaseTextLink = 6983;

        public static final int BaseTextParagraph = 6984;

        public static final int BaseTextSmall = 6985;

        public static final int BaseTextSmallSS = 6986;

        /**
         * Base_ entries run from 6987 to the end of the group at 7135.
         */
        public static final int Base_AlertDialog_AppCompat = 6987;

        public static final int Base_AlertDialog_AppCompat_Light = 6988;

        public static final int Base_Animation_AppCompat_Dialog = 6989;

        public static final int Base_Animation_AppCompat_DropDownUp = 6990;

        public static final int Base_Animation_AppCompat_Tooltip = 6991;

        public static final int Base_CardView = 6992;

        public static final int Base_DialogWindowTitleBackground_AppCompat = 6993;

        public static final int Base_DialogWindowTitle_AppCompat = 6994;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 6995;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 6996;

        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 6997;

        /**
         * Base_TextAppearance_ entries take 6998 to 7049, a contiguous run of 52 values.
         */
        public static final int Base_TextAppearance_AppCompat = 6998;

        public static final int Base_TextAppearance_AppCompat_Body1 = 6999;

        public static final int Base_TextAppearance_AppCompat_Body2 = 7000;

        public static final int Base_TextAppearance_AppCompat_Button = 7001;

        public static final int Base_TextAppearance_AppCompat_Caption = 7002;

        public static final int Base_TextAppearance_AppCompat_Display1 = 7003;

        public static final int Base_TextAppearance_AppCompat_Display2 = 7004;

        public static final int Base_TextAppearance_AppCompat_Display3 = 7005;

        public static final int Base_TextAppearance_AppCompat_Display4 = 7006;

        public static final int Base_TextAppearance_AppCompat_Headline = 7007;

        public static final int Base_TextAppearance_AppCompat_Inverse = 7008;

        public static final int Base_TextAppearance_AppCompat_Large = 7009;

        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 7010;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 7011;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 7012;

        public static final int Base_TextAppearance_AppCompat_Medium = 7013;

        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 7014;

        public static final int Base_TextAppearance_AppCompat_Menu = 7015;

        public static final int Base_TextAppearance_AppCompat_SearchResult = 7016;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 7017;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 7018;

        public static final int Base_TextAppearance_AppCompat_Small = 7019;

        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 7020;

        public static final int Base_TextAppearance_AppCompat_Subhead = 7021;

        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 7022;

        public static final int Base_TextAppearance_AppCompat_Title = 7023;

        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 7024;

        public static final int Base_TextAppearance_AppCompat_Tooltip = 7025;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 7026;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 7027;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 7028;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 7029;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 7030;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 7031;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 7032;

        public static final int Base_TextAppearance_AppCompat_Widget_Button = 7033;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 7034;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 7035;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 7036;

        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 7037;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 7038;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 7039;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 7040;

        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 7041;

        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 7042;

        public static final int Base_TextAppearance_MaterialComponents_Badge = 7043;

        public static final int Base_TextAppearance_MaterialComponents_Button = 7044;

        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 7045;

        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 7046;

        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 7047;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 7048;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 7049;

        /**
         * Base_ThemeOverlay_ entries (7050 to 7065) come before Base_Theme_ entries (7066 onward),
         * again following ASCII order of 'O' before '_'.
         */
        public static final int Base_ThemeOverlay_AppCompat = 7050;

        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 7051;

        public static final int Base_ThemeOverlay_AppCompat_Dark = 7052;

        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 7053;

        public static final int Base_ThemeOverlay_AppCompat_Dialog = 7054;

        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 7055;

        public static final int Base_ThemeOverlay_AppCompat_Light = 7056;

        public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 7057;

        public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 7058;

        public static final int Base_ThemeOverlay_Material3_Dialog = 7059;

        public static final int Base_ThemeOverlay_Material3_TextInputEditText = 7060;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 7061;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 7062;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 7063;

        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 7064;

        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 7065;

        /**
         * Base_Theme_ entries without a version segment take 7066 to 7104.
         */
        public static final int Base_Theme_AppCompat = 7066;

        public static final int Base_Theme_AppCompat_CompactMenu = 7067;

        public static final int Base_Theme_AppCompat_Dialog = 7068;

        public static final int Base_Theme_AppCompat_DialogWhenLarge = 7069;

        public static final int Base_Theme_AppCompat_Dialog_Alert = 7070;

        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 7071;

        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 7072;

        public static final int Base_Theme_AppCompat_Light = 7073;

        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 7074;

        public static final int Base_Theme_AppCompat_Light_Dialog = 7075;

        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 7076;

        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 7077;

        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 7078;

        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 7079;

        public static final int Base_Theme_Material3_Dark = 7080;

        public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 7081;

        public static final int Base_Theme_Material3_Dark_Dialog = 7082;

        public static final int Base_Theme_Material3_Light = 7083;

        public static final int Base_Theme_Material3_Light_BottomSheetDialog = 7084;

        public static final int Base_Theme_Material3_Light_Dialog = 7085;

        public static final int Base_Theme_MaterialComponents = 7086;

        public static final int Base_Theme_MaterialComponents_Bridge = 7087;

        public static final int Base_Theme_MaterialComponents_CompactMenu = 7088;

        public static final int Base_Theme_MaterialComponents_Dialog = 7089;

        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 7090;

        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 7091;

        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 7092;

        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 7093;

        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 7094;

        public static final int Base_Theme_MaterialComponents_Light = 7095;

        public static final int Base_Theme_MaterialComponents_Light_Bridge = 7096;

        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 7097;

        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 7098;

        public static final int Base_Theme_MaterialComponents_Light_Dialog = 7099;

        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 7100;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 7101;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 7102;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 7103;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 7104;

        /**
         * Version-tagged entries begin here. Base_V11_ takes 7105 to 7109 and Base_V12_ takes 7110
         * and 7111.
         */
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 7105;

        public static final int Base_V11_Theme_AppCompat = 7106;

        public static final int Base_V11_Theme_AppCompat_Dialog = 7107;

        public static final int Base_V11_Theme_AppCompat_Light = 7108;

        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 7109;

        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 7110;

        public static final int Base_V12_Widget_AppCompat_EditText = 7111;

        /**
         * Base_V14_ entries take 7112 through 7135, the final value in this group.
         */
        public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 7112;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 7113;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 7114;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 7115;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 7116;

        public static final int Base_V14_Theme_AppCompat = 7117;

        public static final int Base_V14_Theme_AppCompat_Dialog = 7118;

        public static final int Base_V14_Theme_AppCompat_Light = 7119;

        public static final int Base_V14_Theme_AppCompat_Light_Dialog = 7120;

        public static final int Base_V14_Theme_Material3_Dark = 7121;

        public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 7122;

        public static final int Base_V14_Theme_Material3_Dark_Dialog = 7123;

        public static final int Base_V14_Theme_Material3_Light = 7124;

        public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 7125;

        public static final int Base_V14_Theme_Material3_Light_Dialog = 7126;

        public static final int Base_V14_Theme_MaterialComponents = 7127;

        public static final int Base_V14_Theme_MaterialComponents_Bridge = 7128;

        public static final int Base_V14_Theme_MaterialComponents_Dialog = 7129;

        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 7130;

        public static final int Base_V14_Theme_MaterialComponents_Light = 7131;

        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 7132;

        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 7133;

        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 7134;

        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 7135;
    }
}
