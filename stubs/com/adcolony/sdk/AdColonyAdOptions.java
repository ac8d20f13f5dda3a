/*
 * Stand-in for the AdColony SDK's request options; the app passes none.
 */
package com.adcolony.sdk;

public class AdColonyAdOptions {
}
