package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad request.
 */
public class b_2 {
}
