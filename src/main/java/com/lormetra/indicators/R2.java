/*
 * Defines integer constants under eight nested classes (styleable, style, id, drawable, color,
 * dimen, anim and attr), and nothing else: there are no methods, no instance state and no order of
 * calls. Each field is public static final int with a literal initializer, so it is a compile-time
 * constant. Javac copies its value into every class that reads it, and it can appear in switch
 * case labels and annotation element values. Callers reach a value only by qualified name, such as
 * R2.id.toolbar, and the same simple name can carry different numbers in different nested classes.
 * Because values are inlined, a changed number reaches a caller only when that caller is
 * recompiled.
 */
package com.lormetra.indicators;

/**
 * Final, so it cannot be subclassed. No constructor is declared, so javac supplies a default one,
 * but every member is a static nested class or a static constant and is read through the class
 * name, not through an instance.
 */
public final class R2 {
  /**
   * Holds the largest block of names, with values from 8128 to 10247. Entries are written in
   * decimal in some runs and in hexadecimal in others. The notation makes no difference to the int
   * that results: 0x20fd and 8445 are the same constant.
   */
  public static final class styleable {
        /**
         * Listed first because of its name, but its value of 8157 is one above
         * ActionBar_titleTextStyle (8156), which appears later in the text. The position of a line
         * is no guide to its value, so code must never derive one field from another by adding or
         * subtracting.
         */
        public static final int ActionBarLayout_android_layout_gravity = 8157;
        /**
         * The ActionBar_ names take 29 consecutive values, 8128 through 8156, assigned upward in
         * the order the names are sorted here.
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
         * The count picks up at 8158, directly after the 8157 of
         * ActionBarLayout_android_layout_gravity at the top of the class, and the ActionMode_
         * names below climb from 8159 to 8164.
         */
        public static final int ActionMenuItemView_android_minWidth = 8158;
        public static final int ActionMode_background = 8159;
        public static final int ActionMode_backgroundSplit = 8160;
        public static final int ActionMode_closeItemLayout = 8161;
        public static final int ActionMode_height = 8162;
        public static final int ActionMode_subtitleTextStyle = 8163;
        public static final int ActionMode_titleTextStyle = 8164;
        /**
         * The two ActivityChooserView_ names hold 8165 and 8166. The AlertDialog_ names that
         * follow start at 8167, so this stretch runs in text order and value order together.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 8165;
        public static final int ActivityChooserView_initialActivityCount = 8166;
        /**
         * The AlertDialog_ run covers 8167 to 8174, eight names for eight values, ending at
         * singleChoiceItemLayout just before the AnimatedStateListDrawableCompat_ names take 8175.
         */
        public static final int AlertDialog_android_layout = 8167;
        public static final int AlertDialog_buttonIconDimen = 8168;
        public static final int AlertDialog_buttonPanelSideLayout = 8169;
        public static final int AlertDialog_listItemLayout = 8170;
        public static final int AlertDialog_listLayout = 8171;
        public static final int AlertDialog_multiChoiceItemLayout = 8172;
        public static final int AlertDialog_showTitle = 8173;
        public static final int AlertDialog_singleChoiceItemLayout = 8174;
        /**
         * Three name groups that share a prefix sit back to back here: the Compat_ entries take
         * 8175 to 8180, the Item_ entries 8181 and 8182, and the Transition_ entries 8183 to 8186.
         * Each group is told apart only by its full name.
         */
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
        /**
         * The AppBarLayout_ names fill 8187 to 8194. AppBarLayoutStates_ (8195 to 8198) then comes
         * before AppBarLayout_Layout_ (8199 to 8201), because the characters are compared one by
         * one and the uppercase S sorts before the underscore.
         */
        public static final int AppBarLayout_android_background = 8187;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 8188;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 8189;
        public static final int AppBarLayout_elevation = 8190;
        public static final int AppBarLayout_expanded = 8191;
        public static final int AppBarLayout_liftOnScroll = 8192;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 8193;
        public static final int AppBarLayout_statusBarForeground = 8194;
        /**
         * These four state_ names have values 8195 to 8198, which differ from
         * R2.attr.state_collapsed (1108) and its neighbours in the attr class. A value taken from
         * one nested class cannot stand in for a value from another.
         */
        public static final int AppBarLayoutStates_state_collapsed = 8195;
        public static final int AppBarLayoutStates_state_collapsible = 8196;
        public static final int AppBarLayoutStates_state_liftable = 8197;
        public static final int AppBarLayoutStates_state_lifted = 8198;
        public static final int AppBarLayout_Layout_layout_scrollEffect = 8199;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 8200;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 8201;
        /**
         * AppCompatImageView_ (8202 to 8205) and AppCompatSeekBar_ (8206 to 8209) each hold four
         * consecutive values. Each name is paired only with its own number.
         */
        public static final int AppCompatImageView_android_src = 8202;
        public static final int AppCompatImageView_srcCompat = 8203;
        public static final int AppCompatImageView_tint = 8204;
        public static final int AppCompatImageView_tintMode = 8205;
        public static final int AppCompatSeekBar_android_thumb = 8206;
        public static final int AppCompatSeekBar_tickMark = 8207;
        public static final int AppCompatSeekBar_tickMarkTint = 8208;
        public static final int AppCompatSeekBar_tickMarkTintMode = 8209;
        /**
         * The AppCompatTextHelper_ names take 8210 to 8216.
         * AppCompatTextView_android_textAppearance on the next run is 8217, a different field from
         * AppCompatTextHelper_android_textAppearance (8216) even though the two end in the same
         * words.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 8210;
        public static final int AppCompatTextHelper_android_drawableEnd = 8211;
        public static final int AppCompatTextHelper_android_drawableLeft = 8212;
        public static final int AppCompatTextHelper_android_drawableRight = 8213;
        public static final int AppCompatTextHelper_android_drawableStart = 8214;
        public static final int AppCompatTextHelper_android_drawableTop = 8215;
        public static final int AppCompatTextHelper_android_textAppearance = 8216;
        /**
         * The AppCompatTextView_ run spans 8217 to 8238, which is 22 values for 22 names, with
         * drawable, font, line-height and locale names mixed in name order.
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
         * The AppCompatTheme_ run is the longest in this class: 127 names from 8239 to 8365. The
         * styleable Theme_ names further down reuse many of the same suffixes with other numbers;
         * for example, actionBarDivider is 8239 here and 10047 under Theme_.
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
        /**
         * The two android_ names fall between alertDialogTheme (8275) and
         * autoCompleteTextViewStyle (8278), at 8276 and 8277. Names with an android_ part are
         * sorted in with the others, not kept apart.
         */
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
         * The Badge_ names run from 8366 to 8377. BaseProgressIndicator_ takes over at 8378, and
         * the count rises by one per line across the boundary.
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
        /**
         * The BaseProgressIndicator_ names hold 8378 to 8386. The CircularProgressIndicator_ and
         * LinearProgressIndicator_ names further down carry their own values and do not continue
         * this run in the text.
         */
        public static final int BaseProgressIndicator_android_indeterminate = 8378;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 8379;
        public static final int BaseProgressIndicator_indicatorColor = 8380;
        public static final int BaseProgressIndicator_minHideDelay = 8381;
        public static final int BaseProgressIndicator_showAnimationBehavior = 8382;
        public static final int BaseProgressIndicator_showDelay = 8383;
        public static final int BaseProgressIndicator_trackColor = 8384;
        public static final int BaseProgressIndicator_trackCornerRadius = 8385;
        public static final int BaseProgressIndicator_trackThickness = 8386;
        /**
         * BottomAppBar_ takes 8387 to 8398 and BottomNavigationView_ takes 8399 to 8409.
         * BottomAppBar_elevation (8388) and BottomNavigationView_elevation (8400) are separate
         * fields despite the shared suffix.
         */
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
         * The BottomSheetBehavior_Layout_ names use 22 consecutive values, 8410 through 8431,
         * covering the android_, behavior_, margin, padding and shape names of that prefix.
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
        /**
         * Three short groups: ButtonBarLayout_allowStacking at 8432, and the two Capability_ names
         * at 8433 and 8434. The CardView_ run starts at 8435 on the line after them.
         */
        public static final int ButtonBarLayout_allowStacking = 8432;
        public static final int Capability_queryPatterns = 8433;
        public static final int Capability_shortcutMatchRequired = 8434;
        /**
         * The CardView_ names begin in decimal at 8435 and stay in decimal up to
         * contentPaddingBottom (8444). The three that follow are written in hexadecimal but
         * continue the same count.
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
        public static final int CardView_contentPaddingBottom = 8444;
    /**
     * 0x20fd is 2*4096 + 15*16 + 13 = 8445, one above CardView_contentPaddingBottom (8444). From
     * here on the hex and decimal runs join without a break; the blank lines between these entries
     * have no effect on the code.
     */
    public static final int CardView_contentPaddingLeft = 0x20fd;

    public static final int CardView_contentPaddingRight = 0x20fe;

    public static final int CardView_contentPaddingTop = 0x20ff;

    /**
     * 0x2100 is 8448, one above CardView_contentPaddingTop (0x20ff, 8447). The ten Carousel_ names
     * cover 8448 to 0x2109 (8457).
     */
    public static final int Carousel_carousel_backwardTransition = 0x2100;

    public static final int Carousel_carousel_emptyViewsBehavior = 0x2101;

    public static final int Carousel_carousel_firstView = 0x2102;

    public static final int Carousel_carousel_forwardTransition = 0x2103;

    public static final int Carousel_carousel_infinite = 0x2104;

    public static final int Carousel_carousel_nextState = 0x2105;

    public static final int Carousel_carousel_previousState = 0x2106;

    public static final int Carousel_carousel_touchUpMode = 0x2107;

    public static final int Carousel_carousel_touchUp_dampeningFactor = 0x2108;

    public static final int Carousel_carousel_touchUp_velocityThreshold = 0x2109;

    /**
     * The CheckedTextView_ names take 0x210a to 0x210d, which is 8458 to 8461. The next value in
     * sequence, 0x210e (8462), belongs to Chip_android_checkable, not to the ChipGroup_ line that
     * directly follows.
     */
    public static final int CheckedTextView_android_checkMark = 0x210a;

    public static final int CheckedTextView_checkMarkCompat = 0x210b;

    public static final int CheckedTextView_checkMarkTint = 0x210c;

    public static final int CheckedTextView_checkMarkTintMode = 0x210d;

    /**
     * ChipGroup_ comes before Chip_ in the text, but its values come after: 0x2138 is 8504, one
     * above Chip_textStartPadding (0x2137, 8503). The seven ChipGroup_ names run from 8504 to
     * 0x213e (8510).
     */
    public static final int ChipGroup_checkedChip = 0x2138;

    public static final int ChipGroup_chipSpacing = 0x2139;

    public static final int ChipGroup_chipSpacingHorizontal = 0x213a;

    public static final int ChipGroup_chipSpacingVertical = 0x213b;

    public static final int ChipGroup_selectionRequired = 0x213c;

    public static final int ChipGroup_singleLine = 0x213d;

    public static final int ChipGroup_singleSelection = 0x213e;

    /**
     * The Chip_ run starts at 0x210e (8462) and holds 42 names up to 0x2137 (8503). That is why
     * the ChipGroup_ names listed above it carry larger numbers.
     */
    public static final int Chip_android_checkable = 0x210e;

    public static final int Chip_android_ellipsize = 0x210f;

    public static final int Chip_android_maxWidth = 0x2110;

    public static final int Chip_android_text = 0x2111;

    public static final int Chip_android_textAppearance = 0x2112;

    public static final int Chip_android_textColor = 0x2113;

    public static final int Chip_android_textSize = 0x2114;

    public static final int Chip_checkedIcon = 0x2115;

    public static final int Chip_checkedIconEnabled = 0x2116;

    public static final int Chip_checkedIconTint = 0x2117;

    public static final int Chip_checkedIconVisible = 0x2118;

    public static final int Chip_chipBackgroundColor = 0x2119;

    public static final int Chip_chipCornerRadius = 0x211a;

    public static final int Chip_chipEndPadding = 0x211b;

    public static final int Chip_chipIcon = 0x211c;

    public static final int Chip_chipIconEnabled = 0x211d;

    public static final int Chip_chipIconSize = 0x211e;

    public static final int Chip_chipIconTint = 0x211f;

    public static final int Chip_chipIconVisible = 0x2120;

    public static final int Chip_chipMinHeight = 0x2121;

    public static final int Chip_chipMinTouchTargetSize = 0x2122;

    public static final int Chip_chipStartPadding = 0x2123;

    public static final int Chip_chipStrokeColor = 0x2124;

    public static final int Chip_chipStrokeWidth = 0x2125;

    public static final int Chip_chipSurfaceColor = 0x2126;

    public static final int Chip_closeIcon = 0x2127;

    public static final int Chip_closeIconEnabled = 0x2128;

    public static final int Chip_closeIconEndPadding = 0x2129;

    public static final int Chip_closeIconSize = 0x212a;

    public static final int Chip_closeIconStartPadding = 0x212b;

    public static final int Chip_closeIconTint = 0x212c;

    public static final int Chip_closeIconVisible = 0x212d;

    public static final int Chip_ensureMinTouchTargetSize = 0x212e;

    public static final int Chip_hideMotionSpec = 0x212f;

    public static final int Chip_iconEndPadding = 0x2130;

    public static final int Chip_iconStartPadding = 0x2131;

    public static final int Chip_rippleColor = 0x2132;

    public static final int Chip_shapeAppearance = 0x2133;

    public static final int Chip_shapeAppearanceOverlay = 0x2134;

    public static final int Chip_showMotionSpec = 0x2135;

    public static final int Chip_textEndPadding = 0x2136;

    public static final int Chip_textStartPadding = 0x2137;

    /**
     * The ChipsView_ names pick up at 0x213f (8511), one past ChipGroup_singleSelection (0x213e,
     * 8510), and run for 19 names to 0x2151 (8529). The cv_ part of each name is kept as written.
     */
    public static final int ChipsView_cv_bg_color = 0x213f;

    public static final int ChipsView_cv_bg_color_clicked = 0x2140;

    public static final int ChipsView_cv_bg_color_error_clicked = 0x2141;

    public static final int ChipsView_cv_bg_color_indelible = 0x2142;

    public static final int ChipsView_cv_chips_margin = 0x2143;

    public static final int ChipsView_cv_color = 0x2144;

    public static final int ChipsView_cv_color_clicked = 0x2145;

    public static final int ChipsView_cv_color_error_clicked = 0x2146;

    public static final int ChipsView_cv_dialog_error_msg = 0x2147;

    public static final int ChipsView_cv_icon_delete = 0x2148;

    public static final int ChipsView_cv_icon_placeholder = 0x2149;

    public static final int ChipsView_cv_icon_placeholder_tint = 0x214a;

    public static final int ChipsView_cv_max_height = 0x214b;

    public static final int ChipsView_cv_text_color = 0x214c;

    public static final int ChipsView_cv_text_color_clicked = 0x214d;

    public static final int ChipsView_cv_text_color_error_clicked = 0x214e;

    public static final int ChipsView_cv_text_color_indelible = 0x214f;

    public static final int ChipsView_cv_text_hint = 0x2150;

    public static final int ChipsView_cv_vertical_spacing = 0x2151;

    /**
     * The CircleProgressView_ names continue from 0x2152 (8530) to 0x2176 (8566), 37 values in
     * all. The barColor1, barColor2 and barColor3 variants are three separate consecutive fields.
     */
    public static final int CircleProgressView_cpv_autoTextColor = 0x2152;

    public static final int CircleProgressView_cpv_autoTextSize = 0x2153;

    public static final int CircleProgressView_cpv_barColor = 0x2154;

    public static final int CircleProgressView_cpv_barColor1 = 0x2155;

    public static final int CircleProgressView_cpv_barColor2 = 0x2156;

    public static final int CircleProgressView_cpv_barColor3 = 0x2157;

    public static final int CircleProgressView_cpv_barWidth = 0x2158;

    public static final int CircleProgressView_cpv_blockCount = 0x2159;

    public static final int CircleProgressView_cpv_blockScale = 0x215a;

    public static final int CircleProgressView_cpv_contourColor = 0x215b;

    public static final int CircleProgressView_cpv_contourSize = 0x215c;

    public static final int CircleProgressView_cpv_decimalFormat = 0x215d;

    public static final int CircleProgressView_cpv_fillColor = 0x215e;

    public static final int CircleProgressView_cpv_maxValue = 0x215f;

    public static final int CircleProgressView_cpv_rimColor = 0x2160;

    public static final int CircleProgressView_cpv_rimWidth = 0x2161;

    public static final int CircleProgressView_cpv_seekMode = 0x2162;

    public static final int CircleProgressView_cpv_showTextInSpinningMode = 0x2163;

    public static final int CircleProgressView_cpv_showUnit = 0x2164;

    public static final int CircleProgressView_cpv_spinBarLength = 0x2165;

    public static final int CircleProgressView_cpv_spinColor = 0x2166;

    public static final int CircleProgressView_cpv_spinSpeed = 0x2167;

    public static final int CircleProgressView_cpv_startAngle = 0x2168;

    public static final int CircleProgressView_cpv_text = 0x2169;

    public static final int CircleProgressView_cpv_textColor = 0x216a;

    public static final int CircleProgressView_cpv_textMode = 0x216b;

    public static final int CircleProgressView_cpv_textScale = 0x216c;

    public static final int CircleProgressView_cpv_textSize = 0x216d;

    public static final int CircleProgressView_cpv_textTypeface = 0x216e;

