/*
 * Holds one payment status: a numeric id and its text, filled by Jackson or rebuilt from a Parcel.
 * Equality and hashing use only the id, so instances built with just an id can be compared with
 * full records or looked up in hash collections.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StatusPagamentoEntity implements Parcelable {

    private int id_status_pagamento;
    private String status_pagamento;
    public static Creator<StatusPagamentoEntity> CREATOR = new Creator<StatusPagamentoEntity>() {
        @Override
        public StatusPagamentoEntity createFromParcel(Parcel source) {
            return new StatusPagamentoEntity(source);
        }

        @Override
        public StatusPagamentoEntity[] newArray(int size) {
            return new StatusPagamentoEntity[size];
        }
    };

    public StatusPagamentoEntity() {

    }

    /**
     * Leaves status_pagamento null, which still gives correct comparisons, because equals and
     * hashCode read only the id.
     */
    public StatusPagamentoEntity(final int id_status_pagamento) {
        setId_status_pagamento(id_status_pagamento);
    }

    /**
     * Reads the id first and then the text, matching writeToParcel.
     */
    public StatusPagamentoEntity(Parcel in) {
        setId_status_pagamento(in.readInt());
        setStatus_pagamento(in.readString());
    }

    public int getId_status_pagamento() {
        return id_status_pagamento;
    }

    public String getStatus_pagamento() {
        return status_pagamento;
    }

    public void setId_status_pagamento(int id_status_pagamento) {
        this.id_status_pagamento = id_status_pagamento;
    }

    public void setStatus_pagamento(String status_pagamento) {
        this.status_pagamento = status_pagamento;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId_status_pagamento());
        dest.writeString(getStatus_pagamento());
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only the ids, so two instances with id 2 but different texts are equal;
        // subclass instances also pass the instanceof check.
        return obj != null && obj instanceof StatusPagamentoEntity && getId_status_pagamento() == ((StatusPagamentoEntity) obj).getId_status_pagamento();
    }

    @Override
    public int hashCode() {
        // Returns the id itself, for example 7 for id 7, which keeps the hash consistent with an
        // equals based on the id.
        return getId_status_pagamento();
    }
}
