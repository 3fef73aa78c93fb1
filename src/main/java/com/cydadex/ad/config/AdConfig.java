/*
 * Declares an empty configuration class with no fields or methods.
 */
package com.cydadex.ad.config;

public class AdConfig {
}
