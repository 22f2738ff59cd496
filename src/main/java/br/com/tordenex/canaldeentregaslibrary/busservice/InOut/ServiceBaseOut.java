/*
 * Base of the service responses: CEApiTaskBase counts a result as successful only when cr equals
 * 1, and otherwise copies mr into the task's processingErrorMessage.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceBaseOut {

    private int cr;
    private String mr;

    public int getCr() {
        return cr;
    }

    public String getMr() {
        return mr;
    }

    public void setCr(int cr) {
        this.cr = cr;
    }

    public void setMr(String mr) {
        this.mr = mr;
    }
}
