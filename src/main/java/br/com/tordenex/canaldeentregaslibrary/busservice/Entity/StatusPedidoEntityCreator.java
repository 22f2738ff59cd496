package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Instances are built through StatusPedidoEntity's public Parcel constructor. Arrays start with
 * null slots.
 */
final class StatusPedidoEntityCreator implements Parcelable.Creator<StatusPedidoEntity> {
    @Override
    public StatusPedidoEntity createFromParcel(Parcel source) {
        return new StatusPedidoEntity(source);
    }

    @Override
    public StatusPedidoEntity[] newArray(int size) {
        return new StatusPedidoEntity[size];
    }
}
