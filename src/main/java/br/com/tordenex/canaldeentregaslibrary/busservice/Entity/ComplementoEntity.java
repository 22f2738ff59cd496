/*
 * Holds a complement's id, name and unit price, and can be sent between Android components as a
 * Parcelable or written with Java serialization. Parceling writes and reads the three fields in
 * one fixed order, so writeToParcel and the Parcel constructor must always change together.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Additional item of a product, priced per unit. Parceled inside ProdutoEntity and
 * PromocaoEntity, and serialized inside ItemPedidoEntity. Unknown JSON keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComplementoEntity implements Parcelable, Serializable {

    private int id;
    private String nome;
    private float valor;

    /**
     * Android looks this field up under the name CREATOR, so it must stay public static.
     */
    public static final Parcelable.Creator<ComplementoEntity> CREATOR = new Parcelable.Creator<ComplementoEntity>() {
        @Override
        public ComplementoEntity createFromParcel(Parcel parcel) {
            return new ComplementoEntity(parcel);
        }

        @Override
        public ComplementoEntity[] newArray(int i) {
            return new ComplementoEntity[i];
        }
    };

    /**
     * Jackson creates the object through this constructor and then sets each field by its setter.
     */
    public ComplementoEntity() {
    }

    /**
     * Reads in the same order writeToParcel writes: id, nome, then valor.
     */
    public ComplementoEntity(Parcel parcel) {
        setId(parcel.readInt());
        setNome(parcel.readString());
        setValor(parcel.readFloat());
    }

    public int getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    /**
     * As a float, a price such as 2.50 can gather small rounding errors when many are summed.
     */
    public float getValor() {
        return valor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setValor(float valor) {
        this.valor = valor;
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parceled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out as int, String, float; if the reader skipped or reordered one, every value
        // after it would be misread.
        dest.writeInt(getId());
        dest.writeString(getNome());
        dest.writeFloat(getValor());
    }
}
