/*
 * Static helpers for the screens: image loader setup, pt-BR currency text, toasts and alert
 * dialogs, URL joining, and the row selection background. They hold no state of their own except
 * the locale constant. The URL helper is what joins the image bases of ConfigUtil with an entity's
 * image name.
 */
package br.com.tordenex.canaldeentregaslibrary.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.Toast;

import br.com.tordenex.canaldeentregaslibrary.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Static helpers shared by the screens. Not final: the app's CartBadgeUtil extends it, and the
 * screens call these statics through that class too.
 */
public class CEUtil {

    /**
     * Brazilian currency, e.g. 12.5f gives "R$ 12,50".
     */
    private static final Locale LOCALE_PT_BR = new Locale("pt", "BR");

    /**
     * Gets the image loader ready; it is then reached through its singleton. A later call keeps
     * the first configuration.
     */
    public static void imageLoaderInit(Context context) {
        // createDefault takes every setting from the context; nothing here sets cache sizes or
        // thread counts.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
    }

    /**
     * Thousands are grouped with "." and cents follow ","; for example 148f gives "R$ 148,00", the
     * text the cart test expects. The float widens to double before formatting.
     */
    public static String formatCurrencyValue(float value) {
        // The JDK puts a no-break space after "R$"; a plain space reads the same.
        return NumberFormat.getCurrencyInstance(LOCALE_PT_BR).format(value).replace('\u00A0', ' ');
    }

    /**
     * A null message shows as an empty toast instead of failing.
     */
    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message != null ? message : "", Toast.LENGTH_LONG).show();
    }

    /**
     * The resource id is resolved by Toast itself, so an unknown id throws instead of showing an
     * empty toast.
     */
    public static void showToastMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * A plain dialog with the message and an OK button that only closes it. The context must be
     * an Activity.
     */
    public static void showAlertMessage(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.button_text_ok, null)
                .show();
    }

    /**
     * Joins base and path with exactly one "/", e.g. ("http://h/img/", "/a.png") gives
     * "http://h/img/a.png". A null path counts as "".
     */
    public static String concatenateUrlPath(String base, String path) {
        String left = base.replaceAll("/+$", "");
        // Strips every leading slash of the path, so "//a.png" becomes "a.png".
        String right = path != null ? path.replaceAll("^/+", "") : "";
        return left + "/" + right;
    }

    /**
     * Background for selectable rows: coloured while activated or selected, transparent
     * otherwise.
     */
    public static Drawable getSelectionColorStateDrawable(Context context) {
        // A new drawable on every call, since a StateListDrawable keeps its current state and one
        // instance shared by several rows would mix their states.
        StateListDrawable drawable = new StateListDrawable();
        int color = context.getResources().getColor(R.color.ce_yellow_light);
        // Activated and selected map to the same colour, so either flag alone lights the row.
        drawable.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(color));
        drawable.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(color));
        // StateListDrawable uses the first state set that matches, and the empty set matches every
        // state, so this entry must stay last or the coloured states never show.
        drawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        return drawable;
    }
}
