/*
 * Declares no methods, so implementing it requires no callbacks.
 */
package com.ixnetor.community.ui.biz.ranklist.contract;

public interface OnListTabClickListener {
}
