/*
 * Process-wide cart state backed by the remote cart API. A lazily created singleton holds the
 * current cart, its items, establishment, coupon discount and delivery method, and it persists the
 * cart hash in shared preferences so loadCart can restore the cart later. Adding products or
 * promotions first runs validateEstablishment. That step creates a cart when none exists, replaces
 * an inactive one, binds an empty cart to the requested shop and rejects items from a second shop.
 * API results with a code other than 1 become an Exception carrying the service message.
 */
package br.com.tordenex.canaldeentregas.bll;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.R;
import br.com.tordenex.canaldeentregaslibrary.bll.BusinessLogicLayerBase;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CarrinhoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ItemCarrinhoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.AddProdutoCarrinhoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.AddProdutoCarrinhoOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.AddPromocaoCarrinhoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.CarrinhoCreateOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetCarrinhoOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetEstabelecimentoOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.ServiceBaseOut;
import br.com.tordenex.canaldeentregaslibrary.util.SharedPreferenceUtil;

import java.util.List;

public class CartManager extends BusinessLogicLayerBase {
	/**
	 * This is the last item list returned by the API, and it stays null until a cart is loaded or
	 * a product is added.
	 */
	List<ItemCarrinhoEntity> cartItems;
	private Short deliveryMethodId;
	private EstabelecimentoEntity establishment;
	private CarrinhoEntity cart;
	private Float couponDiscount;

	private static CartManager instance;

	public static CartManager getInstance() {
		if (CartManager.instance == null) {
			CartManager.instance = new CartManager();
		}
		return instance;
	}

	private CartManager() {
	}

