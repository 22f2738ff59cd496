/*
 * Holds one time slot: a numeric weekday, its text form, and start and end times kept as plain
 * strings. EstabelecimentoEntity keeps lists of these for delivery and counter hours and parcels
 * them through this class's CREATOR. The Parcel constructor and writeToParcel move the four fields
 * in the same order.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HorarioEntity implements Parcelable{

    /**
     * The numeric weekday and its text are set separately, and nothing here keeps the two in step.
     */
    private int dia_semana;
    private String dia_semana_str;
    /**
     * Times are stored as given by the JSON, with no parsing or format checks, so any string is
     * accepted.
     */
    private String hora_inicio;
    private String hora_termino;

    /**
     * -------------------------------------------------------------------------------------------------------------------------
     * Construtores Get_Set
     * **/
    public int getDia_semana() {
        return dia_semana;
    }

    public String getDia_semana_str() {
        return dia_semana_str;
    }

    public String getHora_inicio() {
        return hora_inicio;
    }

    public String getHora_termino() {
        return hora_termino;
    }

    public void setDia_semana(int dia_semana) {
        this.dia_semana = dia_semana;
    }

    public void setDia_semana_str(String dia_semana_str) {
        this.dia_semana_str = dia_semana_str;
    }

    public void setHora_inicio(String hora_inicio) {
        this.hora_inicio = hora_inicio;
    }

    public void setHora_termino(String hora_termino) {
        this.hora_termino = hora_termino;
    }




    /**
     * -------------------------------------------------------------------------------------------------------------------------
     * Construtores necessários para listas e/ou objetos Parcelable
     * **/
    public HorarioEntity(Parcel __parcel) {

        // Reads back in writeToParcel's order: weekday number, weekday text, start, end.
        setDia_semana(__parcel.readInt());
        setDia_semana_str(__parcel.readString());
        setHora_inicio(__parcel.readString());
        setHora_termino(__parcel.readString());
    }
    /**
     * The no-arg constructor lets Jackson create an instance before calling the setters.
     */
    public HorarioEntity(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel __parcel, int i) {

        __parcel.writeInt(getDia_semana());
        __parcel.writeString(getDia_semana_str());
        __parcel.writeString(getHora_inicio());
        __parcel.writeString(getHora_termino());
    }
    public static final Parcelable.Creator<HorarioEntity> CREATOR = new Parcelable.Creator<HorarioEntity>() {
        public HorarioEntity createFromParcel(Parcel in) {
            return new HorarioEntity(in);
        }
        public HorarioEntity[] newArray(int size) {
            return new HorarioEntity[size];
        }
    };
}
