/*
 * Carries a bonds amount and its total as longs, both set by the constructor.
 */
package com.ixnetor.community.entity.eventbus;

public class CallIncomeEvent {
	public long bonds;
	public long bondsTotal;
	
	public  CallIncomeEvent(long bonds,long bondsTotal){
		this.bonds = bonds;
		this.bondsTotal = bondsTotal;
	}
}
