/*
 * Stand-in for the ad service's request (the ad library is not served by any registry).
 * It carries nothing: no ad server is reached.
 */
package com.google.ads;

public class AdRequest {
}
