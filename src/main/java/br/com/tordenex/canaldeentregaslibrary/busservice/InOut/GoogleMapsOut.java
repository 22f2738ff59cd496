/*
 * Receives a JSON response made of a results list of GoogleMapsLocationAddressEntity and a status
 * string, ignoring any other fields. Unlike the other response classes it does not extend
 * ServiceBaseOut, so it has no cr or mr, and CEApiTaskBase counts it as successful whenever it is
 * non-null.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.GoogleMapsLocationAddressEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GoogleMapsOut {

    private ArrayList<GoogleMapsLocationAddressEntity> results;
    private String status;

    public ArrayList<GoogleMapsLocationAddressEntity> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setResults(ArrayList<GoogleMapsLocationAddressEntity> results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
