package com.belralor.lormetra.core.helper.utils;

/**
 * How strong a password is, from its length and the kinds of characters it mixes (lower case, upper case, digits,
 * other signs); msg is the label shown under the password field.
 */
public enum PasswordStrength {

    WEAK("Weak"),
    MEDIUM("Medium"),
    STRONG("Strong"),
    VERY_STRONG("Very strong");

    private static final int MIN_LENGTH = 8;
    private static final int LONG_LENGTH = 12;

    public final String msg;

    PasswordStrength(String msg) {
        this.msg = msg;
    }

    public static PasswordStrength calculate(String password) {
        if (password == null || password.length() < MIN_LENGTH) {
            return WEAK;
        }
        boolean lower = false, upper = false, digit = false, other = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isLowerCase(c)) {
                lower = true;
            } else if (Character.isUpperCase(c)) {
                upper = true;
            } else if (Character.isDigit(c)) {
                digit = true;
            } else {
                other = true;
            }
        }
        int kinds = (lower ? 1 : 0) + (upper ? 1 : 0) + (digit ? 1 : 0) + (other ? 1 : 0);
        if (kinds <= 1) {
            return WEAK;
        }
        if (kinds == 2) {
            return MEDIUM;
        }
        if (kinds == 4 && password.length() >= LONG_LENGTH) {
            return VERY_STRONG;
        }
        return STRONG;
    }
}
