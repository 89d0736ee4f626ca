/*
 * Declares no methods, so the presenter has no callbacks into the screen.
 */
package com.elbenex.content.ui.mine.setting;

public interface SettingView {

}
