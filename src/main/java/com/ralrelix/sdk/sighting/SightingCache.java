/*
 * Shared per-payload store of the last accepted sighting. It is a ConcurrentHashMap, so entries
 * can be read and replaced concurrently.
 */
package com.ralrelix.sdk.sighting;

import com.ralrelix.proximity.core.sighting.Sighting;
import com.ralrelix.sdk.logging.Logger2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SightingCache {
	public static final Logger2 LOG = new Logger2(SightingCache.class.getName());

	public Map<String, Sighting> sightingsByPayload = new ConcurrentHashMap<String, Sighting>();



}
