package org.seltetia.moneytextview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int amount = 2130968639;
        public static final int baseTextColor = 2130968687;
        public static final int baseTextSize = 2130968688;
        public static final int decimalDigitsTextSize = 2130969067;
        public static final int decimalGravity = 2130969068;
        public static final int decimalMargin = 2130969069;
        public static final int decimalSeparator = 2130969070;
        public static final int decimalTextColor = 2130969071;
        public static final int decimalUnderline = 2130969072;
        public static final int fontPath = 2130969335;
        public static final int format = 2130969351;
        public static final int gravity = 2130969360;
        public static final int includeDecimalSeparator = 2130969420;
        public static final int symbol = 2130970278;
        public static final int symbolGravity = 2130970279;
        public static final int symbolMargin = 2130970280;
        public static final int symbolTextColor = 2130970281;
        public static final int symbolTextSize = 2130970282;

        private attr() {}
    }

    public static final class id {
        public static final int bottom = 2131362525;
        public static final int center = 2131363023;
        public static final int centerHorizontal = 2131363025;
        public static final int centerVertical = 2131363027;
        public static final int end = 2131363680;
        public static final int left = 2131365092;
        public static final int right = 2131366664;
        public static final int start = 2131367336;
        public static final int top = 2131367748;

        private id() {}
    }

    public static final class string {
        public static final int default_decimal_separator = 2131952567;
        public static final int default_format = 2131952569;

        private string() {}
    }

    public static final class style {
        public static final int MoneyTextViewDefaultStyle = 2132017699;
        public static final int MoneyTextViewStyleA = 2132017700;
        public static final int MoneyTextViewStyleB = 2132017701;
        public static final int MoneyTextViewStyleC = 2132017702;
        public static final int MoneyTextViewStyleD = 2132017703;
        public static final int MoneyTextViewStyleE = 2132017704;
        public static final int MoneyTextViewStyleF = 2132017705;
        public static final int MoneyTextViewStyleG = 2132017706;
        public static final int MoneyTextViewStyleH = 2132017707;
        public static final int MoneyTextViewStyleI = 2132017708;
        public static final int MoneyTextViewStyleJ = 2132017709;
        public static final int MoneyTextViewStyleK = 2132017710;
        public static final int MoneyTextViewStyleL = 2132017711;
        public static final int MoneyTextViewStyleM = 2132017712;
        public static final int MoneyTextViewStyleN = 2132017713;

        private style() {}
    }

    public static final class styleable {
        public static final int MoneyTextView_amount = 0;
        public static final int MoneyTextView_baseTextColor = 1;
        public static final int MoneyTextView_baseTextSize = 2;
        public static final int MoneyTextView_decimalDigitsTextSize = 3;
        public static final int MoneyTextView_decimalGravity = 4;
        public static final int MoneyTextView_decimalMargin = 5;
        public static final int MoneyTextView_decimalSeparator = 6;
        public static final int MoneyTextView_decimalTextColor = 7;
        public static final int MoneyTextView_decimalUnderline = 8;
        public static final int MoneyTextView_fontPath = 9;
        public static final int MoneyTextView_format = 10;
        public static final int MoneyTextView_gravity = 11;
        public static final int MoneyTextView_includeDecimalSeparator = 12;
        public static final int MoneyTextView_symbol = 13;
        public static final int MoneyTextView_symbolGravity = 14;
        public static final int MoneyTextView_symbolMargin = 15;
        public static final int MoneyTextView_symbolTextColor = 16;
        public static final int MoneyTextView_symbolTextSize = 17;
        public static final int[] MoneyTextView = {
                2130968639, 2130968687, 2130968688, 2130969067, 2130969068, 2130969069,
                2130969070, 2130969071, 2130969072, 2130969335, 2130969351, 2130969360,
                2130969420, 2130970278, 2130970279, 2130970280, 2130970281, 2130970282
        };

        private styleable() {}
    }
}
