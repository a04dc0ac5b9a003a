/*
 * Holds the token that the login endpoint returns; Gson maps the JSON key id_token into mIdToken,
 * and toString prints the token in full.
 */
package top.leve.datamap.service.account;

import com.google.gson.annotations.SerializedName;

public class JWTToken {

    @SerializedName("id_token")
    private String mIdToken;

    public String getIdToken() {
        return mIdToken;
    }

    public void setIdToken(String idToken) {
        mIdToken = idToken;
    }

    @Override
    public String toString() {
        return "JWTToken{" +
                "mIdToken='" + mIdToken + '\'' +
                '}';
    }
}
