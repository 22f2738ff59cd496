package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds PromocaoEntity through its package-private Parcel constructor.
 */
final class PromocaoEntityCreator implements Parcelable.Creator<PromocaoEntity> {
    @Override
    public PromocaoEntity createFromParcel(Parcel source) {
        return new PromocaoEntity(source);
    }

    @Override
    public PromocaoEntity[] newArray(int size) {
        return new PromocaoEntity[size];
    }
}
