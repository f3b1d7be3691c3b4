package outline.text.builder.util;

/** Builds the ad SDK's toString texts. */
public final class StringUtil2 {

    private StringUtil2() {
    }

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Appends the value, its closing quote and the label of the next field. */
    public static StringBuilder appendField(StringBuilder sb, String value, char quote, String next) {
        return sb.append(value).append(quote).append(next);
    }
}
