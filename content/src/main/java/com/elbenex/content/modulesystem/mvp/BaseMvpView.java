/*
 * Empty interface with no methods, a marker type for MVP views.
 */
package com.elbenex.content.modulesystem.mvp;

public interface BaseMvpView {
}
