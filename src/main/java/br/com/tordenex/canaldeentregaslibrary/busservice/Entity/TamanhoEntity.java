/*
 * Holds one size option with an id, a description and a value, filled from JSON or moved through a
 * Parcel. The id and value are boxed, so "absent" stays distinct from zero both after
 * deserialization and across a Parcel round trip.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TamanhoEntity implements Parcelable {

    /**
     * A boxed type, so when the JSON omits this key it stays null instead of defaulting to 0.
     */
    private Integer id_tamanho;
    private String ds_tamanho;
    /**
     * Boxed like the id, so a missing value stays null rather than 0.0f.
     */
    private Float vl_tamanho;
    /**
     * Android reads this final field to rebuild instances through the Parcel constructor.
     */
    public static final Creator<TamanhoEntity> CREATOR = new Creator<TamanhoEntity>() {
        @Override
        public TamanhoEntity createFromParcel(Parcel source) {
            return new TamanhoEntity(source);
        }

        @Override
        public TamanhoEntity[] newArray(int size) {
            return new TamanhoEntity[size];
        }
    };

    public TamanhoEntity(){}

    /**
     * Reads in the same order writeToParcel writes: id, text, then value. The boxed id and value
     * travel with writeValue, so null comes back as null.
     */
    public TamanhoEntity(Parcel in) {
        setId_tamanho((Integer) in.readValue(Integer.class.getClassLoader()));
        setDs_tamanho(in.readString());
        setVl_tamanho((Float) in.readValue(Float.class.getClassLoader()));
    }

    public String getDs_tamanho() {
        return ds_tamanho;
    }

    public Integer getId_tamanho() {
        return id_tamanho;
    }

    public Float getVl_tamanho() {
        return vl_tamanho;
    }

    public void setDs_tamanho(String ds_tamanho) {
        this.ds_tamanho = ds_tamanho;
    }

    public void setId_tamanho(Integer id_tamanho) {
        this.id_tamanho = id_tamanho;
    }

    public void setVl_tamanho(Float vl_tamanho) {
        this.vl_tamanho = vl_tamanho;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, so null is allowed here; the order id,
        // text, value must match the constructor.
        dest.writeValue(getId_tamanho());
        dest.writeString(getDs_tamanho());
        dest.writeValue(getVl_tamanho());
    }
}
