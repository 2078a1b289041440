/*
 * Callback for a tapped photo, given its position in the list.
 */
package com.mivorio.dev724027.app790496;

public interface OnPhotoClickListener {
    void onPhotoClick(int position);
}
