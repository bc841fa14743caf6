package com.vungle.publisher;

/** Stand-in for the Vungle SDK's ad orientation setting. */
public enum Orientation {
	autoRotate
}
