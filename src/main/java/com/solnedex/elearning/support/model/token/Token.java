/*
 * Holds one row of the token table: a numeric id and a token string, both named for Gson, with
 * public fields that the DAO reads and writes directly.
 */
package com.solnedex.elearning.support.model.token;

import com.google.gson.annotations.SerializedName;

public class Token {

    public static Token getInstance(String token) {
        return new Token(token);
    }

    @SerializedName("id")
    public long id;

    @SerializedName("token")
    public String token;

    public Token(String token) {
        this.token = token;
    }

    /**
     * Leaves id at 0, which the insert turns into NULL so the database supplies the key.
     */
    public Token() {
    }

    public String getToken() {
        return token;
    }

}
