/*
 * Gathers the inputs for a checkout: id_endereco, the programar_entrega flag with data_entrega,
 * id_metodo_entrega, id_forma_pagamento, troco_para and the usuario contact fields, added to the
 * hashes from CarrinhoUsuarioBaseIn. It only stores these values and checks none of them.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class FazerCheckoutIn extends CarrinhoUsuarioBaseIn {
    /**
     * An Integer wrapper, so it can be null when no id_endereco is given, unlike the int ids
     * below, which read 0 when unset.
     */
    private Integer id_endereco;
    private int programar_entrega;
    /**
     * Kept as a raw string; this class neither parses nor enforces any date format.
     */
    private String data_entrega;
    private int id_metodo_entrega;
    private int id_forma_pagamento;
    /**
     * A Float wrapper that is null when unset, so a missing value can be told apart from 0f.
     */
    private Float troco_para;
    private String usuario_telefone;
    private String usuario_telefone2;
    private String usuario_email;

    /**
     * Sets programar_entrega to 0 through its setter. Every other field keeps the Java default:
     * null for wrappers and strings, 0 for the ints.
     */
    public FazerCheckoutIn() {
        this.setProgramar_entrega(0);
    }

    public String getData_entrega() {
        return data_entrega;
    }

    public Integer getId_endereco() {
        return id_endereco;
    }

    public int getId_forma_pagamento() {
        return id_forma_pagamento;
    }

    public int getId_metodo_entrega() {
        return id_metodo_entrega;
    }

    public int getProgramar_entrega() {
        return programar_entrega;
    }

    public Float getTroco_para() {
        return troco_para;
    }

    public String getUsuario_email() {
        return usuario_email;
    }

    public String getUsuario_telefone() {
        return usuario_telefone;
    }

    public String getUsuario_telefone2() {
        return usuario_telefone2;
    }

    public void setData_entrega(String data_entrega) {
        this.data_entrega = data_entrega;
    }

    public void setId_endereco(Integer id_endereco) {
        this.id_endereco = id_endereco;
    }

    public void setId_forma_pagamento(int id_forma_pagamento) {
        this.id_forma_pagamento = id_forma_pagamento;
    }

    public void setId_metodo_entrega(int id_metodo_entrega) {
        this.id_metodo_entrega = id_metodo_entrega;
    }

    public void setProgramar_entrega(int programar_entrega) {
        this.programar_entrega = programar_entrega;
    }

    public void setTroco_para(Float troco_para) {
        this.troco_para = troco_para;
    }

    public void setUsuario_email(String usuario_email) {
        this.usuario_email = usuario_email;
    }

    public void setUsuario_telefone(String usuario_telefone) {
        this.usuario_telefone = usuario_telefone;
    }

    public void setUsuario_telefone2(String usuario_telefone2) {
        this.usuario_telefone2 = usuario_telefone2;
    }
}
