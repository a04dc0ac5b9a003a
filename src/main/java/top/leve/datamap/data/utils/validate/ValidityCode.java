/*
 * Defines three severity levels numbered 0 to 2, each with a display name. getCode returns the
 * number and getPlainName returns the name given to the constructor.
 */
package top.leve.datamap.data.utils.validate;

public enum ValidityCode {
    VALID(0,"有效"),WARNING(1,"提醒"),INVALID(2,"无效");
    private int code;
    private String plainName;
    ValidityCode(int code, String name){
        this.code = code;
        this.plainName = name;
    }

    public int getCode() {
        return code;
    }

    public String getPlainName() { return plainName; }
}
