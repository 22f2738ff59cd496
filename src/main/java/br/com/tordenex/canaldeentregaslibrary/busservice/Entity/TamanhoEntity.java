package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TamanhoEntity implements Parcelable {

    private Integer id_tamanho;
    private String ds_tamanho;
    private Float vl_tamanho;
    static Creator<TamanhoEntity> CREATOR = new TamanhoEntityCreator();

    public TamanhoEntity(){}

    /**
     * Reads in the same order writeToParcel writes: id, text, then value.
     */
    public TamanhoEntity(Parcel in) {
        setId_tamanho(in.readInt());
        setDs_tamanho(in.readString());
        setVl_tamanho(in.readFloat());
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
        dest.writeInt(getId_tamanho());
        dest.writeString(getDs_tamanho());
        dest.writeFloat(getVl_tamanho());
    }
}
