/*
 * Holds the patterns and error texts for checking usernames and passwords, and names reserved from
 * use.
 */
package top.leve.datamap.config;

public class AccountConstants {
    /**
     * Five to fifteen characters in all: "a1234" passes, while "1abcd" fails on its leading digit.
     */
    public static final String REGEX_USERNAME = "^[a-zA-Z][0-9a-zA-Z]{4,14}$";
    public static final String REGEX_PASSWORD = "^[0-9a-zA-Z]{6,15}$";
    public static final String USERNAME_ERROR_TEXT = "要求字母开头包含字母或数字长度5-15";
    public static final String PASSWORD_ERROR_TEXT = "包含字母或数字长度6-15";
    public static final String[] PROTECT_WORD_AGAINST_USERNAME = {
            "dm_guest_","public","map","vector"
    };
    public static final CharSequence USERNAME_ERROR_CONFLICT_TEXT = "保留名字，不可使用！";
}
