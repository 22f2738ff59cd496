/*
 * Root of the request hierarchy; every instance, subclasses included, starts with the fixed
 * authToken set in the constructor until setAuthToken replaces it.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class ServiceBaseIn {

    private String authToken;

    public ServiceBaseIn()
    {
        setAuthToken("YOUR_AUTH_TOKEN");
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
