/*
 * Empty class with no fields or methods; only its type distinguishes instances.
 */
package me.alnerix.imaging;

public class FinishEvent {
}
