/*
 * Declares an empty class with no fields or methods.
 */
package com.cydadex.vidad.config;

public class AdConfig {
}
