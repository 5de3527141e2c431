// Stand-in: the project hides its strings behind these ids, and this class decodes none.
// It answers each id with the id itself as text.
package app.loader;

public final class StringTable {
    /**
     * Negative ids keep their minus sign, since String.valueOf prints any long in plain decimal.
     */
    public static String getString(long id) {
        return String.valueOf(id);
    }
}
