package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad listener: d() is the "ad loaded" callback.
 */
public class a_2 {

	public void d() {
	}
}
