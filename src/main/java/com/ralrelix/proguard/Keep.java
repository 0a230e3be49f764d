package com.ralrelix.proguard;

/**
 * Marks public SDK classes, whose names must survive shrinking.
 */
public interface Keep {
}
