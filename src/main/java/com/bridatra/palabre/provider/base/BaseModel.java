package com.bridatra.palabre.provider.base;

/**
 * Interface for the cursor model classes.
 */
public interface BaseModel {
}
