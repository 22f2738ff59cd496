/*
 * Holds one product that Jackson binds from JSON and that is moved between Android components as a
 * Parcelable. Both constructors begin with empty tamanhos and complementos lists. The Parcel
 * constructor then reads each field in the order writeToParcel writes it and fills those two lists
 * through the element types' own CREATOR fields.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProdutoEntity implements Parcelable {
    private String categoria;
    private List<ComplementoEntity> complementos;
    private String descricao;
    /**
     * Every number here is a boxed Integer, so a key missing from the JSON leaves null rather than
     * 0; the getters can return null, and unboxing their results needs a check first.
     */
    private Integer fl_meio_sabor;
    private Integer id;
    private Integer id_categoria;
    private String imagem;
    private String nome;
    private Integer quantidade;
    private List<TamanhoEntity> tamanhos;
    private String tempo_preparo;

    /**
     * Static entry point Android uses to rebuild a product: createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of null slots.
     */
    public static Parcelable.Creator<ProdutoEntity> CREATOR = new Parcelable.Creator<ProdutoEntity>() {
        @Override
        public ProdutoEntity createFromParcel(Parcel parcel) {
            return new ProdutoEntity(parcel);
        }

        @Override
        public ProdutoEntity[] newArray(int i) {
            return new ProdutoEntity[i];
        }
    };

    /**
     * Starting with empty lists means a JSON body without tamanhos or complementos still yields
     * non-null lists, and it gives readTypedList in the Parcel constructor a list to fill.
     */
    public ProdutoEntity() {
        setComplementos(new ArrayList<ComplementoEntity>());
        setTamanhos(new ArrayList<TamanhoEntity>());
    }

    public ProdutoEntity(Parcel parcel) {
        this();
        // Reads must match writeToParcel in order and type. Each typed list is written with its
        // size first, so later values stay aligned only if the list positions match as well. The
        // Integers travel with writeValue, so null comes back as null.
        setId((Integer) parcel.readValue(Integer.class.getClassLoader()));//id
        setNome(parcel.readString());//nome
        setImagem(parcel.readString());//imagem
        setDescricao(parcel.readString());//descricao
        setTempo_preparo(parcel.readString());//tempo_preparo
        setQuantidade((Integer) parcel.readValue(Integer.class.getClassLoader()));//quantidade
        setFl_meio_sabor((Integer) parcel.readValue(Integer.class.getClassLoader()));//fl_meio_sabor
        // readTypedList builds each element with TamanhoEntity.CREATOR, so the elements must have
        // been written by writeTypedList through TamanhoEntity's own writeToParcel. A null list
        // written on the other side comes back as the empty list made by this().
        parcel.readTypedList(getTamanhos(), TamanhoEntity.CREATOR);//tamanhos
        setId_categoria((Integer) parcel.readValue(Integer.class.getClassLoader()));//id_categoria
        setCategoria(parcel.readString());//categoria
        // Complementos are read last, matching the final writeTypedList call, so a field added
        // after them must be appended on both sides.
        parcel.readTypedList(getComplementos(), ComplementoEntity.CREATOR);//complementos
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategoria() {
        return categoria;
    }

    public List<ComplementoEntity> getComplementos() {
        return complementos;
    }

    public String getDescricao() {
        return descricao;
    }

    public Integer getFl_meio_sabor() {
        return fl_meio_sabor;
    }

    public Integer getId() {
        return id;
    }

    public Integer getId_categoria() {
        return id_categoria;
    }

    public String getImagem() {
        return imagem;
    }

    public String getNome() {
        return nome;
    }

    public Integer getQuantidade() {
        return quantidade;
    }

    public List<TamanhoEntity> getTamanhos() {
        return tamanhos;
    }

    public String getTempo_preparo() {
        return tempo_preparo;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public void setComplementos(List<ComplementoEntity> complementos) {
        this.complementos = complementos;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setFl_meio_sabor(Integer fl_meio_sabor) {
        this.fl_meio_sabor = fl_meio_sabor;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setId_categoria(Integer id_categoria) {
        this.id_categoria = id_categoria;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }

    public void setTamanhos(List<TamanhoEntity> tamanhos) {
        this.tamanhos = tamanhos;
    }

    public void setTempo_preparo(String tempo_preparo) {
        this.tempo_preparo = tempo_preparo;
    }

    /**
     * For each list, writeTypedList writes the element count and then each element's own
     * writeToParcel output with no class name, which is why the reading side must name the CREATOR
     * explicitly.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(getId());//id
        parcel.writeString(getNome());//nome
        parcel.writeString(getImagem());//imagem
        parcel.writeString(getDescricao());//descricao
        parcel.writeString(getTempo_preparo());//tempo_preparo
        parcel.writeValue(getQuantidade());//quantidade
        parcel.writeValue(getFl_meio_sabor());//fl_meio_sabor
        parcel.writeTypedList(getTamanhos());//tamanhos
        parcel.writeValue(getId_categoria());//id_categoria
        parcel.writeString(getCategoria());//categoria
        parcel.writeTypedList(getComplementos());//complementos
    }
}
