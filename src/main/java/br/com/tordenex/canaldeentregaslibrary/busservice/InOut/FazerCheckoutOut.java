/*
 * Response holding url_checkout as a plain, unparsed string. Unknown JSON properties are ignored,
 * and the field stays null if it is absent.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FazerCheckoutOut extends ServiceBaseOut {
    private String url_checkout;

    public String getUrl_checkout() {
        return url_checkout;
    }

    public void setUrl_checkout(String url_checkout) {
        this.url_checkout = url_checkout;
    }
}
