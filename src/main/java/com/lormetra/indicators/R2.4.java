package com.lormetra.indicators;

/**
 * Holder of int constants, grouped by prefix in the nested class below. Every field is static
 * final and set from a literal, so each is a compile-time constant. Java copies that value into
 * every class that reads it, so changing a number here only takes effect in callers once they are
 * recompiled too. Because the fields are constants, they can be used as switch case labels and
 * annotation arguments, where non-final fields are not allowed.
 */
public final class R2 {
  /**
   * The lowercase nested class name is kept as it stands, because callers refer to members as
   * R2.styleable.<name>. The 336 fields below cover the values 9408 to 9747. That span holds 340
   * numbers; 336 are used and 4 are skipped, and no value appears twice. Keep every value unique:
   * a switch that lists two of these as case labels fails to compile if they share a number.
   */
  public static final class styleable {
    /**
     * The LinearLayoutCompat group takes 9408 to 9410. Values rise by one within a group in the
     * order listed, but groups do not always follow listing order, as the MaterialButton entries
     * further down show.
     */
    public static final int LinearLayoutCompat_dividerPadding = 9408;
    public static final int LinearLayoutCompat_measureWithLargestChild = 9409;
    public static final int LinearLayoutCompat_showDividers = 9410;
    /**
     * After 9410 the numbering jumps to 9415, so 9411 to 9414 belong to no field here. Code that
     * counts entries must not assume one field for every number between the lowest and highest
     * value.
     */
    public static final int LinearProgressIndicator_indeterminateAnimationType = 9415;
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 9416;
    /**
     * The ListPopupWindow pair continues straight on from the LinearProgressIndicator pair. The
     * run from 9415 through 9432 (18 values) has no gap.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 9417;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 9418;
    public static final int MDRootLayout_md_reduce_padding_no_title_no_buttons = 9419;
    /**
     * The MaterialAlertDialog group uses 9420 to 9423 and is a separate group from
     * MaterialAlertDialogTheme (9424 to 9429). The shared leading text in the names does not join
     * them.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 9420;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 9421;
    public static final int MaterialAlertDialog_backgroundInsetStart = 9422;
    public static final int MaterialAlertDialog_backgroundInsetTop = 9423;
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
     * This group is listed before MaterialButton but holds higher values (9454 to 9456, after
     * MaterialButton's 9433 to 9453). Code that needs the values in order must sort by value, not
     * rely on declaration order.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 9454;
    public static final int MaterialButtonToggleGroup_selectionRequired = 9455;
    public static final int MaterialButtonToggleGroup_singleSelection = 9456;
    /**
     * MaterialButton covers 21 values, 9433 to 9453. Entries with the same suffix in other groups,
     * such as rippleColor or strokeColor in MaterialCardView, hold different numbers. A value from
     * one group cannot stand in for another group's entry.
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
     * The same reversal occurs here. MaterialCalendarItem (9467 to 9476) is listed before
     * MaterialCalendar (9457 to 9466) but comes after it numerically.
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
     * The MaterialCalendar group holds 10 values, 9457 to 9466, and ends one below the first
     * MaterialCalendarItem value.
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
     * From this field to the end, listing order and numeric order agree. The values run 9477 to
     * 9747 with no gap: 271 fields for 271 numbers.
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
    public static final int MaterialTextAppearance_android_letterSpacing = 9559;
    public static final int MaterialTextAppearance_android_lineHeight = 9560;
    /**
     * This field and MaterialTextAppearance_android_lineHeight just above it are two separate
     * constants, 9561 and 9560. The android_ part of a name marks a separate entry, not an alias.
     * The same holds for MaterialTextView_android_lineHeight and MaterialTextView_lineHeight.
     */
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
    public static final int MockView_mock_diagonalsColor = 9610;
    public static final int MockView_mock_label = 9611;
    public static final int MockView_mock_labelBackgroundColor = 9612;
    public static final int MockView_mock_labelColor = 9613;
    public static final int MockView_mock_showDiagonals = 9614;
    public static final int MockView_mock_showLabel = 9615;
    public static final int Motion_animateCircleAngleTo = 9616;
    public static final int Motion_animateRelativeTo = 9617;
    /**
     * This name differs from Motion_animateRelativeTo only by the underscore, and the two hold
     * different values (9618 and 9617). Merging or renaming either one changes which number
     * callers receive.
     */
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
    public static final int MultiSelectSpinnerView_confirmTextColor = 9673;
    public static final int MultiSelectSpinnerView_dropdown_footerConfirm_text = 9674;
    public static final int MultiSelectSpinnerView_dropdown_headerSelectAll_text = 9675;
    public static final int MultiSelectSpinnerView_placeholder_text = 9676;
    public static final int NachoTextView_chipBackground = 9677;
    public static final int NachoTextView_chipCornerRadius = 9678;
    public static final int NachoTextView_chipHeight = 9679;
    public static final int NachoTextView_chipHorizontalSpacing = 9680;
    public static final int NachoTextView_chipTextColor = 9681;
    public static final int NachoTextView_chipTextSize = 9682;
    public static final int NachoTextView_chipVerticalSpacing = 9683;
    public static final int NavigationBarActiveIndicator_android_color = 9684;
    public static final int NavigationBarActiveIndicator_android_height = 9685;
    public static final int NavigationBarActiveIndicator_android_width = 9686;
    public static final int NavigationBarActiveIndicator_marginHorizontal = 9687;
    public static final int NavigationBarActiveIndicator_shapeAppearance = 9688;
    /**
     * Names such as elevation, itemBackground and itemIconTint appear under both NavigationBarView
     * and NavigationView with different values. Each constant only matches its own prefix.
     */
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
    public static final int OnClick_clickAction = 9743;
    public static final int OnClick_targetId = 9744;
    public static final int OnSwipe_autoCompleteMode = 9745;
    public static final int OnSwipe_dragDirection = 9746;
    /**
     * This is the highest value in the class, 9747. A new constant placed after it would extend
     * the range. Reusing any existing number would break the uniqueness that switch statements
     * over these fields depend on.
     */
    public static final int OnSwipe_dragScale = 9747;
  }
}
