/*
 * Lists payment methods in a RecyclerView using payment_list_item rows. Each holder injects
 * whichever of its three optional views the layout has, and bind fills only those present: the
 * logo into ivPaymentType and/or icon, and the name into text1. No click handling is set up here.
 */
package br.com.tordenex.canaldeentregas.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.R;
import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.FormaPagamentoEntity;
import br.com.tordenex.canaldeentregaslibrary.util.ConfigUtil;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PaymentTypeAdapter extends RecyclerView.Adapter {
	private List<FormaPagamentoEntity> payments;
	/**
	 * Set once in the constructor. inflateViewHolder reads it, so every row uses the same layout.
	 */
	private int layoutId;

	public PaymentTypeAdapter(List<FormaPagamentoEntity> payments) {
		this.payments = payments;
		this.layoutId = R.layout.payment_list_item;
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows.
		return (payments == null) ? 0 : payments.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return inflateViewHolder(viewGroup, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bind((PaymentTypeViewHolder) viewHolder, position);
	}

	public void bind(PaymentTypeViewHolder holder, int position) {
		holder.bind(payments.get(position));
	}

	public PaymentTypeViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		View root = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
		return new PaymentTypeViewHolder(this, root);
	}

	public static class PaymentTypeViewHolder extends RecyclerView.ViewHolder {
		@InjectView(R.id.ivPaymentType)
		@Optional
		ImageView ivPaymentType;

		@InjectView(android.R.id.text1)
		@Optional
		TextView text1;

		@InjectView(android.R.id.icon)
		@Optional
		ImageView icon;

		private FormaPagamentoEntity payment;
		final PaymentTypeAdapter adapter;

		public PaymentTypeViewHolder(PaymentTypeAdapter adapter, View itemView) {
			super(itemView);
			this.adapter = adapter;
			ButterKnife.inject(this, itemView);
		}

		public void bind(FormaPagamentoEntity payment) {
			this.payment = payment;

			if (ivPaymentType != null) {
				// Both image views get the same URL, made from the payment logo base URL and the
				// entity's image path.
				String url = CartBadgeUtil.concatenateUrlPath(ConfigUtil.CE_PAYMENTS_LOGO_URL,
						this.payment.getImagem());
				ImageLoader.getInstance().displayImage(url, ivPaymentType);
			}

			if (icon != null) {
				String url = CartBadgeUtil.concatenateUrlPath(ConfigUtil.CE_PAYMENTS_LOGO_URL,
						this.payment.getImagem());
				ImageLoader.getInstance().displayImage(url, icon);
			}

			if (text1 != null) {
				text1.setText(this.payment.getNome());
			}
		}
	}
}
