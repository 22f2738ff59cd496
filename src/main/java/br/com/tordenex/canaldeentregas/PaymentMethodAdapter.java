/*
 * Draws each payment method as a row with its name and, unless its id is -1, a logo loaded from
 * the payments logo URL. Rows are inflated from the layout id given to the constructor, or a
 * recycled view is reused, and the same row serves both the closed spinner and the drop-down.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.FormaPagamentoEntity;
import br.com.tordenex.canaldeentregaslibrary.util.ConfigUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Adapter for the establishment payments list displayed in CheckoutActivity.
 *
 * @see CheckoutActivity
 */
class PaymentMethodAdapter extends ArrayAdapter<FormaPagamentoEntity> {

    final CheckoutActivity activity;
    List<FormaPagamentoEntity> paymentMethods;
    /**
     * Holds the same resource id that was given to super; getView inflates it as the whole row, so
     * that layout must contain both a text1 and an icon view.
     */
    private int layoutResId;

    public PaymentMethodAdapter(CheckoutActivity activity, Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
        paymentMethods = objects;
        this.layoutResId = textViewResourceId;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // A recycled view already holds the layout, so inflation happens only when none is handed
        // in.
        if (v == null) {
            final LayoutInflater inflater = activity.getLayoutInflater();
            v = inflater.inflate(layoutResId, parent, false);
        }

        FormaPagamentoEntity paymentMethod = paymentMethods.get(position);

        TextView tv = (TextView) v.findViewById(android.R.id.text1);
        tv.setText(paymentMethod.getNome());

        ImageView iv = (ImageView) v.findViewById(android.R.id.icon);
        // an id of -1 has no logo to show
        if (paymentMethod.getId() == -1) {
            iv.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a reused row may have been hidden earlier
            // for an entry with id -1.
            iv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(CartBadgeUtil.concatenateUrlPath(ConfigUtil.CE_PAYMENTS_LOGO_URL, paymentMethod.getImagem()), iv);
        }

        return v;
    }
}
