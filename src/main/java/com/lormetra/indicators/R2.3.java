package com.lormetra.indicators;

// The nested styleable holder declares the integer index constants for the
// constraint override, constraint set and constraint attribute arrays.
public final class R2 {
    /**
     * Every field below is a static final int set from a literal, which makes it a compile-time
     * constant. javac copies the number into each class that uses it, and such constants can serve
     * as switch case labels and annotation arguments. A class compiled against an old value keeps
     * that old value until it is recompiled, even after the number here changes.
     */
    public static final class styleable {
        /**
         * The Constraint block runs from 8610 to 8714, so it holds 8714 - 8610 + 1 = 105
         * constants. Each value is one above the one before, and the names follow ASCII order,
         * with the android_ names first. To add a name in its sorted place and keep the one-step
         * sequence, every later value in the block must move.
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
        public static final int Constraint_animateCircleAngleTo = 8637;
        /**
         * animateRelativeTo and animate_relativeTo differ only by the underscore, yet they are two
         * separate constants, 8638 and 8639. Uppercase R sorts before the underscore in ASCII, so
         * animateRelativeTo comes first.
         */
        public static final int Constraint_animateRelativeTo = 8638;
        public static final int Constraint_animate_relativeTo = 8639;
        public static final int Constraint_barrierAllowsGoneWidgets = 8640;
        /**
         * The same suffix has a different value under each prefix. For example, barrierDirection
         * is 8641 here, 8886 under ConstraintOverride and 8997 under ConstraintSet. Use the
         * constant whose prefix matches the array being indexed.
         */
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
        /**
         * Constraint_layout_constraintHeight (8684) and Constraint_layout_constraintWidth (8707)
         * have ConstraintOverride counterparts (8920, 8935) but no ConstraintSet counterpart in
         * this class. Code that reads them cannot switch to the ConstraintSet prefix by renaming
         * alone.
         */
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
         * This is the last Constraint constant. No Constraint_ name is declared for the other
         * goneMargin sides, layout_marginBaseline, layout_wrapBehaviorInParent or the motion
         * names, although the other two prefixes declare them.
         */
        public static final int Constraint_layout_goneMarginBaseline = 8714;
        /**
         * The ConstraintOverride block runs from 8873 to 8963, which is 8963 - 8873 + 1 = 91
         * constants, again in ASCII name order and one step apart. Its first name is
         * android_rotationX. This class declares no ConstraintOverride constant for android_alpha,
         * android_elevation, android_id, the android_layout sizes and margins, the min and max
         * sizes, android_orientation or android_rotation.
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
        /**
         * Only the animateRelativeTo spelling exists under this prefix, with no
         * animate_relativeTo. ConstraintOverride also has no constraint_referenced_tags and none
         * of the toXOf anchor names, such as layout_constraintTop_toTopOf.
         */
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
        public static final int ConstraintOverride_layout_constraintBottom_creator = 8913;
        /**
         * The CircleAngle and CircleRadius names appear here without a layout_constraintCircle
         * entry. The Constraint and ConstraintSet blocks declare all three.
         */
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
         * motionTarget, quantizeMotionInterpolator, quantizeMotionPhase, transformPivotTarget and
         * visibilityMode in this run have no ConstraintSet counterpart in this class. Code written
         * for override values cannot reuse those names under the ConstraintSet prefix.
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
         * The ConstraintSet block starts at 8964, one above the last ConstraintOverride value of
         * 8963, and ends at 9086, giving 9086 - 8964 + 1 = 123 constants. The three blocks cover
         * 8610-8714, 8873-8963 and 8964-9086, so no two constants in this class share a value. Any
         * mix of them can appear as case labels in one switch without a duplicate-label error.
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
        /**
         * pivotX and pivotY are declared only under ConstraintSet. The other two prefixes carry
         * only transformPivotX and transformPivotY, which ConstraintSet also has at 8987 and 8988.
         */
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
        /**
         * As in the Constraint block, both spellings exist here as separate values:
         * animateRelativeTo (8994) and animate_relativeTo (8995).
         */
        public static final int ConstraintSet_animate_relativeTo = 8995;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 8996;
        public static final int ConstraintSet_barrierDirection = 8997;
        public static final int ConstraintSet_barrierMargin = 8998;
        public static final int ConstraintSet_chainUseRtl = 8999;
        /**
         * constraintRotate (9000) and deriveConstraintsFrom (9003) exist only under the
         * ConstraintSet prefix.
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
         * The ConstraintSet block goes straight from layout_constraintGuide_percent to
         * layout_constraintHeight_default, with no plain layout_constraintHeight. The same holds
         * for width at 9064.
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
        /**
         * ConstraintSet has no motionTarget. Code that looks up an override's target by name has
         * no ConstraintSet equivalent here.
         */
        public static final int ConstraintSet_pathMotionArc = 9081;
        public static final int ConstraintSet_pivotAnchor = 9082;
        public static final int ConstraintSet_polarRelativeTo = 9083;
        /**
         * Of the three quantizeMotion names under ConstraintOverride, only quantizeMotionSteps is
         * declared for ConstraintSet.
         */
        public static final int ConstraintSet_quantizeMotionSteps = 9084;
        public static final int ConstraintSet_transitionEasing = 9085;
        /**
         * 9086 is the highest value in the class. A new constant must not reuse any value in the
         * three ranges above if all of them are to stay usable together as distinct switch labels.
         */
        public static final int ConstraintSet_transitionPathRotate = 9086;
    }
}
