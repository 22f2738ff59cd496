package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Instances are built through StatusPagamentoEntity's public Parcel constructor. Arrays start with
 * null slots.
 */
final class StatusPagamentoEntityCreator implements Parcelable.Creator<StatusPagamentoEntity> {
    @Override
    public StatusPagamentoEntity createFromParcel(Parcel source) {
        return new StatusPagamentoEntity(source);
    }

    @Override
    public StatusPagamentoEntity[] newArray(int size) {
        return new StatusPagamentoEntity[size];
    }
}
