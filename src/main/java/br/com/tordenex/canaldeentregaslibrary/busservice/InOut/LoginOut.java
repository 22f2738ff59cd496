/*
 * Response returned by a login call; callers read userToken and pass it as the user hash on the
 * requests that follow.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are ignored. userToken is a plain string, the user hash sent on later
 * calls; it is null if the response omits it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginOut extends ServiceBaseOut {
    private String userToken;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
