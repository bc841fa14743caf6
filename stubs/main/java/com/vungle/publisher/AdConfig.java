package com.vungle.publisher;

/** Stand-in for the Vungle SDK's ad settings. */
public class AdConfig {
	boolean soundEnabled = true;
	Orientation orientation = Orientation.autoRotate;

	public void setSoundEnabled(boolean isSoundEnabled) {
		soundEnabled = isSoundEnabled;
	}

	public void setOrientation(Orientation adOrientation) {
		orientation = adOrientation;
	}
}
