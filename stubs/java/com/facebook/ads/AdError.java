package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK's load error; the stand-in loads never fail. */
public class AdError {
}
