/*
 * The pay and discount amounts the cart shows, as text from the server.
 */
package com.garrora.xes.business.purchase.mvvm.cart.entity

class CartAmountResultBean {
    var payAmount: String? = null
    var discountAmount: String? = null
}
