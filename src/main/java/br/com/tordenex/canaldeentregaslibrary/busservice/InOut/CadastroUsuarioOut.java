/*
 * Response wrapping a single UserTokenEntity under the JSON key user_token. Unknown JSON
 * properties are skipped, and the token stays null if the key is missing.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.UserTokenEntity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CadastroUsuarioOut extends ServiceBaseOut {
    private UserTokenEntity user_token;

    public UserTokenEntity getUser_token() {
        return user_token;
    }

    public void setUser_token(UserTokenEntity user_token) {
        this.user_token = user_token;
    }
}
