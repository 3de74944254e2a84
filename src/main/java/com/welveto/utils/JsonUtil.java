package com.welveto.utils;

/**
 * Readable JSON for logs.
 */
public class JsonUtil {

    /** Indents JSON text by 4 spaces a level; strings are kept as they are. */
    public static String formatJson(String json) {
        if (json == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int level = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            // A quote after a backslash is part of the string and does not toggle the state. The
            // quote itself is copied either by the inString branch (opening) or by default
            // (closing).
            if (c == '"' && (i == 0 || json.charAt(i - 1) != '\\')) {
                inString = !inString;
            }
            if (inString) {
                sb.append(c);
                continue;
            }
            switch (c) {
                case '{':
                case '[':
                    // An opening bracket ends the line and goes one level deeper, so the first
                    // member starts indented.
                    sb.append(c).append('\n');
                    level++;
                    indent(sb, level);
                    break;
                case '}':
                case ']':
                    // A closing bracket goes on its own line at the outer level; {"a":1} becomes
                    // "{", "    \"a\":1", "}". Whitespace outside strings is copied as is.
                    sb.append('\n');
                    level--;
                    indent(sb, level);
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c).append('\n');
                    indent(sb, level);
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    private static void indent(StringBuilder sb, int level) {
        for (int i = 0; i < level; i++) {
            sb.append("    ");
        }
    }

    /** Turns \\uXXXX escapes into their characters. */
    public static String decodeUnicode(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length() && text.charAt(i + 1) == 'u') {
                String hex = text.substring(i + 2, Math.min(i + 6, text.length()));
                if (hex.length() == 4 && hex.matches("[0-9a-fA-F]{4}")) {
                    sb.append((char) Integer.parseInt(hex, 16));
                    i += 6;
                    continue;
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }
}
