/*
 * Wraps a FragmentIntent from the fragment stack library, stored exactly as given.
 */
package com.ixnetor.community.entity.eventbus;

import com.allen.fragmentstack.FragmentIntent;

public class ComefrombackGroudEvent {
	public FragmentIntent data;
	public  ComefrombackGroudEvent(FragmentIntent data) {
		this.data = data;
	}
}
