/*
 * Holds one payment method with an id, a name and an image string, read from JSON and carried
 * inside a Parcel. Equality looks only at the id. The Parcel constructor and writeToParcel move
 * the three fields in the same order, and the CREATOR rebuilds instances, including when
 * EstabelecimentoEntity reads its list of these.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FormaPagamentoEntity implements Parcelable{

    private int id;
    private String nome;
    private String imagem;


    /**
     * Compares ids only; for example, two instances with id 3 but different names are equal, which
     * is what List.contains and indexOf rely on.
     */
    @Override
    public boolean equals(Object obj) {

        return obj != null
                && obj instanceof FormaPagamentoEntity
                && getId() == ((FormaPagamentoEntity) obj).getId();

    }

    /**
     * -------------------------------------------------------------------------------------------------------------------------
     * Construtores Get_Set
     * **/
    public int getId() {
        return id;
    }
    public String getImagem() {
        return imagem;
    }
    public String getNome() {
        return nome;
    }

    public void setId(int id) {
        this.id = id;
    }
    public void setImagem(String imagem) {
        this.imagem = imagem;
    }
    public void setNome(String nome) {
        this.nome = nome;
    }



    /**
     * -------------------------------------------------------------------------------------------------------------------------
     * Construtores necessários para listas e/ou objetos Parcelable
     * **/
    public FormaPagamentoEntity(Parcel __parcel) {

        // Read order matches writeToParcel: id, then name, then image.
        setId(__parcel.readInt());
        setNome(__parcel.readString());
        setImagem(__parcel.readString());

    }
    public FormaPagamentoEntity(){

    }
    /**
     * Builds an instance carrying only an id, enough to match stored entries through equals, for
     * example list.contains(new FormaPagamentoEntity(3)).
     */
    public FormaPagamentoEntity(int __id){
        setId(__id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel __parcel, int i) {

        __parcel.writeInt(getId());
        __parcel.writeString(getNome());
        __parcel.writeString(getImagem());
    }
    public static final Parcelable.Creator<FormaPagamentoEntity> CREATOR = new Parcelable.Creator<FormaPagamentoEntity>() {
        public FormaPagamentoEntity createFromParcel(Parcel in) {
            return new FormaPagamentoEntity(in);
        }
        public FormaPagamentoEntity[] newArray(int size) {
            return new FormaPagamentoEntity[size];
        }
    };
}
