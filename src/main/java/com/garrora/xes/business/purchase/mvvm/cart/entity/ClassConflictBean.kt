/*
 * A cart entity class whose body declares no fields or methods.
 */
package com.garrora.xes.business.purchase.mvvm.cart.entity

class ClassConflictBean
