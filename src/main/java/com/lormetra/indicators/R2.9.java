package com.lormetra.indicators;

// Resource identifier constants, grouped by resource type.
public final class R2 {
  /**
   * Each entry is a compile-time constant, so Java copies the number into every class that reads
   * it. Changing a value here does not reach those classes until they are recompiled, and a stale
   * copy then points at a different entry. Being constant expressions, these values may also
   * appear as switch case labels and annotation arguments, which a plain field read could not.
   */
  public static final class color {
    /**
     * The color values run without gaps from 1363 to 1699, one per name, giving 337 entries. No
     * two entries share a value. An int therefore names exactly one color here, and a lookup by
     * value cannot be ambiguous.
     */
    public static final int BFBDC1 = 1363;

    /**
     * Values rise with the names in plain character order, not in alphabetical order that ignores
     * case. Uppercase letters sort before the underscore, and the underscore sorts before
     * lowercase letters. Inserting a name anywhere but the end would shift every later value by
     * one if this order is to hold.
     */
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

    /**
     * A name that is a prefix of another sorts first. LightGreyy takes 1383 and LightGreyy50 takes
     * the next value, 1384.
     */
    public static final int LightGreyy = 1383;

    public static final int LightGreyy50 = 1384;

    public static final int Orange = 1385;

    public static final int OrangeWithOpacity = 1386;

    public static final int Red = 1387;

    public static final int RedWithOpacity = 1388;

    /**
     * Names starting with an underscore come after every name starting with an uppercase letter
     * and before every name starting with a lowercase letter. RedWithOpacity is 1388, _222327 is
     * 1389, and the first abc_ name is 1392.
     */
    public static final int _222327 = 1389;

    public static final int _303030 = 1390;

    public static final int _9a9b9f = 1391;

    /**
     * This is the first name starting with a lowercase letter. Every value from here to the end of
     * the color group belongs to such a name, and each is larger than any value above.
     */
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

    /**
     * Java names are case-sensitive, so colorAzure (1456) and colorazure (1485) are separate
     * entries with separate values. The same holds for colorLipstickRed (1470) and colorlipstick
     * (1486). Merging either pair would leave one value with no name, and code compiled against
     * the removed name would keep its copied number.
     */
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
     * The underscore sorts before lowercase letters. For that reason color_error (1484) comes
     * directly before colorazure (1485), even though both share the prefix "color".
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

    public static final int m3_ref_palette_dynamic_neutral0 = 1606;

    public static final int m3_ref_palette_dynamic_neutral10 = 1607;

    /**
     * Ordering compares characters, not the numbers inside names. neutral100 (1608) therefore
     * falls between neutral10 (1607) and neutral20 (1609), not after neutral99. The same pattern
     * repeats in every palette run below, for example primary100 = 1634 between primary10 = 1633
     * and primary20 = 1635.
     */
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

    /**
     * The neutral_variant run starts right after neutral99 (1618). The longer name follows because
     * "_" sorts before "9" is not the rule at work here. The rule is that "neutral9..." and
     * "neutral_..." differ at the character after "neutral", and a digit sorts before the
     * underscore.
     */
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

    public static final int m3_ref_palette_neutral_variant100 = 1699;
  }

  /**
   * The dimen values run without gaps from 3494 to 3545, giving 52 entries. Every one is larger
   * than any color value, so the two groups never share a number. Their order follows the same
   * character rule as the color group.
   */
  public static final class dimen {
    /**
     * Characters are compared one at a time. After "pad_5", the character '0' sorts before 'd', so
     * pad_50dp takes 3494 and pad_5dp takes 3495, even though 50 is numerically larger than 5.
     */
    public static final int pad_50dp = 3494;

    public static final int pad_5dp = 3495;

    public static final int pad_8dp = 3496;

    public static final int subtitle_corner_radius = 3497;

    public static final int subtitle_outline_width = 3498;

    public static final int subtitle_shadow_offset = 3499;

    public static final int subtitle_shadow_radius = 3500;

    /**
     * Names sharing the test_ prefix sort among themselves by the next differing character.
     * test_dimen (3501) precedes test_mtrl_calendar_day_cornerSize (3502), which precedes the
     * test_navigation_bar run (3503 to 3513).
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
     * The ucrop_ entries occupy 3522 to 3543 in one unbroken run. Adding or removing one of them
     * in the middle would move the values of all later ucrop_ entries and of both waver_ entries.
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

    /**
     * waver_width (3544) precedes waver_width_min (3545) because a name sorts before any longer
     * name it is a prefix of. 3545 is the highest value in this class.
     */
    public static final int waver_width = 3544;

    public static final int waver_width_min = 3545;
  }
}
