/*
 * Single-method callback type that RightClickCallbacks stores and calls through Run.
 */
package com.calroza.adhd_utils.handler.ext;

import com.calroza.adhd_utils.annotation.ADHDPlayerRightClickEvent;

@FunctionalInterface
public interface PlayerRightClickCallback {
    void Run(ADHDPlayerRightClickEvent event);
}
