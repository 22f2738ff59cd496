/*
 * Binds the three optional fields of PaymentTypeViewHolder by id. findOptionalView is used, so a
 * layout without one of these ids leaves that field null instead of failing. reset clears all
 * three fields.
 */
package br.com.tordenex.canaldeentregas.widget.adapter;

import br.com.tordenex.canaldeentregas.R;

import butterknife.ButterKnife;

public class PaymentTypeAdapter$PaymentTypeViewHolder$$ViewInjector<T extends PaymentTypeAdapter.PaymentTypeViewHolder>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder,
			final T target, Object source) {
		target.ivPaymentType = finder.castView(
				finder.findOptionalView(source,
						R.id.ivPaymentType, null),
				R.id.ivPaymentType, "field 'ivPaymentType'");
		target.text1 = finder.castView(
				finder.findOptionalView(source,
						android.R.id.text1, null),
				android.R.id.text1, "field 'text1'");
		target.icon = finder.castView(
				finder.findOptionalView(source,
						android.R.id.icon, null),
				android.R.id.icon, "field 'icon'");
	}
	@Override
	public void reset(T target) {
		target.ivPaymentType = null;
		target.text1 = null;
		target.icon = null;
	}
}