    public static final int CircleProgressView_cpv_unit = 0x216f;

    public static final int CircleProgressView_cpv_unitColor = 0x2170;

    public static final int CircleProgressView_cpv_unitPosition = 0x2171;

    public static final int CircleProgressView_cpv_unitScale = 0x2172;

    public static final int CircleProgressView_cpv_unitSize = 0x2173;

    public static final int CircleProgressView_cpv_unitToTextScale = 0x2174;

    public static final int CircleProgressView_cpv_unitTypeface = 0x2175;

    public static final int CircleProgressView_cpv_value = 0x2176;

    /**
     * Three CircularProgressIndicator_ names take 0x2177 to 0x2179 (8567 to 8569). The names that
     * differ from BaseProgressIndicator_ ones still carry their own numbers.
     */
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 0x2177;

    public static final int CircularProgressIndicator_indicatorInset = 0x2178;

    public static final int CircularProgressIndicator_indicatorSize = 0x2179;

    /**
     * ClockFaceView_ uses 0x217a and 0x217b (8570, 8571), and ClockHandView_ uses 0x217c to 0x217e
     * (8572 to 8574). ClockHandView_materialCircleRadius is a different field from
     * RadialViewGroup_materialCircleRadius (9773).
     */
    public static final int ClockFaceView_clockFaceBackgroundColor = 0x217a;

    public static final int ClockFaceView_clockNumberTextColor = 0x217b;

    public static final int ClockHandView_clockHandColor = 0x217c;

    public static final int ClockHandView_materialCircleRadius = 0x217d;

    public static final int ClockHandView_selectorSize = 0x217e;

    /**
     * The CollapsingToolbarLayout_ names go from 0x217f (8575) to 0x2195 (8597). The two
     * CollapsingToolbarLayout_Layout_ names then take 0x2196 and 0x2197 (8598, 8599).
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0x217f;

    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 0x2180;

    public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 0x2181;

    public static final int CollapsingToolbarLayout_contentScrim = 0x2182;

    public static final int CollapsingToolbarLayout_expandedTitleGravity = 0x2183;

    public static final int CollapsingToolbarLayout_expandedTitleMargin = 0x2184;

    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 0x2185;

    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 0x2186;

    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 0x2187;

    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 0x2188;

    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 0x2189;

    public static final int CollapsingToolbarLayout_expandedTitleTextColor = 0x218a;

    public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 0x218b;

    public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 0x218c;

    public static final int CollapsingToolbarLayout_maxLines = 0x218d;

    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 0x218e;

    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 0x218f;

    public static final int CollapsingToolbarLayout_statusBarScrim = 0x2190;

    public static final int CollapsingToolbarLayout_title = 0x2191;

    public static final int CollapsingToolbarLayout_titleCollapseMode = 0x2192;

    public static final int CollapsingToolbarLayout_titleEnabled = 0x2193;

    public static final int CollapsingToolbarLayout_titlePositionInterpolator = 0x2194;

    public static final int CollapsingToolbarLayout_toolbarId = 0x2195;

    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x2196;

    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x2197;

    /**
     * ColorStateListItem_ has both alpha and android_alpha, and both lStar and android_lStar. They
     * are four distinct fields at 0x2198, 0x2199, 0x219c and 0x219b (8600, 8601, 8604, 8603).
     */
    public static final int ColorStateListItem_alpha = 0x2198;

    public static final int ColorStateListItem_android_alpha = 0x2199;

    public static final int ColorStateListItem_android_color = 0x219a;

    public static final int ColorStateListItem_android_lStar = 0x219b;

    public static final int ColorStateListItem_lStar = 0x219c;

    /**
     * CompatTextView_textAllCaps is 0x219d (8605). The CompoundButton_ names after it take 0x219e
     * to 0x21a1 (8606 to 8609), and 8609 is the value that Constraint_android_alpha further down
     * follows.
     */
    public static final int CompatTextView_textAllCaps = 0x219d;

    public static final int CompoundButton_android_button = 0x219e;

    public static final int CompoundButton_buttonCompat = 0x219f;

    public static final int CompoundButton_buttonTint = 0x21a0;

    public static final int CompoundButton_buttonTintMode = 0x21a1;

    /**
     * 0x221f is 8192 + 2*256 + 16 + 15 = 8735. This value is not one above the previous line
     * (8609), so code must look each constant up by name rather than count from a neighbour.
     */
    public static final int ConstraintLayout_Layout_android_elevation = 0x221f;

    public static final int ConstraintLayout_Layout_android_layout_height = 0x2220;

    public static final int ConstraintLayout_Layout_android_layout_margin = 0x2221;

    public static final int ConstraintLayout_Layout_android_layout_marginBottom = 0x2222;

    public static final int ConstraintLayout_Layout_android_layout_marginEnd = 0x2223;

    public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 0x2224;

    public static final int ConstraintLayout_Layout_android_layout_marginLeft = 0x2225;

    public static final int ConstraintLayout_Layout_android_layout_marginRight = 0x2226;

    public static final int ConstraintLayout_Layout_android_layout_marginStart = 0x2227;

    public static final int ConstraintLayout_Layout_android_layout_marginTop = 0x2228;

    public static final int ConstraintLayout_Layout_android_layout_marginVertical = 0x2229;

    public static final int ConstraintLayout_Layout_android_layout_width = 0x222a;

    public static final int ConstraintLayout_Layout_android_maxHeight = 0x222b;

    public static final int ConstraintLayout_Layout_android_maxWidth = 0x222c;

    public static final int ConstraintLayout_Layout_android_minHeight = 0x222d;

    public static final int ConstraintLayout_Layout_android_minWidth = 0x222e;

    public static final int ConstraintLayout_Layout_android_orientation = 0x222f;

    public static final int ConstraintLayout_Layout_android_padding = 0x2230;

    public static final int ConstraintLayout_Layout_android_paddingBottom = 0x2231;

    public static final int ConstraintLayout_Layout_android_paddingEnd = 0x2232;

    public static final int ConstraintLayout_Layout_android_paddingLeft = 0x2233;

    public static final int ConstraintLayout_Layout_android_paddingRight = 0x2234;

    public static final int ConstraintLayout_Layout_android_paddingStart = 0x2235;

    public static final int ConstraintLayout_Layout_android_paddingTop = 0x2236;

    public static final int ConstraintLayout_Layout_android_visibility = 0x2237;

    /**
     * The Layout names without android_ continue the same hexadecimal run:
     * barrierAllowsGoneWidgets is 0x2238 (8760), one above android_visibility (0x2237, 8759).
     */
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 0x2238;

    public static final int ConstraintLayout_Layout_barrierDirection = 0x2239;

    public static final int ConstraintLayout_Layout_barrierMargin = 0x223a;

    public static final int ConstraintLayout_Layout_chainUseRtl = 0x223b;

    public static final int ConstraintLayout_Layout_circularflow_angles = 0x223c;

    public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 0x223d;

    public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 0x223e;

    public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 0x223f;

    public static final int ConstraintLayout_Layout_circularflow_viewCenter = 0x2240;

    public static final int ConstraintLayout_Layout_constraintSet = 0x2241;

    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 0x2242;

    public static final int ConstraintLayout_Layout_constraint_referenced_tags = 0x2243;

    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 0x2244;

    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 0x2245;

    public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 0x2246;

    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 0x2247;

    public static final int ConstraintLayout_Layout_flow_horizontalAlign = 0x2248;

    public static final int ConstraintLayout_Layout_flow_horizontalBias = 0x2249;

    public static final int ConstraintLayout_Layout_flow_horizontalGap = 0x224a;

    public static final int ConstraintLayout_Layout_flow_horizontalStyle = 0x224b;

    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 0x224c;

    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 0x224d;

    public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 0x224e;

    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 0x224f;

    public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 0x2250;

    public static final int ConstraintLayout_Layout_flow_verticalAlign = 0x2251;

    public static final int ConstraintLayout_Layout_flow_verticalBias = 0x2252;

    public static final int ConstraintLayout_Layout_flow_verticalGap = 0x2253;

    public static final int ConstraintLayout_Layout_flow_verticalStyle = 0x2254;

    public static final int ConstraintLayout_Layout_flow_wrapMode = 0x2255;

    public static final int ConstraintLayout_Layout_guidelineUseRtl = 0x2256;

    public static final int ConstraintLayout_Layout_layoutDescription = 0x2257;

    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 0x2258;

    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 0x2259;

    /**
     * Each constraint side in this run has its own creator, toX and toY names with separate
     * values. For example, constraintBaseline_creator is 0x225a (8794) and
     * constraintBaseline_toBaselineOf is 0x225b (8795).
     */
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 0x225a;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 0x225b;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 0x225c;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 0x225d;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 0x225e;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 0x225f;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 0x2260;

    public static final int ConstraintLayout_Layout_layout_constraintCircle = 0x2261;

    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 0x2262;

    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 0x2263;

    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 0x2264;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 0x2265;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 0x2266;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 0x2267;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 0x2268;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 0x2269;

    public static final int ConstraintLayout_Layout_layout_constraintHeight = 0x226a;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 0x226b;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 0x226c;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 0x226d;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 0x226e;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 0x226f;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 0x2270;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 0x2271;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 0x2272;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 0x2273;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 0x2274;

    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 0x2275;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 0x2276;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 0x2277;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 0x2278;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 0x2279;

    public static final int ConstraintLayout_Layout_layout_constraintTag = 0x227a;

    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 0x227b;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 0x227c;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 0x227d;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 0x227e;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 0x227f;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 0x2280;

    public static final int ConstraintLayout_Layout_layout_constraintWidth = 0x2281;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 0x2282;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 0x2283;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 0x2284;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 0x2285;

    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 0x2286;

    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 0x2287;

    /**
     * The layout_goneMargin names take 0x2288 to 0x228e (8840 to 8846), one for each of Baseline,
     * Bottom, End, Left, Right, Start and Top.
     */
    public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 0x2288;

    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 0x2289;

    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x228a;

    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x228b;

    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x228c;

    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x228d;

    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x228e;

    public static final int ConstraintLayout_Layout_layout_marginBaseline = 0x228f;

    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x2290;

    /**
     * 0x2291 (8849) closes the ConstraintLayout_Layout_ run. The ReactiveGuide_ names take 0x2292
     * to 0x2295 (8850 to 8853), and the two placeholder names take 0x2296 and 0x2297.
     */
    public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 0x2291;

    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 0x2292;

    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 0x2293;

    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 0x2294;

    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 0x2295;

    public static final int ConstraintLayout_placeholder_content = 0x2296;

    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 0x2297;

    /**
     * The ConstraintOverride_ names start at 0x2298 (8856) and reach 0x22a8 (8872) at
     * android_rotation. The rest of the ConstraintOverride_ names, from android_rotationX on,
     * appear in decimal after the Constraint_ block that is placed in between.
     */
    public static final int ConstraintOverride_android_alpha = 0x2298;

    public static final int ConstraintOverride_android_elevation = 0x2299;

    public static final int ConstraintOverride_android_id = 0x229a;

    public static final int ConstraintOverride_android_layout_height = 0x229b;

    public static final int ConstraintOverride_android_layout_marginBottom = 0x229c;

    public static final int ConstraintOverride_android_layout_marginEnd = 0x229d;

    public static final int ConstraintOverride_android_layout_marginLeft = 0x229e;

    public static final int ConstraintOverride_android_layout_marginRight = 0x229f;

    public static final int ConstraintOverride_android_layout_marginStart = 0x22a0;

    public static final int ConstraintOverride_android_layout_marginTop = 0x22a1;

    public static final int ConstraintOverride_android_layout_width = 0x22a2;

    public static final int ConstraintOverride_android_maxHeight = 0x22a3;

    public static final int ConstraintOverride_android_maxWidth = 0x22a4;

    public static final int ConstraintOverride_android_minHeight = 0x22a5;

    public static final int ConstraintOverride_android_minWidth = 0x22a6;

    public static final int ConstraintOverride_android_orientation = 0x22a7;

