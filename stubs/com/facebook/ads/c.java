package com.facebook.ads;

/**
 * Plain stand-in for the Facebook ad service's error; the stand-in ad never fails.
 */
public class c {
}