	/**
	 * Reloads the cart on a background thread, then shows the item count on the badge, or hides it
	 * with text 0 when there are no items. A load failure is only printed, so the badge then
	 * reflects the items held before. A null textView does nothing.
	 */
	public void refreshCartBadge(final TextView textView) {
		if (textView != null) {
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						loadCart();
					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);

					if (cartItems != null && cartItems.size() > 0) {
						textView.setVisibility(View.VISIBLE);
						textView.setText(String.valueOf(cartItems.size()));
					} else {
						textView.setVisibility(View.INVISIBLE);
						textView.setText("0");
					}
				}
			}.execute();
		}
	}

	/**
	 * Clearing also drops the persisted hash, the items and the establishment, but keeps the
	 * coupon discount and the delivery method. A non-null cart only persists its hash; items are
	 * left as they were.
	 */
	public void setCart(CarrinhoEntity cart) {
		this.cart = cart;
		SharedPreferenceUtil prefs = new SharedPreferenceUtil(this.getContext());
		if (this.cart == null) {
			prefs.setPropertyCartHash(null);
			setCartItems(null);
			setEstablishment(null);
		} else {
			prefs.setPropertyCartHash(this.cart.getHash_id());
		}
	}

	public void setEstablishment(EstabelecimentoEntity establishment) {
		this.establishment = establishment;
	}

	public void setCouponDiscount(Float couponDiscount) {
		this.couponDiscount = couponDiscount;
	}

	public void setDeliveryMethodId(Short deliveryMethodId) {
		this.deliveryMethodId = deliveryMethodId;
	}

	public void setCartItems(List<ItemCarrinhoEntity> cartItems) {
		this.cartItems = cartItems;
	}

	/**
	 * Tells the API which establishment the cart belongs to, then mirrors that id on the local
	 * cart entity.
	 */
	private boolean setCartEstablishment(int establishmentId, String hashCarrinho) throws Exception {
		ServiceBaseOut out = getApi().setEstabelecimentoCarrinho(hashCarrinho, establishmentId);
		if (out == null || out.getCr() != 1) {
			throw new Exception(out.getMr());
		}
		getCart().setId_estabelecimento(establishmentId);
		return true;
	}

	/**
	 * Allows the establishment when there is no cart or the cart has no items, or when the cart's
	 * establishment matches. For example, a cart with 2 items bound to shop 7 gives true for 7 and
	 * false for 9. An exception while loading the cart is swallowed and yields true.
	 */
	public boolean canUseEstablishment(int establishmentId) {
		boolean result = true;
		try {
			if (!(getCart() != null && getCartItems() != null && getCartItems().size() != 0) || (
				(getCart() == null || getCart().getId_estabelecimento() == establishmentId))
			) {
				return result;
			}
			result = false;
		} catch (Exception e) {
			// do nothing
		}
		return result;
	}

	private boolean validateEstablishment(int establishmentId) throws Exception {
		if (getCart() == null) {
			// With no cart yet, one is created on the server and its hash persisted, and then the
			// checks run again.
			setCart(createCart());
			return validateEstablishment(establishmentId);
		}

		if (getCart().getFl_ativo() != 1) {
			setCart(null);
			// The hash is cleared with it, so the recursion creates a new cart.
			return validateEstablishment(establishmentId);
		}

		// Binds the cart to the shop when it has none, or rebinds it when the cart is empty and
		// points elsewhere. A cart with items keeps its shop, so the check below can reject the
		// request.
		if (getCart().getId_estabelecimento() == null || ((getCartItems() == null || getCartItems().size() == 0) && getCart().getId_estabelecimento() != establishmentId)) {
			setCartEstablishment(establishmentId, this.cart.getHash_id());
		}

		if (!canUseEstablishment(establishmentId)) {
			throw new Exception(this.getContext().getString(R.string.there_is_another_foodshop_in_cart_validation_message));
		}

		return true;
	}

	public boolean setCartAddress(EnderecoEntity endereco) throws Exception {
		ServiceBaseOut out = getApi().setEnderecoCarrinho(getCart().getHash_id(), endereco.getId());
		if (out == null || out.getCr() != 1) {
			throw new Exception(out.getMr());
		}
		// Reloading after the address change copies the server's updated cart, items,
		// establishment and discount into the manager.
		loadCartByHash(getCart().getHash_id());
		return true;
	}

	/**
	 * validateEstablishment either returns true or throws, so a shop conflict reaches the caller
	 * as an exception. The half-and-half fields are sent only when isHalfAndHalf is set, and the
	 * returned item list replaces the local one.
	 */
	public boolean addProduct(Integer establishmentId, Integer productId, Integer sizeId, Integer quantity, String observation, boolean isHalfAndHalf, Integer halfAndHalfId, List<Integer> complements) throws Exception {
		boolean result = true;
		if (validateEstablishment(establishmentId)) {
			AddProdutoCarrinhoIn in = new AddProdutoCarrinhoIn();
			in.setHash_carrinho(cart.getHash_id());
			in.setId_produto(productId);
			in.setId_tamanho(sizeId);
			in.setQtd(quantity);
			in.setObservacao(observation);
			if (isHalfAndHalf) {
				in.setFl_meio_sabor(1);
				in.setId_meio_sabor(halfAndHalfId);
			}
			in.setComplementos(complements);

			AddProdutoCarrinhoOut out = getApi().addProdutoCarrinho(in);
			if (out == null || out.getCr() != 1) {
				throw new Exception(out.getMr());
			}
			setCartItems(out.getItems());
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Unlike addProduct, this sends the user token and leaves the local item list as it was.
	 */
	public boolean addPromotion(Integer establishmentId, Integer promotionId, Integer quantity, String observation, List<Integer> complements) throws Exception {
		boolean result = true;
		if (validateEstablishment(establishmentId)) {
			AddPromocaoCarrinhoIn in = new AddPromocaoCarrinhoIn();
			in.setHash_carrinho(cart.getHash_id());
			in.setHash_usuario(UserSession.getInstance().getToken());
			in.setId_promocao(promotionId);
			in.setQtd(quantity);
			in.setObservacao(observation);
			in.setComplementos(complements);

			ServiceBaseOut out = getApi().addPromocaoCarrinho(in);
			if (out == null || out.getCr() != 1) {
				throw new Exception(out.getMr());
			}
		} else {
			result = false;
		}
		return result;
	}

	public boolean setCartUser(String userToken) throws Exception {
		ServiceBaseOut out = getApi().setUsuarioCarrinho(getCart().getHash_id(), userToken);
		if (out == null || out.getCr() != 1) {
			throw new Exception(out.getMr());
		}
		loadCartByHash(getCart().getHash_id());
		return true;
	}

	/**
	 * Fetches the cart by hash and copies the cart, items, establishment and coupon discount into
	 * the manager. An inactive cart is cleared, and a newly created cart is loaded in its place.
	 */
	private boolean loadCartByHash(String hash) throws Exception {
		GetCarrinhoOut out = getApi().getCarrinho(hash);
		if (out.getCr() != 1) {
			throw new Exception(out.getMr());
		}
		if (out.getCarrinho().getFl_ativo() != 1) {
			// Inactive cart: replace it with a newly created one
			clearCart();
			return loadCartByHash(createCart().getHash_id());
		}
		setCart(out.getCarrinho());
		setCartItems(out.getItems());
		setEstablishment(out.getEstabelecimento());
		setCouponDiscount(out.getDesconto_cupom());
		return true;
	}

	private CarrinhoEntity createCart() throws Exception {
		CarrinhoCreateOut out = getApi().carrinhoCreate();
		if (out.getCr() != 1) {
			throw new Exception(out.getMr());
		}
		return out.getCarrinho();
	}

	/**
	 * Lazily loads the cart from the stored hash; the result is still null when no hash is stored.
	 */
	public CarrinhoEntity getCart() throws Exception {
		if (cart == null) {
			loadCart();
		}
		return this.cart;
	}

	public boolean applyCoupon(String code) throws Exception {
		ServiceBaseOut out = getApi().aplicaCupom(getCart().getHash_id(), code, UserSession.getInstance().getToken());
		if (out == null || out.getCr() != 1) {
			throw new Exception(out.getMr());
		}
		loadCartByHash(getCart().getHash_id());
		return true;
	}

	public List<ItemCarrinhoEntity> getCartItems() {
		return cartItems;
	}

	public Short getDeliveryMethodId() {
		return deliveryMethodId;
	}

	public EstabelecimentoEntity getEstablishment() {
		return establishment;
	}

	public Float getCouponDiscount() {
		return couponDiscount;
	}

	/**
	 * Returns false without any network call when no hash is persisted.
	 */
	public boolean loadCart() throws Exception {
		SharedPreferenceUtil prefs = new SharedPreferenceUtil(this.getContext());
		String cartHash = prefs.getPropertyCartHash();
		return cartHash != null && loadCartByHash(cartHash);
	}

	/**
	 * Fetches the establishment only when the cart has a shop and the held establishment has no
	 * delivery payment methods yet. It then copies the payment list and the Fl_pag_seguro flag
	 * onto the held establishment.
	 */
	public boolean loadEstablishmentPayments() throws Exception {
		if (getCart() != null && getCart().getId_estabelecimento() != null && (getEstablishment().getPagamento_entrega() == null || getEstablishment().getPagamento_entrega().size() == 0)) {
			GetEstabelecimentoOut out = getApi().getEstabelecimento(getCart().getId_estabelecimento());
			if (out.getCr() != 1) {
				throw new Exception(out.getMr());
			}
			getEstablishment().setPagamento_entrega(out.getEstabelecimento().getPagamento_entrega());
			getEstablishment().setFl_pag_seguro(out.getEstabelecimento().isFl_pag_seguro());
		}
		return true;
	}

	public void clearCart() {
		setCart(null);
	}
}
