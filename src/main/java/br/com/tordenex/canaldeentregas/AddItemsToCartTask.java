/*
 * Rebuilds the cart from an existing order in the background: it empties any current cart through
 * the CartManager singleton, adds each order item back for the activity's shop, then stores the
 * order's delivery method. It returns true on success. On any exception it keeps the message in
 * processingErrorMessage and returns false.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ItemPedidoEntity;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;

class AddItemsToCartTask extends CEApiTaskBase<Void, Void, Boolean> {
	final OrderDetailsActivity activity;

	// Task to return the list of items to the cart
	AddItemsToCartTask(OrderDetailsActivity orderDetailsActivity, Context applicationContext, boolean displayProgress, int progressMessageResId) {
		super(applicationContext, displayProgress, progressMessageResId);
		activity = orderDetailsActivity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		Boolean result = false;

		try {
			validatePreConditions();

			// Clear cart if necessary
			if (CartManager.getInstance().getCartItems() != null && !CartManager.getInstance().getCartItems().isEmpty()) {
				// Clearing drops the persisted cart hash, so the first addProduct below finds no
				// cart and creates a new one on the server.
				CartManager.getInstance().clearCart();
			}

			// Traverse items of the order adding them to the cart
			for (ItemPedidoEntity item : activity.order.getPedido_items()) {


				// The half-and-half flag comes from whether the order item has a half-flavor size
				// id. An exception here ends the loop, and the items added so far stay in the
				// cart.
				CartManager.getInstance().addProduct(
					activity.foodshop.getId(),
					item.getId_produto(),
					item.getId_produto_tamanho(),
					item.getQtd_item(),
					item.getObservacao(),
					item.getId_tamanho_produto_meio_sabor() != null,
					item.getId_tamanho_produto_meio_sabor(),
					activity.getCartComplements(item.getComplementos())
				);
			}

			CartManager.getInstance().setDeliveryMethodId(activity.deliveryMethod.getId_metodo_entrega());

			result = true;

		} catch (Exception ex) {
			ex.printStackTrace();

			processingErrorMessage = ex.getMessage();
			result = false;
		}

		return result;
	}
}
