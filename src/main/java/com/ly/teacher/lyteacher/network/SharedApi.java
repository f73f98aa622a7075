/*
 * Empty interface with no members, declared in the network package.
 */
package com.ly.teacher.lyteacher.network;

public interface SharedApi {
}
