package com.lormetra.indicators;

/**
 * Final class that only groups constants under nested holders. Every field below is a static final
 * int set from a literal, so Java treats it as a compile-time constant. Classes that use it copy
 * the number into their own bytecode, so a change here reaches them only after they are recompiled
 * too.
 */
public final class R2 {
    /**
     * Members are read as R2.styleable.NAME. Because each one is a constant expression, it can
     * serve as a switch case label or an annotation argument, where a plain field read would not
     * compile.
     */
    public static final class styleable {
        /**
         * Listed first but valued 8157, just after ActionBar_titleTextStyle (8156) and before
         * ActionMenuItemView_android_minWidth (8158). Source order is therefore not value order,
         * so never work out a value from its position in this list.
         */
        public static final int ActionBarLayout_android_layout_gravity = 8157;
        /**
         * The ActionBar_ entries run from 8128 to 8156 in steps of one, which is 29 constants.
         * 8128 is the lowest value in the class.
         */
        public static final int ActionBar_background = 8128;
        public static final int ActionBar_backgroundSplit = 8129;
        public static final int ActionBar_backgroundStacked = 8130;
        public static final int ActionBar_contentInsetEnd = 8131;
        public static final int ActionBar_contentInsetEndWithActions = 8132;
        public static final int ActionBar_contentInsetLeft = 8133;
        public static final int ActionBar_contentInsetRight = 8134;
        public static final int ActionBar_contentInsetStart = 8135;
        public static final int ActionBar_contentInsetStartWithNavigation = 8136;
        public static final int ActionBar_customNavigationLayout = 8137;
        public static final int ActionBar_displayOptions = 8138;
        public static final int ActionBar_divider = 8139;
        public static final int ActionBar_elevation = 8140;
        public static final int ActionBar_height = 8141;
        public static final int ActionBar_hideOnContentScroll = 8142;
        public static final int ActionBar_homeAsUpIndicator = 8143;
        public static final int ActionBar_homeLayout = 8144;
        public static final int ActionBar_icon = 8145;
        public static final int ActionBar_indeterminateProgressStyle = 8146;
        public static final int ActionBar_itemPadding = 8147;
        public static final int ActionBar_logo = 8148;
        public static final int ActionBar_navigationMode = 8149;
        public static final int ActionBar_popupTheme = 8150;
        public static final int ActionBar_progressBarPadding = 8151;
        public static final int ActionBar_progressBarStyle = 8152;
        public static final int ActionBar_subtitle = 8153;
        public static final int ActionBar_subtitleTextStyle = 8154;
        public static final int ActionBar_title = 8155;
        public static final int ActionBar_titleTextStyle = 8156;
        /**
         * From here on, values rise by one with each line: 8158, 8159 and onward, with no gaps and
         * no reuse.
         */
        public static final int ActionMenuItemView_android_minWidth = 8158;
        public static final int ActionMode_background = 8159;
        public static final int ActionMode_backgroundSplit = 8160;
        public static final int ActionMode_closeItemLayout = 8161;
        public static final int ActionMode_height = 8162;
        public static final int ActionMode_subtitleTextStyle = 8163;
        public static final int ActionMode_titleTextStyle = 8164;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 8165;
        public static final int ActivityChooserView_initialActivityCount = 8166;
        /**
         * AlertDialog_ continues straight on from ActivityChooserView_initialActivityCount (8166).
         * A prefix group has no block of its own and simply takes the next numbers.
         */
        public static final int AlertDialog_android_layout = 8167;
        public static final int AlertDialog_buttonIconDimen = 8168;
        public static final int AlertDialog_buttonPanelSideLayout = 8169;
        public static final int AlertDialog_listItemLayout = 8170;
        public static final int AlertDialog_listLayout = 8171;
        public static final int AlertDialog_multiChoiceItemLayout = 8172;
        public static final int AlertDialog_showTitle = 8173;
        public static final int AlertDialog_singleChoiceItemLayout = 8174;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 8175;
        public static final int AnimatedStateListDrawableCompat_android_dither = 8176;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 8177;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 8178;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 8179;
        public static final int AnimatedStateListDrawableCompat_android_visible = 8180;
        public static final int AnimatedStateListDrawableItem_android_drawable = 8181;
        public static final int AnimatedStateListDrawableItem_android_id = 8182;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 8183;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 8184;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 8185;
        public static final int AnimatedStateListDrawableTransition_android_toId = 8186;
        public static final int AppBarLayout_android_background = 8187;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 8188;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 8189;
        /**
         * AppBarLayout_elevation (8190), BottomAppBar_elevation (8388) and
         * BottomNavigationView_elevation (8400) share a suffix but not a value. The prefix is part
         * of the identity, so one cannot stand in for another.
         */
        public static final int AppBarLayout_elevation = 8190;
        public static final int AppBarLayout_expanded = 8191;
        public static final int AppBarLayout_liftOnScroll = 8192;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 8193;
        public static final int AppBarLayout_statusBarForeground = 8194;
        /**
         * The AppBarLayoutStates_ entries (8195 to 8198) sit between
         * AppBarLayout_statusBarForeground (8194) and the AppBarLayout_Layout_ entries (8199 to
         * 8201). Groups with similar prefixes therefore interleave in the numbering.
         */
        public static final int AppBarLayoutStates_state_collapsed = 8195;
        public static final int AppBarLayoutStates_state_collapsible = 8196;
        public static final int AppBarLayoutStates_state_liftable = 8197;
        public static final int AppBarLayoutStates_state_lifted = 8198;
        public static final int AppBarLayout_Layout_layout_scrollEffect = 8199;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 8200;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 8201;
        /**
         * AppCompatImageView_android_src (8202) and AppCompatImageView_srcCompat (8203) are
         * separate constants with adjacent values. Matching on one never matches the other.
         */
        public static final int AppCompatImageView_android_src = 8202;
        public static final int AppCompatImageView_srcCompat = 8203;
        public static final int AppCompatImageView_tint = 8204;
        public static final int AppCompatImageView_tintMode = 8205;
        public static final int AppCompatSeekBar_android_thumb = 8206;
        public static final int AppCompatSeekBar_tickMark = 8207;
        public static final int AppCompatSeekBar_tickMarkTint = 8208;
        public static final int AppCompatSeekBar_tickMarkTintMode = 8209;
        public static final int AppCompatTextHelper_android_drawableBottom = 8210;
        public static final int AppCompatTextHelper_android_drawableEnd = 8211;
        public static final int AppCompatTextHelper_android_drawableLeft = 8212;
        public static final int AppCompatTextHelper_android_drawableRight = 8213;
        public static final int AppCompatTextHelper_android_drawableStart = 8214;
        public static final int AppCompatTextHelper_android_drawableTop = 8215;
        public static final int AppCompatTextHelper_android_textAppearance = 8216;
        /**
         * AppCompatTextHelper_android_textAppearance (8216) and
         * AppCompatTextView_android_textAppearance (8217) differ only in prefix. Code that
         * compares against the int has to pick the one for the group it is reading.
         */
        public static final int AppCompatTextView_android_textAppearance = 8217;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 8218;
        public static final int AppCompatTextView_autoSizeMinTextSize = 8219;
        public static final int AppCompatTextView_autoSizePresetSizes = 8220;
        public static final int AppCompatTextView_autoSizeStepGranularity = 8221;
        public static final int AppCompatTextView_autoSizeTextType = 8222;
        public static final int AppCompatTextView_drawableBottomCompat = 8223;
        public static final int AppCompatTextView_drawableEndCompat = 8224;
        public static final int AppCompatTextView_drawableLeftCompat = 8225;
        public static final int AppCompatTextView_drawableRightCompat = 8226;
        public static final int AppCompatTextView_drawableStartCompat = 8227;
        public static final int AppCompatTextView_drawableTint = 8228;
        public static final int AppCompatTextView_drawableTintMode = 8229;
        public static final int AppCompatTextView_drawableTopCompat = 8230;
        public static final int AppCompatTextView_emojiCompatEnabled = 8231;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 8232;
        public static final int AppCompatTextView_fontFamily = 8233;
        public static final int AppCompatTextView_fontVariationSettings = 8234;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 8235;
        public static final int AppCompatTextView_lineHeight = 8236;
        public static final int AppCompatTextView_textAllCaps = 8237;
        public static final int AppCompatTextView_textLocale = 8238;
        /**
         * AppCompatTheme_ is the largest group, 127 constants from 8239 to 8365. An entry added
         * inside this run would shift nothing else only if it takes a value outside 8128 to 8444.
         */
        public static final int AppCompatTheme_actionBarDivider = 8239;
        public static final int AppCompatTheme_actionBarItemBackground = 8240;
        public static final int AppCompatTheme_actionBarPopupTheme = 8241;
        public static final int AppCompatTheme_actionBarSize = 8242;
        public static final int AppCompatTheme_actionBarSplitStyle = 8243;
        public static final int AppCompatTheme_actionBarStyle = 8244;
        public static final int AppCompatTheme_actionBarTabBarStyle = 8245;
        public static final int AppCompatTheme_actionBarTabStyle = 8246;
        public static final int AppCompatTheme_actionBarTabTextStyle = 8247;
        public static final int AppCompatTheme_actionBarTheme = 8248;
        public static final int AppCompatTheme_actionBarWidgetTheme = 8249;
        public static final int AppCompatTheme_actionButtonStyle = 8250;
        public static final int AppCompatTheme_actionDropDownStyle = 8251;
        public static final int AppCompatTheme_actionMenuTextAppearance = 8252;
        public static final int AppCompatTheme_actionMenuTextColor = 8253;
        public static final int AppCompatTheme_actionModeBackground = 8254;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 8255;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 8256;
        public static final int AppCompatTheme_actionModeCloseDrawable = 8257;
        public static final int AppCompatTheme_actionModeCopyDrawable = 8258;
        public static final int AppCompatTheme_actionModeCutDrawable = 8259;
        public static final int AppCompatTheme_actionModeFindDrawable = 8260;
        public static final int AppCompatTheme_actionModePasteDrawable = 8261;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 8262;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 8263;
        public static final int AppCompatTheme_actionModeShareDrawable = 8264;
        public static final int AppCompatTheme_actionModeSplitBackground = 8265;
        public static final int AppCompatTheme_actionModeStyle = 8266;
        public static final int AppCompatTheme_actionModeTheme = 8267;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 8268;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 8269;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 8270;
        public static final int AppCompatTheme_activityChooserViewStyle = 8271;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 8272;
        public static final int AppCompatTheme_alertDialogCenterButtons = 8273;
        public static final int AppCompatTheme_alertDialogStyle = 8274;
        public static final int AppCompatTheme_alertDialogTheme = 8275;
        public static final int AppCompatTheme_android_windowAnimationStyle = 8276;
        public static final int AppCompatTheme_android_windowIsFloating = 8277;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 8278;
        public static final int AppCompatTheme_borderlessButtonStyle = 8279;
        public static final int AppCompatTheme_buttonBarButtonStyle = 8280;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 8281;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 8282;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 8283;
        public static final int AppCompatTheme_buttonBarStyle = 8284;
        public static final int AppCompatTheme_buttonStyle = 8285;
        public static final int AppCompatTheme_buttonStyleSmall = 8286;
        public static final int AppCompatTheme_checkboxStyle = 8287;
        public static final int AppCompatTheme_checkedTextViewStyle = 8288;
        public static final int AppCompatTheme_colorAccent = 8289;
        public static final int AppCompatTheme_colorBackgroundFloating = 8290;
        public static final int AppCompatTheme_colorButtonNormal = 8291;
        public static final int AppCompatTheme_colorControlActivated = 8292;
        public static final int AppCompatTheme_colorControlHighlight = 8293;
        public static final int AppCompatTheme_colorControlNormal = 8294;
        public static final int AppCompatTheme_colorError = 8295;
        public static final int AppCompatTheme_colorPrimary = 8296;
        public static final int AppCompatTheme_colorPrimaryDark = 8297;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 8298;
        public static final int AppCompatTheme_controlBackground = 8299;
        public static final int AppCompatTheme_dialogCornerRadius = 8300;
        public static final int AppCompatTheme_dialogPreferredPadding = 8301;
        public static final int AppCompatTheme_dialogTheme = 8302;
        public static final int AppCompatTheme_dividerHorizontal = 8303;
        public static final int AppCompatTheme_dividerVertical = 8304;
        public static final int AppCompatTheme_dropDownListViewStyle = 8305;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 8306;
        public static final int AppCompatTheme_editTextBackground = 8307;
        public static final int AppCompatTheme_editTextColor = 8308;
        public static final int AppCompatTheme_editTextStyle = 8309;
        public static final int AppCompatTheme_homeAsUpIndicator = 8310;
        public static final int AppCompatTheme_imageButtonStyle = 8311;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 8312;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 8313;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 8314;
        public static final int AppCompatTheme_listDividerAlertDialog = 8315;
        public static final int AppCompatTheme_listMenuViewStyle = 8316;
        public static final int AppCompatTheme_listPopupWindowStyle = 8317;
        public static final int AppCompatTheme_listPreferredItemHeight = 8318;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 8319;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 8320;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 8321;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 8322;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 8323;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 8324;
        public static final int AppCompatTheme_panelBackground = 8325;
        public static final int AppCompatTheme_panelMenuListTheme = 8326;
        public static final int AppCompatTheme_panelMenuListWidth = 8327;
        public static final int AppCompatTheme_popupMenuStyle = 8328;
        public static final int AppCompatTheme_popupWindowStyle = 8329;
        public static final int AppCompatTheme_radioButtonStyle = 8330;
        public static final int AppCompatTheme_ratingBarStyle = 8331;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 8332;
        public static final int AppCompatTheme_ratingBarStyleSmall = 8333;
        public static final int AppCompatTheme_searchViewStyle = 8334;
        public static final int AppCompatTheme_seekBarStyle = 8335;
        public static final int AppCompatTheme_selectableItemBackground = 8336;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 8337;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 8338;
        public static final int AppCompatTheme_spinnerStyle = 8339;
        public static final int AppCompatTheme_switchStyle = 8340;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 8341;
        public static final int AppCompatTheme_textAppearanceListItem = 8342;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 8343;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 8344;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 8345;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 8346;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 8347;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 8348;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 8349;
        public static final int AppCompatTheme_textColorSearchUrl = 8350;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 8351;
        public static final int AppCompatTheme_toolbarStyle = 8352;
        public static final int AppCompatTheme_tooltipForegroundColor = 8353;
        public static final int AppCompatTheme_tooltipFrameBackground = 8354;
        public static final int AppCompatTheme_viewInflaterClass = 8355;
        public static final int AppCompatTheme_windowActionBar = 8356;
        public static final int AppCompatTheme_windowActionBarOverlay = 8357;
        public static final int AppCompatTheme_windowActionModeOverlay = 8358;
        public static final int AppCompatTheme_windowFixedHeightMajor = 8359;
        public static final int AppCompatTheme_windowFixedHeightMinor = 8360;
        public static final int AppCompatTheme_windowFixedWidthMajor = 8361;
        public static final int AppCompatTheme_windowFixedWidthMinor = 8362;
        public static final int AppCompatTheme_windowMinWidthMajor = 8363;
        public static final int AppCompatTheme_windowMinWidthMinor = 8364;
        public static final int AppCompatTheme_windowNoTitle = 8365;
        /**
         * Badge_ starts at 8366, directly after AppCompatTheme_windowNoTitle (8365), so the ranges
         * of neighbouring groups touch with no spare values between them.
         */
        public static final int Badge_backgroundColor = 8366;
        public static final int Badge_badgeGravity = 8367;
        public static final int Badge_badgeRadius = 8368;
        public static final int Badge_badgeTextColor = 8369;
        public static final int Badge_badgeWidePadding = 8370;
        public static final int Badge_badgeWithTextRadius = 8371;
        public static final int Badge_horizontalOffset = 8372;
        public static final int Badge_horizontalOffsetWithText = 8373;
        public static final int Badge_maxCharacterCount = 8374;
        public static final int Badge_number = 8375;
        public static final int Badge_verticalOffset = 8376;
        public static final int Badge_verticalOffsetWithText = 8377;
        public static final int BaseProgressIndicator_android_indeterminate = 8378;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 8379;
        public static final int BaseProgressIndicator_indicatorColor = 8380;
        public static final int BaseProgressIndicator_minHideDelay = 8381;
        public static final int BaseProgressIndicator_showAnimationBehavior = 8382;
        public static final int BaseProgressIndicator_showDelay = 8383;
        public static final int BaseProgressIndicator_trackColor = 8384;
        public static final int BaseProgressIndicator_trackCornerRadius = 8385;
        public static final int BaseProgressIndicator_trackThickness = 8386;
        public static final int BottomAppBar_backgroundTint = 8387;
        public static final int BottomAppBar_elevation = 8388;
        public static final int BottomAppBar_fabAlignmentMode = 8389;
        public static final int BottomAppBar_fabAnimationMode = 8390;
        public static final int BottomAppBar_fabCradleMargin = 8391;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 8392;
        public static final int BottomAppBar_fabCradleVerticalOffset = 8393;
        public static final int BottomAppBar_hideOnScroll = 8394;
        public static final int BottomAppBar_navigationIconTint = 8395;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 8396;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 8397;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 8398;
        public static final int BottomNavigationView_android_minHeight = 8399;
        public static final int BottomNavigationView_elevation = 8400;
        public static final int BottomNavigationView_itemBackground = 8401;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 8402;
        public static final int BottomNavigationView_itemIconSize = 8403;
        public static final int BottomNavigationView_itemIconTint = 8404;
        public static final int BottomNavigationView_itemTextAppearanceActive = 8405;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 8406;
        public static final int BottomNavigationView_itemTextColor = 8407;
        public static final int BottomNavigationView_labelVisibilityMode = 8408;
        public static final int BottomNavigationView_menu = 8409;
        /**
         * The BottomSheetBehavior_Layout_ entries run from 8410 to 8431, 22 constants in all. The
         * android_ and non-android_ names are interleaved in one run rather than split into two
         * ranges.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 8410;
        public static final int BottomSheetBehavior_Layout_android_maxHeight = 8411;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 8412;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 8413;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 8414;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 8415;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 8416;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 8417;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 8418;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 8419;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 8420;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 8421;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 8422;
        public static final int BottomSheetBehavior_Layout_marginLeftSystemWindowInsets = 8423;
        public static final int BottomSheetBehavior_Layout_marginRightSystemWindowInsets = 8424;
        public static final int BottomSheetBehavior_Layout_marginTopSystemWindowInsets = 8425;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 8426;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 8427;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 8428;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 8429;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 8430;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 8431;
        public static final int ButtonBarLayout_allowStacking = 8432;
        public static final int Capability_queryPatterns = 8433;
        public static final int Capability_shortcutMatchRequired = 8434;
        /**
         * CardView_android_minHeight (8435) and CardView_android_minWidth (8436) are distinct from
         * BottomNavigationView_android_minHeight (8399) and ActionMenuItemView_android_minWidth
         * (8158), even though the trailing names match.
         */
        public static final int CardView_android_minHeight = 8435;
        public static final int CardView_android_minWidth = 8436;
        public static final int CardView_cardBackgroundColor = 8437;
        public static final int CardView_cardCornerRadius = 8438;
        public static final int CardView_cardElevation = 8439;
        public static final int CardView_cardMaxElevation = 8440;
        public static final int CardView_cardPreventCornerOverlap = 8441;
        public static final int CardView_cardUseCompatPadding = 8442;
        public static final int CardView_contentPadding = 8443;
        /**
         * Highest value, 8444. The 317 constants here take each integer from 8128 to 8444 exactly
         * once. A new constant that repeated any of these values would make two names equal
         * wherever the int is compared or used as a case label; a duplicate label in one switch
         * would fail to compile.
         */
        public static final int CardView_contentPaddingBottom = 8444;
    }
}
