/*
 * Models one address component of a geocoding result: its full name and the list of type tags it
 * carries. Both fields are parceled in a fixed order. The no-argument constructor always leaves
 * types non-null, and the Parcel constructor relies on that by calling this() before filling the
 * list in place.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * One address component of a geocoding result (for example the one typed "postal_code").
 * Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GoogleMapsLocationAddressComponentsEntity implements Parcelable {

    private String long_name;
    private List<String> types;

    /**
     * -------------------------------------------------------------------------------------------------------------------------
     * Construtores Get_Set
     * **/
    public String getLong_name() {
        return long_name;
    }
    /**
     * Returns the stored list itself, not a copy, so a caller changing it changes this component.
     */
    public List<String> getTypes() {
        return types;
    }

    public void setLong_name(String long_name) {
        this.long_name = long_name;
    }
    public void setTypes(List<String> types) {
        this.types = types;
    }

    /**
     * -------------------------------------------------------------------------------------------------------------------------
     * Construtores necessários para listas e/ou objetos Parcelable
     * **/
    public GoogleMapsLocationAddressComponentsEntity(Parcel __parcel) {

        // this() must run first: readStringList fills an existing list, so without it types would
        // be null when read.
        this();
        // Order must match writeToParcel: long_name, then types.
        long_name = __parcel.readString();
        // Fills the list created by this() with the strings writeStringList wrote, in the same
        // order.
        __parcel.readStringList(types);

    }
    /**
     * types starts empty, so an empty component (AddressFilter's "not found" value) can still be
     * asked what it contains.
     */
    public GoogleMapsLocationAddressComponentsEntity(){
        types = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel __parcel, int i) {

        __parcel.writeString(long_name);
        // writeStringList puts the count before the strings, which is how readStringList knows how
        // many follow.
        __parcel.writeStringList(types);

    }
    /**
     * Passed to readTypedList by GoogleMapsLocationAddressEntity.
     */
    public static final Parcelable.Creator<GoogleMapsLocationAddressComponentsEntity> CREATOR = new Parcelable.Creator<GoogleMapsLocationAddressComponentsEntity>() {
        public GoogleMapsLocationAddressComponentsEntity createFromParcel(Parcel in) {
            return new GoogleMapsLocationAddressComponentsEntity(in);
        }
        public GoogleMapsLocationAddressComponentsEntity[] newArray(int size) {
            return new GoogleMapsLocationAddressComponentsEntity[size];
        }
    };
}
