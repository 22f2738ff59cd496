/*
 * Holds one order that Jackson binds from JSON and that is passed between Android components as a
 * Parcelable. Jackson fills it through the setters and parses the four dates from text in a fixed
 * zone. writeToParcel writes each field in a fixed sequence, the Parcel constructor reads them
 * back in that same sequence, and the item list is carried by Java serialization. Both
 * constructors start from an empty item list, and the Parcel path needs that list to exist before
 * readList fills it.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PedidoEntity implements Parcelable {
    private String ds_status;
    /**
     * Each date is read from and written to JSON as text in the pattern yyyy-MM-dd HH:mm:ss in the
     * GMT-03 zone, so a value whose time part is 12:00:00 becomes the instant 15:00:00 UTC. A
     * string in any other layout makes the parse fail.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT-03")
    private Date dt_entrega;
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT-03")
    private Date dt_entrega_efetivada;
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT-03")
    private Date dt_pedido;
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT-03")
    private Date dt_previsto_entrega;
    private String estabelecimento_nome;
    private int id_forma_pagamento;
    private int id_metodo_entrega;
    private int id_pedido;
    private int id_pedido_status;
    private int id_status_pagamento;
    private int id_usuario;
    /**
     * Boxed, so an order whose JSON lacks this key holds null instead of false; code that unboxes
     * it into a boolean must handle that case.
     */
    private Boolean is_repetivel;
    private String metodo_entrega;
    private String metodo_pagamento_pri;
    private String metodo_pagamento_sec;
    private List<ItemPedidoEntity> pedido_items;
    private String status_pagamento;
    /**
     * te_previsto_entrega is free text kept apart from the dt_previsto_entrega Date; nothing here
     * converts one into the other.
     */
    private String te_previsto_entrega;
    private String transaction_status;
    private String transaction_type;
    private String usuario_nome;
    /**
     * The four vr_ amounts are floats filled straight from JSON and default to 0.0 when their key
     * is absent; this class computes no total, discount or change.
     */
    private float vr_desconto;
    private float vr_pagamento_dinheiro;
    private float vr_valor_entrega;
    private float vr_valor_pedido;

    /**
     * Android needs this static field to rebuild the object: createFromParcel hands the Parcel to
     * the Parcel constructor, and newArray only allocates an array whose slots are all null.
     */
    public static Parcelable.Creator<PedidoEntity> CREATOR = new Parcelable.Creator<PedidoEntity>() {
        @Override
        public PedidoEntity createFromParcel(Parcel parcel) {
            return new PedidoEntity(parcel);
        }

        @Override
        public PedidoEntity[] newArray(int i) {
            return new PedidoEntity[i];
        }
    };

    /**
     * Starts with an empty, non-null item list, so a JSON body without pedido_items still yields
     * an empty list; a JSON null for that key is passed to the setter and replaces the list with
     * null.
     */
    public PedidoEntity() {
        setPedido_items(new ArrayList<ItemPedidoEntity>());
    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them, with matching types: readInt
     * for writeInt, readValue for writeValue, and so on. Swapping, adding or removing a step on
     * only one side shifts every later read and gives wrong values or an exception.
     */
    public PedidoEntity(Parcel parcel) {
        // Creates the empty item list that readList fills below.
        this();
        setEstabelecimento_nome(parcel.readString());//estabelecimento_nome
        setId_pedido(parcel.readInt());//id_pedido
        // Dates and the boxed flag travel with writeValue, so null comes back as null. The GMT-03
        // zone used for JSON plays no part here.
        setDt_pedido((Date) parcel.readValue(Date.class.getClassLoader()));//dt_pedido
        setId_usuario(parcel.readInt());//id_usuario
        setUsuario_nome(parcel.readString());//usuario_nome
        setTransaction_type(parcel.readString());//transaction_type
        setTransaction_status(parcel.readString());//transaction_status
        setMetodo_pagamento_pri(parcel.readString());//metodo_pagamento_pri
        setMetodo_pagamento_sec(parcel.readString());//metodo_pagamento_sec
        setId_pedido_status(parcel.readInt());//id_pedido_status
        setDs_status(parcel.readString());//ds_status
        setId_status_pagamento(parcel.readInt());//id_status_pagamento
        setStatus_pagamento(parcel.readString());//status_pagamento
        setId_metodo_entrega(parcel.readInt());//id_metodo_entrega
        setMetodo_entrega(parcel.readString());//metodo_entrega
        setTe_previsto_entrega(parcel.readString());//te_previsto_entrega
        setDt_entrega_efetivada((Date) parcel.readValue(Date.class.getClassLoader()));//dt_entrega_efetivada
        setIs_repetivel((Boolean) parcel.readValue(Boolean.class.getClassLoader()));//is_repetivel
        setDt_previsto_entrega((Date) parcel.readValue(Date.class.getClassLoader()));//dt_previsto_entrega
        setVr_valor_pedido(parcel.readFloat());//vr_valor_pedido
        setVr_valor_entrega(parcel.readFloat());//vr_valor_entrega
        setId_forma_pagamento(parcel.readInt());//id_forma_pagamento
        setVr_pagamento_dinheiro(parcel.readFloat());//vr_pagamento_dinheiro
        setDt_entrega((Date) parcel.readValue(Date.class.getClassLoader()));//dt_entrega
        // readList appends to the list made by this(), so it needs that list to exist, and the
        // ItemPedidoEntity class loader lets each serialized item be resolved while reading.
        // vr_desconto follows the list, so it must stay last on both sides.
        parcel.readList(getPedido_items(), ItemPedidoEntity.class.getClassLoader());//pedido_items
        setVr_desconto(parcel.readFloat());//vr_desconto
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDs_status() {
        return ds_status;
    }

    public Date getDt_entrega() {
        return dt_entrega;
    }

    public Date getDt_entrega_efetivada() {
        return dt_entrega_efetivada;
    }

    public Date getDt_pedido() {
        return dt_pedido;
    }

    public Date getDt_previsto_entrega() {
        return dt_previsto_entrega;
    }

    public String getEstabelecimento_nome() {
        return estabelecimento_nome;
    }

    public int getId_forma_pagamento() {
        return id_forma_pagamento;
    }

    public int getId_metodo_entrega() {
        return id_metodo_entrega;
    }

    public int getId_pedido() {
        return id_pedido;
    }

    public int getId_pedido_status() {
        return id_pedido_status;
    }

    public int getId_status_pagamento() {
        return id_status_pagamento;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public Boolean getIs_repetivel() {
        return is_repetivel;
    }

    public String getMetodo_entrega() {
        return metodo_entrega;
    }

    public String getMetodo_pagamento_pri() {
        return metodo_pagamento_pri;
    }

    public String getMetodo_pagamento_sec() {
        return metodo_pagamento_sec;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this order and in what
     * writeToParcel later writes.
     */
    public List<ItemPedidoEntity> getPedido_items() {
        return pedido_items;
    }

    public String getStatus_pagamento() {
        return status_pagamento;
    }

    public String getTe_previsto_entrega() {
        return te_previsto_entrega;
    }

    public String getTransaction_status() {
        return transaction_status;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public String getUsuario_nome() {
        return usuario_nome;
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

    public float getVr_valor_pedido() {
        return vr_valor_pedido;
    }

    public void setDs_status(String ds_status) {
        this.ds_status = ds_status;
    }

    public void setDt_entrega(Date dt_entrega) {
        this.dt_entrega = dt_entrega;
    }

    public void setDt_entrega_efetivada(Date dt_entrega_efetivada) {
        this.dt_entrega_efetivada = dt_entrega_efetivada;
    }

    public void setDt_pedido(Date dt_pedido) {
        this.dt_pedido = dt_pedido;
    }

    public void setDt_previsto_entrega(Date dt_previsto_entrega) {
        this.dt_previsto_entrega = dt_previsto_entrega;
    }

    public void setEstabelecimento_nome(String estabelecimento_nome) {
        this.estabelecimento_nome = estabelecimento_nome;
    }

    public void setId_forma_pagamento(int id_forma_pagamento) {
        this.id_forma_pagamento = id_forma_pagamento;
    }

    public void setId_metodo_entrega(int id_metodo_entrega) {
        this.id_metodo_entrega = id_metodo_entrega;
    }

    public void setId_pedido(int id_pedido) {
        this.id_pedido = id_pedido;
    }

    public void setId_pedido_status(int id_pedido_status) {
        this.id_pedido_status = id_pedido_status;
    }

    public void setId_status_pagamento(int id_status_pagamento) {
        this.id_status_pagamento = id_status_pagamento;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public void setIs_repetivel(Boolean is_repetivel) {
        this.is_repetivel = is_repetivel;
    }

    public void setMetodo_entrega(String metodo_entrega) {
        this.metodo_entrega = metodo_entrega;
    }

    public void setMetodo_pagamento_pri(String metodo_pagamento_pri) {
        this.metodo_pagamento_pri = metodo_pagamento_pri;
    }

    public void setMetodo_pagamento_sec(String metodo_pagamento_sec) {
        this.metodo_pagamento_sec = metodo_pagamento_sec;
    }

    /**
     * The list passed here becomes the one that writeList and readList use. If it is null,
     * writeToParcel writes a null list, and a constructor reading that parcel leaves its own fresh
     * empty list unchanged.
     */
    public void setPedido_items(List<ItemPedidoEntity> pedido_items) {
        this.pedido_items = pedido_items;
    }

    public void setStatus_pagamento(String status_pagamento) {
        this.status_pagamento = status_pagamento;
    }

    public void setTe_previsto_entrega(String te_previsto_entrega) {
        this.te_previsto_entrega = te_previsto_entrega;
    }

    public void setTransaction_status(String transaction_status) {
        this.transaction_status = transaction_status;
    }

    public void setTransaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }

    public void setUsuario_nome(String usuario_nome) {
        this.usuario_nome = usuario_nome;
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

    public void setVr_valor_pedido(float vr_valor_pedido) {
        this.vr_valor_pedido = vr_valor_pedido;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them. Strings may be null
     * because writeString marks a null and readString returns it, while the Dates and the Boolean
     * go through writeValue, which writes a type tag before each value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(getEstabelecimento_nome());//estabelecimento_nome
        parcel.writeInt(getId_pedido());//id_pedido
        parcel.writeValue(getDt_pedido());//dt_pedido
        parcel.writeInt(getId_usuario());//id_usuario
        parcel.writeString(getUsuario_nome());//usuario_nome
        parcel.writeString(getTransaction_type());//transaction_type
        parcel.writeString(getTransaction_status());//transaction_status
        parcel.writeString(getMetodo_pagamento_pri());//metodo_pagamento_pri
        parcel.writeString(getMetodo_pagamento_sec());//metodo_pagamento_sec
        parcel.writeInt(getId_pedido_status());//id_pedido_status
        parcel.writeString(getDs_status());//ds_status
        parcel.writeInt(getId_status_pagamento());//id_status_pagamento
        parcel.writeString(getStatus_pagamento());//status_pagamento
        parcel.writeInt(getId_metodo_entrega());//id_metodo_entrega
        parcel.writeString(getMetodo_entrega());//metodo_entrega
        parcel.writeString(getTe_previsto_entrega());//te_previsto_entrega
        parcel.writeValue(getDt_entrega_efetivada());//dt_entrega_efetivada
        parcel.writeValue(getIs_repetivel());//is_repetivel
        parcel.writeValue(getDt_previsto_entrega());//dt_previsto_entrega
        parcel.writeFloat(getVr_valor_pedido());//vr_valor_pedido
        parcel.writeFloat(getVr_valor_entrega());//vr_valor_entrega
        parcel.writeInt(getId_forma_pagamento());//id_forma_pagamento
        parcel.writeFloat(getVr_pagamento_dinheiro());//vr_pagamento_dinheiro
        parcel.writeValue(getDt_entrega());//dt_entrega
        // ItemPedidoEntity is Serializable and not Parcelable, so writeList stores each item with
        // Java serialization; a field added to ItemPedidoEntity travels only if its type is
        // serializable.
        parcel.writeList(getPedido_items());//pedido_items
        parcel.writeFloat(getVr_desconto());//vr_desconto
    }
}