    public static final int ConstraintOverride_android_rotation = 0x22a8;
        /**
         * The file returns to decimal here. 8610 is one above CompoundButton_buttonTintMode
         * (0x21a1 = 8609), not above the 0x22a8 on the previous line, so text order and value
         * order part again.
         */
        public static final int Constraint_android_alpha = 8610;
        public static final int Constraint_android_elevation = 8611;
        public static final int Constraint_android_id = 8612;
        public static final int Constraint_android_layout_height = 8613;
        public static final int Constraint_android_layout_marginBottom = 8614;
        public static final int Constraint_android_layout_marginEnd = 8615;
        public static final int Constraint_android_layout_marginLeft = 8616;
        public static final int Constraint_android_layout_marginRight = 8617;
        public static final int Constraint_android_layout_marginStart = 8618;
        public static final int Constraint_android_layout_marginTop = 8619;
        public static final int Constraint_android_layout_width = 8620;
        public static final int Constraint_android_maxHeight = 8621;
        public static final int Constraint_android_maxWidth = 8622;
        public static final int Constraint_android_minHeight = 8623;
        public static final int Constraint_android_minWidth = 8624;
        public static final int Constraint_android_orientation = 8625;
        public static final int Constraint_android_rotation = 8626;
        public static final int Constraint_android_rotationX = 8627;
        public static final int Constraint_android_rotationY = 8628;
        public static final int Constraint_android_scaleX = 8629;
        public static final int Constraint_android_scaleY = 8630;
        public static final int Constraint_android_transformPivotX = 8631;
        public static final int Constraint_android_transformPivotY = 8632;
        public static final int Constraint_android_translationX = 8633;
        public static final int Constraint_android_translationY = 8634;
        public static final int Constraint_android_translationZ = 8635;
        public static final int Constraint_android_visibility = 8636;
        /**
         * Both animateRelativeTo (8638) and animate_relativeTo (8639) exist as separate fields.
         * The two names differ only by an underscore and must not be swapped.
         */
        public static final int Constraint_animateCircleAngleTo = 8637;
        public static final int Constraint_animateRelativeTo = 8638;
        public static final int Constraint_animate_relativeTo = 8639;
        public static final int Constraint_barrierAllowsGoneWidgets = 8640;
        public static final int Constraint_barrierDirection = 8641;
        public static final int Constraint_barrierMargin = 8642;
        public static final int Constraint_chainUseRtl = 8643;
        public static final int Constraint_constraint_referenced_ids = 8644;
        public static final int Constraint_constraint_referenced_tags = 8645;
        public static final int Constraint_drawPath = 8646;
        public static final int Constraint_flow_firstHorizontalBias = 8647;
        public static final int Constraint_flow_firstHorizontalStyle = 8648;
        public static final int Constraint_flow_firstVerticalBias = 8649;
        public static final int Constraint_flow_firstVerticalStyle = 8650;
        public static final int Constraint_flow_horizontalAlign = 8651;
        public static final int Constraint_flow_horizontalBias = 8652;
        public static final int Constraint_flow_horizontalGap = 8653;
        public static final int Constraint_flow_horizontalStyle = 8654;
        public static final int Constraint_flow_lastHorizontalBias = 8655;
        public static final int Constraint_flow_lastHorizontalStyle = 8656;
        public static final int Constraint_flow_lastVerticalBias = 8657;
        public static final int Constraint_flow_lastVerticalStyle = 8658;
        public static final int Constraint_flow_maxElementsWrap = 8659;
        public static final int Constraint_flow_verticalAlign = 8660;
        public static final int Constraint_flow_verticalBias = 8661;
        public static final int Constraint_flow_verticalGap = 8662;
        public static final int Constraint_flow_verticalStyle = 8663;
        public static final int Constraint_flow_wrapMode = 8664;
        public static final int Constraint_guidelineUseRtl = 8665;
        /**
         * The Constraint_layout_ names run from 8666 upward in name order. Every constraint side,
         * such as Baseline, Bottom, End, Left, Right, Start and Top, gets its own consecutive
         * values.
         */
        public static final int Constraint_layout_constrainedHeight = 8666;
        public static final int Constraint_layout_constrainedWidth = 8667;
        public static final int Constraint_layout_constraintBaseline_creator = 8668;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 8669;
        public static final int Constraint_layout_constraintBaseline_toBottomOf = 8670;
        public static final int Constraint_layout_constraintBaseline_toTopOf = 8671;
        public static final int Constraint_layout_constraintBottom_creator = 8672;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 8673;
        public static final int Constraint_layout_constraintBottom_toTopOf = 8674;
        public static final int Constraint_layout_constraintCircle = 8675;
        public static final int Constraint_layout_constraintCircleAngle = 8676;
        public static final int Constraint_layout_constraintCircleRadius = 8677;
        public static final int Constraint_layout_constraintDimensionRatio = 8678;
        public static final int Constraint_layout_constraintEnd_toEndOf = 8679;
        public static final int Constraint_layout_constraintEnd_toStartOf = 8680;
        public static final int Constraint_layout_constraintGuide_begin = 8681;
        public static final int Constraint_layout_constraintGuide_end = 8682;
        public static final int Constraint_layout_constraintGuide_percent = 8683;
        public static final int Constraint_layout_constraintHeight = 8684;
        public static final int Constraint_layout_constraintHeight_default = 8685;
        public static final int Constraint_layout_constraintHeight_max = 8686;
        public static final int Constraint_layout_constraintHeight_min = 8687;
        public static final int Constraint_layout_constraintHeight_percent = 8688;
        public static final int Constraint_layout_constraintHorizontal_bias = 8689;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 8690;
        public static final int Constraint_layout_constraintHorizontal_weight = 8691;
        public static final int Constraint_layout_constraintLeft_creator = 8692;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 8693;
        public static final int Constraint_layout_constraintLeft_toRightOf = 8694;
        public static final int Constraint_layout_constraintRight_creator = 8695;
        public static final int Constraint_layout_constraintRight_toLeftOf = 8696;
        public static final int Constraint_layout_constraintRight_toRightOf = 8697;
        public static final int Constraint_layout_constraintStart_toEndOf = 8698;
        public static final int Constraint_layout_constraintStart_toStartOf = 8699;
        public static final int Constraint_layout_constraintTag = 8700;
        public static final int Constraint_layout_constraintTop_creator = 8701;
        public static final int Constraint_layout_constraintTop_toBottomOf = 8702;
        public static final int Constraint_layout_constraintTop_toTopOf = 8703;
        public static final int Constraint_layout_constraintVertical_bias = 8704;
        public static final int Constraint_layout_constraintVertical_chainStyle = 8705;
        public static final int Constraint_layout_constraintVertical_weight = 8706;
        public static final int Constraint_layout_constraintWidth = 8707;
        public static final int Constraint_layout_constraintWidth_default = 8708;
        public static final int Constraint_layout_constraintWidth_max = 8709;
        public static final int Constraint_layout_constraintWidth_min = 8710;
        public static final int Constraint_layout_constraintWidth_percent = 8711;
        public static final int Constraint_layout_editor_absoluteX = 8712;
        public static final int Constraint_layout_editor_absoluteY = 8713;
        /**
         * Constraint_layout_goneMarginBaseline, at 8714, is the last Constraint_ value. The next
         * line jumps to 8873, so no Constraint_ number follows this one.
         */
        public static final int Constraint_layout_goneMarginBaseline = 8714;
        /**
         * 8873 is one above ConstraintOverride_android_rotation (0x22a8 = 8872), so the
         * ConstraintOverride_ run continues numerically across the Constraint_ block between them
         * and goes on to 8963.
         */
        public static final int ConstraintOverride_android_rotationX = 8873;
        public static final int ConstraintOverride_android_rotationY = 8874;
        public static final int ConstraintOverride_android_scaleX = 8875;
        public static final int ConstraintOverride_android_scaleY = 8876;
        public static final int ConstraintOverride_android_transformPivotX = 8877;
        public static final int ConstraintOverride_android_transformPivotY = 8878;
        public static final int ConstraintOverride_android_translationX = 8879;
        public static final int ConstraintOverride_android_translationY = 8880;
        public static final int ConstraintOverride_android_translationZ = 8881;
        public static final int ConstraintOverride_android_visibility = 8882;
        public static final int ConstraintOverride_animateCircleAngleTo = 8883;
        public static final int ConstraintOverride_animateRelativeTo = 8884;
        public static final int ConstraintOverride_barrierAllowsGoneWidgets = 8885;
        public static final int ConstraintOverride_barrierDirection = 8886;
        public static final int ConstraintOverride_barrierMargin = 8887;
        public static final int ConstraintOverride_chainUseRtl = 8888;
        public static final int ConstraintOverride_constraint_referenced_ids = 8889;
        public static final int ConstraintOverride_drawPath = 8890;
        public static final int ConstraintOverride_flow_firstHorizontalBias = 8891;
        public static final int ConstraintOverride_flow_firstHorizontalStyle = 8892;
        public static final int ConstraintOverride_flow_firstVerticalBias = 8893;
        public static final int ConstraintOverride_flow_firstVerticalStyle = 8894;
        public static final int ConstraintOverride_flow_horizontalAlign = 8895;
        public static final int ConstraintOverride_flow_horizontalBias = 8896;
        public static final int ConstraintOverride_flow_horizontalGap = 8897;
        public static final int ConstraintOverride_flow_horizontalStyle = 8898;
        public static final int ConstraintOverride_flow_lastHorizontalBias = 8899;
        public static final int ConstraintOverride_flow_lastHorizontalStyle = 8900;
        public static final int ConstraintOverride_flow_lastVerticalBias = 8901;
        public static final int ConstraintOverride_flow_lastVerticalStyle = 8902;
        public static final int ConstraintOverride_flow_maxElementsWrap = 8903;
        public static final int ConstraintOverride_flow_verticalAlign = 8904;
        public static final int ConstraintOverride_flow_verticalBias = 8905;
        public static final int ConstraintOverride_flow_verticalGap = 8906;
        public static final int ConstraintOverride_flow_verticalStyle = 8907;
        public static final int ConstraintOverride_flow_wrapMode = 8908;
        public static final int ConstraintOverride_guidelineUseRtl = 8909;
        public static final int ConstraintOverride_layout_constrainedHeight = 8910;
        public static final int ConstraintOverride_layout_constrainedWidth = 8911;
        public static final int ConstraintOverride_layout_constraintBaseline_creator = 8912;
        /**
         * Unlike the Constraint_ and ConstraintSet_ runs, ConstraintOverride_ has creator names
         * but no toX/toY names. So layout_constraintBottom_creator is 8913, directly after
         * layout_constraintBaseline_creator (8912).
         */
        public static final int ConstraintOverride_layout_constraintBottom_creator = 8913;
        public static final int ConstraintOverride_layout_constraintCircleAngle = 8914;
        public static final int ConstraintOverride_layout_constraintCircleRadius = 8915;
        public static final int ConstraintOverride_layout_constraintDimensionRatio = 8916;
        public static final int ConstraintOverride_layout_constraintGuide_begin = 8917;
        public static final int ConstraintOverride_layout_constraintGuide_end = 8918;
        public static final int ConstraintOverride_layout_constraintGuide_percent = 8919;
        public static final int ConstraintOverride_layout_constraintHeight = 8920;
        public static final int ConstraintOverride_layout_constraintHeight_default = 8921;
        public static final int ConstraintOverride_layout_constraintHeight_max = 8922;
        public static final int ConstraintOverride_layout_constraintHeight_min = 8923;
        public static final int ConstraintOverride_layout_constraintHeight_percent = 8924;
        public static final int ConstraintOverride_layout_constraintHorizontal_bias = 8925;
        public static final int ConstraintOverride_layout_constraintHorizontal_chainStyle = 8926;
        public static final int ConstraintOverride_layout_constraintHorizontal_weight = 8927;
        public static final int ConstraintOverride_layout_constraintLeft_creator = 8928;
        public static final int ConstraintOverride_layout_constraintRight_creator = 8929;
        public static final int ConstraintOverride_layout_constraintTag = 8930;
        public static final int ConstraintOverride_layout_constraintTop_creator = 8931;
        public static final int ConstraintOverride_layout_constraintVertical_bias = 8932;
        public static final int ConstraintOverride_layout_constraintVertical_chainStyle = 8933;
        public static final int ConstraintOverride_layout_constraintVertical_weight = 8934;
        public static final int ConstraintOverride_layout_constraintWidth = 8935;
        public static final int ConstraintOverride_layout_constraintWidth_default = 8936;
        public static final int ConstraintOverride_layout_constraintWidth_max = 8937;
        public static final int ConstraintOverride_layout_constraintWidth_min = 8938;
        public static final int ConstraintOverride_layout_constraintWidth_percent = 8939;
        public static final int ConstraintOverride_layout_editor_absoluteX = 8940;
        public static final int ConstraintOverride_layout_editor_absoluteY = 8941;
        public static final int ConstraintOverride_layout_goneMarginBaseline = 8942;
        public static final int ConstraintOverride_layout_goneMarginBottom = 8943;
        public static final int ConstraintOverride_layout_goneMarginEnd = 8944;
        public static final int ConstraintOverride_layout_goneMarginLeft = 8945;
        public static final int ConstraintOverride_layout_goneMarginRight = 8946;
        public static final int ConstraintOverride_layout_goneMarginStart = 8947;
        public static final int ConstraintOverride_layout_goneMarginTop = 8948;
        public static final int ConstraintOverride_layout_marginBaseline = 8949;
        public static final int ConstraintOverride_layout_wrapBehaviorInParent = 8950;
        /**
         * The motion, pivot, quantize and transition names at the end of the ConstraintOverride_
         * run hold 8951 to 8963. visibilityMode is 8963, while PropertySet_visibilityMode is 9772
         * and R2.attr.visibilityMode is 1329.
         */
        public static final int ConstraintOverride_motionProgress = 8951;
        public static final int ConstraintOverride_motionStagger = 8952;
        public static final int ConstraintOverride_motionTarget = 8953;
        public static final int ConstraintOverride_pathMotionArc = 8954;
        public static final int ConstraintOverride_pivotAnchor = 8955;
        public static final int ConstraintOverride_polarRelativeTo = 8956;
        public static final int ConstraintOverride_quantizeMotionInterpolator = 8957;
        public static final int ConstraintOverride_quantizeMotionPhase = 8958;
        public static final int ConstraintOverride_quantizeMotionSteps = 8959;
        public static final int ConstraintOverride_transformPivotTarget = 8960;
        public static final int ConstraintOverride_transitionEasing = 8961;
        public static final int ConstraintOverride_transitionPathRotate = 8962;
        public static final int ConstraintOverride_visibilityMode = 8963;
        /**
         * The ConstraintSet_ run follows straight on from 8963 and holds 123 values, from 8964 to
         * 9086. It includes android_pivotX and android_pivotY (8980, 8981), which the
         * ConstraintOverride_ run above lacks.
         */
        public static final int ConstraintSet_android_alpha = 8964;
        public static final int ConstraintSet_android_elevation = 8965;
        public static final int ConstraintSet_android_id = 8966;
        public static final int ConstraintSet_android_layout_height = 8967;
        public static final int ConstraintSet_android_layout_marginBottom = 8968;
        public static final int ConstraintSet_android_layout_marginEnd = 8969;
        public static final int ConstraintSet_android_layout_marginLeft = 8970;
        public static final int ConstraintSet_android_layout_marginRight = 8971;
        public static final int ConstraintSet_android_layout_marginStart = 8972;
        public static final int ConstraintSet_android_layout_marginTop = 8973;
        public static final int ConstraintSet_android_layout_width = 8974;
        public static final int ConstraintSet_android_maxHeight = 8975;
        public static final int ConstraintSet_android_maxWidth = 8976;
        public static final int ConstraintSet_android_minHeight = 8977;
        public static final int ConstraintSet_android_minWidth = 8978;
        public static final int ConstraintSet_android_orientation = 8979;
        public static final int ConstraintSet_android_pivotX = 8980;
        public static final int ConstraintSet_android_pivotY = 8981;
        public static final int ConstraintSet_android_rotation = 8982;
        public static final int ConstraintSet_android_rotationX = 8983;
        public static final int ConstraintSet_android_rotationY = 8984;
        public static final int ConstraintSet_android_scaleX = 8985;
        public static final int ConstraintSet_android_scaleY = 8986;
        public static final int ConstraintSet_android_transformPivotX = 8987;
        public static final int ConstraintSet_android_transformPivotY = 8988;
        public static final int ConstraintSet_android_translationX = 8989;
        public static final int ConstraintSet_android_translationY = 8990;
        public static final int ConstraintSet_android_translationZ = 8991;
        public static final int ConstraintSet_android_visibility = 8992;
        public static final int ConstraintSet_animateCircleAngleTo = 8993;
        public static final int ConstraintSet_animateRelativeTo = 8994;
        public static final int ConstraintSet_animate_relativeTo = 8995;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 8996;
        public static final int ConstraintSet_barrierDirection = 8997;
        public static final int ConstraintSet_barrierMargin = 8998;
        public static final int ConstraintSet_chainUseRtl = 8999;
        /**
         * constraintRotate (9000) and deriveConstraintsFrom (9003) occur only in the
         * ConstraintSet_ run among the three Constraint-prefixed groups, so their values have no
         * counterpart under Constraint_ or ConstraintOverride_.
         */
        public static final int ConstraintSet_constraintRotate = 9000;
        public static final int ConstraintSet_constraint_referenced_ids = 9001;
        public static final int ConstraintSet_constraint_referenced_tags = 9002;
        public static final int ConstraintSet_deriveConstraintsFrom = 9003;
        public static final int ConstraintSet_drawPath = 9004;
        public static final int ConstraintSet_flow_firstHorizontalBias = 9005;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 9006;
        public static final int ConstraintSet_flow_firstVerticalBias = 9007;
        public static final int ConstraintSet_flow_firstVerticalStyle = 9008;
        public static final int ConstraintSet_flow_horizontalAlign = 9009;
        public static final int ConstraintSet_flow_horizontalBias = 9010;
        public static final int ConstraintSet_flow_horizontalGap = 9011;
        public static final int ConstraintSet_flow_horizontalStyle = 9012;
        public static final int ConstraintSet_flow_lastHorizontalBias = 9013;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 9014;
        public static final int ConstraintSet_flow_lastVerticalBias = 9015;
        public static final int ConstraintSet_flow_lastVerticalStyle = 9016;
        public static final int ConstraintSet_flow_maxElementsWrap = 9017;
        public static final int ConstraintSet_flow_verticalAlign = 9018;
        public static final int ConstraintSet_flow_verticalBias = 9019;
        public static final int ConstraintSet_flow_verticalGap = 9020;
        public static final int ConstraintSet_flow_verticalStyle = 9021;
        public static final int ConstraintSet_flow_wrapMode = 9022;
        public static final int ConstraintSet_guidelineUseRtl = 9023;
        public static final int ConstraintSet_layout_constrainedHeight = 9024;
        public static final int ConstraintSet_layout_constrainedWidth = 9025;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 9026;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 9027;
        public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = 9028;
        public static final int ConstraintSet_layout_constraintBaseline_toTopOf = 9029;
        public static final int ConstraintSet_layout_constraintBottom_creator = 9030;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 9031;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 9032;
        public static final int ConstraintSet_layout_constraintCircle = 9033;
        public static final int ConstraintSet_layout_constraintCircleAngle = 9034;
        public static final int ConstraintSet_layout_constraintCircleRadius = 9035;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 9036;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 9037;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 9038;
        public static final int ConstraintSet_layout_constraintGuide_begin = 9039;
        public static final int ConstraintSet_layout_constraintGuide_end = 9040;
        public static final int ConstraintSet_layout_constraintGuide_percent = 9041;
        /**
         * ConstraintSet_ goes from layout_constraintGuide_percent (9041) directly to
         * layout_constraintHeight_default (9042). It has no plain layout_constraintHeight name,
         * unlike Constraint_ (8684) and ConstraintOverride_ (8920).
         */
        public static final int ConstraintSet_layout_constraintHeight_default = 9042;
        public static final int ConstraintSet_layout_constraintHeight_max = 9043;
        public static final int ConstraintSet_layout_constraintHeight_min = 9044;
        public static final int ConstraintSet_layout_constraintHeight_percent = 9045;
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 9046;
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 9047;
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 9048;
        public static final int ConstraintSet_layout_constraintLeft_creator = 9049;
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 9050;
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 9051;
        public static final int ConstraintSet_layout_constraintRight_creator = 9052;
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 9053;
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 9054;
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 9055;
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 9056;
        public static final int ConstraintSet_layout_constraintTag = 9057;
        public static final int ConstraintSet_layout_constraintTop_creator = 9058;
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 9059;
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 9060;
        public static final int ConstraintSet_layout_constraintVertical_bias = 9061;
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 9062;
        public static final int ConstraintSet_layout_constraintVertical_weight = 9063;
        public static final int ConstraintSet_layout_constraintWidth_default = 9064;
        public static final int ConstraintSet_layout_constraintWidth_max = 9065;
        public static final int ConstraintSet_layout_constraintWidth_min = 9066;
        public static final int ConstraintSet_layout_constraintWidth_percent = 9067;
        public static final int ConstraintSet_layout_editor_absoluteX = 9068;
        public static final int ConstraintSet_layout_editor_absoluteY = 9069;
        public static final int ConstraintSet_layout_goneMarginBaseline = 9070;
        public static final int ConstraintSet_layout_goneMarginBottom = 9071;
        public static final int ConstraintSet_layout_goneMarginEnd = 9072;
        public static final int ConstraintSet_layout_goneMarginLeft = 9073;
        public static final int ConstraintSet_layout_goneMarginRight = 9074;
        public static final int ConstraintSet_layout_goneMarginStart = 9075;
        public static final int ConstraintSet_layout_goneMarginTop = 9076;
        public static final int ConstraintSet_layout_marginBaseline = 9077;
        public static final int ConstraintSet_layout_wrapBehaviorInParent = 9078;
        public static final int ConstraintSet_motionProgress = 9079;
        public static final int ConstraintSet_motionStagger = 9080;
        public static final int ConstraintSet_pathMotionArc = 9081;
        public static final int ConstraintSet_pivotAnchor = 9082;
        public static final int ConstraintSet_polarRelativeTo = 9083;
        public static final int ConstraintSet_quantizeMotionSteps = 9084;
        public static final int ConstraintSet_transitionEasing = 9085;
        /**
         * transitionPathRotate, at 9086, is the last ConstraintSet_ value. The next line starts at
         * 9408.
         */
        public static final int ConstraintSet_transitionPathRotate = 9086;
    /**
     * Indentation changes from here but the fields still belong to styleable. LinearLayoutCompat_
     * takes 9408 to 9410, and LinearProgressIndicator_ on the next group starts at 9415, so no
     * value here may be computed from another.
     */
    public static final int LinearLayoutCompat_dividerPadding = 9408;
    public static final int LinearLayoutCompat_measureWithLargestChild = 9409;
    public static final int LinearLayoutCompat_showDividers = 9410;
    public static final int LinearProgressIndicator_indeterminateAnimationType = 9415;
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 9416;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 9417;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 9418;
    /**
     * MDRootLayout_md_reduce_padding_no_title_no_buttons is 9419. It sorts before
     * MaterialAlertDialog_ (9420) because uppercase D comes before lowercase a in character order.
     */
    public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 9419;
    public static final int MaterialAlertDialog_backgroundInsetBottom = 9420;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 9421;
    public static final int MaterialAlertDialog_backgroundInsetStart = 9422;
    public static final int MaterialAlertDialog_backgroundInsetTop = 9423;
    /**
     * MaterialAlertDialogTheme_ (9424 to 9429) follows MaterialAlertDialog_ (9420 to 9423).
     * MaterialAutoCompleteTextView_ then takes 9430 to 9432.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 9424;
    public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 9425;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 9426;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 9427;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 9428;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 9429;
    public static final int MaterialAutoCompleteTextView_android_inputType = 9430;
    public static final int MaterialAutoCompleteTextView_simpleItemLayout = 9431;
    public static final int MaterialAutoCompleteTextView_simpleItems = 9432;
    /**
     * MaterialButtonToggleGroup_ is listed before MaterialButton_ but holds the larger values 9454
     * to 9456. MaterialButton_, below, occupies 9433 to 9453.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 9454;
    public static final int MaterialButtonToggleGroup_selectionRequired = 9455;
    public static final int MaterialButtonToggleGroup_singleSelection = 9456;
    /**
     * The MaterialButton_ names fill the 21 values from 9433 to 9453. The largest, strokeWidth at
     * 9453, is directly below MaterialButtonToggleGroup_checkedButton (9454).
     */
    public static final int MaterialButton_android_background = 9433;
    public static final int MaterialButton_android_checkable = 9434;
    public static final int MaterialButton_android_insetBottom = 9435;
    public static final int MaterialButton_android_insetLeft = 9436;
    public static final int MaterialButton_android_insetRight = 9437;
    public static final int MaterialButton_android_insetTop = 9438;
    public static final int MaterialButton_backgroundTint = 9439;
    public static final int MaterialButton_backgroundTintMode = 9440;
    public static final int MaterialButton_cornerRadius = 9441;
    public static final int MaterialButton_elevation = 9442;
    public static final int MaterialButton_icon = 9443;
    public static final int MaterialButton_iconGravity = 9444;
    public static final int MaterialButton_iconPadding = 9445;
    public static final int MaterialButton_iconSize = 9446;
    public static final int MaterialButton_iconTint = 9447;
    public static final int MaterialButton_iconTintMode = 9448;
    public static final int MaterialButton_rippleColor = 9449;
    public static final int MaterialButton_shapeAppearance = 9450;
    public static final int MaterialButton_shapeAppearanceOverlay = 9451;
    public static final int MaterialButton_strokeColor = 9452;
    public static final int MaterialButton_strokeWidth = 9453;
    /**
     * MaterialCalendarItem_ (9467 to 9476) is listed before MaterialCalendar_ (9457 to 9466), the
     * same reversed pattern as MaterialButtonToggleGroup_ and MaterialButton_ above.
     */
    public static final int MaterialCalendarItem_android_insetBottom = 9467;
    public static final int MaterialCalendarItem_android_insetLeft = 9468;
    public static final int MaterialCalendarItem_android_insetRight = 9469;
    public static final int MaterialCalendarItem_android_insetTop = 9470;
    public static final int MaterialCalendarItem_itemFillColor = 9471;
    public static final int MaterialCalendarItem_itemShapeAppearance = 9472;
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 9473;
    public static final int MaterialCalendarItem_itemStrokeColor = 9474;
    public static final int MaterialCalendarItem_itemStrokeWidth = 9475;
    public static final int MaterialCalendarItem_itemTextColor = 9476;
    /**
     * The MaterialCalendar_ run covers 9457 to 9466, ten names ending at yearTodayStyle.
     * R2.attr.yearTodayStyle is 1353, a different number in a different class.
     */
    public static final int MaterialCalendar_android_windowFullscreen = 9457;
    public static final int MaterialCalendar_dayInvalidStyle = 9458;
    public static final int MaterialCalendar_daySelectedStyle = 9459;
    public static final int MaterialCalendar_dayStyle = 9460;
    public static final int MaterialCalendar_dayTodayStyle = 9461;
    public static final int MaterialCalendar_nestedScrollable = 9462;
    public static final int MaterialCalendar_rangeFillColor = 9463;
    public static final int MaterialCalendar_yearSelectedStyle = 9464;
    public static final int MaterialCalendar_yearStyle = 9465;
    public static final int MaterialCalendar_yearTodayStyle = 9466;
    /**
     * The MaterialCardView_ names take 9477 to 9489. MaterialCardView_state_dragged (9487) is
     * separate from R2.attr.state_dragged (1110).
     */
    public static final int MaterialCardView_android_checkable = 9477;
    public static final int MaterialCardView_cardForegroundColor = 9478;
    public static final int MaterialCardView_checkedIcon = 9479;
    public static final int MaterialCardView_checkedIconGravity = 9480;
    public static final int MaterialCardView_checkedIconMargin = 9481;
    public static final int MaterialCardView_checkedIconSize = 9482;
    public static final int MaterialCardView_checkedIconTint = 9483;
    public static final int MaterialCardView_rippleColor = 9484;
    public static final int MaterialCardView_shapeAppearance = 9485;
    public static final int MaterialCardView_shapeAppearanceOverlay = 9486;
    public static final int MaterialCardView_state_dragged = 9487;
    public static final int MaterialCardView_strokeColor = 9488;
    public static final int MaterialCardView_strokeWidth = 9489;
    public static final int MaterialCheckBox_buttonTint = 9490;
    public static final int MaterialCheckBox_centerIfNoTextEnabled = 9491;
    public static final int MaterialCheckBox_useMaterialThemeColors = 9492;
    /**
     * The MaterialComponentsTheme_ names take 32 values, 9493 to 9524. The suffixes
     * textAppearanceHeadline1 through Headline6 land on 9515 to 9520, in digit order.
     */
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 9493;
    public static final int MaterialComponentsTheme_bottomSheetStyle = 9494;
    public static final int MaterialComponentsTheme_chipGroupStyle = 9495;
    public static final int MaterialComponentsTheme_chipStandaloneStyle = 9496;
    public static final int MaterialComponentsTheme_chipStyle = 9497;
    public static final int MaterialComponentsTheme_colorAccent = 9498;
    public static final int MaterialComponentsTheme_colorBackgroundFloating = 9499;
    public static final int MaterialComponentsTheme_colorPrimary = 9500;
    public static final int MaterialComponentsTheme_colorPrimaryDark = 9501;
    public static final int MaterialComponentsTheme_colorSecondary = 9502;
    public static final int MaterialComponentsTheme_editTextStyle = 9503;
    public static final int MaterialComponentsTheme_floatingActionButtonStyle = 9504;
    public static final int MaterialComponentsTheme_materialButtonStyle = 9505;
    public static final int MaterialComponentsTheme_materialCardViewStyle = 9506;
    public static final int MaterialComponentsTheme_navigationViewStyle = 9507;
    public static final int MaterialComponentsTheme_scrimBackground = 9508;
    public static final int MaterialComponentsTheme_snackbarButtonStyle = 9509;
    public static final int MaterialComponentsTheme_tabStyle = 9510;
    public static final int MaterialComponentsTheme_textAppearanceBody1 = 9511;
    public static final int MaterialComponentsTheme_textAppearanceBody2 = 9512;
    public static final int MaterialComponentsTheme_textAppearanceButton = 9513;
    public static final int MaterialComponentsTheme_textAppearanceCaption = 9514;
    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 9515;
    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 9516;
    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 9517;
    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 9518;
    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 9519;
    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 9520;
    public static final int MaterialComponentsTheme_textAppearanceOverline = 9521;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 9522;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 9523;
    public static final int MaterialComponentsTheme_textInputStyle = 9524;
    public static final int MaterialDivider_dividerColor = 9525;
    public static final int MaterialDivider_dividerInsetEnd = 9526;
    public static final int MaterialDivider_dividerInsetStart = 9527;
    public static final int MaterialDivider_dividerThickness = 9528;
    public static final int MaterialDivider_lastItemDecorated = 9529;
    /**
     * The MaterialProgressBar_ names hold 9530 to 9542. The mpb_ part of each name is kept as
     * written.
     */
    public static final int MaterialProgressBar_mpb_determinateCircularProgressStyle = 9530;
    public static final int MaterialProgressBar_mpb_indeterminateTint = 9531;
    public static final int MaterialProgressBar_mpb_indeterminateTintMode = 9532;
    public static final int MaterialProgressBar_mpb_progressBackgroundTint = 9533;
    public static final int MaterialProgressBar_mpb_progressBackgroundTintMode = 9534;
    public static final int MaterialProgressBar_mpb_progressStyle = 9535;
    public static final int MaterialProgressBar_mpb_progressTint = 9536;
    public static final int MaterialProgressBar_mpb_progressTintMode = 9537;
    public static final int MaterialProgressBar_mpb_secondaryProgressTint = 9538;
    public static final int MaterialProgressBar_mpb_secondaryProgressTintMode = 9539;
    public static final int MaterialProgressBar_mpb_setBothDrawables = 9540;
    public static final int MaterialProgressBar_mpb_showProgressBackground = 9541;
    public static final int MaterialProgressBar_mpb_useIntrinsicPadding = 9542;
    public static final int MaterialRadioButton_buttonTint = 9543;
    public static final int MaterialRadioButton_useMaterialThemeColors = 9544;
    public static final int MaterialShape_shapeAppearance = 9545;
    public static final int MaterialShape_shapeAppearanceOverlay = 9546;
    /**
     * The MaterialSpinner_ names take 9547 to 9558. MaterialSpinner_spinnerMode (9557) and
     * Spinner_spinnerMode (9889) are two separate fields.
     */
    public static final int MaterialSpinner_android_enabled = 9547;
    public static final int MaterialSpinner_android_focusable = 9548;
    public static final int MaterialSpinner_android_focusableInTouchMode = 9549;
    public static final int MaterialSpinner_android_gravity = 9550;
    public static final int MaterialSpinner_android_prompt = 9551;
    public static final int MaterialSpinner_android_src = 9552;
    public static final int MaterialSpinner_android_text = 9553;
    public static final int MaterialSpinner_android_textColor = 9554;
    public static final int MaterialSpinner_android_textSize = 9555;
    public static final int MaterialSpinner_spinnerHeight = 9556;
    public static final int MaterialSpinner_spinnerMode = 9557;
    public static final int MaterialSpinner_srcCompat = 9558;
    /**
     * MaterialTextAppearance_ has both android_lineHeight (9560) and lineHeight (9561), and
     * MaterialTextView_ has the same pair at 9562 and 9564. All four are separate fields.
     */
    public static final int MaterialTextAppearance_android_letterSpacing = 9559;
    public static final int MaterialTextAppearance_android_lineHeight = 9560;
    public static final int MaterialTextAppearance_lineHeight = 9561;
    public static final int MaterialTextView_android_lineHeight = 9562;
    public static final int MaterialTextView_android_textAppearance = 9563;
    public static final int MaterialTextView_lineHeight = 9564;
    public static final int MaterialTimePicker_clockIcon = 9565;
    public static final int MaterialTimePicker_keyboardIcon = 9566;
    public static final int MaterialToolbar_logoAdjustViewBounds = 9567;
    public static final int MaterialToolbar_logoScaleType = 9568;
    public static final int MaterialToolbar_navigationIconTint = 9569;
    public static final int MaterialToolbar_subtitleCentered = 9570;
    public static final int MaterialToolbar_titleCentered = 9571;
    /**
     * MenuGroup_ takes 9572 to 9577. MenuItem_ then takes 23 values from 9578 to 9600, and
     * MenuView_ takes 9601 to 9609.
     */
    public static final int MenuGroup_android_checkableBehavior = 9572;
    public static final int MenuGroup_android_enabled = 9573;
    public static final int MenuGroup_android_id = 9574;
    public static final int MenuGroup_android_menuCategory = 9575;
    public static final int MenuGroup_android_orderInCategory = 9576;
    public static final int MenuGroup_android_visible = 9577;
    public static final int MenuItem_actionLayout = 9578;
    public static final int MenuItem_actionProviderClass = 9579;
    public static final int MenuItem_actionViewClass = 9580;
    public static final int MenuItem_alphabeticModifiers = 9581;
    public static final int MenuItem_android_alphabeticShortcut = 9582;
    public static final int MenuItem_android_checkable = 9583;
    public static final int MenuItem_android_checked = 9584;
    public static final int MenuItem_android_enabled = 9585;
    public static final int MenuItem_android_icon = 9586;
    public static final int MenuItem_android_id = 9587;
    public static final int MenuItem_android_menuCategory = 9588;
    public static final int MenuItem_android_numericShortcut = 9589;
    public static final int MenuItem_android_onClick = 9590;
    public static final int MenuItem_android_orderInCategory = 9591;
    public static final int MenuItem_android_title = 9592;
    public static final int MenuItem_android_titleCondensed = 9593;
    public static final int MenuItem_android_visible = 9594;
    public static final int MenuItem_contentDescription = 9595;
    public static final int MenuItem_iconTint = 9596;
    public static final int MenuItem_iconTintMode = 9597;
    public static final int MenuItem_numericModifiers = 9598;
    public static final int MenuItem_showAsAction = 9599;
    public static final int MenuItem_tooltipText = 9600;
    public static final int MenuView_android_headerBackground = 9601;
    public static final int MenuView_android_horizontalDivider = 9602;
    public static final int MenuView_android_itemBackground = 9603;
    public static final int MenuView_android_itemIconDisabledAlpha = 9604;
    public static final int MenuView_android_itemTextAppearance = 9605;
    public static final int MenuView_android_verticalDivider = 9606;
    public static final int MenuView_android_windowAnimationStyle = 9607;
    public static final int MenuView_preserveIconSpacing = 9608;
    public static final int MenuView_subMenuArrow = 9609;
    /**
     * The six MockView_ names take 9610 to 9615. The mock_ part of each name is kept as written.
     */
    public static final int MockView_mock_diagonalsColor = 9610;
    public static final int MockView_mock_label = 9611;
    public static final int MockView_mock_labelBackgroundColor = 9612;
    public static final int MockView_mock_labelColor = 9613;
    public static final int MockView_mock_showDiagonals = 9614;
    public static final int MockView_mock_showLabel = 9615;
    /**
     * Motion_ (9616 to 9626) is listed before MotionEffect_ (9627 to 9634) and MotionHelper_
     * (9635, 9636) because the underscore after Motion sorts before the uppercase letters used by
     * the longer prefixes...
     */
    public static final int Motion_animateCircleAngleTo = 9616;
    public static final int Motion_animateRelativeTo = 9617;
    public static final int Motion_animate_relativeTo = 9618;
    public static final int Motion_drawPath = 9619;
    public static final int Motion_motionPathRotate = 9620;
    public static final int Motion_motionStagger = 9621;
    public static final int Motion_pathMotionArc = 9622;
    public static final int Motion_quantizeMotionInterpolator = 9623;
    public static final int Motion_quantizeMotionPhase = 9624;
    public static final int Motion_quantizeMotionSteps = 9625;
    public static final int Motion_transitionEasing = 9626;
    public static final int MotionEffect_motionEffect_alpha = 9627;
    public static final int MotionEffect_motionEffect_end = 9628;
    public static final int MotionEffect_motionEffect_move = 9629;
    public static final int MotionEffect_motionEffect_start = 9630;
    public static final int MotionEffect_motionEffect_strict = 9631;
    public static final int MotionEffect_motionEffect_translationX = 9632;
    public static final int MotionEffect_motionEffect_translationY = 9633;
    public static final int MotionEffect_motionEffect_viewTransition = 9634;
    public static final int MotionHelper_onHide = 9635;
    public static final int MotionHelper_onShow = 9636;
    /**
     * The MotionLabel_ names take 25 values, 9637 to 9661. The textPanX and textPanY names (9656,
     * 9657) are distinct from textBackgroundPanX and textBackgroundPanY (9650, 9651).
     */
    public static final int MotionLabel_android_autoSizeTextType = 9637;
    public static final int MotionLabel_android_fontFamily = 9638;
    public static final int MotionLabel_android_gravity = 9639;
    public static final int MotionLabel_android_shadowRadius = 9640;
    public static final int MotionLabel_android_text = 9641;
    public static final int MotionLabel_android_textColor = 9642;
    public static final int MotionLabel_android_textSize = 9643;
    public static final int MotionLabel_android_textStyle = 9644;
    public static final int MotionLabel_android_typeface = 9645;
    public static final int MotionLabel_borderRound = 9646;
    public static final int MotionLabel_borderRoundPercent = 9647;
    public static final int MotionLabel_scaleFromTextSize = 9648;
    public static final int MotionLabel_textBackground = 9649;
    public static final int MotionLabel_textBackgroundPanX = 9650;
    public static final int MotionLabel_textBackgroundPanY = 9651;
    public static final int MotionLabel_textBackgroundRotate = 9652;
    public static final int MotionLabel_textBackgroundZoom = 9653;
    public static final int MotionLabel_textOutlineColor = 9654;
    public static final int MotionLabel_textOutlineThickness = 9655;
    public static final int MotionLabel_textPanX = 9656;
    public static final int MotionLabel_textPanY = 9657;
    public static final int MotionLabel_textureBlurFactor = 9658;
    public static final int MotionLabel_textureEffect = 9659;
    public static final int MotionLabel_textureHeight = 9660;
    public static final int MotionLabel_textureWidth = 9661;
    /**
     * MotionLayout_ takes 9662 to 9667, MotionScene_ takes 9668 and 9669, and MotionTelltales_
     * takes 9670 to 9672. MotionLayout_layoutDescription (9664) is not the same field as
     * ConstraintLayout_Layout_layoutDescription (0x2257, 8791).
     */
    public static final int MotionLayout_applyMotionScene = 9662;
    public static final int MotionLayout_currentState = 9663;
    public static final int MotionLayout_layoutDescription = 9664;
    public static final int MotionLayout_motionDebug = 9665;
    public static final int MotionLayout_motionProgress = 9666;
    public static final int MotionLayout_showPaths = 9667;
    public static final int MotionScene_defaultDuration = 9668;
    public static final int MotionScene_layoutDuringTransition = 9669;
    public static final int MotionTelltales_telltales_tailColor = 9670;
    public static final int MotionTelltales_telltales_tailScale = 9671;
    public static final int MotionTelltales_telltales_velocityMode = 9672;
    /**
     * The MultiSelectSpinnerView_ names take 9673 to 9676. MultiSelectSpinnerView_placeholder_text
     * is 9676, while R2.attr.placeholder_text is 992.
     */
    public static final int MultiSelectSpinnerView_confirmTextColor = 9673;
    public static final int MultiSelectSpinnerView_dropdown_footerConfirm_text = 9674;
    public static final int MultiSelectSpinnerView_dropdown_headerSelectAll_text = 9675;
    public static final int MultiSelectSpinnerView_placeholder_text = 9676;
    /**
     * The NachoTextView_ names take 9677 to 9683. Their chip names, such as chipCornerRadius at
     * 9678, differ from Chip_chipCornerRadius (0x211a, 8474).
     */
    public static final int NachoTextView_chipBackground = 9677;
    public static final int NachoTextView_chipCornerRadius = 9678;
    public static final int NachoTextView_chipHeight = 9679;
    public static final int NachoTextView_chipHorizontalSpacing = 9680;
    public static final int NachoTextView_chipTextColor = 9681;
    public static final int NachoTextView_chipTextSize = 9682;
    public static final int NachoTextView_chipVerticalSpacing = 9683;
    /**
     * NavigationBarActiveIndicator_ takes 9684 to 9688, NavigationBarView_ takes 9689 to 9702, and
     * NavigationRailView_ takes 9703 to 9707.
     */
    public static final int NavigationBarActiveIndicator_android_color = 9684;
    public static final int NavigationBarActiveIndicator_android_height = 9685;
    public static final int NavigationBarActiveIndicator_android_width = 9686;
    public static final int NavigationBarActiveIndicator_marginHorizontal = 9687;
    public static final int NavigationBarActiveIndicator_shapeAppearance = 9688;
    public static final int NavigationBarView_backgroundTint = 9689;
    public static final int NavigationBarView_elevation = 9690;
    public static final int NavigationBarView_itemActiveIndicatorStyle = 9691;
    public static final int NavigationBarView_itemBackground = 9692;
    public static final int NavigationBarView_itemIconSize = 9693;
    public static final int NavigationBarView_itemIconTint = 9694;
    public static final int NavigationBarView_itemPaddingBottom = 9695;
    public static final int NavigationBarView_itemPaddingTop = 9696;
    public static final int NavigationBarView_itemRippleColor = 9697;
    public static final int NavigationBarView_itemTextAppearanceActive = 9698;
    public static final int NavigationBarView_itemTextAppearanceInactive = 9699;
    public static final int NavigationBarView_itemTextColor = 9700;
    public static final int NavigationBarView_labelVisibilityMode = 9701;
    public static final int NavigationBarView_menu = 9702;
    public static final int NavigationRailView_headerLayout = 9703;
    public static final int NavigationRailView_itemMinHeight = 9704;
    public static final int NavigationRailView_menuGravity = 9705;
    public static final int NavigationRailView_paddingBottomSystemWindowInsets = 9706;
    public static final int NavigationRailView_paddingTopSystemWindowInsets = 9707;
    /**
     * The NavigationView_ run is 35 names, from 9708 to 9742. Its menu name (9735) is separate
     * from NavigationBarView_menu (9702) and BottomNavigationView_menu (8409).
     */
    public static final int NavigationView_android_background = 9708;
    public static final int NavigationView_android_fitsSystemWindows = 9709;
    public static final int NavigationView_android_layout_gravity = 9710;
    public static final int NavigationView_android_maxWidth = 9711;
    public static final int NavigationView_bottomInsetScrimEnabled = 9712;
    public static final int NavigationView_dividerInsetEnd = 9713;
    public static final int NavigationView_dividerInsetStart = 9714;
    public static final int NavigationView_drawerLayoutCornerSize = 9715;
    public static final int NavigationView_elevation = 9716;
    public static final int NavigationView_headerLayout = 9717;
    public static final int NavigationView_itemBackground = 9718;
    public static final int NavigationView_itemHorizontalPadding = 9719;
    public static final int NavigationView_itemIconPadding = 9720;
    public static final int NavigationView_itemIconSize = 9721;
    public static final int NavigationView_itemIconTint = 9722;
    public static final int NavigationView_itemMaxLines = 9723;
    public static final int NavigationView_itemRippleColor = 9724;
    public static final int NavigationView_itemShapeAppearance = 9725;
    public static final int NavigationView_itemShapeAppearanceOverlay = 9726;
    public static final int NavigationView_itemShapeFillColor = 9727;
    public static final int NavigationView_itemShapeInsetBottom = 9728;
    public static final int NavigationView_itemShapeInsetEnd = 9729;
    public static final int NavigationView_itemShapeInsetStart = 9730;
    public static final int NavigationView_itemShapeInsetTop = 9731;
    public static final int NavigationView_itemTextAppearance = 9732;
    public static final int NavigationView_itemTextColor = 9733;
    public static final int NavigationView_itemVerticalPadding = 9734;
    public static final int NavigationView_menu = 9735;
    public static final int NavigationView_shapeAppearance = 9736;
    public static final int NavigationView_shapeAppearanceOverlay = 9737;
    public static final int NavigationView_subheaderColor = 9738;
    public static final int NavigationView_subheaderInsetEnd = 9739;
    public static final int NavigationView_subheaderInsetStart = 9740;
    public static final int NavigationView_subheaderTextAppearance = 9741;
    public static final int NavigationView_topInsetScrimEnabled = 9742;
    /**
     * OnClick_ holds 9743 and 9744. The OnSwipe_ names continue from 9745 on.
     */
    public static final int OnClick_clickAction = 9743;
    public static final int OnClick_targetId = 9744;
    public static final int OnSwipe_autoCompleteMode = 9745;
    public static final int OnSwipe_dragDirection = 9746;
    public static final int OnSwipe_dragScale = 9747;
        /**
         * The indentation changes again but the OnSwipe_ run goes on without a break:
         * dragThreshold is 9748, one above dragScale (9747), and the run ends at touchRegionId
         * (9763).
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
         * PopupWindowBackgroundState_state_above_anchor (9767) is listed before the PopupWindow_
         * names, which hold 9764 to 9766. This is the reversed pattern again;
         * R2.attr.state_above_anchor is 1107.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 9767;
        public static final int PopupWindow_android_popupAnimationStyle = 9764;
        public static final int PopupWindow_android_popupBackground = 9765;
        public static final int PopupWindow_overlapAnchor = 9766;
        /**
         * The PropertySet_ names take 9768 to 9772. RadialViewGroup_ (9773), RangeSlider_ (9774,
         * 9775) and RecycleListView_ (9776, 9777) follow one value at a time.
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
        /**
         * The RecyclerView_ names hold 9778 to 9789. RecyclerView_android_orientation (9780) is a
         * different field from ViewPager2_android_orientation (10209).
         */
        public static final int RecyclerView_android_clipToPadding = 9778;
        public static final int RecyclerView_android_descendantFocusability = 9779;
        public static final int RecyclerView_android_orientation = 9780;
        public static final int RecyclerView_fastScrollEnabled = 9781;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9782;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 9783;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 9784;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 9785;
        public static final int RecyclerView_layoutManager = 9786;
        public static final int RecyclerView_reverseLayout = 9787;
        public static final int RecyclerView_spanCount = 9788;
        public static final int RecyclerView_stackFromEnd = 9789;
        /**
         * The RoundedImageView_ names take 9790 to 9802. The styleable riv_border_color (9791) and
         * R2.attr.riv_border_color (1029) are different numbers under different nested classes.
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
        /**
         * The SearchView_ names hold 17 values, 9805 to 9821. SearchView_closeIcon (9809) is
         * separate from Chip_closeIcon (0x2127, 8487).
         */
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
        /**
         * The ShapeAppearance_ names take 9822 to 9831. The ten names are five cornerFamily and
         * five cornerSize fields, each group made of one plain name and four corner names.
         */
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
        /**
         * The ShapeableImageView_ names take 9832 to 9842. Its contentPadding names are separate
         * from the CardView_contentPadding ones (8443 onward).
         */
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
         * The Slider_ names take 22 values, 9843 to 9864. Slider_trackColor (9861) and
         * BaseProgressIndicator_trackColor (8384) are distinct.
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
         * Snackbar_ (9865 to 9867) comes before SnackbarLayout_ (9868 to 9875). Here name order
         * and value order agree, unlike the Chip and MaterialButton pairs.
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
        /**
         * The Spinner_ names take 9876 to 9889. Both android_prompt (9884) and prompt (9888) exist
         * as separate fields.
         */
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
         * State_ takes 9890 and 9891, StateListDrawable_ takes 9892 to 9897,
         * StateListDrawableItem_ takes 9898, StateSet_ takes 9899, and StickyNestedScrollView_
         * takes 9900 and 9901.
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
         * SwitchCompatTextAppearance_ is listed first but holds 9916 to 9918, above the
         * SwitchCompat_ names that follow (9902 to 9915). SwitchMaterial_ then continues at 9919.
         */
        public static final int SwitchCompatTextAppearance_android_textColor = 9916;
        public static final int SwitchCompatTextAppearance_android_textSize = 9917;
        public static final int SwitchCompatTextAppearance_textAllCaps = 9918;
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
        public static final int SwitchMaterial_useMaterialThemeColors = 9919;
        /**
         * TabItem_ takes 9920 to 9922. The TabLayout_ names that follow take 26 values, 9923 to
         * 9948.
         */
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
        /**
         * The TextAppearance_ names take 9949 to 9964. TextEffects_ takes 9965 to 9978, including
         * textFillColor (9976), which R2.attr also holds as 1217.
         */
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
         * The TextInputLayout_ run is 67 names, 9980 to 10046.
         * TextInputEditText_textInputLayoutFocusedRectEnabled (9979) sits just before it.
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
         * ThemeEnforcement_ is listed before Theme_ but holds 10131 to 10133. This is one above
         * Theme_windowFixedWidthMinor (10130) and one below Toolbar_android_gravity (10134).
         */
        public static final int ThemeEnforcement_android_textAppearance = 10131;
        public static final int ThemeEnforcement_enforceMaterialTheme = 10132;
        public static final int ThemeEnforcement_enforceTextAppearance = 10133;
        /**
         * The Theme_ run holds 84 values, 10047 to 10130. The blank lines that appear between its
         * entries from Theme_listPreferredItemPaddingLeft on change nothing in the code.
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
        public static final int Theme_listPreferredItemHeightSmall = 10101;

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
         * The Toolbar_ names take 31 values, 10134 to 10164. Toolbar_title (10156) and
         * CollapsingToolbarLayout_title (0x2191, 8593) are separate fields.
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
         * Tooltip_ takes 10165 to 10172, Transform_ takes 10173 to 10184, and Transition_ takes
         * 10185 to 10195, each run one value after the last.
         */
        public static final int Tooltip_android_layout_margin = 10165;

