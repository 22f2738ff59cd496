/*
 * Holds one address result from a geocoding JSON response: its components, the formatted text and
 * its type strings. Jackson skips geometry and place_id, so those stay null unless set through a
 * setter, but they still travel inside a Parcel with the other fields. The Parcel constructor and
 * writeToParcel keep the same field order. The CREATOR is a ClassLoaderCreator whose two
 * createFromParcel methods both call the Parcel constructor and do not use the class loader.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GoogleMapsLocationAddressEntity implements Parcelable {

    private List<GoogleMapsLocationAddressComponentsEntity> address_components;
    private String formatted_address;
    @JsonIgnore
    private String geometry;
    @JsonIgnore
    private String place_id;
    /**
     * Type labels as plain strings, read and written with readStringList and writeStringList.
     */
    private List<String>  types;

    /**
     * -------------------------------------------------------------------------------------------------------------------------
     * Construtores Get_Set
     * **/
    public List<GoogleMapsLocationAddressComponentsEntity> getAddress_components() {
        return address_components;
    }
    public String getFormatted_address() {
        return formatted_address;
    }
    public String getGeometry() {
        return geometry;
    }
    public String getPlace_id() {
        return place_id;
    }
    public List<String> getTypes() {
        return types;
    }

    public void setAddress_components(List<GoogleMapsLocationAddressComponentsEntity> address_components) {
        this.address_components = address_components;
    }
    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }
    public void setGeometry(String geometry) {
        this.geometry = geometry;
    }
    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }
    public void setTypes(List<String> types) {
        this.types = types;
    }

    /**
     * -------------------------------------------------------------------------------------------------------------------------
     * Construtores necessários para listas e/ou objetos Parcelable
     * **/
    public GoogleMapsLocationAddressEntity(Parcel __parcel) {

        // Both lists are created first, because readTypedList and readStringList add into an
        // existing list.
        address_components = new ArrayList<>();
        types = new ArrayList<>();
        // Order here must mirror writeToParcel: components, formatted address, geometry, place id,
        // types.
        __parcel.readTypedList(address_components, GoogleMapsLocationAddressComponentsEntity.CREATOR);
        formatted_address = __parcel.readString();
        geometry = __parcel.readString();
        place_id = __parcel.readString();
        __parcel.readStringList(types);

    }
    /**
     * Leaves both lists null until Jackson or a setter supplies them.
     */
    public GoogleMapsLocationAddressEntity(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel __parcel, int i) {

        __parcel.writeTypedList(address_components);
        __parcel.writeString(formatted_address);
        __parcel.writeString(geometry);
        __parcel.writeString(place_id);
        __parcel.writeStringList(types);

    }
    public static final Parcelable.Creator<GoogleMapsLocationAddressEntity> CREATOR = new Parcelable.ClassLoaderCreator<GoogleMapsLocationAddressEntity>() {
        @Override
        public GoogleMapsLocationAddressEntity createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new GoogleMapsLocationAddressEntity(parcel);
        }
        public GoogleMapsLocationAddressEntity createFromParcel(Parcel in) {
            return new GoogleMapsLocationAddressEntity(in);
        }
        public GoogleMapsLocationAddressEntity[] newArray(int size) {
            return new GoogleMapsLocationAddressEntity[size];
        }
    };
}
