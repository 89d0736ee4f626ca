/*
 * Callback that receives the checked description and the comma-joined URLs of its pictures.
 */
package com.elbenex.content.ui.mine.manage.resource.add.content;

public interface MineResourceAddContentView {
    void uploadPictureSuccess(String content, String urls);
}
