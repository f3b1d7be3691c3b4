/*
 * Implements the identity verification contract's model with no members of its own.
 */
package com.ixnetor.community.ui.biz.verify.model;

import com.ixnetor.community.ui.biz.verify.contract.VerifyIdentityContract;

public class VerifyIdentityModel implements VerifyIdentityContract.Model {
}
