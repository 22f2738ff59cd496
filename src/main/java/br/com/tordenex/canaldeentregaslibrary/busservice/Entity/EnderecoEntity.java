/*
 * Holds one address, including its neighbourhood, city and state names, as bound from JSON and
 * passed between Android components as a Parcel. The Parcel constructor and writeToParcel use the
 * same field order, which differs from the declaration order: logradouro comes before cep. Jackson
 * goes through the no-arg constructor, which starts id at -1.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Classe de entidade de endereço
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EnderecoEntity implements Parcelable {

    /**
     * Android finds this static field by name to unparcel the class; createFromParcel hands the
     * Parcel to the Parcel constructor.
     */
    public static Parcelable.Creator<EnderecoEntity> CREATOR = new Parcelable.Creator<EnderecoEntity>() {
        public EnderecoEntity createFromParcel(final Parcel in) {
            return new EnderecoEntity(in);
        }

        public EnderecoEntity[] newArray(final int size) {
            return new EnderecoEntity[size];
        }
    };
    /**
     * Starts at -1 when built by the no-arg constructor. The Parcel constructor instead takes
     * whatever value was written.
     */
    private int id;
    private String cep;
    private int user_id;
    private String logradouro;
    private String numero;
    private String complemento;
    private int fl_principal;
    private int id_bairro;
    private String nome_bairro;
    private int id_cidade;
    private String nome_cidade;
    private String uf;
    private String nome_estado;

    /**
     * Reads in writeToParcel's order. Every field is an int or a String, so only the strings can
     * come back null. An int that was never set arrives as 0, except id, which keeps the value
     * that was written.
     */
    public EnderecoEntity(Parcel in) {
        this.setId(in.readInt());
        this.setUser_id(in.readInt());
        this.setLogradouro(in.readString());
        this.setCep(in.readString());
        this.setNumero(in.readString());
        this.setComplemento(in.readString());
        this.setFl_principal(in.readInt());
        this.setId_bairro(in.readInt());
        this.setNome_bairro(in.readString());
        this.setId_cidade(in.readInt());
        this.setNome_cidade(in.readString());
        this.setUf(in.readString());
        this.setNome_estado(in.readString());
    }

    public EnderecoEntity() {
        // Because of this call, an address that Jackson builds from JSON without an id key holds
        // -1 instead of 0.
        this.setId(-1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // <editor-fold defaultstate="collapsed" desc="Seters e Geters">

    public String getCep() {
        return cep;
    }

    public String getComplemento() {
        return complemento;
    }

    public int getFl_principal() {
        return fl_principal;
    }

    public int getId() {
        return id;
    }

    public int getId_bairro() {
        return id_bairro;
    }

    public int getId_cidade() {
        return id_cidade;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public String getNome_bairro() {
        return nome_bairro;
    }

    public String getNome_cidade() {
        return nome_cidade;
    }

    public String getNome_estado() {
        return nome_estado;
    }

    public String getNumero() {
        return numero;
    }

    public String getUf() {
        return uf;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public void setFl_principal(int fl_principal) {
        this.fl_principal = fl_principal;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_bairro(int id_bairro) {
        this.id_bairro = id_bairro;
    }

    public void setId_cidade(int id_cidade) {
        this.id_cidade = id_cidade;
    }

    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
    }

    public void setNome_bairro(String nome_bairro) {
        this.nome_bairro = nome_bairro;
    }

    public void setNome_cidade(String nome_cidade) {
        this.nome_cidade = nome_cidade;
    }

    public void setNome_estado(String nome_estado) {
        this.nome_estado = nome_estado;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    // </editor-fold>

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The int flag argument is not used. All thirteen fields are written in the order the
        // Parcel constructor reads them, so moving a line here means moving its matching read too.
        parcel.writeInt(this.getId());
        parcel.writeInt(this.getUser_id());
        parcel.writeString(this.getLogradouro());
        parcel.writeString(this.getCep());
        parcel.writeString(this.getNumero());
        parcel.writeString(this.getComplemento());
        parcel.writeInt(this.getFl_principal());
        parcel.writeInt(this.getId_bairro());
        parcel.writeString(this.getNome_bairro());
        parcel.writeInt(this.getId_cidade());
        parcel.writeString(this.getNome_cidade());
        parcel.writeString(this.getUf());
        parcel.writeString(this.getNome_estado());
    }
}
