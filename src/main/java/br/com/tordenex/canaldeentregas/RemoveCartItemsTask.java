/*
 * Deletes a batch of cart items through the API on the background thread, all against the cart
 * hash returned by CartManager, and reports true or false to the task base. On failure the
 * exception message becomes processingErrorMessage.
 */
package br.com.tordenex.canaldeentregas;

import android.content.Context;

import br.com.tordenex.canaldeentregas.bll.CartManager;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ItemCarrinhoEntity;
import br.com.tordenex.canaldeentregaslibrary.task.CEApiTaskBase;
import br.com.tordenex.canaldeentregaslibrary.widget.SwipeRefreshLayout;

public class RemoveCartItemsTask
  extends CEApiTaskBase
{
  public RemoveCartItemsTask(Context context, boolean showFeedback, SwipeRefreshLayout swipeRefreshLayout)
  {
    super(context, showFeedback, swipeRefreshLayout);
    mAutoHideFeedbak = false;
  }
  
  protected Boolean removeItems(ItemCarrinhoEntity... items)
  {
    try
    {
      validatePreConditions();

      for (ItemCarrinhoEntity item : items)
      {
        // Each item gets its own remote call. If a later call throws, the earlier removals have
        // already been made, yet the task still returns false.
        getApiInstance().removeItemCarrinho(CartManager.getInstance().getCart().getHash_id(), item.getId_carrinho_item());
      }
      return true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      processingErrorMessage = e.getMessage();
    }
    return false;
  }
  
  @Override
  protected Object doInBackground(Object[] params)
  {
    return removeItems((ItemCarrinhoEntity[]) params);
  }
}
