package me.alnerix.imaging.core;

/**
 * The editor's tool; NONE is no tool.
 */
public enum IMGMode {
    NONE
}