        public static final int Tooltip_android_minHeight = 10166;

        public static final int Tooltip_android_minWidth = 10167;

        public static final int Tooltip_android_padding = 10168;

        public static final int Tooltip_android_text = 10169;

        public static final int Tooltip_android_textAppearance = 10170;

        public static final int Tooltip_android_textColor = 10171;

        public static final int Tooltip_backgroundTint = 10172;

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
         * The Variant_ names take 10196 to 10200. Their region_ names also exist in R2.attr (1023
         * to 1026) with other numbers.
         */
        public static final int Variant_constraints = 10196;

        public static final int Variant_region_heightLessThan = 10197;

        public static final int Variant_region_heightMoreThan = 10198;

        public static final int Variant_region_widthLessThan = 10199;

        public static final int Variant_region_widthMoreThan = 10200;

        /**
         * View_ takes 10201 to 10205, ViewBackgroundHelper_ takes 10206 to 10208, ViewPager2_
         * takes 10209, and ViewStubCompat_ takes 10210 to 10212.
         */
        public static final int View_android_focusable = 10201;

        public static final int View_android_theme = 10202;

        public static final int View_paddingEnd = 10203;

        public static final int View_paddingStart = 10204;

        public static final int View_theme = 10205;

        public static final int ViewBackgroundHelper_android_background = 10206;

