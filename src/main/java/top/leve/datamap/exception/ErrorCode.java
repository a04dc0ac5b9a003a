/*
 * Contract for error values: a code string plus a readable description.
 */
package top.leve.datamap.exception;

public interface ErrorCode {

    /**
     * 返回错误码.
     */
    String getCode();

    /**
     * 返回错误描述.
     */
    String getDescription();
}
