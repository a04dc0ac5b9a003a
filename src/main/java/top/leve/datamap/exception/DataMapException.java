/*
 * Unchecked exception that carries an ErrorCode next to the usual message and cause. Constructors
 * without an ErrorCode fill in UNSPECIFIED. Constructors given an ErrorCode but no message use its
 * description as the message, so the message and code stay paired.
 */
package top.leve.datamap.exception;

public class DataMapException extends RuntimeException {

    private static final long serialVersionUID = 9041234105772032794L;

    protected final ErrorCode errorCode;

    public DataMapException() {
        super(DataMapErrorCodeEnum.UNSPECIFIED.getDescription());

        this.errorCode = DataMapErrorCodeEnum.UNSPECIFIED;
    }

    /**
     * A null errorCode throws NullPointerException here, because its description is read before
     * the field is set.
     */
    public DataMapException(ErrorCode errorCode) {
        super(errorCode.getDescription());

        this.errorCode = errorCode;
    }

    public DataMapException(String message) {
        super(message);

        this.errorCode = DataMapErrorCodeEnum.UNSPECIFIED;
    }

    /**
     * The message comes from RuntimeException(Throwable), which uses the cause's toString rather
     * than the UNSPECIFIED description.
     */
    public DataMapException(Throwable e) {
        super(e);

        this.errorCode = DataMapErrorCodeEnum.UNSPECIFIED;
    }

    public DataMapException(ErrorCode errorCode, String message) {
        super(message);

        this.errorCode = errorCode;
    }

    public DataMapException(ErrorCode errorCode, Throwable e) {
        super(errorCode.getDescription(), e);

        this.errorCode = errorCode;
    }

    public DataMapException(String message, Throwable e) {
        super(message, e);

        this.errorCode = DataMapErrorCodeEnum.UNSPECIFIED;
    }

    public DataMapException(ErrorCode errorCode, String message, Throwable e) {
        super(message, e);

        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
