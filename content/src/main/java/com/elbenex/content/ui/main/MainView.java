/*
 * View type linking MainActivity and MainPresenter; it declares no methods.
 */
package com.elbenex.content.ui.main;

public interface MainView {

}
