/*
 * Receives the login token response that Jackson maps from JSON. Each field is bound to a
 * capitalised JSON key, and the two dates are parsed from text with a fixed pattern.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserTokenEntity {
    /**
     * Binds the JSON key "DsToken"; the Java field name is not used for mapping.
     */
    @JsonProperty(value = "DsToken")
    private String dstoken;

    /**
     * The JSON value must be a string of the form year-month-day hours:minutes:seconds; any other
     * format makes deserialization fail for this field.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    @JsonProperty(value = "DtLogin")
    private Date dtLogin;

    /**
     * Uses the same string pattern as DtLogin, so both dates are read the same way.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    @JsonProperty(value = "DtExpiracao")
    private Date dtexpiracao;

    @JsonProperty(value = "IdUsuario")
    private Integer idusuario;

    /**
     * Has no getter or setter here; Jackson still fills it through this annotated field.
     */
    @JsonProperty(value = "IdTokenWS")
    private Integer idtokenws;

    public String getDstoken() {
        return dstoken;
    }

    public Date getDtLogin() {
        return dtLogin;
    }

    public Date getDtexpiracao() {
        return dtexpiracao;
    }

    public Integer getIdusuario() {
        return idusuario;
    }

    public void setDstoken(String dstoken) {
        this.dstoken = dstoken;
    }

    public void setDtLogin(Date dtLogin) {
        this.dtLogin = dtLogin;
    }

    public void setDtexpiracao(Date dtexpiracao) {
        this.dtexpiracao = dtexpiracao;
    }

    public void setIdusuario(Integer idusuario) {
        this.idusuario = idusuario;
    }
}
