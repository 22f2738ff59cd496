/*
 * Small environment helpers: the app's versionCode, and hiding or showing the soft keyboard. The
 * Activity and Dialog overloads find the focused view, or the window's decor view when none has
 * focus, and pass it to the View overload, which asks InputMethodManager to hide input for that
 * view's window token.
 */
package br.com.tordenex.canaldeentregaslibrary.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * App version and soft keyboard helpers.
 */
public class EnvironmentUtil {

    /**
     * The app's versionCode from the package manager.
     */
    public static int getAppVersion(Context context) {
        try {
            // Flag 0 asks for no extra package details, only the basic info that holds
            // versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The running package always knows itself.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Hides the keyboard opened for the activity's focused view, if any.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view the decor view still carries the window token, so the keyboard can
        // be hidden anyway.
        if (view == null)
            view = activity.getWindow().getDecorView();
        hideSoftKeyboard(view);
    }

    public static void hideSoftKeyboard(View view) {
        // Guards the null the other overloads or callers may pass, so hiding never throws.
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing InputMethodManager makes hiding a silent no-op.
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Only a Dialog has a window to look at; other DialogInterfaces are left alone.
     */
    public static void hideSoftKeyboard(DialogInterface dialog) {
        // The window check comes first because getCurrentFocus and getDecorView below both need
        // the dialog's window.
        if (dialog instanceof Dialog && ((Dialog) dialog).getWindow() != null) {
            Dialog d = (Dialog) dialog;
            View view = d.getCurrentFocus();
            hideSoftKeyboard(view != null ? view : d.getWindow().getDecorView());
        }
    }

    public static void showSoftKeyboard(View view) {
        // Focus is requested first because the keyboard is shown for the focused view;
        // SHOW_IMPLICIT lets the system decline, so the keyboard may still not appear.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
