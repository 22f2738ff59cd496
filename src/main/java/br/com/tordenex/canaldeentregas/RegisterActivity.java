package br.com.tordenex.canaldeentregas;

import android.support.v7.app.d;

/**
 * New account form, opened by LoginActivity for a result; RESULT_OK means the user is registered
 * and logged in.
 */
public class RegisterActivity extends d {

    public static int registerRequestCode = 52;
}
