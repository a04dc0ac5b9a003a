/*
 * Holds a ValidityCode and an optional text message. A new instance starts as VALID with a null
 * message. isPass treats WARNING as passing, so only INVALID fails.
 */
package top.leve.datamap.data.utils.validate;

public class ValidationMessage {
    private ValidityCode mValidityCode=ValidityCode.VALID;
    private String message;

    public ValidationMessage(){
    }

    public ValidationMessage(ValidityCode vc, String m){
        mValidityCode = vc;
        message = m;
    }

    public ValidityCode getValidityCode() {
        return mValidityCode;
    }

    public void setValidityCode(ValidityCode validityCode) {
        mValidityCode = validityCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isPass(){
        return mValidityCode !=ValidityCode.INVALID;
    }


}
