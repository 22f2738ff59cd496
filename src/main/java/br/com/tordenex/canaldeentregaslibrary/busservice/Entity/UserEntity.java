/*
 * Carries the profile's name, surname, e-mail and phone list as read from JSON, with unknown keys
 * dropped. The constructor sets an empty phone list before any JSON is applied, so the list stays
 * non-null unless the JSON or a caller replaces it with null.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.Entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe de entidade para o usuário (perfil)
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserEntity {

    /**
     * Field names are the JSON keys. telefone is a JSON array of strings: the first entry is the
     * phone, the second the mobile.
     */
    private String nome;
    private String sobrenome;
    private String email;
    private List<String> telefone;

    /**
     * telefone starts empty, so callers can ask its size before the JSON fills it.
     */
    public UserEntity() {
        setTelefone(new ArrayList<String>());
    }

    // <editor-fold defaultstate="collapsed" desc="Seters e Geters">

    public String getEmail() {
        return email;
    }

    public String getNome() {
        return nome;
    }

    public String getSobrenome() {
        return sobrenome;
    }

    /**
     * Returns the stored list itself, so a caller adding to it changes this profile; a list with
     * one entry holds only the phone.
     */
    public List<String> getTelefone() {
        return telefone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setSobrenome(String sobrenome) {
        this.sobrenome = sobrenome;
    }

    public void setTelefone(List<String> telefone) {
        this.telefone = telefone;
    }

    // </editor-fold>

}
