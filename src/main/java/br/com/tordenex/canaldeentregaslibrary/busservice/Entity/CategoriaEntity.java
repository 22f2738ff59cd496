/*
 * Holds a category's id and name as read from JSON and moves them between Android components as a
 * Parcelable. Two instances are equal when their ids match, and hashCode returns that id, so
 * equals and hashCode agree and hashed collections treat same-id categories as one. The Parcel
 * constructor must read fields in the order writeToParcel writes them, and CREATOR is how Android
 * rebuilds instances from a parcel.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Product or foodshop category. Travels in Bundles and inside EstabelecimentoEntity parcels.
 * Unknown JSON keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoriaEntity implements Parcelable {

    private int id;
    private String nome;

    /**
     * Equality uses only id, so List contains finds a category built from another source.
     */
    @Override
    public boolean equals(Object obj) {

        // Names are not compared: a category with id 5 named one way equals another with id 5
        // named differently.
        return obj != null
                && obj instanceof CategoriaEntity
                && getId() == ((CategoriaEntity) obj).getId();

    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals: id 7 hashes to 7 in every
        // instance.
        return getId();
    }

    /**
     * -------------------------------------------------------------------------------------------------------------------------
     * Construtores Get_Set
     * **/
    public int getId() {
        return id;
    }
    public String getNome() {
        return nome;
    }

    public void setId(int id) {
        this.id = id;
    }
    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * -------------------------------------------------------------------------------------------------------------------------
     * Construtores necessários para listas e/ou objetos Parcelable
     * **/
    public CategoriaEntity(Parcel __parcel) {

        // Same order as writeToParcel: id, then nome.
        setId(__parcel.readInt());
        setNome(__parcel.readString());

    }
    /**
     * Jackson uses this no-argument constructor, then fills the fields through the setters.
     */
    public CategoriaEntity(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel __parcel, int i) {

        // Any field added here must be read in the Parcel constructor at the same position, or
        // every later read gets the wrong value.
        __parcel.writeInt(getId());
        __parcel.writeString(getNome());
    }
    /**
     * Public, because category lists are put in Bundles.
     */
    public static final Parcelable.Creator<CategoriaEntity> CREATOR = new Parcelable.Creator<CategoriaEntity>() {
        public CategoriaEntity createFromParcel(Parcel in) {
            return new CategoriaEntity(in);
        }
        public CategoriaEntity[] newArray(int size) {
            return new CategoriaEntity[size];
        }
    };
}
