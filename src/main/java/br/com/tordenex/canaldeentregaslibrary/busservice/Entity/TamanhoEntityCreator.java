package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds TamanhoEntity through its Parcel constructor. Arrays start with null slots.
 */
final class TamanhoEntityCreator implements Parcelable.Creator<TamanhoEntity> {
    @Override
    public TamanhoEntity createFromParcel(Parcel source) {
        return new TamanhoEntity(source);
    }

    @Override
    public TamanhoEntity[] newArray(int size) {
        return new TamanhoEntity[size];
    }
}
