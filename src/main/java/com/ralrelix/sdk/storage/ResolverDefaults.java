package com.ralrelix.sdk.storage;

/**
 * The defaults sighting resolution works with.
 */
public class ResolverDefaults {
}
