package br.com.tordenex.canaldeentregas;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.tordenex.canaldeentregas.menu.CartBadgeUtil;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ComplementoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ItemPedidoEntity;
import br.com.tordenex.canaldeentregaslibrary.util.ConfigUtil;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Row view for one order item. The same holder is rebound to other items, so every view is set on
 * each bind.
 */
public class OrderDetailsActivity$OrderItemsAdapter$OrderItemViewHolder extends RecyclerView.ViewHolder {


            @InjectView(R.id.ivProduct)
            ImageView ivProduct;
            @InjectView(R.id.tvProductName)
            TextView tvProductName;
            @InjectView(R.id.tvProductPrice)
            TextView tvProductPrice;
            @InjectView(R.id.tvQtd)
            TextView tvQtd;
            @InjectView(R.id.tvProductPriceTotal)
            TextView tvProductPriceTotal;
            @InjectView(R.id.tvProductComments)
            TextView tvProductComments;
            @InjectView(R.id.tvAdditionalInfo)
            TextView tvAdditionalInfo;
            @InjectView(R.id.tvHalfDealDescription)
            TextView tvHalfDealDescription;
            private ItemPedidoEntity item;
            final OrderDetailsActivity$OrderItemsAdapter adapter;

            public OrderDetailsActivity$OrderItemsAdapter$OrderItemViewHolder(OrderDetailsActivity$OrderItemsAdapter adapter,
                    View view) {
                super(view);
                this.adapter = adapter;
                ButterKnife.inject(this, view);
            }

            public void bindItem(ItemPedidoEntity item){
                this.item = item;
                // The image path is appended to the configured products logo URL.
                String imageUrl = CartBadgeUtil.concatenateUrlPath(ConfigUtil.CE_PRODUCTS_LOGO_URL, this.item.getImagem());
                ImageLoader.getInstance().displayImage(imageUrl, ivProduct);

                if (this.item.getDs_tamanho_produto() != null && !this.item.getDs_tamanho_produto().isEmpty()){
                    // A size is appended only when present. For example: "Pizza + Grande".
                    tvProductName.setText(this.item.getNome() + " + " + this.item.getDs_tamanho_produto());
                }
                else{
                    tvProductName.setText(this.item.getNome());
                }

                tvProductPrice.setText(CartBadgeUtil.formatCurrencyValue(this.item.getValor()));

                tvQtd.setText(tvQtd.getContext().
                        getString(R.string.quantity_cart_item_description,
                                this.item.getQtd_item()));

                // Line total = unit price × quantity. For example, 12.50 × 2 = 25.00.
                tvProductPriceTotal.setText(
                        CartBadgeUtil.formatCurrencyValue(this.item.getValor() * this.item.getQtd_item()));


                tvProductComments.setText(this.item.getObservacao());
                // Both branches set visibility, so a rebound holder never keeps the previous
                // item's state.
                if (this.item.getObservacao() != null && !this.item.getObservacao().isEmpty()){
                    tvProductComments.setVisibility(View.VISIBLE);
                }
                else{
                    tvProductComments.setVisibility(View.GONE);
                }

                // As above, the half-deal line is hidden when the item has no half flavour.
                if (this.item.getProduto_meio_sabor() != null && !this.item.getProduto_meio_sabor().isEmpty()){
                    tvHalfDealDescription.setText(tvHalfDealDescription.getContext().getString(R.string.half_deal_item_description, this.item.getProduto_meio_sabor()));

                    tvHalfDealDescription.setVisibility(View.VISIBLE);
                }
                else{
                    tvHalfDealDescription.setVisibility(View.GONE);
                }

                // Comma-separated list of the item's complement names
                String additionalInfo = "";
                // Each name gets a leading ", " that is then removed once. For example, ["Bacon",
                // "Queijo"] becomes ", Bacon, Queijo" and then "Bacon, Queijo". No complements
                // gives "".
                for(ComplementoEntity complemento : this.item.getComplementos()){
                    additionalInfo = additionalInfo + ", " + complemento.getNome();
                }
                if (additionalInfo.startsWith(", ")){
                    additionalInfo = additionalInfo.replaceFirst(", ",  "");
                }
                tvAdditionalInfo.setText(additionalInfo);
            }

        }
