/*
 * Holds one nullable diamond count; check for null before unboxing.
 */
package com.ixnetor.community.entity.biz;

public class CoinDiamondAccount
{
	/** 钻石数 **/
	public Integer diamond;

}