        public static final int ViewBackgroundHelper_backgroundTint = 10207;

        public static final int ViewBackgroundHelper_backgroundTintMode = 10208;

        public static final int ViewPager2_android_orientation = 10209;

        public static final int ViewStubCompat_android_id = 10210;

        public static final int ViewStubCompat_android_inflatedId = 10211;

        public static final int ViewStubCompat_android_layout = 10212;

        /**
         * The ViewTransition_ names take 10213 to 10227. SharedValue and SharedValueId begin with
         * uppercase S and so come before android_id (10215).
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
         * The three WaveView_ names hold 10228 to 10230. R2.attr has waveRefreshInterval,
         * wave_color and wave_count as 1336, 1339 and 1340.
         */
        public static final int WaveView_waveRefreshInterval = 10228;

        public static final int WaveView_wave_color = 10229;

        public static final int WaveView_wave_count = 10230;

        /**
         * include_constraintSet (10231) comes after every name that starts with an uppercase
         * letter, because lowercase letters sort after uppercase ones.
         */
        public static final int include_constraintSet = 10231;

        /**
         * The ucrop_ names take 10232 to 10247. Each one repeats an R2.attr name (1302 to 1317)
         * with a number 8930 higher, so the two sets cannot be swapped.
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

        /**
         * 10247 is the largest value in styleable and closes the class.
         */
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 10247;
  }
  /**
   * Holds 168 names with values 6968 to 7135. These sit between the id values (up to 5770) and the
   * styleable values (from 8128), so a style value can never match a value from those classes.
   */
  public static final class style {

        /**
         * AddApplicationEditTextField takes the first value, 6968. Each following name adds one,
         * through the AlertDialog_, Animation_ and AppTheme names to 6977.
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
         * BaseTextHeading1 (6978) sorts before Base_AlertDialog_AppCompat (6987) because uppercase
         * T (84) comes before the underscore (95). Names are ordered by character code, not as
         * words.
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
         * The Base_ names begin here at 6987 and run through the Base_V14_ names to the end of the
         * class at 7135.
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
         * The Base_TextAppearance_AppCompat_ names run in name order from 6998. Display1 to
         * Display4 take 7003 to 7006.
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
         * Base_ThemeOverlay_ (7050 to 7065) comes before Base_Theme_ (7066 to 7104) because
         * uppercase O sorts before the underscore.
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
         * The versioned Base_V11_, Base_V12_ and Base_V14_ names follow in text order: V11 takes
         * 7105 to 7109, V12 takes 7110 and 7111, and V14 takes 7112 to 7135.
         */
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 7105;

        public static final int Base_V11_Theme_AppCompat = 7106;

        public static final int Base_V11_Theme_AppCompat_Dialog = 7107;

        public static final int Base_V11_Theme_AppCompat_Light = 7108;

        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 7109;

        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 7110;

        public static final int Base_V12_Widget_AppCompat_EditText = 7111;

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

