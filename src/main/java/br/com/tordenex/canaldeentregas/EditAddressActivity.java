package br.com.tordenex.canaldeentregas;

import android.support.v7.app.d;

import java.util.List;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstadoEntity;

/**
 * Form for a new address or, with the "argaddress" extra, for editing one; RESULT_OK after a save.
 */
public class EditAddressActivity extends d {

    List<EstadoEntity> states;
}
