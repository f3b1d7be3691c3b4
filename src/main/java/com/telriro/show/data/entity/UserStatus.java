/*
 * Two-state enum for a login or logout outcome.
 */
package com.telriro.show.data.entity;

public enum UserStatus {
	LOGIN_SUCCESS(),
	LOGOUT_SUCCESS();
	
	private UserStatus() {
	}
}
