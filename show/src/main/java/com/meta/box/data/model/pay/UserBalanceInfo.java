/*
 * A final class with no fields or methods, so instances hold no balance data.
 */
package com.meta.box.data.model.pay;

public final class UserBalanceInfo {

}
