/*
 * Holds a cart as it comes from the service's JSON and carries it between Android components as a
 * Parcel. Jackson fills it through the no-arg constructor and the setters, reads the three dates
 * as text in a fixed pattern and skips unknown keys. writeToParcel and the Parcel constructor
 * mirror each other field by field. CREATOR is the entry Android uses to rebuild an instance from
 * that Parcel.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * Classe de entidade do carrinho
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarrinhoEntity implements Parcelable {

    /**
     * Android looks this static field up by name when unparcelling the class. createFromParcel
     * delegates to the Parcel constructor, and newArray only sizes an empty array.
     */
    public static Parcelable.Creator<CarrinhoEntity> CREATOR = new Parcelable.Creator<CarrinhoEntity>() {
        public CarrinhoEntity createFromParcel(Parcel in) {
            return new CarrinhoEntity(in);
        }

        public CarrinhoEntity[] newArray(int size) {
            return new CarrinhoEntity[size];
        }
    };
    private int id_carrinho;
    /**
     * The Integer ids and the three dates may be null after JSON parsing; the parcel carries them
     * with writeValue, so null comes back as null.
     */
    private Integer id_usuario;
    private String hash_id;
    /**
     * Jackson reads and writes this date as text: four-digit year, month and day, then hours on a
     * 24-hour clock, minutes and seconds. The string carries no zone, so the mapper's time zone
     * decides which instant it means; the same holds for dt_entrega and dt_entrega_efetivada.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    private Date dt_criacao;
    private int fl_ativo;
    private Integer id_estabelecimento;
    private Integer id_endereco;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    private Date dt_entrega;
    private Integer id_forma_pagamento;
    private String te_previsto_entrega;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", shape = JsonFormat.Shape.STRING)
    private Date dt_entrega_efetivada;
    private Integer id_cupom;
    /**
     * The five money amounts are float primitives, so a missing JSON key leaves them at 0.0. They
     * travel with writeFloat, so none of them can come back null.
     */
    private float vr_pagamento_dinheiro;
    private float vr_valor_entrega;
    private float vr_desconto;
    private float subtotal;
    private float total_carrinho;

    /**
     * Jackson builds the object through this constructor and then calls the setters. Any field the
     * JSON omits stays at 0, or null for the Integer, String and Date fields.
     */
    public CarrinhoEntity() {
    }

    /**
     * Reads must follow exactly the order and types used in writeToParcel. A new field must be
     * added at the same position in both methods.
     */
    public CarrinhoEntity(final Parcel in) {
        // id_carrinho and fl_ativo are primitives read with readInt. The Integer fields use
        // readValue, which first reads the type tag that writeValue put in front of the value.
        // Swapping one kind of call for the other misaligns every later read.
        this.setId_carrinho(in.readInt());
        this.setId_usuario((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setHash_id(in.readString());
        // Parcel has no typed method for Date, so a date goes through writeValue and readValue as
        // a serialized object.
        this.setDt_criacao((Date) in.readValue(Date.class.getClassLoader()));
        this.setFl_ativo(in.readInt());
        this.setId_estabelecimento((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setId_endereco((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setDt_entrega((Date) in.readValue(Date.class.getClassLoader()));
        this.setId_forma_pagamento((Integer) in.readValue(Integer.class.getClassLoader()));
        // readString returns null when writeString was given null, so an absent delivery estimate
        // survives the round trip.
        this.setTe_previsto_entrega(in.readString());
        this.setDt_entrega_efetivada((Date) in.readValue(Date.class.getClassLoader()));
        this.setId_cupom((Integer) in.readValue(Integer.class.getClassLoader()));
        this.setVr_pagamento_dinheiro(in.readFloat());
        this.setVr_valor_entrega(in.readFloat());
        this.setVr_desconto(in.readFloat());
        this.setSubtotal(in.readFloat());
        this.setTotal_carrinho(in.readFloat());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // <editor-fold defaultstate="collapsed" desc="Seters e Geters">

    public Date getDt_criacao() {
        return dt_criacao;
    }

    public Date getDt_entrega() {
        return dt_entrega;
    }

    public Date getDt_entrega_efetivada() {
        return dt_entrega_efetivada;
    }

    public int getFl_ativo() {
        return fl_ativo;
    }

    public String getHash_id() {
        return hash_id;
    }

    public int getId_carrinho() {
        return id_carrinho;
    }

    public Integer getId_cupom() {
        return id_cupom;
    }

    public Integer getId_endereco() {
        return id_endereco;
    }

    public Integer getId_estabelecimento() {
        return id_estabelecimento;
    }

    public Integer getId_forma_pagamento() {
        return id_forma_pagamento;
    }

    public Integer getId_usuario() {
        return id_usuario;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public String getTe_previsto_entrega() {
        return te_previsto_entrega;
    }

    public float getTotal_carrinho() {
        return total_carrinho;
    }

    public float getVr_desconto() {
        return vr_desconto;
    }

    public float getVr_pagamento_dinheiro() {
        return vr_pagamento_dinheiro;
    }

    public float getVr_valor_entrega() {
        return vr_valor_entrega;
    }

    public void setDt_criacao(Date dt_criacao) {
        this.dt_criacao = dt_criacao;
    }

    public void setDt_entrega(Date dt_entrega) {
        this.dt_entrega = dt_entrega;
    }

    public void setDt_entrega_efetivada(Date dt_entrega_efetivada) {
        this.dt_entrega_efetivada = dt_entrega_efetivada;
    }

    public void setFl_ativo(int fl_ativo) {
        this.fl_ativo = fl_ativo;
    }

    public void setHash_id(String hash_id) {
        this.hash_id = hash_id;
    }

    public void setId_carrinho(int id_carrinho) {
        this.id_carrinho = id_carrinho;
    }

    public void setId_cupom(Integer id_cupom) {
        this.id_cupom = id_cupom;
    }

    public void setId_endereco(Integer id_endereco) {
        this.id_endereco = id_endereco;
    }

    public void setId_estabelecimento(Integer id_estabelecimento) {
        this.id_estabelecimento = id_estabelecimento;
    }

    public void setId_forma_pagamento(Integer id_forma_pagamento) {
        this.id_forma_pagamento = id_forma_pagamento;
    }

    public void setId_usuario(Integer id_usuario) {
        this.id_usuario = id_usuario;
    }

    public void setSubtotal(float subtotal) {
        this.subtotal = subtotal;
    }

    public void setTe_previsto_entrega(String te_previsto_entrega) {
        this.te_previsto_entrega = te_previsto_entrega;
    }

    public void setTotal_carrinho(float total_carrinho) {
        this.total_carrinho = total_carrinho;
    }

    public void setVr_desconto(float vr_desconto) {
        this.vr_desconto = vr_desconto;
    }

    public void setVr_pagamento_dinheiro(float vr_pagamento_dinheiro) {
        this.vr_pagamento_dinheiro = vr_pagamento_dinheiro;
    }

    public void setVr_valor_entrega(float vr_valor_entrega) {
        this.vr_valor_entrega = vr_valor_entrega;
    }

    // </editor-fold>

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The int flag argument is not used. Each write here is matched by a read at the same
        // position in the Parcel constructor, so moving, adding or removing a line here needs the
        // same change there.
        parcel.writeInt(this.getId_carrinho());
        parcel.writeValue(this.getId_usuario());
        parcel.writeString(this.getHash_id());
        parcel.writeValue(this.getDt_criacao());
        parcel.writeInt(this.getFl_ativo());
        parcel.writeValue(this.getId_estabelecimento());
        parcel.writeValue(this.getId_endereco());
        parcel.writeValue(this.getDt_entrega());
        parcel.writeValue(this.getId_forma_pagamento());
        parcel.writeString(this.getTe_previsto_entrega());
        parcel.writeValue(this.getDt_entrega_efetivada());
        parcel.writeValue(this.getId_cupom());
        parcel.writeFloat(this.getVr_pagamento_dinheiro());
        parcel.writeFloat(this.getVr_valor_entrega());
        parcel.writeFloat(this.getVr_desconto());
        parcel.writeFloat(this.getSubtotal());
        parcel.writeFloat(this.getTotal_carrinho());
    }
}
