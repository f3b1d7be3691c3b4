/*
 * Empty model for the contacts screen; it adds no members of its own.
 */
package com.ixnetor.community.ui.biz.friend.model;

import com.ixnetor.community.ui.biz.friend.contract.ContactContract;

public class ContactModel implements ContactContract.Model{
}
