package com.lormetra.indicators;

/**
 * Holder for int constants that are all static final and set to literals, so each is a
 * compile-time constant. That makes them legal in annotation arguments and switch case labels,
 * where an ordinary field read is not allowed. Java also copies such values into every class that
 * uses them, so changing a value here means recompiling those classes as well.
 */
public final class R2 {
  /**
   * The nested name stays lowercase as written; callers refer to these constants as
   * R2.styleable.<name>. There are 303 values, in two unbroken runs: 0x20fd to 0x21a1 (165
   * constants) and 0x221f to 0x22a8 (138 constants). No two constants share a value. A duplicate
   * would stop any switch that uses both as case labels from compiling.
   */
  public static final class styleable {
    /**
     * Lowest value in the class. Nothing here is below 0x20fd.
     */
    public static final int CardView_contentPaddingLeft = 0x20fd;

    public static final int CardView_contentPaddingRight = 0x20fe;

    public static final int CardView_contentPaddingTop = 0x20ff;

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

    public static final int CheckedTextView_android_checkMark = 0x210a;

    public static final int CheckedTextView_checkMarkCompat = 0x210b;

    public static final int CheckedTextView_checkMarkTint = 0x210c;

    public static final int CheckedTextView_checkMarkTintMode = 0x210d;

    /**
     * Names are declared in character order, and 'G' sorts before '_'. That puts ChipGroup_* above
     * Chip_*, but the values run the other way. Chip_* takes 0x210e to 0x2137, and ChipGroup_*
     * follows at 0x2138 to 0x213e. Declaration order is therefore not value order, so no code
     * should assume that a later line holds a larger number.
     */
    public static final int ChipGroup_checkedChip = 0x2138;

    public static final int ChipGroup_chipSpacing = 0x2139;

    public static final int ChipGroup_chipSpacingHorizontal = 0x213a;

    public static final int ChipGroup_chipSpacingVertical = 0x213b;

    public static final int ChipGroup_selectionRequired = 0x213c;

    public static final int ChipGroup_singleLine = 0x213d;

    public static final int ChipGroup_singleSelection = 0x213e;

    /**
     * Continues directly from CheckedTextView_checkMarkTintMode (0x210d), one higher. This group
     * has 42 entries, 0x210e to 0x2137 inclusive.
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
     * Resumes at 0x213f, one past the last ChipGroup value (0x213e). So 0x210e to 0x2151 is filled
     * without gaps across Chip_*, ChipGroup_* and ChipsView_*.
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

    public static final int CircleProgressView_cpv_autoTextColor = 0x2152;

    public static final int CircleProgressView_cpv_autoTextSize = 0x2153;

    public static final int CircleProgressView_cpv_barColor = 0x2154;

    /**
     * barColor1, barColor2 and barColor3 are separate constants with consecutive values (0x2155 to
     * 0x2157), each distinct from cpv_barColor at 0x2154.
     */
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

    public static final int CircularProgressIndicator_indicatorDirectionCircular = 0x2177;

    public static final int CircularProgressIndicator_indicatorInset = 0x2178;

    public static final int CircularProgressIndicator_indicatorSize = 0x2179;

    public static final int ClockFaceView_clockFaceBackgroundColor = 0x217a;

    public static final int ClockFaceView_clockNumberTextColor = 0x217b;

    public static final int ClockHandView_clockHandColor = 0x217c;

    public static final int ClockHandView_materialCircleRadius = 0x217d;

    public static final int ClockHandView_selectorSize = 0x217e;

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

    /**
     * The CollapsingToolbarLayout_Layout_* names continue the numbering from toolbarId (0x2195
     * becomes 0x2196). They do not start a new range, even though their prefix differs from the
     * lines above.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x2196;

    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x2197;

    /**
     * The plain and android_-prefixed names are separate constants with separate values. Here
     * alpha is 0x2198 and android_alpha is 0x2199. Likewise lStar is 0x219c and android_lStar is
     * 0x219b. Swapping one for the other selects a different entry.
     */
    public static final int ColorStateListItem_alpha = 0x2198;

    public static final int ColorStateListItem_android_alpha = 0x2199;

    public static final int ColorStateListItem_android_color = 0x219a;

    public static final int ColorStateListItem_android_lStar = 0x219b;

    public static final int ColorStateListItem_lStar = 0x219c;

    /**
     * Only one entry is declared under this prefix.
     */
    public static final int CompatTextView_textAllCaps = 0x219d;

    public static final int CompoundButton_android_button = 0x219e;

    public static final int CompoundButton_buttonCompat = 0x219f;

    public static final int CompoundButton_buttonTint = 0x21a0;

    /**
     * Last value of the first run. The next constant jumps from 0x21a1 to 0x221f, so the 125
     * values 0x21a2 to 0x221e belong to no constant in this class. Any new entry given a value in
     * that range cannot clash with anything declared here.
     */
    public static final int CompoundButton_buttonTintMode = 0x21a1;

    /**
     * Start of the second run. From here every line is exactly one above the previous, up to
     * 0x22a8.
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

    public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 0x2288;

    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 0x2289;

    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x228a;

    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x228b;

    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x228c;

    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x228d;

    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x228e;

    public static final int ConstraintLayout_Layout_layout_marginBaseline = 0x228f;

    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x2290;

    public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 0x2291;

    /**
     * The ReactiveGuide_* names continue straight on from layout_wrapBehaviorInParent (0x2291
     * becomes 0x2292).
     */
    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 0x2292;

    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 0x2293;

    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 0x2294;

    public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 0x2295;

    /**
     * The placeholder_* names continue the same count (0x2296 and 0x2297), with no gap before
     * ConstraintOverride_* at 0x2298.
     */
    public static final int ConstraintLayout_placeholder_content = 0x2296;

    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 0x2297;

    /**
     * ConstraintOverride_* reuses several suffixes from ConstraintLayout_Layout_*, such as
     * android_layout_height. The full names differ, and so do the values (0x229b here, 0x2220
     * above). Code must use the constant with the matching prefix.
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

    /**
     * Highest value in the class. Nothing here exceeds 0x22a8.
     */
    public static final int ConstraintOverride_android_rotation = 0x22a8;
  }
}