        /**
         * 7135 is the last and largest style value, 167 above the first (6968), and this matches
         * the 168 names in the class.
         */
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 7135;
  }
  /**
   * Written in three runs: hexadecimal 0x1148 to 0x134c (4424 to 4940), decimal 5430 to 5770, and
   * the hexadecimal block below the existing comment. Lookups are by name only, because the runs
   * do not meet.
   */
  public static final class id {
    /**
     * 0x1148 is 4096 + 256 + 64 + 8 = 4424, the smallest id value. commitmentCount2 is 0x1149
     * (4425), a separate field one above it.
     */
    public static final int commitmentCount = 0x1148;
    public static final int commitmentCount2 = 0x1149;
    public static final int complete = 0x114a;
    public static final int complete_button = 0x114b;
    public static final int completed_on_container = 0x114c;
    public static final int completed_on_text_view = 0x114d;
    public static final int compress = 0x114e;
    public static final int condition = 0x114f;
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
    public static final int cvWeeklyEffortsHeader = 0x1189;
    /**
     * date is 0x118a (4490). date_edit_text and its neighbours follow one apart, and they differ
     * from dateEditText (0x2817, 10263) in the last block.
     */
    public static final int date = 0x118a;
    public static final int date_edit_text = 0x118b;
    public static final int date_picker_actions = 0x118c;
    public static final int date_text_input_layout = 0x118d;
    public static final int dates_container = 0x118e;
    public static final int decelerate = 0x118f;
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
    /**
     * The nine drag names take 0x11c7 to 0x11cf (4551 to 4559). dragHandle sits between dragEnd
     * and dragLeft because the names are sorted as text.
     */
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
     * effortCount (0x11f6) and effortCount2 (0x11f7) are separate consecutive fields, like
     * commitmentCount and commitmentCount2 at the top of the class.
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
    /**
     * etEmail (0x122b, 4651) comes after every estimated_ name because t sorts after s. The
     * lowercase e before them decides nothing on its own.
     */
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
    /**
     * item1 to item4 take 0x12c6 to 0x12c9 (4806 to 4809). item_layout, at 0x12ca, follows them
     * because digits sort before the underscore.
     */
    public static final int item1 = 0x12c6;
    public static final int item2 = 0x12c7;
    public static final int item3 = 0x12c8;
    public static final int item4 = 0x12c9;
    public static final int item_layout = 0x12ca;
    public static final int item_power_menu_icon = 0x12cb;
    public static final int item_power_menu_layout = 0x12cc;
    public static final int item_power_menu_title = 0x12cd;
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
    /**
     * left is 0x12ff (4863) and leftToRight is 0x1300 (4864). The hex digits roll over, but the
     * count still rises by exactly one.
     */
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
     * material_clock_period_toggle is 0x134c, which is 4864 + 76 = 4940, the last value of the
     * first hexadecimal id run.
     */
    public static final int material_clock_period_toggle = 0x134c;
        /**
         * The decimal run starts at 5430 and goes to 5770, one value per name. 5430 is not next to
         * the 4940 on the line above, so no id may be derived from the id on a neighbouring line.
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
        /**
         * R2.id.subtitle (5506) and R2.attr.subtitle (1126) share a simple name. The enclosing
         * class decides which number a reference gets.
         */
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
        /**
         * tagColorList (5524) comes before tag_accessibility_actions (5525) because uppercase C
         * sorts before the underscore.
         */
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
        /**
         * R2.id.title is 5609 and R2.attr.title is 1256. A reference must name the right nested
         * class to get the intended value.
         */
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
         * ucrop, ucrop_frame and ucrop_photobox take 5696 to 5698 in this class. The ucrop_ names
         * in R2.attr and R2.styleable carry unrelated numbers.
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
         * zero_corner_chip, at 5770, is the largest value in the decimal id run.
         */
        public static final int zero_corner_chip = 5770;
    /**
     * Ids the screens bind with ButterKnife that the block above lacks. They follow the highest
     * value of this file (0x2807), one apart, so none equals another entry.
     */
    public static final int activities_stats_linear_layout = 0x2808;
    /**
     * activityTitle is 0x2809 (10249), one above activities_stats_linear_layout (0x2808, 10248).
     * The names here are sorted by character code, so activities comes before activity because i
     * sorts before y.
     */
    public static final int activityTitle = 0x2809;
    public static final int addNewAssignedButonLinearLayout = 0x280a;
    public static final int addNewAssignedButton = 0x280b;
    public static final int add_board_button = 0x280c;
    public static final int add_job_button = 0x280d;
    public static final int arrow = 0x280e;
    public static final int back_log_activities_count_value_text_view = 0x280f;
    public static final int btnSelectFromCalender = 0x2810;
    public static final int callNoteEditText = 0x2811;
    public static final int callTitleEditText = 0x2812;
    /**
     * cancelButton (0x2813, 10259) and cancel_button (0x2814, 10260) are two fields that differ
     * only in spelling style. A caller gets only the value of the name it uses.
     */
    public static final int cancelButton = 0x2813;
    public static final int cancel_button = 0x2814;
    public static final int createDisabledButton = 0x2815;
    public static final int createEnabledButton = 0x2816;
    public static final int dateEditText = 0x2817;
    public static final int dateTextInputLayout = 0x2818;
    public static final int dueDateImageLinearLayout = 0x2819;
    /**
     * emptyDesc (0x281a), emptyView (0x281b) and empty_desc (0x281c) are three separate constants,
     * 10266 to 10268. The two Desc spellings do not share a value.
     */
    public static final int emptyDesc = 0x281a;
    public static final int emptyView = 0x281b;
    public static final int empty_desc = 0x281c;
    public static final int endTimeEditText = 0x281d;
    public static final int endTimeInputTextLayout = 0x281e;
    public static final int end_time = 0x281f;
    public static final int et_search = 0x2820;
    public static final int filter_frame_layout = 0x2821;
    public static final int ib_clear = 0x2822;
    public static final int ib_filter = 0x2823;
    public static final int ib_group = 0x2824;
    public static final int ib_toolbar_left = 0x2825;
    public static final int ib_toolbar_right = 0x2826;
    public static final int indicatorDueDate = 0x2827;
    public static final int iv_right = 0x2828;
    public static final int iv_toolbar_back = 0x2829;
    public static final int linkProjectButton = 0x282a;
    public static final int multi_selector = 0x282b;
    public static final int newJobButton = 0x282c;
    public static final int newJobTitle = 0x282d;
    public static final int no_activities = 0x282e;
    public static final int notes_container = 0x282f;
    public static final int notes_edit_text = 0x2830;
    public static final int notes_text_view = 0x2831;
    public static final int open_activities_count_value_text_view = 0x2832;
    public static final int option_container = 0x2833;
    public static final int over_due_activities_count_value_text_view = 0x2834;
    public static final int ownerEditText = 0x2835;
    public static final int parentScrollView = 0x2836;
    /**
     * pbLoadMore (0x2837, 10295) and pb_load_more (0x2838, 10296) follow the same pattern as the
     * cancel pair: similar names with distinct, adjacent values.
     */
    public static final int pbLoadMore = 0x2837;
    public static final int pb_load_more = 0x2838;
    public static final int planned_activities_count_value_text_view = 0x2839;
    public static final int progressBar = 0x283a;
    public static final int recyclerViewContainer = 0x283b;
    public static final int recycler_view = 0x283c;
    public static final int root_layout = 0x283d;
    public static final int rvItems = 0x283e;
    public static final int rv_data_list = 0x283f;
    public static final int save_button = 0x2840;
    public static final int scheduleButton = 0x2841;
    public static final int scroll_view = 0x2842;
    public static final int searchRootLayout = 0x2843;
    public static final int search_filter = 0x2844;
    public static final int startTimeEditText = 0x2845;
    public static final int startTimeInputTextLayout = 0x2846;
    public static final int start_time = 0x2847;
    public static final int swipeRefreshLayout = 0x2848;
    public static final int topLinearLayout = 0x2849;
    public static final int totalCountTextView = 0x284a;
    /**
     * 0x284b is 10240 + 75 = 10315, the largest value in the file.
     */
    public static final int tv_toolbar_title = 0x284b;
  }
  /**
   * Holds 114 names with values 3546 to 3659. The first value is one above the last dimen value
   * (3545), although dimen is listed later in the text.
   */
  public static final class drawable {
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
        /**
         * The non-abc names start here at 3646, after abc_vector_test (3645), because b sorts
         * before c in the third character.
         */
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
         * bg_time_block, at 3659, is the last drawable value, 113 above the first (3546), matching
         * 114 names.
         */
        public static final int bg_time_block = 3659;
  }
  /**
   * Holds 337 names with values 1363 to 1699, and each name adds one. Names that start with
   * uppercase letters come first, then those with an underscore, then those with lowercase
   * letters.
   */
  public static final class color {
    /**
     * BFBDC1 takes the lowest color value, 1363. The names are kept as written, and the value has
     * no link to the characters of the name.
     */
    public static final int BFBDC1 = 1363;

    public static final int C00AEEF = 1364;

    public static final int C303030 = 1365;

    public static final int C33ba70 = 1366;

    public static final int C37474F = 1367;

    public static final int C4d586e = 1368;

    public static final int C8795b1 = 1369;

    public static final int C94959C = 1370;

    public static final int CA5A3A3 = 1371;

    public static final int CC7C7C9 = 1372;

    public static final int CCCCCCC = 1373;

    public static final int CCDD0D8 = 1374;

    public static final int CDADADB = 1375;

    public static final int CDFDEE2 = 1376;

    public static final int CF15556 = 1377;

    public static final int CF6F7F9 = 1378;

    public static final int Ceb487f = 1379;

    public static final int Cf2f2f2 = 1380;

    public static final int Cf6f8f8 = 1381;

    public static final int GreenWithOpacity = 1382;

    public static final int LightGreyy = 1383;

    public static final int LightGreyy50 = 1384;

    public static final int Orange = 1385;

    public static final int OrangeWithOpacity = 1386;

    public static final int Red = 1387;

    public static final int RedWithOpacity = 1388;

    /**
     * _222327 (1389) comes after RedWithOpacity (1388) and before
     * abc_background_cache_hint_selector_material_dark (1392) because the underscore (95) sorts
     * between uppercase Z (90) and lowercase a (97).
     */
    public static final int _222327 = 1389;

    public static final int _303030 = 1390;

    public static final int _9a9b9f = 1391;

    public static final int abc_background_cache_hint_selector_material_dark = 1392;

    public static final int abc_background_cache_hint_selector_material_light = 1393;

    public static final int abc_btn_colored_borderless_text_material = 1394;

    public static final int abc_btn_colored_text_material = 1395;

    public static final int abc_color_highlight_material = 1396;

    public static final int abc_decor_view_status_guard = 1397;

    public static final int abc_decor_view_status_guard_light = 1398;

    public static final int abc_hint_foreground_material_dark = 1399;

    public static final int abc_hint_foreground_material_light = 1400;

    public static final int abc_input_method_navigation_guard = 1401;

    public static final int abc_primary_text_disable_only_material_dark = 1402;

    public static final int abc_primary_text_disable_only_material_light = 1403;

    public static final int abc_primary_text_material_dark = 1404;

    public static final int abc_primary_text_material_light = 1405;

    public static final int abc_search_url_text = 1406;

    public static final int abc_search_url_text_normal = 1407;

    public static final int abc_search_url_text_pressed = 1408;

    public static final int abc_search_url_text_selected = 1409;

    public static final int abc_secondary_text_material_dark = 1410;

    public static final int abc_secondary_text_material_light = 1411;

    public static final int abc_tint_btn_checkable = 1412;

    public static final int abc_tint_default = 1413;

    public static final int abc_tint_edittext = 1414;

    public static final int abc_tint_seek_thumb = 1415;

    public static final int abc_tint_spinner = 1416;

    public static final int abc_tint_switch_track = 1417;

    public static final int accent_material_dark = 1418;

    public static final int accent_material_light = 1419;

    public static final int androidx_core_ripple_material_light = 1420;

    public static final int androidx_core_secondary_text_default_material_light = 1421;

    /**
     * b8b9bd (1422) sorts after androidx_core_secondary_text_default_material_light (1421) and
     * before background_floating_material_dark (1423), because the digit 8 comes before the letter
     * a.
     */
    public static final int b8b9bd = 1422;

    public static final int background_floating_material_dark = 1423;

    public static final int background_floating_material_light = 1424;

    public static final int background_material_dark = 1425;

    public static final int background_material_light = 1426;

    public static final int backlog_bg = 1427;

    public static final int backlog_main = 1428;

    public static final int base10 = 1429;

    public static final int base30 = 1430;

    public static final int black = 1431;

    public static final int blue = 1432;

    public static final int bright_foreground_disabled_material_dark = 1433;

    public static final int bright_foreground_disabled_material_light = 1434;

    public static final int bright_foreground_inverse_material_dark = 1435;

    public static final int bright_foreground_inverse_material_light = 1436;

    public static final int bright_foreground_material_dark = 1437;

    public static final int bright_foreground_material_light = 1438;

    public static final int button_material_dark = 1439;

    public static final int button_material_light = 1440;

    public static final int cancelled_bg = 1441;

    public static final int cancelled_main = 1442;

    public static final int cancelled_state = 1443;

    public static final int cancelled_state_bg = 1444;

    public static final int cardview_dark_background = 1445;

    public static final int cardview_light_background = 1446;

    public static final int cardview_shadow_end_color = 1447;

    public static final int cardview_shadow_start_color = 1448;

    public static final int cdd1d9 = 1449;

    public static final int checkbox_themeable_attribute_color = 1450;

    public static final int chip_default_icon_background_color = 1451;

    public static final int chip_default_text_color = 1452;

    public static final int chip_material_background = 1453;

    public static final int colorAccent = 1454;

    public static final int colorApple = 1455;

    public static final int colorAzure = 1456;

    public static final int colorAzure10 = 1457;

    public static final int colorBlack20 = 1458;

    public static final int colorBlueGrey = 1459;

    public static final int colorBooger = 1460;

    public static final int colorCoolGray = 1461;

    public static final int colorCoolGreyTwo = 1462;

    public static final int colorGray30 = 1463;

    public static final int colorGreyPurple = 1464;

    public static final int colorHover = 1465;

    public static final int colorInputSearchBackground = 1466;

    public static final int colorInputSearchHint = 1467;

    public static final int colorLightishBlue = 1468;

    public static final int colorLightishBlue10 = 1469;

    public static final int colorLipstickRed = 1470;

    public static final int colorPaleGrey = 1471;

    public static final int colorPrimary = 1472;

    public static final int colorPrimaryDark = 1473;

    public static final int colorScreensBackground = 1474;

    public static final int colorSearchHighlight = 1475;

    public static final int colorSignedApprovedRejected = 1476;

    public static final int colorSilver = 1477;

    public static final int colorSquash = 1478;

    public static final int colorSquash10 = 1479;

    public static final int colorTextPrimary = 1480;

    public static final int colorWhite40 = 1481;

    public static final int colorWhiteThree = 1482;

    public static final int color_bg = 1483;

    public static final int color_error = 1484;

    /**
     * colorazure (1485) and colorAzure (1456) differ only in case. Java names are case-sensitive,
     * so these are two fields with values 29 apart.
     */
    public static final int colorazure = 1485;

    public static final int colorlipstick = 1486;

    public static final int completed_bg = 1487;

    public static final int completed_main = 1488;

    public static final int completed_state = 1489;

    public static final int completed_state_bg = 1490;

    public static final int coolGrey30 = 1491;

    public static final int custom_switch_bg_color = 1492;

    public static final int d9d9d9 = 1493;

    public static final int design_bottom_navigation_shadow_color = 1494;

    public static final int design_box_stroke_color = 1495;

    public static final int design_dark_default_color_background = 1496;

    public static final int design_dark_default_color_error = 1497;

    public static final int design_dark_default_color_on_background = 1498;

    public static final int design_dark_default_color_on_error = 1499;

    public static final int design_dark_default_color_on_primary = 1500;

    public static final int design_dark_default_color_on_secondary = 1501;

    public static final int design_dark_default_color_on_surface = 1502;

    public static final int design_dark_default_color_primary = 1503;

    public static final int design_dark_default_color_primary_dark = 1504;

    public static final int design_dark_default_color_primary_variant = 1505;

    public static final int design_dark_default_color_secondary = 1506;

    public static final int design_dark_default_color_secondary_variant = 1507;

    public static final int design_dark_default_color_surface = 1508;

    public static final int design_default_color_background = 1509;

    public static final int design_default_color_error = 1510;

    public static final int design_default_color_on_background = 1511;

    public static final int design_default_color_on_error = 1512;

    public static final int design_default_color_on_primary = 1513;

    public static final int design_default_color_on_secondary = 1514;

    public static final int design_default_color_on_surface = 1515;

    public static final int design_default_color_primary = 1516;

    public static final int design_default_color_primary_dark = 1517;

    public static final int design_default_color_primary_variant = 1518;

    public static final int design_default_color_secondary = 1519;

    public static final int design_default_color_secondary_variant = 1520;

    public static final int design_default_color_surface = 1521;

    public static final int design_error = 1522;

    public static final int design_fab_shadow_end_color = 1523;

    public static final int design_fab_shadow_mid_color = 1524;

    public static final int design_fab_shadow_start_color = 1525;

    public static final int design_fab_stroke_end_inner_color = 1526;

    public static final int design_fab_stroke_end_outer_color = 1527;

    public static final int design_fab_stroke_top_inner_color = 1528;

    public static final int design_fab_stroke_top_outer_color = 1529;

    public static final int design_icon_tint = 1530;

    public static final int design_snackbar_background_color = 1531;

    public static final int design_tint_password_toggle = 1532;

    public static final int dim_foreground_disabled_material_dark = 1533;

    public static final int dim_foreground_disabled_material_light = 1534;

    public static final int dim_foreground_material_dark = 1535;

    public static final int dim_foreground_material_light = 1536;

    public static final int dimmed_field_color = 1537;

    public static final int eaebef = 1538;

    public static final int error_color_material = 1539;

    public static final int error_color_material_dark = 1540;

    public static final int error_color_material_light = 1541;

    public static final int f4f5f9 = 1542;

    public static final int foreground_material_dark = 1543;

    public static final int foreground_material_light = 1544;

    public static final int gray = 1545;

    public static final int highlighted_text_material_dark = 1546;

    public static final int highlighted_text_material_light = 1547;

    public static final int hint_foreground_material_dark = 1548;

    public static final int hint_foreground_material_light = 1549;

    public static final int hint_text_color_with_alpha_value = 1550;

    public static final int in_progress_bg = 1551;

    public static final int in_progress_main = 1552;

    public static final int lightKhaki40 = 1553;

    public static final int link_text_material_dark = 1554;

    public static final int link_text_material_light = 1555;

    public static final int lipstick_colorPrimaryDark = 1556;

    public static final int m3_appbar_overlay_color = 1557;

    public static final int m3_assist_chip_icon_tint_color = 1558;

    public static final int m3_assist_chip_stroke_color = 1559;

    public static final int m3_button_background_color_selector = 1560;

    public static final int m3_button_foreground_color_selector = 1561;

    public static final int m3_button_outline_color_selector = 1562;

