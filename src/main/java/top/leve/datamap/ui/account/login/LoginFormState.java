/*
 * Validation result for the login form, built in one of two ways. With username and password error
 * values (either may be null) the data is always marked invalid; with a validity flag both errors
 * are cleared. No setters exist, so the fields are fixed by the constructor.
 */
package top.leve.datamap.ui.account.login;

/**
 * Data validation state of the login form.
 */
class LoginFormState {
    private Integer mUsernameError;
    private Integer mPasswordError;
    private boolean mIsDataValid;

    LoginFormState(Integer usernameError, Integer passwordError) {
        mUsernameError = usernameError;
        mPasswordError = passwordError;
        mIsDataValid = false;
    }

    LoginFormState(boolean isDataValid) {
        mUsernameError = null;
        mPasswordError = null;
        mIsDataValid = isDataValid;
    }

    Integer getUsernameError() {
        return mUsernameError;
    }

    Integer getPasswordError() {
        return mPasswordError;
    }

    boolean isDataValid() {
        return mIsDataValid;
    }
}
