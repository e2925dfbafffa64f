package utils;

/**
 * Character classes that can trim a string at either end.
 */
public enum Characters {
    WHITESPACE;

    private boolean matches(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public String leftTrim(String input) {
        int start = 0;
        while (start < input.length() && matches(input.charAt(start))) start++;
        return input.substring(start);
    }

    public String rightTrim(String input) {
        int end = input.length();
        while (end > 0 && matches(input.charAt(end - 1))) end--;
        return input.substring(0, end);
    }
}
