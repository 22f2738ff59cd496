/*
 * Looks up each widget of the order details screen by its resource id, casts it to the type of the
 * matching field on the target activity, and stores it there. Two floating buttons get click
 * listeners that call the activity's repeat and cancel methods. inject must run after the layout
 * holding these ids is in place, because every lookup is required. reset clears the same fields in
 * the same order but leaves the click listeners on their views.
 */
package br.com.tordenex.canaldeentregas;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Injector for OrderDetailsActivity or a subclass; the type parameter lets each castView result be
 * assigned straight to the field's declared type.
 */
public class OrderDetailsActivity$$ViewInjector<T extends OrderDetailsActivity> implements Injector<T> {
  /**
   * source is what finder searches, an activity or a view, and each pair of lines finds a view and
   * then casts it. The quoted string names the field in the error raised when the id is missing or
   * the view has the wrong type, so a layout lacking one of these ids fails here rather than
   * leaving a null field.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup; only the cast result is kept on the
    // target.
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
    target.swipe_container = finder.castView(view, R.id.swipe_container, "field 'swipe_container'");
    view = finder.findRequiredView(source, R.id.tvFoodshopName, "field 'tvFoodshopName'");
    target.tvFoodshopName = finder.castView(view, R.id.tvFoodshopName, "field 'tvFoodshopName'");
    view = finder.findRequiredView(source, R.id.tvOrderNumber, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tvOrderNumber, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tvOrderDate, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, R.id.tvOrderDate, "field 'tvOrderDate'");
    view = finder.findRequiredView(source, R.id.tvDeliveryType, "field 'tvDeliveryType'");
    target.tvDeliveryType = finder.castView(view, R.id.tvDeliveryType, "field 'tvDeliveryType'");
    view = finder.findRequiredView(source, R.id.tvPhone1, "field 'tvPhone1'");
    target.tvPhone1 = finder.castView(view, R.id.tvPhone1, "field 'tvPhone1'");
    view = finder.findRequiredView(source, R.id.tvPhone2, "field 'tvPhone2'");
    target.tvPhone2 = finder.castView(view, R.id.tvPhone2, "field 'tvPhone2'");
    view = finder.findRequiredView(source, R.id.tvEmail, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tvEmail, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tvDeliveryTime, "field 'tvDeliveryTime'");
    target.tvDeliveryTime = finder.castView(view, R.id.tvDeliveryTime, "field 'tvDeliveryTime'");
    view = finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tvPaymentStatus, "field 'tvPaymentStatus'");
    target.tvPaymentStatus = finder.castView(view, R.id.tvPaymentStatus, "field 'tvPaymentStatus'");
    view = finder.findRequiredView(source, R.id.rvOrderItems, "field 'rvOrderItems'");
    target.rvOrderItems = finder.castView(view, R.id.rvOrderItems, "field 'rvOrderItems'");
    view = finder.findRequiredView(source, R.id.tvSubTotal, "field 'tvSubTotal'");
    target.tvSubTotal = finder.castView(view, R.id.tvSubTotal, "field 'tvSubTotal'");
    view = finder.findRequiredView(source, R.id.tvDeliveryRate, "field 'tvDeliveryRate'");
    target.tvDeliveryRate = finder.castView(view, R.id.tvDeliveryRate, "field 'tvDeliveryRate'");
    view = finder.findRequiredView(source, R.id.tvDiscount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tvDiscount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tvOrderTotal, "field 'tvOrderTotal'");
    target.tvOrderTotal = finder.castView(view, R.id.tvOrderTotal, "field 'tvOrderTotal'");
    view = finder.findRequiredView(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'");
    target.tvPaymentMethod = finder.castView(view, R.id.tvPaymentMethod, "field 'tvPaymentMethod'");
    view = finder.findRequiredView(source, R.id.tvMoneyChange, "field 'tvMoneyChange'");
    target.tvMoneyChange = finder.castView(view, R.id.tvMoneyChange, "field 'tvMoneyChange'");
    view = finder.findRequiredView(source, R.id.tvAddressCardTitle, "field 'tvAddressCardTitle'");
    target.tvAddressCardTitle = finder.castView(view, R.id.tvAddressCardTitle, "field 'tvAddressCardTitle'");
    view = finder.findRequiredView(source, R.id.cvAddress, "field 'cvAddress'");
    target.cvAddress = finder.castView(view, R.id.cvAddress, "field 'cvAddress'");
    view = finder.findRequiredView(source, R.id.tvAddressLine1, "field 'tvAddressLine1'");
    target.tvAddressLine1 = finder.castView(view, R.id.tvAddressLine1, "field 'tvAddressLine1'");
    view = finder.findRequiredView(source, R.id.tvAddressLine2, "field 'tvAddressLine2'");
    target.tvAddressLine2 = finder.castView(view, R.id.tvAddressLine2, "field 'tvAddressLine2'");
    view = finder.findRequiredView(source, R.id.tvAddressLine3, "field 'tvAddressLine3'");
    target.tvAddressLine3 = finder.castView(view, R.id.tvAddressLine3, "field 'tvAddressLine3'");
    view = finder.findRequiredView(source, R.id.rlOrderContent, "field 'rlOrderContent'");
    target.rlOrderContent = finder.castView(view, R.id.rlOrderContent, "field 'rlOrderContent'");
    view = finder.findRequiredView(source, R.id.famOrder, "field 'famOrder'");
    target.famOrder = finder.castView(view, R.id.famOrder, "field 'famOrder'");
    // shadowView is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
    target.shadowView = view;
    // The button is looked up but not stored in any field; the listener alone ties it to the
    // activity, and the string names the bound method for the error message.
    view = finder.findRequiredView(source, R.id.fabReOrder, "method 'repeatOrderAsync'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the main thread, so a quick double tap starts one repeat task rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // target is declared final in the signature so this anonymous listener can capture it.
          target.repeatOrderAsync();
        }
      });
    // Same lookup and debounced binding as the repeat button, calling cancelOrderAsync instead.
    view = finder.findRequiredView(source, R.id.fabCancelOrder, "method 'cancelOrderAsync'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancelOrderAsync();
        }
      });
  }

  /**
   * Sets every injected field back to null so the views can be released; the two buttons have no
   * fields, so their listeners stay attached.
   */
  @Override public void reset(T target) {
    target.swipe_container = null;
    target.tvFoodshopName = null;
    target.tvOrderNumber = null;
    target.tvOrderDate = null;
    target.tvDeliveryType = null;
    target.tvPhone1 = null;
    target.tvPhone2 = null;
    target.tvEmail = null;
    target.tvDeliveryTime = null;
    target.tvOrderStatus = null;
    target.tvPaymentStatus = null;
    target.rvOrderItems = null;
    target.tvSubTotal = null;
    target.tvDeliveryRate = null;
    target.tvDiscount = null;
    target.tvOrderTotal = null;
    target.tvPaymentMethod = null;
    target.tvMoneyChange = null;
    target.tvAddressCardTitle = null;
    target.cvAddress = null;
    target.tvAddressLine1 = null;
    target.tvAddressLine2 = null;
    target.tvAddressLine3 = null;
    target.rlOrderContent = null;
    target.famOrder = null;
    target.shadowView = null;
  }
}
