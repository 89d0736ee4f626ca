/*
 * Single callback the presenter fires once both the file upload and the album confirm succeed.
 */
package com.elbenex.content.ui.mine.community.upload;

public interface CommunityUploadPhotoView {
    void uploadPictureSuccess();
}
