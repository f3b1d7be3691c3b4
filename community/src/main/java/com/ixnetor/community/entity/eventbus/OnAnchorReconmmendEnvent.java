/*
 * Carries a single string, dataJson, exactly as passed to the constructor.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 发送首页第一页全局通知
 */
public class OnAnchorReconmmendEnvent {
	
	public String dataJson;
	
	public OnAnchorReconmmendEnvent(String dataJson){
		this.dataJson = dataJson;
	}
}
