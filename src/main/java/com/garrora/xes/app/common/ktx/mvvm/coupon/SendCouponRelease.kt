/*
 * Declares a type with no properties, so every instance holds no data.
 */
package com.garrora.xes.app.common.ktx.mvvm.coupon

class SendCouponRelease