    public static final int m3_button_ripple_color = 1563;

    public static final int m3_button_ripple_color_selector = 1564;

    public static final int m3_calendar_item_disabled_text = 1565;

    public static final int m3_calendar_item_stroke_color = 1566;

    public static final int m3_card_foreground_color = 1567;

    public static final int m3_card_ripple_color = 1568;

    public static final int m3_card_stroke_color = 1569;

    public static final int m3_chip_assist_text_color = 1570;

    public static final int m3_chip_background_color = 1571;

    public static final int m3_chip_ripple_color = 1572;

    public static final int m3_chip_stroke_color = 1573;

    public static final int m3_chip_text_color = 1574;

    public static final int m3_dark_default_color_primary_text = 1575;

    public static final int m3_dark_default_color_secondary_text = 1576;

    public static final int m3_dark_highlighted_text = 1577;

    public static final int m3_dark_hint_foreground = 1578;

    public static final int m3_dark_primary_text_disable_only = 1579;

    public static final int m3_default_color_primary_text = 1580;

    public static final int m3_default_color_secondary_text = 1581;

    public static final int m3_dynamic_dark_default_color_primary_text = 1582;

    public static final int m3_dynamic_dark_default_color_secondary_text = 1583;

    public static final int m3_dynamic_dark_highlighted_text = 1584;

    public static final int m3_dynamic_dark_hint_foreground = 1585;

    public static final int m3_dynamic_dark_primary_text_disable_only = 1586;

    public static final int m3_dynamic_default_color_primary_text = 1587;

    public static final int m3_dynamic_default_color_secondary_text = 1588;

    public static final int m3_dynamic_highlighted_text = 1589;

    public static final int m3_dynamic_hint_foreground = 1590;

    public static final int m3_dynamic_primary_text_disable_only = 1591;

    public static final int m3_elevated_chip_background_color = 1592;

    public static final int m3_highlighted_text = 1593;

    public static final int m3_hint_foreground = 1594;

    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 1595;

    public static final int m3_navigation_bar_item_with_indicator_label_tint = 1596;

    public static final int m3_navigation_bar_ripple_color_selector = 1597;

    public static final int m3_navigation_item_background_color = 1598;

    public static final int m3_navigation_item_icon_tint = 1599;

    public static final int m3_navigation_item_ripple_color = 1600;

    public static final int m3_navigation_item_text_color = 1601;

    public static final int m3_popupmenu_overlay_color = 1602;

    public static final int m3_primary_text_disable_only = 1603;

    public static final int m3_radiobutton_ripple_tint = 1604;

    public static final int m3_ref_palette_black = 1605;

    /**
     * The numeric suffixes sort as text, not as numbers: neutral0 is 1606, neutral10 is 1607,
     * neutral100 is 1608, and neutral20 is 1609.
     */
    public static final int m3_ref_palette_dynamic_neutral0 = 1606;

    public static final int m3_ref_palette_dynamic_neutral10 = 1607;

    public static final int m3_ref_palette_dynamic_neutral100 = 1608;

    public static final int m3_ref_palette_dynamic_neutral20 = 1609;

    public static final int m3_ref_palette_dynamic_neutral30 = 1610;

    public static final int m3_ref_palette_dynamic_neutral40 = 1611;

    public static final int m3_ref_palette_dynamic_neutral50 = 1612;

    public static final int m3_ref_palette_dynamic_neutral60 = 1613;

    public static final int m3_ref_palette_dynamic_neutral70 = 1614;

    public static final int m3_ref_palette_dynamic_neutral80 = 1615;

    public static final int m3_ref_palette_dynamic_neutral90 = 1616;

    public static final int m3_ref_palette_dynamic_neutral95 = 1617;

    public static final int m3_ref_palette_dynamic_neutral99 = 1618;

    public static final int m3_ref_palette_dynamic_neutral_variant0 = 1619;

    public static final int m3_ref_palette_dynamic_neutral_variant10 = 1620;

    public static final int m3_ref_palette_dynamic_neutral_variant100 = 1621;

    public static final int m3_ref_palette_dynamic_neutral_variant20 = 1622;

    public static final int m3_ref_palette_dynamic_neutral_variant30 = 1623;

    public static final int m3_ref_palette_dynamic_neutral_variant40 = 1624;

    public static final int m3_ref_palette_dynamic_neutral_variant50 = 1625;

    public static final int m3_ref_palette_dynamic_neutral_variant60 = 1626;

    public static final int m3_ref_palette_dynamic_neutral_variant70 = 1627;

    public static final int m3_ref_palette_dynamic_neutral_variant80 = 1628;

    public static final int m3_ref_palette_dynamic_neutral_variant90 = 1629;

    public static final int m3_ref_palette_dynamic_neutral_variant95 = 1630;

    public static final int m3_ref_palette_dynamic_neutral_variant99 = 1631;

    public static final int m3_ref_palette_dynamic_primary0 = 1632;

    public static final int m3_ref_palette_dynamic_primary10 = 1633;

    public static final int m3_ref_palette_dynamic_primary100 = 1634;

    public static final int m3_ref_palette_dynamic_primary20 = 1635;

    public static final int m3_ref_palette_dynamic_primary30 = 1636;

    public static final int m3_ref_palette_dynamic_primary40 = 1637;

    public static final int m3_ref_palette_dynamic_primary50 = 1638;

    public static final int m3_ref_palette_dynamic_primary60 = 1639;

    public static final int m3_ref_palette_dynamic_primary70 = 1640;

    public static final int m3_ref_palette_dynamic_primary80 = 1641;

    public static final int m3_ref_palette_dynamic_primary90 = 1642;

    public static final int m3_ref_palette_dynamic_primary95 = 1643;

    public static final int m3_ref_palette_dynamic_primary99 = 1644;

    public static final int m3_ref_palette_dynamic_secondary0 = 1645;

    public static final int m3_ref_palette_dynamic_secondary10 = 1646;

    public static final int m3_ref_palette_dynamic_secondary100 = 1647;

    public static final int m3_ref_palette_dynamic_secondary20 = 1648;

    public static final int m3_ref_palette_dynamic_secondary30 = 1649;

    public static final int m3_ref_palette_dynamic_secondary40 = 1650;

    public static final int m3_ref_palette_dynamic_secondary50 = 1651;

    public static final int m3_ref_palette_dynamic_secondary60 = 1652;

    public static final int m3_ref_palette_dynamic_secondary70 = 1653;

    public static final int m3_ref_palette_dynamic_secondary80 = 1654;

    public static final int m3_ref_palette_dynamic_secondary90 = 1655;

    public static final int m3_ref_palette_dynamic_secondary95 = 1656;

    public static final int m3_ref_palette_dynamic_secondary99 = 1657;

    public static final int m3_ref_palette_dynamic_tertiary0 = 1658;

    public static final int m3_ref_palette_dynamic_tertiary10 = 1659;

    public static final int m3_ref_palette_dynamic_tertiary100 = 1660;

    public static final int m3_ref_palette_dynamic_tertiary20 = 1661;

    public static final int m3_ref_palette_dynamic_tertiary30 = 1662;

    public static final int m3_ref_palette_dynamic_tertiary40 = 1663;

    public static final int m3_ref_palette_dynamic_tertiary50 = 1664;

    public static final int m3_ref_palette_dynamic_tertiary60 = 1665;

    public static final int m3_ref_palette_dynamic_tertiary70 = 1666;

    public static final int m3_ref_palette_dynamic_tertiary80 = 1667;

    public static final int m3_ref_palette_dynamic_tertiary90 = 1668;

    public static final int m3_ref_palette_dynamic_tertiary95 = 1669;

    public static final int m3_ref_palette_dynamic_tertiary99 = 1670;

    public static final int m3_ref_palette_error0 = 1671;

    public static final int m3_ref_palette_error10 = 1672;

    public static final int m3_ref_palette_error100 = 1673;

    public static final int m3_ref_palette_error20 = 1674;

    public static final int m3_ref_palette_error30 = 1675;

    public static final int m3_ref_palette_error40 = 1676;

    public static final int m3_ref_palette_error50 = 1677;

    public static final int m3_ref_palette_error60 = 1678;

    public static final int m3_ref_palette_error70 = 1679;

    public static final int m3_ref_palette_error80 = 1680;

    public static final int m3_ref_palette_error90 = 1681;

    public static final int m3_ref_palette_error95 = 1682;

    public static final int m3_ref_palette_error99 = 1683;

    public static final int m3_ref_palette_neutral0 = 1684;

    public static final int m3_ref_palette_neutral10 = 1685;

    public static final int m3_ref_palette_neutral100 = 1686;

    public static final int m3_ref_palette_neutral20 = 1687;

    public static final int m3_ref_palette_neutral30 = 1688;

    public static final int m3_ref_palette_neutral40 = 1689;

    public static final int m3_ref_palette_neutral50 = 1690;

    public static final int m3_ref_palette_neutral60 = 1691;

    public static final int m3_ref_palette_neutral70 = 1692;

    public static final int m3_ref_palette_neutral80 = 1693;

    public static final int m3_ref_palette_neutral90 = 1694;

    public static final int m3_ref_palette_neutral95 = 1695;

    public static final int m3_ref_palette_neutral99 = 1696;

    public static final int m3_ref_palette_neutral_variant0 = 1697;

    public static final int m3_ref_palette_neutral_variant10 = 1698;

    /**
     * m3_ref_palette_neutral_variant100, at 1699, is the largest color value.
     */
    public static final int m3_ref_palette_neutral_variant100 = 1699;
  }
  /**
   * Holds 52 names with values 3494 to 3545. The last value is directly below the first drawable
   * value (3546).
   */
  public static final class dimen {
    /**
     * pad_50dp (3494) sorts before pad_5dp (3495) because the digit 0 comes before the letter d.
     * pad_8dp then takes 3496.
     */
    public static final int pad_50dp = 3494;

    public static final int pad_5dp = 3495;

    public static final int pad_8dp = 3496;

    public static final int subtitle_corner_radius = 3497;

    public static final int subtitle_outline_width = 3498;

    public static final int subtitle_shadow_offset = 3499;

    public static final int subtitle_shadow_radius = 3500;

    /**
     * The test_ names take 3501 to 3513, with test_dimen first and the test_navigation_bar_ names
     * sorted after it.
     */
    public static final int test_dimen = 3501;

    public static final int test_mtrl_calendar_day_cornerSize = 3502;

    public static final int test_navigation_bar_active_item_max_width = 3503;

    public static final int test_navigation_bar_active_item_min_width = 3504;

    public static final int test_navigation_bar_active_text_size = 3505;

    public static final int test_navigation_bar_elevation = 3506;

    public static final int test_navigation_bar_height = 3507;

    public static final int test_navigation_bar_icon_size = 3508;

    public static final int test_navigation_bar_item_max_width = 3509;

    public static final int test_navigation_bar_item_min_width = 3510;

    public static final int test_navigation_bar_label_padding = 3511;

    public static final int test_navigation_bar_shadow_height = 3512;

    public static final int test_navigation_bar_text_size = 3513;

    public static final int tooltip_corner_radius = 3514;

    public static final int tooltip_horizontal_padding = 3515;

    public static final int tooltip_margin = 3516;

    public static final int tooltip_precise_anchor_extra_offset = 3517;

    public static final int tooltip_precise_anchor_threshold = 3518;

    public static final int tooltip_vertical_padding = 3519;

    public static final int tooltip_y_offset_non_touch = 3520;

    public static final int tooltip_y_offset_touch = 3521;

    /**
     * The ucrop_ names take 3522 to 3543, 22 consecutive values in text order.
     */
    public static final int ucrop_default_crop_frame_stoke_width = 3522;

    public static final int ucrop_default_crop_grid_stoke_width = 3523;

    public static final int ucrop_default_crop_logo_size = 3524;

    public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 3525;

    public static final int ucrop_default_crop_rect_corner_touch_threshold = 3526;

    public static final int ucrop_default_crop_rect_min_size = 3527;

    public static final int ucrop_height_crop_aspect_ratio_text = 3528;

    public static final int ucrop_height_divider_shadow = 3529;

    public static final int ucrop_height_horizontal_wheel_progress_line = 3530;

    public static final int ucrop_height_wrapper_controls = 3531;

    public static final int ucrop_height_wrapper_states = 3532;

    public static final int ucrop_margin_horizontal_wheel_progress_line = 3533;

    public static final int ucrop_margin_top_controls_text = 3534;

    public static final int ucrop_margin_top_widget_text = 3535;

    public static final int ucrop_padding_crop_frame = 3536;

    public static final int ucrop_progress_size = 3537;

    public static final int ucrop_size_dot_scale_text_view = 3538;

    public static final int ucrop_size_wrapper_rotate_button = 3539;

    public static final int ucrop_text_size_controls_text = 3540;

    public static final int ucrop_text_size_widget_text = 3541;

    public static final int ucrop_width_horizontal_wheel_progress_line = 3542;

    public static final int ucrop_width_middle_wheel_progress_line = 3543;

    public static final int waver_width = 3544;

