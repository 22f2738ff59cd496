/*
 * Holds one order status: a numeric id and its description, built from JSON or a Parcel. equals
 * and hashCode depend only on the id, so a status made from an id alone matches a fully loaded
 * one.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StatusPedidoEntity implements Parcelable {

    private int id_pedido_status;
    private String ds_status;
    public static Creator<StatusPedidoEntity> CREATOR = new Creator<StatusPedidoEntity>() {
        @Override
        public StatusPedidoEntity createFromParcel(Parcel source) {
            return new StatusPedidoEntity(source);
        }

        @Override
        public StatusPedidoEntity[] newArray(int size) {
            return new StatusPedidoEntity[size];
        }
    };

    public StatusPedidoEntity() {

    }

    /**
     * Sets only the id and leaves ds_status null; this is enough for comparisons because equals
     * ignores the text.
     */
    public StatusPedidoEntity(final int id_pedido_status) {
        setId_pedido_status(id_pedido_status);
    }

    /**
     * Reads the int and then the string, in the same order writeToParcel writes them.
     */
    public StatusPedidoEntity(Parcel in) {
        setId_pedido_status(in.readInt());
        setDs_status(in.readString());
    }

    public String getDs_status() {
        return ds_status;
    }

    public int getId_pedido_status() {
        return id_pedido_status;
    }

    public void setDs_status(String ds_status) {
        this.ds_status = ds_status;
    }

    public void setId_pedido_status(int id_pedido_status) {
        this.id_pedido_status = id_pedido_status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId_pedido_status());
        dest.writeString(getDs_status());
    }

    @Override
    public boolean equals(Object obj) {
        // Only the ids are compared: an instance with id 3 equals any other with id 3, whatever
        // their ds_status.
        return obj != null && obj instanceof StatusPedidoEntity && getId_pedido_status() == ((StatusPedidoEntity) obj).getId_pedido_status();
    }

    @Override
    public int hashCode() {
        // Uses the id directly as the hash, so equal instances always hash alike, for example id 4
        // gives 4.
        return getId_pedido_status();
    }
}
