package com.lormetra.indicators;

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant. It
 * can be used as a switch case label or an annotation value, and the compiler copies the number
 * into each class that reads it. Changing a value here does nothing for a class that uses it until
 * that class is compiled again.
 */
public final class R2 {
    /**
     * Values in this group run from 1 to 64, one per name, in the same order as the names. No two
     * names share a value, so any one value leads back to exactly one name.
     */
    public static final class anim {
        /**
         * The numbering starts at 1, so zero is never one of these values. Code that treats 0 as
         * "none" cannot mix it up with a real entry here.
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
        /**
         * Long names like this are kept exactly as written. Each name is the only link from a
         * caller to its number, so renaming one breaks every caller that uses it.
         */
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
         * This is the last entry in the group. A new entry placed after it would take 65, which no
         * other field in this class uses.
         */
        public static final int ucrop_loader_circle_scale=64;
    }
    /**
     * Values in this group run from 953 to 1353 without a gap, which makes 401 entries. Names are
     * in ASCII order and each value is one more than the value above it. Adding a name anywhere
     * except the end shifts every later value. For example, a name placed between number and
     * numericModifiers would take 954, push numericModifiers to 955, and move yearTodayStyle to
     * 1354.
     */
    public static final class attr {
        /**
         * The group starts at 953, so its values never overlap the 1 to 64 range above. A single
         * int can be matched against both groups without confusion.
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
        /**
         * The sort compares characters by code. "pa" comes before "pe", so path_percent sits ahead
         * of percentHeight even though it contains an underscore.
         */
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
        /**
         * An underscore sorts after every capital letter, so placeholder_emptyVisibility follows
         * placeholderTextColor, and its value is one higher. A new name has to go in at its ASCII
         * position, or the rule that values rise with the names no longer holds.
         */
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
        /**
         * The names round and roundPercent come right after rotationCenterId, because "rot" sorts
         * before "rou". A name is placed by its characters, not by what it means.
         */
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
        /**
         * This name sorts between triggerSlack and the ucrop_ block by its lowercase "tt" start.
         * This shows that lowercase runs are ordered the same way as the rest.
         */
        public static final int ttcIndex=1301;
        /**
         * The ucrop_ names here sit at 1302 to 1317, while the ucrop_ names in the first group sit
         * at 63 and 64. Names with the same prefix can get very different numbers, so no code
         * should derive one group's value from the other's.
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
        /**
         * The same rule applies here: wave_color and wave_count come after waveVariesBy, because
         * the underscore sorts after "V".
         */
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
         * This is the highest value in the class. A name added after it takes 1354. Each value
         * fits easily in an int, so adding entries one at a time will not overflow.
         */
        public static final int yearTodayStyle=1353;
    }
}
