/*
 * Holds one promotion record that Jackson fills from JSON and that Android can pass between
 * components as a Parcelable. The CREATOR builds instances through the Parcel constructor, which
 * reads the values back in the same order writeToParcel writes them. The complement list is
 * created empty by the private constructor, and the Parcel constructor then fills that same list.
 * Changing the order of reads or writes on one side without the other shifts every later value.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Extra JSON properties are skipped, so a payload with more keys than these fields still
 * deserializes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PromocaoEntity implements Parcelable {

    /**
     * Primitive ints stay 0 when the JSON omits them or the Parcel constructor has not yet set
     * them.
     */
    private int id_promocao, id_produto, id_categoria_produto, id_estabelecimento, qt_itens_promocao, qt_itens_vendido, qt_pontos_resgate, fl_ativo, id_produto_tamanho;
    /**
     * Travel through a Parcel as epoch milliseconds, so only the instant survives the round trip.
     */
    private Date dt_inicio, dt_termino, dt_finalizacao_automatica;
    private float vr_desconto, vr_preco_produto;
    private String fl_centro_custo, nome_produto, nome_estabelecimento, descricao_produto, imagem_produto, ds_tamanho_produto;
    private float valor_produto;
    /**
     * Never null after construction, because every constructor path runs the private constructor
     * first; only setComplementos can replace it.
     */
    private List<ComplementoEntity> complementos;

    /**
     * Android looks up this field by name to rebuild instances from a Parcel.
     * Rebuilds PromocaoEntity through its package-private Parcel constructor.
     */
    public static Creator<PromocaoEntity> CREATOR = new Creator<PromocaoEntity>() {
        @Override
        public PromocaoEntity createFromParcel(Parcel source) {
            return new PromocaoEntity(source);
        }

        @Override
        public PromocaoEntity[] newArray(int size) {
            return new PromocaoEntity[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: four ids, two floats, three counts, three
     * dates, two ints, six strings, a float, then the complement list.
     */
    PromocaoEntity(Parcel in) {
        // Must run first so that getComplementos() returns a list; readTypedList on the last line
        // adds into that list and does not create one.
        this();
        setId_promocao(in.readInt());
        setId_produto(in.readInt());
        setId_categoria_produto(in.readInt());
        setId_estabelecimento(in.readInt());
        setVr_desconto(in.readFloat());
        setVr_preco_produto(in.readFloat());
        setQt_itens_promocao(in.readInt());
        setQt_itens_vendido(in.readInt());
        setQt_pontos_resgate(in.readInt());
        // Each date is rebuilt from its stored long, so a date written as 0 comes back as a Date
        // at 0 ms and not as null.
        setDt_inicio(new Date(in.readLong()));
        setDt_termino(new Date(in.readLong()));
        setDt_finalizacao_automatica(new Date(in.readLong()));
        setFl_ativo(in.readInt());
        setId_produto_tamanho(in.readInt());
        // A string written as null reads back as null, so the six text fields keep their null
        // values.
        setFl_centro_custo(in.readString());
        setNome_produto(in.readString());
        setNome_estabelecimento(in.readString());
        setDescricao_produto(in.readString());
        setImagem_produto(in.readString());
        setDs_tamanho_produto(in.readString());
        setValor_produto(in.readFloat());
        // Reads the element count and then each element through ComplementoEntity.CREATOR,
        // appending them to the list created by this().
        in.readTypedList(getComplementos(), ComplementoEntity.CREATOR);
    }

    /**
     * Private, so outside code has no public no-argument constructor; calling it still guarantees
     * an empty, non-null complement list.
     */
    private PromocaoEntity() {
        setComplementos(new ArrayList<>());
    }

    public List<ComplementoEntity> getComplementos() {
        return complementos;
    }

    public String getDescricao_produto() {
        return descricao_produto;
    }

    public String getDs_tamanho_produto() {
        return ds_tamanho_produto;
    }

    public Date getDt_finalizacao_automatica() {
        return dt_finalizacao_automatica;
    }

    public Date getDt_inicio() {
        return dt_inicio;
    }

    public Date getDt_termino() {
        return dt_termino;
    }

    public int getFl_ativo() {
        return fl_ativo;
    }

    public String getFl_centro_custo() {
        return fl_centro_custo;
    }

    public int getId_categoria_produto() {
        return id_categoria_produto;
    }

    public int getId_estabelecimento() {
        return id_estabelecimento;
    }

    public int getId_produto() {
        return id_produto;
    }

    public int getId_produto_tamanho() {
        return id_produto_tamanho;
    }

    public int getId_promocao() {
        return id_promocao;
    }

    public String getImagem_produto() {
        return imagem_produto;
    }

    public String getNome_estabelecimento() {
        return nome_estabelecimento;
    }

    public String getNome_produto() {
        return nome_produto;
    }

    public int getQt_itens_promocao() {
        return qt_itens_promocao;
    }

    public int getQt_itens_vendido() {
        return qt_itens_vendido;
    }

    public int getQt_pontos_resgate() {
        return qt_pontos_resgate;
    }

    public float getValor_produto() {
        return valor_produto;
    }

    public float getVr_desconto() {
        return vr_desconto;
    }

    public float getVr_preco_produto() {
        return vr_preco_produto;
    }

    public void setComplementos(List<ComplementoEntity> complementos) {
        this.complementos = complementos;
    }

    public void setDescricao_produto(String descricao_produto) {
        this.descricao_produto = descricao_produto;
    }

    public void setDs_tamanho_produto(String ds_tamanho_produto) {
        this.ds_tamanho_produto = ds_tamanho_produto;
    }

    public void setDt_finalizacao_automatica(Date dt_finalizacao_automatica) {
        this.dt_finalizacao_automatica = dt_finalizacao_automatica;
    }

    public void setDt_inicio(Date dt_inicio) {
        this.dt_inicio = dt_inicio;
    }

    public void setDt_termino(Date dt_termino) {
        this.dt_termino = dt_termino;
    }

    public void setFl_ativo(int fl_ativo) {
        this.fl_ativo = fl_ativo;
    }

    public void setFl_centro_custo(String fl_centro_custo) {
        this.fl_centro_custo = fl_centro_custo;
    }

    public void setId_categoria_produto(int id_categoria_produto) {
        this.id_categoria_produto = id_categoria_produto;
    }

    public void setId_estabelecimento(int id_estabelecimento) {
        this.id_estabelecimento = id_estabelecimento;
    }

    public void setId_produto(int id_produto) {
        this.id_produto = id_produto;
    }

    public void setId_produto_tamanho(int id_produto_tamanho) {
        this.id_produto_tamanho = id_produto_tamanho;
    }

    public void setId_promocao(int id_promocao) {
        this.id_promocao = id_promocao;
    }

    public void setImagem_produto(String imagem_produto) {
        this.imagem_produto = imagem_produto;
    }

    public void setNome_estabelecimento(String nome_estabelecimento) {
        this.nome_estabelecimento = nome_estabelecimento;
    }

    public void setNome_produto(String nome_produto) {
        this.nome_produto = nome_produto;
    }

    public void setQt_itens_promocao(int qt_itens_promocao) {
        this.qt_itens_promocao = qt_itens_promocao;
    }

    public void setQt_itens_vendido(int qt_itens_vendido) {
        this.qt_itens_vendido = qt_itens_vendido;
    }

    public void setQt_pontos_resgate(int qt_pontos_resgate) {
        this.qt_pontos_resgate = qt_pontos_resgate;
    }

    public void setValor_produto(float valor_produto) {
        this.valor_produto = valor_produto;
    }

    public void setVr_desconto(float vr_desconto) {
        this.vr_desconto = vr_desconto;
    }

    public void setVr_preco_produto(float vr_preco_produto) {
        this.vr_preco_produto = vr_preco_produto;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId_promocao());
        dest.writeInt(getId_produto());
        dest.writeInt(getId_categoria_produto());
        dest.writeInt(getId_estabelecimento());
        dest.writeFloat(getVr_desconto());
        dest.writeFloat(getVr_preco_produto());
        dest.writeInt(getQt_itens_promocao());
        dest.writeInt(getQt_itens_vendido());
        dest.writeInt(getQt_pontos_resgate());
        // getTime() is called directly on dt_inicio and dt_termino, so both must be set before
        // parcelling this object.
        dest.writeLong(getDt_inicio().getTime());
        dest.writeLong(getDt_termino().getTime());
        // Only this date is checked for null; null is written as 0 and is therefore read back as
        // new Date(0).
        dest.writeLong(getDt_finalizacao_automatica() == null ? 0 : getDt_finalizacao_automatica().getTime());
        dest.writeInt(getFl_ativo());
        dest.writeInt(getId_produto_tamanho());
        // writeString accepts null, so any of these six strings may be unset.
        dest.writeString(getFl_centro_custo());
        dest.writeString(getNome_produto());
        dest.writeString(getNome_estabelecimento());
        dest.writeString(getDescricao_produto());
        dest.writeString(getImagem_produto());
        dest.writeString(getDs_tamanho_produto());
        dest.writeFloat(getValor_produto());
        // Writes the list size and then each element's own writeToParcel, which matches
        // readTypedList with ComplementoEntity.CREATOR in the constructor.
        dest.writeTypedList(getComplementos());
    }
}
