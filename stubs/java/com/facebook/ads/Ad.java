package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK's ad type, handed to the listeners. */
public interface Ad {
}
