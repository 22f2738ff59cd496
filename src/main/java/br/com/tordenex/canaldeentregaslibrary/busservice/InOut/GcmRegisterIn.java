/*
 * Request carrying reg_id next to the user fields inherited from UsuarioBaseIn; reg_id is stored
 * exactly as given.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

/**
 * Binds the device's GCM registration id to the user of hash_usuario.
 */
public class GcmRegisterIn extends UsuarioBaseIn {

    private String reg_id;

    public String getReg_id() {
        return reg_id;
    }

    public void setReg_id(String reg_id) {
        this.reg_id = reg_id;
    }
}
