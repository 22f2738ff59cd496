/*
 * Holds one establishment as it arrives from JSON and as it is passed between Android components
 * inside a Parcel. Jackson fills the fields through the setters. The Parcel constructor and
 * writeToParcel move the same nineteen fields in one fixed order, and the CREATOR calls that
 * constructor to rebuild an instance on the receiving side. The four lists hold nested Parcelable
 * entities. The no-arg constructor creates those lists empty, and the Parcel constructor relies on
 * them existing before it fills them.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * With ignoreUnknown, any JSON key that has no matching property is skipped instead of making
 * deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EstabelecimentoEntity implements Parcelable{

    private int id;
    private String nome;
    /**
     * The flags and decimal values are boxed, so a key missing from the JSON leaves them null
     * rather than false or zero.
     */
    private Boolean fl_delivery;
    private String fl_entrega_programada;
    private Boolean fl_pag_seguro;
    private List<FormaPagamentoEntity> pagamento_entrega;
    private List<HorarioEntity> horario_delivery;
    private List<HorarioEntity> horario_balcao;
    private Boolean fl_aberto;
    private Boolean fl_aberto_balcao;
    private Boolean fl_aberto_delivery;
    private String logo;
    private List<CategoriaEntity> categorias_produto;
    /**
     * Boxed Float, so null stays distinct from a minimum of 0.
     */
    private Float minimo_entrega;
    private Float vr_meio_sabor;
    private int id_categoria;
    private String categoria;
    private int id_subcategoria;
    private String subcategoria;

    /**
     * Starts every list empty rather than null, so callers can append at once and readTypedList in
     * the Parcel constructor has a list to fill.
     */
    public EstabelecimentoEntity(){
        setPagamento_entrega(new ArrayList<FormaPagamentoEntity>());
        setHorario_delivery(new ArrayList<HorarioEntity>());
        setHorario_balcao(new ArrayList<HorarioEntity>());
        setCategorias_produto(new ArrayList<CategoriaEntity>());
    }

    /**
     * -------------------------------------------------------------------------------------------------------------------------
     * Construtores Get_Set
     * **/
    public String getCategoria() {
        return categoria;
    }
    /**
     * Returns the held list itself, so changes a caller makes to it change this entity.
     */
    public List<CategoriaEntity> getCategorias_produto() {
        return categorias_produto;
    }
    public String getFl_entrega_programada() {
        return fl_entrega_programada;
    }
    public List<HorarioEntity> getHorario_balcao() {
        return horario_balcao;
    }
    public List<HorarioEntity> getHorario_delivery() {
        return horario_delivery;
    }
    public int getId() {
        return id;
    }
    public int getId_categoria() {
        return id_categoria;
    }
    public int getId_subcategoria() {
        return id_subcategoria;
    }
    public String getLogo() {
        return logo;
    }
    public Float getMinimo_entrega() {
        return minimo_entrega;
    }
    public String getNome() {
        return nome;
    }
    public List<FormaPagamentoEntity> getPagamento_entrega() {
        return pagamento_entrega;
    }
    public String getSubcategoria() {
        return subcategoria;
    }
    public Float getVr_meio_sabor() {
        return vr_meio_sabor;
    }
    /**
     * Returns the boxed flag, which is null when never set; unboxing that into a boolean throws
     * NullPointerException.
     */
    public Boolean isFl_aberto() {
        return fl_aberto;
    }
    public Boolean isFl_aberto_balcao() {
        return fl_aberto_balcao;
    }
    public Boolean isFl_aberto_delivery() {
        return fl_aberto_delivery;
    }
    public Boolean isFl_delivery() {
        return fl_delivery;
    }
    public Boolean isFl_pag_seguro() {
        return fl_pag_seguro;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public void setCategorias_produto(List<CategoriaEntity> categorias_produto) {
        this.categorias_produto = categorias_produto;
    }
    public void setFl_aberto(Boolean fl_aberto) {
        this.fl_aberto = fl_aberto;
    }
    /**
     * Takes a primitive boolean, so a null Boolean passed here is unboxed and throws before
     * assignment.
     */
    public void setFl_aberto_balcao(boolean fl_aberto_balcao) {
        this.fl_aberto_balcao = fl_aberto_balcao;
    }
    public void setFl_aberto_delivery(boolean fl_aberto_delivery) {
        this.fl_aberto_delivery = fl_aberto_delivery;
    }
    public void setFl_delivery(Boolean fl_delivery) {
        this.fl_delivery = fl_delivery;
    }
    public void setFl_entrega_programada(String fl_entrega_programada) {
        this.fl_entrega_programada = fl_entrega_programada;
    }
    public void setFl_pag_seguro(Boolean fl_pag_seguro) {
        this.fl_pag_seguro = fl_pag_seguro;
    }
    public void setHorario_balcao(List<HorarioEntity> horario_balcao) {
        this.horario_balcao = horario_balcao;
    }
    public void setHorario_delivery(List<HorarioEntity> horario_delivery) {
        this.horario_delivery = horario_delivery;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setId_categoria(int id_categoria) {
        this.id_categoria = id_categoria;
    }
    public void setId_subcategoria(int id_subcategoria) {
        this.id_subcategoria = id_subcategoria;
    }
    public void setLogo(String logo) {
        this.logo = logo;
    }
    public void setMinimo_entrega(Float minimo_entrega) {
        this.minimo_entrega = minimo_entrega;
    }
    public void setNome(String nome) {
        this.nome = nome;
    }
    public void setPagamento_entrega(List<FormaPagamentoEntity> pagamento_entrega) {
        this.pagamento_entrega = pagamento_entrega;
    }
    public void setSubcategoria(String subcategoria) {
        this.subcategoria = subcategoria;
    }
    public void setVr_meio_sabor(Float vr_meio_sabor) {
        this.vr_meio_sabor = vr_meio_sabor;
    }



    /**
     * -------------------------------------------------------------------------------------------------------------------------
     * Construtores necessários para listas e/ou objetos Parcelable
     * **/
    public EstabelecimentoEntity(Parcel __parcel) {

        // Must run first, because the readTypedList calls below add into the lists this
        // constructor creates.
        this();

        // Reads in exactly the order writeToParcel writes; reordering either side shifts every
        // later field and mixes values up.
        setId(__parcel.readInt());
        setNome(__parcel.readString());
        // The boxed flags and values travel with writeValue, so null comes back as null. Two
        // flags are assigned directly, as their setters take a primitive.
        setFl_delivery((Boolean) __parcel.readValue(Boolean.class.getClassLoader()));
        setFl_entrega_programada(__parcel.readString());
        setFl_pag_seguro((Boolean) __parcel.readValue(Boolean.class.getClassLoader()));
        // Fills the existing list with elements rebuilt through FormaPagamentoEntity.CREATOR.
        __parcel.readTypedList(getPagamento_entrega(), FormaPagamentoEntity.CREATOR);
        __parcel.readTypedList(getHorario_delivery(), HorarioEntity.CREATOR);
        __parcel.readTypedList(getHorario_balcao(), HorarioEntity.CREATOR);
        setFl_aberto((Boolean) __parcel.readValue(Boolean.class.getClassLoader()));
        fl_aberto_balcao = (Boolean) __parcel.readValue(Boolean.class.getClassLoader());
        fl_aberto_delivery = (Boolean) __parcel.readValue(Boolean.class.getClassLoader());
        setLogo(__parcel.readString());
        __parcel.readTypedList(getCategorias_produto(), CategoriaEntity.CREATOR);
        setMinimo_entrega((Float) __parcel.readValue(Float.class.getClassLoader()));
        setVr_meio_sabor((Float) __parcel.readValue(Float.class.getClassLoader()));
        // The category ids are primitive ints, so an unset id travels as 0.
        setId_categoria(__parcel.readInt());
        setCategoria(__parcel.readString());
        setId_subcategoria(__parcel.readInt());
        setSubcategoria(__parcel.readString());
    }

    @Override
    public int describeContents() {
        // Returns 0, since no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel __parcel, int i) {

        // Write order is the contract the Parcel constructor reads back; add any new field at the
        // same position on both sides.
        __parcel.writeInt(getId());
        __parcel.writeString(getNome());
        __parcel.writeValue(isFl_delivery());
        __parcel.writeString(getFl_entrega_programada());
        __parcel.writeValue(isFl_pag_seguro());
        // Each element is written by its own writeToParcel, so element layout is owned by that
        // class.
        __parcel.writeTypedList(getPagamento_entrega());
        __parcel.writeTypedList(getHorario_delivery());
        __parcel.writeTypedList(getHorario_balcao());
        __parcel.writeValue(isFl_aberto());
        // Writes the boxed flag through writeValue, which keeps null apart from false for the read
        // side.
        __parcel.writeValue(isFl_aberto_balcao());
        __parcel.writeValue(isFl_aberto_delivery());
        __parcel.writeString(getLogo());
        __parcel.writeTypedList(getCategorias_produto());
        __parcel.writeValue(getMinimo_entrega());
        __parcel.writeValue(getVr_meio_sabor());
        __parcel.writeInt(getId_categoria());
        __parcel.writeString(getCategoria());
        __parcel.writeInt(getId_subcategoria());
        __parcel.writeString(getSubcategoria());
    }
    /**
     * Android calls createFromParcel to rebuild an instance, and newArray when it needs a typed
     * array of them.
     */
    public static Parcelable.Creator<EstabelecimentoEntity> CREATOR = new Parcelable.Creator<EstabelecimentoEntity>() {
        public EstabelecimentoEntity createFromParcel(Parcel in) {
            return new EstabelecimentoEntity(in);
        }

        public EstabelecimentoEntity[] newArray(int size) {
            return new EstabelecimentoEntity[size];
        }
    };
}
