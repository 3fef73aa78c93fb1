/*
 * An empty class; it declares no fields, methods or constructors.
 */
package com.renrifen.videoeditor;

public class DataBindingTriggerClass {
}
