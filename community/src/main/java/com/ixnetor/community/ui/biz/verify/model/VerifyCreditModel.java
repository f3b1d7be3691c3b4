/*
 * Implements the credit verification contract's model with no members of its own.
 */
package com.ixnetor.community.ui.biz.verify.model;

import com.ixnetor.community.ui.biz.verify.contract.VerifyCreditContact;

public class VerifyCreditModel implements VerifyCreditContact.Model {
}
