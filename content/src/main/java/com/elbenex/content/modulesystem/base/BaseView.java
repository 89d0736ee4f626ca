package com.elbenex.content.modulesystem.base;

/**
 * Common type of the screens' view interfaces.
 */
public interface BaseView {

    /**
     * A request failed. Screens that show a loading or error state override it.
     */
    default void onRequestError() {
    }
}