    /**
     * waver_width_min is 3545, one above waver_width (3544). It is the last dimen value.
     */
    public static final int waver_width_min = 3545;
  }
  /**
   * Holds 64 names with values 1 through 64, the lowest values in the file. The missing spaces
   * around the equals signs do not change the code.
   */
  public static final class anim {
        /**
         * abc_fade_in is 1, the smallest value of any field here. Each line below adds one.
         */
        public static final int abc_fade_in=1;
        public static final int abc_fade_out=2;
        public static final int abc_grow_fade_in_from_bottom=3;
        public static final int abc_popup_enter=4;
        public static final int abc_popup_exit=5;
        public static final int abc_shrink_fade_out_from_bottom=6;
        public static final int abc_slide_in_bottom=7;
        public static final int abc_slide_in_top=8;
        public static final int abc_slide_out_bottom=9;
        public static final int abc_slide_out_top=10;
        public static final int abc_tooltip_enter=11;
        public static final int abc_tooltip_exit=12;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation=13;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation=14;
        public static final int btn_checkbox_to_checked_icon_null_animation=15;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=16;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation=17;
        public static final int btn_checkbox_to_unchecked_icon_null_animation=18;
        public static final int btn_radio_to_off_mtrl_dot_group_animation=19;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation=20;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=21;
        public static final int btn_radio_to_on_mtrl_dot_group_animation=22;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation=23;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=24;
        public static final int decelerate_cubic=25;
        public static final int design_bottom_sheet_slide_in=26;
        public static final int design_bottom_sheet_slide_out=27;
        public static final int design_snackbar_in=28;
        public static final int design_snackbar_out=29;
        public static final int down_in=30;
        public static final int down_out=31;
        public static final int fragment_close_enter=32;
        public static final int fragment_close_exit=33;
        public static final int fragment_fade_enter=34;
        public static final int fragment_fade_exit=35;
        public static final int fragment_fast_out_extra_slow_in=36;
        public static final int fragment_open_enter=37;
        public static final int fragment_open_exit=38;
        /**
         * The menu_ names take 39 to 55: five elastic, two fade, five show_down and five show_up.
         * The last part of each name sorts as bl, br, center, tl, tr.
         */
        public static final int menu_elastic_bl=39;
        public static final int menu_elastic_br=40;
        public static final int menu_elastic_center=41;
        public static final int menu_elastic_tl=42;
        public static final int menu_elastic_tr=43;
        public static final int menu_fade_in=44;
        public static final int menu_fade_out=45;
        public static final int menu_show_down_bl=46;
        public static final int menu_show_down_br=47;
        public static final int menu_show_down_center=48;
        public static final int menu_show_down_tl=49;
        public static final int menu_show_down_tr=50;
        public static final int menu_show_up_bl=51;
        public static final int menu_show_up_br=52;
        public static final int menu_show_up_center=53;
        public static final int menu_show_up_tl=54;
        public static final int menu_show_up_tr=55;
        public static final int mtrl_bottom_sheet_slide_in=56;
        public static final int mtrl_bottom_sheet_slide_out=57;
        public static final int mtrl_card_lowers_interpolator=58;
        public static final int popup_enter=59;
        public static final int popup_exit=60;
        public static final int tooltip_enter=61;
        public static final int tooltip_exit=62;
        public static final int ucrop_loader_circle_path=63;
        /**
         * ucrop_loader_circle_scale, at 64, closes the anim class, one above
         * ucrop_loader_circle_path (63).
         */
        public static final int ucrop_loader_circle_scale=64;
  }
  /**
   * Holds 401 names with values 953 to 1353. Many of these simple names also appear inside longer
   * styleable names, but with different numbers.
   */
  public static final class attr {
        /**
         * number is 953, while styleable Badge_number is 8375. The two are not interchangeable.
         */
        public static final int number=953;
        public static final int numericModifiers=954;
        public static final int onCross=955;
        public static final int onHide=956;
        public static final int onNegativeCross=957;
        public static final int onPositiveCross=958;
        public static final int onShow=959;
        public static final int onStateTransition=960;
        public static final int onTouchUp=961;
        public static final int overlapAnchor=962;
        public static final int overlay=963;
        public static final int paddingBottomNoButtons=964;
        public static final int paddingBottomSystemWindowInsets=965;
        public static final int paddingEnd=966;
        public static final int paddingLeftSystemWindowInsets=967;
        public static final int paddingRightSystemWindowInsets=968;
        public static final int paddingStart=969;
        public static final int paddingTopNoTitle=970;
        public static final int paddingTopSystemWindowInsets=971;
        public static final int panelBackground=972;
        public static final int panelMenuListTheme=973;
        public static final int panelMenuListWidth=974;
        public static final int passwordToggleContentDescription=975;
        public static final int passwordToggleDrawable=976;
        public static final int passwordToggleEnabled=977;
        public static final int passwordToggleTint=978;
        public static final int passwordToggleTintMode=979;
        public static final int pathMotionArc=980;
        public static final int path_percent=981;
        public static final int percentHeight=982;
        public static final int percentWidth=983;
        public static final int percentX=984;
        public static final int percentY=985;
        public static final int perpendicularPath_percent=986;
        public static final int pivotAnchor=987;
        public static final int placeholderText=988;
        public static final int placeholderTextAppearance=989;
        public static final int placeholderTextColor=990;
        public static final int placeholder_emptyVisibility=991;
        public static final int placeholder_text=992;
        public static final int polarRelativeTo=993;
        public static final int popupMenuBackground=994;
        public static final int popupMenuStyle=995;
        public static final int popupPromptView=996;
        public static final int popupTheme=997;
        public static final int popupWindowStyle=998;
        public static final int prefixText=999;
        public static final int prefixTextAppearance=1000;
        public static final int prefixTextColor=1001;
        public static final int preserveIconSpacing=1002;
        public static final int pressedTranslationZ=1003;
        public static final int progressBarPadding=1004;
        public static final int progressBarStyle=1005;
        public static final int prompt=1006;
        public static final int quantizeMotionInterpolator=1007;
        public static final int quantizeMotionPhase=1008;
        public static final int quantizeMotionSteps=1009;
        public static final int queryBackground=1010;
        public static final int queryHint=1011;
        public static final int queryPatterns=1012;
        public static final int radioButtonStyle=1013;
        public static final int rangeFillColor=1014;
        public static final int ratingBarStyle=1015;
        public static final int ratingBarStyleIndicator=1016;
        public static final int ratingBarStyleSmall=1017;
        public static final int reactiveGuide_animateChange=1018;
        public static final int reactiveGuide_applyToAllConstraintSets=1019;
        public static final int reactiveGuide_applyToConstraintSet=1020;
        public static final int reactiveGuide_valueId=1021;
        public static final int recyclerViewStyle=1022;
        public static final int region_heightLessThan=1023;
        public static final int region_heightMoreThan=1024;
        public static final int region_widthLessThan=1025;
        public static final int region_widthMoreThan=1026;
        public static final int reverseLayout=1027;
        public static final int rippleColor=1028;
        /**
         * The riv_ names take 1029 to 1040. The RoundedImageView_riv_ names in styleable use 9790
         * and up.
         */
        public static final int riv_border_color=1029;
        public static final int riv_border_width=1030;
        public static final int riv_corner_radius=1031;
        public static final int riv_corner_radius_bottom_left=1032;
        public static final int riv_corner_radius_bottom_right=1033;
        public static final int riv_corner_radius_top_left=1034;
        public static final int riv_corner_radius_top_right=1035;
        public static final int riv_mutate_background=1036;
        public static final int riv_oval=1037;
        public static final int riv_tile_mode=1038;
        public static final int riv_tile_mode_x=1039;
        public static final int riv_tile_mode_y=1040;
        public static final int rotationCenterId=1041;
        public static final int round=1042;
        public static final int roundPercent=1043;
        public static final int saturation=1044;
        public static final int scaleFromTextSize=1045;
        public static final int scrimAnimationDuration=1046;
        public static final int scrimBackground=1047;
        public static final int scrimVisibleHeightTrigger=1048;
        public static final int searchHintIcon=1049;
        public static final int searchIcon=1050;
        public static final int searchViewStyle=1051;
        public static final int secondaryIconTintColor=1052;
        public static final int seekBarStyle=1053;
        public static final int selectableItemBackground=1054;
        public static final int selectableItemBackgroundBorderless=1055;
        public static final int selectionRequired=1056;
        public static final int selectorSize=1057;
        public static final int setsTag=1058;
        public static final int shapeAppearance=1059;
        public static final int shapeAppearanceLargeComponent=1060;
        public static final int shapeAppearanceMediumComponent=1061;
        public static final int shapeAppearanceOverlay=1062;
        public static final int shapeAppearanceSmallComponent=1063;
        public static final int shortcutMatchRequired=1064;
        public static final int showAnimationBehavior=1065;
        public static final int showAsAction=1066;
        public static final int showDelay=1067;
        public static final int showDivider=1068;
        public static final int showDividerHorizontal=1069;
        public static final int showDividerVertical=1070;
        public static final int showDividers=1071;
        public static final int showMotionSpec=1072;
        public static final int showPaths=1073;
        public static final int showText=1074;
        public static final int showTitle=1075;
        public static final int shrinkMotionSpec=1076;
        public static final int simpleItemLayout=1077;
        public static final int simpleItems=1078;
        public static final int singleChoiceItemLayout=1079;
        public static final int singleLine=1080;
        public static final int singleSelection=1081;
        public static final int sizePercent=1082;
        public static final int sliderStyle=1083;
        public static final int snackbarButtonStyle=1084;
        public static final int snackbarStyle=1085;
        public static final int snackbarTextViewStyle=1086;
        public static final int spanCount=1087;
        public static final int spinBars=1088;
        public static final int spinnerDropDownItemStyle=1089;
        public static final int spinnerHeight=1090;
        public static final int spinnerMode=1091;
        public static final int spinnerStyle=1092;
        public static final int splitTrack=1093;
        public static final int springBoundary=1094;
        public static final int springDamping=1095;
        public static final int springMass=1096;
        public static final int springStiffness=1097;
        public static final int springStopThreshold=1098;
        public static final int srcCompat=1099;
        public static final int stackFromEnd=1100;
        public static final int staggered=1101;
        public static final int startIconCheckable=1102;
        public static final int startIconContentDescription=1103;
        public static final int startIconDrawable=1104;
        public static final int startIconTint=1105;
        public static final int startIconTintMode=1106;
        public static final int state_above_anchor=1107;
        public static final int state_collapsed=1108;
        public static final int state_collapsible=1109;
        public static final int state_dragged=1110;
        public static final int state_liftable=1111;
        public static final int state_lifted=1112;
        public static final int statusBarBackground=1113;
        public static final int statusBarForeground=1114;
        public static final int statusBarScrim=1115;
        public static final int strokeColor=1116;
        public static final int strokeWidth=1117;
        public static final int stuckShadowDrawable=1118;
        public static final int stuckShadowHeight=1119;
        public static final int subMenuArrow=1120;
        public static final int subheaderColor=1121;
        public static final int subheaderInsetEnd=1122;
        public static final int subheaderInsetStart=1123;
        public static final int subheaderTextAppearance=1124;
        public static final int submitBackground=1125;
        public static final int subtitle=1126;
        public static final int subtitleCentered=1127;
        public static final int subtitleTextAppearance=1128;
        public static final int subtitleTextColor=1129;
        public static final int subtitleTextStyle=1130;
        public static final int suffixText=1131;
        public static final int suffixTextAppearance=1132;
        public static final int suffixTextColor=1133;
        public static final int suggestionRowLayout=1134;
        public static final int switchMinWidth=1135;
        public static final int switchPadding=1136;
        public static final int switchStyle=1137;
        public static final int switchTextAppearance=1138;
        public static final int tabBackground=1139;
        public static final int tabContentStart=1140;
        public static final int tabGravity=1141;
        public static final int tabIconTint=1142;
        public static final int tabIconTintMode=1143;
        public static final int tabIndicator=1144;
        public static final int tabIndicatorAnimationDuration=1145;
        public static final int tabIndicatorAnimationMode=1146;
        public static final int tabIndicatorColor=1147;
        public static final int tabIndicatorFullWidth=1148;
        public static final int tabIndicatorGravity=1149;
        public static final int tabIndicatorHeight=1150;
        public static final int tabInlineLabel=1151;
        public static final int tabMaxWidth=1152;
        public static final int tabMinWidth=1153;
        /**
         * R2.attr.tabMode is 1154, while R2.id.tabMode is 5512. Only the nested class tells them
         * apart.
         */
        public static final int tabMode=1154;
        public static final int tabPadding=1155;
        public static final int tabPaddingBottom=1156;
        public static final int tabPaddingEnd=1157;
        public static final int tabPaddingStart=1158;
        public static final int tabPaddingTop=1159;
        public static final int tabRippleColor=1160;
        public static final int tabSecondaryStyle=1161;
        public static final int tabSelectedTextColor=1162;
        public static final int tabStyle=1163;
        public static final int tabTextAppearance=1164;
        public static final int tabTextColor=1165;
        public static final int tabUnboundedRipple=1166;
        public static final int targetId=1167;
        public static final int telltales_tailColor=1168;
        public static final int telltales_tailScale=1169;
        public static final int telltales_velocityMode=1170;
        public static final int textAllCaps=1171;
        public static final int textAppearanceBody1=1172;
        public static final int textAppearanceBody2=1173;
        public static final int textAppearanceBodyLarge=1174;
        public static final int textAppearanceBodyMedium=1175;
        public static final int textAppearanceBodySmall=1176;
        public static final int textAppearanceButton=1177;
        public static final int textAppearanceCaption=1178;
        public static final int textAppearanceDisplayLarge=1179;
        public static final int textAppearanceDisplayMedium=1180;
        public static final int textAppearanceDisplaySmall=1181;
        /**
         * textAppearanceHeadline1 to Headline6 take 1182 to 1187. The Headline names written in
         * words, Large, Medium and Small, follow at 1188 to 1190.
         */
        public static final int textAppearanceHeadline1=1182;
        public static final int textAppearanceHeadline2=1183;
        public static final int textAppearanceHeadline3=1184;
        public static final int textAppearanceHeadline4=1185;
        public static final int textAppearanceHeadline5=1186;
        public static final int textAppearanceHeadline6=1187;
        public static final int textAppearanceHeadlineLarge=1188;
        public static final int textAppearanceHeadlineMedium=1189;
        public static final int textAppearanceHeadlineSmall=1190;
        public static final int textAppearanceLabelLarge=1191;
        public static final int textAppearanceLabelMedium=1192;
        public static final int textAppearanceLabelSmall=1193;
        public static final int textAppearanceLargePopupMenu=1194;
        public static final int textAppearanceLineHeightEnabled=1195;
        public static final int textAppearanceListItem=1196;
        public static final int textAppearanceListItemSecondary=1197;
        public static final int textAppearanceListItemSmall=1198;
        public static final int textAppearanceOverline=1199;
        public static final int textAppearancePopupMenuHeader=1200;
        public static final int textAppearanceSearchResultSubtitle=1201;
        public static final int textAppearanceSearchResultTitle=1202;
        public static final int textAppearanceSmallPopupMenu=1203;
        public static final int textAppearanceSubtitle1=1204;
        public static final int textAppearanceSubtitle2=1205;
        public static final int textAppearanceTitleLarge=1206;
        public static final int textAppearanceTitleMedium=1207;
        public static final int textAppearanceTitleSmall=1208;
        public static final int textBackground=1209;
        public static final int textBackgroundPanX=1210;
        public static final int textBackgroundPanY=1211;
        public static final int textBackgroundRotate=1212;
        public static final int textBackgroundZoom=1213;
        public static final int textColorAlertDialogListItem=1214;
        public static final int textColorSearchUrl=1215;
        public static final int textEndPadding=1216;
        public static final int textFillColor=1217;
        public static final int textInputFilledDenseStyle=1218;
        public static final int textInputFilledExposedDropdownMenuStyle=1219;
        public static final int textInputFilledStyle=1220;
        public static final int textInputLayoutFocusedRectEnabled=1221;
        public static final int textInputOutlinedDenseStyle=1222;
        public static final int textInputOutlinedExposedDropdownMenuStyle=1223;
        public static final int textInputOutlinedStyle=1224;
        public static final int textInputStyle=1225;
        public static final int textLocale=1226;
        public static final int textOutlineColor=1227;
        public static final int textOutlineThickness=1228;
        public static final int textPanX=1229;
        public static final int textPanY=1230;
        public static final int textStartPadding=1231;
        public static final int textureBlurFactor=1232;
        public static final int textureEffect=1233;
        public static final int textureHeight=1234;
        public static final int textureWidth=1235;
        public static final int theme=1236;
        public static final int themeLineHeight=1237;
        public static final int thickness=1238;
        public static final int thumbColor=1239;
        public static final int thumbElevation=1240;
        public static final int thumbRadius=1241;
        public static final int thumbStrokeColor=1242;
        public static final int thumbStrokeWidth=1243;
        public static final int thumbTextPadding=1244;
        public static final int thumbTint=1245;
        public static final int thumbTintMode=1246;
        public static final int tickColor=1247;
        public static final int tickColorActive=1248;
        public static final int tickColorInactive=1249;
        public static final int tickMark=1250;
        public static final int tickMarkTint=1251;
        public static final int tickMarkTintMode=1252;
        public static final int tickVisible=1253;
        public static final int tint=1254;
        public static final int tintMode=1255;
        public static final int title=1256;
        public static final int titleCentered=1257;
        public static final int titleCollapseMode=1258;
        public static final int titleEnabled=1259;
        public static final int titleMargin=1260;
        public static final int titleMarginBottom=1261;
        public static final int titleMarginEnd=1262;
        public static final int titleMarginStart=1263;
        public static final int titleMarginTop=1264;
        public static final int titleMargins=1265;
        public static final int titlePositionInterpolator=1266;
        public static final int titleTextAppearance=1267;
        public static final int titleTextColor=1268;
        public static final int titleTextStyle=1269;
        public static final int toolbarId=1270;
        public static final int toolbarNavigationButtonStyle=1271;
        public static final int toolbarStyle=1272;
        public static final int toolbarSurfaceStyle=1273;
        public static final int tooltipForegroundColor=1274;
        public static final int tooltipFrameBackground=1275;
        public static final int tooltipStyle=1276;
        public static final int tooltipText=1277;
        public static final int topBottomBarArrowSize=1278;
        public static final int topInsetScrimEnabled=1279;
        public static final int touchAnchorId=1280;
        public static final int touchAnchorSide=1281;
        public static final int touchRegionId=1282;
        public static final int track=1283;
        public static final int trackColor=1284;
        public static final int trackColorActive=1285;
        public static final int trackColorInactive=1286;
        public static final int trackCornerRadius=1287;
        public static final int trackHeight=1288;
        public static final int trackThickness=1289;
        public static final int trackTint=1290;
        public static final int trackTintMode=1291;
        public static final int transformPivotTarget=1292;
        public static final int transitionDisable=1293;
        public static final int transitionEasing=1294;
        public static final int transitionFlags=1295;
        public static final int transitionPathRotate=1296;
        public static final int transitionShapeAppearance=1297;
        public static final int triggerId=1298;
        public static final int triggerReceiver=1299;
        public static final int triggerSlack=1300;
        public static final int ttcIndex=1301;
        /**
         * The ucrop_ names here take 1302 to 1317. Each is 8930 below the styleable name that ends
         * the same way: ucrop_aspect_ratio_x is 1305 here and 10235 as
         * ucrop_UCropView_ucrop_aspect_ratio_x.
         */
        public static final int ucrop_artv_ratio_title=1302;
        public static final int ucrop_artv_ratio_x=1303;
        public static final int ucrop_artv_ratio_y=1304;
        public static final int ucrop_aspect_ratio_x=1305;
        public static final int ucrop_aspect_ratio_y=1306;
        public static final int ucrop_circle_dimmed_layer=1307;
        public static final int ucrop_dimmed_color=1308;
        public static final int ucrop_frame_color=1309;
        public static final int ucrop_frame_stroke_size=1310;
        public static final int ucrop_grid_color=1311;
        public static final int ucrop_grid_column_count=1312;
        public static final int ucrop_grid_row_count=1313;
        public static final int ucrop_grid_stroke_size=1314;
        public static final int ucrop_show_frame=1315;
        public static final int ucrop_show_grid=1316;
        public static final int ucrop_show_oval_crop_frame=1317;
        public static final int upDuration=1318;
        public static final int useCompatPadding=1319;
        public static final int useMaterialThemeColors=1320;
        public static final int values=1321;
        public static final int verticalOffset=1322;
        public static final int verticalOffsetWithText=1323;
        public static final int viewInflaterClass=1324;
        public static final int viewTransitionMode=1325;
        public static final int viewTransitionOnCross=1326;
        public static final int viewTransitionOnNegativeCross=1327;
        public static final int viewTransitionOnPositiveCross=1328;
        public static final int visibilityMode=1329;
        public static final int voiceIcon=1330;
        public static final int warmth=1331;
        public static final int waveDecay=1332;
        public static final int waveOffset=1333;
        public static final int wavePeriod=1334;
        public static final int wavePhase=1335;
        public static final int waveRefreshInterval=1336;
        public static final int waveShape=1337;
        public static final int waveVariesBy=1338;
        public static final int wave_color=1339;
        public static final int wave_count=1340;
        public static final int windowActionBar=1341;
        public static final int windowActionBarOverlay=1342;
        public static final int windowActionModeOverlay=1343;
        public static final int windowFixedHeightMajor=1344;
        public static final int windowFixedHeightMinor=1345;
        public static final int windowFixedWidthMajor=1346;
        public static final int windowFixedWidthMinor=1347;
        public static final int windowMinWidthMajor=1348;
        public static final int windowMinWidthMinor=1349;
        public static final int windowNoTitle=1350;
        public static final int yearSelectedStyle=1351;
        public static final int yearStyle=1352;
        /**
         * yearTodayStyle, at 1353, is the largest attr value. The color class begins at 1363.
         */
        public static final int yearTodayStyle=1353;
  }
}
