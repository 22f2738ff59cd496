/*
 * Response carrying one UserEntity next to the ServiceBaseOut fields; Jackson builds the nested
 * object from the "user" property and callers read it through getUser.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.UserEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are ignored. user is null if the response omits it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetUsuarioOut extends ServiceBaseOut {
    private UserEntity user;

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }
}
