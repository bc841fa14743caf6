package com.vungle.publisher;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Vungle Publisher SDK (ad services are not rebuilt here). Nothing is playable
 * before init; after it an ad is, and playing it tells the listeners that it started and then that
 * its view ended, completed.
 */
public class VunglePub {
	private static final VunglePub instance = new VunglePub();

	private final List<EventListener> listeners = new ArrayList<EventListener>();
	private final AdConfig globalAdConfig = new AdConfig();
	private boolean started = false;

	public static VunglePub getInstance() {
		return instance;
	}

	public boolean init(Context context, String appId) {
		started = true;
		return true;
	}

	public void setEventListeners(EventListener... eventListeners) {
		listeners.clear();
		listeners.addAll(Arrays.asList(eventListeners));
	}

	public void removeEventListeners(EventListener... eventListeners) {
		listeners.removeAll(Arrays.asList(eventListeners));
	}

	public AdConfig getGlobalAdConfig() {
		return globalAdConfig;
	}

	public boolean isAdPlayable() {
		return started;
	}

	public void playAd() {
		if (!started) {
			return;
		}
		for (EventListener listener : listeners) {
			listener.onAdStart();
			listener.onAdEnd(true, false);
		}
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
