/*
 * Shows a list of foodshops in a RecyclerView. onCreateViewHolder inflates foodshop_list_item and
 * wraps it in a FoodshopViewHolder, which installs the shared click listener and injects its
 * views. onBindViewHolder then fills that holder from the entity at the given position. Each bound
 * row stores its entity as the root view's tag, so the click listener can read the tapped foodshop
 * from the view it receives.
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
import br.com.tordenex.canaldeentregaslibrary.bll.FoodshopBLL;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;
import br.com.tordenex.canaldeentregaslibrary.util.ConfigUtil;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FoodshopsAdapter extends RecyclerView.Adapter {
	private static final String TAG = FoodshopsAdapter.class.getSimpleName();
	/**
	 * The adapter keeps the caller's list itself. A null list shows zero rows.
	 */
	private List<EstabelecimentoEntity> foodshops;
	/**
	 * One listener instance, set on the root view of every row.
	 */
	View.OnClickListener clickListener;

	public FoodshopsAdapter(List<EstabelecimentoEntity> foodshops,
			View.OnClickListener clickListener) {
		this.foodshops = foodshops;
		this.clickListener = clickListener;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so bind is never called for it.
		return (foodshops == null) ? 0 : foodshops.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return inflateViewHolder(viewGroup, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// The cast holds because onCreateViewHolder creates only FoodshopViewHolder instances.
		bind((FoodshopViewHolder) viewHolder, position);
	}

	public void bind(FoodshopViewHolder holder, int position) {
		holder.bind(foodshops.get(position));
	}

	public FoodshopViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		View root = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.foodshop_list_item, parent, false);
		return new FoodshopViewHolder(this, root, clickListener);
	}

	public static class FoodshopViewHolder extends RecyclerView.ViewHolder {
		@InjectView(R.id.tvFoodshopName)
		TextView tvFoodshopName;

		@InjectView(R.id.ivFoodshopLogo)
		ImageView ivFoodshopLogo;

		@InjectView(R.id.tvFoodshopCategories)
		TextView tvFoodshopCategories;

		@InjectView(R.id.tvFoodshopMinOrder)
		TextView tvFoodshopMinOrder;

		@InjectView(R.id.vwOpenedDot)
		View vwOpenedDot;

		@InjectView(R.id.tvOpened)
		TextView tvOpened;

		@InjectView(R.id.vwPagseguro)
		View vwPagseguro;

		@InjectView(R.id.tvPagseguro)
		TextView tvPagseguro;

		private EstabelecimentoEntity foodshop;
		private View rootView;
		final FoodshopsAdapter adapter;

		public FoodshopViewHolder(FoodshopsAdapter adapter,
				View itemView, View.OnClickListener clickListener) {
			super(itemView);
			this.adapter = adapter;
			rootView = itemView;
			itemView.setOnClickListener(clickListener);
			// Injection must happen here, before bind, because bind dereferences every injected
			// view.
			ButterKnife.inject(this, itemView);
		}

		/**
		 * Rows are recycled, so each branch sets the open and payment state explicitly. Leaving
		 * one case out would show a previous row's values.
		 */
		public void bind(EstabelecimentoEntity foodshop) {
			this.foodshop = foodshop;
			// The click listener reads the foodshop back from this tag.
			this.rootView.setTag(this.foodshop);

			FoodshopBLL bll = new FoodshopBLL();
			// The logo URL joins the shared logo base URL with the entity's logo path.
			String url = CartBadgeUtil.concatenateUrlPath(
					ConfigUtil.CE_FOODSHOPS_LOGO_URL, this.foodshop.getLogo());
			ImageLoader.getInstance().displayImage(url, ivFoodshopLogo);

			tvFoodshopName.setText(this.foodshop.getNome());
			tvFoodshopCategories.setText(bll
					.getCategoriesDescription(this.foodshop));

			String minOrder = CartBadgeUtil
					.formatCurrencyValue(this.foodshop.getMinimo_entrega());
			// The formatted minimum order value fills the placeholder of the description string.
			tvFoodshopMinOrder.setText(tvFoodshopMinOrder.getContext()
					.getString(R.string.foodshop_min_order_value_description,
							minOrder));

			// Open shops get a green dot, the opened text and dark green text. Closed shops get
			// the red equivalents.
			if (this.foodshop.isFl_aberto()) {
				vwOpenedDot.setBackgroundDrawable(vwOpenedDot.getContext().getResources().getDrawable(R.drawable.green_dot));
				tvOpened.setText(tvOpened.getContext().getString(R.string.opened_text));
				tvOpened.setTextColor(tvOpened.getContext().getResources().getColor(R.color.ce_green_dark));
			} else {
				vwOpenedDot.setBackgroundDrawable(vwOpenedDot.getContext().getResources().getDrawable(R.drawable.red_dot));
				tvOpened.setText(tvOpened.getContext().getString(R.string.closed_text));
				tvOpened.setTextColor(tvOpened.getContext().getResources().getColor(R.color.ce_red_dark));
			}

			// The dot is green when the shop's payment flag is set and red otherwise. No text is
			// changed here.
			if (this.foodshop.isFl_pag_seguro()) {
				vwPagseguro.setBackgroundDrawable(vwPagseguro.getContext().getResources().getDrawable(R.drawable.green_dot));
			} else {
				vwPagseguro.setBackgroundDrawable(vwPagseguro.getContext().getResources().getDrawable(R.drawable.red_dot));
			}
		}
	}
}
