/*
 * Implements the small video contract's model with no members of its own.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.community.ui.biz.zone.contract.SmallViedoContract;

public class SmallVideoModel implements SmallViedoContract.Model {
}
