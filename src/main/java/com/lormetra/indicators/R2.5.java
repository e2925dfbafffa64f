package com.lormetra.indicators;

/**
 * Holds only compile-time int constants, so javac copies each value into every class that reads
 * it. After changing a number here, recompile every class that refers to it, or that class keeps
 * the old number.
 */
public final class R2 {
    /**
     * Each name pairs a prefix before the first underscore with the member after it, such as
     * OnSwipe with dragThreshold. The values form one pool across all prefixes, and in this block
     * no two names share a value.
     */
    public static final class styleable {
        /**
         * Being constant expressions, these values can be used as switch case labels and in
         * annotation elements. If two names in the same switch shared a value, the switch would
         * not compile, so a new entry must not reuse a number.
         */
        public static final int OnSwipe_dragThreshold = 9748;
        public static final int OnSwipe_limitBoundsTo = 9749;
        public static final int OnSwipe_maxAcceleration = 9750;
        public static final int OnSwipe_maxVelocity = 9751;
        public static final int OnSwipe_moveWhenScrollAtTop = 9752;
        public static final int OnSwipe_nestedScrollFlags = 9753;
        public static final int OnSwipe_onTouchUp = 9754;
        public static final int OnSwipe_rotationCenterId = 9755;
        public static final int OnSwipe_springBoundary = 9756;
        public static final int OnSwipe_springDamping = 9757;
        public static final int OnSwipe_springMass = 9758;
        public static final int OnSwipe_springStiffness = 9759;
        public static final int OnSwipe_springStopThreshold = 9760;
        public static final int OnSwipe_touchAnchorId = 9761;
        public static final int OnSwipe_touchAnchorSide = 9762;
        public static final int OnSwipe_touchRegionId = 9763;
        /**
         * Declared before the PopupWindow_ names, but it holds 9767, one past their 9764 to 9766.
         * Source order does not match numeric order here, so do not assume a constant's neighbours
         * hold the next lower or higher value.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 9767;
        /**
         * The three PopupWindow_ values, 9764 to 9766, come before 9767 even though they are
         * declared after it.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 9764;
        public static final int PopupWindow_android_popupBackground = 9765;
        public static final int PopupWindow_overlapAnchor = 9766;
        /**
         * From here, numbering continues in declaration order again, from 9768 upward.
         */
        public static final int PropertySet_android_alpha = 9768;
        public static final int PropertySet_android_visibility = 9769;
        public static final int PropertySet_layout_constraintTag = 9770;
        public static final int PropertySet_motionProgress = 9771;
        public static final int PropertySet_visibilityMode = 9772;
        public static final int RadialViewGroup_materialCircleRadius = 9773;
        public static final int RangeSlider_minSeparation = 9774;
        public static final int RangeSlider_values = 9775;
        public static final int RecycleListView_paddingBottomNoButtons = 9776;
        public static final int RecycleListView_paddingTopNoTitle = 9777;
        public static final int RecyclerView_android_clipToPadding = 9778;
        public static final int RecyclerView_android_descendantFocusability = 9779;
        public static final int RecyclerView_android_orientation = 9780;
        public static final int RecyclerView_fastScrollEnabled = 9781;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9782;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 9783;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 9784;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 9785;
        /**
         * RecyclerView holds 9778 to 9789, twelve names with no gaps, ending at stackFromEnd.
         */
        public static final int RecyclerView_layoutManager = 9786;
        public static final int RecyclerView_reverseLayout = 9787;
        public static final int RecyclerView_spanCount = 9788;
        public static final int RecyclerView_stackFromEnd = 9789;
        /**
         * RoundedImageView holds 9790 to 9802, thirteen names; riv_tile_mode, riv_tile_mode_x and
         * riv_tile_mode_y are three separate values (9800, 9801, 9802).
         */
        public static final int RoundedImageView_android_scaleType = 9790;
        public static final int RoundedImageView_riv_border_color = 9791;
        public static final int RoundedImageView_riv_border_width = 9792;
        public static final int RoundedImageView_riv_corner_radius = 9793;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 9794;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 9795;
        public static final int RoundedImageView_riv_corner_radius_top_left = 9796;
        public static final int RoundedImageView_riv_corner_radius_top_right = 9797;
        public static final int RoundedImageView_riv_mutate_background = 9798;
        public static final int RoundedImageView_riv_oval = 9799;
        public static final int RoundedImageView_riv_tile_mode = 9800;
        public static final int RoundedImageView_riv_tile_mode_x = 9801;
        public static final int RoundedImageView_riv_tile_mode_y = 9802;
        public static final int ScrimInsetsFrameLayout_insetForeground = 9803;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 9804;
        public static final int SearchView_android_focusable = 9805;
        public static final int SearchView_android_imeOptions = 9806;
        public static final int SearchView_android_inputType = 9807;
        public static final int SearchView_android_maxWidth = 9808;
        public static final int SearchView_closeIcon = 9809;
        public static final int SearchView_commitIcon = 9810;
        public static final int SearchView_defaultQueryHint = 9811;
        public static final int SearchView_goIcon = 9812;
        public static final int SearchView_iconifiedByDefault = 9813;
        public static final int SearchView_layout = 9814;
        public static final int SearchView_queryBackground = 9815;
        public static final int SearchView_queryHint = 9816;
        public static final int SearchView_searchHintIcon = 9817;
        public static final int SearchView_searchIcon = 9818;
        public static final int SearchView_submitBackground = 9819;
        public static final int SearchView_suggestionRowLayout = 9820;
        public static final int SearchView_voiceIcon = 9821;
        public static final int ShapeAppearance_cornerFamily = 9822;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 9823;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 9824;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 9825;
        public static final int ShapeAppearance_cornerFamilyTopRight = 9826;
        public static final int ShapeAppearance_cornerSize = 9827;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 9828;
        public static final int ShapeAppearance_cornerSizeBottomRight = 9829;
        public static final int ShapeAppearance_cornerSizeTopLeft = 9830;
        public static final int ShapeAppearance_cornerSizeTopRight = 9831;
        public static final int ShapeableImageView_contentPadding = 9832;
        public static final int ShapeableImageView_contentPaddingBottom = 9833;
        public static final int ShapeableImageView_contentPaddingEnd = 9834;
        public static final int ShapeableImageView_contentPaddingLeft = 9835;
        public static final int ShapeableImageView_contentPaddingRight = 9836;
        public static final int ShapeableImageView_contentPaddingStart = 9837;
        public static final int ShapeableImageView_contentPaddingTop = 9838;
        public static final int ShapeableImageView_shapeAppearance = 9839;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 9840;
        public static final int ShapeableImageView_strokeColor = 9841;
        public static final int ShapeableImageView_strokeWidth = 9842;
        /**
         * Slider holds 9843 to 9864, 22 names; the android_ ones come first (9843 to 9847), then
         * the rest.
         */
        public static final int Slider_android_enabled = 9843;
        public static final int Slider_android_stepSize = 9844;
        public static final int Slider_android_value = 9845;
        public static final int Slider_android_valueFrom = 9846;
        public static final int Slider_android_valueTo = 9847;
        public static final int Slider_haloColor = 9848;
        public static final int Slider_haloRadius = 9849;
        public static final int Slider_labelBehavior = 9850;
        public static final int Slider_labelStyle = 9851;
        public static final int Slider_thumbColor = 9852;
        public static final int Slider_thumbElevation = 9853;
        public static final int Slider_thumbRadius = 9854;
        public static final int Slider_thumbStrokeColor = 9855;
        public static final int Slider_thumbStrokeWidth = 9856;
        public static final int Slider_tickColor = 9857;
        public static final int Slider_tickColorActive = 9858;
        public static final int Slider_tickColorInactive = 9859;
        public static final int Slider_tickVisible = 9860;
        public static final int Slider_trackColor = 9861;
        public static final int Slider_trackColorActive = 9862;
        public static final int Slider_trackColorInactive = 9863;
        public static final int Slider_trackHeight = 9864;
        /**
         * Snackbar_ (9865 to 9867) is declared before SnackbarLayout_ (9868 onward), and here the
         * numbers follow that order.
         */
        public static final int Snackbar_snackbarButtonStyle = 9865;
        public static final int Snackbar_snackbarStyle = 9866;
        public static final int Snackbar_snackbarTextViewStyle = 9867;
        public static final int SnackbarLayout_actionTextColorAlpha = 9868;
        public static final int SnackbarLayout_android_maxWidth = 9869;
        public static final int SnackbarLayout_animationMode = 9870;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 9871;
        public static final int SnackbarLayout_backgroundTint = 9872;
        public static final int SnackbarLayout_backgroundTintMode = 9873;
        public static final int SnackbarLayout_elevation = 9874;
        public static final int SnackbarLayout_maxActionInlineWidth = 9875;
        public static final int Spinner_android_background = 9876;
        public static final int Spinner_android_dropDownHorizontalOffset = 9877;
        public static final int Spinner_android_dropDownSelector = 9878;
        public static final int Spinner_android_dropDownVerticalOffset = 9879;
        public static final int Spinner_android_dropDownWidth = 9880;
        public static final int Spinner_android_entries = 9881;
        public static final int Spinner_android_gravity = 9882;
        public static final int Spinner_android_popupBackground = 9883;
        public static final int Spinner_android_prompt = 9884;
        public static final int Spinner_disableChildrenWhenDisabled = 9885;
        public static final int Spinner_popupPromptView = 9886;
        public static final int Spinner_popupTheme = 9887;
        public static final int Spinner_prompt = 9888;
        public static final int Spinner_spinnerMode = 9889;
        /**
         * State_ (9890, 9891) is declared before StateListDrawable_ (9892 onward), and here the
         * numbers follow that order.
         */
        public static final int State_android_id = 9890;
        public static final int State_constraints = 9891;
        public static final int StateListDrawable_android_constantSize = 9892;
        public static final int StateListDrawable_android_dither = 9893;
        public static final int StateListDrawable_android_enterFadeDuration = 9894;
        public static final int StateListDrawable_android_exitFadeDuration = 9895;
        public static final int StateListDrawable_android_variablePadding = 9896;
        public static final int StateListDrawable_android_visible = 9897;
        public static final int StateListDrawableItem_android_drawable = 9898;
        public static final int StateSet_defaultState = 9899;
        public static final int StickyNestedScrollView_stuckShadowDrawable = 9900;
        public static final int StickyNestedScrollView_stuckShadowHeight = 9901;
        /**
         * Declared before SwitchCompat_, but it holds 9916 to 9918, after SwitchCompat_'s 9902 to
         * 9915. A lookup by position in this file would pick the wrong neighbour.
         */
        public static final int SwitchCompatTextAppearance_android_textColor = 9916;
        public static final int SwitchCompatTextAppearance_android_textSize = 9917;
        public static final int SwitchCompatTextAppearance_textAllCaps = 9918;
        /**
         * SwitchCompat_ holds 9902 to 9915, fourteen names. The numbers run straight on from
         * StickyNestedScrollView_'s 9901, skipping the SwitchCompatTextAppearance_ names declared
         * just above.
         */
        public static final int SwitchCompat_android_textOff = 9902;
        public static final int SwitchCompat_android_textOn = 9903;
        public static final int SwitchCompat_android_thumb = 9904;
        public static final int SwitchCompat_showText = 9905;
        public static final int SwitchCompat_splitTrack = 9906;
        public static final int SwitchCompat_switchMinWidth = 9907;
        public static final int SwitchCompat_switchPadding = 9908;
        public static final int SwitchCompat_switchTextAppearance = 9909;
        public static final int SwitchCompat_thumbTextPadding = 9910;
        public static final int SwitchCompat_thumbTint = 9911;
        public static final int SwitchCompat_thumbTintMode = 9912;
        public static final int SwitchCompat_track = 9913;
        public static final int SwitchCompat_trackTint = 9914;
        public static final int SwitchCompat_trackTintMode = 9915;
        /**
         * Takes 9919, the next value after SwitchCompatTextAppearance_'s 9918, so numbering
         * resumes in declaration order here.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 9919;
        public static final int TabItem_android_icon = 9920;
        public static final int TabItem_android_layout = 9921;
        public static final int TabItem_android_text = 9922;
        public static final int TabLayout_tabBackground = 9923;
        public static final int TabLayout_tabContentStart = 9924;
        public static final int TabLayout_tabGravity = 9925;
        public static final int TabLayout_tabIconTint = 9926;
        public static final int TabLayout_tabIconTintMode = 9927;
        public static final int TabLayout_tabIndicator = 9928;
        public static final int TabLayout_tabIndicatorAnimationDuration = 9929;
        public static final int TabLayout_tabIndicatorAnimationMode = 9930;
        public static final int TabLayout_tabIndicatorColor = 9931;
        public static final int TabLayout_tabIndicatorFullWidth = 9932;
        public static final int TabLayout_tabIndicatorGravity = 9933;
        public static final int TabLayout_tabIndicatorHeight = 9934;
        public static final int TabLayout_tabInlineLabel = 9935;
        public static final int TabLayout_tabMaxWidth = 9936;
        public static final int TabLayout_tabMinWidth = 9937;
        public static final int TabLayout_tabMode = 9938;
        public static final int TabLayout_tabPadding = 9939;
        public static final int TabLayout_tabPaddingBottom = 9940;
        public static final int TabLayout_tabPaddingEnd = 9941;
        public static final int TabLayout_tabPaddingStart = 9942;
        public static final int TabLayout_tabPaddingTop = 9943;
        public static final int TabLayout_tabRippleColor = 9944;
        public static final int TabLayout_tabSelectedTextColor = 9945;
        public static final int TabLayout_tabTextAppearance = 9946;
        public static final int TabLayout_tabTextColor = 9947;
        public static final int TabLayout_tabUnboundedRipple = 9948;
        public static final int TextAppearance_android_fontFamily = 9949;
        public static final int TextAppearance_android_shadowColor = 9950;
        public static final int TextAppearance_android_shadowDx = 9951;
        public static final int TextAppearance_android_shadowDy = 9952;
        public static final int TextAppearance_android_shadowRadius = 9953;
        public static final int TextAppearance_android_textColor = 9954;
        public static final int TextAppearance_android_textColorHint = 9955;
        public static final int TextAppearance_android_textColorLink = 9956;
        public static final int TextAppearance_android_textFontWeight = 9957;
        public static final int TextAppearance_android_textSize = 9958;
        public static final int TextAppearance_android_textStyle = 9959;
        public static final int TextAppearance_android_typeface = 9960;
        public static final int TextAppearance_fontFamily = 9961;
        public static final int TextAppearance_fontVariationSettings = 9962;
        public static final int TextAppearance_textAllCaps = 9963;
        public static final int TextAppearance_textLocale = 9964;
        public static final int TextEffects_android_fontFamily = 9965;
        public static final int TextEffects_android_shadowColor = 9966;
        public static final int TextEffects_android_shadowDx = 9967;
        public static final int TextEffects_android_shadowDy = 9968;
        public static final int TextEffects_android_shadowRadius = 9969;
        public static final int TextEffects_android_text = 9970;
        public static final int TextEffects_android_textSize = 9971;
        public static final int TextEffects_android_textStyle = 9972;
        public static final int TextEffects_android_typeface = 9973;
        public static final int TextEffects_borderRound = 9974;
        public static final int TextEffects_borderRoundPercent = 9975;
        public static final int TextEffects_textFillColor = 9976;
        public static final int TextEffects_textOutlineColor = 9977;
        public static final int TextEffects_textOutlineThickness = 9978;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 9979;
        /**
         * TextInputLayout holds 9980 to 10046: 67 names, the largest group in this block.
         */
        public static final int TextInputLayout_android_enabled = 9980;
        public static final int TextInputLayout_android_hint = 9981;
        public static final int TextInputLayout_android_maxEms = 9982;
        public static final int TextInputLayout_android_maxWidth = 9983;
        public static final int TextInputLayout_android_minEms = 9984;
        public static final int TextInputLayout_android_minWidth = 9985;
        public static final int TextInputLayout_android_textColorHint = 9986;
        public static final int TextInputLayout_boxBackgroundColor = 9987;
        public static final int TextInputLayout_boxBackgroundMode = 9988;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 9989;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 9990;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 9991;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 9992;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 9993;
        public static final int TextInputLayout_boxStrokeColor = 9994;
        public static final int TextInputLayout_boxStrokeErrorColor = 9995;
        public static final int TextInputLayout_boxStrokeWidth = 9996;
        public static final int TextInputLayout_boxStrokeWidthFocused = 9997;
        public static final int TextInputLayout_counterEnabled = 9998;
        public static final int TextInputLayout_counterMaxLength = 9999;
        /**
         * The values cross from four digits to five here (9999 to 10000). They are plain ints, so
         * code that formats or parses them must not assume a fixed width.
         */
        public static final int TextInputLayout_counterOverflowTextAppearance = 10000;
        public static final int TextInputLayout_counterOverflowTextColor = 10001;
        public static final int TextInputLayout_counterTextAppearance = 10002;
        public static final int TextInputLayout_counterTextColor = 10003;
        public static final int TextInputLayout_endIconCheckable = 10004;
        public static final int TextInputLayout_endIconContentDescription = 10005;
        public static final int TextInputLayout_endIconDrawable = 10006;
        public static final int TextInputLayout_endIconMode = 10007;
        public static final int TextInputLayout_endIconTint = 10008;
        public static final int TextInputLayout_endIconTintMode = 10009;
        public static final int TextInputLayout_errorContentDescription = 10010;
        public static final int TextInputLayout_errorEnabled = 10011;
        public static final int TextInputLayout_errorIconDrawable = 10012;
        public static final int TextInputLayout_errorIconTint = 10013;
        public static final int TextInputLayout_errorIconTintMode = 10014;
        public static final int TextInputLayout_errorTextAppearance = 10015;
        public static final int TextInputLayout_errorTextColor = 10016;
        public static final int TextInputLayout_expandedHintEnabled = 10017;
        public static final int TextInputLayout_helperText = 10018;
        public static final int TextInputLayout_helperTextEnabled = 10019;
        public static final int TextInputLayout_helperTextTextAppearance = 10020;
        public static final int TextInputLayout_helperTextTextColor = 10021;
        public static final int TextInputLayout_hintAnimationEnabled = 10022;
        public static final int TextInputLayout_hintEnabled = 10023;
        public static final int TextInputLayout_hintTextAppearance = 10024;
        public static final int TextInputLayout_hintTextColor = 10025;
        public static final int TextInputLayout_passwordToggleContentDescription = 10026;
        public static final int TextInputLayout_passwordToggleDrawable = 10027;
        public static final int TextInputLayout_passwordToggleEnabled = 10028;
        public static final int TextInputLayout_passwordToggleTint = 10029;
        public static final int TextInputLayout_passwordToggleTintMode = 10030;
        public static final int TextInputLayout_placeholderText = 10031;
        public static final int TextInputLayout_placeholderTextAppearance = 10032;
        public static final int TextInputLayout_placeholderTextColor = 10033;
        public static final int TextInputLayout_prefixText = 10034;
        public static final int TextInputLayout_prefixTextAppearance = 10035;
        public static final int TextInputLayout_prefixTextColor = 10036;
        public static final int TextInputLayout_shapeAppearance = 10037;
        public static final int TextInputLayout_shapeAppearanceOverlay = 10038;
        public static final int TextInputLayout_startIconCheckable = 10039;
        public static final int TextInputLayout_startIconContentDescription = 10040;
        public static final int TextInputLayout_startIconDrawable = 10041;
        public static final int TextInputLayout_startIconTint = 10042;
        public static final int TextInputLayout_startIconTintMode = 10043;
        public static final int TextInputLayout_suffixText = 10044;
        public static final int TextInputLayout_suffixTextAppearance = 10045;
        public static final int TextInputLayout_suffixTextColor = 10046;
        /**
         * Declared before Theme_, but it holds 10131 to 10133, after every Theme_ value. None of
         * the names here holds a value from 10102 to 10130.
         */
        public static final int ThemeEnforcement_android_textAppearance = 10131;
        public static final int ThemeEnforcement_enforceMaterialTheme = 10132;
        public static final int ThemeEnforcement_enforceTextAppearance = 10133;
        /**
         * Theme_ holds 10047 to 10101, 55 names in declaration order. The run starts right after
         * TextInputLayout's 10046, not after ThemeEnforcement.
         */
        public static final int Theme_actionBarDivider = 10047;
        public static final int Theme_actionBarItemBackground = 10048;
        public static final int Theme_actionBarPopupTheme = 10049;
        public static final int Theme_actionBarSize = 10050;
        public static final int Theme_actionBarSplitStyle = 10051;
        public static final int Theme_actionBarStyle = 10052;
        public static final int Theme_actionBarTabBarStyle = 10053;
        public static final int Theme_actionBarTabStyle = 10054;
        public static final int Theme_actionBarTabTextStyle = 10055;
        public static final int Theme_actionBarTheme = 10056;
        public static final int Theme_actionBarWidgetTheme = 10057;
        public static final int Theme_actionButtonStyle = 10058;
        public static final int Theme_actionDropDownStyle = 10059;
        public static final int Theme_actionMenuTextAppearance = 10060;
        public static final int Theme_actionMenuTextColor = 10061;
        public static final int Theme_actionModeBackground = 10062;
        public static final int Theme_actionModeCloseButtonStyle = 10063;
        public static final int Theme_actionModeCloseDrawable = 10064;
        public static final int Theme_actionModeCopyDrawable = 10065;
        public static final int Theme_actionModeCutDrawable = 10066;
        public static final int Theme_actionModeFindDrawable = 10067;
        public static final int Theme_actionModePasteDrawable = 10068;
        public static final int Theme_actionModePopupWindowStyle = 10069;
        public static final int Theme_actionModeSelectAllDrawable = 10070;
        public static final int Theme_actionModeShareDrawable = 10071;
        public static final int Theme_actionModeSplitBackground = 10072;
        public static final int Theme_actionModeStyle = 10073;
        public static final int Theme_actionModeWebSearchDrawable = 10074;
        public static final int Theme_actionOverflowButtonStyle = 10075;
        public static final int Theme_actionOverflowMenuStyle = 10076;
        public static final int Theme_activityChooserViewStyle = 10077;
        /**
         * Theme_android_windowAnimationStyle and Theme_android_windowIsFloating (10078, 10079) sit
         * between the activity and button names, in line with the surrounding numbers.
         */
        public static final int Theme_android_windowAnimationStyle = 10078;
        public static final int Theme_android_windowIsFloating = 10079;
        public static final int Theme_buttonBarButtonStyle = 10080;
        public static final int Theme_buttonBarStyle = 10081;
        public static final int Theme_colorAccent = 10082;
        public static final int Theme_colorButtonNormal = 10083;
        public static final int Theme_colorControlActivated = 10084;
        public static final int Theme_colorControlHighlight = 10085;
        public static final int Theme_colorControlNormal = 10086;
        public static final int Theme_colorPrimary = 10087;
        public static final int Theme_colorPrimaryDark = 10088;
        public static final int Theme_colorSwitchThumbNormal = 10089;
        public static final int Theme_dividerHorizontal = 10090;
        public static final int Theme_dividerVertical = 10091;
        public static final int Theme_dropDownListViewStyle = 10092;
        public static final int Theme_dropdownListPreferredItemHeight = 10093;
        public static final int Theme_editTextBackground = 10094;
        public static final int Theme_editTextColor = 10095;
        public static final int Theme_homeAsUpIndicator = 10096;
        public static final int Theme_listChoiceBackgroundIndicator = 10097;
        public static final int Theme_listPopupWindowStyle = 10098;
        public static final int Theme_listPreferredItemHeight = 10099;
        public static final int Theme_listPreferredItemHeightLarge = 10100;
        /**
         * Last Theme_ entry, 10101. Any name added after it in this block must avoid 10131 to
         * 10133, which the ThemeEnforcement_ names already hold.
         */
        public static final int Theme_listPreferredItemHeightSmall = 10101;
    }
}
